/*
 * Independent static helpers: array lookup by exact class, parenthesis and whitespace scans over
 * strings, hex and byte conversion, file moving through channel transfer, reflective method calls,
 * DES encryption to Base64 text, and a buffer overflow check. No state is shared, and none of the
 * methods calls another, so each can be used or changed on its own.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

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

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CodecUtils4 {
    /**
     * First index of given class.
     */
    public static int indexOfClass(Object[] array, Class c) {
        if (array == null || array.length == 0) {
            return -1;
        }
        for (int i = 0, n = array.length; i < n; i++) {
            // Only an exact runtime class match counts, so a subclass instance is skipped; null
            // elements are passed over rather than matched.
            if (array[i] != null && array[i].getClass().equals(c)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isParenthesized(String mathExpression) {
        if (mathExpression.length() == 0) {
            return false;
        }

        int level = 0;
        // Here level counts the open parentheses. For "(a)+(b)", the ')' at index 2 drops level
        // from 1 to 0 before the end, so the result is false; "((a))" closes to zero only on its
        // last character, so it is true.
        for (int i = 0; i < mathExpression.length(); i++) {
            char c = mathExpression.charAt(i);

            if (i == 0) {
                if (c != '(') {
                    return false;
                }
                level++;
            } else {
                if (c == '(') {
                    level++;
                } else if (c == ')') {
                    // the outermost parenthesis may only close at the end
                    if (level - 1 == 0) {
                        if (i != mathExpression.length() - 1) {
                            return false;
                        }
                    }
                    level--;
                }
            }
        }
        // Unclosed input such as "(a" ends with level 1 and fails here.
        if (level == 0) {
            return true;
        }
        return false;
    }


    /**
     * Scans back from right (exclusive) and returns the end index just past the last
     * non-whitespace character. For "ab  " with left 0 and right 4, 'b' is found at 1 and 2 is
     * returned; an all-whitespace range returns left.
     */
    public static int lastNonWhitespaceIndex(String str, int left, int right) {
        for (int i = right - 1; i >= left; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }

        return left;
    }

    /**
     * 判断两个对象是否相等
     *
     * @param obj1 对象1
     * @param obj2 对象2
     * @return 是否相等
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    private static String bytesToHex(byte[] bytes) {
        char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, so that v >>> 4 and v & 0x0F
            // each index a digit in the table. Byte -1 gives "FF".
            int v = bytes[i] & 0xFF;

            hexChars[i * 2] = HEX_DIGITS[v >>> 4];
            hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }

        return new String(hexChars);
    }


    public static void appendPlaceholders(StringBuilder sb, int count) {
        // Commas go only between the marks, so a count of 3 appends "?,?,?" and zero or a negative
        // count appends nothing.
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * 移动文件
     *
     * @param srcFile  源文件
     * @param destPath 目标路径。
     */
    public static void moveFile(File srcFile, File destPath) throws IOException {
        // The target keeps the source's name inside destPath; an existing file there is
        // overwritten by the output stream.
        File file = new File(destPath, srcFile.getName());

        FileChannel in = null;
        FileChannel out = null;
        try {

            out = new FileOutputStream(file).getChannel();
        } catch (Throwable e) {
        }
        try {
            in = new FileInputStream(srcFile).getChannel();
            // The source is deleted only after the channel transfer returns, and any Throwable on
            // this path is caught, so a failed copy leaves the source in place.
            in.transferTo(0, in.size(), out);
            in.close();

            srcFile.delete();
            in.close();
            if (out != null) {
                out.close();
            }

        } catch (Throwable e) {
            // any exception ignore
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }


    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds all of a followed by all of b.
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }


    public static byte[] hexToBytes(String hexChars) {
        byte[] bytes;
        // Each pair of characters becomes one byte, so an odd trailing character is dropped.
        // "0aFF" yields {10, -1}, and a non-hex pair throws NumberFormatException.
        bytes = new byte[hexChars.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (Integer.valueOf(hexChars.substring(i * 2, i * 2 + 2), 16)).byteValue();
        }
        return bytes;
    }


    // Darkens the color and makes it fully opaque.
    private static int darkenColor(int color, int factor) {
        // A factor of 0 keeps each channel and 255 turns it to 0. With a factor of 51 the
        // multiplier is 0.8, so a red of 200 becomes 160; the +.5 rounds before truncation. The
        // input alpha is replaced by 0xff.
        float darkenFactor = 1.0f - factor / 255f;
        int r = (int) ((((color >> 16) & 0xff) * darkenFactor) + .5);
        int g = (int) ((((color >> 8) & 0xff) * darkenFactor) + .5);
        int b = (int) (((color & 0xff) * darkenFactor) + .5);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    public static boolean floatsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        }

        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        return (b != null) && (Float.compare(a, b) == 0);
    }

    public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        int num = args.length;
        Class[] classes = new Class[num];

        for (int i = 0; i < num; i++) {
            // Parameter types are taken from the arguments' runtime classes, so a boxed Integer
            // matches only an Integer parameter, never int. A null argument fails at getClass.
            classes[i] = args[i].getClass();
        }
        try {
            Class class1 = object.getClass();
            // getDeclaredMethod finds only methods declared on the object's own class, not
            // inherited ones; a miss throws NoSuchMethodException to the caller.
            Method method = class1.getDeclaredMethod(methodName, classes);
            if (null != method) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {

            // An exception thrown by the invoked method is rethrown wrapped in a RuntimeException.
            // An access failure instead falls through and returns null.
            Throwable temp = e.getTargetException();
            throw new RuntimeException(temp);
        }
        return null;
    }

    /**
     * 加密
     *
     * @param original
     * @param encryptKey
     */

    public static String desEncrypt(String original, String encryptKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory skf = null;
        skf = SecretKeyFactory.getInstance("DES");

        // DESKeySpec uses the first 8 bytes of the key, encoded in the platform charset, and
        // throws InvalidKeyException if fewer than 8 are given.
        DESKeySpec desKS = new DESKeySpec(encryptKey.getBytes());
        SecretKey secretKey = skf.generateSecret(desKS);

        byte[] data = null;
        data = original.getBytes();

        // The "BC" provider must be registered, or NoSuchProviderException is thrown. Zero-byte
        // padding fills the input to an 8-byte block.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] encrypted = cipher.doFinal(data);
        String encryptedText = Base64.getEncoder().encodeToString(encrypted);
        return encryptedText;

    }

    public static CoderResult checkOverflow(ByteBuffer in, int inPos, int inLen, ByteBuffer out, int outPos, int outLen) {
        // This is the count of input bytes left from inPos to inLen. With inPos 2, inLen 10 and
        // outLen 8, it is 8, which reaches outLen, so OVERFLOW is returned; an outLen of 0 always
        // gives UNDERFLOW.
        int inSize = 0 - inPos + inLen;
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        return ((0 != outLen) && (inSize >= outLen)) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }
}
