/*
 * Carries one string Id, set and read through its accessors.
 */
package com.welrilin.zhenda.event;

public class MainEvent {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
