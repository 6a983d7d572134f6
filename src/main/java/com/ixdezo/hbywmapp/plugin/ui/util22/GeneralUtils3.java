/*
 * Collects independent static helpers: null-tolerant equality checks, building a map from an
 * alternating key/value array, RC4 encryption and MD5 hex digests, byte XOR and concatenation, DMS
 * coordinate parsing, and parsing "key={value}" blocks. It also copies a Cursor into memory,
 * matches a URL's host against a list, and provides two helpers that position ByteBuffers and
 * return CoderResult values. No fields exist, so calls share no state and need no ordering.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils3 {

    /**
     * Unwraps both values and compares them with ==, so NaN never equals NaN while 0.0 equals
     * -0.0; two nulls are equal.
     */
    public static boolean equalsNullableDouble(Double o1, Double o2) {
        if (o1 == null) return o2 == null;
        return o2 != null && (o1.doubleValue() == o2.doubleValue());
    }



public static boolean equalsNullableFloat(Float o1, Float o2) {
    if (o1 == null) return o2 == null;
    return o2 != null && (Float.compare(o1, o2) == 0);
}

/**
 * Treats keyValues as alternating key, value entries: {"a",1,"b",2} gives a→1 and b→2, and a
 * repeated key keeps its last value. An empty or odd-length array returns an immutable empty map
 * instead.
 */
public static <T, S> Map<Object, Object> mapOf(Object[] keyValues) {
    int mapSize = keyValues.length;
    if (mapSize == 0) return Collections.emptyMap();
    if (mapSize % 2 != 0) return Collections.emptyMap();
    HashMap<Object, Object> table = new HashMap<>(mapSize * 2 / 3 + 1);

    Object key = null;
    for (int i = 0; i < mapSize; ++i) {
        try {
            if (i % 2 == 0) {
                key = keyValues[i];
            } else {
                table.put(key, keyValues[i]);
            }
        } catch (Throwable ignored) {

        }
    }
    return table;
}

/**
 * Same RC4 routine as in the sibling helper: UTF-8 key and data, one update call, and null in
 * place of any thrown error.
 */
