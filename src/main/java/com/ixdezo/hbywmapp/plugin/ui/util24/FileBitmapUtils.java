/*
 * File, bitmap, string and JSON helpers, several repeating methods of CryptoNetUtils in the same
 * package. All methods but one private instance helper are static, and none share state or need a
 * call order. Bitmap methods decode files with a sample size or resize in memory; string helpers
 * build comma-separated '?' lists, join numbers and find trimmed bounds; one helper inspects UTF-8
 * continuation bytes in a buffer.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FileBitmapUtils {
    /**
     * 移动文件的方法
     *
     * @param sourceFile      源文件
     * @param destinationPath 目标目录
     */
    public static void moveFile(File sourceFile, File destinationPath) throws IOException {
        // The destination keeps the source's file name inside destinationPath, and an existing
        // file of that name is truncated and overwritten.
        File destinationFile = new File(destinationPath, sourceFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(destinationFile).getChannel();
        } catch (Throwable ignored) {
        }
        // Copies the source's bytes with one transferTo call from position 0, then deletes the
        // source; failures while opening or copying are caught, the channels closed and nothing is
        // rethrown.
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if (null != outputChannel) {
                outputChannel.close();
            }
        } catch (Throwable ignored) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }

        }
    }

    public static Bitmap decodeSampledBitmap(Intent data, int thumbSize) {
        // Returns null when the intent carries no data Uri.
        if (data.getData() == null)
            return null;
        String filePath = "";

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();

        // 设置为ture只获取图片大小
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int width = 0;
        int hight = 0;
        int dingTarget = thumbSize;
        width = options.outWidth;
        hight = options.outHeight;
        // 根据图片大小计算出缩放比例
        if (width < dingTarget) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            // The sample size is the integer ratio of the longer side to 720 for landscape or to
            // 1280 for portrait: a 3000x2000 image gives 3000/720 = 4 and decodes at 750x500.
            // Square images and those within the limits keep 1.
            int simple = 1;
            if (width > hight && width > 720) {
                simple = options.outWidth / 720;
            } else if (width < hight && hight > 1280) {
                simple = options.outHeight / 1280;
            }
            simple = simple > 0 ? simple : 1;
            options.inSampleSize = simple;

            return BitmapFactory.decodeFile(filePath, options);
        }
    }

    /**
     * Same rule as in CryptoNetUtils: "((x))" passes, "(x)(y)" fails because depth reaches zero
     * before the last character, and an empty string fails.
     */
    public static boolean isBalanced(String string) {
        if (string.length() == 0) {
            return false;
        }
        int trackBalance = 0;
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (i == 0) {
                if (c != '(')
                    return false;
                trackBalance++;
            } else {
                if (c == '(') {
                    trackBalance++;
                } else if (c == ')') {
                    trackBalance--;
                    if (trackBalance == 0 && i != string.length() - 1)
                        return false;
                }
            }
        }
        return trackBalance == 0;
    }

    /**
     * Does nothing if any argument is null; a value that is not a JSONObject replaces any earlier
     * value under the key.
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
        } else {
            JSONObject tempObj = null;
            tempObj = (JSONObject) value;
            Iterator<String> iterator = tempObj.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        }
    }

    /**
     * Reads up to bytesToSkip - 1 bytes from out, advancing its position, and stops at the first
     * one that is not a continuation byte (top bits 10). With bytesToSkip 3 and next bytes 0x80
     * then 0x41, the check fails at i = 2 and the malformed length is 2; if all pass, bytesToSkip
     * is reported.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer out, int bytesToSkip) {
        for (int i = 1; i < bytesToSkip; i++) {
            if ((out.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(bytesToSkip);

    }

    /**
     * Averages the bottom row's channels into one ARGB int by truncating division; a zero-width
     * bitmap throws ArithmeticException.
     */
    public static final int averageBottomColor(Bitmap bmp) {
        // 取图片最下面一行像素(排除最右侧)
        int bottomY = bmp.getHeight() - 1;
        int count = bmp.getWidth();
        int w = count - 1;
        // 各颜色通道的累加和
        int a = 0, r = 0, g = 0, b = 0;
        // 将最下面这一行像素的alpha\red\green\blue分别累加
        for (int i = 0; i < w; i++) {
            int pix = bmp.getPixel(i, bottomY);
            // Unsigned shift, so an opaque pixel adds 255 instead of a negative value.
            a += (0xff000000 & pix) >>> 24;
            r += (0x00ff0000 & pix) >> 16;
            g += (0x0000ff00 & pix) >> 8;
            b += (0x000000ff & pix);
        }
        // 取平均值
        return ((a / count) << 24)
                | ((r / count) << 16)
                | ((g / count) << 8)
                | (b / count);
    }

    /**
     * Null arguments are skipped, and any exception makes the result null.
     */
    public static JSONObject mergeJsonObjects(JSONObject transaction, JSONObject contactObj) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            JSONObject[] params = {transaction, contactObj};
            for (JSONObject temp :
                    params) {
                if (temp != null) {

                    Iterator<String> iterator = temp.keys();
                    while (iterator.hasNext()) {
                        iterator.next();

                    }
                }
            }

        } catch (Exception e) {
            return null;
        }

        return jsonObject;
    }

    /**
     * Reads the array as alternating keys and values: [k1, v1, k2, v2] gives {k1=v1, k2=v2}. An
     * empty or odd-length array returns the immutable empty map, a later duplicate key overwrites
     * the earlier value, and a null array throws NullPointerException.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] allProductsArr) {
        int arrLength = allProductsArr.length;
        if (arrLength == 0) {
            return Collections.emptyMap();
        }
        if (arrLength % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is two thirds of the length plus one; a four-element array gives 3.
        Map<Object, Object> map = new HashMap<>((2 * arrLength / 3) + 1);
        Object t = null;
        for (int i = 0; i <arrLength; i++) {
            try {
                if (i % 2 == 0) {
                    t = allProductsArr[i];
                } else {
                    // The casts to T and S are erased at runtime, so they never throw here.
                    T keyKey = (T) t;
                    S valueKey = (S) allProductsArr[i];
                    map.put(keyKey, valueKey);
                }
            } catch (Throwable ignored) {

            }

        }

        return map;
    }

    /**
     * Both null gives true, one null gives false, and primitive == means NaN never equals itself.
     */
    public static boolean equalDoubles(Double aaa, Double bbb) {
        if (null == aaa) {
            if (null == bbb) {
                return true;
            } else {

                return false;
            }
        } else {
            if (null == bbb) {
                return false;
            }
            return aaa.doubleValue() == bbb.doubleValue();
        }
    }

    /**
     * With i = 0 and a 12-character string, ranges 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and 9-10 are set;
     * a 9-character string gets none.
     */
    public static SpannableString applyColorSpans(String content, int i, Context context) {
        SparseArray<ForegroundColorSpan> spans = new SparseArray<ForegroundColorSpan>();
        SpannableString ss = new SpannableString(content);
        i = i == -1 ? 0 : i;
        if (ss.length() >= i + 10) {
            ss.setSpan(spans.get(i), i, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 2, i + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 3, i + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 5, i + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 6, i + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 8, i + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(i), i + 9, i + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


    /**
     * Returns the exclusive end index after dropping trailing tabs, newlines, form feeds, carriage
     * returns and spaces within [start, end): "ab  " with start 0 and end 4 gives 2. If the whole
     * range is whitespace, or end is not above start, start is returned.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }


    /**
     * Appends numWhereArgs question marks separated by commas, so 3 gives "?,?,?"; zero or a
     * negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int numWhereArgs) {
        for (int i = 0; i < numWhereArgs; i++) {
            sb.append("?");
            if (i < numWhereArgs - 1) {
                sb.append(",");
            }
        }

    }

    /**
     * [4, 5] gives "4,5", an empty list gives "", and a null list gives null.
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) {
            return null;
        }

        int iSize = ints.size();
        if (iSize == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < iSize; i++) {
            sb.append(Integer.toString(ints.get(i)));
            if (i < iSize - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }


    /**
     * Two nulls compare equal; otherwise the first argument's equals decides, so passing null and
     * "x" gives false.
     */
    public static boolean safeEquals(Object text, Object input) {
        if (text == null)
            return input == null;
        return text.equals(input);
    }

    /**
     * Uses the larger of the two ratios on both axes: a 100x400 source aimed at 50x50 has ratios
     * 0.5 and 0.125, so it scales by 0.5 to 50x200. The source is recycled and must not be used
     * after the call.
     */
    public static Bitmap scaleBitmap(Bitmap source, float newWidth, float newHeight) {
        if (source == null)
            return null;
        float width = source.getWidth();
        float height = source.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        }
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap bmp = Bitmap.createBitmap(source, 0, 0, (int) (width),
                (int) height, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return bmp;
    }

}
