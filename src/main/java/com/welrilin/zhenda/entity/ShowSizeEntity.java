/*
 * Holds one grid cell's text and its colour as a string. The colour is kept as given and is not
 * parsed or checked here.
 */
package com.welrilin.zhenda.entity;

/**
 * One cell of the size chart grid: text and background colour.
 */
public class ShowSizeEntity {
    private String text;
    private String color;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