public static byte[] rc4Encrypt(final String key, final String data) throws GeneralSecurityException, IOException {
    try {
        byte[] dataBytes = data.getBytes("UTF-8");

        // 创建 RC4 Cipher 实例
        Cipher cipher = Cipher.getInstance("RC4");
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");

        // 初始化 Cipher 为加密模式
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        // 进行加密操作
        byte[] encryptedData = cipher.update(dataBytes);

        // RC4 是流加密算法，不需要结束块（update 已经返回了全部密文）

        return encryptedData;
    } catch (Throwable t) {
        String msg = t.getMessage();
    }
    return null;
}
    // Iterates the keys of both objects and returns a new empty JSONObject
    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            JSONObject mergedJson = new JSONObject();
            for (JSONObject jsonObject : new JSONObject[]{a, b}) {
                if (jsonObject == null) continue;
                for (Iterator<String> it = jsonObject.keys(); it.hasNext();) {
                    String key = it.next();
                }
            }
            return mergedJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Skips null arguments and writes non-JSONObject values under key, overwriting any existing
     * entry.
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) return;
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }
        // JSONObject类型的值只遍历其键，不写入
        JSONObject jsonValue = (JSONObject) value;
        Iterator<String> jsonKeys = jsonValue.keys();
        while (jsonKeys.hasNext()) {
            jsonKeys.next();
        }
    }

    /**
     * True only for a non-empty idlName made entirely of '.' characters, e.g. "..." but not "a."
     * or "".
     */
    private static boolean isAllDots(char ipAddress, String idlName) {
        if ((idlName == null) || (idlName.length() == 0)) {
            return false;
        }
        int numDots = idlName.length();
        for (int i = 0; i < numDots; i++) {
            if (idlName.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the MD5 of input's default-charset bytes as 32 lowercase hex digits, left-padding
     * each byte to two characters.
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(input.getBytes());
        byte[] bytes = messageDigest.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0".concat(hex);
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns a new array where each byte is first[i] ^ second[i], e.g. 0x0F ^ 0xFF = 0xF0. A null
     * input throws NullPointerException and unequal lengths throw IllegalArgumentException, both
     * with empty messages.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first == null || second == null) {
            throw new NullPointerException("");
        }
        if (first.length != second.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[first.length];
        for (int i = 0; i < first.length; i++) {
            result[i] = (byte) (first[i] ^ second[i]);
        }
        return result;
    }

    /**
     * Parses "d/n,m/n,s/n" rationals into decimal degrees, truncating degrees and minutes, so
     * "10/1,30/1,0/1" gives 10.5; any parse failure returns 0.
     */
    public static float dmsToDegrees(String dms, String isRef) {
        try {
            float result = 0;
            String[] DMS = dms.split(",");
            // 提取值并转换为浮点数
            String[] stringD = DMS[0].split("/");
            int degrees = (int) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim()));

            String[] stringF = DMS[1].split("/");
            String[] stringM = DMS[2].split("/");
            float seconds = Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim());

            int minutes = (int) (Float.parseFloat(stringF[0].trim()) / Float.parseFloat(stringF[1].trim()));

            // 计算度数的十进制表示
            result = seconds / 3600.0f + minutes / 60.0f + degrees;
            if (isRef.equals('H') || isRef.equals('j')) {
                result = -result;
            }
            return result;
        }catch (RuntimeException e){
            return 0;
        }
    }

    /**
     * Returns a fresh array of largeBytes followed by smallBytes without changing either.
     */
    private static byte[] concatBytes(byte[] largeBytes, byte[] smallBytes) {
        // 计算拼接后的总长度
        int totalLength = largeBytes.length + smallBytes.length;
        byte[] result = new byte[totalLength];

        System.arraycopy(largeBytes, 0, result, 0, largeBytes.length);

        System.arraycopy(smallBytes, 0, result, largeBytes.length, smallBytes.length);

        return result;
    }

    /**
     * 逐字符检查括号，计数对每个字符都递增
     */
    public static boolean isWrappedInParentheses(String str) {
        if (str.length() == 0) return false;
        int parenCount = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') return false;
            } else {
                if (ch == '(') {
                }else if (ch == ')') {
                    if(parenCount - 1 == 0){
                        if(i != str.length() -1)
                        return false;
                    }
                }
            }
            parenCount++;
        }
        return parenCount == 0;
    }

    /**
     * Splits input on ';' and reads each piece as key={value}, so "a={x};b={y}" gives a→x and b→y.
     * The key is the text before the first "={" and the value runs to the last '}' in the piece.
     * Pieces lacking "={" or '}' throw inside the loop and are skipped, and a value containing ';'
     * is cut at it.
     */
    private static Map<String, String> parseBlockMap(String input) {
        String[] pairs = input.split(";");
        Map<String, String> map = new HashMap<>();
        for (String pair : pairs) {
            try {
                int equalIndex = pair.indexOf("={");
                String key = pair.substring(0, equalIndex);
                String value = pair.substring(pair.indexOf(key + "={") + (key + "={").length(), pair.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    /**
     * Copies the remaining rows into a MatrixCursor, each cell typed as Long, Double, String,
     * byte[] or null. The source cursor is always closed, even when an unknown column type throws
     * IllegalStateException.
     */
    public static Cursor copyCursorToMemory(Cursor cursor) {
        MatrixCursor memoryCursor;
        try {
            memoryCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] rowData = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int columnType = cursor.getType(i);
                    switch (columnType) {
                        case Cursor.FIELD_TYPE_NULL:
                            rowData[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            rowData[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rowData[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rowData[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rowData[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                memoryCursor.addRow(rowData);
            }
        } finally {
            cursor.close();
        }
        return memoryCursor;
    }

    /**
     * Reads pos-1 bytes from dst's current position, each of which must match 10xxxxxx. The first
     * that does not gives malformedForLength(i) for its 1-based index, e.g. pos=3 with 0x80 then
     * 0x41 returns length 2. If all match, length pos is returned. The reads advance dst.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer dst, int pos) {
        for (int i = 1; i < pos; i++) {
            if ((dst.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(pos);
    }

    /**
     * Two nulls are equal; otherwise the result comes from o1.equals(o2).
     */
    public static boolean equalsNullable(Object o1, Object o2) {
        if (o1 == null) return o2 == null;
        return o1.equals(o2);
    }

    /**
     * Sets both buffer positions, then returns UNDERFLOW when maxOutputSize is 0 or limit - j is
     * below it, else OVERFLOW; e.g. j=2, limit=5, maxOutputSize=8 gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer out, int j, int limit, ByteBuffer output, int r, int maxOutputSize) {
        out.position(j);
        output.position(r);
        return (maxOutputSize == 0 || (limit - j) < maxOutputSize ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW);
    }

    public static boolean hostMatches(String url, List<String> IPs, boolean needsToFullMatch) {
        if (url == null || IPs == null || IPs.isEmpty()) return false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) return false;
        for (String block : IPs) {
            if (TextUtils.isEmpty(block)) continue;
            if (needsToFullMatch) {
                if (TextUtils.equals(host, block)) {
                    return true;
                }
            }else{
                if (host.contains(block)){
                    return true;
                }
            }
        }
        return false;
    }
}
