/*
 * Stand-in for Huawei AppGallery Connect core (com.huawei.agconnect): reads the app's
 * agconnect-services.json from its assets, as the SDK does.
 */
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values of agconnect-services.json, looked up by a slash-separated path such as "client/app_id".
 */
public class AGConnectServicesConfig {
    private static final String FILE = "agconnect-services.json";
    private final JSONObject config;

    private AGConnectServicesConfig(JSONObject config) {
        this.config = config;
    }

    /**
     * Loads the configuration from the assets of the context; a missing or malformed file gives
     * an empty configuration.
     */
    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject json = new JSONObject();
        try (InputStream in = context.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            json = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // no configuration file: every value is absent
        }
        return new AGConnectServicesConfig(json);
    }

    /**
     * Returns the value at the path, or null if there is none.
     */
    public String getString(String path) {
        JSONObject node = config;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            node = node.optJSONObject(parts[i]);
            if (node == null) {
                return null;
            }
        }
        Object value = node.opt(parts[parts.length - 1]);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }
}
