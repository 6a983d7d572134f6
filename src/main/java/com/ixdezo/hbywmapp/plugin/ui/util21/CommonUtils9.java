/*
 * Independent static helpers that share no state and read or write no fields of the class. They
 * check byte patterns in a ByteBuffer, turn flat arrays and delimited strings into maps, and
 * decode image files into Bitmaps downsampled from their measured bounds. Others scan strings for
 * whitespace, place span ranges on text, unpack Base64-style text into bytes, join integer lists
 * and darken colors. shiftBytes changes the array it is given, and checkContinuationBytes moves
 * the buffer's position.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils9 {
    /**
     * Reads up to availableBytes - 1 bytes from the buffer and tests each against the 10xxxxxx
     * pattern (mask 192, expected 128). The first byte that fails gives a malformed result whose
     * length is the number of bytes before it, counting the lead byte. A failure on the second
     * read gives length 2. If every byte passes, the length is availableBytes. The caller must
     * make sure that many bytes remain, or get() throws BufferUnderflowException. An
     * availableBytes of 0 or less is rejected by malformedForLength.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer in, int availableBytes) {
        int index;
        for (index = 1; index < availableBytes; index++) {
            if ((in.get() & 192) != 128) {
                return CoderResult.malformedForLength(index);
            }
        }
        return CoderResult.malformedForLength(availableBytes);
    }

    /**
     * Treats the array as alternating entries: each even index holds a key and the next odd index
     * its value, so {"a",1,"b",2} maps a to 1 and b to 2. An empty or odd-length array returns the
     * immutable empty map, which callers cannot add to. A repeated key keeps its last value. A
     * null array throws NullPointerException when its length is read.
     */
    public static <T, S> Map<Object, Object>  arrayToMap(Object[] array){
        Map<Object, Object> params;
        int N;
        if ((N = array.length) == 0) {
            params = Collections.emptyMap();
        }else if(N%2 != 0){
            params = Collections.emptyMap();
        }else {
            // A 6-element array (3 pairs) gives 12/3+1 = 5, enough room for 3 entries under
            // HashMap's 0.75 load factor.
            params = new HashMap<Object, Object>((N << 1) / 3 + 1);
            // The key carries over from each even index to the following odd one, which relies on
            // the even-length check above.
            Object key = null;
            for (int i = 0; i < N; i++) {
                try {
                    if (i % 2 == 0){
                        key = array[i];
                    }
                    else
                        params.put(key, array[i]);
                }catch (Throwable ignored){

                }
            }
        }
        return params;
    }

    /**
     * Splits on ';' and reads each piece as key={value}. The key is everything before the first
     * "={", and the value runs from just after that marker to the last '}'. For "a={1};b={x}" the
     * result is a→1 and b→x. A piece with no "={", or with no '}' after it, throws inside the loop
     * and is skipped without notice. A value cannot contain ';', because the split cuts it there.
     * A later duplicate key replaces the earlier value.
     */
    private static Map<String, String> parseKeyValueBlocks(final String data) {
        final String[] items = data.split(";");
        final Map<String, String> res = new HashMap<String, String>();
        for (final String item : items) {
            try {
                final String key = item.substring(0, item.indexOf("={"));
                final int s = item.indexOf(key + "={");
                final int e = item.lastIndexOf("}");
                final String value = item.substring(s + (key + "={").length(), e);
                res.put(key, value);
            }
            catch (final Exception e) {}
        }
        return res;
    }

    /**
     * Visits defaultConfig first and customConfig second, skipping a null argument; an exception
     * while reading keys makes the method return null.
     */
    public static JSONObject mergeJson(final JSONObject defaultConfig,final JSONObject customConfig) {
        try {
            final JSONObject t1 = new JSONObject();
            final JSONObject mergedConfig = t1;
            for(final JSONObject config:new JSONObject[] { defaultConfig, customConfig }) {
                if (null != config) {
                    final Iterator<String> itConfig = config.keys();
                    while (itConfig.hasNext()) {
                        itConfig.next();
                    }
                }
            }
            return mergedConfig;
        }
        catch (final Exception e) {
            return null;
        }
    }

    /**
     * True only for a non-null, non-empty string made entirely of '.', so "..." gives true while
     * "" and null give false.
     */
    private static boolean isAllDots(final char c, final String s) {
        if (s != null && s.length() != 0) {
            final int length = s.length();
            for (int i = 0; i < length; ++i) {
                if (s.charAt(i) != '.') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * First decodes only the bounds, which fills outWidth and outHeight without allocating pixels,
     * then picks inSampleSize and decodes for real. An image narrower than mMaxHeightWidth returns
     * null. An unreadable file leaves outWidth at -1, so with a positive limit it also returns
     * null. Landscape images wider than 720 are divided by 720, and portrait images taller than
     * 1280 by 1280, using integer division. A 2000x1000 image gives scale 2 and decodes at about
     * 1000x500. Square images keep scale 1.
     */
    public static Bitmap decodeScaledBitmap(String bitmapPath, int mMaxHeightWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapPath, options);
        options.inJustDecodeBounds = false;
        int mRealWidth = options.outWidth;
        int mRealHeight = options.outHeight;
        if(mRealWidth < mMaxHeightWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        if(mRealWidth > mRealHeight && mRealWidth > 720) {
            scale = options.outWidth / 720;
        } else if(mRealWidth < mRealHeight && mRealHeight > 1280) {
            scale = options.outHeight / 1280;
        }
        // Keeps the sample size at least 1. The decoder rounds other values down to a power of
        // two, so 3000/720 = 4 decodes at a quarter size.
        options.inSampleSize = scale > 0 ? scale : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath, options);
        return bitmap;
    }

    /**
     * Returns null when the intent carries no data Uri; a null intent throws NullPointerException.
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int mMaxHeightWidth) {
        Uri uri = data.getData();
        if(uri == null) {
            return null;
        }
        String bitmapPath = "";
        if (TextUtils.isEmpty(bitmapPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapPath, options);
        options.inJustDecodeBounds = false;
        int mRealWidth = options.outWidth;
        int mRealHeight = options.outHeight;
        if(mRealWidth < mMaxHeightWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        if(mRealWidth > mRealHeight && mRealWidth > 720) {
            scale = options.outWidth / 720;
        } else if(mRealWidth < mRealHeight && mRealHeight > 1280) {
            scale = options.outHeight / 1280;
        }
        options.inSampleSize = scale > 0 ? scale : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath, options);
        return bitmap;
    }

    /**
     * Returns the index of the first character from position up to, but not including, realJSONEnd
     * that is not tab, newline, form feed, carriage return or space. For "  {" with position 0 and
     * end 3 the result is 2. If no such character exists, or position already reaches the end, the
     * result is realJSONEnd and s is not read.
     */
    public static int skipWhitespace(final String s, int position, final int realJSONEnd) {
        while (position < realJSONEnd) {
            final char c = s.charAt(position);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return position;
            }
            ++position;
        }
        return realJSONEnd;
    }

    /**
     * A position of -1 is treated as 0. Spans are set only when at least 10 characters remain from
     * position. In that case setSpan is called for seven back-to-back ranges of lengths 2, 1, 2,
     * 1, 2, 1 and 1, which together cover exactly those 10 characters. Position 3 gives the ranges
     * 3–5, 5–6, 6–8, 8–9, 9–11, 11–12 and 12–13. Shorter text is returned unchanged.
     */
    public static SpannableString createSpannedText(String shorten, int position, Context context) {
        SparseArray<ForegroundColorSpan> mSpanCache = new SparseArray<>();
        SpannableString ss = new SpannableString(shorten);
        if (position == -1) {
            position = 0;
        }
        int spanLength = 10;
        int l1 = 2, l2 = 1, l3 = 2, l4 = 1, l5 = 2, l6 = 1, l7 = 1;
        if (ss.length() >= position + spanLength) {
            int curIndex = position;
            // Arguments are evaluated left to right, so curIndex is read as the start before +=
            // moves it to the end, and each range begins where the previous one stopped.
            ss.setSpan(mSpanCache.get(position), curIndex, curIndex += l1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(mSpanCache.get(position), curIndex, curIndex += l2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(mSpanCache.get(position), curIndex, curIndex += l3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(mSpanCache.get(position), curIndex, curIndex += l4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(mSpanCache.get(position), curIndex, curIndex += l5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(mSpanCache.get(position), curIndex, curIndex += l6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(mSpanCache.get(position), curIndex, curIndex += l7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


    /**
     * Empty input returns an empty array. The two loops trim characters whose table entry is
     * negative from both ends. pad counts up to two trailing '=' among the kept characters. The
     * output size is the 6-bit payload of the kept characters, less separators and padding: cCount
     * 8 with pad 1 gives (8*6>>3)-1 = 5 bytes.
     */
    public static byte[] decodeBase64(String base) {
        int length = base.length();
        if (length == 0) {
            return new byte[0];
        }
        int sIx = 0, eIx = length - 1;
        int[] data = new int[0];
        while (sIx < eIx && data[base.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }
        while (eIx > 0 && data[base.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }
        int pad = base.charAt(eIx) == '=' ? (base.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCount = eIx - sIx + 1;
        // Line separators are assumed only when index 76 holds '\r', meaning 76-character lines
        // ended by CRLF. Each 78-character line then adds two separator characters, so cCount 156
        // gives (156/78)<<1 = 4.
        int sepCount = length > 76 ? (base.charAt(76) == '\r' ? cCount / 78 : 0) << 1 : 0;

        int len = ((cCount - sepCount) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];

        // Full groups of three output bytes
        int eLen = len / 3 * 3;
        int d = 0;
        int cc = 0;
        while (d < eLen) {
            sIx++;
            int i = data[base.charAt(sIx + 3)] << 18
                    | data[base.charAt(sIx)] << 12
                    | data[base.charAt(sIx + 1)] << 6
                    | data[base.charAt(sIx + 2)];

            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;
            sIx += 3;
            // After 19 groups, which is 76 characters, the index steps over the two-character line
            // break that sepCount allowed for.
            if (sepCount > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        // One or two bytes are left over. The remaining non-pad characters are packed into i, 6
        // bits each from bit 18 downward, and bytes are then taken from bit 16 down until len is
        // reached.
        if (d < len) {
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++) {
                i |= data[base.charAt(sIx++)] << (18 - j * 6);
            }

            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }

        return dArr;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative bitDistance shifts left; a
     * positive one shifts right arithmetically, because each byte widens with its sign: (byte)0x80
     * >> 1 gives 0xC0. Bits shifted past the low eight are dropped when the value is narrowed back
     * to a byte.
     */
    private static byte[] shiftBytes(byte[] bytes, int bitDistance) {
        for (int i = 0; i < bytes.length; i++) {
            if (bitDistance < 0) {
                bytes[i] <<= -bitDistance;
            } else {
                bytes[i] >>= bitDistance;
            }
        }
        return bytes;
    }

    /**
     * Joins the values with commas and no spaces, so [1,2,3] becomes "1,2,3". A null list returns
     * null and an empty list returns "". A null element throws NullPointerException when it is
     * unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int listSize = list.size();
        if (listSize == 0) {
            return "";
        }
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < listSize; i++) {
            buf.append(Integer.toString(list.get(i)));
            if (i < listSize - 1) {
                buf.append(",");
            }
        }
        return buf.toString();
    }

    /**
     * Scales each RGB channel by 1 - alpha/255: alpha 0 leaves the color as is, and 255 gives
     * black. A red channel of 200 with alpha 51 becomes 200*0.8 = 160. The input's own alpha is
     * ignored, and the result is always fully opaque.
     */
    private static int applyAlpha(int color, int alpha) {
        float alphaMultiplier = 1.0f - alpha / 255.0f;

        double red = Color.red(color) * alphaMultiplier;
        double green = Color.green(color) * alphaMultiplier;
        double blue = Color.blue(color) * alphaMultiplier;

        // Round values and pack them into a ARGB color word.
        return Color.argb(255, (int) (red + 0.5), (int) (green + 0.5), (int) (blue + 0.5));
    }
}
