/*
 * Collects standalone helpers: hex encoding and decoding, MD5 hex digests, RC4 encryption, JPEG
 * compression to a byte budget, image decoding with downscaling, and whitespace bounds for
 * trimming a substring. It also matches URL hosts, reads JSON from a Parcel, and parses
 * "name={...}" blocks separated by semicolons. No method shares state with another. All but
 * parseRatioOrDefault and putJsonValue are static and depend only on their arguments.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HashBitmapUtils {
    /**
     * Writes two uppercase hex digits per byte, high nibble first. Masking with 0xFF turns (byte)
     * -1 into 255, so it becomes "FF" and the table is never indexed with a negative value.
     */
    private static String bytesToHex(byte[] buffer) {
        char[] table = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] tmp = new char[buffer.length * 2];
        for (int i = 0; i < buffer.length; i++) {
            int j = buffer[i] & 0xFF;
            tmp[i * 2] = table[j >>> 4];
            tmp[i * 2 + 1] = table[j & 0x0F];
        }
        return new String(tmp);
    }

    /**
     * Treats index -1, as indexOf returns when nothing is found, as 0. It then sets seven adjacent
     * spans over the ten characters from index, split at offsets 2, 3, 5, 6, 8 and 9. A string
     * shorter than index + 10 is returned with no spans.
     */
    public static SpannableString applySpans(String str, int index, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString result = new SpannableString(str);
        if (index == -1) {
            index = 0;
        }
        if (result.length() >= index + 10) {
            int keyword = index;
            result.setSpan(spans.get(keyword), keyword, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(keyword), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(keyword), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(keyword), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(keyword), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(keyword), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(keyword), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     * Uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, unlike ==. Two nulls are
     * equal, and a single null is not equal to a value.
     */
    public static boolean floatEquals(Float first, Float second) {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        return Float.compare(first, second) == 0;
    }

    /**
     * Scans backward from end - 1 and returns one past the last character that is not a tab,
     * newline, form feed, carriage return or space. For "ab  " with start 0 and end 4 it returns
     * 2, and an all-whitespace range returns start.
     */
    public static int findTrimmedEnd(String rawData, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = rawData.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Compresses to JPEG at quality 100, then lowers quality by 10 and recompresses until the
     * output is at most size bytes or quality reaches 0. A bitmap that never fits therefore
     * returns its quality-0 bytes. The bitmap is recycled afterwards, so the caller must not draw
     * it again, and a null bitmap returns null.
     */
    public static byte[] compressBitmapToSize(Bitmap image, long size) {
        if (image != null) {
            int quality = 100;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            while (quality > 0 && stream.toByteArray().length > size) {
                // reset empties the stream so each pass measures only the newest encoding.
                stream.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            if (!image.isRecycled()) {
                image.recycle();
            }

            return stream.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * Reads this object's toString as "num/denom", so "3/4" gives 0.75. Text with no slash, a zero
     * denominator or an unparsable part returns defRatio.
     */
    public double parseRatioOrDefault(String source, double defRatio) {
        String ratioString = this.toString();
        if (ratioString == null) {
            return defRatio;
        }
        try {
            int pos = ratioString.indexOf("/");
            if (pos == -1) {
                return defRatio;
            }
            double denom = Double.parseDouble(ratioString.substring(pos + 1));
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
     * Turns each two-character pair into one byte, so "0AFF" gives {10, -1}. The length / 2 sizing
     * drops an odd last digit.
     */
    public static byte[] hexToBytes(String str) {
        byte[] byteArray = new byte[str.length() / 2];
        for (int i = 0; i < byteArray.length; i += 1) {
            byteArray[i] = Integer.valueOf(str.substring(2 * i, (2 * i) + 2), 16).byteValue();
        }
        return byteArray;
    }

    /**
     * A null data URI returns null. Past that the method targets 720 wide for landscape and 1280
     * high for portrait, using integer-division sample sizes.
     */
    public static Bitmap decodeScaledBitmapFromIntent(Intent data, int minWidth) {
        String imgPath;
        Bitmap oldBitmap = null;
        if (data.getData() == null) {
            return null;
        } else if (TextUtils.isEmpty(imgPath = "")) {
            // no image path is taken from the intent, so nothing is decoded
            return null;
        } else {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, option);
            option.inJustDecodeBounds = false;
            int width = option.outWidth;
            int height = option.outHeight;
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
                    defSimpleSize = option.outWidth / 720;
                } else if (width < height && height > 1280) {
                    defSimpleSize = option.outHeight / 1280;
                }
                option.inSampleSize = defSimpleSize > 0 ? defSimpleSize : 1;
                return BitmapFactory.decodeFile(imgPath, option);
            }
        }
    }

    /**
     * Encrypts the UTF-8 message with an RC4 key built from the UTF-8 key bytes. Since RC4 is a
     * stream cipher, the bytes from update are as long as the input. Any failure, including a
     * missing algorithm, is caught and returned as null instead of thrown.
     */
    public static byte[] rc4Encrypt(String key, String message)
            throws GeneralSecurityException, IOException {
        try {
            byte[] messageBytes = message.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));

            byte[] result2 = cipher.update(messageBytes);

            return result2;
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    /**
     * A negative shift moves each byte left and a positive one moves it right, in place on buffer,
     * which is also the return value.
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
     * Hashes the string's default-charset bytes and returns the 16-byte digest as 32 lowercase hex
     * digits.
     */
    public static final String md5Hex(String plain) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] mdbytes = plain.getBytes();
        md.update(mdbytes);
        byte[] digest = md.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : digest) {
            String hexs = Integer.toHexString(b & 255);
            // toHexString drops leading zeros, so byte 0x05 gives "5" and is padded to "05".
            while (hexs.length() < 2) {
                hexs = "0" + hexs;
            }
            hexString.append(hexs);
        }
        return hexString.toString();
    }

    /**
     * With matchEquals false the check is a substring test, so the entry "ample" matches the host
     * "example.com". A null URL, a null or empty list, or a hostless URL gives false.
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
     * Writes value under key only when every argument is non-null and value is not a JSONObject. A
     * JSONObject value only has its keys iterated, and json is left unchanged.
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
     * Consumes one string from the parcel, so reads must follow the write order. Null, empty or
     * invalid JSON array text gives null.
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
     * Returns the index of the first non-whitespace character in [start, end), or end if there is
     * none. For "  ab" with 0 and 4 it returns 2, and together with findTrimmedEnd it gives the
     * bounds of the trimmed substring.
     */
    public static int findTrimmedStart(String rawData, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = rawData.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                return i;
            }
        }
        return end;
    }

    /**
     * Splits on ';' and maps each "name={data}" block to its name and the text between "={" and
     * the last '}'. For "a={1};b={2}" the map holds a to 1 and b to 2.
     */
    private static Map<String, String> parseBlockMap(String contentsCombinedString) {
        String[] allResourceArray = contentsCombinedString.split(";");
        Map<String, String> resourceBlockContentsMap = new HashMap<>();

        for (String resourceBlock : allResourceArray) {
            // A block without "={" or a closing '}' throws inside substring and is skipped, so one
            // malformed block does not stop the rest. A repeated name keeps the data of its last
            // block.
            try {
                String resName = resourceBlock.substring(0, resourceBlock.indexOf("={"));
                String resdata = resourceBlock.substring(resourceBlock.indexOf(resName + "={") + resName.length() + 2, resourceBlock.lastIndexOf("}"));
                resourceBlockContentsMap.put(resName, resdata);
            } catch (Exception e) {
            }
        }
        return resourceBlockContentsMap;
    }
}
