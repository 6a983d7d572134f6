/*
 * Static helpers for decoding, scaling, compressing and color-averaging bitmaps, moving a file,
 * MD5 and hex formatting, Base64 conversion, copying a database cursor, and building CoderResult
 * values for byte-buffer decoding. No state is shared between them, and each call depends only on
 * its arguments. The helpers that take a Bitmap and return a new one or its bytes recycle the
 * input, and copyCursor closes its source cursor. The buffer helpers move the positions of the
 * buffers they receive.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONObject;

public class BitmapUtils2 {

    /**
     * Decodes in two passes: first only the bounds, then a subsampled image. Images narrower than
     * minLimitSizeInPx give null. A landscape image wider than 720 uses width / 720 as its sample
     * size, so 3000×2000 gives 4. A portrait image taller than 1280 uses height / 1280. Every
     * other image is decoded at full size.
     */
    public static Bitmap decodeSampledBitmap(String path, int minLimitSizeInPx) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        int longerSize = 0;
        if (width < minLimitSizeInPx) {
            Bitmap tmp = BitmapFactory.decodeFile(path);
            if (tmp != null && !tmp.isRecycled()) {
                tmp.recycle();
            }
            return null;
        } else if (width > height && width > 720) {
            longerSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            longerSize = options.outHeight / 1280;
        } else {
            longerSize = 1;
        }

        options.inSampleSize = longerSize > 0 ? longerSize : 1;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }


    /**
     * Copies srcFile into targetDir under the same name through file channels, then deletes the
     * source; an existing target file is truncated first. If the copy throws, the error is caught,
     * only the channels are closed, and the source file is kept.
     */
    public static void moveFile(File srcFile, File targetDir) throws IOException {
        File targetFile = new File(targetDir, srcFile.getName());

        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        try {
            outputChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable thr) {
        }

        try {
            inputChannel = new FileInputStream(srcFile).getChannel();

            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();

            // Delete runs only after transferTo has returned, so the source is still present
            // whenever the transfer throws.
            srcFile.delete();

            inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        } catch (Throwable thr) {
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }


    /**
     * Sums each ARGB channel over pixels of the bottom row (y = height - 1), then divides each sum
     * by the width and packs the four averages back into one ARGB int.
     */
    public static final int averageColor(Bitmap b) {
        int sum_a = 0;
        int sum_r = 0;
        int sum_g = 0;
        int sum_b = 0;

        int y = b.getHeight()-1;
        int width = b.getWidth();
        for (int x = 0; x < width-1; x+=1) {
            int c = b.getPixel(x, y);
            // Uses an unsigned shift for alpha, because the masked value has its sign bit set and
            // a signed shift would give a negative sum.
            sum_a += (c & 0xff000000) >>> 24;
            sum_r += (c & 0x00ff0000) >> 16;
            sum_g += (c & 0x0000ff00) >> 8;
            sum_b += (c & 0x000000ff);
        }

        sum_a = sum_a / width;
        sum_r = sum_r / width;
        sum_g = sum_g / width;
        sum_b = sum_b / width;

        return (sum_a << 24) | (sum_r << 16) | (sum_g << 8) | sum_b;
    }


    public static JSONObject mergeJson(JSONObject jsonParent, JSONObject jsonSon) {
        try {
            JSONObject json = new JSONObject();
            JSONObject[] jsonArray = {jsonParent, jsonSon};
            for (JSONObject jsonObject : jsonArray) {
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return json;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Reads readCount - 1 more bytes and checks that each has the form 10xxxxxx (top bits 0x80
     * under mask 0xC0). The first mismatch at step i gives a malformed length of i, which counts
     * one byte before those read here. With readCount 3 and a bad third byte, the length is 2. The
     * buffer's position moves past every byte read.
     */
    public static CoderResult malformedResult(ByteBuffer in, int readCount) {
        for (int i = 1; i < readCount; i++) {
            int b = in.get() & 0xC0;
            if (b != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(readCount);
    }

    /**
     * Scales red, green and blue by 1 - alpha/255 and returns an opaque color; the input's own
     * alpha is ignored. With alpha 51 the ratio is 0.8, so red 200 becomes 160. Alpha 255 gives
     * black. Adding 0.5 rounds to the nearest value.
     */
    private static int blendColorAlpha(int argb, int alpha) {
        float ratio = 1.0f - alpha / 255.0f;

        double r = Color.red(argb) * ratio;
        double g = Color.green(argb) * ratio;
        double b = Color.blue(argb) * ratio;

        return Color.argb(255, (int)(r + 0.5), (int)(g + 0.5), (int)(b + 0.5));
    }


    /**
     * Returns 32 lowercase hex characters of the MD5 of the string's default-charset bytes, with
     * each byte masked and zero-padded to two digits.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes());
        byte[] digest = md5.digest();
        StringBuilder   hexString   =   new   StringBuilder();
        for (byte element : digest)   {
            String   h   =   Integer.toHexString(element   &   0xFF);
            while   (h.length()   <   2)
                h   =   "0"   +   h;
            hexString.append(h);
        }
        return   hexString.toString();
    }

    /**
     * Writes two uppercase hex characters per byte, high nibble first, so {0x0F, (byte) 0xA0}
     * gives "0FA0". Masking with 0xFF keeps negative bytes in the range 0 to 255.
     */
    private static String toHexString(byte[] b) {
        final char HEX_DIGITS[] = {
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'
        };

        // two digits per byte
        char[] chars = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            int c = b[i] & 0xFF;
            chars[i*2] = HEX_DIGITS[c >>> 4];
            chars[i*2 + 1] = HEX_DIGITS[c & 0xF];
        }
        return new String(chars);
    }

    public static Bitmap scaleToFit(Bitmap bitmap, float dstWidth, float dstHeight) {
        if (bitmap == null) {
            return null;
        }

        final float srcWidth = bitmap.getWidth();
        final float srcHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        // the larger of both ratios, so the result covers the target size
        float scale = dstWidth / srcWidth;
        float heightScale = dstHeight / srcHeight;
        // For 100×200 into 300×300, the width ratio 3 beats the height ratio 1.5, so the result is
        // 300×600. Nothing is cropped, and the input is recycled.
        if (heightScale > scale) {
            scale = heightScale;
        }

        matrix.postScale(scale, scale);

        Bitmap finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)srcWidth, (int)srcHeight, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return finalBitmap;
    }

    /**
     * Lowers the JPEG quality in steps of 10 from 100 until the bytes fit maxLen or quality 0 is
     * reached. The result may still be larger than maxLen, and the bitmap is recycled.
     */
    public static byte[] compressToSize(Bitmap bitmap,  long maxLen) {
        if (bitmap == null) {
            return null;
        }

        //获取原图数据
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;
        while (baos.toByteArray().length > maxLen && options > 0) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return baos.toByteArray();
    }

    /**
     * Treats two nulls as equal; otherwise it defers to a.equals(b).
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==. One null and one
     * non-null value give false.
     */
    public static boolean floatsEqual(Float a, Float b) {
        return a == null ? b == null : (b == null ? false : (Float.compare(a.floatValue(), b.floatValue()) == 0));
    }

    /**
     * Action 1 Base64-encodes the default-charset bytes of clearText, so "hi" gives "aGk=". Action
     * 2 decodes clearText from Base64 into a string. Only Base64 is applied, with no cipher. Any
     * other action throws before the input is checked. Null or empty input, an empty result and
     * invalid Base64, whose exception is caught, all give "".
     */
    public static String base64Convert(String clearText, String encryptedText, int action) {
        final int ACTION_ENCRYPT = 0x01;
        final int ACTION_DECRYPT = 0x02;

        if (action == ACTION_ENCRYPT || action == ACTION_DECRYPT) {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();

            if (clearText == null || clearText.length() == 0) {
                return "";
            }

            try {
                byte[] clearBytes = null;
                if (action == ACTION_ENCRYPT) {
                    clearBytes = clearText.getBytes();
                } else if (action == ACTION_DECRYPT) {
                    clearBytes = decoder.decode(clearText.getBytes());
                }
                if (clearBytes == null || clearBytes.length == 0) {
                    return "";
                }

                if (action == ACTION_ENCRYPT) {
                    // Assigning encryptedText only changes the local parameter; the caller sees
                    // only the return value.
                    encryptedText = encoder.encodeToString(clearBytes);
                    return encryptedText;
                } else if (action == ACTION_DECRYPT) {

                    encryptedText = new String(clearBytes);
                    return encryptedText;
                }

                return null;
            } catch (Throwable thr) {
                return "";
            }

        } else {
            throw new IllegalArgumentException("wrong mode.");
        }

    }

    /**
     * Copies the remaining rows of the cursor into a MatrixCursor, reading floats as Double and
     * integers as Long. The source cursor is closed in finally even when a type code is not
     * recognized.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor =  new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);

                    if (type == Cursor.FIELD_TYPE_NULL) {
                        values[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        values[i] = cursor.getBlob(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        values[i] = cursor.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        values[i] = cursor.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        values[i] = cursor.getString(i);
                    } else {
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
     * Shifts each byte in place and returns the same array: a negative count shifts left by
     * -count, and a positive count shifts right with sign extension. Compound assignment truncates
     * the result back to a byte, so (byte) 0x81 gives 0xC0 on a right shift by 1 and 0x02 on a
     * left shift by 1.
     */
    private static byte[] shiftBytes(byte[] data, int count) {
        for (int i = 0; i < data.length; i++) {
            if (count < 0) {
                data[i] <<= (-count);
            } else {
                data[i] >>= count;
            }
        }
        return data;
    }

    /**
     * Returns true only when str is non-empty and every character is '.'.
     */
    private static boolean isDotsOnly(char s, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, count = str.length(); i < count; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets both buffers to the given positions, calling position through Buffer so the call does
     * not bind to ByteBuffer's override. It returns OVERFLOW when maxCount is non-zero and the
     * input span from inPosition to inLimit is at least maxCount, and UNDERFLOW otherwise. A
     * maxCount of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int inPosition, int inLimit, ByteBuffer out, int outPosition, int maxCount) {
        ((Buffer) in).position(inPosition);
        ((Buffer) out).position(outPosition);

        if (maxCount != 0 && inLimit - inPosition >= maxCount) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }


}
