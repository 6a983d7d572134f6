/*
 * Helpers that work independently of one another: building a map from alternating key and value
 * arguments, sampling, scaling and colour-averaging Android bitmaps, parsing degree/minute/second
 * fractions and a/b ratios, moving files through NIO channels, snapshotting a cursor into a
 * MatrixCursor, Base64 conversion and merging JSON objects. No state is shared between the
 * methods, and none needs to be called before another. Several methods take ownership of their
 * input: scaleBitmap recycles the source bitmap, copyCursor closes the cursor and moveFile deletes
 * the source file after copying. Many failures are absorbed and turned into a fallback such as
 * null, zero, an empty string or an empty map rather than thrown.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class GeneralUtils {

    /**
     * 由名值对数组构建Map.
     * 
     * @param <T>
     * @param <S>
     * @param args
     *            参数数组.格式:参数1名值对.参数2名值对...
     * @return 参数为空或个数为奇数时返回空Map
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] args) {

        // A null args array fails here with NullPointerException before any check runs.
        int count = args.length;

        if (count == 0){
			return Collections.emptyMap();
		}

        // An odd count is rejected entirely instead of dropping the dangling key; like the empty
        // case it returns the immutable Collections.emptyMap(), so callers must not add to the
        // result.
        if ((count % 2) != 0) {
            return Collections.emptyMap();
        }

        // Capacity is sized from the argument count, e.g. 6 arguments give (6*2)/3+1 = 5 for 3
        // pairs.
        Map<Object, Object> result = new HashMap<Object, Object>((count * 2) / 3 + 1);
        Object key = null;

        // Even indexes hold keys and the following odd index holds the value, so {"a",1,"b",2}
        // maps a to 1 and b to 2; a repeated key keeps the later value, and HashMap accepts null
        // keys and values.
        for (int i = 0; i < count; i++) {
            try {
                if ((i % 2) == 0) {
                    key = args[i];
                    continue;
                }

                result.put(key, args[i]);
            } catch (Throwable e) {
                // ignore any error.
            }
        }

        return result;
    }

    /**
     * 拼接两个字节数组，生成新的字节数组.
     * 
     * @param first
     *            第一个字节数组
     * @param second
     *            第二个字节数组
     * @return
     */
    private static byte[] concatBytes(byte[] first, byte[] second) {
        // The result is first followed by second, e.g. {1,2} and {3} give {1,2,3}; a null array
        // throws NullPointerException.
        byte[] newBytes = new byte[first.length + second.length];
        System.arraycopy(first, 0, newBytes, 0, first.length);
        System.arraycopy(second, 0, newBytes, first.length, second.length);
        return newBytes;
    }

    /**
     * 加载指定路径的图片文件，按720x1280采样.<br>
     * 图片宽度小于指定宽度时返回null.
     * 
     * @param filePath
     *            文件路径
     * @param requiredWidth
     *            最小宽度
     * @return
     */
    public static Bitmap loadSampledBitmap(String filePath, int requiredWidth) {

        BitmapFactory.Options o = new BitmapFactory.Options();
        // This first decode only reads the image bounds into outWidth and outHeight without
        // allocating pixels; an unreadable file leaves outWidth at -1, which is below any positive
        // requiredWidth.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, o);

        // Reset so the final decode actually produces pixels.
        o.inJustDecodeBounds = false;
        Bitmap bitmap;
        int size = 1;

        // Images narrower than requiredWidth yield null, and any bitmap decoded in this branch is
        // recycled rather than returned.
        if (o.outWidth < requiredWidth) {
            bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()){
				bitmap.recycle();
			}
            return null;
        }

        // The factor is the integer ratio of the longer side to 720 for landscape or 1280 for
        // portrait, e.g. 2000x1000 gives 2000/720 = 2 and decodes about 1000x500; square images
        // and images within the limits keep a factor of 1.
        if ((o.outWidth > o.outHeight) && (o.outWidth > 720)) {
            size = o.outWidth / 720;
        } else if ((o.outWidth < o.outHeight) && (o.outHeight > 1280)) {
            size = o.outHeight / 1280;
        }
        // Keeps the factor at least 1, which BitmapFactory treats as no subsampling.
        if (size <= 0){
			size = 1;
		}
        o.inSampleSize = size;

        // Returns null if the file cannot be decoded.
        bitmap = BitmapFactory.decodeFile(filePath, o);
        return bitmap;
    }

    /**
     * 将图片缩放到指定宽度，原图被回收.
     * 
     * @param sourceBitmap
     * @param targetWidth
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap sourceBitmap, int targetWidth) {
        if (sourceBitmap == null){
			return null;
		}

        int w = sourceBitmap.getWidth();
        int h = sourceBitmap.getHeight();

        // One factor is applied to both axes so the aspect ratio is kept, e.g. width 1080 to 540
        // gives 0.5 and a height of 1920 becomes 960.
        float scale = ((float) targetWidth) / ((float) w);

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap dstbmp = Bitmap.createBitmap(sourceBitmap, 0, 0, w, h, matrix, true);

        // createBitmap can hand back the source instance itself when nothing changes; recycling is
        // skipped then so the returned bitmap stays usable, otherwise the caller's source is
        // invalid after this call.
        if ((dstbmp != sourceBitmap) && !sourceBitmap.isRecycled()){
			sourceBitmap.recycle();
		}

        return dstbmp;
    }

    /**
     * 根据数组长度在Double类上同步.
     * 
     * @param intArray
     * @param objArray
     * @param index
     */
    private static void syncOnDouble(int[] intArray, Object[] objArray, int index) {
        if (intArray.length == 8) {
            synchronized (Double.class) {

            }
        } else if (intArray.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    /**
     * 判断字符串是否仅由'.'组成.
     * 
     * @param c
     * @param s
     * @return
     */
    private static boolean isAllDots(char c, String s) {

        // 对于Null or "",返回false
        if ((s == null) || (s.length() == 0)){
			// Null or empty input counts as not all dots, so the loop only sees at least one
			// character.
			return false;
		}

        for (int i = 0, len = s.length(); i < len; ++i) {
            // The first character other than '.' ends the check, so ".." is true and ".a." is
            // false.
            if (s.charAt(i) != '.'){
				return false;
			}
        }

        return true;
    }

    /**
     * 判断数组中是否有指定类实例
     * 
     * @param objects
     * @param type
     * @return 第一个类型与指定类完全相同的元素下标，子类实例不算匹配<br>
     *         未找到返回-1
     */
    public static int indexOfInstance(Object[] objects, Class type) {

        // Null or empty arrays have no match.
        if ((objects == null) || (objects.length == 0)){
			return -1;
		}

        for (int i = 0, len = objects.length; i < len; ++i) {

            // Null elements are skipped rather than compared, so a null type is never found.
            if (objects[i] == null){
				continue;
			}

            // Exact class equality rather than instanceof: a subclass instance, or an interface
            // passed as type, never matches; the first exact match wins.
            if (objects[i].getClass().equals(type)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 将采用度分秒形式的字符串转换成浮点型经纬度.
     * 
     * @param dmsLocation
     *            格式：XX/1,YY/1,ZZ/1
     * @param dmsLocationRef
     *            方向标记
     * @return 解析出错时返回0
     */
    public static float parseDmsCoordinate(String dmsLocation, String dmsLocationRef) {
        // Any RuntimeException, such as a null argument, fewer than three comma parts, a part
        // without '/' or an unparsable number, is caught and yields 0.
        try {
            String[] split = dmsLocation.split(",");
            String[] degressSplit = split[0].split("/");

            // Degrees and minutes are truncated to whole numbers after dividing numerator by
            // denominator, while seconds keep their fraction.
            int destress = (int) (Float.parseFloat(degressSplit[0].trim()) / Float
                    .parseFloat(degressSplit[1].trim()));

            String[] minuteSplit = split[1].split("/");
            int minute = (int) (Float.parseFloat(minuteSplit[0].trim()) / Float
                    .parseFloat(minuteSplit[1].trim()));

            String[] secondSplit = split[2].split("/");
            float second = Float.parseFloat(secondSplit[0].trim())
                    / Float.parseFloat(secondSplit[1].trim());
            
            // E.g. "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26.
            float result = (second / 3600f) + (minute / 60f) + destress;
            if (dmsLocationRef.equals('H') || dmsLocationRef.equals('j')) {
                result = -result;
            }
            
            return result;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    /**
     * 将文件移动到指定文件夹下.
     * 
     * @param source
     * @param targetDirectory
     * @throws IOException
     */
    public static void moveFile(File source, File targetDirectory) throws IOException {

        // 目标文件
        final File dstFile = new File(targetDirectory, source.getName());

        // Both channels start null so the failure path can tell which ones were actually opened.
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        // A failure to open the destination is swallowed here, leaving outputChannel null for the
        // copy step.
        try {
            outputChannel = new FileOutputStream(dstFile).getChannel();
        } catch (Throwable t) {
            // ignore
        }

        try {
            inputChannel = new FileInputStream(source).getChannel();
            // The whole source size is passed to transferTo in one call, and the source file is
            // deleted only after that call returns without throwing.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            source.delete();

            inputChannel.close();
            if (outputChannel != null){
				outputChannel.close();
			}

        } catch (Throwable t) {
            // On a failure while opening, copying or deleting, the opened channels are closed and
            // the exception is not rethrown, so the method returns normally; an IOException can
            // still come from these close calls.
            if (inputChannel != null){
				inputChannel.close();
			}
            if (outputChannel != null){
				outputChannel.close();
			}
        }
    }

    /**
     * 复制游标(复制成MatrixCursor)<br>
     * <b>游标被复制后，原始游标将被关闭</b>
     * 
     * @param cursor
     * @return
     */
    public static Cursor copyCursor(Cursor cursor) {
        // The try/finally closes the source cursor on every path, including when an unknown column
        // type throws, so the caller must not use it afterwards.
        try {
            String[] columnNames = cursor.getColumnNames();
            // The row count serves only as the initial capacity of the MatrixCursor.
            MatrixCursor result = new MatrixCursor(columnNames, cursor.getCount());

            Object[] objs;
            int columnCount;
            int type;

            // moveToNext continues from the cursor's current position, so rows already passed are
            // not copied; a cursor positioned before its first row is copied in full.
            while (cursor.moveToNext()) {

                // The per-row array length must match columnNames, or addRow rejects it.
                columnCount = cursor.getColumnCount();
                objs = new Object[columnCount];

                for (int i = 0; i < columnCount; i++) {
                    type = cursor.getType(i);

                    switch (type) {
                    case Cursor.FIELD_TYPE_NULL:
                        objs[i] = null;
                        break;

                    // Floating values become Double and integers Long, so the copy reports the
                    // same field types as the source.
                    case Cursor.FIELD_TYPE_FLOAT:
                        objs[i] = cursor.getDouble(i);
                        break;

                    case Cursor.FIELD_TYPE_STRING:
                        objs[i] = cursor.getString(i);
                        break;

                    case Cursor.FIELD_TYPE_INTEGER:
                        objs[i] = cursor.getLong(i);
                        break;

                    case Cursor.FIELD_TYPE_BLOB:
                        objs[i] = cursor.getBlob(i);
                        break;

                    // A type code outside the five known ones aborts the whole copy.
                    default:
                        throw new IllegalStateException();
                    }
                }

                result.addRow(objs);
            }

            return result;

        } finally {
            cursor.close();
        }

    }

    /**
     * 将当前对象的字符串形式解析成小数.<br>
     * 格式：a/b(注意，a和b都应该为可解析成double的字符串)<br>
     * 
     * 
     * @param defaultValue
     *            默认值
     * @return
     */
    public double parseRatio(String input, double defaultValue) {

        String str = this.toString();
        if (str == null){
			return defaultValue;
		}

        try {
            // 有分数线
            int splitIndex = str.indexOf("/");
            // Without a '/' the default is returned, so a plain number such as "5" is not parsed.
            if (splitIndex == -1){
				return defaultValue;
			}

            // The part after the first '/' is the divisor, and a zero divisor returns the default
            // instead of dividing, e.g. "3/0" gives defaultValue while "3/4" gives 0.75.
            double second = Double.parseDouble(str.substring(splitIndex + 1));
            if (second == 0){
				return defaultValue;
			}

            // Either part failing to parse as a double, such as "1/2/3" whose divisor text is
            // "2/3", falls through to the default.
            double first = Double.parseDouble(str.substring(0, splitIndex));

            return first / second;

        } catch (NumberFormatException e) {
            // 出错则返回默认值
        }

        return defaultValue;
    }

    /**
     * 从end向前查找最后一个非空白字符之后的位置，空白包括\t,\n,\f,\r,' '.
     * 
     * @param text
     * @param start
     * @param end
     * @return 全为空白时返回start
     */
    public static int findLastNonWhitespace(String text, int start, int end) {
        // Scans backward from end - 1 and returns one past the last character other than tab,
        // newline, form feed, carriage return or space, e.g. "ab  " with start 0 and end 4 returns
        // 2; when start is not below end, start is returned.
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' '){
				return i + 1;
			}
        }
        return start;
    }

    /**
     * Looks up a method on System only, first among public methods including inherited ones, then
     * among methods System itself declares whatever their access; if both fail, a new
     * NoSuchMethodException without the name is thrown.
     */
    private Method findMethod(String name, Class[] args) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            // 公共类(public)的类成员(Field,Method)
            return cls.getMethod(name, args);
        } catch (NoSuchMethodException e) {
            // 只查找本类声明的成员，不向父类继续查找
            try {
                return cls.getDeclaredMethod(name, args);
            } catch (NoSuchMethodException ex) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Base64转换.
     *
     * @param source       源字符串
     * @param targetCharset    编码格式：UTF-8，GBK等.
     * @param mode         模式:1-编码，2-解码
     * @return
     */
    public static String base64Convert(String source, String targetCharset, int mode) {
        // The mode is validated before the empty check, so a bad mode throws even for empty input.
        if ((mode != 1) && (mode != 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();

        if (source == null || source.length() == 0){
			return "";
		}

        String encoded = null;
        try {
            byte[] originBytes = null;
            if (mode == 1) {// 编码
                // Encoding reads source in the platform default charset and ignores targetCharset;
                // only decoding applies targetCharset, to the decoded bytes.
                originBytes = source.getBytes();
            } else if (mode == 2){
            	// Text that is not valid Base64 makes decode throw IllegalArgumentException, which
            	// the catch turns into an empty string.
            	originBytes = base64Decoder.decode(source.getBytes());
            }

            if ((originBytes == null) || (originBytes.length == 0)) {
                // 传入数据有误
                return "";
            }

            if (mode == 1) {// 编码
                encoded = base64Encoder.encodeToString(originBytes);
            } else if (mode == 2){
            	// An unsupported charset name throws UnsupportedEncodingException, also caught and
            	// returned as an empty string.
            	encoded = new String(originBytes, targetCharset);
            }

        } catch (OutOfMemoryError e1) {
            // 内存溢出
            encoded = null;
        } catch (Throwable t) {
            encoded = null;
        }

        // Every failure path, including OutOfMemoryError, ends as an empty string, so null is
        // never returned.
        if (encoded == null){
        	encoded = "";
        }

        return encoded;
    }

    /**
     * 计算bitmap最底一行的平均颜色。
     *
     * @param bitmap
     * @return
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {

        // Only the bottom row, y = height - 1, is sampled.
        int y = bitmap.getHeight() - 1;

        int width = bitmap.getWidth();

        int count = width;
        int aTotal = 0;
        int rTotal = 0;
        int gTotal = 0;
        int bTotal = 0;

        for (int x = 0; x < count; x++) {
            int pixel = bitmap.getPixel(x, y);

            // Channels are masked out of each ARGB pixel; alpha needs the unsigned shift because
            // its top bit is the int sign bit, while the other masked values are already
            // non-negative.
            int a = pixel & 0xff000000;
            int r = pixel & 0x00ff0000;
            int g = pixel & 0x0000ff00;
            int b = pixel & 0x000000ff;

            aTotal += a >>> 24;
            rTotal += r >> 16;
            gTotal += g >> 8;
            bTotal += b;

        }

        // By Java precedence the division runs before the shift, so each average is truncated and
        // put back in place, e.g. pixels 0xFF000000 and 0xFFFFFFFF give red (0+255)/2 = 127 and a
        // result of 0xFF7F7F7F.
        aTotal = aTotal / width << 24;
        rTotal = rTotal / width << 16;
        gTotal = gTotal / width << 8;
        bTotal = bTotal / width;

        return aTotal | rTotal | gTotal | bTotal;
    }

    /**
     *
     * 合并两个JSONObject, 如果出错，返回null。如果有重复的key，value用第二个覆盖第一个
     *
     * @param firstObj
     * @param secondObj
     * @return
     */
    public static JSONObject mergeJson(JSONObject firstObj, JSONObject secondObj) {
        try {
            JSONObject result = new JSONObject();
            // The first object is copied before the second, so the second's values overwrite
            // shared keys, e.g. {a:1,b:2} with {b:3} gives {a:1,b:3}; a null argument is skipped,
            // and two nulls give an empty object.
            JSONObject[] jsonObjects = new JSONObject[]{firstObj, secondObj};
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        result.put(key, jsonObject.opt(key));
                    }
                }
            }
            return result;
        } catch (Exception e) {
            // Any exception while copying returns null rather than a partly merged object.
            return null;
        }
    }
}
