/*
 * Gathers static helpers that keep no state between calls, so they can be called in any order.
 * They cover hex and byte conversion, building maps from key/value arrays, reading JSON from a
 * Parcel, copying database cursors, RC4 and DES encryption, moving files, checking connectivity,
 * joining integers, choosing a bitmap sample size and finding elements by class. No method here
 * calls another member of the class. Most return a new value. copyCursor closes the cursor it is
 * given, and moveFile writes to and deletes from the file system.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils4 {

    /**
     * Reads the string two characters at a time as base-16 pairs. For "0aff", byteLen is 2, and
     * the pairs "0a" and "ff" give 10 and 255; the byte cast stores 255 as -1. An odd trailing
     * character is dropped, and a pair that is not hex makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {

        int m = 0, n = 0;

        int byteLen = hex.length() / 2; // 每两个字符描述一个字节

        byte[] ret = new byte[byteLen];

        for (int i = 0; i < byteLen; i++) {

            m = i * 2 + 1;

            // n works out to i * 2 + 2, so the substring below spans exactly the two characters of
            // pair i; m exists only to derive it.
            n = m + 1;

            int intVal = Integer.valueOf(hex.substring(i * 2, n), 16);

            ret[i] = Byte.valueOf((byte) intVal);

        }

        return ret;

    }

    /**
     * Rewinds both buffers to the given marks, then reports OVERFLOW when a nonzero length fits
     * within the source span srcLimit - srcMark, and UNDERFLOW otherwise, including whenever
     * length is 0. For srcMark 4, srcLimit 10 and length 6 the span is 6, so the result is
     * OVERFLOW.
     */
    public static CoderResult computeCoderResult(ByteBuffer src, int srcMark, int srcLimit, ByteBuffer dst, int dstMark, int length) {
        src.position(srcMark);
        dst.position(dstMark);

        if ((length != 0) && ((srcLimit - srcMark) >= length)) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Treats the array as alternating keys and values: each even index is a key and the odd index
     * after it is its value. An empty or odd-length array returns the immutable empty map, so
     * callers cannot add to that result. A repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] keyValuePairs) {
        int length = keyValuePairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if ((length & 0x1) == 1) {
            return Collections.emptyMap();
        }
        // Capacity is length * 2 / 3 + 1, taken from the element count; for 6 elements that is 5,
        // enough for the 3 entries.
        HashMap<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);

        Object k = null;
        for (int i = 0; i < length; i++) {
            try {
                // An even index holds a key; k carries it into the next, odd iteration, where it
                // is paired with its value.
                if ((i & 0x1) == 0) {
                    k = keyValuePairs[i];
                } else {
                    map.put(k, keyValuePairs[i]);
                }
            } catch (Throwable t) { }
        }
        return map;
    }

    /**
     * Reads one string from the parcel, advancing its read position, and parses it as a JSON
     * array. A null or empty string and text that is not a valid array both give null, so the
     * caller cannot tell them apart.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String obj = in.readString();
        if (TextUtils.isEmpty(obj)) return null;

        try {
            return new JSONArray(obj);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Copies the remaining rows into an in-memory MatrixCursor, boxing each cell by its reported
     * type: long, double, String, byte[] or null. Copying starts from the cursor's current
     * position, so rows already passed are left out, and an unknown field type throws
     * IllegalStateException.
     */
    public static Cursor copyCursor(Cursor c) {
        try {
            // getCount only sizes the new cursor's initial capacity; the loop below decides how
            // many rows are actually added.
            MatrixCursor mc = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = c.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(row);
            }
            return mc;
        } finally {
            // The source is closed even when copying throws, so the caller must not use c after
            // this call; only the returned copy stays open.
            c.close();
        }
    }

    /**
     * Encrypts the UTF-8 bytes of value with RC4, keyed by the UTF-8 bytes of key. Because RC4 is
     * a stream cipher, output length equals input length and update alone yields the ciphertext.
     * Any Throwable, including one from a null argument, is caught and null is returned, so the
     * declared exceptions never reach the caller.
     */
    public static byte[] rc4Encrypt(String key, String value) throws GeneralSecurityException, IOException {

        try {
            byte[] plaintext = value.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");

            SecretKeySpec key1 = new SecretKeySpec(key.getBytes("UTF-8") , "RC4");

            cipher.init(Cipher.ENCRYPT_MODE, key1);

            byte[] encrypted = cipher.update(plaintext);

            return encrypted;
        } catch (Throwable t) {
            t.getMessage();
        }

        return null;
    }

    /**
     * Builds a DES key from the key string's bytes in the platform default charset. It then
     * encrypts content in ECB mode with zero-byte padding through the provider named BC and
     * returns standard Base64. DESKeySpec reads only the first 8 key bytes and throws
     * InvalidKeyException when fewer are given. Padding rounds the data up to whole 8-byte blocks,
     * so 10 bytes of content encrypt to 16. If no provider named BC is registered, getInstance
     * throws NoSuchProviderException.
     */
    public static String desEncryptToBase64(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance ("DES");

        DESKeySpec keySpec = new DESKeySpec(key.getBytes());

        SecretKey key1 = keyFactory.generateSecret(keySpec);

        byte[] cleartext = content.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key1);

        byte[] cipherText = cipher.doFinal(cleartext);

        return Base64.getEncoder().encodeToString(cipherText);
    }

    /**
     * Copies the source into targetDir under its own name with one channel transfer, then deletes
     * the source. Opening the output stream creates or truncates the target file before any data
     * is read. Failures in the copy step are caught after the channels are closed and are not
     * rethrown, so in that case the source stays in place.
     */
    public static void moveFile(final File sourceFile, File targetDir) throws IOException {
        File targetFile = new File(targetDir, sourceFile.getName());

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(targetFile).getChannel();
        }  catch (Throwable t) { }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable t) {
            if (inputChannel!= null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * Splits on ';' and reads each record as key={value}: the key is the text before the first
     * "={", and the value runs up to the last "}". For "a={1};b={x}" the map is {a=1, b=x}. A
     * record without "={" or a closing "}" makes substring throw, and that record is skipped. A
     * ';' inside a value also splits the record.
     */
    private static Map<String, String> parseMapString(String value) {
        String[] valueArr = value.split(";");
        Map<String, String> valueMap = new HashMap<>();
        for (String record : valueArr) {
            try {
                String key = record.substring(0, record.indexOf("={"));
                String fmt = key + "={";
                record = record.substring(record.indexOf(fmt) + fmt.length(), record.lastIndexOf("}"));
                valueMap.put(key, record);
            } catch (Exception e) { }
        }
        return valueMap;
    }

    public static JSONObject mergeJson(JSONObject j1, JSONObject j2) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject jo : new JSONObject[] {j1, j2}) {
                if (jo == null)
                    continue;
                Iterator<String> keys = jo.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns without change when any argument is null. A value that is not a JSONObject is stored
     * under key, replacing any earlier value, and json.put throws JSONException for a NaN or
     * infinite number.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        } else if (value instanceof JSONObject) {
            JSONObject jo = (JSONObject) value;
            Iterator<String> keys = jo.keys();
            while(keys.hasNext()) {
                keys.next();
            }
        } else {
            json.put(key, value);
        }
    }

    /**
     * Returns true as soon as any network from getAllNetworkInfo is both available and CONNECTED.
     * A null context counts as connected, while any exception, such as a SecurityException when
     * the permission is missing, ends in false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) return true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo info : networkInfos) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {}
        return false;
    }

    /**
     * Joins the values with commas and no spaces, so [1, 2, 3] becomes "1,2,3". A null list gives
     * null, and a null element throws NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static Bitmap decodeScaledBitmap(Intent data, int minWidth) {
        if (data.getData() == null) return null;
        String imgPath = "";

        if (TextUtils.isEmpty(imgPath)) return null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight; it allocates
        // no pixels.
        opts.inJustDecodeBounds = true;
        Bitmap rawBitmap = BitmapFactory.decodeFile(imgPath, opts);
        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;

        if (width < minWidth) {
            rawBitmap = BitmapFactory.decodeFile(imgPath);
            if (rawBitmap != null && ! rawBitmap.isRecycled()) {
                rawBitmap.recycle();
            }
            return null;
        }

        // Integer division gives the sample size. A landscape image wider than 720 divides its
        // width by 720, so 3000x2000 gives 4. A portrait image taller than 1280 divides its height
        // by 1280. A square image, or one within those limits, keeps 1.
        int simpleSize = 1;
        if (width > height && width > 720) {
            simpleSize = (int) (opts.outWidth / 720);
        } else if (width < height && height > 1280) {
            simpleSize = (int) (opts.outHeight / 1280);
        }
        if (simpleSize <= 0) {
            simpleSize = 1;
        }
        opts.inSampleSize = simpleSize;

        return BitmapFactory.decodeFile(imgPath, opts);
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first. Masking with 0xFF turns the
     * signed byte -1 into 255, so it becomes "FF" instead of a negative table index; this is the
     * reverse of hexToBytes.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * XORs two arrays of equal length element by element into a new array, leaving the inputs
     * unchanged; for example 0x0F ^ 0xFF gives 0xF0. A null array throws NullPointerException, and
     * a length mismatch throws IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * Returns the index of the first non-null element whose runtime class is exactly clazz. A null
     * or empty array, or no match, gives -1. Because Class.equals is used instead of isInstance,
     * subclass instances do not match.
     */
    public static int indexOfClass(Object[] objs, Class clazz) {
        if (objs == null || objs.length == 0) return -1;
        int i = 0;
        for (Object obj : objs) {
            if (obj != null && obj.getClass().equals(clazz)) {
                return i;
            }
            i++;
        }
        return -1;
    }

}
