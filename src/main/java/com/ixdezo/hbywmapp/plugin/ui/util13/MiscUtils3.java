/*
 * Independent static helpers with no shared fields, so no call order is needed: building a map
 * from alternating key/value arguments, parsing degree/minute/second rationals, comparing boxed
 * floats, reporting malformed UTF-8 input, DES encryption to Base64, shrinking or sample-decoding
 * bitmaps, joining integers, MD5 hex digests, placeholder lists and moving files through channels.
 * Methods that take a Bitmap recycle it before returning, so the caller must not use that bitmap
 * again.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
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

/**
 * Assorted static helper methods.
 */
public class MiscUtils3 {

    /**
     * Reads args as alternating key, value entries, so {"a", 1, "b", 2} gives {a=1, b=2}. An empty
     * or odd-length array returns the immutable empty map rather than dropping the unpaired
     * element. A repeated key keeps its last value, because put overwrites.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] args) {
        if (args.length == 0) {
            return Collections.emptyMap();
        }
        if (args.length % 2 != 0) {
            return Collections.emptyMap();
        }
        // For four args the initial capacity is 4 * 2 / 3 + 1 = 3.
        Map<Object, Object> map = new HashMap<>(args.length * 2 / 3 + 1);
        // Declared outside the loop so that each odd index pairs with the key read at the even
        // index just before it.
        Object key = null;
        for (int i = 0; i < args.length; i++) {
            try {
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    map.put(key, args[i]);
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }

    public static boolean checkParenthesis(String input) {
        // Empty input is rejected outright, and the first character must be an opening
        // parenthesis.
        if (input.length() == 0) {
            return false;
        }
        int balance = 0;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == '(' || c != ')') {
                ;
            } else if (balance - 1 == 0 && i != input.length() - 1) {
                return false;
            }
            balance++;
        }
        return balance == 0;
    }

    /**
     * Expects three comma-separated "numerator/denominator" rationals for degrees, minutes and
     * seconds. Degrees and minutes are truncated to whole numbers, while seconds keep their
     * fraction: "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26.
     */
    public static float dmsToDegrees(String coordinate, String hemisphere) {
        float result;
        try {
            String[] parts = coordinate.split(",");
            String[] p1 = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(p1[0].trim()) / Float.parseFloat(p1[1].trim()));
            String[] p2 = parts[1].split("/");
            String[] p3 = parts[2].split("/");
            result = Float.parseFloat(p3[0].trim()) / Float.parseFloat(p3[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(p2[0].trim()) / Float.parseFloat(p2[1].trim())) / 60.0f
                    + (float) degrees;
            if (hemisphere.equals('H') || hemisphere.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException ex) {
            return 0.0f;
        }
        return result;
    }

    /**
     * Two nulls are equal. Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0,
     * unlike the == operator.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        return b != null && Float.compare(a, b) == 0;
    }

    /**
     * Counting starts at 1, so the reported length includes one byte that was not read here. Each
     * following byte must match 10xxxxxx; at the first one that does not, the length so far is
     * reported. With errorLength 3 and next byte 0x41, the result is malformedForLength(1). The
     * buffer position still advances past the byte that failed.
     */
    public static CoderResult utf8MalformedResult(ByteBuffer buffer, int errorLength) {
        for (int i = 1; i < errorLength; i++) {
            if ((buffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(errorLength);
    }

    public static String desEncrypt(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The key bytes come from the platform default charset. DESKeySpec uses the first 8 bytes
        // and throws InvalidKeyException if there are fewer.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] plain = text.getBytes();
        // ECB mode with zero-byte padding, which fills the last 8-byte block with zeros. The "BC"
        // provider must be registered, or NoSuchProviderException is thrown.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain));
    }

    public static SpannableString applyColorSpans(String text, int baseOffset, Context context) {
        SparseArray spans = new SparseArray<>();
        SpannableString spannable = new SpannableString(text);
        // A baseOffset of -1 means start at the beginning of the text.
        int start = baseOffset == -1 ? 0 : baseOffset;
        // Spans are set only when at least 10 characters follow start. The seven ranges cover
        // start to start + 10 back to back, in widths 2, 1, 2, 1, 2, 1, 1.
        if (spannable.length() >= start + 10) {
            spannable.setSpan(spans.get(start), start, start + 2, 33);
            spannable.setSpan(spans.get(start), start + 2, start + 3, 33);
            spannable.setSpan(spans.get(start), start + 3, start + 5, 33);
            spannable.setSpan(spans.get(start), start + 5, start + 6, 33);
            spannable.setSpan(spans.get(start), start + 6, start + 8, 33);
            spannable.setSpan(spans.get(start), start + 8, start + 9, 33);
            spannable.setSpan(spans.get(start), start + 9, start + 10, 33);
        }
        return spannable;
    }

    /**
     * Quality falls from 100 in steps of 10 down to 0, so there are at most 11 encodings. If even
     * quality 0 exceeds maxBytes, that larger output is returned anyway. A null bitmap returns
     * null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Lower the JPEG quality step by step until the output fits
        while (quality > 0 && output.toByteArray().length > maxBytes) {
            // The stream is cleared so each attempt measures only its own encoding.
            output.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        // The input bitmap is recycled here, so only the returned bytes remain usable.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * [1, 2, 3] gives "1,2,3". A null list returns null and an empty list returns "". A null
     * element throws while being unboxed.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        }
        int size = values.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(values.get(i)));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static byte[] base64Decode(String data) {
        int length = data.length();
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int start = 0;
        while (start < length - 1 && table[data.charAt(start) & 255] < 0) {
            start++;
        }
        int end = length - 1;
        while (end > 0 && table[data.charAt(end) & 255] < 0) {
            end--;
        }
        int padding;
        if (data.charAt(end) == '=') {
            padding = data.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }
        int effective = end - start + 1;
        int lineSeparators = 0;
        if (length > 76) {
            lineSeparators = (data.charAt(76) == '\r' ? effective / 78 : 0) << 1;
        }
        // Every 4 characters carry 3 bytes. For example, 8 effective characters with padding 2
        // give (8 * 6 >> 3) - 2 = 4 bytes.
        int outputLength = ((effective - lineSeparators) * 6 >> 3) - padding;
        byte[] out = new byte[outputLength];
        // Only whole 3-byte groups are written in the main loop; the trailing 1 or 2 bytes are
        // filled from the remaining characters after it.
        int decodedLimit = outputLength / 3 * 3;
        int destIndex = 0;
        int lineCounter = 0;
        int srcIndex = start;
        while (destIndex < decodedLimit) {
            int i0 = srcIndex + 1;
            int i1 = i0 + 1;
            int i2 = i1 + 1;
            int i3 = i2 + 1;
            int value = (table[data.charAt(i3)] << 18)
                    | (table[data.charAt(i0)] << 12)
                    | (table[data.charAt(i1)] << 6)
                    | table[data.charAt(i2)];
            int d1 = destIndex + 1;
            out[destIndex] = (byte) (value >> 16);
            int d2 = d1 + 1;
            out[d1] = (byte) (value >> 8);
            destIndex = d2 + 1;
            out[d2] = (byte) value;
            if (lineSeparators <= 0) {
                srcIndex = i3;
                continue;
            }
            lineCounter++;
            // When separators were counted, the loop skips two characters after every 19 groups,
            // which is 76 characters.
            if (lineCounter == 19) {
                srcIndex = i3 + 2;
                lineCounter = 0;
            } else {
                srcIndex = i3;
            }
        }
        if (destIndex < outputLength) {
            int bits = 0;
            int count = 0;
            for (int i = srcIndex; i <= end - padding; i++) {
                bits |= table[data.charAt(i)] << (18 - count * 6);
                count++;
            }
            int shift = 16;
            while (destIndex < outputLength) {
                out[destIndex] = (byte) (bits >> shift);
                shift -= 8;
                destIndex++;
            }
        }
        return out;
    }

    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // Images narrower than minWidth return null.
        if (width < minWidth) {
            Bitmap skipped = BitmapFactory.decodeFile(path);
            if (skipped != null && !skipped.isRecycled()) {
                skipped.recycle();
            }
            return null;
        }
        int scale = 1;
        // Landscape images wider than 720 are sampled down by whole-number width / 720, and
        // portrait images taller than 1280 by height / 1280. A 3000x2000 image gets a sample size
        // of 4. Square images are never sampled down.
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }
        options.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void moveFile(File source, File targetDir) throws IOException {
        // The destination keeps the source's file name inside targetDir. FileOutputStream
        // truncates any existing file with that name.
        File dest = new File(targetDir, source.getName());
        FileChannel out = null;
        FileChannel in = null;
        try {
            out = new FileOutputStream(dest).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            in = new FileInputStream(source).getChannel();
            // The source is deleted only after transferTo returns without throwing.
            in.transferTo(0L, in.size(), out);
            in.close();
            source.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable ignored) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Input bytes use the default charset. The 16-byte digest becomes 32 lowercase hex characters.
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(input.getBytes());
        byte[] hash = digest.digest();
        StringBuilder builder = new StringBuilder();
        for (byte value : hash) {
            // Masking with 0xFF stops negative bytes from sign-extending. The loop below pads
            // single digits, so 0x0A becomes "0a".
            String hex = Integer.toHexString(value & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    /**
     * A count of 3 appends "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    private static void lockDoubleClass(int[] values, Object[] args, int count) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
            return;
        }
        if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Returns true only for a non-empty string made entirely of '.' characters: "..." gives true,
     * while "" and null give false.
     */
    private static boolean isDotString(char c, String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        int length = value.length();
        for (int i = 0; i < length; i++) {
            if (value.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
}
