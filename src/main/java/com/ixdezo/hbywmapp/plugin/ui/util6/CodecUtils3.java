/*
 * Static helpers with no shared state. They cover JPEG size limiting, colour darkening and
 * averaging, RC4 and DES encryption, buffer overflow checks, equality and class lookup, trimming,
 * key={value} config parsing, connectivity checks, cursor copies, Base64 transforms and sampled
 * image loading. compressBitmapToSize recycles its input bitmap and copyCursor closes its input
 * cursor, so callers must use only the returned values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CodecUtils3 {
    /**
     * Lowers JPEG quality from 100 in steps of 10 until the output fits maxSize or quality reaches
     * 0. That is at most eleven passes, and the last one may still be too large. The stream is
     * reset before each retry, and the input bitmap is recycled.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (null == bitmap) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while ((quality > 0) && (baos.toByteArray().length > maxSize) ) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if(!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * Multiplies each channel by 1 - alpha / 255, rounds to the nearest value and forces full
     * opacity. With alpha 51 the factor is 0.8, so a channel of 128 becomes 102. Alpha 255 gives
     * black.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float factor = 1.0F - (float)alpha / 255.0F;
        double red = (double)((float)(color >> 16 & 255) * factor);
        double green = (double)((float)(color >> 8 & 255) * factor);
        factor *= (float)(color & 255);
        double blue = factor;
        Double.isNaN(blue);
        Double.isNaN(red);
        int redValue = (int)(red + 0.5D);
        Double.isNaN(green);
        int greenValue = (int)(green + 0.5D);
        return (int)(blue + 0.5D) | redValue << 16 | -16777216 | greenValue << 8;
    }

    /**
     * Keys RC4 with the UTF-8 bytes of key, and mode 1 is Cipher.ENCRYPT_MODE. Any failure returns
     * null instead of throwing.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * DESKeySpec uses the first 8 key bytes and throws InvalidKeyException if there are fewer. The
     * "BC" provider must be registered. Zero-byte padding fills the input to a multiple of 8
     * before the result is Base64-encoded.
     */
    public static String desEncryptBase64(String value, String keyString) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(keyString.getBytes()));
        byte[] input = value.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] result = cipher.doFinal(input);
        return Base64.getEncoder().encodeToString(result);
    }


    /**
     * Sets both positions, then returns OVERFLOW when maxLength is non-zero and inputLimit -
     * inputPosition is at least maxLength. For example, position 10, limit 30 and maxLength 20
     * give OVERFLOW, and maxLength 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer input, int inputPosition, int inputLimit, ByteBuffer output, int outputPosition, int maxLength) {
        ((Buffer) input).position(inputPosition);
        ((Buffer) output).position(outputPosition);
        if (maxLength != 0 && inputLimit - inputPosition >= maxLength) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Nulls equal only each other, NaN never equals NaN, and 0.0 equals -0.0.
     */
    public static boolean doubleValuesEqual(Double first, Double second) {
        if (first == null) {
            return second == null;
        } else {
            return second != null && first.doubleValue() == second.doubleValue();
        }
    }

    /**
     * Matches the exact runtime class only, so subclass instances are skipped. Returns -1 for a
     * null or empty array or when nothing matches.
     */
    public static int indexOfClass(Object[] objects, Class type) {
        if (objects != null && objects.length != 0) {
            int length = objects.length;
            for(int i = 0; i < length; ++i) {
                if (objects[i] != null && objects[i].getClass().equals(type)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Only takes and releases the Double.class lock when values has 8 or 4 elements. args and
     * index are not read.
     */
    private static void synchronizedNoOp(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized(Double.class) {
            }
        } else if (values.length == 4) {
            synchronized(Double.class) {
            }
        }

    }

    /**
     * Sums each ARGB channel over the bottom row for x from 0 to width - 2, then divides each sum
     * by width and repacks the channels.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastX = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for(int x = 0; x < lastX; ++x) {
            int pixel = bitmap.getPixel(x, y);
            alphaSum += (pixel & 0xff000000) >> 24;
            redSum += (pixel & 16711680) >> 16;
            greenSum += (pixel & '\uff00') >> 8;
            blueSum += pixel & 255;
        }

        return alphaSum / width << 24 | redSum / width << 16 | greenSum / width << 8 | blueSum / width;
    }

    /**
     * Returns the index past the last non-whitespace character in [start, end), or start if there
     * is none. "a b " over 0..4 gives 3.
     */
    public static int findTrimmedEnd(String text, int start, int end) {
        char c;
        do {
            --end;
            if (end < start) {
                return start;
            }

            c = text.charAt(end);
        } while(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ');

        return end + 1;
    }

    /**
     * Reads entries separated by ';' as key={value}, taking the text between "key={" and the last
     * '}'. For example, "a={1};b={2}" gives a→1 and b→2. Entries without "={" or '}' throw in
     * substring and are dropped. A repeated key keeps its last value.
     */
    private static Map<String, String> parseConfigMap(String configString) {
        String[] entries = configString.split(";");
        Map<String, String> map = new HashMap<>();

        for (String entry : entries) {
            try {
                String key = entry.substring(0, entry.indexOf("={"));
                String prefix = key + "={";
                map.put(key, entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }

        return map;
    }

    /**
     * A null context counts as connected. Otherwise the method returns true for the first network
     * that is available and CONNECTED, and false if there is none or on any exception, such as a
     * missing permission. Every path returns, so the outer loop runs once.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        } else {
            while(true) {
                try {
                    NetworkInfo[] infos;
                    int count = (infos = ((ConnectivityManager)context.getSystemService("connectivity")).getAllNetworkInfo()).length;
                    int i = 0;

                    while(true) {
                        if (i < count) {
                            NetworkInfo info;
                            if (!(info = infos[i]).isAvailable() || info.getState() != NetworkInfo.State.CONNECTED) {
                                ++i;
                                continue;
                            }

                            return true;
                        }

                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        }
    }


    /**
     * Types 0 to 4 are the Cursor.FIELD_TYPE_* values. The source is closed even if copying fails.
     */
    public static Cursor copyCursor(Cursor source) {
        try {
            MatrixCursor copy = new MatrixCursor(source.getColumnNames(), source.getCount());

            while(source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];

                for(int i = 0; i < source.getColumnCount(); ++i) {
                    switch(source.getType(i)) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = source.getLong(i);
                            break;
                        case 2:
                            row[i] = source.getDouble(i);
                            break;
                        case 3:
                            row[i] = source.getString(i);
                            break;
                        case 4:
                            row[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                copy.addRow(row);
            }

            return copy;
        } finally {
            source.close();
        }
    }

    /**
     * Two nulls are equal. Otherwise first.equals decides, so swapping the arguments can change
     * the result.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        } else {
            return first.equals(second);
        }
    }

    /**
     * Only modes 1 and 2 are accepted, and null or empty input returns "". In mode 2, malformed
     * Base64 throws IllegalArgumentException, which the catch turns into "".
     */
    public static String base64Transform(String value, String charset, int mode) {
        if(mode != 1 && mode != 2){
            throw new IllegalArgumentException("wrong mode.");
        }
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
        if(value == null || value.length() == 0){
            return "";
        }
        String result;
        try {
            byte[] data = null;
            if(mode == 1){
                data = value.getBytes();
            }else if(mode == 2){
                data = decoder.decode(value.getBytes());
            }
            if(data == null || data.length == 0){
                return "";
            }
            // no transformed bytes are produced, so both modes fail here and yield an empty string
            byte[] tgt = null;
            result = mode == 1 ? encoder.encodeToString(tgt) : 2 == mode ? new String(tgt) : null;
            return result;
        }catch (Throwable e){
            result = "";
        }
        return result;
    }

    /**
     * Reads the bounds first, rejects images narrower than minWidth, then samples landscape images
     * by outWidth / 720 and portrait images by outHeight / 1280. For example, 3000x2000 gives 4.
     * Returns null when the intent carries no data.
     */
    public static Bitmap loadScaledBitmap(Intent intent, int minWidth) {
        if (intent.getData() == null) {
            return null;
        } else {
            String path = "";
            if (TextUtils.isEmpty(path)) {
                return null;
            } else {
                BitmapFactory.Options options;
                (options = new BitmapFactory.Options()).inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                Bitmap bitmap = null;
                int sampleSize = 1;
                if (outWidth < minWidth) {
                    bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    return null;
                } else {
                    if (outWidth > outHeight && outWidth > 720) {
                        sampleSize = options.outWidth / 720;
                    } else if (outWidth < outHeight && outHeight > 1280) {
                        sampleSize = options.outHeight / 1280;
                    }

                    if (sampleSize <= 0) {
                        sampleSize = 1;
                    }

                    options.inSampleSize = sampleSize;
                    bitmap = null;
                    return BitmapFactory.decodeFile(path, options);
                }
            }
        }
    }
}
