package com.base.libs;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One record of key-value pairs (a symbol, an order, an ad, a menu entry ...). Every value is kept
 * as text and read back as text, int or boolean. A key that was never set reads as null from
 * getString, 0 from getInt and false from getBoolean. Parcelable, so a record can travel in an
 * Intent or a bus event.
 */
public class DataItemDetail implements Parcelable {

    private static final String TAG = "DataItemDetail";

    private final LinkedHashMap<String, String> mDict = new LinkedHashMap<>();

    public DataItemDetail() {
    }

    protected DataItemDetail(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            mDict.put(key, value);
        }
    }

    public synchronized void setStringValue(String key, String value) {
        if (key == null) {
            return;
        }
        mDict.put(key, value);
    }

    public void setIntValue(String key, int value) {
        setStringValue(key, String.valueOf(value));
    }

    public void setBooleanValue(String key, boolean value) {
        setStringValue(key, String.valueOf(value));
    }

    public synchronized String getString(String key) {
        return mDict.get(key);
    }

    public int getInt(String key) {
        String value = getString(key);
        if (value == null) {
            return 0;
        }
        value = value.trim();
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
    }

    /**
     * A record is valid once it holds at least one value.
     */
    public synchronized boolean isValidDetailData() {
        return !mDict.isEmpty();
    }

    /**
     * A new record with the same values; later changes to either do not reach the other.
     */
    public synchronized DataItemDetail Copy() {
        DataItemDetail copy = new DataItemDetail();
        copy.mDict.putAll(mDict);
        return copy;
    }

    /**
     * Writes every key and value to the debug log.
     */
    public synchronized void Dump() {
        Log.d(TAG, "Dump " + mDict.size() + " values");
        for (Map.Entry<String, String> entry : mDict.entrySet()) {
            Log.d(TAG, entry.getKey() + " = " + entry.getValue());
        }
    }

    synchronized JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : mDict.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public synchronized void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mDict.size());
        for (Map.Entry<String, String> entry : mDict.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<DataItemDetail> CREATOR = new Creator<DataItemDetail>() {
        @Override
        public DataItemDetail createFromParcel(Parcel in) {
            return new DataItemDetail(in);
        }

        @Override
        public DataItemDetail[] newArray(int size) {
            return new DataItemDetail[size];
        }
    };
}
