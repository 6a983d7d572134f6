/*
 * Loads the uts native library when the class initializes and passes a fixed string to O0000Oooo,
 * then exposes native string methods and an asset InputStream method.
 */
package com.abc;

import android.content.res.AssetManager;

import java.io.InputStream;

// Native methods are bound by name from libuts
public class b {

    static {
        System.loadLibrary("uts");
        O0000Oooo("eWPlkqnkPxTD");
    }

    public static native void O0000Oooo(String seed);

    public static native String O0002O333o0o(String rawName);

    public static native String O000oOo0o(String rawName);

    public static native InputStream O0000Oooooo00(AssetManager manager, String name);
}
