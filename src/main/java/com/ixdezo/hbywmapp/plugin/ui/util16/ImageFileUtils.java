/*
 * Gathers static helpers for bitmaps, files, text spans, string building, byte arrays, MD5
 * hashing, parsing of "key={value}" segments, JSON, SQL placeholders and cursor copying. The class
 * has no fields, so the methods share no state and can be called in any order. The scaling methods
 * consume their source bitmap by recycling it, and copyCursor closes its source cursor, so callers
 * must not use those inputs afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ImageFileUtils {

    /**
     * Returns the index of the first element whose class is exactly c. Subclass instances and null
     * slots are skipped, and a null or empty array gives -1.
     */
    public static int indexOfInstance(final Object[] objects, final Class c) {
        if (objects != null && objects.length != 0) {
            for (int i = 0, n = objects.length; i < n; i++) {
                final Object o = objects[i];
                if (o != null && o.getClass().equals(c)) {
                    return i;
                }
            }
        }
        return -1;
    }


    public static Bitmap scaleBitmapToFit(Bitmap src, float maxWidth, float maxHeight){
        if(src == null){
            return null;
        }
        float origWidth = src.getWidth();
        float origHeight = src.getHeight();
        Matrix matrix = new Matrix();
        float scale;
        float scaleWidth = maxWidth / origWidth;
        float scaleHeight = maxHeight / origHeight;
        // The larger of the two ratios is applied to both axes, so the result meets or exceeds
        // both bounds. For example, a 100x200 source with 50x50 limits uses max(0.5, 0.25) = 0.5
        // and produces 50x100.
        scale = scaleWidth < scaleHeight ? scaleHeight : scaleWidth;
        matrix.postScale(scale,scale);
        Bitmap result = Bitmap.createBitmap(src, 0, 0, (int) origWidth, (int) origHeight, matrix, true);
        // The source is recycled after scaling, so the caller must not draw or reuse src after
        // this call.
        if(!src.isRecycled()){
            src.recycle();
        }
        return result;
    }

    /**
     * 文件转移
     * @param src 原始文件
     * @param destDir 目标目录
     * */
    public static void moveFile(File src,File destDir)throws IOException{
        // The moved file keeps its name and is placed directly inside destDir; an existing file
        // with that name is overwritten by the output stream.
        File target = new File(destDir, src.getName());
        FileChannel in = null, out = null;
        try {
            FileOutputStream out2 = new FileOutputStream(target);
            out = out2.getChannel();
        } catch (Throwable ignore) {
        }
        try {
            FileInputStream in2 = new FileInputStream(src);
            in = in2.getChannel();
            // The whole source is copied in one transferTo call from position 0, and the source
            // file is deleted only after that copy returns.
            in.transferTo(0, in.size(), out);
            in.close();
            src.delete();
            in.close();
            if(out!=null){
                out.close();
            }
        } catch (Throwable e) {
            if(in!=null){
                in.close();
            }
            if(out!=null){
                out.close();
            }
        }

    }


    /** 比较参数的两个Float对象，是否相同 */
    public static boolean floatObjEquals(Float f1,Float f2){
        if (f1 == null) {
            return f2 == null;
        } else {
            if (f2 == null) {
                return false;
            }
            // Unboxes through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
            return Float.compare(f1, f2) == 0;
        }
    }


    private static byte[] concatBytes(byte[] pre, byte[] suffix){
        // Allocates the combined length and copies pre first, then suffix at offset pre.length.
        byte[] ret = new byte[pre.length + suffix.length];
        System.arraycopy(pre,0,ret,0,pre.length);
        System.arraycopy(suffix,0,ret,pre.length,suffix.length);
        return ret;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap src, int width){
        if(src == null){
            return null;
        }
        int origWidth = src.getWidth();
        int origHeight = src.getHeight();
        // Both sizes are cast to float so the ratio is not truncated. For example, a 400x300
        // bitmap scaled to width 200 uses 0.5 and becomes 200x150, keeping the aspect ratio.
        float scale = (float)width/(float)origWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale,scale);
        Bitmap result = Bitmap.createBitmap(src,0,0,origWidth,origHeight,matrix,true);
        // Like scaleBitmapToFit, this recycles the source, so only the returned bitmap may be used
        // afterwards.
        if(!src.isRecycled()){
            src.recycle();
        }
        return result;
    }

    public static Bitmap loadSampledBitmapFromIntent(Intent data, int minimumWidthAcceptable) {
        String path;
        // An intent with no data URI gives null. data itself must be non-null.
        if(null == data.getData()){
            return null;
        }
        path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Decode image size
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapOptions);

        // Decode with inSampleSize
        bitmapOptions.inJustDecodeBounds = false;
        final int width = bitmapOptions.outWidth;
        final int height = bitmapOptions.outHeight;
        if (width < minimumWidthAcceptable) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int scale = 1;
        if (width > height && width > 720) {
            scale = bitmapOptions.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = bitmapOptions.outHeight / 1280;
        }

        bitmapOptions.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(path, bitmapOptions);
    }


    /*
     * Add placeholder span to filed.
     * @param baseString Source string
     * @param symbolIndex An int represent symbol of field.
     * @param context Context of caller
     * @return After added placeholder spans.
     */
    public static SpannableString applyPlaceholderSpans(String baseString, int symbolIndex, Context context) {
        SparseArray<String> fieldSymbol = new SparseArray<>();
        SpannableString result = new SpannableString(baseString);
        // -1 is treated as position 0.
        if (symbolIndex == -1) {
            symbolIndex = 0;
        }
        // The string needs at least symbolIndex + 10 characters; a shorter one is returned with no
        // spans.
        if (result.length() < symbolIndex + 10) {
            return result;
        }
        // Seven adjacent, non-overlapping spans cover offsets 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and
        // 9-10 relative to symbolIndex.
        result.setSpan(fieldSymbol.get(symbolIndex), symbolIndex, symbolIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(fieldSymbol.get(symbolIndex), symbolIndex + 2, symbolIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(fieldSymbol.get(symbolIndex), symbolIndex + 3, symbolIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(fieldSymbol.get(symbolIndex), symbolIndex + 5, symbolIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(fieldSymbol.get(symbolIndex), symbolIndex + 6, symbolIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(fieldSymbol.get(symbolIndex), symbolIndex + 8, symbolIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(fieldSymbol.get(symbolIndex), symbolIndex + 9, symbolIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are joined with
     * commas and no spaces, for example [1, 2, 3] gives "1,2,3". A null element throws when it is
     * unboxed.
     */
    public static String joinIntegers(List<Integer> values) {
        if(null == values){
            return null;
        }
        final int length = values.size();
        if (length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; ++i) {
            builder.append(Integer.toString(values.get(i)));
            if (i < length-1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static int findTrimmedEnd(String data, int skip, int trimmedEnd) {
        // Scans the range from skip up to trimmedEnd (exclusive) backwards and returns the
        // exclusive end after dropping trailing tab, newline, form feed, carriage return and
        // space. For example, "ab  " with skip 0 and trimmedEnd 4 returns 2.
        for (int i = trimmedEnd - 1; i >= skip; --i) { // Search backwards.
            switch (data.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;
            }
            return i + 1;
        }
        // All whitespace.
        return skip;
    }

    /** 字节异或位 */
    private static byte[] xorBytes(byte[] value1, byte[] value2) {
        if (null == value1 || null == value2) {
            throw new NullPointerException("");
        }
        // Both arrays must be non-null and of equal length, or this throws; each output byte is
        // the XOR of the two bytes at the same index.
        if (value1.length != value2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[value1.length];
        for (int i = 0; i < value1.length; ++i) {
            result[i] = (byte) (value1[i] ^ value2[i]);
        }
        return result;
    }


    /** 字节移位 */
    private static byte[] shiftBytes(byte[] target, int widthToMove) {
        // Changes target in place and returns the same array. A negative width shifts left and a
        // positive width shifts right. The right shift keeps the sign, so (byte) 0x80 >> 1 gives
        // 0xC0, and bits moved past the byte boundary are lost.
        for (int i = 0; i < target.length; ++i) {
            if (widthToMove < 0) {
                target[i] = (byte) (target[i] << -widthToMove);
            } else {
                target[i] = (byte) (target[i] >> widthToMove);
            }
        }
        return target;
    }

    /**
     * MD5转码
     */
    public static final String md5Hex(String origin) throws NoSuchAlgorithmException {
        MessageDigest messagedigest = MessageDigest.getInstance("MD5");
        // The text is hashed using the platform default charset, so non-ASCII input can hash
        // differently across devices.
        messagedigest.update(origin.getBytes());
        byte[] digest = messagedigest.digest();
        StringBuilder result = new StringBuilder();
        String temp;
        for (byte b : digest) {
            // Masking with 0xFF maps the signed byte to 0..255, and the loop below pads it to two
            // digits. The result is always 32 lowercase hex characters.
            temp = Integer.toHexString(b & 0x000000FF);
            while (temp.length() < 2) {
                temp = "0" + temp;
            }
            result.append(temp);
        }
        return result.toString();
    }

    /**
     * 解析得到段落kv
     */
    private static Map<String, String> parseSegments(final String content) {
        // Segments are split on every ";", so a value cannot itself contain a semicolon.
        String[] segments = content.split(";");
        Map<String, String> segmentMap = new HashMap<>();
        for (String segment : segments) {
            try {
                // The key is the text before the first "={", and the value runs from after it up
                // to the last "}". For example, "a={x};b={y}" gives {a=x, b=y}.
                String key = segment.substring(0, segment.indexOf("={"));
                segmentMap.put(key, segment.substring(segment.indexOf(key + "={") + (key + "={").length(), segment.lastIndexOf("}")));
            } catch (Exception ignore) {
            }
        }
        return segmentMap;
    }

    // Keys of both objects are only iterated; the returned object stays empty.
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = new JSONObject[]{first, second};
            for (int i = 0; i < 2; i++) {
                JSONObject source = sources[i];
                // A null argument is skipped, so passing null for both still returns an empty
                // object.
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    // Appends count "?" placeholders separated by commas.
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // A count of 0 or less appends nothing. For example, a count of 3 appends "?,?,?".
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * cursor deep copy
     * @param src Source cursor
     * @return result
     */
    public static Cursor copyCursor(Cursor src) {
        try {
            // getCount is only the initial row capacity; rows are copied from the source cursor's
            // current position onward.
            MatrixCursor cursor = new MatrixCursor(src.getColumnNames(), src.getCount());
            while (src.moveToNext()) {
                Object[] row = new Object[src.getColumnCount()];
                for (int i = 0; i < src.getColumnCount(); ++i) {
                    // Each cell is read with the getter that matches its stored type, so the copy
                    // keeps integers, floats, strings, blobs and nulls as they are.
                    switch (src.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = src.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = src.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = src.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = src.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        } finally {
            // The source is closed even when copying fails, so the caller owns only the returned
            // cursor.
            src.close();
        }
    }


    public static final int averageBottomRowColor(Bitmap bitmap) {

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        int a = 0, r = 0, g = 0, b = 0;
        int y = height - 1;

        for (int x = 0; x < width-1; x++) {
            int pixel = bitmap.getPixel(x, y);

            // Each channel is taken out of the ARGB pixel by mask and shift and added to its
            // running sum.
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += pixel & 0x000000FF;
        }

        // Dividing by the width gives the channel averages, and a zero-width bitmap throws
        // ArithmeticException here.
        a /= width;
        r /= width;
        g /= width;
        b /= width;

        // The averages are packed back into one ARGB int, with alpha in the top byte.
        a = (a << 24) | (r << 16) | (g << 8) | b;
        return a;
    }
}
