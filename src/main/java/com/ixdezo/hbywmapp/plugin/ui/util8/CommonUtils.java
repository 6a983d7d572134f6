package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {


    /**
     * Scales so the result is ww pixels wide and keeps the aspect ratio, e.g. 1000x500 with ww 250
     * gives scale 0.25 and a 250x125 bitmap. Null input returns null.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int ww) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scale = ((float) ww / width);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The last argument turns on filtering, so downscaled pixels are smoothed rather than just
        // sampled.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled here, so callers must not draw or read origin after this
        // call and must use only the returned bitmap.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * A null or empty string in the parcel and malformed JSON both give null, so callers cannot
     * tell a missing array from a broken one.
     */
    public static JSONArray readJsonArray(Parcel parcel){
        String s = parcel.readString();
        if (TextUtils.isEmpty(s)) return null;
        try {
            return new JSONArray(s);
        }catch (JSONException e){

        }
        return null;
    }



    /**
     * Appends count question marks joined by commas, e.g. count 3 gives "?,?,?". A count of zero
     * or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }


    /**
     * 移动文件到指定文件夹
     *
     * @param sourceFile
     * @param destDir
     * @throws IOException
     */
    public static void moveFile(File sourceFile, File destDir) throws IOException {
        File file = new File(destDir, sourceFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(file).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if (null != outputChannel) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (null != inputChannel) {
                inputChannel.close();
            }
            if (null != outputChannel) {
                outputChannel.close();
            }
        }
    }



    /**
     * 转换包装类
     *
     * @param clazz
     * @return
     */
    public static Class<?> toWrapperClass(Class clazz) {
        // Non-primitive classes, including wrapper classes already, are returned unchanged, so the
        // call can be repeated on its own result.
        if (clazz == null) return null;
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) return Boolean.class;
            if (int.class == clazz) return Integer.class;
            if (long.class == clazz) return Long.class;
            if (short.class == clazz) return Short.class;
            if (byte.class == clazz) return Byte.class;
            if (double.class == clazz) return Double.class;
            if (float.class == clazz) return Float.class;
            if (char.class == clazz) return Character.class;
            if (void.class == clazz) return Void.class;
        }
        return clazz;
    }

    /**
     * Mode 1 encodes the text to Base64 and mode 2 decodes Base64 back to text. Any other mode
     * throws, even when content is empty, because the mode is checked first.
     */
    public static String base64Convert(String content, String encodeCode, int convertMode) {
        if (convertMode != 1 && convertMode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty content gives an empty string, not null.
        if (content == null || content.length() == 0) return "";
        try {
            byte[] data = null;
            if (convertMode == 1) {
                // The string is converted with the platform default charset, and the decoded bytes
                // in mode 2 are read back with the same charset.
                data = content.getBytes();
            } else if (convertMode == 2)
                data = decoder.decode(content.getBytes());
            if (data == null || data.length == 0) return "";
            if (convertMode == 1) {
                return encoder.encodeToString(data);
            } else if (convertMode == 2) {
                return new String(data);
            }
            return null;
        } catch (Throwable ectTh) {
        }

        return "";
    }


    /**
     * Two nulls count as equal. Float.compare treats NaN as equal to NaN and 0.0f as different
     * from -0.0f, unlike the == test in equalsDouble.
     */
    public static boolean equalsFloat(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            if (f2 == null) {
                return false;
            }
            return Float.compare(f1, f2) == 0;
        }
    }

    // only the methods of System itself are searched, not those of its superclasses
    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            return clazz.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException ex) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException();
                }
            }
            throw new NoSuchMethodException();
        }
    }


    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject rObj = new JSONObject();
            JSONObject[] jsonObjects = {first, second};
            for (JSONObject ele : jsonObjects) {
                if (ele == null) continue;
                Iterator<String> keys = ele.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return rObj;
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Null or empty content returns false, so at least one character is needed for a true result.
     */
    private static boolean isAllDots(char ch, String content) {
        if (content == null || content.length() == 0) {
            return false;
        }
        int size = content.length();
        for (int index = 0; index < size; ++index) {
            if (content.charAt(index) != '.') {
                return false;
            }
        }
        return true;
    }


    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds, e.g.
     * "40/1,30/1,1800/100". That example gives 40 + 30/60 + 18/3600, about 40.505. Degrees and
     * minutes are cut to whole numbers before they are added, and seconds keep their fraction.
     */
    public static float parseDmsToDegrees(String du, String latRef) {
        float result;
        try {
            String[] values = du.split(",");
            String[] s_values = values[0].split("/");
            int d = (int) (Float.parseFloat(s_values[0].trim()) / Float.parseFloat(s_values[1].trim()));
            s_values = values[1].split("/");
            int m = (int) (Float.parseFloat(s_values[0].trim()) / Float.parseFloat(s_values[1].trim()));
            s_values = values[2].split("/");
            float s;
            s = Float.parseFloat(s_values[0].trim()) / Float.parseFloat(s_values[1].trim());
            result = s / 3600 + (float) m / 60 + d;
            if (latRef.equals('H') || latRef.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException exception) {
            result = 0.0f;
        }
        return result;
    }



    /**
     * 通过 md5 算法进行加密
     * 格式为（lowercase）
     *
     * @param string
     * @return 32 位的 hex string
     */
    public static final String md5Hex(String string) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(string.getBytes());
        byte[] bytes = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns negative bytes into 0 to 255, e.g. -1 becomes "ff" rather
            // than "ffffffff".
            String hex = Integer.toHexString(0xff & b);
            // Integer.toHexString drops leading zeros, e.g. 0x0a gives "a". The zero is added back
            // so each byte takes exactly two characters.
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }


    /**
     * Two nulls count as equal. Because == is used, NaN never equals NaN and 0.0 equals -0.0,
     * which is the opposite of equalsFloat on both points.
     */
    public static boolean equalsDouble(Double f1, Double f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            if (f2 == null) {
                return false;
            }
            return f1.doubleValue() == f2.doubleValue();
        }
    }


    /**
     * Base64 解码
     *
     * @param base64
     * @return
     */
    public static byte[] base64Decode(final String base64) {
        String str = base64;
        int origLength = str.length();
        // byte-buffer for the leftover characters
        int b = 0;
        int[] base64Alphabet = new int[0];
        if (origLength == 0) {
            return new byte[0];
        }

        int end = origLength - 1;
        int readIndex;
        // skip the illegal chars at the start and at the end of the string
        for (readIndex = 0; readIndex < end && base64Alphabet[str.charAt(readIndex) & 0xff] < 0; readIndex++) {
        }
        for (; end > 0 && base64Alphabet[str.charAt(end) & 0xff] < 0; end--) {
        }

        // count the padding chars at the end of the string
        int paddingSkip;
        if (str.charAt(end) == '=') {
            if (str.charAt(end - 1) == '=') {
                paddingSkip = 2;
            } else {
                paddingSkip = 1;
            }
        } else {
            paddingSkip = 0;
        }

        int len = end - readIndex + 1;
        int lenForCarriageReturn;
        // lines of 76 chars separated by carriage returns have to be
        // taken out of the length
        if (origLength > 76) {
            lenForCarriageReturn = (str.charAt(76) == '\r' ? len / 78 : 0) << 1;
        } else {
            lenForCarriageReturn = 0;
        }

        int decodedLength = ((len - lenForCarriageReturn) * 6 >> 3) - paddingSkip;

        byte[] decodedData = new byte[decodedLength];

        int tripple = decodedLength / 3 * 3;

        int state = 0;

        // count blocks in order to know when to jump additionally over
        // carriage-return
        int blockCount = 0;
        // for every 4 chars, decode into 3 bytes
        while (state < tripple) {
            readIndex++;
            int second = readIndex + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = base64Alphabet[str.charAt(fourth)] << 18 | base64Alphabet[str.charAt(readIndex)] << 12
                    | base64Alphabet[str.charAt(second)] << 6 | base64Alphabet[str.charAt(third)];
            decodedData[state++] = (byte) (value >> 16);
            decodedData[state++] = (byte) (value >> 8);
            decodedData[state++] = (byte) (value);

            if (lenForCarriageReturn > 0 && ++blockCount == 19) {
                readIndex = fourth + 2;// skip carriage return
                blockCount = 0;
            } else {
                readIndex = fourth;
            }
        }

        if (state < decodedData.length) { // if there are some
            // bytes left to convert
            int charCount = 0;

            // handle leftover characters
            for (; readIndex <= end - paddingSkip; readIndex++) {
                b |= base64Alphabet[str.charAt(readIndex)] << 18 - charCount * 6;
                charCount++;
            }

            int shifttimes = 16;
            while (state < decodedData.length) {
                decodedData[state++] = (byte) (b >> shifttimes);
                shifttimes -= 8;
            }
        }
        return decodedData;
    }


}
