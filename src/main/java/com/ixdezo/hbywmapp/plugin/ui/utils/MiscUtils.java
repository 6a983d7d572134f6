/*
 * Gathers stand-alone helpers for hex, Base64 and MD5 conversion, RC4 and DES encryption,
 * reflective calls to declared methods, Cursor copying, file moves over NIO channels, Bitmap
 * decoding, scaling and JPEG compression, SpannableString setup, whitespace scanning, JSON and
 * Parcel reading, and UTF-8 CoderResult checks. The static methods keep no shared state and work
 * only on their arguments. The instance methods either parse this object's toString() or write
 * into a JSONObject passed in. Many helpers come in near-duplicate forms with the same steps, so a
 * change to one form does not carry over to its twins. The Bitmap scaling and compression helpers
 * recycle their input and the Cursor copiers close theirs, so callers must not use those arguments
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 杂项工具类
 */
public class MiscUtils {
    /**
     * Turns each pair of hex digits into one byte, reading digits 2i and 2i+1 for byte i. The
     * length is halved with integer division, so an odd final digit is dropped. For "0aFF", "0a"
     * gives 10 and "FF" gives 255, which byteValue narrows to -1, so the result is {10, -1}. A
     * non-hex pair makes Integer.valueOf throw NumberFormatException, and a null string throws at
     * length().
     */
    public static byte[] hexToBytes(String sHexString) {
        int length = sHexString.length() / 2;
        byte[] arrayOfByte = new byte[length];
        int i = -1;

        // The loop variable is advanced through i, which the body sets to i2 + 1. The starting -1
        // is therefore never used as an index, and the loop behaves like i2++.
        for (int i2 = 0; i2 < length; i2 = i) {
            i = i2 + 1;
            int i3 = i2 * 2;
            arrayOfByte[i2] = Integer.valueOf(sHexString.substring(i3, i3 + 2), 16).byteValue();
        }
        return arrayOfByte;
    }

    /**
     * Two nulls count as equal, and one null never equals a value. Non-null values go through
     * Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        boolean isEqual = false;
        if (f1 == null) {
            isEqual = (f2 == null);
        } else if (f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0) {
            isEqual = true;
        }
        return isEqual;
    }

    /**
     * 对给定的字符串进行Base64解码操作
     *
     * @param s
     * @return
     */
    public static byte[] base64Decode(String s) {
        // Works on a trimmed range [sIx, eIx] and counts '=' padding and CR LF separators. It
        // sizes the output from those counts, turns each four-character group into three bytes,
        // and handles a shorter final group separately. An empty string returns an empty array
        // before any table lookup.
        int sLen = s.length();
        // 解码表（空数组）
        int[] decodeTable = new int[0];
        if (sLen == 0) {
            return new byte[0];
        }
        int sIx = 0;
        int eIx = sLen - 1;
        // 跳过最前面的空白字符
        while (sIx < eIx && decodeTable[((int) s.charAt(sIx)) & 0xff] < 0)
            sIx++;
        // 跳过最后面的空白字符
        while (eIx > 0 && decodeTable[((int) s.charAt(eIx)) & 0xff] < 0)
            eIx--;

        // Looks only at the last kept character and the one before it, so pad is 0, 1 or 2; a
        // third '=' further left is not counted.
        int pad = 0;
        if (s.charAt(eIx) == '=') {
            pad++;
            if (s.charAt(eIx - 1) == '=')
                pad++;
        }
        int cCnt = eIx - sIx + 1;
        // When the input is longer than 76 characters and character 76 is '\r', the text is taken
        // as lines of 76 characters, each ended by CR LF. Every full 78 characters then contribute
        // 2 separators. For cCnt = 160, 160 / 78 = 2 lines, and shifting left once gives sepCnt =
        // 4.
        int sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // Each kept character carries 6 bits, so the byte count is the total character bits
        // divided by 8, minus the padding. For 8 characters with pad = 1 and no separators: 8 * 6
        // = 48, 48 >> 3 = 6, and 6 - 1 = 5 bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];
        int d0 = 0;
        // Decodes only whole three-byte groups, up to len rounded down to a multiple of 3. For len
        // = 5 that is 3 bytes, leaving 2 for the tail step below.
        for (int cc = 0, eLen = (len / 3) * 3; d0 < eLen; ) {
            // Four 6-bit values are packed into a 24-bit integer with the first character highest.
            // The three bytes are then taken from bits 16, 8 and 0.
            int i = decodeTable[s.charAt(sIx++)] << 18 | decodeTable[s.charAt(sIx++)] << 12
                    | decodeTable[s.charAt(sIx++)] << 6 | decodeTable[s.charAt(sIx++)];
            dArr[d0++] = (byte) (i >> 16);
            dArr[d0++] = (byte) (i >> 8);
            dArr[d0++] = (byte) i;

            // Nineteen groups make 76 characters, one full line, so sIx jumps over the two
            // separator characters that follow it.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }
        // The tail group holds the characters up to eIx - pad, and each is shifted into the next
        // 6-bit slot from the top. Bytes are then taken from bit 16 downward until len is reached.
        if (d0 < len) {
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++)
                i |= decodeTable[s.charAt(sIx++)] << 18 - j * 6;
            for (int r = 16; d0 < len; r -= 8)
                dArr[d0++] = (byte) (i >> r);
        }
        return dArr;
    }

    /**
     * 用逗号连接整数列表
     *
     * @param startPageNos
     * @return
     */
    public static String joinIntegers(List<Integer> startPageNos) {
        // Returns null for a null list and "" for an empty one. Otherwise the values are joined
        // with commas and no trailing comma, so [3, 7, 12] gives "3,7,12". A null element fails
        // when it is unboxed for Integer.toString.
        if (startPageNos == null)
            return null;
        int len = startPageNos.size();
        if (len == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(Integer.toString(startPageNos.get(i)));
            if (i < len - 1)
                sb.append(",");
        }
        return sb.toString();
    }

    /**
     * 基础类型变量转为对应的包装类型：int->Integer
     *
     * @param cls
     * @return
     */
    public static Class<?> toWrapperClass(Class cls) {
        // Primitive classes map to their wrapper, including void to Void. Any non-primitive class,
        // such as String.class or Integer.class, comes back unchanged, and null gives null.
        if (cls == null)
            return null;
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                cls = Boolean.class;
            } else if (int.class == cls) {
                cls = Integer.class;
            } else if (long.class == cls) {
                cls = Long.class;
            } else if (short.class == cls) {
                cls = Short.class;
            } else if (byte.class == cls) {
                cls = Byte.class;
            } else if (double.class == cls) {
                cls = Double.class;
            } else if (float.class == cls) {
                cls = Float.class;
            } else if (char.class == cls) {
                cls = Character.class;
            } else if (void.class == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }

