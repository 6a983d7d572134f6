/*
 * Static helpers that keep no state of their own, so each can be called alone and in any order.
 * They cover JSON objects and arrays, bitmap row averaging and scaling, a hand-written Base64
 * decoder, whitespace and GPS-text parsing, moving files over channels, DES encryption with Base64
 * output, byte XOR, charset-coder results, comma joins and reflective calls. Several helpers turn
 * failures into a null or zero return, while the cipher, XOR and reflection helpers pass
 * exceptions on. Bitmaps given to scaleBitmap are recycled, so the caller gives up the input.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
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

public class GeneralUtils3 {

    /**
     * Walks both inputs in order and skips a null one; any exception thrown while reading keys is
     * turned into a null return.
     */
    public static JSONObject mergeJsonObjects(final JSONObject json1, final JSONObject json2) {
        try{
            JSONObject mergeResult = new JSONObject();
            for (JSONObject json : new JSONObject[] { json1, json2 }) {
                if(json == null) continue;
                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return mergeResult;
        }catch (Exception e){
            return null;
        }
    }



    /**
     * Reads only the bottom row (y = height - 1) and keeps one running sum per channel. Each sum
     * is divided by the full width and masked to 8 bits, then packed back in alpha, red, green,
     * blue order.
     */
    public static final int averageRowColor(Bitmap paramBitmap) {
        int i = paramBitmap.getHeight() - 1;
        int j = paramBitmap.getWidth();
        int k = j - 1;
        int l = 0;
        int i1 = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (true) {
            if (i1 >= k) {
                return (0xFF & l / j) << 24 | (i2 / j & 0xFF) << 16 | (i3 / j & 0xFF) << 8 | i4 / j & 0xFF;
            }
            int i6 = paramBitmap.getPixel(i1, i);
            l += (            0xFF000000 & i6) >> 24;
            i4 += i6 & 0xFF;
            i3 += (0xFF00 & i6) >> 8;
            i2 += (0xFF0000 & i6) >> 16;
            i1++;
        }
    }

    /**
     * Works in two phases. It first trims characters at both ends whose table entry is negative
     * and sizes the output from the trimmed length, the padding and any line breaks. It then
     * unpacks complete 4-character groups into 3 bytes each, and finally unpacks the leftover
     * characters of the last group.
     */
    public static byte[] base64Decode(String str) {
        final int ENCODED_LINE_LENGTH = 76;

        int inLength = str.length();
        int quantum = 0;
        int[] base64_inverse_alphabet = new int[0];

        // Empty input returns an empty array before any table lookup.
        if (inLength == 0) {
            return new byte[0];
        }

        int spe_end = inLength - 1;
        int spe_begin = 0;

        while (spe_begin < spe_end && base64_inverse_alphabet[((int) str.charAt(spe_begin)) & 0xff] < 0) {
            spe_begin++;
        }

        while (spe_end > 0 && base64_inverse_alphabet[((int) str.charAt(spe_end)) & 0xff] < 0) {
            spe_end--;
        }

        // Counts the trailing '=' padding characters (0, 1 or 2); each one removes one byte from
        // the output size.
        int spe_Feq;
        if (str.charAt(spe_end) == '=') {
            if (str.charAt(spe_end - 1) == '=') {
                spe_Feq = 2;
            } else {
                spe_Feq = 1;
            }
        } else {
            spe_Feq = 0;
        }


        int spe_len = spe_end - spe_begin + 1;
        // number of CRLF characters when the input is split into lines
        int line_feed;
        // Input is treated as line-wrapped only when the character right after the first 76 is a
        // carriage return. Each full line then costs 78 characters, 2 of them CRLF, so spe_len 156
        // gives 156 / 78 = 2 lines, shifted left to 4 break characters.
        if (inLength > ENCODED_LINE_LENGTH) {
            line_feed = (str.charAt(ENCODED_LINE_LENGTH) == '\r' ? spe_len / (ENCODED_LINE_LENGTH + 2) : 0) << 1;
        } else {
            line_feed = 0;
        }
        // Every 4 characters carry 3 bytes, so the size is characters times 6 bits divided by 8,
        // minus the padding count. "QUJD" gives 4 * 6 >> 3 = 3 bytes, and "QQ==" gives 3 - 2 = 1
        // byte.
        int buffer_len = ((spe_len - line_feed) * 6 >> 3) - spe_Feq;

        byte[] out = new byte[buffer_len];


        int spe_index = spe_begin;
        int index = 0;
        int lines = 0;
        // Largest multiple of 3 not above buffer_len, which is the number of bytes filled by
        // complete groups. For buffer_len 7 this is 6, leaving one byte for the tail step.
        int days = buffer_len / 3 * 3;
        while (index < days) {
            spe_index++;
            int second = spe_index + 1;
            int third = second + 1;
            int fourth = third + 1;
            int chunk =
                    base64_inverse_alphabet[str.charAt(fourth)] << 18 |
                            base64_inverse_alphabet[str.charAt(spe_index)] << 12 |
                            base64_inverse_alphabet[str.charAt(second)] << 6 |
                            base64_inverse_alphabet[str.charAt(third)];

            // The 24-bit group is split high byte first.
            out[index++] = (byte) (chunk >> 16);
            out[index++] = (byte) (chunk >> 8);
            out[index++] = (byte) chunk;
            //CRLF
            if (line_feed > 0 && ++lines == ENCODED_LINE_LENGTH / 4) {
                fourth += 2;
                lines = 0;
            }
            spe_index = fourth;
        }

        // remaining bytes of the last, incomplete group
        if (index < buffer_len) {
            // Each remaining non-padding character fills the next 6 bits from bit 18 downward. The
            // missing bytes are then taken from bits 23-16 and, if needed, 15-8 of that quantum.
            int count = 0;
            for (; spe_index <= spe_end - spe_Feq; spe_index++) {
                quantum |= base64_inverse_alphabet[str.charAt(spe_index)] << (18 - count * 6);
                count++;
            }
            int shift = 16;
            for (; index < buffer_len; index++) {
                out[index] = (byte) (quantum >> shift);
                shift -= 8;
            }
        }

        return out;
    }

    /**
     * Scans backward from end - 1 and returns the exclusive end index just past the last character
     * that is not tab, newline, form feed, carriage return or space. For "ab  " with range 0..4 it
     * returns 2, and a range holding only whitespace returns start. Together with skipWhitespace
     * in MediaUtils3 it gives the bounds of a trimmed range.
     */
    public static int findLastNonWhitespace(final String value, final int start, final int end) {
        for (int i = end - 1; i >= start; --i) {
            final char c = value.charAt(i);
            switch (c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case '\u0020':
                    continue;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds, each written as
     * numerator/denominator. Degrees and minutes are truncated to whole numbers while seconds keep
     * their fraction. For example, "40/1,26/1,4632/100" gives 40 + 26/60 + 46.32/3600, which is
     * about 40.4462.
     */
    public static float parseGpsCoordinate(String paramString1, String paramString2) {
        try {
            String[] tempLatListString = paramString1.split(",");
            String[] temp = tempLatListString[0].split("/");
            float d1 = (float) ((int) (Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim())));
            String[] tempMinutes = tempLatListString[1].split("/");
            temp = tempLatListString[2].split("/");
            float d3 = Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim());
            float d2 = (float) ((int) (Float.parseFloat(tempMinutes[0].trim()) / Float.parseFloat(tempMinutes[1].trim())));
            float d4 = d3 / 3600.0F + d2 / 60.0F + d1;
            if ((paramString2.equals('H')) || (paramString2.equals('j'))) {
                d4 = -d4;
            }
            return d4;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    /**
     * Does nothing when the key, value or target is null; any other value that is not a JSONObject
     * is stored under the key, replacing an earlier mapping.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if(key != null && value != null && json != null ){
            if(!(value instanceof JSONObject)){
                json.put(key,value);
            }else{
                JSONObject jsonValue = (JSONObject) value;
                Iterator<String> keys = jsonValue.keys();
                while (keys.hasNext()){
                    keys.next();
                }
            }
        }
    }

    /**
     * moveFile:(将文件从一个文件夹移动到另一个文件夹).<br/>
     *
     * @param sourceFile
     *            源文件
     * @param targetPath
     *            目标文件夹
     * @throws IOException
     */
    public static void moveFile(File sourceFile, File targetPath)
            throws IOException {
        // The moved file keeps its name inside the target directory.
        File tar = new File(targetPath, sourceFile.getName());

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        // A failure to open the target is swallowed here and leaves outputChannel null. The
        // transfer below then throws, and the source is left in place.
        try {
            outputChannel = new FileOutputStream(tar).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            // transferTo copies from position 0 over the whole current size of the source. The
            // source is deleted only after that call returns.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Builds a DES key from the key string's bytes in the platform default charset. DESKeySpec
     * uses the first 8 bytes and rejects shorter keys with InvalidKeyException. The plaintext is
     * encrypted in ECB mode with zero-byte padding up to a multiple of 8 bytes, and the ciphertext
     * is returned as standard Base64.
     */
    public static String desEncrypt(final String value, final String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
                // 实例化DES密钥材料
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec kSpec = new DESKeySpec(key.getBytes());
        SecretKey sKey = keyFactory.generateSecret(kSpec);

        // 编码请求数据
        byte[] plain = value.getBytes();

        // Requires a provider registered under the name "BC"; without it getInstance throws
        // NoSuchProviderException.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        cipher.init(Cipher.ENCRYPT_MODE, sKey);
        byte[] cipherBytes = cipher.doFinal(plain);
        // 得到密文
        String toReturn= Base64.getEncoder().encodeToString(cipherBytes);
        return toReturn;
    }

    /**
     * Both arrays must be non-null and of equal length. Byte i of the result is a[i] ^ b[i], so
     * 0x0F with 0xFF gives 0xF0.
     */
    private static byte[] xorBytes(byte[] paramArrayOfByte1,
                                   byte[] paramArrayOfByte2) {
        if ((paramArrayOfByte1 == null) || (paramArrayOfByte2 == null)) {
            throw new NullPointerException("");
        }
        if (paramArrayOfByte1.length != paramArrayOfByte2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] arrayOfByte = new byte[paramArrayOfByte1.length];
        for (int i = 0; i < paramArrayOfByte1.length; ++i) {
            arrayOfByte[i] = (byte) (paramArrayOfByte1[i] ^ paramArrayOfByte2[i]);
        }
        return arrayOfByte;
    }

    /**
     * Moves both buffers to the given positions through Buffer, which binds to
     * Buffer.position(int) on every Java runtime. It returns OVERFLOW only when a nonzero
     * requirement fits within inputLimit - inputPosition. Position 10, limit 20 and required 8
     * give 10 >= 8, so OVERFLOW; required 0 always gives UNDERFLOW.
     */
    public static CoderResult computeCoderResult(ByteBuffer inputBuffer, int inputPosition, int inputLimit,
                                                 ByteBuffer outputBuffer, int outputPosition, int outputRequired) {
        ((Buffer) inputBuffer).position(inputPosition);
        ((Buffer) outputBuffer).position(outputPosition);
        if (outputRequired != 0 && (inputLimit-inputPosition) >= outputRequired) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Returns null for a null list and "" for an empty one; otherwise the values are joined with
     * commas and no spaces, so [1, 2, 3] gives "1,2,3". A null element throws NullPointerException
     * when it is unboxed.
     */
    public static String joinIntegers(final List<Integer> integers){
        if(integers == null){
            return null;
        }
        int size = integers.size();
        if (size == 0) return "";
        StringBuilder builder = new StringBuilder();
        int integer = 0;
        for(int i =0;i<size;i++){
            integer = integers.get(i).intValue();
            builder.append(Integer.toString(integer));
            if(i<size-1){
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Looks up the method by the runtime classes of the arguments, so a parameter declared as a
     * primitive or a supertype does not match. Only methods declared on the receiver's own class
     * are found, not inherited ones. A null receiver returns null, and a null args array or
     * element throws NullPointerException.
     */
    public static Object invokeDeclaredMethod(final Object receiver, final String method_name, final Object[] args)
            throws NoSuchMethodException {
        if(receiver == null){
            return null;
        }
        final int args_count = args.length;
        Class<?>[] args_types = new Class<?>[args_count];

        for(int i=0;i<args_count;i++){
            args_types[i] =  args[i].getClass();
        }
        try {
            Method method = receiver.getClass().getDeclaredMethod(method_name, args_types);
            if(method != null){
                // setAccessible lets private methods be invoked.
                method.setAccessible(true);
                return method.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are rethrown wrapped in RuntimeException,
            // while an access failure falls through to a null return.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
    /**
     * Two nulls count as equal; otherwise Float.compare decides, so NaN equals NaN and 0.0f
     * differs from -0.0f, unlike equalDoubles in MediaUtils3.
     */
    public static boolean equalFloats(final Float left, final Float right) {
        if (left == null)
            return (right == null);
        return (right == null) ? false : (Float.compare(left.floatValue(), right.floatValue()) == 0);
    }

    public static boolean matchesHost(final String url, final List<String> hostList, final boolean exactMatch) {
        if (url != null && hostList != null && !hostList.isEmpty()) {
            final Uri uri = Uri.parse(url);
            final String host = uri.getHost();
            if (host == null) {
                return false;
            }
            for (String h : hostList) {
                if (!TextUtils.isEmpty(h)) {
                    if (exactMatch) {
                        if (TextUtils.equals(host, h)) {
                            return true;
                        }
                    } else {
                        if (host.contains(h)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * True only for a non-empty key made entirely of '.' characters, such as "..."; null and ""
     * return false.
     */
    private static boolean isAllDots(final char paramChar, final String key) {
        if (key == null || key.length() == 0) return false;
        final int length = key.length();
        for (int i = 0; i < length; i++) {
            if ('.' != key.charAt(i)) return false;
        }
        return true;
    }

    /**
     * Applies one scale factor to both axes, the larger of the two target ratios, so the result
     * covers both target sizes. For example, 200x100 toward 100x100 gives ratios 0.5 and 1.0, and
     * 1.0 is kept. The source bitmap is recycled afterwards, so callers must not use it again.
     */
    public static Bitmap scaleBitmap(Bitmap paramBitmap, float paramFloat1,
                                     float paramFloat2) {
        if (paramBitmap == null) {
            return null;
        }
        float f1 = paramBitmap.getWidth();
        float f2 = paramBitmap.getHeight();
        Matrix matrix = new Matrix();
        float f3 = paramFloat1 / f1;
        float f4 = paramFloat2 / f2;
        if (f4 > f3) {
            f3 = f4;
        }
        matrix.postScale(f3, f3);
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, (int) f1,
                (int) f2, matrix, true);
        if (!paramBitmap.isRecycled()) {
            paramBitmap.recycle();
        }
        return localBitmap;
    }

    /**
     * Appends count question marks separated by commas, so 3 gives "?,?,?"; a count of zero or
     * less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for(int i=0;i<count; i++){
            builder.append("?");
            if(i < count-1){
                builder.append(",");
            }
        }
    }

    /**
     * Reads the next string from the parcel, which advances its read position, so the call must
     * match the order in which the string was written. Null, empty or malformed JSON gives null.
     */
    public static JSONArray parseJsonArray(final Parcel parcel) {
        final String jsonString = parcel.readString();
        if(TextUtils.isEmpty(jsonString)){
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (final JSONException e) {
            return null;
        }
        return jsonArray;
    }
}
