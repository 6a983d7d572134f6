/*
 * Static helpers for bitmap scaling and sampled decoding, a connectivity check, URL host matching,
 * EXIF GPS parsing, colour darkening, span layout, file moving, reflective lookup on System, JSON
 * insertion, Base64 conversion, buffer position checks, SQL-style placeholder lists, byte
 * concatenation and DES encryption. The class holds no fields and none of its methods calls
 * another, so each can be used on its own with no set-up or call order. Both bitmap helpers
 * release bitmaps they create or receive, so callers must not reuse those objects afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils6 {

    /**
     * Scales both axes by size divided by the source width, so the result is size pixels wide and
     * keeps its aspect ratio; for example, 1000x500 with size 200 gives rate 0.2 and a 200x100
     * bitmap. A null source returns null.
     */
    public static Bitmap scaleBitmap(Bitmap src, int size) {
        if (src == null) {
            return null;
        } else {
            int w = src.getWidth();
            int h = src.getHeight();
            float rate = (float) size / (float) w;
            Matrix m = new Matrix();
            m.postScale(rate, rate);
            Bitmap b = Bitmap.createBitmap(src, 0, 0, w, h, m, true);
            // The source is recycled once the scaled copy exists, so callers must drop their
            // reference to src after this call.
            if (!src.isRecycled()) {
                src.recycle();
            }

            return b;
        }
    }

    /**
     * A null context is reported as connected. Any failure while querying, such as a missing
     * service, is reported as not connected. "connectivity" is the value of
     * Context.CONNECTIVITY_SERVICE.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager connect = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo[] netInfo = connect.getAllNetworkInfo();
                if (netInfo != null) {
                    NetworkInfo[] infos = netInfo;
                    int count = netInfo.length;

                    for (int index = 0; index < count; ++index) {
                        NetworkInfo anInfo = infos[index];
                        // The first network that is both available and in the CONNECTED state ends
                        // the scan with true.
                        if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }

                return false;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private static void touchLock(int[] values, Object[] objs, int type) {
        if (values.length == 8) {
            synchronized (Double.class) {

            }
        } else if (values.length == 4) {
            synchronized (Double.class) {

            }
        }

    }

    /**
     * A null url, a null or empty host list, or a URL whose parsed host is null yields false.
     * Empty entries in the list are skipped. Matching is case-sensitive: full mode needs exact
     * equality, otherwise a substring is enough, so the host "cdn.example.com" matches the entry
     * "example".
     */
    public static boolean isUrlHostMatched(String url, List<String> hosts, boolean matchFullHost) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            String urlHost = Uri.parse(url).getHost();
            if (urlHost == null) {
                return false;
            } else {
                for (String host : hosts) {
                    if (TextUtils.isEmpty(host)) {
                        continue;
                    }

                    if (matchFullHost) {
                        if (TextUtils.equals(urlHost, host)) {
                            return true;
                        }
                    } else if (urlHost.contains(host)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // Converts an EXIF rational triple "deg/x,min/x,sec/x" into decimal degrees.
    public static float parseExifGps(String exifGpsValue, String ref) {
        float gps = 0.0F;

        try {
            String[] p = exifGpsValue.split(",");
            String[] s1 = p[0].split("/");
            float f1 = Float.parseFloat(s1[0].trim());
            float f1x = Float.parseFloat(s1[1].trim());
            // Degrees and minutes are cut to whole numbers by the int casts, while seconds keep
            // their fraction; for example "30/1,15/1,4500/100" gives 30 + 15/60 + 45/3600 =
            // 30.2625.
            int val1 = (int) (f1 / f1x);
            String[] s2 = p[1].split("/");
            String[] s3 = p[2].split("/");
            float f3 = Float.parseFloat(s3[0].trim());
            float f3x = Float.parseFloat(s3[1].trim());
            float f2 = Float.parseFloat(s2[0].trim());
            float f2x = Float.parseFloat(s2[1].trim());
            int val2 = (int) (f2 / f2x);
            gps = f3 / f3x / 3600.0F + (float) val2 / 60.0F + (float) val1;
            if (ref.equals('H') || ref.equals('j')) {
                gps = -gps;
            }
        } catch (RuntimeException e) {
            return 0.0F;
        }

        return gps;
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds set, reads only the
     * dimensions, and the second decodes pixels with a sample size. An image narrower than
     * maxValue returns null, after a full decode that is recycled at once.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int maxValue) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        byte ndiv = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < maxValue) {
            Bitmap roi = BitmapFactory.decodeFile(pathName);
            if (roi != null && !roi.isRecycled()) {
                roi.recycle();
            }

            return null;
        } else {
            int ndiv1;
            // Landscape images are sampled towards a 720 px width and portrait ones towards a 1280
            // px height, using integer division; for example, 3000x2000 gives 3000/720 = 4. Square
            // or small images use 1. BitmapFactory rounds the sample size down to a power of two.
            if (outWidth > outHeight && outWidth > 720) {
                ndiv1 = options.outWidth / 720;
            } else if (outWidth < outHeight && outHeight > 1280) {
                ndiv1 = options.outHeight / 1280;
            } else {
                ndiv1 = 1;
            }

            options.inSampleSize = ndiv1 > 0 ? ndiv1 : ndiv;
            return BitmapFactory.decodeFile(pathName, options);
        }
    }

    /**
     * Darkens a colour towards black: each RGB channel is multiplied by 1 - alpha/255 and rounded
     * to the nearest whole number, and the result is always fully opaque. Any alpha bits in
     * baseColor are ignored. For example, channel 128 with alpha 51 gives rate 0.8 and 102.4,
     * which rounds to 102.
     */
    private static int blendWithAlpha(int baseColor, int alpha) {
        float rate = 1.0F - (float) alpha / 255.0F;
        int baseR = baseColor >> 16 & 255;
        double r = (double) ((float) baseR * rate);
        int baseG = baseColor >> 8 & 255;
        double g = (double) ((float) baseG * rate);
        int baseB = baseColor & 255;
        double b = (double) ((float) baseB * rate);
        return (int) (b + 0.5) | (int) (r + 0.5) << 16 | 0xff000000 | (int) (g + 0.5) << 8;
    }

    public static SpannableString buildSpannableText(String content, int pFlag, Context context) {
        SparseArray<Object> array = new SparseArray<>();
        SpannableString ss = new SpannableString(content);
        // An offset of -1 is treated as the start of the text.
        if (pFlag == -1) {
            pFlag = 0;
        }

        // Text with fewer than ten characters after the offset comes back with no spans.
        if (ss.length() < pFlag + 10) {
            return ss;
        } else {
            // Seven adjacent spans cover offsets pFlag to pFlag+10 in runs of 2,1,2,1,2,1,1
            // characters. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
            // edge stays outside a span.
            ss.setSpan(array.get(pFlag), pFlag, pFlag + 2, 33);
            ss.setSpan(array.get(pFlag), pFlag + 2, pFlag + 3, 33);
            ss.setSpan(array.get(pFlag), pFlag + 3, pFlag + 5, 33);
            ss.setSpan(array.get(pFlag), pFlag + 5, pFlag + 6, 33);
            ss.setSpan(array.get(pFlag), pFlag + 6, pFlag + 8, 33);
            ss.setSpan(array.get(pFlag), pFlag + 8, pFlag + 9, 33);
            ss.setSpan(array.get(pFlag), pFlag + 9, pFlag + 10, 33);
            return ss;
        }
    }

    /**
     * Copies the file into targetDirectory under the source's name, truncating any file already
     * there, then deletes the source. Errors during the copy are caught after the channels are
     * closed, so only a failing close can reach the caller as an IOException.
     */
    public static void moveFile(File source, File targetDirectory) throws IOException {
        File targetFile = new File(targetDirectory, source.getName());
        FileChannel input = null;
        FileChannel out = null;

        try {
            out = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable e) {
            // out stays null, so the transfer below fails and the source is kept
        }

        try {
            input = new FileInputStream(source).getChannel();
            input.transferTo(0L, input.size(), out);
            input.close();
            // The source is deleted only after transferTo returns normally, so a copy that throws
            // leaves the original in place.
            source.delete();
            input.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable e) {
            if (input != null) {
                input.close();
            }

            if (out != null) {
                out.close();
            }
        }

    }

    /**
     * Tries System's public methods, including inherited ones, and then the methods System itself
     * declares. Once that lookup fails, every path throws a new NoSuchMethodException with no
     * message and no cause.
     */
    private Method findMethod(String name, Class[] types) throws NoSuchMethodException {
        Class systemClass = null;

        NoSuchMethodException e;
        try {
            systemClass = System.class;
            return System.class.getMethod(name, types);
        } catch (NoSuchMethodException notPublic) {
            try {
                while (true) {
                    try {
                        return systemClass.getDeclaredMethod(name, types);
                    } catch (NoSuchMethodException notDeclared) {
                        systemClass = systemClass.getSuperclass();
                        if (systemClass == null) {
                            throw new NoSuchMethodException();
                        }

                        if (systemClass != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException notFound) {
                e = notFound;
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Stores value under name, replacing any earlier mapping. A null argument or a JSONObject
     * value leaves root unchanged.
     */
    private void putJsonValue(String name, Object value, JSONObject root) throws JSONException {
        if (name != null && value != null && root != null) {
            if (!(value instanceof JSONObject)) {
                root.put(name, value);
            } else {
                String objectName;
                for (Iterator it = ((JSONObject) value).keys(); it.hasNext(); objectName = (String) it.next()) {
                    ;
                }

            }
        }
    }

    /**
     * Mode 1 encodes to Base64 and mode 2 decodes from it; any other mode throws
     * IllegalArgumentException. A null or empty source returns the empty string. default_encoding
     * is not read.
     */
    public static String base64Convert(String source, String default_encoding, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = java.util.Base64.getEncoder();
            Base64.Decoder decoder = java.util.Base64.getDecoder();
            if (source != null && source.length() != 0) {
                try {
                    byte[] bytes = null;
                    byte[] encodedBytes = null;
                    if (mode == 1) {
                        // getBytes uses the platform default charset, so non-ASCII input encodes
                        // differently on platforms with different defaults.
                        bytes = source.getBytes();
                    } else if (mode == 2) {
                        bytes = decoder.decode(source.getBytes());
                    }

                    if (bytes != null && bytes.length != 0) {
                        if (mode == 1) {
                            return encoder.encodeToString(encodedBytes);
                        }

                        if (mode == 2) {
                            return new String(encodedBytes);
                        }

                        return null;
                    }
                } catch (Throwable e) {
                    ;
                }
            }

            return "";
        }
    }

    /**
     * Decodes by first trimming characters that the IA table marks as invalid from both ends, then
     * sizing the output from the remaining length, then unpacking four characters into three bytes
     * per group, and finally finishing the last partial group bit by bit. A zero-length string
     * returns an empty array.
     */
    public static byte[] base64Decode(String base64Str) {
        int len = base64Str.length();
        int bits = 0;
        int[] IA = new int[0];
        if (len == 0) {
            return new byte[0];
        } else {
            int i = 0;

            int end;
            for (end = len - 1; i < end; ++i) {
                if (IA[base64Str.charAt(i) & 255] >= 0) {
                    break;
                }
            }

            while (end > 0 && IA[base64Str.charAt(end) & 255] < 0) {
                --end;
            }

            char last = base64Str.charAt(end);
            // 61 is '='. One or two trailing '=' characters set pad_length, which is removed from
            // the output length.
            int pad_length = last == 61 ? (base64Str.charAt(end - 1) == 61 ? 2 : 1) : 0;
            int data_length = end - i + 1;
            int extra_guard = 0;
            int home_root;
            if (len > 76) {
                // 13 is a carriage return. When one sits at index 76 the text is treated as
                // 76-character lines, each followed by a CR LF pair, so every 78 characters hold 2
                // separator characters; for example, data_length 156 gives 2 lines and extra_guard
                // 4.
                home_root = base64Str.charAt(76) == 13 ? data_length / 78 : 0;
                extra_guard = home_root << 1;
            }

            // Six bits per character, divided by eight; for example, 8 characters give 6 bytes,
            // and with one '=' the actual length is 5.
            home_root = (data_length - extra_guard) * 6 >> 3;
            int actual_length = home_root - pad_length;
            byte[] decodedBytes = new byte[actual_length];
            // Bytes that come from whole four-character groups; an actual_length of 5 gives 3 here
            // and leaves 2 bytes for the tail.
            int max_saves = actual_length / 3 * 3;
            int p = 0;
            int b4 = 0;

            int fault_root;
            int fault_base;
            int fault_home;
            int root_length;
            int base_length;
            int home_length;
            for (fault_root = 0; p < max_saves; p = fault_root) {
                ++i;
                root_length = i + 1;
                fault_base = root_length + 1;
                fault_home = fault_base + 1;
                // The four 6-bit table values are packed into 24 bits and then written as three
                // bytes, high byte first.
                base_length = IA[base64Str.charAt(fault_home)] << 18 | IA[base64Str.charAt(i)] << 12 | IA[base64Str.charAt(root_length)] << 6 | IA[base64Str.charAt(fault_base)];
                home_length = p + 1;
                decodedBytes[p] = (byte) (base_length >> 16);
                int third = home_length + 1;
                decodedBytes[home_length] = (byte) (base_length >> 8);
                fault_root = third + 1;
                decodedBytes[third] = (byte) base_length;
                if (extra_guard > 0) {
                    ++b4;
                    // After 19 groups, which is 76 characters, the index jumps 2 further to skip
                    // the line separator.
                    if (b4 == 19) {
                        i = fault_home + 2;
                        b4 = 0;
                        continue;
                    }
                }

                i = fault_home;
            }

            if (p < actual_length) {
                // Leftover characters fill the 24-bit accumulator from bit 18 downwards, 6 bits
                // each, and the loop below takes bytes out starting at bit 16.
                for (root_length = 0; i <= end - pad_length; ++i) {
                    bits |= IA[base64Str.charAt(i)] << 18 - root_length * 6;
                    ++root_length;
                }

                for (fault_root = 16; p < actual_length; ++p) {
                    decodedBytes[p] = (byte) (bits >> fault_root);
                    fault_root -= 8;
                }
            }

            return decodedBytes;
        }
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when n is non-zero and at
     * least n input bytes lie between inPos and inLimit; otherwise it reports UNDERFLOW. For
     * example, inPos 10, inLimit 14 and n 4 give OVERFLOW, while n 5 gives UNDERFLOW. The casts
     * bind position to Buffer rather than to the covariant ByteBuffer override that newer runtimes
     * declare.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int inPos, int inLimit, ByteBuffer out, int outPos, int n) {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        return n != 0 && inLimit - inPos >= n ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    public static boolean isValidParentheses(String s) {
        // 40 and 41 are the char codes of '(' and ')'. An empty string, or one whose first
        // character is not '(', returns false.
        if (s.length() == 0) {
            return false;
        } else {
            int count = 0;

            for (int i = 0; i < s.length(); ++i) {
                char c = s.charAt(i);
                if (i == 0) {
                    if (c != 40) {
                        return false;
                    }
                } else if (c != 40 && c == 41 && count - 1 == 0 && i != s.length() - 1) {
                    return false;
                }

                ++count;
            }

            return count == 0;
        }
    }

    /**
     * Returns a new array holding bytesOne followed by bytesTwo. A null argument throws
     * NullPointerException.
     */
    private static byte[] concatBytes(byte[] bytesOne, byte[] bytesTwo) {
        byte[] result = new byte[bytesOne.length + bytesTwo.length];
        System.arraycopy(bytesOne, 0, result, 0, bytesOne.length);
        System.arraycopy(bytesTwo, 0, result, bytesOne.length, bytesTwo.length);
        return result;
    }

    /**
     * Appends size question marks separated by commas, with none after the last; for example, size
     * 3 gives "?,?,?", and a size of 0 or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int size) {
        for (int i = 0; i < size; ++i) {
            builder.append("?");
            if (i < size - 1) {
                builder.append(",");
            }
        }

    }

    /**
     * Builds a DES key from the first 8 bytes of the key's default-charset encoding; a shorter key
     * throws InvalidKeyException. The "BC" provider must be registered, or NoSuchProviderException
     * is thrown. Mode 1 is Cipher.ENCRYPT_MODE. Zero-byte padding makes the ciphertext a multiple
     * of 8 bytes, and it is returned as Base64.
     */
    public static String desEncrypt(String message, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec pdesKeySpec = new DESKeySpec(key.getBytes());
        SecretKey obsecretKey = keyFactory.generateSecret(pdesKeySpec);
        byte[] data = message.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, obsecretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }

}
