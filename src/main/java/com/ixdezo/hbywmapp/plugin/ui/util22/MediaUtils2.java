/*
 * Static helpers for files, bitmaps and small data tasks, with no shared state. They move a file
 * through NIO channels, resize bitmaps and compress them to JPEG, read a JSON array from a Parcel
 * and build a map from alternating keys and values. There are also small checks for float
 * equality, dot-only strings, URL hosts and buffer positions. The bitmap scaling and compression
 * methods recycle the bitmap passed in, so callers must keep only the returned object.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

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
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MediaUtils2 {


    public static void moveFile(File source, File destDir) throws IOException {
        // The destination keeps the source's file name inside destDir. FileOutputStream truncates
        // any file already there.
        File dest = new File(destDir, source.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(dest).getChannel();
        }
        catch ( Throwable ignored) {
        }

        // Failures while copying are swallowed; only the channels are closed.
        try {
            inputChannel = new FileInputStream(source).getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo returns without throwing.
            source.delete();
            inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        } catch (Throwable t) {
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }


    // Averages each ARGB channel over the bottom row of the bitmap.
    public static final int getEdgeAverageColor(Bitmap bitmap) {
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        for (int x = 0; x < width - 1; x++) {
            int color = bitmap.getPixel(x, y);
            alpha += (color & -16777216) >> 24;
            red += (color & 16711680) >> 16;
            green += (color & 65280) >> 8;
            blue += (color & 255);
        }

        return (alpha / width << 24) | (red / width << 16) | (green / width << 8) | (blue / width);
    }

    public static JSONArray parseJsonArray(Parcel in) {
        // Reads the next string from the parcel, which advances its read position. A null, empty
        // or invalid JSON string gives null.
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            return new JSONArray(jsonStr);
        }
        catch (JSONException e) {
        }

        return null;
    }


    /**
     * Both buffers are moved to sp and op before the result is chosen. An ol of 0, or fewer
     * remaining input bytes than ol, gives UNDERFLOW, and anything else gives OVERFLOW. For
     * example, sp 0, sl 4 and ol 6 give UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer in, int sp, int sl, ByteBuffer out, int op, int ol) {

        ((Buffer) in).position(sp);
        ((Buffer) out).position(op);

        if (ol == 0) {
            return CoderResult.UNDERFLOW;
        }
        if (sl - sp < ol) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }


    public static SpannableString highlightText(String text, int expression, Context context) {
        SparseArray picIds = new SparseArray();

        SpannableString spannable = new SpannableString(text);
        if (expression == -1) {
            expression = 0;
        }

        // Spans are set only when the text has at least 10 chars from the offset, where -1 counts
        // as 0.
        if (spannable.length() >= expression + 10) {
            spannable.setSpan(picIds.get(expression), expression, expression + 2, 33);
            spannable.setSpan(picIds.get(expression), expression + 2, expression + 3, 33);
            spannable.setSpan(picIds.get(expression), expression + 3, expression + 5, 33);
            spannable.setSpan(picIds.get(expression), expression + 5, expression + 6, 33);
            spannable.setSpan(picIds.get(expression), expression + 6, expression + 8, 33);
            spannable.setSpan(picIds.get(expression), expression + 8, expression + 9, 33);
            spannable.setSpan(picIds.get(expression), expression + 9, expression + 10, 33);
        }

        return spannable;
    }

    public static Bitmap scaleBitmapFit(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        float orgWidth = bitmap.getWidth();
        float orgHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale;
        float scaleX = width / orgWidth;
        float scaleY = height / orgHeight;
        // The larger of the two ratios is used, so both sides reach at least the target size. For
        // example, 400x200 fitted to 100x100 gives ratios 0.25 and 0.5, picks 0.5, and yields
        // 200x100.
        if (scaleY > scaleX)
            scale = scaleY;
        else {
            scale = scaleX;
        }
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) orgWidth, (int) orgHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Returns true only when source is non-empty and every char is '.'. For example, "..." gives
     * true and ".a" gives false.
     */
    private static boolean isAllDots(char ch, String source) {
        if ((source == null) || (source.length() == 0)) {
            return false;
        }
        int N = source.length();
        for (int i = 0; i < N; i++) {
            char c = source.charAt(i);
            if (c != '.') {
                return false;
            }
        }
        return true;
    }

    public static boolean isHostInList(String host, List<String> list, boolean accurate) {
        if ((host == null) || (list == null) || (list.size() == 0)) {
            return false;
        }

        // As with the other host matcher, only the host part of the parsed URI is compared, and a
        // string without a scheme gives false.
        Uri uri = Uri.parse(host);
        host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String l : list)
            if (!TextUtils.isEmpty(l))
                if (accurate) {
                    if (TextUtils.equals(host, l))
                        return true;
                }
                else if (host.contains(l))
                    return true;

        return false;
    }

    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) {
            return false;
        }
        // Unlike ==, Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. Two
        // nulls count as equal.
        return Float.compare(a.floatValue(), b.floatValue()) == 0;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int orgWidth = bitmap.getWidth();
        int orgHeight = bitmap.getHeight();
        // One scale for both axes keeps the aspect ratio. For example, 800x600 scaled to width 400
        // uses 0.5 and yields 400x300.
        float scale = (float) width / orgWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, orgWidth, orgHeight, matrix, true);
        // The source is recycled, so callers must use only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }


    public static <T, S> Map<Object, Object> toMap(Object[] keyValues) {
        Map<Object, Object> ret = Collections.emptyMap();
        int count = keyValues.length;
        if (count == 0) {
            return ret;
        }

        // Empty and odd-length arrays both give the immutable empty map, so callers cannot add
        // entries to it.
        if (count % 2 != 0) {
            return ret;
        }

        HashMap<Object, Object> map = new HashMap<>(count * 2 / 3 + 1);
        Object key = null;

        for (int i = 0; i < count; i++) {
            // Even indexes hold keys and odd indexes hold their values. A repeated key keeps the
            // last value given for it, and null keys are allowed in the HashMap.
            if (i % 2 == 0)
                key = keyValues[i];
            else
                try {
                    map.put(key, keyValues[i]);
                }
                catch (Throwable t) {
                }
        }

        return map;
    }

    /**
     * Lowers JPEG quality from 100 in steps of 10 until the output fits byteCount or quality
     * reaches 0, so the result can still exceed byteCount. The bitmap is then recycled.
     */
    public static byte[] toJpegBytes(Bitmap bitmap, long byteCount) {
        byte[] bytes;
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            int quality = 100;
            while ((quality > 0) && (out.toByteArray().length > byteCount)) {
                out.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bytes = out.toByteArray();

        } else {
            return null;

        }
        return bytes;
    }

    private static void syncNoOp(int[] in_keyStreamFirst, Object[] in_keyStreamSecond, int in_keyStreamSecondOffset) {
        if (in_keyStreamFirst.length == 8) {
            synchronized (Double.class) {
            }
        } else if (in_keyStreamFirst.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
}
