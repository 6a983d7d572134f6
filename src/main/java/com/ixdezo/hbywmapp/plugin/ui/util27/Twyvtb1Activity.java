/*
 * Pairs a screen that only shows its layout with a set of independent static helpers: joining
 * integers, byte XOR, shifting and hex encoding, bitmap scaling and sampled decoding, small string
 * parsers, JSON and Parcel reading, map building, network checks and reflective calls. The class
 * keeps no fields, so no helper shares state with another or depends on call order. No helper
 * calls another. Most failures come back as null, a default, false or an empty map rather than an
 * exception.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity does nothing beyond inflating its layout, and every helper except parseFraction is
 * static and needs no instance.
 */
public class Twyvtb1Activity extends Activity {

    /** Called when the activity is first created. */
	//填充xml，来设置布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_ivadrm12_activity_twyvtb1);
    }

    /**
     * 将整数列表以逗号分隔组成字符串
     * @param list        list 转字符串
     * @return 以逗号分隔整数内容组成的字符串
     */
	public static String joinIntegers(List<Integer> list) {
		// A null list gives null and an empty list gives "", so callers can tell the two apart.
		if(list == null)
			return null;
		
		int len = list.size();
		if(len == 0)
			return "";
		
		StringBuilder sb = new StringBuilder();
		// Commas go only between items, so [1, 2, 3] becomes "1,2,3"; a null element throws a
		// NullPointerException when it is unboxed.
		for(int i=0; i<len;i++) {
			sb.append(Integer.toString(((Integer)(list.get(i)))));
			if(i<len-1)
				sb.append(",");	
		}
		return sb.toString();
    }

    //位运算(异或运算.从左到右对应的二进制位数：相同为0，不同为1)

    /**
     * 对于字节数组的异或运算,注意不能溢出，长度要保持一致
     *
     * @param arr1  数组1
     * @param arr2  数组2
     * @return
     */
    private static byte[] xorBytes(byte[] arr1, byte[] arr2){
        // Both arrays must be non-null and the same length, otherwise the method throws instead of
        // padding or truncating.
        if(arr1 == null || arr2 == null){
            throw new NullPointerException("");
        }
        if(arr1.length != arr2.length){
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[arr1.length];
        for(int i=0; i<arr1.length; i++){
            // Each byte pair is XORed as ints and narrowed back, e.g. 0x0F ^ 0x3C gives 0x33.
            result[i] = (byte) (arr1[i] ^ arr2[i]);
        }
        return result;
    }

    /**
     * 遍历两个JSONObject的键，返回一个新的空JSONObject
     *
     * @param jsonObjectA
     * @param jsonObjectB
     * @return
     */
    public static JSONObject mergeJsonObjects(JSONObject jsonObjectA, JSONObject jsonObjectB){
        try {
            JSONObject temp = new JSONObject();

            JSONObject[] tempArray = {jsonObjectA, jsonObjectB};
            for(JSONObject j : tempArray){
                // A null argument is skipped, so two nulls still yield an empty object.
                if(j != null){
                    Iterator<String> temk = j.keys();

                    while (temk.hasNext()){
                        temk.next();
                    }
                }
            }
            return temp;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * 对于字节数组的双向位移运算
     *
     * @param arr1  数组1
     * @param step  位移步数，负数左移，否则右移
     * @return
     */
    private static byte[] shiftBytes(byte[] arr1, int step){
        // Bytes are shifted in place, so the caller's array changes and the same reference comes
        // back. With step -1, 0x81 becomes 0x02 after narrowing; with step 1 it becomes 0xC0,
        // because the byte is sign-extended before the right shift.
        for (int i=0; i<arr1.length; i++){
            if(step < 0){
                arr1[i] <<= - step;
            }else{
                arr1[i] >>= step;
            }
        }
        return arr1;
    }


    /**
     * 定比缩放图片
     *
     * @param bitmap
     * @param initialWidth
     * @param initialHeight
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float initialWidth, float initialHeight){
        if(bitmap == null)
            return null;

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = initialWidth / width;
        float scaleHeight = initialHeight / height;

        // The larger factor is used for both axes, so the result covers the requested box and
        // keeps its aspect ratio. For example, scaling 200x100 toward 100x100 gives factors 0.5
        // and 1.0, so 1.0 is used and the result stays 200x100.
        float scaleRate = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scaleRate, scaleRate);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source is recycled here, so callers must use only the returned bitmap afterwards.
        if(!bitmap.isRecycled())
            bitmap.recycle();
        return newBitmap;
    }

    /**
     * 缩放Bitmap
     *
     * @param path
     * @param minWidth
     * @return
     */
    public static Bitmap decodeSampledBitmap(String path, int minWidth){
        BitmapFactory.Options options = new BitmapFactory.Options();

        // This first decode only fills outWidth and outHeight without loading pixels; the flag is
        // then cleared so the final decode loads real pixels.
        options.inJustDecodeBounds=true;//获取图片大小
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds=false;

        int initialWidth = options.outWidth;
        int initialHeight = options.outHeight;

        //图片宽度达不到最小长度
        if(initialWidth < minWidth){
            // Images narrower than minWidth yield null; the bitmap decoded here is released at
            // once.
            Bitmap bitmap1 = BitmapFactory.decodeFile(path);
            if(bitmap1 != null && !bitmap1.isRecycled()){
                bitmap1.recycle();
            }
            return null;
        }

        int targetMax = 720;
        int maxHeight = 1280;

        int rate = 1;
        // Landscape images wider than 720 are sampled by width and portrait images taller than
        // 1280 by height, using integer division. So 2000x1000 gives 2000/720 = 2 and 1080x2560
        // gives 2560/1280 = 2, while square images keep rate 1.
        if(initialWidth > initialHeight && initialWidth > targetMax){
            rate = options.outWidth / targetMax;
        }else if(initialWidth < initialHeight && initialHeight > maxHeight){
            rate = options.outHeight / maxHeight;
        }else{
            rate = 1;
        }

        // A sample size of 2 reads every second pixel on each axis, so 2000x1000 decodes to about
        // 1000x500; the guard keeps the value at least 1.
        options.inSampleSize = rate > 0 ? rate : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 判断是否带括号
     *
     * @param str
     * @return
     */
    public static boolean isWrappedInParens(String str){

        // An empty string returns false, and a null string throws a NullPointerException.
        if(str.length() == 0)
            return false;

        int match = 0;
        for(int i=0; i<str.length(); i++){
            char temp = str.charAt(i);
            // The first character must be '(' or the method returns false at once.
            if(i == 0){
                if(temp != '('){
                    return false;
                }
            }else if(temp != '(' && temp == ')' && match - 1 == 0 && i != str.length() - 1){
                return false;
            }
            match++;
        }

        return match == 0;
    }

    /**
     * 将分数转换成小数
     *
     * @param s
     * @param defaultV
     * @return
     */
    public double parseFraction(String s, double defaultV){
        String ss = this.toString();
        if(ss == null){
            return defaultV;
        }
        double denominator = -1;
        double molecular = -1;
        try{
            // The text is split at its first '/', with the numerator before it and the denominator
            // after, so "3/4" yields 0.75. A missing slash, a zero denominator or an unparsable
            // part returns defaultV.
            int nIndex = ss.indexOf("/");
            if(nIndex == -1){
                return defaultV;
            }
            denominator = Double.parseDouble(ss.substring(nIndex + 1));
            if(denominator == 0){
                return defaultV;
            }
            molecular = Double.parseDouble(ss.substring(0, nIndex));
        }catch (NumberFormatException e){
            return defaultV;
        }
        return molecular / denominator;
    }

    public static <T , S> Map<Object ,Object> toMap(Object[] params){
        int paramsLong = params.length;
        // Empty or odd-length arrays yield the shared immutable empty map, so callers must not add
        // to it.
        if(paramsLong == 0){
            return Collections.emptyMap();
        }
        if(paramsLong % 2 != 0){
            return Collections.emptyMap();
        }
        Map<Object,Object> result =new HashMap<Object ,Object>( paramsLong * 2 / 3 + 1);
        Object value = null;
        for (int i = 0; i < paramsLong; i++) {
            try{
                // Even indices hold keys and odd indices their values, so {"a", 1, "b", 2} gives
                // {a=1, b=2}. A repeated key keeps its last value.
                if(i % 2 == 0){
                    value = params[i];
                }else{
                    result.put(value, params[i]);
                }
            }catch(Throwable e){

            }
        }
        return result;
    }

    /**
     * 获取JSONArray
     *
     * @param parcel
     * @return
     */
    public static JSONArray readJsonArray(Parcel parcel){
        // Reading advances the parcel's position, so this call must come in the same order the
        // string was written.
        String s = parcel.readString();

        // Null, empty and malformed input all return null.
        if(TextUtils.isEmpty(s))
            return null;
        try{
            return new JSONArray(s);
        }catch (JSONException e){
            return null;
        }
    }

    /**
     * 找到最后一个非空白字符之后的位置
     * @param s
     * @param trimStart
     * @param trimEnd
     * @return
     */
    public static int findTrimEnd(String s, int trimStart, int trimEnd){
        // The scan runs backwards from trimEnd - 1 down to trimStart, skipping tab, newline, form
        // feed, carriage return and space.
        int index = trimEnd - 1;

        for(int i=index; i>=trimStart; i--){
            char ch = s.charAt(i);

            switch (ch){
                case '\t':	//水平制表符
                case '\n':	//换行
                case '\f':	//变换页码
                case '\r':	//回车
                case ' ':
                    continue;
            }

            // For "ab  " with 0 and 4, indices 3 and 2 are skipped, 'b' at index 1 stops the scan,
            // and 2 is returned. An all-whitespace or empty range returns trimStart.
            return i + 1;
        }
        return trimStart;
    }

    /**
     * 判断double 是否相等
     *
     * @param d1
     * @param d2
     * @return
     */
    public static boolean equalsDouble(Double d1, Double d2){
        // Two nulls are equal and one null is not. Values compare as primitives, so NaN never
        // equals NaN while 0.0 equals -0.0.
        return (d1 == null) ? (d2 == null) : (d2 == null ? false : d1.doubleValue() == d2.doubleValue());
    }


    /**
     * 分块处理
     *
     * @param originalString
     * @return
     */
    private static Map<String, String> parseKeyedBlocks(String originalString){

        String[] originObjects = originalString.split(";");
        Map<String, String> result = new HashMap<String, String>();

        for(String s : originObjects){
            try{
                String temp = "";

                // The key is everything before the first "={"; an entry without it makes substring
                // throw, and the catch skips that entry.
                temp = s.substring(0, s.indexOf("={"));

                // The value runs from just after "key={" to the last '}' in the entry, so
                // "a={1};b={x}" gives {a=1, b=x}; a later duplicate key overwrites the earlier
                // one.
                result.put(temp, s.substring(s.indexOf(temp + "={") + temp.length() + 2, s.lastIndexOf("}")));

            }catch (Exception e){
                continue;
            }
        }

        return result;
    }


    /**
     * 将字节数组转成十六进制string
     * @param bytes
     * @return
     */
    private static String toHexString(byte[] bytes){
        char[] HEX_DIGITS = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] buf = new char[ bytes.length * 2 ];
        for(int i=0; i<bytes.length; i++){
            // Masking with 0xff stops sign extension, so byte -1 gives 255 and "FF", and 0x3A
            // gives "3A", high nibble first.
            int bt = bytes[i] & 0xff;
            buf[ i*2] = HEX_DIGITS[ bt >>> 4];
            buf[ i*2 + 1] = HEX_DIGITS[ bt & 0xf];
        }

        return  new String(buf);
    }

    public static boolean isNetworkConnected(Context context){

        // A null context counts as connected.
        if(context == null)
            return true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The first network that is both available and CONNECTED returns true; finding none,
            // or any exception while querying, gives false.
            NetworkInfo[] networkInfoArr = connectivityManager.getAllNetworkInfo();

            if(networkInfoArr != null){
                for(NetworkInfo one : networkInfoArr){
                    if(one.isAvailable() && one.getState() == NetworkInfo.State.CONNECTED){
                        return true;
                    }
                }
            }

        }catch (Exception e){
            return false;
        }
        return false;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal; otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }


    /**
     * 通过反射调用方法
     * @param target                        目标
     * @param methodName               方法名
     * @param parameters                 参数列表
     * @return
     * @throws NoSuchMethodException
     */
    public static Object invokeMethod(Object target, String methodName, Object[] parameters) throws NoSuchMethodException {

        // A null target returns null without invoking anything, while a null parameters array or
        // element throws a NullPointerException.
        if(target == null)
            return null;

        int len = parameters.length;
        Class[] parameterTypes = new Class[len];
        for(int i=0; i<len; i++){
            // Parameter types come from the arguments' runtime classes, so the method must be
            // declared with exactly those types; an int parameter will not match an Integer
            // argument.
            parameterTypes[i] = parameters[i].getClass();
        }

        try {
            // Only methods declared on the target's own class are searched, not inherited ones,
            // and a missing one throws NoSuchMethodException; setAccessible lets private methods
            // be called.
            Method method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
            if(method != null){
                method.setAccessible(true);

                return method.invoke(target, parameters);
            }
        }catch (IllegalAccessException iae){

        }catch (InvocationTargetException ite){
            // Exceptions thrown by the called method are rethrown unchecked with their original
            // cause, while access failures fall through to return null.
            throw new RuntimeException(ite.getTargetException());
        }

        return null;
    }
}
