/*
 * Mutable holder for one string field, authed_url, which stays null until set.
 */
package com.welrilin.zhenda.entity;

public class ShangmenEntity {

    private String authed_url;

    public String getAuthed_url() {
        return authed_url;
    }

    public void setAuthed_url(String authed_url) {
        this.authed_url = authed_url;
    }
}
