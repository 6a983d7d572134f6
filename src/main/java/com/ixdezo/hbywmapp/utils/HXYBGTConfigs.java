/*
 * Provides app-wide key-value settings backed by one private SharedPreferences file. Callers
 * obtain the shared instance through instance(ctx), which loads the preferences on first use. The
 * typed getters and setters then read and write that file by key, using the listed constants among
 * others. Writes go through apply, so they return before the disk write finishes.
 */
package com.ixdezo.hbywmapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.com.google.gson.Gson;

public class HXYBGTConfigs {
    /**
     * Created eagerly when the class loads. instance(ctx) still guards against null and fills in
     * the preferences lazily.
     */
    private static HXYBGTConfigs mOwnConfig = new HXYBGTConfigs();
    private SharedPreferences mSysPreferences = null;

    public final static String FIRST_OPEN_BEHAVIOR = "first_open_behavior"; // 第一次打开app
    public final static String FIRST_OPEN_HOME = "first_open_home"; // 第一次打开首页
    public final static String MOOD_BEHAVIOR = "mood_behavior";
    public final static String GETOAID = "getoaid";
    public final static String GETUUID = "getuuid";

    private static final String PREFERENCE_NAME = "kf5_GTS2";

    /**
     * Every getter and setter dereferences mSysPreferences, so callers go through this method with
     * a Context before use. Later calls reuse the already loaded preferences and ignore the
     * context.
     */
    public static HXYBGTConfigs instance(Context ctx) {
        if (mOwnConfig == null) {
            mOwnConfig = new HXYBGTConfigs();
        }
        if (mOwnConfig.mSysPreferences == null) {
            mOwnConfig.readPreference(ctx);
        }
        return mOwnConfig;
    }

    Gson gson = new Gson();

    /**
     * Replaces the stored preferences handle with the file opened from the given context, in
     * private mode.
     */
    public SharedPreferences readPreference(Context ctx) {
        mSysPreferences = ctx.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return mSysPreferences;
    }

    public boolean getBooleanValue(String type) {
        // Returns false for a key that was never written.
        return mSysPreferences.getBoolean(type, false);
    }

    public boolean getBooleanValue(String type, boolean defaultValue) {
        return mSysPreferences.getBoolean(type, defaultValue);
    }

    public void setBooleanValue(String type, boolean value) {
        // apply updates the in-memory value at once and persists it asynchronously, so a read
        // right after this sees the new value.
        mSysPreferences.edit().putBoolean(type, value).apply();
    }

    public long getLongValue(String longValue,long defaultValue){
        return mSysPreferences.getLong(longValue, defaultValue);
    }


    public void setLongValue(String longValue,long value){
        mSysPreferences.edit().putLong(longValue, value).apply();
    }

    public int getIntValue(String type, int defaultValue) {
        return mSysPreferences.getInt(type, defaultValue);
    }

    public void setIntValue(String type, int value) {
        mSysPreferences.edit().putInt(type, value).apply();
    }


    public String getStringValue(String type) {
        // Returns an empty string, not null, for a missing key.
        return mSysPreferences.getString(type, "");
    }

    public void setStringValue(String type, String value) {
        mSysPreferences.edit().putString(type, value).apply();
    }
}
