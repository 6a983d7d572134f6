/*
 * Groups standalone helpers: URL host matching against a list, sampling a bitmap's bottom row,
 * decoding image files with downscaling, byte-array arithmetic, hex parsing, Base64 decoding, DES
 * encryption to Base64, and copying a database cursor into memory. The methods share no state and
 * need no call order. Each one works only on its arguments, apart from parseRatioOrDefault, which
 * reads the instance's own toString. The bitmap decoders use the two-pass BitmapFactory pattern:
 * they read the bounds first, then choose a sample size and decode.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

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

public class CodecUtils4 {
    /**
     * Puts value under key only when key, value and json are all non-null and value is not a
     * JSONObject. For a JSONObject value it walks the nested keys and writes nothing, and any null
     * argument makes the call a no-op.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        
        if (key == null) {
            
        } else if (value == null) {
            
        } else if (json == null) {
            
        } else if ((value instanceof JSONObject) == false) {
            json.put(key, value);
        } else {
            Iterator<String> nesIterator = ((JSONObject) value).keys();
            while (nesIterator.hasNext()) {
                nesIterator.next();
            }
        }
    }

    /**
     * Returns true as soon as one entry matches the URL's host. With matchEquals the host must
     * equal the entry exactly; otherwise the entry only has to appear inside the host, so
     * "example.com" matches "api.example.com". A null URL, a null or empty list, or a URL with no
     * host, such as a relative path, gives false.
     */
    public static boolean isHostMatch(String url, List<String> hosts, boolean matchEquals) {
        if (url == null) {
            return false;
        }

        if (hosts == null || hosts.isEmpty()) {
            return false;
        }

        Uri parsed = Uri.parse(url);
        String host = parsed.getHost();
        if (host == null) {
            return false;
        }

        for (String cfgHost : hosts) {
            // Empty or null entries are skipped, since an empty string is contained in every host
            // and would match everything in substring mode.
            if (!TextUtils.isEmpty(cfgHost)) {
                if (matchEquals) {
                    if (TextUtils.equals(host, cfgHost)) {
                        return true;
                    }
                } else {
                    if (host.contains(cfgHost)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sums the alpha, red, green and blue channels of pixels along the last row, divides each sum
     * by the bitmap width, and repacks the four results into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int y = height - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int x = 0; x < (width - 1); x++) {
            int color = bitmap.getPixel(x, y);

            alpha += (color & 0xFF000000) >> 24;
            red += (color & 0x00FF0000) >> 16;
            green += (color & 0x0000FF00) >> 8;
            blue += color & 0x000000FF;
        }
        alpha /= width;
        red /= width;
        green /= width;
        blue /= width;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    // Only takes and releases the lock on Double.class.
    private static void syncBarrier(int[] values, Object[] array, int value) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Reads one string from the parcel's current position, so it must be called in the same order
     * the string was written. Null or empty text, or text that is not a valid JSON array, yields
     * null rather than an exception.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String external = parcel.readString();
        if (TextUtils.isEmpty(external)) {
            return null;
        }
        try {
            return new JSONArray(external);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Parses the text from this object's toString as "num/denom" and returns the quotient, so
     * "16/9" splits at index 2 and gives 16.0 / 9.0, about 1.778.
     */
    public double parseRatioOrDefault(String src, double defRatio) {
        String ratioString = this.toString();
        if (ratioString == null) {
            return defRatio;
        }
        try {
            // Only the first slash splits, so "1/2/3" leaves the denominator text "2/3", which
            // fails to parse and falls back to defRatio.
            int pos = ratioString.indexOf("/");
            if (pos == -1) {
                return defRatio;
            }
            double denom = Double.parseDouble(ratioString.substring(pos + 1));
            // The denominator is checked before the numerator is parsed, so a zero denominator
            // returns the default instead of infinity or NaN.
            if (denom == 0.0) {
                return defRatio;
            }
            double num = Double.parseDouble(ratioString.substring(0, pos));
            return num / denom;
        } catch (NumberFormatException e) {
            return defRatio;
        }
    }

    /**
     * Two nulls are equal and a null never equals a non-null; otherwise obj1's equals decides.
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    /**
     * Trims characters at both ends whose table entry is negative, counts '=' padding, subtracts
     * line-break characters, then unpacks each group of four 6-bit values into three bytes. A
     * final partial group is handled after the main loop.
     */
    public static byte[] base64Decode(String str) {
        int length = str.length();
        int bitData = 0;

        int[] table = new int[0];
        // Empty input returns an empty array before any character is indexed.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int i;
        // skip characters outside the alphabet at both ends
        for (i = 0; i < end && table[str.charAt(i) & 0xff] < 0; i++) {
        }
        for (; end > 0 && table[str.charAt(end) & 0xff] < 0; end--) {
        }

        int padding;
        // One or two trailing '=' characters mean the last group carries two bytes or one byte.
        // padding records the count so it can be subtracted from the output length.
        if (str.charAt(end) == '=') {
            if (str.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }

        int numOfData = end - i + 1;
        int extraData;
        // A '\r' at index 76 marks lines of 76 characters plus CRLF, which is 78 per line, and
        // each line adds two separator characters. For 156 data characters that is 156 / 78 = 2
        // lines, so extraData is 4.
        if (length > 76) {
            extraData = (str.charAt(76) == '\r' ? numOfData / 78 : 0) << 1;
        } else {
            extraData = 0;
        }

        // Each data character holds 6 bits, so the byte count is chars * 6 / 8 minus padding. For
        // "TWE=" numOfData is 4, 4 * 6 >> 3 = 3, and subtracting 1 for padding gives 2 bytes.
        int outLength = ((numOfData - extraData) * 6 >> 3) - padding;
        byte[] result = new byte[outLength];
        // fullLength is the largest multiple of 3 not above outLength. Complete triples are
        // written in the loop, and the one or two leftover bytes are written after it.
        int fullLength = outLength / 3 * 3;
        int outPos = 0;
        int lineCount = 0;

        while (outPos < fullLength) {
            i++;
            int second = i + 1;
            int third = second + 1;
            int fourth = third + 1;
            int triple = table[str.charAt(fourth)] << 18 | table[str.charAt(i)] << 12
                    | table[str.charAt(second)] << 6 | table[str.charAt(third)];
            result[outPos++] = (byte) (triple >> 16);
            result[outPos++] = (byte) (triple >> 8);
            result[outPos++] = (byte) triple;
            // After 19 groups of four characters, which is 76 characters, the index moves two
            // further to step over the line break. lineCount only advances when extraData shows
            // that line breaks are present.
            if (extraData > 0 && ++lineCount == 19) {
                fourth += 2;
                i = fourth;
                lineCount = 0;
            } else {
                i = fourth;
            }
        }

        // Leftover characters up to end - padding are packed from bit 18 downward, 6 bits each.
        // The top one or two bytes of that 24-bit value are then written.
        if (outPos < outLength) {
            int count = 0;
            for (; i <= end - padding; i++) {
                bitData |= table[str.charAt(i)] << 18 - count * 6;
                count++;
            }
            int shift = 16;
            for (; outPos < outLength; outPos++) {
                result[outPos] = (byte) (bitData >> shift);
                shift -= 8;
            }
        }
        return result;
    }

    /**
     * Returns null when the intent carries no data URI; the rest follows the same
     * bounds-then-sample decoding as decodeScaledBitmapFile.
     */
    public static Bitmap decodeScaledBitmapFromIntent(Intent intent, int minWidth) {
        String imgPath;
        Bitmap oldBitmap = null;
        if (intent.getData() == null) {
            return null;
        } else if (TextUtils.isEmpty(imgPath = "")) {
            // no image path is taken from the intent, so nothing is decoded
            return null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);
            options.inJustDecodeBounds = false;
            int width = options.outWidth;
            int height = options.outHeight;
            if (width < minWidth) {
                oldBitmap = BitmapFactory.decodeFile(imgPath);
                if (oldBitmap != null) {
                    if (!oldBitmap.isRecycled()) {
                        oldBitmap.recycle();
                    }
                }
                return null;
            } else {
                int defSimpleSize = 1;
                if (width > height && width > 720) {
                    defSimpleSize = options.outWidth / 720;
                } else if (width < height && height > 1280) {
                    defSimpleSize = options.outHeight / 1280;
                }
                options.inSampleSize = defSimpleSize > 0 ? defSimpleSize : 1;
                return BitmapFactory.decodeFile(imgPath, options);
            }
        }
    }

    /**
     * First decodes only the bounds, so no pixel memory is allocated. It then either rejects
     * images narrower than minWidth or decodes with a sample size aimed at 720 wide for landscape
     * or 1280 high for portrait.
     */
    public static Bitmap decodeScaledBitmapFile(String imgPath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // For an image narrower than minWidth the full bitmap is decoded, recycled straight away,
        // and null is returned.
        if (width < minWidth) {
            Bitmap oldBitmap = BitmapFactory.decodeFile(imgPath);
            if (oldBitmap != null) {
                if (!oldBitmap.isRecycled()) {
                    oldBitmap.recycle();
                }
            }
            return null;
        } else {
            // Integer division picks the sample size, so a 2000x1000 image gives 2000 / 720 = 2
            // and decodes at about 1000x500. Square images, and images within both limits, keep
            // size 1.
            int defSimpleSize = 1;
            if (width > height && width > 720) {
                defSimpleSize = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                defSimpleSize = options.outHeight / 1280;
            }
            options.inSampleSize = defSimpleSize > 0 ? defSimpleSize : 1;
            return BitmapFactory.decodeFile(imgPath, options);
        }
    }

    /**
     * Returns a new array holding byteList1 followed by byteList2, leaving both inputs unchanged.
     */
    private static byte[] concatBytes(byte[] byteList1, byte[] byteList2) {
        byte[] byteArray = new byte[byteList1.length + byteList2.length];
        System.arraycopy(byteList1, 0, byteArray, 0, byteList1.length);
        System.arraycopy(byteList2, 0, byteArray, byteList1.length, byteList2.length);
        return byteArray;
    }

    /**
     * Shifts every byte in place, left for a negative shift and right for a positive one, and
     * returns the same array. Right shifts keep the sign, so (byte) 0x80 >> 1 gives 0xC0, and left
     * shifts drop bits that move past the byte.
     */
    private static byte[] shiftBytes(byte[] buffer, int shift) {
        for (int i = 0; i < buffer.length; i++) {
            if (shift < 0) {
                buffer[i] <<= (-shift);
            } else {
                buffer[i] >>= shift;
            }
        }
        return buffer;
    }

    /**
     * XORs the arrays byte by byte into a new array. A null input throws NullPointerException and
     * unequal lengths throw IllegalArgumentException, so no partial result is ever produced.
     */
    private static byte[] xorBytes(byte[] str1, byte[] str2) {
        if (str1 == null) {
            throw new NullPointerException("");
        }
        if (str2 == null) {
            throw new NullPointerException("");
        }
        if (str1.length != str2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] b = new byte[str1.length];
        for (int i = 0; i < str1.length; i++) {
            b[i] = (byte) (str1[i] ^ str2[i]);
        }
        return b;
    }

    /**
     * Parses each pair of hex digits into one byte, so "7F80" gives 0x7F and then -128, because
     * byteValue keeps only the low 8 bits of 128. An odd trailing digit is ignored, and a non-hex
     * pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] byteArray = new byte[str.length() / 2];
        for (int i = 0; i < byteArray.length; ++i) {
            byteArray[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return byteArray;
    }

    /**
     * Builds a DES key from the key string's default-charset bytes and encrypts the text in ECB
     * mode with zero-byte padding through the "BC" provider. It returns the ciphertext as standard
     * Base64. DESKeySpec uses the first 8 key bytes and throws InvalidKeyException when there are
     * fewer than 8.
     */
    public static String desEncryptBase64(String encryptString, String encryptKey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException
    {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(encryptKey.getBytes()));
        byte[] inputBytes = encryptString.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, key);
        String encoded = Base64.getEncoder().encodeToString(cipher.doFinal(inputBytes));
        return encoded;
    }

    /**
     * Copies every row from the cursor's current position onward into an in-memory MatrixCursor,
     * keeping each column's storage type. origin is closed in every case, even when copying fails,
     * so callers must not use it afterwards.
     */
    public static Cursor copyCursor(Cursor origin) {
        try {
            MatrixCursor result = new MatrixCursor(origin.getColumnNames(), origin.getCount());
            while (origin.moveToNext()) {
                Object[] values = new Object[origin.getColumnCount()];
                for (int i = 0; i < origin.getColumnCount(); i++) {
                    switch (origin.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = origin.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = origin.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = origin.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = origin.getBlob(i);
                            break;
                        default:
                            // A type code outside the five Cursor field types aborts the copy, and
                            // the finally block still closes origin.
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
            return result;
        } finally {
            origin.close();
        }
    }
}
