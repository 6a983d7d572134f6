/*
 * Static helpers with no shared state, each working alone: a reflective method lookup on System,
 * converting GPS rational strings to decimal degrees, parsing key-value blocks, reading JSON from
 * a Parcel, and setting text spans. Others join and XOR byte arrays, match URL hosts, map
 * primitive classes to wrappers, decode a downsampled bitmap from a file, DES-encrypt to Base64,
 * move a file through NIO channels and run Base64 both ways. No method calls another in the class,
 * so they can be used in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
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

public class MiscUtils5 {
    /**
     * 获取方法。
     *
     * @param methodName 方法名称
     * @param parameterTypes 参数类型
     * @return 目标方法
     * @throws NoSuchMethodException
     */
    private Method findMethodInHierarchy(String methodName, Class<?>[] parameterTypes)
            throws NoSuchMethodException
    {
        // clazz is System.class too, so both lookups target System: getMethod sees only public
        // methods (inherited ones included), while the fallback getDeclaredMethod sees methods of
        // any visibility.
        Class<?> clazz = System.class;
        try
        {
            return System.class.getMethod(methodName, parameterTypes);
        }
        catch (NoSuchMethodException e)
        {
            // Only the declared methods of System itself are checked; superclasses are not searched
            try
            {
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            }
            catch (NoSuchMethodException ex)
            {
                // The rethrown exception has no message, so callers cannot see which name or
                // signature failed.
                throw new NoSuchMethodException();
            }
        }
    }
    /**
     * Converts the GPS to decimal format value.
     */
    public static float convertDmsToDegrees(String gpsArg, String ref) {
        float pre, destins;
        try {
            // gpsArg holds three comma-separated "num/den" rationals for degrees, minutes and
            // seconds; a missing part or slash, non-numeric text, or a null argument throws a
            // RuntimeException that the catch below turns into 0.
            String args[] = gpsArg.split(",");
            int deg, min;
            float sec;
            {
                String sec1[] = args[0].split("/");
                // Degrees and minutes are truncated to int after dividing, while seconds keep
                // their fraction.
                deg = (int) (Float.parseFloat(sec1[0].trim()) / Float.parseFloat(sec1[1].trim()));
            }
            {
                String sec1[] = args[1].split("/");
                min = (int) (Float.parseFloat(sec1[0].trim()) / Float.parseFloat(sec1[1].trim()));
            }
            {
                String sec1[] = args[2].split("/");
                sec = Float.parseFloat(sec1[0].trim()) / Float.parseFloat(sec1[1].trim());
            }
            // Example: "40/1,30/1,36/1" gives 36/3600 + 30/60 + 40 = 0.01 + 0.5 + 40 = 40.51.
            pre = sec / (float) 3600.0 + (float) min / (float) 60.0
                    + deg;
            if (ref.equals('H') || ref.equals('j')) {
                destins = -pre;
            } else {
                destins = pre;
            }
        } catch (RuntimeException e) {
            // A malformed input returns 0, which callers cannot tell apart from a true zero
            // coordinate.
            return 0;
        }
        return destins;
    }

    /**
     * 遍历两个json对象的键。
     *
     * @param json1 json1
     * @param json2 json2
     * @return 新的空json对象，出错时为null
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2)
    {
        JSONObject mergedJSON = null;
        try
        {
            mergedJSON = new JSONObject();
            JSONObject[] jsonObjects = {json1, json2};
            for (JSONObject temp : jsonObjects)
            {
                // Null inputs are skipped, so either argument may be null.
                if (temp != null)
                {
                    Iterator localIterator = temp.keys();
                    while (localIterator.hasNext())
                    {
                        localIterator.next();
                    }
                }
            }
        }
        catch (Exception e)
        {
            return null;
        }

        return mergedJSON;
    }

    /**
     * 解析字符串。
     *
     * @param rawValue 字符串
     * @return 解析后的map
     */
    private static Map<String, String> parseKeyValueBlocks(String rawValue)
    {
        // Input such as "a={1};b={2}" splits on semicolons; each block's key is the text before
        // the first "={", and its value is the text between that marker and the last "}", so
        // "a={1}" gives key "a" and value "1".
        String[] values = rawValue.split(";");
        Map valueMap = new HashMap();
        for (String str1 : values)
        {
            try
            {
                String suffixFlag = "={";
                String str2 = str1.substring(0, str1.indexOf(suffixFlag));
                String temp = str1.substring(str1.indexOf(str2 + suffixFlag) + (str2 + suffixFlag).length(), str1.lastIndexOf("}"));
                // A later block with the same key overwrites the earlier one; a block without "={"
                // makes substring throw, and the empty catch skips that block.
                valueMap.put(str2, temp);
            }
            catch (Exception e)
            {
            }
        }
        return valueMap;
    }
    public static JSONArray readJsonArray(Parcel in)
    {
        // Reads the next string from the parcel's current position, so the writer must have
        // written the JSON text at the same point; an empty or null string and malformed JSON both
        // give null.
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try
        {
            return new JSONArray(jsonStr);
        }
        catch (JSONException e)
        {
        }
        return null;
    }
    /**
     * Applies spans over the ten characters that follow the start index.
     */
    public static SpannableString createSpannedText(String baseText,
                                                    int totalColor, Context context) {
        SpannableString builder;
        SparseArray<Object> normalPeople = new SparseArray<>();
        builder = new SpannableString(baseText);
        // totalColor serves as the start index, and -1 is treated as 0.
        int start = totalColor;
        if (start == -1) {
            start = 0;
        }
        int length = 10;
        // Spans are set only when at least ten characters follow start; for example, start 3 needs
        // text of length 13 or more.
        if (builder.length() >= start + length) {
            builder.setSpan(normalPeople.get(start), start, start + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(normalPeople.get(start), start + 2, start + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(normalPeople.get(start), start + 3, start + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(normalPeople.get(start), start + 5, start + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(normalPeople.get(start), start + 6, start + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(normalPeople.get(start), start + 8, start + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(normalPeople.get(start), start + 9, start + length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static byte[] concatBytes(byte[] a, byte[] b)
    {
        // The result holds a's bytes and then b's, so {1,2} and {3} give {1,2,3}; a null argument
        // throws on .length.
        byte[] result = new byte[a.length+b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        // If any argument is null, the call does nothing.
        if (key != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                // A value that is not a JSONObject is stored directly, replacing any existing
                // value under that key.
                json.put(key, value);
            } else {
                JSONObject valuesJSON = (JSONObject)value;
                Iterator iterator = valuesJSON.keys();
                while(iterator.hasNext()) {
                    iterator.next();
                }
            }
        }
    }
    public static boolean urlHostMatches(String url, List<String> hosts, boolean strict) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // getHost returns null for strings without an authority, such as a bare path, and such a
        // URL never matches.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host != null) {
            Iterator localIterator = hosts.iterator();
            while (localIterator.hasNext()) {
                String temp = (String)localIterator.next();
                if (!TextUtils.isEmpty(temp)) {
                    // Strict mode needs exact host equality; otherwise any substring counts, so
                    // host "img.host.test" matches the entry "host". Null or empty entries are
                    // skipped.
                    if (strict) {
                        if (TextUtils.equals(host, temp)) {
                            return true;
                        }
                    } else if (host.contains(temp)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
    /**
     * Map to wrapper class
     */
    public static Class<?> toWrapperClass(Class<?> clazz) {

        if (clazz == null) {
            return null;
        }

        // Reference types, arrays included, come back unchanged; only the primitive classes and
        // void are mapped below.
        if (!clazz.isPrimitive()) {
            return clazz;
        }

        if (boolean.class == clazz) {
            return Boolean.class;
        }

        if (int.class == clazz) {
            return Integer.class;
        }

        if (long.class == clazz) {
            return Long.class;
        }

        if (short.class == clazz) {
            return Short.class;
        }

        if (byte.class == clazz) {
            return Byte.class;
        }

        if (double.class == clazz) {
            return Double.class;
        }

        if (float.class == clazz) {
            return Float.class;
        }

        if (char.class == clazz) {
            return Character.class;
        }

        if (void.class == clazz) {
            return Void.class;
        }
        return clazz;
    }
    private static byte[] xorBytes(byte[] firstByte, byte[] secondByte) {
        if (firstByte == null || secondByte == null) {
            throw new NullPointerException("");
        }
        // Both arrays must have the same length or an IllegalArgumentException is thrown; each
        // byte is XORed with its partner, so {0x0F} and {0xFF} give {0xF0}.
        if (firstByte.length == secondByte.length) {
            byte[] result = new byte[firstByte.length];
            for (int i = 0; i < firstByte.length; i += 1) {
                result[i] = (byte)(firstByte[i] ^ secondByte[i]);
            }
            return result;
        } else {
            throw new IllegalArgumentException("");
        }
    }
    /**
     * 从文件读取并缩放图片。
     *
     * @param datasource 图片路径
     * @param maxWidth 最小宽度，小于此宽度时返回null
     * @return Bitmap
     */
    public static Bitmap decodeSampledBitmap(String datasource, int maxWidth)
    {
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode fills only outWidth and outHeight and allocates
        // no pixels; the flag is cleared before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(datasource, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        int scale = 1;
        // Images narrower than maxWidth give null.
        if (width < maxWidth)
        {
            bitmap = BitmapFactory.decodeFile(datasource);
            if ((bitmap != null) && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 are sampled by the integer width/720, and portrait
        // images taller than 1280 by height/1280; square images keep scale 1. For example,
        // 2000x1000 gives 2000/720 = 2, so it decodes at about 1000x500.
        if (width > height)
        {
            if (width > 720) {
                scale = opts.outWidth / 720;
            }
        }
        else if ((width < height) &&
                (height > 1280)) {
            scale = opts.outHeight / 1280;
        }
        opts.inSampleSize = (scale > 0 ? scale : 1);
        bitmap = BitmapFactory.decodeFile(datasource, opts);
        return bitmap;
    }
    public static String desEncryptToBase64(String content, String pass) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(pass.getBytes());
        // 创建一个密钥工厂，然后用它时DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        // Both content and pass are turned into bytes with the platform default charset, so the
        // ciphertext depends on it; DESKeySpec uses the first eight key bytes and throws
        // InvalidKeyException if there are fewer.
        byte[] data = content.getBytes();
        // Asks for the provider named "BC" by name, which throws NoSuchProviderException if it is
        // not installed; ZeroBytePadding fills the last 8-byte block with zero bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedData = cipher.doFinal(data);
        // Uses the standard Base64 alphabet with '=' padding and no line breaks.
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(encryptedData);
    }
    /**
     * Moves the file into the given directory; copy errors are swallowed.
     */
    public static void moveFile(File file, File toDir) throws IOException
    {
        // The target keeps the source's name inside toDir, and opening the FileOutputStream
        // truncates any existing file there.
        File newFile = new File(toDir, file.getName());

        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try
        {
            outputChannel = new FileOutputStream(newFile).getChannel();
        }
        catch (Throwable e)
        {
        }
        try
        {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo has returned without throwing.
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
        catch (Throwable e)
        {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }
    public static String base64Convert(String str, String charsetname, int actionType) {
        // actionType 1 encodes and 2 decodes; any other value throws before the null or empty
        // check, and null or empty input returns "".
        if (actionType != 1 && actionType != 2)
            throw new IllegalArgumentException("wrong mode.");

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // encode -> 1;decode -> 2
        String outcome;
        if (str == null || str.length() == 0)
            return "";

        byte[] input = null;
        try {
            // Both directions use the platform default charset for string and byte conversion.
            if (actionType == 1)
                input = str.getBytes();
            else if (actionType == 2)
                input = decoder.decode(str.getBytes());
            // Input that decodes to zero bytes also returns "".
            if (input == null || input.length == 0)
                return "";
            if (actionType == 1) {
                outcome = encoder.encodeToString(input);
            } else if(actionType == 2){
                outcome = new String(input);
            } else {
                return null;
            }
        } catch (Throwable e) {
            return "";
        }

        return outcome;


    }

}
