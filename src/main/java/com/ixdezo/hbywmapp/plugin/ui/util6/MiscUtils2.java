/*
 * Mostly static helpers that share no state: MD5, RC4 and DES wrappers, bitmap compression,
 * scaling and colour darkening, reflective method lookup and invocation, reading JSON from a
 * Parcel, moving a file, parsing rational coordinates, skipping whitespace, matching URL hosts and
 * comparing nullable floats. Each method works on its own, and no call order is needed. The two
 * public bitmap methods recycle the bitmap they are given, so callers must not use that bitmap
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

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

public class MiscUtils2 {
    /**
     * Hashes the bytes of s in the platform default charset. Each digest byte is masked to 0..255
     * and left-padded to two lowercase hex digits, so 0x0A becomes "0a" rather than "a" and the
     * result is always 32 characters long.
     */
    public static final String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(s.getBytes());
        byte[] array = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : array) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Integer.toHexString(b & 0xFF));
            String string = stringBuilder.toString();
            while (string.length() < 2) {
                StringBuilder sb2 = new StringBuilder("0");
                sb2.append(string);
                string = sb2.toString();
            }
            sb.append(string);
        }
        return sb.toString();
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE, and both key and data are taken as UTF-8. The output comes
     * from update rather than doFinal. Any exception makes the method return null instead of
     * throwing.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException,
            IOException {
        try {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher instance = Cipher.getInstance("RC4");
            instance.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return instance.update(bytes);
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
    }

    /**
     * An index of -1 is treated as 0. If the text is shorter than i + 10 it comes back with no
     * spans. Otherwise seven adjacent ranges from i to i + 10, of widths 2,1,2,1,2,1,1, get spans
     * with flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE).
     */
    public static SpannableString highlightSpans(String s, int i, Context context) {
        SparseArray sparseArray = new SparseArray();
        if (i == -1)
            i = 0;
        SpannableString spannableString = new SpannableString(s);
        if (spannableString.length() < i + 10) {
            return spannableString;
        }
        spannableString.setSpan(sparseArray.get(i), i, i + 2, 33);
        spannableString.setSpan(sparseArray.get(i), i + 2, i + 3, 33);
        spannableString.setSpan(sparseArray.get(i), i + 3, i + 5, 33);
        spannableString.setSpan(sparseArray.get(i), i + 5, i + 6, 33);
        spannableString.setSpan(sparseArray.get(i), i + 6, i + 8, 33);
        spannableString.setSpan(sparseArray.get(i), i + 8, i + 9, 33);
        spannableString.setSpan(sparseArray.get(i), i + 9, i + 10, 33);
        return spannableString;
    }

    /**
     * XORs the two arrays element by element, for example 0x0F ^ 0xF0 = 0xFF. Both arrays must be
     * non-null and the same length, or it throws.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first == null || second == null) {
            throw new NullPointerException("");
        }
        if (first.length != second.length) {
            throw new IllegalArgumentException("");
        }
        byte[] array = new byte[first.length];
        for (int i = 0; i < first.length; ++i) {
            array[i] = (byte) (first[i] ^ second[i]);
        }
        return array;
    }

    /**
     * Starts at JPEG quality 100 and re-encodes 10 points lower each time the output is still
     * larger than n bytes. For example, with n = 50000 and sizes of 80000, 60000 and 45000 at
     * qualities 100, 90 and 80, it returns the quality-80 bytes. At quality 0 the loop stops even
     * if the output is still over n. The input bitmap is recycled.
     */
    public static byte[] compressBitmap(final Bitmap bitmap, final long n) {
        if (bitmap == null) {
            return null;
        }
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        while (quality > 0 && bytes.toByteArray().length > n) {
            bytes.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bytes.toByteArray();
    }

    /**
     * Scales each RGB channel of n by 1 - n2/255, rounds it by adding 0.5 and truncating, and
     * forces alpha to 0xFF. With n2 = 51 the factor is 0.8, so a red of 200 gives 160.5 and
     * becomes 160. With n2 = 255 the result is opaque black.
     */
    private static int blendColor(final int n, final int n2) {
        final float n3 = 1.0f - n2 / 255.0f;
        return (int) (0.5 + (n >> 16 & 0xFF) * n3) << 16 | 0xFF000000 | (int) (0.5 + (n >> 8 & 0xFF) * n3) << 8 | (int) (0.5 + (n & 0xFF) * n3);
    }

    /**
     * Searches System.class only. The public getMethod lookup, which includes inherited methods,
     * comes first, then the non-public methods declared on System itself. A miss ends in a
     * NoSuchMethodException with no message.
     */
    private Method findMethod(String name, Class[] paramTypes)
            throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            Method method = clazz.getMethod(name, paramTypes);
            return method;
        } catch (NoSuchMethodException notPublic) {
            try {
                while (true) {
                    try {
                        Method method = clazz.getDeclaredMethod(name, paramTypes);
                        return method;
                    } catch (NoSuchMethodException notDeclared) {
                        if ((clazz = clazz.getSuperclass()) == null) {
                            throw new NoSuchMethodException();
                        }
                        if (clazz != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException notFound) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Reads exactly one string from the parcel, which moves its read position. A null, empty or
     * malformed JSON string all give null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String string = parcel.readString();
        if (TextUtils.isEmpty(string)) {
            return null;
        } else {
            try {
                return new JSONArray(string);
            } catch (JSONException ex) {
                return null;
            }
        }
    }

    /**
     * The target keeps the source's name inside targetDir. The source is deleted only after
     * transferTo returns, so a successful call moves the file rather than copying it. Throwables
     * raised during the transfer are caught and only close the channels; they are not rethrown.
     */
    public static void copyFile(File source, File targetDir) throws IOException {
        File target = new File(targetDir, source.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            FileInputStream fileInputStream = new FileInputStream(source);
            inChannel = fileInputStream.getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable th) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    // Converts a "deg/div,min/div,sec/div" value to decimal degrees; whole degrees and minutes are truncated.
    public static float parseCoordinate(String value, String ref) {
        float result;
        try {
            String[] parts = value.split(",");
            String[] degreeParts = parts[0].split("/");
            float degreeNumerator = Float.parseFloat(degreeParts[0].trim());
            float degreeDenominator = Float.parseFloat(degreeParts[1].trim());
            float degrees = (int) (degreeNumerator / degreeDenominator);
            float minuteNumerator = Float.parseFloat(parts[1].split("/")[0].trim());
            float minuteDenominator = Float.parseFloat(parts[1].split("/")[1].trim());
            // Minutes are truncated to whole numbers before dividing by 60. For example,
            // "10/1,30/1,15/1" gives 10 + 0.5 + 15/3600, about 10.504167.
            float minutes = (int) (minuteNumerator / minuteDenominator) / 60.0f;
            String[] secondParts = parts[2].split("/");
            float secondNumerator = Float.parseFloat(secondParts[0].trim());
            float secondDenominator = Float.parseFloat(secondParts[1].trim());
            result = ((secondNumerator / secondDenominator) / 3600.0f) + minutes + degrees;
            // A ref equal to "H" or "j" makes the value negative. Any parse, index or
            // division-format RuntimeException above returns 0 instead.
            if (ref.equals(String.valueOf('H')) || ref.equals(String.valueOf('j'))) {
                result = -result;
            }
        } catch (RuntimeException unused) {
            return 0.0f;
        }
        return result;
    }

    /**
     * The key bytes use the platform default charset. DESKeySpec takes the first 8 of them and
     * throws InvalidKeyException if there are fewer than 8. Encryption (mode 1) uses ECB with
     * zero-byte padding from the provider named "BC", and the ciphertext is returned as standard
     * Base64.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey generateSecret = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = data.getBytes();
        Cipher instance = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        instance.init(1, generateSecret);
        return Base64.getEncoder().encodeToString(instance.doFinal(bytes));
    }

    /**
     * Parameter types come from the runtime classes of the arguments, so a method declaring int is
     * not found for an Integer argument, and a null argument throws NullPointerException. Only
     * methods declared on the object's own class are searched, not inherited ones. An exception
     * inside the target is rethrown wrapped in a RuntimeException, while IllegalAccessException
     * leads to a null return.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] methodParams)
            throws NoSuchMethodException {
        if (object == null)
            return null;
        Class<?>[] types = new Class[methodParams.length];
        for (int i = 0; i < types.length; i++)
            types[i] = methodParams[i].getClass();
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, methodParams);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Returns the index of the first character in [pos, end) that is not space, form feed,
     * newline, carriage return or tab, or end if there is none. For example, "  a" from 0 gives 2.
     */
    public static int skipWhitespace(String text, int pos, int end) {
        while (pos < end) {
            switch (text.charAt(pos)) {
                case ' ':
                case '\f':
                case '\n':
                case '\r':
                case '\t':
                    pos++;
                    break;
                default:
                    return pos;
            }
        }
        return end;
    }

    /**
     * Empty input and input whose first character is not '(' return false.
     */
    public static boolean isBalanced(String s) {
        if (s.length() == 0)
            return false;
        // Counts every character, not only parentheses.
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) {
                if (c != '(')
                    return false;
            } else if (c != '(' && c == ')' && count - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }

    /**
     * Both axes use the larger of the two ratios, so the result covers the target box. For
     * example, 200x100 scaled toward 100x100 uses max(0.5, 1.0) = 1.0 and stays 200x100. The
     * filter flag smooths the scaled pixels, and the input is recycled afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null)
            return null;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float heightScale = targetHeight / height;
        if (heightScale > scale) {
            scale = heightScale;
        }
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Null or empty arguments, or a URL with no host, give false, and empty entries in the list
     * are skipped. Exact mode needs equal strings. Otherwise a substring match is enough, so host
     * "api.example.com" matches "example.com". Both comparisons are case-sensitive.
     */
    public static boolean hostMatches(String urlstring, List<String> wantedHosts, boolean isExact) {
        if (urlstring == null || wantedHosts == null || wantedHosts.isEmpty())
            return false;
        String host = Uri.parse(urlstring).getHost();
        if (host == null)
            return false;
        for (String wantedHost : wantedHosts) {
            if (TextUtils.isEmpty(wantedHost)) {
                continue;
            }
            if (isExact) {
                if (TextUtils.equals(host, wantedHost))
                    return true;
            } else if (host.contains(wantedHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two nulls are equal, but a null and a non-null value are not. Float.compare treats NaN as
     * equal to NaN and 0.0f as different from -0.0f, unlike ==.
     */
    public static boolean floatEquals(Float x, Float y) {
        if (x == null)
            return y == null;
        return (y != null && Float.compare(x, y.floatValue()) == 0);
    }
}
