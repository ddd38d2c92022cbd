/*
 * Two-string holder that pairs an uploaded image's id with its address; there are no checks, so
 * either may be null.
 */
package com.welrilin.zhenda.entity;

/**
 * An uploaded review image as sent with an evaluation: image id and address.
 */
public class EvaluateJsonEntity {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
