package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUtils {
    public static float dmsToDecimal(String dmsString, String ref) {
        try {
            String[] dms = dmsString.split(",");
            String[] degree = dms[0].split("/");
            int degrees = (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));
            String[] minute = dms[1].split("/");
            int minutes = (int) (Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim()));
            String[] second = dms[2].split("/");
            float seconds = Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim());
            float total = seconds / 3600 + minutes / 60f + degrees;
            if (ref.equals('H') || ref.equals('j')) {
                total = -total;
            }
            return total;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int indexOfClass(Object[] args, Class parameterType) {
        if (args == null || args.length == 0)
            return -1;

        int length = args.length;

        for (int i = 0; i < length; i++) {
            if (args[i] != null && args[i].getClass().equals(parameterType))
                return i;
        }

        return -1;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap mBitmap, int targetWidth) {
        if (mBitmap == null)
            return null;
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();

        float ratio = (float)targetWidth / (float)width;

        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // 建立新的 bitmap，其內容是對原 bitmap 的縮放

        Bitmap newBitmap = Bitmap.createBitmap(mBitmap,0,0,width,height,matrix,true);

        if (newBitmap != mBitmap && !mBitmap.isRecycled())
            mBitmap.recycle();

        return newBitmap;
    }

    private static int blendWithAlpha(int pixel, int luminance) {
        float p = 1.0F - luminance / 255.0F;
        double r = ((pixel >> 16) & 0xff) * p;
        double g = ((pixel >> 8) & 0xff) * p;
        double b = ((pixel) & 0xff) * p;
        return (0xff << 24) | ((int)(r + 0.5) << 16) | ((int)(g + 0.5) << 8) | (int)(b + 0.5);
    }

    public static <T, S> Map<Object, Object> arrayToMap(Object[] array) {
        int count = array.length;
        if (count == 0) {
            return Collections.emptyMap();
        } else if (count % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> result = new HashMap<Object, Object>(count * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < count; i++) {
            try {
                if (i % 2 == 0) {
                    key = array[i];
                } else {
                    result.put(key, array[i]);
                }
            } catch (Throwable ignore) {
                // Ignored.
            }
        }
        return result;
    }

    public static Bitmap scaleBitmapCover(Bitmap mBitmap, float dstWidth, float dstHeight) {
        if (mBitmap == null)
            return null;
        float width = mBitmap.getWidth();
        float height = mBitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = dstWidth / width;
        float scaleHeight = dstHeight / height;
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);
        // 建立新的 bitmap，其內容是對原 bitmap 的縮放
        Bitmap newBitmap = Bitmap.createBitmap(mBitmap,0,0,(int)width,(int)height, matrix, true);

        if (newBitmap != mBitmap && !mBitmap.isRecycled())
            mBitmap.recycle();

        return newBitmap;
    }

    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        return f2 != null && Float.compare(f1, f2) == 0;
    }

    private Method findMethod(String name, Class[] paramTypes) throws NoSuchMethodException {

        try {
            return System.class.getMethod(name, paramTypes);
        } catch (NoSuchMethodException e) {
            Class<?> klass = System.class;
            while (true) {
                try {
                    return klass.getDeclaredMethod(name, paramTypes);
                } catch (NoSuchMethodException ignored) {
                    klass = klass.getSuperclass();
                    if (klass == null)
                        throw new NoSuchMethodException();
                    if (klass != null)
                        throw new NoSuchMethodException();
                }
            }
        }
    }

    public static byte[] compressBitmapToSize(Bitmap bmp, long lengthMax) {
        if (bmp != null) {
            int options = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > lengthMax) {
                baos.reset();
                options -= 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

            if (!bmp.isRecycled())
                bmp.recycle();

            return baos.toByteArray();
        }
        return null;
    }

    private static boolean isAllDots(char c, String s) {
        if (s != null && s.length() != 0) {
            int i = s.length();

            for (int j = 0; j < i; ++j) {
                if (s.charAt(j) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public static Bitmap decodeScaledBitmapFromPath(String path, int param) {
        Bitmap resultBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;

        if (w >= param) {
            int inSampleSize = 1;
            if (w > h && w > 720) {
                inSampleSize = options.outWidth / 720;
            } else if (w < h && h > 1280) {
                inSampleSize = options.outHeight / 1280;
            }
            if (inSampleSize <= 0)
                inSampleSize = 1;
            options.inSampleSize = inSampleSize;

            resultBitmap = BitmapFactory.decodeFile(path, options);
        } else {
            Bitmap temp = BitmapFactory.decodeFile(path);
            if (temp != null && !temp.isRecycled())
                temp.recycle();
        }
        return resultBitmap;
    }

    public static CoderResult checkBufferOverflow(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst, int dstPosition, int bytesPerChar) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);

        if (bytesPerChar != 0) {
            int srcRemained = srcLimit - srcPosition;
            if (srcRemained >= bytesPerChar) {
                return CoderResult.OVERFLOW;
            } else {
                return CoderResult.UNDERFLOW;
            }
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    public static void moveFile(File fileFrom, File dirTo) throws IOException {
        File fileTo = new File(dirTo, fileFrom.getName());
        FileChannel src = null;
        FileChannel dst = null;
        try {
            dst = new FileOutputStream(fileTo).getChannel();
        } catch (Throwable e) {
        }
        try {
            src = new FileInputStream(fileFrom).getChannel();
            src.transferTo(0, src.size(), dst);
            src.close();
            fileFrom.delete();
            src.close();
            if (dst != null)
                dst.close();
        } catch (Throwable t) {
            if (src != null)
                src.close();
            if (dst != null)
                dst.close();
            return;
        }
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null)
            return null;
        int size = list.size();
        if (size == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1)
                sb.append(",");
        }
        return sb.toString();
    }

    public static boolean isParenthesized(String str) {
        if (str.length() == 0)
            return false;

        int count = 0;

        for (int index = 0; index < str.length(); index += 1) {
            char charAt = str.charAt(index);

            if (index == 0) {
                if (charAt != '(')
                    return false;
            } else if (charAt != '(' && charAt == ')' && count - 1 == 0 && index != str.length() - 1) {
                return false;
            }
            count += 1;
        }

        return (count == 0);
    }
}
