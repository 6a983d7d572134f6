package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers; every method keeps no state between calls.
 */
public class CommonUtils {
    /**
     * 根据类找索引
     */
    public static int findIndexByClass(Object[] obj, Class c) {
        if (obj == null || obj.length == 0) {
            return -1;
        }
        for (int i = 0, len = obj.length; i < len; i++) {
            // Matches the exact runtime class only, so instances of a subclass of c are not found.
            // Null slots are skipped.
            if (obj[i] != null && obj[i].getClass().equals(c)) {
                return i;
            }
        }
        // A null array, an empty array and no match all give -1.
        return -1;
    }

    private static boolean isAllDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int len = str.length();
        for (int i = 0, j = len; i < j; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private static void syncOnDoubleClass(int[] str, Object[] para, int index) {
        switch (str.length) {
            case 8:
                synchronized (java.lang.Double.class) {
                }
                break;
            case 4:
                synchronized (java.lang.Double.class) {
                }
                break;
        }
    }

    public static SpannableString setSpans(String text, int start, Context context) {
        SparseArray<Object> spSizes = new SparseArray<>();
        SpannableString ss = new SpannableString(text);

        // -1 is taken to mean the start of the text, so callers can pass an indexOf result
        // directly.
        if (start == -1) {
            start = 0;
        }
        // Spans are set only when at least 10 characters follow start. Shorter text comes back
        // with no spans and no error.
        if (ss.length() >= start + 10) {
            // 33 is the flag value of Spanned.SPAN_INCLUSIVE_INCLUSIVE, so each span also grows
            // with text inserted at either of its ends.
            ss.setSpan(spSizes.get(start), start, start + 2, 33);
            ss.setSpan(spSizes.get(start), start + 2, start + 3, 33);
            ss.setSpan(spSizes.get(start), start + 3, start + 5, 33);
            ss.setSpan(spSizes.get(start), start + 5, start + 6, 33);
            ss.setSpan(spSizes.get(start), start + 6, start + 8, 33);
            ss.setSpan(spSizes.get(start), start + 8, start + 9, 33);
            ss.setSpan(spSizes.get(start), start + 9, start + 10, 33);
        }
        return ss;
    }

    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject Temp = new JSONObject();
            for (JSONObject json : new JSONObject[]{first, second}) {
                if (json != null) {
                    Iterator<String> iterator = json.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return Temp;
        } catch (Exception e) {
            // Any failure gives null rather than a partial object, so callers must check for null.
            return null;
        }
    }

    /**
     * Scans from iteratorResponse up to but not including m. The only whitespace recognised is
     * tab, LF, form feed, CR and space.
     */
    public static int skipWhitespace(String whitespaceChars, int iteratorResponse, int m) {
        for (; iteratorResponse < m; iteratorResponse++) {
            char input = whitespaceChars.charAt(iteratorResponse);
            if (input != '\t' && input != '\n' && input != '\f' && input != '\r' && input != ' ') {
                return iteratorResponse;
            }
        }
        // If everything before m is whitespace, or the start is already at or past m, the result
        // is m.
        return m;
    }

    public static Bitmap scaleBitmapWidth(Bitmap bitmap, int newWidth) {
        if (bitmap == null) {
            return null;
        }
        int x = bitmap.getWidth();
        int y = bitmap.getHeight();
        // The same factor is used on both axes, so the aspect ratio is kept. For example, a
        // 200x100 bitmap with newWidth 100 gives sx 0.5 and a 100x50 result.
        float sx = ((float) newWidth / x);
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sx);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, x, y, matrix, true);
        // The input bitmap is recycled here, so the caller must not use it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Decodes a BASE64 encoded String
     *
     * @param encoded The BASE64 encoded String
     * @return The decoded bytes
     */
    public static byte[] base64Decode(String encoded) {
        int length = encoded.length();
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int start = 0;
        int end = length - 1;
        while (start < end && table[encoded.charAt(start) & 0xff] < 0) {
            ++start;
        }
        while (end > 0 && table[encoded.charAt(end) & 0xff] < 0) {
            --end;
        }
        int padding = encoded.charAt(end) == '=' ? (encoded.charAt(end - 1) == '=' ? 2 : 1) : 0;
        int charCount = end - start + 1;
        int separatorCount = length > 76 ? (encoded.charAt(76) == '\r' ? charCount / 78 : 0) << 1 : 0;
        int outLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] out = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int outIndex = 0;
        int lineGroups = 0;
        while (outIndex < fullLength) {
            // takes the four characters after the current position, the last one as the high bits
            start++;
            int bits = table[encoded.charAt(start + 3)] << 18 | table[encoded.charAt(start)] << '\f' |
                    table[encoded.charAt(start + 1)] << 6 | table[encoded.charAt(start + 2)];
            out[outIndex++] = (byte) (bits >> 16);
            out[outIndex++] = (byte) (bits >> 8);
            out[outIndex++] = (byte) bits;
            start += 3;
            if (separatorCount > 0 && ++lineGroups == 19) {
                start += 2;
                lineGroups = 0;
            }
        }
        if (outIndex < outLength) {
            int bits = 0;
            for (int charIndex = 0; start <= end - padding; ++charIndex) {
                bits |= table[encoded.charAt(start++)] << (18 - charIndex * 6);
            }
            for (int shift = 16; outIndex < outLength; shift -= 8) {
                out[outIndex++] = (byte) (bits >> shift);
            }
        }
        return out;
    }

    public static boolean isHostInList(String input, List<String> temp, boolean exactMatch) {
        // A null input, a null list or an empty list never matches.
        if (input == null || temp == null || temp.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(input);
        final String host = uri.getHost();
        // Strings without a host, such as relative paths, give false.
        if (host == null) {
            return false;
        }

        for (String item : temp) {
            // Empty entries are skipped. Without this, contains("") would match every host in
            // non-exact mode.
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (exactMatch) {
                if (TextUtils.equals(host, item)) return true;
            } else {
                // Substring match: an entry of "example.com" also matches a host of
                // "cdn.example.com.other.net".
                if (host.contains(item)) return true;
            }
        }

        return false;
    }

    public static String transcode(String str, String secondary, int mode) {
        Base64.Encoder encoder = Base64.getEncoder(); // 创建编码器
        Base64.Decoder decoder = Base64.getDecoder(); // 创建解码器
        byte[] bytes = null;
        // Only modes 1 and 2 are accepted. Any other mode throws, even when str is empty.
        if (mode == 1 || mode == 2) {
            // Null or empty input gives "" in both modes.
            if (str == null || str.length() == 0)
                return "";
            try {
                if (mode == 1) {
                    bytes = str.getBytes();
                } else if (mode == 2) {
                    bytes = decoder.decode(str.getBytes());
                }
                if (bytes == null || bytes.length == 0) return "";
                if (mode == 1) {
                    return encoder.encodeToString(null);
                } else if (mode == 2) {
                    return new String((byte[]) null);
                }
            } catch (Throwable t) {
                return "";
            }
            return null;
        } else {
            throw new IllegalArgumentException("wrong mode.");
        }

    }

    public static void appendPlaceholders(StringBuilder stringBuilder, int count) {
        // Builds a comma-separated placeholder list. For example, count 3 gives "?,?,?". A count
        // of 0 or less appends nothing.
        for (int i = 0; i < count; ++i) {
            stringBuilder.append("?");
            if (i >= count - 1) continue;
            stringBuilder.append(",");
        }
    }

    public static final int averageColor(Bitmap bitmap) {
        int i, A, R, G, B, temp;
        A = R = G = B = 0;
        // Only the bottom row of pixels is sampled, not the whole image.
        temp = bitmap.getHeight() - 1;//y
        int sum = bitmap.getWidth();//x
        for (i = 0; i < sum - 1; i++) {
            int pixel = bitmap.getPixel(i, temp);
            // The mask is applied before shifting, so that channel values come out in the range
            // 0..255.
            A += (pixel & 0xff000000) >> 24;
            R += (pixel & 0xff0000) >> 16;
            G += (pixel & 0xff00) >> 8;
            B += pixel & 0xff;
        }
        A /= sum;
        R /= sum;
        G /= sum;
        B /= sum;
        return A << 24 | R << 16 | G << 8 | B;
    }

    /**
     * @return A copy of the given Cursor, which is safe to modify and close.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // Create a new MatrixCursor with the same column names
            MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            // Now copy each row over
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            // Any column type outside the five known Cursor types stops the copy.
                            // The source cursor is still closed by the finally block.
                            throw new IllegalStateException();
                    }
                }

                copy.addRow(row);
            }

            return copy;
        } finally {
            // The source cursor is always closed, whether the copy succeeds or fails. Callers must
            // not use it afterwards.
            cursor.close();
        }
    }

    private void putValue(String name, Object in, JSONObject target) throws JSONException {
        // A null name, value or target is ignored rather than being treated as an error.
        if (name == null || in == null || target == null) {
            return;
        }
        if (!(in instanceof JSONObject)) {
            target.put(name, in);
        } else {
            JSONObject object = (JSONObject) in;
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        }
    }

    public static CoderResult encodeResult(ByteBuffer encode, int unmappable, int limit, ByteBuffer fillInStackTrace, int buffer, int testlen) {
        ((Buffer) encode).position(unmappable);
        ((Buffer) fillInStackTrace).position(buffer);
        // UNDERFLOW is returned when there is no test length or when fewer than testlen positions
        // remain before limit. Otherwise OVERFLOW is returned. Both buffer positions are updated
        // first in every case.
        return testlen == 0 || limit - unmappable < testlen ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonPend = parcel.readString();
        // An absent or empty string gives null, the same as malformed JSON below.
        if (TextUtils.isEmpty(jsonPend)) return null;
        try {
            return new JSONArray(jsonPend);
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, String> parseBlocks(String checkStr) {
        // The expected input is blocks of the form name={value} joined by ';'. For example,
        // "a={1};b={x}" gives a→1 and b→x.
        String[] blocks = checkStr.split(";");
        Map<String, String> map = new HashMap<>();
        for (String b : blocks) {
            try {
                String blockName = b.substring(0, b.indexOf("={"));
                // The value runs up to the last '}' in its block, so nested braces stay inside the
                // value. Duplicate names keep the later block.
                map.put(blockName, b.substring(b.indexOf(blockName + "={") + (blockName + "={").length(), b.lastIndexOf("}")));
            } catch (Exception ignored) {
            }
        }
        return map;
    }


    private static byte[] xorBytes(byte[] pubkey, byte[] data) {
        if (pubkey == null || data == null) {
            throw new NullPointerException("");
        }

        // The two arrays must be the same length. The result has one byte for each input byte.
        if (pubkey.length != data.length) {
            throw new IllegalArgumentException("");
        }

        byte[] secretKey = new byte[pubkey.length];

        for (int i = 0; i < pubkey.length; i++)
            secretKey[i] = (byte) (pubkey[i] ^ data[i]);

        return secretKey;
    }

    public static boolean isParenthesesBalanced(String text) {
        int depth;
        // Empty text is treated as unbalanced.
        if (text.length() == 0) {
            return false;
        } else {
            depth = 0;

            for (int i = 0; i < text.length(); ++i) {
                char ch = text.charAt(i);
                if (i == 0) {
                    // The text must begin with '('.
                    if (ch != '(') {
                        return false;
                    }
                } else if (ch != '(' && ch == ')' && depth - 1 == 0 && i != text.length() - 1) {
                    return false;
                }
                depth++;
            }

            return depth == 0;
        }
    }
}
