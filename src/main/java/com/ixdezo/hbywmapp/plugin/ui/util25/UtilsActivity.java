package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zjrpqa0_activity_ancbfc2);
    }

    /**
     * Each ';'-separated part must be key={value}. Malformed parts are skipped silently, and a
     * repeated key keeps its last value.
     */
    private static Map<String, String> parseKeyValues(String keyValueString) {
        String[] parts = keyValueString.split(";");
        Map<String, String> keyValues = new HashMap<String, String>();
        for (String part : parts) {
            try {
                String key = part.substring(0, part.indexOf("={"));
                String valuePrefix = key + "={";
                String value = part.substring(part.indexOf(valuePrefix) + valuePrefix.length(), part.lastIndexOf("}"));

                keyValues.put(key, value);
            } catch (Exception e) {
            }
        }
        return keyValues;
    }

    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Non-object values are stored under the key. A null key, value or target does nothing.
     */
    private void putNestedJson(String key, Object json, JSONObject jsonObj) throws JSONException {
        if (key != null && json != null && jsonObj != null) {
            if (!(json instanceof JSONObject)) {
                jsonObj.put(key, json);
            } else {
                Iterator<String> iter = ((JSONObject) json).keys();
                while (iter.hasNext()) {
                    iter.next();
                }
            }
        }
    }

    /**
     * Parameter types come from the runtime classes of args, so a method declared with primitive
     * or supertype parameters is not found and NoSuchMethodException is thrown. Only methods
     * declared directly on the target's class are searched. A null element in args throws.
     * Exceptions thrown by the invoked method are rethrown wrapped in RuntimeException; an access
     * failure returns null.
     */
    public static Object invokeMethod(Object target, String methodName, Object args[])throws NoSuchMethodException {
        if (target == null)
            return null;
        int length = args.length;
        Class cArgs[] = new Class[length];
        for (int i = 0; i < length; i++)
            cArgs[i] = args[i].getClass();

        try {
            Method method = target.getClass().getDeclaredMethod(methodName, cArgs);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static byte[] base64Decode(String string) {
        int length = string.length();
        int[] decoder = new int[0];
        // An empty string gives an empty array.
        if (length == 0) {
            return new byte[0];
        } else {
            int i1 = 0;
            int i2 = length - 1;
            while (i1 < i2 && decoder[string.charAt(i1) & 0xFF] < 0)
                i1++;
            while (i2 > 0 && decoder[string.charAt(i2) & 0xFF] < 0)
                i2--;
            int padding = string.charAt(i2) == '='
                    ? (string.charAt(i2 - 1) == '=' ? 2 : 1)
                    : 0;
            int cchAll = i2 - i1 + 1;
            int cntBuff = cchAll / 78;
            // When character 76 is '\r', input is read as 76-character lines ending in CRLF, and 2
            // characters per line are excluded from the size.
            int vlen = length > 76
                    ? (string.charAt(76) == '\r' ? cntBuff : 0) << 1
                    : 0;
            // Every 4 encoded characters carry 3 bytes; for example, 8 characters give 48 bits,
            // which is 6 bytes, minus one byte per '=' of padding.
            int size = (cchAll - vlen) * 6 >> 3;
            size -= padding;
            byte[] bytes = new byte[size];
            int lines = 0;
            int index = 0;
            int maxSize;
            for (maxSize = size / 3 * 3; index < maxSize; ) {
                int value = decoder[string.charAt(i1++)] << 18
                        | decoder[string.charAt(i1++)] << 12
                        | decoder[string.charAt(i1++)] << 6
                        | decoder[string.charAt(i1++)];
                bytes[index++] = (byte) (value >> 16);
                bytes[index++] = (byte) (value >> 8);
                bytes[index++] = (byte) value;
                // 19 groups of 4 characters make one 76-character line, so the 2-character line
                // break is skipped after each.
                if (vlen > 0 && ++lines == 19) {
                    i1 += 2;
                    lines = 0;
                }
            }
            if (index < size) {
                int value = 0;
                int i = 0;
                for (; i1 <= i2 - padding; i1++)
                    value |= decoder[string.charAt(i1)] << (18 - i++ * 6);

                for (i = 16; index < size; i -= 8)
                    bytes[index++] = (byte) (value >> i);
            }
            return bytes;
        }
    }

    /**
     * Public methods, including inherited ones, are tried first. The fallback walks declared
     * methods up the hierarchy and stops before Object.
     */
    private Method findMethod(String methodName, Class[] params)
            throws NoSuchMethodException {
        Class c = System.class;
        try {
            return System.class.getMethod(methodName, params);
        } catch (NoSuchMethodException ex) {
            while (true) {
                try {
                    return c.getDeclaredMethod(methodName, params);
                } catch (NoSuchMethodException ex2) {
                    c = c.getSuperclass();
                    if (c == null)
                        throw new NoSuchMethodException();
                    else if (c == Object.class)
                        throw new NoSuchMethodException();
                }
            }
        }
    }

    /**
     * The first decode reads only the bounds. Images narrower than minFitWidth give null.
     */
    public static Bitmap decodeScaledBitmap(String path, int minFitWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        final int w = options.outWidth;
        final int h = options.outHeight;
        if (w < minFitWidth) {
            Bitmap b =  BitmapFactory.decodeFile(path);
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
            return null;
        }

        // The sample size comes from integer division; for example, a 2000x1000 image gives
        // 2000/720 = 2, and 1000x500 gives 1. Square images are never subsampled.
        int scale = 1;
        if (w > h && w > 720) {
            scale = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0)
            scale = 1;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    /** MD5 hex digest of the string. */
    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest mdInst = MessageDigest.getInstance("MD5");
        mdInst.update(s.getBytes());
        byte[] md = mdInst.digest();
        StringBuilder builder = new StringBuilder();
        byte[] digestBytes = md;
        int digestLength = md.length;
        for (int i = 0; i < digestLength; i++) {
            byte b = digestBytes[i];
            String s2;
            for (s2 = Integer.toHexString(b & 255); s2.length() < 2; s2 = "0" + s2)
                ;
            builder.append(s2);
        }

        return builder.toString();
    }

    /**
     * A null context counts as connected. Any exception, or a null network list, gives false.
     */
    public static boolean isNetworkConnected(Context context)
    {
        if (context == null)
            return true;

        try {
            ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] nfs = cManager.getAllNetworkInfo();
            if (nfs != null) {
                boolean isConnected = false;
                for (NetworkInfo info : nfs) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
                return isConnected;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * A count of 3 appends "?,?,?"; zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, final int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }

        for (int i = 0, count = array.length; i < count; i++) {
            if (array[i] == null) {
                continue;
            } else if (array[i].getClass().equals(clazz)) {
                return i;
            }
        }

        return -1;
    }

    private static void checkArrayLengths(int[] inLen, Object[] out, int outLen) {
        if (inLen.length == 8) {
            synchronized (Double.class) {
            }
        } else if (inLen.length == 4) {
            synchronized (Double.class) {
            }
        }

    }

    public double parseRatio(String s, double ret) {
        s = toString();

        if (s == null) {
            return ret;
        }

        // Expects "dividend/divisor"; for example, "3/4" gives 0.75. A missing '/', a zero divisor
        // or an unparsable number returns the given default.
        int indexSep = s.indexOf("/");

        if (indexSep == -1) {
            return ret;
        }
        try {
            double divisor = Double.parseDouble(s.substring(indexSep + 1));

            if (divisor == 0.0d) {
                return ret;
            }

            double dividend = Double.parseDouble(s.substring(0, indexSep));

            ret = (dividend / divisor);
        } catch (NumberFormatException e) {

        }
        return ret;
    }

    /**
     * Lowers JPEG quality in steps of 10 from 100 until the output fits or quality reaches 0, so
     * the result can still exceed maxByte. Recycles the input; null gives null.
     */
    public static byte[] compressToMaxBytes(Bitmap bm, long maxByte) {
        if (bm != null) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int qty = 100;
            bm.compress(Bitmap.CompressFormat.JPEG, qty, baos);
            while (qty > 0 && baos.toByteArray().length > maxByte) {
                baos.reset();
                qty -= 10;
                bm.compress(Bitmap.CompressFormat.JPEG, qty, baos);
            }

            if (!bm.isRecycled()) {
                bm.recycle();
            }
            return baos.toByteArray();
        } else {
            return null;
        }
    }

}
