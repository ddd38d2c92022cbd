/*
 * Carries only the shared goods' id, as a String rather than an int.
 */
package com.welrilin.zhenda.entity;

/**
 * Data of a shared goods link.
 */
public class ShareWxEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
