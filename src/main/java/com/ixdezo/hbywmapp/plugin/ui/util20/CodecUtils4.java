/*
 * Static helpers for byte arrays, JSON fields, parsing a degrees/minutes/seconds coordinate
 * string, Base64 and RC4 conversion, bitmap sampling and scaling, reporting malformed UTF-8 input,
 * moving a file and darkening colours. Each method keeps no state between calls and none calls
 * another, so they can be used in any order. The bitmap helpers recycle bitmaps they create or
 * receive, so callers must not reuse a recycled bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编解码工具类
 */
public class CodecUtils4 {

    // 判断字符串是否非空且全部为点号
    private static boolean isAllDots(char c,String str) {
        if (str == null || str.length() == 0) {
            return false;
        }

        final int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds a followed by b, e.g. {1, 2} and {3} give {1, 2, 3}; a null argument
        // throws NullPointerException.
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }


    /**
     * Expects three comma-separated rationals "n/d" for degrees, minutes and seconds; e.g.
     * "30/1,15/1,3600/100" gives 30 + 15 / 60 + 36 / 3600 = 30.26.
     */
    public static float parseGpsCoordinate(String coordinate, String direction) {
        float gpsCoordinate = 0.0F;
        try {
            String[] split = coordinate.split(",");
            //将String 字符串 转化为 数组字符串 ____ 都是固定的 3个数字组成__用 逗号分隔开
            String[] one = split[0].split("/");
            //第0个数据是 度数
            float v1 = Float.parseFloat(one[0].trim());
            float v2 = Float.parseFloat(one[1].trim());
            // Degrees and minutes are truncated to whole numbers by the int cast, while seconds
            // keep their fraction.
            int du = (int) (v1 / v2);


            String[] two = split[1].split("/");//第1个数据是 分数
            float fen1 = Float.parseFloat(two[0].trim());
            float fen2 = Float.parseFloat(two[1].trim());
            // 1度 = 60分 1分 = 60秒
            int fen = (int) (fen1 / fen2);


            String[] three = split[2].split("/");//第2个数据是 秒数
            float miao1 = Float.parseFloat(three[0].trim());
            float miao2 = Float.parseFloat(three[1].trim());
            float miao = miao1 / miao2;
            // 度 分 秒 转化：将秒除以 3600，分除以 60，再加上度数
            gpsCoordinate = ((float) miao) / 3600F + ((float) fen) / 60F + du;
            if (direction.equals('H') || direction.equals('j')) {
                return -gpsCoordinate;
            }
        } catch (RuntimeException e) {
            // Any RuntimeException, such as a missing part, a non-numeric value or a null
            // argument, yields 0.0, which is also a valid coordinate.
            return 0.0F;
        }

        return gpsCoordinate;
    }
    /**
     * 将Base64字符串转换为byte数组
     */
    public static byte[] decodeBase64(String s) {
        // --- 获取输入数据长度
        final int sLen = s.length();

        // --- 查找表为空表；输入为空串时返回空数组
        final int[] ints = new int[0];
        if (sLen == 0) {
            return new byte[0];
        }
        // ---

        // --- 去掉前后无效数据（截头尾数据）
        int sIx = 0, eIx = sLen - 1;
        // Characters whose table entry is negative count as noise and are trimmed from both ends;
        // the first loop stops at eIx, so at least one character remains.
        while (sIx < eIx && ints[s.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }
        while (eIx > 0 && ints[s.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }
        // ---

        // --- 判断末尾的=填充个数
        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx - 1) == '=' ? 2 : 1)
                : 0;
        // ---

        // --- 获取数据有效长度（去掉每76个字符后的换行分隔符）
        int cCnt = eIx - sIx + 1;
        // A '\r' at index 76 marks input wrapped with CRLF every 76 characters, counted as two
        // separator characters per 78: cCnt 156 gives 156 / 78 * 2 = 4.
        int sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1
                : 0;
        // ---

        // --- 创建输出数组
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        // len is six bits per remaining character converted to bytes minus padding, e.g. 8
        // characters ending in one '=' give 8 * 6 / 8 - 1 = 5 bytes.
        byte[] dArr = new byte[len];
        int d = 0;
        // ---

        // --- 每4个字符解码为3个字节
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen;) {
            // Each group packs four 6-bit values into a 24-bit int that is written out as three
            // bytes from the high end; only whole groups up to eLen, e.g. 3 of 5 bytes, are
            // handled in this loop.
            int i = ints[s.charAt(sIx++)] << 18
                    | ints[s.charAt(sIx++)] << 12
                    | ints[s.charAt(sIx++)] << 6
                    | ints[s.charAt(sIx++)];

            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            // --- 每19组之后跳过换行分隔符
            if (sepCnt > 0 && ++cc == 19) {
                // After 19 groups, i.e. 76 characters, the two-character line break is skipped.
                sIx += 2;
                cc = 0;
            }
            // ---
        }
        // ---

