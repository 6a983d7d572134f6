/*
 * Helpers for trimming index ranges, UTF-8 coder results, text spans, decoding and scaling
 * bitmaps, JSON read from a parcel, RC4 encryption and reflection, in a class without fields. No
 * method calls another, so each works on its own. Callers own any bitmap that is returned.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class TextImageUtils {


    /**
     * Shifts every byte of the array in place and returns that same array. A negative count shifts
     * left by its size; any other count shifts right with sign extension. With count -1, 65
     * becomes 130 and narrows to -126; with count 1, -4 becomes -2.
     */
    private static byte[] shiftBytes(byte[] a, int count) {
        for (int i = 0; i < a.length; i++) {
            if (count < 0)
                a[i] <<= (-count);
            else {
                a[i] >>= (count);
            }
        }
        return a;
    }

    /**
     * Consumes up to code minus one bytes from src and stops at the first byte that is not a UTF-8
     * continuation byte (top bits 10), reporting its loop index as the malformed length. If every
     * byte passes, the length is code, so with code 2 and a valid byte the length is 2.
     */
    public static CoderResult malformedResult(ByteBuffer src, int code) {
        for (int i = 1; i < code; i++) {
            byte tmp = src.get();
            if ((tmp & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(code);
    }

    /**
     * Moves end back over trailing tab, newline, form feed, carriage return and space, but never
     * below st. So "ab  " with st 0 and end 4 gives 2, and an all-blank range gives st.
     */
    public static int trimEndIndex(String str, int st, int end) {
        int limit = st;
        while ((limit < end)
                && (str.charAt(end - 1) == '\t' || str.charAt(end - 1) == '\n'
                    || str.charAt(end - 1) == '\f' || str.charAt(end - 1) == '\r' || str
                        .charAt(end - 1) == ' ')) {
            end--;
        }
        return end < st ? st : end;
    }

    /**
     * Sets both buffer positions, then returns UNDERFLOW when outLimit is zero or fewer than
     * outLimit input bytes remain between inPos and inLimit, and OVERFLOW otherwise.
     */
    public static CoderResult flushCoder(ByteBuffer in, int inPos, int inLimit, ByteBuffer out, int outPos, int outLimit) {
        in.position(inPos);
        out.position(outPos);
        if (outLimit == 0 || inLimit - inPos < outLimit) {
            return CoderResult.UNDERFLOW;
        }
        else {
            return CoderResult.OVERFLOW;
        }
    }

    /**
     * Reads one string from the parcel and parses it, so the parcel position moves on in every
     * case. Null, empty or invalid JSON text gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        else {
            try {
                JSONArray json = new JSONArray(str);
                return json;
            }
            catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Takes this object's toString() text as numerator/denominator, split at the first slash, so
     * "1/8" gives 0.125. A missing slash, a zero denominator or a part that is not a number
     * returns defaultValue.
     */
    public double parseRatio(String path, double defaultValue) {
        String s = toString();
        if (s == null)
            return defaultValue;

        try {
            int pos = s.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double d = Double.parseDouble(s.substring(pos + 1));
            if (d == 0) {
                return defaultValue;
            }

            double f = Double.parseDouble(s.substring(0, pos));
            return (f / d);
        }
        catch (NumberFormatException e) {
        }
        return defaultValue;
    }

    /**
     * Starts at position, or at 0 when position is -1, and adds spans only when the text has at
     * least ten characters from that start. It then sets seven adjacent spans from the start: +0
     * to +2, +2 to +3, +3 to +5, +5 to +6, +6 to +8, +8 to +9 and +9 to +10. With position -1 and
     * a twelve-character text, the spans end at 2, 3, 5, 6, 8, 9 and 10. Shorter text comes back
     * without spans.
     */
    public static SpannableString highlightText(String text, int position, Context context) {
        SparseArray<Integer> colorMap = new SparseArray<>();
        SpannableString spannable = new SpannableString(text);

        if (spannable.length() >= (position == -1 ? 0 : position) + 10) {
            spannable.setSpan(colorMap.get((position == -1 ? 0 : position)), position == -1 ? 0 : position, (position == -1 ? 0
                : position) + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get((position == -1 ? 0 : position)), (position == -1 ? 0 : position) + 2,
                (position == -1 ? 0 : position) + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get((position == -1 ? 0 : position)), (position == -1 ? 0 : position) + 3,
                (position == -1 ? 0 : position) + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get((position == -1 ? 0 : position)), (position == -1 ? 0 : position) + 5,
                (position == -1 ? 0 : position) + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get((position == -1 ? 0 : position)), (position == -1 ? 0 : position) + 6,
                (position == -1 ? 0 : position) + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get((position == -1 ? 0 : position)), (position == -1 ? 0 : position) + 8,
                (position == -1 ? 0 : position) + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get((position == -1 ? 0 : position)), (position == -1 ? 0 : position) + 9,
                (position == -1 ? 0 : position) + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * Moves st past the same five whitespace characters and returns the first other index, so "
     * ab" from 0 to 4 gives 2. A blank or empty range returns end.
     */
    public static int skipWhitespace(String str, int st, int end) {
        while (st < end) {
            if (str.charAt(st) != '\t' && str.charAt(st) != '\n'
                && str.charAt(st) != '\f' && str.charAt(st) != '\r'
                && str.charAt(st) != ' ') {
                break;
            }
            st++;
        }
        if (st < end) {
            return st;
        }
        else {
            return end;
        }
    }

    /**
     * Scales both axes by newWidth over the source width, so 800x600 with newWidth 400 gives
     * 400x300. The source is then recycled unless createBitmap returned it, so callers must not
     * use it afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null)
            return null;

        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        float scaleFactor = newWidth / (float) srcW;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, srcW, srcH, matrix, true);

        // createBitmap may hand back the source itself, which must then stay alive
        if (scaledBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaledBitmap;
    }

    /**
     * A null Uri in the intent returns null before any decoding.
     */
    public static Bitmap loadScaledImage(final Intent data, int requiredWidth) {
        final Uri originalUri = data.getData();
        if (originalUri == null) {
            return null;
        }
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In this first decode pass only outWidth and outHeight are filled in; no pixel memory is
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        if (sourceWidth < requiredWidth) {
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int sampleSize = 0;
        if (sourceWidth > sourceHeight && sourceWidth > 720) {
            sampleSize = options.outWidth / 720;
        }
        else if (sourceWidth < sourceHeight && sourceHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        bitmap = BitmapFactory.decodeFile(imagePath, options);

        return bitmap;
    }

    // Looks the method up on System only: public methods first, then declared ones.
    private java.lang.reflect.Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        // Each miss is replaced by a new NoSuchMethodException without a message, so the name that
        // was not found is not kept.
        try {
            Class cls = System.class;
            try {
                return System.class.getMethod(methodName, parameterTypes);
            }
            catch (NoSuchMethodException nsme) {
                try {
                    return cls.getDeclaredMethod(methodName, parameterTypes);
                } catch (NoSuchMethodException e) {
                    throw new NoSuchMethodException();
                }
            }
        }
        catch (NoSuchMethodException nsme) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Encrypts the UTF-8 bytes of data with the UTF-8 bytes of key as an RC4 key and returns the
     * bytes from a single update call. Any failure is caught and gives null, including a null
     * argument or an unsupported key length, so the declared exceptions never come out of the
     * body.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] source = data.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            byte[] result = cipher.update(source);

            return result;
        }
        catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Two nulls are equal and a null never equals a non-null; in every other case a.equals(b)
     * decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null)
            return b == null;
        return a.equals(b);
    }

    /**
     * A first pass reads only the image size. A width below requiredWidth gives null; otherwise
     * the file is decoded again with a sample size chosen from the longer side.
     */
    public static Bitmap decodeSampledFile(String filePath, int requiredWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        if (sourceWidth < requiredWidth) {
            Bitmap t = BitmapFactory.decodeFile(filePath);
            if (t != null && !t.isRecycled()) {
                t.recycle();
            }
            return null;
        }

        // Integer division picks the sample size: outWidth / 720 for landscape images wider than
        // 720, outHeight / 1280 for portrait images taller than 1280. So 3000x2000 gives 4 and
        // 1500x4000 gives 3. Square images and smaller ones fall back to 1.
        int sampleSize = 0;
        if (sourceWidth > sourceHeight && sourceWidth > 720) {
            sampleSize = options.outWidth / 720;
        }
        else if (sourceWidth < sourceHeight && sourceHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Splits on semicolons and reads each part as key={value}: the key runs up to the first "={"
     * and the value from there to the last "}". So "a={1};b={2}" gives a=1 and b=2. A part lacking
     * either marker throws inside the try and is skipped, and a repeated key keeps the later
     * value.
     */
    private static Map<String, String> parseKeyValueBlocks(String strings) {
        String[] maps = strings.split(";");
        Map<String, String> result = new HashMap<>();
        for (String map : maps) {
            try {
                String key = map.substring(0, map.indexOf("={"));
                String value = map.substring(map.indexOf(key + "={") + (key + "={").length(), map.lastIndexOf("}"));
                result.put(key, value);
            }
            catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Finds the first non-null element whose runtime class equals cls exactly, so subclasses never
     * match. A null or empty array, a null cls or no match gives -1.
     */
    public static int indexOfClass(Object[] a, Class cls) {
        if (a == null || a.length == 0)
            return -1;

        int i = 0, j = a.length;
        for (; i < j; i++) {
            if (a[i] == null)
                continue;

            if (a[i].getClass().equals(cls)) {
                return i;
            }
        }

        return -1;
    }

}
