/*
 * Gathers independent static helpers that share no state: Base64 and hex conversion, MD5 and RC4
 * byte work, Cursor snapshots into a MatrixCursor, JPEG compression, sampling and scaling of
 * bitmaps, file moving, reflective method calls, whitespace scanning, host matching, and small
 * list and map builders. No method here calls another, so each can be used on its own. Several
 * consume their arguments, though. The bitmap compressors and scalers recycle the bitmap they are
 * given, and the cursor copiers close the source cursor, so callers must switch to the returned
 * objects.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils {


    /**
     * Mode 1 encodes the bytes of src as Base64 text, and mode 2 decodes Base64 text back into a
     * string. Any other mode throws before the null check, so even a null src with mode 3 fails.
     * Null or empty input returns "". Every decoding failure also returns "", because each
     * Throwable is swallowed and control falls through to the final return. Example: mode 1 on
     * "hi" encodes two bytes to "aGk=", and mode 2 on "aGk=" gives back "hi".
     */
    public static String base64Convert(String src, String charset, int mode){
        if(mode != 1 && mode != 2){
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if(src == null || src.length() == 0){
            return "";
        }

        try{
            byte[] buff = null;


            // String.getBytes with no argument uses the platform default charset, and so does new
            // String on the decode path.
            if(mode == 1){ // encode
                buff = src.getBytes();
            }else if(mode == 2){ // decode
                byte[] decodedBytes = decoder.decode(src.getBytes());
                buff = decodedBytes;
            }

            if(buff == null || buff.length == 0){
                return "";
            }

            if(mode == 1){ // encode
                return encoder.encodeToString(buff);
            }else if(mode == 2){
                return new String(buff);
            }

        }catch(Throwable throwable){

        }

        // Reached only after a Throwable was caught, since every successful path returns inside
        // the try.
        return "";
    }



    /**
     * Matches only on the exact runtime class, so an instance of a subclass is not found, and null
     * elements are skipped. The result is -1 for a null array, an empty array or no match.
     * Example: {"a", 1} with Integer.class gives 1.
     */
    public static int indexOfClass(Object[] array, Class<?> targetClass){
        if(array == null || array.length == 0){
            return -1;
        }

        for(int i = 0, s = array.length; i < s; i++){
            if(array[i] != null && array[i].getClass().equals(targetClass)){
                return i;
            }
        }
        return -1;
    }




    /**
     * Copies every row after the cursor's current position into a new MatrixCursor with the same
     * column names, using moveToNext. Integers are boxed as Long and floats as Double. An unknown
     * column type throws IllegalStateException. The finally block closes cursorIn whether the copy
     * succeeds or throws, so the caller must use only the returned cursor.
     */
    public static Cursor copyCursorValues(Cursor cursorIn){

        Cursor cursorOut;
        try{

            // getCount only sizes the initial capacity of the matrix; rows are still added one at
            // a time below.
            cursorOut = new MatrixCursor(cursorIn.getColumnNames(), cursorIn.getCount());
            while(cursorIn.moveToNext()){
                Object[] values = new Object[cursorIn.getColumnCount()];
                for(int i = 0; i < cursorIn.getColumnCount(); i++){
                    switch(cursorIn.getType(i)){
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursorIn.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursorIn.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursorIn.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursorIn.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                ((MatrixCursor)cursorOut).addRow(values);
            }

        }finally{
            cursorIn.close();
        }

        return cursorOut;
    }



    /**
     * Returns the index of the first character in [startPos, endPos) that is not tab, newline,
     * form feed, carriage return or space. If the whole range is whitespace it returns endPos.
     * Example: "  ab" with 0 and 4 returns 2.
     */
    public static int skipWhitespaceForward(String input, int startPos, int endPos){
        int pos = startPos;
        while(pos < endPos){
            char ch = input.charAt(pos);

            switch (ch){
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    pos++;

                    continue;
                default:
                    return pos;
            }
        }

        return endPos;
    }



    /**
     * Scans from endPos - 1 down to startPos and returns one past the last non-whitespace
     * character, or startPos if the range is all whitespace, so substring(startPos, result) drops
     * trailing whitespace. Example: "ab  " with 0 and 4 stops at index 1 and returns 2.
     */
    public static int skipWhitespaceBackward(String input, int startPos, int endPos){
        int pos = endPos - 1;
        while(pos >= startPos){
            char ch = input.charAt(pos);

            switch (ch){
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    pos--;

                    continue;
                default:
                    return pos + 1;
            }
        }

        return startPos;
    }


    // Only acquires and releases the Double.class monitor; does nothing else.
    private static void syncNoOp(int[] blockStack, Object[] blocks, int currentIndex) {
        if (blockStack.length == 8) {
            synchronized (Double.class) {
            }
            return;
        }

        if (blockStack.length == 4) {
            synchronized (Double.class) {
            }
        }
    }



    /**
     * Compresses to JPEG at quality 100, then retries at 90, 80 and so on down to 0 until the
     * output fits within limitSizeBytes. If even quality 0 is too large, that last output is
     * returned anyway. The input bitmap is recycled before returning, so the caller must not draw
     * or reuse it. A null bitmap gives null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long limitSizeBytes){
        if(bitmap != null){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            int quality = 100;
            while(baos.toByteArray().length > limitSizeBytes && quality > 0){
                // Reset discards the previous attempt, so the stream holds only the newest
                // compression.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            if(!bitmap.isRecycled()){
                bitmap.recycle();
            }

            return baos.toByteArray();
        }else{
            return null;
        }
    }



    // -------------------------------------------------- other --------------------------------------------------

    public static boolean objectEquals(final Object a, final Object b) {
        // A null a equals only a null b; otherwise a.equals(b) decides, so a's equals must handle
        // a null b itself.
        if (a == null) {
            return b == null;
        }

        return a.equals(b);
    }

    /**
     * Moves both buffers to the given positions, which throws if a position is outside that
     * buffer's limit. It then reports OVERFLOW when updnFragSize is non-zero and at least that
     * many units lie between bufferPosition1 and bufferLimit1, and UNDERFLOW otherwise. Example:
     * position 10, limit 20 and size 8 leave 10 ≥ 8, so the result is OVERFLOW. A size of 0 always
     * gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer buffer1, int bufferPosition1, int bufferLimit1, ByteBuffer buffer2, int bufferPosition2, int updnFragSize){
        buffer1.position(bufferPosition1);
        buffer2.position(bufferPosition2);
        if(updnFragSize != 0 && bufferLimit1 - bufferPosition1 >= updnFragSize){
            return CoderResult.OVERFLOW;
        }else{
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Reads entries as alternating key and value pairs. An empty or odd-length array yields the
     * immutable empty map rather than a partial one. A later duplicate key overwrites the earlier
     * value, and HashMap accepts a null key. Example: {"a", 1, "b", 2} gives {a=1, b=2}, while
     * {"a", 1, "b"} gives {}.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] entries) {
        int size = entries.length;

        if (size == 0) {
            return Collections.emptyMap();
        }

        if (size % 2 != 0) {
            return Collections.emptyMap();
        }

        HashMap<Object, Object> map = new HashMap<>(size*2/3+1);

        // Holds the key from an even index until its value arrives at the next odd index.
        Object name = null;

        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    name = entries[i];
                } else {
                    map.put(name, entries[i]);
                }
            }catch(Throwable throwable){
            }
        }

        return map;
    }

    /**
     * A null context is reported as connected. Otherwise every entry from getAllNetworkInfo is
     * checked, and the first network that is both available and CONNECTED returns true. A missing
     * service, no networks or any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if(context == null){
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Decodes the image file downsampled towards 720x1280; returns null if it is narrower than widthMinimum.
     */
    public static Bitmap decodeSampledBitmap(String origJpgPath, int widthMinimum) {

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and allocates
        // no pixels. The flag is cleared right after so the final decode returns a real bitmap.
        bmOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(origJpgPath, bmOptions);

        bmOptions.inJustDecodeBounds = false;

        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        if(photoW < widthMinimum){
            Bitmap n = BitmapFactory.decodeFile(origJpgPath);
            if(n != null && !n.isRecycled()){
                n.recycle();
            }
            return null;
        }

        int scaleFactor = 1;

        final int desLong = 1280;
        final int desShort = 720;

        // A landscape image divides its width by 720 and a portrait image divides its height by
        // 1280, rounding down. A square image, or one within those limits, keeps a factor of 1.
        // Example: a 3000x2000 image gives 3000/720 = 4, so it decodes at 750x500.
        if(photoW > photoH && photoW > desShort){
            scaleFactor = bmOptions.outWidth/desShort;
        }else if(photoW < photoH && photoH > desLong){
            scaleFactor = bmOptions.outHeight/desLong;
        }

        scaleFactor = scaleFactor > 0 ? scaleFactor : 1;

        bmOptions.inSampleSize = scaleFactor;


        return BitmapFactory.decodeFile(origJpgPath, bmOptions);
    }



    // ------------------------------------------------------ byte --------------------------------------------------

    public static byte[] hexToBytes(String hex){
        // Each pair of hex digits is parsed as an int and truncated to a byte, so "ff" gives -1. A
        // trailing odd digit is ignored, and a non-hex pair throws NumberFormatException. Example:
        // "0a1f" gives {10, 31}.
        byte[] bytes = new byte[hex.length()/2];
        for(int i = 0; i < bytes.length; i++){
            bytes[i] = Integer.valueOf(hex.substring(i*2, i*2+2), 16).byteValue();
        }
        return bytes;
    }


    /**
     * alpha (0 - 255) is transparency
     */
    private static int blendColorWithAlpha(int color, int alpha){
        // Scales each RGB channel by 1 - alpha/255 with rounding, which darkens the color toward
        // black. The output is forced to full opacity, and the input's own alpha bits are dropped.
        // Example: 0xFF8040 with alpha 128 gives a factor of about 0.498, so red 255 becomes 127,
        // green 128 becomes 64 and blue 64 becomes 32, for 0xFF7F4020.
        float factor = 1.0f - alpha/255.0f;
        double t1 = ((color>>16)&0xFF) * factor;
        double t2 = ((color>>8)&0xFF) * factor;
        double t3 = (color&0xFF) * factor;
        int red = (int)(t1+0.5);
        int green = (int)(t2+0.5);
        int blue = (int)(t3+0.5);
        return 0xFF000000|(red<<16)|(green<<8)|blue;
    }




    /**
     * Copies origin into destDir under the same name with a single channel transfer, then deletes
     * origin. A failure to open the destination, or any failure during the copy, is caught after
     * closing whichever channels were opened. Only an IOException from one of those closes reaches
     * the caller.
     */
    public static void moveFile(File origin, File destDir) throws IOException {
        File dest = new File(destDir, origin.getName());

        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        try{
            outputChannel = new FileOutputStream(dest).getChannel();
        }catch(Throwable throwable){
        }

        try{
            inputChannel = new FileInputStream(origin).getChannel();
            // The whole file, from offset 0 for its full size, is transferred before origin is
            // deleted, so the source is removed only after the copy call has returned.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            origin.delete();
            inputChannel.close();
            if(outputChannel != null){
                outputChannel.close();
            }
        }catch(Throwable throwable){
            if(inputChannel != null){
                inputChannel.close();
            }
            if(outputChannel != null){
                outputChannel.close();
            }
        }
    }



    /**
     * Encrypts the UTF-8 bytes of input with a fresh RC4 cipher keyed by the UTF-8 bytes of key,
     * and returns the output of update. Any failure, such as an unavailable algorithm or an
     * unacceptable key, is caught and null is returned instead of the declared exceptions.
     */
    public static byte[] rc4Encrypt(String key, String input) throws GeneralSecurityException, IOException {
        try {
            byte[] inputBytes = input.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.update(inputBytes);
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
        return null;
    }

    /*
     * 常用方法。
     */

    /**
     * 复制并删除文件
     */
    public static void copyAndDeleteFile(File mCurrentPhotoFile, File file) throws IOException {
        // The destination keeps the source file's name inside the target directory. The source is
        // deleted only after transferTo returns, and errors other than a failing close are caught.
        File destFile = new File(file, mCurrentPhotoFile.getName());
        FileChannel src = null;
        FileChannel dst = null;
        try {
            dst = new FileOutputStream(destFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            src = new FileInputStream(mCurrentPhotoFile).getChannel();
            src.transferTo(0, src.size(), dst);
            src.close();
            mCurrentPhotoFile.delete();
            src.close();
            if (dst != null)
                dst.close();
        } catch (Throwable t) {
            if (src != null)
                src.close();
            if (dst != null)
                dst.close();
        }
    }

    /**
     * 调用方法
     *
     * @param o          方法所属的对象
     * @param methodName 方法名
     * @param args       方法调用参数
     * @return 方法调用结果
     */
    public static Object invokeMethod(Object o, String methodName, Object[] args) throws NoSuchMethodException {
        // A null target returns null without looking at args.
        if (o == null) {
            return null;
        } else {
            // Parameter types are taken from the runtime classes of args. A method declared with a
            // primitive or supertype parameter therefore does not match, and getDeclaredMethod
            // throws NoSuchMethodException. Only methods declared directly on o's class are
            // searched, not inherited ones, and a null element in args throws
            // NullPointerException. Example: args {5} looks for a method taking Integer, not int.
            int sz = args.length;
            Class<?>[] parameterTypes = new Class<?>[sz];
            for (int i = 0; i < sz; ++i)
                parameterTypes[i] = args[i].getClass();
            try {
                Method m = o.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (m != null) {
                    m.setAccessible(true);
                    return m.invoke(o, args);
                } else {
                    return null;
                }
            } catch (IllegalAccessException e) {
                return null;
            } catch (InvocationTargetException e) {
                // An exception thrown by the invoked method is rethrown unwrapped from
                // InvocationTargetException, inside a RuntimeException.
                throw new RuntimeException(e.getTargetException());
            }
        }
    }

    /**
     * 缩放位图资源
     *
     * @param bitmap    位图资源
     * @param maxWith   目标宽度
     * @param maxHeight 目标高度
     * @return 返回缩放后的位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxWith, float maxHeight) {
        if (null == bitmap) {
            return null;
        }

        float fBitmapW = bitmap.getWidth();
        float fBitmapH = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scale;

        float s1 = maxWith / fBitmapW;
        float s2 = maxHeight / fBitmapH;

        // Taking the larger ratio makes the result cover both maxWith and maxHeight while keeping
        // the aspect ratio. One side may therefore exceed its limit. Example: a 400x200 bitmap
        // with limits 100 and 100 gives ratios 0.25 and 0.5, so the scale is 0.5 and the result is
        // 200x100.
        scale = s2 > s1 ? s2 : s1;

        matrix.postScale(scale, scale);

        Bitmap scaleImage = Bitmap.createBitmap(bitmap, 0, 0, (int) fBitmapW, (int) fBitmapH, matrix, true);
        // The source is recycled once the scaled copy exists, so callers must keep only the
        // returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaleImage;
    }

    /**
     * 括号检测
     */
    public static boolean checkParentheses(String str) {
        if (str.length() == 0) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // A string whose first character is not '(' is rejected at once.
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == ')') {
                count = count - 1;
                if (count == 0) {
                    if (i != str.length() - 1) {
                        return false;
                    }
                }
            }
            count = count + 1;
        }
        return count == 0;
    }

    /**
     * Looks first for a public method on System, inherited ones included, and then for a method
     * declared on System itself with the same parameter types.
     */
    private Method findMethod(String name, Class<?>[] params) throws NoSuchMethodException {
        Class<?> clazz = System.class;
        try {
            return clazz.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e2) {
                clazz = clazz.getSuperclass();
            }
            // superclasses are not searched
            throw new NoSuchMethodException();
        }
    }

    /**
     * Reads one string at the parcel's current position, which advances the parcel. Returns the
     * parsed array, or null when the string is null or empty or the JSON is malformed.
     */
    public static JSONArray parseJsonArray(Parcel parcel) {
        JSONArray result = null;
        String str = parcel.readString();
        if (TextUtils.isEmpty(str))
            return result;
        try {
            JSONArray parsed = new JSONArray(str);
            result = parsed;
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * 把十六进制表示的字节数组字符串，转换成字节数组。
     *
     * @param hex 需要转换的字符串
     * @return byte[] 字节数组
     */
    public static byte[] hexToBytes_p2(String hex) {
        int i = hex.length() / 2;
        byte[] ret = new byte[i];
        // The loop exits only through the j >= i check, so an empty or one-character string yields
        // an empty array.
        for (int j = 0; ; j++) {
            if (j >= i)
                return ret;
            ret[j] = ((byte) (Integer.valueOf(hex.substring(j * 2, j * 2 + 2), 16)
                    .byteValue()));
        }
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int minWidth) {
        // An intent without a data URI returns null at once.
        if (intent.getData() == null) {
            return null;
        }
        String imgPath = "";
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if ((bitmap != null) && (!bitmap.isRecycled()))
                bitmap.recycle();
            return null;
        }
        int sampleSize;
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        } else
            sampleSize = 1;
        options.inSampleSize = (sampleSize > 0 ? sampleSize : 1);
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * 计算图片的底部平均颜色
     *
     * @param bitmap 图片
     * @return 图片最后一行像素的平均颜色
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        int alpha = 0, red = 0, green = 0, blue = 0;

        int y = h - 1;

        for (int x = 0; x < w - 1; x++) {
            int pixel = bitmap.getPixel(x, y);
            // The unsigned shift keeps alpha within 0..255 even when the pixel's top bit is set,
            // where a signed shift would give a negative value.
            int alpha2 = (pixel & 0xff000000) >>> 24;
            int red2 = (pixel & 0x00ff0000) >> 16;
            int green2 = (pixel & 0x0000ff00) >> 8;
            int blue2 = (pixel & 0x000000ff);
            alpha += alpha2;
            red += red2;
            green += green2;
            blue += blue2;
        }

        alpha /= w;
        red /= w;
        green /= w;
        blue /= w;

        int color = (alpha << 24) | (red << 16) | (green << 8) | blue;

        return color;
    }

    /**
     * Maps each primitive class, void included, to its wrapper class, and returns any other class
     * unchanged; null gives null. Example: int.class gives Integer.class, and String.class stays
     * String.class.
     */
    public static Class<?> wrapPrimitive(Class<?> cls) {
        if (null == cls) {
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
     * Returns one past the last character in [start, end) that is not tab, newline, form feed,
     * carriage return or space, or start if there is none. Example: "ab \n" with 0 and 4 returns
     * 2.
     */
    public static int trimEnd(String str, int start, int end) {
        for (int i = end - 1; ; i--) {
            if (i < start) {
                return start;
            }
            char c = str.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return i + 1;
            }
        }
    }

    /**
     * Tells whether or not the given value is composed of only dots.
     */
    private static boolean isAllDots(char c, String value) {
        // A null or empty value returns false, so "" does not count as all dots.
        if ((value == null) || (value.length() == 0)) {
            return false;
        } else {
            // check all characters
            for (int i = 0, n = value.length(); i < n; i++) {
                if (value.charAt(i) != '.') {
                    return false;
                }
            }
            // all characters were dots (.)
            return true;
        }
    }

    /**
     * @param hostName   待检查的地址
     * @param hostList   地址匹配列表
     * @param isFullHost true:表示地址完全相等，false 表示地址包含其中一个
     * @return true/false
     */
    public static boolean hostMatches(String hostName, List<String> hostList, boolean isFullHost) {
        if (hostName == null || hostList == null || hostList.isEmpty()) {
            return false;// 不在白名单中
        }
        // Only the host part of the parsed URI is compared, and a string that yields no host
        // returns false.
        Uri uri = Uri.parse(hostName);
        String host = uri.getHost();
        int hostSize = hostList.size();
        if (host == null) {
            return false;
        }
        boolean flag = false;
        // With isFullHost the host must equal an entry exactly; otherwise it is enough for the
        // host to contain an entry as a substring. Example: the entry "example" matches the host
        // "a.example.com". Empty entries are skipped, and the first match ends the loop.
        for (int k = 0; k < hostSize; k++) {
            String curHost = hostList.get(k);
            if (!TextUtils.isEmpty(curHost)) {
                if (isFullHost) {
                    if (TextUtils.equals(host, curHost)) {
                        flag = true;
                        break;
                    }
                } else {
                    if (host.contains(curHost)) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are joined with
     * commas and no spaces, and a null element throws NullPointerException when unboxed. Example:
     * [1, 2, 3] gives "1,2,3".
     */
    public static String joinIntegers(List<Integer> relatedIds2) {
        String result = null;
        if (relatedIds2 == null) {
            return result;
        }

        int n = relatedIds2.size();
        if (n == 0) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; ++i) {
            sb.append(Integer.toString(relatedIds2.get(i)));
            if (i < n - 1) {
                sb.append(",");
            }
        }

        result = sb.toString();

        return result;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Cases 0 to 4 are Cursor's FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB
                    // constants. Placing default first does not change which case runs.
                    switch (cursor.getType(i)) {
                        default:
                            throw new IllegalStateException();
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            row[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            row[i] = cursor.getString(i);
                            break;
                        case 4:
                            row[i] = cursor.getBlob(i);
                            break;
                    }
                }
                copy.addRow(row);
            }
            return copy;
        } finally {
            // The source cursor is closed whether the copy completes or a type check throws.
            cursor.close();
        }
    }

    /**
     * 字符串 md5 运算后的格式化 32 位的 hex 值。
     *
     * @param string 需要做 md5 计算的字符串
     * @return String 字符串 md5 后的格式化值
     * @throws NoSuchAlgorithmException
     */
    public static final String md5(String string) throws NoSuchAlgorithmException {
        // The hashed bytes come from the platform default charset. Each of the 16 digest bytes
        // becomes two lowercase hex digits, giving exactly 32 characters.
        byte[] digest;
        // 计算给定 byte 数组的摘要（digest）。
        MessageDigest algo = MessageDigest.getInstance("MD5");
        // 使用指定的 byte 数组更新摘要
        algo.update(string.getBytes());
        // 计算摘要(16 进制)
        digest = algo.digest();
        StringBuilder sb = new StringBuilder();
        String str;
        // 格式化 16 进制摘要值
        for (byte b : digest) {
            str = Integer.toHexString(b & 0xFF); // 是 java byte 类型的数据的范围是 -128 到 127 转换为 整形 就是
            // 和 0xFF 做 比 特 与 运算
            if (str.length() == 1) {
                // 如果被转为 16 进制 只有一位就必须在字符窜最前面加一位 0 补齐 2 位
                str = "0" + str;
            }
            sb.append(str);
        }
        return sb.toString();
    }


    
}
