/*
 * Static helpers for resizing Android bitmaps, decoding an image file with a sample size, putting
 * spans on a ten-character window of text, comparing boxed values with null handling, turning hex
 * and base64 text into bytes, and checking connectivity. The methods don't call one another and
 * there are no fields, so they share no state. Each one works only on its arguments. Both bitmap
 * scalers recycle the bitmap they are given once the scaled copy exists, so callers must use only
 * the returned bitmap after that.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

public class BitmapUtils {
    //根据宽度缩放图片
    public static Bitmap scaleBitmapByWidth(Bitmap originalBitmap,int targetWidth){
        if (originalBitmap == null) {
            return null;
        }
        int originWidth = originalBitmap.getWidth();
        int originHeight = originalBitmap.getHeight();
        // targetWidth is cast to float before dividing so the ratio isn't cut to an integer. The
        // same ratio goes on both axes, which keeps the aspect ratio: a 400x300 bitmap with
        // targetWidth 200 gives 0.5 and a 200x150 result.
        float widthRatio = (float)targetWidth/originWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio,widthRatio);
        Bitmap newBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originWidth, originHeight, matrix, true);
        // The input is recycled once the copy is built, so the caller must not draw or read the
        // argument afterwards.
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return newBitmap;
    }
    //从depth位置起的10个字符上分段设置span
    public static SpannableString applySpans(String originText,int depth,Context context){
        SparseArray<Drawable> smileyDrawables = new SparseArray<>();
        SpannableString ss = new SpannableString(originText);
        int depthIndex = depth==-1?0:depth;
        // A depth of -1 is read as 0, and other values are used unchanged. Spans are set only when
        // ten characters exist from that index on: depth 3 needs a length of 13 or more, or the
        // text comes back without spans.
        if(ss.length()>=depthIndex+10) {
            // The ten characters are cut into seven ranges of widths 2,1,2,1,2,1,1. Each range
            // gets the object the local map holds under depthIndex.
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex, depthIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 2, depthIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 3, depthIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 5, depthIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 6, depthIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 8, depthIndex + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 9, depthIndex + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
    //根据最小维度缩放图片
    public static Bitmap scaleBitmapToFit(Bitmap originalBitmap,float wr,float hr) {
        if (originalBitmap == null) {
            return null;
        }

        float width = originalBitmap.getWidth();
        float height = originalBitmap.getHeight();
        Matrix matrix = new Matrix();

        float scaleX = wr / width;
        float scaleY = hr / height;
        // Each of scaleX and scaleY would bring one side exactly to wr or hr. The larger one is
        // applied to both axes, so the result covers the wr x hr box and may go past it on one
        // side. For 400x200 with wr=hr=100, scaleX is 0.25 and scaleY is 0.5, and 0.5 gives
        // 200x100.
        float scaleBy = (scaleY > scaleX ? scaleY : scaleX);
        matrix.postScale(scaleBy, scaleBy);

        Bitmap output = Bitmap.createBitmap(originalBitmap, 0, 0, (int) width, (int) height, matrix, true);

        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }

        return output;
    }
    public static boolean equalsSafe(Object x, Object y) {
        return x == null ? y == null : x.equals(y);
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int n = 0; n < a.length; n++)
            result[n] = (byte) (a[n] ^ b[n]);
        return result;
    }


    public static boolean doubleEquals(Double x, Double y) {
        // Compares with ==, so NaN is never equal to NaN and 0.0 equals -0.0, which differs from
        // Double.equals.
        return x == null ? y == null : y != null && (x.doubleValue() == y.doubleValue());
    }
    public static byte[] decodeBase64(String s) {
        int i;
        int len = s.length();
        int[] base64 = new int[0];
        if (len == 0)
            return new byte[0];

        int sndx = 0, endx = len - 1;
        int pad = 0;
        for (i = sndx; i < endx; i++) {
            if (base64[0x0ff & s.charAt(i)] < 0)
                sndx++;
            else
                break;
        }
        for (i = endx; i > 0; i--) {
            if (base64[0x0ff & s.charAt(i)] < 0)
                endx--;
            else
                break;
        }
        if (s.charAt(endx) == '=') {
            pad++;
            if (s.charAt(endx - 1) == '=') {
                pad++;
            }
        }
        int cnt = endx - sndx + 1;
        // If the text is longer than 76 characters and has '\r' at index 76, it is read as
        // CRLF-broken lines of 76 characters. Each full 78 characters counts two separators: a cnt
        // of 156 gives 4.
        int sepCnt = len > 76 ? (s.charAt(76) == '\r' ? cnt / 78 : 0) << 1 : 0;
        // Six bits per character, then minus padding. "TWFu" gives 4*6>>3 = 3 bytes, and "TWE="
        // gives 3-1 = 2.
        int outLen = ((cnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[outLen];
        int d = 0, cc = 0, eLen = (outLen / 3) * 3;
        while (d < eLen) {
            int bits = base64[s.charAt(sndx++)] << 18 | base64[s.charAt(sndx++)] << 12
                    | base64[s.charAt(sndx++)] << 6 | base64[s.charAt(sndx++)];
            dArr[d++] = (byte) (bits >> 16);
            dArr[d++] = (byte) (bits >> 8);
            dArr[d++] = (byte) bits;
            if (sepCnt > 0 && ++cc == 19) {
                sndx += 2;
                cc = 0;
            }
        }
        // Bytes left after the whole groups come from the last characters up to endx-pad, packed
        // from bit 18 down. One or two bytes are then taken from bits 16 and 8. For "TWE=" eLen is
        // 0, so both output bytes come from here.
        if (d < outLen) {
            int tail = 0;
            for (int j = 0; sndx <= endx - pad; j++)
                tail |= base64[s.charAt(sndx++)] << (18 - j * 6);
            for (int r = 16; d < outLen; r -= 8)
                dArr[d++] = (byte) (tail >> r);
        }
        return dArr;
    }


    public static byte[] hexStringToBytes(String hexString) {
        // Each pair of characters is parsed in base 16, and an odd last character is dropped:
        // "0aFF" gives {10, -1}, since 255 narrows to -1. A non-hex pair throws
        // NumberFormatException.
        int count = hexString.length() / 2;

        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            int index = i * 2;
            bytes[i] = Integer.valueOf(hexString.substring(index, index + 2),
                    16).byteValue();
        }

        return bytes;
    }
    /**
     * The char argument isn't consulted. The result is true only for a non-empty string made of
     * dots alone: "..." gives true, and "" or null gives false.
     */
    private static boolean isDotsOnly(char a, String src) {
        if (src == null || src.length() == 0) {
            return false;
        }

        int len = src.length();
        for (int i = 0; i < len; i++) {
            if (src.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }
    public static boolean isNetworkAvailable(Context context) {

        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo ni : infos) {
                    // Returns true as soon as any network reports both available and CONNECTED. A
                    // query that throws, for example a null manager, ends in false.
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }
    public static boolean floatEquals(Float x, Float y) {
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, unlike doubleEquals,
        // which uses ==.
        return x == null ? y == null :
                y != null &&
                        Float.compare(x.floatValue(), y.floatValue()) == 0;
    }

    //按尺寸采样解码图片，宽度小于maxWidth时返回null
    public static Bitmap decodeScaledBitmap(final String bmpPath, final int maxWidth) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // options.inJustDecodeBounds 设置为true, 等decodeFile 以及 decodeStream
        // 之后, 得到的bitmap 将会是null, 但是设置options 的outWidth 和outHeight
        options.inJustDecodeBounds = true;
        // This pass decodes only the header into outWidth and outHeight. inJustDecodeBounds must
        // be reset before the real decode below, or that decode would also return no pixels.
        BitmapFactory.decodeFile(bmpPath, options);
        options.inJustDecodeBounds = false;

        int src_W = options.outWidth;
        int src_H = options.outHeight;
        if(src_W<maxWidth) {
            Bitmap bmpSample = BitmapFactory.decodeFile(bmpPath);
            if (bmpSample != null && !bmpSample.isRecycled()) {
                bmpSample.recycle();
            }
            return null;
        }
        // 计算缩放比
        int scale = 1;
        if ((src_W > src_H) && (src_W > 720)) {
            scale = options.outWidth / 720;
        } else if ((src_W < src_H) && (src_H > 1280)) {
            scale = options.outHeight / 1280;
        }

        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale; // 设置缩放比
        // 缩放比,表示该图片长宽为原始图片的 1/scale

        return BitmapFactory.decodeFile(bmpPath, options);
    }
}
