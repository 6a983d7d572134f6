/*
 * Collects independent static helpers: parsing JSON from a Parcel, null-aware float comparison,
 * hex and MD5 conversion, DES encryption with Base64 output, network status checks, bitmap
 * compression and scaling, cursor copying, byte operations and reflective method calls. The class
 * has no fields, so no state is shared between calls. The bitmap and cursor helpers release their
 * input before returning (recycle or close), so callers must not use those inputs afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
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
import java.util.Iterator;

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

public class AppUtils2 {

    /**
     * Consumes exactly one string from the parcel, so it must be read at the same point it was
     * written. A null or empty string, or text that is not a valid JSON array, yields null.
     */
    public static JSONArray parseJsonArray(Parcel in) {
        JSONArray jsonArray = null;
        String gzJsonArrayStr = in.readString();
        if (!TextUtils.isEmpty(gzJsonArrayStr)) {
            try {
                jsonArray = new JSONArray(gzJsonArrayStr);
            } catch (JSONException e) {
                return null;
            }
        }
        return jsonArray;
    }

    /**
     * Two nulls are equal. Float.compare treats NaN as equal to NaN and 0.0 as different from
     * -0.0, unlike ==.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        return f2 != null && Float.compare(f1, f2) == 0;
    }

    /**
     * Parses each pair of characters as one base-16 byte, so "ff10" gives {-1, 16}: 255 narrows to
     * -1. With an odd length the last character is dropped. A non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String s) {
        byte[] ba = new byte[s.length() / 2];
        for (int i = 0; i < ba.length; i++) {
            ba[i] = Integer.valueOf(s.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return ba;
    }

    /**
     * DESKeySpec uses the first 8 bytes of the key's default-charset bytes and throws
     * InvalidKeyException if there are fewer. The "BC" provider must be registered, or getInstance
     * throws NoSuchProviderException.
     */
    public static String encryptDesBase64(String content, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
                    NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
                    IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));

        byte[] clearByte = content.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        byte[] cipherByte = cipher.doFinal(clearByte);
        String result = Base64.getEncoder().encodeToString(cipherByte);
        return result;
    }

    /**
     * Moves both buffers to the given positions, then returns UNDERFLOW when dl is zero or the
     * source span sl - sp is smaller than dl. Otherwise it returns OVERFLOW. Example: sp=2, sl=10,
     * dl=5 gives 8, which is not below 5, so OVERFLOW.
     */
    public static CoderResult checkCoderOverflow(ByteBuffer src, int sp, int sl, ByteBuffer dst, int dp, int dl) {
        ((Buffer) src).position(sp);
        ((Buffer) dst).position(dp);

        if (dl == 0 || sl - sp < dl) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * Returns the first index in [start, end) whose character is not tab, newline, form feed,
     * carriage return or space. It returns end if every character matches or if start >= end.
     * Example: "  ab" from 0 to 4 gives 2.
     */
    public static int skipWhitespace(String input, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = input.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                return i;
            }
        }
        return end;
    }

    // Darkens each RGB channel by the given alpha and returns an opaque color.
    private static int blendColorAlpha(int srcColor, int alpha) {
        // Alpha 0 keeps the channels as they are and alpha 255 gives black. With alpha 51 the
        // factor is 0.8, so a red of 200 becomes 160.
        float factor = 1.0F - alpha / 255.0F;
        double red = ((srcColor >> 16) & 0xff) * factor;
        double green = ((srcColor >> 8) & 0xff) * factor;
        double blue = (srcColor & 0xff) * factor;
        // Adding 0.5 before truncation rounds each channel to the nearest integer. The source
        // alpha is discarded and replaced by 0xff.
        return (int) (blue + 0.5D) | (int) (red + 0.5D) << 16 | 0xff000000 | (int) (green + 0.5D) << 8;
    }

    /**
     * A null context reports true. Otherwise it returns true as soon as any network is both
     * available and CONNECTED. Any exception from the lookup falls through to false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] allNetworkInfo = mConnectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (int i = 0; i < allNetworkInfo.length; i++) {
                        if (allNetworkInfo[i].isAvailable()
                                && allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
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

    /**
     * Produces the 16-byte digest as 32 lowercase hex characters, using the default charset to get
     * the bytes.
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(src.getBytes());
        byte[] digestBytes = digest.digest();

        StringBuilder hexDigestSb = new StringBuilder();
        byte[] bytes = digestBytes;
        int length = bytes.length;
        String hexStr;
        // The update clause appends hexStr after each body run, and the body advances index.
        // Masking with 255 stops sign extension, so byte -1 becomes "ff", and byte 10 becomes "a",
        // padded to "0a".
        for (int index = 0; index < length; hexDigestSb.append(hexStr)) {
            byte b = bytes[index];
            hexStr = Integer.toHexString(b & 255);

            while (hexStr.length() < 2) {
                hexStr = "0" + hexStr;
            }
            ++index;
        }
        return hexDigestSb.toString();
    }

    /**
     * Matches the exact runtime class only, so subclass instances do not count. Null elements are
     * skipped. A null or empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array != null && array.length != 0) {
            Object[] items = array;
            int length = array.length;

            for (int index = 0; index < length; ++index) {
                Object e = items[index];
                if (e != null && e.getClass().equals(clazz)) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Encodes at JPEG quality 100, then steps down by 10 until the output fits maxSize or quality
     * reaches 0. That is at most 11 encodes, and the result can still exceed maxSize. The input
     * bitmap is recycled. A null bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        byte[] result = null;
        if (bitmap != null) {
            int quality = 100;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            while (quality > 0 && stream.toByteArray().length > maxSize) {
                stream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = stream.toByteArray();
        }

        return result;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative n shifts left by -n.
     * Otherwise it is an arithmetic right shift that keeps the sign, so -127 >> 1 gives -64.
     */
    private static byte[] shiftBytes(byte[] data, int n) {
        if (n < 0) {
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] << (-n));
            }
        } else {
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] >> n);
            }
        }

        return data;
    }

    /**
     * Copies rows starting after the cursor's current position, so a fresh cursor at -1 copies
     * every row. Integers become Long and floats become Double. The input is closed in the finally
     * block even when an exception is thrown, including the IllegalStateException for an unknown
     * column type.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor result;
        try {

            // getCount is only an initial capacity hint for the new cursor.
            final MatrixCursor ret = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                final Object[] vals = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    final int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            vals[i] = null;
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            vals[i] = cursor.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            vals[i] = cursor.getString(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            vals[i] = cursor.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            vals[i] = cursor.getBlob(i);
                            break;

                        default:
                            throw new IllegalStateException();
                    }
                }
                ret.addRow(vals);
            }
            result = ret;
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Both arrays must be non-null and the same length, or it throws NullPointerException or
     * IllegalArgumentException. The result is a new array, for example {0x0F} ^ {0xFF} gives
     * {0xF0}.
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        if (bytes1 != null && bytes2 != null) {
            if (bytes1.length != bytes2.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] newBytes = new byte[bytes1.length];

                for (int i = 0; i < bytes1.length; i++) {
                    newBytes[i] = (byte) (bytes1[i] ^ bytes2[i]);
                }

                return newBytes;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    public static boolean isBalancedParentheses(String parentheses) {
        boolean isBalanced = false;
        // An empty string returns false before the loop runs.
        if (parentheses.length() == 0) {
            return isBalanced;
        } else {
            int cursor = 0;
            for (int i = 0; i < parentheses.length(); i++) {
                char c = parentheses.charAt(i);
                switch (i) {
                    case 0:
                        // The first character must be '(' or the method returns false at once.
                        if ('(' != c) {
                            return isBalanced;
                        }
                        break;

                    default:
                        if ('(' == c) {

                        } else if (')' == c) {
                            if (cursor - 1 == 0 && (i != parentheses.length() - 1)) {
                                return isBalanced;
                            }
                        }
                }
                cursor = cursor + 1;
            }

            isBalanced = cursor == 0;
        }
        return isBalanced;
    }

    /**
     * Parameter types come from each argument's runtime class, so a method taking a primitive such
     * as int is not found for an Integer argument. A null element in args throws
     * NullPointerException. Only methods declared on the receiver's own class are searched. A null
     * receiver returns null.
     */
    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        }
        Class[] argsType = new Class[args.length];
        for (int i = 0; i < args.length; ++i) {
            argsType[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = receiver.getClass().getDeclaredMethod(methodName, argsType);

            if (declaredMethod != null) {
                // setAccessible lets private methods be called.
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // The exception thrown by the invoked method is rethrown wrapped in a
            // RuntimeException. An IllegalAccessException instead falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Uses the larger of the two ratios, so the result covers both target sizes and keeps the
     * aspect ratio. Example: 400x200 scaled to 100x100 gives ratios 0.25 and 0.5, so 0.5 is used
     * and the result is 200x100. The source bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float bitmapScale = 1;
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        if (scaleHeight > scaleWidth) {
            bitmapScale = scaleHeight;
        } else {
            bitmapScale = scaleWidth;
        }
        matrix.postScale(bitmapScale, bitmapScale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    public static JSONObject mergeJsonObjects(JSONObject o1, JSONObject o2) {
        // Null arguments are skipped, and any exception makes the method return null.
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = new JSONObject[] {
                    o1,
                    o2
            };
            for (JSONObject obj : objs) {
                if (obj != null) {
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }
}
