/*
 * A collection of independent helpers hosted on an Activity whose own lifecycle only shows a
 * layout. The helpers cover hashing and symmetric encryption of strings, copying a database cursor
 * into memory, parsing small text formats, JPEG compression of bitmaps, URL host matching, network
 * checks and reflective method calls. The class has no fields, so the methods share no state and
 * need no particular call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

public class UtilsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set right after the superclass call, before the activity becomes visible.
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_dzpqng6_activity_qkleua0);
    }

    /**
     * Encrypts the UTF-8 bytes of data with an RC4 key built from the UTF-8 bytes of key. Any
     * Throwable raised on the way is caught, and null is returned instead.
     */
    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");


            Cipher cipher = Cipher.getInstance("RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE. RC4 is a stream cipher, so the single update call
            // below returns output for every input byte, and no doFinal is needed.
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(dataBytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public double parseRatio(String text, double defaultValue) {
        String str = this.toString();
        if (str == null)
            return defaultValue;
        try {

            // Only the first slash splits the text. Text without a slash gives defaultValue. For
            // example, "3/4" gives 3 divided by 4, which is 0.75.
            int i = str.indexOf("/");
            if (i == -1)
                return defaultValue;

            // The denominator is parsed first, so a zero denominator returns defaultValue before
            // the numerator is read. A NumberFormatException from either side also ends in
            // defaultValue.
            double denominator = Double.parseDouble(str.substring(i + 1));
            if (denominator == 0)
                return defaultValue;
            double numerator = Double.parseDouble(str.substring(0, i));
            return numerator / denominator;
        } catch (NumberFormatException ex) {
        }

        return defaultValue;
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters. The message is encoded with the
     * platform default charset.
     */
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(message.getBytes());
        byte[] digest = md.digest();
        StringBuffer hexString = new StringBuffer();
        for (byte b : digest) {
            String hex = Integer.toHexString(b & 0xFF);
            // Integer.toHexString drops leading zeros, so a byte of 0x0A becomes "a". The padding
            // turns it into "0a" and keeps every byte at exactly two characters.
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }


    /**
     * DES-encrypts the default-charset bytes of src in ECB mode and returns the result as Base64.
     */
    public static String desEncryptBase64(String src, String desKey) throws
            NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory s = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException if the key
        // has fewer than 8 bytes.
        DESKeySpec keySpec = new DESKeySpec(desKey.getBytes());
        SecretKey secretKey = s.generateSecret(keySpec);
        byte[] desMsg = src.getBytes();
        // Zero-byte padding is requested from the provider named "BC". NoSuchProviderException is
        // thrown if no provider with that name is registered.
        Cipher c = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(c.doFinal(desMsg));
    }

    /**
     * Returns true only for a non-empty string made entirely of '.' characters (char code 46). For
     * example, "..." gives true, while "./" and "" give false.
     */
    private static boolean isDotsOnly(char path, String safePath) {
        boolean bool = false;
        if ((safePath == null) || (safePath.length() == 0))
            return bool;
        int i = 0;
        while (true) {
            if (i >= safePath.length()) {
                bool = true;
                break;
            }
            int j = safePath.charAt(i);
            if (j != 46)
                break;
            i++;
        }
        return bool;
    }

    /**
     * Copies the rows of cursor into an in-memory MatrixCursor, keeping each column's stored type.
     * Copying uses moveToNext from the cursor's current position, so only the rows after that
     * position are copied.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor result;
        try {
            result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // Any type code other than the five Cursor field types stops the copy.
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
        } finally {
            // The source cursor is closed even when the copy throws. The caller must not use it
            // after this call.
            cursor.close();
        }
        return result;
    }

    /**
     * Parses text of the form "a={1};b={2}" into a map, here a to 1 and b to 2. The key is the
     * text before the first "={". The value runs from just after that marker to the last "}".
     * Because the text is split on ';' first, a value cannot contain ';'. A field that fails to
     * parse is skipped without error, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseBlockMap(String filedString) {
        String[] fields = filedString.split(";");
        Map<String, String> sources = new HashMap();
        for (String field : fields)
            try {
                String key = field.substring(0, field.indexOf("={"));
                String value = field.substring(field.indexOf(key + "={") + (key + "={").length(), field.lastIndexOf("}"));
                sources.put(key, value);
            } catch (Exception e) {

            }
        return sources;
    }

    /**
     * Turns alternating key and value entries into a map. An empty array or an array of odd length
     * gives an immutable empty map. A repeated key keeps the value of its last pair.
     */
    public static <T, S> Map<Object, Object> keyValuesToMap(Object[] objects) {
        int len = objects.length;
        if (len == 0)
            return Collections.emptyMap();

        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        // For 6 entries the initial capacity is 6*2/3+1, which is 5.
        Map map = new HashMap(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            } catch (Throwable e) {

            }
        }
        return map;
    }

    /**
     * Re-encodes the bitmap as JPEG, starting at quality 100 and lowering it by 10 while the
     * output is larger than maxLength. That is at most 11 attempts. The quality-0 result is
     * returned even if it is still too large. A null bitmap returns null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxLength) {
        if (bitmap != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            while (quality > 0 && output.toByteArray().length > maxLength) {
                output.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            }
            // The bitmap is recycled once compression ends, so the caller must not draw or reuse
            // it afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return output.toByteArray();
        }
        return null;
    }

    /**
     * Checks the host of url against each non-empty entry in hosts. With strict set, the host must
     * equal an entry exactly. Otherwise it only has to contain one, so an entry "shop" matches the
     * host "myshop". Comparisons are case-sensitive, and a URL without a host gives false.
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean strict) {
        if ((url == null) || (hosts == null) || (hosts.isEmpty())) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String mh : hosts) {
            if (!TextUtils.isEmpty(mh)) {
                if (strict) {
                    if (TextUtils.equals(host, mh))
                        return true;

                } else if (host.contains(mh))
                    return true;

            }
        }
        return false;
    }

    /**
     * Returns the index of the first element whose runtime class equals objectClass exactly.
     * Instances of subclasses do not match. The method returns -1 for a null or empty array or
     * when no element matches.
     */
    public static int indexOfClass(Object[] objects, Class objectClass) {
        if ((objects == null) || (objects.length == 0))
            return -1;
        int i = 0;
        for (int lenght = objects.length; i < lenght; i++)
            if ((objects[i] != null) && (objects[i].getClass().equals(objectClass)))
                return i;
        return -1;
    }

    /**
     * Returns the first index in [pos, limit) whose character is not a space, tab, form feed,
     * newline or carriage return. It returns limit when every character in the range is whitespace
     * or when pos is at least limit.
     */
    public static int skipWhitespace(String string, int pos, int limit) {
        char c;
        for (int i = pos; i < limit; i++) {
            c = string.charAt(i);
            if ((c != ' ') && (c != '\t') && (c != '\f') && (c != '\n') && (c != '\r')) {
                return i;
            }
        }
        return limit;
    }

    /**
     * Sums each ARGB channel over the pixels of row height-1, from x=0 up to x=width-2. Each sum
     * is divided by width, and the four results are packed back into one int. A bitmap of width 0
     * throws ArithmeticException.
     */
    public static final int averageColor(Bitmap bm) {
        int height = bm.getHeight();
        int width = bm.getWidth();
        int heightOffset = height - 1;
        int widthOffset = width - 1;
        int topRowA = 0;
        int topRowR = 0;
        int topRowG = 0;
        int topRowB = 0;
        for (int x = 0; x < widthOffset; x++) {
            int pixel = bm.getPixel(x, heightOffset);
            topRowA += (pixel & 0xFF000000) >> 24;
            topRowR += (pixel & 0xFF0000) >> 16;
            topRowG += (pixel & 0xFF00) >> 8;
            topRowB += (pixel & 0xFF);
        }
        return (topRowA / width) << 24 | (topRowR / width) << 16 | (topRowG / width) << 8 | (topRowB / width);
    }

    /**
     * Joins the values with commas and no spaces, so [1, 2, 3] becomes "1,2,3". A null list
     * returns null and an empty list returns "".
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null)
            return null;
        int size = integers.size();
        if (size == 0)
            return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            int value = integers.get(i).intValue();
            builder.append(Integer.toString(value));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Converts three rational parts, in degrees, minutes and seconds, into decimal degrees.
     * Degrees and minutes are truncated to whole numbers. For example, "30/1,15/1,3000/100" gives
     * 30 + 15/60 + 30/3600, which is about 30.2583. A missing part, a bad number or a null
     * argument falls into the catch, and the method returns 0.
     */
    public static float parseDmsCoordinate(String values, String ref) {
        try {
            int latitude;
            float latMinutes;
            float latSeconds;
            String[] latitudeStr = values.split(",");
            String[] latDegree = latitudeStr[0].split("/");
            latitude = (int) (Float.parseFloat(latDegree[0].trim()) / Float.parseFloat(latDegree[1].trim()));
            String[] latMinute = latitudeStr[1].split("/");
            latMinutes = (int) (Float.parseFloat(latMinute[0].trim()) / Float.parseFloat(latMinute[1].trim()));
            String[] latSecond = latitudeStr[2].split("/");
            latSeconds = Float.parseFloat(latSecond[0].trim()) / Float.parseFloat(latSecond[1].trim());
            float latitudeFloat = latSeconds / 3600.0F + latMinutes / 60.0F + latitude;
            if ((ref.equals('H')) || (ref.equals('j')))
                latitudeFloat = -latitudeFloat;
            return latitudeFloat;
        } catch (RuntimeException e) {

        }

        return 0.0F;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(
                            Context.CONNECTIVITY_SERVICE);
            // Returns true as soon as any network reports that it is both available and connected.
            // An exception during the lookup gives false.
            NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null) {
                for (NetworkInfo info : mNetworkInfo) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) { // 判断联网状态
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception ignore) {

        }
        return false;
    }

    /**
     * Calls the named method on target reflectively, even if it is private. The method is looked
     * up only among those declared on the target's own class, using each argument's runtime class
     * as the parameter type. A null target returns null. An exception thrown by the invoked method
     * is rethrown wrapped in a RuntimeException, while an IllegalAccessException gives null.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int length = args.length;
        Class[] types = new Class[length];
        for (int i = 0; i < length; i++) {
            types[i] = args[i].getClass();
        }
        try {
            Method method = target.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException ignore) {
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getTargetException());
        }
        return null;
    }
}
