package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils {

    public static boolean isBalanced(String args){
        if(args.length()==0){
            return false;
        }
        int cnt= 0;
        for(int i=0;i<args.length();i++){
            char ch = args.charAt(i);
            if(i==0){
                if(ch!='('){
                    return false;
                }
            }else if(ch=='('){

            }else if(ch==')'){
                if(cnt-1==0&&i!=args.length()-1){
                    return false;
                }
            }else{

            }
            cnt++;
        }
        return cnt==0;
    }

    /**
     * Gives two uppercase hex characters per byte, so 0xAB becomes "AB".
     */
    private static String bytesToHex(byte[] bytes) {
        // 用来将字节转换成 16 进制表示的字符
        char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF keeps v between 0 and 255, so both table indexes stay between 0
            // and 15.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException{
        if(key==null||value==null){
            return;
        }
        if(json==null){
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject valueJson = (JSONObject) value;
            for (Iterator iterator = valueJson.keys();iterator.hasNext();) {
                iterator.next();

            }
        }else {
            json.put(key,value);
        }
    }

    /**
     * Always reads one string from the parcel. It returns null if that string is empty or is not a
     * valid JSON array.
     */
    public static JSONArray readJsonArray(Parcel in){
        String json = in.readString();
        if(TextUtils.isEmpty(json)){
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
        }catch (JSONException e){
            // ignore
        }
        return jsonArray;
    }

    /**
     * 从 Intent 对应的图片路径按采样率加载图片，路径为空时返回 null
     */
    public static Bitmap decodeIntentBitmap(Intent intent, int nowTh){
        // A null data Uri in the intent gives null.
        Uri photoUri = intent.getData();
        if (photoUri == null) {
            return null;
        }
        String photoPath = "";
        if (TextUtils.isEmpty(photoPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        //设置成了true,不占用内存，只获取bitmap宽高
        options.inJustDecodeBounds = true;
        //options是为了获取图片宽高
        BitmapFactory.decodeFile(photoPath, options);
        //设置成false,可以进行压缩处理了
        options.inJustDecodeBounds = false;
        //由于防止OOM，进行压缩处理
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        //采样的目标尺寸为720*1280
        int targetWidth = 720,targetHeight = 1280;
        int inSampleSize = 1;
        if (imageWidth<nowTh){
            //宽度不足，返回 null
            Bitmap bitmapNull = BitmapFactory.decodeFile(photoPath);
            if (bitmapNull!=null&&!bitmapNull.isRecycled()){
                bitmapNull.recycle();
            }
            return null;

        }else {
            // Example: 4000x3000 gives a sample size of 4000 / 720 = 5. A square image keeps 1.
            if (imageWidth > imageHeight && imageWidth > targetWidth) {//横屏
                inSampleSize = options.outWidth / targetWidth;

                //竖屏
            } else if (imageWidth < imageHeight && imageHeight > targetHeight) {
                inSampleSize = options.outHeight / targetHeight;

            }
        }

        // Keeps the sample size at 1 or more.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        //options存放了inSampleSize，加载进内存
        return BitmapFactory.decodeFile(photoPath, options);
    }

    /**
     * Elements pair up as key, value, key, value. An empty or odd-length array gives an empty
     * immutable map. A repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] elements) {
        int size = elements.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = elements[i];
                } else {
                    map.put(key, elements[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * Returns the index of the first character that is not a tab, newline, form feed, carriage
     * return or space, or len if there is none. If pos is already at or past len, it is returned
     * unchanged.
     */
    public static int skipWhitespace(String url, int pos, int len) {
        for (; pos < len; pos++) {
            char ch = url.charAt(pos);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                break;
            }
        }
        return pos;
    }


    /**
     * 反射调用对象自身声明的方法
     *
     * @param object 对象
     * @param methodName 方法名
     * @param args 方法参数列表
     * @return 方法的返回值
     *
     * @throws NoSuchMethodException 找不到对应的方法时抛出
     */
    public static Object invokeMethod(Object object, String methodName,
                                      Object[] args) throws NoSuchMethodException {
        // A null target gives null. Only methods declared on the runtime class itself are found,
        // not inherited ones.
        if (object == null) {
            return null;
        }
        Method method = null;
        Class[] paramTypes = null;
        int length = args.length;
        paramTypes = new Class[length];
        for (int i = 0; i < length; i++) { // 形参的类型列表

            // Parameter types come from each argument's runtime class. A primitive parameter such
            // as int will not match an Integer argument, and a null argument throws here.
            paramTypes[i] = args[i].getClass();
        }

        method = object.getClass().getDeclaredMethod(methodName,
                paramTypes);
        if (method != null) {
            method.setAccessible(true);
            try {
                return method.invoke(object, args);

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {
                // Exceptions thrown by the invoked method are rethrown wrapped in a
                // RuntimeException.
                throw new RuntimeException(e.getTargetException());
            }
        }
        return null;
    }

    /**
     * Public methods, including inherited ones, are looked up first. After that, any method
     * declared on System itself is tried.
     */
    private Method findMethod(String functionName, Class<?>[] parameterTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(functionName, parameterTypes);
        } catch (NoSuchMethodException ex) {
            // 只查找 System 自身声明的方法，不查找父类
            try {
                return System.class.getDeclaredMethod(functionName, parameterTypes);
            } catch (NoSuchMethodException ex1) {
            }
        }
        throw new NoSuchMethodException();
    }

    public static SpannableString createSpannable(String message, int start, Context context) {
        SpannableString spStr = null;
        SparseArray drawableArray = new SparseArray();
        spStr = new SpannableString(message);
        if (start == -1) {
            start = 0;
        }
        int index = start + 10;
        if (spStr.length() >= index) {
            spStr.setSpan(drawableArray.get(start), start, start + 2,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 2, start + 3,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 3, start + 5,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 5, start + 6,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 6, start + 8,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 8, start + 9,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 9, start + 10,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spStr;
    }

    /**
     * Reads up to len - 1 bytes from the buffer and moves its position forward. The first byte
     * that is not a continuation byte (10xxxxxx) sets the malformed length. With len 3 and 0x41 as
     * the first byte read, the result is malformedForLength(1).
     */
    public static CoderResult malformedResult(ByteBuffer splitResult, int len) {
        for (int i = 1; i < len; i++) {
            int test = splitResult.get();
            if ((test & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * Only an exact class match counts, so subclasses and null elements are skipped. A null or
     * empty array gives -1.
     */
    public static int indexOfClass(Object[] origin, Class clazz) {
        if (origin == null || origin.length == 0) {
            return -1;
        }
        for (int i = 0, N = origin.length; i < N; i++) {
            if (origin[i] != null && origin[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }


    public double parseRatio(String str, double defaultVal) {
        if (toString() == null) {
            return defaultVal;
        }
        try {
            int index = toString().indexOf("/");
            if (index == -1) {
                return defaultVal;
            }

            double denominator = Double.parseDouble(toString().substring(index + 1));
            if (denominator == 0) {
                return defaultVal;
            }
            double numerator = Double.parseDouble(toString().substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException ex) {
            return defaultVal;
        }
    }

    /**
     * Both arrays must be non-null and the same length, or this throws. The result is a new array.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            c[i] = (byte) (a[i] ^ b[i]);// Java 中可以直接使用 ^ 对两个数字进行异或运算
        }
        return c;
    }

    /**
     * Entries have the form key={value} and are separated by ';'. The value runs up to the last
     * '}' in the entry, so "a={1};b={2}" gives a=1 and b=2. Entries without "={" or a closing '}'
     * are skipped. A repeated key keeps its last value.
     */
    private static Map<String, String> parseMap(String url) {
        String[] params = url.split(";");
        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            try {
                String key = param.substring(0, param.indexOf("={"));
                String value = param.substring(param.indexOf(key + "={") + (key + "={").length(),
                        param.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
                //格式不符的项直接跳过
            }
        }
        return map;
    }


}
