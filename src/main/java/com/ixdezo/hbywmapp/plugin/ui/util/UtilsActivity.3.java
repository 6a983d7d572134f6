package com.ixdezo.hbywmapp.plugin.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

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

public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_pbclkp15_activity_okevab1);

    }

    static public boolean doubleEquals(Double rhs, Double lhs) {
        if (rhs == null) {
            return (lhs == null);
        }
        if (lhs == null) return false;
        return (rhs.doubleValue() == lhs.doubleValue());
    }

    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isHostMatched(String urlString, List<String> hostNames, boolean completed) {
        if (urlString != null && hostNames != null && !hostNames.isEmpty()) {
            Uri uri = Uri.parse(urlString);
            String host = uri.getHost();
            if (host == null) {
                return false;
            }

            for (String hostName : hostNames) {
                if (!TextUtils.isEmpty(hostName)) {
                    if (completed) {
                        if (TextUtils.equals(host, hostName)) {
                            return true;
                        }
                    } else if (host.contains(hostName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 计算位图最底一行像素的平均颜色
     */
    static public final int averageBottomRowColor(Bitmap bmp) {
        int y = bmp.getHeight() - 1;
        int width = bmp.getWidth();
        int widthm1 = width - 1;
        int a = 0, r = 0, g = 0, b = 0;
        for (int x = 0; x < widthm1; x++) {
            int color = bmp.getPixel(x, y);
            a += (color & 0xff000000) >> 24;
            r += (color & 0xff0000) >> 16;
            g += (color & 0x00ff00) >> 8;
            b += color & 0x0000ff;
        }
        return (a / width) << 24 | (r / width) << 16 | (g / width) << 8 | b
                / width;
    }

    /**
     * 等比例下把Bitmap按达到宽高的要求缩放
     */
    static public Bitmap scaleBitmap(Bitmap bitmap, float minWidth, float minHeight) {
        if (bitmap == null)
            return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleW = minWidth / width;
        float scaleH = minHeight / height;
        scaleH = (scaleH > scaleW? scaleH : scaleW);
        scaleW = scaleH;
        matrix.postScale(scaleW, scaleH);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /*
     * 检查字符串的小括号结构
     */
    public static boolean isParenthesized(String str) {
        int len;
        if (str.length() == 0) {
            return false;
        } else {
            int idx0;
            char charAt;
            int nivel = 0;

            len = str.length();
            for (idx0 = 0; idx0 < len; idx0++) {
                charAt = str.charAt(idx0);
                if (idx0 == 0) {
                    if (charAt != '(') {
                        return false;
                    }
                } else if (charAt != '(' && charAt == ')' && nivel - 1 == 0 && idx0 != str.length() - 1) {
                    return false;
                }
                nivel++;
            }
            return nivel == 0;
        }
    }

    static public byte[] compressToByteArray(Bitmap bitmap, long maxSize){
        if (bitmap != null){
            // Compress image
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstr);
            while (quality > 0 && outstr.toByteArray().length > maxSize){
                outstr.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outstr);
            }
            if (!bitmap.isRecycled()){
                bitmap.recycle();
            }
            return outstr.toByteArray();
        }
        else
            return null;
    }
    static public int findTrimmedEnd(String str, int start, int end) {

        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);

            // Classifier: The following is ASCII whitespace
            // FORM FEED U+000C (12)
            // CHARACTER TABULATION U+0009 (9)
            // LINE FEED U+000A (10)
            // CARRIAGE RETURN U+000D (13)
            // SPACE U+0020 (32)
            if (c != '\t' && c != '\n' && c != '\u000c' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }

        return start;
    }

    public static Object invokeDeclaredMethod(Object obj, String methodName, Object[] objs) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        int count = objs.length;
        Class<?>[] types = new Class<?>[count];
        for (int i = 0; i < count; ++i) {
            types[i] = objs[i].getClass();
        }
        Method method = null;
        try {
            Class<?> clazz = obj.getClass();
            method = clazz.getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, objs);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static byte[] rc4Encrypt(String key, String data) throws IOException, GeneralSecurityException {
        try {
            byte[] input = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");

            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            byte[] result = cipher.update(input);
            return result;
        }catch (Throwable th){
            th.getMessage();
            return null;
        }
    }

    public static Bitmap decodeIntentBitmap(Intent intent, int indicateWidth) {
        if (intent.getData() == null)
            return null;
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        //先测量图片是否真的达到了要求的尺寸
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;

        //图片的宽度应该大于View的宽度，否则返回null
        if (o.outWidth < indicateWidth){
            Bitmap originBitmap = BitmapFactory.decodeFile(path);
            if (originBitmap != null && !originBitmap.isRecycled())
                originBitmap.recycle();
            return null;
        }


        int inSampleSize = 1;
        //根据图片大小设置缩放因子
        if (o.outWidth > o.outHeight && o.outWidth > 720){
            inSampleSize = (int) (o.outWidth / 720);
        }
        else
            if (o.outWidth < o.outHeight && o.outHeight > 1280){
                inSampleSize = (int) (o.outHeight / 1280);
            }
            else {
                inSampleSize = 1;
            }
        o.inSampleSize = (inSampleSize > 0? inSampleSize : 1);
        Bitmap originBitmap = BitmapFactory.decodeFile(path, o);
        return originBitmap;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(row);
            }
            return newCursor;
        } finally {
            cursor.close();
        }
    }

    private void putJsonValue(String name, Object value, JSONObject parent) throws JSONException {
        if (name != null && value != null && parent != null) {
            if (value instanceof JSONObject) {
                // nested objects are only iterated, not copied
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            } else {
                parent.put(name, value);
            }
        }
    }

    private static byte[] shiftBytes(byte[] src, int src_offset) {
        // 目标数组与源数组相同
        int i = 0;
        while (i < src.length) {
            if (src_offset < 0) { // 正向移位
                src[i] <<= 0 - src_offset;
            } else { // 逆向移位
                src[i] >>= src_offset;
            }
            ++i;
        }
        return src;
    }


}
