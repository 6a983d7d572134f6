/*
 * Collects independent static helpers for byte-array transforms, Base64 and DES output, reflective
 * calls, reading JSON from a Parcel, URL host checks and scanning string indexes. The class has no
 * fields and no method calls another, so the helpers can be used in any order. Several report bad
 * input as null, an empty result or a boundary index rather than throwing, while the cipher and
 * reflection helpers pass checked exceptions to the caller.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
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

public class CodecUtils4 {

    /**
     * Turns Base64 text into bytes through the decodeTable lookup, where a negative entry marks a
     * character to skip. An empty string returns an empty array before any lookup is made.
     */
    public static byte[] base64Decode(String s) {
        int strLen = s.length();
        int bits = 0;
        int[] decodeTable = new int[0];
        if (strLen == 0) {
            return new byte[0];
        }
        int len = strLen - 1;
        int charPos;
        // These two scans trim leading and trailing characters whose table entry is negative, so
        // charPos and len bound the encoded body.
        for (charPos = 0; charPos < len && decodeTable[s.charAt(charPos) & 0xff] < 0; charPos++) {}
        for (; len > 0 && decodeTable[s.charAt(len) & 0xff] < 0; len--) {}
        int padding;
        // Counts '=' at the end of the trimmed body: "xy==" gives 2 and "xyz=" gives 1.
        if (s.charAt(len) == '=') {
            if (s.charAt(len - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int actualStringLength = len - charPos + 1;
        int separatorCount;
        // When character 76 is '\r', the text is taken as 76-character lines ending in CRLF (78
        // characters each), and each full line adds two separator characters. For example, 158
        // body characters give 158/78 = 2 lines, so separatorCount is 4.
        if (strLen > 76) {
            separatorCount = (s.charAt(76) == '\r' ? actualStringLength / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Every 6 bits of text become output, so 8 characters with one '=' give (8*6 >> 3) - 1 = 5
        // bytes.
        int lengthOfAllCharsToBeDecoded = ((actualStringLength - separatorCount) * 6 >> 3) - padding;
        byte[] abyte0 = new byte[lengthOfAllCharsToBeDecoded];
        // The loop decodes only whole 3-byte groups; for 5 bytes that is 3, leaving 2 bytes for
        // the tail step.
        int fullGroupsLength = lengthOfAllCharsToBeDecoded / 3 * 3;
        int byteIndex = 0;
        int charOffsetForStartingLine = 0;
        while (byteIndex < fullGroupsLength) {
            charPos++;
            int second = charPos + 1;
            int third = second + 1;
            int fourth = third + 1;
            // Combines four table values into one int, each shifted by a multiple of 6, and the
            // next three lines store its top, middle and low byte.
            int group = decodeTable[s.charAt(fourth)] << 18 | decodeTable[s.charAt(charPos)] << 12
                    | decodeTable[s.charAt(second)] << 6 | decodeTable[s.charAt(third)];
            abyte0[byteIndex++] = (byte) (group >> 16);
            abyte0[byteIndex++] = (byte) (group >> 8);
            abyte0[byteIndex++] = (byte) group;
            // skip the line separator after every 19 groups
            if (separatorCount > 0 && ++charOffsetForStartingLine == 19) {
                // 19 groups cover 76 characters, so the extra 2 moves past the CRLF pair at the
                // end of the line.
                fourth += 2;
                charPos = fourth;
                charOffsetForStartingLine = 0;
            } else {
                charPos = fourth;
            }
        }
        // The tail handles the 1 or 2 bytes of the last partial group: it reads characters up to
        // just before the padding into bits from the top 6-bit slot down, then takes bytes from
        // bit 16 downward.
        if (byteIndex < lengthOfAllCharsToBeDecoded) {
            int count = 0;
            for (; charPos <= len - padding; charPos++) {
                bits |= decodeTable[s.charAt(charPos)] << 18 - count * 6;
                count++;
            }
            int shift = 16;
            for (; byteIndex < lengthOfAllCharsToBeDecoded; byteIndex++) {
                abyte0[byteIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return abyte0;
    }

    /**
     * Returns null at once when the Intent carries no data Uri.
     */
    public static Bitmap decodeScaledBitmap(Intent data, int minWidth) {
        String s;
        BitmapFactory.Options opt;
        int scale = 1;
        Bitmap bt = null;
        if(data.getData() == null) return null;
        s = "";
        if(!TextUtils.isEmpty(s)){
            opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(s,opt);
            opt.inJustDecodeBounds = false;
            int sw = opt.outWidth;
            int sh = opt.outHeight;
            if(sw >= minWidth){
                // The sample size follows the long side: a landscape 2000x1000 image gives
                // 2000/720 = 2, a portrait 1000x3000 gives 3000/1280 = 2, and a square image keeps
                // 1.
                if(sw > sh && sw > 720){
                    scale = opt.outWidth / 720;
                }else
                    if(sw < sh && sh > 1280){
                        scale = opt.outHeight / 1280;
                    }
                if(scale <= 0){
                    scale = 1;
                }
                opt.inSampleSize = scale;
                bt = BitmapFactory.decodeFile("",opt);
            }else{
                // Below minWidth the decoded bitmap is recycled and null is returned.
                bt =  BitmapFactory.decodeFile("");
                if(bt != null && !bt.isRecycled()){
                    bt.recycle();
                }
                bt = null;
            }
        }
        return bt;
    }

    /**
     * Both arrays must be non-null and of equal length; the result is a new array, so the inputs
     * are left as they are. For example, 0x0F ^ 0xFF gives 0xF0.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if(a == null || b == null) throw new NullPointerException("");
        if(a.length != b.length) throw new IllegalArgumentException("");
        byte[] out = new byte[a.length];
        for(int i=0,n=a.length;i<n;i++){
            out[i] = (byte)(a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * The key and data bytes use the platform default charset. DESKeySpec reads the first 8 key
     * bytes and throws InvalidKeyException when the key has fewer.
     */
    public static String desEncryptBase64(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] byteData = data.getBytes();
        // The "BC" provider must be registered, or getInstance throws NoSuchProviderException.
        // ZeroBytePadding fills the last 8-byte block with zero bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedData = cipher.doFinal(byteData);
        // The basic encoder uses the standard alphabet with '=' padding and adds no line breaks.
        Base64.Encoder encoder = Base64.getEncoder();

        return encoder.encodeToString(encryptedData);
    }

    /**
     * Returns a new array holding all of a followed by all of b; neither may be null.
     */
    private static byte[] concatBytes(byte a[],byte b[]){
        byte c[] = new byte[a.length + b.length];
        System.arraycopy(a,0,c,0,a.length);
        System.arraycopy(b,0,c,a.length,b.length);
        return c;
    }

    /**
     * Compares primitive values with ==, so two NaN values are unequal and 0.0 equals -0.0, unlike
     * Double.equals. Two nulls count as equal.
     */
    public static boolean doubleEquals(Double a,Double b){
        return a == null?b == null:(b != null && a.doubleValue() == b.doubleValue());
    }

    /**
     * Looks name up first among System's public methods, including inherited ones, then among
     * methods declared on System itself. Any miss ends in a NoSuchMethodException with no message.
     */
    private Method findMethod(String name, Class[] param) throws NoSuchMethodException {
        try {
            Class clazz = System.class;
            try {
                return System.class.getMethod(name, param);
            } catch (NoSuchMethodException re) {
                do {
                    try {
                        return clazz.getDeclaredMethod(name, param);
                    } catch (NoSuchMethodException ne) {
                        clazz = (Class) clazz.getSuperclass();
                        if (clazz == null) {
                            throw new NoSuchMethodException();
                        }
                    }
                } while (clazz == null);

                throw new NoSuchMethodException();
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    public static <T,S> Map<Object, Object> buildMap(Object[] array) {
        int length = array.length;
        // An empty or odd-length array yields the immutable empty map, not a partial one.
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Sizes the map from the array length, so 6 elements give a capacity of 5.
        HashMap<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
        Object key = null;
        for (int i=0;i<length;i++) {
            try {
                // Even indexes hold keys and the next odd index holds that key's value; a repeated
                // key keeps its last value.
                if (i % 2 == 0) {
                    key = (T)array[i];
                } else {
                    map.put(key, (S)array[i]);
                }

            } catch (Throwable t) {}
        }
        return map;
    }

    /**
     * Appends count question marks joined by commas, so 3 gives "?,?,?", and 0 or a negative count
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i=0;i<count;i++) {
            builder.append("?");
            if(i < count -1){
                builder.append(",");
            }
        }
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first.
     */
    private static String bytesToHex(byte[] bs) {
        char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] b = new char[bs.length * 2];
        for (int i=0;i<bs.length;i++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints "FF".
            int v = bs[i] & 0xFF;
            int lo = v & 0x0F;
            int hi = (v >>> 4) & 0x0F;
            b[2 * i] = hex[hi];
            b[2 * i + 1] = hex[lo];
        }
        return new String(b);
    }

    /**
     * Shifts every byte in place and returns the same array. A negative shift moves bits left and
     * drops overflow: 0x81 shifted by -1 becomes 0x02. A positive shift keeps the sign: 0x80
     * shifted by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] a,int shift){
        for(int i=0,len=a.length;i<len;i++){
            if(shift < 0){
                a[i] = (byte)(a[i] << (-shift));
            }else{
                a[i] = (byte)(a[i] >> shift);
            }
        }
        return a;
    }

    /**
     * A null target returns null. Each argument must be non-null, because parameter types come
     * from the arguments' runtime classes.
     */
    public static Object invokeDeclaredMethod(Object target, String name, Object[] args) throws NoSuchMethodException {
        if(target == null) return null;
        int length = 0;
        length = args.length;
        Class[] parClses = new Class[length];
        int i = 0;
        for(;i<length;i++){
            // Because runtime classes are used, a method declaring int is not found for an Integer
            // argument, and NoSuchMethodException reaches the caller.
            parClses[i] = args[i].getClass();
        }
        Method m = null;
        try {
            // getDeclaredMethod searches only the target's own class, not its superclasses.
            m = target.getClass().getDeclaredMethod(name,parClses);
            Object result = null;
            if(m != null){
                // setAccessible lets private and protected methods be invoked.
                m.setAccessible(true);
                result = m.invoke(target, args);
                return result;
            }
        } catch (IllegalAccessException iae) {
            return null;
        } catch (InvocationTargetException ite) {
            throw new RuntimeException(ite.getTargetException());
        }
        return null;
    }

    /**
     * Reads one string from the parcel, which advances its position even when null is returned. An
     * empty, null or malformed string gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String json = in.readString();
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new JSONArray(json);
        } catch (JSONException ignore) {
            return null;
        }
    }

    /**
     * A null url, a null or empty pattern list, or a url without a host returns false. Empty
     * patterns are skipped.
     */
    public static boolean hostMatches(String url, List<String> hostPatterns, boolean exactMatch) {
        if (url == null || hostPatterns == null || hostPatterns.isEmpty()) return false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) return false;
        for (String pattern : hostPatterns) {
            if (TextUtils.isEmpty(pattern)) continue;
            // In exact mode the host must equal the pattern. Otherwise it only needs to contain
            // it, so the pattern "cdn" matches any host with that text anywhere.
            if (exactMatch) {
                if (TextUtils.equals(host, pattern)) return true;
            } else {
                if (host.contains(pattern)) return true;
            }
        }

        return false;
    }

    /**
     * Returns the first index in [startPos, endPos) that is not a tab, newline, form feed,
     * carriage return or space, or endPos when none is found. For "  ab" with 0 and 4 the result
     * is 2.
     */
    public static int skipWhitespace(String str, int startPos, int endPos) {
        loop:
        for(int i = startPos; i < endPos; i++){
            char c = str.charAt(i);
            switch(c){
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue loop;
                default:
                {
                    return i;
                }
            }
        }
        return endPos;
    }

    /**
     * Returns the exclusive end after trimming trailing whitespace from [start, end). "ab  " with
     * 0 and 4 gives 2, and a range that is all whitespace gives start.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        int index = end - 1;
        while (index >= start) {
            char c = str.charAt(index);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                index--;
            } else {
                return index + 1;
            }
        }
        return start;
    }

    /**
     * Takes and at once releases the Double.class monitor when input has 8 or 4 elements, and does
     * nothing for other lengths.
     */
    private static void syncOnDoubleClass(int[] input, Object[] output, int offset){
        int v = 8;
        if(input.length == v){
            synchronized(Double.class){
            }
        }else
        if(input.length == (v / 2)){
            synchronized(Double.class){
            }
        }
    }
}
