/*
 * Mutable holder for a user ID string, a token string and an int pid, with getters and setters
 * only.
 */
package com.welrilin.zhenda.entity;

public class LoginOtherEntity {
    private String user_wx_id;
    private String token;
    /**
     * A primitive int, so an unset pid reads as 0 and can't be told apart from a real 0.
     */
    private int pid;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getUser_wx_id() {
        return user_wx_id;
    }

    public void setUser_wx_id(String user_wx_id) {
        this.user_wx_id = user_wx_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
