/*
 * Stand-in for the SocialHelper library (net.brivoza.socialhelper): outcome of a third-party
 * sign-in.
 */
package net.brivoza.socialhelper.callback;

import net.brivoza.socialhelper.entities.ThirdInfoEntity;

public interface SocialLoginCallback {
    /**
     * The user signed in; the entity holds their open id and profile.
     */
    void loginSuccess(ThirdInfoEntity thirdInfoEntity);

    /**
     * The sign-in did not happen; msg says why, ready to show.
     */
    void socialError(String msg);
}
