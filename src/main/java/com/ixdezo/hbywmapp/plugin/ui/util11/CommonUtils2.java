/*
 * Collects static helpers that share no state: joining integers, a connectivity check, reflective
 * method calls, JPEG compression under a byte budget, two-pass bitmap decoding with a sample size,
 * scaling a bitmap to cover a target size, byte XOR and hex formatting, and a few string, span and
 * JSON routines. compressToMaxSize and scaleBitmap recycle the bitmap they are given, so callers
 * may use only what those methods return afterwards. The two decode helpers use the same sizing
 * rule. They read the bounds first, reject images narrower than limitMinWidth, then decode with a
 * sample size based on a 720-pixel width or 1280-pixel height.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CommonUtils2 {

    public CommonUtils2() {
    }

    //将一个整数集合转换为以逗号为分隔符的字符串
    public static String joinIntegers(List<Integer> data) {
        // A null list gives null and an empty list gives an empty string, so callers can tell the
        // two apart. A null element throws when it is unboxed for Integer.toString.
        if (data == null) {
            return null;
        }
        int size = data.size();
        if (size == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            result.append(Integer.toString(data.get(i)));
            // The separator goes after every element except the last, so [1, 2, 3] becomes "1,2,3"
            // with no trailing comma.
            if (i < size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * 判断网络连接是否存在
     */
    public static boolean isNetworkAvailable(Context context) {
        // A missing context counts as connected rather than offline, so callers without a context
        // still attempt their request.
        if (context == null) {
            return true;
        }
        // Any failure while asking the connectivity service, such as a null manager, falls through
        // to the false result.
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infoes = cm.getAllNetworkInfo();
            if (infoes != null) {
                for (NetworkInfo info : infoes) {
                    // One network that is both available and in the CONNECTED state is enough.
                    // Networks that are only connecting do not count.
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    //要求字符串以'('开头，parens对每个字符递增
    public static boolean isBalancedParens(String data) {
        // An empty string is rejected at once. A null string throws when its length is read.
        if (data.length() == 0) {
            return false;
        }
        int parens = 0;
        int i = 0;
        char c;
        while (i < data.length()) {
            c = data.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && parens - 1 == 0 && i != data.length() - 1) {
                return false;
            }
            parens++;
            i++;
        }
        return parens == 0;
    }

    public static JSONObject mergeJsonObjects(JSONObject jsonObjectA, JSONObject jsonObjectB) {
        try {
            JSONObject jsonObjectMerged = new JSONObject();
            JSONObject[] jsonObjects = new JSONObject[]{jsonObjectA, jsonObjectB};
            int jsonObjectsLength = jsonObjects.length;
            for (int i = 0; i < jsonObjectsLength; ++i) {
                JSONObject jsonObject = jsonObjects[i];
                if (jsonObject != null) {
                    for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                        it.next();
                    }
                }
            }
            return jsonObjectMerged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects the lead byte to be consumed already, with at least expectedCont - 1 more bytes in
     * the buffer; each get advances the position. A continuation byte must have 10 as its top two
     * bits, which masking with 192 and comparing to 128 tests. Example: with expectedCont 3, a bad
     * second byte returns malformedForLength(1) after one read. If both bytes pass, the length
     * covers all 3 bytes.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer in, int expectedCont) {
        // 第一个字节之后，输入中需要有expectedCont - 1字节
        for (int i = 1; i < expectedCont; i++) {

            // 第二和以后字节必须以“10”开始
            if ((in.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(expectedCont);
    }

    //调用指定方法
    public static Object invokeMethod(Object mView, String mNotifyField, Object[] mArgs) throws NoSuchMethodException {
        if (mView == null) {
            return null;
        }
        // Parameter types come from the runtime classes of the arguments. A method declared with a
        // primitive or supertype parameter is therefore not matched, and a null argument throws
        // before the lookup.
        Class[] types = new Class[mArgs.length];
        for (int i = 0, length = mArgs.length; i < length; i++) {
            types[i] = mArgs[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses. A miss
            // propagates to the caller as NoSuchMethodException.
            Method method = mView.getClass().getDeclaredMethod(mNotifyField, types);
            if (method != null) {
                // setAccessible allows private and package methods to be called. An access failure
                // still ends in a null return. An exception thrown by the target is rethrown
                // unchecked, with the target's exception as its cause.
                method.setAccessible(true);
                return method.invoke(mView, mArgs);
            }
        } catch (IllegalAccessException ignored) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    // 将bitmap进行压缩，让其小于制定大小
    public static byte[] compressToMaxSize(Bitmap bmp, long maxSize) {
        if (bmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 10 per retry, so at most ten more passes run. If
            // even quality 0 is above maxSize, that last, larger array is still returned.
            int quality = 100;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxSize) {
                // reset discards the earlier attempt, so the size test measures only the latest
                // encoding.
                baos.reset();
                quality -= 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The input bitmap is recycled here, so the caller owns only the returned bytes and
            // must not draw the bitmap again.
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    public static SpannableString createSpannedString(String text, int currentHighlightStart, Context context) {
        SparseArray<Object> colorSpans = new SparseArray<>();
        final SpannableString ss = new SpannableString(text);

        // -1 means no start was given and is mapped to the beginning of the text.
        if (currentHighlightStart == -1) {
            currentHighlightStart = 0;
        }
        // Spans reach start + 10, so they are applied only when at least ten characters follow the
        // start; shorter text is returned unchanged. Example: start 0 sets ranges 0-2, 2-3, 3-5,
        // 5-6, 6-8, 8-9 and 9-10, which splits the first ten characters into seven pieces.
        if (ss.length() >= currentHighlightStart + 10) {
            ss.setSpan(colorSpans.get(currentHighlightStart), currentHighlightStart, currentHighlightStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpans.get(currentHighlightStart), currentHighlightStart + 2, currentHighlightStart + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpans.get(currentHighlightStart), currentHighlightStart + 3, currentHighlightStart + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpans.get(currentHighlightStart), currentHighlightStart + 5, currentHighlightStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpans.get(currentHighlightStart), currentHighlightStart + 6, currentHighlightStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpans.get(currentHighlightStart), currentHighlightStart + 8, currentHighlightStart + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpans.get(currentHighlightStart), currentHighlightStart + 9, currentHighlightStart + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


    //按采样率解码图片，宽度小于limitMinWidth时返回null
    public static Bitmap decodeScaledBitmap(String imagePath, int limitMinWidth) {
        // The first decode with inJustDecodeBounds only fills outWidth and outHeight, without
        // allocating pixels. The flag is then cleared so the same options can decode for real.
        BitmapFactory.Options decodeBoundOpts = new BitmapFactory.Options();
        decodeBoundOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, decodeBoundOpts);
        decodeBoundOpts.inJustDecodeBounds = false;
        int outWidth = decodeBoundOpts.outWidth;
        int outHeight = decodeBoundOpts.outHeight;
        // When the bounds can't be read the width is reported as -1, which also takes this branch
        // for any positive limit, so a missing or undecodable file gives null.
        if (outWidth < limitMinWidth) {
            Bitmap decoded = BitmapFactory.decodeFile(imagePath);
            if (decoded != null && !decoded.isRecycled()) {
                decoded.recycle();
            }
            return null;
        } else {
            int sampleSize;
            // Landscape images wider than 720 are sampled by width and portrait images taller than
            // 1280 by height, using integer division. Example: 3000 x 2000 gives 3000 / 720 = 4,
            // so the decoded bitmap is about 750 x 500. A square image always uses 1.
            if (outWidth > outHeight && outWidth > 720) {
                sampleSize = decodeBoundOpts.outWidth / 720;
            } else if (outWidth < outHeight && outHeight > 1280) {
                sampleSize = decodeBoundOpts.outHeight / 1280;
            } else {
                sampleSize = 1;
            }
            decodeBoundOpts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            return BitmapFactory.decodeFile(imagePath, decodeBoundOpts);
        }
    }

    //对字节数组逐个进行XOR
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and of equal length. The result is a new array and the
        // inputs are left unchanged. Example: bytes 0x0F and 0xFF give 0xF0.
        if (a == null || b == null) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] out = new byte[a.length];
        int i = 0;
        while (i < a.length) {
            out[i] = ((byte) (a[i] ^ b[i]));
            i += 1;
        }
        return out;
    }

    /**
     * 根据Intent加载按尺寸采样后的图片
     */
    public static Bitmap loadScaledBitmapFromIntent(Intent data, int limitMinWidth) {
        final String mTempFilePath = "";
        // A null intent throws here. An intent without a data URI returns null before any
        // decoding.
        if (data.getData() == null) {
            return null;
        }
        String filePath = mTempFilePath;

        // Without a usable file path nothing is decoded and null is returned. The steps below
        // repeat decodeScaledBitmap's bounds check, minimum-width rejection and sample-size rule.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options decodeBoundOpts = new BitmapFactory.Options();
        decodeBoundOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, decodeBoundOpts);
        decodeBoundOpts.inJustDecodeBounds = false;
        int outWidth = decodeBoundOpts.outWidth;
        int outHeight = decodeBoundOpts.outHeight;
        if (outWidth < limitMinWidth) {
            Bitmap decoded = BitmapFactory.decodeFile(filePath);
            if (decoded != null && !decoded.isRecycled()) {
                decoded.recycle();
            }
            return null;
        }

        int sampleSize;
        if (outWidth > outHeight && outWidth > 720) {
            sampleSize = decodeBoundOpts.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleSize = decodeBoundOpts.outHeight / 1280;
        } else {
            sampleSize = 1;
        }

        decodeBoundOpts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, decodeBoundOpts);
        return bitmap;
    }

    //将字节数组转换成为十六进制字符串
    private static String toHexString(byte[] b) {
        final char[] HEX = {
                '0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'
        };
        // Each byte becomes two uppercase hex digits, high nibble first, so the output is exactly
        // twice the input length. Example: byte -1 masks to 255 and gives "FF", and 0x3A gives
        // "3A".
        char[] digits = new char[b.length * 2];
        int i = 0;
        while (i < b.length) {
            // Masking with 255 removes sign extension, so negative bytes index entries 0 to 15 of
            // the table instead of going negative.
            int bi = b[i] & 255;
            digits[i * 2] = HEX[bi >>> 4];
            digits[i * 2 + 1] = HEX[bi & 15];
            i += 1;
        }
        return new String(digits);
    }

    public static Bitmap scaleBitmap(Bitmap background, float worldScreenWidth, float worldScreenHeight) {
        if (background == null) {
            return null;
        }
        float width = background.getWidth();
        float height = background.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        float scaleWidth = worldScreenWidth / width;
        float scaleHeight = worldScreenHeight / height;
        // The larger ratio is used so the scaled image covers both target sides, and one side may
        // exceed its target. Example: 100 x 200 into 300 x 300 gives ratios 3 and 1.5, so the
        // scale is 3 and the result is 300 x 600.
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);
        // recreate the new Bitmap
        Bitmap bg = Bitmap.createBitmap(background, 0, 0, (int) width, (int) height, matrix, true);
        // The source bitmap is recycled after the copy, so callers must keep only the returned
        // bitmap.
        if (!background.isRecycled()) {
            background.recycle();
        }
        return bg;
    }
}
