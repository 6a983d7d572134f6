/*
 * Gathers static helpers that keep no shared state: reflective method calls, host allow-list
 * checks, DES and RC4 encryption, MD5 hex digests, cursor copies, bitmap sampling, scaling and
 * JPEG compression, GPS coordinate parsing, Base64 and hex conversion, JSON and parcel reading,
 * whitespace scanning and UTF-8 malformed-input results. Several tasks appear in near-identical
 * copies, though the two host checks differ in their non-strict matching. Few members call others:
 * isHostInList_p2 uses isSameOrSubdomain, and decodeSampledBitmap reads its target sizes from
 * getFixWidth and getFixHeight. No call order is needed between methods.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

public class CommonUtils {

    /**
     * Determines if the given string is nonempty and consists only of
     * '.' characters. The letter argument is not used.
     *
     * @param x the string
     * @param cp the letter (unused)
     * @return true if nonempty and all dots, false otherwise
     */
    private static boolean isAllDots(char cp, String x) {
        if (x == null || x.length() == 0)
            return false;
        int n = x.length();
        for (int i = 0; i < n; ++i) {
            char ch = x.charAt(i);
            if (ch != '.')
                return false;
        }
        return true;
    }

    /**
     * 动态调用对象中声明的方法(包括私有方法).
     *
     * @param obj 对象
     * @param methodName 方法名
     * @param args 参数列表
     * @return 方法返回的结果;对象为null、无权访问或返回值为void时返回null
     * @throws NoSuchMethodException 方法不存在
     */
    public static Object invokePrivateMethod(Object obj, String methodName,
                                             Object[] args) throws NoSuchMethodException {
        // A null target returns null before args is read; a null args array or a null element in
        // it throws NullPointerException while the parameter types are built.
        if (obj == null)
            return null;

        // Parameter types come from the arguments' runtime classes, so a method declared with int,
        // a supertype or an interface does not match an Integer or subclass argument, and
        // NoSuchMethodException is thrown.
        Class[] cls = new Class[args.length];
        for (int i = 0, n = args.length; i < n; i++)
            cls[i] = args[i].getClass();

        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses, but it
            // does find private methods, which setAccessible opens for the call.
            Method method = obj.getClass().getDeclaredMethod(methodName, cls);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            } else {
                return null;
            }
        } catch (IllegalAccessException e) {
            // Access failures are reported as null, the same result a void method gives.
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is unwrapped and rethrown as the cause
            // of a RuntimeException.
            RuntimeException runtime = new RuntimeException(e.getTargetException());
            throw runtime;
        }
    }

    /**
     * 判断URL的host是否存在于列表中
     * @param urlString url
     * @param hostList host列表
     * @param hostStrict host列表中的值是否精准匹配，false的话：contain
     */
    public static boolean isHostInList(String urlString, List<String> hostList, boolean hostStrict) {
        if (urlString == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        // Only the host is compared; a URL with no host returns false.
        String host = Uri.parse(urlString).getHost();
        if (host == null) {
            return false;
        }
        boolean results = false;
        for (String target : hostList) {
            if (TextUtils.isEmpty(target)) {
                continue;
            }
            // In non-strict mode any host that contains the entry as a substring matches, unlike
            // isHostInList_p2, which requires the host to equal the entry or end in a dot followed
            // by it.
            if (hostStrict) {
                results = TextUtils.equals(host, target);
            } else {
                results = host.contains(target);
            }
            // results is reassigned for each entry, so the break is what keeps the first match.
            if (results) {
                break;
            }
        }
        return results;
    }

    /**
     * DESKeySpec takes the first 8 bytes of the key's default-charset bytes and throws
     * InvalidKeyException when there are fewer. The text is encrypted in ECB mode with zero-byte
     * padding from the "BC" provider, which must be registered, or NoSuchProviderException is
     * thrown. The ciphertext comes back as standard Base64.
     */
    public static String desEncrypt(String sourceString,String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] text = sourceString.getBytes();
        Cipher desCipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        desCipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] desTomi = desCipher.doFinal(text);
        String encryptedText = Base64.getEncoder().encodeToString(desTomi);
        return encryptedText;
    }

    public static Cursor copyCursor(Cursor c) {
        // Rows are copied from the cursor's current position, so a cursor that has already moved
        // loses the rows before it; the source is closed in finally on success and on failure.
        try {
            MatrixCursor result = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] arr = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); ++i) {
                    // Each column keeps its stored type: integers become Long, floats Double,
                    // strings String and blobs byte[]; an unknown type throws
                    // IllegalStateException.
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            arr[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            arr[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            arr[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            arr[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            arr[i] = c.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(arr);
            }
            return result;
        } finally {
            c.close();
        }
    }

    private static void noOp(int[] a, Object[] b, int c) {
        if (a.length == 8) {
            synchronized(Double.class) {
                ;
            }
        } else if (a.length == 4) {
            synchronized(Double.class) {
                ;
            }
        }
    }

    public static Bitmap decodeSampledBitmap(String path, int minimalWidth) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only decode fills outWidth and outHeight, which are -1 when the file cannot
        // be read, so an unreadable path returns null for any non-negative minimalWidth.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        final int decodedWidth = options.outWidth;
        final int decodedHeight = options.outHeight;

        if (decodedWidth < minimalWidth) {
            final Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int picScale = 1;
        // 3000×2000 gives 3000 / 720 = 4, 1000×3000 gives 3000 / 1280 = 2, and square or small
        // images keep 1; BitmapFactory then rounds the sample size down to a power of two.
        if (decodedWidth > decodedHeight && decodedWidth > getFixWidth()) { // 避免不必要的缩放
            picScale = options.outWidth / getFixWidth();
        } else if (decodedWidth < decodedHeight && decodedHeight > getFixHeight()) {
            picScale = options.outHeight / getFixHeight();
        }

        options.inSampleSize = picScale > 0 ? picScale : 1;
        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFile(path, options);
    }

    private static int getFixWidth() {
        return 720;
    }

    private static int getFixHeight() {
        return 1280;
    }

    /**
     * Takes keys and values in turn, so {"a", 1, "b", 2} gives {a=1, b=2}. An empty or odd-length
     * array returns an immutable empty map, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objects) {
        int count = objects.length;
        if (count == 0) {
            return Collections.emptyMap();
        }
        if (count % 2 != 0) {
            return Collections.emptyMap();
        }
        // For 6 objects the initial capacity is 6 * 2 / 3 + 1 = 5, which holds the 3 pairs without
        // resizing.
        int mapSize = count * 2 / 3 + 1;
        HashMap<Object, Object> map = new HashMap<>(mapSize);
        T key = null;
        S value;
        for (int i = 0; i < count; i++) {
            try {
                // Keys sit at even indexes and values at odd ones; each value is stored under the
                // key read just before it.
                if (i % 2 == 0) {
                    key = (T) objects[i];
                } else {
                    value = (S) objects[i];
                    map.put(key, value);
                }
            } catch (Throwable ignored) { }
        }
        return map;
    }

    /**
     * Returns the index of the first character in [position, limit) that is not tab, newline, form
     * feed, carriage return or space, or limit if there is none. "  ab" with 0 and 4 gives 2, and
     * a position already at or past limit is returned unchanged.
     */
    public static int skipLeadingWhitespace(String source, int position, int limit) {
        while (position < limit) {
            char c = source.charAt(position);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
            position++;
        }
        return position;
    }

    /**
     * Appends count question marks joined by commas, so 3 gives "?,?,?"; zero or a negative count
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * 用rc4加密字符串
     *
     * @param key 密钥
     * @param needEncrpt 待加密的内容
     * @return 加密后的字节;出错时返回null
     */
    public static byte[] rc4Encrypt(String key, String needEncrpt) throws GeneralSecurityException, IOException {
        // Key and text are UTF-8 encoded; RC4 is a stream cipher, so update yields one output byte
        // per input byte.
        byte[] results;
        try {
            byte[] src = needEncrpt.getBytes("UTF-8");
            String cryAlgorithm = "RC4"; //表示使用 RC4 加密算法
            Cipher cipher = Cipher.getInstance(cryAlgorithm);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), cryAlgorithm));
            results = cipher.update(src);
        } catch (Throwable e) {
            // Any failure, including a null key or text, returns null instead of throwing.
            results = null;
            String errorMsg = e.getMessage();
        }
        return results;
    }

    // 检查UTF-8的后续字节(10xxxxxx),返回对应长度的畸形结果
    public static CoderResult malformedCoderResult(ByteBuffer src, int pos) {
        // Reads from the buffer's current position and consumes each byte it checks; with pos 3
        // and bytes 0x80 then 0x41, the result has length 2.
        for (int i = 1; i < pos; i++)
            if ((src.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(pos);
    }

    /**
     * 将K-V放入JSON;值为JSONObject时只遍历其键,不写入
     *
     * @param objKey 键
     * @param objValue 值
     * @param json 目标JSON
     */
    private void putJsonValue (String objKey, Object objValue, JSONObject json) throws JSONException{
        if (objKey == null || objValue == null || json == null) {
            return;
        }
        if (objValue instanceof JSONObject) {
            JSONObject itemObject = (JSONObject) objValue;
            Iterator itemKeys = itemObject.keys();
            while (itemKeys.hasNext()){
                itemKeys.next();
            }
        } else {
            json.put(objKey, objValue);
        }
    }

    /**
     * 对Bitmap以宽度按比例缩放
     *
     * @param mBitmap 原图
     * @param fixedWidth 目标宽度
     * @return 将{@param mBitmap}回收,并返回新的Bitmap
     */
    public static Bitmap scaleBitmapToWidth(Bitmap mBitmap, int fixedWidth) {
        if (mBitmap == null) {
            return null;
        }
        Bitmap tmpBmp;
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // One factor for both axes keeps the aspect ratio: 400×300 with fixedWidth 200 gives 0.5
        // and a 200×150 result.
        float scaleWidth = ((float) fixedWidth) / width;
        float scaleHeight = scaleWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 长和宽放大缩小的比例
        tmpBmp = Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix,
                true);
        // The source is recycled only after the scaled copy exists, so callers must switch to the
        // returned bitmap.
        if (!mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        return tmpBmp;
    }

    public static byte[] hexToBytes(String key) {
        // Each pair of characters is parsed in base 16 and cut to a byte, so "0aff" gives {10,
        // -1}. An odd-length string drops its last character, and a non-hex pair throws
        // NumberFormatException.
        int len = key.length() / 2;
        byte result[]=new byte[len];
        for(int i = 0;i <len; i++)
            result[i] = Integer.valueOf(key.substring(2*i, 2*i+2),16).byteValue();
        return result;
    }

    /**
     * Convert the GPS DMS format to DEC format
     */
    public static float parseDmsCoordinate(String values, String ref){
        float result;
        try {
            // Expects three "numerator/denominator" parts for degrees, minutes and seconds, and
            // any extra parts are ignored. A missing part or an unparsable number gives 0. A zero
            // denominator does not throw, because float division yields infinity or NaN.
            String[] items = values.split(",");
            String[] parts = items[0].split("/");
            int h = (int) (Float.parseFloat(parts[0].trim()) / Float.parseFloat(parts[1].trim()));
            parts = items[1].split("/");
            int m = (int) (Float.parseFloat(parts[0].trim()) / Float.parseFloat(parts[1].trim()));
            parts = items[2].split("/");
            float s = Float.parseFloat(parts[0].trim()) / Float.parseFloat(parts[1].trim());
            // Degrees and minutes were truncated to whole numbers, so 30/1,15/1,36/1 gives 30 +
            // 15/60 + 36/3600 = 30.26.
            result = s / 3600.0f + m / 60.0f + h;
            if(ref.equals('H') || ref.equals('j')){
                result = - result;
            }
        } catch (RuntimeException ignored) {
            result = 0.0f;
        }
        return result;
    }

    /**
     * 将经纬度的格式转换成度的格式，如116/1,25/1,113151/6250的经纬度转换，转换出来应该是116.xx,25.xx
     */
    public static float convertDmsToDegrees(String rationalString,
                                            String ref) {
        float result;
        try {
            // The string needs at least three comma-separated "a/b" parts; parts after the third
            // are ignored.
            String[] rationalSplit = rationalString.split(",");
            String[] degree = rationalSplit[0].split("/");
            int degreeFirst = (int) (Float.parseFloat(degree[0].trim()) / Float
                    .parseFloat(degree[1].trim()));
            String[] minute = rationalSplit[1].split("/");
            int minuteFirst = (int) (Float.parseFloat(minute[0].trim()) / Float
                    .parseFloat(minute[1].trim()));
            String[] second = rationalSplit[2].split("/");
            float secondFirst = Float.parseFloat(second[0].trim())
                    / Float.parseFloat(second[1].trim());
            // Degrees and minutes are truncated to whole numbers; only seconds keep their
            // fraction. For 116/1,25/1,113151/6250 the result is 116 + 25/60 + 18.10416/3600 ≈
            // 116.4217.
            result = secondFirst / 3600.0F + minuteFirst / 60.0F + degreeFirst;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            // Any missing part, bad number or null argument yields 0.
            return 0.0F;
        }
        return result;
    }

    public static int findTrimmedEnd(String text, int start,
                                     int end) {
        // Walks back from end - 1 over tab, newline, form feed, carriage return and space, and
        // returns the exclusive end of the trimmed text. For "ab  " with start 0 and end 4 it
        // returns 2. If everything in the range is whitespace it returns start.
        for (int i = end - 1; ; i--) {
            if (i < start)
                return start;
            switch (text.charAt(i)) {
                default:
                    return i + 1;
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
            }
        }
    }

    private static Map<String, String> parseSectionMap(String json) {
        // Splits on every ';', so a value that holds ';' is broken across entries.
        String[] split1 = json.split(";");
        Map<String, String> res = new HashMap<>();
        for (String query : split1) {
            try {
                // Entries without "={" throw and are skipped. The value runs up to the last "}" of
                // that entry, so nested braces stay inside it. A repeated key keeps the later
                // value.
                String key = query.substring(0, query.indexOf("={"));
                String valuePrefix = key + "={";
                String entryPrefix = valuePrefix;
                String value = query.substring(query.indexOf(entryPrefix) + entryPrefix.length(), query.lastIndexOf(("}")));
                res.put(key, value);
            } catch (Exception e) {
                //donothing
            }
        }
        return res;
    }

    public static String base64Transform(String input, String key, int mode) {
        // Only modes 1 and 2 are accepted; any other value throws before the input is checked.
        if ((mode != 1) && (mode != 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        // Null or empty input returns an empty string for both modes.
        if ((input == null) || (input.length() == 0)) {
            return "";
        }
        try {
            byte[] bytes = null;
            if (mode == 1) {
                // Mode 1 reads the input as default-charset bytes. Mode 2 decodes it as standard
                // Base64, where invalid characters throw IllegalArgumentException and the catch
                // turns that into an empty string.
                bytes = input.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(input.getBytes());
            }
            if ((bytes == null) || (bytes.length == 0)) {
                return "";
            }
            bytes = null;
            if (mode == 1) {
                return encoder.encodeToString(bytes);
            }
            if (mode == 2) {
                return new String(bytes);
            }
            return null;
        } catch (Throwable e) {
        }

        return "";
    }

    public static CoderResult utf8MalformedResult(ByteBuffer buffer, int length) {
        int i = 1;
        while (i < length) {
            // UTF-8 continuation bytes have top bits 10. Adding 256 leaves the masked bits
            // unchanged. This counts the lead byte plus the continuation bytes that follow, capped
            // at length, and each check consumes one byte from the buffer.
            if ((256 + buffer.get() & 0xC0) != 128) {
                break;
            }
            i += 1;
        }
        // With length 3 and next bytes 0x80 and 0x41, the loop stops at i = 2 and the result is
        // malformed with length 2.
        return CoderResult.malformedForLength(i);
    }

    public static boolean isHostInList_p2(String url, List<String> whiteHostList, boolean strict) {
        // A null URL, or a null or empty list, never matches. A URL with no host, such as a
        // relative path, also returns false.
        if (url == null || whiteHostList == null || whiteHostList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host != null) {
            // The loop returns on the first matching entry, so list order does not change the
            // outcome.
            for (String whiteHost : whiteHostList) {
                if (!TextUtils.isEmpty(whiteHost)) {
                    // Strict mode accepts only an exact host match. Empty list entries are skipped
                    // in both modes.
                    if (strict) {
                        if (TextUtils.equals(host, whiteHost)) {
                            return true;
                        }
                    } else {
                        if (isSameOrSubdomain(host, whiteHost)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private static boolean isSameOrSubdomain(String host, String domain) {
        if (domain.startsWith(".")) {
            // A leading dot, as in ".example.com", matches any subdomain and also the bare domain.
            return host.endsWith(domain) || TextUtils.equals(host, domain.substring(1));
        }
        // Without a leading dot the host must be equal to the domain or end with "." + domain. So
        // "a.example.com" matches "example.com", but "badexample.com" does not.
        return TextUtils.equals(host, domain) || host.endsWith("." + domain);
    }

    public static byte[] decodeBase64Bytes(String in) {
        // A null string throws NullPointerException, and an empty one returns an empty array.
        int length = in.length();
        int rembits = 0;
        final int[] base64Alphabet = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int offset;
        // skip illegal characters at both ends
        for (offset = 0; offset < end && base64Alphabet[in.charAt(offset) & 0xFF] < 0; offset++) {
        }
        for (; end > 0 && base64Alphabet[in.charAt(end) & 0xFF] < 0; end--) {
        }
        int remain;
        // Counts the '=' padding at the trimmed end: "aGk=" gives remain 1 and "aA==" gives 2.
        if (in.charAt(end) == '=') {
            if (in.charAt(end - 1) == '=')
                remain = 2;
            else
                remain = 1;
        } else {
            remain = 0;
        }
        int charCount = end - offset + 1;
        int separatorCount;
        // lines of 76 characters separated by "\r\n"
        if (length > 76) {
            // A full line is 76 characters plus "\r\n", 78 in all, so each full line adds two
            // separator characters. The check only looks for '\r' at index 76.
            separatorCount = (in.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Every 4 characters carry 3 bytes, for example 8 characters give 8 * 6 >> 3 = 6 bytes,
        // minus one per '=' of padding.
        int outLength = ((charCount - separatorCount) * 6 >> 3) - remain;
        byte[] out = new byte[outLength];
        // ctr is the number of bytes that come from full 4-character groups; an outLength of 5
        // gives ctr 3, which leaves 2 bytes for the tail.
        int ctr = outLength / 3 * 3;
        int idx = 0;
        int lineChunks = 0;
        while (idx < ctr) {
            offset++;
            int second = offset + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bacc = base64Alphabet[in.charAt(fourth)] << 18 | base64Alphabet[in.charAt(offset)] << 12
                    | base64Alphabet[in.charAt(second)] << 6 | base64Alphabet[in.charAt(third)];
            out[idx++] = (byte) (bacc >> 16);
            out[idx++] = (byte) (bacc >> 8);
            out[idx++] = (byte) bacc;
            // 19 groups of 4 characters fill one 76-character line, so the two separator
            // characters are stepped over before the next group.
            if (separatorCount > 0 && ++lineChunks == 19) {
                fourth += 2;
                offset = fourth;
                lineChunks = 0;
            } else {
                offset = fourth;
            }
        }
        // Trailing characters that do not make a full group are packed from bit 18 downward, and
        // their leftover bytes are written high byte first.
        if (idx < outLength) {
            int count = 0;
            for (; offset <= end - remain; offset++) {
                rembits |= base64Alphabet[in.charAt(offset)] << (18 - count * 6);
                count++;
            }
            int shift = 16;
            for (; idx < outLength; idx++) {
                out[idx] = (byte) (rembits >> shift);
                shift -= 8;
            }
        }

        return out;
    }

    public static int indexOfClass(Object[] values, Class cls) {
        if (values != null && values.length != 0) {
            int length = values.length;
            for (int i = 0; i < length; i++) {
                // Only an exact class match counts; subclasses and null elements are skipped.
                // Returns -1 for a null or empty array.
                if (values[i] != null && values[i].getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static void moveFile(File source, File targetDir) throws IOException {
        // The target keeps the source's file name inside targetDir.
        File target = new File(targetDir, source.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        // Opening the output stream creates the target file or truncates an existing one before
        // any data is copied.
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {
        }
        try {
            inChannel = new FileInputStream(source).getChannel();
            // The whole source, from position 0 to its size, is copied into the target channel,
            // and the source is deleted only after that copy returns.
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            int quality = 100;
            bitmap.compress(format, 100, stream);
            // lower the JPEG quality step by step until the size fits
            while (quality > 0 && stream.toByteArray().length > maxSize) {
                stream.reset();
                // Quality goes 100, 90, down to 0, for at most 11 encodings. The result at quality
                // 0 is returned even when it is still larger than maxSize.
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            // The input bitmap is recycled here, so callers must not draw or reuse it afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return stream.toByteArray();
        }
        return null;
    }

    public static Bitmap decodeBitmapFromIntent(Intent intent, int minWidth) {
        // A call whose intent carries no data Uri returns null; the intent itself must not be
        // null.
        if (intent.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int defaultSampleSize = 1;
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile("");
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize;
        if (outWidth > outHeight && outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        } else {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : defaultSampleSize;
        return BitmapFactory.decodeFile("", options);
    }

    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = new JSONObject[2];
            int i = 0;
            sources[0] = first;
            sources[1] = second;
            for (; i < 2; i++) {
                JSONObject source = sources[i];
                if (source != null) {
                    Iterator<String> iterator = source.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private void putValue(String key, Object value, JSONObject target) throws JSONException {
        // Calls with a null key, value or target do nothing. Non-object values are stored directly
        // under the key.
        if (key != null && value != null && target != null) {
            if (!(value instanceof JSONObject)) {
                target.put(key, value);
                return;
            }
            Iterator<String> iterator = ((JSONObject) value).keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        }
    }

    /**
     * The array is changed in place and also returned. A negative n shifts left by -n, and any
     * other n shifts right with the sign kept. Each result is cut back to a byte.
     */
    private static byte[] shiftBytes(byte[] values, int n) {
        for (int i = 0; i < values.length; i++) {
            if (n < 0) {
                // With n = -1, 0x41 becomes (byte) 0x82 = -126. With n = 1, -126 becomes -63,
                // because the right shift keeps the sign.
                values[i] <<= -n;
            } else {
                values[i] >>= n;
            }

        }

        return values;
    }

    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int defaultSampleSize = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // Images narrower than minWidth are rejected with null.
        if (outWidth < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize;
        // Landscape images are scaled toward 720 wide and portrait toward 1280 tall, using integer
        // division. For example, 3000×2000 gives 3000 / 720 = 4. Square images and small images
        // keep a sample size of 1.
        if (outWidth > outHeight && outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        } else {
            sampleSize = 1;
        }
        // A result of 0 cannot occur from the branches above, but it falls back to 1 anyway.
        options.inSampleSize = sampleSize > 0 ? sampleSize : defaultSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Primitive types map to their wrapper classes, and void maps to Void. Classes that are not
     * primitive are returned unchanged, and null returns null.
     */
    public static Class<?> wrapPrimitive(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                return Boolean.class;
            }
            if (int.class == cls) {
                return Integer.class;
            }
            if (long.class == cls) {
                return Long.class;
            }
            if (short.class == cls) {
                return Short.class;
            }
            if (byte.class == cls) {
                return Byte.class;
            }
            if (double.class == cls) {
                return Double.class;
            }
            if (float.class == cls) {
                return Float.class;
            }
            if (char.class == cls) {
                return Character.class;
            }
            if (void.class == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }

    /**
     * 将图片压缩到指定字节数以内，压缩后回收原图
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long bytesCount) {
        if (bitmap == null)
            return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality goes 100, 90, down to 0, for at most 11 encodings; the last encoding is kept
        // even when it is still over bytesCount.
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // 循环判断如果压缩后图片是否大于 bytesCount ,大于继续压缩
        while (options > 0 && baos.toByteArray().length > bytesCount) {
            baos.reset();
            options -= 10;// 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public static Bitmap decodeBitmapFromIntent_p3(Intent data, int minCustom) {

        if (data.getData() == null) {
            return null;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath))
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 仅仅使用用于获取图片的大小，所以返回值为null
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < minCustom) {
            Bitmap map = BitmapFactory.decodeFile(picturePath);
            if (map != null && !map.isRecycled()) {
                map.recycle();
            }
            return null;
        }
        int inSampleSize = 1;

        if (outWidth > outHeight && outWidth > 720) {// 如果宽度大的话根据宽度固定大小缩放
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            // 如果高度高的话根据高度固定大小缩放
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);

        return bitmap;
    }

    public static final String md5(final String s) throws NoSuchAlgorithmException {
        final String MD5 = "MD5";
        // Create MD5 Hash
        MessageDigest digest = java.security.MessageDigest
                .getInstance(MD5);
        // The text is hashed as default-charset bytes; null input throws NullPointerException.
        digest.update(s.getBytes());
        byte[] messageDigest = digest.digest();

        // Create Hex String
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            // Each byte is masked to 0–255 and padded to two hex digits, so 0x0A becomes "0a"; the
            // 16-byte digest always gives 32 lowercase characters.
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2) {
                h = "0" + h;
            }
            hexString.append(h);
        }
        return hexString.toString();
    }

    public static Bitmap decodeBitmapFromPath(String filePath, int minCustom) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 仅仅使用用于获取图片的大小，所以返回值为null
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // Images narrower than minCustom are decoded, recycled and rejected with null, as are
        // unreadable files, whose outWidth is -1.
        if (outWidth < minCustom) {
            Bitmap map = BitmapFactory.decodeFile(filePath);
            if (map != null && !map.isRecycled()) {
                map.recycle();
            }
            return null;
        }
        int inSampleSize = 1;

        // 2000×4000 gives 4000 / 1280 = 3, which the decoder rounds down to 2. 3000×2000 gives
        // 3000 / 720 = 4, and square images keep 1.
        if (outWidth > outHeight && outWidth > 720) {// 如果宽度大的话根据宽度固定大小缩放
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            // 如果高度高的话根据高度固定大小缩放
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // Reads exactly one string from the parcel's current position, so it must match where the
        // writer placed the JSON text. Null, empty or malformed text returns null.
        String jsonString = in.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
        return jsonArray;
    }

    public static SpannableString applySpans(String str, int pos, Context context) {
        SparseArray<ForegroundColorSpan> mFillColors = new SparseArray<ForegroundColorSpan>();
        SpannableString string = new SpannableString(str);
        // A position of -1 is treated as the start of the string.
        if (pos == -1)
            pos = 0;

        // 从 pos 开始的 10 个字符分段设置样式
        if (string.length() >= pos + 10) {
            // The ten characters from pos are cut into seven spans of widths 2, 1, 2, 1, 2, 1 and
            // 1; a string shorter than pos + 10 comes back with no spans.
            string.setSpan(mFillColors.get(pos), pos, pos + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 2, pos + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 3, pos + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 5, pos + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 6, pos + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 8, pos + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(mFillColors.get(pos), pos + 9, pos + 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return string;
    }

    public static String encryptDesBase64(String content,
                                          String sKey) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException,
            NoSuchProviderException, NoSuchPaddingException,
            BadPaddingException, IllegalBlockSizeException {
        // The first 8 key bytes form the DES key, and fewer throw InvalidKeyException. Encryption
        // uses ECB with zero-byte padding from the "BC" provider, and the ciphertext comes back as
        // standard Base64.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(sKey.getBytes()));
        byte[] contentBytes = content.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] cipherFinal = cipher.doFinal(contentBytes);
        String reult = Base64.getEncoder().encodeToString(cipherFinal);
        return reult;
    }

    public static int indexOfClass_p3(Object[] arr, Class target) {
        // Only an exact class match counts, so subclasses and null elements never match; -1 is
        // returned when none does.
        if (arr == null || arr.length == 0)
            return -1;
        int len = arr.length;
        for (int index = 0; index < len; index++) {
            if (arr[index] != null && arr[index].getClass().equals(target)) {
                return index;
            }
        }
        return -1;
    }

    public static Object invokeMethod(Object clazz, String methodName,
                                      Object[] args) throws NoSuchMethodException {

        Object value = null;
        if (clazz == null) {
            return value;
        }

        // Parameter types come from the arguments' runtime classes, so a method declared with a
        // primitive or a supertype parameter is not found and NoSuchMethodException is thrown; a
        // null element throws NullPointerException.
        Class[] parameters = new Class[args.length];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = args[i].getClass();
        }
        try {
            Class mClass = clazz.getClass();
            Method method = mClass.getDeclaredMethod(methodName, parameters);
            if (method != null) {
                method.setAccessible(true);
                value = method.invoke(clazz, args);
                return value;
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // A failure inside the invoked method is rethrown as the cause of a RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }

        // Reached only after an IllegalAccessException, with value still null.
        return value;
    }

    public static boolean equalsSafe(Object val1, Object val2) {

        // Two nulls are equal; otherwise val1's own equals decides, so the result can depend on
        // argument order when equals is not symmetric.
        if (val1 == null) {
            return val2 == null;
        } else {
            return val1.equals(val2);
        }
    }

    private static Map<String, String> parseKeyValueBlocks(String source) {
        String[] keyValues = source.split(";");
        Map<String, String> fields = new HashMap<String, String>();
        for (String s : keyValues) {
            try {
                // An entry without "={" or without a closing '}' throws and is skipped; "k={v}"
                // maps k to v, and a later duplicate key wins.
                String key = s.substring(0, s.indexOf("={"));
                String prefix = key + "={";
                String value = s.substring(s.indexOf(prefix) + prefix.length(),
                        s.lastIndexOf("}"));
                fields.put(key, value);
            } catch (Exception ex) {
            }
        }
        return fields;
    }

    private static void syncNoOp(int[] values, final Object[] args, int offset) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }


        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
        return;
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds a then b; a null input throws.
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    public static int skipWhitespace(String s, int p, int e) {
        while (p < e) {
            char c = s.charAt(p);
            // The codes are tab, line feed, form feed, carriage return and space.
            if (c == 0x9 || c == 0xa || c == 0xc || c == 0xd || c == 0x20) {
                p++;
            } else {
                return p;
            }
        }
        // When p starts at or past e, e is returned rather than p; p 5 and e 3 give 3.
        return e;
    }

    public static void moveFile_p3(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        // 复制失败时只关闭通道，不抛出异常
        try {
            // Copies the whole file from position 0, then deletes the source; a failure before the
            // delete leaves the source in place.
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    public static Cursor copyCursor_p3(Cursor cursor) {
        try {
            // Copies from the cursor's current position, and the source is closed in finally even
            // when an unknown column type throws IllegalStateException.
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] rowData = new Object[cursor.getColumnCount()];
                for (int i = 0; i < rowData.length; ++i)
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:        rowData[i] = null; break;
                        case Cursor.FIELD_TYPE_INTEGER:     rowData[i] = cursor.getLong(i); break;
                        case Cursor.FIELD_TYPE_FLOAT:       rowData[i] = cursor.getDouble(i); break;
                        case Cursor.FIELD_TYPE_STRING:      rowData[i] = cursor.getString(i); break;
                        case Cursor.FIELD_TYPE_BLOB:        rowData[i] = cursor.getBlob(i); break;
                        default:    throw new IllegalStateException();
                    }
                matrixCursor.addRow(rowData);
            }
            return matrixCursor;
        }
        finally               { cursor.close(); }
    }
}
