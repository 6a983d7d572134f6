/*
 * Static helpers for bitmap decoding and JPEG compression, MD5 digests, Base64 conversion, RC4
 * encryption, string joining, URL host matching, Parcel reading and file moving. The methods share
 * no state and need no call order. Several of them repeat helpers that also live beside this
 * class, with the same behaviour. The bitmap methods decode bounds first, pick an integer sample
 * size from them and then decode.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils {

    /**
     * The string is hashed as bytes in the default charset and returned as 32 lowercase hex
     * digits. Masking with 0xFF avoids sign extension, and the loop zero-pads single digits, e.g.
     * 0x0A becomes "0a".
     */
    public static final String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest digest = null;
        digest = MessageDigest.getInstance("MD5");
        digest.update(s.getBytes());
        byte[] messageDigest = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2) h = "0" + h;
            hexString.append(h);
        }
        return hexString.toString();
    }

    /**
     * A file of the same name is created in destDir, and the source is deleted only after
     * transferTo has copied size() bytes.
     */
    public static void moveFile(File sourceFile, File destDir) throws java.io.IOException {
        File destFile = new File(destDir, sourceFile.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            destination = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            source = new FileInputStream(sourceFile).getChannel();
            source.transferTo(0L, source.size(), destination);
            source.close();
            sourceFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable e) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Example: "x\t\n" with range [0,3) returns 1. An all-whitespace or empty range returns
     * startIndex. Only tab, newline, form feed, carriage return and space count as whitespace.
     */
    public static int trimEndIndex(String str, int startIndex, int endIndex) {
        // Index just past the last non-whitespace char in [startIndex, endIndex)
        for (int i = endIndex - 1; i >= startIndex; i--) {
            char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != '\u0020') {
                return i + 1;
            }
        }
        return startIndex;
    }


    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper class. Other
     * classes are returned unchanged, and null stays null.
     */
    public static Class<?> toWrapperClass(Class<?> c) {
        if (c == null) return null;
        if (c.isPrimitive()) {
            if (Boolean.TYPE == c) {
                return Boolean.class;
            }

            if (Integer.TYPE == c) {
                return Integer.class;
            }

            if (Long.TYPE == c) {
                return Long.class;
            }

            if (Short.TYPE == c) {
                return Short.class;
            }

            if (Byte.TYPE == c) {
                return Byte.class;
            }

            if (Double.TYPE == c) {
                return Double.class;
            }

            if (Float.TYPE == c) {
                return Float.class;
            }

            if (Character.TYPE == c) {
                return Character.class;
            }

            if (Void.TYPE == c) {
                return Void.class;
            }
        }
        return c;
    }

    /**
     * Quality starts at 100 and drops by 10 while the encoded size exceeds maxSize, trying 90, 80
     * and so on down to 0. The loop stops at 0 even if the output is still too large. The input
     * bitmap is recycled before returning, so the caller must not draw it again. A null bitmap
     * returns null.
     */
    public static byte[] compressBitmapToJpeg(Bitmap bm, long maxSize) {
        if (bm != null) {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int quality = 100;
            bm.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
            while (quality > 0 && outStream.toByteArray().length > maxSize) {
                outStream.reset();
                quality -= 10;
                bm.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
            }
            if (!bm.isRecycled()) bm.recycle();
            return outStream.toByteArray();
        }
        return null;
    }

    /**
     * Two nulls count as equal. Otherwise the first object's equals decides, so an asymmetric
     * equals gives results that depend on argument order.
     */
    public static boolean equalsSafe(Object obj1, Object obj2) {
        if (obj1 == null) return obj2 == null;
        return obj1.equals(obj2);
    }

    /**
     * Mode 1 Base64-encodes the text's default-charset bytes, and mode 2 decodes Base64 back to a
     * default-charset string. Any other mode throws before the null check. Null or empty input,
     * empty decoded output and any decoding failure, such as invalid Base64, all return "".
     */
    public static String base64Convert(String str, String charset, int transformation) {

        if (transformation != 1 && transformation != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        byte[] res = null;
        try {
            if (transformation == 1) res = str.getBytes();
            else if (transformation == 2) res = base64Decoder.decode(str.getBytes());
            if (res == null || res.length == 0) {
                return "";
            }
            if (transformation == 1) return base64Encoder.encodeToString(res);
            else if (transformation == 2) return new String(res);
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Returns a new array with a's bytes followed by b's, length a.length + b.length. A null
     * argument throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }


    /**
     * Key and data are UTF-8 encoded. RC4 is a stream cipher, so update returns output the same
     * length as the plaintext.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException,
            java.io.IOException {
        try {
            byte[] plainTextBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            return cipher.update(plainTextBytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Example: [1, 2, 3] gives "1,2,3". A null list returns null and an empty list returns "". A
     * null element fails when unboxed to int.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            final int n = list.get(i);
            builder.append(Integer.toString(n));
            if (i < size - 1) builder.append(",");
        }
        return builder.toString();
    }

    /**
     * Returns false for a null URL, a null or empty host list, or a URL with no parsable host.
     * Empty host entries are skipped.
     */
    public static boolean urlHostMatches(String url, List<String> hosts, boolean fullMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) return false;
        Uri uri = Uri.parse(url);
        String currentHost = uri.getHost();
        if (currentHost == null) return false;
        for (String host : hosts) {
            if (TextUtils.isEmpty(host)) continue;
            if (fullMatch) {
                if (TextUtils.equals(currentHost, host)) return true;
            } else {
                // In partial mode any substring matches. For example, "example.com" matches
                // "api.example.com" and also "notexample.com".
                if (currentHost.contains(host)) return true;
            }
        }
        return false;
    }

    /**
     * Writes size comma-separated '?' markers, e.g. 2 gives "?,?". A size of zero or less writes
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder sql, int size) {
        for (int i = 0; i < size; i++) {
            sql.append("?");
            if (i < size - 1) sql.append(",");
        }
    }

    /**
     * getMethod finds public methods of System, including inherited ones. Only when that fails is
     * a non-public method declared on System tried. A final miss throws a new
     * NoSuchMethodException without the name.
     */
    private Method getMethodInHierarchy(String methodName, Class<?>[] argsTypes)
            throws NoSuchMethodException {
        Class<?> clazz = System.class;
        Method method = null;
        try {
            method = System.class.getMethod(methodName, argsTypes);
        } catch (NoSuchMethodException e) {
            try {
                // falls back to methods declared on System itself only
                method = clazz.getDeclaredMethod(methodName, argsTypes);
            } catch (NoSuchMethodException e1) {
                throw new NoSuchMethodException();
            }
        }
        return method;
    }

    private static void synchronizedNoOp(int[] keys, Object[] values, int size) {
        if (keys.length == 8) {
            synchronized (Double.class) {
            }
        } else if (keys.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            JSONObject mergeJsonObject = new JSONObject();
            JSONObject[] jsonObjects = {jsonObject1, jsonObject2};
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return mergeJsonObject;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Consumes the next string from the Parcel, so it must be called at the same point where the
     * writer wrote the array's string form. A null, empty or unparseable string returns null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonArray = in.readString();
        if (TextUtils.isEmpty(jsonArray)) {
            return null;
        }
        try {
            return new JSONArray(jsonArray);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Bitmap decodeScaledFromIntent(Intent intent, int min) {
        String mImagePath = intent.getData() == null ? null : "";
        if (mImagePath == null) return null;
        if (TextUtils.isEmpty(mImagePath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mImagePath, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w < min) {
            Bitmap bm = BitmapFactory.decodeFile(mImagePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int scale = 1;
        if (w > h && w > 720) {
            scale = opts.outWidth / 720;
        } else if (w < h && h > 1280) {
            scale = opts.outHeight / 1280;
        }
        if (scale <= 0) scale = 1;
        opts.inSampleSize = scale;
        Bitmap bm = BitmapFactory.decodeFile(mImagePath, opts);
        return bm;
    }

    /**
     * Bounds are read first without allocating pixels. A landscape image wider than 720 gets
     * outWidth/720 as its sample size, and a portrait image taller than 1280 gets outHeight/1280,
     * e.g. 1000x4000 gives 3. Square or small images decode at full size.
     */
    public static Bitmap loadScaledBitmap(String path, int min) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w < min) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) bm.recycle();
            return null;
        }
        int scale = 1;
        if (w > h && w > 720) {
            scale = opts.outWidth / 720;
        } else if (w < h && h > 1280) {
            scale = opts.outHeight / 1280;
        }
        if (scale <= 0) scale = 1;
        opts.inSampleSize = scale;
        Bitmap bm = BitmapFactory.decodeFile(path, opts);
        return bm;
    }

}
