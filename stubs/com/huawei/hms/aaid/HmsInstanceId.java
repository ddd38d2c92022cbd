/*
 * Stand-in for Huawei HMS Push Kit (com.huawei.hms.aaid): HMS Core isn't on this device, so no
 * push token can be had and getToken throws ApiException as the SDK does then.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Gives the HMS push token of this app instance.
 */
public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /**
     * Asks HMS Core for the push token of the app id in the given scope (e.g. "HCM").
     *
     * @throws ApiException always here: HMS Core is not available
     */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available");
    }
}
