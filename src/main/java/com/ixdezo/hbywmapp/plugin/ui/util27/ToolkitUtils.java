/*
 * Static helpers for building a map from alternating keys and values, trimming trailing whitespace
 * by index, null-aware float comparison, JPEG size reduction and bitmap scaling, averaging a
 * bitmap row's color, byte-array XOR and shifting, Base64 conversion, joining integers, reporting
 * malformed UTF-8 lengths, snapshotting a database cursor and MD5 hex. The methods share no state.
 * The bitmap helpers recycle their input and copyCursor closes the cursor it is given, so callers
 * must switch to the returned object.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolkitUtils {
  /** Supports multiple key/value pairs wrapped inside <code>HashMap</code> . */
  public static <T, S> Map<Object, Object> createMap(Object[] objs) {
    // An empty or odd-length array yields the immutable empty map, so callers must not put into
    // it; a null array throws NullPointerException.
    int keyval_len = objs.length == 0 ? 0 : objs.length;
    if (keyval_len == 0) return Collections.emptyMap();
    if (keyval_len % 2 != 0) return Collections.emptyMap();
    // Capacity is sized from the array length, so 6 elements give 6 * 2 / 3 + 1 = 5.
    int map_size = keyval_len * 2 / 3 + 1;
    HashMap<Object, Object> map_entry = new HashMap<Object, Object>(map_size);
    Object key = null;
    // Even slots set the pending key and odd slots store it with the following value; a repeated
    // key keeps the later value, and any exception from put is ignored.
    for (int i = 0; i < keyval_len; ++i) {
      try {
        if (i % 2 == 0) {
          key = objs[i];
        } else {
          map_entry.put(key, objs[i]);
        }
      } catch (Throwable t) {
      }
    }
    return map_entry;
  }

  /**
   * Scans [iStartRequested, iEndRequested) from the end and returns the exclusive end after the
   * last char other than tab, LF, FF, CR or space: "ab  " over 0..4 gives 2, and an all-blank
   * range returns iStartRequested.
   */
  public static int lastNonWhitespaceIndex(
      String sProperty, int iStartRequested, int iEndRequested) {
    for (int j = iEndRequested - 1; j >= iStartRequested; j--) {
      char ch = sProperty.charAt(j);
      if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
        return j + 1;
      }
    }
    return iStartRequested;
  }

  /**
   * Both null counts as equal; Float.compare treats NaN as equal to NaN and 0.0f as different from
   * -0.0f, unlike ==.
   */
  public static boolean floatEquals(Float left, Float right) {
    if (left == null) return right == null;
    else if (right == null) return false;
    else return Float.compare(left, right) == 0;
  }

  /**
   * Same loop as in CommonUtils3: quality falls from 100 in steps of 10 until the JPEG fits or
   * quality reaches 0, and the input bitmap is recycled.
   */
  public static byte[] compressBitmapToSize(Bitmap bitmap, long maxImageSize) {
    if (bitmap == null) {
      return null;
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int options = 100;
    while (options > 0 && baos.toByteArray().length > maxImageSize) {
      baos.reset();
      options -= 10;
      bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
    }
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return baos.toByteArray();
  }

    // Nested JSON objects are walked but not copied.
    private void putJsonValue(String jsonKey, Object jsonValue, JSONObject outputJson) throws JSONException {
        // Null arguments leave outputJson untouched; any other non-JSONObject value replaces what
        // jsonKey held.
        if(jsonKey!=null && jsonValue!=null && outputJson!=null) {
            if(jsonValue instanceof JSONObject) {
                JSONObject jo = (JSONObject) jsonValue;
                Iterator<String> keys = jo.keys();
                while(keys.hasNext()) {
                    keys.next();
                }
            }else {
                outputJson.put(jsonKey, jsonValue);
            }
        }
    }

    /**
     * Sums each channel of pixels 0 to width - 2 in the bottom row, divides every sum by the full
     * width and repacks the four results as ARGB.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int nWidth = bitmap.getWidth();
        int nHeight = bitmap.getHeight();

        int nSampleRowA = 0;
        int nSampleRowR = 0;
        int nSampleRowG = 0;
        int nSampleRowB = 0;

        for (int x = 0, y = nHeight-1; x < nWidth-1; ++x) {
            int nColor = bitmap.getPixel(x, y);
            nSampleRowA += (nColor & 0xFF000000) >> 24;
            nSampleRowR += (nColor & 0x00FF0000) >> 16;
            nSampleRowG += (nColor & 0x0000FF00) >> 8;
            nSampleRowB += nColor & 0x000000FF;
        }

        return ((nSampleRowA / nWidth) << 24) |
                ((nSampleRowR / nWidth) << 16) |
                ((nSampleRowG / nWidth) << 8) |
                ((nSampleRowB / nWidth));
    }

    /**
     * A null input throws NullPointerException and unequal lengths throw IllegalArgumentException;
     * otherwise a new array holds the bytewise XOR, leaving both inputs unchanged.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if ((a == null) || (b == null)) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] c = new byte[a.length];
            for (int i = 0; i < a.length; ++i) {
                c[i] = ((byte) (a[i] ^ b[i]));
            }
            return c;
        }
    }

    /**
     * Shifts every byte in place and returns the same array; a negative shift moves bits left, and
     * a right shift sign-extends, so (byte) 0x80 shifted by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] a, int shift) {
        for (int i = 0; i < a.length; ++i) {
            if (shift < 0)
                a[i] = (byte) (a[i] << -shift);
            else
                a[i] = (byte) (a[i] >> shift);
        }
        return a;
    }

    /**
     * Mode 1 Base64-encodes the string's default-charset bytes, so "hi" gives "aGk="; mode 2
     * decodes Base64 text and builds a string in the default charset. Any other mode throws
     * IllegalArgumentException.
     */
    public static String base64Convert(final String content, String charset, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        byte[] result = null;
        // Null or empty content, an empty result and any decoding error all return an empty
        // string.
        if(content != null && content.length() != 0){
            try {
                if (mode == 1)
                    result = content.getBytes();
                else if (mode == 2)
                    result = decoder.decode(content.getBytes());
                if(result == null || result.length == 0){
                    return "";
                }
                if (mode == 1)
                    return encoder.encodeToString(result);
                else if (mode == 2)
                    return new String(result);
            }catch(Throwable t){

            }
        }
        return "";
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int maxWidth) {
        if (bitmap == null) {
            return null;
        }
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        // A uniform scale from the width ratio keeps the aspect: 400x300 with maxWidth 200 gives
        // 0.5 and a 200x150 result; the source is recycled afterwards.
        float xBase = (float) maxWidth / imageWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(xBase, xBase);
        Bitmap dest = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return dest;
    }

    /**
     * Null gives null, empty gives "", and otherwise the values are joined by commas, as in
     * CommonUtils3.joinIntegers.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        } else {
            int count = list.size();
            if (count == 0) {
                return "";
            } else {
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    result.append(Integer.toString(list.get(i)));
                    if (i < count - 1) {
                        result.append(",");
                    }
                }
                return result.toString();
            }
        }
    }

    // Reports the length of a malformed UTF-8 sequence, stopping at the first bad continuation byte.
    public static CoderResult malformedLength(ByteBuffer in, int dlen) {
        // Reads up to dlen - 1 continuation bytes, advancing the buffer: with dlen 3 and bytes
        // 0x80 then 0x41 after the lead, the second fails the 10xxxxxx test and length 2 is
        // reported, with the bad byte already consumed.
        for (int i = 1; i < dlen; i++) {
            if ((in.get() & 0xc0) != 0x80){
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(dlen);
    }

    public static Cursor copyCursor(Cursor src) {
        try {
            // Rows are copied from the cursor's current position onward, since moveToNext
            // continues from there; a fresh cursor starts before the first row, so all its rows
            // are taken.
            MatrixCursor cursor = new MatrixCursor(src.getColumnNames(), src.getCount());
            while (src.moveToNext()) {
                Object[] values = new Object[src.getColumnCount()];
                for (int i=0;i<src.getColumnCount();++i) {
                    // Each column is read with the getter matching its storage type; floats become
                    // Double and integers Long, and an unknown type aborts the copy with
                    // IllegalStateException.
                    switch (src.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL: {
                            values[i] = null;
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT: {
                            values[i] = src.getDouble(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_INTEGER: {
                            values[i] = src.getLong(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING: {
                            values[i] = src.getString(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_BLOB: {
                            values[i] = src.getBlob(i);
                            break;
                        }
                        default:{
                            throw new IllegalStateException();
                        }
                    }
                }

                cursor.addRow(values);
            }
            return cursor;
        }
        finally {
            // The source cursor is closed on success and on exception alike, so the caller owns
            // only the returned MatrixCursor.
            src.close();
        }
    }

    public static final String md5Hex(String string) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(string.getBytes());
        // 得到md5计算后的数据
        byte[] b = md.digest();

        // 针对MD5计算结果进行进一步的计算
        int i;
        StringBuilder buf = new StringBuilder("");
        for (int offset = 0; offset < b.length; offset++) {
            // Bytes are signed, so 256 is added to negatives (-1 becomes 255, "ff"), and values
            // below 16 get a leading zero, keeping two lowercase digits per byte.
            i = b[offset];
            if (i < 0)
                i += 256;
            if (i < 16)
                buf.append("0");
            buf.append(Integer.toHexString(i));
        }
        return buf.toString();
    }
}
