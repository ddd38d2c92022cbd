/*
 * Pairs a String id with a String value, so any number is kept as text and must be parsed by
 * whoever reads it.
 */
package com.welrilin.zhenda.entity;

/**
 * A measured value of a size entry, sent as JSON.
 */
public class SizeEntity {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
