/*
 * Static helpers that share no fields, and each works only on its own arguments. They group into a
 * few areas: null-tolerant number equality, and small steps for a byte-oriented charset coder
 * (buffer repositioning and validating multi-byte sequences). Further groups cover text scanning
 * and the parsing of "key={value};" blocks, RC4 encryption and MD5 hex digests, and JPEG
 * compression of a Bitmap to a size limit. The rest build maps from alternating key/value arrays,
 * copy a database Cursor into memory, read a JSON array from a Parcel, match a URL's host against
 * a list, and check device connectivity.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils9 {
    /**
     * Two nulls count as equal and one null as unequal. Values are compared with primitive ==, so
     * NaN never equals NaN, while 0.0 and -0.0 are equal.
     */
    public static boolean isDoubleEqual(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW only when a nonzero
     * capacity is reached by the span outLimit - outPosition. For example, positions 10 and 30
     * with capacity 16 give 20 >= 16, so OVERFLOW. A capacity of 0 always yields UNDERFLOW.
     */
    public static CoderResult flushEncoder(ByteBuffer out,
                                           int outPosition,
                                           int outLimit,
                                           ByteBuffer output,
                                           int outputPosition,
                                           int outputCapacity) {
        // The positions are set before the check, so both buffers are moved whichever result is
        // returned.
        out.position(outPosition);
        output.position(outputPosition);

        if ((outputCapacity != 0)
                && (outLimit - outPosition >= outputCapacity)) {
            return CoderResult.OVERFLOW;
        }

        return CoderResult.UNDERFLOW;
    }

    /**
     * Returns without effect when any argument is null. A value that is not a JSONObject is put
     * under key, replacing any value already stored there.
     */
    private void putJsonValue(String key, Object value, JSONObject generateJson)
            throws JSONException {
        if (key == null || value == null || generateJson == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            generateJson.put(key, value);
        }
    }

    /**
     * Splits on ';' and, for each segment, takes the text before the first "={" as the key and the
     * text between that marker and the last '}' as the value. For example, "a={1};b={x}" gives
     * a->1 and b->x. When a key repeats, the later segment wins.
     */
    private static Map<String, String> parseKeyedBlocks(
            String blocks) {
        Map<String, String> keyedBlocks = new HashMap<String, String>();
        String[] keyedBlockLines = blocks.split(";");
        for (String keyedBlock : keyedBlockLines) {
            try {
                // A segment with no "={" or no '}' makes indexOf or lastIndexOf return -1, so
                // substring throws and that segment is silently dropped.
                String key = keyedBlock.substring(0, keyedBlock.indexOf("={"));
                keyedBlocks.put(
                        key,
                        keyedBlock.substring(keyedBlock.indexOf(key + "={")
                                + (key + "={").length(),
                                keyedBlock.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return keyedBlocks;
    }

    /**
     * Key and text are both encoded as UTF-8, and a new cipher is built on every call, so the
     * keystream restarts from the key for each input.
     */
    public static byte[] rc4Encrypt(String key, String input) throws GeneralSecurityException, IOException {
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] textBytes = input.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher.update(textBytes);
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
    }

    /**
     * The passed bitmap is recycled before returning, so callers must not draw or reuse it
     * afterwards.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality steps down 100, 90, ... 0 until the output fits. Because the check runs before
        // each decrement, the last attempt is quality 0, and its bytes are returned even if they
        // still exceed maxSize.
        while (options > 0 && baos.toByteArray().length > maxSize) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * Reads params as key, value, key, value... For example, ["a", 1, "b", 2] gives {a=1, b=2}. An
     * empty or odd-length array returns the immutable empty map. A repeated key keeps its last
     * value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] params) {
        int parameterLength = params.length;
        if (parameterLength == 0) {
            return Collections.emptyMap();
        }
        if (parameterLength % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is length*2/3+1, for example 4 entries give 3.
        Map<Object, Object> map = new HashMap<Object, Object>(parameterLength * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < parameterLength; i++) {
            try {
                if (i % 2 == 0) {
                    key = params[i];
                } else {
                    map.put(key, params[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    /**
     * Returns the index of the first character in [index, length) that is not tab, newline, form
     * feed, carriage return or space, or length when there is none. For example, "  ab" from 0 to
     * 4 gives 2.
     */
    public static int skipWhitespace(String str, int index, int length) {
        for (int i = index; i < length; i++) {
            char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i;
            }
        }
        return length;
    }

    /**
     * Reads numExpected-1 bytes from in, each of which must have the form 10xxxxxx. The lead byte
     * counts as length 1, so a mismatch on the first byte read gives malformedForLength(1). Even
     * when every byte matches, the result is malformedForLength(numExpected). The mismatching byte
     * is consumed, and too few remaining bytes raise BufferUnderflowException.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer in, int numExpected) {
        int len = 1;

        while (len < numExpected) {
            byte b = in.get();
            if ((b & 0xC0) != 0x80)
                return CoderResult.malformedForLength(len);

            len++;
        }

        return CoderResult.malformedForLength(numExpected);
    }

    /**
     * Returns a new array holding array1 followed by array2.
     */
    private static byte[] concatBytes(byte[] array1, byte[] array2) {
        byte[] array = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, array, 0, array1.length);
        System.arraycopy(array2, 0, array, array1.length, array2.length);
        return array;
    }

    /**
     * Reads the next string from the parcel, so its position advances even when the result is
     * null. Null, empty or unparseable text gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Copies every remaining row into an in-memory MatrixCursor with the same column names.
     * INTEGER becomes Long, FLOAT becomes Double, STRING becomes String and BLOB becomes byte[].
     */
    public static Cursor copyCursorToMatrix(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            String[] columnNames = cursor.getColumnNames();
            matrixCursor = new MatrixCursor(columnNames, cursor.getCount());
            // Rows are taken from the cursor's current position, so a cursor already moved forward
            // loses its earlier rows.
            while (cursor.moveToNext()) {
                Object[] columnValues = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int columnType = cursor.getType(i);
                    switch (columnType) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = cursor.getBlob(i);
                            break;
                        // An unknown column type aborts the copy, and no partial cursor is
                        // returned.
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(columnValues);
            }
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * Produces a 32-character lowercase hex string of the 16-byte digest.
     */
    public static final String md5Hex(final String sourceStr) throws NoSuchAlgorithmException {
        String md5Str = "";

            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII text can hash differently
            // on differently configured devices.
            md.update(sourceStr.getBytes());
            byte[] digest = md.digest();
            StringBuffer hexString = new StringBuffer();
            for (byte b : digest) {
                String t = Integer.toHexString(0xFF & b);
                // toHexString drops leading zeros, so a byte such as 0x0a is padded from "a" to
                // "0a" to keep two digits per byte.
                while (t.length() < 2)
                    t = "0" + t;
                hexString.append(t);
            }
            md5Str = hexString.toString();


        return md5Str;
    }

    /**
     * Matching is case-sensitive against the host of the parsed URL only. With equals true the
     * host must match an entry exactly. With equals false, a host "a.b.c" matches the entry "b.c"
     * because it contains it. A null URL, an empty list or a URL with no host gives false.
     */
    public static boolean isHostInList(String url, List<String> hostList,
                                       boolean equals) {
        if (null == url || null == hostList || hostList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = null;
        if (null == (host = uri.getHost())) {
            return false;
        }
        for (String unFinishHost : hostList) {
            // Empty entries are skipped; in contains mode they would otherwise match every host.
            if (!TextUtils.isEmpty(unFinishHost)) {
                if (equals) {
                    if (TextUtils.equals(host, unFinishHost)) {
                        return true;
                    }
                } else {
                    if (host.contains(unFinishHost)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True as soon as any network reports both available and CONNECTED. Any exception while
     * querying counts as not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context is treated as connected rather than failing.
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].isAvailable()
                                && info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public static Bitmap loadScaledBitmap(Intent data, int maxWidth) {
        Uri mURI = data.getData();
        if (mURI == null) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opt);
        opt.inJustDecodeBounds = false;
        int picWidth = opt.outWidth;
        int picHeight = opt.outHeight;
        if (picWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int be = 1;
        if (picWidth > picHeight && picWidth > 720) {
            be = (int) (opt.outWidth / 720);
        } else if (picWidth < picHeight && picHeight > 1280) {
            be = (int) (opt.outHeight / 1280);
        }
        opt.inSampleSize = be > 0 ? be : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opt);

        return bitmap;

    }

    /**
     * Returns the first index whose element's runtime class equals targetCls exactly, so
     * subclasses and null elements never match. It returns -1 when there is no match or the array
     * is null or empty.
     */
    public static int indexOfClass(Object[] targetObj, Class targetCls) {
        int result = -1;
        if (targetObj == null || targetObj.length == 0) {
            return result;
        }
        int len = targetObj.length;
        for (int i = 0; i < len; i++) {
            if (targetObj[i] != null
                    && targetObj[i].getClass().equals(targetCls)) {
                result = i;
                break;
            }
        }
        return result;
    }
}
