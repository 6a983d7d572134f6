/*
 * Static helpers for moving files, decoding and scaling bitmaps, hex and Base64 conversion, DES
 * and RC4 encryption, matching URL hosts, reflective calls, null-tolerant equality, skipping
 * whitespace and building UTF-8 malformed-input results. The methods keep no shared state and none
 * calls another, so they can be used in any order. The bitmap helpers recycle temporary bitmaps or
 * their input, so a bitmap passed to scaleBitmap must not be drawn again. parseRatio is the one
 * instance method and reads the object's own toString form.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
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

public class CommonUtils9 {
    /**
     * Copies the source bytes into a file of the same name inside destinationFolder through
     * FileChannel.transferTo, then deletes the source. A failure while opening the destination is
     * swallowed and leaves its channel null. A failure during the copy is also swallowed once the
     * channels are closed, but those close calls can still throw IOException.
     */
    public static void moveFile(File sourceFile, File destinationFolder) throws IOException {
        File destFile = new File(destinationFolder, sourceFile.getName());
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel sourceFileChannel = null;
        FileChannel destinationFileChannel = null;

        try {
            // FileOutputStream truncates an existing file of that name, so an earlier file in the
            // folder is overwritten.
            fos = new FileOutputStream(destFile);
            destinationFileChannel = fos.getChannel();
        } catch (Throwable ignored) {
        }

        try {
            fis = new FileInputStream(sourceFile);
            sourceFileChannel = fis.getChannel();
            sourceFileChannel.transferTo(0, sourceFileChannel.size(), destinationFileChannel);

            sourceFileChannel.close();
            // The source is deleted only after transferTo returns without throwing. If the copy
            // throws, control jumps to the catch below and the source file stays in place.
            sourceFile.delete();
            sourceFileChannel.close();
            if (destinationFileChannel != null) {
                destinationFileChannel.close();
            }
        } catch (Throwable e) {
            if (sourceFileChannel != null) {
                sourceFileChannel.close();
            }
            if (destinationFileChannel != null) {
                destinationFileChannel.close();
            }
        }
    }

    public static Bitmap decodeScaledBitmap(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }
        String picPath = "";
        if (TextUtils.isEmpty(picPath)) {
            return null;
        }
        int maxWidth = 720;
        int maxHeight = 1280;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating pixels. The flag is
        // then cleared so that the final decode with the same options returns a real bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);
        options.inJustDecodeBounds = false;
        int original_width = options.outWidth;
        int original_height = options.outHeight;

        // Images narrower than minWidth are rejected, and null is returned.
        if (original_width < minWidth) {
            Bitmap tempBp = BitmapFactory.decodeFile(picPath);
            if (tempBp != null && !tempBp.isRecycled()) {
                tempBp.recycle();
            }
            return null;
        }
        int ratio = 1;

        // The sample size is the integer quotient of the longer side over its limit. It is applied
        // only to landscape images wider than 720 or portrait images taller than 1280, and square
        // images keep 1. For example, 3000x2000 gives 3000/720 = 4, so the decode is about
        // 750x500.
        if (original_width > original_height && original_width > maxWidth) {
            ratio = options.outWidth / maxWidth;
        } else if (original_width < original_height && original_height > maxHeight) {
            ratio = options.outHeight / maxHeight;
        }

        // Keeps the sample size at least 1, whatever the branches above produced.
        if (ratio <= 0) {
            ratio = 1;
        }
        options.inSampleSize = ratio;

        return BitmapFactory.decodeFile(picPath, options);
    }

    /**
     * Reads the string two characters at a time as base-16 pairs. Because the count is length/2,
     * an odd trailing character is dropped. byteValue keeps the low 8 bits, so "ff" becomes -1. A
     * non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int byteCount = hexString.length() / 2;
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            int index = i * 2;
            bytes[i] = Integer.valueOf(hexString.substring(index, index + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Returns true when the URL's host equals an entry (fullMatch) or contains one (otherwise).
     * For example, the host "media.host.test" matches the entry "host" only when fullMatch is
     * false. A null URL, a null or empty list, or a URL without a host all give false.
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean fullMatch) {
        if (url == null) {
            return false;
        }
        if (hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String m : hosts) {
            // Null or empty entries are skipped, because host.contains("") would otherwise match
            // every host.
            if (!TextUtils.isEmpty(m)) {
                if (fullMatch) {
                    if (TextUtils.equals(host, m)) {
                        return true;
                    }
                } else {
                    if (host.contains(m)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Mode 1 Base64-encodes the string's bytes in the platform default charset. Mode 2 decodes
     * Base64 text and builds a string from the bytes in that same default charset. For example,
     * "hi" encodes to "aGk=" and decodes back.
     */
    public static String base64Transform(String value, String charset, int way) {
        // The mode is checked before the empty-input test, so a wrong mode throws even when value
        // is empty.
        if (way != 1 && way != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (value == null || value.length() == 0) {
            return "";
        }
        try {
            byte[] b = null;

            if (way == 1) {
                b = value.getBytes();
            } else if (way == 2) {
                b = decoder.decode(value.getBytes());
            }
            if (b == null || b.length == 0) {
                return "";
            }

            if (way == 1) {
                return encoder.encodeToString(b);
            } else if (way == 2) {
                return new String(b);
            }
            return null;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Builds a DES key from the first 8 bytes of the password in the default charset. DESKeySpec
     * throws InvalidKeyException when fewer than 8 bytes are given. The data is encrypted in ECB
     * mode with zero-byte padding through the provider named BC, and NoSuchProviderException is
     * thrown if that provider is not registered. The result is returned as Base64, so 5 plaintext
     * bytes pad to 8 cipher bytes, which become 12 characters.
     */
    public static String desEncrypt(String plainData, String password)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
                    NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
                    IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec keySpec = new DESKeySpec(password.getBytes());
        SecretKey generatedKey = keyFactory.generateSecret(keySpec);

        byte[] plainText = plainData.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, generatedKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(plainText));
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper class, so
     * int.class gives Integer.class. Non-primitive classes such as String.class are returned
     * unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class c) {
        if (c == null) {
            return null;
        }
        if (c.isPrimitive()) {
            if (boolean.class == c) {
                return Boolean.class;
            }
            if (int.class == c) {
                return Integer.class;
            }
            if (long.class == c) {
                return Long.class;
            }
            if (short.class == c) {
                return Short.class;
            }
            if (byte.class == c) {
                return Byte.class;
            }
            if (double.class == c) {
                return Double.class;
            }
            if (float.class == c) {
                return Float.class;
            }
            if (char.class == c) {
                return Character.class;
            }
            if (void.class == c) {
                return Void.class;
            }
        }
        return c;
    }

    /**
     * The first argument is the key and the second is the data, both taken as UTF-8 bytes. A
     * single update call is enough because RC4 is a stream cipher that emits one output byte per
     * input byte, leaving no final block pending. Any failure, such as a key length the provider
     * rejects, is caught and null is returned.
     */
    public static byte[] rc4Encrypt(String c, String encoding) throws GeneralSecurityException, IOException {
        try {
            byte[] data = encoding.getBytes("UTF-8");
            Cipher cip = Cipher.getInstance("RC4");
            Key k = new SecretKeySpec(c.getBytes("UTF-8"), "RC4");
            cip.init(Cipher.ENCRYPT_MODE, k);
            byte[] encrypted = cip.update(data);
            return encrypted;
        } catch (Throwable ex) {
            ex.getMessage();
        }
        return null;
    }

    /**
     * A startIndex of -1 is treated as 0. Spans are set only when the text holds at least ten
     * characters from startIndex. They cover runs of 2, 1, 2, 1, 2, 1 and 1 characters, so
     * startIndex 0 gives [0,2) [2,3) [3,5) [5,6) [6,8) [8,9) [9,10).
     */
    public static SpannableString formatPhoneSpans(String phoneNum, int startIndex, Context context) {
        SpannableString phoneString = new SpannableString(phoneNum);

        SparseArray<ForegroundColorSpan> spans = new SparseArray<>();

        if (startIndex == -1) {
            startIndex = 0;
        }
        int length = startIndex + 10;
        if (phoneString.length() >= length) {
            phoneString.setSpan(spans.get(startIndex), startIndex, startIndex + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            phoneString.setSpan(spans.get(startIndex), startIndex + 2, startIndex + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            phoneString.setSpan(spans.get(startIndex), startIndex + 3, startIndex + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            phoneString.setSpan(spans.get(startIndex), startIndex + 5, startIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            phoneString.setSpan(spans.get(startIndex), startIndex + 6, startIndex + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            phoneString.setSpan(spans.get(startIndex), startIndex + 8, startIndex + 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            phoneString.setSpan(spans.get(startIndex), startIndex + 9, startIndex + 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return phoneString;
    }

    // Parses this object's own string form as "numerator/denominator"; the ratio argument is not used.
    public double parseRatio(String ratio, double defVal) {
        String ratio2 = toString();
        if (ratio2 == null) {
            return defVal;
        }
        try {
            int pos = ratio2.indexOf("/");
            if (pos == -1) {
                return defVal;
            }
            // The denominator is parsed and tested first, so a zero denominator returns defVal
            // instead of an infinite or NaN quotient. For example, "3/4" gives 0.75, while "3/0"
            // and "3" give defVal.
            double d1 = Double.parseDouble(ratio2.substring(pos + 1));
            if (d1 == 0.0) {
                return defVal;
            }
            double d2 = Double.parseDouble(ratio2.substring(0, pos));
            return d2 / d1;
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    /**
     * Scales both axes by destWidth/originWidth, so the aspect ratio holds and filtering is on.
     * For example, 1000x500 with destWidth 250 uses factor 0.25 and yields 250x125. The input
     * bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int destWidth) {
        if (bitmap == null) {
            return null;
        }
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();

        float scaleWidth = (float) destWidth / originWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        Bitmap comp = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return comp;
    }

    /**
     * Looks up a method declared directly on the object's runtime class, not an inherited one,
     * whose parameter types equal the runtime classes of args. Because argument classes are used
     * as they are, an Integer argument will not find an int parameter, and NoSuchMethodException
     * propagates. A null element in args throws NullPointerException. A null target returns null.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] parameterTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            Object one = args[i];
            parameterTypes[i] = one.getClass();
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unwrapped from
            // InvocationTargetException, as the cause of a RuntimeException. An access failure
            // falls through and returns null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static boolean safeEquals(Object a, Object o) {
        return a == null ? (o == null) : (a.equals(o));
    }

    /**
     * Uses Float.compare rather than ==, so NaN equals NaN while 0.0f and -0.0f differ. Two nulls
     * are equal, and a single null is not.
     */
    public static boolean safeFloatEquals(Float a, Float b) {
        if (a == null) {
            if (b != null) {
                return false;
            } else {
                return true;
            }
        }
        if (b == null) {
            return false;
        }
        if (Float.compare(a.floatValue(), b.floatValue()) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns the index of the first character in [pos, limit) that is not a tab, newline, form
     * feed, carriage return or space, or limit if all of them are. For example, "  ab" from 0 to 4
     * gives 2. limit must not exceed the string length.
     */
    public static int skipWhitespace(String url, int pos, int limit) {
        for (int i = pos; i < limit; i++) {
            char cp = url.charAt(i);
            if (cp != '\t' && cp != '\n' && cp != '\f' && cp != '\r' && cp != ' ') {
                return i;
            }
        }
        return limit;
    }

    /**
     * Reads up to len-1 bytes from the buffer and stops at the first one that is not a UTF-8
     * continuation byte, one whose top two bits are not 10. The count starts at 1, so with len 3
     * and a bad second byte read, the result is malformedForLength(2). The buffer position moves
     * past every byte read, including the bad one.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer mbuffer, int len) {
        for (int i = 1; i < len; i++) {
            if ((mbuffer.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(len);
    }
}
