/*
 * Exchanges a one-key-login token for the user's phone number. getPhoneNumber signs appId,
 * timestamp and token with the given key, posts all four as form fields, and passes the returned
 * data string to the listener. The listener is called without a null check, so
 * setOnPhoneNumberListener must be called before any response can arrive.
 */
package com.welrilin.zhenda.onkeylogin;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rich.oauth.util.MD5Utils;
import com.rich.oauth.util.TimeUtil;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberNet {
    private Context mContext;
    private String url = "https://oauth.baina.com/richinfo_oauth_interface/sdkInterface/v2/mobile";
    private String url_alicloud = "https://uoauth.baina.com/richinfo_oauth_interface/sdkInterface/v2/mobile";
    private OnPhoneNumberListener mListener;

    public PhoneNumberNet(Context context) {
        mContext = context;
    }
    /**
     * 将Token提交到接口以获取手机号
     * @param appid
     * @param key
     * @param token
     */
    public void getPhoneNumber(String appid, String key, String token) {
        // The same timestamp goes into both the signed map and the posted fields, so the server
        // can rebuild the signature from what it receives.
        String timestamp = TimeUtil.getTime();
        // The TreeMap keeps its keys sorted (appId, timeStamp, token), so the digest input does
        // not depend on insertion order.
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
        treeMap.put("appId", appid);
        treeMap.put("timeStamp", timestamp);
        treeMap.put("token", token);
        String sign = MD5Utils.getDigest(treeMap, key, "utf-8");
        JSONObject params = new JSONObject();
        try {
            params.put("appId", appid);
            params.put("timeStamp", timestamp);
            params.put("token", token);
            params.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is asynchronous: this method returns at once and the phone number comes back
        // only through the listener.
        OkGo.<JddResponse<String>>post(url)
                .params("appId",appid)
                .params("timeStamp",timestamp)
                .params("token",token)
                .params("sign",sign)
                .execute(new JsonCallback<JddResponse<String>>(mContext, 2) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // The body's data is forwarded as it is, without checking a status flag.
                        mListener.onPhoneNumber(response.body().data);
                    }
                });
    }
    public interface  OnPhoneNumberListener {
        /**
         * 用户手机号
         * @param phoneNumber
         */
        void onPhoneNumber(String phoneNumber);
    }

    public void setOnPhoneNumberListener(OnPhoneNumberListener onPhoneNumberListener) {
        mListener = onPhoneNumberListener;
    }
}
