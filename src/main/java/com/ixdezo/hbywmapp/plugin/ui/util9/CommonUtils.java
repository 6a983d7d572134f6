package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CommonUtils {

    public static String base64Transform(String str, String key, int flag) {
        if (flag != 1 && flag != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = null;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (!(str == null || 0 == str.length())) {
            try {

                byte[] rawData = null;
                if (flag == 1)
                    rawData = str.getBytes();
                else if (flag == 2)
                    rawData = decoder.decode(str.getBytes());
                byte[] encryptData = null;
                if ((rawData != null) && (0 != rawData.length)) {
                    if (flag == 1)
                        result = encoder.encodeToString(encryptData);
                    else if (flag == 2)
                        result = new String(encryptData);
                }
            } catch (Throwable thr) {

            }
        }
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * 将图片按照指定大小进行压缩
     *
     * @param bitmap    源图片
     * @param maxLength 最大值。单位为byte
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxLength) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while ((quality > 0) && (baos.toByteArray().length > maxLength)) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public static boolean floatObjectEquals(Float one, Float other) {
        if (one == null) {
            return other == null;
        } else {
            if (other == null) {
                return false;
            } else {
                return Float.compare(one, other) == 0;
            }
        }
    }

    /**
     * 对两个字节数组进行异或运算
     */
    private static byte[] xorBytes(byte[] one, byte[] other) {
        if (one == null || other == null)
            throw new NullPointerException("");
        if (one.length != other.length) {
            throw new IllegalArgumentException("");
        }
        byte[] ret = new byte[one.length];
        for (int i = 0; i < one.length; i++) {
            ret[i] = (byte) (one[i] ^ other[i]);
        }
        return ret;
    }

    /**
     * 遍历两个json对象的键，跳过为null的对象
     *
     * @return 新建的json对象，出错时返回null
     */
    public static JSONObject mergeJsonObjects(JSONObject one, JSONObject two) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject object : new JSONObject[]{one, two}) {
                if (object != null) {
                    @SuppressWarnings("unchecked")
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @param fitW   适合的宽度
     * @param fitH   适合的高度
     * @return 新的bitmap
     */

    public static Bitmap scaleBitmapToFit(Bitmap origin, float fitW, float fitH) {
        if (origin == null) {
            return null;
        }
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = fitW / width;
        float scaleHeight = fitH / height;
        float scale;
        if (scaleHeight > scaleWidth) {
            scale = scaleHeight;
        } else {
            scale = scaleWidth;
        }
        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width,
                (int) height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    private static boolean isAllDots(char ch, String text) {
        if ((text == null) || (text.length() == 0))
            return false;
        int length = text.length();
        for (int j = 0; j < length; j++) {
            if (text.charAt(j) != '.')
                return false;
        }
        return true;
    }

    /**
     * 返回去掉末尾空白字符后的结束位置
     */
    public static int findTrimmedEnd(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * 为文本的指定区段设置span
     */
    public static SpannableString buildSpannedText(String text, int position,
                                                   Context context) {
        SparseArray spans = new SparseArray();
        SpannableString spannable = new SpannableString(text);
        if (position == -1)
            position = 0;
        if (spannable.length() >= position + 10) {
            spannable.setSpan(spans.get(position), position, position + 2, 33);
            spannable.setSpan(spans.get(position), position + 2, position + 3, 33);
            spannable.setSpan(spans.get(position), position + 3, position + 5, 33);
            spannable.setSpan(spans.get(position), position + 5, position + 6, 33);
            spannable.setSpan(spans.get(position), position + 6, position + 8, 33);
            spannable.setSpan(spans.get(position), position + 8, position + 9, 33);
            spannable.setSpan(spans.get(position), position + 9, position + 10, 33);
        }
        return spannable;
    }

    /**
     * rc4算法加密
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            byte[] encrypted = cipher.update(dataBytes);
            return encrypted;
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
        return null;
    }

    /**
     * 将形如 key={value};key={value} 的字符串解析为map
     */
    private static Map<String, String> parseBracedMap(String text) {
        String[] entries = text.split(";");
        Map<String, String> map = new HashMap<>();
        for (String entry : entries)
            try {
                String name = entry.substring(0, entry.indexOf("={"));
                String prefix = name + "={";
                String value = entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}"));
                map.put(name, value);
            } catch (Exception e) {
            }
        return map;
    }

    /**
     * 字节右移
     *
     * @param data  数据
     * @param shift 右移位数，如果为负数则向左移
     * @return 移位后的数据
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] <<= -shift;
            } else {
                data[i] >>= shift;
            }
        }
        return data;
    }

    /**
     * 将给定的键值对数组转化成map
     *
     * @param keyValues 键和值的组合成的数组，形如(key, value, key, value)
     * @return 转化后的map，数组为空或长度为奇数时返回空map
     */
    public static <T, S> Map<Object, Object> keyValuesToMap(Object[] keyValues) {
        int len = keyValues.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> resultMap = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            Object thisItem = keyValues[i];
            try {
                if (i % 2 == 0) {
                    key = thisItem;
                } else {
                    resultMap.put(key, thisItem);
                }
            } catch (Throwable e) {
            }
        }
        return resultMap;
    }

    public static byte[] base64Decode(String str) {
        int[] charValues = new int[0];
        int len = str.length();
        if (len == 0) {
            return new byte[0];
        }
        int sIx = 0;
        int eIx = len - 1;
        while (sIx < eIx && charValues[str.charAt(sIx) & 255] < 0) {
            sIx++;
        }
        while (eIx > 0 && charValues[str.charAt(eIx) & 255] < 0) {
            eIx--;
        }
        int pad = str.charAt(eIx) != '=' ? 0 : str.charAt(eIx - 1) != '=' ? 1 : 2;
        int cCount = (eIx - sIx) + 1;
        int sepCnt = len > 76 ? (str.charAt(76) == '\r' ? cCount / 78 : 0) << 1 : 0;
        int len2 = (((cCount - sepCnt) * 6) >> 3) - pad;
        byte[] dArr = new byte[len2];
        int d = 0;
        int cc = 0;
        int eLen = (len2 / 3) * 3;
        while (d < eLen) {
            sIx++;
            int second = sIx + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = (charValues[str.charAt(fourth)] << 18) | (charValues[str.charAt(sIx)] << 12)
                    | (charValues[str.charAt(second)] << 6) | charValues[str.charAt(third)];
            dArr[d++] = (byte) (bits >> 16);
            dArr[d++] = (byte) (bits >> 8);
            dArr[d++] = (byte) bits;
            if (sepCnt > 0 && ++cc == 19) {
                sIx = fourth + 2;
                cc = 0;
            } else {
                sIx = fourth;
            }
        }
        if (d < len2) {
            int bits = 0;
            int j = 0;
            while (sIx <= eIx - pad) {
                bits |= charValues[str.charAt(sIx)] << (18 - (j * 6));
                j++;
                sIx++;
            }
            int r = 16;
            while (d < len2) {
                dArr[d] = (byte) (bits >> r);
                r -= 8;
                d++;
            }
        }
        return dArr;
    }

    /**
     * 检查后续字节是否为UTF-8续字节，返回对应长度的错误结果
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int dataLength) {
        for (int i = 1; i < dataLength; i++) {
            if ((byteBuffer.get() & 0xc0) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(dataLength);
    }

    /**
     * 按照图片的宽度进行缩放填充
     *
     * @param origin     原图
     * @param fillWidth  填充的宽度
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmapToWidth(Bitmap origin, int fillWidth) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scale = ((float) fillWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale((float) scale, (float) scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width,
                height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }


}
