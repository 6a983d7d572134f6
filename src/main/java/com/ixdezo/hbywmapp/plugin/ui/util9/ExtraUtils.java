/*
 * Static helpers for text spans, Base64 conversion, bitmap scaling and decoding, simple parsing,
 * null-aware comparison and URL host matching. The methods share no state. decodeIntentBitmap
 * hands off to decodeScaledBitmap, and both bitmap scalers recycle the bitmap they are given.
 * Callers must therefore keep only the returned bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ExtraUtils {
    /**
     * A start of -1 is treated as 0. Spans are set only when the text reaches at least con + 10
     * characters, and they split that range into pieces of 2, 1, 2, 1, 2, 1 and 1 characters.
     * Example: length 12 with start -1 gives ranges 0–2, 2–3, 3–5, 5–6, 6–8, 8–9 and 9–10. Length
     * 9 sets no spans and returns the text unchanged.
     */
    public static SpannableString buildSpannedText(String source, int start, Context context) {
        SparseArray < Drawable > spannedDrawables = new SparseArray < Drawable > ();
        SpannableString content = new SpannableString(source);
        int con = start == -1 ? 0 :
            start;
        if (content.length() >= con + 10) {
            content.setSpan(spannedDrawables.get(con + 0), con + 0, con + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(spannedDrawables.get(con + 0), con + 2, con + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(spannedDrawables.get(con + 0), con + 3, con + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(spannedDrawables.get(con + 0), con + 5, con + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(spannedDrawables.get(con + 0), con + 6, con + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(spannedDrawables.get(con + 0), con + 8, con + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(spannedDrawables.get(con + 0), con + 9, con + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return content;
    }

    public static String base64Convert(String input, String charsetName, int type) {
        // The mode check runs before the null check, so a bad mode throws even for null input.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (input == null || input.length() == 0) {
            return "";
        }
        // Mode 1 encodes the platform-default bytes of input, so "hi" gives "aGk=". Mode 2 decodes
        // Base64 and rebuilds a string with the default charset. Any failure, such as malformed
        // Base64, is swallowed and leaves result as "".
        try {
            byte[] data = null;
            if (type == 0x00000001) {
                data = input.getBytes();
            } else if (type == 0x00000002) {
                data = decoder.decode(input.getBytes());
            }
            // Input that decodes to zero bytes returns "".
            if (data == null || data.length == 0) {
                return "";
            }
            if (type == 0x00000001) {
                result = encoder.encodeToString(data);
            } else if (type == 0x00000002) {
                result = new String(data);
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * The larger of the two ratios is applied to both axes, so the result covers the target box
     * and may overflow one side. Example: 200x100 fitted to 100x100 gives ratios 0.5 and 1.0, so
     * 1.0 is chosen and the size stays 200x100. The source is recycled after the copy, so the
     * caller must not reuse it.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
        if (bitmap == null) return null;
        Bitmap bitmapOrg = bitmap;
        int bitmapWidth = bitmapOrg.getWidth();
        int bitmapHeight = bitmapOrg.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = width / bitmapWidth;
        float scaleHeight = height / bitmapHeight;
        float scaleFac = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scaleFac, scaleFac);
        Bitmap tmp = Bitmap.createBitmap(bitmapOrg, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        if (!bitmapOrg.isRecycled()) bitmapOrg.recycle();
        return tmp;
    }

    /**
     * Both buffers are moved to the given positions first. OVERFLOW is reported only when
     * checkCount is nonzero and outputBuffer minus srcPos is at least checkCount. Example: srcPos
     * 4, outputBuffer 10 and checkCount 6 give 6 >= 6, so OVERFLOW. A checkCount of 0 always gives
     * UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer inputBuffer, int srcPos, int outputBuffer, ByteBuffer outputRing, int varInt, int checkCount) {
        int sl = outputBuffer;
        int dp = srcPos;
        ((Buffer) inputBuffer).position(dp);
        ((Buffer) outputRing).position(varInt);
        return (checkCount != 0) && ((sl - dp) >= checkCount) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Parses entries of the form key={value} separated by ";". The key is the text before the
     * first "={", and the value runs from after it to the last "}". Example: "a={1};b={x}" gives
     * a=1 and b=x. An entry lacking "={" or "}" throws inside the loop and is skipped. A repeated
     * key keeps the later value.
     */
    private static Map < String, String > parseBlockMap(String raw) {
        String buf = raw;
        final String BLK_SEP = ";";
        final String SEP_0 = "={";
        final String SEP_1 = "}";
        String[] bufferBody = buf.split(BLK_SEP);
        Map < String, String > buffer = new HashMap < String, String > ();
        for (int i = 0, j = bufferBody.length; i < j; ++i) {
            try {
                String k = bufferBody[i].substring(0, bufferBody[i].indexOf(SEP_0));
                buffer.put(k, bufferBody[i].substring(bufferBody[i].indexOf(k + SEP_0) + (k + SEP_0).length(), bufferBody[i].lastIndexOf(SEP_1)));
            } catch (Exception ignored) {}
        }
        return buffer;
    }

    /**
     * The string is read from the parcel whether or not it parses. Null, empty or invalid JSON all
     * return null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String s = in.readString();
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            return new JSONArray(s);
        } catch (JSONException e) {
            return null;
        }
    }

    // Only takes the class lock; nothing is done while holding it.
    private static void synchronizeBySize(int[] buf1, Object[] buf1l, int v) {
        // Only arrays of length 8 or 4 take the lock; any other length returns at once.
        if (buf1.length == 0x00000008) {
            synchronized(Double.class) {
            }
        } else if (buf1.length == 0x00000004) {
            synchronized(Double.class) {
            }
        }
    }

    /**
     * One factor, width / bitmapWidth, is used on both axes to keep the aspect ratio. Example:
     * 400x300 scaled to width 200 uses 0.5, giving 200x150. The source bitmap is recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) return null;
        Bitmap bitmapOrg = bitmap;
        int bitmapWidth = bitmapOrg.getWidth();
        int bitmapHeight = bitmapOrg.getHeight();
        float scaleWidth = (float) width / bitmapWidth;
        float scaleHeight = scaleWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap tmp = Bitmap.createBitmap(bitmapOrg, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        if (!bitmapOrg.isRecycled()) bitmapOrg.recycle();
        return tmp;
    }

    /**
     * Null equals only null. Otherwise primitive == is used, so NaN never equals NaN while 0.0
     * equals -0.0.
     */
    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) {
            return second == null;
        } else if (second == null) return false;
        return first.doubleValue() == second.doubleValue();
    }

    /**
     * Null gives null and an empty list gives "". Otherwise values are joined with commas and no
     * spaces, so [1, 2, 3] gives "1,2,3". A null element throws NullPointerException when unboxed.
     */
    public static String joinIntegers(List < Integer > list) {
        int len;
        if (list == null) {
            return null;
        } else if ((len = list.size()) == 0) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        char sep = ',';
        for (int i = 0; i < len; ++i) {
            out.append(Integer.toString(list.get(i)));
            if (i < len - 1) out.append(sep);
        }
        return out.toString();
    }

    /**
     * The parsed text is this object's toString(), which replaces the argument. Text with no "/",
     * a zero denominator or an unparsable side returns def. "3/4" gives 0.75. The denominator is
     * parsed and checked before the numerator.
     */
    public double parseRatio(String input, double def) {
        input = this.toString();
        if (input == null) return def;
        double value;
        try {
            int index = (input.indexOf('/'));
            if (index == -1) {
                return def;
            }
            String nameStr = input.substring(index + 1);
            double denominator = Double.parseDouble(nameStr);
            if (denominator == 0) return def;
            String valueStr = input.substring(0, index);
            double numerator = Double.parseDouble(valueStr);
            value = numerator / denominator;
        } catch (NumberFormatException e) {
            return def;
        }
        return value;
    }

    /**
     * Changes the array in place and returns the same array. A negative shift moves bits left by
     * -shift, and the byte is cut back to 8 bits, so 0x40 shifted by 2 becomes 0. Otherwise the
     * shift is arithmetic right, so -128 shifted by 1 becomes -64.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; ++i) {
            if (shift < 0) {
                bytes[i] <<= -shift;
            } else {
                bytes[i] >>= shift;
            }
        }
        return bytes;
    }

    /**
     * Null returns null and reference types come back unchanged. Each primitive type, including
     * void, maps to its wrapper class.
     */
    public static Class<?> wrapPrimitiveClass(Class<?> clazz) {
        if (null == clazz) return null;
        else if (!clazz.isPrimitive()) return clazz;
        else if (boolean.class == clazz) return Boolean.class;
        else if (int.class == clazz) return Integer.class;
        else if (long.class == clazz) return Long.class;
        else if (short.class == clazz) return Short.class;
        else if (byte.class == clazz) return Byte.class;
        else if (double.class == clazz) return Double.class;
        else if (float.class == clazz) return Float.class;
        else if (char.class == clazz) return Character.class;
        else if (void.class == clazz) return Void.class;
        return clazz;
    }

    /**
     * The first decode only fills outWidth and outHeight. A file that cannot be read reports -1
     * and so returns null for any positive minWidth. Landscape images wider than 720 are sampled
     * by the integer value of outWidth / 720, and portrait images taller than 1280 by outHeight /
     * 1280. Square or small images use 1. Example: 2000x1000 gives an inSampleSize of 2.
     */
    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // Actually decode the image now
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        // Below minWidth the full image is decoded and recycled at once, then null is returned.
        if (width < minWidth) {
            Bitmap toRecycle = BitmapFactory.decodeFile(path);
            if (toRecycle != null && !toRecycle.isRecycled()) {
                toRecycle.recycle();
            }
            return null;
        }
        final int REQUIRED_WIDTH = 720;
        final int REQUIRED_HEIGHT = 1280;
        int scale = 0;
        if ((width > height) && (width > REQUIRED_WIDTH)) {
            scale = (int)(opts.outWidth / REQUIRED_WIDTH);
        } else if ((width < height) && (height > REQUIRED_HEIGHT)) {
            scale = (int)(opts.outHeight / REQUIRED_HEIGHT);
        } else {
            scale = 1;
        }
        opts.inSampleSize = (scale > 0) ? scale : 1;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * With path empty, both checks return null before any decode is attempted. A null intent
     * throws at getData.
     */
    public static Bitmap decodeIntentBitmap(Intent intent, int totalWidth) {
        // No file path is resolved from the intent data, so the path stays empty.
        String path = "";
        if (intent.getData() == null) return null;
        else if (TextUtils.isEmpty(path)) return null;
        return decodeScaledBitmap(path, totalWidth);
    }

    public static boolean matchesHost(String url, List < String > hostFragments, boolean exact) {
        String host = null;
        if (url == null || hostFragments == null || hostFragments.isEmpty() || (host = Uri.parse(url).getHost()) == null) {
            return false;
        }
        for (String fragment: hostFragments) {
            if (TextUtils.isEmpty(fragment)) {
                continue;
            }
            if (exact) {
                if (TextUtils.equals(host, fragment)) {
                    return true;
                }
            } else if (host.contains(fragment)) {
                return true;
            }
        }
        return false;
    }
}
