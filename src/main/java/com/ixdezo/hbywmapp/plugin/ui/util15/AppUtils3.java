/*
 * Static helpers for Android apps that keep no shared state, so each method can be called on its
 * own in any order. They cover hex and RC4 byte encoding, null-aware float comparison, copying a
 * database cursor into memory, building SQL placeholder lists, bit and colour arithmetic, bitmap
 * sizing, moving files, reflective method calls, network checks and URL host matching. Several
 * methods catch failures and return null, false or -1 instead of throwing, so callers must check
 * those results. toMatrixCursor closes the cursor it is given, so the caller gives up that cursor.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("UnusedDeclaration")
public class AppUtils3 {

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so the output is twice as
     * long as the input. Masking with 0xFF turns a negative byte into 0–255 so both indexes stay
     * within 0–15, e.g. byte -1 becomes 0xFF and gives "FF".
     */
    private static String bytesToHex(byte[] bytes) {
        char characters[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for ( int j = 0; j < bytes.length; j++ ) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = characters[v >>> 4];
            hexChars[j * 2 + 1] = characters[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Key and text are both encoded as UTF-8, and a single update call on a freshly initialised
     * cipher returns the ciphertext. Any Throwable is caught and null is returned, so callers
     * should test for null rather than rely on the declared exceptions.
     */
    public static byte[] rc4Encrypt(String key, String plainTextStr) throws GeneralSecurityException, IOException {
        try {
            byte[] p = plainTextStr.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.update(p);
        }catch (Throwable t){
            t.getMessage();
        }
        return null;
    }

    /**
     * Returns true only for a non-empty string made entirely of '.', e.g. "..." gives true and
     * ".a" gives false; null and "" give false.
     */
    private static boolean isAllDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, len = str.length(); i < len; i++) {
            if (str.charAt(i) != '.')
                return false;
        }
        return true;
    }

    /**
     * Two nulls are equal and a single null is not. Float.compare treats NaN as equal to NaN and
     * 0.0f as different from -0.0f, unlike ==.
     */
    public static boolean floatObjectsEqual(Float l, Float r) {
        return l == null ? r == null : (r != null && Float.compare(l, r) == 0);
    }

    @SuppressWarnings("NullableProblems")
    public static Cursor toMatrixCursor(Cursor cursor) {
        try {
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                final Object values[] = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int columnType = cursor.getType(i);
                    switch (columnType) {
                        case Cursor.FIELD_TYPE_NULL: {
                            values[i] = null;
                            break;
                        }
                        case Cursor.FIELD_TYPE_BLOB: {
                            values[i] = cursor.getBlob(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT: {
                            values[i] = cursor.getDouble(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_INTEGER: {
                            values[i] = cursor.getLong(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING: {
                            values[i] = cursor.getString(i);
                            break;
                        }
                        default:
                            // Any type other than the five handled above aborts the whole copy,
                            // and the finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @SuppressWarnings("UnusedParameters")
    public static void appendPlaceholders(StringBuilder sb, int placeHolderCount) {
        for (int i = 0; i < placeHolderCount; i++) {
            sb.append("?");
            if (i < placeHolderCount - 1) {
                sb.append(",");
            }
        }
    }

    @SuppressWarnings({"PointlessArithmeticExpression", "CallToPrintStackTrace"})
    public static byte[] base64Decode(final String str) {
        int length = str.length();
        // Inverse alphabet lookup table (left empty here)
        int[] IA = new int[0];
        // An empty string returns an empty array before any table lookup happens.
        if (length == 0) {
            return new byte[0];
        }

        int sndx = 0, endx = length - 1;
        // Skip leading and trailing characters that are not in the alphabet
        while (sndx < endx && IA[str.charAt(sndx) & 0xff] < 0) {
            sndx++;
        }
        while (endx > 0 && IA[str.charAt(endx) & 0xff] < 0) {
            endx--;
        }
        int pad = str.charAt(endx) == '=' ? (str.charAt(endx - 1) == '=' ? 2 : 1) : 0;
        int cnt = endx - sndx + 1;
        int sepCnt = length > 76 ? (str.charAt(76) == '\r' ? cnt / 78 : 0) << 1 : 0;
        int len = ((cnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];

        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            int i = IA[str.charAt(sndx++) & 0xff] << 18 | IA[str.charAt(sndx++) & 0xff] << 12 | (IA[str.charAt(sndx++) & 0xff] << 6) | IA[str.charAt(sndx++) & 0xff];
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;
            if (sepCnt <= 0 || ++cc != 19) continue;
            sndx = sndx + 2;
            cc = 0;

        }
        if (d < len) {
            int i = 0;
            for (int j = 0; sndx <= endx - pad; ) {
                i |= IA[str.charAt(sndx++) & 0xff] << (18 - (j++) * 6);
            }
            for (int r = 16; d < len; ) {
                dArr[d++] = (byte) (i >> r);
                r -= 8;
            }
        }
        return dArr;
    }

    /**
     * Changes the given array in place and returns that same array. A negative count shifts left
     * by -count and a positive count shifts right with sign extension, because each byte is
     * widened to int first. For example, 0x81 with count -1 becomes 0x02 after truncation, and
     * 0x80 with count 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(final byte[] bytes, final int count) {
        for (int i = 0; i < bytes.length; i++) {
            if (count < 0) {
                bytes[i] = (byte) (bytes[i] << -count);
            } else {
                bytes[i] = (byte) (bytes[i] >> count);
            }
        }
        return bytes;
    }

    public static Bitmap decodeScaledBitmap(Intent data, final int midWidth){
        if (data.getData() == null) {
            return null;
        }
        String path ="";

        if (TextUtils.isEmpty(path)){
            return null;
        }

        // 获取这个图片的宽和高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 设置为true,表示解析Bitmap对象，该对象不占内存
        BitmapFactory.decodeFile(path, options);
        // The same options object is reused for the final decode, so this flag must be reset or
        // that decode would again return only bounds.
        options.inJustDecodeBounds = false;

        final int dstWidth = options.outWidth;
        final int dstHeight = options.outHeight;

        if (dstWidth < midWidth){
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();

            return null;
        }
        // Integer division picks the factor. A landscape image wider than 720 divides its width by
        // 720, and a portrait image taller than 1280 divides its height by 1280. For example,
        // 2000x1000 gives 2, 800x600 gives 1, and square images keep 1. BitmapFactory rounds
        // inSampleSize down to a power of two.
        int scale = 1;
        if (dstWidth > dstHeight && dstWidth > 720){
            scale = options.outWidth / 720;
        }else if (dstWidth < dstHeight && dstHeight > 1280){
            scale = options.outHeight / 1280;
        }
        if (scale <= 0){
            scale = 1;
        }
        // 设置缩放比例
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    @SuppressWarnings("UnusedReturnValue")
    private static int applyAlpha(int color, int alpha) {
        float k = 1f - alpha / 255.0f;
        return 0xff000000 | (((int)(((color >> 16) & 0xff) * k + 0.5)) << 16) | (((int)(((color >> 8) & 0xff) * k + 0.5)) << 8) | ((int)((color & 0xff) * k + 0.5));
    }

    /**
     * The target keeps the source's name inside dstDir, and FileOutputStream truncates any
     * existing file there. The source is deleted only after transferTo returns. In the catch block
     * the close calls can themselves throw the declared IOException.
     */
    public static void moveFileToDir(File file, File dstDir) throws IOException {
        File targetFile = new File(dstDir, file.getName());

        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(targetFile).getChannel();
        } catch(Throwable t) { }

        try {
            inChannel = new FileInputStream(file).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            file.delete();
            inChannel.close();
            if (outChannel != null)
                outChannel.close();
        } catch (Throwable t) {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * Parameter types come from the arguments' runtime classes. An Integer argument therefore
     * looks for Integer.class, so a method declared with int or with a supertype throws
     * NoSuchMethodException. Only methods declared on obj's own class are found, not inherited
     * ones. A null element in args throws at getClass. setAccessible allows private methods, and
     * an exception thrown by the target is rethrown as its cause inside a RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object obj, String name, Object args[]) throws NoSuchMethodException {
        if (obj == null){
            return null;
        }
        int count = args.length;
        Class[] parameterTypes = new Class[count];
        for(int i=0; i<count; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        Method method;
        try {
            method = obj.getClass().getDeclaredMethod(name, parameterTypes);
            if (method == null){
                return null;
            }
            method.setAccessible(true);
            return method.invoke(obj, args);
        } catch (IllegalAccessException ignored) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Matches the exact runtime class, so subclasses do not count and null elements are skipped.
     * It returns the first match, or -1 for a null array, an empty array or no match.
     */
    public static int indexOfClass(Object[] objs, Class clazz) {
        if (objs == null || objs.length == 0) {
            return -1;
        }
        for (int i=0, len = objs.length; i<len; i++) {
            if (objs[i] != null && objs[i].getClass().equals(clazz))
                return i;
        }
        return -1;
    }

    /**
     * A null context yields true. Otherwise it returns true as soon as any network is both
     * available and CONNECTED. Any exception while querying gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null)
            return true;

        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netinfo[] = connManager.getAllNetworkInfo();
            if (netinfo != null) {
                for (NetworkInfo aNetinfo : netinfo) {
                    if (aNetinfo.isAvailable()) {
                        if (aNetinfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Each ';'-separated piece "key={value}" maps key to the text between "={" and the last "}".
     * For example, "a={1};b={x=y}" gives a→1 and b→x=y. Pieces lacking "={" or "}" make substring
     * throw and are skipped, a repeated key keeps its last value, and a ';' inside braces splits
     * the value.
     */
    private static Map<String, String> parseKeyedBlocks(final String input) {
        final String lines[] = input.split(";");
        final Map<String, String> result = new HashMap<>();
        for (String s : lines) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                result.put(key, s.substring(s.indexOf(key + "={") + key.length() + 2, s.lastIndexOf("}")));
            } catch (Exception ignored) {

            }
        }
        return result;
    }

    /**
     * Input without a parsable host, such as a relative string, gives false, and empty list
     * entries are skipped. Strict mode needs exact, case-sensitive equality. Otherwise substring
     * containment is enough, so origin "example.com" matches host "cdn.example.com".
     */
    public static boolean matchesHostList(String input, List<String> list, boolean strict) {
        if (input == null || list == null || list.isEmpty()){
            return false;
        }
        Uri uri = Uri.parse(input);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String origin : list) {
            if (TextUtils.isEmpty(origin)){
                continue;
            }
            if (strict){
                if (TextUtils.equals(host, origin)) {
                    return true;
                }
            }else{
                if (host.contains(origin)) {
                    return true;
                }
            }
        }
        return false;
    }
}
