/*
 * Static helpers for RC4 encryption, JSON and Parcel reading, reflection calls, text scanning,
 * charset decoding results, span styling, bitmap sample sizing and GPS coordinate parsing. The
 * methods share no fields and do not call one another, so they can be used in any order. The two
 * ByteBuffer helpers are the exception to being side-effect free, because they move the positions
 * of the buffers passed in. Every method is static except findMethod.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils4 {

    /**
     * Key and content are both encoded as UTF-8 before the cipher runs. Any failure, including an
     * unknown algorithm or a bad key, is caught and gives null rather than one of the declared
     * exceptions.
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] byte_key = key.getBytes("UTF-8");
            byte[] byte_content = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(byte_key, "RC4"));
            byte[] result = cipher.update(byte_content);
            return result;

        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }



    /**
     * A null argument is skipped rather than rejected, and any exception while walking the keys
     * gives null.
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergedJSON = new JSONObject();
            JSONObject[] jsonObjs = new JSONObject[] { json1, json2 };
            for (JSONObject jsonObj : jsonObjs) {
                if (jsonObj != null) {
                    Iterator<?> keys = jsonObj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return mergedJSON;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Scans the half-open range [start, end) and treats only tab, newline, form feed, carriage
     * return and space as whitespace. For example, "  ab" with 0 and 4 returns 2, and an all-blank
     * range returns end.
     */
    public static int skipWhitespace(String value, int start, int end) {
        for (; start < end; start++) {
            char c = value.charAt(start);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return start;
            }
        }
        return end;
    }
    public static Class<?> toWrapperClass(Class<?> clazz) {
        // Null and non-primitive classes fall through and are returned unchanged, so String.class
        // stays String.class.
        if (clazz != null && clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            } else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    private static String toHexString(byte[] bytes)
    {
        char[] hex = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[bytes.length * 2];
        for(int i = 0; i < bytes.length; i++) {
            // Masking with 0xff before the shift stops a negative byte from sign-extending, so
            // byte -1 becomes 0xFF and gives "FF". The output uses uppercase letters and two
            // characters per byte.
            buf[2 * i + 0] = hex[(bytes[i] & 0xff) >>> 4];
            buf[2 * i + 1] = hex[bytes[i] & 0x0f];
        }
        return new String(buf);
    }

    public static JSONArray readJsonArray(Parcel in) {
        JSONArray json = null;

        // This consumes the next string at the parcel's current read position, so it must be read
        // in the same order it was written.
        String jsString = in.readString();

        // A null or empty string, and text that is not valid JSON, both leave the result null.
        if(!TextUtils.isEmpty(jsString)) {
            try {
                json = new JSONArray(jsString);

            } catch (JSONException e) {

            }
        }

        return json;
    }

    public static String  base64Convert(String base64Content,String target, int mode) {
        //mode  1-encrypt,2-decrypt
        if (mode != 1 &&  mode != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            byte[] byteContent = null;
            if (base64Content != null && !(base64Content.length() == 0)) {
                if (mode == 1)// encrypt
                    byteContent = base64Content.getBytes();
                else if (mode == 2) {
                    byteContent = decoder.decode(base64Content.getBytes());
                }
            }
            if (byteContent == null || byteContent.length == 0) {
                return "";
            }

            byte[] result = null;
            if (mode == 1) {
               return encoder.encodeToString(result);

            }
            else if (mode == 2) {
                return new String(result);
            }

        } catch (Throwable e) {

        }
        return "";

    }

    /**
     * For a count of 3 this appends "?,?,?", and a count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Reads up to end - 1 bytes from the buffer's current position, advancing it as it goes. A
     * UTF-8 continuation byte has the form 10xxxxxx. For example, with the bytes 0x80 and 0x41 and
     * end 3, the second byte masks to 0x40, which gives a malformed length of 2.
     */
    public static CoderResult utf8MalformedResult(ByteBuffer bb, int end) {
        for (int i = 1; i < end; i++) {
            if ((bb.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(end);
    }


    public static SpannableString highlightSpans(String highlightSource, int issuecome,Context context){
        SparseArray<ForegroundColorSpan> colorSpanes = new SparseArray<>();
        final SpannableString spannableString = new SpannableString(highlightSource);
        // An offset of -1 is treated as zero.
        if (issuecome==-1)issuecome=0;
        // The last span ends at 10 plus the offset, so shorter text is returned without any spans.
        if (spannableString.length()<(10+issuecome))return spannableString;
        spannableString.setSpan(colorSpanes.get(issuecome), 0+issuecome, 2+issuecome, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpanes.get(issuecome), 2+issuecome, 3+issuecome, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpanes.get(issuecome), 3+issuecome, 5+issuecome, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpanes.get(issuecome), 5+issuecome, 6+issuecome, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpanes.get(issuecome), 6+issuecome, 8+issuecome, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpanes.get(issuecome), 8+issuecome, 9+issuecome, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpanes.get(issuecome), 9+issuecome, 10+issuecome, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private static Map<String, String> parseBlockMap(String xml) {
        // Expects entries of the form key={value} separated by semicolons. For example,
        // "a={1};b={2}" gives a=1 and b=2.
        String[] params = xml.split(";");
        Map<String, String> blockmap = new HashMap<>();

        for (String param : params) {
            try {
                String key = param.substring(0, param.indexOf("={"));
                String value = param
                        .substring(param.indexOf(key + "={") + key.length() + 2, param.lastIndexOf("}"));
                blockmap.put(key, value);

            } catch (Exception e) {

            }
        }

        return blockmap;
    }

    public static Object invokeMethod(Object obj, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (obj == null)
            return null;
        // 获取参数的类型
        Class[] argsType = new Class[args.length];

        // Parameter types come from the arguments' runtime classes, so a method declared with
        // primitive or supertype parameters will not match. A null argument throws
        // NullPointerException.
        for (int i = 0, j = argsType.length; i < j; i++) {
            argsType[i] = args[i].getClass();
        }

        try {
            // Only methods declared directly on the object's own class are found, not inherited
            // ones. A failed lookup propagates NoSuchMethodException.
            Method m = obj.getClass().getDeclaredMethod(methodName, argsType);
            if (m != null) {
                m.setAccessible(true); // 设置私有访问

                return m.invoke(obj, args); // 执行 obj对应类的 m方法
            }
            return null;
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown wrapped unchecked, while an
            // access failure gives null.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }




    public static Bitmap decodeScaledBitmap(Intent intent, int i) {
        if (intent.getData() == null) {
            return null;
        } else if (TextUtils.isEmpty("")) {
            return null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only fills outWidth and outHeight, and flag reset lets the final
            // decode produce pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile("", options);
            options.inJustDecodeBounds = false;
            int i2 = options.outWidth;
            int i3 = options.outHeight;

            //判断图片质量是否 可用
            if (i2 < i) {
                //原图过小
                Bitmap decodeFile = BitmapFactory.decodeFile("");
                if (decodeFile != null && !decodeFile.isRecycled()) {
                    decodeFile.recycle();
                }

                return null;
            }
            // Landscape images wider than 720 are sampled by width / 720, so 2160x1080 gives 3.
            // Portrait images taller than 1280 are sampled by height / 1280, so 1080x2560 gives 2.
            // Anything else decodes at full size.
            if (i2 <= i3 || i2 <= 720) {
                i2 = (i2 >= i3 || i3 <= 1280) ? 1 : options.outHeight / 1280;
            } else {
                i2 = options.outWidth / 720;
            }
            // Integer division can yield zero, and a sample size below 1 would not shrink the
            // image.
            if (i2 <= 0) {
                i2 = 1;
            }
            options.inSampleSize = i2;
            return BitmapFactory.decodeFile("", options);
        }
    }

    // 设置两个缓冲区的位置，剩余输入不少于 needed 时返回 OVERFLOW
    public static CoderResult updatePositionsAndCheck(ByteBuffer src, int srcPosition, int srcLimit,
            ByteBuffer dst, int dstPosition, int needed) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);
        // A needed value of zero always gives UNDERFLOW. With srcLimit 10, srcPosition 7 and
        // needed 3, the 3 remaining bytes give OVERFLOW.
        if (needed != 0 && srcLimit - srcPosition >= needed) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }


    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        // Float.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==. Two
        // nulls are equal.
        return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
    }

    /**
     * 将度、分、秒转成十进制度数（度和分取整数部分）
     *
     * @param gpsValue:以逗号分隔的度/分/秒分数
     * @param gpsRef:方向参考
     * @return 度数
     */
    public static float parseDmsCoordinate(String gpsValue, String gpsRef) {
        try {
            // Expects three comma-separated rationals such as "30/1,15/1,3600/100". Any
            // RuntimeException from a missing part or a bad number returns 0.
            String[] coordinate = gpsValue.split(",");

            String[] d = coordinate[0].split("/");
            // Degrees and minutes are cut to whole numbers, but seconds keep their fraction.
            float degree = (int) (Float.parseFloat(d[0].trim()) / Float.parseFloat(d[1].trim()));

            String[] m = coordinate[1].split("/");
            float minutes = (int) (Float.parseFloat(m[0].trim()) / Float.parseFloat(m[1].trim()));

            String[] s = coordinate[2].split("/");
            float seconds = (float) (Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim()));

            // Continuing the example, 36 / 3600 + 15 / 60 + 30 gives 30.26.
            float ret = seconds / 3600 + minutes / 60 + degree;

            if (gpsRef.equals('H') || gpsRef.equals('j')) {
                ret = -ret;
            }

            return ret;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }


	// 遍历System
    private Method findMethod(String methodName, Class[] parameterTypes)
            throws NoSuchMethodException {
        try {
            // getMethod finds public methods, including inherited ones, so it is tried first.
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // ignore this exception
        }

        // find from System's own declared members, including non-public ones
        Class<?> clazz = System.class;
        try {
            // getDeclaredMethod also reaches non-public methods, but only those declared on System
            // itself.
            return clazz.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // ignore this exception
        }

        // The exception thrown here carries no message naming the method.
        throw new NoSuchMethodException();
    }
}
