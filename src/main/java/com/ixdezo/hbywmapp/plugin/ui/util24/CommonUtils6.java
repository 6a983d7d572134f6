/*
 * Static helpers with no shared theme: JPEG compression of a bitmap to a size budget, copying a
 * database cursor into memory, a connectivity check, reporting the length of malformed UTF-8,
 * trimming a string range, parsing key/value text, reading JSON from a parcel, XOR of byte arrays,
 * DES and RC4 encryption, MD5 hex digests, a colour blend and a null-aware comparison of doubles.
 * The methods share no mutable state. The only fields are two constant pixel limits, which the
 * bitmap loader reads.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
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

public class CommonUtils6 {

    /**
     * Encodes the bitmap as JPEG at quality 100 and re-encodes at lower qualities until the output
     * fits nMaxCompressSize bytes or quality reaches 0. For example, a 300 KB result at 100 with a
     * 100 KB cap tries 90, 80 and so on, and stops at the first size of 100 KB or less. A null
     * bitmap gives null. The input bitmap is recycled, so callers must not draw it afterwards.
     */
    public static byte[] compressBitmapToBytes(Bitmap bmp, long nMaxCompressSize) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        int nCompressRatio = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, nCompressRatio, bao);
        // Quality 0 ends the loop even if the output is still too large, so the returned bytes can
        // exceed the budget.
        while (nCompressRatio > 0 && bao.toByteArray().length > nMaxCompressSize) {
            // Reset discards the previous attempt so each size check measures only one encoding.
            bao.reset();
            // 每次都减少10
            nCompressRatio -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, nCompressRatio, bao);
        }
        // Recycling frees the pixel memory; the encoded bytes are already held in the stream.
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return bao.toByteArray();
    }

    /**
     * Copies the rows of c into an in-memory MatrixCursor, keeping each column's stored type, and
     * closes c in the finally block, even when copying throws. Copying starts from the cursor's
     * current position, so a cursor already moved forward yields only the remaining rows.
     */
    public static Cursor copyCursor(Cursor c) {
        try {
            // getCount here only sets the initial capacity of the new cursor.
            MatrixCursor result = new MatrixCursor(c.getColumnNames(), c.getCount());

            while (c.moveToNext()) {
                Object[] elements = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    int type = c.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            elements[i] = null;
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            elements[i] = c.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            elements[i] = c.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            elements[i] = c.getString(i);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            elements[i] = c.getBlob(i);
                            break;

                        // An unknown column type aborts the copy; the finally block still closes
                        // the source.
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(elements);
            }
            return result;
        } finally {
            c.close();
        }
    }

    /**
     * Returns true as soon as any reported network is both available and connected. A null context
     * yields true, while an exception, such as one from a null service, yields false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        if (ctx == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {

                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception err) {
        }
        return false;
    }

    /**
     * Starting after the lead byte, reads up to arrayLength-1 bytes and stops at the first one
     * whose top two bits are not 10, the UTF-8 continuation pattern. For example, arrayLength 3
     * with 0x41 as the second byte gives a malformed length of 1. The buffer position moves past
     * every byte checked, including the failing one.
     */
    public static CoderResult malformedUtf8Length(ByteBuffer buffer, int arrayLength) {
        for (int i = 1; i < arrayLength; i++) {
            if ((buffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(arrayLength);
    }

    /**
     * Looks up a method on java.lang.System, first with getMethod, which covers public and
     * inherited public methods, then with getDeclaredMethod, which also reaches non-public ones.
     * If neither finds it, throws a NoSuchMethodException with no message.
     */
    private Method findMethod(String name, Class[] paramTypes) throws NoSuchMethodException {
        Class method = System.class;
        try {
            return method.getMethod(name, paramTypes);
        } catch (NoSuchMethodException ignored) {
        }
        // only System itself is searched, its superclasses are not
        try {
            return method.getDeclaredMethod(name, paramTypes);
        } catch (NoSuchMethodException ignored) {
        }
        throw new NoSuchMethodException();
    }

    /**
     * Limits used to pick a sample size: landscape images are compared with the width, portrait
     * images with the height.
     */
    private static final int pixelWidth = 720;
    private static final int pixelHeight = 1280;

    public static Bitmap loadScaledBitmap(Intent intent, int minWidth) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // A bounds-only decode fills outWidth and outHeight without allocating pixels; clearing
        // the flag lets the same options decode the full image later.
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options1);
        options1.inJustDecodeBounds = false;
        int ow = options1.outWidth;
        int oh = options1.outHeight;
        if (ow < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
            return bitmap;
        }
        // The sample size is the integer ratio of the longer side to its limit. A 2000x1000 image
        // gives 2000/720 = 2 and decodes at 1000x500. Square images and images within the limit
        // keep ioff at 0, which becomes 1, meaning full size.
        int ioff = 0;
        if (ow > oh) {
            if (ow > pixelWidth) {
                ioff = options1.outWidth / pixelWidth;
            }
        } else if (ow < oh) {
            if (oh > pixelHeight) {
                ioff = options1.outHeight / pixelHeight;
            }
        }
        options1.inSampleSize = ioff > 0 ? ioff : 1;
        return BitmapFactory.decodeFile(path, options1);
    }

    /**
     * Scans backward and returns the index just past the last non-whitespace char in [start, end).
     * Tab, newline, form feed, carriage return and space count as whitespace. For example, "ab  "
     * with start 0 and end 4 gives 2, and a range that is all whitespace returns start.
     */
    public static int trimEndIndex(String parameterName, int start, int end) {
        while (end > start) {
            char c = parameterName.charAt(end - 1);
            if ((c != '\t')
                    && (c != '\n')
                    && (c != '\f')
                    && (c != '\r')
                    && (c != 32)) {
                return end;
            }
            end--;
        }
        return start;
    }

    /**
     * Returns a new array holding the bytewise XOR of two arrays of equal length. A null input
     * throws NullPointerException and a length mismatch throws IllegalArgumentException. For
     * example, {0x0F} and {0xFF} give {0xF0}.
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        if ((bytes1 == null) || (bytes2 == null)) {
            throw new NullPointerException("");
        }
        if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] bytes = new byte[bytes1.length];
        for (int i = 0; i < bytes1.length; i++) {
            bytes[i] = (byte) (bytes1[i] ^ bytes2[i]);
        }

        return bytes;
    }

    /**
     * Builds a DES key from the key string's default-charset bytes; DESKeySpec uses the first 8
     * bytes and throws InvalidKeyException if there are fewer. Encrypts the data in ECB mode with
     * zero-byte padding from the provider named BC and returns standard Base64. Throws
     * NoSuchProviderException if that provider is not registered.
     */
    public static String desEncryptToBase64(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
        byte[] clearBytes = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] cipherBytes = cipher.doFinal(clearBytes);

        return Base64.getEncoder().encodeToString(cipherBytes);
    }

    /**
     * Parses text such as "a={1};b={2}" into {a=1, b=2}. Each ';'-separated piece takes its key
     * from the text before the first "={" and its value from between that marker and the last '}'.
     * A piece lacking either marker throws inside the loop and is skipped. A value containing ';'
     * is split apart, and a later duplicate key overwrites the earlier one.
     */
    private static Map<String, String> parseKeyValueMap(String content) {
        String[] pairs = content.split(";");
        Map<String, String> data = new HashMap<>();
        for (String pair : pairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));
                String valueSeparator = key + "={";
                String value = pair.substring(pair.indexOf(valueSeparator) + valueSeparator.length(), pair.lastIndexOf("}"));
                data.put(key, value);
            } catch (Exception e) {

            }
        }
        return data;
    }

    /**
     * Reads one string from the parcel and parses it as a JSON array; null, empty or unparsable
     * text yields null. The string is consumed in every case, so the parcel position always
     * advances.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String str = parcel.readString();
        if(TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(str);
            return jsonArray;
        } catch (JSONException e) {
            return null;
        }

    }

    /**
     * Encrypts the UTF-8 data with RC4, keyed by the UTF-8 bytes of key. RC4 is a stream cipher,
     * so update alone yields one output byte per input byte. Any failure, including an unsupported
     * key length, returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException{

        try {
            byte[] in = data.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            c.init(Cipher.ENCRYPT_MODE, k);
            byte[] out = c.update(in);
            return out;
        } catch(Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Hashes the data's default-charset bytes with MD5 and returns 32 lowercase hex digits. Each
     * byte is masked to 0..255 and left-padded, so 0x0A becomes "0a" rather than "a".
     */
    public final static String md5Hex(String data)
            throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(data.getBytes());
        byte[] byteData = digest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : byteData) {
            int i = b & 0xFF;
            String s = Integer.toHexString(i);
            while (s.length() < 2) {
                s = "0"+s;
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * True only for a non-empty string made entirely of '.', so "..." gives true and ".a" gives
     * false; null or empty gives false.
     */
    private static boolean isAllDots(char c, String s) {
        boolean allDots = true;
        if ((s != null) && (s.length() != 0)) {
            int i = 0;
            int len = s.length();
            while (i < len) {
                if (s.charAt(i) != '.') {
                    allDots = false;
                    break;
                }
                i++;
            }
        } else {
            allDots = false;
        }

        return allDots;
    }

    /**
     * Scales each RGB channel of color by 1 - alpha/255, rounds to the nearest integer and returns
     * a fully opaque colour, dropping the source alpha. For example, a channel of 200 with alpha
     * 51 gives 200 * 0.8 = 160. Alpha 255 yields opaque black and alpha 0 keeps the original RGB.
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        int transColorR = (0x00ff & (color >> 16));
        int transColorG = (0x00ff & (color >> 8));
        int transColorB = (0x00ff & (color));
        float orgRate = 1f - (float) alpha / (float) 255;
        double r = orgRate * transColorR;
        double g = orgRate * transColorG;
        double b = orgRate * transColorB;
        return ((int) (r + 0.5) << 16) | 0xff000000 | ((int) (g + 0.5) << 8) | (int) (b + 0.5);
    }

    /**
     * Two nulls are equal, and one null never equals a value. Values compare with ==, so NaN never
     * equals NaN and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean isDoubleEqual(Double arg, Double arg1) {
        if (arg == null) {
            return arg1 == null;
        }
        return (arg1 != null) && (arg.doubleValue() == arg1.doubleValue());
    }
}
