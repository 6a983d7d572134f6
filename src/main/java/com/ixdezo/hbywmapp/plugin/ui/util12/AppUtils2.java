/*
 * Unrelated helpers gathered in one class: array and URL-host lookups, bitmap scaling and colour
 * averaging, file moving, cursor copying, hashing, hex and Base64 byte conversion, reflective
 * calls and small string and float checks. The class has no fields and its members share no state,
 * so each helper can be called on its own in any order. Apart from the private instance method
 * findMethod, the members are static. Some take ownership of their input: scaleBitmap recycles the
 * source bitmap, copyCursor closes the source cursor, and moveFile deletes the source file once
 * the copy returns.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils2 {
    /**
     * Returns the first index whose element's runtime class equals mClass exactly, so subclass
     * instances do not match; for example, ["a", 1, 2] with Integer.class gives 1. Null elements
     * are skipped, and a null or empty array gives -1.
     */
    public static int indexOfInstance(Object[] arrObj, Class mClass) {
        if (arrObj == null || arrObj.length == 0) return -1;
        int length = arrObj.length;
        for (int i = 0; i < length; ++i) {
            if (arrObj[i] == null) continue;
            if (arrObj[i].getClass().equals(mClass))
                return i;
        }
        return -1;
    }

    /**
     * In non-exact mode the comparison is a case-sensitive substring test, so the entry
     * "example.com" matches the host "api.example.com".
     */
    public static boolean matchesHostList(String urlStr, List<String> hosts, boolean exactMatch) {
        if (urlStr == null || hosts == null || hosts.isEmpty()) return false;
        Uri uri = Uri.parse(urlStr);
        String host = uri.getHost();
        // Strings with no authority part, such as a bare path, parse to a Uri without a host and
        // never match.
        if (host == null) return false;
        for (String _host : hosts) {
            // Empty entries are skipped because an empty string would be contained in any host.
            if (TextUtils.isEmpty(_host)) continue;
            if (exactMatch) {
                if (TextUtils.equals(host, _host))
                    return true;
            } else if (host.contains(_host))
                return true;
        }

        return false;
    }

    /**
     * Uses the larger of the two ratios for both axes, which keeps the aspect ratio and makes the
     * result at least newWidth by newHeight. For example, 200x100 targeted at 100x100 gives ratios
     * 0.5 and 1.0, so 1.0 is used and the result stays 200x100.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) return null;
        float srcBitmapWidth = bitmap.getWidth();
        float srcBitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = newWidth / srcBitmapWidth;
        float scaleY = newHeight / srcBitmapHeight;
        if (scaleY > scaleX) {
            scaleX = scaleY;
        }
        matrix.postScale(scaleX, scaleX);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                (int) srcBitmapWidth, (int) srcBitmapHeight,
                matrix, true
        );
        // The source bitmap is freed here, so callers hand it over and must not draw it
        // afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }


    private Method findMethod(String str, Class[] clsArr) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(str, clsArr);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(str, clsArr);
            } catch (NoSuchMethodException e2) {
                cls = cls.getSuperclass();
                if (cls == null) {
                    throw new NoSuchMethodException();
                }
                throw new NoSuchMethodException();
            }
        }
    }


    /**
     * Streams the old file's bytes through FileChannel.transferTo into a file of the same name
     * inside newPath. Failures during the copy are caught, and only closing the channels can then
     * throw IOException to the caller.
     */
    public static void moveFile(File oldFile, File newPath) throws IOException {
        File newFile = new File(newPath, oldFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            FileOutputStream outputStream = new FileOutputStream(newFile);
            outChannel = outputStream.getChannel();
        } catch (Throwable thr) {
            // the output channel stays null; the transfer below then fails and is handled there
        }
        try {
            FileInputStream inputStream = new FileInputStream(oldFile);
            inChannel = inputStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            // The original is deleted only when transferTo returned without throwing.
            oldFile.delete();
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
     * Splits on ';' and maps each "key={value}" segment to key and value. For example,
     * "a={1};b={x}" gives {a=1, b=x}: the key is the text before the first "={", and the value
     * runs from just after it to the last '}'. A segment lacking "={" or '}' throws inside the
     * loop and is dropped. A repeated key keeps its last value.
     */
    private static Map<String, String> parseKeyedBlocks(String str) {
        String[] split = str.split(";");
        Map<String, String> hashMap = new HashMap<>();
        for (String split2 : split) {
            try {
                String substring = split2.substring(0, split2.indexOf("={"));
                hashMap.put(substring, split2.substring(split2.indexOf(substring + "={") + (substring + "={").length(), split2.lastIndexOf("}")));
            } catch (Exception unused) {
            }
        }
        return hashMap;
    }


    /**
     * Copies the rows after the cursor's current position into an in-memory MatrixCursor; a fresh
     * cursor sits before the first row, so every row is copied. SQLite integers become Long and
     * floats become Double.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext())
            {
                Object[] objArr = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        objArr[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        objArr[i] = cursor.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        objArr[i] = cursor.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        objArr[i] = cursor.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        objArr[i] = cursor.getBlob(i);
                    } else {
                        // An unknown column type aborts the copy. The finally block still closes
                        // the source, and the exception reaches the caller.
                        throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objArr);
            }
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int maxThey) {
        if (intent.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        Bitmap nbm;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < maxThey) {
            nbm = BitmapFactory.decodeFile(path);
            if (nbm != null && !nbm.isRecycled()) {
                nbm.recycle();
            }
            return null;
        }
        int scale;
        // For example, 2000x1000 gives 2000/720 = 2, portrait 1000x3000 gives 3000/1280 = 2, and
        // 1000x1200 gives 1. The decoder rounds inSampleSize down to a power of two, so 2160/720 =
        // 3 decodes at one half.
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width >= height || height <= 1280) {
            scale = 1;
        } else {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        nbm = BitmapFactory.decodeFile(path, options);
        return nbm;
    }

    /**
     * Produces 32 lowercase hex characters. The input is encoded with the platform default
     * charset, which is UTF-8 on Android.
     */
    public static final String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest mdTemp = MessageDigest.getInstance("MD5");
        mdTemp.update(s.getBytes());
        byte[] digest = mdTemp.digest();
        StringBuilder md5Str = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff keeps negative bytes from expanding to eight hex digits; -1
            // becomes "ff", and the loop below pads 0x0a to "0a".
            String hex = Integer.toHexString(b & 0xff);
            while (hex.length() < 2) {
                hex = "0".concat(hex);
            }
            md5Str.append(hex);
        }

        return md5Str.toString();
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when the input span is at
     * least outLimit. For example, inPosition 2, inLimit 10 and outLimit 8 give 8 >= 8, so
     * OVERFLOW; outLimit 0 always gives UNDERFLOW.
     */
    public static CoderResult coderResult(ByteBuffer in, int inPosition, int inLimit, ByteBuffer out, int outPosition, int outLimit) {
        CoderResult coderResult;

        ((Buffer) in).position(inPosition);
        ((Buffer) out).position(outPosition);
        if (outLimit == 0) {
            coderResult = CoderResult.UNDERFLOW;
        } else if (inLimit - inPosition >= outLimit) {
            coderResult = CoderResult.OVERFLOW;
        } else {
            coderResult = CoderResult.UNDERFLOW;
        }

        return coderResult;
    }


    /**
     * Parameter types come from the arguments' runtime classes, so a boxed Integer cannot match an
     * int parameter, and a null argument throws NullPointerException. Only the object's own class
     * is searched, not its superclasses. NoSuchMethodException propagates, while an exception
     * thrown by the target is rethrown wrapped in a RuntimeException.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class<?>[] types = new Class<?>[params.length];

        for (int i = 0; i < types.length; i++) {
            types[i] = params[i].getClass();
        }
        Method method;
        try {
            method = object.getClass().getDeclaredMethod(methodName, types);

            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Sums each channel of the pixels along the last row separately, then packs the per-channel
     * quotients back into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bmp) {
        int row = bmp.getHeight() - 1;
        int step = bmp.getWidth();
        int col = step - 1;
        int alphaVal = 0;
        int redVal = 0;
        int greenVal = 0;
        int blueVal = 0;
        for (int i = 0; i < col; i++) {
            int color = bmp.getPixel(i, row);
            alphaVal += (0xff000000 & color) >> 24;
            redVal += (0xff0000 & color) >> 16;
            greenVal += (0xff00 & color) >> 8;
            blueVal += color & 0xff;
        }
        return ((((alphaVal / step) << 24) | ((redVal / step) << 16)) | ((greenVal / step) << 8)) | (blueVal / step);
    }


    /**
     * Reads two characters per byte, so a trailing odd character is ignored. Upper- and lowercase
     * digits are accepted, and a non-hex pair throws NumberFormatException. byteValue narrows 255
     * from "ff" to -1.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] out = new byte[(hexString.length() / 2)];
        for (int i = 0; i < out.length; i++) {
            out[i] = Integer.valueOf(hexString.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return out;
    }

    /**
     * Null-safe equality. Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
     * unlike ==.
     */
    public static boolean equalFloats(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
        }
    }

    public static byte[] base64Decode(String s) {
        int sLen = s.length();
        if (sLen == 0) {
            return new byte[0];
        }
        int sIx = 0;
        int eIx = sLen - 1;
        int[] base64vals = new int[0];
        while (sIx < eIx && base64vals[s.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }
        while (eIx > 0 && base64vals[s.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }
        // Counts the trailing '=' characters, at most two.
        int pad = s.charAt(eIx) == '=' ? s.charAt(eIx - 1) == '=' ? 2 : 1 : 0;
        int tail = (eIx - sIx) + 1;
        // When character 76 is '\r', the input is taken as 76-character lines joined by CRLF. Each
        // 78-character line contributes two separator characters, so a tail of 156 gives sepCnt 4.
        int sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? tail / 78 : 0) << 1 : 0;
        // For example, "TWE=" has tail 4 and pad 1: 4*6 >> 3 = 3, minus 1 gives 2 bytes.
        int len = (((tail - sepCnt) * 6) >> 3) - pad;
        byte[] dArr = new byte[len];
        // Whole three-byte groups are decoded in the loop, and the final one or two bytes are
        // decoded after it.
        int dLimit = (len / 3) * 3;
        int lineCount = 0;
        int d0 = 0;
        while (d0 < dLimit) {
            sIx++;
            int s1 = sIx + 1;
            int s2 = s1 + 1;
            int s3 = s2 + 1;
            int quad = (base64vals[s.charAt(s3)] << 18) | (base64vals[s.charAt(sIx)] << 12)
                    | (base64vals[s.charAt(s1)] << 6) | base64vals[s.charAt(s2)];
            dArr[d0++] = (byte) (quad >> 16);
            dArr[d0++] = (byte) (quad >> 8);
            dArr[d0++] = (byte) quad;
            // skip the line separator after every 19 groups
            if (sepCnt > 0 && ++lineCount == 19) {
                s3 += 2;
                sIx = s3;
                lineCount = 0;
            } else {
                sIx = s3;
            }
        }
        // The leftover characters are packed into the top of a 24-bit value, and the bytes are
        // taken from its high end, bit 16 first and then bit 8.
        if (d0 < len) {
            int i = 0;
            int ii = 0;
            while (sIx <= eIx - pad) {
                i |= base64vals[s.charAt(sIx)] << (18 - (ii * 6));
                ii++;
                sIx++;
            }
            int r = 16;
            while (d0 < len) {
                dArr[d0] = (byte) (i >> r);
                r -= 8;
                d0++;
            }
        }
        return dArr;
    }

    /**
     * Returns the index of the first character at or after idx that is not tab, newline, form
     * feed, carriage return or space, or size if none is found before size. Other Unicode spaces
     * count as content, and size must not exceed the string's length.
     */
    public static int skipWhitespace(String s, int idx, int size) {
        while (idx < size) {
            char c = s.charAt(idx);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return idx;
            }
            idx++;
        }
        return size;
    }

    private static void syncNoOp(int[] iArr, Object[] objArr, int itag) {
        if (iArr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (iArr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }


}
