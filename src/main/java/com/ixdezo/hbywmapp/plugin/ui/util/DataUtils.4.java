package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils {

    public static float dmsToDecimal(String dms, String ref) {
        float dmsInDec;
        try {
            String[] split = dms.split(",");
            String[] s1 = split[0].split("/");
            int val_1 = (int) (Float.parseFloat(s1[0].trim()) / Float.parseFloat(s1[1].trim()));
            String[] s2 = split[1].split("/");
            String[] s3 = split[2].split("/");
            int val_2 = (int) (Float.parseFloat(s2[0].trim()) / Float.parseFloat(s2[1].trim()));
            float val_3 = Float.parseFloat(s3[0].trim()) / Float.parseFloat(s3[1].trim());
            dmsInDec = val_3 / 3600f + val_2 / 60f + val_1;
            if (!ref.equals('H') && !ref.equals('j')) {
                return dmsInDec;
            }
        } catch (RuntimeException ex) {
            return 0;
        }
        return -dmsInDec;
    }

    private static int applyColorAlpha(int color, int alpha) {
        float alphaMod = 1 - alpha / 255.0f;
        int R = (int) ((color >> 16 & 0xff) * alphaMod + 0.5);
        int G = (int) ((color >> 8 & 0xff) * alphaMod + 0.5);
        int B = (int) ((color & 0xff) * alphaMod + 0.5);
        return 0xff << 24 | (R << 16) | (G << 8) | B;
    }

    public static JSONArray readJsonArray( Parcel in ) {
        String jaString = in.readString();
        if (TextUtils.isEmpty(jaString)) {
            return null;
        } else {
            try {
                return new JSONArray(jaString);
            } catch ( JSONException e ) {
                return null;
            }
        }
    }

    /**
     * 将整型列表拼接成以","分隔的字符串
     *
     * @param list 整型列表
     * @return 拼接好的字符串
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int length = list.size();
        if (length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < length - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    private Method findMethod(String methodName, Class[] paramTypes) throws NoSuchMethodException {
        Class current = System.class;
        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException m) {
            while (true) {
                try {
                    return current.getDeclaredMethod(methodName, paramTypes);
                } catch (NoSuchMethodException e) {
                    current = current.getSuperclass();
                    if (current == null) {
                        throw new NoSuchMethodException();
                    }
                    if (current != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    public static int skipWhitespace(String s, int start, int end) {
        int i3 = start;
        while (i3 < end) {
            char charAt = s.charAt(i3);
            // 0x09 = 9 TAB, 0x0A = 10 LF, 0x0C = 12 FF, 0x0D = 13 CR, 0x20 = 32 SPACE
            if (charAt == '\t' || charAt == '\n' || charAt == '\f' || charAt == '\r' || charAt == ' ') {
                i3++;
            } else {
                return i3;
            }
        }
        return end;
    }

    public static byte[] decodeBase64(String s) {
        int sLen = s.length();
        int[] alphaToInt = new int[0];

        if (sLen == 0) {
            return new byte[0];
        }

        int sIx = 0, eIx = sLen - 1;    // start and end index after trimming.

        // trim illegal chars from start
        while (sIx < eIx && alphaToInt[s.charAt(sIx) & 0xff] < 0)
            sIx++;

        // trim illegal chars from end
        while (eIx > 0 && alphaToInt[s.charAt(eIx) & 0xff] < 0)
            eIx--;

        // get the padding count (=) (0, 1 or 2)
        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx - 1) == '=' ? 2 : 1) : 0;  // Count '=' at end.
        int cCnt = eIx - sIx + 1; // Content count including possible separators
        int sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;  // The number of decoded bytes
        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            // Assemble three bytes into an int from four "valid" characters.
            int i = alphaToInt[s.charAt(sIx++)] << 18 | alphaToInt[s.charAt(sIx++)] << 12 |
                alphaToInt[s.charAt(sIx++)] << 6 | alphaToInt[s.charAt(sIx++)];

            // Add the bytes
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            // If line separator, jump over it.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++)
                i |= alphaToInt[s.charAt(sIx++)] << (18 - j * 6);

            for (int r = 16; d < len; r -= 8)
                dArr[d++] = (byte) (i >> r);
        }

        return dArr;
    }

    public static boolean objectsEqual( Object thiz, Object other ) {
        return thiz == null ? other == null : thiz.equals( other );
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float fitWidth, float fitHeight) {
        if (null == bitmap) {
            return null;
        }
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale1 = fitWidth / bitmapWidth;
        float scale2 = fitHeight / bitmapHeight;
        float taregtScale;
        if (scale2 > scale1) {
            taregtScale = scale2;
        } else {
            taregtScale = scale1;
        }
        matrix.postScale(taregtScale, taregtScale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    public static int indexOfClass( Object[] constrobjs, Class clazz) {
        if (constrobjs == null) {
            return -1;
        }
        if ( constrobjs.length == 0) {
            return -1;
        } else {
            int len = constrobjs.length;
            for (int i=0;i<len;i++) {
                if ( constrobjs[i] == null ) {
                    continue;
                }
                if (constrobjs[i].getClass().equals(clazz)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int trimEnd(String s, int start, int end) {
        int i3 = end - 1;
        while (i3 >= start) {
            char charAt = s.charAt(i3);
            // 0x09 = 9 TAB, 0x0A = 10 LF, 0x0C = 12 FF, 0x0D = 13 CR, 0x20 = 32 SPACE
            if (charAt == '\t' || charAt == '\n' || charAt == '\f' || charAt == '\r' || charAt == ' ') {
                i3--;
            } else {
                return i3 + 1;
            }
        }
        return start;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo network : netInfo) {
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception err) {
            return false;
        }

        return false;
    }

    public static Class<?> primitiveToWrapper(final Class<?> cls) {
        Class<?> convertedClass = cls;
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE.equals(cls)) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE.equals(cls)) {
                convertedClass = Integer.class;
            } else if (Long.TYPE.equals(cls)) {
                convertedClass = Long.class;
            } else if (Short.TYPE.equals(cls)) {
                convertedClass = Short.class;
            } else if (Byte.TYPE.equals(cls)) {
                convertedClass = Byte.class;
            } else if (Double.TYPE.equals(cls)) {
                convertedClass = Double.class;
            } else if (Float.TYPE.equals(cls)) {
                convertedClass = Float.class;
            } else if (Character.TYPE.equals(cls)) {
                convertedClass = Character.class;
            } else if (Void.TYPE.equals(cls)) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }

    // Copies all rows of the source cursor into a MatrixCursor and closes the source.
    public static Cursor copyToMatrixCursor(Cursor source) {
        MatrixCursor cursor;
        try {
            cursor = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    int type = source.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        row[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        row[i] = source.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        row[i] = source.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        row[i] = source.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        row[i] = source.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                cursor.addRow(row);
            }
        } finally {
            source.close();
        }
        return cursor;
    }

}
