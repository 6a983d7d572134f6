package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings({"WeakerAccess", "unused"})
public class MiscUtils5 {

    /**
     * 找到字符串去掉空白后的位置. 循环只查找空白.
     *
     * @param start 最小位置
     * @param limit 结束位置
     */
    public static int findTrimmedEnd(String str, int start, int limit) {
        for (int i = limit - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\u000C' && c != '\r' && c != ' ')
                return i + 1;
        }
        // 返回最小位置
        return start;
    }

    public static boolean isDoubleEqual(Double a, Double b) {
        if (a == null)
            return b == null;
        else if (b == null)
            return false;
        else return a.doubleValue() == b.doubleValue();
    }

    public static boolean isFloatEqual(Float a, Float b) {
        if (a == null)
            return b == null;
        else if (b == null)
            return false;
        else return Float.compare(a, b) == 0;
    }

    public static JSONArray readJsonArray(Parcel in) {
        String json = in.readString();
        if (TextUtils.isEmpty(json))
            return null;

        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 将文件中的图片转换为Bitmap, 并将较大的图片进行合适的压缩
     *
     * @param imgSrc  图片文件路径
     * @param minSide 图片宽度的最小值, 低于这个值不返回bitmap
     * @return 返回scale后的bitmap, 如果图片的宽度小于minSide, 返回null
     */
    public static Bitmap loadScaledBitmap(final String imgSrc, final int minSide) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 获取Bitmap但不分配内存, 减少内存消耗
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgSrc, options);
        options.inJustDecodeBounds = false;

        // 当图片的宽度小于指定最小边界时, 直接返回null
        // options.outWidth 图片原始宽度; options.outHeight 图片原始高度
        if (options.outWidth < minSide) {
            Bitmap b = BitmapFactory.decodeFile(imgSrc);
            if (b != null && !b.isRecycled())
                b.recycle();
            return null;
        }

        final int goalWidth = 720, goalHeight = 1280;
        int temp;

        // 当图片的宽大于高，且宽大于720时
        if (options.outWidth > options.outHeight && options.outWidth > goalWidth) {
            temp = options.outWidth / goalWidth;
        }
        // 当图片的宽小于高, 且高大于1280时
        else if (options.outWidth < options.outHeight && options.outHeight > goalHeight) {
            temp = options.outHeight / goalHeight;
        } else
            temp = 1;

        if (temp <= 0)
            temp = 1;

