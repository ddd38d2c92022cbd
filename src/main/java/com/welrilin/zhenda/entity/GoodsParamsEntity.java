/*
 * Holds one name and value pair as two plain strings, set and read unchanged; either may be null.
 */
package com.welrilin.zhenda.entity;

/**
 * One goods parameter: name and value.
 */
public class GoodsParamsEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
