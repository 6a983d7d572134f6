package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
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
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CommonUtils {

    public static String base64Transform(String text, String extra, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (!(text == null || text.length() == 0)) {
            try {
                byte[] bs = null;
                if (mode == 1) {
                    bs = text.getBytes();
                } else if (mode == 2) {
                    bs = decoder.decode(text.getBytes());
                }
                if (bs != null && bs.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    } else if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable e) {
            }
        }
        return "";
    }

    public static CoderResult processBuffers(ByteBuffer src, int srcPos, int srcLimit, ByteBuffer dst, int dstPos, int length) {
        ((Buffer) src).position(srcPos);
        ((Buffer) dst).position(dstPos);
        if (length != 0) {
            if (srcLimit - srcPos >= length) {
                return CoderResult.OVERFLOW;
            }
        }
        return CoderResult.UNDERFLOW;
    }

    public static float parseGpsCoordinate(String coordinate, String direction) {
        try {
            String[] readings = coordinate.split(",");
            String[] degree = readings[0].split("/");
            int degrees = (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));

            String[] minuteReading = readings[1].split("/");
            int minutes = (int) (Float.parseFloat(minuteReading[0].trim()) / Float.parseFloat(minuteReading[1].trim()));

            String[] secondReading = readings[2].split("/");
            float seconds = Float.parseFloat(secondReading[0].trim()) / Float.parseFloat(secondReading[1].trim());

            float result = seconds / 3600 + ((float) minutes) / 60 + (float) degrees;
            if (direction.equals('H') || direction.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static String desEncrypt(String plainText, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        byte[] clearText = plainText.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedText = cipher.doFinal(clearText);

        Base64.Encoder encoder = Base64.getEncoder();

        return encoder.encodeToString(encryptedText);
    }

    public static String joinIntegerList(List<Integer> integerList){
        if(integerList==null){
            return null;
        }
        int count = integerList.size();
        if(count==0){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<count;i++){
            int ch = integerList.get(i);
            builder.append(Integer.toString(ch));
            if(i<count-1){
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static <T, S> Map<Object, Object> buildMap(Object[] eArr) {
        int len = eArr.length;
        if(len==0){
            return Collections.emptyMap();
        }
        if(len%2!=0){
            return Collections.emptyMap();
        }
        HashMap<Object, Object> result = new HashMap<>(len*2/3+1);
        Object key = null;
        for(int i=0;i<len;i++){
            try {
                if (i % 2 == 0) {
                    key = eArr[i];
                } else {
                    result.put(key, eArr[i]);
                }
            }catch (Throwable e){

            }
        }
        return result;
    }

    public double parseFraction(String src, double defaultValue) {
        String value = toString();
        if (value == null) {
            return defaultValue;
        }

        try {
            int dividerIndex = value.indexOf("/");
            if (dividerIndex == -1) {
                return defaultValue;
            }
            double den = Double.parseDouble(value.substring(dividerIndex + 1));
            if (den == 0) {
                return defaultValue;
            }
            double num = Double.parseDouble(value.substring(0, dividerIndex));
            return num / den;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int skipWhitespace(String txt, int i, int last) {
        while (i < last) {
            char c = txt.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
            i++;
        }
        return i;
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static final String md5Hex(String paramString) throws NoSuchAlgorithmException {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(paramString.getBytes());
        byte[] arrayOfByte = localMessageDigest.digest();
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0, j = arrayOfByte.length; i < j; i++) {
            String str = Integer.toHexString(0xFF & arrayOfByte[i]);
            while (str.length() < 2) {
                str = "0" + str;
            }
            localStringBuilder.append(str);
        }
        return localStringBuilder.toString();
    }

    public static Bitmap decodeScaledBitmap(String bitMapPath, int minWidth) {
        int wantWidth = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitMapPath, options);
        options.inJustDecodeBounds = false;

        int bmpWidth = options.outWidth;
        int bmpHeight = options.outHeight;

        if (bmpWidth < minWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(bitMapPath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }

        int scale = 1;

        if (bmpWidth > bmpHeight && bmpWidth > 720) {
            scale = options.outWidth / 720;
        } else if (bmpWidth < bmpHeight && bmpHeight > 1280) {
            scale = options.outHeight / 1280;
        }

        if (scale > 0) {
            wantWidth = scale;
        }

        options.inSampleSize = wantWidth;
        Bitmap bmp = BitmapFactory.decodeFile(bitMapPath, options);
        return bmp;
    }

    private static boolean isDotsOnly(char chkChar, String fraction) {
        if (fraction == null || fraction.length() == 0) {
            return false;
        }
        int fractionLen = fraction.length();
        for (int i = 0; i < fractionLen; i++) {
            if (fraction.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static Object invokeMethod(Object owner, String methodName, Object[] params) throws NoSuchMethodException {

        if (owner == null) {
            return null;
        }
        Object[] args = params;

        int paramsSize = args.length;
        Class<?>[] argsClass = new Class[paramsSize];

        for (int i = 0; i < paramsSize; i++) {
            argsClass[i] = args[i].getClass();
        }

        Method method = null;
        try {
            method = owner.getClass().getDeclaredMethod(methodName, argsClass);
            if (null == method) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(owner, args);

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;

    }

    public static boolean isEqual(Object object1, Object object2) {
        if (object1 == null) {
            return object2 == null;
        }
        return object1.equals(object2);
    }

    public static Bitmap scaleBitmapToFit(Bitmap original, float maxWidth, float maxHeight) {
        if (original == null) {
            return null;
        }
        float width = original.getWidth();
        float height = original.getHeight();
        Matrix matrix = new Matrix();
        float widthRatio = maxWidth / width;
        float heightRatio = maxHeight / height;
        float scaleFactor = heightRatio > widthRatio ? heightRatio : widthRatio;
        matrix.postScale(scaleFactor, scaleFactor);
        Bitmap result = Bitmap.createBitmap(original, 0, 0, (int) width, (int) height, matrix, true);
        if (!original.isRecycled()) {
            original.recycle();
        }
        return result;
    }

    public static CoderResult checkContinuationBytes(ByteBuffer src, int length) {
        for (int i = 1; i < length; i++) {
            int masked = 0xc0 & src.get();
            if (masked != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static boolean isParenthesesBalanced(String s) {
        if(s.length()==0){
            return false;
        }
        int counter = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && counter - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            counter++;
        }
        return counter==0;
    }
}
