/*
 * Static helpers that share no state: string scanning and formatting, byte and Base64 handling, a
 * UTF-8 continuation check, reflective calls, network status, and bitmap scaling and sampling.
 * Each method takes what it needs from its arguments, so no call order is required. The one
 * instance method, parseFraction, reads the receiver's own toString. Several methods swallow
 * exceptions and answer with a default (an empty string, false, null or a partial map) instead of
 * throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class CommonUtils3 {

    /**
     * Cuts the ten characters from start into spans of lengths 2,1,2,1,2,1,1 (offsets 0-2, 2-3,
     * 3-5, 5-6, 6-8, 8-9, 9-10). A start of -1 is read as 0, and a string shorter than start+10
     * comes back with no spans. The Context argument is not read.
     */
    public static SpannableString applySpans(String phoneNumber, int start, Context context) {
        SparseArray<Object> patterns = new SparseArray<Object>();
        SpannableString ss = new SpannableString(phoneNumber);
        if( start  == -1) start = 0;
        if( ss.length( ) >= start + 10 ) {
            ss.setSpan(patterns.get(start), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(patterns.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(patterns.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(patterns.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(patterns.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(patterns.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(patterns.get(start), start + 9, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

    /**
     * Shifts each byte in place and returns the same array. A negative shift moves bits left by
     * its magnitude and a positive one moves them right with sign extension, so (byte)0x80 with
     * shift 1 becomes 0xC0, and 0x41 with shift -1 becomes 0x82.
     */
    private static byte[] shiftBytes(byte[] b, int shift) {
        for (int i = 0; i < b.length; i++) {
            if (shift < 0) {
                b[i] <<= -shift;
            } else {
                b[i] >>= shift;
            }
        }
        return b;
    }

    /**
     * Null equals only null; otherwise Float.compare decides, so NaN matches NaN and 0.0f differs
     * from -0.0f, unlike ==.
     */
    public static boolean equalFloats(Float a, Float b) {
        if (a == null) {
            return b == null;
        }

        return (b == null) ? false : (Float.compare(a.floatValue(), b.floatValue()) == 0);
    }

    /**
     * Scans backwards over [minIndex, maxIndex) and returns the exclusive end just past the last
     * char that is not tab, newline, form feed, carriage return or space. For example, "ab  " with
     * 0 and 4 gives 2, and a range holding only those whitespace chars gives minIndex.
     */
    public static int lastNonWhitespaceIndex(String string, int minIndex, int maxIndex) {
        for (int i = maxIndex - 1; i >= minIndex; i--) {
            char c = string.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return i + 1;
            }
        }
        return minIndex;
    }

    /**
     * Reads expectedContinuations - 1 bytes from the buffer's position, consuming them, and each
     * must match 10xxxxxx (top two bits equal 0x80). The first misfit at read i yields
     * malformedForLength(i); if every byte matches, the full length is still reported as
     * malformed.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer inputBuffer, int expectedContinuations) {
        for (int i = 1; i < expectedContinuations; i++) {
            if ((inputBuffer.get() & 0xC0) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(expectedContinuations);
    }

    /**
     * Appends number question marks joined by commas, so 3 gives "?,?,?"; a zero or negative count
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder val_list, int number) {
        for (int i = 0; i < number; i++) {
            val_list.append("?");

            if (i < number - 1)
                val_list.append(",");
        }
    }

    // Parses this object's own string form as "numerator/denominator"; the str argument is not read.
    public double parseFraction(String str, double defaultV) {
        // The denominator is parsed before the numerator, so "3/4" gives 0.75 while "x/0" returns
        // defaultV without parsing x; a missing slash or a non-numeric part also yields defaultV.
        String value = toString();
        if (value == null) {
            return defaultV;
        }

        int startIndex = 0;

        try {
            int fractionIndex = value.indexOf("/");

            if (fractionIndex == -1) {
                return defaultV;
            }

            double d2 = Double.parseDouble(value.substring(fractionIndex + 1));
            if (d2 == 0) {
                return defaultV;
            }

            double d = Double.parseDouble(value.substring(startIndex, fractionIndex));

            return d / d2;
        } catch (NumberFormatException e) {
            return defaultV;
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces full opacity, ignoring
     * srcRGB's own alpha bits. For example, 0xFF8000 with alpha 51 uses factor 0.8 and gives
     * 0xFFCC6600.
     */
    private static int applyAlpha(int srcRGB, int alpha) {
        float a = 1 - (alpha / 255.0f);

        float r = (srcRGB >> 16) & 0xFF;
        float g = (srcRGB >> 8) & 0xFF;
        float b = srcRGB & 0xFF;

        r *= a;
        g *= a;
        b *= a;

        return  (0xFF << 24) | ((int)(r + 0.5) << 16) |  ((int)(g + 0.5) << 8)| (int)(b + 0.5);
    }

    /**
     * Splits on ';' and maps each key={value} entry to the text between its first "={" and its
     * last "}", so "a={1};b={x}" gives a=1 and b=x. An entry lacking either marker throws inside
     * the loop and is skipped, a repeated key keeps the later value, and a value cannot hold ';'.
     */
    private static Map<String, String> parseKeyedBlocks( String parametersStr ) {
        Map<String,String> map = new HashMap<String,String>();
        String  paramList[] = parametersStr.split(";");
        for( String param : paramList ) {
            try {
                String key = param.substring(0, param.indexOf("={"));
                String keyStartWith= key + "={";
                String value = param.substring(param.indexOf(keyStartWith) + keyStartWith.length(), param.lastIndexOf("}"));
                map.put(key, value);
            }catch (Exception e){}
        }

        return map;
    }

    public static byte[] decodeBase64(final String pArray) {
        int iModulus = 76;
        int iBlockSize = 4;
        int KEY_SIZE = 3;
        int[] iArray = new int[0];
        int pix = 0;
        if (pArray.length() == 0) {
            return new byte[0];
        } else {
            int pArrLen = pArray.length() - 1;
            int sepLen;
            for(sepLen = 0; pix < pArrLen && iArray[pArray.charAt(pix) & 255] < 0; ++pix) {
                ;
            }

            while(pArrLen > 0 && iArray[pArray.charAt(pArrLen) & 255] < 0) {
                --pArrLen;
            }

            int iPadLen = 0;
            if (pArray.charAt(pArrLen) == 61) {
                iPadLen = pArray.charAt(pArrLen - 1) == 61 ? 2 : 1;
            }

            int oLen = pArrLen - pix + 1;
            // If the char at the line width (76) is a carriage return, the input is treated as
            // CRLF-wrapped. sepLen then becomes twice the number of 78-char lines, so those
            // separator chars drop out of the length; for example, oLen 156 gives 2 lines and
            // sepLen 4.
            if (pArray.length() > iModulus) {
                sepLen = pArray.charAt(iModulus) == 13 ? oLen / (iModulus + 2) : 0;
                sepLen <<= 1;
            }

            // Every 4 significant chars carry 3 bytes, so (length * 6) >> 3 turns chars into
            // bytes; 8 chars ending in "==" give 6 - 2 = 4 output bytes.
            int vLen = (oLen - sepLen) * 6 >> 3;
            int outLen = vLen - iPadLen;
            byte[] out = new byte[outLen];
            int o0 = 0;
            int lineCount = 0;

            // Each whole 3-byte group comes from 4 chars packed as 6-bit values at bit offsets 18,
            // 12, 6 and 0.
            for(; o0 < outLen / KEY_SIZE * KEY_SIZE; o0 += KEY_SIZE) {
                int bits = iArray[pArray.charAt(pix++)] << 18 | iArray[pArray.charAt(pix++)] << 12 | iArray[pArray.charAt(pix++)] << 6 | iArray[pArray.charAt(pix++)];
                out[o0] = (byte)(bits >> 16);
                out[o0 + 1] = (byte)(bits >> 8);
                out[o0 + 2] = (byte)bits;
                // skip the line separator after each full line
                if (sepLen > 0 && ++lineCount == iModulus / iBlockSize) {
                    pix += 2;
                    lineCount = 0;
                }
            }

            // The last 1 or 2 bytes are packed from the chars left before the padding and taken
            // from the high end of the packed value.
            if (o0 < outLen) {
                int bits = 0;

                for(int shift = 18; pix <= pArrLen - iPadLen; shift -= 6) {
                    bits |= iArray[pArray.charAt(pix++)] << shift;
                }

                for(int outShift = 16; o0 < outLen; outShift -= 8) {
                    out[o0++] = (byte)(bits >> outShift);
                }
            }

            return out;
        }
    }

    /**
     * Looks only at methods declared on obj's own class and matches them by the arguments' runtime
     * classes. A method taking int is therefore not found for an Integer argument, and
     * NoSuchMethodException propagates. A null argument fails at getClass, an exception from the
     * target is rethrown wrapped in RuntimeException, and an access failure returns null.
     */
    public static Object invokeDeclaredMethod(Object obj, String methodName, Object[] parameters) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }

        Class<?>[] paraTypes = new Class<?>[parameters.length];

        for (int i = 0; i < parameters.length; i++) {
            paraTypes[i] = parameters[i].getClass();
        }

        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, paraTypes);
            if( method != null) {
                method.setAccessible(true);
                return method.invoke(obj, parameters);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * A null context counts as connected. Otherwise the result is true only when some reported
     * network is both available and CONNECTED, and any exception, including a null service, yields
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo[] = cm.getAllNetworkInfo();
            if (networkInfo == null) {
                return false;
            }

            for (NetworkInfo it : networkInfo) {
                if (it.isAvailable() && it.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {}

        return false;
    }

    /**
     * Uses the larger of the two ratios, so the result covers both target sizes and may exceed one
     * of them; 200x100 into 100x100 scales by 1.0 and stays 200x100. The input bitmap is recycled,
     * so callers must not use it afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }

        float originalWidth = bitmap.getWidth();
        float originalHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaledWidth = width / originalWidth;
        float scaledHeight = height / originalHeight;
        float scale = scaledWidth > scaledHeight ? scaledWidth : scaledHeight;
        matrix.postScale(scale, scale);
        Bitmap newBitmap = null;
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) originalWidth, (int) originalHeight, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return newBitmap;
    }

    /**
     * The first pass decodes only the bounds. An image narrower than mini is fully decoded,
     * recycled at once, and null is returned. Landscape images wider than 720 sample by width/720,
     * portrait ones taller than 1280 by height/1280 (integer division), and all others at 1;
     * 3000x2000 gives 4. The decoder may round the sample size down to a power of two.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int mini) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        if (w < mini) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }

        int size = 1;
        if (w > h && w > 720) {
            size = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            size = options.outHeight / 1280;
        }

        if (size <= 0) {
            size = 1;
        }

        options.inSampleSize = size;

        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first, with & 0xFF removing sign
     * extension, so {0x0A, (byte)0xFF} gives "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        final char h[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = h[v >>> 4];
            hexChars[j * 2 + 1] = h[v & 0xf];
        }
        return new String(hexChars);
    }


    /**
     * A mode other than 1 or 2 throws IllegalArgumentException before any other check. Null or
     * empty input and empty decoded bytes return "", and any Throwable inside the try, such as
     * malformed Base64 in mode 2, is turned into "". The key argument is not read.
     */
    public static String base64Convert(String origin_data, String key, int mode){
        if(!(mode == 1 || mode ==2)) throw new IllegalArgumentException("wrong mode.") ;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        byte[] in_data     = null;
        byte[] out_data    = null;


        if(origin_data == null || origin_data.length() == 0) return "" ;
        try
        {
            if (mode == 1) in_data = origin_data.getBytes();
            else if (mode == 2) in_data = decoder.decode(origin_data.getBytes());

            if (null == in_data || in_data.length == 0) return "" ;

            if (mode == 1) return encoder.encodeToString(out_data) ;
            else if (mode == 2) return new String(out_data) ;
        }
        catch (Throwable e) { return "" ; }

        return null;
    }
}