    /**
     * 计算MD5摘要的十六进制字符串
     *
     * @param data
     * @return
     * @throws NoSuchAlgorithmException
     */
    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        // The input is turned into bytes with the platform default charset, so the digest of
        // non-ASCII text depends on that charset.
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(data.getBytes());

        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0, len = byteArray.length; i < len; i++) {
            String hexStr = Integer.toHexString(0xFF & byteArray[i]);
            // toHexString drops the leading zero of small bytes, so 0x0a becomes "a" and is padded
            // to "0a". The 16-byte digest therefore yields 32 lowercase hex characters.
            while (hexStr.length() < 2)
                hexStr = "0" + hexStr;
            md5StrBuff.append(hexStr);
        }
        return md5StrBuff.toString();
    }

    /**
     * <pre>
     * 异或运算：
     * 01010101---85
     * 10101010---170
     * 00000000---0
     * 11111111---255
     * </pre>
     * @param a
     * @param b
     * @return
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Requires two non-null arrays of equal length and combines them byte by byte, so {1, 2}
        // with {3, 3} gives {2, 1}. A null array or differing lengths throw before any output is
        // built.
        if (a == null || b == null)
            throw new NullPointerException("");
        if (a.length != b.length)
            throw new IllegalArgumentException("");
        byte[] xor = new byte[a.length];
        for (int i = 0; i < a.length; ++i)
            xor[i] = (byte) (a[i] ^ b[i]);
        return xor;
    }


    /**
     * <p>判断当前网络是否已连接</p>
     *
     * @param context
     * @return true:已连接或context为null  false:未连接或发生异常
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected. Otherwise the result becomes true as soon as
        // one NetworkInfo is both available and in the CONNECTED state. A null array, no match, or
        // any exception thrown along the way (including one from a missing ConnectivityManager)
        // leaves result false.
        boolean result = false;
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            if (networkInfos == null) {
                return result;
            }

            for (NetworkInfo ni : networkInfos) {
                if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            // 发生异常时视为未连接
        }
        return result;
    }

    /**
     * Reads result - 1 bytes from the buffer's current position, advancing it, and checks that
     * each has the 10xxxxxx form of a UTF-8 continuation byte. The first byte that fails gives a
     * malformed result whose length is its loop index. With result = 3, a valid first byte and
     * 0x41 second, the answer is malformedForLength(2). If all bytes pass, the full result length
     * is reported as malformed.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer source, int result) {
        for (int i = 1; i < result; i++) {
            byte b = source.get();
            if ((b & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(result);
    }

    /**
     * RC4加密
     *
     * @param key
     * @param rawData
     * @return
     * @throws GeneralSecurityException
     * @throws IOException
     */
    public static byte[] rc4Encrypt(String key, String rawData) throws GeneralSecurityException, IOException {
        // Encodes key and data as UTF-8, uses the raw key bytes as the RC4 key, and runs the whole
        // input through a single update call. Any Throwable, such as a missing RC4 provider, is
        // swallowed and null is returned. Callers must therefore check for null rather than rely
        // on the declared exceptions.
        byte[] rtnData = null;
        try {
            byte[] bData = rawData.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            Key cipherKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, cipherKey);
            rtnData = cipher.update(bData);
        } catch (Throwable e) {
            e.getMessage();
        }
        return rtnData;
    }


    /**
     * 将toString()的结果按“分子/分母”（如“2/3”）解析为比值
     *
     * @param defaultValue
     * @return
     */
    public double parseRatio(String ccSecond, double defaultValue) {
        // Parses the string form of this instance as numerator/denominator, split at the first
        // '/'. "3/4" gives 0.75. A string without '/', a zero denominator such as "1/0", or a part
        // that is not a number returns defaultValue. "1/2/3" also falls back, because "2/3" cannot
        // be parsed as a double.
        String ratio = toString();
        if (ratio == null)
            return defaultValue;
        double r;
        try {
            int pIx = ratio.indexOf("/");// 斜杠
            if (pIx == -1)
                return defaultValue;
            // The denominator is parsed and checked first, so a zero divisor returns the default
            // before the numerator is read.
            double d = Double.parseDouble(ratio.substring(pIx + 1));// 分母
            if (d == 0.0d)
                return defaultValue;
            double n = Double.parseDouble(ratio.substring(0, pIx));// 分子
            r = n / d;
        } catch (NumberFormatException e) {
            r = defaultValue;
        }
        return r;
    }

    /**
     * 判断参数器“args”中是否包含“cls”指定的类。
     *
     * @param args
     * @param cls
     * @return 返回第一个数组下标
     */
    public static int indexOfClass(Object[] args, Class cls) {
        // Matching uses the exact runtime class via equals, so an instance of a subclass does not
        // match cls. Null entries are skipped, and the first matching index is returned; a null,
        // empty or non-matching array gives -1.
        if (args == null || args.length == 0)
            return -1;
        for (int i = 0, len = args.length; i < len; ++i) {
            if (args[i] != null && args[i].getClass().equals(cls))
                return i;
        }
        return -1;
    }

    /**
     * BASE64 64进制
     * <p>
     * 编码和解码
     *
     * @param dstr 要做编码或解码的字符串
     * @param flag 1 : 将dstr进行BASE64编码 2 : 将dstr进行BASE64解码
     * @return
     */
    public static String base64Transform(String dstr, String charsetnane, int flag) {

        // 如果flage不是1也不是2，直接抛出运行时异常
        if (flag != 1 && flag != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        // Mode 1 Base64-encodes the default-charset bytes of dstr. Mode 2 decodes dstr and
        // rebuilds a string with the default charset. Any other mode has already been rejected
        // above.
        Base64.Encoder encoder = Base64.getEncoder();// 编码器
        Base64.Decoder decoder = Base64.getDecoder();// 解码器

        // 当明文数据为null或长度为0时
        if (dstr == null || dstr.length() == 0) {
            // Null or empty input returns "" for both modes without touching the encoder or
            // decoder.
            return "";
        }
        try {
            byte[] datab = null;// 明文数据
            // flag为1，则编码
            if (flag == 1) {
                datab = dstr.getBytes();
                // flag为2，则解码
            } else if (flag == 2) {
                datab = decoder.decode(dstr.getBytes());
            }
            // 当明文数据为null或长度为0时
            if (datab == null || datab.length == 0) {
                // Input that decodes to zero bytes also gives "". Invalid Base64 makes the decoder
                // throw IllegalArgumentException, which the catch below turns into "".
                return "";
            }
            if (flag == 1) {
                return encoder.encodeToString(datab);
            } else if (flag == 2) {
                return new String(datab);
            }
            return null;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 复制Cursor。
     *
     * @param b
     * @return
     */
    public static Cursor copyCursor(Cursor b) {
        // Copies every row from the cursor's current position onward, so rows the caller has
        // already passed are not included; a fresh cursor at position -1 is copied in full. The
        // source is closed in finally even when a read throws. In that case the exception
        // propagates and no copy is returned.
        MatrixCursor mc = null;
        try {
            mc = new MatrixCursor(b.getColumnNames(), b.getCount());
            while (b.moveToNext()) {
                Object[] objs = new Object[b.getColumnCount()];
                for (int i = 0; i < b.getColumnCount(); ++i) {
                    // Each column is read with the getter matching its stored type, so INTEGER
                    // stays Long and FLOAT stays Double. A type outside the five known ones throws
                    // IllegalStateException.
                    int type = b.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            objs[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            objs[i] = b.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            objs[i] = b.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            objs[i] = b.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            objs[i] = b.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(objs);
            }
        } finally {
            b.close();
        }
        return mc;
    }


    /**
     * 调用非公有函数的方法。
     *
     * @param o
     * @param methodName
     * @param args
     * @return
     * @throws NoSuchMethodException
     */
    public static Object invokeDeclaredMethod(Object o, String methodName, Object[] args) throws NoSuchMethodException {
        // Parameter types come from the runtime classes of args, so the target must declare
        // exactly those classes. A method taking int is not found for an Integer argument, and a
        // null argument throws NullPointerException. Only methods declared on the object's own
        // class are searched, so an inherited method raises NoSuchMethodException. Exceptions
        // thrown by the invoked method are rethrown wrapped in RuntimeException, while an
        // IllegalAccessException yields null.
        if (o == null)
            return null;

        int len = args.length;
        Class<?>[] classes = new Class<?>[len];
        for (int i = 0; i < len; ++i)
            classes[i] = args[i].getClass();

        Method m;
        try {
            m = o.getClass().getDeclaredMethod(methodName, classes);
            if (m != null) {
                // setAccessible lets private and protected methods be invoked from outside their
                // class.
                m.setAccessible(true);
                return m.invoke(o, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 解析形如“key={value};key2={value2}”的字符串
     *
     * @param smsContent
     * @return
     */
    private static Map<String, String> parseKeyedBlocks(String smsContent) {
        // Splits on ';' first, so a value that itself contains ';' is cut apart. For
        // "a={1};b={2}", the part "a={1}" gives key "a" (the text before "={") and value "1" (from
        // after "a={" to the last '}'). A part lacking "={" or '}' throws inside substring and is
        // skipped. A repeated key keeps the value from its later part.
        String[] parts = smsContent.split(";");
        Map<String, String> map = new HashMap<String, String>();

        for (String keyedPart : parts) {
            try {
                String k = keyedPart.substring(0, keyedPart.indexOf("={"));
                String leading = k + "={";
                String v = keyedPart.substring(
                        keyedPart.indexOf(leading) + leading.length(),
                        keyedPart.lastIndexOf("}"));
                map.put(k, v);
            } catch (Exception e) {
            }
        }

        return map;
    }

    /**
     * 获取有效的图片。
     *
     * @param data
     * @return
     */
    public static Bitmap decodeScaledBitmap(Intent data, int minAvailW) {
        // A null Uri in the Intent returns null at once, and an image narrower than minAvailW also
        // yields null. Otherwise a bounds-only pass reads the image size, and a second decode uses
        // a sample size derived from it.
        String picFn = "";
        if (data.getData() == null)
            return null;

        if (TextUtils.isEmpty(picFn))
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels and returns null. The flag is cleared afterwards so the final decode produces a
        // real bitmap.
        options.inJustDecodeBounds = true;

        Bitmap preB = BitmapFactory.decodeFile(picFn, options);
        options.inJustDecodeBounds = false;

        int imgW = options.outWidth;
        int imgH = options.outHeight;

        if (imgW < minAvailW) {
            preB = BitmapFactory.decodeFile(picFn);
            if (preB != null && !preB.isRecycled())
                preB.recycle();
            return null;
        }
        int ss = 1;
        // Landscape images wider than 720 are sampled by width / 720, and portrait images taller
        // than 1280 by height / 1280, using integer division. A 2000x1000 image gives 2000 / 720 =
        // 2, while 1000x1500 gives 1500 / 1280 = 1. Square images keep a factor of 1.
        if (imgW > imgH && imgW > 720) {
            ss = options.outWidth / 720;
        } else if (imgW < imgH && imgH > 1280) {
            ss = options.outHeight / 1280;
        }
        options.inSampleSize = ss > 0 ? ss : 1;
        return BitmapFactory.decodeFile(picFn, options);
    }

    /**
     * Scans backward from end - 1 to start and returns one past the last character that is not
     * tab, newline, form feed, carriage return or space. The result is an exclusive end for
     * trimming. For "ab  " with start 0 and end 4 it returns 2; a range of only whitespace returns
     * start.
     */
    public static int lastNonWhitespaceIndex(String html, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = html.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Uses the same pairwise hex parsing as hexToBytes: the array length is str.length() / 2, and
     * byte i comes from digits 2i and 2i+1. So "7f80" gives {127, -128}.
     */
    public static byte[] hexToBytes_p2(String str) {
        byte[] bArr = new byte[(str.length() / 2)];
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bArr;
    }

    /**
     * Returns the index of the first character in [start, end) that is not one of the five
     * whitespace characters, or end when there is none. For "  x" with start 0 and end 3 the
     * result is 2.
     */
    public static int firstNonWhitespaceIndex(String html, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = html.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }

    /**
     * Uses the same size calculation as base64Decode, with the trimmed range held in start and end
     * and the output length in outLength.
     */
    public static byte[] base64Decode_p2(String data) {
        int length = data.length();
        int bits = 0;
        // The lookup table is empty, so any non-empty input fails with an index error.
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Both trims stop at a character whose table entry is not negative. The front trim also
        // stops before reaching end, and the back trim stops at index 0.
        for (start = 0; start < end && table[data.charAt(start) & 0xff] < 0; start++) {}
        for (; end > 0 && table[data.charAt(end) & 0xff] < 0; end--) {}
        int padding;
        if (data.charAt(end) == '=') {
            // A single trailing '=' gives padding 1 and two give 2; padding lowers the output
            // length below.
            padding = data.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }
        int span = end - start + 1;
        int lineBreaks;
        if (length > 76) {
            lineBreaks = (data.charAt(76) == '\r' ? span / 78 : 0) << 1;
        } else {
            lineBreaks = 0;
        }
        // For 12 characters with padding 2 and no line breaks: 12 * 6 = 72, 72 >> 3 = 9, and 9 - 2
        // gives 7 bytes. Of these, wholeLength = 6 come from the loop.
        int outLength = ((span - lineBreaks) * 6 >> 3) - padding;
        byte[] bArr = new byte[outLength];
        int wholeLength = outLength / 3 * 3;
        int outIndex = 0;
        int groups = 0;
        while (outIndex < wholeLength) {
            // Each pass first advances start, then reads the four characters from start through
            // fourth, placing the one at fourth in the top 6 bits. It leaves start equal to fourth
            // for the next pass.
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[data.charAt(fourth)] << 18 | table[data.charAt(start)] << 12
                    | table[data.charAt(second)] << 6 | table[data.charAt(third)];
            int next = outIndex + 1;
            bArr[outIndex] = (byte) (value >> 16);
            int last = next + 1;
            bArr[next] = (byte) (value >> 8);
            outIndex = last + 1;
            bArr[last] = (byte) value;
            // After 19 groups, one 76-character line, fourth is moved two places further to pass
            // the CR LF pair before start takes its value.
            if (lineBreaks > 0 && ++groups == 19) {
                fourth += 2;
                start = fourth;
                groups = 0;
            } else {
                start = fourth;
            }
        }
        // The leftover characters from start to end - padding fill successive 6-bit slots from bit
        // 18 down. The remaining one or two bytes are cut from bits 16 and 8 of that value.
        if (outIndex < outLength) {
            int count = 0;
            for (; start <= end - padding; start++) {
                bits |= table[data.charAt(start)] << 18 - count * 6;
                count++;
            }
            int shift = 16;
            for (; outIndex < outLength; outIndex++) {
                bArr[outIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bArr;
    }

    /**
     * Copies src into descDir under the same file name through FileChannel.transferTo, then
     * deletes src. Any Throwable during the copy or delete is caught, and only the channels are
     * closed. The method then returns normally, and a failure before the delete leaves src in
     * place. Only a failing close in the catch reaches the caller as IOException.
     */
    public static void moveFile(File src, File descDir) throws IOException {
        File descFile = new File(descDir, src.getName());
        FileChannel fileChannel = null;
        FileChannel fileChannel2 = null;
        try {
            fileChannel2 = new FileOutputStream(descFile).getChannel();
        } catch (Throwable th) {
        }
        try {
            fileChannel = new FileInputStream(src).getChannel();
            fileChannel.transferTo(0, fileChannel.size(), fileChannel2);
            fileChannel.close();
            src.delete();
            fileChannel.close();
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
        } catch (Throwable th2) {
            if (fileChannel != null) {
                fileChannel.close();
            }
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
        }
    }

    /**
     * Does the same lookup as invokeDeclaredMethod: it matches the exact runtime classes of params
     * and searches only methods declared on obj's own class. Target exceptions are wrapped in
     * RuntimeException, and an IllegalAccessException maps to null.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] params) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class clsArr[] = new Class[params.length];
        for (int i = 0; i < clsArr.length; i++) {
            clsArr[i] = params[i].getClass();
        }
        try {
            Method declaredMethod = obj.getClass().getDeclaredMethod(methodName, clsArr);
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(obj, params);
            }
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2.getTargetException());
        }
    }

    /**
     * The color argument serves as a start offset, with -1 treated as 0, and spans are set only
     * when at least ten characters exist from that offset. Seven adjacent ranges of widths 2, 1,
     * 2, 1, 2, 1 and 1 cover [start, start + 10), and flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     * With start 0 on a 12-character string, the ranges run 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and 9-10.
     * Each range uses the entry at key start in the local SparseArray.
     */
    public static SpannableString createSpannedText(String source, int color, Context context) {
        SparseArray bgColorSpans = new SparseArray<>();
        SpannableString title = new SpannableString(source);
        if (color == -1) {
            color = 0;
        }
        if (title.length() >= color + 10) {
            title.setSpan(bgColorSpans.get(color), color, color + 2, 33);
            title.setSpan(bgColorSpans.get(color), color + 2, color + 3, 33);
            title.setSpan(bgColorSpans.get(color), color + 3, color + 5, 33);
            title.setSpan(bgColorSpans.get(color), color + 5, color + 6, 33);
            title.setSpan(bgColorSpans.get(color), color + 6, color + 8, 33);
            title.setSpan(bgColorSpans.get(color), color + 8, color + 9, 33);
            title.setSpan(bgColorSpans.get(color), color + 9, color + 10, 33);
        }
        return title;
    }

    /**
     * Returns a newly created JSONObject, separate from both arguments. The key iterator of each
     * non-null argument is walked, json1 before json2, and a null argument is skipped. An
     * exception inside the loop is swallowed, and the object created so far is still returned.
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        JSONObject merged = null;
        JSONObject[] jSONObjectArr = new JSONObject[]{json1, json2};
        try {
            merged = new JSONObject();
            for (JSONObject obj : jSONObjectArr) {
                if (obj != null) {
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
        } catch (Exception e) {
        }
        return merged;
    }

    /**
     * Rejects any mode other than 1 or 2 with IllegalArgumentException before looking at the
     * string. Null or empty input, input that decodes to nothing, and any caught Throwable all end
     * with "".
     */
    public static String encodeOrDecodeBase64(String str, String charset, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str != null && str.length() != 0) {
            try {
                byte[] data;
                if (mode == 1) {
                    data = str.getBytes();
                } else if (mode == 2) {
                    data = decoder.decode(str.getBytes());
                } else {
                    data = null;
                }
                if (data != null && data.length != 0) {
                    // Both calls fail on the null argument, so the result ends up empty.
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }
                    if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable th) {
            }
        }
        return "";
    }

    /**
     * Performs the same continuation-byte check as checkUtf8Continuation, written with decimal
     * masks. 192 is 0xC0 and 128 is 0x80, so a byte passes only when its top two bits are 10.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer buffer, int pos) {
        for (int i = 1; i < pos; i++) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(pos);
    }

    /**
     * Parses this object's toString() as numerator/denominator split at the first '/', so "6/4"
     * gives 1.5. A missing slash, a zero divisor or an unparsable part returns fallback.
     */
    public double parseRatio_p2(String defaultValue, double fallback) {
        String s = toString();
        if (s == null) {
            return fallback;
        }
        try {
            int i = s.indexOf("/");
            if (i == -1) {
                return fallback;
            }
            double divisor = Double.parseDouble(s.substring(i + 1));
            if (divisor == 0.0d) {
                return fallback;
            }
            return Double.parseDouble(s.substring(0, i)) / divisor;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Returns a new array holding all of a followed by all of b, so {1, 2} and {3} give {1, 2, 3}.
     * A null argument throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[(a.length + b.length)];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * DESKeySpec takes the first 8 bytes of the key's default-charset encoding and throws
     * InvalidKeyException when fewer exist. The text is encrypted with DES in ECB mode through the
     * provider registered as "BC", which must be installed or NoSuchProviderException is thrown.
     * Zero-byte padding fills the last 8-byte block, so a 5-byte text gives 8 cipher bytes and 12
     * Base64 characters.
     */
    public static String desEncrypt(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey k = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bArr = text.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, k);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bArr));
    }

    /**
     * Follows the same RC4 steps as rc4Encrypt, returning the update output directly and null on
     * any Throwable.
     */
    public static byte[] rc4Encrypt_p2(String key, String text) throws GeneralSecurityException, IOException {
        try {
            byte[] inputBuff = text.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(inputBuff);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Scales both axes by newWidth / width, so the aspect ratio is kept. A 400x300 bitmap with
     * newWidth 200 uses 0.5 and becomes 200x150. Once the scaled copy exists, origin is recycled
     * unless it already was, so callers must stop using it; a null origin returns null.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap mBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return mBitmap;
    }

    /**
     * Appends count question marks separated by commas with no trailing comma, giving "?,?,?" for
     * 3. Zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Does nothing unless key, value and jsonObj are all non-null. A JSONObject value goes through
     * a branch that only walks its keys and returns, so jsonObj is not changed for it. Any other
     * value is stored under key with JSONObject.put, replacing an earlier value.
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObj) throws JSONException {
        if (key != null && value != null && jsonObj != null) {
            if (value instanceof JSONObject) {
                Iterator<String> it = ((JSONObject) value).keys();
                while (it.hasNext()) {
                    it.next();
                }
                return;
            }
            jsonObj.put(key, value);
        }
    }

    /**
     * Scales each RGB channel of baseColor by 1 - alpha / 255 with rounding, producing an opaque
     * color that darkens toward black as alpha grows; baseColor's own alpha is dropped. With red
     * 200 and alpha 51 the factor is 0.8, so red becomes (int) (160 + 0.5) = 160. Alpha 0 keeps
     * the channels and 255 gives black.
     */
    private static int blendColorWithAlpha(int baseColor, int alpha) {
        final float baseAlpha = 1 - alpha / 255f;
        return Color.rgb((int) (baseAlpha * Color.red(baseColor) + 0.5),
                (int) (baseAlpha * Color.green(baseColor) + 0.5),
                (int) (baseAlpha * Color.blue(baseColor) + 0.5));
    }

    /**
     * Gives the same null-safe result as floatEquals: both null is true, one null is false, and
     * otherwise Float.compare decides, so NaN equals NaN.
     */
    public static boolean floatsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false; // a != null
        }
        return Float.compare(a, b) == 0;
    }

    /**
     * Uses the same primitive-to-wrapper mapping as toWrapperClass; reference types and null pass
     * through unchanged.
     */
    public static Class<?> wrapperClassOf(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            } else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    /**
     * Computes a byte-wise XOR of two equal-length arrays, with the same null and length checks as
     * xorBytes.
     */
    private static byte[] xorBytes_p3(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; ++i) {
            out[i] = (byte) (a[i] ^ b[i]);
        }

        return out;
    }

    /**
     * Uses the same decoding layout as base64Decode_p2, with pos as the read position and alphabet
     * as the lookup table. An empty string returns an empty array before any lookup.
     */
    public static byte[] decodeBase64(String base64) {
        int length = base64.length();
        int bits = 0;
        int[] alphabet = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int pos;
        // Skip leading and trailing characters that are not in the alphabet
        for (pos = 0; pos < end && alphabet[base64.charAt(pos) & 0xff] < 0; pos++) {}
        for (; end > 0 && alphabet[base64.charAt(end) & 0xff] < 0; end--) {}
        int padding;
        // Only the last kept character and the one before it are examined, so padding is 0, 1 or
        // 2.
        if (base64.charAt(end) == '=') {
            if (base64.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - pos + 1;
        int separatorCount;
        if (length > 76) {
            // Input split into lines of 76 characters followed by "\r\n"
            separatorCount = (base64.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // For 20 characters with padding 1 and no separators: 20 * 6 = 120, 120 >> 3 = 15, and 15
        // - 1 gives 14 bytes. Of these, fullGroupsLength = 12 are filled by the loop and 2 by the
        // tail.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] data = new byte[byteCount];
        int fullGroupsLength = byteCount / 3 * 3;
        int outIndex = 0;
        int groupsInLine = 0;
        while (outIndex < fullGroupsLength) {
            // Each pass advances pos, then reads the four characters from pos through fourth,
            // putting the one at fourth in the top 6 bits. It leaves pos at fourth for the next
            // pass.
            pos++;
            int second = pos + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = alphabet[base64.charAt(fourth)] << 18 | alphabet[base64.charAt(pos)] << 12
                    | alphabet[base64.charAt(second)] << 6 | alphabet[base64.charAt(third)];
            data[outIndex++] = (byte) (value >> 16);
            data[outIndex++] = (byte) (value >> 8);
            data[outIndex++] = (byte) value;
            // Every 19 groups, one 76-character line, fourth moves two more places so the CR LF
            // pair is passed.
            if (separatorCount > 0 && ++groupsInLine == 19) {
                fourth += 2;
                pos = fourth;
                groupsInLine = 0;
            } else {
                pos = fourth;
            }
        }
        // Leftover characters up to end - padding fill 6-bit slots from bit 18 down, and the last
        // one or two bytes are cut from bits 16 and 8.
        if (outIndex < byteCount) {
            int charIndex = 0;
            for (; pos <= end - padding; pos++) {
                bits |= alphabet[base64.charAt(pos)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; outIndex < byteCount; outIndex++) {
                data[outIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return data;
    }

    /**
     * Gives the same result as lastNonWhitespaceIndex, using a switch over the five whitespace
     * characters. For "x \n" with start 0 and end 3 it returns 1.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            switch (str.charAt(i)) {
                case ' ':
                case '\n':
                case '\f':
                case '\r':
                case '\t':
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * Performs the same MD5 hex conversion as md5Hex with a StringBuilder; even an empty message
     * yields 32 hex characters.
     */
    public static final String md5Hex_p3(String message) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(message.getBytes());
        byte[] bs = md.digest();
        final StringBuilder buf = new StringBuilder();
        for (byte aby : bs) {
            int i = ((int) aby) & 0xff;
            String s = Integer.toHexString(i);
            while (s.length() < 2) {
                s = "0" + s;
            }
            buf.append(s);
        }

        return buf.toString();
    }

    /**
     * Builds the same seven-range span layout as createSpannedText, using the named flag constant.
     * An arrIndex of -1 becomes 0, and nothing is set when fewer than ten characters follow it.
     */
    public static SpannableString applyColorSpans(String s, int arrIndex, Context c) {
        SparseArray<Object> spans = new android.util.SparseArray<>();
        SpannableString spannableString = new SpannableString(s);
        if (arrIndex == -1) {
            arrIndex = 0;
        }
        if (spannableString.length() >= (arrIndex + 10)) {
            spannableString.setSpan(spans.get(arrIndex), arrIndex, arrIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(arrIndex), arrIndex + 2, arrIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(arrIndex), arrIndex + 3, arrIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(arrIndex), arrIndex + 5, arrIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(arrIndex), arrIndex + 6, arrIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(arrIndex), arrIndex + 8, arrIndex + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(arrIndex), arrIndex + 9, arrIndex + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Does the same channel copy and source delete as moveFile. Errors after the target is opened
     * are caught and the channels closed, and only close failures escape as IOException.
     */
    public static void moveFile_p3(File oldLocation, File targetLocation) throws IOException {
        File target = new File(targetLocation, oldLocation.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            destination = new FileOutputStream(target).getChannel();
        } catch (Throwable ignored) {
        }

        try {
            source = new FileInputStream(oldLocation).getChannel();
            source.transferTo(0, source.size(), destination);
            source.close();
            oldLocation.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable ignored) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Performs the same DES/ECB/zero-padding encryption through the "BC" provider as desEncrypt,
     * in separate steps. A key shorter than 8 bytes throws InvalidKeyException from DESKeySpec.
     */
    public static String desEncrypt_p3(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        byte[] bytesData = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        final byte[] doFinal = cipher.doFinal(bytesData);

        final Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(doFinal);
    }

    /**
     * Copies rows from the cursor's current position onward into a MatrixCursor sized by getCount,
     * closes the source in finally, and lets any read exception propagate. The cases are listed in
     * a different order from copyCursor, but each type maps the same way.
     */
    public static Cursor copyCursor_p3(Cursor cursor) {
        MatrixCursor newCursor;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            Object[] values;
            while (cursor.moveToNext()) {
                values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return newCursor;
    }

    /**
     * Moves src to startSrc and dst to startDst. The Buffer casts make position resolve to
     * Buffer.position(int), so the call links on runtimes whose ByteBuffer lacks the covariant
     * override. The result is OVERFLOW when outSize is non-zero and endSrc - startSrc is at least
     * outSize, and UNDERFLOW otherwise. With startSrc 10, endSrc 20 and outSize 8, 10 >= 8 gives
     * OVERFLOW; outSize 0 gives UNDERFLOW for any span.
     */
    public static CoderResult setPositionsAndCheck(ByteBuffer src, int startSrc, int endSrc, ByteBuffer dst, int startDst, int outSize) {
        ((Buffer) src).position(startSrc);
        ((Buffer) dst).position(startDst);

        if (outSize != 0 && (endSrc - startSrc) >= outSize) {
            return CoderResult.OVERFLOW;
        }

        return CoderResult.UNDERFLOW;
    }

    /**
     * Averages each ARGB channel of the bottom row. Pixels at columns 0 through width - 2 are
     * summed, since the loop stops before colEnd, and each sum is divided by the full width. For
     * width 4, three pixels are read and their sums are divided by 4. The channel averages are
     * then packed back into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bmp) {
        final int row = bmp.getHeight() - 1;
        final int width = bmp.getWidth();
        final int colEnd = width - 1;
        int red = 0;
        int blue = 0;
        int green = 0;
        int alpha = 0;

        for (int i = 0; i < colEnd; i++) {
            int color = bmp.getPixel(i, row);
            // Each mask keeps one channel's byte before the shift moves it to the low end.
            alpha += (color & 0b11111111000000000000000000000000) >> 24;
            red += (color & 0b00000000111111110000000000000000) >> 16;
            green += (color & 0b00000000000000001111111100000000) >> 8;
            blue += color & 0b00000000000000000000000011111111;
        }
        alpha /= width;
        red /= width;
        green /= width;
        blue /= width;

        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Returns the double value of this object's string form read as a ratio,
     * or the fallback double if it is not a valid ratio or its denominator is zero.
     */
    public double ratioValue(String expression, double fallback) {
        // The slash lookup sits outside the try, so only the two parseDouble calls fall back
        // through NumberFormatException. "9/3" gives 3.0.
        String aString = this.toString();
        if (aString == null) {
            return fallback;
        } else {
            double validatedDouble;
            int slash = aString.indexOf("/");
            if (slash == -1) {
                return fallback;
            }
            try {
                double denominator = Double.parseDouble(aString.substring(slash + 1));
                if (denominator == 0) {
                    return fallback;
                }

                double numerator = Double.parseDouble(aString.substring(0, slash));
                validatedDouble = numerator / denominator;
            } catch (NumberFormatException nfe) {
                return fallback;
            }
            return validatedDouble;
        }
    }

    /**
     * Re-encodes as JPEG starting at quality 100 and lowers quality by 10 until the output fits
     * maxBytes or quality reaches 0. At most 11 encodings run, and the last one is returned even
     * if it is still larger than maxBytes. The bitmap is recycled before returning, and null input
     * gives null.
     */
    public static byte[] compressToMaxBytes(Bitmap originBitmap, long maxBytes) {
        if (originBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;

            originBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxBytes) {
                // Resetting clears the stream, so each attempt's bytes replace the previous ones
                // and the size check sees only the latest encoding.
                baos.reset();
                quality -= 10;
                originBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!originBitmap.isRecycled()) {
                originBitmap.recycle();
            }

            return baos.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * Enters and immediately leaves the monitor of Double.class when alphabet has 8 or 4 entries;
     * any other length does nothing.
     */
    private static void lockOnLength(int[] alphabet, Object[] data, int index) {

        switch (alphabet.length) {
            case 8:
                synchronized (Double.class) {

                }
                break;
            case 4:
                synchronized (Double.class) {

                }
                break;
        }
    }

    /**
     * Uses the same mode check and empty-input handling as encodeOrDecodeBase64. Any mode but 1 or
     * 2 throws, while null or empty input and input that decodes to no bytes return "". A caught
     * Throwable also ends with "".
     */
    public static String base64Convert(String strToConvert, String rnd, int conversionType) {

        if (conversionType != 1 && conversionType != 2) {

            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder e = Base64.getEncoder();
        Base64.Decoder d = Base64.getDecoder();

        if (strToConvert != null && strToConvert.length() != 0) {

            final byte[] bytes;

            try {

                if (conversionType == 1) {
                    bytes = strToConvert.getBytes();

                } else if (conversionType == 2) {

                    // Invalid Base64 throws IllegalArgumentException here, and the catch below
                    // swallows it.
                    bytes = d.decode(strToConvert.getBytes());
                } else {
                    bytes = null;
                }

                if (bytes == null || bytes.length == 0) {
                    return "";
                }

                if (conversionType == 1) {

                    return e.encodeToString(null);

                } else if (conversionType == 2) {

                    return new String((byte[]) null);
                }
                return null;
            } catch (Throwable e1) {
            }
        }
        return "";
    }

    /**
     * 将文件加移动到指定目录
     */
    public static void moveFile_p4(File source, File dest) throws IOException {
        // Does the same channel copy and source delete as moveFile, taking the file name from
        // source. Failures after the destination is opened are swallowed, and only closing can
        // throw IOException.
        File fileDest = new File(dest, source.getName());
        FileChannel srcNio = null;
        FileChannel dstNio = null;
        try {
            dstNio = new FileOutputStream(fileDest).getChannel();
        } catch (Throwable e) {
            // donothing
        }
        try {
            srcNio = new FileInputStream(source).getChannel();
            srcNio.transferTo(0, srcNio.size(), dstNio);
            srcNio.close();
            source.delete();
            srcNio.close();
            if (dstNio != null) {
                dstNio.close();
            }
        } catch (Throwable e) {
            if (srcNio != null) {
                srcNio.close();
            }
            if (dstNio != null) {
                dstNio.close();
            }
        }
    }

    /**
     * base64转码
     */
    public static String base64Transform_p4(String inString, String charset, int mode) {
        // Mode 1 encodes the default-charset bytes of inString to Base64, and mode 2 decodes it
        // back to a default-charset string. Other modes throw, while empty input, empty results
        // and any caught Throwable all give "".
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (inString == null || inString.length() == 0) {
            return "";
        }
        try {
            byte[] ret = null;
            if (mode == 1) {
                ret = inString.getBytes();
            } else if (mode == 2) {
                ret = decoder.decode(inString.getBytes());
            }
            if (ret == null || ret.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(ret);
            } else if (mode == 2) {
                return new String(ret);
            }
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Sets the same seven spans over [star, star + 10) as createSpannedText, each using the
     * ForegroundColorSpan stored at key star in the local map. A star of -1 becomes 0, and shorter
     * text is returned without spans.
     */
    public static SpannableString createSpannableString(String content, int star, Context mContext) {
        SparseArray<ForegroundColorSpan> mThemeColorsMap = new SparseArray<>();
        SpannableString spannableString = new SpannableString(content);
        star = star == -1 ? 0 : star;
        if (spannableString.length() >= star + 10) {
            spannableString.setSpan(mThemeColorsMap.get(star), star, star + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 2, star + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 3, star + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 5, star + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 6, star + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 8, star + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 9, star + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Uses the larger of the two ratios for both axes, so the result covers at least destWidth by
     * destHeight while keeping its aspect ratio. An 800x400 bitmap targeted at 200x200 gives sx
     * 0.25 and sy 0.5, picks 0.5, and produces 400x200. pic is recycled afterwards, and null
     * returns null.
     */
    public static Bitmap scaleBitmapToFit(Bitmap pic, float destWidth,
                                          float destHeight) {
        if (pic == null) {
            return null;
        }
        // 图片源
        Bitmap bm = pic;
        // 获取图片的宽和高
        float width = bm.getWidth();
        float height = bm.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float sx = destWidth / width;
        float sy = destHeight / height;
        float sid = sy > sx ? sy : sx;

        // 缩放图片动作
        matrix.postScale(sid, sid);

        Bitmap newBitmap = Bitmap.createBitmap(pic, 0, 0, (int) width,
                (int) height, matrix, true);

        if (!pic.isRecycled()) {
            pic.recycle();
        }

        return newBitmap;
    }

    /**
     * Returns the first index at or after pos that is not one of the five whitespace characters.
     * It returns end when the range is all whitespace or pos already starts at or beyond end.
     */
    public static int skipWhitespace(String string, int pos, int end) {
        for (; pos < end; pos++) {
            char c = string.charAt(pos);
            // JSON格式转换符：
            // \t ： 制表符
            // \n ： 换行符
            // \f ： 换页封装符
            // \r ： 回车符
            // 空格
            switch (c) {
                case '\r':
                case '\n':
                case ' ':
                case '\t':
                case '\f':
                    continue;
                default:
                    return pos;
            }
        }

        return end;
    }

    /**
     * Performs the same continuation check as checkUtf8Continuation, consuming up to length - 1
     * bytes from the buffer.
     */
    public static CoderResult malformedResult(ByteBuffer buffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((buffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * @param bmp            需要处理的bitmap
     * @param maxSpace 需要压缩的最大字节数(单位为B)
     */
    public static byte[] compressBitmapToSize(Bitmap bmp, long maxSpace) {
        // Follows the same quality ladder as compressToMaxBytes, from 100 down to 0 in steps of
        // 10, and returns the last attempt after recycling bmp. A bitmap that first fits at
        // quality 70 goes through four encodings: 100, 90, 80 and 70.
        if (bmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);        //这里压缩options%，把压缩后的数据存放到baos中
            while (options>0 && baos.toByteArray().length > maxSpace) {    //循环判断如果压缩后图片是否大于maxSpace,大于继续压缩
                baos.reset();                                            //重置baos即让下一次的写入覆盖之前的内容
                options -= 10;                                            //图片质量每次减少10
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);    //将压缩后的图片保存到baos中
            }
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Applies the same guards as putJsonValue. Any null argument means nothing happens, a
     * JSONObject value only has its keys walked, and other values are put under key.
     */
    private void putJsonValue_p4(String key, Object object, JSONObject output) throws JSONException {
        if (key != null && object != null && output != null) {
            if (object instanceof JSONObject) {
                JSONObject json = (JSONObject) object;
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    it.next();
                }

            } else {
                output.put(key, object);
            }
        }
    }

    /**
     * Reads the next string from the parcel, so calls must match the order in which the parcel was
     * written. A null or empty string and text that JSONArray cannot parse both return null.
     */
    public static JSONArray readJsonArray(Parcel inParcel) {
        String inJsonArrayStr = inParcel.readString();
        if (TextUtils.isEmpty(inJsonArrayStr)) return null;
        try {
            return new JSONArray(inJsonArrayStr);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Computes a byte-wise XOR with the same null and equal-length checks as xorBytes; {5} with
     * {3} gives {6}.
     */
    private static byte[] xorByteArrays(byte[] a, byte[] b) {

        if (a == null || b == null) throw new NullPointerException("");

        if (a.length != b.length) throw new IllegalArgumentException("");

        byte[] result = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }

        return result;
    }

    /**
     * Performs the same DES/ECB/zero-padding encryption with the "BC" provider as desEncrypt. A
     * 9-byte input spans two blocks, giving 16 cipher bytes and 24 Base64 characters.
     */
    public static String desEncryptBase64(String input, String keyStr) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory sf = SecretKeyFactory.getInstance("DES");
        SecretKey key = sf.generateSecret(new DESKeySpec(keyStr.getBytes()));    // 密匙转换
        byte[] originByte = input.getBytes();   // 输入流转换成 字节数组
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");    // 添加BC库  加密实例
        cipher.init(Cipher.ENCRYPT_MODE, key);   // 初始化
        byte[] bytes = cipher.doFinal(originByte);  // 加密过程

        return Base64.getEncoder().encodeToString(bytes);   // Base64编码返回字符串
    }

    /**
     * Uses the same hex parsing as hexToBytes, so "00ff10" gives {0, -1, 16}.
     */
    public static byte[] hexToBytes_p4(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    /**
     * Behaves like lockOnLength: it enters and leaves the Double.class monitor when readIndices
     * has length 8 or 4.
     */
    private static void checkArrayLength(int[] readIndices, Object[] values, int N) {
        if (readIndices.length == 8) {
            synchronized (Double.class) {
            }
        } else if (readIndices.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Follows the same flow as decodeScaledBitmap. A null Uri or empty path gives null, and an
     * image narrower than reqWidth also gives null. Otherwise inSampleSize is width / 720 for a
     * landscape image wider than 720, or height / 1280 for a portrait image taller than 1280. A
     * 3000x2000 image gives 3000 / 720 = 4.
     */
    public static Bitmap decodeSampledBitmap(Intent data, int reqWidth) {
        if (data.getData() == null) return null;
        String imgPath = "";
        if (TextUtils.isEmpty(imgPath))
            return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without decoding pixels.
        BitmapFactory.decodeFile(imgPath, opts);
        opts.inJustDecodeBounds = false;
        int picWidth = opts.outWidth;
        int picHeight = opts.outHeight;
        if (picWidth < reqWidth) {
            Bitmap pic = BitmapFactory.decodeFile(imgPath);
            if (pic != null && !pic.isRecycled()) {
                pic.recycle();
            }
            return null;
        }
        int screenWidth = 720;
        int screenHeight = 1280;
        int scaleFactor = 1;
        if (picWidth > picHeight) {
            if (picWidth > screenWidth) {
                scaleFactor = opts.outWidth / screenWidth;
            }
        } else if (picWidth < picHeight) {
            if (picHeight > screenHeight) {
                scaleFactor = opts.outHeight / screenHeight;
            }
        }
        // Keeps inSampleSize at 1 or above.
        if (scaleFactor <= 0) {
            scaleFactor = 1;
        }
        opts.inSampleSize = scaleFactor;
        Bitmap src = BitmapFactory.decodeFile(imgPath, opts);
        return src;
    }

    /**
     * Uses the same exact-class search as indexOfClass: a subclass instance does not match, nulls
     * are skipped, and -1 means no hit.
     */
    public static int indexOfClass_p4(final Object[] array, final Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        for (int i = 0, len = array.length; i < len; i++) {
            Object object = array[i];
            if (object != null && object.getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gives the same result as floatEquals: nulls compare equal only to each other, and otherwise
     * Float.compare decides.
     */
    public static boolean floatEquals_p4(Float aFloat, Float t1) {
        if (aFloat == null) return t1 == null;
        else return t1 != null && Float.compare(aFloat, t1) == 0;
    }

    /**
     * Emits two uppercase hex digits per byte, high nibble first via v >>> 4 and low nibble via v
     * & 0x0F. So {0x0A, (byte) 0xFF} gives "0AFF", and an empty array gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a negative byte into 0..255 before the nibble lookups, so
            // the table index never goes negative.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Performs the same reflective call as invokeDeclaredMethod. retVal stays null when
     * IllegalAccessException is caught, and a target exception is rethrown inside
     * RuntimeException.
     */
    public static Object invokeDeclaredMethod_p4(Object inst, String methodName,
                                              Object[] args) throws NoSuchMethodException {
        if (inst == null)
            return null;

        Object retVal = null;
        Method method = null;
        Class[] paramClasses = new Class[args.length];
        for (int i = 0, len = args.length; i < len; i++) {
            paramClasses[i] = args[i].getClass();
        }
        try {
            method = inst.getClass().getDeclaredMethod(methodName, paramClasses);
            if (method != null) {
                method.setAccessible(true);
                retVal = method.invoke(inst, args);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return retVal;
    }

    /**
     * Builds a new JSONObject and walks the key iterators of each non-null argument, inJson1
     * first. An exception inside returns null rather than the object built so far.
     */
    public static JSONObject mergeJsonObjects(JSONObject inJson1,
                                              JSONObject inJson2) {
        try {
            JSONObject outJson = new JSONObject();
            for (JSONObject inJson : new JSONObject[]{inJson1, inJson2}) {
                if (inJson != null) {
                    Iterator<String> iterator = inJson.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return outJson;
        } catch (Exception e) {
            return null;
        }
    }
}
