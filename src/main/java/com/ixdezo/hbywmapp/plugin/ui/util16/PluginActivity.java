/*
 * An activity that only sets its layout when created, plus static helpers that work on their
 * arguments alone: reflection calls, whitespace scanning, GPS coordinate parsing, bitmap scaling,
 * color blending, array-to-map conversion, byte XOR, DES encryption and a connectivity check. The
 * class has no fields, so the helpers share no state and need no call order. joinIntegers,
 * parseJsonArray, parseBlockMap, wrapPrimitive and scaleBitmap repeat the bodies in DataUtils.
 * scaleBitmap likewise recycles its input.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class PluginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the content view is set.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_osagmz25_activity_dpukib1);
    }

    /**
     * 通过反射调用对象所属类自身声明的方法(包括私有方法), 参数类型取自各参数的实际类型
     *
     * @param obj        调用方法的对象
     * @param methodName 方法名
     * @param parms      调用参数
     * @return 方法的返回值, obj为null或无法访问时返回null
     */
    public static Object invokeDeclaredMethod(Object obj, String methodName, Object[] parms) throws
            NoSuchMethodException {
        // A null target gives null. A null parms array, or a null element in it, throws
        // NullPointerException while the types are collected.
        if (obj == null) {
            return null;
        }
        int nLength = parms.length;
        Class<?>[] parmsTypes = new Class<?>[nLength];
        for (int i = 0; i < nLength; ++i) {
            // Types come from runtime classes, so a method taking int is not found when an Integer
            // is passed. A parameter declared as a supertype is not matched either, and
            // NoSuchMethodException then propagates.
            parmsTypes[i] = parms[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not inherited methods.
            // setAccessible lets private methods run.
            Method method = obj.getClass().getDeclaredMethod(methodName, parmsTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, parms);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method becomes the cause of a RuntimeException.
            // An IllegalAccessException instead falls through to null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static int skipWhitespace(String s, int pos, int maxOffset) {
        // Returns the first index in [pos, maxOffset) that is not one of the five blanks, or
        // maxOffset if all are blanks; "  ab" with 0 and 4 gives 2. Together with
        // DataUtils.lastNonWhitespace it gives the bounds of a trimmed range.
        for (; pos < maxOffset; pos++) {
            char c = s.charAt(pos);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
        }
        return pos;
    }

    /**
     * 将GPS经纬度信息转换为小数格式
     *
     * @param stringDMS 经度/纬度
     * @param stringNE  东西半球/南北半球
     * @return 小数格式的度数, 解析失败时返回0
     */
    public static float dmsToDegrees(String stringDMS, String stringNE) {
        float result = 0;
        try {
            // The input holds three "numerator/denominator" parts, separated by commas, for
            // degrees, minutes and seconds.
            String[] DMS = stringDMS.split(",");
            String[] stringD = DMS[0].split("/");
            float D0 = Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim());
            // Degrees and minutes are truncated to whole numbers, while seconds keep their
            // fraction. For example, "30/1,15/1,36/1" gives 30 + 15 / 60 + 36 / 3600 = 30.26.
            int D1 = (int) D0;
            String[] stringM = DMS[1].split("/");
            float M0 = Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim());
            int M1 = (int) M0;
            String[] stringS = DMS[2].split("/");
            float S0 = Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim());
            float S1 = S0 / 3600;
            result = S1 + (float) M1 / 60 + D1;
            if (stringNE.equals('H') || stringNE.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            // Missing parts, non-numeric text or a null argument raise runtime exceptions that all
            // end here as 0. That result cannot be told apart from a real value of 0 degrees.
            return 0;
        }
        return result;
    }

    /**
     * 缩放图片, 原图会被回收
     *
     * @param originBitmap 需要处理的图片
     * @param targetWidth  图片目标宽度(高度根据图片实际比例自动调整)
     * @return 宽度为targetWidth的图片
     */
    public static Bitmap scaleBitmap(Bitmap originBitmap, int targetWidth) {
        if (originBitmap == null) {
            return null;
        }
        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        // Both axes use the same factor, so 800x600 with a target of 400 gives 0.5 and a 400x300
        // result.
        float scaleF = (float) targetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleF, scaleF);
        Bitmap scaleBitmap = Bitmap.createBitmap(
                originBitmap, 0, 0, width, height, matrix, true);
        // The original is recycled, so callers must keep only the returned bitmap.
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
        return scaleBitmap;
    }

    /**
     * 将整型数的列表连接成字符串
     *
     * @param list 要连接的整型数列表
     * @return 连接后的字符串
     */
    public static String joinIntegers(List<Integer> list) {
        // Null gives null and an empty list gives "". Otherwise the values are joined with commas
        // and no spaces, and a null element fails when unboxed.
        if (list == null) {
            return null;
        }
        final int count = list.size();
        if (count == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < count - 1){
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 从parcel中获取JSONArray
     *
     * @param src parcel
     * @return 返回JSONArray对象或null
     */
    public static JSONArray parseJsonArray(Parcel src) {
        // readString advances the parcel's position. An empty string or malformed JSON gives null.
        String string = src.readString();
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return new JSONArray(string);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 解析原始block分割后的map，可以根据key获取各block原始串
     * @param blocks 以";"分隔的"key={value}"串
     * @return key到value的映射
     */
    private static Map<String, String> parseBlockMap(String blocks){
        // Blocks without "={" are skipped by the catch, and a repeated key keeps the later value.
        String[] blockArr = blocks.split(";");
        Map<String, String> blockMap = new HashMap<>();
        for (String block : blockArr) {
            try{
                String key = block.substring(0, block.indexOf("={"));
                String value = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
                blockMap.put(key, value);
            }catch(Exception e){

            }
        }
        return blockMap;
    }

    /**
     * 将原颜色按alphaB变暗生成新的颜色并返回, 因为新生成的颜色已全不透明, 所以alpha用0xFF填充
     *
     * @param srcColor 原颜色值
     * @param alphaB   需要混合的alpha值, 范围[0,255], 0 时保持原色, 255 时为黑色
     * @return 混合后的新颜色值(全不透明)
     */
    private static int blendColor(int srcColor, int alphaB) {
        // The source alpha is ignored and each channel is multiplied by convert, then rounded. For
        // example, 0x??FF8040 with alphaB 128 gives convert of about 0.498 and a result of
        // 0xFF7F4020. Keep alphaB within [0, 255]: below 0 a channel can exceed 255 and spill into
        // the next channel's bits.
        float convert = 1 - alphaB / 255f;
        double rColor = ((srcColor >> 16) & 0xFF) * convert;
        double gColor = ((srcColor >> 8) & 0xFF) * convert;
        double bColor = ((srcColor) & 0xFF) * convert;
        return 0xFF000000 | (((int) (rColor + 0.5)) << 16) | (((int) (gColor + 0.5)) << 8) | ((int) (bColor + 0.5));
    }

    /**
     * Converts the specified primitive Class object to its corresponding
     * wrapper Class object.
     *
     * @param cls the class to convert, may be null
     * @return the wrapper class for {@code cls} or {@code cls} if
     * {@code cls} is not a primitive. {@code null} if null input.
     */
    public static Class<?> wrapPrimitive(final Class<?> cls) {
        // For example, byte.class gives Byte.class, and non-primitive classes are returned as they
        // are.
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE.equals(cls)) {
                return Boolean.class;
            }
            if (Integer.TYPE.equals(cls)) {
                return Integer.class;
            }
            if (Long.TYPE.equals(cls)) {
                return Long.class;
            }
            if (Short.TYPE.equals(cls)) {
                return Short.class;
            }
            if (Byte.TYPE.equals(cls)) {
                return Byte.class;
            }
            if (Double.TYPE.equals(cls)) {
                return Double.class;
            }
            if (Float.TYPE.equals(cls)) {
                return Float.class;
            }
            if (Character.TYPE.equals(cls)) {
                return Character.class;
            }
            if (Void.TYPE.equals(cls)) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * <p>Converts a flat <code>Object[]</code> of alternating keys and values to a <code>Map</code>.</p>
     *
     * <p>The element at an even index is the key and the following element is its value.
     * An empty array or an array of odd length yields an empty map.</p>
     *
     * @param arrayList key/value pairs
     * @return The key/value pairs as a Map
     */
    public static <T, S> Map<Object, Object> toMap(final Object[] arrayList) {
        // A null array throws NullPointerException here.
        final int arrayLen = arrayList.length;
        if (arrayLen == 0) {
            // The empty results are immutable Collections.emptyMap instances, while a non-empty
            // result is a mutable HashMap.
            return Collections.emptyMap();
        }
        // An odd length gives an empty map rather than dropping the last key, so {"a", 1, "b"}
        // gives {}.
        if (arrayLen % 2 != 0) {
            return Collections.emptyMap();
        }
        final Map<Object, Object> map = new HashMap<Object, Object>(arrayLen * 2 / 3 + 1);
        Object key = null;  // use null to indicate no key has been found for this entry
        for (int i = 0; i < arrayLen; i ++) {
            try {
                if (i % 2 == 0) {
                    key = arrayList[i];
                } else {
                    // Duplicate keys keep the last value, and HashMap accepts null keys and
                    // values. For example, {"a", 1, "a", 2} gives a -> 2.
                    map.put(key, arrayList[i]);
                }
            } catch (Throwable t) {
                // do nothing
            }
        }
        return map;
    }

    private Method findMethod(String methodName, Class[] parameters)
            throws NoSuchMethodException {
        // 先查找System的公共方法, 再查找System自身声明的方法
        Class c = System.class;
        try {
            return System.class.getMethod(methodName, parameters);
        } catch (NoSuchMethodException e) {
            for (;;) {
                try {
                    return c.getDeclaredMethod(methodName, parameters);
                } catch (NoSuchMethodException ex) {
                    c = c.getSuperclass();
                    if (c == null) {
                        throw new NoSuchMethodException();
                    }
                    if (c != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec reads the first 8 bytes of the key, encoded with the default charset, and
        // throws InvalidKeyException when there are fewer. Bytes beyond the eighth are ignored.
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKey sk = SecretKeyFactory.getInstance("DES").generateSecret(dks);
        byte[] dataBytes = data.getBytes();

        // NoSuchProviderException is thrown unless a provider named "BC" is registered. In ECB
        // mode each 8-byte block is encrypted on its own, and the last block is filled with zero
        // bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, sk);
        byte[] bytesEn = cipher.doFinal(dataBytes);
        // The output is standard Base64 with padding and no line breaks.
        return Base64.getEncoder().encodeToString(bytesEn);
    }

    /**
     * <p>Finds the first index in the given array whose element's class equals the specified Class.</p>
     *
     * @param array the array to search through for the object, may be
     * <code>null</code>
     * @param clazz the Class to find
     * @return the index of the object within the array,
     * <code>-1</code> if not found or <code>null</code> array input
     */
    public static int indexOfInstance(final Object[] array, final Class clazz) {
        // A null or empty array gives -1 without scanning.
        if (array == null || array.length == 0) {
            return -1;
        } else {
            int len = array.length;
            for (int i = 0; i < len; i ++) {
                // Matching uses exact class equality, so an Integer element is not found for
                // Number.class. Null elements are skipped.
                if (array[i] != null && array[i].getClass().equals(clazz)) {
                    return i;
                }
            }
            return -1;
        }
    }

    private static byte[] xorBytes(final byte[] a, final byte[] b) {
        int length = 0;

        // Both arrays must be non-null and of equal length, otherwise an exception is thrown
        // before any work is done.
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        length = a.length;
        byte[] result = new byte[length];

        // Each output byte is the XOR of the bytes at the same index, for example 0x0F ^ 0xFF =
        // 0xF0.
        for (int i = 0; i < a.length; i ++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = systemService.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                // Returns true at the first network that is both available and CONNECTED. A null
                // array or no such network gives false, and any exception, such as a missing
                // permission, also gives false.
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.isAvailable()) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
