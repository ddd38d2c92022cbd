// Stand-in for the OkGo HTTP library: a request being built, run over OkGo's OkHttpClient.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Collects string params (a trailing isReplace false adds another value under the key instead of
 * replacing it) and runs with execute(callback).
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        List<String> values = urlParams.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            params(param.getKey(), param.getValue(), isReplace);
        }
        return (R) this;
    }

    /** The okhttp3 request carrying the params collected so far. */
    protected abstract okhttp3.Request generateRequest();

    /**
     * Calls callback.onStart here, then sends the request on OkGo's client; the converted body
     * reaches onSuccess (or the failure onError) and then onFinish, on the main thread.
     */
    public void execute(AbsCallback<? extends T> callback) {
        run(callback);
    }

    @SuppressWarnings("unchecked")
    private <C extends T> void run(AbsCallback<C> callback) {
        callback.onStart((Request<C, ? extends Request>) (Request) this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliver(callback, Response.error(e, -1));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.error(e, -1));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    // Every non-2xx status fails here before conversion, while OkGo fails only on
                    // 404 and on 500 and above, and converts other statuses such as 400.
                    if (!response.isSuccessful()) {
                        deliver(callback, Response.error(new IOException("HTTP " + code + " " + response.message()), code));
                    } else {
                        deliver(callback, Response.success(callback.convertResponse(response), code));
                    }
                } catch (Throwable e) {
                    deliver(callback, Response.error(e, code));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <C> void deliver(AbsCallback<C> callback, Response<C> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            } finally {
                callback.onFinish();
            }
        });
    }
}
