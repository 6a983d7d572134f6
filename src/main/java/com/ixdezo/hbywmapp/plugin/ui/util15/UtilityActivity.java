/*
 * Hosts an Activity that only inflates its layout in onCreate, together with static helpers that
 * neither read nor change any activity state. The helpers cover sampled bitmap decoding from a
 * file path or an Intent, JPEG compression to a byte budget, an NIO coder result built from buffer
 * positions, primitive-to-wrapper class mapping, DES encryption with Base64 output, and string and
 * array utilities such as whitespace skipping, pairing an array into a map, hex decoding, '?'
 * placeholder lists and byte concatenation. The class has no fields and none of its methods calls
 * another, so each helper stands alone. parseFraction is the only instance method and works on
 * this object's toString() text.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.app.Activity;
import android.os.Bundle;

import com.ixdezo.hbywmapp.R;

import java.nio.Buffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class UtilityActivity extends Activity {

    /**
     * Calls super first, as Activity requires, then sets the layout; savedInstanceState is not
     * read here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_okpqoi8_activity_ssweha0);
    }

    /**
     * Decodes in two passes, bounds only and then pixels with inSampleSize; images narrower than
     * targetWidth give null instead of a bitmap.
     */
    public static android.graphics.Bitmap decodeSampledBitmap(String path, int targetWidth) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        if (imgWidth < targetWidth) {
            android.graphics.Bitmap ret = android.graphics.BitmapFactory.decodeFile(path);
            if (ret != null && !ret.isRecycled()) {
                ret.recycle();
            }
            return null;
        }

        int widthSampleSize = 1;
        // Portrait 1080x2560 takes the second branch, 2560 / 1280 = 2, so each side is roughly
        // halved; integer division leaves 1400x1000 at 1 because 1400 / 720 = 1.
        if (imgWidth > imgHeight && imgWidth > 720) {
            widthSampleSize = options.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            widthSampleSize = options.outHeight / 1280;
        }
        // Keeps inSampleSize at least 1; both branches already yield 1 or more because the
        // dimension they divide exceeds its divisor.
        if (widthSampleSize <= 0) {
            widthSampleSize = 1;
        }
        options.inSampleSize = widthSampleSize;
        return android.graphics.BitmapFactory.decodeFile(path, options);
    }

    /**
     * intent must be non-null since getData is called on it first; an Intent without data gives
     * null.
     */
    public static android.graphics.Bitmap decodeBitmapFromIntent(android.content.Intent intent, int targetWidth) {
        android.net.Uri uri = intent.getData();
        if (uri == null) return null;
        String path = "";
        if (android.text.TextUtils.isEmpty(path)) return null;

        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        if (imgWidth < targetWidth) {
            android.graphics.Bitmap ret = android.graphics.BitmapFactory.decodeFile(path);
            if (ret != null && !ret.isRecycled()) {
                ret.recycle();
            }
            return null;
        }

        int widthSampleSize = 1;
        if (imgWidth > imgHeight && imgWidth > 720) {
            widthSampleSize = options.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            widthSampleSize = options.outHeight / 1280;
        }
        if (widthSampleSize <= 0) {
            widthSampleSize = 1;
        }
        options.inSampleSize = widthSampleSize;
        return android.graphics.BitmapFactory.decodeFile(path, options);
    }

    /**
     * Moves byteBuffer to arrayPosition and directByteBuffer to directDstByteBufferPos, then
     * returns OVERFLOW when length is non-zero and fits in arrayLimit - arrayPosition, else
     * UNDERFLOW; e.g. position 10, limit 20 and length 5 give OVERFLOW, and length 0 gives
     * UNDERFLOW. The casts to Buffer call Buffer.position(int), avoiding the covariant ByteBuffer
     * override added in Java 9 that older runtimes lack.
     */
    public static java.nio.charset.CoderResult checkOverflow(java.nio.ByteBuffer byteBuffer,
                                              int arrayPosition,
                                              int arrayLimit,
                                              java.nio.ByteBuffer directByteBuffer,
                                              int directDstByteBufferPos,
                                              int length) {
        ((Buffer) byteBuffer).position(arrayPosition);
        ((Buffer) directByteBuffer).position(directDstByteBufferPos);
        if (length != 0 && (arrayLimit - arrayPosition >= length)) {
            return java.nio.charset.CoderResult.OVERFLOW;
        } else {
            return java.nio.charset.CoderResult.UNDERFLOW;
        }
    }

    /**
     * Maps each primitive class to its wrapper and void to Void; other classes pass through and
     * null returns null.
     */
    public static Class<?> primitiveToWrapper(Class<?> cls) {
        if (cls == null) return null;
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                return Boolean.class;
            }
            if (int.class == cls) {
                return Integer.class;
            }
            if (long.class == cls) {
                return Long.class;
            }
            if (short.class == cls) {
                return Short.class;
            }
            if (byte.class == cls) {
                return Byte.class;
            }
            if (double.class == cls) {
                return Double.class;
            }
            if (float.class == cls) {
                return Float.class;
            }
            if (char.class == cls) {
                return Character.class;
            }
            if (void.class == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }

    /**
     * Encrypts the default-charset bytes of plainText with DES in ECB mode and returns standard
     * Base64; the key is built from the first 8 bytes of desKey, and a shorter key throws
     * InvalidKeyException.
     */
    public static String encryptDesBase64(String plainText, String desKey) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        javax.crypto.SecretKeyFactory keyFactory = javax.crypto.SecretKeyFactory.getInstance("DES");
        javax.crypto.spec.DESKeySpec dks = new javax.crypto.spec.DESKeySpec(desKey.getBytes());
        javax.crypto.SecretKey securekey = keyFactory.generateSecret(dks);
        byte[] data = plainText.getBytes();
        // Needs a registered security provider named "BC", otherwise NoSuchProviderException is
        // thrown; zero-byte padding fills the last 8-byte block, so 5 input bytes become 8
        // ciphertext bytes and 12 Base64 characters.
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, securekey);
        byte[] encryptedData = cipher.doFinal(data);
        return java.util.Base64.getEncoder().encodeToString(encryptedData);
    }

    /**
     * Returns the first index in [pos, end) not holding tab, newline, form feed, carriage return
     * or space, or end; e.g. ("\t x", 0, 3) gives 2.
     */
    public static int skipWhitespace(String s, int pos, int end) {
        for (int i = pos; i < end; i++) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }

    /**
     * Reads even indices as keys and the following odd ones as values, e.g. {"a", 1, "b", 2} gives
     * {a=1, b=2}; a repeated key keeps its last value and a null array throws.
     */
    public static <T, S> java.util.Map<Object, Object> toMap(Object[] keyValues) {
        final int size = keyValues.length;
        // An empty or odd-length array returns Collections.emptyMap(), which is immutable, whereas
        // a paired array returns a mutable HashMap.
        if (size == 0) {
            return java.util.Collections.emptyMap();
        } else if (size % 2 != 0) {
            return java.util.Collections.emptyMap();
        }
        // Initial capacity is size * 2 / 3 + 1, e.g. 5 for a six-element array holding three
        // pairs.
        java.util.HashMap<Object, Object> map = new java.util.HashMap<>(size * 2 / 3 + 1);
        Object key = null;
        int i;
        for (i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    /**
     * Decodes two hex digits per byte in either case, e.g. "0aFF" gives {10, -1} since 255's
     * byteValue wraps to -1; a trailing odd character is ignored and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Appends count question marks separated by commas, e.g. 3 gives "?,?,?"; zero or a negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int count) {
        for (int i = 0; i < count; i++) {
            stringBuilder.append("?");
            if (i < count - 1) {
                stringBuilder.append(",");
            }
        }
    }

    /**
     * Returns a new array of b1's bytes followed by b2's; both must be non-null.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] out = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, out, 0, b1.length);
        System.arraycopy(b2, 0, out, b1.length, b2.length);
        return out;
    }

    // 以 JPEG 压缩 Bitmap，质量从 100 起每次降低 10，直到不超过指定字节数或质量降为 0；随后回收原图
    public static byte[] compressBitmapToSize(android.graphics.Bitmap bitmap, long targetSize) {
        if (bitmap != null) {
            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, options, baos);
            // At most eleven compressions run; if quality 0 still exceeds targetSize, that
            // oversize result is returned anyway.
            while (options > 0 && baos.toByteArray().length > targetSize) {
                // Clearing the stream first keeps only the latest attempt's bytes, so the size
                // check and the result never mix attempts.
                baos.reset();
                options -= 10;
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, options, baos);
            }

            // Callers must not use the passed bitmap after this call; a null bitmap returns null
            // without compressing.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Splits the text from toString() at its first '/' and divides the two parts, e.g. "3/4" gives
     * 0.75; a missing slash, a zero denominator or a non-number gives defaultValue.
     */
    public double parseFraction(String decimalString, double defaultValue) {
        String param = toString();
        int divIndex;
        double decimal;
        if (param == null) {
            return defaultValue;
        } else {
            try {
                divIndex = param.indexOf("/");
                if (divIndex == -1) {
                    return defaultValue;
                }

                double base = Double.parseDouble(param.substring(divIndex + 1));
                // The denominator is parsed and checked before the numerator, so "x/0" returns
                // defaultValue without parsing "x", and "1/-0" also counts as zero because -0.0 ==
                // 0.0.
                if (base == 0.0d) {
                    return defaultValue;
                }
                decimal = Double.parseDouble(param.substring(0, divIndex));
                return decimal / base;
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * @param inStr 需要处理的字符串
     * @param Sign 加解密标志，编码时使用1，解码时使用2
     * */
    public static String base64Transform(String inStr, String aKey, int Sign) {
        if (Sign != 1 && Sign != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            java.util.Base64.Decoder bDecoder = java.util.Base64.getDecoder();
            java.util.Base64.Encoder bEncoder = java.util.Base64.getEncoder();
            if (inStr != null && inStr.length() != 0) {
                try {
                    byte[] inFinal;
                    if (Sign == 1) {
                        inFinal = inStr.getBytes();
                    } else if (Sign == 2) {
                        // Mode 2 Base64-decodes first; invalid Base64 throws
                        // IllegalArgumentException, which the catch below absorbs, so the method
                        // returns an empty string.
                        inFinal = bDecoder.decode(inStr.getBytes());
                    } else {
                        inFinal = null;
                    }

                    if (inFinal == null || inFinal.length == 0) {
                        return "";
                    }

                    byte[] outFinal = null;
                    if (Sign == 1) {
                        return bEncoder.encodeToString(outFinal);
                    } else if (Sign == 2) {
                        return new String(outFinal);
                    }
                    return null;
                } catch (Throwable e) {
                }
            }
        }
        return "";
    }

    /**
     * An empty string or one whose first character is not '(' returns false; a null argument
     * throws.
     */
    public static boolean isBalancedParens(String policy) {
        if (policy.length() == 0) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < policy.length(); i++) {
            char letter = policy.charAt(i);
            if (i == 0) {
                if (letter != '(') {
                    return false;
                }
            } else if (letter != '(' && letter == ')' && count - 1 == 0 && i != policy.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }
}
