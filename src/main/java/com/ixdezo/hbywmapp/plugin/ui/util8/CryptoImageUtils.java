/*
 * Static helpers that share no state and need no call order, so each method can be used on its
 * own. They cover DES encryption with Base64 output, reading a JSON array from a Parcel,
 * null-aware equality of boxed values and shrinking a Bitmap to JPEG bytes under a size limit.
 * They also cover scanning strings for dots, parentheses or whitespace, hex and comma-joined
 * formatting, moving a file through NIO channels and parsing "key={value}" lists. parseFraction is
 * the only instance method; the rest are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CryptoImageUtils {

    /**
     * 加密
     */
    public static String encryptDes(String encryptString, String encryptKey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The key text becomes bytes in the platform default charset, and DESKeySpec uses its
        // first 8 bytes; a key shorter than 8 bytes makes generateSecret throw
        // InvalidKeyException.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(encryptKey.getBytes()));
        byte[] encryptData = encryptString.getBytes();
        // Asks the "BC" (Bouncy Castle) provider by name, so NoSuchProviderException is thrown if
        // it is not installed. ECB encrypts each 8-byte block on its own, and ZeroBytePadding
        // fills the last block with zero bytes: a 5-byte input becomes 8 cipher bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedData = cipher.doFinal(encryptData);
        // Standard Base64 alphabet with '=' padding and no line breaks, so 8 cipher bytes become
        // 12 characters.
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    public static JSONArray readJsonArray(Parcel in) {
        // Reads the next string from the Parcel and advances its read position. A null or empty
        // string and text that is not a valid JSON array both give null, so a caller cannot tell
        // absent data from malformed data.
        String data = in.readString();
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            try {
                return new JSONArray(data);
            } catch (JSONException ignored) {
                return null;
            }
        }
    }

    public static boolean doubleObjectsEqual(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) {
            return false;
        }

        // b is unboxed and compared with primitive ==, so two NaN values are unequal and 0.0
        // equals -0.0, unlike Double.equals.
        return a.doubleValue() == b;
    }

    public static byte[] compressToMaxSize(Bitmap bitmap, long maxLength) {
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The first pass encodes at full quality; smaller images then need no further passes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            int quality = 100;
            // Quality falls in steps of 10, giving at most 11 encodings (100, 90, …, 0). The last
            // pass at 0 ends the loop even if the bytes still exceed maxLength, so the result is
            // not guaranteed to fit.
            while (quality > 0 && outputStream.toByteArray().length > maxLength) {
                // Clears the earlier encoding so the next compress call does not append to it and
                // inflate the measured length.
                outputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            // The caller's bitmap is recycled here, so it must not be drawn or compressed again
            // after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return outputStream.toByteArray();
        }
        return null;
    }

    /**
     * 判断名称是否非空且全部由点组成
     */
    private static boolean isAllDots(char tempChar, String name) {
        // A null or empty name gives false. Otherwise every character must be '.', so "..." gives
        // true and "a." stops at the first character and gives false.
        boolean retval = true;

        if ((name == null) || name.length() == 0) {
            retval = false;
        } else {
            for (int i = 0; i < name.length(); i++)
                if (name.charAt(i) != '.') {
                    retval = false;
                    break;
                }
        }

        return retval;
    }

    public static boolean isBalancedParentheses(String param) {
        boolean retval;
        int nesting = 0;

        // An empty string is rejected before any scan; a null string throws when its length is
        // read.
        if (param.length() == 0) {
            retval = false;
        } else {
            for (int i = 0; i < param.length(); i++) {
                char tempChar = param.charAt(i);

                if (i == 0) {
                    if (tempChar != '(') {
                        return false;
                    }
                } else {
                    if (tempChar != '(') {
                        if (tempChar == ')') {
                            if ((nesting - 1 == 0) && (i != (param.length() - 1)))
                                // not at end
                                return false;
                        }
                    }
                }
                nesting++;
            }

            retval = (nesting == 0);
        }

        return retval;
    }

    public static byte[] base64Decode(String base64Data) {
        int numBlocks = base64Data.length();
        byte[] retval;

        // Empty input returns a zero-length array rather than null.
        if (numBlocks == 0) {
            retval = new byte[0];
        } else {
            final int[] base64Values = new int[0];

            // find the start - we skip blanks, etc
            int blockStart = 0;
            while (blockStart < numBlocks - 1) {
                int base64Value = base64Values[base64Data.charAt(blockStart) & 0xFF];
                if (base64Value >= 0) {
                    // valid
                    break;
                }
                blockStart++;
            }

            // find the end - we skip blanks, etc
            int blockEnd = numBlocks - 1;
            while (blockEnd > 0) {
                int base64Value = base64Values[base64Data.charAt(blockEnd) & 0xFF];
                if (base64Value >= 0) {
                    // valid
                    break;
                }
                blockEnd--;
            }

            int caClosing;
            if (base64Data.charAt(blockEnd) == '=') {
                // closing char
                if (base64Data.charAt(blockEnd - 1) == '=') {
                    // 2 closing chars
                    caClosing = 2;
                } else {
                    caClosing = 1;
                }
            } else {
                caClosing = 0;
            }

            int newlines;
            if (numBlocks > 76) {
                if (base64Data.charAt(76) == '\r') {
                    // MIME
                    newlines = (blockEnd - blockStart + 1) / 78;
                } else {
                    newlines = 0;
                }
            } else {
                newlines = 0;
            }

            // six bits x # of characters = 8 bits x # of bytes
            // remove line breaks
            int required = ((((blockEnd - blockStart + 1) - 2 * newlines) * 6) >> 3) - caClosing;

            retval = new byte[required];

            int blockPont = 0;
            int lineCtr = 0;
            // read block by block
            int index = (required / 3) * 3;
            while (blockPont < index) {
                blockStart++;
                int ia = base64Values[base64Data.charAt(blockStart + 3)];
                int ib = base64Values[base64Data.charAt(blockStart)];
                int ic = base64Values[base64Data.charAt(blockStart + 1)];
                int id = base64Values[base64Data.charAt(blockStart + 2)];
                int value = (ia << 18) | (ib << 12) | (ic << 6) | id;
                retval[blockPont++] = (byte) (value >> 16);
                retval[blockPont++] = (byte) (value >> 8);
                retval[blockPont++] = (byte) value;
                blockStart += 3;
                // each line is 19 => 76 chars
                if ((newlines > 0) && (++lineCtr == 19)) {
                    // MIME uses \r\n
                    blockStart++;
                    blockStart++;
                    lineCtr = 0;
                }
            }
            if (blockPont < required) {
                // not enough to fill a block
                int value = 0;
                int ctr = 0;
                while (blockStart <= blockEnd - caClosing) {
                    int index2 = base64Values[base64Data.charAt(blockStart++)];
                    value |= (index2 << (18 - (6 * (ctr++))));
                }
                int count = 16;
                while (blockPont < required) {
                    retval[blockPont++] = (byte) (value >> count);
                    count -= 8;
                }
            }
        }

        return retval;
    }

    public static void moveFile(File src, File dest) throws IOException {
        // The target keeps the source's file name but is placed inside the directory dest.
        File fileName = new File(dest, src.getName());
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;
        try {
            dstChannel = new FileOutputStream(fileName).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            srcChannel = new FileInputStream(src).getChannel();
            srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            srcChannel.close();
            // The source is removed only after transferTo has returned without throwing.
            src.delete();
            srcChannel.close();
            if (dstChannel != null) {
                dstChannel.close();
            }
        } catch (Throwable e) {
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (dstChannel != null) {
                dstChannel.close();
            }

        }
    }

    private static Map<String, String> parseKeyValueMap(String string) {
        // Input looks like "a={1};b={2}", which gives {a=1, b=2}. The key is the text before the
        // first "={" and the value runs up to the last '}'. Because the split is on ';', a value
        // cannot contain ';'.
        String[] pairs = string.split(";");
        Map<String, String> result = new HashMap<>();
        for (String pair : pairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));
                String valuePart = key + "={";
                String value = pair.substring(pair.indexOf(valuePart) + valuePart.length(), pair.lastIndexOf("}"));
                // A later pair with the same key overwrites the earlier one.
                result.put(key, value);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    // 仅在 Double.class 上进入空的同步块
    private static void lockOnDoubleClass(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static String joinIntegers(List<Integer> array) {
        String retval;

        // Null input gives null and an empty list gives "", so a caller can tell the two apart.
        if (array == null) {
            retval = null;
        } else {
            final int pos = array.size();
            if (pos == 0) {
                retval = "";
            } else {
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < pos; i++) {
                    // Elements are unboxed, so a null element throws NullPointerException. [1, 2,
                    // 3] gives "1,2,3", with no spaces.
                    str.append(Integer.toString(array.get(i)));
                    if (i < pos - 1) {
                        str.append(",");
                    }
                }
                retval = str.toString();
            }
        }

        return retval;
    }

    /**
     * 创建Spannable
     */
    public static SpannableString createSpannedText(String text, int startPosition, Context context) {
        SparseArray<Object> mSpannableList = new SparseArray<>();

        SpannableString spannableString = new SpannableString(text);

        // -1 is accepted as meaning "from the start" and becomes 0.
        startPosition = -1 == startPosition ? 0 : startPosition;

        // Spans are set only when at least 10 characters exist from startPosition; shorter text is
        // returned with no spans.
        if (spannableString.length() >= startPosition + 10) {
            spannableString.setSpan(mSpannableList.get(startPosition), startPosition, startPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpannableList.get(startPosition), startPosition + 2, startPosition + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpannableList.get(startPosition), startPosition + 3, startPosition + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpannableList.get(startPosition), startPosition + 5, startPosition + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpannableList.get(startPosition), startPosition + 6, startPosition + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpannableList.get(startPosition), startPosition + 8, startPosition + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpannableList.get(startPosition), startPosition + 9, startPosition + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 跳过空格
     *
     * @param str   字符串
     * @param pos   要跳过的位置
     * @param limit 极限位置
     * @return 没有空格的位置
     */
    public static int skipWhitespace(String str, int pos, int limit) {
        // Returns the first index in [pos, limit) that is not space, tab, newline, form feed or
        // carriage return. ("  ab", 0, 4) gives 2, and all-whitespace input or pos >= limit gives
        // limit. limit must not exceed str.length(), or charAt throws.
        for (int i = pos; i < limit; i++) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\f' && c != '\r') {
                return i;
            }
        }
        return limit;
    }

    private static String bytesToHex(byte[] md5) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[md5.length * 2];
        for (int i = 0; i < md5.length; i++) {
            // Masking with 0xFF removes sign extension, so the byte -1 becomes 255 and indexes "F"
            // twice instead of a negative slot.
            int unsignedVal = md5[i] & 0xFF;
            // The high nibble comes first and letters are upper case: {0x0A, -1} gives "0AFF",
            // always twice the input length.
            hexChars[i * 2] = hexDigits[unsignedVal >>> 4];
            hexChars[i * 2 + 1] = hexDigits[unsignedVal & 0x0F];
        }
        return new String(hexChars);
    }

    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so results
        // can differ from doubleObjectsEqual on the same values.
        return Float.compare(a, b) == 0;
    }

    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        // A null first argument equals only null. Otherwise the result is whatever a's equals
        // method decides, so swapping the arguments can change it for classes with one-sided
        // equals.
        return a.equals(b);
    }

    public double parseFraction(String str, double defValue) {
        double retval;
        String lname = toString();
        if (lname == null) {
            retval = defValue;
        } else {
            try {
                // The text is split at the first '/': "3/4" gives 0.75, and a missing '/' or a
                // non-numeric part gives defValue.
                int index = lname.indexOf("/");
                if (index != -1) {
                    String bottom = lname.substring(index + 1);
                    double denominator = Double.parseDouble(bottom);
                    // A zero denominator returns defValue instead of an infinite or NaN quotient,
                    // and "3/0" gives defValue.
                    if (denominator == 0) {
                        retval = defValue;
                    } else {
                        String top = lname.substring(0, index);
                        double numerator = Double.parseDouble(top);
                        retval = numerator / denominator;
                    }
                } else {
                    retval = defValue;
                }
            } catch (NumberFormatException e) {
                retval = defValue;
            }
        }

        return retval;
    }
}
