/*
 * Static helpers with no shared state: parsing degree, minute and second strings, hex and MD5
 * text, Android bitmap decoding, scaling and bottom-row colour averaging, a connectivity check,
 * null-aware equality, map building from key/value arrays, and reflective method lookup and
 * invocation. No method here calls another, so they can be called in any order and from any thread
 * that may touch their arguments. The one helper that returns a new scaled bitmap recycles the
 * bitmap it was given, which hands ownership of the input over to it.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AppUtils7 {

    /**
     * Expects three comma-separated rationals "num/den" for degrees, minutes and seconds. For
     * example, "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583. Degrees and minutes are
     * truncated to int after their division, while seconds keep their fraction. Any
     * RuntimeException makes the method return 0, such as one raised by a missing part, a
     * non-numeric value or a null argument.
     */
    public static float dmsToDecimal(String du, String ref) {
        try {
            String[] split = du.split(",");
            String[] duSplit = split[0].split("/");
            int duDu = (int) (Float.parseFloat(duSplit[0].trim()) / Float.parseFloat(duSplit[1].trim()));

            String[] fenSplit = split[1].split("/");
            int duFen = (int) (Float.parseFloat(fenSplit[0].trim()) / Float.parseFloat(fenSplit[1].trim()));

            String[] miaoSplit = split[2].split("/");
            float duMiao = (float) (Float.parseFloat(miaoSplit[0].trim()) / Float.parseFloat(miaoSplit[1].trim()));

            float result= (duMiao / ( (float)(3600))) + (duFen / (float) (60)) + duDu;
            if(ref.equals('H') || ref.equals('j')) {
                return (-result);
            } else {
                return result;
            }

        } catch(RuntimeException ex) {
            return (0);
        }
    }
    public static byte[] decodeBase64(String base64String)
    {
        int length = base64String.length();
        int pad16 = 0;
        int[] table = new int[0];

        // Empty input returns an empty array before any character is examined.
        if (length == 0) {
            return new byte[0];
        }

        int end = length - 1;
        int pos;
        // skip characters outside the lookup table at both ends
        for (pos = 0; pos < end && table[base64String.charAt(pos) & 0xff] < 0; pos++) {
        }
        for (; end > 0 && table[base64String.charAt(end) & 0xff] < 0; end--) {
        }

        int pad;
        if (base64String.charAt(end) == '=') {
            if (base64String.charAt(end - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }
        // len counts the characters from the first to the last in-table character, inclusive.
        int len = end - pos + 1;

        // two line-break characters per 78-character line when a CR sits at index 76
        int numlb;
        if (length > 76) {
            numlb = (base64String.charAt(76) == '\r' ? len / 78 : 0) << 1;
        } else {
            numlb = 0;
        }

        // Each Base64 character carries 6 bits, so the output size is (characters minus line
        // breaks) * 6 / 8 minus the padding count. For example, len 8 with no line breaks and pad
        // 1 gives 48 >> 3 = 6, minus 1 = 5 bytes.
        int offset = (((len - numlb) * 6 >> 3) - pad);
        byte[] buf = new byte[offset];
        // a is the largest multiple of 3 not above offset. Full four-character groups fill those
        // bytes, and the last one or two bytes come from the trailing partial group.
        int a = offset / 3 * 3;
        int buffindex = 0;
        int b = 0;
        while (buffindex < a) {
            pos++;
            int second = pos + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = table[base64String.charAt(fourth)] << 18 | table[base64String.charAt(pos)] << 12
                    | table[base64String.charAt(second)] << 6 | table[base64String.charAt(third)];
            buf[buffindex++] = (byte) (bits >> 16);
            buf[buffindex++] = (byte) (bits >> 8);
            buf[buffindex++] = (byte) bits;
            // On input with line breaks, two extra characters are stepped over after every 19
            // groups (76 characters).
            if (numlb > 0 && ++b == 19)
            {
                fourth += 2;
                pos = fourth;
                b = 0;
            }
            else
            {
                pos = fourth;
            }
        }
        // The leftover characters are packed into pad16 six bits at a time, starting at bit 18,
        // then read back out high byte first.
        if (buffindex < offset) {
            int p = 0;
            for (; pos <= end - pad; pos++) {
                pad16 |= table[base64String.charAt(pos)] << (18 - p * 6);
                p++;
            }
            int shift = 16;
            for (; buffindex < offset; buffindex++) {
                buf[buffindex] = (byte) (pad16 >> shift);
                shift -= 8;
            }
        }
        return buf;
    }
    /**
     * Modifies the array in place and returns the same array, and a negative shift moves bits left
     * by its magnitude. Each byte is widened with its sign and then narrowed back. So (byte) 0x81
     * shifted right by 1 gives -127 >> 1 = -64, which is 0xC0, and bits pushed past the eighth by
     * a left shift are lost.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for(int i = 0; i < bytes.length; i++)
        {
            if(shift < 0)
            {
                bytes[i] <<= (-shift);
            }
            else
            {
                bytes[i] >>= shift;
            }
        }

        return bytes;
    }
    /**
     * Produces uppercase hex, two characters per byte, high nibble first. The 0xff mask stops sign
     * extension, so (byte) -1 gives "FF", and an empty array gives an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        char HEX_TABLE[] = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};

        char[] chars = new char[bytes.length * 2];
        for (int index = 0; index < bytes.length; index++) {
            int value = bytes[index] & 0xff;
            chars[index*2] = HEX_TABLE[value >>> 4];
            chars[index*2+1] = HEX_TABLE[value & 0xf];
        }

        return new String(chars);
    }
    public static Bitmap decodeBitmapFile(String imgFilePath, int maxLen) {
        String photoFilePath = imgFilePath;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, so the size checks below cost no bitmap memory.
        BitmapFactory.decodeFile(photoFilePath, opts);
        opts.inJustDecodeBounds = false;

        int imgWidth = opts.outWidth;
        int imgHeight = opts.outHeight;

        if (imgWidth < maxLen) {
            Bitmap photoBmp = BitmapFactory.decodeFile(photoFilePath);
            if (photoBmp != null && !photoBmp.isRecycled()) {
                photoBmp.recycle();
            }

            return null;
        }

        // Landscape images wider than 720 and portrait images taller than 1280 are subsampled by
        // the integer quotient. For example, 2000x1000 gives 2000 / 720 = 2, while square or
        // smaller images keep 1.
        int scale;
        if (imgWidth > imgHeight && imgWidth > 720) {
            scale = opts.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            scale = opts.outHeight / 1280;
        } else {
            scale = 1;
        }

        opts.inSampleSize = scale > 0 ? scale : 1;

        return BitmapFactory.decodeFile(photoFilePath, opts);
    }
    /**
     * Splits on ';' and turns each block "key={value}" into a map entry, so "a={1};b={2}" gives
     * a=1 and b=2. The value runs to the last '}' of its block. Blocks lacking "={" or "}" throw
     * inside substring and are skipped, and a repeated key keeps its last value. Values containing
     * ';' are cut apart by the split.
     */
    private static Map<String, String> parseKeyBlockMap(String blocksStr) {
        String[] blocksSingle = blocksStr.split(";");
        Map<String, String> keyTypeMap = new HashMap();
        for(String block : blocksSingle) {
            try {
                String key = block.substring(0, block.indexOf("={"));
                String value = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
                keyTypeMap.put(key, value);
            } catch(Exception ignore) {}
        }
        return keyTypeMap;
    }
    /**
     * A null context is reported as connected. Otherwise it scans every network that
     * ConnectivityManager reports and returns true at the first one that is both available and
     * CONNECTED. It returns false if none qualifies or if any exception is raised while querying.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try
        {
            ConnectivityManager connManager = (ConnectivityManager) 
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connManager.getAllNetworkInfo();
            if(networkInfos != null) {
                for(NetworkInfo info : networkInfos) {
                    if(info.isAvailable()) {
                        if(info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            if (true) return false;
        }
        return false;
    }
    /**
     * Two nulls count as equal. Unlike ==, Float.compare treats NaN as equal to NaN and 0.0f as
     * different from -0.0f.
     */
    public static boolean floatEquals(Float thiz, Float that) {
        if (thiz == null) {
            return that == null; 
        }
        if (that == null) {
            return false; 
        }
        return Float.compare(thiz, that) == 0;
    }
    /**
     * Sums each ARGB channel over pixels of the last row, divides each sum by the full width with
     * integer truncation, and packs the four results back into one int.
     */
    public static final int averageBottomRowColorOf(Bitmap bitmap) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();

        int averageColor = 0;

        int alpha = 0;
        int red = 0;
        int green = 0;	int blue = 0;

        int lowestRow = h-1;

        for(int i = 0; i < w-1; i++) {

            int color = bitmap.getPixel(i, lowestRow);

            alpha += (color & 0xFF000000) >> 24;
            red += 	 (color & 0x00FF0000) >> 16;
            green += (color & 0x0000FF00) >> 8;
            blue += (color & 0x000000FF);
        }

        averageColor = (alpha / w) 	<< 24
                | 		(red / w) 	<< 16
                | 		(green / w) << 8
                | 		(blue / w);

        return averageColor;
    }
    /**
     * Returns lowercase hex of the 16-byte digest, always 32 characters, because single-digit
     * values get a leading zero (0x0a becomes "0a"). The message is encoded with the platform
     * default charset, so non-ASCII text can hash differently on devices with other defaults.
     */
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(message.getBytes());
        byte[] digest = md.digest();
        StringBuilder stringBuffer = new StringBuilder();
        for (byte b : digest) {
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            stringBuffer.append(hex);
        }
        return stringBuffer.toString();
    }
    /**
     * Returns true only for a non-empty string made entirely of '.', such as "..". Both null and
     * "" give false.
     */
    private static boolean isAllDots(char ch, String key) {
        if (key == null || key.length() == 0) {
            return false;
        }
        for (int i = 0, len = key.length(); i < len; i++) {
            if (key.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    // Looks the method up on System only: public methods first, then its declared ones.
    private Method findMethod(String name, Class[] paramTypes) throws NoSuchMethodException {
        Class cls = System.class;

        try {
            // getMethod also finds public methods inherited by System, while getDeclaredMethod
            // adds the non-public ones that System declares itself.
            return cls.getMethod(name, paramTypes);
        } catch (NoSuchMethodException nsme) {
            try {
                return cls.getDeclaredMethod(name, paramTypes);
            } catch (NoSuchMethodException ex) {
            }
        }

        // Reached when both lookups fail, and the exception carries no message or cause.
        throw new NoSuchMethodException();
    }
    /**
     * Reads the array as alternating key and value, so ["a", 1, "b", 2] gives {a=1, b=2}. Empty or
     * odd-length input returns the immutable empty map, so callers cannot add to the result in
     * those cases. A repeated key keeps its last value, and null keys and values are accepted.
     */
    public static <T, S> Map<Object, Object> buildMapOf(Object[] pairs) {
        int len = pairs.length;
        if (len == 0) {
            return Collections.emptyMap();
        } else if (len%2 != 0){
            return Collections.emptyMap();
        } else {
            Map<Object,Object> map = new HashMap<>(len*2/3+1);
            Object key = null;
            for (int i = 0; i < len; i++) {
                try {
                    if (i % 2 == 0) {
                        key = pairs[i];
                    } else {
                        map.put(key, pairs[i]);
                    }
                } catch (Throwable ignore) {
                }
            }
            return map;
        }
    }
    /**
     * Parameter types come from each argument's runtime class. So a null argument throws
     * NullPointerException, and a method declared with primitive or supertype parameters is not
     * matched. Only methods declared on the object's own class are searched, and a miss propagates
     * NoSuchMethodException. A null object returns null without any lookup.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] parameters) throws NoSuchMethodException {
        if (object == null) return null;
        Class[] paramClass = new Class[parameters.length];
        for (int i = 0, n = parameters.length; i < n; i++) {
            Class cls = parameters[i].getClass();
            paramClass[i] = cls;
        }
        try
        {
            Class cls = object.getClass();
            Method method = cls.getDeclaredMethod(methodName, paramClass);
            if (method != null)
            {
                // Allows private and otherwise inaccessible methods to be invoked.
                method.setAccessible(true);
                return method.invoke(object, parameters);
            }
        }
        catch (IllegalAccessException e)
        {
            return null;
        }
        catch (InvocationTargetException e)
        {
            // An exception thrown by the invoked method surfaces as the cause of an unchecked
            // RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
    /**
     * Applies the larger of the two ratios to both axes, so the result keeps the aspect ratio and
     * covers at least newWidth by newHeight. For example, 100x200 scaled to 50x50 gives ratios 0.5
     * and 0.25, both axes use 0.5, and the output is 50x100. The source is recycled afterwards, so
     * the caller must not use it again.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapOrg, float newWidth, float newHeight) {
        if (bitmapOrg == null)
            return null;

        float width = bitmapOrg.getWidth();
        float height = bitmapOrg.getHeight();

        Matrix matrix = new Matrix();

        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;

        scaleWidth = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        // scaleWidth already holds the maximum here, so this sets scaleHeight to that same value.
        scaleHeight = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;

        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, (int) width, (int) height, matrix, true);

        if (!bitmapOrg.isRecycled()) {
            bitmapOrg.recycle();
        }

        return bitmap;
    }

    /**
     * Null equals only null. Otherwise the answer is thiz.equals(that), so it follows the equals
     * contract of the first argument.
     */
    public static boolean safeEquals(Object thiz, Object that) {
        if (thiz == null) {
            return that == null;
        }
        return thiz.equals(that);
    }
}
