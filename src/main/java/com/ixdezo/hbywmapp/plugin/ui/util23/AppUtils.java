/*
 * Static helpers with no shared state: bitmap scaling, JPEG compression and sampled decoding,
 * whitespace scanning over index ranges, MD5 hex digests, XOR of byte arrays, primitive-to-wrapper
 * class mapping, reflective method calls, null-safe equality and a connectivity check. Each method
 * works only on its arguments. scaleBitmap and compressBitmap recycle the bitmap they are given,
 * so callers must not draw or reuse it after the call. findFirstNonWhitespace and findTrimmedEnd
 * share one whitespace set and together give a trimmed range [first, end) inside a string.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONObject;

public class AppUtils {

    /**
     * Uses the larger of the two ratios for both axes, so the result covers at least ww by hh and
     * keeps its aspect ratio. Example: a 400x200 source with ww=100, hh=100 gives ratios 0.25 and
     * 0.5, factor 0.5, and a 200x100 result. A null source returns null.
     */
    public static Bitmap scaleBitmap(Bitmap srcBit, float ww, float hh) {
        if (srcBit == null) {
            return null;
        }
        float bitWidth = srcBit.getWidth();
        float bitHeight = srcBit.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ww / bitWidth;
        float scaleHeight = hh / bitHeight;
        float scaleFactor;
        if (scaleHeight > scaleWidth) {
            scaleFactor = scaleHeight;
        } else {
            scaleFactor = scaleWidth;
        }
        matrix.postScale(scaleFactor, scaleFactor);
        // Passing true turns on filtering, which smooths the scaled pixels.
        Bitmap result = Bitmap.createBitmap(srcBit, 0, 0, (int)bitWidth, (int)bitHeight, matrix, true);
        // The source is recycled once the result exists, so callers must not use srcBit
        // afterwards.
        if (!srcBit.isRecycled()) {
            srcBit.recycle();
        }
        return result;
    }

    public double parseRatio(String ratio, double defaultRatio) {
        String exifRatio = toString();
        if (exifRatio == null) {
            return defaultRatio;
        }
        try {
            int pos = exifRatio.indexOf("/");
            if (pos == -1) {
                return defaultRatio;
            }
            // The denominator is parsed and checked before the numerator, so text like "5/0"
            // returns the default instead of Infinity.
            double denom = Double.parseDouble(exifRatio.substring(pos + 1));
            if (denom == 0) {
                return defaultRatio;
            }
            double num = Double.parseDouble(exifRatio.substring(0, pos));
            // Splits at the first slash: "3/2" gives 3.0 / 2.0 = 1.5.
            return num / denom;
        } catch (NumberFormatException e) {
             return defaultRatio;
        }
    }

    public static boolean isBalancedParens(String command) {
        if (command.length() == 0) {
            return false;
        } else {
            int counter = 0;
            for(int i=0; i<command.length(); ++i) {
                char c = command.charAt(i);
                if (i == 0) {
                    // The first character must be an opening parenthesis, or the result is false.
                    if (c != '(') {
                        return false;
                    }
                } else if ((c == ')') && (counter - 1 == 0) && (i != command.length() - 1)) {
                    return false;
                }
                ++counter;
            }
            return counter == 0;
        }
    }

    /**
     * Returns the index of the first character in [start, end) that is not a tab, LF, FF, CR or
     * space, and returns end if there is none. Example: "  ab" with 0 and 4 gives 2. Other
     * whitespace, such as non-breaking spaces, counts as content. end must not exceed
     * str.length().
     */
    public static int findFirstNonWhitespace(String str, int start, int end) {
        for (int first = start; first < end; first++) {
            char ch = str.charAt(first);
            if (!(ch == '\t' ||
                    ch == '\n' ||
                    ch == '\f' ||
                    ch == '\r' ||
                    ch == ' ' )) {
                return first;
            }
        }
        return end;
    }

    /**
     * 返回数组中第一个类型恰为指定class的元素索引，不存在时返回-1
     */
    public static int indexOfClass(Object[] generics, Class clazz) {
        if (generics == null || generics.length == 0) return -1;
        for (int i = 0, len = generics.length; i < len; ++i) {
            // equals on the exact runtime class means an instance of a subclass of clazz does not
            // match. Null elements are skipped.
            if (generics[i] == null || !generics[i].getClass().equals(clazz)) continue;
            return i;
        }
        return -1;
    }

    /**
     * Hashes the bytes of s in the platform default charset, so non-ASCII input can hash
     * differently on devices with different defaults. The 16 digest bytes become 32 lowercase hex
     * characters.
     */
    public static final String md5(final String s) throws NoSuchAlgorithmException {
        MessageDigest digest = null;
        digest = MessageDigest.getInstance("MD5");
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();

        StringBuilder hexString = new StringBuilder();
        for (byte b : messageDigest) {
            // Masking with 0xFF turns the signed byte into 0..255. Without it, a negative byte
            // would print as "ffffffxx".
            String h = Integer.toHexString(0xFF & b);
            // Pads single digits, so byte 0x0a becomes "0a" and every byte stays two characters
            // wide.
            while (h.length() < 2) {
                h = "0" + h;
            }
            hexString.append(h);
        }
        return hexString.toString();
    }

    /**
     * Null returns null, and reference types come back unchanged. Each primitive type, including
     * void, maps to its wrapper, for example int.class to Integer.class.
     */
    public static Class<?> toWrapperClass(Class<?> clazz) {
        if(clazz == null) return null;
        if (!clazz.isPrimitive()) return clazz;
        if (Boolean.TYPE == clazz) return Boolean.class;
        if (Integer.TYPE == clazz) return Integer.class;
        if (Long.TYPE == clazz) return Long.class;
        if (Short.TYPE == clazz) return Short.class;
        if (Byte.TYPE == clazz) return Byte.class;
        if (Double.TYPE == clazz) return Double.class;
        if (Float.TYPE == clazz) return Float.class;
        if (Character.TYPE == clazz) return Character.class;
        if (Void.TYPE == clazz) return Void.class;
        return clazz;
    }

    /**
     * Encodes at JPEG quality 100, then lowers the quality by 10 while the output is larger than
     * maxsize. That is at most 11 encodings, with the last one at quality 0. The returned bytes
     * can still exceed maxsize. The input bitmap is recycled. A null image returns null.
     */
    public static byte[] compressBitmap(Bitmap image, long maxsize){
        if(image != null){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > maxsize) {
                // Clearing the stream makes each attempt replace the previous output instead of
                // appending to it, which would inflate the measured size.
                baos.reset();//重置baos
                image.compress(Bitmap.CompressFormat.JPEG, options -= 10, baos);
            }
            if(!image.isRecycled()) {
                image.recycle();
            }
            return baos.toByteArray();
        }else
            return null;
    }

    /**
     * XORs the arrays byte by byte into a new array and leaves both inputs unchanged. Example:
     * 0x0F ^ 0xF0 = 0xFF. Null arrays throw NullPointerException, and arrays of different lengths
     * throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] iv, byte[] padding) {
        if((iv == null) || (padding == null)){
            throw new NullPointerException("");
        }
        if(iv.length != padding.length){
            throw new IllegalArgumentException("");
        }
        byte[] ivbit = new byte[iv.length];
        for(int i=0;i<iv.length;i++){
            ivbit[i] = (byte) (iv[i]^padding[i]);
        }
        return ivbit;
    }

    public static Bitmap decodeSampledBitmap(String ImgUrl, int bit) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight, so the
        // dimensions are known without allocating pixels.
        options.inJustDecodeBounds = true;
        // 先不返回Bitmap，只读取图片的尺寸信息
        BitmapFactory.decodeFile(ImgUrl,options);

        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        int oWidth = options.outWidth;
        int oHeight = options.outHeight;
        // Images narrower than bit produce null. The bitmap decoded here is recycled at once and
        // is never returned.
        if(oWidth < bit){//如果获取到的图片宽度小于设定的阀值
            Bitmap bt = BitmapFactory.decodeFile(ImgUrl);
            if (bt != null && !bt.isRecycled()) {
                bt.recycle();
            }
            return null;
        }
        //如果宽度大于720 或 高度大于1280 则采样处理
        int inSampleSize = 0;
        // Landscape images wider than 720 are sampled by outWidth/720 in integer division, so
        // 2000x1000 gives 2. Portrait images taller than 1280 use outHeight/1280, so 1000x3000
        // gives 2. Square images fall to 1 at any size, because neither strict comparison holds.
        if(oWidth > oHeight && oWidth > 720){//width >height 横图
            inSampleSize = options.outWidth/720;//720 图片宽度的设定阀值
        }else if(oWidth < oHeight && oHeight > 1280){ //height > width 竖图
            inSampleSize = options.outHeight/1280;//1280 图片高度的设定阀值
        }else{
            inSampleSize = 1;
        }

        // Clamps the sample size to at least 1 before the full decode.
        options.inSampleSize = inSampleSize <= 0 ? 1 :inSampleSize;

        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFile(ImgUrl, options);
    }

    /**
     * 拼接占位符号
     */
    public static void appendPlaceholders(StringBuilder sb, int num) {
        // Writes num question marks separated by commas: 3 gives "?,?,?". A count of zero or less
        // appends nothing.
        for (int i = 0; i < num; ++i) {
            sb.append("?");
            if (i < num - 1) {
                sb.append(",");
            }
        }
    }

    public static boolean equalObjects(Object a, Object b){
        // Two nulls are equal. Otherwise the result is a.equals(b).
        if(a == null) return b == null;
        return a.equals(b);
    }

    public static boolean equalFloats(Float a, Float b){
        if(a==null) return b==null;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return b!=null && Float.compare(a,b)==0;
    }

    /*
     *  检查当前操作系统是否有联网,true 网络正常链接 ，false 网络异常
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            // A null context makes the method report true without querying anything.
            if(context==null)
                return true;
            ConnectivityManager cm = null;
            cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info;
            info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Returns true as soon as any network is both available and CONNECTED. Any
                    // exception during the query yields false.
                    if (info[i].isAvailable()
                            && info[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    // 运行时反射调用
    public static Object invokeMethod(Object obj, String methodName, Object[] params) throws NoSuchMethodException {
        if(obj == null) return null;

        // Parameter types come from each argument's runtime class. A method declared with int or
        // with a supertype parameter will not match an Integer or subclass argument, and a null
        // argument throws NullPointerException here.
        Class[] paramsClass = new Class[params.length];
        for(int i = 0, len = params.length; i < len; i++){
            paramsClass[i] =   params[i].getClass();
        }
        try {
            Class<?> cls = obj.getClass();
            // getDeclaredMethod searches only the object's own class, not inherited methods, and
            // throws NoSuchMethodException when nothing matches. setAccessible lets private
            // methods be called.
            Method method = cls.getDeclaredMethod(methodName, paramsClass);
            if(method != null){
                method.setAccessible(true);
                return method.invoke(obj, params);
            }
        }catch (IllegalAccessException e) {
        } catch (InvocationTargetException e){
            // An exception thrown by the invoked method is rethrown wrapped in a RuntimeException,
            // with the original as its cause. An IllegalAccessException leads to null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Scans backwards and returns the exclusive end just after the last non-whitespace character,
     * or start if the range is all whitespace. Example: "ab  " with 0 and 4 gives 2. Uses the same
     * whitespace set as findFirstNonWhitespace.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int last = end - 1; last >= start; last--) {
            char ch = str.charAt(last);
            if (!(ch == '\t' ||
                    ch == '\n' ||
                    ch == '\f' ||
                    ch == '\r' ||
                    ch == ' ' )) {
                return last + 1;
            }
        }
        return start;
    }

    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2){
        try {
            JSONObject result = new JSONObject();
            JSONObject[] objarray = new JSONObject[] { obj1, obj2 };
            // Null arguments are skipped rather than throwing.
            for(JSONObject json : objarray){
                if(json != null){
                    Iterator<String> keys = json.keys();
                    while(keys.hasNext()) {
                        String key = keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

}
