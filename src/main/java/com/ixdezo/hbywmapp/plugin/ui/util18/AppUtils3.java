/*
 * Static helpers that share no state, so each can be called on its own in any order. Two bitmap
 * loaders read an image's bounds first and then decode it downsampled toward a 720 or 1280 pixel
 * limit. The rest cover several separate jobs: trimming and joining text, small byte-array
 * operations, DES and RC4 encryption, reporting malformed UTF-8 input, turning a key/value array
 * into a map, checking connectivity, copying a cursor into memory, and reading a JSON array from a
 * Parcel.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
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

public class AppUtils3 {
    public static Bitmap loadScaledBitmapFromIntent(Intent capturePhotoIntent, int minWidth) {
        Bitmap bitmap;
        // A result intent without a data URI means no photo came back, so the caller gets null.
        Uri uri = capturePhotoIntent.getData();
        if (uri == null) {
            // no photo taken
            return null;
        }
        String srcPath = "";
        if (TextUtils.isEmpty(srcPath)) {
            return null;
        }
        // The bounds pass and the sample-size rules below work the same way as in
        // loadScaledBitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inJustDecodeBounds = false;

        final int width = options.outWidth;
        final int height = options.outHeight;

        if (width < minWidth) {
            bitmap = BitmapFactory.decodeFile(srcPath);

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        bitmap = BitmapFactory.decodeFile(srcPath, options);
        return bitmap;
    }

    /**
     * Returns the index just after the last non-whitespace character in [start, end),
     * or start if the range holds only whitespace.
     */
    public static int findTrimmedEnd(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Builds a new array of A followed by B, so neither input is changed; two empty inputs give an
     * empty array.
     */
    private static byte[] concatBytes(byte[] A, byte[] B) {
        byte[] C = new byte[A.length + B.length];
        System.arraycopy(A, 0, C, 0, A.length);
        System.arraycopy(B, 0, C, A.length, B.length);
        return C;
    }

    // Shifts every byte right by n, or left by -n when n is negative.
    private static byte[] shiftBytes(byte[] bytes, int n) {
        for (int i = 0; i < bytes.length; ++i) {
            if (n < 0) {
                // The compound shift promotes the byte to int and truncates the result back to a
                // byte, so high bits are lost: 0x81 shifted left by 1 becomes 0x02.
                bytes[i] <<= -n;
            } else {
                // The right shift is signed, so negative bytes keep their sign: 0x80 (-128)
                // shifted right by 1 becomes 0xC0 (-64). The array is changed in place and the
                // same array is returned.
                bytes[i] >>= n;
            }
        }
        return bytes;
    }

    public static Bitmap loadScaledBitmap(String sourcePath, int minWidth) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels. A file that can't be decoded reports -1, so any positive minWidth rejects it.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        if (width < minWidth) {
            bitmap = BitmapFactory.decodeFile(sourcePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // The sample size comes from the longer side against 720 for landscape or 1280 for
        // portrait. For 3000x2000, 3000/720 gives 4; for 1000x3000, 3000/1280 gives 2; square
        // images and images under the limit stay at 1. The decoder may round the value down to a
        // power of two.
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        bitmap = BitmapFactory.decodeFile(sourcePath, options);
        return bitmap;
    }

    /**
     * Matches the exact runtime class only, so subclasses and implementations of an interface
     * never match.
     */
    public static int findIndexOfType(Object[] objects, Class type) {
        if (objects != null && objects.length != 0) {
            int flag = 0;
            for (Object object : objects) {
                if (object != null && object.getClass().equals(type)) {
                    return flag;
                }
                // Null elements still advance the index: in [null, "a"], looking for String gives
                // 1. A null or empty array gives -1.
                flag++;
            }

            return -1;
        } else {
            return -1;
        }
    }

    // Converts a "d/d,m/m,s/s" rational triple to decimal degrees.
    public static float parseDmsCoordinate(String coordinate, String reference) {
        try {
            // Needs at least three comma-separated parts, each written as numerator/denominator.
            // For "30/1,15/1,3600/100" this gives 30 + 15/60 + 36/3600 = 30.26. A missing part, a
            // bad number or a null coordinate is caught below and gives 0.
            String[] split = coordinate.split(",");
            String[] degreeParts = split[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minutesParts = split[1].split("/");
            String[] secondsParts = split[2].split("/");
            float decimal = (Float.parseFloat(secondsParts[0].trim()) / Float.parseFloat(secondsParts[1].trim())) / 3600f
                    + (int) (Float.parseFloat(minutesParts[0].trim()) / Float.parseFloat(minutesParts[1].trim())) / 60f
                    + degrees;
            if (reference.equals('H') || reference.equals('j')) {
                decimal = -decimal;
            }

            return decimal;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    /**
     * Both values are unboxed and compared with ==, so NaN never equals NaN, while 0.0 equals
     * -0.0. Two nulls count as equal, and one null counts as not equal.
     */
    public static boolean equalDoubles(Double first, Double second) {
        if (first == null) {
            return second == null;
        } else {
            return second != null && (double) first == (double) second;
        }
    }

    public static String desEncrypt(String text, String KEY)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // Generate a key from the keydata
        javax.crypto.SecretKey desKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes()));
        // Create a Cipher
        // Specifying security provider for cipher
        Cipher challenger = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        // To do encryption, set the mode and key
        challenger.init(Cipher.ENCRYPT_MODE, desKey);

        // Encrypt the message
        return Base64.getEncoder().encodeToString(challenger.doFinal(text.getBytes()));

    }

    public static byte[] rc4Encrypt(String key, String javaData) throws GeneralSecurityException, IOException {
        // Declare a byte array for the data
        try {
            byte[] data = javaData.getBytes("UTF-8");

            // Every failure, including a bad key length, is caught by the Throwable handler, so
            // callers get null rather than any of the declared exceptions.
            Cipher c = Cipher.getInstance("RC4");
            // No AlgorithmParameterSpec for RC4
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return c.update(data);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;

    }

    // Reports how many bytes of a UTF-8 sequence are malformed, stopping at the first non-continuation byte.
    public static CoderResult malformedResult(ByteBuffer in, int byteCount) {
        // The lead byte is counted as already consumed, so only byteCount - 1 bytes are read. The
        // byte that fails the check has been read too, which leaves the buffer position past it.
        int remainder = 1;
        while (remainder < byteCount) {
            // Masking with 0xC0 and comparing to 0x80 tests for the UTF-8 continuation pattern
            // 10xxxxxx. With byteCount 3, one good continuation byte followed by a bad one reports
            // a malformed length of 2.
            if ((in.get() & 192) != 128) {
                return CoderResult.malformedForLength(remainder);
            }

            ++remainder;
        }

        return CoderResult.malformedForLength(byteCount);
    }

    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        int kvLen = objects.length;
        // Empty and odd-length arrays both give the immutable empty map, so callers must not add
        // entries to the result.
        if (kvLen == 0) {
            return Collections.emptyMap();
        }

        if (kvLen % 2 != 0) {
            return Collections.emptyMap();
        }

        // Elements are read as alternating key, value pairs. Six elements give three entries and
        // an initial capacity of 5. A key that repeats keeps its last value, and null keys and
        // values are allowed.
        HashMap<Object, Object> map = new HashMap<>(kvLen * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < kvLen; ++i) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // A null element fails here on unboxing. [1, 2, 3] joins to "1,2,3", a null list gives
            // null and an empty list gives "".
            result.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // A null context is reported as connected, not as offline.
            return true;
        }

        NetworkInfo[] info = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Returns true at the first network that is both available and CONNECTED. A
                    // missing permission or any other exception is swallowed and reported as no
                    // network.
                    if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Copying starts from the cursor's current position, so rows the cursor has already
            // passed are not copied. A fresh cursor, positioned before the first row, is copied
            // whole.
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);

                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integer columns are stored as Long and float columns as Double,
                            // whatever width the source column had.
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
                            // An unknown column type stops the copy. The finally block below still
                            // closes the source cursor.
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(values);
            }

            return newCursor;
        } finally {
            // The source cursor is closed on every path, so the caller must not use it after this
            // call and should read only the returned copy.
            cursor.close();
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject object : Arrays.asList(first, second)) {
                if (object != null) {
                    Iterator<String> it = object.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception ignored) {
        }
        return null;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // Reads exactly one string, so the matching write must put the array's string form at the
        // same point in the Parcel. An empty or unparsable string gives null.
        String s = in.readString();
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            return new JSONArray(s);
        } catch (JSONException e) {
            return null;
        }
    }
}
