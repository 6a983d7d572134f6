/*
 * Inflates a layout when the activity is created and otherwise offers independent static helpers.
 * They cover URL host matching, checks that report CoderResult values for ByteBuffer input, array
 * and boxed-number comparisons, bitmap sampling, compression and decoding, moving files through
 * FileChannels, joining integers, connectivity probing, reading JSON from a Parcel, DES encryption
 * and small string parsers. There are no fields and no method calls another, so the helpers share
 * no state and can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonToolsActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_itsaul11_activity_kyclya0);
    }

    /**
     * True when the URL's host equals some entry of sites or, with checkExactly false, merely
     * contains it; host img.host.org matches host.org only in the substring mode. A null url, a
     * null or empty list, and a URL with no host all give false.
     */
    public static boolean matchesHost(String url, List<String> sites, boolean checkExactly) {
        if (url == null || sites == null || sites.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String site : sites) {
            // Empty entries are skipped because every host contains the empty string and would
            // match in substring mode.
            if (TextUtils.isEmpty(site)) {
                continue;
            }
            if (checkExactly) {
                if (TextUtils.equals(host, site)) {
                    return true;
                }
            } else if (host.contains(site)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats firstByte as the sequence length and checks the next firstByte - 1 bytes for the
     * 10xxxxxx continuation form, advancing the buffer past each one read. With firstByte 3 and
     * bytes 0x80, 0x41, the second test sees 0x41 & 0xC0 = 0x40 and returns malformedForLength(2).
     * Too few remaining bytes throw BufferUnderflowException.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer byteBuffer, int firstByte) {
        for (int j = 1; j < firstByte; j++) {
            if ((byteBuffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(firstByte);
    }

    /**
     * Index of the first element whose class is exactly requiredClass, or -1; nulls are skipped
     * and subclasses do not count because equals is used, so {"a", 1} with Integer.class gives 1.
     */
    public static int indexOfInstance(Object[] values, Class requiredClass) {
        if (values != null && values.length != 0) {
            for (int idx = 0, len = values.length; idx < len; ++idx) {
                if (values[idx] != null && values[idx].getClass().equals(requiredClass)) {
                    return idx;
                }
            }
        }
        return -1;
    }

    /**
     * When input has at least start + 10 characters, covers those ten characters with seven
     * adjacent spans of lengths 2, 1, 2, 1, 2, 1 and 1; shorter text comes back with no spans. A
     * start of -1 is treated as 0.
     */
    public static SpannableString applyStyleSpans(String input, int start, Context context) {
        SpannableString ss = null;
        SparseArray<CharacterStyle> styles = new SparseArray<CharacterStyle>();
        ss = new SpannableString(input);
        if (start == -1) {
            start = 0;
        }

        int end = start + 10;
        if (ss.length() < end) {
            return ss;
        }

        ss.setSpan(styles.get(start), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(styles.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(styles.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(styles.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(styles.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(styles.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(styles.get(start), start + 9, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }    public static final int averageColor(final Bitmap bitmap) {
        final int h = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        final int w = width - 1;
        int aTotal = 0;
        int rTotal = 0;
        int gTotal = 0;
        int bTotal = 0;

        // Samples the bottom row, skipping the last pixel, but averages over the full width
        for (int i = 0; i < w; i++) {
            final int color = bitmap.getPixel(i, h);
            aTotal += (color & 0xFF000000) >> 24;
            rTotal += (color & 0x00FF0000) >> 16;
            gTotal += (color & 0x0000FF00) >> 8;
            bTotal += (color & 0x000000FF);
        }


        // Integer division truncates each channel average; a bitmap of width 0 throws
        // ArithmeticException here.
        aTotal = aTotal / width;
        rTotal = rTotal / width;
        gTotal = gTotal / width;
        bTotal = bTotal / width;

        //noinspection PointlessBitwiseExpression
        return aTotal << 24 | rTotal << 16 | gTotal << 8 | bTotal;
    }

    /**
     * Two nulls are equal and one null is not. Comparing unboxed values with == makes NaN unequal
     * to itself and 0.0 equal to -0.0, unlike Double.equals.
     */
    public static boolean equalBoxedDoubles(Double a, Double b) {
        if (a == null) {
            return (b == null);
        }
        else if (b == null) {
            return false;
        }
        else {
            return a.doubleValue() == b.doubleValue();
        }
    }

    /**
     * Restores both buffer positions, then returns UNDERFLOW when code is 0 or fewer than code
     * bytes lie between offset and overlong, else OVERFLOW; offset 10, overlong 12 and code 3
     * leave 2 bytes, so the result is UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer byteBuffer, int offset, int overlong, ByteBuffer buffer, int couldOverflow, int code) {
        byteBuffer.position(offset);
        buffer.position(couldOverflow);
        if (code == 0 || overlong - offset < code) {
            return CoderResult.UNDERFLOW;
        }
        else {
            return CoderResult.OVERFLOW;
        }
    }

    /**
     * Copies srcFile into a file of the same name inside the directory destFile, then deletes the
     * source. A Throwable during the copy only closes the channels; just an IOException from those
     * closes reaches the caller.
     */
    public static void moveFile(File srcFile, File destFile) throws IOException {
        File newFile = new File(destFile, srcFile.getName());
        FileChannel input = null;
        FileChannel output = null;
        try {
            output =  new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            input = new FileInputStream(srcFile).getChannel(); // 得到源文件的文件通道
            input.transferTo(0, input.size(), output);
            input.close();
            // Deleting only after transferTo returns means a copy that throws leaves the original
            // in place.
            srcFile.delete();
            input.close();
            if (output != null) {
                output.close();
            }
        } catch (Throwable e) {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Comma-joins without spaces: [1, 2, 3] gives "1,2,3", a null list gives null and an empty one
     * gives "". A null element throws NullPointerException when unboxed.
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) {
            return null;
        }

        StringBuilder joinedString = new StringBuilder();
        int size = ints.size();
        if (size == 0) {
            return "";
        }
        for (int i = 0; i < size; i++) {
            joinedString.append(Integer.toString(ints.get(i)));
            if (i < size - 1) {
                joinedString.append(",");
            }
        }
        return joinedString.toString();
    }

    /**
     * Returns true at the first network that is both available and CONNECTED. A null context gives
     * true; an exception from the connectivity service, such as a SecurityException, gives false.
     */
    public static boolean isNetworkConnected(final Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null) {
                for (NetworkInfo network : networkInfo) {
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Consumes the parcel's next string, so calls must follow the order in which the writer wrote;
     * null or empty text and text that is not a JSON array give null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String value = in.readString();
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Null arguments are skipped; any exception during the key walk yields null instead of a
     * partial object.
     */
    public static JSONObject mergeJson(JSONObject destination, JSONObject source) {
        try {
            JSONObject mergedJSON = new JSONObject();
            JSONObject[] objs = new JSONObject[] { destination, source };
            for (JSONObject obj : objs) {
                if (obj != null) {
                    Iterator it = obj.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                    }
                }
            }
            return mergedJSON;
        } catch (Exception e) {
            return null;
        }
   }

    /**
     * Single DES in ECB mode with zero-byte padding from the BC provider, returned as standard
     * Base64. DESKeySpec takes only the first 8 bytes of the key's default-charset encoding and
     * throws InvalidKeyException on fewer, so keys sharing those bytes encrypt alike; a missing BC
     * provider raises NoSuchProviderException.
     */
    public static String desEncrypt(String data, String key) throws
            NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] dataByte = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(dataByte));
    }    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        }
        if (!(value instanceof JSONObject)){
            json.put(key, value);
        } else {
            JSONObject destination = (JSONObject)value;
            Iterator it = destination.keys();
            while (it.hasNext()) {
                String k = (String) it.next();
            }
        }
    }

    /**
     * Tries JPEG quality 100, 90, 80 and so on down to 0, stopping at the first encoding no larger
     * than maxSize; if quality 0 is still too big it is returned anyway. A null bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bmp, long maxSize) {
        if (bmp == null) {
            return null;
        }

        // Stream to hold compressed image
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        // Try the first compression at full quality
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOS);
        // Keep compressing until quality has run out
        while (quality > 0 && byteArrayOS.toByteArray().length > maxSize) {
            // Reset the stream
            byteArrayOS.reset();
            // Decrease quality by 10
            quality -= 10;
            // Recompress! The quality is now the reduced value
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOS);
        }
        // The input bitmap is recycled here, so callers must not use it afterwards.
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return byteArrayOS.toByteArray();
    }

    /**
     * True only for a non-empty host made of '.' characters alone: "..." is true, while "" and
     * "a." are false.
     */
    private static boolean isDotsOnly(char c, String host) {
        if ((host == null) || (host.length() == 0)) {
            return false;
        }
        for (int i = 0, len = host.length(); i < len; i++) {
            if (host.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for images narrower than width; otherwise subsamples landscape images wider
     * than 720 by outWidth / 720 and portrait ones taller than 1280 by outHeight / 1280, else uses
     * 1. For 3000 x 2000 the sample size is 4, giving about 750 x 500.
     */
    public static Bitmap decodeSampledBitmap(String path, int width) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass allocates no pixels; an undecodable file leaves outWidth at -1, so
        // the width check returns null for any non-negative width.
        BitmapFactory.decodeFile(path, options);

        // Raw height and width of image
        options.inJustDecodeBounds = false;
        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;

        int inSampleSize = 1;

        if (outWidth < width) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            return null;
        }
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;

        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFile(path, options);
    }    private static Map<String, String> parseKeyValueBlocks(String s) {
        String[] nameWithValues = s.split(";");
        Map<String, String> values = new HashMap<String, String>();
        for (String nameWithValue : nameWithValues) {
            try {
                int index = nameWithValue.indexOf("={");
                String segmentName = nameWithValue.substring(0, index);
                String segmentValue = nameWithValue.substring(nameWithValue.indexOf(segmentName + "={") + (segmentName + "={").length(), nameWithValue.lastIndexOf("}"));
                values.put(segmentName, segmentValue);
            } catch (Exception ignored) {
            }
        }
        return values;
    }

    /**
     * First index in [start, end) whose character is not tab, newline, form feed, carriage return
     * or space, else end; "  ab" with 0 and 4 gives 2. end must not exceed the string's length.
     */
    public static int skipWhitespace(String domain, int start, int end) {
        int newStart = start;
        for (; newStart < end; newStart++) {
            char c = domain.charAt(newStart);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
        }
        return newStart;
    }
}
