package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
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

/**
 * Activity that only inflates its layout; every other member is a static or private helper that
 * does not depend on Activity state.
 */
public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zjrpqa0_activity_dejvda0);
    }

    /**
     * Returns one past the last non-whitespace char in [begin, end), counting only tab, newline,
     * form feed, carriage return and space as whitespace. For "ab  " with 0..4 the result is 2; an
     * all-whitespace range gives begin.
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

    /**
     * Scales each RGB channel by 1 - percent/255 and rounds half up. The input alpha is dropped
     * and the result is always opaque. For percent 51 the factor is 0.8, so channel 200 becomes
     * 160.
     */
    private static int darkenColor(int color, int percent) {
        float d0 = 1.0F - percent / 255.0F;
        double d1 = d0 * (color >> 16 & '\377');
        double d2 = d0 * (color >> 8 & '\377');
        double d3 = d0 * (color & '\377');
        return -16777216 | (int) (d3 + 0.5D) | (int) (d1 + 0.5D) << 16 | (int) (d2 + 0.5D) << 8;
    }

    /**
     * Copies the file into dir under the same name, then deletes the source. An existing target is
     * truncated and overwritten. Errors inside the try are swallowed; only the closes in finally
     * can throw to the caller.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(newFile).getChannel();
            inChannel = new FileInputStream(file).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            // The input is closed before the delete so the source is not held open. Closing it
            // again in finally has no effect on an already closed channel.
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
     * Only java.lang.System is searched, public and inherited methods first, then declared ones.
     * The final failure is rethrown without the name.
     */
    private Method findMethod(String name, Class[] args) throws NoSuchMethodException {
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
     * Mode 1 encodes and mode 2 decodes, both using the platform default charset. Any other mode
     * throws before the input is looked at. Null or empty input, an empty result, or any failure
     * including malformed Base64 all return "".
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
     * Null equals only null; otherwise the result is whatever a.equals(b) decides.
     */
    public static boolean equalsSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Tries JPEG quality 100, 90, and so on down to 0, stopping once the size is at most maxd. The
     * quality-0 output is returned even if it is still larger. The input bitmap is always
     * recycled, so callers must not use it afterwards. A null bitmap gives null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxd) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > maxd) {
                // Without the reset, each retry would append to the earlier attempt and the size
                // check would only grow.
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
        // An empty string, or one not starting with '(', is never reported as parenthesized.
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
     * True only for a non-empty string made entirely of '.' characters.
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
     * Index of the first non-whitespace char in [i, end), using the same five whitespace chars as
     * findTrimmedEnd. Returns end if there is none.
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
     * Reads the array as alternating key, value pairs. An empty or odd-length array yields an
     * immutable empty map. A repeated key keeps its last value, and null keys and values are
     * allowed.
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
     * 32-char lowercase hex MD5 of the string's bytes in the platform default charset.
     */
    public static final String md5Hex(String in) throws NoSuchAlgorithmException {
        MessageDigest digester = MessageDigest.getInstance("MD5");
        digester.update(in.getBytes());
        byte[] md5 = digester.digest();
        StringBuilder strBuf = new StringBuilder();
        for (byte addr : md5) {
            // The mask stops sign extension: byte -1 becomes 255 and prints "ff" rather than
            // "ffffffff". Padding turns 0x0a's "a" into "0a".
            int b = addr & 255;
            String s = Integer.toHexString(b);
            while (s.length() < 2)
                s = "0" + s;
            strBuf.append(s);
        }
        return strBuf.toString();
    }
}
