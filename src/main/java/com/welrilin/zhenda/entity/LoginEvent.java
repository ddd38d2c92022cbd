/*
 * Event object pairing an int type with an Authorization.Response from the imported open SDK; both
 * can be given to the constructor or set later.
 */
package com.welrilin.zhenda.entity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public class LoginEvent {
    private int type;
    private Authorization.Response authorization;

    public LoginEvent(int type, Authorization.Response authorization) {
        this.type = type;
        this.authorization = authorization;
    }

    /**
     * Leaves type at 0 and authorization null until the setters run.
     */
    public LoginEvent() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Authorization.Response getAuthorization() {
        return authorization;
    }

    public void setAuthorization(Authorization.Response authorization) {
        this.authorization = authorization;
    }
}
