/*
 * Static helpers for bitmaps, files, hashing and text parsing, several of them identical to those
 * in CodecUtils2; there are no fields, so calls may come in any order. The bitmap methods either
 * read image dimensions before a sampled decode or recycle the bitmap they were given. copyFile
 * moves a file through a channel transfer and then deletes the source, md5Hex and dmsToDegrees
 * turn text into a hex digest or decimal degrees, and parseSectionMap splits "key={value}"
 * sections separated by semicolons.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaFileUtils {
    /**
     * Scales uniformly so the result is newWidth wide, then recycles the origin bitmap, so the
     * caller must not reuse it.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int w = origin.getWidth();
        int h = origin.getHeight();
        float ratio = newWidth / (float) w;// 缩放图形用的系数
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, w, h,
                matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBitmap;
    }

    /**
     * Builds a map from alternating keys and values; an empty or odd-length array gives an
     * immutable empty map.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keysAndValues) {
        int len = keysAndValues.length;
        if (len == 0)
            return Collections.emptyMap();
        if (len % 2 != 0)
            return Collections.emptyMap();
        Map<Object, Object> _map = new HashMap<>(len * 2 / 3 + 1);
        Object _key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    _key = keysAndValues[i];
                } else {
                    _map.put(_key, keysAndValues[i]);
                }
            } catch (Throwable thr) {
            }
        }
        return _map;
    }

    /**
     * Two hex characters become one byte, for example "ff" gives -1; an odd final character is
     * dropped.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        }

        return result;
    }

    /**
     * Writes fromFile into toDir under the same name and then deletes fromFile, so a completed
     * call acts as a move. Open and transfer failures are swallowed, and the channels are closed
     * in finally.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static void copyFile(File fromFile, File toDir) throws IOException {
        File toFile = new File(toDir, fromFile.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            FileOutputStream fos = new FileOutputStream(toFile);
            out = fos.getChannel();// 得到对应的文件通道
        } catch (Throwable ignored) {
        }
        try {
            FileInputStream fis = new FileInputStream(fromFile);
            in = fis.getChannel();// 得到对应的文件通道
            in.transferTo(0, in.size(), out);// 连接两个通道，并且从in通道读取，然后写入out通道
            in.close();
            // The source is deleted only when the transfer and the close before it return without
            // throwing.
            fromFile.delete();
        } catch (Throwable ignored) {
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    // mode 1 encodes, mode 2 decodes
    public static String base64Convert(String data, String ext_type, int mode) {
        // The mode is checked before the data, so an invalid mode throws even for empty input.
        if (mode != 1 && mode != 2){
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder _encoder = Base64.getEncoder();
        Base64.Decoder _decoder = Base64.getDecoder();
        // Null or empty data returns "" without any conversion.
        if (data == null || data.length() == 0) {
            return "";
        }
        try {
            byte[] dataDec = null;
            if (mode == 1) {
                dataDec = data.getBytes();
            } else if (mode == 2) {
                dataDec = _decoder.decode(data.getBytes());
            }
            if (dataDec == null || dataDec.length == 0) return "";
            // no converted bytes are passed on, so both branches fail and end in the catch below
            if (mode == 1) {
                return _encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Parses three comma-separated "numerator/denominator" parts as degrees, minutes and seconds;
     * any malformed text makes the method return 0.
     */
    public static float dmsToDegrees(String locDmsStr, String locDmsRef) {
        try {
            String[] fpArr = locDmsStr.split(",");
            String[] degreeArr = fpArr[0].split("/");
            float degree = Float.parseFloat(degreeArr[0].trim()) / Float.parseFloat(degreeArr[1].trim());
            degree = (int) degree;
            String[] minuteArr = fpArr[1].split("/");
            float minute = Float.parseFloat(minuteArr[0].trim()) / Float.parseFloat(minuteArr[1].trim());
            minute = (int) minute;
            String[] secondArr = fpArr[2].split("/");
            float second = Float.parseFloat(secondArr[0].trim()) / Float.parseFloat(secondArr[1].trim());
            // Degrees and minutes are cut to whole numbers, but seconds keep their fraction, so
            // "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600, about 30.2583; the two reference
            // values checked below negate it.
            float result = second / 3600 + minute / 60 + degree;
            if (locDmsRef.equals("H")) {
                return -result;
            } else if (locDmsRef.equals("j")) {
                return -result;
            } else return result;
        } catch (RuntimeException e) { // 若字符串格式不正确,则抛出运行时异常
            return 0f;
        }
    }

    /**
     * Digests the text's bytes in the platform default charset and writes each byte as two
     * lowercase hex digits, giving 32 characters.
     */
    public static final String md5Hex( String content )
            throws NoSuchAlgorithmException {
        MessageDigest _messageDigest = MessageDigest.getInstance("MD5");
        _messageDigest.update(content.getBytes());
        byte[] _byteArr = _messageDigest.digest();
        final StringBuilder sb = new StringBuilder();
        for (byte b : _byteArr) {
            String hexString = Integer.toHexString( 0xFF & b );
            // Pads bytes below 0x10 with a leading zero, for example 0x0a becomes "0a", so every
            // byte takes exactly two characters.
            while (hexString.length() < 2) {
                hexString = '0' + hexString;
            }
            sb.append( hexString );
        }
        return sb.toString();
    }

    /**
     * A null list gives null, an empty list gives "", and [4, 5] gives "4,5".
     */
    public static String joinIntegers(List<Integer> collection) {
        if (collection == null) {
            return null;
        }
        int _count = collection.size();
        if (0 == _count) {
            return "";
        }
        StringBuilder _result = new StringBuilder();
        for (int i = 0; i < _count; ++i) {
            _result.append(Integer.toString(collection.get(i)));
            if (i < _count - 1) _result.append(",");
        }
        return _result.toString();
    }

    /**
     * Splits the text on ';' and maps the part before "={" to the text up to the last '}', so
     * "a={1};b={x}" gives {a=1, b=x}. A section that lacks "={" or '}' throws inside the loop and
     * is skipped.
     */
    private static Map<String, String> parseSectionMap(String value) {
        String[] sections = value.split(";");
        Map<String, String> sectionMap = new HashMap<>();
        for (String section : sections) {
            try {
                int pos = section.indexOf("={");
                String key = section.substring(0, pos);
                int pos2 = section.indexOf(key + "={");
                String value2 = section.substring(pos2 + (key + "={").length(), section.lastIndexOf("}"));
                sectionMap.put(key, value2);
            } catch (Exception e) {
            }
        }
        return sectionMap;
    }

    /**
     * Lowers the JPEG quality in steps of 10 from 100 until the output is at most maxSize or
     * quality 0 has been used, then recycles the input bitmap.
     */
    public static byte[] compressBitmapToSize(Bitmap originBitmap, long maxSize) {
        if (originBitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        originBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (true) {
            if (options <= 0 || baos.toByteArray().length <= maxSize) {
                break;
            }
            baos.reset(); // 重置baos即清空baos
            options -= 10;
            originBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩options，把压缩后的数据存放到baos中
        }
        if (!originBitmap.isRecycled()) originBitmap.recycle();
        return baos.toByteArray();
    }

    /**
     * 快速解码
     *
     * @param pData      相册内容
     */
    public static Bitmap decodeSampledBitmap(Intent pData, int mSelectRef) {
        if (pData.getData() == null) {
            return null;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;// 仅获取图片尺寸
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int options_width = options.outWidth;
        int options_high = options.outHeight;

        // An image narrower than mSelectRef gives null.
        if (options_width < mSelectRef) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int ratio = 1;
        // Landscape images wider than 720 are sampled by the integer ratio width/720, and portrait
        // images taller than 1280 by height/1280. For example, 3000x2000 gives inSampleSize 4,
        // while square or smaller images are decoded at full size.
        if (options_width > options_high && options_width > 720) {
            ratio = options.outWidth / 720;
        } else if (options_width < options_high
                && options_high > 1280) {
            ratio = options.outHeight / 1280;
        }
        options.inSampleSize = ratio > 0 ? ratio : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        return bitmap;
    }

    /**
     * Returns the index of the first non-null element whose runtime class equals clazz exactly, or
     * -1 if there is none.
     */
    public static int indexOfClass(Object[] args, Class clazz) {
        if (args == null || args.length == 0) {
            return -1;
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] != null && args[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Positions both buffers, then returns OVERFLOW when outLimit is non-zero and inLimit -
     * inPosition is at least outLimit; otherwise it returns UNDERFLOW.
     */
    public static CoderResult computeCoderResult(ByteBuffer in, int inPosition, int inLimit,
                                                 ByteBuffer out, int outPosition, int outLimit) {

        ((Buffer) in).position(inPosition);
        ((Buffer) out).position(outPosition);

        if (outLimit != 0 && (inLimit - inPosition) >= outLimit)
            return CoderResult.OVERFLOW;
        else
            return CoderResult.UNDERFLOW;
    }
}
