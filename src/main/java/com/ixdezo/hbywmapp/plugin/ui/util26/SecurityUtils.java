/*
 * Static helpers for reflective invocation, network-state checks, whitespace scanning in both
 * directions, null-aware equality, host allow-list matching, RC4 encryption, hex decoding, sampled
 * bitmap decoding and size-limited JPEG compression. Many of them behave the same as their
 * namesakes in GeneralUtils. No state is shared and the methods do not call each other, so each
 * can be read and changed on its own.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityUtils {
    /**
     * Same lookup as GeneralUtils.invokeMethod: parameter types must exactly match the runtime
     * classes of args, and only methods declared on obj's own class are found. A null obj or an
     * access failure gives null, and target exceptions are wrapped in RuntimeException.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) return null;

        final int length = args.length;
        Class[] paramTypes = new Class[length];
        for(int i = 0; i < length; i++) {
            paramTypes[i] = args[i].getClass();
        }
        try {
            Method m = obj.getClass().getDeclaredMethod(methodName, paramTypes);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    public static String base64Convert(String i, String o, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (!(i == null || i.length() == 0)) {
            try {
                byte[] input = mode == 1 ? i.getBytes() : (mode == 2 ? decoder.decode(i.getBytes()) : null);

                if (input != null && input.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }
                    if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch(Throwable t) {
            }
        }

        return "";
    }

    private static void syncOnDouble(int[] argTypes, Object[] args, int method) {
        if (argTypes.length == 8) {
            synchronized(Double.class) {

            }
        } else if (argTypes.length == 4) {
            synchronized(Double.class) {

            }
        }


    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject merged = new JSONObject();

            JSONObject[] objects = {json1, json2};
            for (JSONObject json : objects) {
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                    }
                }
            }
            return merged;
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Any reported network that is both available and CONNECTED gives true. A null context counts
     * as connected, and any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return true;

        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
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


    private void putJsonValue(String key, Object v, JSONObject where) throws JSONException {
        if (key != null && v != null && where != null) {
            if (!(v instanceof JSONObject)) {
                where.put(key, v);
            } else {
                Iterator<String> keys = ((JSONObject) v).keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                }
            }
        }
    }

    /**
     * Returns the first index in [pos, end) whose char is not tab, LF, FF, CR or space, or end if
     * there is none. The empty if-branch is what skips the whitespace.
     */
    public static int indexOfNonWhitespace(String str, int pos, int end) {
        for (int i = pos; i < end; i++) {
            char c = str.charAt(i);
            if (c == 0x09 ||
                    c == 0x0A || c == 0x0C ||
                    c == 0x0D ||
                    c == 0x20) {
            } else {
                return i;
            }
        }
        return end;
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        int bottomY = bitmap.getHeight() - 1;

        int width = bitmap.getWidth();

        int sumRed = 0;
        int sumGreen = 0;
        int sumBlue = 0;
        int sumAlpha = 0;

        int x = 0;
        int rightX = width - 1;

        for (; x < rightX; x++) {
            int pixel = bitmap.getPixel(x, bottomY);
            int red = (pixel & 0x00FF0000) >> 16;
            int green = (pixel & 0x0000FF00) >> 8;
            int blue = (pixel & 0x000000FF);
            int alpha = (pixel & 0xFF000000) >> 24;

            sumAlpha += alpha;
            sumRed += red;
            sumGreen += green;
            sumBlue += blue;
        }

        int avgAlpha = sumAlpha / width;
        int avgRed = sumRed / width;
        int avgGreen = sumGreen / width;
        int avgBlue = sumBlue / width;

        return (avgAlpha << 24) |(avgRed << 16) | (avgGreen << 8) | avgBlue;
    }

    /**
     * Null-safe equality: two nulls are equal, a null a never equals a non-null b, and otherwise
     * the result is a.equals(b).
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            if (!a.equals(b)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Mirror of indexOfNonWhitespace that scans backward from end-1 down to pos. It returns one
     * past the last non-whitespace char, so ("ab  ", 0, 4) gives 2, usable as an exclusive end
     * when trimming. When the range is all whitespace it returns pos.
     */
    public static int lastIndexOfNonWhitespace(String str, int pos, int end) {
        for (int i = end - 1; i >= pos; i--) {
            char c = str.charAt(i);
            if (c == 0x09 ||
                    c == 0x0A || c == 0x0C ||
                    c == 0x0D ||
                    c == 0x20) {
            } else {
                return i + 1;
            }
        }
        return pos;
    }

    /**
     * Compares with primitive ==, so NaN never equals NaN while 0.0 equals -0.0, unlike
     * Double.equals. Two nulls are equal, and exactly one null is not.
     */
    public static boolean doubleEquals(Double a, Double b) {
        boolean isEqual = true;
        if (a == null) {
            isEqual = b == null;
        } else {
            isEqual = b != null && a.doubleValue() == b.doubleValue();
        }

        return isEqual;
    }

    /**
     * Parses the host from url and tests it against each non-empty anchor. With strictAnchors the
     * host must equal an anchor exactly; otherwise containing one as a substring is enough, so
     * anchor "abc.com" also matches host "xabc.com.net". A null url, a null or empty list, or a
     * URL without a host returns false, and both comparisons are case-sensitive.
     */
    public static boolean isHostInList(String url, List<String> anchors, boolean strictAnchors) {
        if (url == null || anchors == null || anchors.isEmpty()) return false;

        String host = Uri.parse(url).getHost();
        if (host == null) return false;

        boolean isValidHost = false;
        for (String anchor : anchors) {
            if (TextUtils.isEmpty(anchor)) continue;
            if (strictAnchors) {
                if (TextUtils.equals(host, anchor)) {
                    isValidHost = true;
                    break;
                }
            } else {
                if (host.contains(anchor)) {
                    isValidHost = true;
                    break;
                }
            }
        }
        return isValidHost;
    }

    /**
     * Encrypts the UTF-8 bytes of input with RC4, keyed by the UTF-8 bytes of key, in a single
     * Cipher.update call. Any failure, including a null argument, an unavailable algorithm or a
     * rejected key, is caught, and the method returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String key, String input) throws GeneralSecurityException, IOException {
        try {
            byte[] inputBytes = input.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return cipher.update(inputBytes);
        } catch (Throwable ex) {
            ex.getMessage();
            return null;
        }
    }

    /**
     * Two hex digits per byte, so "7f80" gives {0x7F, (byte)0x80}. A trailing odd digit is
     * ignored, and non-hex text throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int offset = i * 2;
            bytes[i] = Integer.valueOf(str.substring(offset, offset + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Returns null when the image width is below minBitmapSizeRequirement. When decoding fails,
     * BitmapFactory reports outWidth as -1, so a positive minimum also yields null. Otherwise it
     * decodes with a sample size chosen from the longer side.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minBitmapSizeRequirement) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // In bounds-only mode, decodeFile fills outWidth and outHeight without allocating pixels.
        // The flag is cleared again before any real decode.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;

        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        int bitmapSize = 0;

        if (bitmapWidth < minBitmapSizeRequirement) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            return null;
        }

        // Landscape images wider than 720 are sampled by outWidth/720, and portrait images taller
        // than 1280 by outHeight/1280; square or small images keep 1. For example, 3000x2000 gives
        // 3000/720 = 4, so about 750x500 is decoded.
        if (bitmapWidth > bitmapHeight && bitmapWidth > 720) {
            bitmapSize = options.outWidth / 720;
        } else if (bitmapWidth < bitmapHeight && bitmapHeight > 1280) {
            bitmapSize = options.outHeight / 1280;
        }

        if (bitmapSize <= 0) {
            bitmapSize = 1;
        }

        options.inSampleSize = bitmapSize;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * Same contract as GeneralUtils.xorBytes: the arrays must be non-null and of equal length, and
     * they are XORed byte by byte into a new array.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] output = new byte[a.length];

            for(int i = 0; i < a.length; i++) {
                output[i] = (byte)(a[i] ^ b[i]);
            }

            return output;
        }
    }

    /**
     * Same behaviour as GeneralUtils.compressBitmapToLimit: at most eleven JPEG encodings, from
     * quality 100 down to 0, with the last one returned even if it exceeds maxSize. A null bitmap
     * gives null, and the input is recycled otherwise.
     */
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxSize) {
        byte[] outputData = null;

        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int compressionQuality = 100;

            bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, byteArrayOutputStream);

            // Keep reducing quality until desired size is achieved
            while (compressionQuality > 0 && byteArrayOutputStream.toByteArray().length > maxSize) {
                byteArrayOutputStream.reset();
                compressionQuality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, byteArrayOutputStream);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            outputData = byteArrayOutputStream.toByteArray();
        }
        return outputData;
    }

    public double parseRatio(String str, double defaultval) {
        String ratio = toString();
        if (ratio == null) {
            return defaultval;
        }

        try {
            int index = ratio.indexOf("/");
            if (index == -1) {
                return defaultval;
            }

            double denominator = Double.parseDouble(ratio.substring(index + 1));
            if (denominator == 0) {
                return defaultval;
            }

            double numerator = Double.parseDouble(ratio.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException ex) {
            return defaultval;
        }
    }
}
