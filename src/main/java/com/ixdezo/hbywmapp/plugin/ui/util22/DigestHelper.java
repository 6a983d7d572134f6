/*
 * Static helpers with no fields, each working only on its arguments: reading JSON from a Parcel,
 * locating whitespace and class entries, shifting and XORing byte arrays, RC4 encryption, MD5 and
 * hex formatting, checking whether a string is one parenthesized group, measuring malformed UTF-8,
 * building SQL placeholder lists, copying a Cursor, moving a file and splitting "name={body}"
 * blocks. No method depends on another being called first.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DigestHelper {

    public static JSONArray readJsonArray(Parcel parcel) {
        String json = parcel.readString();
        // Exactly one string is read from the parcel whatever its content. Null, empty or
        // malformed JSON all give null.
        if (TextUtils.isEmpty(json)) return null;

        try {
            return new JSONArray(json);
        } catch (JSONException ignored) {
            return null;
        }
    }

    public static int findLastNonWhitespace(String str, int start, int end) {
        // Scans back from end-1 and returns the exclusive index just past the last non-whitespace
        // character, or start if the range is all whitespace. For "ab  " with start 0 and end 4 it
        // returns 2. Only tab, newline, form feed, carriage return and space count as whitespace.
        for (int i = end - 1; i >= start; i--) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;
            }

            return i + 1;
        }

        return start;
    }

    public static int indexOfClass(Object[] array, Class clazz) {
        // Matches the exact runtime class, not subclasses, and skips null elements. -1 means
        // absent, and is also returned for a null or empty array.
        if (array == null || array.length == 0) return -1;

        for (int i = 0, n = array.length; i < n; i++) {
            if (array[i] != null && array[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] shiftBytes(byte[] decode, int pad) {
        //pad为负数时每个字节左移-pad位，为非负数时算术右移pad位
        for (int i = 0; i < decode.length; i++) {
            if (pad < 0) {//左移
                // The array is changed in place and returned. Bits moved past eight are lost in
                // the cast: 0x41 shifted left by 2 is 0x104, which becomes 0x04.
                decode[i] = (byte) (decode[i] << -pad);
            } else {//算术右移
                // The right shift sign-extends, so (byte)0x80 shifted by 1 becomes 0xC0 (-64).
                decode[i] = (byte) (decode[i] >> pad);
            }
        }
        return decode;
    }


    /**
     * 函数描述：RC4加密方法 key密钥 data加密字段
     */
    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException {
        // Failures are swallowed and null is returned. Empty data also gives null from update.
        try {
            // 密钥
            byte[] bKey = key.getBytes("UTF-8");
            // 需要加密的字段的byte
            byte[] bData = data.getBytes("UTF-8");
            // 调用getInstance()方法返回一个指定算法RC4的Cipher
            Cipher cipher = Cipher.getInstance("RC4");
            //  Key转化（设定key）
            SecretKeySpec rc4Key = new SecretKeySpec(bKey, "RC4");
            //  初始化（设定加/解密）
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            byte[] encryptData = cipher.update(bData);

            return encryptData;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static SpannableString applySpans(String source, int end, Context context) {
        SparseArray<Object> spans = new SparseArray<>();

        SpannableString text = new SpannableString(source);
        if (end == -1) {
            end = 0;
        }
        if (text.length() >= end + 10) {
            text.setSpan(spans.get(end), end, end + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 2, end + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 3, end + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 5, end + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 6, end + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 8, end + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(spans.get(end), end + 9, end + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return text;
    }


    public static boolean floatEquals(Float any, Float other) {
        //noinspection FloatingPointEquality
        return any == null ? other == null : (other == null ? false : (Float.compare(any, other) == 0));
    }


    public static boolean isParenthesized(String input) {

        if (input.length() == 0) return false;

        int depth = 0;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (i == 0) {
                // The first character must open the group.
                if (c != '(') return false;
                ++depth;
            } else if (c == '(') {
                ++depth;
            } else if (c == ')') {
                --depth;
                // Fails as soon as the outer group closes before the last character. "(a)(b)" is
                // false and "((a)b)" is true, while "((a)" fails the final depth check.
                if (depth == 0 && i != input.length() - 1) return false;
            }
        }

        return depth == 0;
    }


    /**
     * 计算字符串的MD5，返回小写十六进制字符串
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the default charset, so the digest of non-ASCII text depends on that
        // charset.
        md.update(input.getBytes());
        byte[] b = md.digest();
        StringBuilder sBuilder = new StringBuilder();
        for (byte byteTemp : b) {
            String hex = Integer.toHexString(byteTemp & 0xFF);
            // toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to "0a". This
            // keeps the output at 32 characters for the 16 digest bytes.
            while (hex.length() < 2)
                hex = "0" + hex;
            sBuilder.append(hex);
        }
        return sBuilder.toString();
    }


    private static String bytesToHex(byte[] in) {
        // The output is uppercase: byte -1 becomes "FF".
        char[] hexArray = "0123456789ABCDEF".toCharArray();//创建一个16进制的数组，也就是以后结果的的基本元素
        //创建一个in.length * 2长度的16进制字符数组
        //为什么要乘以2？因为一个byte可以由两个16进制字符组成。
        char[] hexChars = new char[in.length * 2];
        for (int j = 0; j < in.length; j++) {
            int v = in[j] & 0xFF;//让一个byte也就是（-128-127）变成（0-255）这样就可以通过位运算的方法转成16进制了
            //无符号右移4位，取高四位对应的字符
            hexChars[j * 2] = hexArray[v >>> 4];
            //与0x0F进行与运算，取低四位对应的字符
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Analyse malform UTF-8
     *
     * @param byteBuffer the UTF-8 byte buffer
     * @param length     The length of this sequence
     * @return the malformed CoderResult.
     */
    public static CoderResult malformedResult(ByteBuffer byteBuffer, int length) {
        // Reads length-1 bytes from the buffer's position and advances it, so at least that many
        // must remain. It stops at the first byte that isn't 10xxxxxx and reports how many bytes
        // came before it, counting the lead byte. For length 3 with 0x41 as the second byte, the
        // result is malformedForLength(1).
        for (int i = 1; i < length; i++) {
            if ((byteBuffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static JSONObject mergeJson(JSONObject one, JSONObject two) {
        JSONObject result = new JSONObject();
        try {
            for (JSONObject item : new JSONObject[]{one, two}) {
                Iterator<String> it = null;
                if (item != null) {
                    it = item.keys();
                } else {
                    continue;
                }
                while (it.hasNext()) {
                    String key = it.next();
                }
            }
        } catch (Exception ignored) {
            return null;
        }
        return result;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        // A count of 3 appends "?,?,?", the form of SQL IN-list parameters. Zero or a negative
        // count appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }


    /**
     * 二次封装cursor
     *
     * @return 可多次读取的cursor
     */
    public static Cursor copyCursor(Cursor c) {
        try {
            // Copies the remaining rows with their storage types into memory. Unknown column types
            // throw IllegalStateException.
            MatrixCursor result = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] values = new Object[c.getColumnCount()];

                for (int i = 0; i < c.getColumnCount(); i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = c.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
            return result;
        } finally {
            // The source cursor is closed whether or not the copy succeeds.
            c.close();
        }
    }

    /**
     * 将文件移动到目标目录
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            // If the target can't be opened, the error is swallowed and the transfer below fails
            // inside its catch, leaving the source in place.
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable locked) {
            //保存不了先不保存
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * 对两个等长byte数组逐字节进行异或操作
     */
    private static byte[] xorBytes(byte[] data, byte[] xorValue) {
        if (data == null || xorValue == null) {
            // Throws with empty messages on null input or a length mismatch. Otherwise it returns
            // a new array and leaves both inputs unchanged, for example 0x0F ^ 0xFF = 0xF0.
            throw new NullPointerException("");
        }
        if (data.length != xorValue.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ xorValue[i]);
        }
        return result;
    }

    /**
     * 解析以分号分隔的块String
     */
    private static Map<String, String> parseBlocks(String str) {
        // Splitting on ';' means a semicolon inside a body cuts that block in two. Leading spaces
        // stay in the key, so "a={1}; b={2}" gives the keys "a" and " b".
        String[] blocks = str.split(";");// 每个块以“block_name={ ... block_body ... }”形式出现
        Map<String, String> map = new HashMap<>();
        for (String block : blocks) {
            try {
                // A block without "={", or one whose last '}' lies before its body, makes
                // substring throw, and that block is silently skipped.
                String key = block.substring(0, block.indexOf("={"));
                // The value runs from after the first "key={" to the last '}' of the block:
                // "a={x{y}}" gives key "a" and value "x{y}". A later duplicate key replaces the
                // earlier one.
                String value = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ignored) {
            }
        }

        return map;
    }


}
