/*
 * Static, stateless helpers with no shared fields, so any method can be called alone and in any
 * order. Bitmap helpers scale or subsample an image and release the source when they make a new
 * one. Other methods check connectivity, match a URL host against a domain list and read a JSON
 * array from a Parcel. The rest map primitive classes to wrappers, find an element by exact class,
 * move a file, build "?" placeholder lists, pair arguments into a map, and shift or XOR byte
 * arrays.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils4 {
    /**
     * Returns the wrapper class for a primitive or void class, for example int.class gives
     * Integer.class, and returns any other class unchanged; null in gives null out.
     */
    public static Class<?> wrapPrimitive(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            }
            if (int.class == clazz) {
                return Integer.class;
            }
            if (long.class == clazz) {
                return Long.class;
            }
            if (short.class == clazz) {
                return Short.class;
            }
            if (byte.class == clazz) {
                return Byte.class;
            }
            if (double.class == clazz) {
                return Double.class;
            }
            if (float.class == clazz) {
                return Float.class;
            }
            if (char.class == clazz) {
                return Character.class;
            }
            if (void.class == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    /**
     * Finds the first element whose runtime class equals target exactly, so subclass instances do
     * not match; null elements are skipped and -1 means no match or an empty or null array.
     */
    public static int indexOfClass(
            Object[] src, Class<?> target) {
        if (src == null || 0 == src.length) {
            return -1;
        }
        int count = src.length;
        for (int i = 0; i < count; i++) {
            if ((null == src[i]) || !src[i].getClass().equals(target)) {
                continue;
            }

            return i;
        }

        return -1;
    }

    /**
     * Creates a file with the same name inside dir, copies the bytes through a FileChannel
     * transfer, then deletes the source, so the move also works across file systems.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null, inputChannel = null;
        try {
            // Opening the destination is attempted separately, so a failure here leaves
            // outputChannel null and the transfer below fails into the handler.
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo returns, so it stays in place if the
            // copy throws.
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            // Closes whichever channels were opened; an IOException from these closes is the only
            // exception that leaves this method.
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * Shifts each byte in place and returns the same array: a negative loopCount shifts left by
     * its absolute value, a positive one shifts right. The byte is widened to int first, so right
     * shifts keep the sign: (byte) 0x80 >> 1 gives (byte) 0xC0.
     */
    private static byte[] shiftBytes(byte[] b, int loopCount) {
        for (int index = 0; index < b.length; index++) {
            if (loopCount < 0)
                b[index] = (byte) (b[index] << Math.abs(loopCount));
            else
                b[index] = (byte) (b[index] >> loopCount);
        }

        return b;
    }

    /**
     * Scales uniformly so the width becomes the given value and the aspect ratio is kept: 400x300
     * scaled to 200 uses factor 0.5 and gives 200x150. The input bitmap is recycled, so callers
     * must use only the returned one.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float scale = (float) width / bw;
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        Bitmap dst = Bitmap.createBitmap(bitmap,
                0, 0, bw, bh, m, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return dst;
    }

    /**
     * A null context counts as connected. Otherwise this returns true once any available network
     * reports CONNECTED, and false if none does or the lookup throws.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networks = cm.getAllNetworkInfo();
            if (networks != null) {
                for (NetworkInfo info : networks) {
                    if (info.isAvailable()) {
                        NetworkInfo.State state = info.getState();
                        //网络已连接
                        if (NetworkInfo.State.CONNECTED == state) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Appends count question marks separated by commas: 3 gives "?,?,?", and zero or a negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Compares the URL's host with each non-empty domain: with equal set it needs an exact match,
     * otherwise any host containing the domain as a substring matches. Null or empty inputs, or a
     * URL with no host, give false.
     */
    public static boolean matchesHost(String url, List<String> domains,
                                      boolean equal) {
        if (url == null || domains == null || domains.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String domain : domains) {
            if (!TextUtils.isEmpty(domain)) {
                if (equal) {
                    if (TextUtils.equals(host, domain)) {
                        return true;
                    }
                } else {
                    if (host.contains(domain)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads one string from the parcel, moving its read position, and parses it. An empty string
     * or invalid JSON gives null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonStr = parcel.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonStr);
        } catch (JSONException e) {
        }
        return jsonArray;
    }

    /**
     * Turns alternating key, value arguments into a HashMap: {"a", 1, "b", 2} gives a=1, b=2. An
     * empty or odd-length array gives an immutable empty map. A repeated key keeps its last value,
     * and null keys are allowed.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] args) {
        int length = args.length;
        if (length == 0)
            return Collections.emptyMap();
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> result = new HashMap<Object, Object>(
                length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    result.put(key, args[i]);
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }

    /**
     * Mode must be 1 or 2 or an IllegalArgumentException is thrown before anything else. Null or
     * empty input returns "", and mode 2 first decodes input as standard Base64, so an invalid
     * Base64 string also ends in the catch and returns "".
     */
    public static String base64Transform(String input, String input2,
                                         int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = null;
        Base64.Decoder decoder = null;

        encoder = Base64.getEncoder();
        decoder = Base64.getDecoder();

        if (input == null || input.length() == 0) {
            return "";
        }

        try {
            byte[] strByte = null;

            if (mode == 1) {
                strByte = input.getBytes();
            } else if (mode == 2) {
                strByte = decoder.decode(input.getBytes());
            }

            if (strByte == null || strByte.length == 0) {
                return "";
            }

            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
        } catch (Throwable e) {
            return "";
        }
        return null;
    }

    /**
     * XORs two arrays of equal length byte by byte into a new array; null or mismatched lengths
     * throw before any work.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; ++i) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * Reads the image bounds first without decoding pixels, then decodes with a sample size that
     * caps the larger side near 720 wide or 1280 tall. A file that cannot be read reports width
     * -1, which is below any non-negative minWidth and gives null.
     */
    public static Bitmap decodeSampledBitmap(String filePath,
                                             int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // 将inJustDecodeBounds置为false
        options.inJustDecodeBounds = false;

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // 如果是小图就不裁剪了
        if (imageWidth < minWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(filePath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        // 生成缩略图
        if (imageWidth > imageHeight && imageWidth > 720) {
            // Landscape example: 2000x1000 gives 2000/720 = 2 in integer division, so about
            // 1000x500 is decoded.
            options.inSampleSize = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            options.inSampleSize = options.outHeight / 1280;
        } else {
            // Square images and images within the limits are decoded at full size.
            options.inSampleSize = 1;
        }
        // 不能出现0或者负数
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Only for an iStack of length 8 or 4, this takes and at once releases the monitor of
     * Double.class; lStack and tCount are not read.
     */
    private static void syncOnDoubleClass(int[] iStack, Object[] lStack,
                                          int tCount) {
        if (iStack.length == 8) {
            synchronized (Double.class) {
            }
        }
        if (iStack.length == 4) {
            synchronized (Double.class) {
            }
        }

    }

    /**
     * Uses the larger of the two axis ratios for both axes, so the result covers the target in
     * both dimensions while keeping the aspect ratio: 100x200 into 50x50 gives ratios 0.5 and
     * 0.25, uses 0.5, and produces 50x100. The input bitmap is recycled.
     */
    public static Bitmap scaleToFit(Bitmap oldBitmap, float curWidth,
                                    float curHeight) {
        if (oldBitmap == null) {
            return null;
        }
        float oldWidth = oldBitmap.getWidth();
        float oldHeight = oldBitmap.getHeight();

        Matrix matrix = new Matrix();
        float scale = curWidth / oldWidth;
        float scaleY = curHeight / oldHeight;
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);
        Bitmap nbm = Bitmap.createBitmap(oldBitmap, 0, 0, (int) oldWidth,
                (int) oldHeight, matrix, true);
        if (!oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
        return nbm;
    }

    /**
     * Returns true only for a non-empty name made entirely of dots, such as "." or "..", and false
     * for null, "" or "a."; the character argument is not read.
     */
    private static boolean isAllDots(char character, String name) {
        if (name != null && name.length() != 0) {
            for (int i = 0, length = name.length(); i < length; i++) {
                if (name.charAt(i) != '.') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
