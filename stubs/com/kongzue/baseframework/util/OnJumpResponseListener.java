// Stand-in for the BaseFramework library: result callback of jump(..., listener).
package com.kongzue.baseframework.util;

public interface OnJumpResponseListener {
    /**
     * Called when the jumped-to screen finishes: data is what it passed to setResponse, or null
     * when it closed without one.
     */
    void OnResponse(JumpParameter data);
}
