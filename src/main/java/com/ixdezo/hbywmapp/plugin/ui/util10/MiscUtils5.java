/*
 * Stateless static helpers for several unrelated jobs: scaling and sampling Bitmaps, bit-shifting
 * and decoding bytes, building maps from flat arrays or key={value} text, Base64 and DES
 * conversion of strings, calling methods by reflection, and copying database cursors into memory.
 * No fields are kept, so no method depends on another or on call order. The two Bitmap scaling
 * methods recycle the bitmap they are given, so callers must use only the returned bitmap
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class MiscUtils5 {
    //字节位移
    private static byte[] shiftBytes(byte[] bytes, int n) {
        // Works in place and returns the same array. A negative n shifts left by -n and a positive
        // n shifts right; because each byte is widened to int first, the right shift keeps the
        // sign, e.g. (byte)0x80 >> 1 gives (byte)0xC0, not 0x40.
        for (int i = 0; i < bytes.length; i++) {
            if (n < 0) {
                bytes[i] = (byte) (bytes[i] << -n);
            } else {
                bytes[i] = (byte) (bytes[i] >> n);
            }
        }
        return bytes;
    }

    //偶数对转HashMap
    public static <T, S> Map<Object, Object> mapFromPairs (Object[] pairs) {

        final int length = pairs.length;

        // An empty array or one of odd length yields an immutable empty map, so callers must not
        // try to add to the result in those cases.
        if (length == 0)
            return Collections.emptyMap();

        if (length % 2 != 0)
            return Collections.emptyMap();

        Map<Object, Object> map = new HashMap<Object, Object>((length*2)/3+1);

        Object key = null, value = null;
        // Even indexes hold keys and the following odd index holds the value. A repeated key keeps
        // the value from its last pair, and a null key or value is stored as given.
        for (int i = 0; i < length; ++i) {
            try {
                if (i % 2 == 0)
                    key = pairs[i];
                else {
                    value = pairs[i];
                    map.put(key, value);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    //图片横向缩放
    public static Bitmap scaleToWidth(Bitmap bm, int newWidth) {
        if (bm == null)
            return null;

        int width = bm.getWidth();
        int height = bm.getHeight();

        // A single factor is applied to both axes so the aspect ratio is kept, e.g. 200x100 scaled
        // to newWidth 100 gives factor 0.5 and a 100x50 result.
        float scaleWidth = ((float) newWidth) / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        Bitmap result = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled once the copy exists, so the caller must stop using bm
        // after this call.
        if (!bm.isRecycled())
            bm.recycle();
        return result;
    }

    //同步空函数方法
    private static void synchronizeNoop(int[] inInt, Object[] inObj, int inIndex) {
        // Only arrays of length 4 or 8 enter and leave the Double.class monitor; nothing else is
        // done and the other two arguments are not read.
        if (inInt.length == 4) {
            synchronized (Double.class) { }
        } else if (inInt.length == 8) {
            synchronized (Double.class) { }
        }
    }

    //计算图片下方平均颜色值
    public static final int averageBottomRowColor(Bitmap image) {
        // The last row of the image is sampled. A zero-width image fails with an
        // ArithmeticException at the division below.
        final int height = image.getHeight() - 1;
        final int width = image.getWidth();

        int aSum = 0, r = 0, g = 0, b = 0;
        // The loop reads columns 0 through width-2, and each channel sum is then divided by width
        // before being packed back into ARGB order.
        for(int i = 0, last = (width - 1); i < last; ++i) {
            int pixel = image.getPixel(i, height);

            aSum += ((pixel >> 24) & 0xFF);
            r += ((pixel >> 16) & 0xFF);
            g += ((pixel >> 8) & 0xFF);
            b += (pixel & 0xFF);
        }
        return (aSum / width) << 24 | (r / width) << 16 | (g / width) << 8 | (b / width);
    }

    //缩放适配
    public static Bitmap scaleToFit(Bitmap raw, float newWidth, float newHeight) {
        if (null == raw) {
            return null;
        }
        float width = raw.getWidth();
        float height = raw.getHeight();
        Matrix matrix = new Matrix();

        float widthScale = newWidth / width;
        float heightScale = newHeight / height;

        // The larger factor is chosen so the result covers both target sizes, e.g. 100x200 to
        // 50x50 gives factors 0.5 and 0.25, picks 0.5, and returns 50x100.
        float scale = widthScale > heightScale ? widthScale : heightScale;

        matrix.postScale(scale, scale);

        Bitmap dstbmp = Bitmap.createBitmap(raw, 0, 0, (int) width, (int) height, matrix, true);
        if (! raw.isRecycled())
            raw.recycle();
        return dstbmp;
    }

    //畸形结果
    public static CoderResult malformedResult(ByteBuffer input, int len) {
        // Reads up to len-1 bytes, advancing the buffer's position. It stops at the first byte
        // that is not a UTF-8 continuation byte (10xxxxxx), and the reported length counts the
        // lead byte plus the continuation bytes seen, e.g. len 3 with bytes 0x80 then 0x41 gives
        // malformedForLength(2).
        for(int i = 1; i < len; i++) {
            if((input.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    //实现程序样式跨度
    public static SpannableString applyStyleSpans(String src, int selection,Context context) {
        SparseArray<Object> spans = new SparseArray<Object>();
        SpannableString ss = new SpannableString(src);

        // A selection of -1 means start at 0. Spans are set only when at least 10 characters
        // follow pos, splitting them into seven ranges of widths 2, 1, 2, 1, 2, 1, 1.
        int pos = selection == -1 ? 0 : selection;
        if (ss.length() >= pos + 10) {
            ss.setSpan(spans.get(pos),     pos,         pos + 2,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(pos),     pos + 2,     pos + 3,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(pos),     pos + 3,     pos + 5,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(pos),     pos + 5,     pos + 6,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(pos),     pos + 6,     pos + 8,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(pos),     pos + 8,     pos + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(pos),     pos + 9,  pos + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

    //调用方法
    public static Object invokeMethod(Object instanceObject, String methodName, Object[] args) throws NoSuchMethodException {
        if (instanceObject == null) {
            return null;
        }

        Method method = null;
        // A null args array, or a null element in it, throws NullPointerException here, because
        // parameter types come from each argument's runtime class.
        int len = args.length;
        Class<?>[] _clss = new Class<?>[len];
        for (int i = 0; i < len; i ++) {
            _clss[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod needs an exact match on the boxed runtime types and only looks at
            // methods declared on the object's own class. Inherited methods, or ones taking
            // primitives or supertypes, raise NoSuchMethodException, which passes through to the
            // caller.
            method = instanceObject.getClass()
                    .getDeclaredMethod(methodName, _clss);
            // 调用的方法时私有,设置true 可以访问
            if(method != null) {
                method.setAccessible(true);
                return method.invoke(instanceObject, args);
            }
        } catch (IllegalAccessException e1) {
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2.getTargetException());
        }
        return null;
    }

    //base64 解码
    public static byte[] base64Decode( String s )
    {
        int length = s.length();
        int cc = 0;
        int[] base64Alphabet = new int[0];
        if( length == 0 )
            return new byte[0];

        int endx =  length - 1;
        int sndx;
        // 跳过首尾不在字母表中的字符
        for (sndx = 0; sndx < endx && base64Alphabet[s.charAt(sndx) & 0xff] < 0; sndx++) {}
        for (; endx > 0 && base64Alphabet[s.charAt(endx) & 0xff] < 0; endx--) {}

        // Counts trailing '=' padding, at most two.
        int pad = s.charAt( endx ) == '=' ?( s.charAt( endx - 1 ) == '='? 2 : 1 ):0;
        int cnt = endx - sndx + 1;   // padded data length in chars

        // When a '\r' sits at index 76, the text is taken to be wrapped in 76-character lines
        // ending in "\r\n", and two separator characters are counted per 78 characters, e.g. cnt
        // 156 gives sepCnt 4.
        int sepCnt = length > 76 ?( s.charAt(76) == '\r'? cnt / 78 : 0 ) << 1 : 0;
        // Every 4 characters carry 3 bytes, less the padding: "QUJD" gives 3 bytes, "QUI=" gives
        // 24 bits >> 3 = 3, minus 1 = 2.
        int len = (( (cnt - sepCnt ) * 6) >> 3) - pad;

        byte[] dArr = new byte[ len ];       // ensure exact size

        int evenLen = len / 3 * 3;
        int d = 0;
        int b0 = 0;
        while (d < evenLen)
        {
            sndx++;
            int second = sndx + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = base64Alphabet[s.charAt(fourth)] << 18 | base64Alphabet[s.charAt(sndx)] << 12
                    | base64Alphabet[s.charAt(second)] << 6 | base64Alphabet[s.charAt(third)];
            dArr[ d++ ] = (byte)(bits >> 16);
            dArr[ d++ ] = (byte)(bits >> 8);
            dArr[ d++ ] = (byte) bits;
            // b0 counts decoded groups of 4 characters; after 19 groups (76 characters) the index
            // also jumps past the two line-separator characters.
            if( sepCnt > 0 && (++b0 == 19) ) { // cnt==19:skip padded "\r\n"
                fourth += 2;        // skip "\r\n"
                sndx = fourth;
                b0 = 0;
            } else {
                sndx = fourth;
            }
        }
        if (d < len )
        {
            // The final partial group is built by shifting each remaining character's 6 bits into
            // cc from bit 18 down, then taking bytes from bit 16 downward until len bytes are
            // written.
            int i = 0;
            for (; sndx <= endx - pad; sndx++) {
                cc |= base64Alphabet[ s.charAt( sndx ) ] << (18 - (i * 6));
                i++;
            }

            int shift = 16;
            for (; d < len; d++) {
                dArr[ d ] = (byte)(cc >> shift);
                shift -= 8;
            }
        }
        return dArr;
    }

    //追加SQL占位符
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // Writes count question marks separated by commas, e.g. count 3 gives "?,?,?". A count of
        // zero or less appends nothing.
        for (int index = 0; index < count; index++) {
            builder.append("?");
            if (index < count - 1) {
                builder.append(",");
            }
        }
    }

    //颜色变暗
    private static int darkenColor(int color, int amount)
    {
        // amount is meant to be 0 to 255; each channel is multiplied by 1 - amount/255, and the
        // added 0.5 rounds when cast, e.g. a channel of 200 with amount 51 becomes 200 * 0.8 + 0.5
        // = 160.5, then 160.
        float opacityFraction = 1.0f - (amount / 255.0f);
        double r = ((color >> 16) & 0xFF) * opacityFraction + 0.5;
        double g = ((color >> 8) & 0xFF) * opacityFraction + 0.5;
        double b = ((color) & 0xFF) * opacityFraction + 0.5;
        // The result is always fully opaque; the input's alpha is discarded.
        int alpha = 255;
        return ((int)alpha << 24) | ((int)r << 16) | ((int)g << 8) | ((int)b);
    }

    //base64 编码和解码
    public static String base64Convert(String text,String other,int mode) {
        // Mode 1 encodes the text to Base64 and mode 2 decodes Base64 back to text, both using the
        // platform default charset. The other parameter is not read.
        if(mode != 1 && mode != 2){
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if(text == null || text.length() == 0){
            return "";
        }
        try{
            byte[] data = null;
            if(mode == 1){
                data = text.getBytes();
            }else if(mode == 2){
                data = decoder.decode(text.getBytes());
            }
            if(data==null || data.length ==0 ){
                return "";
            }
            if(mode == 1){
                return encoder.encodeToString(data);
            }else if(mode ==2){
                return new String(data);
            }
        }catch (Throwable paramThrow){
            return "";
        }
        return null;
    }

    //拷贝光标
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // Rows are copied from the source cursor's current position onward, so rows it has
            // already passed are not copied.
            MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(),cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] objects = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each column is copied by its reported type; a type outside the five Cursor
                    // field types throws IllegalStateException.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            objects[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            objects[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            objects[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            objects[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            objects[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(objects);
            }
            return newCursor;
        } finally {
            // The source cursor is closed even when copying fails, so callers must not use it
            // again. The returned MatrixCursor belongs to the caller and must be closed by it.
            cursor.close();
        }
    }

    //加密DES
    public static String encryptDes(String contents, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        //获得密钥的工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        //得到密钥对象
        SecretKey theKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));

        byte[] cipherByte = contents.getBytes();

        // 得到指定算法密码器
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // 设置为加密模式
        cipher.init(Cipher.ENCRYPT_MODE, theKey);
        cipherByte = cipher.doFinal(cipherByte);

        return Base64.getEncoder().encodeToString(cipherByte);
    }

    //解析区块
    private static Map<String, String> parseBlocks(String context) {
        // Expects blocks like "a={1};b={2}", giving a->1 and b->2. The key is the text before the
        // first "={", and the value runs to the last "}" in the block.
        String[] blocks = context.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String block : blocks) {
            // A block with no "={" or no "}" makes substring throw and is silently skipped. A
            // repeated key keeps the last block's value.
            try {
                String key = block.substring(0, block.indexOf("={"));
                String value = block.substring(block.indexOf(key + "={") + (key
                        + "={")
                        .length(), block.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ex) {
            }
        }
        return map;
    }
}
