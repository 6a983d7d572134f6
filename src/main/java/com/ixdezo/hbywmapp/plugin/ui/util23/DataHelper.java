/*
 * Gathers unrelated helpers that share no state, so they can be called in any order: DES and RC4
 * encryption, bitmap scaling, JSON merging and Parcel reading, degree/minute/second and ratio
 * parsing, charset-coder results, hex formatting, reflection and file moving. All but two methods
 * are static, and parseRatio reads the receiver's own toString text. The bitmap helpers recycle
 * the bitmap they receive, and several helpers turn failures into null, 0 or a default instead of
 * throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataHelper {
    /**
     * ECB加密,不要IV
     *
     * @param data 明文
     * @param key  密钥
     * @return Base64编码的加密信息
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws NoSuchProviderException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static String desEncryptToBase64(String data, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the key, encoded in the platform default charset,
        // and throws InvalidKeyException if there are fewer than 8.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        byte[] dataBytes = data.getBytes();

        // The "BC" provider must be registered, or NoSuchProviderException is thrown. ECB encrypts
        // each 8-byte block on its own with no IV, and zero-byte padding fills the last block: 5
        // input bytes become one 8-byte block, which Base64 turns into 12 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        //加密模式
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] enDataBytes = cipher.doFinal(dataBytes);

        return Base64.getEncoder().encodeToString(enDataBytes);
    }

    /**
     * Scales uniformly by the larger of the two box ratios, so the result reaches or passes both
     * box edges. Example: a 200x100 bitmap in a 100x100 box gives ratios 0.5 and 1.0, picks 1.0
     * and stays 200x100. The input bitmap is recycled, so callers must not draw it afterward.
     */
    public static Bitmap fitBitmapToBox(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        } else {
            float width = (float) bitmap.getWidth();
            float height = (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scale = maxWidth / width;
            float scaleHeight = maxHeight / height;
            scale = scaleHeight > scale ? scaleHeight : scale;
            matrix.postScale(scale, scale);
            Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return resizeBmp;
        }
    }

    /**
     * Moves dst to pos and src to offset, then returns OVERFLOW only when length is non-zero and
     * reservedForMangledPassages - pos is at least length. Example: pos 10, reserved 20 and length
     * 5 give 10 >= 5, so OVERFLOW. The Buffer casts bind the calls to Buffer.position(int).
     */
    public static CoderResult checkOverflow(ByteBuffer dst, int pos, int reservedForMangledPassages, ByteBuffer src, int offset, int length) {
        ((Buffer) dst).position(pos);
        ((Buffer) src).position(offset);
        return length != 0 && reservedForMangledPassages - pos >= length ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Scales both axes by width / wid using float division, which keeps the aspect ratio: 400x300
     * scaled to width 200 gives 0.5 and a 200x150 result. The source bitmap is recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        } else {
            int wid = bitmap.getWidth();
            int hig = bitmap.getHeight();
            float scaleW = (float) width / (float) wid;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleW, scaleW);
            Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, wid, hig, matrix, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return resizeBmp;
        }
    }

    /**
     * Copies json1's keys and then json2's into a new object, so json2 wins on a shared key:
     * {a:1,b:2} with {b:3} gives {a:1,b:3}. A null argument is skipped, and any exception while
     * copying gives null.
     */
    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergedJoson = new JSONObject();
            JSONObject[] sources = new JSONObject[]{json1, json2};
            int count = sources.length;

            for (int index = 0; index < count; ++index) {
                JSONObject obj = sources[index];
                if (obj != null) {
                    Iterator<String> it = obj.keys();

                    while (it.hasNext()) {
                        String key = it.next();
                        mergedJoson.put(key, obj.get(key));
                    }
                }
            }

            return mergedJoson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Consumes one string from the Parcel, so reads must follow the write order. Null, empty or
     * non-array text gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String data = in.readString();
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            try {
                return new JSONArray(data);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Expects three comma-separated "numerator/denominator" parts for degrees, minutes and
     * seconds. Degrees and minutes are truncated to whole numbers after dividing, while seconds
     * keep their fraction. Example: "40/1,26/1,4632/100" gives 40 + 26/60 + 46.32/3600, about
     * 40.4462. Missing parts or non-numeric text throw a RuntimeException, which is turned into 0.
     */
    public static float parseDmsCoordinate(String stringDMS, String ref) {
        try {
            String[] DMS = stringDMS.split(",");
            String[] stringD = DMS[0].split("/");
            int D_1 = (int) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim()));
            String[] stringM = DMS[1].split("/");
            String[] stringS = DMS[2].split("/");
            float result = Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim()) / 3600.0F + (int) (Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim())) / 60.0F + D_1;
            return ref.equals('H') || ref.equals('j') ? -result : result;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    /**
     * An empty string, or one not starting with '(', returns false at once.
     */
    public static boolean isParenthesesValid(String s) {
        if (s.length() == 0) {
            return false;
        } else {
            int count = 0;

            for (int i = 0; i < s.length(); ++i) {
                char c = s.charAt(i);
                if (i == 0) {
                    if (c != '(') {
                        return false;
                    }
                } else if (c == ')') {
                    if (count - 1 == 0 && i != s.length() - 1) {
                        return false;
                    }
                }

                ++count;
            }

            return count == 0;
        }
    }

    /**
     * Masking with 255 maps the signed byte to 0..255, so both table lookups stay in range.
     * Example: byte -81 becomes 175 and is written "AF", high nibble first.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 15];
        }

        return new String(hexChars);
    }

    /**
     * src must sit just after the lead byte, and up to unit - 1 bytes are read, advancing it. The
     * reported length counts the lead byte plus the continuation bytes before the first mismatch:
     * unit 3 followed by 0x80 and then 0x41 gives malformedForLength(2). If too few bytes remain,
     * get() throws BufferUnderflowException.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer src, int unit) {
        // Continuation bytes of a UTF-8 sequence have the form 10xxxxxx
        for (int bytes = 1; bytes < unit; ++bytes) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(bytes);
            }
        }

        return CoderResult.malformedForLength(unit);
    }

    /**
     * getMethod on System finds public methods, inherited ones included; getDeclaredMethod is
     * tried only after that fails.
     */
    private Method findMethodInHierarchy(String method, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;

        try {
            return System.class.getMethod(method, parameterTypes);
        } catch (NoSuchMethodException e) {
            while (cls != null) {
                try {
                    return cls.getDeclaredMethod(method, parameterTypes);
                } catch (NoSuchMethodException inner) {
                    cls = cls.getSuperclass();
                }

                if (cls != null) {
                    break;
                }
            }

            throw new NoSuchMethodException();
        }
    }

    /**
     * Two nulls are equal, and one null is not. Non-null values compare as primitives, so NaN
     * never equals NaN and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean isEqualDouble(Double v1, Double v2) {
        return v1 == null ? v2 == null : v2 != null && v1.doubleValue() == v2.doubleValue();
    }

    /**
     * Parameter types come from each argument's runtime class, so only an exact declared match is
     * found: an Integer argument misses a method taking int or Number. Only the receiver's own
     * class is searched. A null receiver gives null, a null argument throws at getClass, and an
     * exception from the target is rethrown wrapped in RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] args) throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        } else {
            int length = args.length;
            Class[] parameterTypes = new Class[length];

            for (int i = 0; i < length; ++i) {
                parameterTypes[i] = args[i].getClass();
            }

            try {
                Method method = receiver.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(receiver, args);
                }
            } catch (IllegalAccessException e) {
                return null;
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    /**
     * Key and data are both taken as UTF-8 bytes. Every failure is caught and gives null.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] plainBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            byte[] cipherBytes = cipher.update(plainBytes);
            return cipherBytes;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Copies src into a file of the same name under destination, overwriting any file already
     * there, and deletes src only once transferTo returns. Failures are swallowed after the opened
     * channels are closed, leaving src in place; only an IOException from those close calls
     * escapes.
     */
    public static void moveFileToDirectory(File src, File destination) throws IOException {
        File dst = new File(destination, src.getName());
        FileChannel inc = null;
        FileChannel outc = null;

        try {
            outc = new FileOutputStream(dst).getChannel();
        } catch (Throwable e) {
        }

        try {
            inc = (new FileInputStream(src)).getChannel();
            inc.transferTo(0L, inc.size(), outc);
            inc.close();
            src.delete();
            inc.close();
            if (outc != null) {
                outc.close();
            }
        } catch (Throwable e) {
            if (inc != null) {
                inc.close();
            }

            if (outc != null) {
                outc.close();
            }
        }

    }

    /**
     * Example: [1, 2, 3] gives "1,2,3". A null list gives null, an empty list gives "", and a null
     * element throws on unboxing.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        } else {
            int size = list.size();
            if (size == 0) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < size; ++i) {
                    int key = (Integer) list.get(i);
                    sb.append(Integer.toString(key));
                    if (i < size - 1) {
                        sb.append(",");
                    }
                }

                return sb.toString();
            }
        }
    }

    /**
     * Splits the receiver's toString text at the first '/' and divides: "3/4" gives 0.75, while
     * "1/2/3" fails to parse and gives defaultVal. defaultVal is also returned for null text, text
     * with no slash or a zero denominator.
     */
    public double parseRatio(String defaultValue, double defaultVal) {
        String rational = this.toString();
        if (rational == null) {
            return defaultVal;
        } else {
            try {
                int pos = rational.indexOf("/");
                if (pos == -1) {
                    return defaultVal;
                } else {
                    double d = Double.parseDouble(rational.substring(pos + 1));
                    if (d == 0.0D) {
                        return defaultVal;
                    } else {
                        double n = Double.parseDouble(rational.substring(0, pos));
                        return n / d;
                    }
                }
            } catch (NumberFormatException e) {
                return defaultVal;
            }
        }
    }
}
