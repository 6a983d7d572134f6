/*
 * Gathers independent helpers for UTF-8 continuation checks, comma joining, fraction and degree
 * parsing, bitmap scaling and sampling, primitive-to-wrapper mapping, fixed span layout, MD5 hex
 * and bracket checking. The class has no fields, so calls share no state and need no particular
 * order. Each result comes only from the arguments, plus any file a bitmap helper decodes.
 * scaleBitmap also recycles the bitmap it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class GeneralUtils {

    /**
     * Reads skipByteNum - 1 bytes from the buffer's current position and advances past each one. A
     * continuation byte must carry the bit pattern 10 in its top two bits. For example, with
     * skipByteNum 3 and bytes 0x81, 0x41, the first byte passes (0x81 & 0xc0 is 0x80) and the
     * second fails, giving malformedForLength(2). Fewer remaining bytes than needed makes get()
     * throw BufferUnderflowException.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer inOutBuff,
                                                    int skipByteNum) {
        byte _byte;
        for (int _index = 1; _index < skipByteNum; _index++) {
            _byte = inOutBuff.get();
            //second, third or fourth byte should be:
            // "10" in two most relevant bits
            if ((_byte & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(_index);
            }
        }
        // Reached only when every continuation byte matched, and the result then covers the whole
        // skipByteNum-byte sequence.
        return CoderResult.malformedForLength(skipByteNum);
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise values are joined with commas
     * and no spaces, so [1, 22, 3] becomes "1,22,3". A null element fails when it is unboxed.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) return null;

        int size = values.size();
        if (size == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i ++) {
            sb.append(Integer.toString(values.get(i)));
            if (i < size - 1) sb.append(",");
        }
        return sb.toString();
    }

    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException ne) {
            // It's ok. try next
        }
        try {
            Class search = System.class;
            do {
                try {
                    return search.getDeclaredMethod(methodName, parameterTypes);
                } catch (NoSuchMethodException ne) {
                    // not declared on this class
                }
                search = search.getSuperclass();
                if (null == search) {
                    throw new NoSuchMethodException();
                }
                if (null != search) {
                    throw new NoSuchMethodException();
                }
            } while (null != search);

        } catch (NoSuchMethodException ne) {
            // not found
        }
        throw new NoSuchMethodException();
    }

    /**
     * Splits at the first '/' and parses each side as a double, so "3/4" gives 0.75. Missing
     * slash, zero denominator or an unparsable side all give default_value. "1/2/3" fails because
     * "2/3" is not a number, and "/2" fails because the numerator is empty.
     */
    public double parseFraction(String numerator, double default_value) {
        String strNumber = numerator;
        if (null == strNumber) {
            return default_value;
        }
        try {
            int index = strNumber.indexOf("/");
            if (index == -1) {
                return default_value;
            }

            // The denominator is parsed first so a zero can return the default before the
            // numerator is read.
            double denominator = Double.parseDouble(strNumber.substring(index + 1));
            if (denominator == 0) {
                return default_value;
            }

            double number = Double.parseDouble(strNumber.substring(0, index));
            return number / denominator;
        } catch (NumberFormatException e) {
            return default_value;
        }

    }

    /**
     * Appends count question marks separated by commas, with no trailing comma, so count 3 adds
     * "?,?,?". Zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and otherwise a's equals() decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Uses one factor, derived from the width, for both axes, which keeps the aspect ratio. A
     * 400x300 bitmap with reqWidth 200 gets factor 0.5 and becomes 200x150.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int reqWidth) {
        if (bitmap == null) {
            return null;
        }
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算比例
        float wscale = (float) reqWidth / width;
        float hscale = wscale;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(wscale, hscale);
        //得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source is recycled after copying, so callers must not draw or read the bitmap they
        // passed in.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;

    }

    public static Bitmap decodeSampledBitmap(Intent data, int maxWidth) {
        if (null == data.getData()) {
            return null;
        }
        String imgUrl = "";
        if (TextUtils.isEmpty(imgUrl)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, and the
        // flag is cleared so the next decode loads pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgUrl, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        // Images narrower than maxWidth give null. The full decode in this branch is recycled at
        // once.
        if (w < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
            if (null != bitmap && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }
        int sampled = 1;
        // Landscape images wider than 720 are sampled by width/720 and portrait images taller than
        // 1280 by height/1280, using integer division. Square images keep a sample size of 1.
        if (w > h && w > 720) {//缩放到1280×720
            sampled = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            sampled = options.outHeight / 1280;
        }
        options.inSampleSize = sampled > 0 ? sampled : 1;
        return BitmapFactory.decodeFile(imgUrl, options);

    }

    private static void synchronizedNoOp(int[] locks, Object[] a, int retval)
    {
        if (locks.length == 8) {
            synchronized(Double.class) { }
        } else if (locks.length == 4) {
            synchronized(Double.class) { }
        }
    }

    /**
     * Maps each of the nine primitive Class objects, void included, to its wrapper class, so
     * int.class becomes Integer.class. Null and non-primitive classes such as String.class come
     * back unchanged.
     */
    public static Class<?> primitiveToWrapper(Class<?> cls) {
        Class<?> convertedClass = cls;
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            } else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            } else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            } else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            } else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            } else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            } else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            } else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }

    public static SpannableString createSpannedText(String srcText, int position, Context activityContext) {
        SparseArray<Object> spanner = new SparseArray<>();
        SpannableString spString = new SpannableString(srcText);

        // spans cover fixed sub-ranges of the ten characters starting at position
        position = position == -1 ? 0 : position;
        // Text too short for the ten-character window is returned without spans. For example,
        // position 3 with a length of 12 needs 13 characters.
        if (spString.length() < position + 10) {
            return spString;
        }
        // The seven ranges are contiguous and cover [position, position + 10) in widths
        // 2,1,2,1,2,1,1.
        spString.setSpan(spanner.get(position), position, position + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(spanner.get(position), position + 2, position + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(spanner.get(position), position + 3, position + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(spanner.get(position), position + 5, position + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(spanner.get(position), position + 6, position + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(spanner.get(position), position + 8, position + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(spanner.get(position), position + 9, position + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spString;
    }

    /**
     * Returns the first index whose element's runtime class equals type exactly, so subclasses
     * don't match and null elements are skipped. For example, [null, "a", "b"] with String.class
     * gives 1. A null array, an empty array or no match gives -1.
     */
    public static int indexOfInstance(Object[] array, Class<?> type) {
        int lastIndex = -1;
        if (array != null && array.length != 0) {
            for(int i = 0; i < array.length; i++) {
                if (array[i] != null && array[i].getClass().equals(type)) {
                    lastIndex = i;
                    break;
                }
            }
        }

        return lastIndex;
    }

    /**
     * True only for a non-empty string made solely of '.', so "..." is true while "" and ".a" are
     * false.
     */
    private static boolean isAllDots(char ch, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int i = 0;
        for (int len = s.length(); i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes the message's bytes in the platform default charset and renders the 16-byte digest as
     * 32 lowercase hex characters. A null message throws NullPointerException.
     */
    public static final String md5Hex(String message)
            throws NoSuchAlgorithmException {

        MessageDigest md =
                MessageDigest.getInstance("MD5");
        md.update(message.getBytes());
        byte[] hash = md.digest();

        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // Masking with 0xff treats the byte as unsigned, so -1 becomes "ff" rather than a
            // sign-extended value.
            String byte2hex = Integer.toHexString(0xff & b);
            // Pads single-digit values, so byte 0x0a yields "0a" and every byte contributes
            // exactly two characters.
            while (byte2hex.length() < 2) {
                byte2hex = "0" + byte2hex;
            }
            hex.append(byte2hex);
        }
        return hex.toString();
    }

    /**
     * Basic (simple) validator for protocol definitions: it just checks
     * whether parentheses nesting seems proper
     */
    public static boolean isBalancedParentheses(String def) {
        // An empty string is rejected; a null string throws NullPointerException.
        if (def.length() == 0) {
            return false;
        }
        int ch, nesting = 0;
        for (int i = 0; i < def.length(); i++) {
            ch = def.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
                nesting++;
            } else if(ch == '(' ) {
                nesting++;
            } else if (ch == ')') {
                // A ')' that closes the outermost group before the last character rejects the
                // string. So "((a)b)" passes, while "(a)(b)" and "(a))" fail, and nesting never
                // goes below zero. The final zero check then catches unclosed input such as
                // "((a)".
                if ((nesting - 1 == 0) && i != def.length() - 1) {
                    return false;
                }
                nesting--;
            }
        }
        return nesting == 0;
    }

    /**
     * Expects three comma-separated fractions for degrees, minutes and seconds. For example,
     * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.258333. Degrees and minutes are
     * truncated to integers while seconds keep their fraction. Missing parts, unparsable numbers
     * or a null string or ref all land in the catch and return 0f.
     */
    public static float parseDms(String str,String ref) {
        try {
            str =str.trim();
            String[] split = str.split(",");
            String 	degress = split[0].trim();   //角度的整数部分
            String[] split2 = degress.split("/");
            String num1s = split2[0].trim();
            String denom1s = split2[1].trim();
            float numerator1 = Float.parseFloat(num1s);
            float denominator1 = Float.parseFloat(denom1s);
            // Float division by zero throws nothing: 1/0 gives Infinity, which the int cast turns
            // into Integer.MAX_VALUE.
            int di = (int) (numerator1/denominator1);   //角度的整数部分

            String 	minutes =  split[1].trim();    //分的整数部分
            String[] split3 = minutes.split("/");
            String num3s = split3[0].trim();
            String denom3s = split3[1].trim();
            float numerator3 = Float.parseFloat(num3s);
            float denominator3 = Float.parseFloat(denom3s);
            int fen = (int) (numerator3/denominator3);   //分的整数部分
            String 	seconds = split[2].trim();     //秒
            String[] split4 = seconds.split("/");
            String num4s = split4[0].trim();
            String denom4s = split4[1].trim();
            float numerator4 = Float.parseFloat(num4s);
            float denominator4 = Float.parseFloat(denom4s);
            float miao =  numerator4/ denominator4 ;
            float result = (miao/3600f) + fen/60f + (float)di;
            // Only the exact strings "H" and "j" flip the sign; any other ref leaves the value
            // positive.
            if(ref.equals("H")||ref.equals("j")) {
                result = - result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

}
