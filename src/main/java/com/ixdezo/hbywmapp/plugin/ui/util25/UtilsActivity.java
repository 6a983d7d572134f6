/*
 * An Activity that only inflates a layout in onCreate, plus static and instance helpers unrelated
 * to its lifecycle and sharing no fields. The helpers cover reflective lookup and invocation,
 * Base64 and MD5 encoding, sampled bitmap decoding, JPEG compression to a byte budget, a
 * connectivity check, moving a file, inserting JSON values, and scanning strings for whitespace,
 * dots or parentheses. Each helper takes all its input as arguments, so callers may use them in
 * any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the Activity is initialised before its content view is
        // set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zjrpqa0_activity_ancbfc2);
    }

    /**
     * Reads "key={value}" parts separated by ';'. A part without "={" or a closing '}' throws in
     * substring and is skipped. A later duplicate key overwrites an earlier one.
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
     * Nothing happens if any argument is null. A value that is not a JSONObject is stored under
     * key, replacing any earlier value.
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
     * Finds the method among those declared on the target's own class, using the runtime classes
     * of the arguments. A primitive or supertype parameter therefore does not match. Errors raised
     * inside the invoked method come back wrapped in a RuntimeException.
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
        // Empty input returns an empty array.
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
            // Counts full 78-character lines, meaning 76 data characters plus a CR LF pair.
            int cntBuff = cchAll / 78;
            // Line separators are assumed only when character 76 is '\r'. Each full line then
            // contributes two characters to vlen, which are excluded from the size.
            int vlen = length > 76
                    ? (string.charAt(76) == '\r' ? cntBuff : 0) << 1
                    : 0;
            // Every 4 characters carry 3 bytes, so size is characters * 6 / 8 minus the padding.
            // For example, 8 significant characters with one '=' give 6 - 1 = 5 bytes.
            int size = (cchAll - vlen) * 6 >> 3;
            size -= padding;
            byte[] bytes = new byte[size];
            int lines = 0;
            int index = 0;
            int maxSize;
            // Decodes whole 3-byte groups first; maxSize rounds size down to a multiple of 3.
            for (maxSize = size / 3 * 3; index < maxSize; ) {
                int value = decoder[string.charAt(i1++)] << 18
                        | decoder[string.charAt(i1++)] << 12
                        | decoder[string.charAt(i1++)] << 6
                        | decoder[string.charAt(i1++)];
                // Splits the 24-bit group into three bytes, most significant first.
                bytes[index++] = (byte) (value >> 16);
                bytes[index++] = (byte) (value >> 8);
                bytes[index++] = (byte) value;
                // After 19 groups, which is 76 characters, skips the two line-separator
                // characters.
                if (vlen > 0 && ++lines == 19) {
                    i1 += 2;
                    lines = 0;
                }
            }
            // A 1- or 2-byte tail is packed from the remaining characters, stopping before the
            // padding, and emitted from bit 16 down.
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
     * Tries public methods of System first, including inherited public ones. It then tries methods
     * declared on System and walks up the superclasses. It throws NoSuchMethodException as soon as
     * it reaches Object, so Object's own declared methods are not searched in this fallback.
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
     * Makes two decoding passes: the first, with inJustDecodeBounds, reads only the dimensions
     * without allocating pixels. If that pass fails, outWidth is -1, so any positive minFitWidth
     * returns null.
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

        // Integer division sets the sample: 3000x2000 gives 3000 / 720 = 4, 1000x3000 gives 3000 /
        // 1280 = 2, and square images keep 1. A result of 0 is raised back to 1.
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
        // getBytes() uses the platform default charset, so the digest depends on it for non-ASCII
        // text.
        mdInst.update(s.getBytes());
        byte[] md = mdInst.digest();
        StringBuilder builder = new StringBuilder();
        byte[] digestBytes = md;
        int digestLength = md.length;
        for (int i = 0; i < digestLength; i++) {
            byte b = digestBytes[i];
            String s2;
            // Left-pads each byte to two digits, so 0x0a becomes "0a" rather than "a". The result
            // is always 32 lowercase hex characters.
            for (s2 = Integer.toHexString(b & 255); s2.length() < 2; s2 = "0" + s2)
                ;
            builder.append(s2);
        }

        return builder.toString();
    }

    /**
     * A null context counts as connected. A network counts only if it is both available and
     * CONNECTED. A null network list or any exception returns false.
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
     * For example, a count of 2 appends "?,?"; a count of 0 or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, final int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }
    /**
     * Requires an exact class match, skips null elements, and returns the first matching index or
     * -1.
     */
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

        // Splits at the first '/', so "1/8" gives 0.125. A missing slash, a zero divisor or an
        // unparsable number leaves the default ret.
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
     * Encodes as JPEG at quality 100, then lowers the quality by 10 while the output exceeds
     * maxByte. That is at most 11 encodings, from 100 down to 0. The last attempt is returned even
     * if it is still over the budget. The bitmap is recycled afterwards, and a null bitmap returns
     * null.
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


    // @Override
    protected void onCreate_p2(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zjrpqa0_activity_dejvda0);
    }

    /**
     * Scans backwards from end - 1 and returns the index just after the last non-whitespace
     * character in [begin, end). For example, "ab  " with begin 0 and end 4 returns 2. An
     * all-whitespace range returns begin. Only tab, newline, form feed, carriage return and space
     * count as whitespace.
     */
    public static int findTrimmedEnd(String s, int begin, int end) {
        for (int i = end - 1; i >= begin; i--) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return begin;
    }

    private static int darkenColor(int color, int percent) {
        // The factor is 1 - percent / 255, so percent ranges over 0–255 rather than 0–100. With
        // 51, the factor is 0.8, and a channel of 200 becomes 160 after rounding.
        float d0 = 1.0F - percent / 255.0F;
        double d1 = d0 * (color >> 16 & '\377');
        double d2 = d0 * (color >> 8 & '\377');
        double d3 = d0 * (color & '\377');
        // -16777216 is 0xFF000000, so the result is always fully opaque whatever the input alpha
        // was.
        return -16777216 | (int) (d3 + 0.5D) | (int) (d1 + 0.5D) << 16 | (int) (d2 + 0.5D) << 8;
    }

    /**
     * Copies the file into dir under the same name, replacing any file already there, then deletes
     * the source. Closing the input channel again in finally has no effect because
     * FileChannel.close is idempotent.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(newFile).getChannel();
            inChannel = new FileInputStream(file).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            file.delete();
        } catch (Throwable e) {
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Searches only System: first its public methods, including inherited public ones, then its
     * own declared methods, with no walk up the superclasses.
     */
    private Method findMethod_p2(String name, Class[] args) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            return clazz.getMethod(name, args);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredMethod(name, args);
            } catch (NoSuchMethodException ex) {
                // only System itself is searched
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Mode 1 Base64-encodes the text, so "hi" gives "aGk=". Mode 2 decodes Base64 back into text.
     * Any other mode throws before the try block, so that error is not swallowed. Null or empty
     * input, empty bytes and decode failures all give "".
     */
    public static String base64Convert(String data, String charset, int mode) {
        if (mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            if (data == null || data.length() == 0)
                return "";

            byte[] bytes = null;
            if (mode == 1) {
                bytes = data.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(data.getBytes());
            }

            if (bytes == null || bytes.length == 0)
                return "";

            if (mode == 1) {
                return encoder.encodeToString(bytes);
            } else if (mode == 2) {
                return new String(bytes);
            }

            return null;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Null-aware equality: two nulls are equal. Otherwise the result comes from a.equals(b).
     */
    public static boolean equalsSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Steps the JPEG quality down from 100 by 10 until the output fits maxd or the quality reaches
     * 0. The result may still exceed maxd. The bitmap is recycled, and null returns null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxd) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > maxd) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        } else
            return null;
    }

    public static boolean isParenthesized(String s) {
        if (s.length() == 0) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && count - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }

    public static Bitmap decodeScaledBitmap(Intent data, int requestWList) {
        // Data with no Uri returns null.
        if (data.getData() == null)
            return null;
        String path = null;
        if (TextUtils.isEmpty(path))
            return null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;

        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w < requestWList) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            int inSampleSize = 1;

            if (w > h && w > 720) {
                inSampleSize = opts.outWidth / 720;
            } else if (w < h && h > 1280) {
                inSampleSize = opts.outHeight / 1280;
            }
            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            opts.inSampleSize = inSampleSize;

            return BitmapFactory.decodeFile(path, opts);
        }
    }

    /**
     * True only for a non-empty word made entirely of '.' characters: "..." gives true and ".a"
     * gives false.
     */
    private static boolean isDotSequence(char quoteChar, String word) {
        if (word == null || word.length() == 0)
            return false;

        for (int i = 0, n = word.length(); i < n; i++) {
            if (word.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Forward counterpart of findTrimmedEnd: returns the first index in [i, end) holding a
     * character other than tab, newline, form feed, carriage return or space. If there is none, it
     * returns end.
     */
    public static int findFirstNonWhitespace(String word, int i, int end) {
        int whitespace = i;
        for (; whitespace < end; whitespace++) {
            char c = word.charAt(whitespace);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return whitespace;
            }
        }
        return end;
    }

    /**
     * Pairs alternating keys and values. An empty or odd-length array returns the immutable empty
     * map. Here the try block wraps the whole loop, so an exception stops the pairing there, and
     * the entries put so far are returned.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        int len = objects.length;
        if (len == 0)
            return Collections.emptyMap();
        if (len % 2 != 0)
            return Collections.emptyMap();

        Map<Object, Object> map = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object key = null;
        try {
            for (int i = 0; i < len; i++) {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            }
        } catch (Throwable e) {
        }
        return map;
    }

    /**
     * Nothing happens if any argument is null. A value that is not a JSONObject replaces whatever
     * key held in j.
     */
    private void putValue(String key, Object value, JSONObject j) throws JSONException {
        if (key == null || value == null || j == null)
            return;
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        } else {
            j.put(key, value);
        }
    }

    /**
     * Same digest as md5Hex: default-charset bytes, with each byte left-padded to two lowercase
     * hex digits, for 32 characters in all.
     */
    public static final String md5Hex_p2(String in) throws NoSuchAlgorithmException {
        MessageDigest digester = MessageDigest.getInstance("MD5");
        digester.update(in.getBytes());
        byte[] md5 = digester.digest();
        StringBuilder strBuf = new StringBuilder();
        for (byte addr : md5) {
            int b = addr & 255;
            String s = Integer.toHexString(b);
            while (s.length() < 2)
                s = "0" + s;
            strBuf.append(s);
        }
        return strBuf.toString();
    }

}
