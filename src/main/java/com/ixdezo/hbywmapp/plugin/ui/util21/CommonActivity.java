/*
 * Provides an activity that only inflates one layout, plus static helpers that keep no shared
 * state. The helpers cover Base64 text conversion, RC4 encryption, byte-array XOR and joining,
 * cursor copying, bitmap sampling and scaling, comma-joined question marks, whitespace trimming,
 * host matching, a network check and charset-decoder results. The helpers do not call one another,
 * except that the bitmap sampler reads its target sizes from getFixWidth and getFixHeight. No call
 * order is required between them.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Only onCreate does lifecycle work; every other member is static and can be used without an
 * instance.
 */
public class CommonActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; no views are looked up or bound here.
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_uflgrf5_activity_bhhpfb1);
    }

    // type 1: 编码为Base64; type 2: 从Base64解码
    public static String base64Transform(final String data, final String charsetName, final int type){
        // The mode is checked before the input, so a bad type throws even for null or empty data.
        if(type != 1 && type != 2){
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = java.util.Base64.getEncoder();
        Base64.Decoder decoder = java.util.Base64.getDecoder();

        if(data == null || data.length() == 0){
            return "";
        }
        try {
            byte[] byteData = null;
            // Text becomes bytes in the platform default charset, and decoded bytes become text
            // the same way; "hi" encodes to "aGk=" and "aGk=" decodes back to "hi".
            if(type == 1){
                byteData = data.getBytes();
            }else if(type == 2){
                // Input with characters outside the Base64 alphabet throws
                // IllegalArgumentException here, which the catch below turns into an empty string.
                byteData = decoder.decode(data.getBytes());
            }
            // Input that decodes to no bytes also gives an empty string.
            if( byteData == null || byteData.length == 0){
                return "";
            }
            if(type == 1){
                return encoder.encodeToString(byteData);
            }
            if(type == 2){
                return new String(byteData);
            }
            return null;
        } catch (Throwable ignored) {

        }
        return "";
    }

    /**
     * 判断两个Double类型的值是否相等，可抗NPE
     *
     * @param a Double值
     * @param b Double值
     * @return 是否相等
     */
    public static boolean equalsNullSafe(Double a, Double b) {
        // Compares primitive values with ==, so 0.0 and -0.0 count as equal while two NaN values
        // do not; two nulls are equal, and null against a value is not.
        return a == null ? b == null : (b != null && (a.doubleValue() == b.doubleValue()));
    }

    /**
     * 将一段文本解析成map
     * @param content 文本内容
     * @return map
     */
    private static Map<String,String> parseBlockMap(String content) {
        // Splits on every ';', so a value that itself holds ';' is cut into separate blocks, and
        // pieces without "={" are dropped.
        String[] blocks = content.split(";");
        Map<String,String> map = new HashMap<>();
        for (String block: blocks) {
            try {
                // A block without "={" gives p = -1, so substring throws and the catch skips the
                // block; a block with no '}' is skipped the same way. "a={1};b={x}" gives {a=1,
                // b=x}, and a repeated key keeps its later value.
                int p = block.indexOf("={");
                String key = block.substring(0, p);
                // The key plus "={" sits at index 0, so the value starts right after it and ends
                // before the last '}' of the block, which keeps nested braces inside the value.
                String sub = block.substring(block.indexOf(key+"={") + (key+"={").length(), block.lastIndexOf("}"));
                map.put(key, sub);
            } catch (Exception ignored) {

            }
        }
        return map;
    }

    /**
     * 用rc4加密字符串
     *
     * @param key 密钥
     * @param needEncrpt 待加密的内容
     * @return 加密后的字节;出错时返回null
     */
    public static byte[] rc4Encrypt(String key, String needEncrpt) throws GeneralSecurityException, IOException {
        // Key and text are both UTF-8 encoded; RC4 is a stream cipher, so update yields one output
        // byte per input byte.
        byte[] results;
        try {
            byte[] src = needEncrpt.getBytes("UTF-8");
            String cryAlgorithm = "RC4"; //表示使用 RC4 加密算法
            Cipher cipher = Cipher.getInstance(cryAlgorithm);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), cryAlgorithm));
            results = cipher.update(src);
        } catch (Throwable e) {
            // Any failure, including a null key or text, ends here, and the method returns null
            // instead of throwing.
            results = null;
            String errorMsg = e.getMessage();
        }
        return results;
    }

    /**
     * Scans back from offset - 1 to position over tab, newline, form feed, carriage return and
     * space, and returns the exclusive end of the trimmed range. For "ab  " with position 0 and
     * offset 4 it returns 2. If the whole range is whitespace it returns position.
     */
    public static int skipTrailingWhitespace(String source, int position, int offset) {
        int l = offset;
        // The post-decrement tests l before lowering it, so each pass reads the character just
        // left of the old l. When the loop ends without a break, l is position - 1 and l + 1 gives
        // position.
        while (l-- > position) {
            char c = source.charAt(l);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
        }
        return l + 1;
    }

    /**
     * Returns null for images narrower than minimalWidth; otherwise it decodes with an integer
     * sample size taken from getFixWidth and getFixHeight.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int minimalWidth) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; both are -1
        // when the file cannot be decoded, so any non-negative minimalWidth then yields null.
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
        // Landscape images wider than 720 are divided by 720, and portrait images taller than 1280
        // by 1280, both with integer division. 3000×2000 gives 4 and 1000×3000 gives 2; square
        // images keep 1.
        if (decodedWidth > decodedHeight && decodedWidth > getFixWidth()) { // 避免不必要的缩放
            picScale = options.outWidth / getFixWidth();
        } else if (decodedWidth < decodedHeight && decodedHeight > getFixHeight()) {
            picScale = options.outHeight / getFixHeight();
        }

        // BitmapFactory rounds the sample size down to a power of two, so 3 acts like 2.
        options.inSampleSize = picScale > 0 ? picScale : 1;
        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFile(path, options);
    }

    private static int getFixHeight() {
        return 1280;
    }

    private static int getFixWidth() {
        return 720;
    }

    /**
     * Both arrays must be non-null and of equal length; each output byte is the XOR of the two
     * bytes at that index, so {0x0F, 0x01} with {0xFF, 0x01} gives {0xF0, 0x00}.
     */
    private static byte[] xorBytes(byte[] bytesVal1, byte[] bytesVal2) {
        if (bytesVal1 == null
                || bytesVal2 == null) {
            throw new NullPointerException("");
        }
        if (bytesVal1.length != bytesVal2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[bytesVal1.length];
        for (int i = 0; i < bytesVal1.length; i++) {
            result[i] = (byte) (bytesVal1[i] ^ bytesVal2[i]);
        }
        return result;
    }

    // 复制游标中的所有行,并关闭原游标
    public static Cursor copyCursorRows(Cursor cursor) {
        // Copies from the cursor's current position onward, so a fresh cursor is copied whole but
        // rows already passed are not. The source is closed in finally, even when an unknown
        // column type throws IllegalStateException.
        try {
            // getCount only sizes the new cursor's initial capacity.
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] arr = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    // Each value is read with the getter for its stored type, so integers become
                    // Long, floats Double and blobs byte[] in the copy.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            arr[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            arr[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            arr[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            arr[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            arr[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(arr);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns data1 followed by data2 in a new array of their combined length; a null input
     * throws.
     */
    private static byte[] concatBytes(byte[] data1, byte[] data2) {
        byte[] pUPCharData = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, pUPCharData, 0, data1.length);
        System.arraycopy(data2, 0, pUPCharData, data1.length, data2.length);
        return pUPCharData;
    }

    /**
     * A null list returns null and an empty list an empty string; [1, 2, 3] becomes "1,2,3". A
     * null element throws NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < size; i++) {
            result.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * 对Bitmap以宽度按比例缩放
     *
     * @param mBitmap 原图
     * @param fixedWidth 目标宽度
     * @return 将{@param mBitmap}回收,并返回新的Bitmap
     */
    public static Bitmap resizeBitmapToWidth(Bitmap mBitmap, int fixedWidth) {
        if (mBitmap == null) {
            return null;
        }
        Bitmap tmpBmp;
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // One factor is used for both axes, which keeps the aspect ratio; 400×300 with fixedWidth
        // 200 gives 0.5 and a 200×150 result.
        float scaleWidth = ((float) fixedWidth) / width;
        float scaleHeight = scaleWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 长和宽放大缩小的比例
        // Filtering smooths the scaled pixels. The source is recycled only after the new bitmap
        // exists, and callers must not use it again.
        tmpBmp = Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix,
                true);
        if (!mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        return tmpBmp;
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
     * Moves both buffers to the given positions, then reports OVERFLOW when dl is non-zero and the
     * sl - sp bytes left to read are at least dl, and UNDERFLOW otherwise; sp 0, sl 10 and dl 8
     * give OVERFLOW.
     */
    public static CoderResult bufferOverflowResult(ByteBuffer src, int sp, int sl,
                                                   ByteBuffer dst, int dp, int dl) {
        ((Buffer) src).position(sp);
        ((Buffer) dst).position(dp);
        if ((dl != 0) && (sl - sp >= dl)) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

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
     * A null context is reported as connected. Any exception, such as when the service lookup
     * returns null, gives false. Otherwise it returns true as soon as one network is both
     * available and in the CONNECTED state.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null) {
                for (NetworkInfo networkInfo : mNetworkInfo) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 判断URL的host是否存在于列表中
     * @param urlString url
     * @param hostList host列表
     * @param hostStrict host列表中的值是否精准匹配，false的话：contain
     */
    public static boolean isHostListed(String urlString, List<String> hostList, boolean hostStrict) {
        if (urlString == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        // Only the host part is compared, so port, path and query are ignored; a URL without a
        // host, such as a relative path, never matches.
        String host = Uri.parse(urlString).getHost();
        if (host == null) {
            return false;
        }
        boolean results = false;
        for (String target : hostList) {
            if (TextUtils.isEmpty(target)) {
                continue;
            }
            // Strict mode needs an exact match. The other mode accepts any host that contains the
            // entry as a substring, so "example.com" matches both "a.example.com" and
            // "myexample.com".
            if (hostStrict) {
                results = TextUtils.equals(host, target);
            } else {
                results = host.contains(target);
            }
            // results is overwritten for each entry, so stopping at the first match is what makes
            // the method return true when any non-empty entry matches.
            if (results) {
                break;
            }
        }
        return results;
    }

    /**
     * Reads up to pos - 1 bytes from the buffer's current position and consumes each one. It stops
     * at the first byte that is not a UTF-8 continuation byte (top bits 10). With pos 3 and bytes
     * 0x80 then 0x41, the result is malformed with length 2.
     */
    public static CoderResult malformedCoderResult(ByteBuffer src, int pos) {
        for (int i = 1; i < pos; i++)
            if ((src.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(pos);
    }
}
