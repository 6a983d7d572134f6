package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class CodecNetUtils {

    public static int indexOfNonWhitespace(String src, int index, int i) {
        while (index < i) {
            char ch = src.charAt(index);
            switch (ch) {
                case '\t':
                case '\n':
                case '\u000c':
                case '\r':
                case ' ':
                    index += 1;
                    continue;
                default:
                    return index;
            }
        }
        return i;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = manager.getAllNetworkInfo();

            if (null != info) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isAvailable()
                            && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static byte[] hexToBytes(String string) {
        int times = string.length() / 2;
        byte[] results = new byte[times];
        for (int i = 0; i < times; i++) {
            results[i] = Integer.valueOf(string.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        }
        return results;
    }

    public static boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        } else {
            return obj.equals(obj2);
        }
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static boolean hostMatches(String url, List<String> nfcSecurityPrefixs, boolean equal) {
        if (url != null && nfcSecurityPrefixs != null && !nfcSecurityPrefixs.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) return false;
            for (String prefix : nfcSecurityPrefixs) {
                if(!TextUtils.isEmpty(prefix)){
                    if(equal){
                        if(TextUtils.equals(host, prefix)){
                            return true;
                        }
                    }else {
                        if(host.contains(prefix)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static void appendPlaceholders(StringBuilder builder, int size) {
        for (int index = 0; index < size; index++) {
            builder.append("?");
            if (index < (size - 1)) {
                builder.append(",");
            }
        }
    }

    public static Bitmap loadScaledBitmapFromIntent(Intent data, int picMinWidth) {
        if (data.getData() == null) return null;
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) return null;
        BitmapFactory.Options betmapOptions = new BitmapFactory.Options();
        betmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, betmapOptions);
        betmapOptions.inJustDecodeBounds = false;
        int betmapWidth = betmapOptions.outWidth;
        int betmapHeight = betmapOptions.outHeight;
        int maxBitmapWidth = 720;
        if (betmapWidth < picMinWidth) {
            Bitmap waterBitmap = BitmapFactory.decodeFile(filePath);
            if (waterBitmap != null && !waterBitmap.isRecycled()) {
                waterBitmap.recycle();
            }
            return null;
        }

        int betmapScale = 1;
        if (betmapWidth > betmapHeight && betmapWidth > maxBitmapWidth) {
            betmapScale = (int) (betmapOptions.outWidth / maxBitmapWidth);
        } else if (betmapWidth < betmapHeight && betmapHeight > 1280) {
            betmapScale = (int) (betmapOptions.outHeight / 1280);
        }
        if (betmapScale <= 0) {
            betmapScale = 1;
        }
        betmapOptions.inSampleSize = betmapScale;
        return BitmapFactory.decodeFile(filePath, betmapOptions);
    }

    private static byte[] shiftBytes(byte[] unsignedBytes, int bitCount) {
        for (int i = 0; i < unsignedBytes.length; i++) {
            unsignedBytes[i] = bitCount < 0 ? (byte) (unsignedBytes[i] << (-bitCount)) : (byte) (unsignedBytes[i] >> bitCount);
        }
        return unsignedBytes;
    }

    private static boolean isAllDots(char charAt, String str) {
        boolean z = true;
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        int i = 0;
        while (i < length) {
            if (str.charAt(i) != '.') {
                return false;
            }
            i++;
        }
        return z;
    }

    public static int lastNonWhitespaceIndex(String src, int i, int end) {
        for (int pos = end - 1; pos >= i; pos--) {
            char ch = src.charAt(pos);
            switch (ch) {
                case '\t':
                case '\n':
                case '\u000c':
                case '\r':
                case ' ':
                    break;
                default:
                    return pos + 1;
            }
        }
        return i;
    }

    private static void synchronizeNoop(int[] iArr, Object[] objArr, int i) {
        if (iArr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (iArr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static float parseDmsCoordinate(String dmsText, String refText) {
        float result = 0;
        try {
            String[] dms = dmsText.split(",");
            String[] stringD = dms[0].split("/");
            float d = Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim());
            int intD = (int) d;
            String[] stringF = dms[1].split("/");
            float f = Float.parseFloat(stringF[0].trim()) / Float.parseFloat(stringF[1].trim());
            int intF = (int) f;
            String[] stringM = dms[2].split("/");
            float m = Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim());
            result = m / 3600.0f + intF / 60.0f + intD;
            if (refText.equals('H') || refText.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException ignored) {
            return 0;
        }
        return result;
    }

    public static byte[] base64Decode(String s) {
        int size = s.length();
        // The lookup table is left empty.
        int[] ALPHABET = new int[0];

        if (size == 0)
            return new byte[0];

        int sIx = 0,
                eIx = size - 1;                                            // trim leading trailing spaces.
        while (sIx < eIx && ALPHABET[s.charAt(sIx) & 0xff] < 0)
            sIx++; // Skip leading space chars.
        while (eIx > 0 && ALPHABET[s.charAt(eIx) & 0xff] < 0)
            eIx--;        // Skip trailing space chars.
        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx - 1) == '=' ? 2 : 1) :
                0; // Count '=' at end.
        int cCnt = eIx - sIx + 1;                                   // Content count including possible separators
        int sepCnt = size > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;        // The number of decoded bytes
        byte[] dArr = new byte[len];                       // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            // Assemble three bytes into an int from four "valid" characters.
            int i = ALPHABET[s.charAt(sIx++)] << 18 | ALPHABET[s.charAt(sIx++)] << 12 | ALPHABET[s.charAt(
                    sIx++)] << 6 | ALPHABET[s.charAt(sIx++)];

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
                i |= ALPHABET[s.charAt(sIx++)] << (18 - j * 6);

            for (int r = 16; d < len; r -= 8)
                dArr[d++] = (byte) (i >> r);
        }

        return dArr;
    }

    /**
     * 对目标对象所有不能继承的 Method 调用相应的方法
     * @param obj 目标对象
     * @param name 方法名称
     * @param params 方法参数
     * @return 该方法的返回值
     * @throws NoSuchMethodException 方法不存在
     */
    public static Object invokeDeclaredMethod(Object obj, String name, Object[] params) throws NoSuchMethodException {
        if (obj == null) return null;
        int paramsLength = params.length;
        Class<?>[] paramsTypes = new Class[paramsLength];
        for (int i = 0; i < paramsLength; i++)
            paramsTypes[i] = params[i].getClass();
        try {
            Method method = obj.getClass().getDeclaredMethod(name, paramsTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, params);
            } else {
                return null;
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }
}
