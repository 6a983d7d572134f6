/*
 * Collects stand-alone static helpers that share no state: a connectivity probe, hex encoding,
 * in-memory cursor snapshots, bit shifting, pairing an array into a map, span layout, equality
 * checks, colour darkening, moving a file through channels, sampled bitmap decoding and whitespace
 * skipping. Some consume or change their inputs. copyCursor closes the cursor it copies,
 * shiftBytes rewrites its array in place, and copyFile deletes the source after a successful
 * transfer. Callers must not rely on those inputs afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 工具类
 */
public class DataUtils3 {
    /**
     * 判断网络是否可用
     *
     * @param context 上下文
     * @return 返回 true 网络可用，否则网络不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as online.
        if (context == null) {
            return true;
        }
        // Any exception during lookup or iteration is swallowed and reported as offline.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networks = cm.getAllNetworkInfo();
            if (networks != null) {
                for (NetworkInfo ni : networks) {
                    // An interface counts only when it is both available and in the CONNECTED
                    // state.
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 方法描述：字节转换16进制
     */
    private static String bytesToHex(byte[] bytes) {
        // Writes each byte as two uppercase digits, high nibble first. Example: {0x0A, (byte)0xFF}
        // gives "0AFF".
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops bytes of 0x80 and above from becoming negative, which would
            // make a negative index into hexArray.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Copies every row after the cursor's current position into an in-memory MatrixCursor with the
     * same column names. Rows before that position are not copied. Integers are stored as Long and
     * floats as Double.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            // The row count from the source only sets the initial capacity.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] columnValues = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int columnType = cursor.getType(i);
                    switch (columnType) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy, and the source cursor is
                            // still closed by the finally block.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(columnValues);
            }
        } finally {
            // The source is closed whether or not copying succeeded, so it must not be used
            // afterwards.
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * 方法描述：字节移位运算
     */
    private static byte[] shiftBytes(byte[] bytes, int n) {
        // Rewrites the array in place and returns the same array. A negative n shifts left by -n
        // and drops bits above 8. A positive n shifts right with sign extension. Example: 0x41 <<
        // 1 gives 0x82, and 0x81 >> 1 gives 0xC0. An n of 0 leaves the array unchanged.
        if (n < 0) {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] << (-n));
            }
        } else if (n > 0) {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] >> (n));
            }
        }
        return bytes;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] content) {
        int size = content.length;
        // Empty or odd-length input returns the immutable empty map, whose put throws
        // UnsupportedOperationException.
        if (size == 0) {
            return Collections.emptyMap();
        }
        // must be an even number
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(size * 2 / 3 + 1);
        Object key = null;
        // Even indices hold keys and odd indices their values. Example: {"a", 1, "b", 2} gives
        // {a=1, b=2}, and a repeated key keeps its last value.
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = content[i];
                } else {
                    map.put(key, content[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * 方法描述：使用DynamicDrawableSpan将内容展示为Span对象。
     */
    public static SpannableString createSpannedText(String rawText, int score, Context context) {
        SparseArray<DynamicDrawableSpan> ratingSpans = new SparseArray<>();
        SpannableString spannable = new SpannableString(rawText);
        int fiveStarScore;
        // A score of -1 is treated as start offset 0.
        if (score == -1) {
            fiveStarScore = 0;
        } else {
            fiveStarScore = score;
        }
        // The seven spans cover start..start+10 in widths 2,1,2,1,2,1,1, so the text needs at
        // least ten characters past the start. Example: score 3 needs length 13 or more. Shorter
        // text comes back without spans.
        if (spannable.length() >= fiveStarScore + 10) {
            spannable.setSpan(ratingSpans.get(fiveStarScore), fiveStarScore, fiveStarScore + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(ratingSpans.get(fiveStarScore), fiveStarScore + 2, fiveStarScore + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(ratingSpans.get(fiveStarScore), fiveStarScore + 3, fiveStarScore + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(ratingSpans.get(fiveStarScore), fiveStarScore + 5, fiveStarScore + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(ratingSpans.get(fiveStarScore), fiveStarScore + 6, fiveStarScore + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(ratingSpans.get(fiveStarScore), fiveStarScore + 8, fiveStarScore + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(ratingSpans.get(fiveStarScore), fiveStarScore + 9, fiveStarScore + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /*
     * 描述：base64解码
     */
    public static byte[] base64Decode(String code) {
        int codeLength = code.length();

        int tDecode[] = new int[0];

        // Empty input returns an empty array.
        if (codeLength == 0)
            return new byte[0];

        int end = codeLength - 1;
        int i = 0;
        int sepCnt = 0;
        // 跳过首尾的非法字符
        while ((i < end) && (tDecode[code.charAt(i) & 0xff] < 0))
            i++;
        while ((end > 0) && (tDecode[code.charAt(end) & 0xff] < 0))
            end--;
        if (code.charAt(end) == '=') {
            if (code.charAt(end - 1) == '=')
                sepCnt = 2;
            else
                sepCnt = 1;
        } else {
            sepCnt = 0;
        }
        int charCount = end - i + 1;
        int numberLineBreaks = 0;
        if (codeLength > 76)
            numberLineBreaks = ((code.charAt(76) == '\r' ? charCount / 78 : 0) << 1);

        int resCodeLength = ((charCount - numberLineBreaks) * 6 >> 3) - sepCnt;
        byte resCode[] = new byte[resCodeLength];

        // 每4字符为一组
        int rCode = 0;
        int rCL = resCodeLength / 3 * 3;
        int linePos = 0;
        while (rCode < rCL) {
            i++;
            int nBinVal = tDecode[code.charAt(i + 3)] << 18 | tDecode[code.charAt(i)] << 12
                    | tDecode[code.charAt(i + 1)] << 6 | tDecode[code.charAt(i + 2)];
            i += 3;
            resCode[rCode++] = (byte) (nBinVal >> 16);
            resCode[rCode++] = (byte) (nBinVal >> 8);
            resCode[rCode++] = (byte) nBinVal;
            if (numberLineBreaks > 0 && ++linePos == 19) {
                i += 2;
                linePos = 0;
            }
        }
        rCL = end - sepCnt;
        if (rCode < resCodeLength) {
            int nBinVal = 0;
            int j = 0;
            for (; i <= rCL; i++) {
                nBinVal |= tDecode[code.charAt(i)] << (18 - (j++) * 6);
            }
            // 用移位方法分离求出剩余字节
            int shift = 16;
            while (rCode < resCodeLength) {
                resCode[rCode++] = (byte) (nBinVal >> shift);
                shift -= 8;
            }
        }
        return resCode;
    }

    /**
     * 方法描述：比较两个对象是否相等
     *
     * @param o1:比较对象1
     * @param o2：比较对象2
     */
    public static boolean isEqual(Object o1, Object o2) {
        // Null equals only null. Otherwise o1's equals decides, so an asymmetric equals gives a
        // result that depends on argument order.
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    /**
     * 方法描述：返回图片最后一行像素值的平均色
     *
     * @param bmp：位图图片
     */
    public final static int averageColor(final Bitmap bmp) {
        int A = 0;
        int R = 0;
        int G = 0;
        int B = 0;
        int px = 0;
        int x = 0;
        int y = bmp.getHeight() - 1;
        int width = bmp.getWidth();
        for (x = 0; x < width - 1; x++) {
            px = bmp.getPixel(x, y);
            A += (px & 0xFF000000) >> 24;
            R += (px & 0xFF0000) >> 16;
            G += (px & 0x00FF00) >> 8;
            B += (px & 0x0000FF);
        }
        return ((A / width) << 24) | ((R / width) << 16) | ((G / width) << 8) | ((B / width));
    }


    /**
     * 方法描述：Double类型对象值比较
     *
     * @param obj1:比较对象1
     * @param obj2：比较对象2
     */
    public static boolean isDoubleValueEqual(Double obj1, Double obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        // Primitive == means NaN never equals NaN, while 0.0 equals -0.0.
        return obj2 != null && obj1.doubleValue() == obj2.doubleValue();
    }

    /*
     * 方法描述：按透明度将颜色变暗
     */
    private static int darkenColor(int color, int alpha) {
        // Alpha 0 keeps the colour's RGB, and 255 gives 0xFF000000. Example: color 0xFF8040 with
        // alpha 51 gives factor 0.8 and the result 0xFFCC6633. The result is always fully opaque.
        float factor = 1.0F - alpha / 255.0F;
        double r = ((color >> 16) & 0xFF) * factor;
        double g = ((color >> 8) & 0xFF) * factor;
        double b = (color & 0xFF) * factor;
        return 0xFF << 24 | (int) (r + 0.5) << 16 | (int) (g + 0.5) << 8 | (int) (b + 0.5);
    }


    public static JSONObject mergeJson(JSONObject jsonObj1, JSONObject jsonObj2) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject jsonObj : new JSONObject[]{jsonObj1, jsonObj2}) {
                if (jsonObj != null) {
                    Iterator<String> it = jsonObj.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 方法描述：复制文件到目标目录后删除源文件
     *
     * @param sourceFile： 源文件
     * @param targetDir：  目标文件路径
     */
    public static void copyFile(File sourceFile, File targetDir) throws IOException {
        // The target takes the source's name inside targetDir, and FileOutputStream truncates any
        // existing file of that name.
        File newFile = new File(targetDir, sourceFile.getName());

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        // The source is deleted only after transferTo returns without throwing. On failure the
        // channels are closed, the source is kept, and the error is not rethrown. Only close() can
        // throw out of this method.
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable ingore) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }


    /**
     * 方法描述：根据压缩进行处理
     */
    public static Bitmap decodeSampledBitmap(final String pathName, final int mCompressWidth) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads dimensions into options without allocating pixels. For an
        // unreadable file outWidth is -1, which takes the null branch for any non-negative
        // mCompressWidth.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        //如果图片原始宽度小于压缩宽度, 则返回null
        if (imageWidth < mCompressWidth) {
            bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            int inSampleSize = 1;

            // Example: 2000x1000 is landscape and wider than 720, so the sample size is 2000/720 =
            // 2. 1000x3000 is portrait and taller than 1280, so it is 3000/1280 = 2. Square images
            // and images within both limits decode at full size. The decoder may round the value
            // down to a power of two.
            if (imageWidth > imageHeight && imageWidth > 720) {
                inSampleSize = options.outWidth / 720;
            } else if (imageWidth < imageHeight && imageHeight > 1280) {
                inSampleSize = options.outHeight / 1280;
            }

            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            options.inSampleSize = inSampleSize;
            bitmap = BitmapFactory.decodeFile(pathName, options);
        }
        return bitmap;
    }


    /**
     * 方法描述：跳过空白符
     */
    public static int skipWhitespace(String string, int position, int length) {
        // Returns the first index in [position, length) that is not a space, tab, newline, form
        // feed or carriage return. Other Unicode whitespace is not skipped. Example: ("  ab", 0,
        // 4) gives 2. Returns length when everything is whitespace or position ≥ length. A length
        // past the string's end throws StringIndexOutOfBoundsException.
        for (int i = position; i < length; i++) {
            char c = string.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\f' && c != '\r') {
                return i;
            }
        }
        return length;
    }


}
