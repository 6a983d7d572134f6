/*
 * Static helpers of several unrelated kinds: a table-driven Base64 decoder, list and placeholder
 * joining, null-tolerant equality, RC4 and MD5 byte work, JSON merging and parcel reading, a
 * network check, UTF-8 continuation checks, span placement and bottom-row colour averaging. Every
 * method stands alone, and none of them shares state, so they can be called in any order. Failures
 * mostly come back as null or false instead of exceptions, so callers must check results.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils4 {

    public static byte[] decodeBase64(String paramString) {
        int[] arrayOfInt = new int[0];
        int i = paramString.length();
        if (i == 0) {
            return new byte[0];
        }
        int j = i - 1;
        int k = 0;
        // Characters whose table entry is negative are trimmed from both ends before decoding; k
        // and j end on the first and last kept characters.
        while ((k < j) && (arrayOfInt[(0xFF & paramString.charAt(k))] < 0)) {
            k++;
        }
        while ((j > 0) && (arrayOfInt[(0xFF & paramString.charAt(j))] < 0)) {
            j--;
        }
        int i1;
        // Trailing '=' marks one or two padding characters, which produce no output bytes.
        if (paramString.charAt(j) == '=') {
            if (paramString.charAt(j - 1) == '=') {
                i1 = 2;
            } else {
                i1 = 1;
            }
        } else {
            i1 = 0;
        }
        int i2 = j - k + 1;
        // count of line separator characters
        int i4;
        // When a CR sits at offset 76, the input is treated as wrapped in lines of 76 characters
        // plus CRLF, so two separator characters are counted per 78 characters.
        if (i > 76) {
            i4 = (paramString.charAt(76) == '\r' ? i2 / 78 : 0) << 1;
        } else {
            i4 = 0;
        }
        // Every four characters give three bytes, minus the padding. For example, 8 characters
        // with one '=' give (8*6>>3)-1 = 5 bytes, of which i3 = 3 are decoded in this loop and 2
        // in the tail.
        int i5 = ((i2 - i4) * 6 >> 3) - i1;
        byte[] arrayOfByte = new byte[i5];
        int i3 = i5 / 3 * 3;
        int i7 = 0;
        int i13 = 0;
        int i8 = k;
        while (i7 < i3) {
            i8++;
            int i9 = i8 + 1;
            int i10 = i9 + 1;
            int i11 = i10 + 1;
            int i12 = arrayOfInt[paramString.charAt(i11)] << 18 | arrayOfInt[paramString.charAt(i8)] << 12 | arrayOfInt[paramString.charAt(i9)] << 6 | arrayOfInt[paramString.charAt(i10)];
            int i15 = i7 + 1;
            arrayOfByte[i7] = ((byte)(i12 >> 16));
            int i16 = i15 + 1;
            arrayOfByte[i15] = ((byte)(i12 >> 8));
            i7 = i16 + 1;
            arrayOfByte[i16] = ((byte)i12);
            // After 19 groups, which is 76 characters, the read index jumps over the two
            // line-separator characters.
            if (i4 > 0 && ++i13 == 19) {
                i11 += 2;
                i8 = i11;
                i13 = 0;
            } else {
                i8 = i11;
            }
        }
        // The leftover characters up to the padding are packed into i6 at descending 6-bit
        // positions, and the remaining bytes are then taken from bit 16 downward.
        if (i7 < i5) {
            int i6 = 0;
            int i17 = i8;
            for (int i18 = 0; i17 <= j - i1; i18++) {
                i6 |= arrayOfInt[paramString.charAt(i17)] << 18 - i18 * 6;
                i17++;
            }
            for (int i14 = 16; i7 < i5; i14 -= 8) {
                arrayOfByte[i7] = ((byte)(i6 >> i14));
                i7++;
            }
        }
        return arrayOfByte;
    }

    /**
     * Returns null for a null list and "" for an empty one; otherwise, for example, [1, 2, 3]
     * gives "1,2,3". Elements must be non-null because each one is unboxed.
     */
    public static String joinIntegers(List<Integer> list){
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < size; i++){
            String val = Integer.toString(list.get(i));
            sb.append(val);
            if(i < size - 1){
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Two nulls are equal; a null first argument equals only null; otherwise the first argument's
     * equals decides.
     */
    public static boolean safeEquals(Object paramObject1, Object paramObject2)
    {
        if (paramObject1 == null) {
            return paramObject2 == null;
        }
        return paramObject1.equals(paramObject2);
    }

    /**
     * paramString1 is the key and paramString2 the plaintext, both encoded as UTF-8. Mode 1 is
     * Cipher.ENCRYPT_MODE, and update returns the processed bytes. Any Throwable makes the method
     * return null instead of throwing.
     */
    public static byte[] rc4Encrypt(String paramString1, String paramString2)
            throws GeneralSecurityException, IOException {
        try {
            byte[] arrayOfByte1 = paramString2.getBytes("UTF-8");
            Cipher localCipher = Cipher.getInstance("RC4");
            SecretKeySpec localKey = new SecretKeySpec(paramString1.getBytes("UTF-8"), "RC4");
            localCipher.init(1, localKey);
            byte[] result = localCipher.update(arrayOfByte1);
            return result;
        } catch (Throwable localGeneralSecurityException) {
            localGeneralSecurityException.getMessage();
            return null;
        }
    }

    /**
     * An offset of -1 is treated as 0. Spans are set only when the text has at least offset+10
     * characters, as seven back-to-back ranges of widths 2,1,2,1,2,1,1. With offset 3, the ranges
     * are [3,5),[5,6),[6,8),[8,9),[9,11),[11,12),[12,13). Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString applyBoundarySpans(String paramString, int paramInt, Context paramContext) {
        SparseArray localSparseArray = new SparseArray();
        SpannableString localSpannableString = new SpannableString(paramString);
        if (paramInt == -1) {
            paramInt = 0;
        }
        if (localSpannableString.length() >= paramInt + 10) {
            localSpannableString.setSpan(localSparseArray.get(paramInt), paramInt, paramInt + 2, 33);
            localSpannableString.setSpan(localSparseArray.get(paramInt), paramInt + 2, paramInt + 3, 33);
            localSpannableString.setSpan(localSparseArray.get(paramInt), paramInt + 3, paramInt + 5, 33);
            localSpannableString.setSpan(localSparseArray.get(paramInt), paramInt + 5, paramInt + 6, 33);
            localSpannableString.setSpan(localSparseArray.get(paramInt), paramInt + 6, paramInt + 8, 33);
            localSpannableString.setSpan(localSparseArray.get(paramInt), paramInt + 8, paramInt + 9, 33);
            localSpannableString.setSpan(localSparseArray.get(paramInt), paramInt + 9, paramInt + 10, 33);
        }
        return localSpannableString;
    }

    public static final String md5Hex(String param)
            throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        md5.update(param.getBytes());
        byte[] digest = md5.digest();
        StringBuilder sb = new StringBuilder();
        for(int i = 0, len = digest.length; i < len; i++){
            String hex = Integer.toHexString(digest[i] & 0xFF);
            // Each byte is padded to two hex digits, so the 16-byte digest always gives 32
            // lowercase hex characters.
            while(hex.length() < 2){
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Copies keys from obj and then from obj1 into a new object, so when a key appears in both,
     * obj1 wins. A null argument is skipped, and any exception makes the method return null.
     */
    public static JSONObject mergeJson(JSONObject obj, JSONObject obj1) {
        JSONObject jo = new JSONObject();
        try {
            JSONObject[] myarr = new JSONObject[2];
            myarr[0] = obj;
            myarr[1] = obj1;

            for (JSONObject obj2 : myarr) {
                if (obj2 != null) {
                    Iterator<String> iter = obj2.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        jo.put(key, obj2.get(key));
                    }
                }
            }
            return jo;
        } catch (Exception e) {}
        return null;
    }

    /**
     * A null context counts as connected. Otherwise the method returns true as soon as any network
     * is both available and CONNECTED, and false when none is or when the lookup throws.
     */
    public static boolean isNetworkAvailable(Context mContext){
        if(mContext == null){
            return true;
        }
        try {
            ConnectivityManager cml = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] ni = cml.getAllNetworkInfo();
            if (ni != null) {
                for (NetworkInfo n : ni) {
                    if (n.isAvailable() && n.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Consumes one string from the parcel whatever the outcome. An empty or null string, or text
     * that isn't a valid JSON array, gives null.
     */
    public static JSONArray readJsonArray(Parcel paramParcel){
        String str = paramParcel.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try
        {
            JSONArray localJSONArray = new JSONArray(str);
            return localJSONArray;
        }
        catch (JSONException e){}
        return null;
    }

    /**
     * Reads paramInt-1 bytes from the buffer's position, and each must have top bits 10 (byte &
     * 0xC0 == 0x80). The result is always malformed. The length is i at the first non-continuation
     * byte, so with paramInt 3 and a bad second byte the result is malformedForLength(1); if every
     * byte is a continuation byte, the length is paramInt. The position advances past every byte
     * read.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer paramByteBuffer, int paramInt) {
        for (int i = 1; i < paramInt; i++) {
            if ((0xC0 & paramByteBuffer.get()) == 128) {
                continue;
            }
            return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(paramInt);
    }

    /**
     * Appends paramInt question marks separated by commas, so 3 gives "?,?,?". Zero or a negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int paramInt){
        int i = 0;
        for(; i < paramInt; i++){
            sb.append("?");
            if(i < paramInt - 1){
                sb.append(",");
            }
        }
    }

    /**
     * The primitive == makes NaN unequal to NaN and 0.0 equal to -0.0. Both nulls are equal, and
     * null never equals a value.
     */
    public static boolean safeDoubleEquals(Double paramDouble1, Double paramDouble2){
        if (paramDouble1 == null) {
            return paramDouble2 == null;
        }
        return (paramDouble2 != null) && (paramDouble1.doubleValue() == paramDouble2.doubleValue());
    }

    /**
     * Samples the last row, y = height-1. Each pixel is split into four 8-bit channels, and each
     * channel is summed, divided by the width with truncation and repacked into ARGB order.
     */
    public static final int averageBottomRowColor(Bitmap bitmap)
    {
        int j = 0;
        int k = 0;
        int m = 0;
        int i1 = 0;
        int i2 = -1 + bitmap.getHeight();
        int i3 = bitmap.getWidth();
        int i4 = bitmap.getWidth() - 1;
        for (int n = 0; ; ) {
            if (n >= i4) {
                return j / i3 << 24 | k / i3 << 16 | m / i3 << 8 | i1 / i3;
            }
            int i5 = bitmap.getPixel(n, i2);
            int i6 = (i5 & 0xFF000000) >> 24;
            int i7 = (i5 & 0xFF0000) >> 16;
            int i8 = (i5 & 0xFF00) >> 8;
            int i9 = i5 & 0xFF;
            j += i6;
            k += i7;
            m += i8;
            i1 += i9;
            n++;
        }
    }

    /**
     * Moves both buffers to the given positions, then reports UNDERFLOW when paramInt4 is zero or
     * fewer than paramInt4 units remain between paramInt1 and paramInt2; otherwise it reports
     * OVERFLOW. For example, position 10, limit 14 and a need of 4 give OVERFLOW.
     */
    public static CoderResult coderResultFor(ByteBuffer paramByteBuffer, int paramInt1, int paramInt2, ByteBuffer paramByteBuffer1, int paramInt3, int paramInt4){
        paramByteBuffer.position(paramInt1);
        paramByteBuffer1.position(paramInt3);
        if ((paramInt4 == 0) || (paramInt2 - paramInt1 < paramInt4)) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * True only for a non-empty string made entirely of '.', so "..." is true while ".a", "" and
     * null are false.
     */
    private static boolean isAllDots(char paramChar, String paramString){
        boolean flag = false;
        if (paramString != null)
        {
            int i = paramString.length();
            if (i != 0)
            {
                i = 0;
                for (;;)
                {
                    int j = paramString.length();
                    if (i >= j) {
                        break;
                    }
                    char c = paramString.charAt(i);
                    if (c != '.') {
                        return false;
                    }
                    i++;
                }
                flag = true;
            }
        }
        return flag;
    }
}
