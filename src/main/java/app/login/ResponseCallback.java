package app.login;

import java.io.IOException;

import app.download.Logger;
import config.SdkConfig;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives login replies for one ChatSession. It schedules retries on that session's handler when
 * the reply cannot be parsed or the request fails, and does nothing once SdkConfig.isLogin is
 * false.
 */
public final class ResponseCallback implements HttpCallback {

    public final ChatSession chatSession;

    public ResponseCallback(ChatSession chatSession) {
        this.chatSession = chatSession;
    }

    public void onResponse(String responseResult) {
        if (SdkConfig.isLogin) {
            try {
                JSONObject jsonResult = new JSONObject(responseResult);
                JSONObject resultObj = jsonResult.getJSONObject("server_response");
                // Only a missing or malformed server_response leads to a retry here; errors inside
                // it are reported by handleLoginResponse.
                ChatSession.handleLoginResponse(chatSession, responseResult, resultObj);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.logError(e.getLocalizedMessage());
                // A retryCount of 0 to 4 waits 3 s and 5 to 9 waits 10 s. retryTask stops counting
                // at 10, so every later retry waits 20 s.
                if (chatSession.retryCount < 5) {
                    chatSession.handler.postDelayed(chatSession.retryTask, 3000);
                } else if (chatSession.retryCount < 10) {
                    chatSession.handler.postDelayed(chatSession.retryTask, 10000);
                } else {
                    chatSession.handler.postDelayed(chatSession.retryTask, 20000);
                }
            }
        } else {
            Logger.logInfo("isLogin: false");
        }
    }

    public void onFailure(IOException e) {
        if (SdkConfig.isLogin) {
            e.printStackTrace();
            Logger.logError(e.getLocalizedMessage());
            // A failed request uses the same backoff as a reply that cannot be parsed.
            if (chatSession.retryCount < 5) {
                chatSession.handler.postDelayed(chatSession.retryTask, 3000);
            } else if (chatSession.retryCount < 10) {
                chatSession.handler.postDelayed(chatSession.retryTask, 10000);
            } else {
                chatSession.handler.postDelayed(chatSession.retryTask, 20000);
            }
        } else {
            Logger.logInfo("isLogin: false");
        }
    }
}
