/*
 * Turns OkGo responses into the type argument of each subclass and handles code 14007. onStart
 * adds the stored token when the callback was built with type 1 or withToken true. convertResponse
 * parses the body with the shared Gson and closes the response. For JddResponse types it also
 * checks for 14007, and on that code it quits the VP53Manager service, stores login false and an
 * empty token through MMKVUtil, and may open LoginByPhoneActivity.
 */
package com.welrilin.zhenda.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.weblibrary.CallBack.ServiceCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.hjq.gson.factory.GsonFactory;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.welrilin.zhenda.ui.activity.LoginByPhoneActivity;
import com.welrilin.zhenda.util.MMKVUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses responses into T and sends the user to login when a response has code 14007. Only the
 * Context constructor sets parent; with the other constructors, a 14007 response clears the
 * session without opening the login screen.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Class<T> clazz;
    private Type type;
    private Context parent = null;
    private String toastMsg = "出了点小问题";

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    /**
     * Only 1 adds the token in onStart; the Class and Type constructors leave it at 0, so their
     * requests carry no token.
     */
    private int types;

    public JsonCallback(Context parent, int type) {
        this.parent = parent;
        this.types = type;
    }

    public JsonCallback(Context parent, boolean withToken) {
        this(parent, withToken ? 1 : 0);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (types == 1) {
            // Read from MMKVUtil when each request starts, so once a 14007 response has stored an
            // empty token, later requests send that empty value.
            request.params("token", MMKVUtil.get().getString("token"));
        }
    }


    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public T convertResponse(okhttp3.Response response) {
        // The target comes from the subclass's declared superclass, so a callback must be a
        // subclass with a concrete argument, e.g. new JsonCallback<JddResponse<Foo>>(ctx, true)
        // {...}; a raw subclass makes this cast fail.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Gson gson = GsonFactory.getSingletonGson();
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // A plain class lands here: the body is read as SimpleResponse and a JddResponse is
        // returned whatever T names, with no 14007 check.
        if (!(type instanceof ParameterizedType)) {
            SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
            response.close();
            return (T) simpleResponse.toLzyResponse();
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type rawType = parameterizedType.getRawType();
        Type typeArgument = parameterizedType.getActualTypeArguments()[0];
        // Any generic type other than JddResponse is parsed straight into T without a code check.
        if (rawType != JddResponse.class) {
            T result = gson.fromJson(jsonReader, type);
            response.close();
            return result;
        } else {
            // JddResponse<Void> has no data to map, so the body goes through SimpleResponse, and
            // on 14007 this branch returns null.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                Log.e("1111111", "convertResponse: " + simpleResponse.code);
                if (simpleResponse.code == 14007) {
                    logout();
                    MMKVUtil.get().putBoolean("login", false);
                    MMKVUtil.get().putString("token", "");
                    Intent intent = new Intent();
                    intent.setClassName("com.zswx.sixmiao.ui.activity", "LoginByCodeActivity");
                    // The login screen opens only with a Context, and only when no activity
                    // resolves for the component set just above.
                    if (parent != null && parent.getPackageManager().resolveActivity(intent, 0) == null) {
                        Intent intent1 = new Intent(parent,
                                LoginByPhoneActivity.class);
                        parent.startActivity(intent1);

                    }
                    return null;
                }
                //无数据类型,就会回这种
                return (T) simpleResponse.toLzyResponse();
            } else {

                JddResponse jddResponse = null;
                JsonElement jsonElement = gson.fromJson(jsonReader, JsonElement.class);
                try {
                    // A JsonSyntaxException, such as a data value that doesn't fit the declared
                    // type, falls back to SimpleResponse, whose data is an int.
                    jddResponse = gson.fromJson(jsonElement, type);
                } catch (JsonSyntaxException e) {
                    // The body was read once into a tree, so this parses the whole body again.
                    SimpleResponse simpleResponse = gson.fromJson(jsonElement, SimpleResponse.class);
                    response.close();
                    Log.e("1111111", "convertResponse: " + simpleResponse.code);
                    if (simpleResponse.code == 14007) {
                        MMKVUtil.get().putBoolean("login", false);
                        MMKVUtil.get().putString("token", "");
                        logout();
                        if (parent != null) {
                            Intent intent = new Intent(parent, LoginByPhoneActivity.class);

                            parent.startActivity(intent);
                        }
                        // Unlike the Void branch, 14007 here returns a response, not null;
                        // toLzyResponse does not copy code, so the caller gets only status, msg
                        // and data.
                        return (T) simpleResponse.toLzyResponse();
                    }

                    return (T) simpleResponse.toLzyResponse();

                }
                response.close();
                // A typed response with 14007 is returned unchanged after the session is cleared,
                // so the caller still sees its code.
                if (jddResponse.code == 14007) {
                    MMKVUtil.get().putBoolean("login", false);
                    MMKVUtil.get().putString("token", "");
                    logout();
                    if (parent != null) {
                        Intent intent = new Intent(parent,
                                LoginByPhoneActivity.class);

                        parent.startActivity(intent);
                    }
                    return (T) jddResponse;

                }
                return (T) jddResponse;
            }
        }
    }

    private void logout() {
        // Success only logs and failure does nothing; nothing in convertResponse depends on the
        // quit result.
        VP53Manager.getInstance().quitService(new ServiceCallback() {
            @Override
            public void onQuitSuccess() {
                Log.e("44444444", "onQuitSuccess");
            }

            @Override
            public void onQuitFailed() {

            }
        });

    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
    }

}
