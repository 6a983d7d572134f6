package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * url匹配（包含/不包含）host
     */
    public static boolean isHostMatch(
            String url, List<String> hosts, boolean equal) {
        if (url == null || hosts == null || hosts.size() == 0) return false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) return false;
        for (String item : hosts) {
            if (!TextUtils.isEmpty(item)) {
                if (equal) {
                    if (TextUtils.equals(host, item)) return true;
                } else {
                    if (host.contains(item)) return true;
                }
            }
        }
        return false;
    }

    /**
     * 利用"RC4"算法
     */
    public static byte[] rc4Encrypt(String passKey, String text) throws GeneralSecurityException, IOException {
        try {
            byte[] byteText = text.getBytes("UTF-8");
            Cipher cp = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(passKey.getBytes("UTF-8"), "RC4");
            cp.init(1, keySpec);
            return cp.update(byteText);
        } catch (Throwable ex) {
            ex.getMessage();
        }
        return null;
    }

    /**
     * 获取平均边框颜色
     */
    public static final int averageBorderColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int limit = width - 1;

        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0; i < limit; i ++) {
            int pixel = bitmap.getPixel(i, height);
            alpha += (pixel & 0xff000000) >> 24;
            red += (pixel & 0x00ff0000) >> 16;
            green += (pixel & 0x0000ff00) >>  8;
            blue += (pixel & 0x000000ff);
        }
        alpha /= width;
        red /= width;
        green /= width;
        blue /= width;

        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * 找到一个非空字符索引
     */
    public static int skipWhitespace(String html, int pos, int end) {
        for (int i = pos; i < end; i ++) {
            char c = html.charAt(i);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                continue;
            }
            return i;
        }
        return end;
    }

    /**
     * 按 delta 比例压暗颜色，结果不透明
     */
    private static int blendWithWhite(int color, int delta) {
        float factor = 1 - delta / 255.0f;
        double red = ((color >> 16) & 0xff) * factor;
        double green = ((color >> 8) & 0xff) * factor;
        double blue = (color & 0xff) * factor;
        return ((0xff << 24) | ((int)(red + 0.5) << 16) | ((int)(green + 0.5) << 8) | (int)(blue + 0.5));
    }

    /**
     * 通过压缩来改变图片大小
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
        if (bitmap != null) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > size) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled())
                bitmap.recycle();
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * 通过宽等比缩放
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) return null;

        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();

        float scale = (float) width / (float) oldWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap res = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return res;
    }

    private void putValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
        } else {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    /**
     * 通过缩放图片占位宽和高来改变图片尺寸
     */
    public static Bitmap fitBitmap(Bitmap bitmap, float fitWidth, float fitHeight) {
        if (bitmap == null) return null;

        // 获得图片的宽高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        // 计算缩放比例
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) fitWidth) / width;
        float scaleHeight = ((float) fitHeight) / height;
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);

        // 得到新的图片
        Bitmap res = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return res;
    }

    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                return new JSONArray(str);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static byte[] base64Decode(String chars) {
        int tLen = chars.length();
        int bits = 0;
        // the lookup table is empty, so every lookup below throws ArrayIndexOutOfBoundsException
        int[] IA = new int[0];

        if (tLen == 0) return new byte[0];

        int eIx = tLen - 1;
        int sIx;
        for (sIx = 0; sIx < eIx && IA[chars.charAt(sIx) & 0xff] < 0; sIx++) {}
        for (; eIx > 0 && IA[chars.charAt(eIx) & 0xff] < 0; eIx--) {}

        int pad;
        if (chars.charAt(eIx) == '=') {
            if (chars.charAt(eIx - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }

        int cCnt = eIx - sIx + 1;
        int sepCnt;
        if (tLen > 76) {
            sepCnt = (chars.charAt(76) == '\r' ? cCnt / 78 : 0) << 1;
        } else {
            sepCnt = 0;
        }

        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] bytes = new byte[len];

        int eLen = len / 3 * 3;
        int d = 0;
        int cc = 0;
        while (d < eLen) {
            sIx++;
            int p1 = sIx + 1;
            int p2 = p1 + 1;
            int p3 = p2 + 1;
            int dChunk = IA[chars.charAt(p3)] << 18 | IA[chars.charAt(sIx)] << 12
                    | IA[chars.charAt(p1)] << 6 | IA[chars.charAt(p2)];
            bytes[d++] = (byte) (dChunk >> 16);
            bytes[d++] = (byte) (dChunk >> 8);
            bytes[d++] = (byte) dChunk;
            if (sepCnt > 0 && ++cc == 19) {
                p3 += 2;
                sIx = p3;
                cc = 0;
            } else {
                sIx = p3;
            }
        }

        if (d < len) {
            int j = 0;
            for (; sIx <= eIx - pad; sIx++) {
                bits |= IA[chars.charAt(sIx)] << 18 - j * 6;
                j++;
            }
            int shift = 16;
            for (; d < len; d++) {
                bytes[d] = (byte) (bits >> shift);
                shift -= 8;
            }
        }

        return bytes;
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;

        int count = list.size();
        if (count == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; ++i) {
            sb.append(Integer.toString(list.get(i)));
            if (i < count - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    public static SpannableString spanText(String text, int num, Context context) {
        SparseArray<Object> mSpans = new SparseArray<>();
        SpannableString textObj = new SpannableString(text);
        if (num == -1) {
            num = 0;
        }
        if (textObj.length() >= num + 10) {
            textObj.setSpan(mSpans.get(num), num, num + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textObj.setSpan(mSpans.get(num), num + 2, num + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textObj.setSpan(mSpans.get(num), num + 3, num + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textObj.setSpan(mSpans.get(num), num + 5, num + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textObj.setSpan(mSpans.get(num), num + 6, num + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textObj.setSpan(mSpans.get(num), num + 8, num + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textObj.setSpan(mSpans.get(num), num + 9, num + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return textObj;
    }

    /**
     *  判断2个双精度浮点型是否相同(null允许)
     */
    public static boolean equalDoubles(Double value1, Double value2) {
        if (value1 == null) {
            return (value2 == null);
        } else if (value2 == null) {
            return false;
        }
        return (value1.doubleValue() == value2.doubleValue());
    }

    /**
     *  判断字符是否全是.
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) return false;

        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') return false;
        }
        return true;
    }

    /**
     * Invokes a declared method on the specified object.  The function looks up
     * the method based on the runtime classes of the parameter list.
     */
    public static Object invokeDeclared(Object object, String method, Object[] params) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        Class<?>[] paramTypes = new Class[params.length];
        for (int i = 0, count = params.length; i < count; i++) {
            paramTypes[i] = params[i].getClass();
        }

        try {
            Method m = object.getClass().getDeclaredMethod(method, paramTypes);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(object, params);
            } else {
                return null;
            }
        } catch (IllegalAccessException iae) {
            return null;
        } catch (InvocationTargetException ite) {
            throw new RuntimeException(ite.getTargetException());
        }
    }

    public static Cursor copyCursor(Cursor source) {
        MatrixCursor dest = null;
        try {
            dest = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] rowData = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            rowData[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            rowData[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rowData[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rowData[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rowData[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                dest.addRow(rowData);
            }
        } finally {
            source.close();
        }
        return dest;
    }
}
