/*
 * Mutable holder for a string id, an int is_author flag and a string area, with getters and
 * setters only.
 */
package com.welrilin.zhenda.entity;

public class PostCommentSuccessEntity {
    private String id;
    /**
     * Stored as an int, so an unset value reads as 0, the same as an explicit 0.
     */
    private int is_author;
    private String area;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_author() {
        return is_author;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
