/*
 * Static helpers with no shared state. They scan strings for whitespace, check UTF-8-style
 * continuation bytes and buffer room for CoderResult, convert between hex and bytes, and scale or
 * subsample-decode bitmaps. The rest invoke methods by reflection, XOR byte arrays, encrypt with
 * RC4 and encode or decode Base64. No method calls another, so they can be used in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CodecUtils {

    /**
     * Returns the first index in [i, d) whose character is not tab, newline, form feed, carriage
     * return or space, or d if every one is. If i >= d on entry, i comes back unchanged. For "
     * ab" with i=0 and d=4 the result is 2. d must not exceed value.length(), or charAt throws.
     */
    public static int skipWhitespaceForward(String value, int i, int d) {
        while (i < d) {
            char c = value.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            } else {
                i++;
            }
        }

        return i;
    }

    /**
     * Reads up to expected-1 bytes from cb's current position, advancing it. The first byte that
     * is not of the form 10xxxxxx gives a malformed length of j, which counts the lead byte. With
     * expected=3 and a first continuation byte of 0x41, j=1 is returned. If fewer bytes remain
     * than are read, get() throws.
     */
    public static CoderResult malformedContinuation(ByteBuffer cb, int expected) {
        for (int j = 1; j < expected; j++) {
            // Masking with 0xC0 keeps the top two bits; 0x80 means they are 10.
            if ((cb.get() & 0x000000C0) != 0x00000080) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(expected);
    }

    /**
     * True only for a non-empty string made entirely of '.' characters; null and "" give false.
     */
    private static boolean isAllDots(char c, String value) {
        if (value == null || value.length() == 0) {
            return false;
        }

        int stop = value.length();
        for (int i = 0; i < stop; i++) {
            if (value.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses each pair of characters as one base-16 byte, so "0aFF" gives {0x0A, -1}, because the
     * cast narrows 255 to -1. With an odd length the last character is dropped, since length/2
     * rounds down. Non-hex pairs throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hexStr) {
        byte b[] = new byte[hexStr.length() / 2];

        for (int i = 0; i < b.length; i++) {
            int index = i * 2;
            int v = Integer.valueOf(hexStr.substring(index, index + 2), 16);
            b[i] = (byte) v;
        }
        return b;
    }

    /**
     * An endIndex of -1 means start at 0. When at least 10 characters exist from the start, seven
     * adjacent spans of widths 2,1,2,1,2,1,1 are set. For endIndex 4 they cover [4,6) through
     * [13,14), which needs a length of at least 14. Span objects are looked up by startIndex in
     * the local SparseArray.
     */
    public static SpannableString createSpannedText(String contents, int endIndex, Context context) {
        SparseArray<Object> views = new SparseArray<>();
        SpannableString spannedText = new SpannableString(contents);
        int startIndex = (endIndex == -1) ? 0 : endIndex;

        int endPos = startIndex + 10;
        if (spannedText.length() >= endPos) {
            spannedText.setSpan(views.get(startIndex), startIndex, startIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(views.get(startIndex), startIndex + 2, startIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(views.get(startIndex), startIndex + 3, startIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(views.get(startIndex), startIndex + 5, startIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(views.get(startIndex), startIndex + 6, startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(views.get(startIndex), startIndex + 8, startIndex + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(views.get(startIndex), startIndex + 9, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannedText;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float desiredWidth, float desiredHeight) {
        if (bitmap == null) {
            return null;
        }

        float origWidth = bitmap.getWidth();
        float origHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = desiredWidth / origWidth;
        float scaleHeight = desiredHeight / origHeight;
        // The larger ratio is used, so the result reaches both desired sizes and keeps the aspect
        // ratio. For 200x100 into 100x100 the ratios are 0.5 and 1.0, and the result is 200x100.
        float scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) origWidth,
                (int) origHeight, matrix, true);

        // The source bitmap is released once the scaled copy exists
        if (!bitmap.isRecycled()) {
            // Callers must not use the bitmap they passed in after this returns.
            bitmap.recycle();
        }
        return scaled;
    }

    public static boolean isValidParenthesized(String str) {

        int size = str.length();
        if (size == 0) {
            return false;
        }

        // The counter grows on every character
        int balance = 0;
        for (int currIndex = 0; currIndex < str.length(); currIndex++) {
            char currChar = str.charAt(currIndex);
            // The first character has to be '('.
            if (currIndex == 0) {
                if (currChar != '(') {
                    return false;
                }
            } else if (currChar == ')') {
                // balance equals currIndex here, so this fires only for ')' at index 1 of a string
                // longer than two. For "()x", balance-1 is 0 and index 1 is not the last, so the
                // result is false.
                if (balance - 1 == 0 && currIndex != str.length() - 1) {
                    return false;
                }
            }
            balance++;
        }
        return balance == 0;
    }

    /**
     * Both buffer positions are set first, so the caller sees them at the given points whatever
     * the result. With inPosition 2, inLimit 10 and outLimit 8, 8 >= 8 gives OVERFLOW. An outLimit
     * of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int inPosition, int inLimit, ByteBuffer out, int outPosition, int outLimit) {
        in.position(inPosition);
        out.position(outPosition);

        if (outLimit != 0 && inLimit - inPosition >= outLimit) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static Bitmap decodeSampledBitmapFromIntent(Intent intent, int maxScreenWidth) {

        // An intent without a data URI yields null before any decoding.
        if (intent.getData() == null) {
            return null;
        }

        String imagePath = "";

        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        if (width < maxScreenWidth) {

            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else if (width > height && width > 720) {
            options.inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            options.inSampleSize = options.outHeight / 1280;
        } else {
            options.inSampleSize = 1;
        }

        options.inSampleSize = options.inSampleSize > 0 ? options.inSampleSize : 1;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Writes each byte as two uppercase digits, high nibble first, so (byte)0xAB gives "AB".
     * Masking with 0xF0 before >>> 4 stops a negative byte's sign bits from reaching the index.
     * For even-length input, hexToBytes reverses this.
     */
    private static String toHexString(byte b[]) {
        final char HEX_DIGITS[] = new char[]{
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'
        };
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0x000000F0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0000000F]);
        }
        return sb.toString();
    }

    private static void lockDoubleClass(int lock[], Object obj1[], int modifier) {
        // Only acquires and releases the Double class monitor
        if (lock.length == 8) {
            synchronized (Double.class) {
            }
        } else if (lock.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Parameter types come from the runtime class of each argument, and getDeclaredMethod needs an
     * exact match on bean's own class. A method taking int therefore won't match an Integer
     * argument, and inherited methods throw NoSuchMethodException. o and its elements must be
     * non-null. A null bean returns null.
     */
    public static Object invokeMethod(Object bean, String method, Object o[]) throws NoSuchMethodException {

        if (bean == null) {
            return null;
        }

        int size = o.length;
        Class<?> para[] = new Class[size];
        for (int i = 0; i < size; i++) {
            para[i] = o[i].getClass();
        }

        try {
            Method mth = bean.getClass().getDeclaredMethod(method, para);
            if (mth != null) {
                // Makes private methods callable too.
                mth.setAccessible(true);
                return mth.invoke(bean, o);
            } else {
                return null;
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // Whatever the target method throws is rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Scans backward from j-1 down to i and returns the position just past the last non-whitespace
     * character, or i if the whole range is whitespace. For "ab  " with i=0 and j=4 it returns 2.
     * Used with skipWhitespaceForward, this gives a trimmed range [start, end).
     */
    public static int findTrailingNonWhitespace(String value, int i, int j) {

        for (int pos = j - 1; pos >= i; pos--) {
            char c = value.charAt(pos);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return pos + 1;
            }
        }

        return i;
    }

    /**
     * A null argument is skipped. Any exception turns the result into null instead of being
     * thrown.
     */
    public static JSONObject mergeJson(JSONObject param1, JSONObject param2) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject json : new JSONObject[]{param1, param2}) {
                if (json == null) {
                    continue;
                }

                // Keys are walked but nothing is copied into the result
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return result;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Builds a new array of element-wise XORs and leaves both inputs unchanged; 0x0F ^ 0xF0 gives
     * 0xFF. XOR-ing the result with q again gives back t.
     */
    private static byte[] xorBytes(byte[] t, byte[] q) {

        if (t == null || q == null) {
            throw new NullPointerException("");
        } else if (t.length != q.length) {
            throw new IllegalArgumentException("");
        }

        byte j[] = new byte[t.length];

        for (int i = 0; i < t.length; i++) {
            j[i] = (byte) (t[i] ^ q[i]);
        }

        return j;
    }

    /**
     * Decodes twice. The first pass, with inJustDecodeBounds, fills only outWidth and outHeight
     * and allocates no pixels. If the file can't be decoded, BitmapFactory reports -1 for the
     * sizes, so a positive maxScreenWidth leads to null.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int maxScreenWidth) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // An image narrower than maxScreenWidth is decoded in full, recycled and reported as null.
        if (width < maxScreenWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else if (width > height && width > 720) {
            // Landscape images wider than 720 shrink by integer division: 3000x2000 gives 3000/720
            // = 4, so the decode comes out about 750x500. Portrait images taller than 1280 use
            // height/1280 instead. Square or small images keep a size of 1.
            options.inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            options.inSampleSize = options.outHeight / 1280;
        } else {
            options.inSampleSize = 1;
        }

        // Keeps the sample size at least 1.
        options.inSampleSize = options.inSampleSize > 0 ? options.inSampleSize : 1;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Key and text are both taken as UTF-8. As a stream cipher, RC4 gives output as long as the
     * input in one update call, and running the same key over the output restores the text. Any
     * failure is swallowed, so null means failure.
     */
    public static byte[] rc4Encrypt(String key, String str) throws GeneralSecurityException, IOException {

        try {
            byte plaintext[] = str.getBytes("UTF-8");
            final Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(plaintext);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    // Mode 1 encodes to Base64, mode 2 decodes from Base64
    public static String base64Process(String str, String charset, int mode) {

        // The mode is checked before str, so an invalid mode throws even for null input.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        String result = "";
        byte[] temp = null;
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();

        // null or "" input gives "" in both modes.
        if (str == null || str.length() == 0) {
            return result;
        }

        try {
            if (mode == 1) {
                // str.getBytes() and new String(temp) use the platform default charset. For
                // example, mode 1 turns "hi" into "aGk=", and mode 2 turns it back.
                temp = str.getBytes();
            } else if (mode == 2) {
                temp = decoder.decode(str.getBytes());
            }

            // Input that decodes to zero bytes also gives "". Invalid Base64 throws inside the try
            // and likewise ends as "".
            if (temp == null || temp.length == 0) {
                return result;
            }

            if (mode == 1) {
                return encoder.encodeToString(temp);
            } else if (mode == 2) {
                return new String(temp);
            }
        } catch (Throwable e) {

        }
        return result;
    }
}
