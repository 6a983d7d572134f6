/*
 * Unrelated static helpers, plus one instance method that changes nothing, covering image decoding
 * with subsampling, span placement, pixel averaging, buffer bookkeeping, coordinate parsing,
 * hashing, file moving, parcel and JSON reading, and reflective calls. No fields exist and no
 * method calls another, so the helpers can be used in any order. Most turn bad input into a null,
 * zero or false result rather than an exception.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils2 {

    /**
     * Returns null when the intent has no data URI or the resolved path is empty; otherwise it
     * uses the same bounds-then-subsample decode as decodeSampledBitmap.
     */
    public static Bitmap decodeIntentBitmap(Intent intent, int maxLen) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        String imgRealPath = "";
        if (TextUtils.isEmpty(imgRealPath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true; // 只解析边界
        BitmapFactory.decodeFile(imgRealPath, opts);
        // The first decodeFile call only fills outWidth and outHeight without allocating pixels,
        // so the flag must be cleared before the second call or that call would also return no
        // bitmap.
        opts.inJustDecodeBounds = false;
        int imgWidth = opts.outWidth, imgHeight = opts.outHeight;
        if (imgWidth < maxLen) {
            Bitmap b = BitmapFactory.decodeFile(imgRealPath);
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
            return null;
        }
        int inSampleSize;
        // Integer division sets the factor, e.g. 2000x1000 gives 2000/720 = 2 and 1080x1920 gives
        // 1920/1280 = 1. A square image, e.g. 1500x1500, matches neither strict comparison and
        // keeps factor 1.
        if (imgWidth > imgHeight && imgWidth > 720) {// 宽大于高，使用宽计算
            inSampleSize = opts.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            inSampleSize = opts.outHeight / 1280;
        } else {// 不压缩
            inSampleSize = 1;
        }
        // Keeps the sample size at least 1 whatever the branches produced.
        opts.inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
        return BitmapFactory.decodeFile(imgRealPath, opts);
    }


    /**
     * Does nothing when any argument is null; a value that is not a JSONObject is stored under
     * key, replacing any existing entry for that key.
     */
    private void putJsonValue(String key, Object value, JSONObject des) throws JSONException {
        if (key == null || value == null || des == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            des.put(key, value);
        } else {
            JSONObject json = (JSONObject) value;
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String k = it.next();

            }
        }
    }

    public static SpannableString setSpannableSpans(String toSpannableStr, int start, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString ss = new SpannableString(toSpannableStr);

        // A start of -1 is treated as the beginning of the text.
        if (start ==-1){
            start = 0;
        }
        // The last span ends at start + 10, so the text must be at least that long, e.g. start 0
        // needs 10 characters, or no span is set.
        if (ss.length() >= start + 10) {

            int p = start;
            //flag为Spanned.SPAN_EXCLUSIVE_EXCLUSIVE，0，2
            ss.setSpan(spans.get(p), p, p + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            p = p + 2;
            //flag为Spanned.SPAN_EXCLUSIVE_EXCLUSIVE，2，3
            ss.setSpan(spans.get(p - 2), p, p + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            p = p + 1;
            ss.setSpan(spans.get(p - 3), p, p + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            p = p + 2;
            ss.setSpan(spans.get(p - 5), p, p + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            p = p + 1;
            ss.setSpan(spans.get(p - 6), p, p + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            p = p + 2;
            ss.setSpan(spans.get(p - 8), p, p + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            p = p + 1;
            ss.setSpan(spans.get(p - 9), p, (p + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;

    }
    public static boolean isBalancedParens(String s) {
        // Empty input is rejected before the scan.
        if (s.length() == 0)
            return false;

        int lParens = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) // In the first position
            {
                // Any string that does not open with '(' is rejected at once.
                if (c != '(')    // we can only accept a '('
                    return false;
            } else if (c != '(' && c == ')' && lParens - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            lParens++;
        }

        return lParens == 0;
    }

    /**
     * Null equals only null; otherwise the result is whatever a.equals(b) returns, so argument
     * order matters for classes with one-sided equals.
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }


    /**
     * Sums the alpha, red, green and blue channels over pixels of the bottom row, divides each sum
     * by the bitmap width and repacks them as one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {

        final int lastRow = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();

        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;

        for (int x = 0; x < width - 1; x++) {
            final int pixel = bitmap.getPixel(x, lastRow);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >> 8;
            b += pixel & 0x000000ff;
        }

        // Integer division truncates, so each averaged channel is rounded down.
        a = a / width;
        r = r / width;
        g = g / width;
        b = b / width;

        return (a << 24) | (r << 16) | (g << 8) | b;
    }


    /**
     * Moves no bytes: it only positions both buffers and reports OVERFLOW when oLimit is nonzero
     * and the input count iLimit - ip is at least oLimit, e.g. ip 0, iLimit 10, oLimit 8 gives
     * OVERFLOW; oLimit 0 always gives UNDERFLOW.
     */
    public static CoderResult encodeBuffers(ByteBuffer sin, int ip, int iLimit, ByteBuffer dout, int o, int oLimit) {
        CoderResult cd = null;
        sin.position(ip);
        dout.position(o);
        if (0 != oLimit && iLimit - ip >= oLimit) {
            cd = CoderResult.OVERFLOW;
        } else {
            cd = CoderResult.UNDERFLOW;
        }
        return cd;
    }


    /**
     * Null arrays raise NullPointerException and unequal lengths raise IllegalArgumentException;
     * the result is a new array, e.g. 0x0F ^ 0xFF = 0xF0.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * Expects three comma-separated rationals, degrees, minutes and seconds, each as
     * numerator/denominator. Degrees and minutes are truncated to whole numbers, e.g.
     * "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
     */
    public static float parseDmsCoordinate(String dmsDes, String dmsRef) {
        float distance = 0.0f;

        try {
            String array[] = dmsDes.split(",");
            // 度
            String st = array[0];
            String strArray[] = st.split("/");
            int degree = (int) (Float.parseFloat(strArray[0].trim()) / Float.parseFloat(strArray[1].trim()));
            // 分
            st = array[1];
            strArray = st.split("/");
            int minute = (int) (Float.parseFloat(strArray[0].trim())/ Float.parseFloat(strArray[1].trim()));
            // 秒
            st = array[2];
            strArray = st.split("/");
            float second = Float.parseFloat(strArray[0].trim()) / Float.parseFloat(strArray[1].trim());
            distance = second / 3600 + minute / 60.0f + degree;

            if (dmsRef.equals('H') || dmsRef.equals('j')) {
                distance = -distance;
            }

        } catch (RuntimeException ignore) {
            // Missing parts, unparsable numbers or a null argument end here with 0.0.
            return 0.0f;
        }
        return distance;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits.
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] hash = md5.digest();
        StringBuilder hex = new StringBuilder();
        for (byte element : hash) {
            String str = Integer.toHexString(0xff & element);
            // toHexString drops leading zeros, so a byte such as 0x0a prints as "a" and is padded
            // to "0a".
            while (str.length() < 2) {
                str = "0" + str;
            }
            hex.append(str);
        }
        return hex.toString();
    }


    /**
     * True only for non-empty input made up entirely of '.', e.g. "..." gives true and ".a." gives
     * false.
     */
    private static boolean isDotsOnly(char needle, String input) {
        if (input == null || input.length() == 0) {
            return false;
        }

        final int len = input.length();
        for (int idx = 0; idx < len; idx++) {
            if (input.charAt(idx) != '.') {
                return false;
            }
        }

        return true;
    }


    public static Bitmap decodeSampledBitmap(String imgRealPath,int maxLen) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true; // 只解析边界
        BitmapFactory.decodeFile(imgRealPath, opts);
        opts.inJustDecodeBounds = false;
        int imgWidth = opts.outWidth, imgHeight = opts.outHeight;
        // Images narrower than maxLen yield null; the bitmap decoded here is recycled at once
        // rather than returned.
        if (imgWidth < maxLen) {
            Bitmap b = BitmapFactory.decodeFile(imgRealPath);
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
            return null;
        }
        int inSampleSize;
        if (imgWidth > imgHeight && imgWidth > 720) {// 宽大于高，使用宽计算
            inSampleSize = opts.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            inSampleSize = opts.outHeight / 1280;
        } else {// 不压缩
            inSampleSize = 1;
        }
        opts.inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
        return BitmapFactory.decodeFile(imgRealPath, opts);
    }

    //network connect stats
    public static boolean isNetworkConnected(Context cxt) {
        // A null context is treated as connected.
        if (cxt == null) return true;
        // Any exception, such as a missing permission or a null manager, falls through to false.
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo[] = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null) {
                for (NetworkInfo netInf : mNetworkInfo) {
                    // Reports connected as soon as any network is both available and CONNECTED.
                    if (netInf.isAvailable() && netInf.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;

    }

    public static boolean equalFloats(Float v1, Float v2) {
        if (v1 == null) {
            return v2 == null;
        } else {
            // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0;
            // two nulls are equal.
            return v2 == null ? false : Float.compare(v1, v2) == 0;
        }
    }


    /**
     * Copies the file into destDir under the same name through channel transfer, then deletes the
     * source.
     */
    public static void moveFile(File sourceFile, File destDir) throws IOException {
        File newFile = new File(destDir, sourceFile.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            destination = new FileOutputStream(newFile).getChannel();
        } catch (Throwable throwable) {
            // destination stays null, so the copy below fails and is swallowed
        }
        try {
            source = new FileInputStream(sourceFile).getChannel();
            source.transferTo(0, source.size(), destination);
            source.close();
            // The source is deleted only after transferTo returns; a failure earlier in this block
            // skips the delete, so the source file stays in place.
            sourceFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable throwable) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Matches the exact runtime class, so subclass instances do not count; null entries are
     * skipped and -1 means no match or empty input.
     */
    public static int indexOfClass(Object[] ary, Class kls) {
        if (ary == null || ary.length == 0) {
            return -1;
        } else {
            for (int i = 0, len = ary.length; i < len; i++) {
                if (ary[i] != null && ary[i].getClass().equals(kls)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Consumes one string from the parcel, so it must match the write order; a null, empty or
     * unparsable string gives null.
     */
    public static JSONArray readJsonArray(Parcel p){
        String str = p.readString();
        if (TextUtils.isEmpty(str)){
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Parameter types come from the runtime classes of args, so every element must be non-null and
     * a method declaring primitive parameters will not match boxed arguments. getDeclaredMethod
     * searches only the receiver's own class, not its superclasses.
     */
    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] args) throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        }
        Class<?>[] parameterTypes = new Class[args.length];
        for (int i = 0, size = parameterTypes.length; i < size; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method m2 = receiver.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (m2 != null) {
                m2.setAccessible(true);
                return m2.invoke(receiver, args);
            }
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException ex) {
            // Exceptions thrown by the invoked method are rethrown wrapped in a RuntimeException,
            // while access failures fall through to null.
            throw new RuntimeException(ex.getTargetException());
        }
        return null;
    }



}
