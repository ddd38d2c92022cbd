/*
 * Merges two JSON objects into a new one and turns a string into a quoted JSON literal with its
 * single quotes also escaped; errors go to f.
 */
package com.alipay.sdk.m.x;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class e {

    /**
     * On a duplicate key jsonObject2's value replaces jsonObject1's; null inputs are skipped, so
     * two nulls give an empty object.
     */
    public static JSONObject a(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONObject json = new JSONObject();
        try {
            JSONObject[] jsonArray = {jsonObject1, jsonObject2};
            for (JSONObject jb : jsonArray) {
                if (jb != null) {
                    Iterator it = jb.keys();
                    while (it.hasNext()) {
                        String k = (String) it.next();
                        json.put(k, jb.get(k));
                    }
                }
            }
        } catch (JSONException e) {
            f.a(e);
        }
        return json;
    }

    public static String a(String dataStr) {
        String dataStr_Quot = "";
        try {
            dataStr_Quot = JSONObject.quote(dataStr);// 如果有双引号存在需要转义
            // Example: it's becomes "it\'s", outer quotes included; on failure the empty string is
            // returned.
            dataStr_Quot = dataStr_Quot.replace("'", "\\'");
        } catch (Throwable e) {
            f.b("mspl", "escapeJsonStringError");
            f.a(e);
        }
        return dataStr_Quot;
    }
}
