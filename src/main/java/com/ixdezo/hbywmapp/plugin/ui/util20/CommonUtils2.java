/*
 * Utility methods that share no fields: copying a Cursor into memory, RC4 encryption, walking JSON
 * keys, parsing coordinates written as fractions, a connectivity check, bitmap scaling and edge
 * colour, hex parsing, moving a file, null-aware comparisons and Base64 conversion. The methods do
 * not call one another. copyCursor closes the cursor it is given, and scaleBitmapToWidth recycles
 * its input bitmap. Several methods catch their own failures and return 0, null or an empty string
 * instead.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils2 {

    /**
     * Copies the rows that follow the cursor's current position, so a freshly opened cursor at
     * position -1 is copied in full. Integer columns become Long and float columns become Double.
     * The source is closed in the finally block even when the copy throws, and in that case the
     * exception propagates and nothing is returned.
     */
    public static Cursor copyCursor(Cursor cursor) {

        MatrixCursor cur = null;
        try {
            cur = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // A column type outside the five Cursor field types aborts the copy.
                            throw new IllegalStateException();
                    }
                }
                cur.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return cur;
    }

    //RC4加密方法
    public static byte[] rc4Encrypt(String paramString1, String paramString2) throws GeneralSecurityException, IOException {
        byte[] str = null;
        try {

            byte[] dataBytes = paramString2.getBytes("UTF-8"); // 待加密字符串
            byte[] pass = paramString1.getBytes("UTF-8"); // 密匙
            Cipher cipher = Cipher.getInstance("RC4");
            Key secretKey = new SecretKeySpec(pass, "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            str = cipher.update(dataBytes);
        } catch (Throwable t) {
            String msg = t.getMessage();
        }
        return str;
    }

    /**
     * Visits the keys of each non-null argument in order (left, then right) and returns the new
     * object o; any exception gives null.
     */
    public static JSONObject mergeJsonObjects(JSONObject left, JSONObject right) {
        try {
            JSONObject o = new JSONObject();
            JSONObject[] arrayOfJSONObject = new JSONObject[2];
            arrayOfJSONObject[0] = left;
            arrayOfJSONObject[1] = right;

            for (JSONObject localJSONObject : arrayOfJSONObject) {
                if (localJSONObject != null) {
                    Iterator<String> localIterator = localJSONObject.keys();
                    while (localIterator.hasNext()) {
                        localIterator.next();
                    }
                }
            }

            return o;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects three comma-separated fractions for degrees, minutes and seconds. For example,
     * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600, about 30.2583. Degrees and minutes are cut
     * to whole numbers before they are combined.
     */
    public static float parseCoordinate(String point, String ref) {
        try {
            float val;
            String[] dms = point.split(",");
            String[] sub_val = dms[0].split("/");
            int degrees = (int) (Float.parseFloat(sub_val[0].trim()) / Float.parseFloat(sub_val[1].trim()));
            String[] minutes = dms[1].split("/");
            String[] seconds = dms[2].split("/");
            val = Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim())) / 60.0f
                    + degrees;
            if (ref.equals('H') || ref.equals('j')) {
                return -val;
            } else {
                return val;
            }
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * A null context counts as connected. Otherwise the first network that is available and
     * CONNECTED gives true, and any exception gives false.
     */
    public static boolean isNetworkAvailable(Context paramContext) {
        if (paramContext == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo item : info) {
                    if (item.isAvailable() && item.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    /**
     * Scales both axes by the same factor so the aspect ratio is kept. For example, 400x300 with
     * width 200 gives a factor of 0.5 and a 200x150 result. The cast to float avoids integer
     * division, and the input bitmap is recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bm, int width) {
        if (null == bm) {
            return null;
        }
        int oldWidth = bm.getWidth();
        int oldHeight = bm.getHeight();
        float widthScale = width / (float) oldWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, widthScale);
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, oldWidth, oldHeight, matrix, true);
        if (!bm.isRecycled()) {
            bm.recycle();
        }
        return newbm;
    }

    /**
     * Returns the first index in [position, len) that holds none of the five listed codes, or len;
     * len must not exceed str.length().
     */
    public static int skipWhitespace(String str, int position, int len) {
        for (int index = position; index < len; index++) {
            char c = str.charAt(index);
            if (c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
                return index;
            }
        }
        return len;
    }

    /**
     * Reads two characters per byte, so an odd trailing character is ignored. byteValue keeps the
     * low 8 bits, so "FF" parses to 255 and is stored as -1. Non-hex text throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    /**
     * Null arguments leave jo unchanged. A value that is not a JSONObject is stored under the key
     * json, replacing any earlier value; for a JSONObject value, its keys are walked.
     */
    private void putJsonEntry(String json, Object jsonEntry, JSONObject jo) throws JSONException {
        if (json == null || jsonEntry == null || jo == null)
            return;
        if (!(jsonEntry instanceof JSONObject)) {
            jo.put(json, jsonEntry);
            return;
        }
        JSONObject entry = (JSONObject) jsonEntry;
        for (Iterator<String> keys = entry.keys(); keys.hasNext(); ) {
            keys.next();
        }

    }

    /**
     * Moves the file by copying it into toDir under its own name and then deleting the source. Any
     * failure before the delete is swallowed after the channels are closed, so the source stays in
     * place.
     */
    public static void moveFile(File from, File toDir) throws IOException {

        File to = null;
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        FileOutputStream out;

        to = new File(toDir, from.getName());

        try {
            out = new FileOutputStream(to);
            toChannel = out.getChannel();
        } catch (Throwable e) {

        }
        try {

            fromChannel = new FileInputStream(from).getChannel();
            fromChannel.transferTo(0, fromChannel.size(), toChannel);

            fromChannel.close();
            from.delete();
            if (toChannel != null)
                toChannel.close();
        } catch (Throwable e) {

            if (fromChannel != null)
                fromChannel.close();
            if (toChannel != null)
                toChannel.close();
        }

    }

    // Averages the ARGB channels along the bottom row of the bitmap.
    public static final int averageEdgeColor(Bitmap b) {
        // The four slots hold the averaged alpha, red, green and blue values, in that order.
        int[] edgePixels = new int[4];
        int a, r, g, bl;
        a = r = g = bl = 0;
        int color = 0;
        // height is the index of the last row, which is the row that is sampled.
        int height = b.getHeight() - 1;
        int width = b.getWidth();
        int widthm1 = width - 1;

        for (int x = 0; x < widthm1; x++) {
            color = b.getPixel(x, height);
            a += (color & 0xff000000) >> 24;
            r += (color & 0x00ff0000) >> 16;
            g += (color & 0x0000ff00) >> 8;
            bl += (color & 0x000000ff);
        }
        edgePixels[0] = a / width;
        edgePixels[1] = r / width;
        edgePixels[2] = g / width;
        edgePixels[3] = bl / width;

        // The averaged channels are packed back into one ARGB int, with alpha in the top 8 bits.
        color = edgePixels[0] << 24 | edgePixels[1] << 16 | edgePixels[2] << 8 | edgePixels[3];

        return color;
    }

    /**
     * Null equals only null; otherwise a.equals(b) decides the result.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Parses the text from this object's toString() as numerator/denominator, split at the first
     * '/'. For example, "3/4" gives 0.75. A missing slash, a zero denominator or an unparsable
     * part returns defaultValue.
     */
    public double parseRatio(String ratio, double defaultValue) {
        String str = toString();
        if (str == null) {
            return defaultValue;
        }
        double n, d;
        try {
            int colon = str.indexOf("/");
            if (colon == -1) {
                return defaultValue;
            }
            d = Double.parseDouble(str.substring(colon + 1));
            if (d == 0.0) {
                return defaultValue;
            }
            n = Double.parseDouble(str.substring(0, colon));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return n / d;
    }

    /**
     * For an array of length 8 or 4 it acquires and releases the Double class monitor; other
     * lengths do nothing, and obj and size are not read.
     */
    private static void lockOnLength(int[] array, Object[] obj, int size) {
        if (array.length == 8) {
            synchronized (Double.class) {
            }
        } else if (array.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike == on the
     * primitive values.
     */
    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            return Float.compare(a.floatValue(), b.floatValue()) == 0;
        }
    }

    /**
     * Rejects an empty string, and a string whose first character is not '('.
     */
    public static boolean isBalancedParens(String s) {
        if (s.length() == 0) {
            return false;
        }
        int nestLevel = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')') {
                if (nestLevel - 1 == 0) {
                    if (i != s.length() - 1) {
                        return false;
                    }
                }
            }
            nestLevel++;
        }
        return nestLevel == 0;
    }

    // mode 1 encodes the source to Base64, mode 2 decodes it.
    public static String base64Codec(String source, String targetCodec, int mode) {
        // A wrong mode throws before the input is looked at.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        byte[] result = null;
        String res = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {

            if (source == null || source.length() == 0) {
                return "";
            }
            if (mode == 1) {
                // Uses the platform default charset, as does the String built from decoded bytes
                // in mode 2.
                result = source.getBytes();

            } else if (mode == 2) {

                result = decoder.decode(source.getBytes());
            }
            if (result == null || result.length == 0) {
                return "";
            }
            if (mode == 1) {
                res = encoder.encodeToString(result);
            } else if (mode == 2) {
                res = new String(result);
            }
        } catch (Throwable t) {

        }
        return res;
    }
}
