/*
 * Event with no constructor arguments, so keywords stays null until setKeywords is called.
 */
package com.welrilin.zhenda.event;

/**
 * A new search keyword.
 */
public class SearchEvent {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
