/*
 * Independent helpers that share no state, so they can be called in any order. They cover RC4
 * encryption and MD5 hex digests, hex and Base64 conversion, parsing of degree/minute/second
 * coordinates and "a/b" rationals, bitmap decoding and scaling, whitespace scanning by index, JSON
 * read from a Parcel, file moving, host matching on links, and reflective method lookup and
 * invocation. Each method takes its inputs as arguments and returns a result or changes only the
 * objects it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class MiscUtils2 {
    /**
     * Both strings are encoded as UTF-8, and the secret's bytes become the RC4 key. RC4 is a
     * stream cipher, so the single update call returns as many bytes as the plaintext has (3 bytes
     * for "abc"). Any failure yields null instead of an exception.
     */
    public static byte[] rc4Encrypt(String secret, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] plainBytes = content.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret.getBytes("UTF-8"), "RC4"));
            byte[] encryptedBytes = cipher.update(plainBytes);
            return encryptedBytes;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Changes the array in place and returns the same array. A negative count shifts left by its
     * magnitude, and the cast keeps only the low 8 bits: 0x41 << 1 becomes (byte) 0x82. A positive
     * count is an arithmetic right shift, so the sign is copied in: (byte) 0x80 >> 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int bits) {
        for (int i = 0; i < bytes.length; ++i)
            if (bits < 0) {
                bytes[i] = ((byte) (bytes[i] << -bits));
            } else {
                bytes[i] = ((byte) (bytes[i] >> bits));
            }
        return bytes;
    }

    private static void synchronizedNoop(int[] dim1, Object[] dim2, int dimen) {
        if (dim1.length == 8) {
            synchronized (Double.class) {
            }
        } else if (dim1.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Expects three comma-separated "num/den" rationals for degrees, minutes and seconds.
     * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 = 30.258333. Any RuntimeException, such as a
     * missing part, a non-number or a null reference string, makes the method return 0.
     */
    public static float parseCoordinate(String mLatValue, String mLatRef) {
        try {
            String[] coordinate = mLatValue.split(",");
            String[] degree = coordinate[0].split("/");
            //度
            float degreeNum = Float.parseFloat(degree[0].trim());
            float divided = Float.parseFloat(degree[1].trim());
            // Degrees and minutes are truncated to whole numbers after the division ("40/3"
            // becomes 13), while seconds keep their fraction.
            int degreeInt = (int) (degreeNum / divided);
            //分
            String[] minunte = coordinate[1].split("/");
            divided = Float.parseFloat(minunte[1].trim());
            int minunteInt = (int) (Float.parseFloat(minunte[0].trim()) / divided);
            //秒
            String[] second = coordinate[2].split("/");
            divided = Float.parseFloat(second[1].trim());
            float secondFloat = Float.parseFloat(second[0].trim()) / divided;

            float rawValue = secondFloat / 3600.0F + minunteInt / 60.0F + degreeInt;
            // Only the exact strings "H" or "j" flip the sign; any other reference leaves the
            // value positive.
            if (mLatRef.equals("H") || mLatRef.equals("j")) {
                return -rawValue;
            } else {
                return rawValue;
            }
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    public static Bitmap decodeScaledBitmap(Intent data, int requestWList) {
        if (data.getData() == null)
            return null;

        String path = "";
        if (TextUtils.isEmpty(path))
            return null;

        // The first decode only reads outWidth and outHeight without allocating pixels. The flag
        // is then cleared so that the final decode with these same options produces a real bitmap.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;

        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w < requestWList) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            // Integer division picks a power-free sample factor. A 2000x1000 landscape image gives
            // 2000/720 = 2, and a 900x3000 portrait image gives 3000/1280 = 2. A square image
            // keeps factor 1.
            int inSampleSize = 1;

            if (w > h && w > 720) {
                inSampleSize = opts.outWidth / 720;
            } else if (w < h && h > 1280) {
                inSampleSize = opts.outHeight / 1280;
            }
            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            opts.inSampleSize = inSampleSize;

            return BitmapFactory.decodeFile(path, opts);
        }
    }

    /**
     * Each pair of characters is parsed in base 16, and byteValue keeps the low 8 bits, so "ff"
     * becomes -1. With an odd length the last character is ignored: "abc" gives one byte, 0xab.
     * Non-hex characters throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int l = hex.length() / 2;
        byte[] bytes = new byte[l];
        for (int i = 0; i < l; i++) {
            bytes[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Returns the index of the first character in [i, end) that is not a tab, LF, FF, CR or space,
     * or end if there is none. "  ab" with 0 and 4 gives 2. Together with findTrimmedEnd this
     * trims a range without building substrings.
     */
    public static int findFirstNonWhitespace(String word, int i, int end) {
        int whitespace = i;
        for (; whitespace < end; whitespace++) {
            char c = word.charAt(whitespace);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return whitespace;
            }
        }
        return end;
    }

    /**
     * Scans backward and returns the exclusive end just after the last non-whitespace character.
     * "ab  " with 0 and 4 gives 2. If the range is all whitespace it returns begin, so the trimmed
     * range is empty.
     */
    public static int findTrimmedEnd(String s, int begin, int end) {
        for (int i = end - 1; i >= begin; i--) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return begin;
    }

    /**
     * getMethod finds public methods, including inherited ones. The getDeclaredMethod fallback
     * adds non-public methods declared on the class itself.
     */
    private Method findMethod(String name, Class[] args) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            return clazz.getMethod(name, args);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredMethod(name, args);
            } catch (NoSuchMethodException ex) {
                // only System itself is searched
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Only an exact runtime class counts, so a subclass instance does not match. Null elements are
     * skipped, and the first hit wins: [null, "a", 1] with String.class gives 1.
     */
    public static int indexOfClass(Object[] values, Class clss) {
        if (values == null || values.length == 0)
            return -1;

        for (int i = 0, n = values.length; i < n; i++) {
            if (values[i] == null)
                continue;
            if (values[i].getClass().equals(clss)) {
                return i;
            }
        }
        return -1;
    }

    public static JSONArray parseJsonArray(Parcel parcel) {
        // Reads one string at the parcel's current position and advances it, so the writer must
        // have put a string here. A null or empty string, or text that is not a JSON array, yields
        // null.
        String jsonStr = parcel.readString();
        if (TextUtils.isEmpty(jsonStr))
            return null;
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return (null);
        }
    }

    public static String base64Convert(String data, String charset, int mode) {
        // Mode 1 encodes and mode 2 decodes; any other mode throws before the try block. Bytes are
        // converted with the platform default charset. Mode 1 turns "hi" into "aGk=". Empty input,
        // an empty decode result or any failure, such as invalid Base64, yields "".
        if (mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            if (data == null || data.length() == 0)
                return "";

            byte[] bytes = null;
            if (mode == 1) {
                bytes = data.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(data.getBytes());
            }

            if (bytes == null || bytes.length == 0)
                return "";

            if (mode == 1) {
                return encoder.encodeToString(bytes);
            } else if (mode == 2) {
                return new String(bytes);
            }

            return null;
        } catch (Throwable e) {
            return "";
        }
    }

    public static void moveFile(File file, File dir) throws IOException {
        // The target keeps the source's name inside dir, and opening a FileOutputStream truncates
        // any existing file of that name. The source is deleted only after transferTo has
        // returned.
        File newFile = new File(dir, file.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(newFile).getChannel();
            inChannel = new FileInputStream(file).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            file.delete();
        } catch (Throwable e) {
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Starting at maxLen, or at 0 when it is -1, spans are set on ten characters split into runs
     * of 2, 1, 2, 1, 2, 1 and 1. This happens only when the string has at least index + 10
     * characters; shorter strings come back with no spans.
     */
    public static SpannableString applySpans(String str, int maxLen, Context ctx) {
        SparseArray sparseArray = new SparseArray<>();

        SpannableString spanStr = new SpannableString(str);
        int index = maxLen == -1 ? 0 : maxLen;
        if (spanStr.length() >= index + 10) {
            spanStr.setSpan(sparseArray.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(sparseArray.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(sparseArray.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(sparseArray.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(sparseArray.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(sparseArray.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(sparseArray.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanStr;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One factor, width / w, is applied to both axes, so the aspect ratio is kept: 400x300
        // with width 200 gives 0.5 and a 200x150 result. The input is recycled afterwards, so
        // callers must use only the returned bitmap.
        float scale = width / new Integer(w).floatValue();
        Matrix m = new Matrix();
        m.postScale(scale, scale); //长和宽放大缩小的比例
        Bitmap scaledBit = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBit;
    }

    public static boolean matchesHost(String link, List<String> hosts, boolean fullOrPartial) {
        if (link == null || hosts == null || hosts.isEmpty())
            return false;

        // A link that Uri cannot give a host for, such as a relative path, never matches. When
        // fullOrPartial is true the hosts must be exactly equal; when it is false any substring
        // matches, so host "a.b.c" matches entry "b.c". Empty entries are skipped, and the
        // comparison is case-sensitive.
        String origLinkHost = Uri.parse(link).getHost();
        if (origLinkHost == null)
            return false;

        for (String shouldHost : hosts) {
            if (TextUtils.isEmpty(shouldHost))
                continue;
            if (fullOrPartial) {
                if (TextUtils.equals(origLinkHost, shouldHost)) {
                    return true;
                }
            } else {
                if (origLinkHost.contains(shouldHost))
                    return true;
            }
        }
        return false;
    }

    /**
     * 动态调用非公开方法
     */
    public static Object invokeMethod(Object obj, String functionName, Object[] params) throws NoSuchMethodException {
        // Parameter types are the runtime classes of the arguments, so a method declared with
        // primitive or supertype parameters is not found and NoSuchMethodException is thrown. A
        // null argument throws NullPointerException. Only methods declared on obj's own class are
        // searched. Exceptions thrown by the target are rethrown wrapped in RuntimeException, and
        // an access failure returns null, just like a void method.
        if (obj == null) return null;
        int argc = params.length;
        Class paramClass[] = new Class[argc];
        for (int i = 0; i < argc; i++)
            paramClass[i] = params[i].getClass();
        try {
            Method m = obj.getClass().getDeclaredMethod(functionName, paramClass);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(obj, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public double parseRational(String s, double defaultValue) {
        String value = s;
        if (value == null) {
            return defaultValue;
        }
        try {
            //get the first half, and the denominator
            int index = value.indexOf("/");
            // "3/2" gives 1.5. A missing slash, a zero denominator such as "1/0", or a side that
            // is empty or not numeric (as in "/2") returns the default.
            if (index == -1) {
                return defaultValue;
            }
            double denom = Double.parseDouble(value.substring(index + 1));
            if (denom == 0) {
                return defaultValue;
            }
            //numerator divide by denominator
            return Double.parseDouble(value.substring(0, index)) / denom;
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * 计算MD5
     *
     * @param in 字符串
     * @return md5串
     * @throws NoSuchAlgorithmException 没有这种产生消息摘要的算法
     */
    public static final String md5Hex(String in) throws NoSuchAlgorithmException {
        // The input is encoded with the platform default charset. Masking with 0xFF keeps -1 from
        // printing as "ffffffff", and padding turns 0x0a into "0a", so the result is always 32
        // lowercase hex characters.
        MessageDigest digester = MessageDigest.getInstance("MD5");
        digester.update(in.getBytes());
        byte[] digest = digester.digest();
        StringBuilder strBuf = new StringBuilder();
        for (byte addr : digest) {
            int b = addr & 0xFF;
            String s = Integer.toHexString(b);
            while (s.length() < 2)
                s = "0" + s;
            strBuf.append(s);
        }
        return strBuf.toString();
    }
}
