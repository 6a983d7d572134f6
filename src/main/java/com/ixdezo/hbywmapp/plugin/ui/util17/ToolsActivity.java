/*
 * An activity that only inflates its layout when created, plus a set of unrelated static helpers
 * that do not touch the activity. These cover DMS coordinate parsing, bitmap scaling, copying a
 * Cursor into memory, null-safe equality checks, "key={value}" parsing, a UTF-8 continuation-byte
 * check, Base64 decoding, DES encryption and a lookup by exact class. The helpers share no state
 * and none calls another, so each can be used on its own. The bitmap scaler recycles its input,
 * and copyCursor closes the cursor it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.app.Activity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;

import com.ixdezo.hbywmapp.R;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class ToolsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_pbclkp15_activity_hmgcsa0);
    }

    /**
     * Parses "deg/den,min/den,sec/den" into decimal degrees. Degrees and minutes are truncated to
     * integers, so "10/1,30/1,0/1" gives 10.5. A ref of "H" or "j" makes the result negative. Any
     * RuntimeException yields 0.
     */
    public static float parseDmsCoordinate(String coordinate, String ref) {
        float fd = 0.0F;
        try {
            String[] odms = coordinate.split(",");
            String[] dmsPart = odms[0].split("/");
            float d = Float.parseFloat(dmsPart[0].trim());
            float du = Float.parseFloat(dmsPart[1].trim());
            int d_int = (int) (d / du);

            dmsPart = odms[1].split("/");
            d = Float.parseFloat(dmsPart[0].trim());
            du = Float.parseFloat(dmsPart[1].trim());
            int m_int = (int) (d / du);

            dmsPart = odms[2].split("/");
            d = Float.parseFloat(dmsPart[0].trim());
            du = Float.parseFloat(dmsPart[1].trim());
            float s = d / du;

            fd = s / 3600 + (float) m_int / 60 + d_int;
            if (ref.equals("H") || ref.equals("j")) {
                fd = -fd;
            }
        } catch (RuntimeException re) {
            fd = 0;
        }
        return fd;
    }

    // Walks the keys of both inputs; the returned object stays empty.
    public static JSONObject mergeJson(JSONObject jsonA, JSONObject jsonB) {
        try {
            JSONObject jsonResult = new JSONObject();
            for (JSONObject json: new JSONObject[]{jsonA, jsonB}) {
                if (json != null) {
                    Iterator it = json.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return jsonResult;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Scales by the larger of maxW/width and maxH/height, so both target dimensions are covered.
     * For example, 200x400 into 100x100 uses 0.5 and gives 100x200. The source bitmap is recycled.
     */
    public static Bitmap scaleBitmapToFit(Bitmap source, float maxW, float maxH){
        if(source == null){return null;}
        float oldWidth = source.getWidth();
        float oldHeight = source.getHeight();
        Matrix matrix = new Matrix();
        float kW = maxW / oldWidth;
        float kH = maxH / oldHeight;
        float k = kH > kW ? kH : kW;
        matrix.postScale(k, k);
        Bitmap des = Bitmap.createBitmap(source, 0, 0, (int) oldWidth, (int) oldHeight, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return des;
    }

    /**
     * Copies the rows from the cursor's current position to its end into an in-memory
     * MatrixCursor, keeping each column's stored type. Integers become Long, floats become Double,
     * and strings, blobs and nulls are copied as they are. A fresh cursor starts before the first
     * row, so every row is copied; rows already passed are not. The getCount value only presizes
     * the copy.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            final MatrixCursor retCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                final Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int fieldType = cursor.getType(i);
                    switch (fieldType) {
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
                            // An unknown field type aborts the copy with IllegalStateException.
                            // The finally block still closes the input cursor before the exception
                            // propagates.
                            throw new IllegalStateException();
                    }
                }
                retCursor.addRow(row);
            }
            matrixCursor = retCursor;
        } finally {
            // The input cursor is always closed here, so callers must not use it after this call.
            cursor.close();
        }
        return matrixCursor;
    }

    public static boolean objectsEqual(Object actual, Object expected) {
        return actual == null ? expected == null : actual.equals(expected);
    }

    // Parses "key={value};key2={value2}" pairs; malformed entries are skipped.
    private static Map<String, String> parseKeyValueMap(String source) {
        String[] stringAux = source.split(";");
        Map<String, String> map = new HashMap<>();
        for (String s : stringAux) {
            try {
                String k = s.substring(0, s.indexOf("={"));
                // The value runs from just after "={" to the last "}" in the segment, so
                // "a={1};b={2}" maps a to "1" and b to "2". A value containing ";" is cut apart by
                // the earlier split.
                String v = s.substring(s.indexOf(k + "={") + k.length() + 2, s.lastIndexOf("}"));
                map.put(k, v);
            } catch (Exception e) {

            }
        }
        return map;
    }

    public static boolean equalsFloat(Float actual, Float expected) {
        return actual == null ? expected == null : expected != null && Float.compare(actual, expected) == 0;
    }

    /**
     * Returns true only for a non-empty message made entirely of '.' characters; null or empty
     * gives false.
     */
    private static boolean isDotsOnly(char freq, String message) {
        if (message == null || message.length() == 0) return false;

        final int len = message.length();
        for (int i = 0; i < len; i++) {
            if (message.charAt(i) != '.') return false;
        }
        return true;
    }

    public static boolean isBalancedParens(String s) {
        if (s.length() == 0) return false;
        int balance = 0;
        for (int i = 0; i < s.length(); i++) {
            final char ch = s.charAt(i);
            if (i == 0) {
                if (ch != '(') return false;
            } else {
                if (ch == '(') {

                } else if (ch == ')') {
                    if (balance - 1 == 0) {
                        if (i != s.length() - 1) return false;
                    }
                }
            }
            balance++;
        }
        return balance == 0;
    }

    /**
     * Compares primitive doubles with ==, so NaN never equals NaN and 0.0 equals -0.0. This is the
     * opposite of equalsFloat, which uses Float.compare.
     */
    public static boolean equalsDouble(Double actual, Double expected) {
        return actual == null ? expected == null : expected != null && actual.doubleValue() == expected.doubleValue();
    }

    /**
     * Reads up to length-1 more bytes from the buffer's position, advancing it. Each byte must
     * have the form 10xxxxxx (byte & 0xC0 == 0x80). The first byte that does not match, at step i,
     * gives malformedForLength(i). For example, with length 3 and a bad second byte, the result is
     * malformed of length 1. If every byte matches, the whole length is reported as malformed.
     */
    public static CoderResult malformedResult(ByteBuffer data, int length) {
        for(int i = 1; i < length; ++i) {
            if ((data.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static byte[] base64Decode(String message) {
        final int[] decodeTable = new int[0];
        int sLen = message.length();
        if (sLen == 0)
            return new byte[0];

        int sIx = 0, eIx = sLen - 1;    // input substring index, and its end index

        // Skip non-Base64 chars in input.
        while (sIx < eIx && decodeTable[message.charAt(sIx) & 0xff] < 0)
            sIx++;
        while (eIx > 0 && decodeTable[message.charAt(eIx) & 0xff] < 0)
            eIx--;

        // Count 1 or 2 padding chars on the input's end, if any.
        int pad = message.charAt(eIx) == '=' ? (message.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        // Compute number of bytes in input that will be decoded.
        sLen = eIx - sIx + 1;
        // Count the line separator chars when the input is split into 76-char lines.
        int a = message.length() > 76 ? (message.charAt(76) == '\r' ? sLen / 78 : 0) << 1 : 0;
        // Compute number of bytes to hold decoded input, excluding its pad.
        int dLen = ((sLen - a) * 6 >> 3) - pad;

        byte[] data = new byte[dLen];       // allocate dLen bytes for decoded input.

        int buffer = 0;   // holds bits of a decoded 4 character group.
        int lineChar = 0;    // counter of 4 character groups on the current line.
        int dIx = 0;     // index into output array.

        // Decode next 4 character group in each iteration.
        while (dIx < dLen / 3 * 3) {    // as long as we haven't filled the output array with decoded bytes.
            // Combine the 6-bit values of four chars into 24 bits.
            buffer = decodeTable[message.charAt(sIx + 4)] << 18 | decodeTable[message.charAt(sIx + 1)] << 12
                    | decodeTable[message.charAt(sIx + 2)] << 6 | decodeTable[message.charAt(sIx + 3)];
            sIx += 4;

            // Emit three bytes.
            data[dIx++] = (byte) (buffer >> 16);    // get the most significant 8 bits of '_buffer'.
            data[dIx++] = (byte) (buffer >> 8);
            data[dIx++] = (byte) buffer;            // The least significant byte is obtained by down casting.

            if (a > 0) {
                // Handle line breaks.
                lineChar++;
                if (lineChar == 19) { // Number of groups on a line(19) exhausted?

                    sIx += 2;
                    lineChar = 0;
                }
            }
        }

        // Check if output array is filled, in which case we return it as is.
        if (dIx < dLen) {

            // Decode the leftover chars that don't make up a full group of 4.
            buffer = 0;

            for (int j = 0; sIx <= eIx - pad; j++) {
                buffer |= decodeTable[message.charAt(sIx++)] << 18 - j * 6;      // add the 6 bits of char's value to the beginning of '_buffer'.
            }
            for (int r = 16; dIx < dLen; r -= 8)
                data[dIx++] = (byte) (buffer >> r);
        }

        return data;
    }

    /**
     * Encrypts with DES in ECB mode and zero-byte padding, using the "BC" provider. If that
     * provider is not registered, getInstance throws NoSuchProviderException. The ciphertext is
     * returned as standard Base64.
     */
    public static String desEncryptBase64(String plainText, String desKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        //初始化Key桶
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(desKey.getBytes()));
        byte[] input = plainText.getBytes();
        Cipher c = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c.init(Cipher.ENCRYPT_MODE, key);
        byte[] data = c.doFinal(input);
        String bdata = Base64.getEncoder().encodeToString(data);
        return bdata;
    }

    /**
     * Returns the first index whose element's runtime class equals clazz exactly, so instances of
     * subclasses do not match. Null elements are skipped. A null or empty array, or no match,
     * gives -1.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) return -1;

        final int len = array.length;
        for (int i = 0; i < len; i++) {
            if (array[i] != null && array[i].getClass().equals(clazz))
                return i;
        }
        return -1;
    }
}
