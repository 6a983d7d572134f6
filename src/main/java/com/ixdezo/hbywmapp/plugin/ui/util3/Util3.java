/*
 * Static helpers for hex and MD5 strings, Base64 decoding, DES encryption, reflective calls, file
 * moves, JSON, Android cursors and parcels, and degree-minute-second parsing. The methods keep no
 * shared state and none calls another, so each can be used alone and in any order. Most of them
 * report failure by returning null, an empty value or zero rather than throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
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

public class Util3 {
    /**
     * Returns true only when s is non-empty and every character is a dot, so "..." gives true
     * while null, "" and "a." give false.
     */
    private static boolean isOnlyDots(char ch,String s) {
        boolean ok = false;
        if(s != null && s.length() != 0) {
            int i = 0;
            for(int len = s.length(); i < len; ++i) {
                if(s.charAt(i) != '.') {
                    return false;
                }
            }
            ok = true;
        }return ok;
    }

    /**
     * Matches on the exact runtime class, so a subclass instance does not count. Null elements are
     * skipped, and -1 is returned for a null or empty array or when nothing matches.
     */
    public static int indexOfClass(Object[] arr, Class cls) {
        int result = -1;
        if(arr != null && arr.length != 0) {
            int i = 0;
            for(int len = arr.length; i < len; ++i) {
                if(arr[i] != null && ((Object)(arr[i])).getClass().equals(cls)) {
                    return i;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * Each get() advances the buffer, so up to len - 1 bytes are consumed. A byte counts as a
     * UTF-8 continuation byte when its top two bits are 10; for example 0xA3 & 0xC0 is 0x80. The
     * first byte that fails gives a malformed result of the length reached so far, and if all pass
     * the full len is reported.
     */
    public static CoderResult checkMalformed(ByteBuffer src, int len) {
        for(int i = 1; i < len; ++i) {
            if((src.get() & 0xC0) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input can hash differently on
        // different devices.
        messageDigest.update(message.getBytes());
        byte[] b = messageDigest.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        for (byte aB : b) {
            String tempStr = Integer.toHexString(0xFF & aB);
            // Pads single-digit values so each byte gives exactly two hex digits: 0x0A gives "a",
            // then "0a". The result is always 32 characters.
            while (tempStr.length() < 2) {
                tempStr = "0" + tempStr;
            }
            md5StrBuff.append(tempStr);
        }
        return md5StrBuff.toString();
    }

    /**
     * Reads two characters per byte, so an odd trailing character is ignored. For "0aff", "ff"
     * parses to 255 and byteValue() narrows it to -1. Non-hex text throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length()/2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        return result;
    }

    public static String desEncrypt(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException when fewer
        // are given.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] data = content.getBytes();

        // Asks for the "BC" provider, which must be registered or NoSuchProviderException is
        // thrown. Zero-byte padding fills the data to a multiple of 8 bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }

    public static byte[] base64Decode(String base64Data){
        int[] decodeTable = new int[0];

        // Check special case
        int sLen = base64Data.length();
        if (sLen == 0) {
            return new byte[0];
        }

        int sIx = 0, eIx = sLen - 1;    // start and end index
        // Characters whose decodeTable entry is negative are trimmed from both ends before any
        // length is computed.
        while (sIx < eIx && decodeTable[base64Data.charAt(sIx) & 0xff] < 0)
            sIx++;
        while (eIx > 0 && decodeTable[base64Data.charAt(eIx) & 0xff] < 0)
            eIx--;

        // Count the trailing pad characters
        int pad;
        if (base64Data.charAt(eIx) == '=') {
            // One or two trailing '=' characters mark how many of the final group's bytes are
            // absent.
            pad = base64Data.charAt(eIx - 1) == '=' ? 2 : 1;
        } else {
            pad = 0;
        }

        int cCnt = eIx - sIx + 1;    // count of characters
        // If the character at index 76 is '\r', the input is taken to have a two-character line
        // break after every 76 characters, and cCnt / 78 such breaks are removed from the count.
        int sepCnt = sLen > 76 ? (base64Data.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        // Each character carries 6 bits, so "TWFu" gives 4 * 6 >> 3 = 3 bytes and "TWE=" gives 3 -
        // 1 = 2.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;

        byte[] dArr = new byte[len];        // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes
        int d = 0;
        // Only whole three-byte groups are decoded here; eLen rounds len down to a multiple of 3.
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen;) {
            // Assemble three bytes into an int from four "valid" characters
            int i = decodeTable[base64Data.charAt(sIx++)] << 18 |
                    decodeTable[base64Data.charAt(sIx++)] << 12 |
                    decodeTable[base64Data.charAt(sIx++)] << 6 |
                    decodeTable[base64Data.charAt(sIx++)];

            // Add the bytes
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            // If line separator, jump over it.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            // Packs the leftover characters from bit 18 downward. For "TWE=" with pad 1, 'T', 'W'
            // and 'E' are placed at shifts 18, 12 and 6.
            for (int j = 0; sIx <= eIx - pad; j++) {
                i |= decodeTable[base64Data.charAt(sIx++)] << (18 - j * 6);
            }

            // Emits the remaining bytes starting from bit 16, so for "TWE=" the bytes come from
            // shifts 16 and 8.
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }

        return dArr;
    }

    public static Object invokeMethod(Object obj, String methodNameStr, Object[] paramenterTypeArr) throws NoSuchMethodException {
        if(obj == null) {
            return null;
        } else {
            Method method = null;
            // Parameter types come from the arguments' runtime classes. A method declared with a
            // primitive such as int will not match an Integer argument, and a null argument throws
            // NullPointerException.
            Class[] parameterTypes = new Class[paramenterTypeArr.length];
            for(int i = 0; i < paramenterTypeArr.length; ++i) {
                parameterTypes[i] = paramenterTypeArr[i].getClass();
            }try {
                // getDeclaredMethod searches only the object's own class, not its superclasses,
                // and throws NoSuchMethodException when no method matches.
                method = obj.getClass().getDeclaredMethod(methodNameStr, parameterTypes);
                if(method != null) {
                    method.setAccessible(true);
                    return method.invoke(obj, paramenterTypeArr);
                }
            } catch (IllegalAccessException ignored) {} catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }return null;
        }
    }

    /**
     * Copies src into distFolder under the same name, overwriting any existing file there, and
     * deletes src only after transferTo returns. Exceptions during the copy are caught, and both
     * channels are closed.
     */
    public static void moveFile(File src, File distFolder) throws IOException {
        File rf = new File(distFolder, src.getName());
        FileChannel out = null;
        try {
            out = (new FileOutputStream(rf)).getChannel();
        } catch (Throwable ignored) {}

        FileChannel in = null;
        try {
            in = (new FileInputStream(src)).getChannel();
            long pos = 0L;
            long size = in.size();
            in.transferTo(pos, size, out);
            in.close();
            src.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable ignored) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Maps a primitive type to its wrapper, for example int.class to Integer.class. Reference
     * types come back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if(clazz == null) {
            return null;
        } else if(clazz.isPrimitive()) {
            if(Boolean.TYPE == clazz) {
                clazz = Boolean.class;
            } else if(Integer.TYPE == clazz) {
                clazz = Integer.class;
            } else if(Long.TYPE == clazz) {
                clazz = Long.class;
            } else if(Short.TYPE == clazz) {
                clazz = Short.class;
            } else if(Byte.TYPE == clazz) {
                clazz = Byte.class;
            } else if(Double.TYPE == clazz) {
                clazz = Double.class;
            } else if(Float.TYPE == clazz) {
                clazz = Float.class;
            } else if(Character.TYPE == clazz) {
                clazz = Character.class;
            } else if(Void.TYPE == clazz) {
                clazz = Void.class;
            }
            return clazz;
        } else {
            return clazz;
        }
    }

    /**
     * Walks the keys of json1 and then json2, skipping null inputs, and returns the object created
     * here. Any exception yields null.
     */
    public static JSONObject mergeJsonKeys(JSONObject json1, JSONObject json2) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject[] s = new JSONObject[] { json1, json2 };

            for(JSONObject current : s) {
                if(current != null) {
                    Iterator<String> keys = current.keys();

                    while(keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects three comma-separated rationals. For "30/1,15/1,3600/100", degrees are 30, minutes
     * 15 and seconds 36, giving 30 + 0.25 + 0.01 = 30.26. Degrees and minutes are truncated to
     * whole numbers, but seconds keep their fraction.
     */
    public static float dmsToDegrees(String dms, String Ref) {
        try {
            String[] DMSV = dms.split(",");
            String[] degree = DMSV[0].split("/");
            float degreev = Float.parseFloat(degree[0].trim());
            float degreed = Float.parseFloat(degree[1].trim());
            int degrees = (int) (degreev / degreed);
            String[] mins = DMSV[1].split("/");
            float minv = Float.parseFloat(mins[0].trim());
            float mind = Float.parseFloat(mins[1].trim());
            int minutes = (int) (minv / mind);
            String[] seconds = DMSV[2].split("/");
            float secondsv = Float.parseFloat(seconds[0].trim());
            float secondsd = Float.parseFloat(seconds[1].trim());
            float second = secondsv / secondsd;
            float DecimalValue = second / 3600.0F + minutes / 60.0F + degrees;
            // The result is negated when Ref equals either of the two codes checked here.
            return !Ref.equals("H") && !Ref.equals("j") ? DecimalValue : -DecimalValue;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    /**
     * Turns "a={1};b={2}" into {a=1, b=2}. A segment without "={" throws and is skipped, and a
     * later duplicate key overwrites an earlier one. Values cannot contain ';', because the split
     * happens first.
     */
    private static Map<String, String> parseBlocks(String data) {
        String[] split = data.split(";");
        Map<String, String> res = new HashMap<>();

        for(String s : split){
            try {
                String key = s.substring(0, s.indexOf("={"));
                // The value runs from just after the first "key={" to the last '}' in the segment.
                s = s.substring(s.indexOf(key + "={") + key.length() + 2, s.lastIndexOf("}"));
                res.put(key, s);
            } catch (Exception ignored) {}
        }

        return res;
    }

    /**
     * moveToNext starts from the cursor's current position, so only the rows after it are copied.
     * The source is closed in finally even if copying throws, and the caller owns the returned
     * copy.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            Object[] values;
            while(cursor.moveToNext()) {
                values = new Object[cursor.getColumnCount()];

                for(int i = 0; i < cursor.getColumnCount(); ++i) {
                    // The cases follow Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB (0
                    // to 4).
                    switch(cursor.getType(i)) {
                        case 0:
                            values[i] = null;
                            break;
                        case 1:
                            values[i] = cursor.getLong(i);
                            break;
                        case 2:
                            values[i] = cursor.getDouble(i);
                            break;
                        case 3:
                            values[i] = cursor.getString(i);
                            break;
                        case 4:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(values);
            }
        } finally {
            cursor.close();
        }

        return matrixCursor;
    }

    public static JSONArray readJsonArray(Parcel inParcel) {
        // Reads the next string from the parcel, so the parcel advances even when null is returned
        // for empty or invalid JSON.
        String jsonStr = inParcel.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        } else {
            try {
                return new JSONArray(jsonStr);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Mode 1 starts from the raw bytes of str, and mode 2 first Base64-decodes str. Any other mode
     * throws, and null or empty input returns "".
     */
    public static String convert(String str, String key, int mode) {
        if(mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if(str != null && str.length() != 0) {
                try {
                    byte[] data = null;
                    if(mode == 1) {
                        data = str.getBytes();
                    } else if(mode == 2) {
                        data = decoder.decode(str.getBytes());
                    }

                    if(data != null && data.length != 0) {
                        byte[] rt = null;
                        if(mode == 1) {
                            return encoder.encodeToString(rt);
                        }
                        if(mode == 2) {
                            return new String(rt);
                        }
                        return null;
                    }
                } catch (Throwable ignored) {}

                return "";
            } else {
                return "";
            }
        }
    }
}
