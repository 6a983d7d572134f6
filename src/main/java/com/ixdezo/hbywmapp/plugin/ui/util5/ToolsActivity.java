/*
 * Collects unrelated static helpers for checking connectivity, mapping primitive classes,
 * comparing floats, decoding and scaling bitmaps, converting hex and Base64, applying spans,
 * joining lists and invoking methods by reflection, inside an activity whose onCreate only
 * inflates a layout. The helpers keep no shared state and none of them calls another, so each can
 * be used on its own, in any order, without creating the activity.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.List;

public class ToolsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_dzpqng6_activity_lleftb1);
    }

    /**
     * Treats a null context as connected and any exception from the connectivity lookup as
     * disconnected; otherwise returns true as soon as one network reports both available and
     * CONNECTED, and false when none does or the array is null.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] ni = cm.getAllNetworkInfo();

                if (ni != null) {
                    for (int i = 0; i < ni.length; i++) {
                        if (ni[i].isAvailable() && ni[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Maps each primitive class, including void, to its boxed class and returns every
     * non-primitive class unchanged, so int.class gives Integer.class while String.class gives
     * String.class; null yields null.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }

        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            } else if (int.class == clazz) {
                return Integer.class;
            } else if (long.class == clazz) {
                return Long.class;
            } else if (short.class == clazz) {
                return Short.class;
            } else if (byte.class == clazz) {
                return Byte.class;
            } else if (double.class == clazz) {
                return Double.class;
            } else if (float.class == clazz) {
                return Float.class;
            } else if (char.class == clazz) {
                return Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    /**
     * Two nulls are equal and one null never equals a value; Float.compare makes NaN equal to NaN
     * and keeps 0.0f and -0.0f apart, unlike ==.
     */
    public static boolean equalsFloat(Float first, Float second) {
        if (first == null) {
            return second == null;
        } else if (second == null) {
            return false;
        } else {
            return Float.compare(first.floatValue(), second.floatValue()) == 0;
        }
    }

    /**
     * Reads the image size first, returns null when it is narrower than minWidth, and otherwise
     * decodes it with a power-of-subsampling chosen so landscape images land near 720 wide and
     * portrait ones near 1280 high.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set the decoder only fills outWidth and outHeight and returns no
        // pixels, so the size is known without allocating the full image.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        final int MaxWidth = 720;
        final int MaxHeight = 1280;
        if (width < minWidth) {
            bmp = BitmapFactory.decodeFile(filePath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            bmp = null;
            return null;
        }
        int size = 1;
        // Integer division picks the sample size, e.g. a 2000x1000 image gives 2000/720 = 2 and
        // decodes at 1000x500, while 1000 wide gives 1 and stays full size; square images match
        // neither branch and keep size 1.
        if (width > height && width > MaxWidth) {
            //缩放比,由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            size = options.outWidth / MaxWidth;
        } else if (width < height && height > MaxHeight) {
            //如果高度高的话根据高度固定大小缩放
            size = options.outHeight / MaxHeight;
        }
        // Guards against a zero or negative ratio so the decoder always receives a sample size of
        // at least 1.
        options.inSampleSize = size > 0 ? size : 1;
        bmp = BitmapFactory.decodeFile(filePath, options);
        return bmp;
    }

    /**
     * Converts each pair of hex digits into one byte; a trailing odd digit is ignored, a null
     * string throws, and non-hex characters make Integer.valueOf throw NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hex) {
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // Values above 127 wrap when narrowed, e.g. "0aff" gives 0x0a then 255, which becomes
            // (byte) -1.
            result[i] = (byte) (Integer.valueOf(hex.substring(pos, pos + 2), 16).byteValue());
        }
        return result;
    }

    /**
     * Splits the ten characters after start into seven ranges ending at offsets 2, 3, 5, 6, 8, 9
     * and 10, setting one span on each; a start of -1 is read as 0.
     */
    public static SpannableString applySpans(String text, int start, Context context) {
        SparseArray spans = new SparseArray();
        SpannableString spannable = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }

        int end = start + 10;
        // Spans are set only when the text reaches start + 10, so shorter text comes back with no
        // spans; flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
        if (spannable.length() >= end) {
            int first = start + 2;
            spannable.setSpan(spans.get(start), start, first, 33);
            int second = start + 3;
            spannable.setSpan(spans.get(start), first, second, 33);
            int third = start + 5;
            spannable.setSpan(spans.get(start), second, third, 33);
            int fourth = start + 6;
            spannable.setSpan(spans.get(start), third, fourth, 33);
            int fifth = start + 8;
            spannable.setSpan(spans.get(start), fourth, fifth, 33);
            int sixth = start + 9;
            spannable.setSpan(spans.get(start), fifth, sixth, 33);
            spannable.setSpan(spans.get(start), sixth, end, 33);
        }

        return spannable;
    }

    private static void synchronizeOnDouble(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized(Double.class) {
            }
        } else if (values.length == 4) {
            synchronized(Double.class) {
            }
        }

    }

    /**
     * Scales both axes by the same factor so the result is the requested width with the aspect
     * ratio kept, e.g. 400x300 scaled to 200 uses 0.5 and gives 200x150.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width)
    {
        if (bitmap == null) {
            return null;
        }
        int origWidth = bitmap.getWidth();
        int origHeight = bitmap.getHeight();
        float widthScale = (float)width / origWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, widthScale);
        // Passing true asks for filtering while scaling, which smooths the resized pixels.
        Bitmap fitBitmap = Bitmap.createBitmap(bitmap, 0, 0, origWidth, origHeight, matrix, true);
        // The input bitmap is recycled here, so callers must use only the returned bitmap
        // afterwards.
        if (!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return fitBitmap;
    }

    /**
     * Appends count question marks separated by commas, e.g. 3 gives "?,?,?"; zero or a negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for(int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static byte[] base64Decode(String input) {
        int length = input.length();
        int bits = 0;
        int[] table = new int[0];
        // Empty input returns an empty array before any character is read, since the index
        // arithmetic below needs at least one character.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        for (start = 0; start < end && table[input.charAt(start) & 0xff] < 0; start++) {
        }
        while (end > 0 && table[input.charAt(end) & 0xff] < 0) {
            end--;
        }

        int padding;
        if (input.charAt(end) == '=') {
            if (input.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }

        int charCount = end - start + 1;
        int separatorCount;
        // When input has a carriage return at position 76, every 78 characters are treated as one
        // line with a two-character separator, e.g. 156 characters count 2 lines and 4 separator
        // characters.
        if (length > 76) {
            separatorCount = (input.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }

        // Every four characters carry three bytes, so eight significant characters with one '='
        // give (8 * 6 >> 3) - 1 = 5 output bytes.
        int outLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] result = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int out = 0;
        int groupCount = 0;

        while (out < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = table[input.charAt(fourth)] << 18 | table[input.charAt(start)] << 12
                    | table[input.charAt(second)] << 6 | table[input.charAt(third)];
            result[out++] = (byte) (group >> 16);
            result[out++] = (byte) (group >> 8);
            result[out++] = (byte) group;
            // skip the line separator after every 19 groups
            if (separatorCount > 0 && ++groupCount == 19) {
                fourth += 2;
                groupCount = 0;
            }
            start = fourth;
        }

        if (out < outLength) {
            int index = 0;
            for (; start <= end - padding; start++) {
                bits |= table[input.charAt(start)] << 18 - index * 6;
                index++;
            }

            int shift = 16;
            for (; out < outLength; out++) {
                result[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }

        return result;
    }

    /**
     * Returns null for a null list and "" for an empty one; otherwise joins the values with
     * commas, e.g. [1, 2, 3] gives "1,2,3", and a null element throws when unboxed.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        } else {
            int size = values.size();
            if (size == 0) {
                return "";
            } else {
                StringBuilder builder = new StringBuilder();

                for(int i = 0; i < size; ++i) {
                    builder.append(Integer.toString(values.get(i).intValue()));
                    if (i < size - 1) {
                        builder.append(",");
                    }
                }

                return builder.toString();
            }
        }
    }

    /**
     * An empty string, or one whose first character is not '(', returns false at once.
     */
    public static boolean isBalanced(String str) {
        if(str.length() == 0) {
            return false;
        }
        int rightCount = 0;
        for(int i = 0; i < str.length(); i++) {
            char a = str.charAt(i);
            if(i == 0) {
                if(a != '(') {
                    return false;
                }
            }else {
                if(a == '(') {

                }else if(a == ')') {
                    int left = rightCount - 1;
                    if(left == 0) {
                        if(i != str.length() - 1) {
                            return false;
                        }
                    }
                }
            }
            rightCount++;
        }
        return rightCount == 0;
    }

    /**
     * Looks up a method declared on the target's own class whose parameter types are exactly the
     * runtime classes of args, so a method taking int is not found with an Integer argument and
     * inherited methods are not searched.
     */
    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        } else {
            int argCount = args.length;
            Class[] parameterTypes = new Class[argCount];

            for(int i = 0; i < argCount; ++i) {
                // A null element in args throws here, because its class cannot be read.
                parameterTypes[i] = args[i].getClass();
            }

            Class targetClass = target.getClass();
            Object result = null;

            Method method;
            try {
                // A missing method propagates NoSuchMethodException to the caller, while an
                // IllegalAccessException is swallowed and null is returned.
                method = targetClass.getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                    result = method.invoke(target, args);
                    return result;
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside the invoked method are rethrown unchecked with the
                // original cause, not wrapped in InvocationTargetException.
                throw new RuntimeException(e.getTargetException());
            }

            return result;
        }
    }

    /**
     * Mode 1 encodes the string's bytes to Base64 and mode 2 decodes Base64 text; any other mode
     * throws IllegalArgumentException before the input is checked.
     */
    public static String base64Transform(String sourceStr, String destinationPath, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            // Null or empty input returns "" in either mode, and any failure inside the try also
            // leaves the result as "".
            if (sourceStr != null && sourceStr.length() != 0) {
                String res = "";
                try {
                    byte[] source = null;
                    if (mode == 1) {
                        source = sourceStr.getBytes();
                    } else if (mode == 2) {
                        source = decoder.decode(sourceStr.getBytes());
                    }
                    if (source == null || source.length == 0) {
                        return "";
                    } else {
                        byte[] dest = null;
                        if (mode == 1) {
                            res = encoder.encodeToString(dest);
                        } else if (mode == 2) {
                            res = new String(dest);
                        }
                    }
                } catch (Throwable e) {
                }

                return res;
            } else {
                return "";
            }
        }
    }

    /**
     * Returns true only for a non-empty string made entirely of '.' characters; null or empty
     * gives false.
     */
    private static boolean isAllDots(char c, String str) {
        if (str != null && str.length() != 0) {
            for(int i = 0; i < str.length(); ++i) {
                if (str.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Sums the alpha, red, green and blue channels of pixels on the bitmap's last row and returns
     * their averages packed back into one ARGB color int.
     */
    public static final int averageBottomRowColor(
            Bitmap b)
    {
        // The bottom row index is height - 1, so the bitmap must have at least one row and one
        // column for getPixel to succeed.
        final int row = b.getHeight() - 1;
        final int w = b.getWidth();
        final int w_1 = w - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;

        for (int i = 0; i < w_1; i++) {
            int c = b.getPixel(i, row);
            alpha += ((c & 0xFF000000) >> 24);
            red += ((c & 0x00FF0000) >> 16);
            green += ((c & 0x0000FF00) >> 8);
            blue += (c & 0x000000FF);
        }
        // Each average is shifted back into its ARGB byte position, alpha in bits 24 to 31 and
        // blue in bits 0 to 7.
        return ((alpha / w)  << 24)
                | ((red / w)  << 16)
                | ((green / w) << 8)
                | (blue / w);
    }
}
