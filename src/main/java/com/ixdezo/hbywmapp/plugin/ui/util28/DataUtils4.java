/*
 * Standalone helpers with no shared state: a network check, and bitmap width scaling, fit scaling
 * and size-bounded JPEG compression, each of which recycles its input bitmap. It also has hex
 * decoding, byte concatenation and XOR, whitespace bounds for trimming, a map built from
 * alternating key/value entries, a fraction parser, and null-aware float equality. All of these
 * are static except the fraction parser.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class DataUtils4 {
    /**
     * A null context counts as connected. Otherwise the result is true only if some interface is
     * both available and CONNECTED, and any exception during the lookup gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] mNetworkInfos = mConnectivityManager
                        .getAllNetworkInfo();
                if (mNetworkInfos != null) {
                    for (NetworkInfo nif : mNetworkInfos) {
                        if (nif.isAvailable()
                                && nif.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }

                    }
                }
            } catch (Exception e) {
            }
        } else {
            return true;
        }
        return false;
    }

    public double evaluateFraction(String fracString, double aValue) {
        double value;
        double fActual = aValue;
        double fTarget = aValue;

        fracString = this.toString();
        if (fracString == null) {
            return aValue;
        }
        try {
            // The text is split at the first '/', so "3/4" gives 0.75. With no slash, a zero
            // denominator or an unparsable part such as "3/4/5", aValue is returned unchanged.
            int iDiv = fracString.indexOf("/");
            if (iDiv == -1) {
                return aValue;
            }
            fTarget = Double.parseDouble(fracString.substring(iDiv + 1));
            // Dividing by 0.0 would yield infinity or NaN instead of throwing, so a zero
            // denominator has to be caught explicitly here.
            if (fTarget == 0.0) {
                return aValue;
            }
            fActual = Double.parseDouble(fracString.substring(0, iDiv));
            value = fActual / fTarget;
            return value;
        } catch (NumberFormatException e) {
            return aValue;
        }
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        JSONObject merged = null;
        try {
            merged = new JSONObject();
            JSONObject[] objs = {
                    json1, json2
            };
            for (JSONObject obj : objs) {
                if (obj != null) {
                    for (Iterator<String> it = obj.keys(); it.hasNext();) {
                        it.next();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception yields null rather than a partially filled object.
            merged = null;
        }
        return merged;
    }

    /**
     * Returns one past the last character in [start, end) that is not tab, newline, form feed,
     * carriage return or space, or start if there is none. For example, "ab " over 0..3 gives 2.
     */
    public static int lastIndexOfNonWhitespace(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Takes alternating key and value entries: even indexes are keys, and each odd index is the
     * value for the entry just before it, so {"a", 1, "b", 2} gives {a=1, b=2}. Empty or
     * odd-length arrays return an immutable empty map, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] orderedObjArray) {
        int numElements = orderedObjArray.length;
        if (numElements == 0) {
            return Collections.emptyMap();
        }
        if (numElements % 2 != 0) {
            return Collections.emptyMap();
        }
        int curIndex = 0;
        Map<Object, Object> map = new HashMap<Object, Object>(numElements * 2 / 3 + 1);
        for (int i = 0; i < numElements; i++) {
            try {
                if (i % 2 == 0) {
                    curIndex = i;
                } else {
                    Object value = orderedObjArray[i];
                    Object key = orderedObjArray[curIndex];
                    map.put(key, value);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    private static void syncDummy(int[] arr1, Object[] arr2, int len) {
        if (arr1.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arr1.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Two nulls are equal and exactly one null is not. Float.compare makes NaN equal to NaN and
     * 0.0f unequal to -0.0f.
     */
    public static boolean isFloatEqual(Float a, Float b) {
        boolean equal = true;
        if (a == null) {
            return (b == null) ? true : false;
        } else if (b == null) {
            return false;
        }
        equal = Float.compare(a.floatValue(), b.floatValue()) == 0 ? true
                : false;
        return equal;
    }

    /**
     * True only for a non-empty, all-'.' string; filterChar is never read.
     */
    private static boolean isDotsOnly(char filterChar, String source) {
        boolean result = false;
        if (source != null && source.length() != 0) {
            int sz = source.length();
            for (int i = 0; i < sz; i++) {
                if (source.charAt(i) != '.')
                    return false;
            }
            result = true;
        }
        return result;
    }

    /**
     * Returns a new array holding left followed by right, so {1,2} and {3} give {1,2,3}. A null
     * argument throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] left, byte[] right) {
        byte[] res = new byte[left.length + right.length];
        System.arraycopy(left, 0, res, 0, left.length);
        System.arraycopy(right, 0, res, left.length, right.length);
        return res;
    }

    /**
     * Scales both axes by the same factor to keep the aspect ratio, so 400x300 scaled to width 200
     * becomes 200x150. The source bitmap is then recycled, and null input returns null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmapOrg, int newWidth) {
        if (bitmapOrg == null) {
            return null;
        }
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();

        // The float cast avoids integer division, which would give 0 for any newWidth smaller than
        // width.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = scaleWidth; // keep it the same ratio
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBmp = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height,
                matrix, true);

        if (!bitmapOrg.isRecycled()) {
            bitmapOrg.recycle();
        }
        return newBmp;
    }

    /**
     * Starts at JPEG quality 100 and steps down by 10 while the output exceeds maxSize, stopping
     * at 0 even if it is still too large. The source is recycled, and null input returns null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmapOrg, long maxSize) {
        byte[] result = null;
        if (bitmapOrg != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100,
                    byteArrayOutputStream);

            while (quality > 0
                    && byteArrayOutputStream.toByteArray().length > maxSize) {
                // The stream is cleared so that each size check measures only the latest encoding.
                byteArrayOutputStream.reset();
                quality -= 10;
                bitmapOrg.compress(Bitmap.CompressFormat.JPEG, quality,
                        byteArrayOutputStream);
            }

            if (!bitmapOrg.isRecycled()) {
                bitmapOrg.recycle();
            }
            result = byteArrayOutputStream.toByteArray();
        }

        return result;
    }

    /**
     * Decodes each pair of hex digits into one byte, so "0aff" gives {10, -1}. A trailing odd
     * digit is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length() / 2;
        byte[] buffer = new byte[length];

        for (int i = 0; i < length; i++) {
            int val = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).intValue();
            buffer[i] = (byte) val;
        }

        return buffer;
    }

    /**
     * Element-wise XOR into a new array; null input or unequal lengths throw.
     */
    private static byte[] xorBytes(byte[] left, byte[] right) {
        if (left == null || right == null)
            throw new NullPointerException("");
        if (left.length != right.length)
            throw new IllegalArgumentException("");
        byte[] res = new byte[left.length];
        for (int ix1 = 0; ix1 < left.length; ix1++)
            res[ix1] = (byte) (left[ix1] ^ right[ix1]);
        return res;
    }

    /**
     * Uses the larger ratio so the result covers desiredWidth by desiredHeight. For example,
     * 100x400 into 200x200 picks 2.0 over 0.5 and gives 200x800; the input is then recycled.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bm, float desiredWidth,
                                          float desiredHeight) {
        if (bm == null) {
            return null;
        }

        float bmWidth = bm.getWidth();
        float bmHeight = bm.getHeight();
        float widthScale = desiredWidth / bmWidth;
        float heightScale = desiredHeight / bmHeight;
        float biggerScale = heightScale > widthScale ? heightScale
                : widthScale;

        Matrix matrix = new Matrix();
        matrix.postScale(biggerScale, biggerScale);
        Bitmap newBm = Bitmap.createBitmap(bm, 0, 0, (int) bmWidth,
                (int) bmHeight, matrix, true);

        if (!bm.isRecycled()) {
            bm.recycle();
        }

        return newBm;
    }

    /**
     * Returns the first index in [start, end) whose character is not one of the five ASCII
     * whitespace characters tested, or end if the range is blank. For example, " x" over 0..2
     * gives 1.
     */
    public static int indexOfNonWhitespace(String str, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }

}
