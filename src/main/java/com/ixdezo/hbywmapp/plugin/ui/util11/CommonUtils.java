/*
 * A set of independent static helpers, plus one instance method (parseFraction), with no shared
 * state between them. They cover parsing a "top/bottom" fraction and semicolon-separated key/value
 * blocks, scaling and size-limited decoding of bitmaps, averaging a bitmap's bottom row colour,
 * checking connectivity and URL hosts against a domain list, reflective method calls, UTF-8
 * continuation checks, RC4 and DES encryption, reading a JSONArray from a Parcel, Base64 decoding
 * and setting spans on text. Each method works only on its arguments, so they can be called in any
 * order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {
    /** 将分数类似为1/2的变量转换 */
    public double parseFraction(String str, double defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        double fraction = 0;

        try {
            int pos = str.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double bottom = Double.parseDouble(str.substring(pos + 1));
            // 排除分母为0的情况
            if(bottom == 0){
                return defaultValue;
            }
            double top = Double.parseDouble(str.substring(0, pos));

            fraction = top / bottom;
        } catch (NumberFormatException e) {
            return defaultValue;
        }

        return fraction;
    }

    /**
     * The ratio is computed against a float width, which avoids integer division, and both axes
     * use it so the aspect is kept. For example, 400x300 scaled to 200 gives a ratio of 0.5 and a
     * 200x150 result. When a new bitmap is produced the source is recycled, so callers must not
     * touch src afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap src, int dstWidth) {
        if (src == null) {
            return null;
        }
        float width = src.getWidth();
        float height = src.getHeight();
        float ratio = dstWidth / width;
        // 缩小或者放大
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, (int) width, (int) height, matrix, true);
        // 原图与结果不是同一个对象时才回收原图
        if (bitmap != src && !src.isRecycled()) {
            src.recycle();
        }
        return bitmap;
    }

    /**
     * Matches on exact runtime class equality, so instances of a subclass of clazz are not found.
     * Null slots are skipped, and the first match wins. A null or empty array, or no match, gives
     * -1.
     */
    public static int indexOfClass(Object[] list,Class clazz){
        int index = -1;
        if(list != null && list.length != 0){
            for(int i = 0,l = list.length;i < l;i++){
                if(list[i] != null && list[i].getClass().equals(clazz)){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * A null context is reported as connected. Otherwise the method returns true at the first
     * network entry that is both available and in the CONNECTED state, and any exception from the
     * system service ends in false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo item : info) {
                        if (item.isAvailable() && item.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * URL的host是否匹配白名单中的domain。
     *
     * @param url
     *            URL。
     * @param whiteList
     *            白名单。
     * @param exactMatch
     *            是否进行严格匹配。
     * @return 如果URL的host匹配白名单中的域名，则true，否则false。
     */
    public static boolean hostMatches(String url, List<String> whiteList, boolean exactMatch) {
        if (url == null || whiteList == null || whiteList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if(host == null){
        	return false;
        }
        for (String domain : whiteList) {
            if(TextUtils.isEmpty(domain)){
                continue;
            }
            if (exactMatch) {
                if (TextUtils.equals(host, domain)) {
                    return true;
                }
            } else if (host.contains(domain)) {
                return true;
            }
        }

        return false;
    }
    
    /**
     * 按位移动指定的字节。
     * 
     * @param bytes
     *            需要移动的字节。
     * @param shiftDigit
     *            需要移动的位数。
     * @return 移动后的字节。
     */
    private static byte[] shiftBytes(byte[] bytes, int shiftDigit) {
        for (int i = 0; i < bytes.length; i++) {
            if (shiftDigit < 0) {
                bytes[i] <<= -shiftDigit;
            } else {
                bytes[i] >>= shiftDigit;
            }
        }
        return bytes;
    }
    
    /**
     * Splits on ';', then takes the text before the first "={" as the key and the text up to the
     * block's last '}' as the value. For example, "a={x=1};b={y=2}" gives a→"x=1" and b→"y=2".
     * Blocks that lack "={" or '}' throw inside the loop and are silently dropped, and a repeated
     * key keeps its last value.
     */
    private static Map<String, String> parseKeyValueBlocks(String data){
    	/*
        'key={key=value};f={key=value};key={key=value};f={key=value};'
        */
    	String[] keyValueBlocks = data.split(";");
    	Map<String, String> results = new HashMap<String, String>();
    	for (String block : keyValueBlocks) {
			try {
				String key = block.substring(0, block.indexOf("={"));
				// The value starts right after the first occurrence of key plus "={" and ends
				// before the last '}', so nested braces inside the value are kept.
				String value = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
				results.put(key, value);
			} catch (Exception e) {
			}
		}

    	return results;

    }

    /**
     * Reads pixels from the last row, sums each ARGB channel separately, divides each sum by the
     * bitmap width, then packs the four averages back into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bm) {
        int a = 0;

        int r = 0;

        int g = 0;

        int b = 0;

        int rowNum = bm.getHeight() - 1;

        int colNum = bm.getWidth();

        int pixelColor = 0;

        for (int col = 0, colMax = colNum - 1; col < colMax; ++col) {

            pixelColor = bm.getPixel(col, rowNum);

            a += (pixelColor & 0xFF000000) >> 24;

            r += (pixelColor & 0x00FF0000) >> 16;

            g += (pixelColor & 0x0000FF00) >> 8;

            b += pixelColor & 0x000000FF;

        }

        a = a / colNum;

        r = r / colNum;

        g = g / colNum;

        b = b / colNum;

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Builds the parameter signature from each argument's runtime class. An int argument is
     * therefore looked up as Integer, and a null argument throws NullPointerException before the
     * lookup. getDeclaredMethod searches only the object's own class, not its superclasses, and a
     * missing method propagates as NoSuchMethodException. A null object returns null.
     */
    public static Object invokeMethod(Object object, String method, Object[] parameterTypes)
            throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class<?>[] parameterClasses = new Class<?>[parameterTypes.length];
        for (int i = 0, l = parameterTypes.length; i < l; i++) {
            parameterClasses[i] = parameterTypes[i].getClass();
        }
        try {

            Method methodImpl = object.getClass().getDeclaredMethod(method, parameterClasses);
            if (methodImpl != null) {
                methodImpl.setAccessible(true);
                // noinspection ConstantConditions
                return methodImpl.invoke(object, parameterTypes);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // Rethrows the exception raised inside the invoked method, unwrapped from
            // InvocationTargetException, as the cause of a RuntimeException. Access failures
            // instead return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
    
    /**
     * Reads length-1 bytes from the buffer's current position, and each must have the 10xxxxxx
     * continuation form. At the first byte that fails, at offset i, the result marks only the i
     * bytes before it as malformed. For example, with length 3 and a second byte of 0x41, the
     * result is malformedForLength(1). If every byte passes, the whole sequence of length bytes is
     * reported malformed. The buffer position advances past each byte read, including a failing
     * one.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer src, int length) {
        for (int i = 1; i < length; i++) {
            int b = src.get();
            if ((b & 0xC0) != 0x80) {
                // unpaired UTF-8 leading byte
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }
    
    /**
     * Uses the UTF-8 bytes of psw as the key and encrypts the UTF-8 bytes of data. Because RC4 is
     * a stream cipher, update returns ciphertext of the same length as the input. Any throwable
     * leads to a null return.
     */
    public static byte[] rc4Encrypt(String psw, String data)throws GeneralSecurityException, IOException{
        try {
            byte[] rawKey = psw.getBytes("UTF-8");
            byte[] result = data.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.update(result);
            return encrypted;
        } catch (Throwable e) {
            String errMsg = e.getMessage();

        }
        return null;
    }
    
    /**
     * Must be called at the Parcel position where a string was written. A null or empty string, or
     * text that is not a JSON array, returns null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonStr = parcel.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }
    
    /**
     * Trims characters whose alphabet entry is negative from both ends, counts up to two trailing
     * '=', and derives the output size as six bits per remaining character. For example, 8
     * characters ending in "==" give (8*6>>3)-2 = 4 bytes.
     */
    public static byte[] base64Decode(String base64) {

        int lineSeparator = 0;

        int len = base64.length();
		int[] base64Alphabet = new int[0];
		// Empty input returns an empty array before any alphabet lookup.
		if (len == 0) {
            return new byte[0];
        }
        // Skip the non-base64 characters at the start
        int i;
        for (i = 0; i < len - 1; i++) {
            if (base64Alphabet[base64.charAt(i) & 0xFF] >= 0) {
                break;
            }
        }
        // Skip the non-base64 characters at the end
        int j;
        for (j = len - 1; j > 0; j--) {
            if (base64Alphabet[base64.charAt(j) & 0xFF] >= 0) {
                break;
            }
        }
        // Count the padding '=', so we know how much to cut off
        int nPad = 0;
        if (base64.charAt(j) == '=') {
            nPad = base64.charAt(j - 1) == '=' ? 2 : 1;
        }
        int charLen = j - i + 1; // Number of characters between the trimmed ends

        // Count the lineseparators in the base64.
        if (len > 76) {
            if (base64.charAt(76) == '\r') {
                lineSeparator = charLen / 78;
            }
            lineSeparator <<= 1;
        }
        len = ((charLen - lineSeparator) * 6 >> 3) - nPad;
        byte[] buf = new byte[len];
        int d = 0;
        int b = 0;
        // Produces three bytes from each group of four characters while at least three output
        // bytes remain. After 19 groups (76 characters), two more characters are skipped to pass a
        // line break.
        for (int charCount = 0; d < len - 2;) {
            i++;
            b = base64Alphabet[base64.charAt(i + 3)] << 18
                    | base64Alphabet[base64.charAt(i)] << 12
                    | base64Alphabet[base64.charAt(i + 1)] << 6
                    | base64Alphabet[base64.charAt(i + 2)];
            i += 3;
            buf[d++] = (byte) (b >> 16);
            buf[d++] = (byte) (b >> 8);
            buf[d++] = (byte) b;
            if (lineSeparator > 0 && ++charCount == 19) {
                charCount = 0;
                i += 2;
            }
        }
        // Handles the final partial group. Each leftover character is placed at bit 18, 12 and
        // then 6, and bytes are taken from bit 16 downward until the buffer is full.
        if (d < len) { // Decode last 1-3 chars
            b = 0;
            for (int charIndex = 0; i <= j - nPad; i++, charIndex++) {
                b |= base64Alphabet[base64.charAt(i)] << 18 - charIndex * 6;
            }
            for (i = 16; d < len; i -= 8) {
                buf[d++] = (byte) (b >> i);
            }
        }
        return buf;

    }
    
    /**
     * A bounds-only pass reads the dimensions first. An unreadable file reports a width of -1, so
     * with a non-negative minWidth it also returns null. Landscape images wider than 720 are
     * subsampled by outWidth/720, so 2000x1000 gives 2. Portrait images taller than 1280 use
     * outHeight/1280, so 1000x3000 gives 2. Square images skip both branches and keep a sample
     * size of 1.
     */
    public static Bitmap decodeScaledBitmapFile(String filePath,int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 不加载bitmap到内存中
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        //小于最小宽度的，不要
        if(outWidth < minWidth){
            Bitmap img = BitmapFactory.decodeFile(filePath);
            if(img != null && !img.isRecycled()){
                img.recycle();
            }
            return null;
        }
        int inSampleSize = 1;

        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        // Keeps the sample size at least 1, because BitmapFactory treats values below 1 as 1.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }
    /**
     * An intent without a data URI returns null. The rest repeats the bounds pass, minimum-width
     * rejection and 720/1280 sample-size rules of decodeScaledBitmapFile on filePath.
     */
    public static Bitmap decodeScaledIntentBitmap(Intent intent,int minWidth) {
        if(intent.getData()==null){
            return null;
        }
        String filePath = "";
        if(TextUtils.isEmpty(filePath)){
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 不加载bitmap到内存中
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        //小于最小宽度的，不要
        if(outWidth < minWidth){
            Bitmap img = BitmapFactory.decodeFile(filePath);
            if(img != null && !img.isRecycled()){
                img.recycle();
            }
            return null;
        }
        int inSampleSize = 1;

        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }
    /**
     * An index of -1 is treated as 0. Spans are set only when the text has at least index+10
     * characters, and seven adjacent spans then cover index to index+10 in runs of 2, 1, 2, 1, 2,
     * 1 and 1 characters. Shorter text is returned with no spans.
     */
    public static SpannableString buildSpannableText(String shureText,int index,Context context) {
        SparseArray<Drawable> drawables = new SparseArray<Drawable>();
        SpannableString formatText = new SpannableString(shureText);
        if(index == -1){
            index = 0;
        }
        if(formatText.length() >= index+10){
            formatText.setSpan(drawables.get(index), index, index+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatText.setSpan(drawables.get(index), index+2, index+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatText.setSpan(drawables.get(index), index+3, index+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatText.setSpan(drawables.get(index), index+5, index+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatText.setSpan(drawables.get(index), index+6, index+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatText.setSpan(drawables.get(index), index+8, index+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatText.setSpan(drawables.get(index), index+9, index+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return formatText;
    }
    /**
     * Returns a new array holding a followed by b. For example, lengths 2 and 3 give a 5-byte
     * array with b starting at index 2. A null argument throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {

        byte[] n = new byte[a.length + b.length];
        System.arraycopy(a, 0, n, 0, a.length);
        System.arraycopy(b, 0, n, a.length, b.length);
        return n;
    }
    /**
     * Both the key and the text are converted with the platform default charset. DESKeySpec uses
     * the first 8 key bytes and throws InvalidKeyException if there are fewer. The cipher is
     * requested from the "BC" provider, and NoSuchProviderException is thrown if it is not
     * registered. ECB mode with zero-byte padding turns 5 input bytes into one 8-byte block, which
     * the standard Base64 encoder renders as 12 characters.
     */
    public static String desEncrypt(String object ,String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException{
        SecretKey deskey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = object.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));

    }
}
