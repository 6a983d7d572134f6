package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public double parseRatio(String key, double defaultValue) {
        try {
            String source;
            double numerator;
            double denominator;
            source = toString();
            if (source == null) {
                return defaultValue;
            }
            int slashPosition = source.indexOf("/");
            if (slashPosition == -1
                    || (denominator = Double.parseDouble(source.substring(slashPosition + 1))) == 0.0) {
                return defaultValue;
            }
            numerator = Double.parseDouble(source.substring(0, slashPosition));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean equalsFloat(Float value1, Float value2) {
        if (value1 == null) {
            return value2 == null;
        }
        if (value2 == null) {
            return false;
        }
        return Float.compare(value1.floatValue(), value2.floatValue()) == 0;
    }

    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return ;
        }
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }
        Iterator<String> iterator = ((JSONObject) value).keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    public static boolean equalsDouble(Double value1, Double value2) {
        if (value1 != null) {
            return value2 != null && value1.doubleValue() == value2.doubleValue();
        }
        if (value2 == null) {
            return true;
        }else
            return false;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            Cipher rc4Cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            rc4Cipher.init(1, keySpec);
            return rc4Cipher.update(dataBytes);
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int minWidth) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        String scheme = "";
        if (TextUtils.isEmpty(scheme)) {
            return null;
        }
        String filePath = "";
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }

        if(scale <= 0){
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static void moveFile(File sourceFile, File destDir) throws IOException {
        File targetFile = new File(destDir, sourceFile.getName());
        FileChannel srcChannel = null;
        FileChannel destChannel = null;
        try {
            destChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable th) {
        }
        try {
            srcChannel = new FileInputStream(sourceFile).getChannel();
            srcChannel.transferTo(0, srcChannel.size(), destChannel);
            srcChannel.close();
            sourceFile.delete();
            srcChannel.close();
            if (destChannel != null) {
                destChannel.close();
            }
        } catch (Throwable th2) {
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (destChannel != null) {
                destChannel.close();
            }
        }
    }

    private static void synchronizedNoop(int[] indexes, Object[] monitors, int index) {
        if (indexes.length == 8) {
            synchronized (Double.class) {
            }
        } else if (indexes.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(data.getBytes());
        byte[] digestBytes = digest.digest();
        StringBuilder hexBuilder = new StringBuilder();
        for (byte digestByte : digestBytes) {
            String hex = Integer.toHexString(digestByte & 255);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexBuilder.append(hex);
        }
        return hexBuilder.toString();
    }

    public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        while (quality > 0 && outputStream.toByteArray().length > maxBytes) {
            outputStream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return outputStream.toByteArray();
    }

    public static CoderResult malformedLength(ByteBuffer buffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static byte[] hexToBytes(String hexString) {
        int length = hexString.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int startIndex = i * 2;
            result[i] = Integer.valueOf(hexString.substring(startIndex, startIndex + 2), 16).byteValue();
        }
        return result;
    }

    public static SpannableString applyStyleSpans(String text, int index, Context context) {
        SparseArray<Object> spanArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        int offset = index == -1 ? 0 : index;
        if (spannableString.length() >= offset + 10) {
            spannableString.setSpan(spanArray.get(offset), offset, offset + 2, 33);
            spannableString.setSpan(spanArray.get(offset), offset + 2, offset + 3, 33);
            spannableString.setSpan(spanArray.get(offset), offset + 3, offset + 5, 33);
            spannableString.setSpan(spanArray.get(offset), offset + 5, offset + 6, 33);
            spannableString.setSpan(spanArray.get(offset), offset + 6, offset + 8, 33);
            spannableString.setSpan(spanArray.get(offset), offset + 8, offset + 9, 33);
            spannableString.setSpan(spanArray.get(offset), offset + 9, offset + 10, 33);
        }
        return spannableString;
    }

    private static Map<String, String> parseBlockMap(String content) {
        String[] blocks = content.split(";");
        Map<String, String> resultMap = new HashMap<>();
        for (String block : blocks) {
            try {
                String key = block.substring(0, block.indexOf("={"));
                resultMap.put(key, block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return resultMap;
    }

    private static int darkenColor(int color, int delta) {
        float factor = 1.0f - (((float) delta) / 255.0f);
        double red = (double) (((float) ((color >> 16) & 255)) * factor);
        Double.isNaN(red);
        double green = (double) (((float) ((color >> 8) & 255)) * factor);
        Double.isNaN(green);
        double blue = (double) (((float) (color & 255)) * factor);
        Double.isNaN(blue);
        return (((int) (red + 0.5d)) << 16) | 0xff000000 | (((int) (green + 0.5d)) << 8) | ((int) (blue + 0.5d));
    }

    public static byte[] decodeBase64(String base64String) {
        int length = base64String.length();
        int[] lookupTable = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int dataLength;
        int start = 0;
        int end = length - 1;
        while (start < end && lookupTable[base64String.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0 && lookupTable[base64String.charAt(end) & 255] < 0) {
            end--;
        }
        int padding = base64String.charAt(end) == '=' ? base64String.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int dataLength1 = (end - start) + 1;
        int linebreaks = length > 76 ? (base64String.charAt(76) == '\r' ? dataLength1 / 78 : 0) << 1 : 0;
        dataLength = (((dataLength1 - linebreaks) * 6) >> 3) - padding;
        byte[] result = new byte[dataLength];
        int limit = (dataLength / 3) * 3;
        int charCount = 0;
        for (int i = 0; i < limit; i += 3) {
            start++;
            int bits = (((lookupTable[base64String.charAt(start + 3)] << 18) | (lookupTable[base64String.charAt(start)] << 12)) | (lookupTable[base64String.charAt(start + 1)] << 6)) | lookupTable[base64String.charAt(start + 2)];
            result[i] = (byte) (bits >> 16);
            result[i + 1] = (byte) (bits >> 8);
            result[i + 2] = (byte) bits;
            start += 3;
            if (linebreaks > 0) {
                charCount++;
                if (charCount == 19) {
                    charCount = 0;
                    start += 2;
                }
            }
        }
        if (limit < dataLength) {
            int bits2 = 0;
            int idx = 0;
            for (; start <= end - padding; start++) {
                bits2 |= lookupTable[base64String.charAt(start)] << (18 - (idx * 6));
                idx++;
            }
            for (int j = limit; j < dataLength; j++) {
                result[j] = (byte) (bits2 >> 16);
                bits2 <<= 8;
            }
        }
        return result;
    }
}
