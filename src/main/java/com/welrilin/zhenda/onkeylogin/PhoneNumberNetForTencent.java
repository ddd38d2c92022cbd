/*
 * Asks a backend for the user's mobile number from a carrier login token. getPhoneNumber creates a
 * random value and a Unix-seconds timestamp, SHA-256 signs them with the app key, and posts
 * method, carrier, timestamp, token and signature. The response's status flag decides which
 * listener callback runs. The listener must be set before the response arrives.
 */
package com.welrilin.zhenda.onkeylogin;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rich.oauth.util.SHA256Util;
import com.welrilin.zhenda.entity.OnkeyEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberNetForTencent {
    private Context mContext;
    private OnPhoneNumberListener mListener;
    private final String NET_TENCENT_URL_TEST = "https://test.tim.qq.com/v5/rapidauth/validate";
    private final String NET_TENCENT_URL = "https://yun.tim.qq.com/v5/rapidauth/validate";

    public PhoneNumberNetForTencent(Context context) {
        mContext = context;
    }

    /**
     * 将Token及签名提交到服务器以获取手机号
     *
     * @param token
     */
    public void getPhoneNumber(String token, String otype) {
        Random rand = new Random();
        // Each nextInt(89999) + 10000 gives 10000 to 99998, so two of them joined make a 10-digit
        // string. For example, 12345 and 67890 give "1234567890".
        String random = String.valueOf(rand.nextInt(89999) + 10000) + String.valueOf(rand.nextInt(89999) + 10000);
        // Seconds since the epoch: 1700000000123 ms becomes "1700000000".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // 签名内容: appkey、随机数与时间戳
        String str = "appkey=" + "YOUR_APP_KEY" + "&random=" + random + "&time=" + time;
        String sig = SHA256Util.getSHA256StrJava(str);
        String url = NET_TENCENT_URL + "?sdkappid=" + "YOUR_SDK_APP_ID" + "&random=" + random;
        JSONObject params = getParams(sig, time, otype, token);
        // Only carrier, timeStamp, token and sig are posted here, with method fixed to
        // user.getMobile, so the server has to check sig from these fields.
        OkGo.<JddResponse<OnkeyEntity>>post("https://api.example/api.html")
                .params("method", "user.getMobile")
                .params("carrier", otype)
                .params("timeStamp", time)
                .params("token", token)
                .params("sig", sig)
                .execute(new JsonCallback<JddResponse<OnkeyEntity>>(mContext, 2) {
                    @Override
                    public void onSuccess(Response<JddResponse<OnkeyEntity>> response) {
                        // A true status reads the mobile number from the OnkeyEntity data; any
                        // other status reports a fixed failure message instead.
                        if (response.body().status){
                            mListener.onPhoneNumberSuccess(response.body().data.getMobile());
                        } else {
                            mListener.onPhoneNumberFailure("获取手机号失败");
                        }
                    }
                });
    }

    /**
     * Puts the four signing fields into a JSON object; if a put throws JSONException, the trace is
     * printed and the partly filled object is still returned.
     */
    private JSONObject getParams(String sig, String time, String otype, String token) {
        JSONObject params = new JSONObject();
        try {
            params.put("sig", sig);
            params.put("carrier", otype);
            params.put("token", token);
            params.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }


    /**
     * Each onSuccess callback calls exactly one of these two methods, chosen by the response
     * status.
     */
    public interface OnPhoneNumberListener {
        /**
         * 用户手机号
         *
         * @param phoneNumber
         */
        void onPhoneNumberSuccess(String phoneNumber);

        /**
         * 失败的话返回信息
         *
         * @param msg
         */
        void onPhoneNumberFailure(String msg);
    }

    /**
     * Replaces any earlier listener; only the latest one gets results, including for requests
     * already in flight.
     */
    public void setOnPhoneNumberListener(OnPhoneNumberListener onPhoneNumberListener) {
        this.mListener = onPhoneNumberListener;
    }
}
