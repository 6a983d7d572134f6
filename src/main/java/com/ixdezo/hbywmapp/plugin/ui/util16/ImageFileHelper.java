/*
 * Collects standalone image, file and data helpers, several of them matching CodecHelper routines
 * line for line. It covers two-pass sampled bitmap decoding from a path or intent, bitmap scaling,
 * DES with Base64 output, and moving a file through NIO channels. It also covers maps built from
 * alternating keys and values, null-aware equality, JSON and Parcel reading, and setting buffer
 * positions with a remaining-space check. No method calls another, so there is no shared state and
 * no required call order. Most failures fold into null, an empty map, -1 or a default.
 * desEncryptBase64 and moveFile let exceptions reach the caller.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

public class ImageFileHelper {

    public ImageFileHelper() {
    }

    /**
     * Works like CodecHelper.scaleBitmap: 300x600 targeted at 150x150 uses max(0.5, 0.25) = 0.5
     * and yields 150x300. The input bitmap is recycled after the copy.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        } else {
            float bitmapWidth = (float) bitmap.getWidth();
            float bitmapHeight = (float) bitmap.getHeight();
            Matrix m = new Matrix();
            float scaleWidth = newWidth / bitmapWidth;
            float scaleHeight = newHeight / bitmapHeight;
            float scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
            m.postScale(scale, scale);
            Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, m, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return dstBitmap;
        }
    }

    /**
     * Works like CodecHelper.desEncryptBase64. The key needs at least 8 default-charset bytes and
     * the "BC" provider must be registered, or an exception reaches the caller.
     */
    public static String desEncryptBase64(String dataStr, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        DESKeySpec spec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = factory.generateSecret(spec);
        byte[] data = dataStr.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] dataByte = cipher.doFinal(data);
        String result = Base64.getEncoder().encodeToString(dataByte);
        return result;
    }

    /**
     * Returns the first index whose element's class is exactly key, so {1, 2L} with Long.class
     * gives 1. A null array, an empty array or no match gives -1.
     */
    public static int indexOfClass(Object[] orignal, Class key) {
        if (orignal != null && orignal.length != 0) {
            Object[] items = orignal;
            int length = orignal.length;

            for (int index = 0; index < length; ++index) {
                Object o = items[index];
                if (o != null && o.getClass().equals(key)) {
                    return index;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * An empty string, or a first character other than '(' (code 40), gives false. Code 41 is ')'.
     */
    public static boolean isBalancedParentheses(String s) {
        if (s.length() == 0) {
            return false;
        } else {
            int cnt = 0;

            for (int i = 0; i < s.length(); ++i) {
                char c = s.charAt(i);
                if (i == 0) {
                    if (c != 40) {
                        return false;
                    }
                } else if (c != 40 && c == 41 && cnt - 1 == 0 && i != s.length() - 1) {
                    return false;
                }

                ++cnt;
            }

            return cnt == 0;
        }
    }

    /**
     * The first decode pass sets inJustDecodeBounds, so it fills only outWidth and outHeight
     * without allocating pixels. The second pass decodes with the chosen sample size. Images
     * narrower than fixSquareLength give null. So does an unreadable file whenever fixSquareLength
     * is at least 0, because its reported width is then negative.
     */
    public static Bitmap decodeSampledFile(String fileName, int fixSquareLength) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < fixSquareLength) {
            Bitmap scaleBitmap = BitmapFactory.decodeFile(fileName);
            if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
                scaleBitmap.recycle();
            }

            return null;
        } else {
            int inSampleSize = 1;
            // A landscape image wider than 720 is sampled by width / 720, and a portrait image
            // taller than 1280 by height / 1280, with integer division rounding down. For example,
            // 3000x2000 gives 3000 / 720 = 4, about 750x500. Square images and smaller ones keep a
            // sample size of 1.
            if (w > h && w > 720) {
                inSampleSize = options.outWidth / 720;
            } else if (w < h && h > 1280) {
                inSampleSize = options.outHeight / 1280;
            }

            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }

            options.inSampleSize = inSampleSize;
            Bitmap scaleBitmap = BitmapFactory.decodeFile(fileName, options);
            return scaleBitmap;
        }
    }

    /**
     * Sets both buffers to the given positions as a side effect; IllegalArgumentException is
     * thrown if a position exceeds that buffer's limit. It then reports OVERFLOW when copyLength
     * is non-zero and at least copyLength units lie between orignalPosition and orignalLength,
     * otherwise UNDERFLOW. With length 10 and position 4, copyLength 6 gives OVERFLOW and
     * copyLength 7 gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer orignalBuffer, int orignalPosition, int orignalLength, ByteBuffer targetBuffer, int targetPosition, int copyLength) {
        ((Buffer) orignalBuffer).position(orignalPosition);
        ((Buffer) targetBuffer).position(targetPosition);
        if (copyLength != 0 && orignalLength - orignalPosition >= copyLength) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Parses like CodecHelper.parseSectionMap: "x={a};y={b}" gives x -> a and y -> b. A section
     * such as "z" without "={" is dropped.
     */
    private static Map<String, String> parseSectionMap(String inStr) {
        String[] sections = inStr.split(";");
        Map result = new HashMap();
        String[] parts = sections;
        int count = sections.length;

        for (int index = 0; index < count; ++index) {
            String tempString = parts[index];

            try {
                String key = tempString.substring(0, tempString.indexOf("={"));
                String beginFlag = key + "={";
                String value = tempString.substring(tempString.indexOf(beginFlag) + beginFlag.length(), tempString.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception e) {
                ;
            }
        }

        return result;
    }

    /**
     * Null equals only null; otherwise Float.compare decides. Unlike ==, this makes NaN equal NaN
     * and treats 0.0f and -0.0f as different.
     */
    public static boolean floatObjectsEqual(Float obj1, Float obj2) {
        if (obj1 == null) {
            return obj2 == null;
        } else {
            return obj2 != null ? Float.compare(obj1, obj2) == 0 : false;
        }
    }

    /**
     * Consumes one string from the parcel. A null or empty string, or text that is not a JSON
     * array, gives null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            try {
                return new JSONArray(jsonString);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Pairs each even-indexed key with the value after it, so {"a", 1, "b", 2} gives a -> 1 and b
     * -> 2. An empty array or an odd length returns the immutable empty map. A repeated key keeps
     * its last value, and HashMap accepts a null key. A null array throws NullPointerException.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] keysAndValues) {
        int len = keysAndValues.length;
        if (len == 0) {
            return Collections.emptyMap();
        } else {
            if (len % 2 == 0) {
                Map captureSession = new HashMap(len * 2 / 3 + 1);
                Object key = null;

                for (int i = 0; i < len; ++i) {
                    try {
                        if (i % 2 == 0) {
                            key = keysAndValues[i];
                        } else {
                            captureSession.put(key, keysAndValues[i]);
                        }
                    } catch (Throwable e) {
                        ;
                    }
                }

                return captureSession;
            } else {
                return Collections.emptyMap();
            }
        }
    }

    /**
     * Copies file into the directory target under the same name with FileChannel.transferTo, then
     * deletes the source. If the output cannot be opened, that failure is swallowed and the copy
     * step then throws, leaving the source in place. Any failure during the copy closes whichever
     * channels were opened and is not rethrown, though an IOException from close itself still
     * propagates.
     */
    public static void moveFile(File file, File target) throws IOException {
        File shiftFile = new File(target, file.getName());
        FileOutputStream fos = null;
        FileChannel outputChannel = null;

        try {
            fos = new FileOutputStream(shiftFile);
            outputChannel = fos.getChannel();
        } catch (Throwable e) {
            ;
        }

        FileInputStream fis = null;
        FileChannel inputChannel = null;

        try {
            fis = new FileInputStream(file);
            inputChannel = fis.getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            inputChannel.close();
            // Deletion happens only after transferTo has returned, so an exception during the copy
            // leaves the source file untouched.
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }

            if (outputChannel != null) {
                outputChannel.close();
            }
        }

    }

    /**
     * Works like CodecHelper.mergeJson: null arguments are skipped and a new JSONObject is
     * returned, or null if walking the keys throws.
     */
    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] jsonObjects = new JSONObject[]{a, b};
            JSONObject[] sources = jsonObjects;
            int count = jsonObjects.length;

            for (int index = 0; index < count; ++index) {
                JSONObject object = sources[index];
                if (object != null) {
                    Iterator keys = object.keys();

                    // Keys are only walked; nothing is copied into the result.
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    // Parses the text of this object, not the given source.
    public double parseFraction(String source, double defaultValue) {
        // Divides the text before the first slash by the text after it, so "10/4" gives 2.5. No
        // slash, a zero or unparsable denominator, or an unparsable numerator returns
        // defaultValue.
        String orignal = toString();
        if (orignal == null) {
            return defaultValue;
        } else {
            try {
                int slashIndex = orignal.indexOf("/");
                if (slashIndex == -1) {
                    return defaultValue;
                } else {
                    String regex = orignal.substring(slashIndex + 1);
                    double doubleRegex = Double.parseDouble(regex);
                    if (doubleRegex == 0.0D) {
                        return defaultValue;
                    } else {
                        String reality = orignal.substring(0, slashIndex);
                        double doubleReality = Double.parseDouble(reality);
                        return doubleReality / doubleRegex;
                    }
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * An intent without a data URI gives null, and a null intent throws NullPointerException. Past
     * that, the path is checked with TextUtils.isEmpty before the same bounds-then-sample decoding
     * as decodeSampledFile, with its 720 and 1280 limits.
     */
    public static Bitmap decodeFromIntent(Intent data, int fixSquareLength) {
        if (data.getData() == null) {
            return null;
        } else {
            String fileName = "";
            if (TextUtils.isEmpty(fileName)) {
                return null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile("", options);
                options.inJustDecodeBounds = false;
                int w = options.outWidth;
                int h = options.outHeight;
                if (w < fixSquareLength) {
                    Bitmap scaleBitmap = BitmapFactory.decodeFile("");
                    if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
                        scaleBitmap.recycle();
                    }

                    return null;
                } else {
                    int inSampleSize = 1;
                    if (w > h && w > 720) {
                        inSampleSize = options.outWidth / 720;
                    } else if (w < h && h > 1280) {
                        inSampleSize = options.outHeight / 1280;
                    }

                    if (inSampleSize <= 0) {
                        inSampleSize = 1;
                    }

                    options.inSampleSize = inSampleSize;
                    Bitmap scaleBitmap = BitmapFactory.decodeFile("", options);
                    return scaleBitmap;
                }
            }
        }
    }

    /**
     * Null equals only null; otherwise obj1.equals decides. An asymmetric equals implementation
     * can therefore make the result depend on argument order.
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

}
