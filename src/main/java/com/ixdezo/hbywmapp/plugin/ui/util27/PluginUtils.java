/*
 * Static helpers for a plugin's UI layer, with no shared state, so each method stands alone and
 * can be called in any order. They cover DES and RC4 encryption, an MD5 hex digest, copying a
 * database cursor into memory, matching a URL's host against a list, decoding and scaling bitmaps
 * with downsampling, boxing primitive classes, and small string and map builders. Bitmap methods
 * that scale or copy recycle their input, so callers must drop any reference they pass in.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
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

public class PluginUtils {

    /**
     * Encrypts in DES/ECB with zero-byte padding and returns the ciphertext as standard Base64.
     * DESKeySpec takes only the first 8 bytes of the key and throws InvalidKeyException for a
     * shorter key. The "BC" provider must be registered, or getInstance throws
     * NoSuchProviderException. Both strings use the platform default charset.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey targetKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] byteInput = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, targetKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(byteInput));
    }

    /**
     * Builds a map from alternating key and value entries, so {k1, v1, k2, v2} gives {k1=v1,
     * k2=v2}. An empty or odd-length array yields an immutable empty map. A repeated key keeps the
     * value that comes last.
     */
    public static <T, S> Map<Object, Object> mapOf (Object[] pairs) {
        int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        // For 6 entries this gives a capacity of 6*2/3+1 = 5.
        HashMap<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
        Object t = null;
        for (int i = 0; i < length; i++) {
            try {
                // Even indexes hold keys. The key is kept in t until the next odd index stores its
                // value.
                if ((i & 1) == 0) {
                    t = pairs[i];
                }
                else {
                    map.put(t, pairs[i]);
                }
            }
            catch (Throwable ignore) {}
        }

        return map;
    }

    /**
     * Renders each byte as two uppercase hex digits. For example, byte -1 masks to 0xFF and gives
     * "FF", and 0x1A gives "1A".
     */
    private static String toHexString(byte[] bArray) {
        char[] sDigits = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] result = new char[bArray.length * 2];
        for (int i = 0; i < bArray.length; i++) {
            int b = bArray[i] & 0xFF;
            result[2 * i] = sDigits[b >>> 4];
            result[2 * i + 1] = sDigits[b & 0x0F];
        }

        return new String(result);
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor. A
     * fresh cursor sits before its first row, so all of its rows are copied. The source is closed
     * in the finally block even when copying throws, so the caller owns only the returned cursor.
     */
    public static Cursor copyCursor(Cursor cs) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cs.getColumnNames(), cs.getCount());
            while (cs.moveToNext()) {
                Object[] columnValues = new Object[cs.getColumnCount()];
                for (int i = 0; i < cs.getColumnCount(); i++) {
                    int dataType = cs.getType(i);
                    switch (dataType) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        // Integers are stored as Long and floats as Double, whatever their width
                        // in the source.
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = cs.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = cs.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = cs.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = cs.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(columnValues);
            }

            return matrixCursor;
        }
        finally {
            cs.close();
        }
    }

    /**
     * Returns false for a null URL, a null or empty host list, or a URL with no host. Empty list
     * entries are skipped. In strict mode the host must equal an entry exactly. Otherwise any
     * substring match counts, so the entry "cdn" matches every host containing "cdn".
     */
    public static boolean isHostInList(final String url, final List<String> hosts, final boolean strict) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        } else {
            final Uri uri = Uri.parse(url);
            final String host = uri.getHost();
            if (host == null) {
                return false;
            } else {
                for (final String item : hosts) {
                    if (!TextUtils.isEmpty(item)) {
                        if (strict) {
                            if (TextUtils.equals(host, item)) {
                                return true;
                            }
                        } else {
                            if (host.contains(item)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    public static Bitmap decodeScaledBitmap(Intent data, int minSize) {
        if (data.getData() != null) {
            String path = "";
            if (TextUtils.isEmpty(path)) {
                return null;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            int width = options.outWidth;
            int height = options.outHeight;
            if (width < minSize) {
                Bitmap bitmap = BitmapFactory.decodeFile("");
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return null;
            } else {
                // The scale divides the longer side by this 720x1280 target using integer
                // division.
                int minimumWidth = 720;
                int minimumHeight = 1280;
                int scale;
                if (width > height && width > minimumWidth) {
                    scale = options.outWidth / minimumWidth;
                } else if (width < height && height > minimumHeight) {
                    scale = options.outHeight / minimumHeight;
                } else {
                    scale = 1;
                }

                if (scale <= 0) {
                    scale = 1;
                }

                options.inSampleSize = scale;
                return BitmapFactory.decodeFile(path, options);
            }
        } else {
            return null;
        }
    }

    /**
     * Writes count placeholders joined by commas, so 3 gives "?,?,?". Zero or a negative count
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Encrypts the UTF-8 bytes of data with RC4 under the UTF-8 bytes of key. RC4 is a stream
     * cipher, so update returns ciphertext as long as the input. Any failure, including a null
     * argument, returns null instead of throwing, even though checked exceptions are declared.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] plainText = data.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(plainText);
        }
        catch (Throwable ignore) {
            ignore.getMessage();
            return null;
        }
    }

    /**
     * Two nulls are equal, and one null is unequal to anything. Primitive == is used, so NaN never
     * equals NaN, and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null)
            return d2 == null;
        if (d2 == null)
            return false;// no need to check d1==null, already checked above

        return d1.doubleValue() == d2.doubleValue();
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) return null;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = (targetWidth / width);
        float scaleY = (targetHeight / height);
        // Uses the larger of the two ratios for both axes, so the result covers both targets while
        // keeping the aspect ratio. For example, 100x200 scaled toward 50x50 gives ratios 0.5 and
        // 0.25, so 0.5 is used and the result is 50x100.
        scaleX = (scaleY > scaleX ? scaleY : scaleX);
        matrix.postScale(scaleX, scaleX);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The input is recycled here, so callers must not use it after this call.
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return bitmap2;
    }

    /**
     * Reads only the image bounds first, then decodes with inSampleSize chosen from them. An
     * unreadable file leaves outWidth at -1, so any non-negative minSize returns null.
     */
    public static Bitmap decodeSampledFile(String path, int minSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int minimumWidth = 720;
        int minimumHeight = 1280;

        int scale;
        // A landscape image 2000 wide gives 2000/720 = 2. A portrait image 3000 high gives
        // 3000/1280 = 2. Square images, and images within the target, decode at full size.
        if (width > height && width > minimumWidth) {
            scale = options.outWidth / minimumWidth;
        } else if (width < height && height > minimumHeight) {
            scale = options.outHeight / minimumHeight;
        } else {
            scale = 1;
        }
        if (scale <= 0) {
            scale = 1;
        }

        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    @SuppressWarnings("rawtypes")
    public static Class<?> toWrapperClass(Class clazz) {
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

    /**
     * Advances past tab, newline, form feed, carriage return and space only. It returns the first
     * other index before end, or end.
     */
    public static int skipWhitespace(String buf, int index, int end) {
        char ch;
        while (index < end && ((ch = buf.charAt(index)) == '\t' || ch == '\n' || ch == '\f'
                || ch == '\r' || ch == ' ')) {
            index++;
        }

        // a start past the end yields the end
        return index < end ? index : end;
    }

    /**
     * Hashes the message's platform-default-charset bytes with MD5 and appends each digest byte as
     * lowercase hex.
     */
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(message.getBytes());

        byte[] digest = messageDigest.digest();
        StringBuilder buffer = new StringBuilder();
        for (byte aDigest : digest) {
            String hex = Integer.toHexString(aDigest & -1);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            buffer.append(hex);
        }

        return buffer.toString();
    }

    /**
     * A null context is reported as available. Any exception while querying the connectivity
     * service is reported as unavailable. Otherwise the result is true as soon as one network is
     * both available and connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }

        boolean networkAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();

            if (networkInfos != null) {
                for (NetworkInfo info : networkInfos) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        networkAvailable = true;
                        break;
                    }
                }
            }
        } catch (Exception ignore) {
        }

        return networkAvailable;
    }

    /**
     * Sums each ARGB channel over pixels of the bitmap's bottom row, divides each sum by the full
     * width, and packs the averages back into one ARGB int.
     */
    public static final int averageColor(Bitmap bitmap) {
        int pixel;
        int avgR = 0;
        int avgG = 0;
        int avgB = 0;
        int avgA = 0;
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int widthm1 = width - 1;
        for (int x = 0; x < widthm1; x++) {
            pixel = bitmap.getPixel(x, height);
            avgA += (pixel & 0xFF000000) >> 24;
            avgR += (pixel & 0x00FF0000) >> 16;
            avgG += (pixel & 0x0000FF00) >> 8;
            avgB += (pixel & 0x000000FF);
        }
        avgA /= width;
        avgR /= width;
        avgG /= width;
        avgB /= width;
        return ((avgA << 24)) | ((avgR << 16)) | ((avgG << 8)) | (avgB);
    }

    /**
     * Shifts every byte in place and returns the same array. A negative rightNum shifts left by
     * its magnitude. Each compound shift narrows the result back to a byte.
     */
    private static byte[] shiftBytes(byte[] data, int rightNum) {
        for (int i = 0; i < data.length; i++) {
            if (rightNum < 0) {
                data[i] <<= -rightNum;
            } else {
                data[i] >>= rightNum;
            }
        }

        return data;
    }
}
