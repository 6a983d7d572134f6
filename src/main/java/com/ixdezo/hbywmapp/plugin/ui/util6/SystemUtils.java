/*
 * Static helpers for Android screens, plus one instance method: sampled decoding, scaling and
 * size-bounded JPEG compression of bitmaps, cursor copying, parsing of key-value and ratio
 * strings, Base64 and hex conversion, byte XOR, a network check, keyword spans and reading a JSON
 * array from a Parcel. There are no fields and the methods do not call one another. The two
 * methods that take a Bitmap recycle it and copyCursor closes its source, so callers must not
 * reuse those inputs.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class SystemUtils {

    /**
     * The first decode reads only the bounds, allocating no pixels, and a width below
     * minSideDimension returns null. That also covers an unreadable file, whose outWidth is -1
     * when the minimum is non-negative. Otherwise the sample size is outWidth/720 for landscape
     * images wider than 720, outHeight/1280 for portrait images taller than 1280, and 1 for square
     * or small ones. A 3000x2000 file gives 4 and decodes to about 750x500.
     */
    public static Bitmap decodeSampledBitmap(String pathToFile, int minSideDimension) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathToFile, options);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // error
        if (width < minSideDimension) {
            Bitmap temp = BitmapFactory.decodeFile(pathToFile);
            if (temp != null && !temp.isRecycled()) {
                temp.recycle();
            }

            return null;
        }

        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(pathToFile, options);
    }

    /**
     * 拷贝数据库数据
     *
     * @param source 要转化的cursor
     * @return 新的cursor
     */
    public static Cursor copyCursor(Cursor source) {
        // Walks from the source's current position, so rows already passed are not copied, and
        // stores each cell by its column type: Long for integers, Double for floats, byte[] for
        // blobs. The finally block closes the source whether or not copying succeeds, and the
        // returned MatrixCursor holds its own copies of the values.
        MatrixCursor cursor;
        try {

            cursor = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursor.addRow(row);
            }
        } finally {
            source.close();
        }
        return cursor;
    }

    /**
     * Each ';'-separated segment yields a key before the first "={" and a value up to the last
     * '}', so "x={5};y={}" gives {x=5, y=""}. A malformed segment throws inside substring and is
     * silently dropped.
     */
    private static Map<String, String> parseKeyValueBlocks(String response) {
        String[] lines = response.split(";");
        Map<String, String> resultMap = new HashMap<String, String>();
        for (String line : lines) {
            try {
                String key = line.substring(0, line.indexOf("={"));
                String value = line.substring(line.indexOf(key + "={") + (key + "={").length(), line.lastIndexOf("}"));
                resultMap.put(key, value);
            } catch (Exception ignored) {

            }
        }
        return resultMap;
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first, so {0x1F, 0xA0} gives "1FA0";
     * masking to 0..255 keeps a>>>4 within the table's 16 entries.
     */
    private static String bytesToHex(byte[] data) {
        final char[] HEX_CODE = "0123456789ABCDEF".toCharArray();
        char[] buf = new char[data.length * 2];
        int index = 0;
        for (byte b : data) {
            int a = b & 0xFF;
            buf[index++] = HEX_CODE[a >>> 4];
            buf[index++] = HEX_CODE[a & 0xF];
        }
        return new String(buf);
    }

    /**
     * 仅获取并释放Double类锁，不做其他操作
     *
     * @param vector 长度为8或4时加锁
     */
    private static void synchronizedNoOp(final int[] vector, final Object[] objs, final int index) {
        if (vector.length == 8) {
            synchronized (Double.class) {

            }
        } else if (vector.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    /**
     * Null-safe comparison with ==, so NaN never equals itself and 0.0 equals -0.0.
     */
    public static boolean equalDoubles(Double value1, Double value2) {
        if (value1 == null) {
            return value2 == null;
        } else if (value2 == null) {
            return false;
        } else {
            return value1.doubleValue() == value2.doubleValue();
        }
    }

    /**
     * Maps a primitive class to its wrapper, e.g. int.class to Integer.class and void to
     * Void.class; a non-primitive class such as String.class is returned unchanged, and null gives
     * null.
     */
    public static Class<?> primitiveToWrapper(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            } else if (Integer.TYPE == cls) {
                return Integer.class;
            } else if (Long.TYPE == cls) {
                return Long.class;
            } else if (Short.TYPE == cls) {
                return Short.class;
            } else if (Byte.TYPE == cls) {
                return Byte.class;
            } else if (Double.TYPE == cls) {
                return Double.class;
            } else if (Float.TYPE == cls) {
                return Float.class;
            } else if (Character.TYPE == cls) {
                return Character.class;
            } else if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * Both arrays must be non-null and the same length, otherwise NullPointerException or
     * IllegalArgumentException; the result is a new array, so the inputs are left unchanged, and
     * 0x0F XOR 0xFF gives 0xF0.
     */
    private static byte[] xorBytes(final byte[] left, final byte[] right) {
        if (left == null || right == null) {
            throw new NullPointerException("");
        }
        if (left.length != right.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[left.length];
        for (int n = 0; n < left.length; n++) {
            out[n] = (byte) (left[n] ^ right[n]);
        }
        return out;
    }

    /**
     * 解析本对象toString()的比例数据<p/>
     * <p>格式"4/3"-->1.3333<p/>
     * {@link NumberFormatException} 或除数为0,则返回指定的默认值<p/>
     *
     * @param defaultRatio 失败返回的默认值
     * @return 数据
     * @see NumberFormatException
     */
    public double parseRatioOrDefault(String source, double defaultRatio) {
        String str = toString();

        if (str == null) {
            return defaultRatio;
        }
        try {
            int separatorAt = str.indexOf("/");

            if (separatorAt == -1) {
                return defaultRatio;
            }
            // The split is at the first '/' and the divisor is parsed first, so a zero divisor
            // returns the default before the dividend is read. For "1/2/3" the divisor text "2/3"
            // throws NumberFormatException, which also yields the default.
            double divisor = Double.parseDouble(str.substring(separatorAt + 1));

            if (divisor == 0d) {
                return defaultRatio;
            }
            double dividend = Double.parseDouble(str.substring(0, separatorAt));

            return (dividend / divisor);
        } catch (NumberFormatException format) {
            return defaultRatio;
        }
    }

    /**
     * 网络是否可用
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }

        try {
            // Returns true on the first network that is both available and CONNECTED. Any
            // exception is caught and gives false, such as a SecurityException when the
            // network-state permission is missing.
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] info = connectivity.getAllNetworkInfo();

            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T, S> Map<Object, Object> pairsToHashMap(Object[] objects) {
        int length = objects.length;
        if (length == 0) {
            return Collections.emptyMap();
        } else if (length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // With an even-length array, keys sit at even indexes and values at the next odd
            // index, and a repeated key keeps its last value. An empty or odd-length array returns
            // an immutable empty map, so writing to the result can throw
            // UnsupportedOperationException.
            Map<Object, Object> map = new HashMap<Object, Object>(length * 2 / 3 + 1);
            Object key = null;
            for (int i = 0; i < length; i++) {
                try {
                    if (i % 2 == 0) {
                        key = objects[i];
                    } else {
                        map.put(key, objects[i]);
                    }

                } catch (Throwable e) {
                }
            }
            return map;
        }
    }

    /**
     * Bitmap压缩至指定大小
     * @param original 原图
     * @param targetSize 目标大小
     */
    public static byte[] compressToMaxSize(Bitmap original, long targetSize) {
        // Compresses to JPEG at quality 100, then lowers the quality by 10 and recompresses until
        // the output is at most targetSize bytes or the quality reaches 0. If 100 and 90 are too
        // large and 80 fits, the quality-80 bytes are returned. At quality 0 the result is
        // returned even if still larger than the target, the original is recycled, and a null
        // bitmap gives null.
        byte[] bytes;
        if (original != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            original.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > targetSize) {
                // Resetting the stream keeps earlier, larger attempts from being prepended to the
                // new output.
                baos.reset();
                quality -= 10;
                original.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!original.isRecycled()){
                original.recycle();
            }
            bytes = baos.toByteArray();
        } else {
            bytes = null;
        }
        return bytes;
    }

    // mode: 1 = encode, 2 = decode
    public static String base64Convert(String content, String charset, int mode) {
        // Mode 1 encodes the default-charset bytes of content to standard Base64, so "hi" gives
        // "aGk=", and mode 2 decodes Base64 and builds a string in the default charset. Any other
        // mode throws before content is checked, null or empty content returns "", and malformed
        // Base64 is caught and also returns "".
        if (mode != 2 && mode != 1) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (content == null || content.length() == 0) {
            return "";
        } else {
            try {
                byte[] data = null;
                if (mode == 1) {
                    data = content.getBytes();
                } else if (mode == 2) {
                    data = decoder.decode(content.getBytes());
                }
                if (data == null || data.length == 0) {
                    return "";
                } else {
                    if (mode == 1) {
                        return encoder.encodeToString(data);
                    } else if (mode == 2) {
                        return new String(data);
                    }
                    return null;
                }
            } catch (Throwable throwable) {
                return "";
            }
        }
    }

    /**
     * 不健全的UTF8字节序列
     */
    public static CoderResult malformedUtf8Result(ByteBuffer src, int length) {
        // Reads up to length-1 bytes from src's current position and stops at the first one not of
        // the form 10xxxxxx, reporting a malformed length of its position j. With length 3, a
        // first byte 0x80 passes and a second byte 0x41 gives malformedForLength(2). Bytes read,
        // including the failing one, are consumed, and too few remaining bytes throws
        // BufferUnderflowException.
        for (int j = 1; j < length; j++) {
            if ((src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * 关键字着色
     *
     * @param content 字符串
     * @param end     关键字起始索引
     * @param context 上下文
     */
    public static SpannableString applySpans(String content, int end, Context context) {
        SparseArray<ForegroundColorSpan> spanSparseArray = new SparseArray<ForegroundColorSpan>();
        SpannableString keyWord = new SpannableString(content);
        //关键字的索引
        int startPoint = 0;
        if (end == -1) {
            startPoint = 0;
        } else {
            startPoint = end;
        }
        final int key = 10;
        // Spans are applied only when at least startPoint+10 chars exist, splitting that stretch
        // into seven adjacent ranges of widths 2,1,2,1,2,1,1; an end of -1 starts at index 0.
        if (keyWord.length() >= key + startPoint) {
            keyWord.setSpan(spanSparseArray.get(startPoint), startPoint, startPoint + 2, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            keyWord.setSpan(spanSparseArray.get(startPoint), startPoint + 2, startPoint + 3, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            keyWord.setSpan(spanSparseArray.get(startPoint), startPoint + 3, startPoint + 5, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            keyWord.setSpan(spanSparseArray.get(startPoint), startPoint + 5, startPoint + 6, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            keyWord.setSpan(spanSparseArray.get(startPoint), startPoint + 6, startPoint + 8, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            keyWord.setSpan(spanSparseArray.get(startPoint), startPoint + 8, startPoint + 9, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            keyWord.setSpan(spanSparseArray.get(startPoint), startPoint + 9, startPoint + key, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return keyWord;
    }

    /**
     * 按比例缩放
     *
     * @param map      原始图片
     * @param desWidth 目标宽度
     * @param toHeight 目标高度
     * @return bitmap
     */
    public static Bitmap scaleBitmapToFit(Bitmap map, float desWidth, float toHeight) {
        // Takes the larger of the width and height ratios, so the result covers the target box in
        // both dimensions and may overflow one: 400x200 into 100x100 gives 0.25 and 0.5, picks 0.5
        // and yields 200x100. The source bitmap is recycled afterwards.
        if (map == null) {
            return null;
        }
        float oWidth = map.getWidth();
        float oHeight = map.getHeight();
        Matrix m = new Matrix();
        float ratioW = desWidth / oWidth;
        float ratioH = toHeight / oHeight;

        float ratio = ratioW <= ratioH ? ratioH : ratioW;
        m.postScale(ratio, ratio);
        Bitmap resizeBitmap = Bitmap.createBitmap(map, 0, 0, (int) oWidth, (int) oHeight, m, true);
        if (!map.isRecycled()) {
            map.recycle();
        }
        return resizeBitmap;
    }


    /**
     * Reads the next string from the parcel, so it must match the order in which the writer wrote
     * it; null, empty or invalid JSON gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }
}
