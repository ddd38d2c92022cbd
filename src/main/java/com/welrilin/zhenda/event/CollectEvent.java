/*
 * Carries an int type, a string id and status, and an upNums count. The three-argument constructor
 * leaves upNums at 0, the four-argument one sets it, and every field also has a setter.
 */
package com.welrilin.zhenda.event;

public class CollectEvent {
    private int type;
    private String id;
    private String status;
    private int upNums;

    public int getUpNums() {
        return upNums;
    }

    public void setUpNums(int upNums) {
        this.upNums = upNums;
    }

    public CollectEvent(int type, String id, String status) {
        this.type = type;
        this.id = id;
        this.status = status;
    }
    public CollectEvent(int type, String id, String status,int upNums) {
        this.type = type;
        this.id = id;
        this.status = status;
        this.upNums=upNums;
    }

    @Override
    public String toString() {
        // Leaves out upNums, so a logged event shows only type, id and status.
        return "CollectEvent{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
