/*
 * Independent helpers for trimming and parsing strings, byte and charset-decoder bookkeeping,
 * reflective lookup and invocation, comparing values, checking network state, scaling and sampling
 * bitmaps, copying a cursor into memory, and moving a file into a directory. The methods share no
 * state and do not call one another, so each can be used alone in any order. The bitmap scalers
 * recycle the bitmap they are given, and the cursor copier closes the cursor it is given, so
 * callers must not use either input afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Map;

/**
 * 工具方法集合。
 */
public class AndroidUtilBundle {

    //返回去掉尾部空白字符后的结束位置
    public static int findTrimmedEnd(String str, int start, int end) {
        // Scans backwards from end, exclusive, and stops at the first non-whitespace character;
        // for "ab  " with start 0 and end 4 the result is 2.
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                //非空白字符
                return i + 1;
            }
        }
        // Every character in the range was whitespace, or the range was empty, so the trimmed
        // range has no length.
        return start;
    }

    //这是通过名称和参数类型 来查找System类的方法
    private Method findMethod(String name, Class[] args) throws NoSuchMethodException {
        // getMethod finds public methods, including inherited ones; getDeclaredMethod also finds
        // non-public methods, but only those declared on System itself.
        Class cls = System.class;
        try {
            return cls.getMethod(name, args);
        } catch (NoSuchMethodException ex) {
            // 如果在公共方法中找不到的话,尝试在该类自身声明的方法上查找
            try {
                return cls.getDeclaredMethod(name, args);
            } catch (NoSuchMethodException e) {
            }
        }
        // Both lookups failed, so a new exception is thrown without the original message.
        throw new NoSuchMethodException();
    }



    /**
     * 设置两个缓冲区的位置，并根据剩余长度判断是否溢出
     */
    public static CoderResult checkOverflow(ByteBuffer src, int sp, int sl,
                                            ByteBuffer dst, int dp, int len) {
        ((Buffer) src).position(sp);
        ((Buffer) dst).position(dp);
        // The buffer positions are set before this test, whatever the result. With sp 10, sl 14
        // and len 4, the remaining 4 is at least len, so OVERFLOW is returned; a len of 0 always
        // gives UNDERFLOW.
        if ((len != 0) && ((sl - sp) >= len)) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    //移动字节数组中的每个字节，bits为负数时左移，否则右移
    private static byte[] shiftBytes(byte[] b, int bits) {
        // The array is changed in place and the same array is returned, so the caller's bytes are
        // overwritten.
        for (int i = 0; i < b.length; i++) {
            if (bits < 0 /* 向左移动*/) {
                b[i] <<= -bits;
            } else {
                // A byte is widened to int with its sign before the shift, so the right shift
                // copies the sign bit: (byte)0x80 shifted right by 1 gives (byte)0xC0.
                b[i] >>= bits;
            }
        }
        return b;
    }

    //将数据中的base64内容解码出来
    public static byte[] decodeBase64(String str) {
        int pad = 0;
        int strlen = str.length();
        int[] alphabet = new int[0];

        // An empty string decodes to an empty array before any index is read.
        if (strlen == 0) {
            return new byte[0];
        }

        int end = strlen - 1;  //end 将是我们读取的最后一个字符
        int start = 0;         //要读取的开始字符

        while (start < end) {          //跳过开始的空格和非法字符
            if (alphabet[str.charAt(start) & 0xff] < 0) {
                start++;
            } else {
                break;
            }
        }

        while (end > 0) {              //跳过尾部的空格和非法字符
            if (alphabet[str.charAt(end) & 0xff] < 0) {
                end--;
            } else {
                break;
            }
        }

        // One or two trailing '=' characters count as padding and reduce the output length.
        if (str.charAt(end) == '=') { //判断填充符号
            pad++;
            if (str.charAt(end - 1) == '=') {
                pad++;
            }
        }

        //这个计算的是去掉首尾后的长度
        int cleanLen = (end - start) + 1;

        //按每行76个字符计算换行符的数量
        //每一个换行需要2个字符 ，一个是“\r" 一个是"\n"
        int sepCnt = 0;
        // A line break is counted only when character 76 is '\r', which treats the input as
        // 76-character lines each followed by "\r\n", 78 characters per line in all.
        if (strlen > 76) {

            if (str.charAt(76) == '\r') {
                sepCnt = (cleanLen / 78) << 1;
            } else {
                sepCnt = 0;
            }
        }

        // 每4个编码字符解码为3个字节
        // 最后不足一组的字符在后面单独处理

        //解码后的数据的字节数组
        byte[] buf = new byte[((cleanLen - sepCnt) * 6 >> 3) - pad];

        int i = 0;
        int pos = 0;

        // Whole 3-byte groups are decoded in the loop below; any 1 or 2 bytes left over are
        // handled after it.
        int l = buf.length / 3 * 3;
        int len = 0;
        int outBuffPosn = 0;

        while (outBuffPosn < l) {

            // 在4个字节组中组装三个字节
            i = alphabet[str.charAt(start++)] << 18
                    | alphabet[str.charAt(start++)] << 12
                    | alphabet[str.charAt(start++)] << 6
                    | alphabet[str.charAt(start++)];

            // 将他们添加到字节数组中
            buf[outBuffPosn++] = (byte) (i >> 16);
            buf[outBuffPosn++] = (byte) (i >> 8);
            buf[outBuffPosn++] = (byte) i;
            if (sepCnt > 0) {           //判断换行符
                len++;
                // 19 groups of 4 characters make one 76-character line, so the two line-break
                // characters are skipped after each such line.
                if (len == 19) {
                    len = 0;
                    start += 2;         //如果出现，则跳过换行符号
                }

            }
        }

        if (outBuffPosn < buf.length) {
            // The leftover characters up to the padding are packed from the high bits down, 6 bits
            // each, and the remaining output bytes are taken from bit 16 down in steps of 8.
            for (pos = 0, i = 0; start <= end - pad; ) {
                i |= alphabet[str.charAt(start++)] << (18 - (pos++ * 6));
            }

            for (int r = 16; outBuffPosn < buf.length; r -= 8) {
                buf[outBuffPosn++] = (byte) (i >> r);
            }
        }
        return buf;


    }

    //解析以分号分隔、形如 key={value} 的段落信息
    private static Map<String, String> parseSectionMap(String openTypeTags) {
        // Splitting on ';' means a value that contains ';' is cut apart, and the pieces are then
        // dropped as malformed.
        String[] sections = openTypeTags.split(";");
        Map<String, String> sectionMap = new HashMap<String, String>();
        for (String section: sections) {
            try {
                // A section without "={" makes substring throw, and the catch below skips it.
                // Because the value ends at the last '}', "a={x}" maps a to x. A repeated tag
                // keeps its last value.
                String tag = section.substring(0, section.indexOf("={"));
                String val =
                        section.substring(section.indexOf(tag + "={") + (tag + "={").length(),
                                section.lastIndexOf("}"));
                sectionMap.put(tag, val);
            } catch (Exception e) {
                //忽略格式不正确的段落
            }
        }
        return sectionMap;
    }


    //检查网络链接是否存在
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected, and any exception raised while querying is
        // reported as not connected.
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager mgr =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = mgr.getAllNetworkInfo();
            if (networkInfo != null) {
                int size = networkInfo.length;
                for (int i = 0; i < size; i++) {
                    NetworkInfo info = networkInfo[i];
                    // The first network that is both available and in the CONNECTED state gives
                    // true.
                    if (info.isAvailable()
                            && info.getState() == NetworkInfo.State.CONNECTED) { return true; }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    //通过反射调用对象自身声明的方法
    public static Object invokeMethod(Object obj, String method, Object[] args) throws
            NoSuchMethodException {
        if (obj == null) {
            return null;
        }

        // Parameter types come from the arguments' runtime classes, so a method with primitive
        // parameters is not matched, and a null argument throws NullPointerException.
        int length = args.length;
        Class[] types = new Class[length];
        for (int i = 0; i < length; i++) {
            types[i] = args[i].getClass();
        }
        try {
            // Only methods declared on the object's own class are searched, not those of its
            // superclasses, and NoSuchMethodException goes to the caller.
            Method meth = obj.getClass().getDeclaredMethod(method, types);
            if (meth != null) {
                meth.setAccessible(true);  //这个是关闭java语言访问检查
                return meth.invoke(obj, args);
            }
        } catch (IllegalAccessException iae) {
        } catch (InvocationTargetException ite) {
            // An exception thrown by the invoked method is rethrown unchecked with that exception
            // as its cause, whereas an access failure ends in a null result.
            throw new RuntimeException(ite.getTargetException());
        }

        return null;
    }

    //判断两个对象是否相等
    public static boolean objectsEqual (Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    //判断两个浮点数值是否相等
    public static boolean floatsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        return b == null ? false : a.compareTo(b) == 0;
    }


    //从当前缓冲区位置解码输入的畸形字符序列。
    public static CoderResult malformedResult(ByteBuffer src, int len) {

        // Reads up to len-1 bytes after the current position, which advances the buffer. The first
        // byte that does not have the form 10xxxxxx gives its index as the malformed length: with
        // len 3 and bytes 0x80, 0x41, the result is malformedForLength(2).
        for (int i = 1; i < len; i++) {
            if ((src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    //检查字符串是否全部由'.'组成
    private static boolean isAllDots(char c, String data) {
        // A null or empty string gives false, so only a string with at least one character, every
        // one a '.', gives true.
        if ((data == null) || (data.length() == 0)) {
            return false;
        }
        boolean allDots = true;
        int len = data.length();
        for (int i = 0; i < len; i++) {
            if (data.charAt(i) != '.') {
                allDots = false;
                break;
            }
        }
        return allDots;
    }
   //缩放位图信息
   public static Bitmap scaleBitmapToFit (Bitmap bitmap, float scaleX, float scaleY) {

       if (bitmap == null) {
          return null;
       }
       float w = bitmap.getWidth();
       float h = bitmap.getHeight();

       Matrix matrix= new Matrix();
       float scale_x = scaleX / w;
       float scale_y = scaleY / h;
       //获取一个比较大的值
       float maxScale = scale_y > scale_x ? scale_y : scale_x;

       matrix.postScale(maxScale, maxScale);

       Bitmap newbitMap = Bitmap.createBitmap(bitmap, 0, 0, (int)w, (int)h, matrix, true);
       if (!bitmap.isRecycled()) {
          bitmap.recycle();
       }
       return newbitMap;
   }

   //这个是取得图片最后一行像素的平均颜色
    public final static int averageBottomRowColor(Bitmap bitmap) {
        int color = 0;
        int x = 0;
        // Pixels are read from the last row, starting at its left edge.
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();

        int alpha = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int pixel;

        for (int i = 0; i < (width - 1); i++) {
            pixel = bitmap.getPixel(x++, y);
            alpha += (0xFF000000 & pixel) >> 24;
            r += (0x00FF0000 & pixel) >> 16;
            g += (0x0000FF00 & pixel) >> 8;
            b += (0x000000FF & pixel);
        }
        r = r / width;
        g = g / width;
        b = b / width;
        alpha = alpha / width;
        color = alpha << 24 | r << 16 | g << 8 | b;
        return color;
    }

    //将十六进制转为字节
    public static byte[] hexToBytes(String string) {
        // Each pair of hex digits becomes one byte, and an odd final digit is ignored. For
        // example, "0aff" gives 0x0A and 255, which byteValue narrows to -1.
        int length = string.length() / 2;
        byte[] array = new byte[length];

        for (int i = 0; i < length; i++) {
            int index = i * 2;
            array[i] = Integer.valueOf(string.substring(index, index + 2), 16).byteValue();
        }
        return array;
    }

    //缩放图片信息，图片的宽度到指定参数，高度按相同比例缩放
    public static Bitmap scaleBitmapToWidth (Bitmap bitmap, int widthRep) {
        if (bitmap == null) {
            return null;
        }

        int widthPic = bitmap.getWidth();
        int heightPic = bitmap.getHeight();

        int destWidth = widthRep;

        // The height gets the same ratio, so a 400x300 bitmap scaled to width 200 uses 0.5 and
        // becomes 200x150.
        float scale = (float) destWidth / widthPic;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap newbitMap = Bitmap.createBitmap(bitmap, 0, 0, widthPic, heightPic, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
       return newbitMap;
    }

    //复制一个查询的内容
    public static Cursor copyCursor (Cursor cursor) {
        MatrixCursor copy;
        try {
            // The count is only a capacity hint. Rows are read with moveToNext, so only rows after
            // the cursor's current position are copied.
            copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i=0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integer columns are stored as Long and float columns as Double,
                            // whatever width the source column held.
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        default:
                            // A type code outside the five known ones stops the copy, but the
                            // finally block still closes the source cursor.
                            throw  new IllegalStateException();
                    }
                }
                copy.addRow(row);
            }
        } finally {
            // The source cursor is closed whether the copy finished or threw, so it cannot be
            // reused by the caller.
            cursor.close();
        }
        return copy;
    }

    //将文件复制到指定目录后删除源文件
    public static void moveFile (File src, File dir) throws IOException{

        File dest = null;
        FileChannel input = null;
        FileChannel output = null;

        // The destination keeps the source file's name inside dir, and an existing file of that
        // name is opened for writing over it.
        dest = new File(dir, src.getName());
        try {
            output = new FileOutputStream(dest).getChannel();
        } catch (Throwable e) {
        }
        try {
            input = new FileInputStream(src).getChannel();
            input.transferTo(0, input.size(), output);
            input.close();
            // The source is deleted only after transferTo has returned without throwing.
            src.delete();
            input.close();
            if (output != null) {
                output.close();
            }
        } catch (Throwable e) {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }
}
