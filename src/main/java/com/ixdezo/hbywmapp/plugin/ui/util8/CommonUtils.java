/*
 * Static helpers for an Android app, grouped by job: bitmap scaling, sampling and JPEG
 * compression; FileChannel copying between files; JSON read from a Parcel; reflection lookups and
 * calls; MD5 hex digests, Base64 and DES encryption; cursor copying; GPS degree-minute-second
 * parsing; and URL host matching. The class has no fields, so the methods share no state and can
 * be called in any order. Several methods come in near-identical pairs that produce the same
 * results. The bitmap methods recycle the Bitmap they are given, and the cursor copies close the
 * Cursor they are given, so callers must not use those arguments afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import java.security.InvalidKeyException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {


    /**
     * Scales uniformly so the new width equals ww, and the height keeps its ratio: a 1000x500
     * bitmap with ww=200 gets scale 0.2 and becomes 200x100. The source bitmap is recycled once
     * the scaled copy exists, so the caller gives it up.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int ww) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scale = ((float) ww / width);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The last argument turns on bilinear filtering, which gives a smoother image when scaling
        // down.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    public static JSONArray readJsonArray(Parcel parcel){
        // Reads the next string from the parcel and advances its position, so the writer must have
        // written a string at this same point.
        String s = parcel.readString();
        // A null or empty string gives null, and so does any text that does not parse as a JSON
        // array.
        if (TextUtils.isEmpty(s)) return null;
        try {
            return new JSONArray(s);
        }catch (JSONException e){

        }
        return null;
    }



    /**
     * Writes count question marks separated by commas, with no comma at the end: a count of 3
     * appends "?,?,?", and a count of 0 or less appends nothing.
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
     * 移动文件到指定文件夹
     *
     * @param sourceFile
     * @param destDir
     * @throws IOException
     */
    public static void moveFile(File sourceFile, File destDir) throws IOException {
        // The target keeps the source's file name inside destDir, and any file of that name there
        // is replaced.
        File file = new File(destDir, sourceFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            // If the output file cannot be opened, the failure is swallowed and outputChannel
            // stays null.
            outputChannel = new FileOutputStream(file).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            // Copies the whole source, from position 0 through size(), in a single transferTo
            // call.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo has returned, so a copy that fails
            // partway leaves the source in place.
            sourceFile.delete();
            inputChannel.close();
            if (null != outputChannel) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            // Failures during the copy are swallowed once both channels are closed; only a failing
            // close can throw IOException out of this method.
            if (null != inputChannel) {
                inputChannel.close();
            }
            if (null != outputChannel) {
                outputChannel.close();
            }
        }
    }



    /**
     * 转换包装类
     *
     * @param clazz
     * @return
     */
    public static Class<?> toWrapperClass(Class clazz) {
        // Returns the boxed type for each of the nine primitive classes (int.class gives
        // Integer.class, void.class gives Void.class) and returns every other class unchanged
        // (String.class stays String.class). Null gives null.
        if (clazz == null) return null;
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) return Boolean.class;
            if (int.class == clazz) return Integer.class;
            if (long.class == clazz) return Long.class;
            if (short.class == clazz) return Short.class;
            if (byte.class == clazz) return Byte.class;
            if (double.class == clazz) return Double.class;
            if (float.class == clazz) return Float.class;
            if (char.class == clazz) return Character.class;
            if (void.class == clazz) return Void.class;
        }
        return clazz;
    }

    /**
     * Mode 1 encodes the text's bytes in the platform default charset to standard Base64, so "hi"
     * becomes "aGk=". Mode 2 decodes Base64 and builds a string from the bytes in the default
     * charset.
     */
    public static String base64Convert(String content, String encodeCode, int convertMode) {
        // The mode is checked before the content, so a bad mode throws even when the content is
        // empty.
        if (convertMode != 1 && convertMode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty content gives "".
        if (content == null || content.length() == 0) return "";
        try {
            byte[] data = null;
            if (convertMode == 1) {
                data = content.getBytes();
            } else if (convertMode == 2)
                data = decoder.decode(content.getBytes());
            if (data == null || data.length == 0) return "";
            if (convertMode == 1) {
                return encoder.encodeToString(data);
            } else if (convertMode == 2) {
                return new String(data);
            }
            return null;
        } catch (Throwable ectTh) {
        }

        return "";
    }


    /**
     * Two nulls are equal, and a null never equals a non-null. Float.compare treats NaN as equal
     * to NaN and treats 0.0f and -0.0f as different.
     */
    public static boolean equalsFloat(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            if (f2 == null) {
                return false;
            }
            return Float.compare(f1, f2) == 0;
        }
    }

    // only the methods of System itself are searched, not those of its superclasses
    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            // getMethod finds public methods, including ones inherited from superclasses.
            return clazz.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                // The fallback finds a method of any access level, but only among those that
                // System itself declares.
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException ex) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException();
                }
            }
            throw new NoSuchMethodException();
        }
    }


    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject rObj = new JSONObject();
            JSONObject[] jsonObjects = {first, second};
            for (JSONObject ele : jsonObjects) {
                // A null argument is skipped rather than causing an error.
                if (ele == null) continue;
                Iterator<String> keys = ele.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return rObj;
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Returns true only when content is non-empty and every character is '.': "..." gives true,
     * while ".a", "" and null give false.
     */
    private static boolean isAllDots(char ch, String content) {
        if (content == null || content.length() == 0) {
            return false;
        }
        int size = content.length();
        for (int index = 0; index < size; ++index) {
            if (content.charAt(index) != '.') {
                return false;
            }
        }
        return true;
    }


    /**
     * Takes three comma-separated rationals for degrees, minutes and seconds. Degrees and minutes
     * are cut to whole numbers after dividing, while seconds keep their fraction:
     * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583.
     */
    public static float parseDmsToDegrees(String du, String latRef) {
        float result;
        try {
            String[] values = du.split(",");
            String[] s_values = values[0].split("/");
            int d = (int) (Float.parseFloat(s_values[0].trim()) / Float.parseFloat(s_values[1].trim()));
            s_values = values[1].split("/");
            int m = (int) (Float.parseFloat(s_values[0].trim()) / Float.parseFloat(s_values[1].trim()));
            s_values = values[2].split("/");
            float s;
            s = Float.parseFloat(s_values[0].trim()) / Float.parseFloat(s_values[1].trim());
            result = s / 3600 + (float) m / 60 + d;
            if (latRef.equals('H') || latRef.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException exception) {
            result = 0.0f;
        }
        return result;
    }



    /**
     * 通过 md5 算法进行加密
     * 格式为（lowercase）
     *
     * @param string
     * @return 32 位的 hex string
     */
    public static final String md5Hex(String string) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(string.getBytes());
        byte[] bytes = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops negative bytes from sign-extending into "ffffff..", and the
            // loop below pads to two digits, so the byte 0x0a becomes "0a". The 16 digest bytes
            // therefore always give 32 lowercase hex characters.
            String hex = Integer.toHexString(0xff & b);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }


    /**
     * Compares with ==, so unlike equalsFloat, NaN never equals NaN and 0.0 equals -0.0. Two nulls
     * are equal.
     */
    public static boolean equalsDouble(Double f1, Double f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            if (f2 == null) {
                return false;
            }
            return f1.doubleValue() == f2.doubleValue();
        }
    }


    /**
     * Base64 解码
     *
     * @param base64
     * @return
     */
    public static byte[] base64Decode(final String base64) {
        String str = base64;
        // An empty string returns an empty array before any character lookup takes place.
        int origLength = str.length();
        // byte-buffer for the leftover characters
        int b = 0;
        int[] base64Alphabet = new int[0];
        if (origLength == 0) {
            return new byte[0];
        }

        int end = origLength - 1;
        int readIndex;
        // skip the illegal chars at the start and at the end of the string
        for (readIndex = 0; readIndex < end && base64Alphabet[str.charAt(readIndex) & 0xff] < 0; readIndex++) {
        }
        for (; end > 0 && base64Alphabet[str.charAt(end) & 0xff] < 0; end--) {
        }

        // count the padding chars at the end of the string
        int paddingSkip;
        // Counts the trailing '=' padding characters (0, 1 or 2) at the last kept position. These
        // are taken off the decoded length below.
        if (str.charAt(end) == '=') {
            if (str.charAt(end - 1) == '=') {
                paddingSkip = 2;
            } else {
                paddingSkip = 1;
            }
        } else {
            paddingSkip = 0;
        }

        int len = end - readIndex + 1;
        int lenForCarriageReturn;
        // lines of 76 chars separated by carriage returns have to be
        // taken out of the length
        if (origLength > 76) {
            // If character 76 is '\r', the input is read as 76-character lines with CRLF breaks,
            // and each break of 2 characters is taken out of the length. That is len / 78 breaks,
            // shifted left once to double it.
            lenForCarriageReturn = (str.charAt(76) == '\r' ? len / 78 : 0) << 1;
        } else {
            lenForCarriageReturn = 0;
        }

        // Each character carries 6 bits, so the payload length times 6 divided by 8 gives the byte
        // count, minus one byte per padding character. For "aGk=": (4 × 6 >> 3) − 1 = 2 bytes.
        int decodedLength = ((len - lenForCarriageReturn) * 6 >> 3) - paddingSkip;

        byte[] decodedData = new byte[decodedLength];

        // The largest multiple of 3 not above decodedLength. Whole 4-character groups fill this
        // many bytes, and the rest are filled in from the leftover characters.
        int tripple = decodedLength / 3 * 3;

        int state = 0;

        // count blocks in order to know when to jump additionally over
        // carriage-return
        int blockCount = 0;
        // for every 4 chars, decode into 3 bytes
        while (state < tripple) {
            readIndex++;
            int second = readIndex + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = base64Alphabet[str.charAt(fourth)] << 18 | base64Alphabet[str.charAt(readIndex)] << 12
                    | base64Alphabet[str.charAt(second)] << 6 | base64Alphabet[str.charAt(third)];
            decodedData[state++] = (byte) (value >> 16);
            decodedData[state++] = (byte) (value >> 8);
            decodedData[state++] = (byte) (value);

            // After 19 groups, or 76 characters, the index jumps 2 further to pass the CRLF at the
            // end of a line.
            if (lenForCarriageReturn > 0 && ++blockCount == 19) {
                readIndex = fourth + 2;// skip carriage return
                blockCount = 0;
            } else {
                readIndex = fourth;
            }
        }

        if (state < decodedData.length) { // if there are some
            // bytes left to convert
            int charCount = 0;

            // handle leftover characters
            for (; readIndex <= end - paddingSkip; readIndex++) {
                // Leftover characters are packed into b at bit 18, then 12, then 6, just as the
                // first three characters of a full group would be.
                b |= base64Alphabet[str.charAt(readIndex)] << 18 - charCount * 6;
                charCount++;
            }

            // The remaining one or two bytes are taken from bits 16 and then 8 of the packed
            // value.
            int shifttimes = 16;
            while (state < decodedData.length) {
                decodedData[state++] = (byte) (b >> shifttimes);
                shifttimes -= 8;
            }
        }
        return decodedData;
    }

    /**
     * Uses the larger of the two ratios so the result covers the whole target box: a 400x200
     * bitmap aimed at 100x100 gives ratios 0.25 and 0.5, takes 0.5, and becomes 200x100. The input
     * bitmap is recycled.
     */
    public static Bitmap scaleBitmap(Bitmap bmp, float sacleW, float sacleH)  {
        if (bmp == null) {
            return null;
        }
        float w = bmp.getWidth();
        float h = bmp.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = sacleW / w;
        float scaleHeight = sacleH / h;
        float scaleScale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
        matrix.postScale(scaleScale, scaleScale);
        Bitmap newbm = Bitmap.createBitmap(bmp, 0, 0, (int) w, (int) h, matrix, true);
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return newbm;
    }

    /**
     * Gives the same 32-character lowercase hex string as md5Hex for the same input.
     */
    public final static String md5(String input) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(input.getBytes());

        StringBuilder hexString = new StringBuilder();
        for (byte element : messageDigest.digest()) {
            String hex = Integer.toHexString(0xFF & element);
            while (hex.length() < 2)
                hex = "0" + hex;
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Gives the same mapping as toWrapperClass: boxed types for primitives, and any other class
     * unchanged.
     */
    public static Class<?> toWrapperClass_p2(Class<?> cls) {
        if (cls == null) {
            return null;
        }

        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                return Boolean.class;
            } else if (int.class == cls) {
                return Integer.class;
            } else if (long.class == cls) {
                return Long.class;
            } else if (short.class == cls) {
                return Short.class;
            } else if (byte.class == cls) {
                return Byte.class;
            } else if (double.class == cls) {
                return Double.class;
            } else if (float.class == cls) {
                return Float.class;
            } else if (char.class == cls) {
                return Character.class;
            } else if (void.class == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * The copy lands in targetDir under the source's name. After the transfer the source file is
     * deleted, just as in moveFile, and failures during the transfer are swallowed.
     */
    public static void copyFile(File sourceFile, File targetDir)
            throws IOException {
        File newFile = new File(targetDir, sourceFile.getName());
        FileChannel inStream = null;
        FileChannel channelTarget = null;
        try {
            channelTarget = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inStream = new FileInputStream(sourceFile).getChannel();

            inStream.transferTo(0, inStream.size(), channelTarget);
            inStream.close();
            // Deletion happens only after transferTo returns without throwing.
            sourceFile.delete();
            inStream.close();
            if (channelTarget != null) {
                channelTarget.close();
            }
        } catch (Throwable e) {
            if (inStream != null) {
                inStream.close();
            }
            if (channelTarget != null) {
                channelTarget.close();
            }
        }
    }

    /**
     * Looks up a method that the owner's own runtime class declares, of any access level.
     * Inherited methods are not searched.
     */
    public static Object invokeMethod(Object owner, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (owner == null) {
            return null;
        }

        Class<?> ownerClass = owner.getClass();
        int length = args.length;
        Class<?>[] argsClass = new Class[length];

        for (int i = 0; i < length; i++) {
            Object arg = args[i];
            // Parameter types are taken from the arguments' runtime classes, so a method declared
            // as foo(int) or foo(Object) is not found for an Integer argument, and
            // NoSuchMethodException is thrown. A null args array or a null element throws
            // NullPointerException.
            argsClass[i] = arg.getClass();
        }

        try {
            Method method = ownerClass.getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                // setAccessible lets private and protected methods be called.
                method.setAccessible(true);
                return method.invoke(owner, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method comes back unwrapped from
            // InvocationTargetException and wrapped in a RuntimeException. An access failure makes
            // the method return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Two nulls are equal, and a null first value is equal only to null. Otherwise the check uses
     * value1's own equals.
     */
    public static boolean equalsSafe(Object value1, Object value2) {
        if (value1 == null) {
            return value2 == null;
        }
        return value1.equals(value2);
    }

    /**
     * Walks backwards from end − 1 and stops at the first character that is not a tab, newline,
     * form feed, carriage return or space. It returns that index plus one, so "ab  " with start 0
     * and end 4 gives 2. A range made only of these characters gives start.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        while (--end >= start) {
            char c = str.charAt(end);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r')
                    && (c != ' ')) {
                return end + 1;
            }
        }
        return start;

    }

    private static void lockOnDouble(int[] ids, Object[] objectsToLock, int i) {
        if (ids.length == 8) {
            synchronized (Double.class) {
            }
        } else if (ids.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Moves both buffers to the given positions. The cast to Buffer makes the call bind to
     * Buffer.position(int), which every runtime has, and not to the covariant ByteBuffer override
     * that later Java versions added.
     */
    public static CoderResult encodeResult(ByteBuffer in, int start, int position, ByteBuffer out, int out_size, int remaining) {
        ((Buffer) in).position(start);
        ((Buffer) out).position(out_size);
        // Reports OVERFLOW once the consumed span, position − start, reaches a non-zero limit:
        // start 10, position 18 and remaining 8 give OVERFLOW, while remaining 0 always gives
        // UNDERFLOW.
        if (remaining != 0 && (position - start) >= remaining) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;

    }

    /**
     * Returns the index of the first element whose class is exactly needle. Subclass instances do
     * not match, because Class.equals requires the same class. Null elements are skipped, and -1
     * means no match or an empty or null array.
     */
    public static int indexOfClass(Object[] haystack, Class needle) {
        if (haystack == null || haystack.length == 0) {
            return -1;
        }
        for (int i = 0, length = haystack.length; i < length; i++) {
            if (haystack[i] == null) {
                continue;
            }
            if (haystack[i].getClass().equals(needle)) {
                return i;
            }
        }
        return -1;
    }

    private void putJsonValue(String key, Object value, JSONObject data) throws JSONException {
        // Does nothing if the key, the value or the target object is null.
        if (key != null && value != null && data != null) {
            if (!(value instanceof JSONObject)) {
                data.put(key, value);
            } else {
                // nested objects are only walked, nothing is copied
                Iterator<String> it = ((JSONObject) value).keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
        }
    }

    /**
     * A null context makes this report true, so callers without a context go on as if online.
     */
    public static boolean isNetworkConnected(Context mCtx) {
        if (mCtx == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] isArray = connectivityManager.getAllNetworkInfo();
            if (isArray != null) {
                for (int i = 0; i < isArray.length; i++) {
                    // Only one network has to be both available and CONNECTED for the result to be
                    // true.
                    if (isArray[i].isAvailable() && isArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Gives the same result as equalsDouble: == semantics, so NaN never matches, and two nulls are
     * equal.
     */
    public static boolean equalDoubles(Double value1, Double value2) {
        if (value1 == null) {
            return value2 == null;
        }
        return value2 == null ? false
                : value1.doubleValue() == value2.doubleValue();
    }

    /**
     * Copies rows from the cursor's current position onward, because the loop uses moveToNext. A
     * freshly opened cursor, at position -1, is copied in full. The input cursor is always closed,
     * even when copying throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            // The row count only sizes the new cursor's initial capacity.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] newRow = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell keeps its storage type: integers become Long, floats become
                    // Double, and blobs become byte[]. An unknown type throws
                    // IllegalStateException, and the input cursor is still closed.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            newRow[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            newRow[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            newRow[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            newRow[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            newRow[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(newRow);
            }
        } finally {
            cursor.close();

        }
        return matrixCursor;
    }

    /**
     * Builds a DES key from the key text's default-charset bytes. DESKeySpec uses the first 8
     * bytes and throws InvalidKeyException if there are fewer than 8.
     */
    public static String desEncrypt(String input, String desKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKey key;
        DESKeySpec dks = new DESKeySpec(desKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        key = keyFactory.generateSecret(dks);

        byte[] src = input.getBytes();
        // ZeroBytePadding comes from the "BC" provider, which must be registered, or
        // NoSuchProviderException is thrown. ECB encrypts each 8-byte block on its own with no IV.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptData = cipher.doFinal(src);
        // A 5-byte input is padded to one 8-byte block, giving 8 cipher bytes and a 12-character
        // Base64 string.
        String encode = Base64.getEncoder().encodeToString(encryptData);
        return encode;
    }

    public static SpannableString applyTextSpans(String sourceText, int keywordStart, Context mCtx) {

        SparseArray<Object> foregroundSpans = new SparseArray<>();
        SpannableString result = new SpannableString(sourceText);
        // A start of -1 means the first character.
        if (keywordStart == -1) {
            keywordStart = 0;
        }
        int keywordEnd = keywordStart + 10;

        // Spans are set only when the text has at least 10 characters from keywordStart on. They
        // cover seven back-to-back ranges: offsets 0–2, 2–3, 3–5, 5–6, 6–8, 8–9 and 9–10.
        if (result.length() >= keywordEnd) {
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart,
                    keywordStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 2,
                    keywordStart + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 3,
                    keywordStart + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 5,
                    keywordStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 6,
                    keywordStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 8,
                    keywordStart + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(foregroundSpans.get(keywordStart), keywordStart + 9,
                    keywordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return result;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int smallSideLimit) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image size into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int bitmapW = options.outWidth;
        int bitmapH = options.outHeight;
        // Images narrower than smallSideLimit give null. An unreadable file reports an outWidth of
        // -1 and so also gives null for any limit of 0 or more.
        if (bitmapW < smallSideLimit) {
            Bitmap bmp = null;
            bmp = BitmapFactory.decodeFile(filePath);
            if (bmp != null) {
                if (!bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
            return null;
        } else {
            int ratio = 1;
            // Landscape images wider than 720 are sampled by outWidth / 720, using integer
            // division, and portrait images taller than 1280 by outHeight / 1280. A 3000x2000
            // image gives ratio 4, and so about 750x500. Square images keep ratio 1.
            if (bitmapW > bitmapH && bitmapW > 720) {
                ratio = (int) (options.outWidth / 720);
            } else if (bitmapW < bitmapH && bitmapH > 1280) {
                ratio = (int) (options.outHeight / 1280);
            }
            // Guards against a ratio of 0, which inSampleSize would not accept as a sampling
            // factor.
            options.inSampleSize = ratio > 0 ? ratio : 1;
            return BitmapFactory.decodeFile(filePath, options);
        }
    }

    /**
     * Splits "id={body};id={body}" text into a map: "a={1};b={2}" gives {a=1, b=2}. The key is
     * everything before the first "={", and the value runs up to the last "}" in the segment.
     */
    private static Map<String, String> parseBlocks(String json) {
        String[] blocks = json.split(";");
        Map<String, String> parsedBlocks = new HashMap<String, String>();
        String startDelimiter = "={";
        String endDelimiter = "}";

        // Segments without "={" or "}" throw an index exception and are skipped. Later segments
        // with the same key replace earlier ones. A value that contains ';' is broken apart by the
        // split.
        for (String block : blocks) {
            try {
                String blockId = block.substring(0, block.indexOf(startDelimiter));
                int startStringAt = block.indexOf(blockId + startDelimiter) + blockId.length() + startDelimiter.length();
                int endStringAt = block.lastIndexOf(endDelimiter);
                String blockJson = block.substring(startStringAt, endStringAt);
                parsedBlocks.put(blockId, blockJson);
            } catch (Exception ignored) {
            }
        }

        return parsedBlocks;
    }

    public static JSONObject mergeJson(JSONObject dst, JSONObject src) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject obj : new JSONObject[]{dst, src}) {
                if (obj != null) {
                    // keys are only walked, nothing is copied into the result
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 判断指定url的host是否在给定的host集合中
     *
     * @param url          目标URL
     * @param hosts        host集合
     * @param isWhiteList  true表示要求完全匹配，false表示包含匹配即可
     * @return true表示匹配成功，false表示不匹配
     */
    public static boolean isHostMatch(String url, List<String> hosts, boolean isWhiteList) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        // Uri.parse accepts any string. Relative URLs and URLs without an authority have no host
        // and so give false.
        Uri uri = Uri.parse(url);
        String urlHost = uri.getHost();
        if (urlHost == null) {
            return false;
        }

        // Empty entries in hosts are ignored. Both match modes are case-sensitive, and in the
        // containment mode a host entry matches anywhere inside the URL's host, not only at a
        // label boundary.
        for (String host : hosts) {
            if (TextUtils.isEmpty(host)) {
                continue;
            }

            if (isWhiteList) {
                // 必须完全匹配
                if (TextUtils.equals(urlHost, host)) {
                    return true;
                }
            } else {
                // 包含匹配即可
                if (urlHost.contains(host)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 压缩图片，使得最终图片大小小于 size
     *
     * @param src 源图片
     * @param size 目标大小 单位Byte
     * @return 压缩后的JPEG数据，src为null时返回null
     */
    public static byte[] compressBitmapUnderSize(Bitmap src, long size){
        if(src == null){
            return  null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at JPEG quality 100 and lowers it by 10 until the output fits within size bytes.
        // There are at most 11 tries, from 100 down to 0.
        int options = 100;
        src.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // When quality reaches 0 the loop stops even if the data is still larger than size, so the
        // result can exceed the limit.
        while (baos.toByteArray().length > size && options > 0) {
            // reset empties the stream so that each try is measured alone, without the bytes of
            // earlier tries.
            baos.reset();
            options -= 10;
            src.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The source bitmap is recycled whether or not the size was reached.
        if(!src.isRecycled()){
            src.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * Produces the same map as parseBlocks: "k={v}" segments split on ';', with bad segments
     * skipped.
     */
    private static Map<String, String> parseKeyValueMap(String input) {
        // 按分号分割字符串
        String[] segments = input.split(";");
        Map<String, String> resultMap = new HashMap<>();

        for (String segment : segments) {
            try {
                // 查找"={", 截取出键
                String key = segment.substring(0, segment.indexOf("={")); // 提取键
                String value = segment.substring(segment.indexOf(key + "={") + (key + "={").length(), segment.lastIndexOf("}")); // 提取值

                // 将键值对放入Map
                resultMap.put(key, value);
            } catch (Exception e) {
                // 如果处理失败，忽略该段
            }
        }

        return resultMap;
    }

    /**
     * 按原图宽高比例等比例缩放，取宽、高缩放比中较大的一个
     *
     * @param srcBitmap      原Bitmap
     * @param destWidth      目标宽
     * @param destHeight     目标高
     * @return Bitmap
     */
    public static Bitmap scaleBitmapToFit(Bitmap srcBitmap, float destWidth, float destHeight) {
        if (srcBitmap == null) {
            return null;
        }

        float srcWidth = srcBitmap.getWidth();
        float srcHeight = srcBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = destWidth / srcWidth;
        float scaleH = destHeight / srcHeight;
        if (scaleH > scaleW) {
            scaleW = scaleH;
        }

        matrix.postScale(scaleW, scaleW);
        Bitmap scaledBitmap = null;
        scaledBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);

        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Gives the same ciphertext as desEncrypt for the same input and key. The mode value 1 passed
     * to init is Cipher.ENCRYPT_MODE.
     */
    public static String encryptDes(String plainText, String keyText)
             throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,  BadPaddingException, IllegalBlockSizeException {
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyText.getBytes()));
        byte[] data = plainText.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }

    /**
     * 深拷贝 Cursor。从一个Cursor中复制内容到MatrixCursor中，并关闭参数cursor
     *
     * @param cursor 原Cursor
     * @return 新MatrixCursor
     */
    public static Cursor copyCursor_p3(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * 查找给定数组objects中，Class位于clazz类型的首个位置
     *
     * @param objects 给定的数组
     * @param clazz   查找的目标类型
     * @return clazz在objects中的位置，未找到时返回-1
     */
    public static int findIndexOfClass(Object[] objects, Class clazz) {
        // Gives the same index as indexOfClass: exact class match only, nulls skipped, and -1 when
        // nothing matches.
        if(objects == null || objects.length == 0){
            return -1;
        }

        for(int i=0, len=objects.length; i<len; i++){
            if(objects[i]!=null && objects[i].getClass().equals(clazz)){
                return i;
            }
        }
        return -1;
    }

    public static Bitmap decodeSampledImage(Intent data, int maxSide) {

        // Returns null when the Intent carries no data Uri. A null Intent throws
        // NullPointerException.
        if (data.getData() == null) return null;

        String path = "";
        if (TextUtils.isEmpty(path)) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;

        if (width < maxSide) {// 图片宽小于maxSide,不处理
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }
        // Applies the same sampling rule as decodeSampledBitmap: width / 720 for wide images over
        // 720, height / 1280 for tall images over 1280, and 1 otherwise.
        if (width > height && width > 720)
            opts.inSampleSize = opts.outWidth / 720;
        else if (width < height && height > 1280)
            opts.inSampleSize = opts.outHeight / 1280;
        else opts.inSampleSize = 1;
        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 获取GPS坐标
     *
     * @param value 格式为 "dd/1,mm/1,ss/1"，度分秒
     * @param ref  为"H"或"j"时结果取负
     * @return 换算后的坐标值，解析失败时返回0
     */
    public static float parseGpsCoordinate(String value, String ref) {
        // Degrees and minutes are cut to whole numbers and the seconds keep their fraction.
        // "10/1,30/1,0/1" with ref "H" gives −10.5, and any parse failure gives 0.
        float result;
        try {
            String[] locations = value.split(",");
            String[] coord = locations[0].split("/");
            int deg = (int) (Float.parseFloat(coord[0].trim()) / Float.parseFloat(coord[1].trim()));

            coord = locations[1].split("/");
            int min = (int) (Float.parseFloat(coord[0].trim()) / Float.parseFloat(coord[1].trim()));
            coord = locations[2].split("/");
            float second = Float.parseFloat(coord[0].trim()) / Float.parseFloat(coord[1].trim());

            result = (second / 3600F) + ( min / 60F) + deg;
            // ref is compared as a String, so only an exact "H" or "j" flips the sign, and a null
            // ref ends up as 0 through the catch.
            result = ref.equals("H") || ref.equals("j") ? -result : result;
        } catch (RuntimeException e) {
            result = 0;
        }
        return result;
    }

    /**
     * Gives the same result as invokeMethod: parameter types come from the arguments' runtime
     * classes, only methods declared on the object's own class are searched, and exceptions from
     * the target come back wrapped in RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) return null;
        // 参数
        Class<?>[] parameterTypes = new Class<?>[args.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static void moveFile_p3(File sourceFile, File desFileDir) throws IOException {
        //目标文件，沿用源文件名
        File dest = new File(desFileDir, sourceFile.getName());
        //使用通道的方式复制文件
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            // Unlike moveFile, a failure to open either file is swallowed together with every
            // other failure, and the source is then left as it is.
            outputChannel = new FileOutputStream(dest).getChannel();
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after a completed transferTo.
            sourceFile.delete();
        } catch (Throwable ignored) {

        } finally {
            // The finally block closes both channels on every path. Closing inputChannel again
            // after the close above does nothing, because FileChannel.close returns at once on a
            // closed channel.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    public static boolean isBalancedParentheses(String s){
        if(s.length() == 0) return false;
        char c;
        // 每个字符计数一次
        int sum = 0;
        for(int i=0; i<s.length(); ++i){
            c = s.charAt(i);
            if(i==0){
                if( c != '(' ) return false;
            } else {
                if(c == ')' && sum-1 == 0 && i != s.length()-1)
                    return false;
            }
            sum++;
        }
        if (sum !=0) return false;
        return true;
    }

    // 合并两个字节数组
    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds a followed by b: lengths 3 and 2 give 5 bytes, with b starting at index
        // 3. A null array throws NullPointerException.
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    private java.lang.reflect.Method findMethod_p3(String name, Class[] params) throws NoSuchMethodException {


        Class cls = System.class;
        try{// public，直接遍历继承层次中的公共方法
            return System.class.getMethod(name, params);
        }catch(NoSuchMethodException e){}

        try{// 非public方法，只在System自身声明的方法中查找
            return cls.getDeclaredMethod(name, params);
        }
        catch(NoSuchMethodException e){}
        // Reached only when neither the public lookup nor the lookup among System's own methods
        // found a match.
        throw new NoSuchMethodException();
    }

    /**
     * 为SQL或相似构造占位符字符串
     * @param sb StringBuilder
     * @param placeholdersRequired 占位符个数
     */
    public static void appendPlaceholders_p3(StringBuilder sb, int placeholdersRequired) {
        for (int i=0; i < placeholdersRequired; i++) {
            sb.append("?");
            if (i < (placeholdersRequired - 1)) {
                sb.append(",");
            }
        }
    }

    /**
     * 将16进制的字符串转换为字节数组
     * @param hex 16进制字符串
     * @return 字节数组
     */
    public static byte[] hexToBytes(String hex) {
        // Each pair of characters becomes one byte. With an odd length the last character is
        // ignored.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];

        for (int i = 0; i < length; i++) {
            String byteString = hex.substring(i * 2, i * 2 + 2);
            // Parses both upper and lower case digits. A value above 127 wraps on the byte cast,
            // so "0aff" gives {10, -1}. A pair that is not hex throws NumberFormatException.
            int byteValue = Integer.valueOf(byteString, 16);
            bytes[i] = (byte) byteValue;
        }

        return bytes;
    }


}
