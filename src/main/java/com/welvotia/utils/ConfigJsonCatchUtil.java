/*
 * Parses the asset into a static JSONObject on the first call and serves every later lookup from
 * it, whatever Context is passed.
 */
package com.welvotia.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/** Reads the channel's settings from the JSON file in the app's assets, once, and keeps them. */
public class ConfigJsonCatchUtil {
    private static final String FILE = "config.json";
    private static JSONObject config;

    public static String readConfigFromFile(Context context, String key, String defaultValue) {
        if (config == null) {
            try (InputStream in = context.getAssets().open(FILE)) {
                // The \A delimiter makes next() return the whole stream as one token.
                config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException | JSONException e) {
                // A missing or unparsable file leaves an empty object, so every key yields its
                // default and the file is never read again.
                config = new JSONObject();
            }
        }
        return config.optString(key, defaultValue);
    }
}
