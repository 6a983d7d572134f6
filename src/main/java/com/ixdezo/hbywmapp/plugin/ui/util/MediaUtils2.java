/*
 * Gathers static helpers for JSON, key-value string parsing, byte arrays, RC4 encryption, network
 * checks and bitmap decoding, scaling and compression. There are no fields and no method calls
 * another. compressToMaxSize and scaleBitmapToWidth recycle the bitmap passed in, so callers must
 * not use it afterwards. decodeSampledBitmap reads the image header first and uses it to decide
 * whether and how large to decode.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class MediaUtils2 {

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject output = new JSONObject();
            JSONObject[] inputs = new JSONObject[]{json1, json2};

            for (int idx = 0; idx < inputs.length; ++idx) {
                JSONObject current = inputs[idx];
                if (current != null) {
                    Iterator<String> keys = current.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return output;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Splits on ';' and maps each block shaped like key={value} to the text between the first "={"
     * and the last "}", so "a={1};b={x}" gives a→1 and b→x. A value can never contain ';'. Blocks
     * missing "={" or "}" throw inside the try and are skipped, and a repeated key keeps its last
     * value.
     */
    private static Map<String, String> parseKeyedBlocks(String source) {
        String[] blocks = source.split(";");
        Map<String, String> result = new HashMap<String, String>();

        for (String block : blocks) {
            try {
                String key = block.substring(0, block.indexOf("={"));
                String marker = key + "={";
                int startPos = block.indexOf(marker) + marker.length();
                int endPos = block.lastIndexOf("}");
                String value = block.substring(startPos, endPos);
                result.put(key, value);
            } catch (Exception e) {
                // ignore invalid pair
            }
        }

        return result;
    }

    /**
     * The RC4 key is made from the UTF-8 bytes of key, and Cipher.update returns as many bytes as
     * it reads, since RC4 is a stream cipher. An empty payload gives null from update, and any
     * Throwable, such as an empty key that SecretKeySpec rejects, also returns null instead of
     * throwing.
     */
    public static byte[] rc4Encrypt(String key, String payload) throws GeneralSecurityException, IOException {
        try {
            byte[] data = payload.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKey secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher.update(data);
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
    }

    /**
     * Same in-place shift as in CipherFileUtils: a negative distance shifts left, otherwise an
     * arithmetic right shift.
     */
    private static byte[] shiftBytes(byte[] data, int distance) {
        for (int i = 0; i < data.length; ++i) {
            if (distance < 0) {
                data[i] = (byte) (data[i] << -distance);
            } else {
                data[i] = (byte) (data[i] >> distance);
            }
        }
        return data;
    }

    /**
     * A null context returns true. Otherwise the result is true only if some network is both
     * available and CONNECTED; a missing service throws inside the try and ends as false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        if (ctx == null) {
            return true;
        }

        try {
            ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networks = connMgr.getAllNetworkInfo();
            if (networks != null) {
                for (NetworkInfo info : networks) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }

        return false;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
     */
    public static boolean equalFloats(Float left, Float right) {
        if (left == null) {
            return right == null;
        }

        return right != null && Float.compare(left, right) == 0;
    }

    /**
     * Encodes as JPEG, starting at quality 100 and lowering it by 10 until the output fits
     * maxBytes or quality reaches 0. If 80 is the first to fit, the tries are 100, 90 and 80. If
     * even quality 0 is too large, that last output is still returned. bmp is recycled either way.
     */
    public static byte[] compressToMaxSize(Bitmap bmp, long maxBytes) {
        if (bmp == null) {
            return null;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        int quality = 100;
        while (quality > 0 && stream.toByteArray().length > maxBytes) {
            // reset drops the previous try, so the size check and the returned bytes come from the
            // latest encoding only.
            stream.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        if (!bmp.isRecycled()) {
            bmp.recycle();
        }

        return stream.toByteArray();
    }

    /**
     * Decoding with inJustDecodeBounds fills outWidth and outHeight without loading pixels. An
     * unreadable file reports width -1, so with minWidth 0 or more it also returns null. Wide
     * images over 720 and tall images over 1280 get inSampleSize equal to the whole-number ratio:
     * 2000x1000 gives 2000/720 = 2. Square images and images within those limits decode at full
     * size.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap tmp = BitmapFactory.decodeFile(filePath);
            if (tmp != null && !tmp.isRecycled()) {
                tmp.recycle();
            }

            return null;
        }

        int sampleSize = 1;
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        }

        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * A null list gives null and an empty list gives ""; otherwise [1, 2, 3] gives "1,2,3". A null
     * element throws NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        }

        int count = values.size();
        if (count == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int idx = 0; idx < count; ++idx) {
            builder.append(Integer.toString(values.get(idx)));
            if (idx < count - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    /**
     * True only for a non-empty string made entirely of '.'.
     */
    private static boolean isAllDots(char value, String text) {
        if (text != null && text.length() != 0) {
            int length = text.length();
            for (int i = 0; i < length; ++i) {
                if (text.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Same two-digit parsing as hexStringToBytes, so "ff01" gives {-1, 1}.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; ++i) {
            int start = i * 2;
            bytes[i] = Integer.valueOf(hex.substring(start, start + 2), 16).byteValue();
        }

        return bytes;
    }

    private static void touchDoubleLock(int[] first, Object[] second, int third) {
        if (first.length == 8) {
            synchronized (Double.class) {
            }
        } else if (first.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Reads items as key, value pairs, so "a",1,"b",2 gives {a=1, b=2}; a repeated key keeps its
     * last value. An empty or odd-length array returns the immutable empty map.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] items) {
        int length = items.length;
        if (length == 0) {
            return Collections.emptyMap();
        }

        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> result = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object currentKey = null;
        for (int i = 0; i < length; ++i) {
            try {
                if (i % 2 == 0) {
                    currentKey = items[i];
                } else {
                    result.put(currentKey, items[i]);
                }
            } catch (Throwable ignored) {
            }
        }

        return result;
    }

    // Averages the ARGB channels over the bottom row of the bitmap.
    public static final int averageColor(Bitmap bmp) {
        // getHeight() - 1 is the index of the last row.
        int height = bmp.getHeight() - 1;
        int width = bmp.getWidth();
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        int alphaSum = 0;
        for (int x = 0; x < width; ++x) {
            int color = bmp.getPixel(x, height);
            // Alpha is moved down with >>> so the sign bit does not spread; each channel adds a
            // value from 0 to 255.
            alphaSum += (color & -16777216) >>> 24;
            redSum += (color & 16711680) >> 16;
            greenSum += (color & '\uff00') >> 8;
            blueSum += color & 255;
        }

        // Integer division drops any remainder, and a zero-width bitmap throws ArithmeticException
        // here.
        int avgAlpha = alphaSum / width;
        int avgRed = redSum / width;
        int avgGreen = greenSum / width;
        int avgBlue = blueSum / width;
        return avgAlpha << 24 | avgRed << 16 | avgGreen << 8 | avgBlue;
    }

    /**
     * Same position reset and OVERFLOW/UNDERFLOW rule as CipherFileUtils.checkBufferOverflow.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer input, int inPos, int inLimit, ByteBuffer output,
                                                   int outPos, int required) {
        ((Buffer) input).position(inPos);
        ((Buffer) output).position(outPos);
        if (required != 0 && inLimit - inPos >= required) {
            return CoderResult.OVERFLOW;
        }

        return CoderResult.UNDERFLOW;
    }

    /**
     * Scales both axes by targetWidth / width, so the aspect ratio is kept: 400x300 with target
     * 200 uses 0.5 and gives 200x150, with filtering on. src is recycled afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap src, int targetWidth) {
        if (src == null) {
            return null;
        }

        int width = src.getWidth();
        int height = src.getHeight();
        float scale = (float) targetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        if (!src.isRecycled()) {
            src.recycle();
        }

        return result;
    }
}
