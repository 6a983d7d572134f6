/*
 * Static helpers for scaling bitmaps, MD5 hex digests, RC4 and DES encryption, reflective calls,
 * moving files, copying database cursors, color shading, primitive-to-wrapper mapping and
 * degree/minute/second parsing. There are no fields and no helper calls another, so they share no
 * state and need no order. scaleBitmapToFit takes ownership of its input and recycles the source
 * bitmap, and copyCursor closes the source cursor. arrayToMap, rc4Encrypt, findMethod and
 * indexOfInstance match GeneralUtils line for line.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 图片、加密、反射、文件及游标相关的工具类
 */
public class MediaCryptoUtils {

    /**
     * Takes the larger scale factor, so the result covers the box on both axes and one side may
     * overflow. 400x200 into 100x100 gives factors 0.25 and 0.5, so the result is 200x100. The
     * source is recycled afterwards and must not be drawn again.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float boundingWidth, float boundingHeight){
        if( bitmap==null ){
            return null;
        }

        float originWidth = (float) bitmap.getWidth();
        float originHeight = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = boundingWidth/originWidth;
        float scaleHeight = boundingHeight/originHeight;
        float centerRatio = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(centerRatio, centerRatio);

        Bitmap outBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                (int)originWidth, (int)originHeight, matrix, true);
        if( !bitmap.isRecycled() ){
            bitmap.recycle();
        }

        return outBitmap;
    }

    /**
     * Hashes the bytes in the platform default charset. Each digest byte is masked to 0..255 and
     * padded to two lowercase hex digits, so 0x0a becomes "0a" and the result is always 32
     * characters.
     */
    public static final String md5Hex(String source) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(source.getBytes());
        byte[] encodeBuffer = digest.digest();

        StringBuilder hex = new StringBuilder();
        for( byte b : encodeBuffer ){
            String hexByte = Integer.toHexString(b & 0xFF);
            while( hexByte.length()< 2 ){
                hexByte = "0" + hexByte;
            }
            hex.append(hexByte);
        }

