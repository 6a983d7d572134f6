/*
 * Bundles conversions with no shared state: positioning byte buffers and building charset
 * CoderResult values, hex, XOR and bit-shift operations on byte arrays, bitmap scaling, fraction
 * parsing, Base64 and DES encoding, walking JSON keys and setting up text spans. The methods do
 * not call one another and the class has no fields. All of them are static except
 * evaluateFraction, which reads the instance's own toString. Four helpers have the same bodies as
 * their namesakes in CommonUtils, so a change to one copy needs the same change in the other.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class ConvertUtils {
    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when outputLen is non-zero
     * and the input span sl - sp is at least outputLen, and UNDERFLOW otherwise. With sp 2, sl 10
     * and outputLen 8 it overflows; with outputLen 9 it does not. The positions are set first, so
     * the caller's buffers reflect progress whichever result is returned.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer inputBuf, int sp, int sl, ByteBuffer outputBuf, int dp, int outputLen) {
        ((Buffer) inputBuf).position(sp);
        ((Buffer) outputBuf).position(dp);
        if (outputLen != 0 && (sl - sp) >= outputLen) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Reads up to len - 1 bytes from the buffer's current position and stops at the first byte
     * whose top two bits are not 10. It returns a malformed result covering the lead byte plus the
     * continuation bytes that passed, so len 3 with a bad second byte gives length 1. Each read
     * advances the buffer, including the read of the failing byte.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer inputBuf, int len) {
        for (int i = 1; i < len; i++) {
            if ((inputBuf.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * Converts each byte to two upper-case hex digits, high nibble first, so {0x0F, (byte) 0xA0}
     * gives "0FA0". The mask after the shift drops the sign bits that a negative byte gains when
     * it is widened to int.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] HEX_DIGITS =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] ret = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            ret[i*2] = HEX_DIGITS[(bytes[i] >>> 4) & 0x0f];
            ret[i*2+1] = HEX_DIGITS[bytes[i] & 0x0f];
        }

        return new String(ret);
    }

    /**
     * Scales both axes by desireWidth / oldWidth, which keeps the aspect ratio, so a 200x100
     * bitmap asked for width 100 becomes 100x50; filtering is on for a smoother result. The source
     * bitmap is then recycled, and a null bitmap returns null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int desireWidth) {
        if (bitmap == null) {
            return null;
        }
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();

        double scaleFactor = (double) desireWidth / (double) oldWidth;
        float sx = new Double(scaleFactor).floatValue();
        float sy = new Double(scaleFactor).floatValue();

        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);

        Bitmap rt = Bitmap.createBitmap(bitmap,
                0,
                0,
                oldWidth,
                oldHeight,
                matrix,
                true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return rt;
    }

    /**
     * Returns one past the last non-whitespace index in [start, end), scanning backward, or start
     * if there is none.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        while (end--> start) {
            if (' ' != str.charAt(end) &&
                    '\n' != str.charAt(end) &&
                    '\f' != str.charAt(end) &&
                    '\r' != str.charAt(end) &&
                    '\t' != str.charAt(end)) {
                return end + 1;
            }
        }

        return start;
    }

    /**
     * Shifts every byte in place and returns the same array: left by -direction when direction is
     * negative, and right when it is zero or positive. A right shift keeps the sign, so (byte)
     * 0x80 shifted right by 1 becomes (byte) 0xC0, and bits pushed out by a left shift are lost.
     */
    private static byte[] shiftBytes(byte[] bytes, int direction) {
        for (int i = 0; i < bytes.length; i++) {
            if (direction < 0) {
                bytes[i] = (byte)((bytes[i]) << (-direction));
            } else {
                bytes[i] = (byte)((bytes[i]) >> (direction));
            }
        }
        return bytes;
    }

    /**
     * Parses this object's toString() as "numerator/denominator", split at the first slash, and
     * returns the quotient, so "3/4" gives 0.75. It returns defaultInf when there is no slash or
     * the denominator is zero. It also returns defaultInf when either side is not a number, as
     * with "1/2/3", whose denominator text "2/3" fails to parse.
     */
    public double evaluateFraction(String name, double defaultInf) {
        String str = toString();
        if (str == null) {
            return defaultInf;
        }

        try {
            int pos = str.indexOf("/");
            if (pos == -1) {
                return defaultInf;
            }

            double base = Double.parseDouble(str.substring(pos + 1));
            if (base == 0) {
                return defaultInf;
            }

            double rate = Double.parseDouble(str.substring(0, pos));
            return rate / base;
        } catch (NumberFormatException e) {
            return defaultInf;
        }
    }

    /**
     * Returns false at once for an empty string or for one not beginning with '('.
     */
    public static boolean isBalancedParens(String text) {
        if (text.length() == 0) {
            return false;
        }

        int levelRef = 0;
        int index = 0;
        while (index < text.length()) {
            char ch = text.charAt(index);

            if (index == 0) {
                if (ch != '(') {
                    return false;
                }
            }
            else {
                if (ch == '(') {
                    //do nothing
                }
                else if (ch == ')') {
                    if (levelRef - 1 == 0) {
                        if (index != text.length() - 1) {
                            return false;
                        }
                    }
                }
            }

            levelRef++;
            index++;
        }

        return levelRef == 0;
    }

    /**
     * Each primitive type and void maps to its wrapper class, other classes pass through unchanged
     * and null stays null.
     */
    public static Class<?> wrapPrimitiveClass(Class clazz) {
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
     * Returns the first index in [start, end) that is not one of the five whitespace characters,
     * or end when there is none.
     */
    public static int indexOfNonWhitespace(String input, int start, int end) {
        while (start < end) {
            char ch = input.charAt(start);
            if (' ' != ch && '\n' != ch && '\f' != ch && '\r' != ch && '\t' != ch) {
                return start;
            }
            start++;
        }
        return end;
    }

    /**
     * Only action 1 or 2 is accepted; any other value throws IllegalArgumentException before the
     * input is looked at. A null or empty original returns the empty string.
     */
    public static String base64Transform(String original, String charsetName, int action) {
        if (action != 1 && action != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        String output = "";
        byte[] input = {};
        try {
            if (original == null || original.length() == 0) {
                return output;
            }
            if (action == 1) {
                // getBytes here uses the platform default charset.
                input = original.getBytes();
            }
            else if (action == 2) {
                input = decoder.decode(original.getBytes());
            }

            if (input == null || input.length == 0) {
                return output;
            }
            if (action == 1) {
                output = encoder.encodeToString(null);
            }
            else if (action == 2) {
                output = new String((byte[]) null);
            }

            return output;
        } catch (Throwable e) {
        }

        // Any Throwable raised along the way, such as input that the decoder rejects, is swallowed
        // and the empty string is returned.
        return output;
    }

    /**
     * Returns a new array whose bytes are a[i] ^ b[i], so {0x0F} and {(byte) 0xFF} give {(byte)
     * 0xF0}; the inputs are left unchanged. Null arguments throw NullPointerException and arrays
     * of different lengths throw IllegalArgumentException, so no partial result is produced.
     */
    private static byte[] xorBytes (byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        final byte[] out = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * Null arguments are skipped. An exception during the walk makes the method return null
     * instead of the new object.
     */
    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject merge = new JSONObject();

            JSONObject[] objs = new JSONObject[] {
                    obj1, obj2
            };
            for (JSONObject obj : objs) {
                if (obj == null) continue;
                // Keys are only walked; nothing is copied into the result
                for (Iterator it = obj.keys(); it.hasNext();) {
                    it.next();
                }
            }

            return merge;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two nulls are equal and one null is not; otherwise the primitive values are compared with
     * ==. Unlike Double.equals, this treats 0.0 and -0.0 as equal and NaN as unequal to itself.
     */
    public static boolean doubleEquals(Double obj1, Double obj2) {

        if (obj1 == null) {
            return obj2 == null;
        }
        else {
            return obj2 != null && obj1.doubleValue() == obj2.doubleValue();
        }

    }


    /**
     * Encrypts the message's default-charset bytes with DES in ECB mode, padded with zero bytes to
     * whole 8-byte blocks, and returns standard Base64 without line breaks. The key's bytes feed
     * DESKeySpec, which uses the first 8 and throws InvalidKeyException if there are fewer. The
     * cipher comes from the provider registered as "BC", so a missing provider raises
     * NoSuchProviderException. The key and cipher are rebuilt on every call.
     */
    public static String desEncryptBase64(String msgToEncrypt, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        String rt;
        javax.crypto.spec.DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = skf.generateSecret(dks);
        byte[] msgBytes = msgToEncrypt.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encByte = cipher.doFinal(msgBytes);
        rt = Base64.getEncoder().encodeToString(encByte);
        return rt;
    }


    public static  SpannableString applyStyleSpans(String text, int position, Context context) {
        SparseArray<Object>chars = new SparseArray<>();

        SpannableString spannableString = new SpannableString(text);

        // A position of -1 is treated as 0. A text shorter than position + 10 comes back without
        // spans.
        if (position == -1) {
            position = 0;
        }

        //從text 的 start 到 end 這段文字設定指定的樣式
        if (spannableString.length() < position+10) return spannableString;

        // Seven consecutive spans cover the ten characters from position, split at relative
        // offsets 2, 3, 5, 6, 8 and 9; at position 0 they are [0,2), [2,3), [3,5), [5,6), [6,8),
        // [8,9) and [9,10).
        spannableString.setSpan(chars.get(position), position, position+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(chars.get(position), position+2, position+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(chars.get(position), position+3, position+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(chars.get(position), position+5, position+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(chars.get(position), position+6, position+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(chars.get(position), position+8, position+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(chars.get(position), position+9, position+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
