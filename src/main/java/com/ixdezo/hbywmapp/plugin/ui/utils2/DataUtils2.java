/*
 * Stateless static helpers for bitmaps, text, JSON and reflection; no method keeps state between
 * calls, so they can be called in any order. The two file-decoding bitmap helpers follow the same
 * two-pass path: a bounds-only decode reads the dimensions, then a sample factor chosen from a 720
 * by 1280 limit is set before the real decode. Sources narrower than the requested minimum yield
 * null. The remaining helpers derive results straight from their input: host filtering, parcel and
 * string parsing, byte-level XOR and UTF-8 checks, Base64 conversion, resizing, JPEG compression,
 * hex parsing and trailing-whitespace trimming.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils2 {

    public static Bitmap decodeIntentBitmap(Intent intent, int minWidth) {
        // The intent must be non-null; an intent without a data URI returns null at once.
        if (intent.getData() == null) {
            return null;
        }
        String srcPath = "";
        if (TextUtils.isEmpty(srcPath)) {
            return null;
        }
        BitmapFactory.Options options;
        int width;
        int height;
        int scale;
        Bitmap bitmap;
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inJustDecodeBounds = false;
        width = options.outWidth;
        height = options.outHeight;
        // Sources narrower than minWidth are decoded in full only to be recycled, and the caller
        // gets null.
        if (width < minWidth) {
            bitmap = BitmapFactory.decodeFile(srcPath);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        // Example: a 2160x1080 landscape image gives 2160 / 720 = 3, a 1080x3840 portrait gives
        // 3840 / 1280 = 3, and square images or ones within 720x1280 keep a factor of 1.
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width >= height || height <= 1280) {
            scale = 1;
        } else {
            scale = options.outHeight / 1280;
        }
        // Guarantees a factor of at least one before it is handed to the decoder.
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(srcPath, options);
    }

    public static boolean urlHostMatches(String url, List<String> hosts, boolean exactMatch) {
        if (!(url == null || hosts == null || hosts.isEmpty())) {
            String targetHost = Uri.parse(url).getHost();
            if (targetHost == null) {
                return false;
            }
            for (CharSequence host : hosts) {
                if (!TextUtils.isEmpty(host)) {
                    if (exactMatch) {
                        if (TextUtils.equals(targetHost, host)) {
                            return true;
                        }
                    } else if (targetHost.contains(host)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        // Consumes one string at the parcel's current position, so the writer must have stored the
        // array as a string at the same point; an empty or malformed string yields null.
        String raw = parcel.readString();
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            return new JSONArray(raw);
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, String> parseKeyedBlocks(String payload) {
        // Example: "a={1};b={x}" yields a to 1 and b to x. Each value runs to the last "}" in its
        // segment, so a value containing ";" is cut at the split. Segments without "={" throw
        // inside substring and are skipped, and a repeated key keeps its later value.
        String[] segments = payload.split(";");
        Map<String, String> entries = new HashMap();
        for (String segment : segments) {
            try {
                String key = segment.substring(0, segment.indexOf("={"));
                String value = segment.substring(segment.indexOf(key + "={") + (key.length() + 2), segment.lastIndexOf("}"));
                entries.put(key, value);
            } catch (Exception e) {
            }
        }
        return entries;
    }

    public static Bitmap decodeScaledBitmap(String filePath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        Bitmap bitmap;
        if (width < minWidth) {
            bitmap = BitmapFactory.decodeFile(filePath);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        // Same sampling rule as decodeIntentBitmap: images within 720x1280, or square ones, decode
        // at full size.
        int scale = 1;
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static byte[] xorBytesStrict(byte[] bArr, byte[] bArr2) {
        // Null input throws NullPointerException, and arrays of different length throw
        // IllegalArgumentException. The result is a new array and both inputs are left unchanged.
        if (bArr == null || bArr2 == null) {
            throw new NullPointerException("");
        } else if (bArr.length != bArr2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] bArr3 = new byte[bArr.length];
            for (int i = 0; i < bArr.length; i++) {
                bArr3[i] = (byte) (bArr[i] ^ bArr2[i]);
            }
            return bArr3;
        }
    }

    public static CoderResult malformedContinuation(ByteBuffer bb, int bytesToCheck) {
        // Reads bytesToCheck - 1 bytes from the buffer's position. A UTF-8 continuation byte has
        // its top two bits equal to 10, so masking with 192 must give 128. The first byte that
        // fails returns a malformed length equal to its offset, leaving the buffer just past it;
        // if all pass, the full length is reported.
        for (int i = 1; i < bytesToCheck; i++) {
            if ((bb.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(bytesToCheck);
    }

    private void putJsonEntry(String key, Object value, JSONObject target) throws JSONException {
        if (!(key == null || value == null || target == null)) {
            if (value instanceof JSONObject) {
                JSONObject json = (JSONObject) value;
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    it.next();
                }
                return;
            }
            target.put(key, value);
        }
    }

    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        // Parameter types are taken from the arguments' runtime classes, so an Integer argument
        // will not match an int parameter, and a null argument throws NullPointerException. Only
        // methods declared on the target's own class are searched.
        int length = args.length;
        Class[] paramTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            paramTypes[i] = args[i].getClass();
        }
        try {
            Method method = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e2) {
            // An exception thrown by the invoked method is rethrown unchecked with the original as
            // its cause, while an access failure returns null.
            throw new RuntimeException(e2.getTargetException());
        }
    }

    public static String base64Transform(String input, String dec, int mode) {
        // Mode 1 encodes and mode 2 decodes; any other mode throws before the input is even
        // checked, and null or empty input returns an empty string.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (input == null || input.length() == 0) {
            return "";
        }
        byte[] src;
        try {
            src = null;
            if (mode == 1) {
                src = input.getBytes();
            } else if (mode == 2) {
                src = decoder.decode(input.getBytes());
            }
            if (src == null || src.length == 0) {
                return "";
            }
            // destBytes is never filled, so both branches fail and the empty string below is returned.
            byte[] destBytes = null;
            if (mode == 1) {
                return encoder.encodeToString(destBytes);
            }
            if (mode == 2) {
                return new String(destBytes);
            }
            return null;
        } catch (Throwable th) {
        }
        return "";
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = targetWidth / width;
        float scaleHeight = targetHeight / height;
        // Taking the larger ratio makes both sides reach at least the target. Example: 200x100
        // scaled toward 100x100 gives ratios 0.5 and 1.0, so 1.0 is used and the result stays
        // 200x100.
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        }
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source bitmap is recycled, so callers must not use it after this call.
        if (!(bitmap == null || bitmap.isRecycled())) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Quality steps down by 10 from 100 until the JPEG fits maxBytes or quality reaches 0.
            // Example: if 100 and 90 are too large but 80 fits, the quality-80 bytes are returned;
            // if nothing fits, the quality-0 output is returned anyway. The input bitmap is
            // recycled.
            while (quality > 0 && ((long) baos.toByteArray().length) > maxBytes) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    // Tries System's public methods, then its declared methods; any further miss ends in NoSuchMethodException.
    private Method findMethodWithSuperchain(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            Class cl = System.class;
            try {
                return System.class.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                while (true) {
                    try {
                        return cl.getDeclaredMethod(methodName, parameterTypes);
                    } catch (NoSuchMethodException e2) {
                    }
                    cl = cl.getSuperclass();
                    if (cl == null) {
                        throw new NoSuchMethodException();
                    }
                    if (cl != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException e3) {
        }
        throw new NoSuchMethodException();
    }

    public static byte[] hexToBytes(String src) {
        byte[] dst = new byte[(src.length() / 2)];
        for (int i = 0; i < dst.length; i++) {
            // Each pair of hex digits becomes one byte, so "ff" parses to 255 and narrows to -1.
            // With an odd length the last character is dropped, and non-hex characters throw
            // NumberFormatException.
            dst[i] = Integer.valueOf(src.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return dst;
    }

    public static boolean floatObjectsEqual(Float f, Float f2) {
        boolean z = false;
        if (f == null) {
            if (f2 == null) {
                z = true;
            }
            return z;
        } else if (f2 == null) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==. Two nulls count as equal.
            if (Float.compare(f.floatValue(), f2.floatValue()) == 0) {
                z = true;
            }
            return z;
        }
    }

    public static int findTrimmedEnd(String src, int start, int end) {
        // Scans backward from end - 1 and returns the index just past the last character that is
        // not tab, newline, form feed, carriage return or space. Example: "ab  " with start 0 and
        // end 4 gives 2; an empty or all-whitespace range gives start.
        for (int i = end - 1; i >= start; i--) {
            char ch = src.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }
}
