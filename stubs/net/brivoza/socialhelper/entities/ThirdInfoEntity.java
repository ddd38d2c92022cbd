/*
 * Stand-in for the SocialHelper library (net.brivoza.socialhelper): the signed-in user's
 * third-party account.
 */
package net.brivoza.socialhelper.entities;

/**
 * Open id and profile of a user signed in through a third-party platform.
 */
public class ThirdInfoEntity {
    /**
     * Only three fields are kept; the library's entity holds more, such as the platform.
     */
    private final String openId;
    private final String nickname;
    private final String avatar;

    public ThirdInfoEntity(String openId, String nickname, String avatar) {
        this.openId = openId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * URL of the profile picture.
     */
    public String getAvatar() {
        return avatar;
    }
}
