/*
 * Keeps the profile only in memory, in an eagerly made singleton, while the id goes through
 * MMKVUtil and outlives the process.
 */
package com.welrilin.zhenda.util;

import com.welrilin.zhenda.entity.UserInfoEntity;

/**
 * Holds the signed-in user's profile from the last user.info response; the user id is also
 * stored as "uid" so lists can tell the user's own comments apart.
 */
public class UserUtil {
    private static final UserUtil instance = new UserUtil();
    private UserInfoEntity user;

    private UserUtil() {
    }

    public static UserUtil get() {
        return instance;
    }

    public void setUser(UserInfoEntity user) {
        this.user = user;
        // A null user clears the profile but leaves the stored uid as it was.
        if (user != null) {
            MMKVUtil.get().putInt("uid", user.getId());
        }
    }

    public UserInfoEntity getUser() {
        return user;
    }
}
