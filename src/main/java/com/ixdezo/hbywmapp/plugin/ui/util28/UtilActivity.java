/*
 * An Activity whose only lifecycle work is inflating its layout in onCreate, bundled with static
 * helpers that touch no instance state. The helpers compare values null-safely, read JSON from a
 * Parcel, blend colours, copy cursors into memory, decode sampled bitmaps from a picked content
 * Intent, match URL hosts, parse name={value} lists, hash and encrypt strings, decode Base64 and
 * map primitive classes to their wrappers. No helper depends on another's result, so none needs a
 * particular call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_ugylen13_activity_zqunfc2);
    }

    /**
     * Null equals only null; otherwise the result is a.equals(b), so the check is as symmetric as
     * a's equals method.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public static JSONArray readJsonArrayFromParcel(Parcel in) {
        // An empty or missing string, or JSON that fails to parse, yields null; the parcel
        // advances past the string in every case.
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException ignore) {
        }
        return null;
    }

    private static int blendColorAlpha(int color, int alpha) {
        // Each RGB channel is scaled by 1 - alpha/255, which darkens the colour toward black as
        // alpha rises; the input colour's own alpha is ignored and the result is fully opaque.
        // Color 0x808080 with alpha 128 gives 128 * 127/255 = 63.75, which rounds with +0.5 to 64,
        // so the result is 0xFF404040.
        float alpha_1 = 1.0F - (alpha / 255.0F);
        double red = (color >> 16 & 0xFF) * alpha_1;
        double green = (color >> 8 & 0xFF) * alpha_1;
        double blue = (color & 0xFF) * alpha_1;
        return ((int) (blue + 0.5) | ((int) (red + 0.5) << 16) | (0xFF000000) | ((int) (green + 0.5) << 8));
    }

    /**
     * Same in-memory copy as the other cursor helper: the rows after the current position are
     * copied with their cell types kept, and src is closed in the finally block even on failure.
     */
    public static Cursor copyCursor(Cursor src) {
        try {
            MatrixCursor dst = new MatrixCursor(src.getColumnNames(), src.getCount());
            while (src.moveToNext()) {
                Object[] row = new Object[src.getColumnCount()];
                for (int i = 0; i < src.getColumnCount(); i++) {
                    switch (src.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = src.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = src.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = src.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = src.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                dst.addRow(row);
            }
            return dst;
        } finally {
            src.close();
        }
    }

    public static Bitmap decodeSampledBitmap(Intent data, int w) {
        if (data.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; the flag is
        // cleared so the second decode produces a real bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // Images narrower than the requested width give null.
        if (outWidth < w) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int inSampleSize = 1;
        int base = 1280;
        int width = 720;
        // Landscape images wider than 720 are divided by 720 and portrait images taller than 1280
        // by 1280. A 3000x2000 image gets inSampleSize 4, while square images and small images
        // keep 1.
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / width;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / base;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Entries that are null or empty are skipped, and a URL without a host returns false. For host
     * a.b.c with entry b.c, strict mode needs an exact match and fails, while loose mode accepts
     * any substring and matches.
     */
    public static boolean matchesHost(String url, List<String> hostList, boolean strictly) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        for (String h : hostList) {
            if (TextUtils.isEmpty(h)) {
                continue;
            }
            if (strictly) {
                if (TextUtils.equals(host, h)) {
                    return true;
                }
            } else {
                if (host.contains(h)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Splits on ';' and expects each part as name={value}, where the value runs to the last '}' of
     * that part. "a={1};b={x}" gives a=1 and b=x. Parts missing "={" or '}' throw inside the try
     * and are dropped, and a repeated name keeps the later value.
     */
    private static Map<String, String> parseKeyValueMap(String input) {
        String[] strList = input.split(";");
        Map<String, String> result = new HashMap<>();
        for (String source : strList) {
            try {
                //name={value}
                String key = source.substring(0, source.indexOf("={"));
                String value = source.substring(source.indexOf(key + "={") + (key + "={").length(), source.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    /**
     * The result is input1 followed by input2; a null input throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] input1, byte[] input2) {
        byte[] output = new byte[input1.length + input2.length];
        System.arraycopy(input1, 0, output, 0, input1.length);
        System.arraycopy(input2, 0, output, input1.length, input2.length);
        return output;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==; two
     * nulls are equal.
     */
    public static boolean floatsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        return b != null && Float.compare(a, b) == 0;
    }

    public static JSONObject mergeJsonObjects(final JSONObject a, final JSONObject b) {
        try {
            final JSONObject result = new JSONObject();
            final JSONObject[] sources = {a, b};
            // Null sources are skipped, and any exception while walking the keys returns null.
            for (final JSONObject source : sources) if (source != null) {
                final Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static String base64Convert(final String value, String d, int mode) {
        // The mode is checked before anything else, so a bad mode throws even for empty input;
        // mode 1 starts from the raw string bytes and mode 2 from Base64-decoded bytes.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (value == null || value.length() == 0) {
            return "";
        }

        // An empty or null value, or an empty source array, returns "", and any Throwable inside
        // the try is swallowed and also returns "".
        try {
            byte[] src = null;
            if (mode == 1) {
                src = value.getBytes();

            } else if (mode == 2) {
                src = decoder.decode(value.getBytes());

            }
            if (src == null || src.length == 0) {
                return "";
            }

            byte[] key = null;
            if (mode == 1) {
                return encoder.encodeToString(key);

            } else if (mode == 2) {
                return new String(key);

            }
            return null;

        } catch (Throwable ignore) {
        }
        return "";
    }

    /**
     * Key and data are both encoded as UTF-8. RC4 is a stream cipher, so update returns a
     * ciphertext of the same length, and any failure is caught, so null is returned instead of the
     * declared exceptions.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] context = data.getBytes("UTF-8");
            SecretKeySpec sks = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            Cipher c = Cipher.getInstance("RC4");
            c.init(Cipher.ENCRYPT_MODE, sks);
            return c.update(context);

        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Hashes the string's default-charset bytes. Each digest byte is masked to 0..255 and
     * left-padded to two lowercase hex digits, so 0x0A becomes "0a" and the result is always 32
     * characters.
     */
    public static final String md5Hex(String string) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(string.getBytes());
        byte[] digest = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            String hexString = Integer.toHexString((int) (b & 0xff));
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * DESKeySpec takes the first 8 bytes of the key and throws InvalidKeyException on fewer. The
     * cipher is ECB with zero-byte padding from the "BC" provider, which must be registered or
     * NoSuchProviderException is thrown, and the ciphertext is returned as standard Base64.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey keySpec = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] context = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return Base64.getEncoder().encodeToString(cipher.doFinal(context));
    }

    public static final int averageColorOfBitmap(Bitmap bitmap) {
        int a, r, g, b;
        int sumA = 0, sumR = 0, sumG = 0, sumB = 0;

        // Same bottom-row sampling as in the other helper: channel sums are divided by the full
        // width and repacked as ARGB.
        int bitmapHeight = bitmap.getHeight() - 1;
        int bitmapWidth = bitmap.getWidth();
        for (int i = 0; i < bitmapWidth - 1; i++) {
            int pixel = bitmap.getPixel(i, bitmapHeight);
            a = (pixel & 0xff000000) >> 24;
            r = (pixel & 0x00ff0000) >> 16;
            g = (pixel & 0x0000ff00) >> 8;
            b = pixel & 0x000000ff;

            sumA = sumA + a;
            sumR = sumR + r;
            sumG = sumG + g;
            sumB = sumB + b;
        }
        sumA = sumA / bitmapWidth;
        sumR = sumR / bitmapWidth;
        sumG = sumG / bitmapWidth;
        sumB = sumB / bitmapWidth;
        return (sumA << 24) | (sumR << 16) | (sumG << 8) | sumB;
    }

    public static byte[] base64Decode(String s) {
        int length = s.length();
        int[] ia = {};
        if (length == 0) {
            return new byte[0];
        }

        // Moves both ends inward past characters whose table entry is negative, so the decoded
        // span is sndx..endx inclusive.
        int endx = length - 1;
        int sndx = 0;
        while (sndx < endx && ia[s.charAt(sndx) & 0x00FF] < 0) {
            sndx++;
        }

        while (endx > 0 && ia[s.charAt(endx) & 0x00FF] < 0) {
            endx--;
        }

        // One or two trailing '=' characters mark padding bytes that are subtracted from the
        // output length.
        int pad = s.charAt(endx) == '=' ? (s.charAt(endx - 1) == '=' ? 2 : 1) : 0;

        int effectiveLength = endx - sndx + 1;
        int linesize = 76;
        int separators;
        // If the character at index 76 is '\r', the input is treated as 76-character lines
        // followed by CRLF, and two separator characters are counted per 78 effective characters.
        if (length > linesize) {
            separators = (s.charAt(linesize) == '\r' ? effectiveLength / (linesize + 2) : 0) << 1;
        } else {
            separators = 0;
        }

        // Every 4 characters carry 3 bytes: a 4-character span gives 4 * 6 >> 3 = 3 bytes, less
        // any padding.
        int outLength = ((effectiveLength - separators) * 6 >> 3) - pad;
        byte[] out = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int i0 = 0;
        int groups = 0;
        while (i0 < fullLength) {
            sndx++;
            int idx1 = sndx + 1;
            int idx2 = idx1 + 1;
            int idx3 = idx2 + 1;
            int i1 = (ia[s.charAt(idx3)] << 18) | (ia[s.charAt(sndx)] << 12) | (ia[s.charAt(idx1)] << 6) | ia[s.charAt(idx2)];
            out[i0++] = (byte) (i1 >> 16);
            out[i0++] = (byte) (i1 >> 8);
            out[i0++] = (byte) i1;
            // after 19 groups (one full line) skip the two line separator characters
            if (separators > 0 && ++groups == 19) {
                sndx = idx3 + 2;
                groups = 0;
            } else {
                sndx = idx3;
            }
        }

        // The leftover characters after the full 3-byte groups are packed 6 bits each into mask,
        // and the remaining one or two output bytes are taken from its top bits.
        if (i0 < outLength) {
            int mask = 0;
            int i = 0;
            while (sndx <= endx - pad) {
                mask |= ia[s.charAt(sndx++)] << (18 - (i++ * 6));
            }
            for (int r = 16; i0 < outLength; r -= 8) {
                out[i0++] = (byte) (mask >> r);
            }
        }
        return out;
    }

    /**
     * Each of the nine primitive classes, void included, maps to its wrapper, so int.class gives
     * Integer.class; non-primitive classes come back unchanged and null stays null.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                cls = Boolean.class;
            } else if (int.class == cls) {
                cls = Integer.class;
            } else if (long.class == cls) {
                cls = Long.class;
            } else if (short.class == cls) {
                cls = Short.class;
            } else if (byte.class == cls) {
                cls = Byte.class;
            } else if (double.class == cls) {
                cls = Double.class;
            } else if (float.class == cls) {
                cls = Float.class;
            } else if (char.class == cls) {
                cls = Character.class;
            } else if (void.class == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }
}
