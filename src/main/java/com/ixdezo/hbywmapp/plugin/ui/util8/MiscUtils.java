/*
 * Collects stand-alone helpers with no fields and no calls between them, so each method can be
 * used or changed on its own. They cover byte arrays (hex text, XOR, joining, shifting), string
 * parsing (skipping whitespace, "key={value}" blocks, comma-joined integers, degree-minute-second
 * coordinates), JSON read from a Parcel, reflective method lookup and invocation, bitmap scaling,
 * MD5 hex digests and DES encryption with Base64 output. Every input is passed in by the caller,
 * and the static methods share no state, so they can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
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
     * Encodes each byte as two uppercase hex digits, high nibble first. Masking with 0xFF turns a
     * negative byte into 0..255 before the nibbles are split, so {0x0F, (byte)0xA0} gives "0FA0"
     * and an empty array gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        // 用来将字节转换成 16 进制表示的字符
        char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for( int j = 0; j < bytes.length; j++ ) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns without any change when key, value or the target object is null; a value that is not
     * a JSONObject is stored under key.
     */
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
     * Reads exactly one string from the parcel's current position, so it must be called at the
     * same point in the read order where that string was written; the parcel moves on even when
     * the result is null. A null or empty string, or text that is not a valid JSON array, yields
     * null instead of an exception.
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
            if (imageWidth > imageHeight && imageWidth > targetWidth) {//横屏
                inSampleSize = options.outWidth / targetWidth;

                //竖屏
            } else if (imageWidth < imageHeight && imageHeight > targetHeight) {
                inSampleSize = options.outHeight / targetHeight;

            }
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        //options存放了inSampleSize，加载进内存
        return BitmapFactory.decodeFile(photoPath, options);
    }

    /**
     * Pairs consecutive elements as key and value, so {"a", 1, "b", 2} gives {a=1, b=2}. An empty
     * or odd-length array returns the shared immutable empty map, which callers must not put into.
     * A repeated key keeps the value of its last pair, and elements must not be null as an array.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] elements) {
        int size = elements.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        // With 4 elements the initial capacity is 4 * 2 / 3 + 1 = 3, sized for the 2 entries the
        // map will hold.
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
     * Returns the first index in [pos, len) whose character is not tab, newline, form feed,
     * carriage return or space, or len when every character there is one of these; a pos already
     * at or past len is returned unchanged. Example: "  ab" with pos 0 and len 4 gives 2. len must
     * not exceed url.length().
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
        // A null target returns null before any lookup is made.
        if (object == null) {
            return null;
        }
        Method method = null;
        Class[] paramTypes = null;
        // Parameter types come from each argument's runtime class, so every argument must be
        // non-null, a null args array throws, and a method declared with primitive or supertype
        // parameters, such as foo(int) called with an Integer, is not matched and
        // NoSuchMethodException results.
        int length = args.length;
        paramTypes = new Class[length];
        for (int i = 0; i < length; i++) { // 形参的类型列表

            paramTypes[i] = args[i].getClass();
        }

        // getDeclaredMethod searches only the target's own class, so inherited methods are not
        // found while private ones are; setAccessible then lets those be called.
        method = object.getClass().getDeclaredMethod(methodName,
                paramTypes);
        if (method != null) {
            method.setAccessible(true);
            try {
                return method.invoke(object, args);

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {
                // An exception thrown inside the invoked method is rethrown as the cause of an
                // unchecked RuntimeException, while an access failure falls through to return
                // null.
                throw new RuntimeException(e.getTargetException());
            }
        }
        return null;
    }

    /**
     * Looks up a method of System with exactly these parameter types, first among public methods
     * including inherited ones, then among all methods System itself declares including non-public
     * ones. When neither lookup matches, a new NoSuchMethodException without a message is thrown.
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
     * Treats the buffer's next len - 1 bytes as UTF-8 continuation bytes and stops at the first
     * one not of the form 10xxxxxx. Example: len 3 and bytes 0x80, 0x41 give
     * malformedForLength(2), because 0x41 & 0xC0 is 0x40. If all of them match, length len is
     * reported. Each byte read advances the buffer, and fewer remaining bytes than needed throws
     * BufferUnderflowException.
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
     * Returns the index of the first element whose runtime class is exactly clazz; subclass
     * instances and null entries never match, and a null or empty array, or no match, gives -1.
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
     * XORs the arrays position by position into a new array and leaves both inputs untouched, e.g.
     * {0x0F} and {(byte)0xFF} give {(byte)0xF0}. A null input throws NullPointerException and
     * unequal lengths throw IllegalArgumentException, both with empty messages.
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
     * Parses text such as "a={1};b={x}y}" into a=1 and b=x}y. Entries are split at every
     * semicolon, the key is the text before the first "={", and the value runs from just after
     * that marker to the last closing brace. A value containing a semicolon is cut apart. An entry
     * lacking "={" or a closing brace after it throws inside the loop and is left out. A later
     * entry with the same key replaces an earlier one.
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

    /**
     * 高效安全比较两个Double值,避免空指针
     */
    public static boolean safeDoubleEquals(Double v1, Double v2) {
        if (v1 == null) {
            return v2 == null;
        }

        if (v2 == null) {
            return false;
        }

        // Primitive == differs from Double.equals here: NaN never equals NaN, while 0.0 and -0.0
        // are equal; two nulls are equal and one null equals nothing else.
        return (v1.doubleValue() == v2.doubleValue());
    }

    /**
     * Gives the same result as parseMap for the same input: "k={v};x={y}" becomes k=v and x=y, and
     * a block that does not fit that shape is skipped by the empty catch.
     */
    private static Map<String, String> parseKeyValueBlocks(String com){
        String[] blocks = com.split(";");
        Map<String, String> keyValue = new HashMap<>();
        for (String object:blocks
                ) {
            try {
                String key = object.substring(0,object.indexOf("={"));
                keyValue.put(key,object.substring(object.indexOf(key+"={")+(key+"={").length(),object.lastIndexOf("}")));
            }catch (Exception e){
                // do nothing
            }
        }
        return keyValue;
    }

    /**
     * Encrypts original with single DES in ECB mode and returns the ciphertext as standard Base64.
     * The key is built from the first 8 bytes of repeat, and DESKeySpec throws InvalidKeyException
     * when fewer than 8 bytes are available. Both strings are turned into bytes with the platform
     * default charset.
     */
    public static String desEncryptBase64(String original, String repeat) throws
            NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(repeat.getBytes()));

        byte[] data = original.getBytes();
        //初始化加密解密对象
        Cipher cipherDecrypt = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipherDecrypt.init(Cipher.ENCRYPT_MODE, key);
        //加密字节后返回的加密后字节码
        byte[] rawDecrypt = cipherDecrypt.doFinal(data);
        //返回对字节码进行Base64加密后的字符串
        return Base64.getEncoder().encodeToString(rawDecrypt);
    }

    /**
     * Returns the MD5 digest of content's bytes in the platform default charset as 32 lowercase
     * hex digits.
     */
    public final static String md5Hex(String content) throws NoSuchAlgorithmException {

        // Use MD5 algorithm.
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");

        // Hash the content.
        messageDigest.update(content.getBytes());

        byte[] bytes = messageDigest.digest();
        StringBuilder md5str = new StringBuilder();
        int digital;
        for (byte aByte : bytes) {
            digital = aByte;

            // Adding 256 maps a negative byte to 0..255, so -1 becomes 255 ("ff"). Values below 16
            // get a leading zero so that each byte yields exactly two digits, and 10 becomes "0a".
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }

        // Convert the digest bytes to hex string.
        return md5str.toString();
    }

    /**
     * 对比两者是否相同
     */
    public static boolean safeEquals(Object obj1, Object obj2) {
        // Two nulls are equal; otherwise obj1's own equals decides, so the result can depend on
        // argument order when that equals is not symmetric.
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    /**
     * Returns a new array holding bt1's bytes followed by bt2's, e.g. {1, 2} and {3} give {1, 2,
     * 3}; neither input may be null.
     */
    private static byte[] concatBytes(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1,0, bt3,0, bt1.length);
        System.arraycopy(bt2,0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    private static void syncOnDouble(int[] array, Object[] arrayObject, int i) {
        // Only acquires and releases the lock; nothing is done inside
        if(array.length == 8) {
            synchronized (Double.class) {}
        } else if(array.length == 4) {
            synchronized (Double.class) {}
        }
    }

    /**
     * 异或
     */
    private static byte[] xorBytes_p2(byte[] param1, byte[] param2) throws NullPointerException, IllegalArgumentException {
        // Same contract as xorBytes: null input throws NullPointerException, unequal lengths throw
        // IllegalArgumentException, and otherwise a new array of element-wise XOR is returned.
        if (param1 != null && param2 != null) {
            if (param1.length != param2.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[param1.length];

                for(int i = 0; i < param1.length; ++i) {
                    result[i] = (byte)(param1[i] ^ param2[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * 缩放图片
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }
        // 原图片宽高
        float bmpW = bitmap.getWidth();
        float bmpH = bitmap.getHeight();
        float scaleWidth;
        float scaleHeight;
        //初始化矩阵
        Matrix matrix = new Matrix();
        // The larger of the two factors is used on both axes, so the result keeps its aspect ratio
        // and covers at least newWidth by newHeight. Example: 100x200 into 50x50 gives factors 0.5
        // and 0.25; both become 0.5 and the result is 50x100.
        scaleWidth = newWidth / bmpW;
        scaleHeight = newHeight / bmpH;
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        } else {
            scaleHeight = scaleWidth;
        }
        matrix.postScale(scaleWidth, scaleHeight);
        // 原图xy起始点截取图片
        Bitmap bmpCut = Bitmap.createBitmap(bitmap, 0, 0, (int) bmpW,(int) bmpH, matrix, true);
        // The bitmap passed in is recycled here, so callers must not draw or reuse it after this
        // call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bmpCut;
    }

    /**
     * find class index
     */
    public static int indexOfClass_p2(Object[] objs, Class tClass) {
        // Same lookup as indexOfClass: the first element whose runtime class equals tClass
        // exactly, skipping null entries, or -1 when there is none.
        int index = -1;
        if (objs == null || objs.length == 0) {
            return index;
        }
        for (int i = 0, objsCount = objs.length; i < objsCount; i++) {
            Object obj = objs[i];
            if (obj != null && obj.getClass().equals(tClass)) {
                return i;
            }
        }
        return index;
    }

    /**
     *
     * 将 度,分,秒 (每项为 分子/分母) 格式数据转成经纬度
     *
     * @param stringDMS 形如 d1/d2,m1/m2,s1/s2 的字符串
     */
    public static float dmsToDecimal(String stringDMS, String refSign) {
        // Computes degrees + minutes / 60 + seconds / 3600, where degrees and minutes are each cut
        // to a whole number before adding and seconds keep their fraction. Example:
        // "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26. Fewer than three comma parts, a
        // part without a slash, a non-number or a null argument throws a RuntimeException that the
        // catch turns into 0.
        float result = 0;
        try {
            String[] stringSplit = stringDMS.split(",");
            String[] d = stringSplit[0].split("/");
            int degrees = (int) (Float.parseFloat(d[0].trim()) / Float
                    .parseFloat(d[1].trim()));

            String[] m = stringSplit[1].split("/");
            d = stringSplit[2].split("/");
            result = Float.parseFloat(d[0].trim()) / Float.parseFloat(d[1].trim())
                    / 3600.0F
                    + (int) (Float.parseFloat(m[0].trim()) / Float
                    .parseFloat(m[1].trim())) / 60.0F + degrees;

            if (refSign.equals('H') || refSign.equals('j'))
                result = -result;
            return result;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    /**
     * Shifts every byte in place and returns the same array. A negative shift moves bits left by
     * -shift, and a positive one does a sign-extending right shift. Example: (byte)0x80 >> 1 is
     * -64 (0xC0), and 0x41 << 1 is stored as (byte)0x82 because the compound operators narrow back
     * to byte.
     */
    private static byte[] shiftBytes(byte[] bt, int shift) {
        for (int i = 0; i < bt.length; i++) {
            if (shift < 0) {
                bt[i] <<= -shift;
            } else {
                bt[i] >>= shift;
            }

        }
        return bt;
    }

    /**
     * 转化list 为字符串
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list gives null and an empty one gives "". Otherwise the values are joined with
        // commas and no spaces, so [1, 2, 3] gives "1,2,3"; a null element throws
        // NullPointerException when it is unboxed.
        if (list == null) {
            return null;
        }

        int size = list.size();
        if (size == 0) {
            return "";
        }

        StringBuilder stb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            stb.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                stb.append(",");
            }
        }
        return stb.toString();
    }

    /**
     * @param data 数据
     * @param minWidth 最小宽度
     * @return bitmap
     */
    public static Bitmap decodeSampledBitmap(Intent data, int minWidth) {
        // An intent without a data Uri returns null before any file is touched.
        if (data.getData() == null) {
            return null;
        }
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int originWidth = options.outWidth;
        int originHeight = options.outHeight;

        if (originWidth < minWidth) {
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (null != bitmap) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }

            }
            return null;
        }
        //当出现的图片长宽一方大于标准长宽时,进行粗略加载
        int base = 1;
        final int standardHeight = 1280;
        final int standardWidth = 720;
        if (originWidth > originHeight && originWidth > standardWidth) {
            base = options.outWidth / standardWidth;

        } else if (originWidth < originHeight && originHeight > standardHeight) {
            base = options.outHeight / standardHeight;
        }

        if (base <= 0) {
            base = 1;
        }

        options.inSampleSize = base;
        return BitmapFactory.decodeFile(imagePath, options);

    }

    /**
     * Same lookup order as findMethod: public methods of System including inherited ones, then all
     * methods System declares. When both fail, method stays null and NoSuchMethodException is
     * thrown.
     */
    private Method findMethod_p2(String name, Class[] parameTypes)
            throws NoSuchMethodException {

        Class cls = System.class;
        Method method = null;
        try {
            method = cls.getMethod(name, parameTypes);
        } catch (NoSuchMethodException e) {
            // getMethod 只能找到 public 方法
            // 我们采取的是getDecalredMethod
            try {
                method = cls.getDeclaredMethod(name, parameTypes);
            } catch (NoSuchMethodException e1) {
                method = null;
            }
        }
        if (method != null)
            return method;
        else
            throw new NoSuchMethodException();
    }

    public static JSONObject mergeJsonObjects(JSONObject sourceJson,JSONObject targetJson){
        try {
            final JSONObject mergedJsonObject = new JSONObject();
            JSONObject[] jsonObjects = {sourceJson,targetJson};
            for(JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return mergedJsonObject;
        } catch (Exception e) {

        }

        return null;
    }


}
