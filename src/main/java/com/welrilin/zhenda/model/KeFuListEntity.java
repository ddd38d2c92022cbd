/*
 * Plain holder for one row of a customer-service list; every field is filled through its setter.
 */
package com.welrilin.zhenda.model;

/**
 * A customer-service entry: chat style id, name, image and its unread count.
 */
public class KeFuListEntity {
    private String style_id;
    private String nickname;
    private String image;
    /**
     * unRead starts at 0 and changes only through setUnRead; nothing here counts messages.
     */
    private int unRead;

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
