/*
 * Pairs a stored keyword with its int id. The id identifies the entry, and nothing here stops two
 * entries from holding the same keywords.
 */
package com.welrilin.zhenda.entity;

/**
 * A saved search keyword.
 */
public class SearchHistoryEntity {
    private int id;
    private String keywords;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