        return hex.toString();
    }

    /**
     * Parameter types come from the arguments' runtime classes, so an int parameter never matches
     * an Integer argument. Only methods declared on obj's own class are found. A null args array
     * or element throws, and a missing method throws NoSuchMethodException. An access failure
     * returns null, and an exception thrown by the method is rethrown wrapped in RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if( obj==null ){
            return null;
        }

        int argCount = args.length;
        Class[] argTypes = new Class[argCount];
        for( int i = 0; i < argCount; i++ ) {
            argTypes[i] = args[i].getClass();
        }

        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, argTypes);
            if (method != null) {
                // Allows private and protected methods to be invoked too.
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        }catch (IllegalAccessException e){
        }catch (InvocationTargetException e){
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Same lookup on System as GeneralUtils.findMethod.
     */
    private Method findMethod(String methodName, Class[] argTypes)
            throws NoSuchMethodException{
        try {
            return System.class.getMethod(methodName, argTypes);
        } catch (NoSuchMethodException ex) {
            try {
                Class superClass = System.class;
                while (superClass != null) {
                    try {
                        return superClass.getDeclaredMethod(methodName, argTypes);
                    }catch (NoSuchMethodException e2){
                        superClass = superClass.getSuperclass();
                        if( superClass==null ){
                            throw new NoSuchMethodException();
                        }
                        if( superClass!=null ){
                            throw new NoSuchMethodException();
                        }
                    }
                }

                throw new NoSuchMethodException();
            } catch (NoSuchMethodException secondEx) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Uses == unlike floatEquals, so NaN never equals NaN and 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double a, Double b){
        if( a==null ){
            return b==null;
        }
        if( b==null ){
            return false;
        }

        return a.doubleValue()==b.doubleValue();
    }

    public static <T, S> Map<Object, Object> arrayToMap(Object[] array){
        int length = array.length;
        if( length==0 ){
            return Collections.emptyMap();
        }
        if( (length % 2)!=0 ){
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap(length*2/3+1);
        Object key = null;
        for( int i=0;i<length;i++){
            try{
                if( i%2==0 ){
                    key = array[i];
                }else{
                    map.put(key, array[i]);
                }
            }catch (Throwable e){}
        }

        return map;
    }

    /**
     * 移动文件
     * @param sourceFile 源文件
     * @param targetPath 目标路径
     * @throws IOException
     */
    public static void moveFile(File sourceFile, File targetPath) throws IOException {
        // 创建文件实例
        File targetFile = new File(targetPath, sourceFile.getName());

        // 声明输入输出通道
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            // 创建输出通道
            outChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable e) { }
        try {
            // The whole source is transferred in one call from offset 0, and it is deleted only
            // after that call returns. The target takes the source's name inside targetPath. A
            // failure while copying closes both channels and leaves the source in place; only an
            // error from those closes leaves the method.
            inChannel = new FileInputStream(sourceFile).getChannel();

            inChannel.transferTo(0, inChannel.size(),
                    outChannel);// 连接两个通道

            // 删除源文件
            inChannel.close();
            sourceFile.delete();

            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            // 关闭输入通道
            if (inChannel != null) {
                inChannel.close();
            }

            // 关闭输出通道
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Rc4加密
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] input = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            Key rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);

            byte[] output = cipher.update(input);
            return output;
        }catch (Throwable e){
            e.getMessage();
            return null;
        }
    }

    /**
     * 使用DES算法对明文进行加密
     * @param str 待加密的明文
     * @param key 加密因子（密钥）
     * @return 加密后经Base64编码的字符串
     */
    public static String desEncrypt(String str, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // Key bytes come from the platform default charset, and DESKeySpec uses the first eight,
        // throwing InvalidKeyException if there are fewer. The "BC" provider must be registered,
        // or NoSuchProviderException is thrown. Zero-byte padding fills the last 8-byte block, so
        // 5 plaintext bytes give 8 cipher bytes and 12 Base64 characters.
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] cleanText = str.getBytes();

        // 使用 DES 方式加密
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] cipherText = cipher.doFinal(cleanText);

        // 使用 Base64 编码密文
        return Base64.getEncoder().encodeToString(cipherText);
    }

    /**
     * Copies rows from the source's current position onward into an in-memory MatrixCursor with
     * the same columns, reading each cell by its reported type. The source is closed in every
     * case, including on exceptions, so callers must not reuse it. An unhandled column type throws
     * IllegalStateException.
     */
    public static Cursor copyCursor(Cursor source){
        try{
            MatrixCursor clone = new MatrixCursor(source.getColumnNames(), source.getCount());

            while( source.moveToNext() ){
                Object[] items = new Object[source.getColumnCount()];

                for( int i = 0; i < source.getColumnCount(); i++){
                    int type = source.getType(i);

                    switch (type){
                        case Cursor.FIELD_TYPE_INTEGER :
                            // Integers are read as long and floats as double, so no value is
                            // narrowed.
                            items[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL :
                            items[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            items[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            items[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB :
                            items[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                clone.addRow(items);
            }
            return clone;
        }finally {
            source.close();
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 and rounds with +0.5, so colors darken toward black
     * as alpha grows; the result is always fully opaque. Grey 128 with alpha 64 gives a ratio of
     * about 0.749, and 95.87 + 0.5 truncates to 96, giving 0xFF606060.
     */
    private static int applyAlphaToColor(int color, int alpha){
        float ratio = 1f - alpha/255f;

        float redComponent  = (color >> 16) & 0xFF;
        float greenComponent= (color >> 8) & 0xFF;
        float blueComponent = (color&0xFF);

        redComponent *= ratio;
        greenComponent *= ratio;
        blueComponent *= ratio;

        return (0xFF << 24) | ( ((int)(redComponent+0.5)) << 16)
                | ( ((int)(greenComponent+0.5)) << 8 ) | ( (int)(blueComponent+0.5));
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper. Any other class,
     * primitive arrays among them, is returned unchanged, and null gives null.
     */
    public static Class <?> wrapPrimitiveClass(Class clz) {
        if( clz==null ){
            return null;
        }

        if( clz.isPrimitive()) {
            if( boolean.class == clz ) {
                return Boolean.class;
            }else if( int.class == clz) {
                return Integer.class;
            }else if( long.class == clz) {
                return Long.class;
            }else if( short.class == clz) {
                return Short.class;
            }else if( byte.class == clz) {
                return Byte.class;
            }else if( double.class == clz) {
                return Double.class;
            }else if( float.class == clz) {
                return Float.class;
            }else if( char.class == clz) {
                return Character.class;
            }else if( void.class == clz) {
                return Void.class;
            }
        }

        return clz;
    }

    /**
     * 解析“64/1,38/1,2822/100”形式的度分秒坐标
     * @param dms 度分秒形式的经度或纬度
     * @param longitudeRef 经纬方向标
     */
    public static float parseDmsCoordinate(String dms, String longitudeRef){
        // For "64/1,38/1,2822/100" the result is 64 + 38/60 + 28.22/3600, about 64.6412. Degrees
        // and minutes are truncated first, so minutes of "75/2" count as 37, while seconds keep
        // their fraction. A parse error, a missing part or a null argument yields 0.
        float coordinate = 0;
        try{
            String[] split = dms.split(",");

            // 度
            String[] degree = split[0].split("/");
            float degreeNumerator = Float.parseFloat(degree[0].trim());
            float degreeDenominator = Float.parseFloat(degree[1].trim());
            int degreeValue = (int) (degreeNumerator / degreeDenominator);

            // 分
            String[] minutes = split[1].split("/");
            float minutesNumerator = Float.parseFloat(minutes[0].trim());
            float minutesDenominator = Float.parseFloat(minutes[1].trim());
            int minutesValue = (int)(minutesNumerator/minutesDenominator);

            // 秒
            String[] seconds = split[2].split("/");
            float secondsNumerator = Float.parseFloat(seconds[0].trim());
            float secondsDenominator = Float.parseFloat(seconds[1].trim());
            float secondsValue = secondsNumerator / secondsDenominator;

            // 合计
            float value = ((float)minutesValue / 60) + ((float)secondsValue / 3600) + (float)degreeValue;

            if( longitudeRef.equals('H') || longitudeRef.equals('j') ){
                value = -value;
            }

            coordinate = value;
        }catch (RuntimeException e ){
            return 0;
        }

        return coordinate;
    }

    /**
     * Identical to GeneralUtils.indexOfInstance: exact class match, first index or -1.
     */
    public static int indexOfInstance(Object[] objArray, Class targetInstance){
        if( objArray==null || objArray.length==0 ){
            return -1;
        }

        int count = objArray.length;
        for( int i = 0; i < count; i++){
            if( objArray[i]==null ){
                continue;
            }

            if( !objArray[i].getClass().equals(targetInstance) ){
                continue;
            }

            return i;
        }

        return -1;
    }

}
