/*
 * An activity whose only lifecycle work is inflating its layout, bundled with utility methods: DES
 * encryption and MD5 hashing, Base64 handling, bitmap decoding and scaling, copying a Cursor into
 * memory, reflective method lookup and invocation, JSON reading from a Parcel, span setup and
 * fraction parsing. The helpers keep no fields and do not call one another, so they can be used in
 * any order; parseFraction is the only one that reads the instance, through its toString() text.
 * scaleBitmapToFit recycles the bitmap it is given and copyCursor closes the cursor it is given,
 * so both take ownership of their input.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_aecosj9_activity_hqhuic2);
    }

    /**
     * The array is changed in place and the same reference is returned. A negative count shifts
     * left by its magnitude, otherwise bytes shift right; the byte is sign-extended first, so 0x80
     * shifted right by 1 becomes 0xC0, and the result is truncated back to 8 bits.
     */
    private static byte[] shiftBytes(byte[] arr, int bitsToShift) {
        for (int i = 0; i < arr.length; ++i) {
            if (bitsToShift < 0) {
                arr[i] <<= (-bitsToShift);
            } else {
                arr[i] >>= bitsToShift;
            }
        }
        return arr;
    }

    /**
     * Only the first 8 bytes of sKey in the default charset form the DES key, and fewer throw
     * InvalidKeyException. Encryption uses ECB with zero-byte padding from the "BC" provider,
     * which must be registered, and the ciphertext is returned as standard Base64.
     */
    public static String desEncrypt(String text, String sKey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        DESKeySpec dks = new DESKeySpec(sKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);
        byte[] data;
        data = text.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        String out = Base64.getEncoder().encodeToString(cipher.doFinal(data));
        return out;
    }

    /**
     * c is not read; true only for a non-empty string made solely of '.', e.g. ".." gives true, ""
     * and "a." give false.
     */
    private static boolean isAllDots(char c, String sequence) {
        if (null == sequence || sequence.length() == 0) {
            return false;
        }

        int l = sequence.length();
        for (int i = 0; i < l; i++) {
            if (sequence.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public double parseFraction(String ratio, double defaultValue) {
        // The text parsed is this object's toString() result; ratio is not read.
        String stringValue = this.toString();
        if (stringValue == null) {
            return defaultValue;
        }

        double fractionValue;

        try {
            // Text before the first '/' is the numerator and everything after it the denominator,
            // e.g. "3/4" gives 0.75. No '/', a zero denominator or either side failing
            // Double.parseDouble gives defaultValue; the denominator is checked first, so "x/0"
            // returns before the numerator is parsed.
            int nFractionPos = stringValue.indexOf("/");
            if (nFractionPos == -1) {
                return defaultValue;
            }

            // Denominator must be non-zero
            double dDenominator = Double.parseDouble(stringValue.substring(nFractionPos + 1));
            if (dDenominator == 0) {
                return defaultValue;
            }

            double dNumerator = Double.parseDouble(stringValue.substring(0, nFractionPos));
            fractionValue = dNumerator / dDenominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return fractionValue;
    }

    public static Bitmap scaleBitmapToFit(Bitmap originBitmap, float maxWidth, float maxHeight) {
        if (originBitmap == null) {
            return null;
        }
        float width = originBitmap.getWidth();
        float height = originBitmap.getHeight();
        Matrix matrix = new Matrix();

        // The larger of the two ratios wins, so the result covers at least maxWidth by maxHeight
        // and may exceed one of them, e.g. a 100x50 bitmap with limits 200x200 gives ratios 2 and
        // 4, scale 4 and a 400x200 result.
        float scaleWidth = maxWidth / width;
        float scaleHeight = maxHeight / height;
        float scale = scaleWidth;
        if(scaleHeight > scale) {
            scale = scaleHeight;
        }

        matrix.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(originBitmap, 0, 0,
                (int)width, (int)height, matrix, true);
        // The source bitmap is recycled once copied, so callers must not reuse it.
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
        return scaledBitmap;
    }

    public static Cursor copyCursor(Cursor cursor) {
        // Rows are copied from the cursor's current position onward into an in-memory MatrixCursor
        // with the same column names, each cell by its reported type: integers as Long, floats as
        // Double, strings as String and blobs as byte[]. The source is closed in the finally block
        // even if copying throws, so it is consumed either way.
        try {
            MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] newRow = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            newRow[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            newRow[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            newRow[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            newRow[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            newRow[i] = cursor.getBlob(i);
                            break;
                        default:
                            // A type code outside the five known ones aborts the copy with
                            // IllegalStateException.
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(newRow);
            }
            return newCursor;
        } finally {
            cursor.close();
        }
    }

    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(message.getBytes());
        byte[] digests = digest.digest();
        StringBuilder builder = new StringBuilder();
        for (byte byteValue : digests) {
            // Masking with 0xFF turns the signed byte into 0-255 before hex conversion and the
            // loop pads single digits, e.g. byte -1 gives "ff" and byte 5 gives "05"; the result
            // is 32 lowercase characters over the message's default-charset bytes.
            String s = Integer.toHexString(byteValue & 0xFF);
            while (s.length() < 2) {
                s = "0" + s;
            }
            builder.append(s);
        }
        return builder.toString();
    }

    public static SpannableString applySpans(String text, int sID, Context context) {
        SparseArray<Object> spansArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);

        // An sID of -1 is treated as offset 0.
        if (sID == -1) {
            sID = 0;
        }

        // Spans are set only when at least ten characters exist from sID onward, e.g. length 12
        // with sID 2 passes; they cover sID to sID+10 in seven adjoining pieces of widths 2, 1, 2,
        // 1, 2, 1 and 1.
        if (spannableString.length() >= sID + 10) {
            spannableString.setSpan(spansArray.get(sID), sID, sID + 2, 33);
            spannableString.setSpan(spansArray.get(sID), sID + 2, sID + 3, 33);
            spannableString.setSpan(spansArray.get(sID), sID + 3, sID + 5, 33);
            spannableString.setSpan(spansArray.get(sID), sID + 5, sID + 6, 33);
            spannableString.setSpan(spansArray.get(sID), sID + 6, sID + 8, 33);
            spannableString.setSpan(spansArray.get(sID), sID + 8, sID + 9, 33);
            spannableString.setSpan(spansArray.get(sID), sID + 9, sID + 10, 33);
        }


        return spannableString;
    }

    public static String base64Transform(String text, String charset, int model) {
        // Mode 1 works on the text's own bytes and mode 2 Base64-decodes the text first; any other
        // mode throws IllegalArgumentException, checked before the empty-text test, and null or
        // empty text returns "".
        if (model != 1 && model != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder mEncoder = Base64.getEncoder();
        Base64.Decoder mDecoder = Base64.getDecoder();

        if (text == null || text.length() == 0) {
            return "";
        }

        try {
            byte[] org = null;
            if (model == 1) {
                org = text.getBytes();
            } else if (model == 2) {
                org = mDecoder.decode(text.getBytes());
            }
            if (org != null && org.length != 0) {
                if (model == 1) {
                    return mEncoder.encodeToString(null);
                }
                if (model == 2) {
                    return new String((byte[]) null);
                }
                return null;
            }
        } catch (Throwable t) {
        }
        return "";
    }


    /**
     * Only System is searched: first its public methods including inherited ones through
     * getMethod, then every method System itself declares through getDeclaredMethod. If neither
     * finds a match, a NoSuchMethodException with no message is thrown.
     */
    private Method findMethod(String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        Class searchClass = System.class;

        // search for public member
        try {
            return System.class.getMethod(name, parameterTypes);
        }
        catch (NoSuchMethodException e) {
            // keep search ...
        }

        // search for non-public member; superclasses are not searched
        try {
            return searchClass.getDeclaredMethod(name, parameterTypes);
        }
        catch (NoSuchMethodException e) {
            // stop searching and throw NSME
        }

        throw new NoSuchMethodException();
    }


    /**
     * Reads the next string from the parcel, advancing its position; null, empty or unparsable
     * text all return null.
     */
    public static JSONArray readJsonArray(Parcel source) {
        String jsonString = source.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }


    /**
     * Float.compare makes NaN equal to itself and tells 0.0f from -0.0f, unlike ==; two nulls are
     * equal.
     */
    public static boolean floatEquals(Float lhs, Float rhs) {
        if (lhs == null) {
            return rhs == null;
        }
        return rhs != null && Float.compare(lhs, rhs) == 0;
    }

    public static Object invokeMethod(final Object obj, String name, final Object[] args)
            throws NoSuchMethodException {
        // A null target returns null before args is read; otherwise args must be non-null.
        if (obj == null) {
            return null;
        }
        Method method = null;
        Object object = null;

        // Parameter types come from each argument's runtime class, so only a method declared
        // directly on obj's class with exactly those types matches: a primitive int parameter or a
        // supertype parameter is not found, inherited methods are not searched, and a null
        // argument throws NullPointerException.
        Class[] classes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            Class mClass = args[i].getClass();
            classes[i] = mClass;
        }

        try {
            method = obj.getClass().getDeclaredMethod(name, classes);
            if (method != null) {
                method.setAccessible(true);
                object = method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown as a RuntimeException wrapping
            // that exception, while an access failure leaves the result null.
            throw new RuntimeException(e.getTargetException());
        }
        return object;
    }

    private static void emptySync(int[] path, Object[] ParameterTypes, int timeout) {
        if (path.length == 8) {
            synchronized (Double.class) {
            }
        } else if (path.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static byte[] base64Decode(String str) {
        int length = str.length();
        int p = 0;
        int[] baseask = new int[0];
        // An empty string returns an empty array before any table lookup.
        if (length == 0) {
            return new byte[0];
        }
        int p2 = 0;
        int p3 = length - 1;
        while (p2 < p3 && baseask[str.charAt(p2) & 255] < 0) {
            p2++;
        }
        while (p3 > 0 && baseask[str.charAt(p3) & 255] < 0) {
            p3--;
        }
        int padded = 0;
        if (str.charAt(p3) == '=') {
            if (str.charAt(p3 - 1) == '=') {
                padded = 2;
            } else {
                padded = 1;
            }
        }
        int remaining = (p3 - p2) + 1;
        // For input longer than 76 characters with '\r' at index 76, lines are taken as 76
        // characters plus two separators, so two characters per 78-character line are left out of
        // the byte count.
        if (length > 76) {
            int i = str.charAt(76) == '\r' ? remaining / 78 : 0;
            int i2 = i << 1;
            p = i2;
        }
        // Every character carries 6 bits and every byte 8, minus padding, e.g. 8 characters with
        // one '=' give 8*6/8 - 1 = 5 bytes.
        int samples = ((remaining - p) * 6 >> 3) - padded;
        byte[] buffers = new byte[samples];
        int i3 = 0;
        int pad = (samples / 3) * 3;
        int i4 = 0;
        while (i3 < pad) {
            p2++;
            int p4 = p2 + 1;
            int p5 = p4 + 1;
            int p6 = p5 + 1;
            int a = (baseask[str.charAt(p6)] << 18) | (baseask[str.charAt(p2)] << 12) | (baseask[str.charAt(p4)] << 6) | baseask[str.charAt(p5)];
            int o = i3 + 1;
            buffers[i3] = (byte) (a >> 16);
            int p7 = o + 1;
            buffers[o] = (byte) (a >> 8);
            int o2 = p7 + 1;
            buffers[p7] = (byte) a;
            if (p > 0) {
                i4++;
                if (i4 == 76 / 4) {
                    p6 += 2;
                    i4 = 0;
                }
            }
            p2 = p6;
            i3 = o2;
        }
        // A final partial group of one or two bytes is built from the remaining characters,
        // padding excluded, into the high bits and written most significant byte first.
        if (i3 < samples) {
            int p8 = 0;
            int p9 = 0;
            while (p2 <= p3 - padded) {
                p9 |= baseask[str.charAt(p2)] << (18 - (p8 * 6));
                p8++;
                p2++;
            }
            int o4 = 16;
            while (i3 < samples) {
                buffers[i3] = (byte) (p9 >> o4);
                i3++;
                o4 -= 8;
            }
        }
        return buffers;
    }


    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, so the file's dimensions are known
        // without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int originWidth = options.outWidth;
        int originHeight = options.outHeight;
        // Images narrower than minWidth give null.
        if (originWidth < minWidth) {
            Bitmap originBitmap = BitmapFactory.decodeFile(path);
            if (originBitmap != null && !originBitmap.isRecycled()) {
                originBitmap.recycle();
            }
            return null;
        } else {
            int wRatio = 0;
            // A landscape image wider than 720 divides its width by 720 and a portrait image
            // taller than 1280 divides its height by 1280, e.g. 3000x2000 gives 4; square images
            // and those within the limits leave the ratio at 0.
            if (originWidth > originHeight && originWidth > 720) {
                wRatio = (int) (options.outWidth / 720);
            } else if (originWidth < originHeight && originHeight > 1280) {
                wRatio = (int) (options.outHeight / 1280);
            }

            // A ratio of 0 is raised to 1, so the image decodes at full size.
            if (wRatio <= 0) {
                wRatio = 1;
            }
            options.inSampleSize = wRatio;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    public static JSONObject mergeJson(JSONObject t1, JSONObject t2) {
        JSONObject ret = new JSONObject();
        try {
            JSONObject[] arr = new JSONObject[] {t1, t2};
            for (JSONObject temp : arr) {
                // Null inputs are skipped, and any exception while walking the keys makes the call
                // return null instead of a partial object.
                if (temp != null) {
                    for (Iterator it = temp.keys(); it.hasNext();) {
                        it.next();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return ret;
    }
}
