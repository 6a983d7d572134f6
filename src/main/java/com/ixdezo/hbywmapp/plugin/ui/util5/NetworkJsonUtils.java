/*
 * Static helpers that each work alone, with no fields and no calls between them: UTF-8 decoder
 * result checks, hex encoding, trailing-whitespace trimming, JSON and fraction parsing, bitmap
 * scaling, SQL-style placeholder lists, reflection lookup and a connectivity check.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkJsonUtils {
    /**
     * Reads up to length-1 bytes from the current position and stops at the first one that is not
     * a continuation byte. For example, with length 3, a continuation byte and then a byte that is
     * not one, it returns malformedForLength(2). The input position advances by each byte read.
     */
    public static CoderResult malformedLength(ByteBuffer input, int length) {
        // Check that the remaining bytes all start with binary 10xxxxxx.
        for (int i = 1; i < length; i ++) {
            if ((input.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    private static String toHex(byte[] data) {
        char[] hex = "0123456789ABCDEF".toCharArray();
        char[] c = new char[data.length * 2];
        int d;
        for (int i = 0; i < data.length; i ++) {
            // Masking stops negative bytes from sign-extending, so -1 becomes 255 and encodes as
            // "FF", high nibble first.
            d = data[i] & 0xFF;
            c[i * 2] = hex[d >>> 4];
            c[i * 2 + 1] = hex[d & 0x0F];
        }
        return String.valueOf(c);
    }

    /**
     * Both buffers are moved back to sp and dp before the result is chosen. With sp=5, sl=8 and
     * length=3, three bytes remain, so it returns OVERFLOW; a length of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int sp, int sl, ByteBuffer dst, int dp, int length) {
        ((Buffer) src).position(sp);
        ((Buffer) dst).position(dp);
        if (length != 0 && sl - sp >= length) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    private static void lockOnDouble(int[] intReferences, Object[] objectReferences, int ignored) {
        // Only lengths 8 and 4 take and release the Double.class monitor; any other length returns
        // without locking.
        if (intReferences.length == 8) {
            synchronized (Double.class) {
            }
            return;
        }
        if (intReferences.length == 4) {
            synchronized (Double.class) {
            }
            return;
        }
    }

    /**
     * Scans backwards from end-1 and returns one past the last character outside the five ASCII
     * whitespace characters. For "ab  " with start 0 and end 4 it stops at 'b' and returns 2. If
     * every character is whitespace, or start >= end, it returns start.
     */
    public static int trimEndIndex(String text, int start, int end) {
        for (int i = end - 1; i >= start; i --) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    private void putJsonValue(String key, Object value, JSONObject dst) throws JSONException {
        if (key == null || value == null || dst == null) {
            return;
        }
        // A value that is not a JSONObject is put under key directly and replaces any existing
        // entry.
        if (!(value instanceof JSONObject)) {
            dst.put(key, value);
            return;
        }
        JSONObject jsonValue = (JSONObject) value;
        Iterator<String> iterator = jsonValue.keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    /**
     * Parses this object's toString() as numerator/denominator, split at the first '/', so "3/4"
     * gives 0.75. A missing slash, a zero denominator or any non-numeric part ("1/2/3" included)
     * gives defaultValue. The key argument is not read.
     */
    public double fractionValue(String key, double defaultValue) {
        String text = toString();
        if (text == null) {
            return defaultValue;
        }

        int index = -1;
        try {
            index = text.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }
            // The denominator is parsed first, so a zero is rejected before the numerator is
            // parsed.
            final double denominator = Double.parseDouble(text.substring(index + 1));
            if (denominator == 0) {
                return defaultValue;
            }
            final double numerator = Double.parseDouble(text.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Bitmap scaleToFit(Bitmap image, float targetWidth, float targetHeight) {
        if (image == null) {
            return null;
        }
        Bitmap result;
        float ratio;
        float w, h;
        Matrix matrix;
        w = image.getWidth();
        h = image.getHeight();
        matrix = new Matrix();
        ratio = targetWidth / w;
        // The larger of the two ratios is kept, so the result covers both targets and one side may
        // overshoot. For a 200x100 image and a 100x100 target the ratios are 0.5 and 1.0, so it
        // stays 200x100.
        if (targetHeight / h > ratio) {
            ratio = targetHeight / h;
        }
        matrix.postScale(ratio, ratio);
        result = Bitmap.createBitmap(image, 0, 0, (int) w, (int) h, matrix, true);
        // The input bitmap is recycled, so callers must use only the returned bitmap.
        if (!image.isRecycled()) {
            image.recycle();
        }
        return result;
    }

    public static boolean objectsEqual(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    /**
     * Each ';'-separated entry of the form name={value} maps name to the text between the first
     * "={" and the last '}', so "a={1};b={2}" gives a=1 and b=2. Entries without these markers
     * throw and are skipped, and for a repeated name the later entry wins.
     */
    private static Map<String, String> parseSectionMap(String raw) {
        String[] entries = raw.split(";");
        Map<String, String> map = new HashMap<String, String>();
        String key;
        String name;
        String value;
        for (String entry : entries) {
            name = null;
            try {
                name = entry.substring(0, entry.indexOf("={"));
                key = name + "={";
                value = entry.substring(entry.indexOf(key) + key.length(), entry.lastIndexOf("}"));
                map.put(name, value);
            } catch (Exception e) {
                // skip
            }
        }
        return map;
    }

    private Method findMethodInHierarchy(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class currentClass = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // A failed declared-method lookup on System throws NoSuchMethodException with no
            // message, whether or not a superclass exists.
            for (;;) try {
                return currentClass.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ex) {
                currentClass = currentClass.getSuperclass();
                if (currentClass == null) {
                    throw new NoSuchMethodException();
                }
                if (currentClass != null) {
                    throw new NoSuchMethodException();
                }
            }
        }
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        // A count of 3 gives "?,?,?"; a count of zero or less appends nothing.
        for (int i = 0; i < count; i ++) {
            builder.append("?");

            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static boolean isNetworkConnected(Context activity) {
        // A null context counts as connected.
        if (activity == null) {
            return true;
        }
        try {
            ConnectivityManager netManager;
            NetworkInfo[] infos;
            NetworkInfo info;
            netManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            infos = netManager.getAllNetworkInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i ++) {
                    info = infos[i];
                    // Returns true on the first network that is both available and connected. A
                    // null array, no such network or any exception, such as a SecurityException
                    // without network-state permission, falls through to false.
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception x) {
        }
        return false;
    }
}
