package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Parcel;
import android.text.TextUtils;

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
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {



    /**
     * Copies every remaining row into memory and always closes the source cursor, even when
     * copying throws, so callers must not use the source afterwards.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Rows before the cursor's current position are skipped, since moveToNext starts from
            // wherever the cursor already is.
            while (cursor.moveToNext()) {
                Object[] objArr = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Type codes 0 to 4 are Cursor's FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                    // BLOB; any other code aborts the copy.
                    switch (cursor.getType(i)) {
                        case 0:
                            objArr[i] = null;
                            break;
                        case 1:
                            objArr[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            objArr[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            objArr[i] = cursor.getString(i);
                            break;
                        case 4:
                            objArr[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objArr);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Both arrays must be non-null and the same length; two empty arrays give an empty result.
     */
    private static byte[] xorBytes(byte[] bytes, byte[] bytes2) {
        if (bytes == null || bytes2 == null) {
            throw new NullPointerException("");
        } else if (bytes.length != bytes2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] b = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                b[i] = (byte) (bytes[i] ^ bytes2[i]);
            }
            return b;
        }
    }


    /**
     * Matches only the exact runtime class, so subclass instances are not found; null elements are
     * skipped and the first match wins.
     */
    public static int indexOfClass(Object[] objArr, Class cls) {
        int i;
        if (objArr == null || objArr.length == 0) {
            return -1;
        }
        int length = objArr.length;
        for (i = 0; i < length; i++) {
            if (!(objArr[i] == null || !objArr[i].getClass().equals(cls))) {
                return i;
            }
        }
        return -1;
    }


    public static byte[] base64Decode(String s) {
        int length = s.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start = 0;
        // skip leading and trailing characters that are not in the table
        while (start < end) {
            if (table[s.charAt(start) & 255] >= 0) {
                break;
            }
            start++;
        }
        while (end > 0) {
            if (table[s.charAt(end) & 255] >= 0) {
                break;
            }
            end--;
        }
        int padding = !(s.charAt(end) == '=') ? 0 : !(s.charAt(end - 1) == '=') ? 1 : 2;
        int dataLength = (end - start) + 1;
        int separators;
        if (length > 76) {
            separators = (s.charAt(76) == '\r' ? dataLength / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int outLength = ((dataLength - separators) * 6 >> 3) - padding;
        byte[] b = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int pos = 0;
        int lineGroups = 0;
        while (pos < fullLength) {
            int value = (table[s.charAt(start + 4)] << 18)
                    | (table[s.charAt(start + 1)] << 12)
                    | (table[s.charAt(start + 2)] << 6)
                    | table[s.charAt(start + 3)];
            start += 4;
            b[pos++] = (byte) (value >> 16);
            b[pos++] = (byte) (value >> 8);
            b[pos++] = (byte) value;
            // skip the line separator after every 19 groups
            if (separators > 0 && ++lineGroups == 19) {
                start += 2;
                lineGroups = 0;
            }
        }
        if (pos < outLength) {
            int count = 0;
            while (start <= end - padding) {
                bits |= table[s.charAt(start)] << (18 - (count * 6));
                count++;
                start++;
            }
            int shift = 16;
            while (pos < outLength) {
                b[pos] = (byte) (bits >> shift);
                shift -= 8;
                pos++;
            }
        }
        return b;
    }



    public double parseRatio(String text, double d) {
        String str = toString();
        if (str == null) {
            return d;
        }
        try {
            int indexOf = str.indexOf("/");
            if (indexOf != -1) {
                double toDouble = Double.parseDouble(str.substring(indexOf + 1));
                if (toDouble != 0) {
                    return Double.parseDouble(str.substring(0, indexOf)) / toDouble;
                }
            }
            return d;
        } catch (NumberFormatException e) {
            return d;
        }
    }

    /**
     * 读取字符串类型的数组
     */
    public static JSONArray readJsonArray(Parcel in){
        // An empty or malformed string gives null rather than an empty array, so callers must
        // check for null.
        String jsonString = in.readString();
        if(TextUtils.isEmpty(jsonString)){
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }


    public static JSONObject mergeJsonObjects(JSONObject from,JSONObject to){
        try {
            JSONObject result = new JSONObject(); //最终的结果。

            JSONObject [] jsonObjctArr = new JSONObject[2];
            jsonObjctArr[0] = from;
            jsonObjctArr[1] = to;

            for(int i=0;i<jsonObjctArr.length;i++){
                JSONObject json = jsonObjctArr[i];
                if(json != null){
                    Iterator<String> it = json.keys();
                    while(it.hasNext()){
                        it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 检查BufferOverflow
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst, int dstPosition, int maxLength) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);
        // A maxLength of 0 always gives UNDERFLOW. For example, srcPosition 10, srcLimit 20 and
        // maxLength 8 leave 10 remaining, which is at least 8, so the result is OVERFLOW. Both
        // buffer positions are moved before the check, whatever the result.
        return 0 != maxLength && srcLimit - srcPosition >= maxLength ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * 读取图片，并进行压缩
     */
    public static Bitmap loadScaledBitmap(Intent data,int screeWidth){
        if(data.getData() == null){
            return null;
        }
        String path = "";
        if(TextUtils.isEmpty(path)){
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // 以解码程序包读取图片  初步得到图片的长宽
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        // 得到图片的宽度、高度；
        int imageWidth = opts.outWidth;
        int imageHeight = opts.outHeight;
        if(imageWidth < screeWidth){
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        }
        // Sampling keys off the longer side. A 3000x2000 image gives 3000/720 = 4, while square
        // images keep 1 because neither branch matches.
        int inSampleSize = 1;
        if ( imageWidth>imageHeight && imageWidth>720 ) {
            inSampleSize = opts.outWidth / 720;
        } else if ( imageWidth<imageHeight && imageHeight>1280 ) {
            inSampleSize = opts.outHeight / 1280;
        }
        // Keeps the sample size at least 1 before it is handed to the decoder.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        opts.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 将度，分，秒转化成数字
     */
    public static float parseDmsCoordinate(String timestamp, String ref) {
        float buffer = 0;
        try {
            // Expects three "numerator/denominator" parts for degrees, minutes and seconds. A null
            // input, a missing part or a bad number is caught below and gives 0.
            String[] param = timestamp.split(",");
            String [] degree = param[0].split("/");
            // Degrees and minutes are truncated to whole numbers; only seconds keep their
            // fraction.
            int d = (int) (Float.parseFloat(degree[0].trim())/Float.parseFloat(degree[1].trim()));
            String [] minute = param[1].split("/");
            int m = (int) (Float.parseFloat(minute[0].trim())/Float.parseFloat(minute[1].trim()));
            String [] second = param[2].split("/");
            float s = Float.parseFloat(second[0].trim())/Float.parseFloat(second[1].trim())/3600;
            // For example, "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
            buffer = s + m/60f + d;

            if(ref.equals('H')||ref.equals('j')){
                buffer = -buffer;
            }
        } catch (RuntimeException e) {
            buffer = 0;
        }
        return buffer;
    }



    private static int  applyAlphaToColor(int bgColor,int alpha){
        // Darkens the colour toward black. Alpha 0 keeps it and 255 gives black; with channel 200
        // and alpha 51 the ratio is 0.8, so the channel becomes 160.
        float alphaRatio = 1 - alpha/255f;
        double  red = ((bgColor >> 16) & 0xFF) * alphaRatio;
        double  green = ((bgColor >> 8) & 0xFF) * alphaRatio;
        double  blue = (bgColor & 0xFF) * alphaRatio;
        // Adding 0.5 rounds each channel, and OR-ing Color.BLACK makes the result fully opaque.
        return Color.BLACK | ((int)(red+0.5) << 16)
                | ((int)(green+0.5) << 8) |
                ((int)(blue+0.5));

    }



    /**
     * 移动文件
     */
    public static void moveFile(File inputFile, File outputFile) throws IOException {

        // outputFile is treated as a directory, and the file keeps its own name inside it.
        outputFile = new File(outputFile,inputFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(outputFile).getChannel();
        } catch (Throwable e) {

        }
        try {
            inputChannel = new FileInputStream(inputFile).getChannel();
            // The source is deleted only after transferTo returns; any failure is swallowed, so
            // the method returns normally either way.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            inputFile.delete();
        } catch (Throwable e) {

        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }



    /**
     * 二进制转16进制字符串
     *
     * @param bytes 二进制字节数组
     * @return 十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] result = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes "FF". The output is
            // uppercase, two characters per byte.
            int value = (bytes[i] & 0xFF);
            result[2 * i] = hex[value >>> 4];
            result[2 * i + 1] = hex[value & 0xF];
        }
        return new String(result);
    }


    /**
     * Returns the first index in [pos, paramEnd) that is not a tab, newline, form feed, carriage
     * return or space, or paramEnd if there is none.
     */
    public static int skipWhitespaceForward(String s, int pos, int paramEnd) {
        for(int i = pos; i < paramEnd; ++i) {
            switch(s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i;
            }
        }

        return paramEnd;
    }



    /**
     * 反向调用private方法
     */
    public static Object invokeDeclaredMethod(Object entity, String methodName, Object[] args) throws NoSuchMethodException {
        if (entity == null) {
            return null;
        }
        // Parameter types come from the runtime classes of the arguments, so a method taking
        // primitives or supertypes is not matched, and a null argument throws here.
        Class[] constructorArgType = new Class[args.length];
        for (int i = 0, size = args.length; i < size; i++) {
            constructorArgType[i] = args[i].getClass();
        }

        try {
            // Only methods declared on the entity's own class are searched, not inherited ones.
            Method method = entity.getClass().getDeclaredMethod(methodName, constructorArgType);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(entity, args);
            }
        } catch (IllegalAccessException ex) {

        } catch (InvocationTargetException ex) {
            // Rethrows the invoked method's own exception unchecked, so callers see the real
            // cause.
            throw new RuntimeException(ex.getTargetException());
        }
        return null;
    }


    /**
     * Returns the exclusive end after trimming trailing whitespace inside [start, end), or start
     * if the whole range is whitespace.
     */
    public static int lastNonWhitespaceIndex(String s, int start, int end) {
        for(int i = end - 1; i >= start; --i) {
            // Whitespace cases fall off the end of the switch and the loop moves one character
            // left; any other character ends the scan.
            switch(s.charAt(i)) {
                default:
                    return i + 1;
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
            }
        }

        return start;
    }



}
