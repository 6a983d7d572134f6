/*
 * Static and instance helpers around bitmaps, text spans, byte buffers and strings. The class
 * declares no fields, so no call leaves state behind for another, and the methods can be called in
 * any order. Bitmap decoding by path first reads only the image bounds and then decodes with a
 * sample size chosen from those bounds, while scaleToCover resizes an already decoded bitmap and
 * recycles the source. The other helpers hash, call a method reflectively, scan whitespace, build
 * placeholder lists and split key={value} text. Each returns a new value, except shiftBytes, which
 * rewrites its array, and appendPlaceholders and putNested, which write into the builder or object
 * they are given.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpanBitmapUtils {
    /**
     * Rewrites each byte in place: a negative shift moves left by its size and drops the high
     * bits, otherwise an arithmetic right shift keeps the sign, e.g. (byte) 0x81 >> 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] buf, int shift) {
        int size = buf.length;
        for (int i = 0; i < size; i++) {
            if (shift < 0) {
                buf[i] = (byte) ((buf[i]) << -shift);
            } else {
                buf[i] = (byte) (buf[i] >> shift);
            }
        }
        return buf;
    }

    public static SpannableString applySpans(String code, int start, Context context) {
        SparseArray<ImageSpan> mSpans = new SparseArray<ImageSpan>();
        SpannableString spannableString = new SpannableString(code);
        // A start of -1 is treated as 0. Spans are set only when the text reaches start + 10, and
        // they then cover seven adjacent ranges of widths 2, 1, 2, 1, 2, 1 and 1.
        if (start == -1) start = 0;
        int end = start + 10;
        if (spannableString.length() >= end) {
            spannableString.setSpan(mSpans.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpans.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpans.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpans.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpans.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpans.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpans.get(start), start + 9, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static byte[] base64Decode(String str) {
        int bits = 0;

        byte[] data = null;

        int len = str.length();

        final int[] DECODE = new int[0];

        if(len == 0)
        {
            return new byte[0];
        }

        int newlen = 0;
        int ignore = 0;

        // 计算有效字符的数量
        int start = 0;
        int end = len - 1;

        while (start < end && DECODE[str.charAt(start) & 0xff] < 0) {
            start++;
        }
        while (end > 0 && DECODE[str.charAt(end) & 0xff] < 0) {
            end--;
        }

        int padding = 0;

        if (str.charAt(end) == '=') {
            padding++;

            if (str.charAt(end - 1) == '=') {
                padding++;
            }
        }

        newlen = (end - start + 1);

        if(len > 76) {
            ignore = ((str.charAt(76) == '\r' ? newlen / 78 : 0) << 1);
        }

        newlen = (newlen - ignore) * 6 >> 3;
        newlen -= padding;

        data = new byte[newlen];

        int size = 0;
        int lcnt = 0;

        int end2 = (newlen / 3) * 3;

        // 每次读取 4 个字符，合成 3 个字节
        while (size < end2) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;

            int i = ((DECODE[str.charAt(fourth)] << 18) |
                    (DECODE[str.charAt(start)] << 12) |
                    (DECODE[str.charAt(second)] << 6) |
                    (DECODE[str.charAt(third)]));

            int j = size + 1;


            data[size] = (byte) (i >> 16);
            size = j + 1;
            data[j] = (byte) (i >> 8);
            data[size++] = (byte) (i);

            start = fourth;

            if(ignore > 0) {
                lcnt++;
                if(lcnt == 19) {
                    start += 2;
                    lcnt = 0;
                }
            }
        }

        if (size < newlen) {
            int j = 0;
            while (start <= end - padding) {
                bits |= DECODE[str.charAt(start++)] << 18 - (6 * (j++));
            }

            j = 16;

            int num = size;

            while (num < newlen) {
                data[num++] = (byte) (bits >> j);
                j -= 8;
            }
        }
        return data;
    }

    /**
     * Moves both buffers back to positions p and p1, then reports OVERFLOW when o is nonzero and i
     * - p is at least o, otherwise UNDERFLOW. For example, p = 10, i = 14 and o = 4 give OVERFLOW,
     * while o = 0 always gives UNDERFLOW.
     */
    public static CoderResult encodeResult(ByteBuffer data, int p, int i, ByteBuffer d, int p1, int o) {
        data.position(p);
        d.position(p1);
        if (o != 0 && i - p >= o) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    private static void lockOnDouble(int[] a, Object[] r, int j) {
        if (a.length == 8){
            synchronized (Double.class) {
            }
        }else if(a.length == 4){
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Splits on ';' and maps each segment "k={v}" to k and the text between the first "={" and the
     * last '}', so "a={1};b={2}" gives a→1 and b→2. A segment lacking "={" or '}' throws inside
     * the try and is skipped. A later duplicate key wins, and a ';' inside a value splits that
     * value before parsing.
     */
    private static Map<String, String> parseBracedMap(String braced) {
        String[] splited = braced.split(";");

        Map<String, String> map = new HashMap<String, String>();

        for (String line : splited) {
            try {
                String key = line.substring(0, line.indexOf("={"));
                String prefix = key + "={";
                map.put(key, line.substring(
                        line.indexOf(prefix) + prefix.length(),
                        line.lastIndexOf("}")
                ));
            } catch (Exception e){}
        }
        return map;
    }

    /**
     * Hashes the default-charset bytes of src and writes each digest byte, lifted into 0..255, as
     * two zero-padded lowercase hex digits, so -1 gives "ff", 10 gives "0a" and the result is 32
     * characters long.
     */
    public static final String md5HexString(String src) throws NoSuchAlgorithmException {
        MessageDigest bmd5 = MessageDigest.getInstance("MD5");
        bmd5.update(src.getBytes());
        int i;
        StringBuilder buf = new StringBuilder();
        byte[] b = bmd5.digest();
        for (byte value : b) {
            i = value;
            if (i < 0) i += 256;
            if (i < 16) buf.append("0");
            buf.append(Integer.toHexString(i));
        }
        return buf.toString();
    }

    public static Bitmap decodeScaledFromIntent(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }
        String picturePath = "";
        // 图片路径为空时直接返回
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            int percent = 1;
            if (width > height && width > 720) {
                percent = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                percent = options.outHeight / 1280;
            }
            if (percent > 0) {
                options.inSampleSize = percent;
            } else {
                options.inSampleSize = 1;
            }
            return BitmapFactory.decodeFile(picturePath, options);
        }
    }

    public static Bitmap decodeScaledFromPath(String imagePath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first decode only fills outWidth and outHeight without
        // allocating pixels. The flag is cleared straight after so that the later decode returns
        // real pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        //宽度小于 minWidth 时返回 null
        //缩放逻辑：先判断原始尺寸是横图还是坚图，然后制定一边为目标尺寸，另一边按比例缩放
        if (width < minWidth) {
            // When the image is narrower than minWidth, it is decoded at full size, recycled at
            // once, and the method returns null.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            //按照 720 或者 1280 计算采样率
            int percent = 1;
            // The sample size is the integer ratio of the long side to 720 for a landscape image
            // or to 1280 for a portrait one. A 3000x2000 image gives 3000/720 = 4, so roughly
            // 750x500, and 1080x2560 gives 2. A square image, or one within those limits, keeps 1.
            // The decoder may round the sample size down to a power of two.
            if (width > height && width > 720) {
                percent = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                percent = options.outHeight / 1280;
            }
            if (percent > 0) {
                options.inSampleSize = percent;
            } else {
                options.inSampleSize = 1;
            }
            return BitmapFactory.decodeFile(imagePath, options);
        }
    }

    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] args)
            throws NoSuchMethodException {
        // A null receiver gives null. Only methods declared on the receiver's runtime class are
        // searched, matched by the exact runtime classes of args, so inherited methods and
        // primitive or supertype parameters don't match and NoSuchMethodException escapes. A null
        // element in args throws at getClass, and an exception thrown by the target is rethrown
        // wrapped in a RuntimeException.
        if (receiver == null) return null;
        Class<?> c = receiver.getClass();
        final Class<?>[] cs = new Class<?>[args.length];

        int len = cs.length;
        for (int i = 0; i < len; ++i) {
            cs[i] = args[i].getClass();
        }
        try {
            Method method = c.getDeclaredMethod(methodName, cs);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    private void putNested(String fullId, Object value, JSONObject builder) throws JSONException {
        // Any null argument makes the call do nothing. A value that is not a JSONObject is stored
        // under fullId and replaces any existing entry.
        if (fullId == null || value == null || builder == null) return;
        if (value instanceof JSONObject) {
            JSONObject tmpBuilder = (JSONObject) value;
            Iterator<String> iterator = tmpBuilder.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            builder.put(fullId, value);
        }
    }

    /**
     * Searches java.lang.System only: first public methods, including public ones inherited from
     * Object, via getMethod, then any declared method regardless of access. When neither matches,
     * a new NoSuchMethodException without a message is thrown.
     */
    private Method findMethod(String name, Class<?>[] params) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return cls.getMethod(name, params);
        } catch (NoSuchMethodException e) {
        }
        try {
            return cls.getDeclaredMethod(name, params);
        } catch (NoSuchMethodException e) {
            // 只查找 System 本身，不继续查找父类
            throw new NoSuchMethodException();
        }
    }

    /**
     * A count of 3 appends "?,?,?", and zero or a negative count appends nothing. The comma is
     * left off after the last mark, so the list can sit directly inside parentheses.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Walks backward from end - 1 and returns one past the last char that is not tab, LF, FF, CR
     * or space, so " ab " over 0..4 gives 3. It returns start when the range is empty or all
     * whitespace.
     */
    public static int lastNonWhitespaceEnd(String string, int start, int end) {
        for (int i = end - 1; i >= start; --i) {
            switch (string.charAt(i)) {
                case (char) 0x09:// '\t'
                case (char) 0x0A:// '\n'
                case (char) 0x0C:// '\f'
                case (char) 0x0D:// '\r'
                case ' ':
                    continue;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    private static byte[] unusedPlaceholderGuard() {
        return new byte[0];
    }

    /**
     * Uses the larger of the two axis ratios so that the result covers the target on both axes,
     * with one side possibly overflowing. A 400x200 bitmap scaled into 100x100 has ratios 0.25 and
     * 0.5, so it becomes 200x100.
     */
    public static Bitmap scaleToCover(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float scaleY = targetHeight / height;
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source is recycled only when createBitmap returned a different bitmap, so callers
        // must not use the bitmap they passed in once this returns a new one.
        if (scaled != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Returns the first index in [start, end) whose char is not tab, LF, FF, CR or space, e.g. 2
     * for "  ab" over 0..4, or end when no such char exists.
     */
    public static int skipLeadingWhitespace(String string, int start, int end) {
        for (int i = start; i < end; ++i) {
            switch (string.charAt(i)) {
                case (char) 0x09:// '\t'
                case (char) 0x0A:// '\n'
                case (char) 0x0C:// '\f'
                case (char) 0x0D:// '\r'
                case ' ':
                    continue;
                default:
                    return i;
            }
        }
        return end;
    }
}
