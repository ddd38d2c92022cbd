/*
 * Plain holder of an id and an image URL, both strings that stay null until their setters run.
 */
package com.welrilin.zhenda.entity;

/**
 * A saved avatar (fitting double) image of the user.
 */
public class AIFenShenImageEntity {
    private String id;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
