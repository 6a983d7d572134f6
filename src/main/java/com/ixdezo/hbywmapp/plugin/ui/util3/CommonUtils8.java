/*
 * Static and instance helpers for Android UI code that share no state, so they can be called in
 * any order. Two bitmap scalers build a uniformly scaled copy and then recycle the source. A
 * cursor copier buffers rows into memory and closes the source. Other helpers convert hex to
 * bytes, read a JSON array from a Parcel, DES-encrypt text to Base64, check connectivity, find a
 * trailing-whitespace boundary, prepare ByteBuffer positions and map primitive classes to their
 * wrappers.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils8 {

    /**
     * Uses the larger of the two ratios, so the result covers at least reqWidth by reqHeight with
     * the aspect ratio kept; for example, 200x100 with a request of 100x100 gives ratios 0.5 and
     * 1.0, so the scale is 1.0 and the output stays 200x100. The input bitmap is recycled, so
     * callers must not use it afterwards.
     */
    public static Bitmap fitBitmap(Bitmap oldBitmap, float reqWidth, float reqHeight) {
        if (oldBitmap == null) {
            return null;
        }
        float oldWidth = oldBitmap.getWidth();
        float oldHeight = oldBitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = reqWidth / oldWidth;
        float scaleHeight = reqHeight / oldHeight;
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;

        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, (int) oldWidth, (int) oldHeight, matrix, true);
        if (!oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
        return newBitmap;
    }

    private static byte[] concatBytes(byte[] left, byte[] right) {
        byte[] result = new byte[left.length+right.length];
        System.arraycopy(left, 0, result, 0, left.length);
        System.arraycopy(right, 0, result, left.length, right.length);
        return result;
    }

    private static byte[] xorBytes(byte[] left, byte[] right) {
        if (left == null || right == null) {
            throw new NullPointerException("");
        }
        if (left.length != right.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[left.length];
        for (int i = 0; i < left.length; i++) {
            result[i] = (byte) (left[i] ^ right[i]);
        }
        return result;
    }

    /**
     * Reads one string from the parcel, which advances its read position whatever the outcome. A
     * null, empty or malformed string yields null instead of an exception.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            return new JSONArray(jsonStr);
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Copies rows from the cursor's current position onward, because moveToNext starts from
     * wherever the cursor stands; a fresh cursor at position -1 is copied completely. The source
     * is closed in the finally block, even when an unknown column type throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] objs = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_BLOB:
                            objs[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            // SQLite float columns are stored as Double and integer columns as
                            // Long, which keeps the full precision of each.
                            objs[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            objs[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            objs[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            objs[i] = cursor.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objs);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    private static String toHexString(byte[] bb) {
        char[] chars = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] output = new char[bb.length*2];
        for (int i = 0; i < bb.length; i++) {
            int b = bb[i] & 0xff;
            output[i*2] = chars[b >>> 4];
            output[i*2+1] = chars[b & 0xf];
        }
        return new String(output);
    }

    private static Map<String, String> parseKeyValueMap(String text) {
        String[] array = text.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String pairs : array) {
            try {
                String key = pairs.substring(0, pairs.indexOf("={"));
                String value = pairs.substring(pairs.indexOf(key + "={") + (key + "={").length(),
                        pairs.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

    public double parseRatio(String defaultStr, double useDefault) {
        // 2 parts:
        // 1: split value
        // 2. two divide figures
        String origValue = this.toString();
        if (origValue == null) {
            return useDefault;
        }

        try {
            int index = origValue.indexOf("/");
            if (index == -1) {
                return useDefault;
            }
            double divider = Double.parseDouble(origValue.substring(index + 1));
            if (divider == 0) {
                return useDefault;
            }
            double numerator = Double.parseDouble(origValue.substring(0, index));
            return numerator / divider;
        } catch (NumberFormatException ex) {
            return useDefault;
        }
    }

    /**
     * Each pair of characters becomes one byte, so an odd trailing character is dropped. For
     * example, "0aFF" gives 0x0A and then 255, which byteValue turns into -1. A non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int bytesCount = hex.length() / 2;
        byte[] bytes = new byte[bytesCount];

        for (int i = 0; i < bytesCount; i++) {
            bytes[i] = Integer.valueOf(hex.substring(i*2, i*2+2), 16).byteValue();
        }

        return bytes;
    }

    /**
     * A null context returns true. Any exception from the system service ends in false. Otherwise
     * the method returns true at the first network that is both available and CONNECTED.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = conn.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo network : networkInfos) {
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns the exclusive end of the range [start, end) once trailing spaces, tabs, carriage
     * returns, newlines and form feeds are cut off. For "ab  " with start 0 and end 4, indexes 3
     * and 2 are spaces and index 1 is 'b', so the result is 2. A range made only of whitespace
     * returns start.
     */
    public static int lastNonWhitespaceIndex(String c, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char ch =  c.charAt(i);
            if (ch != ' ' && ch != '\r' && ch != '\t' && ch != '\n' && ch != '\f') {
                return i + 1;
            }
        }
        return start;
    }

    public static JSONObject mergeJsonObjects(JSONObject a, JSONObject b) {
        try {
            final JSONObject merged = new JSONObject();
            for (JSONObject object : new JSONObject[]{a, b}) {
                if (object != null) {
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The text and the key are both turned into bytes with the platform default charset, and the
     * ciphertext is returned as standard Base64.
     */
    public static String desEncrypt(String value, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses only the first 8 key bytes and throws InvalidKeyException when fewer
        // than 8 are given.
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(key.getBytes()));

        byte[] b = value.getBytes();
        // The "BC" provider must be registered, or this throws NoSuchProviderException. Zero-byte
        // padding fills the input up to a multiple of 8 bytes.
        Cipher cp = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cp.init(Cipher.ENCRYPT_MODE, secretKey);
        b = cp.doFinal(b);

        return Base64.getEncoder().encodeToString(b);
    }

    /**
     * Moves both buffers to their start positions as a side effect, whatever the result. An
     * availableBytes of zero means no limit, so the result is UNDERFLOW.
     */
    public static CoderResult checkCoderOverflow(ByteBuffer source, int start, int end, ByteBuffer dest, int destStart,
                                                 int availableBytes) {
        source.position(start);
        // dest output starting position
        dest.position(destStart);

        if (availableBytes != 0) {
            // check the internal buffer overflow
            if (end - start >= availableBytes) {
                return CoderResult.OVERFLOW;
            }
        }

        return CoderResult.UNDERFLOW;
    }

    /**
     * Scales both axes by maxWidth / width, so the width becomes maxWidth and the height follows
     * in proportion; 400x300 with a maxWidth of 200 gives a scale of 0.5 and a 200x150 result.
     * Smaller bitmaps are enlarged the same way. The source is recycled afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap oldBitmap, int maxWidth) {
        if (oldBitmap == null) {
            return null;
        }
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        float scaleRatio = maxWidth / (float) width;
        float scaleHeight = scaleRatio;
        float scaleWidth = scaleRatio;
        Matrix m = new Matrix();
        m.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(oldBitmap, 0, 0, width, height, m, true);
        if (!oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * Maps each of Java's nine primitive class objects, void included, to its wrapper class.
     * Non-primitive classes come back unchanged and null stays null, so the result can be used
     * directly in isInstance or assignability checks.
     */
    public static Class<?> wrapPrimitiveClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }

        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            } else if (int.class == clazz) {
                return Integer.class;
            } else if (long.class == clazz) {
                return Long.class;
            } else if (short.class == clazz) {
                return Short.class;
            } else if (byte.class == clazz) {
                return Byte.class;
            } else if (double.class == clazz) {
                return Double.class;
            } else if (float.class == clazz) {
                return Float.class;
            } else if (char.class == clazz) {
                return Character.class;
            } else if (void.class == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

}
