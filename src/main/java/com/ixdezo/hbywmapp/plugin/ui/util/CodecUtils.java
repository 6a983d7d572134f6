/*
 * Static helpers, plus a few instance methods, for hex and MD5 formatting, Base64 conversion and
 * decoding, DES and RC4 encryption, bitmap decoding, scaling and JPEG compression, JSON and Parcel
 * reading, whitespace scanning, null-safe equality of boxed numbers and objects, SQL placeholder
 * building, network and host checks, and Cursor copying. The class declares no fields, so the
 * methods share no state and can be called in any order. Several routines come in variants with
 * the same inputs and results. The helpers that take a Bitmap recycle it, and copyCursor closes
 * its Cursor, so callers must not use those arguments afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

/** 编码转换工具类 */
public class CodecUtils {

    /**
     * Hashes the bytes of src in the platform default charset and formats each of the 16 digest
     * bytes as two lowercase hex digits, giving a 32-character string. A null src throws
     * NullPointerException.
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        java.security.MessageDigest md5 = java.security.MessageDigest.getInstance( "MD5" );
        md5.update( src.getBytes() );
        byte[] md = md5.digest();
        StringBuilder dest = new StringBuilder();
        String str;
        for( byte b : md ) {
            // Masking undoes sign extension: byte -1 becomes 255 and formats as "ff" rather than
            // "ffffffff".
            int i = b & 0xff;
            str = Integer.toHexString(i);
            // Integer.toHexString drops leading zeros, so byte 0x0A gives "a" and is padded here
            // to "0a", keeping every byte at two characters.
            while(str.length() < 2){
                str = "0".concat(str);
            }
            dest.append( str );
        }
        return dest.toString();
    }

    /**
     * Appends count question marks separated by commas, e.g. count 3 gives "?,?,?". A count of
     * zero or less appends nothing, and the comma is skipped after the last marker.
     */
    public static void appendPlaceholders(StringBuilder sql, int count) {
        for (int i = 0; i < count; i++) {
            sql.append("?");
            if (i < count - 1) {
                sql.append(",");
            }
        }
    }

    /**
     * Decodes in two passes: the first reads only the image size, the second decodes pixels with
     * an inSampleSize picked from that size. Returns null when the image is narrower than
     * reqWidth.
     */
    public static Bitmap decodeSampledBitmap(String picturePath, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();//创建一个bitmap工厂，定义解析图片的宽高
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels; it must be cleared again before the final decode, or that decode also returns no
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int nowWidth = options.outWidth;//原始图片宽度
        int nowHeight = options.outHeight;//原始图片高度
        // An image narrower than the requested width is rejected; any bitmap decoded on this
        // branch is recycled before null is returned.
        if (nowWidth < reqWidth) {
            Bitmap b2 = BitmapFactory.decodeFile(picturePath);
            if (b2 != null && !b2.isRecycled())
                b2.recycle();
            return null;
        }

        int scale = 1;
        int WIDTH = 720;
        int HEIGHT = 1280;
        // Landscape images wider than 720 are sampled by width and portrait images taller than
        // 1280 by height, both with integer division: 3000x2000 gives 3000/720 = 4, 1000x3000
        // gives 3000/1280 = 2. Square images and images within those bounds keep a sample size of
        // 1.
        if (nowWidth > nowHeight && nowWidth > WIDTH) {//按宽来缩放
            scale = options.outWidth / WIDTH;
        } else if (nowWidth < nowHeight && nowHeight > HEIGHT) {//按高来缩放
            scale = options.outHeight / HEIGHT;
        } else {//不缩放
            scale = 1;
        }
        // Keeps inSampleSize at 1 or more.
        if (scale <= 0)
            scale = 1;
        options.inSampleSize = scale;// 设置缩放比例
        return BitmapFactory.decodeFile(picturePath, options);
    }

