/*
 * Static helpers for Android media and data work: down-sampling and scaling bitmaps, averaging the
 * colour of a bitmap's bottom row, copying a database cursor into memory, moving a file by channel
 * transfer, and parsing degree-minute-second strings and slash ratios. It also holds null-aware
 * equality checks for objects, doubles and floats, and maps primitive classes to their wrappers.
 * The methods share no state and none calls another, so each can be used alone in any order. Both
 * bitmap scaling methods recycle the bitmap passed in once the scaled copy exists.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils {

    // 判断字符串是否非空且只由"."组成
    private static boolean isOnlyDots(final char c, final String s) {
        // Null and the empty string both give false, so a true result needs at least one
        // character; e.g. ".." gives true while ".a" stops at index 1 with false.
        if (s == null) {
            return false;
        }
        final int len = s.length();
        if (len == 0) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves both buffers to their begin positions, then reports OVERFLOW when outEnd is non-zero
     * and the input span inEnd - inBegin is at least outEnd, else UNDERFLOW. E.g. inBegin 2, inEnd
     * 10, outEnd 8 gives span 8, which overflows, while outEnd 0 always gives UNDERFLOW; no bytes
     * are copied, so the positions are the only side effect.
     */
    public static CoderResult bufferStatus(ByteBuffer in, int inBegin, int inEnd, ByteBuffer out, int outBegin, int outEnd) {
        // set the start positions
        ((Buffer) in).position(inBegin);
        ((Buffer) out).position(outBegin);

        // input does not fit into the output limit
        if (outEnd != 0 && ((inEnd - inBegin) >= outEnd)) {
            return CoderResult.OVERFLOW;
        }

        // underflow
        return CoderResult.UNDERFLOW;
    }

    /**
     * Two nulls are equal, a null first argument never equals a non-null one, and otherwise the
     * first object's equals decides, so any asymmetry in that equals carries through.
     */
    public static boolean safeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    // 非JSONObject的值直接放入parent; JSONObject的值只遍历其键, 不复制
    private void putJsonValue(String key, Object value, JSONObject parent)
            throws JSONException {
        // Any null argument makes the call a no-op rather than throwing.
        if (key == null || value == null || parent == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            // JSONObject.put replaces any earlier value stored under the same key.
            parent.put(key, value);
            return;
        }

        JSONObject o = (JSONObject) value;
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    /**
     * Rows are read with moveToNext from the cursor's current position, so a fresh cursor at -1 is
     * copied whole. The getter is chosen from each column's runtime type, so longs, doubles,
     * strings, blobs and nulls keep their kinds in the MatrixCursor. The source is closed in the
     * finally block even when copying fails, so callers must not use it afterwards.
     */
    public static Cursor copyCursor(Cursor c) {
        Cursor copy = null;
        try {
            copy = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] rowData = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    int type = c.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL: {
                            rowData[i] = null;
                            break;
                        }
                        case Cursor.FIELD_TYPE_INTEGER: {
                            rowData[i] = c.getLong(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT: {
                            rowData[i] = c.getDouble(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING: {
                            rowData[i] = c.getString(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_BLOB: {
                            rowData[i] = c.getBlob(i);
                            break;
                        }
                        default: {
                            // A type code outside the five Cursor constants aborts the copy; the
                            // finally block still closes the source.
                            throw new IllegalStateException();
                        }
                    }
                }
                ((MatrixCursor) copy).addRow(rowData);
            }
        } finally {
            c.close();
        }
        return copy;
    }

    public static SpannableString setSpans(String date, int position, Context context) {
        SparseArray<Object> drawables = new SparseArray<Object>();
        final SpannableString weatherSpanString = new SpannableString(date);
        if (position == -1) position = 0;
        // A position of -1 was turned into 0 above. Spans are set only when the text has at least
        // position + 10 characters, covering [p,p+2), [p+2,p+3), [p+3,p+5), [p+5,p+6), [p+6,p+8),
        // [p+8,p+9) and [p+9,p+10); e.g. position 0 on a 9-character string sets none and returns
        // the text as given.
        if (weatherSpanString.length() >= (position + 10)) {
            weatherSpanString.setSpan(drawables.get(position), position, position + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            weatherSpanString.setSpan(drawables.get(position), position + 2, position + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            weatherSpanString.setSpan(drawables.get(position), position + 3, position + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            weatherSpanString.setSpan(drawables.get(position), position + 5, position + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            weatherSpanString.setSpan(drawables.get(position), position + 6, position + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            weatherSpanString.setSpan(drawables.get(position), position + 8, position + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            weatherSpanString.setSpan(drawables.get(position), position + 9, position + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return weatherSpanString;
    }

    public static final int averageBottomColor(Bitmap map) {
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        // Only the bottom pixel row, index height - 1, is sampled.
        int height = map.getHeight() - 1;
        int width = map.getWidth();
        int length = width - 1;

        for (int x = 0; x < length; x++) {
            int color = map.getPixel(x, height);

            a += (color & 0xff000000) >> 24;
            // Each mask isolates one channel and the shift moves it to the low byte; e.g.
            // 0x80FF4020 gives r 0xFF, g 0x40 and b 0x20.
            r += (color & 0x00ff0000) >> 16;
            g += (color & 0x0000ff00) >> 8;
            b += color & 0x000000ff;
        }

        a = a / width;
        r = r / width;
        g = g / width;
        b = b / width;
        // The averaged channels are packed back into one int in the same byte order they were read
        // from.
        return a << 24 | r << 16 | g << 8 | b;
    }

    /**
     * Compares by primitive ==, so NaN never equals NaN and 0.0 equals -0.0, unlike Double.equals;
     * two nulls count as equal.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        if (d2 == null) {
            return false;
        }
        return (d1.doubleValue() == d2.doubleValue());
    }

    /**
     * Scales both axes by the larger of coverWidth/srcWidth and coverHeight/srcHeight, so the
     * result covers the whole target box and may overhang in one dimension. E.g. a 200x100 source
     * with a 100x100 cover gives sx 0.5 and sy 1.0, so the scale is 1.0 and the result stays
     * 200x100.
     */
    public static Bitmap  scaleBitmapToFit(Bitmap bitmap, float coverWidth, float coverHeight) {
        if (bitmap == null)  return null; 
        float srcWidth = bitmap.getWidth();  
        float srcHeight = bitmap.getHeight();  

        Matrix m = new Matrix();  
        float sx = coverWidth / srcWidth;  
        float sy = coverHeight / srcHeight;  
        if (sy > sx) {  
            sx = sy;  
        }  
        m.postScale(sx, sx);  

        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) (srcWidth), (int) (srcHeight), m, true);  
        // The input is recycled after createBitmap returns, so callers should keep only the
        // returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;  
    }

    /**
     * Scales both axes by coverWidth / srcWidth to keep the aspect ratio; e.g. 400x300 to width
     * 200 gives scale 0.5 and a 200x150 bitmap.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int coverWidth) {
        if (bitmap == null)  return null; 
        float srcWidth = bitmap.getWidth();  
        float srcHeight = bitmap.getHeight();  
        float scale = coverWidth / srcWidth;  

        Matrix m = new Matrix();  
        m.postScale( scale, scale );  

        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) (srcWidth), (int) (srcHeight), m, true);  
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;  
    }

    public static String convertBase64(String value, String mBase64key, int mode) {
        // The mode is checked before anything else, so a bad mode throws even for a null or empty
        // value, which otherwise returns "" for either mode.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        
        if (value != null && value.length() != 0) {
            try {
                byte[] encodedKey = null;
                byte[] original = null;

                if(mode == 1){
                    encodedKey = value.getBytes();
                }

                if (mode == 2) {
                    encodedKey = decoder.decode(value.getBytes());
                }

                // An empty byte result stops here with "" before any encoding step.
                if(encodedKey == null || encodedKey.length == 0) {
                    return "";
                }

                if(mode == 1){
                    return encoder.encodeToString(original);
                }
                if (mode == 2) {
                    return new String(original);
                }
            } catch(Throwable t){
                return "";
            }
            return null;
        }
        return "";
    }

    public static void moveFile(File sourceFile, File destDir) throws IOException {
        // The destination keeps the source's file name, and FileOutputStream truncates any
        // existing file of that name.
        File destFile = new File(destDir, sourceFile.getName());
        FileChannel source = null;
        FileChannel destination = null;

        try {
            // A failure to open the destination is absorbed here and leaves destination null for
            // the transfer below.
            destination = new FileOutputStream(destFile).getChannel();
        } catch(Throwable t) {
        }

        try {
            source = new FileInputStream(sourceFile).getChannel();
            // The whole file goes to transferTo in one call from offset 0, and the source is
            // deleted before the destination channel is closed.
            source.transferTo(0, source.size(), destination);
            source.close();
            sourceFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable t) {
            // Errors are absorbed here after closing the open channels; only an IOException from
            // these closes leaves the method.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    // 说明:
    // ① 坐标格式是 xx/1,yy/1,zz/1, 以度-分-秒来表示;
    // ② 该方法通过/截断, xx 除以 1 的商取整表示度, yy 除以 1 的商取整表示分, zz 的商表示秒;
    // ③ 公式: G = d° m ′ s ″ = [d + m/60 + s/3600]°
    // 最后返回的坐标 浮点 表示法比如 : 121.783489
    public static float parseDmsCoordinate(String dms, String ref) {
        try {
            String[] dms_before = dms.split(",");
            float degree;
            String[] spl = dms_before[0].split("/");
            int degrees = (int)(Float.parseFloat(spl[0].trim()) / Float.parseFloat(spl[1].trim()));
            String[] minutes = dms_before[1].split("/");
            String[] seconds = dms_before[2].split("/");
            // Degrees and minutes are truncated to whole numbers after their division, while
            // seconds keep their fraction; e.g. "10/1,30/1,36/1" gives 10 + 0.5 + 0.01 = 10.51.
            degree = Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim()) / 3600.0f
                    + (int)(Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim())) / 60.0f + degrees;

            // 参考方向为"H"或"j"时取负值
            if (ref.equals("H") || ref.equals("j")) {
                degree = -degree;
            }

            return degree;
        } catch(RuntimeException e) {
            // A missing part, a non-number, or a null dms or ref ends here with 0, which cannot be
            // told apart from a true zero coordinate.
            return 0.0f;
        }
    }

    public static Bitmap decodeSampledBitmap(String imagePath, int needWidth) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        
        // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(imagePath, opt);
        
        // 重新读入图片，读取宽度和高度。
        opt.inJustDecodeBounds = false;
        int imgWidth = opt.outWidth;
        int imgHeight = opt.outHeight;
        
        // Images narrower than needWidth give null; the full decode in this branch is recycled
        // straight away and never returned.
        if (imgWidth < needWidth) {
            Bitmap tmp = BitmapFactory.decodeFile(imagePath); 

            if (tmp != null && !tmp.isRecycled()) {
                tmp.recycle();
            }

            return null;
        }
        
        int sampleRate = 1;
        // Landscape images wider than 720 are sampled by outWidth / 720 and portrait images taller
        // than 1280 by outHeight / 1280, using integer division, while square images keep 1. E.g.
        // 3000x2000 gives 3000 / 720 = 4, so the decode is about 750x500.
        if (imgWidth > imgHeight && imgWidth > 720) {
            sampleRate = opt.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            sampleRate = opt.outHeight / 1280;
        }

        opt.inSampleSize = sampleRate > 0 ? sampleRate : 1;
        
        return BitmapFactory.decodeFile(imagePath, opt);
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper; null gives null and
     * every non-primitive class is returned unchanged.
     */
    public static Class<?> wrapPrimitiveClass(final Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if(boolean.class.equals(clazz)) {
                return Boolean.class;
            }
            if(int.class.equals(clazz)) {
                return Integer.class;
            }
            if(long.class.equals(clazz)) {
                return Long.class;
            }
            if(short.class.equals(clazz)) {
                return Short.class;
            }
            if(byte.class.equals(clazz)) {
                return Byte.class;
            }
            if(double.class.equals(clazz)) {
                return Double.class;
            }
            if(float.class.equals(clazz)) {
                return Float.class;
            }
            if(char.class.equals(clazz)) {
                return Character.class;
            }
            if(void.class.equals(clazz)) {
                return Void.class;
            }
        }
        return clazz;
    }

    /**
     * 数值转换. 用于转换含有/来衡量数值的属性.
     */
    public double parseRatio(String value, double defaultValue) {
        String string = toString();
        if (string == null) {
            return defaultValue;
        }

        try {
            // Splits at the first slash, so "3/4" gives 0.75, while "1/2/3" fails to parse the
            // denominator "2/3" and returns defaultValue.
            int indexOfSlash = string.indexOf("/");
            if (indexOfSlash == -1) {
                return defaultValue;
            }

            double denom = Double.parseDouble(string.substring(indexOfSlash + 1));
            // A zero denominator returns defaultValue rather than infinity or NaN.
            if (denom == 0) {
                return defaultValue;
            }

            double numer = Double.parseDouble(string.substring(0, indexOfSlash));
            return numer / denom;
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, so it differs from ==
     * on those values; two nulls count as equal.
     */
    public static boolean compareFloats(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        if (f2 == null) {
            return false;
        }
        return (Float.compare(f1.floatValue(), f2.floatValue()) == 0);
    }
}
