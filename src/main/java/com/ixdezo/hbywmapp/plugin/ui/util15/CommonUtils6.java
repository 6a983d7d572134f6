/*
 * Collects independent static helpers with no shared fields: hex encoding of an MD5 digest,
 * null-aware Double comparison, mapping primitive classes to their wrappers, splitting a
 * "tag={content};" string into a map, scaling and sampled decoding of Android bitmaps, URL host
 * matching, whitespace skipping, building a malformed-input result for UTF-8 decoding, and
 * converting degree/minute/second rational text to decimal degrees. None of the methods calls
 * another, so each can be changed on its own. The bitmap helpers rely on Android's BitmapFactory
 * and Bitmap, and the scaling helper recycles the bitmap it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils6 {

    // 根据数组长度短暂持有 Double.class 的锁
    private static void holdMonitor(int[] locks, Object[] tmp1, int flag) {
        // Reads locks.length before anything else, so a null array throws; lengths other than 8 or
        // 4 do nothing, and tmp1 and flag are never read.
        if (locks.length == 8) {
            synchronized (Double.class) {
            }
        } else if (locks.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters, two per digest byte.
     */
    public static final String md5(String input) throws java.security.NoSuchAlgorithmException {
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
        md.update(input.getBytes());
        byte[] digest = md.digest();

        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF maps the signed byte to 0..255, so byte -1 becomes "ff" rather
            // than "ffffffff".
            String hex = Integer.toHexString(b & 0xFF);
            // Pads one-digit values, e.g. 0x0A gives "a" then "0a", keeping every byte at exactly
            // two characters.
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Does nothing when any argument is null; a value that is not a JSONObject is stored under
     * key, replacing an existing entry of that name.
     */
    private void putValue(String key, Object value, JSONObject obj) throws JSONException {
        if (key == null || value == null || obj == null) return;

        if (value instanceof JSONObject) {
            JSONObject childJson = (JSONObject) value;
            java.util.Iterator<String> keys = childJson.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        } else {
            obj.put(key, value);
        }
    }

    /**
     * Two nulls are equal and a single null is not; otherwise the primitive == comparison makes
     * 0.0 equal -0.0 and NaN unequal to itself, unlike Double.equals.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else if (d2 == null) {
            return false;
        }
        return d1.doubleValue() == d2.doubleValue();
    }

    /**
     * Returns a new array with b1's bytes followed by b2's, e.g. {1,2} and {3} give {1,2,3};
     * neither argument may be null.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] out = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, out, 0, b1.length);
        System.arraycopy(b2, 0, out, b1.length, b2.length);
        return out;
    }

    /**
     * Each primitive class maps to its wrapper and void to Void; reference classes are returned
     * unchanged and null gives null.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                return Boolean.class;
            }
            if (int.class == cls) {
                return Integer.class;
            }
            if (long.class == cls) {
                return Long.class;
            }
            if (short.class == cls) {
                return Short.class;
            }
            if (byte.class == cls) {
                return Byte.class;
            }
            if (double.class == cls) {
                return Double.class;
            }
            if (float.class == cls) {
                return Float.class;
            }
            if (char.class == cls) {
                return Character.class;
            }
            if (void.class == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }

    /**
     * Splits on ';' and maps each segment's tag to its braced content, e.g. "a={x};b={y}" gives
     * a→x and b→y; a later duplicate tag overwrites an earlier one, and content cannot itself hold
     * ';' because the split happens first.
     */
    private static java.util.Map<String, String> parseTagMap(String outer) {
        String[] tempSplit = outer.split(";");
        java.util.Map<String, String> result = new java.util.HashMap<String, String>();
        for (String s : tempSplit) {
            try {
                // Segments lacking "={" or a closing '}' throw here and are silently skipped by
                // the catch below.
                String tag = s.substring(0, s.indexOf("={"));
                // Content starts after the tag plus the two characters "={" and ends before the
                // segment's last '}'; for "a={x}" that is index 3 up to 4, giving "x".
                String content = s.substring(s.indexOf(tag + "={") + tag.length() + 2, s.lastIndexOf("}"));
                result.put(tag, content);
            } catch (Exception e) {
            }
        }
        return result;
    }

    // 用于将 Bitmap 按宽度等比例缩放，并回收原图
    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap bitmap, int maxWidth) {
        if (bitmap == null) {
            return null;
        }
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        // One factor on both axes keeps the aspect ratio: 1080x1920 with maxWidth 540 gives 0.5
        // and a 540x960 result, while images narrower than maxWidth are enlarged.
        float scale = (float) maxWidth / imgWidth;
        float scaleHeight = scale;
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postScale(scale, scaleHeight);
        android.graphics.Bitmap scaledBitmap = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight, matrix, true);
        // Callers must not draw or reuse the bitmap they passed in once this method returns.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * 过滤URL，匹配给定的域名
     * @param url 需要匹配的URL
     * @param hosts 匹配的域名集合
     * @param isEquals 是否需要全等
     */
    public static boolean matchesHost(String url, java.util.List<String> hosts, boolean isEquals) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        android.net.Uri parsedUri = android.net.Uri.parse(url);
        String host = parsedUri.getHost();
        if (host == null) return false;

        for (String targetHost : hosts) {
            // Empty targets are skipped because contains("") would match every host in the
            // substring mode.
            if (android.text.TextUtils.isEmpty(targetHost)) continue;
            if (isEquals) {
                if (android.text.TextUtils.equals(host, targetHost)) {
                    return true;
                }
            } else {
                // Substring mode matches subdomains too, e.g. target "example.com" matches host
                // "api.example.com".
                if (host.contains(targetHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the index of the first character in [start, end) other than tab, newline, form feed,
     * carriage return or space, or end if there is none; e.g. ("  ab", 0, 4) gives 2.
     */
    public static int skipWhitespace(String text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }

    /**
     * Produces uppercase hex, two characters per byte, e.g. {0x1F, -1} gives "1FFF"; the high
     * nibble comes from v >>> 4 and the low one from v & 0x0F.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Reads up to len - 1 bytes from the buffer's current position and reports malformed length i
     * at the i-th byte read whose top two bits are not 10, consuming that byte; e.g. a bad first
     * byte gives 1, a bad second byte gives 2, and no bad byte gives len.
     */
    public static java.nio.charset.CoderResult malformedForUtf8(java.nio.ByteBuffer byteBuffer, int len) {
        for (int i = 1; i < len; i++) {
            if ((byteBuffer.get() & 0xC0) != 128) {
                return java.nio.charset.CoderResult.malformedForLength(i);
            }
        }
        return java.nio.charset.CoderResult.malformedForLength(len);
    }

    public static android.graphics.Bitmap decodeSampledBitmap(String path, int targetWidth) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight without allocating pixels; the flag is
        // cleared afterwards so the final decode returns a bitmap.
        android.graphics.BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        // Images narrower than targetWidth give null.
        if (imgWidth < targetWidth) {
            android.graphics.Bitmap ret = android.graphics.BitmapFactory.decodeFile(path);
            if (ret != null && !ret.isRecycled()) {
                ret.recycle();
            }
            return null;
        }

        int widthSampleSize = 1;
        // Landscape images wider than 720 and portrait ones taller than 1280 are subsampled by
        // integer division, e.g. 3000x2000 gives 3000 / 720 = 4; square and smaller images keep 1.
        if (imgWidth > imgHeight && imgWidth > 720) {
            widthSampleSize = options.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            widthSampleSize = options.outHeight / 1280;
        }
        if (widthSampleSize <= 0) {
            widthSampleSize = 1;
        }
        options.inSampleSize = widthSampleSize;
        return android.graphics.BitmapFactory.decodeFile(path, options);
    }

    /**
     * Parses three comma-separated rationals as degrees, minutes and seconds, truncating degrees
     * and minutes to whole numbers; e.g. "40/1,26/1,4620/100" gives 40 + 26/60 + 46.2/3600 ≈
     * 40.4462.
     */
    public static float dmsToDecimal(String dmsCoord, String direction) {
        float result = 0.0f;
        // Missing parts, non-numeric text or a null argument raise runtime exceptions that the
        // catch turns into 0.
        try {
            String[] s = dmsCoord.split(",");
            String[] num = s[0].split("/");
            float dValue = Float.parseFloat(num[0].trim()) / Float.parseFloat(num[1].trim());
            float d = (float) ((int) dValue);
            num = s[1].split("/");
            float mValue = Float.parseFloat(num[0].trim()) / Float.parseFloat(num[1].trim());
            float m = (float) ((int) mValue);
            num = s[2].split("/");
            float sValue = Float.parseFloat(num[0].trim()) / Float.parseFloat(num[1].trim());
            float s2 = sValue;
            result = s2 / 3600.0f + m / 60.0f + d;
            if (direction.equals('H') || direction.equals('j')) {
                return -result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return result;
    }
}
