/*
 * An Activity that only inflates its layout when created, holding static helpers that never use
 * the activity instance. They cover subsampled bitmap loading and colour math; byte-array XOR,
 * shifting and DES-to-Base64 encryption; connectivity and NIO buffer checks; and string, map and
 * null-safe comparison utilities. The helpers share no state with each other or with the activity,
 * so any of them can be called without creating the activity and in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class UtilityActivity extends Activity {



    /**
     * super.onCreate is called first, then setContentView inflates the layout resource as the
     * whole screen; no views are looked up or bound afterward.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_ugylen13_activity_bqqvfa0);

    }

    /**
     * Positions are set before the check. OVERFLOW needs a nonzero initout no larger than initin -
     * newin: e.g. newin 4, initin 10, initout 6 gives 6 >= 6, so OVERFLOW, while initout 7 gives
     * UNDERFLOW. This is the negated form of the condition in MediaUtils.adjustBuffers and gives
     * the same results.
     */
    public  static CoderResult adjustBuffers(ByteBuffer input, int newin, int initin, ByteBuffer output, int newout, int initout) {
        input.position(newin);
        output.position(newout);
        int inRemain = initin - newin;  // Remaining input bytes

        // Overflow once the remaining input reaches the given limit
        if (0 != initout && inRemain >= initout) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }


    /**
     * Determines if the current network is connected; a null context counts as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        // Returns true at the first listed network that is both available and CONNECTED; a missing
        // service, no networks or any exception falls through to false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] nets = cm.getAllNetworkInfo();
                if (nets != null) {
                    for (NetworkInfo info : nets) {
                        if (info.isAvailable()
                                && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // No network connection
        return false;
    }

    /**
     * Same two-pass decode as the other loaders, with minDP compared directly against the pixel
     * width. E.g. a 1000x2600 portrait image gives 2600 / 1280 = 2 and decodes to about 500x1300,
     * while one narrower than minDP gives null.
     */
    public static Bitmap decodeSampledBitmap(String path, int minDP) {
        int bitmapWidth = minDP;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 得到 options 的宽高
        BitmapFactory.decodeFile(path, options);
        // 设置 inJustDecodeBounds 为 false
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        if (width < bitmapWidth) {
            Bitmap tempBitmap = BitmapFactory.decodeFile(path);
            if (tempBitmap != null) {
                if (!tempBitmap.isRecycled()) {
                    tempBitmap.recycle();
                }
            }
            return null;
        }

        int maxSize = 720;
        int originW = maxSize;
        int inSampleSize = 1;
        if (width > height && width > originW) {
            inSampleSize = options.outWidth / originW;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(path, options);
    }

    //异或
    private static byte[] xorBytes(byte[] buf1, byte[] buf2) {
        // Both arrays must be non-null and the same length, otherwise an exception is thrown
        // before any byte is combined.
        if (buf1 == null || buf2 == null) {
            throw new NullPointerException("");
        }
        if (buf1.length != buf2.length) {
            throw new IllegalArgumentException("");
        }//校验

        // The result goes into a new array, so neither input changes; e.g. {0x0F, (byte) 0xF0}
        // with {(byte) 0xFF, (byte) 0xFF} gives {(byte) 0xF0, 0x0F}.
        byte[] outBytes = new byte[buf1.length];// 缓存

        for (int i = 0; i < buf1.length; i++) {
            outBytes[i] = (byte) (buf1[i] ^ buf2[i]);
        }

        return outBytes;//返回输入参数的异或
    }


    /**
     * Builds a DES key from the first 8 bytes of key in the platform charset, encrypts data's
     * platform-charset bytes in ECB mode with zero-byte padding from the "BC" provider, then
     * Base64-encodes the result. E.g. "abc" pads to one 8-byte block and yields 12 Base64
     * characters. A key under 8 bytes throws InvalidKeyException, and a missing BC provider throws
     * NoSuchProviderException.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bt = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        return Base64.getEncoder().encodeToString(cipher.doFinal(bt));
    }

    /**
     * Appends count '?' marks joined by commas with no trailing comma; e.g. 2 gives "?,?", and
     * count 0 leaves sb unchanged.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");

            if (i < count-1) {
                sb.append(",");
            }
        }
    }

    /**
     * Scales each RGB channel by 1 - n / 255, rounds to nearest and forces alpha to 0xFF. E.g.
     * 0x00FF8040 with n 51 gives a factor of 0.8 and channels 204, 102.4 and 51.2, so 0xFFCC6633.
     * An n of 0 keeps the colour and 255 gives opaque black.
     */
    private static int darkenColor(int color, int n){
        float percent = 1.0f - n / 255.0f;
        double r = ((color >> 16) & 0xFF) * percent;
        double g = ((color >> 8) & 0xFF) * percent;
        double b = ((color & 0xFF) * percent);
        return 0xff000000 | ((int) (r + 0.5) << 16) | ((int) (g + 0.5) << 8)
                | (int) (b + 0.5);
    }

    /**
     * Shifts every byte in place and returns the same array. A negative length shifts left by
     * -length, otherwise the shift is right with sign extension, and bits that leave the byte are
     * lost; e.g. 1 turns (byte) 0x80 into (byte) 0xC0, and -1 turns 0x41 into (byte) 0x82.
     */
    private static byte[] shiftBytes(byte[] data, int length) {
        for (int i = 0; i < data.length; ++i) {
            if (length < 0) {
                data[i] <<= -length;
            } else {
                data[i] >>= length;
            }
        }
        return data;
    }

    /**
     * Two nulls are equal and one null is not; otherwise primitive == decides, so NaN never equals
     * NaN and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean equalsNullSafe(Double lhs, Double rhs) {
        if (lhs == null) {
            return rhs == null;
        }
        if (rhs == null) {
            return false;
        }
        return lhs.doubleValue() == rhs.doubleValue();
    }

    public static byte[] base64Decode(String s) {
        int length = s.length();
        int bits = 0;
        int[] map = new int[0];

        // An empty string returns an empty array before any character is examined.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;

        // Skip characters outside the alphabet at both ends
        for (start = 0; start < end && map[s.charAt(start) & 0xFF] < 0; start++) {
        }
        for (; end > 0 && map[s.charAt(end) & 0xFF] < 0; end--) {
        }

        int pad;
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }

        int charCount = end - start + 1;
        int separators;
        if (length > 76) {
            separators = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }

        int decodedLength = ((charCount - separators) * 6 >> 3) - pad;
        byte[] destBytes = new byte[decodedLength];
        int evenLength = decodedLength / 3 * 3;
        int bi = 0;
        int chunks = 0;

        while (bi < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int tri = map[s.charAt(fourth)] << 18 |
                    map[s.charAt(start)] << 12 |
                    map[s.charAt(second)] << 6 |
                    map[s.charAt(third)];

            destBytes[bi++] = (byte) (tri >> 16);
            destBytes[bi++] = (byte) (tri >> 8);
            destBytes[bi++] = (byte) tri;

            if (separators > 0 && ++chunks == 19) {
                // Skip the line separator
                fourth += 2;
                start = fourth;
                chunks = 0;
            } else {
                start = fourth;
            }
        }

        if (bi < decodedLength) {
            int index = 0;
            for (; start <= end - pad; start++) {
                bits |= map[s.charAt(start)] << 18 - index * 6;
                index++;
            }

            for (int shift = 16; bi < decodedLength; bi++) {
                destBytes[bi] = (byte) (bits >> shift);
                shift -= 8;
            }
        }

        return destBytes;
    }

    public static Bitmap loadScaledBitmapFromIntent(Intent intent, int bestWidth) {
        // A missing data URI returns null before any file is opened.
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 得到 options 的宽高
        BitmapFactory.decodeFile(path, options);
        // 设置 inJustDecodeBounds 为 false
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        if (width < bestWidth) {
            Bitmap tempBitmap = BitmapFactory.decodeFile(path);
            if (tempBitmap != null) {
                if (!tempBitmap.isRecycled()) {
                    tempBitmap.recycle();
                }
            }
            return null;
        }

        int maxSize = 720;
        int originW = maxSize;
        int inSampleSize = 1;
        if (width > height && width > originW) {
            inSampleSize = options.outWidth / originW;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Samples only the bottom row, y = height - 1, adding each byte field of the pixel into its
     * own sum and dividing every sum by the width before packing the four results into one int.
     */
    public static final int averageColor(Bitmap b) {
        int sum1 = 0, sum2 = 0, sum3 = 0, sum4 = 0;

        int h = b.getHeight() - 1;

        int w = b.getWidth();

        int border = w - 1;

        int z;

        int pixel;


        for (int x = 0; x < border; x++) {
            pixel = b.getPixel(x, h);
            sum1 += (pixel & 0xFF000000) >> 24;
            sum2 += (pixel & 0x00FF0000) >> 16;
            sum3 += (pixel & 0x0000FF00) >> 8;
            sum4 += pixel & 0x000000FF;

        }

        sum1 = (sum1 / w) << 24;
        sum2 = (sum2 / w) << 16;
        sum3 = (sum3 / w) << 8;
        sum4 = ((sum4 /= w));

        z = sum1 | sum2 | sum3 | sum4;

        return z;
    }

    /**
     * Even-index elements become keys for the following odd-index values, so {"k", null} maps k to
     * null, while an odd-length array like {"k"} yields an immutable empty map.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] vals) {
        int length = vals.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> result = new HashMap<Object, Object>(/*capacity*/length * 2 / 3 + 1);
        Object last = null;
        for (int i = 0; i < length; i++) try {
            if (i % 2 == 0) {
                last = vals[i];
            } else {
                result.put(last, vals[i]);
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * True only for a non-empty string made solely of '.' characters; e.g. "..." gives true, while
     * null, "" and "a." give false.
     */
    private static boolean isAllDots(char c, String S) {
        if ((S == null) || (S.length() == 0)) {
            return false;
        }
        int len = S.length();
        for ( int i = 0; i < len; i++ ) {
            if (S.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Scans backward from end - 1 down to start and returns one past the last character that is
     * not a tab, newline, form feed, carriage return or space, or start if the range is all
     * whitespace; e.g. "ab  ", 0, 4 gives 2. Combined with a forward scan such as
     * findFirstNonWhitespace, taking the substring between the two results trims both ends.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }
}
