/*
 * Collects independent static helpers plus two instance methods: ratio parsing, wrapper-class
 * lookup, SQL-style placeholder and integer joining, JSON key walking, byte shifting, table-driven
 * Base64 decoding, file moving, whitespace skipping, span setting, reflective invocation, RC4
 * encryption and UTF-8 malformed-length results. The class has no fields, so no state is shared
 * and no call order is required. Several helpers work on their arguments in place, such as
 * shiftBytes on the array and malformedLength on the buffer position.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils {

    public double parseRatio(String ratio, double defaultValue) {
        // Parsing works on the text returned by this instance's toString(), not on any field.
        String value = toString();
        if (value == null) {
            return defaultValue;
        }
        try {
            // Splits at the first slash, so "3/4" gives 0.75, while "1/2/3" fails to parse "2/3"
            // and lands in the catch, returning defaultValue.
            var index = value.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }
            var numerator = 0.0;
            // The denominator is parsed and checked for zero before the numerator is read, so
            // "5/0" returns the default instead of Infinity.
            var denominator = Double.parseDouble(value.substring(index + 1));
            if (denominator == 0.0) {
                return defaultValue;
            }
            numerator = Double.parseDouble(value.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Returns the wrapper class for a primitive type, or the given class itself otherwise.
     *
     * @param clazz
     * @return
     */
    public static Class<?> toWrapperClass(Class clazz) {
        // Null yields null, non-primitive classes such as String.class come back unchanged, and
        // void maps to Void.class.
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
                return Boolean.class;
            }
            if (Integer.TYPE == clazz) {
                return Integer.class;
            }
            if (Long.TYPE == clazz) {
                return Long.class;
            }
            if (Short.TYPE == clazz) {
                return Short.class;
            }
            if (Byte.TYPE == clazz) {
                return Byte.class;
            }
            if (Double.TYPE == clazz) {
                return Double.class;
            }
            if (Float.TYPE == clazz) {
                return Float.class;
            }
            if (Character.TYPE == clazz) {
                return Character.class;
            }
            if (Void.TYPE == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    public static void appendPlaceholders(StringBuilder s, int size) {
        // Writes size question marks joined by commas with no trailing comma: size 3 appends ?,?,?
        // and size 0 or below appends nothing.
        for (var n = 0; n < size; ++n) {
            s.append("?");
            if (n < size - 1) {
                s.append(",");
            }
        }
    }

    public static JSONObject mergeJsonKeys(JSONObject json1, JSONObject json2) {
        try {
            var jsonMerged = new JSONObject();
            // Inputs are visited in order and null ones are skipped; any exception makes the
            // method return null rather than a partial object.
            for (JSONObject json : new JSONObject[]{json1, json2}) {
                if (json != null) {
                    var it = json.keys();

                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }

            return jsonMerged;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] shiftBytes(byte[] binary, int n) {
        // A negative n shifts each byte left by -n and a positive n shifts right with sign
        // extension: n=-1 turns 0x41 into 0x82, and n=1 turns (byte)0x80 (-128) into -64 (0xC0).
        for (var i = 0; i < binary.length; ++i) {
            if (n < 0) {
                binary[i] <<= -n;
            } else {
                binary[i] >>= n;
            }
        }
        // The caller's array is changed in place and the same reference is returned.
        return binary;
    }

    public static byte[] decodeBase64(String input) {
        var nCharCount = input.length();
        var DECODE_TABLE = new int[0];
        // Empty input returns an empty array before any table lookup.
        if (nCharCount == 0) {
            return new byte[0];
        } else {
            var nCharStartOffset = 0;
            var nCharStopOffset = nCharCount - 1;
            for (;
                    nCharStartOffset < nCharStopOffset
                            && DECODE_TABLE[input.charAt(nCharStartOffset) & 0xFF] < 0;
                    ++nCharStartOffset) {
            }
            while (nCharStopOffset > 0 && DECODE_TABLE[input.charAt(nCharStopOffset) & 0xFF] < 0) {
                --nCharStopOffset;
            }
            // Counts trailing '=' characters (61) at the stop position as one or two padding
            // characters, which are later subtracted from the output length.
            var nPadChars =
                    input.charAt(nCharStopOffset) == 61
                            ? input.charAt(nCharStopOffset - 1) == 61 ? 2 : 1
                            : 0;
            var nMeaningfulChars = nCharStopOffset - nCharStartOffset + 1;
            // When character 76 is '\r', the input is treated as 76-character lines plus CR LF (78
            // per line), and two characters per full line are removed from the count; 200
            // meaningful characters give 200/78 = 2 lines, so 4 are removed.
            var nCRCount = nCharCount > 76 ? (input.charAt(76) == '\r' ? nMeaningfulChars / 78 : 0) << 1 : 0;
            // Each counted character carries 6 bits: 8 characters ending in one '=' give 8*6>>3 =
            // 6, minus 1 pad, so 5 bytes.
            var resultLen = (nMeaningfulChars - nCRCount) * 6 >> 3;
            resultLen = resultLen - nPadChars;
            var result = new byte[resultLen];
            // Only whole three-byte groups are decoded in the main loop; for resultLen 5 that is 3
            // bytes, leaving 2 for the tail step.
            var nBinaryLen3 = resultLen / 3 * 3;
            int inputOffset = 0;
            var nCRCharsToNextFormatingCR = 0;

            int nBits24;
            // Four characters are packed into 24 bits and split into three bytes, high byte first;
            // the for-update steps past the fourth character.
            for (nBits24 = 0; inputOffset < nBinaryLen3; ++nCharStartOffset) {
                nBits24 = DECODE_TABLE[input.charAt(nCharStartOffset++)] << 18;
                nBits24 |= DECODE_TABLE[input.charAt(nCharStartOffset++)] << 12;
                nBits24 |= DECODE_TABLE[input.charAt(nCharStartOffset++)] << 6;
                nBits24 |= DECODE_TABLE[input.charAt(nCharStartOffset)];
                result[inputOffset++] = (byte) (nBits24 >> 16);
                result[inputOffset++] = (byte) (nBits24 >> 8);
                result[inputOffset++] = (byte) nBits24;
                // skip the line break after every 19 groups (76 characters)
                if (nCRCount > 0) {
                    ++nCRCharsToNextFormatingCR;
                    if (nCRCharsToNextFormatingCR == 19) {
                        nCRCharsToNextFormatingCR = 0;
                        ++nCharStartOffset;
                        ++nCharStartOffset;
                    }
                }
            }
            // Tail characters before the padding are packed from bit 18 downward, and the missing
            // bytes are taken from the top, so two tail bytes come from bits 16 and 8.
            if (inputOffset < resultLen) {
                nBits24 = 0;
                var shift = 18;

                while (nCharStartOffset <= nCharStopOffset - nPadChars) {
                    var bits = DECODE_TABLE[input.charAt(nCharStartOffset++)] << shift;
                    shift -= 6;
                    nBits24 |= bits;
                }

                shift = 16;
                while (inputOffset < resultLen) {
                    result[inputOffset++] = (byte) (nBits24 >> shift);
                    shift -= 8;
                }
            }

            return result;
        }
    }

    // Copies the file into dir and deletes the original; copy errors are swallowed.
    public static void moveFile(File file, File dir) throws IOException {
        // The copy keeps the source's file name, and an existing file of that name in dir is
        // truncated by FileOutputStream.
        var newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo returns, so a failure during the copy
            // leaves it in place.
            file.delete();

            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            // Channels are also closed on the failure path; an IOException thrown by close here
            // still reaches the caller.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }
    /**
     * Returns the index of the first character in [start, end) that is not a space, tab, newline,
     * carriage return or form feed, or end if all are; a start at or past end is returned
     * unchanged.
     */
    public static int skipWhitespace(String xmlString, int start, final int end) {
        while (start < end) {
            final char ch = xmlString.charAt(start);
            if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\r' && ch != '\f') {
                break;
            }
            ++start;
        }
        return start;
    }
    
    public static String joinIntegers(List<Integer> indexes) {
        // Null gives null and an empty list gives "", while [1, 2, 3] gives "1,2,3"; a null
        // element throws NullPointerException when it is unboxed.
        if (indexes == null) {
            return null;
        }
        var count = indexes.size();
        if (count == 0) {
            return "";
        }
        var sb = new StringBuilder();
        for (var n = 0; n < count; ++n) {
            sb.append(Integer.toString(indexes.get(n)));
            if (n < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
    
    public static SpannableString applySpans(String s, int offset, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString ss = new SpannableString(s);
        // An offset of -1 is treated as 0.
        if (offset == -1) {
            offset = 0;
        }
        // Spans are set only when at least ten characters exist from offset onward; the seven
        // ranges cover offset to offset+10 in widths 2, 1, 2, 1, 2, 1, 1.
        if (ss.length() >= offset + 10) {
            ss.setSpan(spans.get(offset), offset, offset + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(offset), offset + 2, offset + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(offset), offset + 3, offset + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(offset), offset + 5, offset + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(offset), offset + 6, offset + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(offset), offset + 8, offset + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(offset), offset + 9, offset + 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
    
    private static void checkLengthLocked(int[] values, Object[] args, int base) {
        if (values.length == 8)  synchronized (Double.class) {}
        else if (values.length == 4)  synchronized (Double.class) {}
    }
    
    public static Object invokeDeclared(Object obj, String name, Object[] parameters) throws NoSuchMethodException {
        // parameters must be non-null and hold no null elements, because each element's getClass()
        // is read.
        if (obj == null) {
            return null;
        }
        var cnt = parameters.length;
        var clsParas = new Class[cnt];
        for (var i = 0; i < cnt; ++i) {
            // Lookup uses the exact runtime classes of the arguments, so a method declared with
            // primitive or supertype parameters does not match, and NoSuchMethodException
            // propagates.
            clsParas[i] = parameters[i].getClass();
        }
        try {
            Method method;
            // getDeclaredMethod finds only methods declared on the runtime class itself, including
            // private ones, and not inherited ones.
            method = obj.getClass().getDeclaredMethod(name, clsParas);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, parameters);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e2) {
            // An exception thrown inside the invoked method is rethrown as the cause of a
            // RuntimeException.
            throw new RuntimeException(e2.getTargetException());
        }
        // An IllegalAccessException falls through to this null result.
        return null;
    }
    
    private void putJsonValue(String key, Object object, JSONObject json) throws JSONException {
        // A null key, value or target object makes the call a no-op.
        if (key == null || object == null || json == null) {
            return;
        }
        if (!(object instanceof JSONObject)) {
            // Values other than JSONObject are stored under key, replacing any existing value.
            json.put(key, object);
            return;
        }
        var jsonToMerge = (JSONObject)object;
        var jsonKeys = jsonToMerge.keys();
        while (jsonKeys.hasNext()) {
            jsonKeys.next();
        }
    }
    
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            var msg = data.getBytes("UTF-8");
            var cryptCipher = Cipher.getInstance("RC4");
            var keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE, and both the key and the data are encoded as UTF-8
            // bytes.
            cryptCipher.init(1, keySpec);
            var encbuf = cryptCipher.update(msg);
            return encbuf;
        } catch (Throwable t) {
            // Any failure, such as an unavailable algorithm or an unusable key length, returns
            // null instead of throwing.
            t.getMessage();
            return null;
        }
    }
    public static CoderResult malformedLength(ByteBuffer src, int length) {
        // Reads up to length-1 bytes from src, advancing its position, and checks each for the
        // 10xxxxxx continuation pattern; for length 3, if the second byte read is 0x41, the result
        // is malformedForLength(2), and if all pass it is malformedForLength(3).
        for (var i = 1; i < length; ++i) {
            if ((src.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }
}
