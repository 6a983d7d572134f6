/*
 * Collects standalone helpers for building maps, byte and hex handling, RC4 encryption, Base64
 * decoding, JPEG compression, reading JSON from a Parcel, reflection, buffer checks and a network
 * check. There are no fields and no method calls another, so each works alone in any order.
 * Several turn failure into a return value: null from rc4Encrypt and readJsonArray, an empty map
 * from mapOf, and true or false from isNetworkConnected.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class MiscUtils {
    /**
     * Reads alternating keys and values, so {"a", 1, "b", 2} gives {a=1, b=2} and a repeated key
     * keeps its last value; an empty or odd-length array returns the immutable empty map instead.
     */
    public static <T, S> Map<Object,Object> mapOf(Object[] kvs) {
        int kvlen = kvs.length;
        if (kvlen == 0) {
            return Collections.emptyMap();
        }
        if (kvlen % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object,Object> map = new HashMap<Object,Object>(kvlen * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < kvlen; i++) {
            try {
                if (i % 2 == 0) {
                    key = kvs[i];
                } else {
                    map.put(key, kvs[i]);
                }
            } catch (Throwable e) {
                continue;
            }
        }
        return map;
    }
    /**
     * Returns a new array holding a then b, e.g. {1,2} and {3} give {1,2,3}, leaving both inputs
     * unchanged.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
    /**
     * Matches parameter types by each argument's runtime class, so a null argument throws
     * NullPointerException and only methods declared on the object's own class are found.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        Object result = null;
        if (object == null)
            return null;
        int len = params.length;
        Class[] cls = new Class[len];
        for (int i = 0; i < len; ++i) {
            cls[i] = params[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, cls);
            if (method != null) {
                method.setAccessible(true);
                result = method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }
    /**
     * True only for a non-empty string made entirely of '.', so "..." is true while "", null and
     * "a." are false.
     */
    private static boolean isAllDots(char c, String responseCode) {
        if (responseCode == null || responseCode.length() == 0) {
            return false;
        }

        int len = responseCode.length();
        for (int i = 0; i < len; i++) {
            if (responseCode.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
    /**
     * Consumes one string from the parcel and returns null alike for null, empty or malformed
     * JSON.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String json = in.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }
    /**
     * RC4 is keyed with the UTF-8 bytes of pass, and as a stream cipher its output matches the
     * input length. Any failure, such as an empty pass rejected by SecretKeySpec, is caught and
     * null is returned.
     */
    public static byte[] rc4Encrypt(String  pass,String inputData) throws GeneralSecurityException, IOException {
        byte[] encrypted = null;
        try {

            byte[] clearText = inputData.getBytes("UTF-8");
            Cipher rc4 = Cipher.getInstance("RC4");
            byte[] base = pass.getBytes("UTF-8");
            SecretKeySpec key = new SecretKeySpec(base, "RC4");
            rc4.init(Cipher.ENCRYPT_MODE, key);
            encrypted = rc4.update(clearText);

        } catch (Throwable e) {
            e.getMessage();
        }
        return encrypted;
    }

    /**
     * An empty string decodes to an empty array before any table lookup.
     */
    public static byte[] base64Decode(final String encoded) {
        int lengthDataBits = encoded.length();
        if (lengthDataBits == 0) {
            return new byte[0];
        }
        final int[] iBase64BYTE  = {};
        int     idx = 0;
        int     end = lengthDataBits - 1;
        int     i   = 0;
        // skip leading and trailing characters the table marks as invalid
        while ((idx < end) && (iBase64BYTE [ encoded.charAt(idx) & 0xff ] < 0)) {
            ++ idx;
        }

        while ((end > 0) && (iBase64BYTE [ encoded.charAt(end) & 0xff ] < 0)) {
            -- end;
        }
        // Up to two trailing '=' are counted as padding, each removing one output byte.
        int padding = 0;
        if (encoded.charAt(end) == '=') {
            padding++;
            if(encoded.charAt(end - 1) == '='){
                padding++;
            }
        }
        int lengthData = end - idx + 1;
        int delta = 0;
        // Input over 76 characters with '\r' at position 76 is treated as 76-character lines each
        // followed by two break characters, so delta subtracts 2 per 78 characters.
        if (lengthDataBits > 76) {
            delta = (encoded.charAt(76 ) == '\r' ? lengthData / 78 : 0) << 1;
        }
        // Six bits per counted character, less padding: "TWE=" gives 4 * 6 >> 3 = 3, minus 1, so 2
        // bytes.
        int len =((lengthData - delta) * 6 >> 3) - padding;
        byte[]  out = new byte[len];
        int        outCount = 0;
        // l rounds the output down to whole 3-byte groups; the tail below writes any last 1 or 2
        // bytes.
        int l         = len / 3 * 3;
        while (i < l) {
            idx++;
            int second = idx + 1;
            int third = second + 1;
            int fourth = third + 1;
            // Four 6-bit table values form one 24-bit group, written as three bytes from the high
            // byte down.
            int quad = iBase64BYTE [ encoded.charAt(fourth) ] << 18 |
                    iBase64BYTE [ encoded.charAt(idx) ] << 12 |
                    iBase64BYTE [ encoded.charAt(second) ] << 6 |
                    iBase64BYTE [ encoded.charAt(third) ];
            out[i++] = (byte)(quad >> 16);
            out[i++] = (byte)(quad >> 8);
            out[i++] = (byte) quad;

            // After 19 groups, i.e. 76 characters, the index moves 2 further to pass a line break.
            if (delta > 0 && ++outCount == 19) {
                fourth += 2;
                outCount = 0;
            }
            idx = fourth;
        }
        // Leftover characters before the padding are packed from bit 18 downward, and the
        // remaining bytes are taken from bit 16, then 8.
        if (i < len) {
            int bits = 0;
            for (int j = 0; idx <= end - padding; j++) {
                bits |= iBase64BYTE [ encoded.charAt(idx) ] << (18 - j * 6);
                idx++;
            }
            for (int r = 16; i < len; r-=8) {
                out[i++] = (byte)(bits >> r);
            }
        }
        return out;
    }
    /**
     * Two uppercase hex digits per byte, high nibble first, so {0x0F, (byte) 0xA0} gives "0FA0".
     */
    private static String toHexString(byte[] bytes) {
        String rtn = "";
        char hexChars[] = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] buf = new char[bytes.length * 2];
        for(int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 0xFF;
            buf[j * 2] = hexChars[v >>> 4];
            buf[j * 2 + 1] = hexChars[v & 15];
        }
        rtn = new String(buf);
        return rtn;
    }
    /**
     * Starts at JPEG quality 100 and retries 10 points lower while the output exceeds sizelimit,
     * stopping at quality 0 even if still too large; with limit 50000 and sizes 120000, 70000,
     * 45000 at 100, 90, 80, the quality-80 bytes are returned. The bitmap is recycled afterwards.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long sizelimit){
        if(bitmap!=null){
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            while(quality>0&&output.toByteArray().length>sizelimit){
                output.reset();
                quality = quality - 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            }
            if(!bitmap.isRecycled()){
                bitmap.recycle();
            }
            return output.toByteArray();
        }else{
            return null;
        }
    }

    /**
     * Compares primitive values, so unlike Double.equals two NaNs are unequal and 0.0 equals -0.0;
     * two nulls are equal, one null is not.
     */
    public static boolean doubleEquals(final Double d1, final Double d2)
    {
        if (d1 == null) {return d2 == null;}
        if (d2 == null) {return false;}
        return d1.doubleValue() == d2.doubleValue();
    }

    private static void synchronizedNoop(int[] intArray, Object[] objArray,
                                         final int index) {
        if (intArray.length == 8) {
            synchronized(Double.class) {
            }
        } else if (intArray.length == 4) {
            synchronized(Double.class) {
            }
        }
    }

    /**
     * Repositions both buffers, then returns OVERFLOW only when dstLimit is non-zero and srcLimit
     * - srcIdx is at least dstLimit.
     */
    public static CoderResult checkOverflow(
            ByteBuffer srcByteBuf, int srcIdx, final int srcLimit,
            ByteBuffer dstCharBuf, int dstIdx,
            final int dstLimit) {
        ((Buffer) srcByteBuf).position(srcIdx);
        ((Buffer) dstCharBuf).position(dstIdx);
        if(dstLimit != 0 && (srcLimit - srcIdx) >= dstLimit){
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }
    /**
     * Searches java.lang.System only: public methods including inherited ones first, then any
     * method System itself declares.
     */
    private Method findMethod(String methodName, Class[] cls) throws NoSuchMethodException{
        Class packetClass = System.class;
        try {
            return packetClass.getMethod(methodName, cls);
        }catch (NoSuchMethodException e){
            try{
               return packetClass.getDeclaredMethod(methodName, cls);
            }
            catch(NoSuchMethodException e1){
                // superclasses are not searched
                throw new NoSuchMethodException();
            }
        }
    }
    /**
     * A null context counts as connected. Otherwise the result is true once any network is both
     * available and CONNECTED; a failed lookup, such as a SecurityException without network-state
     * permission, gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo net : netInfo) {
                    if (net.isAvailable()
                            && net.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }
}
