/*
 * Static helpers for bitmap scaling and decoding, joining integer lists, building spans, a bracket
 * check, colour and byte arithmetic, RC4 encryption and a reflective method lookup on System. The
 * helpers share no fields and none calls another, so they can be used in any order. The two
 * scaling helpers recycle the bitmap passed in whenever a different one is returned, so callers
 * should then use only the returned bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 辅助工具类
 */
public class ImageUtils2 {
    /**
     * 按宽高比例中较大者缩放Bitmap，使其至少覆盖(width,height)大小
     *
     * @param bitmap 原始Bitmap对象
     * @param newWidth 目标宽度
     * @param newHeight 目标高度
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float newWidth, float newHeight) {
        if (null == bitmap) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();

        // The larger of the two ratios is kept so that both target sides are reached. For example,
        // a 100x50 source aimed at 200x200 gives ratios 2 and 4, so scale 4 yields a 400x200
        // bitmap.
        float scale = newWidth / width;
        float scale2 = newHeight / height;

        scale = scale2 > scale ? scale2 : scale;

        // 缩放图片动作
        matrix.postScale(scale, scale);

        // The whole source area is transformed, and filtering is enabled because the third boolean
        // argument is true.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                (int) height, matrix, true);
        // createBitmap可能直接返回原对象，此时不能回收
        if (resizeBmp != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return resizeBmp;
    }

    /**
     * 使用逗号','把List集合中的Integer类型数字拼接为字符串
     * @param list List&lt;Integer&gt;类型的数字集合
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list yields null and an empty list yields "", so callers can tell the two cases
        // apart. For example, [1, 2, 3] gives "1,2,3".
        if (list == null) {
            return null;
        }
        final int N = list.size();
        if (N == 0) {
            return "";
        }
        StringBuilder s = new StringBuilder();
        for (int i=0; i<N; i++) {
            // A null element fails here when it is unboxed to int.
            s.append(Integer.toString(list.get(i)));
            if (i<N-1) {
                s.append(",");
            }
        }
        return s.toString();
    }

    /**
     * 构造一个SpannableString对象，并从emojiSize位置开始的10个字符上设置span
     */
    public static SpannableString buildSpannable(String text, int emojiSize, Context context) {
        SpannableString spannableString;
        SparseArray<Bitmap> EMOJICONS_SPARSE_ARRAY = new SparseArray<Bitmap>();
        spannableString = new SpannableString(text);
        int start = emojiSize;
        // A value of -1 is treated as offset 0.
        if (emojiSize == -1) {
            start = 0;
        }
        // Spans are set only when at least ten characters exist from start. The range
        // start..start+10 is split into seven pieces of widths 2, 1, 2, 1, 2, 1, 1.
        if (spannableString.length() >= start + 10) {
            spannableString.setSpan(EMOJICONS_SPARSE_ARRAY.get(start),
                    start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(EMOJICONS_SPARSE_ARRAY.get(start),
                    start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(EMOJICONS_SPARSE_ARRAY.get(start),
                    start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(EMOJICONS_SPARSE_ARRAY.get(start),
                    start + 5,  start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(EMOJICONS_SPARSE_ARRAY.get(start),
                    start + 6,  start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(EMOJICONS_SPARSE_ARRAY.get(start),
                    start + 8,  start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(EMOJICONS_SPARSE_ARRAY.get(start),
                    start + 9,  start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 括号序列检查：要求以'('开头，并逐字符计数
     */
    public static boolean isValidParentheses(String text) {
        // A null text throws NullPointerException here, and an empty text is rejected.
        if (text.length() == 0)
            return false;
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && count - 1 == 0 && i != text.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }

    /**
     * 按比例 (1 - darkFactor / 255) 调暗给定的颜色，结果为不透明色
     */
    private static int darkenColor(int color, int darkFactor) {
        // A darkFactor from 0 to 255 maps to a multiplier from 1 down to 0. For example, 51 gives
        // 0.8.
        float a = 1f - darkFactor / 255f;
        double r = a * ((color >> 16) & 0xFF);
        // Adding 0.5 before the int cast rounds to the nearest value. For example, red 200 at 0.8
        // becomes 160.5 and then 160.
        r += 0.5;
        double g = a * ((color >> 8) & 0xFF);
        g += 0.5;
        double b = a * ((color) & 0xFF);
        b += 0.5;
        return (int) r << 16 | (int) g << 8 | (int) b | 0xFF000000;
    }

    /**
     * The array is changed in place and the same array is returned. A negative shiftBits shifts
     * left by its magnitude, and a positive one shifts right.
     */
    private static byte[] shiftBytes(byte[] data, int shiftBits) {
        for (int i=0; i<data.length; i++) {
            if (shiftBits < 0) {
                data[i] = (byte) (data[i] << (-shiftBits));
            } else {
                // The byte is sign-extended before the arithmetic shift. For example, 0x80 (-128)
                // shifted right by 1 becomes 0xC0 (-64), not 0x40.
                data[i] = (byte) (data[i] >> shiftBits);
            }
        }
        return data;
    }

    /**
     * The result is data1 followed by data2, with a length equal to the sum of both lengths.
     */
    private static byte[] concatBytes(byte[] data1, byte[] data2) {
        byte[] output = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, output, 0, data1.length);
        System.arraycopy(data2, 0, output, data1.length, data2.length);
        return output;
    }

    /**
     * 判断两个Float对象是否相等，两者均为null时也视为相等
     */
    public static boolean equalsNullSafe(Float me, Float another) {
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
        if (me == null) {
            return another == null;
        }
        // me不为null
        return another != null && Float.compare(me.floatValue(), another.floatValue()) == 0;
    }

    /**
     * 仅在Double.class上进行空的同步，无其他操作
     */
    private static void touchLocks(int[] hcs, Object[] lockObj, int surfixLockNum) {
        if (hcs.length == 8) {
            synchronized (Double.class) {
            }
        } else if (hcs.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

	/**
	 * 计算Bitmap最后一行像素(不含最后一列)各通道之和除以宽度得到的颜色
	 */
	public static final int averageTopRowColor(Bitmap bitmap) {

		// getHeight() - 1 is the bottom row of the bitmap, since Bitmap row 0 is the top.
		int topRow = bitmap.getHeight() - 1;
		final int WIDTH = bitmap.getWidth();
		int endEdge = WIDTH - 1;

		int a = 0;
		int r = 0;
		int g = 0;
		int b = 0;

		int pixel;
		for (int i=0; i<endEdge; i++) {
			pixel = bitmap.getPixel(i, topRow);
			a += (pixel & 0xFF000000) >>> 24;
			r += (pixel & 0x00FF0000) >> 16;
			g += (pixel & 0x0000FF00) >> 8;
			b += (pixel & 0x000000FF);
		}

		// Each channel sum covers WIDTH - 1 pixels but is divided by WIDTH using integer division.
		// For example, width 4 with red values 90, 90, 90 gives 270 / 4 = 67.
		a = a / WIDTH;
		r = r / WIDTH;
		g = g / WIDTH;
		b = b / WIDTH;

		return (a << 24) | (r << 16) | (g << 8) | b;
	}

    /**
     * getMethod is tried first, which finds public methods including inherited ones. Then
     * getDeclaredMethod is tried on System alone, which also finds non-public ones.
     */
    private Method findDeclaredMethod(String names, Class[] types)
            throws NoSuchMethodException {
        Class cls = System.class;
        try {
			return System.class.getMethod(names, types);
		} catch (NoSuchMethodException e) {
			// 未找到公有方法，继续查找声明的方法
		}
        while (true) {
            try {
                return cls.getDeclaredMethod(names, types);
            } catch (NoSuchMethodException e) {
                // ignore
            }
            // 只查找System类本身，不再向父类查找
            cls = cls.getSuperclass();
            if (cls == null) {
                throw new NoSuchMethodException();
            }
            // The loop ends after its first pass, so no superclass of System is searched.
            throw new NoSuchMethodException();
        }
    }

    /**
     * Scale image to given width
     * @param bitmap
     * @param newWidth
     * @return the scaled bitmap
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int newWidth) {
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One factor is used for both axes, so the height keeps the aspect ratio. For example,
        // 400x300 scaled to width 200 uses 0.5 and gives 200x150.
        float scale = newWidth / (float) width;
        Matrix m = new Matrix();
        m.postScale(scale, scale);

        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width,
                height, m, true);
        // createBitmap可能直接返回原对象，此时不能回收
        if (resizeBmp != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
    }

    /**
     * RC4加密
     * @throws GeneralSecurityException
     * @throws IOException
     */
    public static byte[] rc4Encrypt(String key, String dataToEncrypt) throws GeneralSecurityException,
                                                                                   IOException {
        try {
            // Both the key and the data are encoded as UTF-8 bytes.
            byte[] originalData = dataToEncrypt.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            c.init(Cipher.ENCRYPT_MODE, k);
            return c.update(originalData);
        } catch (Throwable ignore) {
            // 捕获所有异常，失败时返回null
            dataToEncrypt = ignore.getMessage();
        }
        // Any Throwable raised above, including one from a null argument, ends here, so null means
        // failure rather than an exception.
        return null;
    }

    public static Bitmap decodeSampledBitmap(Intent data, int minWidth) {
        if (null == data.getData()) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in, and no pixels
        // are allocated.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        // 这次再真正地生成一个有像素的，经过缩放了的bitmap
        opt.inJustDecodeBounds = false;
        int width = opt.outWidth;
        int height = opt.outHeight;
        Bitmap bitmap = null;
        if (width < minWidth) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize;
        // The sample size is the integer ratio of the long side to 720 (landscape) or 1280
        // (portrait). For example, 2000x1000 gives 2000 / 720 = 2. Square images, or images within
        // those limits, keep 1.
        if (width > height && width > 720) {
            sampleSize = opt.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = opt.outHeight / 1280;
        } else {
            sampleSize = 1;
        }
        opt.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        bitmap = BitmapFactory.decodeFile(path, opt);

        return bitmap;
    }

}
