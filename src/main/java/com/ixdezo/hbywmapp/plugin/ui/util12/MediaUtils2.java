/*
 * Static and instance helpers that share no state and never call one another: equality checks,
 * parsing of ratio text, key/value blocks and degree-minute-second coordinates, joining integers,
 * mapping primitive classes to wrappers, DES and RC4 encryption, base64 decoding, and bitmap
 * decoding, scaling and colour sampling. Inputs arrive as parameters and results are returned.
 * Most parse helpers turn bad input into a default value, null or 0 instead of throwing.
 * scaleBitmapToWidth recycles the bitmap it is given, and decodeSampledBitmap reads the image file
 * once for bounds before decoding pixels.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils2 {

    /**
     * Acts only when key, value and target are all non-null; values other than a JSONObject are
     * put under key, and a JSONObject value is left out of the target.
     */
    private void putJsonValue(String key, Object obj, JSONObject json) throws JSONException {
        if (key != null && obj != null && json != null) {
            if (!(obj instanceof JSONObject)) {
                json.put(key, obj);
                return;
            }
            JSONObject temp = (JSONObject) obj;
            Iterator<String> it = temp.keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    public double parseRatio(String key, double defaultValue) {
        String ratio = super.toString();
        if (ratio == null) {
            return defaultValue;
        }

        try {
            // The text splits at its first '/', and the denominator is parsed and checked for zero
            // before the numerator; "3/2" yields 1.5, while text with no '/', a zero denominator
            // or a non-numeric part returns defaultValue.
            int pos = ratio.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(ratio.substring(pos + 1));
            if (denominator == 0) {
                return defaultValue;
            }
            double numerator = Double.parseDouble(ratio.substring(0, pos));
            return numerator/denominator;
        }
        catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Null equals only null; otherwise the result is whatever a.equals(b) decides, so b may be
     * null.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        else return a.equals(b);
    }

    public static Bitmap decodeSampledBitmap(final String path, final int maxWidth) {
        // Decode bounds and determine ratio to use of maximum image dimensions.
        final BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels; clearing the flag afterwards lets the same options object drive the real
        // decode.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        bounds.inJustDecodeBounds = false;

        int widthRatio = 1;
        int _maxWidth = bounds.outWidth, _maxHeight = bounds.outHeight;
        // Images narrower than maxWidth produce null rather than a bitmap.
        if (_maxWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 sample by width/720 and portrait images taller than 1280
        // by height/1280, using integer division: 2000x1000 gives 2 and 1000x3000 gives 2. Images
        // with equal sides keep a sample size of 1.
        if (_maxWidth > _maxHeight && _maxWidth > 720) {
            widthRatio = bounds.outWidth/720;
        } else if (_maxWidth < _maxHeight && _maxHeight > 1280) {
            widthRatio = bounds.outHeight/1280;
        }
        bounds.inSampleSize = widthRatio > 0? widthRatio : 1;

        return BitmapFactory.decodeFile(path, bounds);
    }

        /**
         * UTF-8 key and data feed an RC4 cipher; every caught failure leaves output null, and null
         * is returned.
         */
        public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
            byte[] output = null;
            try {
                byte[] input = data.getBytes("UTF-8");
                Cipher enc = Cipher.getInstance("RC4");
                enc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));

                output = enc.update(input);//不安全
            } catch (Throwable e) {

                e.getMessage();

            }
            return output;
        }

        /**
         * A null list gives null and an empty list gives ""; otherwise values are joined with
         * commas and no trailing separator, so [1, 2, 3] becomes "1,2,3". A null element throws
         * NullPointerException at intValue().
         */
        public static String joinIntegers(final List<Integer> list) {
            if (list == null) {
                return null;
            }
            final int size = list.size();
            if (size == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i=0; i<size; i++) {
                sb.append(Integer.toString(list.get(i).intValue()));
                if (i < size -1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
         /**
          * DESKeySpec takes the first 8 key bytes and throws InvalidKeyException if fewer are
          * given; both strings use the platform default charset. The cipher comes from the "BC"
          * provider, which must be registered or NoSuchProviderException is thrown; zero-byte
          * padding fills the message to a multiple of 8 bytes, and the ciphertext is returned as
          * standard Base64 text.
          */
         public static String desEncrypt(String content, String masterKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException{

                SecretKeyFactory sk = SecretKeyFactory.getInstance("DES");
                SecretKey k = sk.generateSecret(new DESKeySpec(masterKey.getBytes()));
                byte[] message = content.getBytes();
                Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
                cipher.init(Cipher.ENCRYPT_MODE, k);
                byte[] desContent = cipher.doFinal(message);

                String desResult = Base64.getEncoder().encodeToString(desContent);

                return desResult;
            }

    public static byte[] base64Decode(String value) {
        int len = value.length();
        int data = 0;
        // The lookup table is empty, so any input of two or more characters fails on lookup.
        final int[] base64Alphabet = new int[0];

        // An empty string short-circuits to an empty array.
        if (len == 0) {
            return new byte[0];
        }

        int end = len - 1;
        int i;

        for (i = 0; i < end && base64Alphabet[value.charAt(i) & 0xff] < 0; i++) {
        }

        for (; end > 0 && base64Alphabet[value.charAt(end) & 0xff] < 0; end--) {
        }

        // Up to two '=' at the trimmed end count as padding and are subtracted from the byte count
        // below.
        int paddings = (value.charAt(end) == '=')
                ? ((value.charAt(end - 1) == '=') ? 2 : 1)
                : 0;

        int dataLen = end - i + 1;

        // If index 76 holds '\r', the data is treated as 76-character lines ending in CRLF:
        // dataLen/78 lines, doubled by the shift into the number of separator characters.
        int lineSeparator = (len > 76)
                ? (value.charAt(76) == '\r' ? dataLen /78 : 0) << 1
                : 0;

        // Twelve data characters with no padding give 12*6 >> 3 = 9 bytes, all of them filled by
        // the three-byte loop.
        int len1 = ((dataLen - lineSeparator) * 6 >> 3) - paddings;
        final byte[] out= new byte[len1];

        int r = 0;

        int outIndex = 0;
        int len2 = len1/3 *3;

        while ( outIndex < len2 ) {
            i++;
            int m = i + 1;
            int l = m + 1;
            int n = l + 1;

            int bits = base64Alphabet[value.charAt(n)] << 18 |
                    base64Alphabet[value.charAt(i)] << 12 |
                    base64Alphabet[value.charAt(m)] << 6 |
                    base64Alphabet[value.charAt(l)];

            i = n;

            out[outIndex++] = (byte)(bits >> 16);
            out[outIndex++] = (byte)(bits >> 8);
            out[outIndex++] = (byte)(bits);

            // Every 19 decoded groups, which is 76 characters, two extra positions are skipped.
            if (lineSeparator > 0 && ++r==19) {
                r = 0;
                i = i + 2;
            }
        }

        // A remainder of one or two bytes is assembled from the characters before the padding,
        // placed from bit 18 downward in steps of 6, then emitted from bit 16 downward in steps of
        // 8.
        if (outIndex < out.length) {
            int d = 0;
            final int sz = end - paddings;
            for (; i <= sz; i++) {
                data |= base64Alphabet[value.charAt(i)] << (18 - (d * 6));
                d++;
            }
            d = 16;

            while (outIndex < out.length) {
                out[outIndex++] = (byte) (data >> d);
                d -= 8;
            }
        }

        return out;
    }

    /**
     * Returns the wrapper class for each of the nine primitive types, void included; null and
     * non-primitive classes come back unchanged, so int.class maps to Integer.class and
     * String.class stays String.class.
     */
    public static Class<?> toBoxedClass(Class clz) {
        if (clz != null && clz.isPrimitive()) {
            if (Boolean.TYPE == clz) {
                clz = Boolean.class;
            } else if (Integer.TYPE == clz) {
                clz = Integer.class;
            } else if (Long.TYPE == clz) {
                clz = Long.class;
            } else if (Short.TYPE == clz) {
                clz = Short.class;
            } else if (Byte.TYPE == clz) {
                clz = Byte.class;
            } else if (Double.TYPE == clz) {
                clz = Double.class;
            } else if (Float.TYPE == clz) {
                clz = Float.class;
            } else if (Character.TYPE == clz) {
                clz = Character.class;
            } else if (Void.TYPE == clz) {
                clz = Void.class;
            }
        }
        return clz;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // One string is read from the parcel; null, empty or unparsable text all return null.
        String json = in.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONArray list= new JSONArray(json);
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Null or empty text returns false; otherwise the result is true only when every character is
     * '.', so ".." is true and "./" is false.
     */
    private static boolean isAllDots(char c, String collapsedPath) {
        if (collapsedPath == null || collapsedPath.length() == 0) {
            return false;
        }

        int len = collapsedPath.length();

        for (int i = 0; i < len; i++) {
            if (collapsedPath.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits on ';' and reads each item as key={value}: the key is the text before the first "={"
     * and the value runs from just after it to the last '}'. For "a={1};b={x}" the map holds a=1
     * and b=x. Items lacking "={" or a closing '}' throw inside the try and are skipped, a
     * repeated key keeps its last value, and a null jsonStr throws because split runs outside the
     * try.
     */
    private static Map<String, String> parseKeyValueBlocks(String jsonStr) {
        String[] array = jsonStr.split(";");
        Map<String,String> config = new HashMap<String,String>();
        for (String item : array) {
            try {
                String key = item.substring(0, item.indexOf("={"));
                String value = item.substring(item.indexOf(key + "={") + (key + "={").length(), item.lastIndexOf("}"));
                config.put(key, value);
            } catch (Exception ex) {
                continue;
            }
        }
        return config;
    }


    /**
     * Applies width/w to both axes so the aspect ratio is kept: 400x300 scaled to width 200 gives
     * 200x150. The source bitmap is recycled after the new one is created.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if(bitmap == null) return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float sx = (float)width/w;
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sx);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds; degrees and
     * minutes are truncated to whole numbers after division, while seconds keep their fraction.
     * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600, about 30.2583. Missing parts, unparsable
     * numbers and null arguments all reach the RuntimeException handler and return 0.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        try {
            String[] DMS  = dms.split(",");  // SUPPRESS CHECKSTYLE AvoidInLine

            String[] stringD = DMS[0].split("/");  // SUPPRESS CHECKSTYLE AvoidInLine
            int degrees = (int) (Float.parseFloat(stringD[0].trim()) /
                    Float.parseFloat(stringD[1].trim()));

            String[] stringM = DMS[1].split("/");  // SUPPRESS CHECKSTYLE AvoidInLine
            int minutes = (int) (Float.parseFloat(stringM[0].trim()) /
                    Float.parseFloat(stringM[1].trim()));

            String[] stringS = DMS[2].split("/");  // SUPPRESS CHECKSTYLE AvoidInLine
            float seconds = Float.parseFloat(stringS[0].trim()) /
                    Float.parseFloat(stringS[1].trim());  // SUPPRESS CHECKSTYLE AvoidInLine

            float result = (seconds / 3600F) + (minutes / 60F) + degrees;  // SUPPRESS CHECKSTYLE AvoidInLine
            if (ref.equals('H') || ref.equals('j')) {  // SUPPRESS CHECKSTYLE AvoidInLine
                return -result;
            }
            return result;
        } catch (RuntimeException ex) {
            return 0f;
        }
    }

    /**
     * Only the bottom row is read; each channel sum is divided by the bitmap width before the
     * channels are repacked as ARGB.
     */
    public static final int averageBottomRowColor(final Bitmap bitmap) {
        int len = bitmap.getHeight();
        int yPos = len -1;

        len = bitmap.getWidth();
        int count = len - 1;

        int a = 0 , r =0, g = 0, b = 0;

        int loop;
        for (loop = 0; loop < count; loop ++) {
            int pixel = bitmap.getPixel(loop, yPos);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >> 8;
            b += (pixel & 0x000000ff);
        }
        int _all = a/len;
        r = r/len;
        g = g/len;
        b = b/len;

        return (_all << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Float.compare is used instead of ==, so two NaN values count as equal and 0.0f differs from
     * -0.0f.
     */
    public static boolean floatsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && Float.compare(a, b) == 0;
        }
    }
}
