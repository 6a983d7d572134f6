/*
 * Stateless static helpers for Android image handling, coordinate parsing, hex and Base64
 * encoding, DES encryption, network checks, URL host matching, reflection and text spans. No
 * fields are shared, so the methods can be called in any order and from any caller without setup.
 * Most methods turn bad input into a fallback value such as null, 0 or false rather than throwing.
 * The exceptions are hexToBytes and encryptDes, which pass their failures to the caller.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class PluginHelper {

    /**
     * Scales both axes by the same factor, newWidth divided by the original width, so the aspect
     * ratio is kept: 1000x500 with newWidth 250 gives a factor of 0.25 and a 250x125 result. The
     * source bitmap is recycled afterwards, so callers must not draw or read it after this call.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int h = origin.getHeight();
        int w = origin.getWidth();
        float scaleWidth = ((float) newWidth) / w;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, w, h, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * DMS coordinate conversion
     *
     * @param coordinate degrees, minutes and seconds as "num/denom" parts separated by commas
     * @param ref        the hemisphere reference; 'H' or 'j' give a negative result
     */
    public static float parseDmsCoordinate(String coordinate, String ref) {
        try {
            // Each of the three comma-separated parts is a fraction. Degrees and minutes are
            // truncated to whole numbers, while seconds keep their fraction. For "40/1,30/1,36/1"
            // this gives 36/3600 + 30/60 + 40 = 40.51. Any RuntimeException, such as a missing
            // part or a non-numeric value, drops through to the return of 0.
            String[] split = coordinate.split(",");
            String s1 = split[0];
            String[] s2 = s1.split("/");
            int degree = (int) (Float.parseFloat(s2[0].trim()) / Float.parseFloat(s2[1].trim()));
            s1 = split[1];
            s2 = s1.split("/");
            int minute = (int) (Float.parseFloat(s2[0].trim()) / Float.parseFloat(s2[1].trim()));
            s1 = split[2];
            s2 = s1.split("/");
            float second = Float.parseFloat(s2[0].trim()) / Float.parseFloat(s2[1].trim());
            float latitude = second / 3600 + ((float) minute) / 60 + degree;
            if (ref.equals('H') || ref.equals('j')) {
                return -latitude;
            }
            return latitude;
        } catch (RuntimeException ignore) {
        }
        return 0;
    }

    /**
     * Writes the high nibble and then the low nibble of each byte as uppercase hex, so the output
     * is twice as long as the input. Masking with 0xFF first turns byte -1 into 255 and yields
     * "FF" rather than a negative index.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] HEX_ARRAY = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Bytecode bit shift left or right shift. When the formal parameter is negative, the shift left is performed,otherwise it is shifted to the right.
     */
    private static byte[] shiftBytes(byte[] bytes, int move) {
        // Modifies the given array in place and returns that same array. The compound shift
        // converts each result back to byte, so left shifts lose bits past the eighth. Right
        // shifts are arithmetic on the sign-extended value, so 0x80 shifted right by 1 becomes
        // 0xC0, not 0x40.
        for (int i = 0; i < bytes.length; i++) {
            if (move < 0) {
                bytes[i] <<= -move;
            } else {
                bytes[i] >>= move;
            }
        }
        return bytes;
    }

    /**
     * A null context is reported as connected. Any exception while querying the connectivity
     * service gives false. Otherwise the result is true as soon as one network is both available
     * and in the CONNECTED state.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo info : networkInfos) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Decodes a downsampled bitmap for the data of the given intent. Images narrower than
     * {@code width} are rejected; larger ones are sampled down to about 720x1280.
     */
    public static Bitmap bitmapFromUriWithoutPixelShift(Intent intent, int width) {
        if (intent.getData() == null) {
            return null;
        }

        if (TextUtils.isEmpty("")) {
            return null;
        }

        // decode just bounds
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;

        // check if target view is requesting large bitmap
        if (options.outWidth < width) {
            Bitmap bitmap = BitmapFactory.decodeFile("");

            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    // release resources
                    bitmap.recycle();
                }
            }

            return null;
        }

        int scale = 1;

        // decode landscape image
        if (options.outWidth > options.outHeight) {
            // Integer division sets the sample size: a 3000x2000 landscape image gives 3000/720 =
            // 4, so it decodes at 750x500. Square images match neither branch and keep a scale of
            // 1.
            if (options.outWidth > 720) {
                // downsample in case width is higher than 720px, so we don't load image too big
                scale = options.outWidth / 720;
            }
        } else if (options.outWidth < options.outHeight) {
            if (options.outHeight > 1280) {
                // downsample in case height is higher than 1280px, so we don't load image too big
                scale = options.outHeight / 1280;
            }
        }

        // downscale image according to calculations earlier
        options.inSampleSize = scale > 0 ? scale : 1;

        return BitmapFactory.decodeFile("", options);
    }

    public static String encryptDes(String source, String keys)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException if there are
        // fewer. Both strings are converted with the platform default charset, so the same text
        // can give different bytes on platforms whose charsets differ.
        SecretKey key = factory.generateSecret(new DESKeySpec(keys.getBytes()));
        byte[] bytes = source.getBytes();
        // Requires a provider registered under the name "BC", or NoSuchProviderException is
        // thrown. ECB with zero-byte padding fills the input with zero bytes up to a multiple of 8
        // before encryption. The ciphertext is then returned as standard Base64.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedBytes = cipher.doFinal(bytes);
        return Base64.getEncoder().encodeToString(encryptedBytes);
    }

    /**
     * Returns the first index in [index, limit) whose char is not space, tab, newline, form feed
     * or carriage return. If every char is skipped, or index already reaches limit, it returns
     * limit. For "  ab" with 0 and 4 it returns 2.
     */
    public static int skipWhitespace(String source, int index, int limit) {
        while (index < limit) {
            switch (source.charAt(index)) {
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                    index++;
                    break;
                default:
                    return index;
            }
        }
        return limit;
    }

    /**
     * Null or empty inputs and URLs without a host, such as relative paths, all return false.
     * Empty entries in the list are ignored. Exact mode compares the whole host. Otherwise any
     * substring match counts, so the entry "b.c" matches the host "a.b.c".
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean exact) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String tmp : hosts) {
            if (!TextUtils.isEmpty(tmp)) {
                if (exact) {
                    if (TextUtils.equals(host, tmp)) {
                        return true;
                    }
                } else {
                    if (host.contains(tmp)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its boxed class: int.class
     * gives Integer.class. Non-primitive classes come back unchanged and null stays null.
     */
    public static Class<?> wrapperClassOf(Class clazz) {
        if (clazz == null) {
            return null;
        } else if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
                return Boolean.class;
            } else if (Integer.TYPE == clazz) {
                return Integer.class;
            } else if (Long.TYPE == clazz) {
                return Long.class;
            } else if (Short.TYPE == clazz) {
                return Short.class;
            } else if (Byte.TYPE == clazz) {
                return Byte.class;
            } else if (Double.TYPE == clazz) {
                return Double.class;
            } else if (Float.TYPE == clazz) {
                return Float.class;
            } else if (Character.TYPE == clazz) {
                return Character.class;
            } else if (Void.TYPE == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    /**
     * Parses a hex string into bytes, two hex digits per byte.
     */
    public static byte[] hexToBytes(String hex) {

        // The byte count is floored, so the last digit of an odd-length string is ignored: "0A1"
        // yields one byte, 0x0A. Digit pairs above 7F wrap when narrowed, so "FF" becomes -1.
        // Non-hex characters throw NumberFormatException.
        byte[] payload = new byte[hex.length() / 2];

        for (int i = 0; i < payload.length; i++) {

            payload[i] = (Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue());

        }

        return payload;

    }

    private static int mixColorWithAlpha(int color, int alpha)
    {
        // Scales every RGB channel by 1 - alpha/255, which darkens the colour toward black, and
        // rounds each channel to the nearest integer. The output is always fully opaque. For
        // example, 0xFF8040 with alpha 128 gives 0xFF7F4020.
        float alphaF = 1 - (alpha / 255f);
        double red = (color >> 16 & 0xFF) * alphaF;
        double green = (color >> 8 & 0xFF) * alphaF;
        double blue = (color & 0xFF) * alphaF;
        return (0xFF << 24) | ((int) (red + 0.5) << 16) | ((int) (green + 0.5) << 8) | (int) (blue + 0.5);
    }

    /**
     * Reads a JSON array written as a string into the parcel; null when empty or invalid.
     */
    public static JSONArray readJsonArray(Parcel in) {
        // The string must be read at the parcel position where the writer put it, or the following
        // reads shift out of step. A null or empty string and malformed JSON both yield null.
        String json = in.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return new JSONArray(json);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static final int averageBottomRowArgb(Bitmap bm) {
        // Samples the bottom pixel row, at y = height - 1. Each channel is summed separately and
        // divided by the width, and the four averages are packed back into one ARGB int.
        int h = bm.getHeight() - 1;
        int w = bm.getWidth();
        int ntoKeepHighDepth = w - 1;
        int argb8888 = 0;
        int sumA = 0;
        int sumR = 0;
        int sumG = 0;
        int sumB = 0;
        for (int x = 0; x < ntoKeepHighDepth; x++) {
            argb8888 = bm.getPixel(x, h);
            sumA += (argb8888 & 0xff000000) >> 24;
            sumR += (argb8888 & 0x00ff0000) >> 16;
            sumG += (argb8888 & 0x0000ff00) >> 8;
            sumB += (argb8888 & 0x000000ff);
        }
        int avgA = sumA / w;
        int avgR = sumR / w;
        int avgG = sumG / w;
        int avgB = sumB / w;
        return ((avgA << 24) | (avgR << 16) | (avgG << 8) | avgB);
    }

    public static SpannableString applyHighlightSpans(String message, int loc, Context context) {
        SparseArray<ForegroundColorSpan> mColorSpans = new SparseArray<ForegroundColorSpan>();
        SpannableString spannableString = new SpannableString(message);
        // A loc of -1, such as an indexOf miss, is treated as the start of the message.
        if (loc == -1) loc = 0;
        // Spans are only set when the message has at least loc + 10 characters. The range loc to
        // loc + 10 is then covered by seven adjacent spans of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (spannableString.length() >= loc + 10) {
            spannableString.setSpan(mColorSpans.get(loc), loc, loc + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColorSpans.get(loc), loc + 2, loc + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColorSpans.get(loc), loc + 3, loc + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColorSpans.get(loc), loc + 5, loc + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColorSpans.get(loc), loc + 6, loc + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColorSpans.get(loc), loc + 8, loc + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColorSpans.get(loc), loc + 9, loc + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
