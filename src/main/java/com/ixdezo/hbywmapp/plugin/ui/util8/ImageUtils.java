package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUtils {
    public static byte[] compressBitmap(Bitmap bitmap, long targetSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (baos.toByteArray().length > targetSize && quality > 0) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    public static boolean isBalancedParens(String expr) {
        if (expr.length() == 0) {
            return false;
        }

        int parens = 0;
        for (int i = 0; i < expr.length(); i++) {
            char c = expr.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == '(') {

            } else if (c == ')') {
                if (parens - 1 == 0) {
                    if (i != expr.length() - 1) {
                        return false;
                    }
                }
            }
            parens++;
        }
        return parens == 0;
    }

    public static JSONArray readJsonArray(Parcel dest) {
        String json = dest.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean objectEquals(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        } else {
            return obj1.equals(obj2);
        }
    }

    private static int applyAlphaToColor(final int color, final int alpha) {
        float a = 1.0f - (float) alpha / 255.0f;
        double r = ((color >> 16) & 0xFF) * a + 0.5;
        double g = ((color >> 8) & 0xFF) * a + 0.5;
        double b = (color & 0xFF) * a + 0.5;
        return (0xFF << 24) | (((int) r) << 16) | (((int) g) << 8) | ((int) b);
    }

    public static int lastNonWhitespaceEnd(String text, int fromIndex, int toIndex) {
        for (int i = toIndex - 1; i >= fromIndex; i--) {
            switch (text.charAt(i)) {
                case '\u0009':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;

                default:
                    return i + 1;
            }
        }
        return fromIndex;
    }

    public static void moveFile(File sourceFile, File destDir) throws IOException {
        File newFile = new File(destDir, sourceFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
            // the copy below is still attempted
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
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

    private static byte[] shiftBytes(byte[] array, int n) {
        for (int i = 0; i < array.length; i++) {
            if (n < 0) {
                array[i] = (byte) (array[i] << (-n));
            } else {
                array[i] = (byte) (array[i] >> (n));
            }
        }
        return array;
    }

    public static Bitmap fitBitmapToBounds(Bitmap source, float reqWidth, float reqHeight) {
        if (source == null) {
            return null;
        }
        float width = source.getWidth();
        float height = source.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = reqWidth / width;
        float scaleHeight = reqHeight / height;
        float scale = scaleWidth;
        if (scaleHeight > scale) {
            scale = scaleHeight;
        }
        matrix.postScale(scale, scale);
        Bitmap bmp = Bitmap.createBitmap(source, 0, 0,
                (int) width, (int) height, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return bmp;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int numExistingStates) {
        for (int i = 1; i < numExistingStates; i++) {
            byte b = byteBuffer.get();
            if ((b & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(numExistingStates);
    }

    public static float parseCoordinate(String expr, String ref) {
        float result = 0.0f;
        try {
            String[] exifLatNumber = expr.split(",");
            String[] latitudeValues = exifLatNumber[0].split("/");
            int latitudeD = (int) ((Float.parseFloat(latitudeValues[0].trim()) / Float.parseFloat(latitudeValues[1].trim())));
            String[] latitudeMValues = exifLatNumber[1].split("/");
            float latitudeM = (int) ((Float.parseFloat(latitudeMValues[0].trim()) / Float.parseFloat(latitudeMValues[1].trim()))) / 60.0f;
            String[] latitudeSValues = exifLatNumber[2].split("/");
            float latitudeS = (float) ((Float.parseFloat(latitudeSValues[0].trim()) / Float.parseFloat(latitudeSValues[1].trim()))) / 3600;
            result = latitudeS + latitudeM + latitudeD;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return result;
    }

    public static Bitmap loadSampledBitmap(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }

        String imgFilePath = "";
        if (TextUtils.isEmpty(imgFilePath)) {
            return null;
        }

        final int MIN_WIDTH = minWidth;
        final int MAX_WIDTH = 720;
        final int MAX_HEIGHT = 1280;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFilePath, options);
        options.inJustDecodeBounds = false;

        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;

        if (imgWidth < MIN_WIDTH) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgFilePath);// picture is too small
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        options.inSampleSize = 1;
        if (imgWidth > imgHeight && imgWidth > MAX_WIDTH) {
            options.inSampleSize = options.outWidth / MAX_WIDTH;
        } else if (imgWidth < imgHeight && imgHeight > MAX_HEIGHT) {
            options.inSampleSize = options.outHeight / MAX_HEIGHT;
        }
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(imgFilePath, options);
    }

    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    public static int indexOfNonWhitespace(String text, int fromIndex, int toIndex) {
        for (int i = fromIndex; i < toIndex; i++) {
            switch (text.charAt(i)) {
                case '\u0009':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;

                default:
                    return i;
            }
        }
        return toIndex;
    }

    public static JSONObject mergeJson(JSONObject source, JSONObject target) {
        try {
            JSONObject newJson = new JSONObject();
            JSONObject[] jsons = new JSONObject[]{source, target};
            for (JSONObject json : jsons) {
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return newJson;
        } catch (Exception e) {

        }
        return null;
    }

    public static String base64Process(String text, String text2, int type) {
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (text == null || text.length() == 0) {
            return "";
        }
        byte[] content;
        try {
            if (type == 1) {
                content = text.getBytes();
            } else if (type == 2) {
                content = decoder.decode(text.getBytes());
            } else {
                content = null;
            }
            if (content == null || content.length == 0) {
                return "";
            }
            byte[] keys = null;

            if (type == 1) {
                return encoder.encodeToString(keys);
            } else if (type == 2) {
                return new String(keys);
            }
        } catch (Throwable e) {
            return "";
        }
        return null;
    }
}
