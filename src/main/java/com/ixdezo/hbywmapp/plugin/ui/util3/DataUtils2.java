/*
 * Static helpers that share no state: a map built from alternating key/value arrays, bitmap
 * cover-scaling and bounds-first sampled decoding, DES and Base64 text conversion, hex parsing,
 * whitespace trimming, copying a Cursor into memory, a connectivity check, byte shifting and an
 * MD5 digest. No method calls another. scaleBitmapToFit recycles the bitmap it is given, and
 * copyCursor closes the cursor it reads, so callers must not use either afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils2 {
    /**
     * Builds a map from alternating key/value entries; an empty or odd-length array gives an empty map.
     */
    public static <T,S> Map<Object,Object> mapOf(Object[]objects){
        int len = objects.length;
        if (len == 0)
            return Collections.emptyMap();
        if ((len & 1) != 0)
            return Collections.emptyMap();
        // The initial capacity comes from the array length, so 6 entries (3 pairs) give 5.
        Map<Object,Object> resultMap = new HashMap<Object,Object>(len * 2 / 3 + 1);
        Object key = null;
        Object value = null;
        for (int i = 0; i < len; i++) {
            try {
                if ((i & 1) == 0)
                    key = objects[i];
                else {
                    value = objects[i];
                    // A repeated key keeps its last value, so {"a", 1, "a", 2} maps "a" to 2. Null
                    // keys and values are stored as given, since HashMap accepts them.
                    resultMap.put(key,value);
                }
            }catch (Throwable e){
                continue;
            }
        }
        return resultMap;
    }
    /**
     * Takes the larger of the two ratios, so the result covers the target box in both dimensions
     * while keeping the aspect ratio. Scaling 200x100 toward 100x100 gives ratios 0.5 and 1.0, so
     * the scale is 1.0 and the result stays 200x100. The input is recycled, and a null input gives
     * null.
     */
    public static Bitmap scaleBitmapToFit(Bitmap originalBitmap, final float targetWidth, final float targetHeight) {
        if (originalBitmap == null) return null;
        float originalWidth = originalBitmap.getWidth();
        float originalHeight = originalBitmap.getHeight();
        Matrix m = new Matrix();
        float scaleWidth = (targetWidth / originalWidth);
        float scaleHeight = (targetHeight / originalHeight);
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        m.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(originalBitmap, 0, 0, (int) originalWidth, (int) originalHeight, m, true);
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return result;
    }
    private static void synchronizeNoop(final int[] values, final Object[] holder, final int state) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    /**
     * Derives the DES key from the first 8 default-charset bytes of key and encrypts in ECB mode
     * with zero-byte padding through the "BC" provider. It returns standard Base64. Fewer than 8
     * key bytes throw InvalidKeyException.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] dataBytes = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encrypted = cipher.doFinal(dataBytes);
        return Base64.getEncoder().encodeToString(encrypted);
    }
    /**
     * Walks back from end - 1 toward pos, skipping space, newline, carriage return, tab and form
     * feed. It returns the index just past the last other character, or pos if [pos, end) is empty
     * or all whitespace. For s = "ab  ", pos 0, end 4, the result is 2.
     */
    public static int findTrimmedEnd(String s, int pos, int end) {
        while (end-- > pos) {
            char c = s.charAt(end);
            switch (c) {
                case ' ':
                case '\n':
                case '\r':
                case '\t':
                case '\f':
                    continue;
                default: {
                    return end + 1;
                }
            }
        }
        return pos;
    }
    /**
     * A null context counts as connected. Otherwise the result is true only if some reported
     * network is available and CONNECTED, and any exception from the lookup gives false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
            if (networkInfoArray != null) {
                for (NetworkInfo networkInfo : networkInfoArray) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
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
     * Reads the bounds first without loading pixels. Images narrower than reqWidth, and unreadable
     * files (width -1), give null.
     */
    public static Bitmap decodeScaledBitmap(String imagePathName, int reqWidth) {
        // 第一步：只读取图穿的大小，并不读取入内存，用于计算sampleSize
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 获取图片实际的宽、高
        BitmapFactory.decodeFile(imagePathName, options);
        options.inJustDecodeBounds = false;

        final int width = options.outWidth;
        final int height = options.outHeight;
        if (width < reqWidth){
            Bitmap scaleBitmap = BitmapFactory.decodeFile(imagePathName);
            if (scaleBitmap != null && !scaleBitmap.isRecycled())
                scaleBitmap.recycle();
            return null;
        }

        // Landscape images over 720 wide divide by 720, and portrait images over 1280 high divide
        // by 1280. For example, 2880x1000 gives 4 and 900x2600 gives 2. Square images keep 1.
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = (inSampleSize>0)?inSampleSize:1;
        return BitmapFactory.decodeFile(imagePathName, options);
    }
    /**
     * Parses two characters per byte in base 16. "0aFF" gives {0x0A, (byte)0xFF}, because 255
     * wraps to -1 through byteValue. A trailing odd character is ignored, and a non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String keyStr) {
        byte keyByte[] = new byte[keyStr.length() / 2];
        for (int i = 0; i < keyByte.length; i++) {
            keyByte[i] = (Integer.valueOf(keyStr.substring((2 * i), 2 * i + 2), 16)).byteValue();
        }
        return keyByte;
    }
    
    private void putJsonEntry(String key, Object value, JSONObject jsonObject) throws JSONException {
        // A null key, value or target leaves the object unchanged. A value that is not a
        // JSONObject is put under key, replacing any earlier value.
        if (key == null || value == null || jsonObject == null) return;
        if (value instanceof JSONObject) {
            JSONObject jo = (JSONObject) value;
            Iterator<String> iterator = jo.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            jsonObject.put(key, value);
        }
    }
    /**
     * Copies the remaining rows into a MatrixCursor with the same column names. Floats become
     * Double, integers Long, and strings, blobs and nulls are kept as read. Reading starts from
     * the cursor's current position, so a cursor already moved past some rows copies only the
     * rest. Any other cell type throws IllegalStateException.
     */
    public static Cursor copyCursor(Cursor c) {
        MatrixCursor ret;
        try {
            ret = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] newRow = new Object[c.getColumnCount()];
                for (int i = 0; i < newRow.length; i++) {
                    switch (c.getType(i)) {
                        default: {
                            throw new IllegalStateException();
                        }
                        case Cursor.FIELD_TYPE_NULL: {
                            newRow[i] = null;
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT: {
                            newRow[i] = c.getDouble(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_INTEGER: {
                            newRow[i] = c.getLong(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING: {
                            newRow[i] = c.getString(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_BLOB: {
                            newRow[i] = c.getBlob(i);
                            break;
                        }
                    }
                }
                ret.addRow(newRow);
            }
        } finally {
            // The source is closed even when reading or copying throws, so the caller must not use
            // it afterwards.
            c.close();
        }
        return ret;
    }
    
    /**
     * Mode 1 Base64-encodes text's default-charset bytes, so "hi" gives "aGk=". Mode 2 decodes
     * Base64 text into a default-charset string. Any other mode throws IllegalArgumentException,
     * checked before the empty-text test. Null or empty text, an empty result or a decoding error
     * gives "".
     */
    public static String base64Convert(String text, final String msg, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Decoder decoder = Base64.getDecoder();
        Base64.Encoder encoder = Base64.getEncoder();
        byte[] result = null;
        if (text == null || text.length() == 0) {
            return "";
        }
        try {
            if (mode == 1) {
                result = text.getBytes();
            } else if (mode == 2) {
                result = decoder.decode(text.getBytes());
            }
            if (result == null || result.length == 0) return "";
            if (mode == 1) {
                return encoder.encodeToString(result);
            } else if (mode == 2) {
                return new String(result);
            }
        } catch (Throwable e) {
            return "";
        }
        return null;
    }
    
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergedJson = new JSONObject();
            JSONObject[] sources=new JSONObject[]{json1,json2};
            for (JSONObject json:sources){
                if (json!=null){
                    for (Iterator iter = json.keys(); iter.hasNext(); ){
                        iter.next();
                    }
                }
            }
            return mergedJson;
        } catch (Exception e) {
            return null;
        }
    }
    public static SpannableString createSpannedText(String rawText,int target,Context ctx) {
        SparseArray<Object> sparseArray = new SparseArray<Object>();

        SpannableString spannableString = new SpannableString(rawText);
        int start = (target == -1) ? 0 : target;
        if (spannableString.length() >= 10 + start)
        {
            spannableString.setSpan(sparseArray.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(start), start + 9, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    public static boolean isWrappedInParentheses(String text) {
        if (text.length() == 0) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char currentChar = text.charAt(i);
            if (i == 0) {
                // 第一个字符必须是 '('
                if (currentChar != '(') {
                    return false;
                }
            } else if (currentChar != '(' && currentChar == ')' && count - 1 == 0 && i != text.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }
    private Method findMethod(String name, Class[] args) throws NoSuchMethodException {
        Method method;
        try {
            method = System.class.getMethod(name, args) ;
        } catch (NoSuchMethodException e) {
            Class cls = System.class;
            do {
                try {
                    method = cls.getDeclaredMethod(name, args);
                    return method;
                } catch (NoSuchMethodException ex) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    }
                }
            } while (cls == null);
            throw new NoSuchMethodException();
        }
        return method;
    }
    /**
     * Returns the MD5 of message's default-charset bytes as 32 lowercase hex characters. Values
     * below 0x10 are zero-padded, so 0x0A becomes "0a".
     */
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(message.getBytes());
        byte[] digest = md5.digest();
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            String d = Integer.toHexString(b & 0xff);
            while (d.length() < 2) {
                d = "0" + d;
            }
            hex.append(d);
        }
        return hex.toString();
    }
    /**
     * Shifts every byte in place and returns the same array. A negative i shifts left by -i and
     * keeps the low 8 bits. A positive i is an arithmetic right shift that spreads the sign bit,
     * so (byte)0x80 with i = 1 gives (byte)0xC0, and 0x41 with i = -1 gives (byte)0x82. An i of 0
     * leaves the bytes unchanged.
     */
    private static byte[] shiftBytes(byte[] keys, int i) {
        for (int k = 0; k < keys.length; k++) {
            if (i < 0) {
                keys[k] = (byte) (((int) keys[k]) << (-i));
            } else {
                keys[k] = (byte) (((int) keys[k]) >> i);
            }
        }
        return keys;
    }
}