        // --- 处理剩余的尾部数据
        if (d < len) {
            // The remaining characters before the padding are packed from bit 18 downward and
            // emitted from bit 16 in steps of 8 until len is reached, e.g. the last two bytes of
            // the 5-byte case.
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++) {
                i |= ints[s.charAt(sIx++)] << (18 - j * 6);
            }

            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }
        // ---

        // --- 返回解码后数据
        return dArr;
        // ---
    }

    /*
     * 此方法实现异或的功能
     * 返回byte[]
     */
    private static byte[] xorBytes(byte[] src, byte[] decode) {
        // Both arrays must be non-null and equally long, otherwise NullPointerException or
        // IllegalArgumentException with an empty message is thrown; result[i] is src[i] ^
        // decode[i], e.g. 0x0F ^ 0xFF = 0xF0.
        if (src == null || decode == null) {
            throw new NullPointerException("");
        }
        if (src.length != decode.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[src.length];
        for (int i = 0; i < src.length; i++) {
            result[i] = (byte) (src[i] ^ decode[i]);
        }
        return result;
    }

    /*
     * 参数都不为空时：非JSONObject的值直接放入parentJson；
     * 值为JSONObject时只遍历它的键
     */
    private void putJsonField(String key, Object value, JSONObject parentJson)
            throws JSONException {
        // Any null argument returns silently; for a plain value JSONObject.put can still throw
        // JSONException, e.g. for a non-finite number.
        if (key == null || value == null || parentJson == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            parentJson.put(key, value);
            return;
        }
        JSONObject eventJson = (JSONObject) value;
        Iterator<String> iterator = eventJson.keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }
    /**
     * 根据数组长度在 Double.class 上执行空的同步块
     */
    private static void synchronizeNoop(int[] values, Object[] objects,
            int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 判断两个Float是否相等，两者都为null时也视为相等
     */
    public static boolean floatEquals(Float fl1, Float fl2) {
        if (fl1 == null) {
            return (fl2 == null);
        }
        if (fl2 == null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(fl1, fl2) == 0;
    }



    /**
     * 序列化的地方，读取json数据
     */
    public static JSONArray readJsonArray(Parcel p) {
        // Reading consumes the next string from the Parcel even when it is empty or not valid
        // JSON, and both cases return null.
        String str = p.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                JSONArray arr = new JSONArray(str);
                return arr;
            } catch (JSONException e) {

            }
        }
        return null;
    }



    /**
     * 按路径解码图片，并根据尺寸设置采样率
     */
    public static Bitmap decodeSampledBitmap(String pathName,
            int minimumThumbWidth) {
        // --- 创建配置文件
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // ---

        // --- 只读取图片尺寸，不加载位图数据
        options.inJustDecodeBounds = true;
        // ---

        // --- 获取文件数据
        Bitmap bm = BitmapFactory.decodeFile(pathName, options);
        // ---

        // --- 恢复为真正解码位图
        options.inJustDecodeBounds = false;
        // ---

        // --- 获取图片宽高
        final int width = options.outWidth;
        final int height = options.outHeight;
        // ---

        // --- 调整大小并比较
        {
            // A width below minimumThumbWidth decodes the full image only to recycle it and return
            // null; BitmapFactory sets outWidth to -1 when the bounds cannot be read, which also
            // takes this path for any non-negative minimum.
            if (width < minimumThumbWidth) {
                bm = BitmapFactory.decodeFile(pathName);
                if (bm != null && !bm.isRecycled()) {
                    bm.recycle();
                }
                return null;
            }

            final int maxNormalThumbWidth = 720;
            final int minimumThumbheight = 1280;

            int ratio;
            // Landscape images wider than 720 sample by width / 720 and portrait images taller
            // than 1280 by height / 1280, using integer division: 2000 x 1000 gives 2, 1000 x 3000
            // gives 2, and square or smaller images use 1.
            if (width > height && width > maxNormalThumbWidth) {
                ratio = options.outWidth / maxNormalThumbWidth;
            } else if (width < height && height > minimumThumbheight) {
                ratio = options.outHeight / minimumThumbheight;
            } else {
                ratio = 1;
            }

            options.inSampleSize = (ratio > 0 ? ratio : 1);
        }
        // ---

        // --- 按采样率解码并返回
        Bitmap b = BitmapFactory.decodeFile(pathName, options);
        return b;
        // ---
    }

    /**
     * 解码时出现异常的处理方式
     */
    public static CoderResult malformedResult(ByteBuffer in, int len) {
        // Starting after the lead byte, reads up to len - 1 bytes and stops at the first that is
        // not a continuation byte of the form 10xxxxxx: with len 3 and a next byte 0x41 it returns
        // malformedForLength(1). Each get advances the buffer position, so the bytes examined are
        // consumed.
        for (int i = 1; i < len; i++) {
            byte b = in.get();
            final int O_ONLY = 0xc0;
            if ((b & O_ONLY) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(len);

    }

    /**
     * 对于二进制数据，负数代表向左移位，正数就代表向右移位
     */
    private static byte[] shiftBytes(byte[] shift, int mask) {
        // The argument array itself is changed and returned; right shifts are arithmetic, so
        // (byte) 0xF0 >> 2 gives (byte) 0xFC.
        for (int i = 0; i < shift.length; i++) {
            if (mask < 0) {
                shift[i] <<= -mask;
            } else {
                shift[i] >>= mask;
            }
        }
        return shift;
    }

    /*
     * 文件剪切的方法
     *
     */
    public static void moveFile(File fis, File tof) throws IOException {
        // The destination is a file with the source's name inside directory tof, created or
        // overwritten by FileOutputStream.
        File fos = new File(tof, fis.getName());
        FileChannel fcis = null;
        FileChannel fcto = null;
        try {
            // Failure to open the output is ignored and leaves fcto null.
            fcto = new FileOutputStream(fos).getChannel();
        } catch (Throwable e) {
        }
        try {
            fcis = new FileInputStream(fis).getChannel();
            fcis.transferTo(0, fcis.size(), fcto);
            fcis.close();
            // The source is deleted only after transferTo returns, and the boolean result of
            // delete is ignored.
            fis.delete();
            fcis.close();
            if (fcto != null) {
                fcto.close();
            }
        } catch (Throwable e) {
            // Any failure is swallowed after closing the open channels, so the method returns
            // normally; a failure before the delete leaves the source in place.
            if (fcis != null) {
                fcis.close();
            }
            if (fcto != null) {
                fcto.close();
            }
        }
    }

    /**
     * Base64编码和解码的实现
     * type 为 1 时编码，为 2 时解码
     */
    public static String base64Convert(String input, String key, int type) {
        // The mode check runs before the empty-input check, so an invalid type throws even for
        // empty input.
        if (type != 1 && type != 2)
            throw new IllegalArgumentException("wrong mode.");

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (input == null || input.length() == 0) {
            return "";
        }

        try {
            byte[] result = null;
            if (type == 1) {
                // Encoding takes the bytes in the platform default charset, and decoding builds
                // the string with the same charset.
                result = input.getBytes();
            } else if (type == 2) {
                result = decoder.decode(input.getBytes());
            }
            // An empty result or any exception, such as invalid Base64 when decoding, gives "".
            if (result != null && result.length != 0) {
                if (type == 1) {
                    return encoder.encodeToString(result);
                }
                if (type == 2) {
                    return new String(result);
                }
                return null;
            }
        } catch (Throwable e) {

        }

        return "";
    }

    /**
     * 使用rc4加密数据，字符串按utf-8转换为字节
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException,
            IOException {
        byte[] output = null;
        try {
            // Key and data are both converted with UTF-8; RC4 is a stream cipher, so update
            // returns as many bytes as the data has.
            byte[] bytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec sks = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, sks);
            output = cipher.update(bytes);
        } catch (Throwable e) {
            // Any failure, e.g. a key length the provider rejects, is swallowed and null is
            // returned instead of an exception.
            e.getMessage();

        }
        return output;

    }

    /**
     * 根据宽度等比例缩放位图
     */
    public static Bitmap scaleBitmapToWidth(Bitmap orgBitmap, int maxWidth) {
        if (orgBitmap == null) {
            return null;
        }
        final int width = orgBitmap.getWidth();
        final int height = orgBitmap.getHeight();
        // --- 获得图片的缩放尺度
        final float scale = maxWidth / (float) width;
        // ---

        Bitmap newBitmap;
        Matrix matrix;
        // --- 通过Matrix进行缩放
        matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The final true asks for filtering, which smooths the scaled pixels.
        newBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, width, height, matrix, true);
        // ---

        // --- 回收原始位图，返回缩放后的位图
        if (!orgBitmap.isRecycled()) {
            orgBitmap.recycle();
        }
        return newBitmap;
        // ---
    }
    // 暗显颜色
    private static int darkenColor(int argb, int darkenFactor) {
        // --- 颜色的频道比例，从0-1.0
        float f = 1.0f - (darkenFactor / 255.0f);
        // ---

        // --- 颜色频值：RGB
        double r = ((argb >> 16) & 0xFF) * f;
        // darkenFactor 255 gives black and 0 keeps the RGB values; each channel is rounded by
        // adding 0.5, e.g. 100 with factor 51 becomes 80, and the input alpha is replaced by 0xFF.
        double g = ((argb >> 8) & 0xFF) * f;
        double b = (argb & 0xFF) * f;
        // ---

        // --- 返回暗化后的颜色
        return (0xFF000000
                | ((int) (r + 0.5) << 16)
                | ((int) (g + 0.5) << 8)
                | (int) (b + 0.5));
        // ---
    }


}