        // 设置合适的压缩倍数
        options.inSampleSize = temp;
        return BitmapFactory.decodeFile(imgSrc, options);
    }

    private static Map<String, String> parseBlockMap(String imageBlocks) {
        String[] arr = imageBlocks.split(";");
        Map<String, String> r = new HashMap<String, String>();
        for (String str : arr) {
            try {
                String key = str.substring(0, str.indexOf("={"));
                String value = str.substring(str.indexOf(key + "={") +
                        (key + "={").length(), str.lastIndexOf("}"));
                r.put(key, value);
            } catch (Exception e) {
                continue;
            }
        }
        return r;
    }

    /**
     * 按指定宽度缩放图片
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap bitmap, final int width) {
        if (bitmap == null)
            return null;

        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();

        final float scale = (float) width / w;
        final Matrix m = new Matrix();
        m.postScale(scale, scale);

        Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return b2;
    }

    /**
     * wraps primitive classes with their object counterparts.
     * 如果cls是基本类型, 返回它的包装类型, 否则返回自己
     */
    public static Class<?> wrapPrimitiveClass(final Class cls) {
        if (cls == null)
            return null;
        if (!cls.isPrimitive())
            return cls;

        if (boolean.class == cls) {
            return Boolean.class;
        } else if (int.class == cls) {
            return Integer.class;
        } else if (long.class == cls) {
            return Long.class;
        } else if (short.class == cls) {
            return Short.class;
        } else if (byte.class == cls) {
            return Byte.class;
        } else if (double.class == cls) {
            return Double.class;
        } else if (float.class == cls) {
            return Float.class;
        } else if (char.class == cls) {
            return Character.class;
        } else if (void.class == cls) {
            return Void.class;
        }
        return cls;
    }

    public static String convertBase64(final String str, String charset, int mode) {
        switch (mode) {
            case 1: // 编码
            case 2: // 解码
                break;
            default:
                throw new IllegalArgumentException("wrong mode.");
        }

        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();

        if (str != null && str.length() != 0) {
            try {
                byte[] buffer = null;
                switch (mode) {
                    case 1:
                        buffer = str.getBytes();
                        break;
                    case 2:
                        buffer = decoder.decode(str.getBytes());
                        break;
                }
                if (buffer == null || buffer.length == 0)
                    return "";
                switch (mode) {
                    case 1:
                        return encoder.encodeToString(buffer);
                    case 2:
                        return new String(buffer);
                }
            } catch (Throwable e) {
            }
        }
        return "";
    }

    /**
     * 数组转map
     */
    public static <T, S> Map<Object, Object> arrayToMap(final Object[] array) {
        final int size = array.length;
        if (size == 0)
            return Collections.emptyMap();

        if (size % 2 != 0)
            return Collections.emptyMap();

        HashMap<Object, Object> builder = new HashMap<Object, Object>(size * 2 / 3 + 1);
        Object key = null;

        // Object的数量为2的倍数
        for (int index = 0; index < size; index++) {
            try {
                //如果是索引为偶数,则是Key
                if (index % 2 == 0) {
                    key = array[index];
                } else {
                    // 偶数后的奇数值是value
                    builder.put(key, array[index]);
                }
            } catch (Throwable e) {
            }
        }
        return builder;

    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        // 获取最后一行
        final int y = bitmap.getHeight() - 1;
        // 图片的宽
        final int w = bitmap.getWidth();
        final int x = w - 1;
        int r = 0, g = 0, b = 0, a = 0;
        for (int i = 0; i < x; i++) {
            int wholePixel = bitmap.getPixel(i, y);
            a += (wholePixel & 0xFF000000) >> 24;
            r += (wholePixel & 0x00FF0000) >> 16;
            g += (wholePixel & 0x0000FF00) >> 8;
            b += (wholePixel & 0x000000FF);
        }
        return ((a / w) << 24) | ((r / w) << 16) | ((g / w) << 8) | (b / w);
    }

    /**
     * 十六进制字符串转byte数组
     *
     * @param hexStr 十六进制字符串
     * @return byte数组
     */
    public static byte[] hexToBytes(final String hexStr) {
        byte[] r = new byte[hexStr.length() / 2];
        for (int i = 0; i < r.length; i++) {
            String str = hexStr.substring(i * 2, i * 2 + 2);
            r[i] = Integer.valueOf(str, 16).byteValue();
        }
        return r;
    }


    public static CoderResult checkBufferCapacity(final ByteBuffer in, int inp, int il, final ByteBuffer out, int op, int l) {
        in.position(inp);
        out.position(op);
        //判断输入缓存到limit的字节是否大于等于需要的长度
        if (l != 0 && (il - inp) >= l)
            return CoderResult.OVERFLOW;
        else {
            return CoderResult.UNDERFLOW;
        }
    }

    // 按alpha将颜色变暗, 结果为不透明颜色
    private static int blendColorWithAlpha(int color, int alpha) {
        float ratio = 1.0F - alpha / 255.0F;
        int r = (int) (((color >> 16) & 255) * ratio + 0.5D);
        int g = (int) (((color >> 8) & 255) * ratio + 0.5D);
        int b = (int) ((color & 255) * ratio + 0.5D);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    public static CoderResult checkUtf8Continuation(ByteBuffer in, int n) {
        for (int i = 1; i < n; ++i) {
            if ((in.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(n);
    }

    /**
     * Base64 解码
     *
     * @param s Base64字符串
     * @return 原始字节数组
     */
    public static byte[] base64Decode(final String s) {
        char[] charArr = s.toCharArray();
        int sLen = charArr.length;
        if (sLen == 0)
            return new byte[0];
        int sIx = 0, eIx = sLen - 1;
        int[] IA = new int[0];
        // Skip beginning and trailing invalid chars, should we?
        while (sIx < eIx && IA[s.charAt(sIx) & 0x00ff] < 0)
            sIx++;
        while (eIx > 0 && IA[s.charAt(eIx) & 0x00ff] < 0)
            eIx--;

        int pad = charArr[eIx] == '=' ? (charArr[eIx - 1] == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1;   // valid 字符数
        int sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;  // 解码后的字节数组长度
        byte[] dArr = new byte[len];
        int sl = sIx;
        int d = 0, cc = 0;
        // decode all the tuples
        for (int eLen = (len / 3) * 3; d < eLen; ) {

            /*
             * 4个base64字符等于4*6bit = 24bit,
             * 合并为一个24位的整数,然后拆分成三个8位的字节
             */

            int i = IA[s.charAt(sl++)] << 18 |
                    IA[s.charAt(sl++)] << 12 |
                    IA[s.charAt(sl++)] << 6 |
                    IA[s.charAt(sl++)];
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            // 支持换行的Base64字符串
            if (sepCnt > 0 && ++cc == 19) {
                sl += 2;
                cc = 0;
            }
        }

        if (d < len) {
            int i = 0, r = 0;
            while (sl <= eIx - pad) {
                i |= IA[s.charAt(sl++)] << (18 - r * 6); // 最后一组高位对齐
                r++;
            }
            // 将解码后的字节拆分
            for (int r2 = 16; d < len; r2 -= 8) {
                dArr[d++] = (byte) (i >> r2);
            }
        }
        return dArr;
    }

    /**
     * 判断url的host是否与hostList中的字符串相等(equals为true)或包含它(equals为false)
     */
    public static boolean matchesHostList(String url, List<String> hostList, boolean equals) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null)
            return false;
        for (String h : hostList) {
            if (TextUtils.isEmpty(h))
                continue;
            if (equals) {
                if (TextUtils.equals(host, h))
                    return true;
            } else {
                if (host.contains(h))
                    return true;
            }
        }
        return false;
    }
}
