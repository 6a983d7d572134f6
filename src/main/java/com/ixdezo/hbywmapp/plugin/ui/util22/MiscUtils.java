package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils {

	/**
     * 创建HashMap
     *
     * @param kvs 数组
     * @param <T> 泛型
     * @param <S> 泛型
     * @return map
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] kvs) {
        int len = kvs.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    k = kvs[i];
                } else {
                    map.put(k, kvs[i]);
                }
            } catch (Throwable e) {
                continue;
            }
        }
        return map;
    }

    /**
     * rc4加密
     *
     * @param psw 秘钥
     * @param data  内容
     * @return ret
     */
    public static byte[] rc4Encrypt(String psw, String data) throws GeneralSecurityException, IOException {
        byte[] ret = null;
        try {
            byte[] in = data.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(psw.getBytes("UTF-8"), "RC4"));
            ret = c.update(in);
        } catch (Throwable e) {
            e.getMessage();
        }
        return ret;
    }

    private static byte[] shiftBytes(byte[] bytes, int offset) {
        for (int i = 0; i < bytes.length; i++) {
            if (offset < 0) {
                bytes[i] <<= (-offset);
            } else {
                bytes[i] >>= offset;
            }
        }
        return bytes;
    }

    public static byte[] base64Decode(String in) {
        int in_size = in.length();
        int b = 0;
        int[] CA2B64 = new int[0];
        if (in_size == 0) {
            return new byte[0];
        }
        int end = in_size - 1;
        int start;
        // skip illegal characters at both ends
        for (start = 0; start < end && CA2B64[in.charAt(start) & 0xFF] < 0; start++) {
        }
        for (; end > 0 && CA2B64[in.charAt(end) & 0xFF] < 0; end--) {
        }
        int eq;
        if (in.charAt(end) == '=') {
            eq = (in.charAt(end - 1) == '=') ? 2 : 1;
        } else {
            eq = 0;
        }
        int quadruplets = end - start + 1;
        int count;
        // find quadruplet count for determine number of CR|LF insertions
        if (in_size > 76) {
            count = ((in.charAt(76) == '\r') ? (quadruplets / 78) : 0) << 1;
        } else {
            count = 0;
        }
        int out_size = (((quadruplets - count) * 6) >> 3) - eq;
        byte[] out = new byte[out_size];
        // decoder loop
        int j = (out_size / 3) * 3;
        int index = 0;
        int s = 0;
        while (index < j) {
            start++;
            int p1 = start + 1;
            int p2 = p1 + 1;
            int p3 = p2 + 1;
            int b1 = CA2B64[in.charAt(p3)] << 18 | CA2B64[in.charAt(start)] << 12
                    | CA2B64[in.charAt(p1)] << 6 | CA2B64[in.charAt(p2)];
            out[index++] = (byte) (b1 >> 16);
            out[index++] = (byte) (b1 >> 8);
            out[index++] = (byte) b1;
            // check CR/LF's
            if (count > 0 && ++s == 19) {
                p3 += 2;
                start = p3;
                s = 0;
            } else {
                start = p3;
            }
        }
        if (index < out_size) {
            int j2 = 0;
            for (; start <= end - eq; start++) {
                b |= CA2B64[in.charAt(start)] << (18 - (j2 * 6));
                j2++;
            }
            int shift = 16;
            for (; index < out_size; index++) {
                out[index] = (byte) (b >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    public static byte[] hexStringToBytes(String hexString) {
        int length = hexString.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = Integer.valueOf(hexString.substring(pos, pos + 2), 16).byteValue();
        }
        return d;
    }

    public static String base64Convert(String str, String charsetName, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();

        if (!TextUtils.isEmpty(str)) {
            try {
                byte[] result;
                if (mode == 1) {
                    result = str.getBytes();
                } else if (mode == 2) {
                    result = decoder.decode(str.getBytes());
                } else {
                    result = null;
                }
                if (result != null && result.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString((byte[]) null);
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

    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = newWidth / ((float) width);
        float scaleHeight = newHeight / ((float) height);
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    public static int skipLeadingWhitespace(String buffer, int index, int length) {
        int i = index;
        while (i < length) {
            switch (buffer.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    i++;
                    break;
                default:
                    return i;
            }
        }
        return length;
    }
    public static boolean floatsEqual(Float a, Float b) {
        if (a == null)
            return b == null;
        return (b != null) && Float.floatToIntBits(a) == Float.floatToIntBits(b);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static boolean isDotsOnly(char c,String s){
        if(s == null || s.length() == 0)return false;
        for(int i=0,len=s.length();i<len;i++){
            if(s.charAt(i) != '.')return false;
        }
        return true;
    }

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor newCursor;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while(cursor.moveToNext()){
                Object[] objArray = new Object[cursor.getColumnCount()];
                for(int i=0; i<cursor.getColumnCount(); i++){
                    switch(cursor.getType(i)){
                        case Cursor.FIELD_TYPE_NULL:
                            objArray[i] = null;
                            continue;
                        case Cursor.FIELD_TYPE_INTEGER:
                            objArray[i] = cursor.getLong(i);
                            continue;
                        case Cursor.FIELD_TYPE_FLOAT:
                            objArray[i] = cursor.getDouble(i);
                            continue;
                        case Cursor.FIELD_TYPE_STRING:
                            objArray[i] = cursor.getString(i);
                            continue;
                        case Cursor.FIELD_TYPE_BLOB:
                            objArray[i] = cursor.getBlob(i);
                            continue;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(objArray);
            }
        } finally {
            cursor.close();
        }
        return newCursor;
    }


    private void putJsonValue(String heardKey, Object headVal,JSONObject jo) throws JSONException {
        if(heardKey == null || headVal == null || jo == null){
            return;
        }
        if(headVal instanceof JSONObject ){
            JSONObject headJsonObj = (JSONObject)headVal;
            Iterator<String> iterator = headJsonObj.keys();
            while(iterator.hasNext()){
                iterator.next();
            }
        }else{
            jo.put(heardKey,headVal);
        }
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (options > 0 && baos.toByteArray().length > size) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!bitmap.isRecycled()) bitmap.recycle();
        return baos.toByteArray();
    }

    public static CoderResult validateContinuationBytes(ByteBuffer src, int count) {
        for (int i = 1; i < count; i++) {
            if ((src.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(count);
    }

    public static JSONArray parseJsonArray(Parcel parcel) {
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
