/*
 * Static helpers with no fields and no shared state, each standing alone: DES and RC4 encryption,
 * a Base64 decoder, bitmap scaling, sampled decoding and edge-colour averaging, and reflection
 * lookups and calls. The rest parse semicolon-separated "name={value}" blocks, read a JSON array
 * from a Parcel, match URL hosts against a list, compare boxed floats and copy a Cursor into
 * memory. Callers pick the one method they need, and no method calls another in this class.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CryptoUtils2 {

    /**
     * Only takes and releases the Double.class monitor once, when values has length 8 or 4; args
     * and i are never read.
     */
    private static void emptySync(int[] values, Object[] args, int i) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
            return;
        }
        if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }


    /**
     * The key string is turned into bytes with the platform charset, and DESKeySpec needs at least
     * 8 of them or throws InvalidKeyException. The "BC" provider must be registered, or
     * NoSuchProviderException is thrown. Zero-byte padding rounds the output up to a multiple of
     * 8, so 10 plaintext bytes give 16 cipher bytes and a 24-character Base64 string.
     */
    public static String encryptDes(String plainText, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytesPlainText = plainText.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] output = cipher.doFinal(bytesPlainText);
        return Base64.getEncoder().encodeToString(output);
    }


    /**
     * Null comes back as null and non-primitive classes come back unchanged; each primitive, void
     * included, maps to its boxed class.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (!cls.isPrimitive()) {
            return cls;
        }
        if (Boolean.TYPE == cls) {
            return Boolean.class;
        }
        if (Integer.TYPE == cls) {
            return Integer.class;
        }
        if (Long.TYPE == cls) {
            return Long.class;
        }
        if (Short.TYPE == cls) {
            return Short.class;
        }
        if (Byte.TYPE == cls) {
            return Byte.class;
        }
        if (Double.TYPE == cls) {
            return Double.class;
        }
        if (Float.TYPE == cls) {
            return Float.class;
        }
        return Character.TYPE == cls ? Character.class : Void.TYPE == cls ? Void.class : cls;
    }


    /**
     * The larger of the two ratios is used, so the result covers both target sizes: a 200x100
     * source with target 100x100 gives ratios 0.5 and 1.0, so it stays 200x100. The source is
     * recycled unless createBitmap returned it, so callers must use only the returned bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap orgBitmap, float scaleWidth, float scaleHeight) {
        if (orgBitmap == null) {
            return null;
        }
        float width = orgBitmap.getWidth();
        float height = orgBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = scaleWidth / width;
        float scaleY = scaleHeight / height;
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, (int) width, (int) height, matrix, true);
        // createBitmap may hand back the source itself when nothing changes
        if (resizedBitmap != orgBitmap && !orgBitmap.isRecycled()) {
            orgBitmap.recycle();
        }
        return resizedBitmap;
    }


    /**
     * Each ';'-separated part yields name -> the text between "={" and the last '}', so
     * "a={1};b={x}" gives a=1 and b=x. A later duplicate name overwrites an earlier one. Parts
     * that make substring throw, for example because they lack "={", are skipped. Values that
     * contain ';' are cut apart by the split.
     */
    private static Map<String, String> parseBlocks(String content) {
        String[] parts = content.split(";");
        Map<String, String> result = new HashMap<>();
        for (String part : parts) {
            try {
                String property = part.substring(0, part.indexOf("={"));
                String value = part.substring(part.indexOf(property + "={") + (property + "={").length(), part.lastIndexOf("}"));
                result.put(property, value);
            } catch (Exception ignore) {
            }
        }
        return result;
    }


    /**
     * Consumes one string from the parcel's current position even when the result is null; a null,
     * empty or malformed string gives null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonStr = parcel.readString();
        if (TextUtils.isEmpty(jsonStr)) return null;
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }


    /**
     * Parameter types are taken from the runtime classes of args, so a method declared with
     * primitive or supertype parameters is not found, and a null element throws
     * NullPointerException. Only methods declared on the object's own class are searched.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class[] pcs = new Class[args.length];
        for (int i = 0; i < pcs.length; i++) {
            pcs[i] = args[i].getClass();
        }
        Method m = object.getClass().getDeclaredMethod(methodName, pcs);
        if (m != null) {
            // Lets private methods be called. An exception thrown inside the target is rethrown
            // wrapped in a RuntimeException, while an access failure gives null.
            m.setAccessible(true);
            try {
                return m.invoke(object, args);
            } catch (IllegalAccessException e) {
                return null;
            } catch (InvocationTargetException ex) {
                throw new RuntimeException(ex.getTargetException());
            }
        }
        return null;
    }


    /**
     * Characters whose map entry is negative are trimmed from both ends, trailing '=' sets delta,
     * and line separators are counted only when character 76 is '\r', two per 78 characters.
     */
    public static byte[] decodeBase64(String s) {
        int delta;
        int len = s.length();
        int cc = 0;
        // character lookup table (empty)
        int[] decodeMap = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        int sIx = 0;
        int eIx = len - 1;
        while (sIx < eIx && decodeMap[s.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }
        while (eIx > 0 && decodeMap[s.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }
        if (s.charAt(eIx) == '=') {
            delta = s.charAt(eIx - 1) == '=' ? 2 : 1;
        } else {
            delta = 0;
        }
        int cCnt = (eIx - sIx) + 1;
        int sepCnt = len > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        // Output size is six bits per data character minus padding: 8 characters with one '=' give
        // (8*6)>>3 - 1 = 5 bytes.
        byte[] dArr = new byte[(((cCnt - sepCnt) * 6) >> 3) - delta];
        // Only whole three-byte groups go through the main loop; for 5 output bytes that is 3, and
        // the last 2 come from the tail step.
        int eLen = (dArr.length / 3) * 3;
        int d = 0;
        int sl = 0;
        // four characters give three bytes
        while (d < eLen) {
            sIx++;
            int sIx2 = sIx + 1;
            int sIx3 = sIx2 + 1;
            int sIx4 = sIx3 + 1;
            int value = decodeMap[s.charAt(sIx4)] << 18 | decodeMap[s.charAt(sIx)] << 12
                    | decodeMap[s.charAt(sIx2)] << 6 | decodeMap[s.charAt(sIx3)];
            dArr[d++] = (byte) (value >> 16);
            dArr[d++] = (byte) (value >> 8);
            dArr[d++] = (byte) value;
            // skip the line separator after every 19 groups
            if (sepCnt > 0 && ++sl == 19) {
                sIx = sIx4 + 2;
                sl = 0;
            } else {
                sIx = sIx4;
            }
        }
        // The leftover characters are packed at shifts 18, 12 and 6, then the one or two remaining
        // bytes are taken from bits 16 and 8.
        if (d < dArr.length) {
            int j = 0;
            for (; sIx <= eIx - delta; sIx++) {
                cc |= decodeMap[s.charAt(sIx)] << (18 - j * 6);
                j++;
            }
            for (int shift = 16; d < dArr.length; shift -= 8) {
                dArr[d] = (byte) (cc >> shift);
                d++;
            }
        }
        return dArr;
    }


    /**
     * Key and data are both UTF-8. RC4 is a stream cipher, so the result is as long as the input.
     * Any Throwable, including a missing RC4 algorithm, yields null instead of an exception.
     */
    public static byte[] encryptRc4(String secret, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] temp = data.getBytes("UTF-8");
            Cipher rc4 = Cipher.getInstance("RC4");
            rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret.getBytes("UTF-8"), "RC4"));
            return rc4.update(temp);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }


    /**
     * A null location, a null or empty list, or a URL without a host gives false, and empty list
     * entries are ignored. Without exactMatch, a substring is enough, so host "news.site" matches
     * entry "site".
     */
    public static boolean matchesHostInList(String location, List<String> hostsToMatch, boolean exactMatch) {
        if (location == null || hostsToMatch == null || hostsToMatch.isEmpty()) {
            return false;
        }
        String host = Uri.parse(location).getHost();
        if (host == null) {
            return false;
        }
        for (String string : hostsToMatch) {
            if (!TextUtils.isEmpty(string)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, string)) {
                        return true;
                    }
                } else if (host.contains(string)) {
                    return true;
                }
            }
        }
        return false;
    }


    public static Bitmap decodeSampledBitmap(String path, int orgifyLimited) {
        // The first decode fills in only the bounds, which the limit check and the sample size
        // need.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int oldWidth = options.outWidth;
        int oldHeight = options.outHeight;
        // Images narrower than the limit are still fully decoded, then recycled, and null is
        // returned.
        if (oldWidth < orgifyLimited) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        int profileWidth = 720;
        int profileHeight = 1280;

        // Integer division gives the sample size: a 2000x1000 landscape image gets 2000/720 = 2
        // and decodes at 1000x500. Square images match neither branch and keep 1.
        if (oldWidth > oldHeight && oldWidth > profileWidth) {
            scale = options.outWidth / profileWidth;
        } else if (oldWidth < oldHeight && oldHeight > profileHeight) {
            scale = options.outHeight / profileHeight;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }


    public static boolean floatEquals(Float leftFloat, Float rightFloat) {
        if (leftFloat == null) {
            return rightFloat == null;
        }
        if (rightFloat == null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0; two nulls count
        // as equal.
        return Float.compare(leftFloat, rightFloat) == 0;
    }

    /**
     * Only the bottom row is read, from x = 0 to width - 2. Each channel is summed, each sum is
     * divided by the full width, and the four results are packed back as ARGB.
     */
    public static final int averageColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int y = bitmap.getHeight() - 1;
        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;
        for (int itemX = 0; itemX < width - 1; itemX++) {
            int pixel = bitmap.getPixel(itemX, y);
            a += (pixel & 0xff000000) >> 24;
            r += (16711680 & pixel) >> 16;
            g += (65280 & pixel) >> 8;
            b += pixel & 255;
        }
        return (((a / width) << 24) | ((r / width) << 16) | ((g / width) << 8)) | (b / width);
    }

    /**
     * Rows are copied from the current position onward, so a fresh cursor gives all rows. Type
     * codes 0 to 4 are Cursor's null, integer, float, string and blob field types. The source is
     * closed in every case, even when a row fails, and the returned MatrixCursor holds its own
     * copy in memory.
     */
    public static Cursor copyCursor(Cursor paramCursor) {
        try {
            MatrixCursor localMatrixCursor = new MatrixCursor(paramCursor.getColumnNames(), paramCursor.getCount());
            while (paramCursor.moveToNext()) {
                Object[] arrayOfObject = new Object[paramCursor.getColumnCount()];
                for (int i = 0; i < paramCursor.getColumnCount(); i++) {
                    int j = paramCursor.getType(i);
                    switch (j) {
                        case 0:
                            arrayOfObject[i] = null;
                            break;
                        case 1:
                            arrayOfObject[i] = Long.valueOf(paramCursor.getLong(i));
                            break;
                        case 2:
                            arrayOfObject[i] = Double.valueOf(paramCursor.getDouble(i));
                            break;
                        case 3:
                            arrayOfObject[i] = paramCursor.getString(i);
                            break;
                        case 4:
                            arrayOfObject[i] = paramCursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                localMatrixCursor.addRow(arrayOfObject);
            }
            return localMatrixCursor;
        } finally {
            paramCursor.close();
        }
    }

    /**
     * getMethod finds public methods, inherited ones included; the fallback also finds non-public
     * ones. Any failure ends as a new NoSuchMethodException with no message.
     */
    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            try {
                return System.class.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException ignore) {
                // only the methods declared by System itself are tried, superclasses are not searched
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }


    /**
     * Needs an exact class match, so subclasses don't count and null elements are skipped; returns
     * the first such index, or -1.
     */
    public static int indexOfClass(Object[] objArr, Class cls) {
        if (!(objArr == null || objArr.length == 0)) {
            for (int i = 0; i < objArr.length; i++) {
                Object obj = objArr[i];
                if (!(obj == null || !obj.getClass().equals(cls))) {
                    return i;
                }
            }
        }
        return -1;
    }
}
