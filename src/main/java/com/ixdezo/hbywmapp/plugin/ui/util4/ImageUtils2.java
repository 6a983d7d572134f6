/*
 * Static helpers for decoding, scaling and JPEG-compressing bitmaps, joining, XOR-ing and
 * hex-parsing byte arrays, finding whitespace bounds in strings, darkening packed ARGB colors, and
 * converting between arrays, maps and cursors. No fields are declared, so calls share no state and
 * need no order. The bitmap helpers either recycle the bitmap they are given or decode from a file
 * and return a new bitmap, so a caller must not reuse a bitmap it passed in. The cursor copy
 * closes its source, so the caller owns only the returned copy.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUtils2 {

    /**
     * Puts every byte of a first, then every byte of b, into a new array of their combined length;
     * a null argument throws when its length is read.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] ret = new byte[a.length+b.length];
        System.arraycopy(a, 0, ret, 0, a.length);
        System.arraycopy(b, 0, ret, a.length, b.length);
        return ret;
    }

    /**
     * 缩放图片到指定宽度
     */
    public static Bitmap scaleBitmapToWidth(Bitmap unscaledBitmap, int screenWidth) {
    	if (unscaledBitmap == null) {
			return null;
		}
    	
    	// Scale comes from width alone and is applied to both axes to keep the aspect ratio, e.g.
    	// a 540x960 bitmap with screenWidth 1080 gives scale 2.0 and a 1080x1920 result.
    	int width = unscaledBitmap.getWidth();
        int height = unscaledBitmap.getHeight();
        float scale = (float)screenWidth / width;
        Matrix m = new Matrix();
        m.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(unscaledBitmap, 0, 0, width, height, m, true);
        // The source bitmap is recycled here, so callers must use only the returned bitmap
        // afterwards.
        if (!unscaledBitmap.isRecycled()) {
        	unscaledBitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Scans backwards from end-1 and returns the index just past the last non-whitespace
     * character, or start if the range is all whitespace; e.g. "ab  " with 0..4 returns 2.
     * Together with skipWhitespace this gives the bounds of a trimmed substring.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        int e = start;
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);

            if (c != '\t' && c != '\n' && c != '\f' && c != '\r'
                    && c != ' ') {
                e = i+1;
                break;
            }
        }

        return e;
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        //value为JSONObject时只遍历其键，不写入
        if (value instanceof JSONObject) {
            JSONObject jsonObject2 = (JSONObject) value;
            for (Iterator<String> iter = jsonObject2.keys(); iter.hasNext(); ) {
                iter.next();
            }
        } else {
            jsonObject.put(key, value);
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 and rounds it, always returning an opaque color.
     * For 0xFF804020 with alpha 128 the factor is about 0.498, giving 0xFF402010. Alpha 0 leaves
     * the channels as they are, and alpha 255 gives black.
     */
    private static int darkenColor(int color, int alpha) {
        float factor = 1.0f - alpha / 255.0f;
        int alpha1 = 255;
        int red = (int)((double)(((color >> 16) & 0xFF) * factor) + 0.5);
        int green = (int)((double)(((color >> 8) & 0xFF) * factor) + 0.5);
        int blue = (int)((double)(((color) & 0xFF) * factor) + 0.5);
        return (alpha1 << 24) | (red << 16) | (green << 8) | (blue);
    }

    /**
     * Combines the two arrays byte by byte with XOR; both must be non-null and of equal length,
     * otherwise it throws.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] ret = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            ret[i] = (byte)(a[i] ^ b[i]);
        }
        return ret;
    }

    /**
     * 根据最短边比例压缩图片
     */
    public static Bitmap decodeFileScaled(String filePathName, int minLenght) {
        // The first decode only fills in outWidth and outHeight without allocating pixels; if the
        // file can't be decoded they are -1, which falls into the too-narrow branch when minLenght
        // is not negative.
        BitmapFactory.Options bmo = new BitmapFactory.Options();
        bmo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePathName, bmo);// 如果在这里加上了Options参数,那么返回值为null不会加载图片
        bmo.inJustDecodeBounds = false;

        int widthScale, heightScale;
        int hsale = 1,// 缩放比例
                outWidth = bmo.outWidth,
                outHeight = bmo.outHeight;//图片原有的宽高
        if (outWidth < minLenght) {
            // 图片的宽度小于最小宽度时，不加载图片
            Bitmap bm = BitmapFactory.decodeFile(filePathName);
            if (bm != null) {
                if (!bm.isRecycled())
                    bm.recycle();
            }
            return null;
        } else if (outWidth > outHeight && outWidth > 720) {
            widthScale = bmo.outWidth / 720;
            hsale = widthScale;
        } else if (outWidth < outHeight && outHeight > 1280) {
            heightScale = bmo.outHeight / 1280;
            hsale = heightScale;
        } else {
            hsale = 1;
        }

        // Keeps inSampleSize at least 1, which means a full-size decode.
        if (hsale <= 0) {
            hsale = 1;
        }
        bmo.inSampleSize = hsale;//缩放比例

        // 得到缩放后的位图
        Bitmap b2 = BitmapFactory.decodeFile(filePathName, bmo);
        return b2;
    }

    /**
     * @param string the string to search through
     * @param start offset to start searching at
     * @param end offset after the last character to consider
     * @return offset of the first non-whitespace character, or end if there
     *         is none
     */
    public static int skipWhitespace(String string, int start, int end) {
        int s = start;
        for ( ; s < end; s++) {
            char c = string.charAt(s);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r'
                    && c != ' ') {
                break;
            }
        }

        return s;
    }

    /**
     * Appends count question marks separated by commas, e.g. count 3 gives "?,?,?"; a count of
     * zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb,int count){
        for(int i=0;i<count;i++){
            sb.append("?");
            if(i<count-1){
                sb.append(",");
            }
        }
    }

    /**
     * Maps each primitive type, void included, to its boxed class; null gives null and
     * non-primitive classes are returned unchanged.
     */
    public static Class<?> toWrapperClass(Class cls){
        if(cls == null){
            return null;
        }

        if(cls.isPrimitive()){
            if(boolean.class == cls){
                return Boolean.class;
            }

            if(int.class == cls){
                return Integer.class;
            }

            if(long.class == cls){
                return Long.class;
            }

            if(short.class == cls){
                return Short.class;
            }

            if(byte.class == cls){
                return Byte.class;
            }

            if(double.class == cls){
                return Double.class;
            }

            if(float.class == cls){
                return Float.class;
            }

            if(char.class == cls){
                return Character.class;
            }

            if(void.class == cls){
                return Void.class;
            }
        }

        return cls;
    }

    private static void validateArrayLength(int[] lengths, Object[] values, int dimension) {
        if (lengths.length == 8) {
            //满足条件的线程加同步锁
            synchronized (Double.class) {
            }
        } else if (lengths.length == 4) {
            synchronized (Double.class){
            }
        }
    }

    /**
     * 根据限制的最大值，逐步降低JPEG质量压缩图片，压缩后回收原图
     */
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long limit) {
         byte[] imageData = null;
         if (bitmap != null) {
             // Quality starts at 100 and drops by 10 each pass; the last pass tried is quality 0,
             // so up to 11 encodings happen, and the result may still exceed limit.
             int step = 100;/*压缩质量*/
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
             bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);/*第一次以原质量保存到输出流*/

             while (step > 0  &&  outputStream.toByteArray().length > limit) {
                 // The stream is cleared before each re-encode so only the latest attempt's bytes
                 // are measured and returned.
                 outputStream.reset();
                 step -= 10;
                 bitmap.compress(Bitmap.CompressFormat.JPEG, step, outputStream);
             }
             // The input bitmap is recycled once encoding ends, so it must not be drawn or reused
             // after this call.
             if (!bitmap.isRecycled()) {
                 bitmap.recycle();
             }
             imageData = outputStream.toByteArray();
         }
        return imageData;
    }

    /**
     * Parses each pair of hex digits into one byte, e.g. "0aff" gives {0x0a, (byte)0xff}; a
     * trailing odd character is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        final int stringLength = hex.length() / 2;
        byte[] b = new byte[stringLength];
        for (int i = 0; i < stringLength; i++) {
            b[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return b;
    }

    /**
     * 按最小宽度缩放解码图片；文件路径为空，因此返回null
     */
    public static Bitmap decodeIntentScaled(Intent data, int compress) {
        // Reading data first means a null intent throws here instead of returning null.
        if (data.getData() == null) {
            return null;
        }
        String fileName = "";
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        BitmapFactory.Options bmoScaled = new BitmapFactory.Options();
        bmoScaled.inJustDecodeBounds = true;

        int widthScale = 1, heightScale = 1,
                hsale = 1, outWidth , outHeight ;
        BitmapFactory.decodeFile(fileName, bmoScaled);
        bmoScaled.inJustDecodeBounds = false;
        outWidth = bmoScaled.outWidth;
        outHeight = bmoScaled.outHeight;
        // Same width check and sample-size rules as decodeFileScaled, with compress as the minimum
        // width.
        if (outWidth < compress) {
            // 图片的宽度小于最小宽度时，不加载图片
            Bitmap bm = BitmapFactory.decodeFile(fileName);
            if (bm != null) {
                if (!bm.isRecycled())
                    bm.recycle();
            }
            return null;
        } else if (outWidth > outHeight && outWidth > 720) {
            widthScale = bmoScaled.outWidth / 720;
            hsale = widthScale;
        } else if (outWidth < outHeight && outHeight > 1280) {
            heightScale = bmoScaled.outHeight / 1280;
            hsale = heightScale;
        } else {
            hsale = 1;
        }

        if (hsale <= 0) {
            hsale = 1;
        }
        bmoScaled.inSampleSize = hsale;//缩放比例
        Bitmap bitmapScaled = BitmapFactory.decodeFile(fileName, bmoScaled);
        return bitmapScaled;
    }



    /**
     * 键值交替排列的Object数组转化为一个Map
     * */
    public static <T, S> Map<Object, Object> toMap(Object[] keysValues) {
        // An empty or odd-length array returns the shared immutable empty map, so callers must not
        // add to it.
        int size = keysValues.length;
        if (size == 0) {
            return Collections.emptyMap();
        }

        if (size % 2 != 0) {
            return Collections.emptyMap();
        }

        // Even indices hold keys and the odd index after each holds its value; for a repeated key
        // the later value replaces the earlier one, and null keys are kept.
        Map<Object, Object> ret = new HashMap<Object, Object>(size * 2 / 3 + 1);

        Object k = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    k = keysValues[i];
                } else {
                    ret.put(k, keysValues[i]);
                }
            } catch (Throwable e) {
            }
        }
        return ret;
    }

    /**
     * 判断两个float是否相等
     */
    public static boolean floatEquals(Float first, Float second) {
        // Two nulls count as equal. Float.compare treats NaN as equal to NaN and 0.0f as different
        // from -0.0f, unlike ==.
        if (first == null) {
            return second == null ? true : false;
        } else {
            return second == null ? false : (Float.compare(first.floatValue(),
                    second.floatValue()) == 0);
        }
    }


    /**
     * 获取Cursor的副本Cursor
     *
     * @return MatrixCursor
     */
    public static Cursor copyCursor(Cursor origin) {
        Cursor copy;
        try {
            // Rows are read with moveToNext from the origin's current position, so only rows after
            // it are copied; a cursor that has not been moved yet copies all rows.
            copy = new MatrixCursor(origin.getColumnNames(), origin
                    .getCount());
            while (origin.moveToNext()) {
                Object objs[] = new Object[origin.getColumnCount()];
                for (int i = 0; i < origin.getColumnCount(); i++) {
                    switch (origin.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            objs[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            objs[i] = origin.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            // Floating-point columns are stored as Double and integer columns as
                            // Long, so the copy returns the widest type for each.
                            objs[i] = origin.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            objs[i] = origin.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            objs[i] = origin.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                ((MatrixCursor) copy).addRow(objs);
            }
        } finally {
            // The origin is closed even if copying throws, so it can't be read again after this
            // call.
            origin.close();
        }

        return copy;
    }



}
