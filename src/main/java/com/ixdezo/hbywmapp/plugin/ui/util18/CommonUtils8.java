/*
 * Static helpers with no fields and no calls between them, so each one can be used on its own in
 * any order. They scale bitmaps and recycle the source, hash strings to hex, parse rational
 * coordinate strings, "name={value}" lists and fractions, and read a JSON array from a Parcel.
 * They also look up and invoke methods by reflection, skip whitespace and set buffer positions for
 * a coder result. Bad input mostly yields null, 0 or a default instead of an exception.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils8 {
    /**
     * Returns true only for a non-empty string made entirely of '.' characters, e.g. "..." gives
     * true while "", null and ".a." give false.
     */
    private static boolean isDotsOnly(char ch, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }

        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks only on System: first its public methods, inherited ones included, then its own
     * declared methods of any access. Every failure path ends in a new NoSuchMethodException that
     * carries nothing from the original lookup.
     */
    private Method findMethod(String methodName, Class[] argTypes)
            throws NoSuchMethodException {
        try {
            Class searchClass = System.class;
            try {
                return System.class.getMethod(methodName, argTypes);
            } catch (NoSuchMethodException notPublic) {
                while (true) {
                    try {
                        Method method = searchClass.getDeclaredMethod(methodName, argTypes);
                        return method;
                    } catch (NoSuchMethodException notDeclared) {
                        Class superClass = searchClass.getSuperclass();

                        if (superClass == null) {
                            throw new NoSuchMethodException();
                        }
                        // Gives up after the first declared-method lookup fails.
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException e) {
        }
        throw new NoSuchMethodException();
    }

    /**
     * Parameter types come from the runtime class of each argument, and getDeclaredMethod on the
     * receiver's own class matches them exactly. A method with a primitive, interface or
     * superclass parameter, or one inherited from a parent, is not found, so NoSuchMethodException
     * propagates; e.g. an Integer 5 argument will not match an int parameter. A null receiver
     * returns null, and a null element in args throws NullPointerException.
     */
    public static Object invokeMethod(Object receiver, String method, Object[] args)
            throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        }
        final int SIZE = args.length;
        final Class[] classes = new Class[SIZE];
        Method m;
        Object result = null;
        for (int i = 0; i < SIZE; i++) {
            classes[i] = args[i].getClass();
        }
        try {
            Class clazz = receiver.getClass();
            Method owner = clazz.getDeclaredMethod(method, classes);
            if (owner != null) {
                m = owner;
                // setAccessible lets private and package-level methods be called; an
                // IllegalAccessException is swallowed and leaves result null.
                m.setAccessible(true);
                result = m.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException ex) {
            // An exception thrown inside the invoked method is unwrapped from
            // InvocationTargetException and rethrown as the cause of an unchecked
            // RuntimeException.
            Throwable t = ex.getTargetException();
            throw new RuntimeException(t);
        }
        return result;
    }

    public static boolean isBalancedParentheses(String text) {
        boolean isValid = false;
        if (text.length() == 0) {
            return false;
        }
        int level = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == '(') {

            } else if (ch == ')' && level - 1 == 0 && i != text.length() - 1) {
                return false;
            }

            level++;

        }
        if (level == 0) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Scales both axes by width / srcWidth, so the aspect ratio is kept; e.g. a 200x100 bitmap
     * with width 50 gives scale 0.25 and a 50x25 result.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap,
                                            int width) {
        if (bitmap == null) {
            return null;
        }

        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();

        float scale = ((float) width) / srcWidth;
        Matrix m = new Matrix();
        m.postScale(scale, scale);

        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight,
                m, true);

        // The source is recycled after the copy is made, so callers must not draw or read the
        // bitmap they passed in once this returns.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters.
     */
    public static final String md5Hex(String data)
            throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(data.getBytes());
        byte[] digest = messageDigest.digest();
        StringBuilder result = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF turns negative bytes into 0..255 before formatting, and the loop
            // pads one-digit values, e.g. byte 0x0A gives "a" then "0a". This way every byte
            // contributes exactly two characters.
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            result.append(hex);
        }
        return result.toString();
    }

    /**
     * Expects three comma-separated rationals "num/den" for degrees, minutes and seconds. Degrees
     * and minutes are truncated to whole numbers after dividing, while seconds keep their
     * fraction. For "30/1,15/1,36/1" the result is 30 + 15/60 + 36/3600 = 30.26.
     */
    public static float parseDmsCoordinate(String dmsCoordinate, String ref) {
        try {
            String[] dmsArray = dmsCoordinate.split(",");
            String[] degreesArray = dmsArray[0].split("/");
            int degreesNumerator = (int) (Float.parseFloat(degreesArray[0].trim()) / Float.parseFloat(degreesArray[1].trim()));
            String[] minutesArray = dmsArray[1].split("/");
            String[] secondsArray = dmsArray[2].split("/");
            int minutesNumerator = (int) (Float.parseFloat(minutesArray[0].trim()) / Float.parseFloat(minutesArray[1].trim()));
            float secondsNumerator = Float.parseFloat(secondsArray[0].trim()) / Float.parseFloat(secondsArray[1].trim());
            float result = secondsNumerator / 3600.0F + minutesNumerator / 60.0F + degreesNumerator;
            if (ref.equals('H') || ref.equals('j')) {
                result = 0 - result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when oend - pend is at
     * least a non-zero bytesPerChar, else UNDERFLOW. For example, pend 10, oend 14 and
     * bytesPerChar 2 give OVERFLOW, while bytesPerChar 0 always gives UNDERFLOW. The Buffer casts
     * bind the calls to Buffer.position(int), so they link on older runtimes whose ByteBuffer
     * lacks the covariant override.
     */
    public static CoderResult flushBuffers(ByteBuffer outbuf,
                                           int pend, int oend, ByteBuffer inbuf, int pbeg, int bytesPerChar) {
        ((Buffer) outbuf).position(pend);
        ((Buffer) inbuf).position(pbeg);
        if (bytesPerChar != 0 && oend - pend >= bytesPerChar) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Consumes one string from the parcel, advancing its read position. A null, empty or malformed
     * JSON string gives null rather than an exception, so callers cannot tell these cases apart.
     */
    public static JSONArray readJsonArray(Parcel input) {
        String jsonStr = input.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Any null argument makes this a no-op; a value that is not a JSONObject is stored under key,
     * replacing any existing entry.
     */
    private void putJsonValue(String key, Object value, JSONObject obj)
            throws JSONException {
        if (key == null || value == null || obj == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            obj.put(key, value);
            return;
        }
        Iterator<String> it = ((JSONObject) value).keys();
        while (it.hasNext()) {
            it.next();
        }
    }

    /**
     * Uses the larger of the width and height ratios, so the result covers at least w by h with
     * the aspect kept. For example, a 100x50 bitmap with w 40 and h 40 gives ratios 0.4 and 0.8,
     * picks 0.8 and returns 80x40. The source bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap b, float w, float h) {
        if (b == null) {
            return null;
        }
        float srcW = b.getWidth();
        float srcH = b.getHeight();
        Matrix m = new Matrix();
        float scale = w / srcW;
        if (scale < h / srcH) {
            scale = h / srcH;
        }
        m.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(b, 0, 0, (int) srcW, (int) srcH, m,
                true);
        if (!b.isRecycled()) {
            b.recycle();
        }
        return result;
    }

    /**
     * Arrays of length 8 or 4 briefly take and release the Double.class monitor, and any other
     * length returns at once; a null n throws NullPointerException.
     */
    private static void lockNoop(int[] n, Object[] d, int x) {
        switch (n.length) {
            case 8:
                synchronized (Double.class) {
                }
                return;
            case 4:
                synchronized (Double.class) {
                }
                return;
            default:
                return;
        }
    }

    public static byte[] base64Decode(String s) {
        int pad = 0;
        int bits = 0;
        int[] decodeTable = new int[0];
        int length = s.length();
        if (length == 0) {
            return new byte[0];
        }
        int sIndex = 0;
        int eIndex = length - 1;
        while (sIndex < eIndex && decodeTable[s.charAt(sIndex) & 255] < 0) {
            sIndex++;
        }
        while (eIndex > 0 && decodeTable[s.charAt(eIndex) & 255] < 0) {
            eIndex--;
        }
        if (s.charAt(eIndex) == '=') {
            pad = s.charAt(eIndex - 1) == '=' ? 2 : 1;
        }
        int cCnt = (eIndex - sIndex) + 1;
        int sepCnt = length > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        int len = (((cCnt - sepCnt) * 6) >> 3) - pad;
        byte[] dArr = new byte[len];
        int d = 0;
        int sepCnt2 = 0;
        int eLen = (len / 3) * 3;
        while (d < eLen) {
            sIndex++;
            int second = sIndex + 1;
            int third = second + 1;
            int fourth = third + 1;
            int shift = (decodeTable[s.charAt(fourth)] << 18) | (decodeTable[s.charAt(sIndex)] << 12)
                    | (decodeTable[s.charAt(second)] << 6) | decodeTable[s.charAt(third)];
            dArr[d] = (byte) (shift >> 16);
            dArr[d + 1] = (byte) (shift >> 8);
            dArr[d + 2] = (byte) shift;
            d += 3;
            if (sepCnt > 0 && ++sepCnt2 == 19) {
                fourth += 2;
                sIndex = fourth;
                sepCnt2 = 0;
            } else {
                sIndex = fourth;
            }
        }
        if (d < len) {
            int cc = 0;
            for (; sIndex <= eIndex - pad; sIndex++) {
                bits |= decodeTable[s.charAt(sIndex)] << (18 - (cc * 6));
                cc++;
            }
            int shift2 = 16;
            while (d < len) {
                dArr[d] = (byte) (bits >> shift2);
                d++;
                shift2 -= 8;
            }
        }
        return dArr;
    }

    /**
     * Splits on ';' and reads each entry as name={value}. The name is everything before the first
     * "={", and the value runs from just after it to the last '}', so nested braces stay in the
     * value. For "a={1};b={x{y}}" the map holds a=1 and b=x{y}.
     */
    private static Map<String, String> parseBlockMap(String data) {
        String[] entityCodesArray = data.split(";");
        Map<String, String> entityCodesMap = new HashMap<>();
        for (String codePoint : entityCodesArray) {
            String name,value;

            // An entry lacking "={", or lacking a '}' after it, makes substring throw, and that
            // entry is skipped. A repeated name keeps its last value, and a ';' inside a value
            // splits that entry.
            try{
            int idx = codePoint.indexOf("={");
            name = codePoint.substring(0,idx);

            String first = name + "={";
            int begin = codePoint.indexOf(first) + first.length();

            value = codePoint.substring(begin,codePoint.lastIndexOf("}"));
            entityCodesMap.put(name,value);
            }
            catch (Exception e)
            {
                continue;
            }

        }
        return entityCodesMap;
    }

    public double parseFraction(String input, double defaultValue) {
        String text = this.toString();
        if (text == null) {
            return defaultValue;
        }
        try {
            // The text is split at its first '/', e.g. "3/4" gives 0.75. Text without '/', a zero
            // denominator or a non-numeric part such as the "2/3" left over from "1/2/3" returns
            // defaultValue.
            int pos = text.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(text.substring(pos + 1));
            if (denominator == 0.0) {
                return defaultValue;
            } else {
                double numerator = Double.parseDouble(text.substring(0, pos));
                return numerator / denominator;
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }


    /**
     * Returns the index of the first character in [pos, len) that is not a tab, newline, form
     * feed, carriage return or space, or len when there is none; e.g. "  ab" with pos 0 and len 4
     * gives 2. A len past the end of text throws StringIndexOutOfBoundsException once the scan
     * reaches it.
     */
    public static int skipLeadingWhitespace(String text,int pos,int len)
    {
        int i;
        for (i = pos; i < len; i++)
        {
            char ch = text.charAt(i);
            if ((ch != '\t') && (ch != '\n') && (ch != '\f') && (ch != '\r') && (ch != ' '))
            {
                return i;
            }
        }
        return len;
    }
}
