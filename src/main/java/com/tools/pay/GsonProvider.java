/*
 * Holds one shared Gson instance; get and getGson both return that same object.
 */
package com.tools.pay;

import com.google.gson.Gson;

/** The one Gson of the pay SDK. */
public final class GsonProvider {
    public static final Gson gson = new Gson();

    public static Gson get() {
        return gson;
    }

    public static Gson getGson() {
        return gson;
    }
}
