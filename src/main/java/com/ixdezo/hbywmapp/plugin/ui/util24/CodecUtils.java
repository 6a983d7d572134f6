/*
 * Static helpers with no fields, so no state carries between calls. They cover several unrelated
 * jobs: shrinking and decoding bitmaps, decoding Base64 and hex text, reading JSON from a Parcel,
 * copying a Cursor into memory, building charset CoderResult values, parsing degree/minute/second
 * coordinates, checking connectivity, DES encryption with Base64 output, and matching a URL host
 * against a list. Each public method depends only on its arguments and the Android or JDK classes
 * it calls.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class CodecUtils {

    /**
     * 把 Bitmap 转 Byte
     */
    public static byte[] compressJpegToLimit(Bitmap bit, long limitBytes) {

        // A null bitmap gives null. Otherwise the passed bitmap is recycled before returning, so
        // the caller must not draw or reuse it afterwards.
        if (bit != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            int per = 100;
            bit.compress(Bitmap.CompressFormat.JPEG, per, bos);

            // Quality drops by 10 from 100 while the output is still larger than limitBytes. That
            // is at most 11 compress calls (100, 90, ..., 0), and the result can still exceed the
            // limit once quality 0 is reached.
            while (per > 0 && bos.toByteArray().length > limitBytes) {
                // Clearing the stream makes each attempt replace the previous bytes instead of
                // appending to them.
                bos.reset();
                per -= 10;
                bit.compress(Bitmap.CompressFormat.JPEG, per, bos);
            }
            if (!bit.isRecycled()) {
                bit.recycle();
            }

            return bos.toByteArray();


        }
        return null;
    }


    public static byte[] decodeBase64(String s) {
        int length = s.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // 跳过首尾的非法字符
        for (start = 0; start < end && table[s.charAt(start) & 0xff] < 0; start++) {}
        for (; end > 0 && table[s.charAt(end) & 0xff] < 0; end--) {}
        int padding;
        // Counts trailing '=' characters at the last kept position: two means the final group
        // carries 1 byte, one means it carries 2.
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        // 每 76 个字符换行时的换行符数量
        int separators;
        if (length > 76) {
            // Separators are counted only when character 76 is '\r', taking a CRLF pair after
            // every 76 characters. For example, charCount 156 gives 156 / 78 = 2 lines, shifted
            // left to 4 separator characters.
            separators = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Every character holds 6 bits, so the byte count is chars * 6 / 8 minus the padding. For
        // example, 4 characters without padding give 24 >> 3 = 3 bytes, and "QUI=" gives 3 - 1 =
        // 2.
        int byteLength = ((charCount - separators) * 6 >> 3) - padding;
        byte[] buffer = new byte[byteLength];
        // The largest multiple of 3 bytes, which whole 4-character groups decode in the loop; any
        // 1 or 2 leftover bytes come from the tail step below.
        int evenLength = byteLength / 3 * 3;
        int index = 0;
        int lineGroups = 0;
        while (index < evenLength) {
            start++;
            int secondIndex = start + 1;
            int thirdIndex = secondIndex + 1;
            int fourthIndex = thirdIndex + 1;
            // Packs four 6-bit table values into one 24-bit int, which the next lines split into
            // three bytes, high byte first.
            int group = table[s.charAt(fourthIndex)] << 18 | table[s.charAt(start)] << 12
                    | table[s.charAt(secondIndex)] << 6 | table[s.charAt(thirdIndex)];
            buffer[index++] = (byte) (group >> 16);
            buffer[index++] = (byte) (group >> 8);
            buffer[index++] = (byte) group;
            // 19 groups of 4 characters make one 76-character line, so the index then skips the 2
            // separator characters.
            if (separators > 0 && ++lineGroups == 19) {
                fourthIndex += 2;
                lineGroups = 0;
            }
            start = fourthIndex;
        }
        // Leftover characters before the padding are stacked from bit 18 downward, then read out
        // as bytes at shift 16 and then 8.
        if (index < byteLength) {
            int count = 0;
            for (; start <= end - padding; start++) {
                bits |= table[s.charAt(start)] << 18 - count * 6;
                count++;
            }
            int shift = 16;
            for (; index < byteLength; index++) {
                buffer[index] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return buffer;
    }
    /**
     * Reads one string from the Parcel, which advances its read position. A null or empty string,
     * or text that is not a valid JSON array, gives null.
     */
    public static JSONArray readJsonArray(Parcel p){
        String string = p.readString();
        JSONArray jsonArray = null;
        if(!TextUtils.isEmpty(string)){
            try {
                jsonArray = new JSONArray(string);
            } catch (JSONException e) {
               return null;
            }
        }
        return jsonArray;
    }
    /**
     * Works in place and returns the same array. A negative len shifts left by -len. Each byte is
     * widened to int, shifted and narrowed back, so a right shift keeps the sign: (byte) 0x80 >> 1
     * becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] src, int len) {
        for (int i = 0; i < src.length; i++) {
            if(len < 0) {
                src[i] <<= -len;
            }else{
                src[i] >>= len;
            }
        }
        return src;
    }
    /**
     * Returns a new array with byte1 first and byte2 after it, leaving both inputs unchanged.
     */
    private static byte[] concatBytes(byte[] byte1, byte[] byte2) {
        byte[] bytes = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, bytes, 0, byte1.length);
        System.arraycopy(byte2, 0, bytes, byte1.length, byte2.length);
        return bytes;
    }
    /**
     * Compares runtime classes exactly, so a subclass instance does not match. Null entries are
     * skipped, and -1 covers a null array, an empty array or no match.
     */
    public static int indexOfClass (Object[] lst, Class type) {
        int size;

        if ((lst == null) || ((size = lst.length) == 0))
            return -1;
        for (int i = 0; i < size; i++) {
            if ((lst[i] != null) && (lst[i].getClass ().equals (type)))
                return i;
        }
        return -1;
    }
    /**
     * 十六进制字符串转字节数组
     */
    public static byte[] hexToBytes(String str) {
        // An odd-length string loses its last character because the length is halved. A pair that
        // is not hex throws NumberFormatException. For example, "0aFF" gives {0x0A, -1}, because
        // 255 narrows to -1.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    public static Bitmap decodeSampledBitmapFromIntent(Intent intent,int maxWidth) {
        Uri localPath = intent.getData();
        String path = null;
        // An intent without a data URI gives null.
        if(localPath==null){
            return null;
        }
        if(TextUtils.isEmpty(path)){
            return null;
        }
        // 获取这个图片的宽和高，注意此处的bitmap为null
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 设置了此属性一定要记得将值设置为false
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // 设置为false,解析 Bitmap 对象加入到内存中
        options.inJustDecodeBounds = false;
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        if(bitmapWidth <maxWidth){
            bitmap = BitmapFactory.decodeFile(path);
            if(bitmap!= null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        }
        // 压缩比例
        int be = 1;
        if (bitmapWidth > bitmapHeight && bitmapWidth > 720) {
            be = (int) (options.outWidth / 720);
        } else if (bitmapWidth < bitmapHeight && bitmapHeight > 1280) {
            be = (int) (options.outHeight / 1280);
        }
        if (be <= 0) be = 1;
        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    public static SpannableString createSpannedText( String str, int i, Context context) {
    SparseArray s = new SparseArray();
        SpannableString c = new SpannableString(str);
        // An index of -1 is treated as 0.
        if (i == -1) {
            i = 0;
        }

        // Spans are set only when at least 10 characters follow i, split into ranges of 2, 1, 2,
        // 1, 2, 1 and 1 characters.
        if(c.length() >= i + 10) {
            c.setSpan(s.get(i), i, i + 2, 33);
            c.setSpan(s.get(i), i + 2, i + 3, 33);
            c.setSpan(s.get(i), i + 3, i + 5, 33);
            c.setSpan(s.get(i), i + 5, i + 6, 33);
            c.setSpan(s.get(i), i + 6, i + 8, 33);
            c.setSpan(s.get(i), i + 8, i + 9, 33);
            c.setSpan(s.get(i), i + 9, i + 10, 33);
        }

        return c;
    }
    public static Bitmap decodeSampledBitmapFromPath(String path,int maxWidth){
        // 获取这个图片的宽和高，注意此处的bitmap为null
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 设置了此属性一定要记得将值设置为false
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
        // no pixels.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // 设置为false,解析 Bitmap 对象加入到内存中
        options.inJustDecodeBounds = false;
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        // An image narrower than maxWidth gives null; the full-size decode made here is recycled
        // at once.
        if(bitmapWidth <maxWidth){
            bitmap = BitmapFactory.decodeFile(path);
            if(bitmap!= null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        }
        // 压缩比例
        int be = 1;
        // Landscape images are sampled by width / 720 and portrait images by height / 1280, and
        // square images keep 1. For example, 3000x2000 gives 3000 / 720 = 4.
        if (bitmapWidth > bitmapHeight && bitmapWidth > 720) {
            be = (int) (options.outWidth / 720);
        } else if (bitmapWidth < bitmapHeight && bitmapHeight > 1280) {
            be = (int) (options.outHeight / 1280);
        }
        if (be <= 0) be = 1;
        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }
/**
 * Enters and immediately leaves the Double.class monitor when count has length 8 or 4; any other
 * length does nothing.
 */
private static void syncNoOp (int[] count, Object[] cachedObjects, int i) {
        if (count.length == 8) {
            synchronized (Double.class) {
            }
        } else if (count.length == 4) {
            synchronized (Double.class) {
            }
        }
}
    /**
     * Both buffer positions are set before the check, whatever the result. For example, limit 10,
     * outPosition 6 and remaining 3 give 4 >= 3, so OVERFLOW.
     */
    public static CoderResult checkBufferOverflow (ByteBuffer src, int outPosition,int limit, ByteBuffer dst, int position,int remaining)
    {
       src.position(outPosition);
       dst.position(position);
        if ((remaining != 0) &&
                ((limit - outPosition) >= remaining))
            return CoderResult.OVERFLOW;
        return CoderResult.UNDERFLOW;
    }

    /**
     * Copies rows from the cursor's current position onward, so a fresh cursor at position -1
     * copies every row. The source is closed even when copying throws, and a column type outside
     * the five handled ones raises IllegalStateException.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor copy;
        try {
            copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                copy.addRow(row);
            }
        }
        finally {
            cursor.close();
        }
    return copy;}
    /**
     * Reads up to inPosition - 1 bytes from the buffer's current position, and the first byte that
     * is not of the form 10xxxxxx sets the malformed length. For example, with inPosition 3 and
     * bytes 0x80, 0x41, the second byte fails and gives length 2.
     */
    public static CoderResult malformedInput (ByteBuffer in, int inPosition)
    {
        int   nextByte;

        for (int i = 1; i < inPosition; i++)
            if (((nextByte = in.get ()) & 0xC0) != 0x80)
                return CoderResult.malformedForLength (i);
        return CoderResult.malformedForLength (inPosition);
    }

/**
 * Expects three "numerator/denominator" parts separated by commas. Degrees and minutes are
 * truncated to whole numbers and seconds keep their fraction: "30/1,15/1,36/1" gives 30 + 0.25 +
 * 0.01 = 30.26. The result is negated when ref is "H" or "j". Any parse, index or null error gives
 * 0.
 */
public static float parseDmsCoordinate(String dms, String ref) {
        float result;
        try {
            String[] parts = dms.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            result = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim()) / 3600.0F
                    + (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim())) / 60.0F
                    + degrees;
            if (!ref.equals("H") && !ref.equals("j")) {
                return result;
            }
        } catch (RuntimeException e) {
            return 0.0F;
        }

        return -result;
    }

    public static boolean isNetworkConnected(Context paramContext) {
        // A null context is reported as connected.
        if (paramContext == null)
            return true;

        try {
            ConnectivityManager cm = (ConnectivityManager) paramContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // True as soon as any network is both available and CONNECTED; an exception from the
            // lookup gives false.
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isAvailable()
                            && anInfo.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public static boolean isBalancedParentheses(String str) {
        // An empty string is rejected, and a string whose first character is not '(' also returns
        // false.
        if (str.length() == 0)
            return false;
        int depth = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(')
                    return false;
            } else if ((ch != '(') && (ch == ')') && ((depth - 1) == 0) && (i != (str.length() - 1)))
                return false;
            depth += 1;
        }
        return depth == 0;
    }

    /**
     * 加密
     *
     */
    public static String desEncrypt(String plainText,String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // getBytes uses the platform default charset. DESKeySpec reads the first 8 key bytes and
        // throws InvalidKeyException when fewer are given.
        DESKeySpec deskey = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(deskey);

        byte[] bytes = plainText.getBytes();

        // Asks the "BC" provider by name; if no provider with that name is installed, getInstance
        // throws NoSuchProviderException.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE,secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    /**
     * 该方法用于判断URL请求域名或主机是否存在于指定的域名主机集合中
     **/
    public static boolean isHostInList(String url, List<String> hosts, boolean exactMatch) {
        // A null URL, a null or empty host list, or a URL with no host gives false.
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();

        if (host == null) {
            return false;
        }
        for (String oneHost : hosts) {
            // Empty entries in the list are skipped, so they can never match.
            if (TextUtils.isEmpty(oneHost)) {
                continue;
            }

            if (exactMatch) {
                if (TextUtils.equals(host, oneHost)) {
                    return true;
                }
            } else {
                if (host.contains(oneHost)) {
                    return true;
                }
            }
        }
        return false;
    }
}
