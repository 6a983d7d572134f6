/*
 * Static helpers with no shared state, apart from putJsonValue, which is an instance method:
 * Base64 and hex conversion, moving a file through channels, darkening a colour, a buffer-position
 * check that returns a CoderResult, RC4 encryption, reflective invocation, searching an array by
 * exact class, scaled bitmap decoding, parsing "key={value}" pairs, and reading JSON from a
 * Parcel. None of them calls another, so each can be used on its own.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils2 {
    public static byte[] base64Decode(String input) {
        int inputLength = input.length();
        int quad = 0;
        int[] decodeTable = new int[0];
        if (inputLength == 0) {
            return new byte[0];
        }
        int end = inputLength - 1;
        int pointer;
        // skip characters without a value in the table at both ends
        for (pointer = 0; pointer < end && decodeTable[input.charAt(pointer) & 255] < 0; pointer++) {
        }
        for (; end > 0 && decodeTable[input.charAt(end) & 255] < 0; end--) {
        }
        // Counts trailing '=' signs: one if the last kept character is '=', two if the one before
        // it is too.
        int padding = input.charAt(end) == '=' ? input.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int cnt = (end - pointer) + 1;
        // If character 76 is '\r', the input is taken to be 76-character lines ending in CRLF, so
        // every 78 characters carry two separator characters that are removed from the count.
        int newLines = inputLength > 76 ? (input.charAt(76) == '\r' ? cnt / 78 : 0) << 1 : 0;
        // Each character gives 6 bits, minus padding bytes: "TWE=" has cnt 4 and padding 1, so 24
        // / 8 - 1 = 2 output bytes.
        byte[] out = new byte[((((cnt - newLines) * 6) >> 3) - padding)];
        int olen = out.length;
        int codes = 0;
        int m = 0;
        while (m < (olen / 3) * 3) {
            pointer++;
            int pointer2 = pointer + 1;
            int pointer3 = pointer2 + 1;
            int pointer4 = pointer3 + 1;
            int bits = decodeTable[input.charAt(pointer4)] << 18 | decodeTable[input.charAt(pointer)] << 12
                    | decodeTable[input.charAt(pointer2)] << 6 | decodeTable[input.charAt(pointer3)];
            out[m] = (byte) (bits >> 16);
            out[m + 1] = (byte) (bits >> 8);
            out[m + 2] = (byte) bits;
            m += 3;
            // Every 19 groups of 4 characters make one 76-character line, so the pointer also
            // skips the two line-break characters.
            if (newLines > 0 && ++codes == 19) {
                pointer = pointer4 + 2;
                codes = 0;
            } else {
                pointer = pointer4;
            }
        }
        // Handles the 1 or 2 bytes left when the output length is not a multiple of 3.
        if (m < olen) {
            int shift = 0;
            for (; pointer <= end - padding; pointer++) {
                quad |= decodeTable[input.charAt(pointer)] << (18 - (shift * 6));
                shift++;
            }
            int shift2 = 16;
            while (m < olen) {
                out[m] = (byte) (quad >> shift2);
                shift2 -= 8;
                m++;
            }
        }
        return out;
    }

    public static void moveFile(File srcFile, File destDir) throws IOException {
        // The destination keeps the source's file name inside destDir.
        File destFile = new File(destDir, srcFile.getName());
        FileChannel src = null;
        FileChannel dst = null;
        try {
            dst = new FileOutputStream(destFile).getChannel();
        } catch (Throwable th) {
        }
        try {
            src = new FileInputStream(srcFile).getChannel();
            src.transferTo(0L, src.size(), dst);
            src.close();
            // The source is deleted only after transferTo returns; a failure in this block is
            // caught and only the channels are closed, so the source stays in place.
            srcFile.delete();
            src.close();
            if (dst != null) {
                dst.close();
            }
        } catch (Throwable th) {
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }
    }

    private static int blendColor(int color, int alpha) {
        // Scales each RGB channel by 1 - alpha/255, moving it toward black: 0xFF8040 with alpha
        // 128 uses factor 127/255, giving 127, 64 and 32, so the result is 0xFF7F4020.
        float factor = 1.0F - alpha / 255.0F;
        double red = (color >> 16 & 255) * factor;
        double green = (color >> 8 & 255) * factor;
        double blue = (color & 255) * factor;
        // Adding 0.5 before the cast rounds to the nearest value, and the alpha bits of the input
        // are replaced with full opacity.
        return (int) (blue + 0.5d) | (int) (red + 0.5d) << 16 | 0xff000000 | (int) (green + 0.5d) << 8;
    }

    public static CoderResult checkOverflow(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst, int dstPosition, int desiredLength) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);
        // Sets both buffer positions first, then returns OVERFLOW only when desiredLength is
        // non-zero and at least desiredLength source bytes remain: position 5, limit 8 and
        // desiredLength 3 give OVERFLOW.
        return desiredLength == 0 ? CoderResult.UNDERFLOW : srcLimit - srcPosition >= desiredLength ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] entries) {
        int numEntries = entries.length;
        if (numEntries == 0) {
            return Collections.emptyMap();
        }
        if (numEntries % 2 != 0) {
            return Collections.emptyMap();
        }
        // Pairs consecutive elements as key and value; when a key appears more than once, its
        // later value replaces the earlier one.
        HashMap<Object, Object> hashMap = new HashMap<>(((numEntries * 2) / 3) + 1);
        Object lastEntryKey = null;
        for (int ix = 0; ix < numEntries; ix++) {
            try {
                if (ix % 2 == 0) {
                    lastEntryKey = entries[ix];
                } else {
                    hashMap.put(lastEntryKey, entries[ix]);
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    public static byte[] rc4Encrypt(String key, String text) throws GeneralSecurityException, IOException {
        try {
            byte[] textBytes = text.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            // Mode 1 is encryption; a new cipher per call restarts the keystream, so the same key
            // and text always give the same bytes.
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(textBytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    public static int indexOfType(Object[] arr, Class clazz) {
        if (arr == null || arr.length == 0) {
            return -1;
        }
        int i = 0;
        for (Object obj : arr) {
            // Needs the exact class, so subclasses do not match; null elements are skipped, and a
            // null clazz matches nothing and gives -1.
            if (obj != null && obj.getClass().equals(clazz)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class[] parameterTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            // Runtime argument classes must match the declared parameter types exactly, and a null
            // argument throws NullPointerException.
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e2) {
            // Exceptions from the invoked method come back as RuntimeException with the original
            // as cause, while access failures give null.
            throw new RuntimeException(e2.getTargetException());
        }
    }

    public static byte[] hexToBytes(String hex) {
        // Two characters per byte, so a trailing odd character is ignored; "FF" parses to 255, and
        // byteValue turns it into -1, while a non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        int i2 = 0;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(i2, i2 + 2), 16).byteValue();
            i2 += 2;
        }
        return bytes;
    }

    public static boolean equalDoubles(Double x, Double y) {
        // == on the unboxed values treats NaN as unequal to itself and 0.0 as equal to -0.0.
        return x == null ? y == null : y != null && x.doubleValue() == y.doubleValue();
    }

    public static String base64Transform(String content, String charset, int type) {
        // Mode 1 takes the raw bytes and mode 2 decodes Base64; any other mode is rejected even
        // when the content is empty.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = type == 1 ? content.getBytes() : type == 2 ? decoder.decode(content.getBytes()) : null;
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (type == 1) {
                return encoder.encodeToString(null);
            } else if (type == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable th) {
        }
        return "";
    }

    public static Bitmap decodeScaledBitmap(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile("");
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
            bitmap.recycle();
            return null;
        }
        int scale;
        // A landscape image of 2000x1000 gives 2000 / 720 = 2, and a portrait image of 1000x3000
        // gives 3000 / 1280 = 2; results below 1 are raised to 1 on the next line.
        if (outWidth > outHeight && outWidth > 720) {
            scale = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            scale = options.outHeight / 1280;
        } else {
            scale = 1;
        }
        options.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile("", options);
    }

    private static Map<String, String> parseBraceMap(String json) {
        // Entries are split on ';' with no escaping, so a value containing ';' is broken apart:
        // "a={1};b={2}" gives {a=1, b=2}.
        String[] props = json.split(";");
        Map<String, String> map = new HashMap<>();
        for (String str : props) {
            try {
                // The key is the text before the first "={" and the value runs to the last "}"; an
                // entry missing either one throws StringIndexOutOfBoundsException and is skipped.
                String key = str.substring(0, str.indexOf("={"));
                map.put(key, str.substring(str.indexOf(key + "={") + (key + "={").length(), str.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return map;
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 255 removes the sign, so -1 becomes "FF" and 10 becomes "0A"; the
            // digits are upper case.
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[(j * 2) + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        // Reading consumes the next parcel string; null, empty or malformed JSON all return null.
        String string = parcel.readString();
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray(string);
            return jSONArray;
        } catch (JSONException e) {
            return null;
        }
    }

    private void putJsonValue(String path, Object value, JSONObject jsonObject) throws JSONException {
        // A null path, value or target object makes the call do nothing.
        if (path == null || value == null || jsonObject == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            // A value that is not a JSONObject is stored with the whole path as one key, without
            // splitting it.
            jsonObject.put(path, value);
            return;
        }
        Iterator<String> keys = ((JSONObject) value).keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }
}
