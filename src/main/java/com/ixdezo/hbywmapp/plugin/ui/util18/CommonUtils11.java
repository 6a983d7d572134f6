/*
 * Static helpers for an Android app: hashing and DES encryption of strings to hex or Base64,
 * sampled decoding, scaling, colour averaging and JPEG compression of bitmaps, URL host matching,
 * text spans, and copying a database cursor. The methods share no state and call none of each
 * other, so each can be used alone. Several bitmap helpers recycle the bitmap passed in, so
 * callers must use only the bitmap they return.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class CommonUtils11 {
    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits. Each byte is masked to 0–255 and left-padded to two digits, e.g. 0x0A gives "a",
     * which becomes "0a".
     */
    public static final String md5Hex(String secretStr) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(secretStr.getBytes());
        byte b[] = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (final byte _b : b) {
            String temp = Integer.toHexString(_b & 0xFF);
            for (int i = temp.length(); i < 2; i++) {
                temp = ("0").concat(temp);
            }
            sb.append(temp);
        }
        String result = sb.toString();
        return result;
    }

    /**
     * Returns null for a null list and "" for an empty one; otherwise the values are joined with
     * commas and no spaces, e.g. [1, 2, 3] gives "1,2,3". A null element unboxes to a
     * NullPointerException.
     */
    public static String joinIntegers(List<Integer> lista) {
        String strArray = null;
        if(null != lista) {
            int len = lista.size();
            if (len == 0) {
                strArray = "";
            } else {
                StringBuilder sBuilder = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    sBuilder.append(Integer.toString(lista.get(i)));
                    if (i < len - 1) {
                        sBuilder.append(",");
                    }
                }

                strArray = sBuilder.toString();
            }
        }

        return strArray;
    }

    /**
     * Returns the index of the first character in [pos, end) that is not a space, newline,
     * carriage return, form feed or tab, or end if there is none. end must not exceed the string
     * length.
     */
    public static int skipWhitespace(String jsonString, int pos, int end) {
        for (int i = pos; i < end; i++) {
            final char c = jsonString.charAt(i);
            if ((c != ' ') && (c != '\n') && (c != '\r') && (c
                    != '\f') && (c != '\t')) {
                return i;
            }
        }
        return end;
    }

    /**
     * The first decode reads only the dimensions, so the size check and sample choice happen
     * before pixels are loaded. A landscape image wider than 720 uses width/720 and a portrait
     * image taller than 1280 uses height/1280, rounded down; e.g. 3000x2000 gives 3000/720 = 4.
     * Square images and smaller ones decode at full size.
     */
    public static Bitmap decodeBitmapFile(String path, int minsize){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        final int w = options.outWidth;
        final int h = options.outHeight;
        if (w < minsize) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if(bitmap!=null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        }
        int hsampleSize = 1;
        int wsampleSize = 1;
        if (w > h && w > 720) {
            wsampleSize = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            hsampleSize = options.outHeight / 1280;
        }
        int sampleSize = (wsampleSize > hsampleSize ?
                wsampleSize : hsampleSize);
        // Integer division can give 0 only if the branch conditions were loosened, and
        // inSampleSize must be at least 1.
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * Sums each ARGB channel over the pixels of the bottom row, divides by the width and packs the
     * averages back into one colour int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int xEnd = width - 1;
        int redTotal = 0;
        int greenTotal = 0;
        int blueTotal = 0;
        int alphaTotal = 0;

        for (int x = 0; x < xEnd; ++x) {
            int color = bitmap.getPixel(x, y);
            alphaTotal += (0xff000000 & color) >> 24;
            redTotal += (0xff0000 & color) >> 16;
            greenTotal += (0xff00 & color) >> 8;
            blueTotal += (0xff & color);
        }

        alphaTotal = alphaTotal / width;
        redTotal = redTotal / width;
        greenTotal = greenTotal / width;
        blueTotal = blueTotal / width;
        int color = (alphaTotal << 24) | (redTotal << 16)
                | (greenTotal << 8) | blueTotal;
        return color;
    }

    /**
     * The seven spans cover the ten characters from startIndex in groups of 2, 1, 2, 1, 2, 1 and
     * 1. A darkTextLen of -1 starts at index 0, and no span is set if fewer than ten characters
     * remain.
     */
    public static SpannableString applySegmentSpans(String dstring, int darkTextLen, Context ctx) {
        SparseArray<ForegroundColorSpan> colorSpans = new SparseArray<>();
        SpannableString sStr = new SpannableString(dstring);
        int startIndex = darkTextLen;
        int strLen = 10;
        if(darkTextLen == -1){
            startIndex = 0;
        }
        if (sStr.length() >= startIndex + strLen) {
            sStr.setSpan(colorSpans.get(startIndex), startIndex, startIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sStr.setSpan(colorSpans.get(startIndex), startIndex + 2, startIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sStr.setSpan(colorSpans.get(startIndex), startIndex + 3, startIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sStr.setSpan(colorSpans.get(startIndex), startIndex + 5, startIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sStr.setSpan(colorSpans.get(startIndex), startIndex + 6, startIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sStr.setSpan(colorSpans.get(startIndex), startIndex + 8, startIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sStr.setSpan(colorSpans.get(startIndex), startIndex + 9, startIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sStr;
    }

    /**
     * Returns null when the intent carries no data URI.
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int minsize){
        Uri uri = data.getData();
        if (uri == null) {
            return  null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return  null;
        }
        // From here the method repeats the bounds-first, sampled decode of decodeBitmapFile, with
        // the same 720 and 1280 limits and minimum width.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        final int w = options.outWidth;
        final int h = options.outHeight;
        if (w < minsize) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if(bitmap!=null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        }
        int hsampleSize = 1;
        int wsampleSize = 1;
        if (w > h && w > 720) {
            wsampleSize = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            hsampleSize = options.outHeight / 1280;
        }
        int sampleSize = (wsampleSize > hsampleSize ?
                wsampleSize : hsampleSize);
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    private static boolean isAllDots(char c, String s) {
        if ((s == null) || (s.length() == 0)) {
            return false;
        }

        for (int i = 0, len = s.length(); i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    /**
     * Null-safe comparison: two nulls are equal and one null is not. Values compare with ==, so
     * NaN never equals NaN, and 0.0 equals -0.0.
     */
    public static boolean areDoublesEqual(Double first, Double second) {
        if (first == null) {
            return (second == null);
        } else {
            return (second != null)
                    && (first.doubleValue() == second.doubleValue());
        }
    }

    /**
     * Scales both axes by width / original width, so the aspect ratio holds; e.g. 400x300 scaled
     * to 200 gives 200x150. The source bitmap is recycled after the copy.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = width / (float) w;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bMapScaled = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        if(!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return bMapScaled;
    }

    /**
     * Builds a DES key from the key string's bytes, which DESKeySpec requires to be at least
     * eight, and encrypts with ECB and zero-byte padding. That padding is asked for from the "BC"
     * provider, which must be installed or getInstance throws. The ciphertext is returned as
     * standard Base64.
     */
    public static String desEncryptBase64(String source, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKey oKey = keyFactory.generateSecret(keySpec);
        byte[] bData = source.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, oKey);
        return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(bData));
    }

    /**
     * Returns false if the URL, the list or the parsed host is missing. Empty list entries are
     * skipped. With limitCompletePattern the host must equal an entry exactly; otherwise it only
     * has to contain one, so "example.com" matches "api.example.com" and also "notexample.com".
     */
    public static boolean hostMatches(String sourceUrl,List<String> hosts,boolean limitCompletePattern){
        boolean result = false;
        if(sourceUrl != null && hosts!=null && hosts.size()>0){
            Uri url = Uri.parse(sourceUrl);
            String urlHost = url.getHost();
            if(urlHost==null){
                return false;
            }
            for(String host:hosts){
                if(TextUtils.isEmpty(host)){continue;}
                if(limitCompletePattern){
                    if(TextUtils.equals(urlHost,host)){
                        return true;
                    }
                }else{
                    if(urlHost.contains(host)){
                        return true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Uppercase hex with two characters per byte, e.g. 0xAB gives "AB", unlike the lowercase
     * output of md5Hex.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Uses the larger of the two ratios, so the result covers both maxW and maxH and may exceed
     * one of them. For example, 200x100 with limits 100x100 gives ratios 0.5 and 1.0, so s is 1.0
     * and the size stays 200x100. The source is recycled.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxW, float maxH) {
        if (bitmap == null) {
            return null;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = maxW / w;
        float scaleH = maxH / h;
        float s = scaleH;
        if (scaleH <= scale) {
            s = scale;
        }
        matrix.postScale(s, s);
        Bitmap bMapScaled = Bitmap.createBitmap(bitmap, 0, 0, (int)w, (int)h, matrix, true);
        if(!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return bMapScaled;
    }

    /**
     * Starts at JPEG quality 100 and drops by 10 until the output fits sizeLimit or quality
     * reaches 0. At 0 the last output is returned even if it is still too large. The input bitmap
     * is recycled, and a null bitmap gives null.
     */
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long sizeLimit) {
        byte[] buff = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int i = 100;
            // The stream is reset before each retry so only the newest encoding stays in the
            // buffer.
            while ((i > 0) && (baos.toByteArray().length > sizeLimit)) {
                baos.reset();
                i -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, baos);
            }
            if(!bitmap.isRecycled()){
                bitmap.recycle();
            }
            buff = baos.toByteArray();
        }

        return buff;
    }

    /**
     * Rewinds both buffers to their saved positions. It reports UNDERFLOW when outTotal is 0 or
     * fewer than outTotal input bytes lay past oldInPosition, and OVERFLOW otherwise. For example,
     * inTotal 10, oldInPosition 4 and outTotal 8 leave 6 < 8, so the result is UNDERFLOW.
     */
    public static CoderResult resolveCoderResult(ByteBuffer in, int oldInPosition, int inTotal, ByteBuffer out, int oldOutPosition, int outTotal) {
        in.position(oldInPosition);
        out.position(oldOutPosition);

        CoderResult result;
        if (outTotal == 0 || (inTotal - oldInPosition) < outTotal) {
            result = CoderResult.UNDERFLOW;
        } else {
            result = CoderResult.OVERFLOW;
        }
        return result;
    }

    /**
     * Copies the rows into an in-memory MatrixCursor, keeping each column's storage type: integers
     * as Long, floats as Double, plus strings, blobs and nulls. Copying uses moveToNext from the
     * current position, so rows before it are skipped. The source cursor is closed in finally,
     * even when a copy step throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor ret = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] data = new Object[cursor.getColumnCount()];

                for(int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);

                    switch(type) {
                        case Cursor.FIELD_TYPE_NULL:
                            data[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            data[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            data[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            data[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            data[i] = cursor.getBlob(i);
                            break;
                        // Unknown field types stop the copy instead of adding a partial row.
                        default:
                            throw new IllegalStateException();
                    }
                }

                ret.addRow(data);
            }

            Cursor copy = ret;
            return copy;
        } finally {
            cursor.close();
        }
    }

    /**
     * Both sources may be null, and each is skipped in that case. Each key iterator is run to the
     * end, and the new, empty JSONObject is returned. Any exception yields null.
     */
    public static JSONObject walkJsonKeys(JSONObject source1, JSONObject source2){
        try{
            JSONObject sortedJson = new JSONObject();
            for(JSONObject source:new JSONObject[]{source1,source2}){
                if(source==null){continue;}
                Iterator<String> keys = source.keys();
                while(keys.hasNext()){
                    keys.next();
                }
            }
            return sortedJson;
        }catch(Exception e){
            return null;
        }

    }
}
