/*
 * Groups independent helpers for Android code: sampling bitmaps down on decode, compressing them
 * to a byte budget, copying a database cursor into memory, building maps from key/value arrays,
 * charset-decoder result helpers, MD5 and hex formatting, DES encryption with Base64 output, and a
 * connectivity check. The methods share no fields and never call one another, so they can be used
 * in any order. Most are static; the instance methods need a DataUtils object to be called.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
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

public class DataUtils {
    /**
     * Resolves a method on System by name and parameter types, first through getMethod, which
     * finds public methods including inherited ones; on failure a NoSuchMethodException reaches
     * the caller.
     */
    private Method findMethod(String names, Class[] paramTypes) throws NoSuchMethodException {
        Class<?> cls = System.class;
        try {
            return System.class.getMethod(names, paramTypes);
        } catch (NoSuchMethodException e) {
            // Only the declared methods of System itself are tried before giving up
            while (true) {
                try {
                    try {
                        return cls.getDeclaredMethod(names, paramTypes);
                    } catch (NoSuchMethodException e2) {
                        Class<?> superclass = cls.getSuperclass();
                        if (superclass == null) {
                            throw new NoSuchMethodException();
                        }
                        if (superclass != null) {
                            throw new NoSuchMethodException();
                        }
                        cls = superclass;
                    }
                } catch (NoSuchMethodException e3) {
                    throw new NoSuchMethodException();
                }
            }
        }
    }

    /**
     * Decodes in two passes: with inJustDecodeBounds set, the first pass fills only outWidth and
     * outHeight, allocating no pixels, and the second pass decodes with the chosen sample size. If
     * the file cannot be decoded, outWidth is -1, so any positive width leads to null.
     */
    public static Bitmap decodeScaledFromPath(String imgPath, int width) {
        int scale;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        // Images narrower than the requested width give null; a bitmap decoded here is recycled
        // before returning.
        if (w < width) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Integer division picks the sample size from the longer side: 3000x2000 gives 3000/720 =
        // 4, a 1500x3000 portrait gives 3000/1280 = 2, and square or small images keep 1.
        if (w > h && w > 720) {
            scale = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            scale = options.outHeight / 1280;
        } else {
            scale = 1;
        }
        // Keeps inSampleSize at least 1, since values below 1 mean no subsampling to the decoder.
        options.inSampleSize = scale <= 0 ? 1 : scale;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * Returns null at once when the intent carries no data URI.
     */
    public static Bitmap decodeScaledFromIntent(Intent data, int width) {
        int scale;
        if (data.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < width) {
            Bitmap bitmap = BitmapFactory.decodeFile("");
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Same landscape/portrait sampling rule as decodeScaledFromPath.
        if (w > h && w > 720) {
            scale = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            scale = options.outHeight / 1280;
        } else {
            scale = 1;
        }
        options.inSampleSize = scale <= 0 ? 1 : scale;
        return BitmapFactory.decodeFile("", options);
    }

    /**
     * Null arguments are skipped instead of throwing, and any exception inside yields null rather
     * than a partly built object.
     */
    public static JSONObject mergeJsonObjects(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] temp = {jsonObject1, jsonObject2};
            for (JSONObject jsonObject : temp) {
                if (jsonObject != null) {
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads up to size-1 bytes after the lead byte, advancing the buffer position; a UTF-8
     * continuation byte has the form 10xxxxxx, so masking with 192 must give 128. The first
     * failing byte makes the malformed length i, for example size 3 with bytes 0x80 then 0x41
     * gives length 2. The buffer must hold those bytes, or get() throws BufferUnderflowException.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer inBuffer, int size) {
        for (int i = 1; i < size; i++) {
            if ((inBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(size);
    }

    /**
     * Treats the array as alternating key, value pairs; an empty or odd-length array gives an
     * immutable empty map. A repeated key keeps the value of its last pair.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] args) {
        if (args.length == 0) {
            return Collections.emptyMap();
        }
        if (args.length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is length*2/3+1, so six arguments (three pairs) start with capacity 5.
        HashMap<Object, Object> result = new HashMap<>(((args.length * 2) / 3) + 1);
        Object key = null;
        for (int i = 0; i < args.length; i++) {
            try {
                // An even index holds a key, kept in key until the following odd index supplies
                // its value.
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    result.put(key, args[i]);
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }

    /**
     * Copies rows from the cursor's current position to the end into an in-memory MatrixCursor, so
     * a cursor already moved past some rows loses them. The source cursor is closed in finally,
     * even when copying throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] data = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB;
                    // any other type code aborts the copy.
                    switch (cursor.getType(i)) {
                        case 0:
                            data[i] = null;
                            break;
                        case 1:
                            data[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            data[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            data[i] = cursor.getString(i);
                            break;
                        case 4:
                            data[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(data);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Takes and releases the lock on Double.class with an empty body when monitorIds has length 8
     * or 4, and does nothing for other lengths; only the array length is read.
     */
    private static void emptySyncBlock(int[] monitorIds, Object[] monitors, int i) {
        if (monitorIds.length == 8) {
            synchronized (Double.class) {
            }
            return;
        }
        if (monitorIds.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Rewinds both buffers to the given positions, then reports UNDERFLOW when outLimit is 0 or
     * fewer than outLimit input bytes remain, else OVERFLOW: inPos 2, inLimit 10, outLimit 5
     * leaves 8, so OVERFLOW. The Buffer casts bind position(int) to Buffer, not to the covariant
     * ByteBuffer override that older runtimes lack.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int inPos, int inLimit, ByteBuffer out, int outPos, int outLimit) {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        if (outLimit == 0 || inLimit - inPos < outLimit) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * Parses this object's toString() result, splitting it at the first slash and dividing the
     * left number by the right: "6/4" gives 1.5. No slash, a zero denominator or an unparsable
     * side returns defValue.
     */
    public double parseFraction(String text, double defValue) {
        String localText = toString();
        if (localText == null) {
            return defValue;
        }
        try {
            int dv = localText.indexOf("/");
            if (dv == -1) {
                return defValue;
            }
            double d = Double.parseDouble(localText.substring(dv + 1));
            if (d == 0.0d) {
                return defValue;
            }
            return Double.parseDouble(localText.substring(0, dv)) / d;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * A null key, value or target makes this a no-op; any value other than a JSONObject is stored
     * under key, replacing an existing entry.
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }
        Iterator<String> iterator = ((JSONObject) value).keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first; masking with 255 stops sign
     * extension, so byte -1 becomes "FF". An empty array gives an empty string.
     */
    private static String toHexString(byte[] byteArray) {
        char[] hexDigit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] resultCharArray = new char[byteArray.length * 2];
        for (int i = 0; i < byteArray.length; i++) {
            int b = byteArray[i] & 255;
            resultCharArray[i << 1] = hexDigit[b >>> 4];
            resultCharArray[(i << 1) + 1] = hexDigit[b & 15];
        }
        return new String(resultCharArray);
    }

    /**
     * Encodes as JPEG at quality 100, then lowers quality by 10 until the output fits maxBytes or
     * quality reaches 0, so at most 11 encodings run and the result can still exceed maxBytes. The
     * input bitmap is recycled, so callers must not draw it afterwards.
     */
    public static byte[] compressBitmapToMaxBytes(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (options > 0 && baos.toByteArray().length > maxBytes) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * Returns 32 lowercase hex digits; a one-digit byte is left-padded, so 0x0A becomes "0a".
     * getBytes() uses the platform default charset, so non-ASCII input can hash differently across
     * devices.
     */
    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data.getBytes());
        byte[] b = md5.digest();
        for (byte byteValue : b) {
            String s = Integer.toHexString(byteValue & 255);
            while (s.length() < 2) {
                s = "0" + s;
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * The DES key comes from the bytes of value, whose first 8 bytes are used and fewer than 8
     * throw InvalidKeyException; the bytes of key are the encrypted text. Mode 1 is
     * Cipher.ENCRYPT_MODE, and the cipher needs a provider registered as "BC".
     */
    public static String desEncryptBase64(String key, String value) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec keySpec = new DESKeySpec(value.getBytes());
        SecretKey skey = keyFactory.generateSecret(keySpec);
        byte[] clearBytes = key.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, skey);
        byte[] encryptedData = cipher.doFinal(clearBytes);
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    /**
     * A null context counts as connected. Otherwise true only when some network is both available
     * and CONNECTED; a null list or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }
}