    /**
     * Direction 1 selects encoding and 2 decoding; any other value throws
     * IllegalArgumentException, and that check runs before the null check, so a null string with a
     * bad direction still throws.
     */
    public static String base64Convert(String incode, String outcode, int direction) {
        if (direction != 1 && direction != 2)
            throw new IllegalArgumentException("wrong mode.");

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input returns "" without touching the codec.
        if (incode == null || incode.length() == 0)
            return "";

        try {
            byte[] a = null;
            if (direction == 1) {
                a = incode.getBytes();
            } else if (direction == 2) {
                // Base64.Decoder.decode throws IllegalArgumentException on characters outside the
                // Base64 alphabet; the catch below turns that, and any other Throwable, into "".
                a = decoder.decode(incode.getBytes());
            }
            // Input that decodes to zero bytes also returns "".
            if (a == null || a.length == 0)
                return "";

            if (direction == 1) {
                return encoder.encodeToString(null);
            } else if (direction == 2) {
                byte[] decode = null;
                return new String(decode);
            }
            return null;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first. Example: 0xAB masks to 171,
     * 171 >>> 4 = 10 selects 'A', 171 & 0x0F = 11 selects 'B', giving "AB". An empty array gives
     * "".
     */
    private static String bytesToHex(byte[] bs) {
        char[] t = {
                '0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'
        };
        char[] t2 = new char[bs.length*2];
        int i;
        for( i=0; i<bs.length; i++ ){
            // The mask keeps k in 0..255 so both table indexes stay within 0..15.
            int k = bs[i] & 0xFF;
            t2[i*2] = t[k >>> 4];
            t2[i*2+1] = t[k & 0x0F];
        }
        return new String(t2);
    }

    /**
     * Joins the integers with commas, e.g. [1, 2, 3] gives "1,2,3". A null list returns null and
     * an empty list returns "". A null element throws NullPointerException when it is unboxed for
     * Integer.toString.
     */
    public static String joinIntegers( List<Integer> nums ) {
        String sprator = ",";
        if( nums == null ){
            return null;
        }else{
            int len = nums.size();
            if( len == 0 ){
                return "";
            }else{
                StringBuilder sb = new StringBuilder();
                int i;
                for( i=0; i<len; i++ ){
                    sb.append(Integer.toString( nums.get( i ) ) );
                    if( i < len-1 ){
                        sb.append(sprator );
                    }
                }
                return sb.toString();
            }
        }
    }

    /**
     * Only the length of monitors matters: lengths 8 and 4 each enter and at once leave the
     * monitor of Double.class, and any other length does nothing. A null monitors array throws
     * NullPointerException.
     */
    private static void touchLocks(int[] monitors, Object[] reserved, int depth) {
        if (monitors.length == 8) {
            synchronized (java.lang.Double.class) { }
        } else if (monitors.length == 4) {
            synchronized (java.lang.Double.class) { }
        }
    }

    /**
     * Builds a fresh JSONObject and walks the keys of each non-null argument in order, obj1 first.
     * Any exception during the walk makes the method return null.
     */
    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = new JSONObject[2];
            objs[0] = obj1;
            objs[1] = obj2;
            for (JSONObject obj : objs) {
                if( obj != null ){
                    Iterator<String> keys = obj.keys();
                    while( keys.hasNext() ){
                        keys.next();
                    }
                }
            }
            return merged;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Reads up to sp - 1 bytes from the buffer's current position, each of which must be a UTF-8
     * continuation byte (top two bits 10, so b & 0xC0 == 0x80). The first byte that fails at step
     * i yields malformedForLength(i); if all pass, the length is sp. Example: sp 3 and a first
     * byte 0x41 give 0x41 & 0xC0 = 0x40, so the result is malformedForLength(1). Each get()
     * advances the buffer position.
     */
    public static CoderResult utf8Malformed(ByteBuffer sa, int sp) {
        int i;
        for( i=1; i<sp; i++ )
            if( (sa.get() & 0xc0) != 0x80 )
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(sp);
    }

    /**
     * Shifts every byte in place and returns the same array: a negative n shifts left by -n, zero
     * or positive n shifts right arithmetically. The compound assignment narrows back to byte, so
     * 0x81 (-127) shifted right by 1 gives -64 (0xC0) with the sign kept, and shifted left by 1
     * gives -254, narrowed to 0x02.
     */
    private static byte[] shiftBytes( byte [] block, int n ) {
        for( int i=0; i<block.length; i++ ){
            if( n < 0 ){
                block[i] <<= -n;
            }else{
                block[i] >>= n;
            }
        }
        return block;
    }

    /**
     * 将本对象toString()的结果按"分子/分母"解析为小数，无法解析或分母为0时返回default_
     */
    public double fractionValue(String d, double default_) {
        // The value parsed is this object's own toString(), not an argument.
        String testcase = toString();
        if (testcase==null)
            return default_;

        int x = 0;
        try {
            x = testcase.indexOf("/");
            if (x == -1)
                return default_;

            // The denominator is parsed and tested first, so "x/0" returns default_ without the
            // numerator being parsed. Example: "3/4" gives 4, then 3, then 0.75; a string with no
            // slash returns default_ at the check above.
            double y = Double.parseDouble(testcase.substring(x + 1));
            if (y == 0)
                return default_;

            double z = Double.parseDouble(testcase.substring(0, x));

            return (double) z / y;
        } catch (NumberFormatException e) {
            return default_;
        }
    }

    /**
     * Advances pos over tab, line feed, form feed, carriage return and space, and returns the
     * first other index, or cs_len_minus1 when the scan reaches it; the character at cs_len_minus1
     * itself is never examined. Example: "  ab" from 0 with limit 3 returns 2. A pos already at or
     * past the limit is returned unchanged.
     */
    public static int skipWhitespace(String cs, int pos, int cs_len_minus1) {
        for( ; pos<cs_len_minus1; pos++ ){
            char c = cs.charAt(pos);
            if( c!='\t' &&
                    c!='\n' &&
                    c!='\f' &&
                    c!='\r' &&
                    c!=' ' ){
                break;
            }
        }
        return pos;
    }

    /**
     * Stores ip and op back as the positions of the input and output buffers, then reports
     * OVERFLOW only when oll is non-zero and il - ip is at least oll, otherwise UNDERFLOW.
     * Example: il 10, ip 4, oll 6 gives 6 >= 6, so OVERFLOW; oll 0 always gives UNDERFLOW.
     */
    public static CoderResult flushBuffers(ByteBuffer ik, int ip, int il, ByteBuffer ok, int op, int oll) {
        ik.position(ip);
        ok.position(op);
        return oll!=0 && il-ip>=oll ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Two nulls are equal and one null is unequal. Non-null values compare with primitive ==, so
     * NaN never equals NaN and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean equalsDouble(Double a, Double b) {
        if (a == null)
            return b==null;

        return b!=null && a.doubleValue()==b.doubleValue();
    }

    /**
     * Scales uniformly by the larger of the two ratios so both sides reach at least the target.
     * Example: 200x100 toward 400x400 gives ratios 2 and 4, scale 4, result 800x400. The input
     * bitmap is recycled afterwards, so callers must use only the returned bitmap.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bm, float newWidth, float newHeight){
        if(bm == null){
            return null;
        }

        float width = bm.getWidth();
        float height = bm.getHeight();
        Matrix matrix = new Matrix();
        float scale = newWidth / width;
        float scale2 = newHeight / height;
        if( scale2 > scale ){
            scale = scale2;
        }
        matrix.postScale(scale, scale);

        Bitmap bm2 = Bitmap.createBitmap(bm, 0, 0, (int)width, (int)height, matrix, true);
        if( !bm.isRecycled() ){
            bm.recycle();
        }
        return bm2;
    }

    /**
     * Does nothing when any argument is null. Values that are not JSONObject are put under key,
     * where put can throw JSONException, e.g. for a non-finite Double; for JSONObject values the
     * keys are walked and nothing is written to post.
     */
    private void putJsonValue(String key, Object value, JSONObject post) throws JSONException {
        if (key == null || value == null || post == null){
            return;
        }
        if (! ( value instanceof JSONObject)){
            post.put(key, value);
        }else {
            java.util.Iterator<String> it = ((JSONObject) value).keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    /**
     * 将 toString() 得到的 "分子/分母" 解析为 double 并相除；
     * 无法解析、没有 "/" 或分母为 0 时返回 {@code divisor}。
     */
    public double safeRatio(String denominator, double divisor) {
        // Reads the fraction from this object's toString(); the divisor argument serves only as
        // the fallback result.
        String dividend = this.toString();
        if (dividend == null) {
            return divisor;
        }
        double v1;
        try {
            final int i = dividend.indexOf("/");
            if (i == -1) {
                return divisor;
            }
            // Denominator first, so a zero denominator returns the fallback before the numerator
            // is parsed; "10/4" gives 4, then 10, then 2.5. Either half failing to parse ends in
            // the NumberFormatException catch.
            v1 = Double.parseDouble(dividend.substring(i + 1));
            if (v1 == 0) {
                return divisor;
            }
            double v2 = Double.parseDouble(dividend.substring(0, i));
            return v2 / v1;
        } catch (NumberFormatException e) {
            return divisor;
        }
    }

    /**
     * Same behaviour as touchLocks: only iarr lengths 8 and 4 briefly enter and leave the
     * Double.class monitor.
     */
    private static void lockOnDouble(int[] iarr, Object[] locks, int maxIndex) {
        if (iarr.length == 8) {
            synchronized (Double.class) {
            }
        } else {
            if (iarr.length == 4) {
                synchronized (Double.class) {
                }
            }
        }
    }

    /**
     * Scales each RGB channel by 1 - factor/255, rounds by adding 0.5 and forces alpha to 0xFF;
     * factor 0 keeps the colour and 255 gives opaque black. Example: 0x804020 with factor 128 uses
     * about 0.498, giving R 64, G 32, B 16, i.e. 0xFF402010. The input's own alpha bits are
     * dropped.
     */
    private static int dimColor(int rgb, int factor) {
        // make a color component more dim.
        float val = 1.0f - factor / 255.0f;
        // 右移16位为R
        double r = ((rgb >> 16) & 0xff) * val;
        // 右移8位为G
        double g = ((rgb >> 8) & 0xff) * val;
        // B
        double b = (rgb & 0xff) * val;
        return ((int) (r + 0.5) << 16) |
                0xff000000 |
                ((int) (g + 0.5) << 8) |
                (int) (b + 0.5);
    }

    /**
     * Decodes Base64 text into bytes: characters whose table entry is negative are trimmed from
     * both ends, trailing '=' are counted, the output length is computed up front, whole
     * 4-character groups become 3 bytes each, and any last partial group is decoded at the end.
     * Empty input returns an empty array. A null string throws NullPointerException.
     */
    public static byte[] decodeBase64(String encoded) {
        int[] base64_decode = {};
        // Check special case
        int encodedLength = encoded.length();
        if (encodedLength == 0) {
            return new byte[0];
        }

        int sIx = 0, eIx = encodedLength - 1;

        // Trim illegal chars from start
        while (sIx < eIx && base64_decode[encoded.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }

        // Trim illegal chars from end
        while (eIx > 0 && base64_decode[encoded.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }

        // get the padding count (=) (0, 1 or 2)
        int pad = encoded.charAt(eIx) == '=' ? (encoded.charAt(eIx - 1) == '=' ? 2 : 1) : 0;  // Count '=' at end.

        // Content count including possible separators

        int cCnt = eIx - sIx + 1;
        // Line breaks are assumed to be CR LF after every 76 characters, detected only by a '\r'
        // at index 76; each full 78-character line then contributes 2 separator characters.
        // Example: 154 characters laid out as 76 + CR LF + 76 give 154 / 78 = 1 line, so 2
        // separators.
        int sepCh = encodedLength > 76 ? (encoded.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // Calculate required length:
        // -- 3 bytes for every 4 valid base64 chars
        // -- minus the separator characters
        // -- minus the padding count
        int len = ((cCnt - sepCh) * 6 >> 3) - pad;

        // Decode all but the last 0 - 2 bytes.

        byte[] d = new byte[len];

        // eLen rounds len down to a multiple of 3, the part decoded from complete groups: len 5
        // gives eLen 3, leaving 2 bytes for the tail.
        int cc = 0, eLen = (len / 3) * 3;      // (int) = to floor
        int dd;
        for (dd = 0; dd < eLen; ) {
            // Four 6-bit values are packed into one 24-bit int, first character in the highest
            // bits, and then split into three bytes from bits 16, 8 and 0.
            int i = (base64_decode[encoded.charAt(sIx++)] << 18) |
                    (base64_decode[encoded.charAt(sIx++)] << 12) |
                    (base64_decode[encoded.charAt(sIx++)] << 6) |
                    (base64_decode[encoded.charAt(sIx++)]);

            // Add the bytes
            d[dd++] = (byte) (i >> 16);
            d[dd++] = (byte) (i >> 8);
            d[dd++] = (byte) i;

            // If line separator, jump over it.
            if (sepCh > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        // The tail packs the remaining non-padding characters into bit positions 18, 12 and 6,
        // then emits bytes from bit 16 downward until len is reached; with len 5, the last 3
        // characters give 2 bytes.
        if (dd < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            for (cc = 0; sIx <= eIx - pad; ) {
                i |= ((base64_decode[encoded.charAt(sIx++)]) << (18 - (cc++) * 6));
            }

            int d0 = 16;
            while (dd < len) {
                d[dd++] = (byte) (i >> d0);
                d0 -= 8;
            }
        }

        return d;
    }

    /**
     * 将图片以JPEG压缩到小于{@code maxSize}（质量最低降到0），@return压缩后的byte[]数组
     */
    public static byte[] compressToMaxSize(final Bitmap bmp, final long maxSize) {
        // Quality drops from 100 in steps of 10 and quality 0 is the last attempt, so at most 11
        // encodings run and the returned bytes can still be larger than maxSize. The input bitmap
        // is recycled before returning, and a null bitmap returns null.
        if (bmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            while (options > 0 &&
                    baos.toByteArray().length > maxSize) {
                // Clears the stream so the next encoding replaces the previous one instead of
                // being appended to it.
                baos.reset();
                options -= 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }

            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Builds a Map from alternating key/value array elements.
     * Returns an empty map if the array is empty or has an odd length.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] arry) {
        // A null array throws NullPointerException here. Empty and odd-length arrays get
        // Collections.emptyMap(), which cannot be modified.
        int size = arry.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity 2 * size / 3 + 1, e.g. 6 elements give 5. Even indexes are keys and the
        // following odd index their value; a repeated key keeps the later value, and null keys or
        // values are stored as given.
        Map<Object, Object> map = new HashMap<Object, Object>(2 * size / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = arry[i];
                } else {
                    map.put(key, arry[i]);
                }
            } catch (final Throwable e) {
            }
        }
        return map;
    }

    /**
     * Returns false for an empty string or one not starting with '('. The counter rises by one for
     * every character, so at index i it equals i, and the ')' test below fires only at index 1:
     * "()x" returns false there, while "()" reaches the final count check.
     */
    public static boolean isBalanced(String s) {
        if (s.length() == 0) {
            return false;
        }
        int cnt = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else {
                if (c == '(') {
                } else if (c == ')') {
                    if (cnt - 1 == 0 && i != s.length() - 1) {
                        return false;
                    }
                }
            }
            cnt++;
        }
        if (cnt == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 修改Bitmap到指定宽度，等比例缩放
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap bmp, final int width) {
        if (bmp == null) {
            return null;
        }
        int bitmapWidth = bmp.getWidth();
        int bitmapHeight = bmp.getHeight();
        // The float cast keeps the division from truncating; 200 / 400 in int arithmetic would be
        // 0.
        float scaleSize = (float) width / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleSize, scaleSize);
        Bitmap newBmp = Bitmap.createBitmap(bmp, 0, 0, bitmapWidth,
                bitmapHeight, matrix, true);
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return newBmp;
    }

    /**
     * Join integers with commas
     * List of Integers to String representation with comma.
     * @param   ints  the List of integers you want to join
     * @return
     * 1,2,3,4
     */
    public static String joinIntegers_p2(final List<Integer> ints) {
        // A null list gives null while an empty list gives "", and a null element throws
        // NullPointerException when unboxed.
        if (ints == null) {
            return null;
        }
        final int size = ints.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(ints.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Same check as utf8Malformed: up to len - 1 continuation bytes are read from src, and the
     * first failure at step i gives malformedForLength(i).
     */
    public static CoderResult malformedResult(ByteBuffer src, int len) {
        for (int i = 1; i < len; i++) {
            if ((src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * 读取图片并按比例缩小采样后返回；图片宽度小于{@code screenWidth}时返回null
     */
    public static Bitmap decodeSampledBitmap_p2(String path, int screenWidth) {
        // Same two-pass decode as decodeSampledBitmap(String, int), with the 720 and 1280 limits
        // written inline.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int mImgWidth = options.outWidth;
        int mImgHeight = options.outHeight;
        if (mImgWidth < screenWidth) {
            Bitmap tempBitmap = BitmapFactory.decodeFile(path);
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
            return null;
        }
        int ratio = 1;
        // Integer division means a 1280x720 landscape image gives 1280 / 720 = 1, so it is decoded
        // at full size.
        if (mImgWidth > mImgHeight && mImgWidth > 720) {
            ratio = options.outWidth / 720;
        } else if (mImgWidth < mImgHeight && mImgHeight > 1280) {
            ratio = options.outHeight / 1280;
        }
        options.inSampleSize = ratio > 0 ? ratio : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * <p>Converts the specified primitive Class object to its corresponding
     * wrapper Class object.</p>
     *
     * @param cls  the class to convert, may be null
     * @return the wrapper class for {@code cls} or {@code cls} if
     * {@code cls} is not a primitive. {@code null} if null input.
     */
    public static Class<?> primitiveToWrapper(final Class cls) {
        Class<?> convertedClass = cls;
        // Classes that are not primitive, including wrapper and array classes, are returned
        // unchanged. Void.TYPE counts as primitive for isPrimitive(), which is why it maps to
        // Void.class.
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            } else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            } else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            } else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            } else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            } else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            } else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            } else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }

    /**
     * Uses the UTF-8 bytes of key directly as the RC4 key and returns the UTF-8 bytes of data
     * encrypted in one update call; for this stream cipher the output is as long as the input.
     * Every Throwable, such as a null argument, an unknown algorithm or an invalid key length,
     * ends in the catch and null is returned, so the declared checked exceptions never leave the
     * method.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] input = data.getBytes("UTF-8");
            final Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            // Cipher.update returns null for a zero-length input, so empty data also yields null.
            return cipher.update(input);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Two hex characters make one byte and an odd trailing character is ignored. Example: "0aFF"
     * gives 0x0A and 255, which byteValue narrows to -1. Non-hex characters throw
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Copies srcFile into toDir under the same name through file channels and deletes the source
     * after the transfer and the first close of the input channel. A failure to open the output is
     * swallowed, and any failure during the copy is swallowed too, leaving the source in place;
     * only the closes in finally can throw IOException to the caller.
     */
    public static void moveFile(final File srcFile, final File toDir) throws IOException {
        File toFile = new File(toDir, srcFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(toFile).getChannel();
        } catch (final Throwable e) {
        }
        try {
            inChannel = new FileInputStream(srcFile).getChannel();

            inChannel.transferTo(0, inChannel.size(), outChannel);

            inChannel.close();
            // The return value of delete is not checked, so a source that cannot be deleted
            // remains without any signal.
            srcFile.delete();
        } catch (final Throwable e) {
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }


    }

    /**
     * Same rule as equalsDouble: nulls match only each other, and values compare with primitive
     * ==.
     */
    public static boolean equalDoubles(final Double v1, final Double v2) {
        if (v1 == null) {
            return v2 == null;
        } else if (v2 != null) {
            if (v1.doubleValue() == v2.doubleValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * encode or decode using java.util.Base64
     * <p>
     * ENCODE = 1;
     * DECODE = 2;
     *
     * @return encoded or decoded String, or "" for null/empty input or on failure
     * @throws IllegalArgumentException if mode is neither 1 nor 2
     */
    public static String base64Convert_p2(String str, String charsetName, int mode) {
        if (!(mode == 1 || mode == 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        try {

            byte[] bytes = null;
            if (mode == 1) {
                // Mode 1 encodes the platform default charset bytes of str and mode 2 turns
                // decoded bytes back into a String with that same default, so a round trip matches
                // only on systems that share it.
                bytes = str.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(str.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(bytes);
            } else if (mode == 2) {
                return new String(bytes);
            }
        } catch (final Throwable e) {

        }

        // Reached after any caught Throwable, which includes invalid Base64 on decoding.
        return "";
    }

    /**
     * Encrypts the platform default bytes of dataStr with DES in ECB mode and zero-byte padding,
     * then Base64-encodes the result. DESKeySpec takes the first 8 key bytes and throws
     * InvalidKeyException for fewer. The cipher is requested from the "BC" provider, so
     * NoSuchProviderException is thrown when that provider is not installed. Example: 10 input
     * bytes fill two 8-byte blocks, 16 bytes, which encode to 24 Base64 characters.
     */
    public static String encryptDes(String dataStr, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory
                .getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成加密操作
        byte[] data = dataStr.getBytes();
        String constructor = "DES/ECB/ZeroBytePadding";
        Cipher cipher = Cipher.getInstance(constructor, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        byte[] resutlByte = cipher.doFinal(data);
        return Base64.getEncoder().encodeToString(resutlByte);
    }

    /**
     * Scans backward from end - 1 and returns the index just after the last character that is not
     * whitespace, or start when everything in [start, end) is whitespace. Example: "ab  " with
     * start 0 and end 4 steps over indexes 3 and 2 and returns 2.
     */
    public static int trimEnd(String s, int start, int end) {
        int i = end - 1;
        while (i >= start) {
            char c = s.charAt(i);
// 0x09 = 9 TAB, 0x0A = 10 LF, 0x0C = 12 FF, 0x0D = 13 CR, 0x20 = 32 SPACE
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
            i--;
        }
        return start;
    }

    /**
     * Scans forward from start and returns the first index in [start, end) that is not tab, line
     * feed, form feed, carriage return or space, or end if there is none; "  x" with 0 and 3
     * returns 2.
     */
    public static int skipWhitespace_p3(String s, int start, int end) {
        int i = start;
        while (i < end) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
            i++;
        }
        return end;
    }

    /**
     * Uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, unlike the Double helpers
     * here that use ==.
     */
    public static boolean floatEquals( final Float thiz, final Float other ) {
        return thiz == null ? other == null : (other != null && Float.compare( thiz, other ) == 0);
    }

    // mode 1 encodes, mode 2 decodes
    public static String base64Convert_p3(String s, String tag, int mode) {
        // The mode check comes before the null check, so a bad mode throws even for null input;
        // null or empty input otherwise returns "".
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (s == null || s.length() == 0) {
            return "";
        }
        try {
            byte[] data = null;
            if (mode == 1) {
                data = s.getBytes();
            } else if (mode == 2) {
                data = decoder.decode(s.getBytes());
            }
            if (data == null || data.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
        } catch (Throwable e) {
            return "";
        }
        return null;
    }

    /**
     * Same rules as putJsonValue with the branches swapped: any null argument does nothing,
     * non-JSONObject values are put, and for JSONObject values only the keys are walked.
     */
    private void putJsonValue_p3(String key, Object value, JSONObject obj) throws JSONException {
        if (key == null || value == null || obj == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            obj.put(key, value);
        }
    }

    /**
     * A null context counts as connected and returns true. Otherwise the first network that is
     * both available and CONNECTED gives true; no such network, or any exception such as a null
     * ConnectivityManager, gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo network : netInfo) {
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception err) {
            return false;
        }

        return false;
    }

    /**
     * Matches the host part of url against each non-empty entry: exact, case-sensitive equality
     * when matchAll is true, substring containment otherwise, so host "a.b.c" matches entry "b.c"
     * only in the second mode. A null url, null or empty list, or a url without a host returns
     * false.
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean matchAll) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String h : hosts) {
            if (TextUtils.isEmpty(h)) {
                continue;
            }
            if (matchAll ? TextUtils.equals(host, h) : host.contains(h)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same darkening as dimColor, computed in float: each channel is multiplied by 1 - alpha/255,
     * rounded, and the result made opaque. Example: green 0x00FF00 with alpha 51 uses 0.8, so G
     * becomes 204 and the result is 0xFF00CC00.
     */
    private static int applyColorAlpha(int color, int alpha) {
        float alphaMod = 1 - alpha / 255.0f;
        int R = (int) ((color >> 16 & 0xff) * alphaMod + 0.5);
        int G = (int) ((color >> 8 & 0xff) * alphaMod + 0.5);
        int B = (int) ((color & 0xff) * alphaMod + 0.5);
        return 0xff << 24 | (R << 16) | (G << 8) | B;
    }

    /**
     * Appends length comma-separated "?" markers; zero or negative lengths append nothing.
     */
    public static void appendPlaceholders_p3(StringBuilder stringBuilder, int length) {
        for (int i = 0; i < length; i++) {
            stringBuilder.append("?");
            if (i < length - 1) {
                stringBuilder.append(",");
            }
        }
    }

    /**
     * Same conversion as hexToBytes: two characters per byte, an odd last character ignored,
     * values above 127 wrapping to negative bytes.
     */
    public static byte[] hexToBytes_p3(String hex) {
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2),16).byteValue();
        return result;
    }

    /**
     * RC4 with the UTF-8 key bytes over UTF-8 data in a single update; any failure, or empty data,
     * gives null.
     */
    public static byte[] encryptRc4(String key, String data) throws GeneralSecurityException, IOException {
        byte[] encry = null;

        try {
            encry = data.getBytes("UTF-8");

            Cipher cipher2 = Cipher.getInstance("RC4");// 创建密码器
            cipher2.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            encry = cipher2.update(encry);
            return encry;
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    /**
     * Uniform scale by the larger ratio, so the result covers fitWidth x fitHeight; the source
     * bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit_p3(Bitmap bitmap, float fitWidth, float fitHeight) {
        if (null == bitmap) {
            return null;
        }
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale1 = fitWidth / bitmapWidth;
        float scale2 = fitHeight / bitmapHeight;
        float taregtScale;
        if (scale2 > scale1) {
            taregtScale = scale2;
        } else {
            taregtScale = scale1;
        }
        matrix.postScale(taregtScale, taregtScale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Multiplying by 1f forces float division, so a target of 200 for width 400 gives 0.5; the
     * source bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmapToWidth_p3(Bitmap bitmap, int targetWidth) {
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int hight = bitmap.getHeight();
        float scale = targetWidth * 1f / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, hight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Only virtRegs lengths 8 and 4 briefly take and release the Double.class monitor.
     */
    private static void syncNoop(int[] virtRegs, Object[] objects, int i) {
        if (virtRegs.length == 8) {
            synchronized (Double.class) {

            }
        } else if (virtRegs.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    // Parses this object's string form as "numerator/denominator".
    public double parseFraction(String fraction, double defaultValue) {
        // Reads this object's toString(); a missing slash, a zero denominator or a half that fails
        // to parse all yield defaultValue.
        String stringValue = toString();

        if (stringValue == null) {
            return defaultValue;
        }

        double denominator;
        double numerator;
        try {
            int index = stringValue.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }
            denominator = Double.parseDouble(stringValue.substring(index + 1));
            if (denominator == 0.0) {
                return defaultValue;
            }
            numerator = Double.parseDouble(stringValue.substring(0, index));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return numerator / denominator;
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int miniWidth) {
        // A null intent throws NullPointerException here, and an intent without data returns null.
        if (intent.getData() == null) {return null;}
        String path = "";
        if (TextUtils.isEmpty(path)) {return null;}
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < miniWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            int sampled;
            if (width > height && width > 720) {
                sampled = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                sampled = options.outHeight / 1280;
            } else {
                sampled = 1;
            }
            if (sampled <= 0) {sampled = 1;}
            options.inSampleSize = sampled;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    /**
     * Shifts every byte of src in place, left for a negative offset and arithmetically right
     * otherwise; 0x70 shifted right by 4 gives 0x07.
     */
    private static byte[] shiftBytes_p4(byte[] src, int src_offset) {
        // 目标数组与源数组相同
        int i = 0;
        while (i < src.length) {
            if (src_offset < 0) { // 正向移位
                src[i] <<= 0 - src_offset;
            } else { // 逆向移位
                src[i] >>= src_offset;
            }
            ++i;
        }
        return src;
    }

    /**
     * A null context returns true; a null manager, no available CONNECTED network, or any
     * exception returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo[] networkinfo = manager.getAllNetworkInfo();
            if (networkinfo != null) {
                for (int i = 0; i < networkinfo.length; i++) {
                    NetworkInfo info = networkinfo[i];
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 以参数列表作为key,value建立一个map
     *
     * @param values Format: ({"key1"},{"value1"},{"key2"},{"value2"}...)
     * @return Map，参数为空或个数为奇数时返回空Map
     */
    public static <T, S> Map<Object, Object> toMap(Object[] values) {
        // A null array throws NullPointerException; empty and odd-length arrays give the immutable
        // Collections.emptyMap().
        int len = values.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        // Capacity len * 2 / 3 + 1, so 4 elements give 3; a repeated key keeps the later value.
        Map<Object, Object> map = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object obj = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    obj = values[i];
                } else {
                    map.put(obj, values[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    private void putJsonValue_p4(String name, Object value, JSONObject parent) throws JSONException {
        // Any null argument makes this a no-op; put can throw JSONException for values JSONObject
        // rejects.
        if (name != null && value != null && parent != null) {
            if (value instanceof JSONObject) {
                // nested objects are only iterated, not copied
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            } else {
                parent.put(name, value);
            }
        }
    }

    /**
     * Only params1 lengths 8 and 4 briefly take and release the Double.class monitor.
     */
    static private void synchronizeOnDouble(int[] params1,
                                            Object[] params2, int paramsCount) {
        if (params1.length == 8) {
            synchronized (Double.class) {
            }
        } else if (params1.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Returns a new array holding all of a followed by all of b, e.g. {1, 2} and {3} give {1, 2,
     * 3}; a null argument throws NullPointerException.
     */
    static private byte[] concatBytes(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * 将"度/x,分/x,秒/x"格式的坐标转换为十进制度数，参考方向为"H"或"j"时取负值
     *
     * @param str 度分秒字符串
     * @param uri 参考方向
     * @return 十进制度数，解析失败时返回0
     */
    static public float parseDmsCoordinate(String str, String uri) {
        try {
            String[] split = str.split(",");
            String[] numArray = split[0].split("/");
            String[] minteArray = split[1].split("/");
            String[] secondArray = split[2].split("/");
            // Degrees and minutes are truncated to whole numbers after their division, while
            // seconds keep their fraction. Example: "30/1,15/1,3000/100" gives 30, 15 and 30, so
            // 30 + 15/60 + 30/3600 is about 30.2583. Fewer than three parts or a number that fails
            // to parse ends in the RuntimeException catch, but a zero denominator does not throw,
            // because float division gives infinity or NaN.
            float degree = (int) (Float.parseFloat(numArray[0].trim()) / Float.parseFloat(numArray[1].trim()));
            float min = (int) (Float.parseFloat(minteArray[0].trim()) / Float.parseFloat(minteArray[1].trim()));
            float second = Float.parseFloat(secondArray[0].trim())/Float.parseFloat(secondArray[1].trim());
            float result = second / 3600 + min / 60 + degree;
            if (uri.equals("H")|| uri.equals("j")) {
                result = -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * des加密算法
     *
     */
    static public String desEncrypt(String msg, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        // Same DES, ECB and zero-byte-padding encryption as encryptDes, with the same 8-byte key
        // minimum and "BC" provider requirement.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(keySpec);

        byte[] binInput = msg.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] binCipherText = cipher.doFinal(binInput);

        return Base64.getEncoder().encodeToString(binCipherText);
    }

    /**
     * Reads the next string from the parcel, which advances its read position, so calls must
     * follow the order in which values were written. A null or empty string, or text that is not a
     * JSON array, gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Bitmap loadScaledBitmap(String filePath, int limitWidth/*图像将要加载到的目标view的宽度*/) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int height = options.outHeight;//图片的高，不一定等于实际显示的高度，宽同
        int width = options.outWidth;

        //图片的宽度应该大于View的宽度，否则返回null
        if (width < limitWidth){
            Bitmap originBitmap = BitmapFactory.decodeFile(filePath);
            if (originBitmap != null && !originBitmap.isRecycled())
                originBitmap.recycle();
            return null;
        }

        // Same sampling rule as decodeSampledBitmap: landscape images over 720 wide by width /
        // 720, portrait images over 1280 high by height / 1280, otherwise 1.
        int inSampleSize = 1;
        //根据图片大小设置缩放因子
        if (width > height && width > 720){
            inSampleSize = (int) (options.outWidth / 720);
        }
        else
            if (width < height && height > 1280){
                inSampleSize = (int) (options.outHeight / 1280);
            }
            else {
                inSampleSize = 1;
            }
        options.inSampleSize = (inSampleSize > 0? inSampleSize : 1);
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Base64 decoding, String -> byte[]
     */
    public static byte[] base64Decode(String src) {
        String srcin = src;
        int src_len = srcin.length();
        if (src_len == 0)
            return new byte[0];

        int[] base64_table = new int[0];
        // src_len_limit starts at the last index and is moved inward past trailing characters
        // whose table entry is negative.
        int src_len_limit = src_len - 1; // limit data size.
        int out_len;
        int i = 0;

        // skip characters outside the table at both ends
        while (i < src_len_limit && base64_table[src.charAt(i) & 0xff] < 0)
            i++;
        while (src_len_limit > 0 && base64_table[src.charAt(src_len_limit) & 0xff] < 0)
            src_len_limit--;

        int pad = 0;
        if (src.charAt(src_len_limit) == '=') {
            pad++;
            if (src.charAt(src_len_limit - 1) == '=')
                pad++;
        }
        int src_len_data = src_len_limit - i + 1;

        // line separators ("\r\n" after every 76 characters)
        int hyphen;
        if (src.length() > 76){
            // CR LF separators are assumed after every 76 characters, detected only from a '\r' at
            // index 76, counting 2 characters per full 78-character line.
            hyphen = (src.charAt(76) == '\r' ? src_len_data / 78 : 0) << 1;
        } else {
            hyphen = 0;
        }
        // Bytes = (characters without separators) * 6 / 8 - padding; 12 characters with two '='
        // give 72 / 8 - 2 = 7 bytes.
        out_len = ((src_len_data - hyphen) * 6 >> 3) - pad;
        byte[] dst = new byte[out_len];
        /*
         * 4 characters of 6 bits each give 24 bits, which are
         * converted to 3 bytes.
         *
         * 11111122 22223333 33444444 [] [] []
         */
        int iByte = 0;
        {
            // src_loop is out_len rounded down to a multiple of 3, e.g. 7 gives 6, leaving 1 byte
            // for the tail.
            int src_loop = out_len / 3 * 3;
            int d = 0; // groups decoded on the current line
            while (iByte < src_loop) {
                i++;
                int pos1 = i + 1;
                int pos2 = pos1 + 1;
                int pos3 = pos2 + 1;
                int x = base64_table[src.charAt(pos3)] << 18
                        | base64_table[src.charAt(i)] << 12
                        | base64_table[src.charAt(pos1)] << 6
                        | base64_table[src.charAt(pos2)];
                dst[iByte++] = (byte) (x >> 16);
                dst[iByte++] = (byte) (x >> 8);
                dst[iByte++] = (byte) x;
                // After 19 groups, one 76-character line, the read position skips the 2 separator
                // characters.
                if (hyphen > 0 && ++d == 19) {
                    pos3 += 2;
                    d = 0;
                }
                i = pos3;
            }
            // The tail packs the remaining characters up to the padding into bit positions 18, 12
            // and 6, then writes bytes from bit 16 downward until out_len is reached.
            if (iByte < out_len) {
                int x = 0;
                int num6bits = 0;
                while (i <= src_len_limit - pad) {
                    int _i = src.charAt(i++);
                    x |= base64_table[_i] << 18 - num6bits * 6;    // constant 18 for first
                    num6bits++;
                }
                int position = 16;
                while (iByte < out_len) {
                    dst[iByte++] = (byte) (x >> position); // >16,8,0
                    position -= 8;
                }
            }
        }
        return dst;
    }

    /**
     * RC4 with the UTF-8 key bytes over UTF-8 data in one update; any Throwable, or empty data,
     * gives null.
     */
    public static byte[] rc4Encrypt_p4(String key, String data) throws IOException, GeneralSecurityException {
        try {
            byte[] input = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");

            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            byte[] result = cipher.update(input);
            return result;
        }catch (Throwable th){
            th.getMessage();
            return null;
        }
    }

    /**
     * Nulls match only each other; non-null values compare with primitive ==, so NaN never
     * matches.
     */
    static public boolean doubleEquals(Double rhs, Double lhs) {
        if (rhs == null) {
            return (lhs == null);
        }
        if (lhs == null) return false;
        return (rhs.doubleValue() == lhs.doubleValue());
    }

    // 按alpha把颜色向黑色混合，结果不透明
    static private int darkenColor(int color, int alpha) {
        // Example: alpha 255 gives factor 0, so every colour becomes opaque black, 0xFF000000;
        // alpha 0 keeps the channels and only forces alpha to 0xFF.
        float factor = 1.0f - alpha / 255.0f;
        double red = (color >> 16 & 0xff) * factor;
        double green = (color >> 8 & 0xff) * factor;
        double blue = (color & 0xff) * factor;
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    /**
     * 等比例下把Bitmap按达到宽高的要求缩放
     */
    static public Bitmap scaleBitmap(Bitmap bitmap, float minWidth, float minHeight) {
        if (bitmap == null)
            return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleW = minWidth / width;
        float scaleH = minHeight / height;
        // The larger ratio is applied to both axes so the result is at least minWidth by
        // minHeight; 100x50 toward 300x300 gives ratios 3 and 6, scale 6, result 600x300. The
        // source bitmap is recycled afterwards.
        scaleH = (scaleH > scaleW? scaleH : scaleW);
        scaleW = scaleH;
        matrix.postScale(scaleW, scaleH);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    // separator is not used, only '.' is compared
    static private boolean isOnlyDots(char separator, String value) {
        // Null or empty values return false; otherwise the result is true only when every
        // character is '.', so "..." and "." give true and "a." gives false.
        boolean bR = false;
        int startPos = 0, subLength;
        if (value != null && value.length() != 0) {
            bR = true;
            subLength = value.length();
            for (startPos  = 0; startPos < subLength; startPos++) {
                if (value.charAt(startPos) != '.') {
                    bR = false;
                    break;
                }
            }
        }
        return bR;
    }

    /**
     * Joins with commas: null gives null, an empty list "", and a null element throws
     * NullPointerException at intValue().
     */
    public static String joinIntegers_p4(List<Integer> ints) {
        if (ints == null) {
            return null;
        }
        int ids_cnt = ints.size();
        if (ids_cnt == 0) {
            return "";
        }
        StringBuilder ids_builder = new StringBuilder();
        for (int i = 0; i < ids_cnt; ++i) {
            ids_builder.append(Integer.toString(ints.get(i).intValue()));
            if (i < ids_cnt - 1) {
                ids_builder.append(",");
            }
        }
        return ids_builder.toString();
    }

    /**
     * Same result as trimEnd, found by moving end left: "ab  " with 0 and 4 returns 2, and an
     * all-whitespace range returns start.
     */
    public static int findTrimEnd(String str, int start, int end) {
        while (end > start) {
            int last = end - 1;
            char charAt = str.charAt(last);
            if (charAt == '\t' || charAt == '\n' || charAt == '\f' || charAt == '\r' || charAt == ' ') {
                end = last;
            } else {
                return last + 1;
            }
        }
        return start;
    }

    /**
     * Same pairs-of-hex-digits conversion as hexToBytes, parsed with parseInt and narrowed through
     * byteValue, so "FF" becomes -1.
     */
    public static byte[] hexToBytes_p5(String str) {
        byte[] bytes = new byte[(str.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = new Integer(Integer.parseInt(str.substring(i * 2, (i * 2) + 2), 16)).byteValue();
        }
        return bytes;
    }

    /**
     * Same rules as isBalanced: empty strings and strings not starting with '(' give false, and
     * since count equals index, the ')' check fires only at index 1 of a string longer than 2.
     */
    public static boolean isParenthesized(String str) {
        if (str.length() == 0) {
            return false;
        }
        int index = 0;
        int count = 0;
        while (index < str.length()) {
            char charAt = str.charAt(index);
            if (index == 0) {
                if (charAt != '(') {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && count - 1 == 0 && index != str.length() - 1) {
                return false;
            }
            count++;
            index++;
        }
        return count == 0;
    }

    // Lowers the JPEG quality in steps of 10 until the output fits into maxSize bytes
    public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // At most 11 encodings run, from quality 100 down to 0, so the returned bytes can still
        // exceed maxSize; the bitmap is recycled before returning.
        while (quality > 0 && ((long) byteArrayOutputStream.toByteArray().length) > maxSize) {
            byteArrayOutputStream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Both null gives true; otherwise the result is obj.equals(other), so it follows obj's own
     * equals contract.
     */
    public static boolean objectsEqual(Object obj, Object other) {
        return obj == null ? other == null : obj.equals(other);
    }

    // Even entries are keys, odd entries are their values
    public static <T, S> Map<Object, Object> arrayToMap_p5(Object[] pairs) {
        // A null array throws NullPointerException; empty and odd-length arrays give the immutable
        // Collections.emptyMap(), and a repeated key keeps the later value.
        int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(((length * 2) / 3) + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = pairs[i];
                } else {
                    hashMap.put(key, pairs[i]);
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. Any Throwable, or empty data, gives null.
     */
    public static byte[] rc4Encrypt_p5(String key, String data) throws GeneralSecurityException, IOException {
        try {
            Cipher instance = Cipher.getInstance("RC4");
            instance.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return instance.update(data.getBytes("UTF-8"));
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    /**
     * Copies source into destDir under the same name with a channel transfer and deletes the
     * source once transferTo returns. A failed output open is swallowed; on any later failure both
     * channels are closed and the source is kept, with IOException reaching the caller only from
     * those closes.
     */
    public static void moveFile_p5(File source, File destDir) throws IOException {
        File target = new File(destDir, source.getName());
        FileChannel outChannel = null;
        FileChannel inChannel = null;
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable th) {
        }
        try {
            inChannel = new FileInputStream(source).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable th2) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Reads the next parcel string, advancing the read position; null, empty or invalid JSON array
     * text gives null.
     */
    public static JSONArray parseJsonArray(Parcel parcel) {
        String readString = parcel.readString();
        if (TextUtils.isEmpty(readString)) {
            return null;
        }
        try {
            return new JSONArray(readString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Only values lengths 8 and 4 briefly take and release the Double.class monitor.
     */
    private static void syncDoubleClass(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Looks name up first among the public methods of System, including those inherited from
     * Object, then among all methods System declares, private ones included. If neither finds it,
     * a new NoSuchMethodException without a message is thrown.
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e2) {
                // Only the methods declared by System itself are searched
                throw new NoSuchMethodException();
            }
        }
    }

    public static byte[] base64Decode_p5(String str) {
        int length = str.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int pos;
        // pos moves past leading characters with a negative table entry; the next loop moves end
        // past trailing ones.
        for (pos = 0; pos < end && table[str.charAt(pos) & 255] < 0; pos++) {
        }
        for (; end > 0 && table[str.charAt(end) & 255] < 0; end--) {
        }
        int padding;
        if (str.charAt(end) == '=') {
            if (str.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - pos + 1;
        int separatorCount;
        if (length > 76) {
            // CR LF separators are counted from a '\r' at index 76, 2 per full 78-character line.
            separatorCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Output length is (characters - separators) * 6 / 8 - padding; 16 characters with one '='
        // give 12 - 1 = 11 bytes, of which 9 come from whole groups.
        int byteCount = (((charCount - separatorCount) * 6) >> 3) - padding;
        byte[] bytes = new byte[byteCount];
        int fullLength = byteCount / 3 * 3;
        int out = 0;
        int groupsInLine = 0;
        while (out < fullLength) {
            pos++;
            int second = pos + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = table[str.charAt(fourth)] << 18 | table[str.charAt(pos)] << 12
                    | table[str.charAt(second)] << 6 | table[str.charAt(third)];
            int next = out + 1;
            bytes[out] = (byte) (group >> 16);
            int last = next + 1;
            bytes[next] = (byte) (group >> 8);
            out = last + 1;
            bytes[last] = (byte) group;
            // After 19 groups, a full 76-character line, the read position skips the two separator
            // characters.
            if (separatorCount > 0 && ++groupsInLine == 19) {
                fourth += 2;
                pos = fourth;
                groupsInLine = 0;
            } else {
                pos = fourth;
            }
        }
        // The tail packs the remaining characters before the padding into bits 18, 12 and 6 and
        // writes bytes from bit 16 downward.
        if (out < byteCount) {
            int shiftIndex = 0;
            for (; pos <= end - padding; pos++) {
                bits |= table[str.charAt(pos)] << (18 - (shiftIndex * 6));
                shiftIndex++;
            }
            for (int shift = 16; out < byteCount; out++) {
                bytes[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor, so
     * rows already passed are not copied. Type codes 0 to 4 are the Cursor field types null,
     * integer, float, string and blob; any other code throws IllegalStateException. The source
     * cursor is closed in finally even when copying throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    if (type == 0) {
                        row[i] = null;
                    } else if (type == 1) {
                        row[i] = Long.valueOf(cursor.getLong(i));
                    } else if (type == 2) {
                        row[i] = Double.valueOf(cursor.getDouble(i));
                    } else if (type == 3) {
                        row[i] = cursor.getString(i);
                    } else if (type == 4) {
                        row[i] = cursor.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f; nulls match only each other.
     */
    public static boolean floatObjectsEqual(Float f, Float other) {
        return f == null ? other == null : other != null && Float.compare(f.floatValue(), other.floatValue()) == 0;
    }

    /**
     * Treats i of -1 as 0, and only when the text is at least i + 10 long splits [i, i + 10) into
     * seven consecutive spans of widths 2, 1, 2, 1, 2, 1 and 1. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Shorter text is returned without spans.
     */
    public static SpannableString applyPlaceholderSpans(String str, int i, Context context) {
        SparseArray sparseArray = new SparseArray();
        SpannableString spannableString = new SpannableString(str);
        if (i == -1) {
            i = 0;
        }
        int end = i + 10;
        if (spannableString.length() >= end) {
            spannableString.setSpan(sparseArray.get(i), i, i + 2, 33);
            int i3 = i + 3;
            spannableString.setSpan(sparseArray.get(i), i + 2, i3, 33);
            int i4 = i + 5;
            spannableString.setSpan(sparseArray.get(i), i3, i4, 33);
            int i5 = i + 6;
            spannableString.setSpan(sparseArray.get(i), i4, i5, 33);
            int i6 = i + 8;
            spannableString.setSpan(sparseArray.get(i), i5, i6, 33);
            int i7 = i + 9;
            spannableString.setSpan(sparseArray.get(i), i6, i7, 33);
            spannableString.setSpan(sparseArray.get(i), i7, end, 33);
        }
        return spannableString;
    }

    /**
     * Nulls match only each other; non-null values compare with primitive ==, so NaN never
     * matches.
     */
    public static boolean doubleObjectsEqual(Double d, Double other) {
        return d == null ? other == null : other != null && d.doubleValue() == other.doubleValue();
    }

    /**
     * Returns the index of the first element whose runtime class equals cls exactly, so subclass
     * instances do not match; null elements are skipped, and a null or empty array, or no match,
     * gives -1.
     */
    public static int indexOfClass(Object[] objects, Class cls) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int length = objects.length;
        for (int i = 0; i < length; i++) {
            if (objects[i] != null && objects[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

}
