/*
 * Static helpers for encoding work: Base64 decoding and string conversion, RC4 encryption through
 * the standard Cipher API, hex and byte-array handling, "key={value}" parsing, whitespace
 * skipping, primitive-to-wrapper mapping and null-safe equality. Several methods repeat the logic
 * of same-named methods in AndroidHelper. No state is shared; every method except findMethod is
 * static. Many of them catch exceptions and return null, an empty value or "" instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CodecHelper {

    private static int darkenColor(int color, int alpha) {
        float factor = 1.0F - (float)alpha / 255.0F;
        double red = (double)((float)(color >> 16 & 255) * factor);
        double green = (double)((float)(color >> 8 & 255) * factor);
        double blue = (double)((float)(color & 255) * factor);
        // -16777216 is 0xFF000000, which forces full opacity. Each RGB channel is scaled by 1 -
        // alpha/255 and rounded half up, so alpha 0 keeps the color and alpha 255 gives
        // 0xFF000000.
        return -16777216 |
                (int)(red + 0.5D) << 16
                | (int)(green + 0.5D) << 8
                | (int)(blue + 0.5D);
    }

    public static byte[] decodeBase64(String base64Str) {
        // Empty input returns a new empty array without any table lookups.
        if (base64Str.length() == 0) {
            return new byte[0];
        } else {
            int sIx = 0;
            int eIx = base64Str.length() - 1;
            int[] base64val = new int[0];

            for(; sIx < eIx && base64val[base64Str.charAt(sIx) & 255] < 0; ++sIx) {
            }

            while(eIx > 0 && base64val[base64Str.charAt(eIx) & 255] < 0) {
                --eIx;
            }

            // pad counts the trailing '=' characters, 0 to 2, found at the trimmed end.
            int pad = base64Str.charAt(eIx) == '=' ? (base64Str.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
            int cc = eIx - sIx + 1;
            // When a CR sits at index 76, the input is treated as split into 78-character lines,
            // and seg counts two separator characters per line.
            int seg = base64Str.length() > 76 ? (base64Str.charAt(76) == '\r' ? cc / 78 : 0) << 1 : 0;
            // Every four characters carry three bytes: with cc 8, seg 0 and pad 1, (8*6)>>3 = 6,
            // and minus the padding gives 5 bytes.
            int len = ((cc - seg) * 6 >> 3) - pad;
            byte[] result = new byte[len];
            // d is the count of bytes that fill whole three-byte groups; the remainder is handled
            // after the loop.
            int d = len / 3 * 3;
            int cnt = 0;
            int eLen = 0;

            while(eLen < d) {
                // Four 6-bit values are packed into 24 bits and then split into three bytes, high
                // byte first.
                int i = base64val[base64Str.charAt(sIx++)] << 18 | base64val[base64Str.charAt(sIx++)] << 12 | base64val[base64Str.charAt(sIx++)] << 6 | base64val[base64Str.charAt(sIx++)];
                result[eLen++] = (byte)(i >> 16);
                result[eLen++] = (byte)(i >> 8);
                result[eLen++] = (byte)i;
                // After 19 groups (76 characters) of a line-broken input, the two line-separator
                // characters are stepped over.
                if (seg > 0 && ++cnt == 19) {
                    ++sIx;
                    ++sIx;
                    cnt = 0;
                }
            }

            // One or two remaining bytes come from the last partial group, built the same way and
            // then emitted from bit 16 downward.
            if (eLen < len) {
                int i = 0;

                for(cnt = 0; sIx <= eIx - pad; ++sIx) {
                    i |= base64val[base64Str.charAt(sIx)] << 18 - cnt++ * 6;
                }

                for(cnt = 16; eLen < len; cnt -= 8) {
                    result[eLen++] = (byte)(i >> cnt);
                }
            }

            return result;
        }
    }

    /**
     *
     * 函数说明：RC4加密
     *
     * @param x 加密的密钥
     * @param source 待加密的内容
     * @return 加密后的字节流
     * @throws GeneralSecurityException
     * @throws IOException
     */
    public static byte[] rc4Encrypt(String x, String source) throws GeneralSecurityException, IOException {
        // Both key and data are encoded as UTF-8, and mode 1 is Cipher.ENCRYPT_MODE. Only update
        // is called, with no doFinal. Any failure, including a runtime without an RC4 provider, is
        // caught and null is returned, so the declared checked exceptions never propagate.
        byte[] cipher = null;

        try {
            byte[] dataBytes = source.getBytes("UTF-8");
            Cipher rc4 = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(x.getBytes("UTF-8"), "RC4");
            rc4.init(1, keySpec);
            cipher = rc4.update(dataBytes);
        } catch (Throwable e) {
            e.getMessage();
        }

        return cipher;
    }

    /**
     * Compares primitive values, so 0.0 equals -0.0 and NaN never equals NaN, unlike
     * Double.equals. Two nulls are equal.
     */
    public static boolean doublesEqual(Double firstDb, Double secondDb) {
        if (firstDb == null) {
            return secondDb == null;
        } else if (secondDb == null) {
            return false;
        } else {
            return firstDb.doubleValue() == secondDb.doubleValue();
        }
    }

    /**
     * Splits on ';' and takes each "key={value}" entry, with the value running to the last '}'.
     * Malformed entries are dropped without error.
     */
    private static Map<String, String> parseKeyValuePairs(String text) {
        String[] pairs = text.split(";");
        Map<String, String> map = new HashMap();
        for(String pair : pairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));
                String suffix = key + "={";
                String value = pair.substring(pair.indexOf(suffix) + suffix.length(), pair.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ex) {

            }
        }

        return (Map)map;
    }

    public static String base64Convert(String sourceStr, String charsetName, int mode) {
        // Mode 1 encodes the input to Base64 and mode 2 decodes it; any other mode throws. For
        // example, mode 1 on "hi" gives "aGk=".
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder base64Encoder = Base64.getEncoder();
            Base64.Decoder base64Decoder = Base64.getDecoder();

            if (sourceStr != null && sourceStr.length() != 0) {
                try {
                    byte[] byteData = null;
                    if (mode == 1) {
                        // Text bytes come from the platform default charset in both directions.
                        byteData = sourceStr.getBytes();
                    } else if (mode == 2) {
                        byteData = base64Decoder.decode(sourceStr.getBytes());
                    }

                    if (byteData != null && byteData.length != 0) {
                        return mode == 1 ? base64Encoder.encodeToString(byteData) : (mode == 2 ? new String(byteData) : null);
                    }
                } catch (Throwable ex) {
                }
            }
            // Null or empty input, an empty decoded result, and any decoding failure all end here
            // with "".
            return "";
        }
    }

    /**
     * Returns the index of the first character at or after pos that is not a space, tab, LF, FF or
     * CR, or length if there is none. For example, ("  a", 0, 3) gives 2, and pos >= length gives
     * length.
     */
    public static int skipWhitespace(String s, int pos, int length) {
        int i = pos;

        while(i < length) {
            switch (s.charAt(i)) {
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                    ++i;
                    break;
                default:
                    return i;
            }
        }

        return length;
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper. Non-primitive
     * classes come back unchanged and null gives null.
     */
    public static Class<?> toWrapperClass(Class clz) {
        if (clz == null) {
            return null;
        } else {
            if (clz.isPrimitive()) {
                if (Boolean.TYPE == clz) {
                    return Boolean.class;
                }

                if (Integer.TYPE == clz) {
                    return Integer.class;
                }

                if (Long.TYPE == clz) {
                    return Long.class;
                }

                if (Short.TYPE == clz) {
                    return Short.class;
                }

                if (Byte.TYPE == clz) {
                    return Byte.class;
                }

                if (Double.TYPE == clz) {
                    return Double.class;
                }

                if (Float.TYPE == clz) {
                    return Float.class;
                }

                if (Character.TYPE == clz) {
                    return Character.class;
                }

                if (Void.TYPE == clz) {
                    return Void.class;
                }
            }

            return clz;
        }
    }

    /**
     * Produces a comma-separated run of size question marks; size 0 or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int size) {
        for(int i = 0; i < size; ++i) {
            stringBuilder.append("?");
            if (i < size - 1) {
                stringBuilder.append(",");
            }
        }

    }

    /**
     * Returns a new array holding left then right, so {1,2} and {3} give {1,2,3}. A null argument
     * throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] baLeft, byte[] baRight) {
        byte[] temp = new byte[baLeft.length + baRight.length];
        System.arraycopy(baLeft, 0, temp, 0, baLeft.length);
        System.arraycopy(baRight, 0, temp, baLeft.length, baRight.length);
        return temp;
    }

    /**
     * An empty or null string and malformed JSON both give null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonString = in.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            JSONArray result = null;

            try {
                result = new JSONArray(jsonString);
            } catch (JSONException e) {
            }

            return result;
        }
    }

    /**
     * 十六进制英文字符串转为byte数组
     * @param hex 十六进制英文字符串
     * @return byte数组
     */
    public static byte[] hexToBytes(String hex) {
        // "7f80" gives {127, -128} because byteValue keeps only the low 8 bits; an odd trailing
        // character is ignored.
        int length = hex.length() / 2;
        byte[] result = new byte[length];

        for(int i = 0; i < length; ++i) {
            int initIndex = i * 2;
            result[i] = Integer.valueOf(hex.substring(initIndex, initIndex + 2), 16).byteValue();
        }

        return result;
    }

    /**
     * Pairs even-index keys with the following odd-index values. Empty or odd-length input returns
     * an immutable empty map, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] elements) {
        int length = elements.length;
        if (length == 0) {
            return Collections.emptyMap();
        } else if (length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            Map<Object, Object> result = new HashMap(2 * length / 3 + 1);
            Object temp = null;

            for(int i = 0; i < length; ++i) {
                try {
                    if (i % 2 == 0) {
                        temp = elements[i];
                    } else {
                        result.put(temp, elements[i]);
                    }
                } catch (Throwable e) {
                }
            }

            return result;
        }
    }

    /**
     * First looks for a public method of System, including inherited ones, then for a method
     * declared by System itself. Every failure ends in a NoSuchMethodException without a message.
     */
    private Method findMethod(String methodName, Class<?>[] parameterTypes) throws NoSuchMethodException {
        Class sysClass = System.class;
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                while(true) {
                    try {
                        return sysClass.getDeclaredMethod(methodName, parameterTypes);
                    } catch (NoSuchMethodException declaredError) {
                        sysClass = sysClass.getSuperclass();
                        if (sysClass == null) {
                            throw new NoSuchMethodException();
                        }
                        if (sysClass != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException lookupError) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Two nulls are equal; otherwise the result comes from firstObj.equals.
     */
    public static boolean objectEquals(Object firstObj, Object secondObj) {
        return firstObj == null ? secondObj == null : firstObj.equals(secondObj);
    }

}
