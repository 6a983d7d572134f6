package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils {
    public static SpannableString highlightSegments(String plainText, int red, Context context) {
        SparseArray<Object> colors = new SparseArray<>();
        SpannableString spannableString = new SpannableString(plainText);
        if (red == -1) red = 0;

        int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (spannableString.length() >= (red + 10)) {
            spannableString.setSpan(colors.get(red), red, red + 2, flags);
            spannableString.setSpan(colors.get(red), red + 2, red + 3, flags);
            spannableString.setSpan(colors.get(red), red + 3, red + 5, flags);
            spannableString.setSpan(colors.get(red), red + 5, red + 6, flags);
            spannableString.setSpan(colors.get(red), red + 6, red + 8, flags);
            spannableString.setSpan(colors.get(red), red + 8, red + 9, flags);
            spannableString.setSpan(colors.get(red), red + 9, red + 10, flags);
        }
        return spannableString;
    }

    public static int lastNonWhitespaceIndex(String str, int start, int end) {
        int i = end - 1;
        while (i >= start) {
            char c = str.charAt(i);
            if ((c != ' ') && (c != '\n') && (c != '\f') && (c != '\r') && (c != '\t'))
                return i + 1;
            --i;
        }
        return start;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float f = width / (float) bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(f, f);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // createBitmap may hand back the source itself, which must not be recycled then
        if (newBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    private static String bytesToHex(byte[] bArray) {
        char[] charArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] cArray = new char[bArray.length * 2];
        for (int i = 0; i < bArray.length; i++) {
            int j = bArray[i] & 0xFF;
            cArray[(i * 2)] = charArray[(j >>> 4)];
            cArray[((i * 2) + 1)] = charArray[(j & 0xF)];
        }
        return new String(cArray);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] extraInfo = connectivityManager.getAllNetworkInfo();
            if (extraInfo != null) {
                for (int i = 0; i < extraInfo.length; i++) {
                    if (extraInfo[i].isAvailable() && extraInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {}
        return false;
    }

    public static byte[] rc4Encrypt(String key, String msg) throws GeneralSecurityException, IOException {
        try {
            byte[] msgBytes = msg.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            Key k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, k);
            msgBytes = cipher.update(msgBytes);
            return msgBytes;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        return b != null && Float.compare(a, b) == 0;
    }

    public static boolean isHostInList(String url, List<String> hosts, boolean isHostEqual) {
        if (url == null || hosts == null || hosts.isEmpty()) return false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) return false;

        for (String configHost: hosts) {
            if (TextUtils.isEmpty(configHost)) continue;
            if (isHostEqual ? TextUtils.equals(host, configHost) : host.contains(configHost)) return true;
        }
        return false;
    }

    public static int skipWhitespace(String str, int start, int end) {
        int i = start;
        while (i < end) {
            char c = str.charAt(i);
            if ((c != ' ') && (c != '\n') && (c != '\f') && (c != '\r') && (c != '\t'))
                return i;
            ++i;
        }
        return end;
    }

    public static final int averageBottomRowColor(Bitmap src) {
        int r = 0, g = 0, b = 0, a = 0;
        int endRow = src.getHeight() - 1;
        int width = src.getWidth();
        int endCol = width - 1;
        for (int col = 0; col < endCol; col++) {
            int pixel = src.getPixel(col, endRow);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >> 8;
            b += (pixel & 0x000000ff);
        }

        return (a / width) << 24 |
                (r / width) << 16 |
                (g / width) << 8 |
                (b / width);
    }

    public static String desEncrypt(String str, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        DESKeySpec desKS = new DESKeySpec(key.getBytes());
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey secret = skf.generateSecret(desKS);
        byte[] clearText = str.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secret);
        return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(clearText));
    }

    public static Bitmap decodeScaledBitmapFromIntent(Intent intent, int maxHeight) {
        if (intent.getData() == null) return null;

        String picturePath = "";
        if (!TextUtils.isEmpty(picturePath)) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            options.inJustDecodeBounds = false;
            if (options.outWidth < maxHeight) {
                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }
                return null;
            }
            int scale = 1;
            if (options.outWidth > options.outHeight && options.outWidth > 720) {
                scale = options.outWidth / 720;
            } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
                scale = options.outHeight / 1280;
            }
            if (scale <= 0) scale = 1;
            options.inSampleSize = scale;
            return BitmapFactory.decodeFile(picturePath, options);
        }
        return null;
    }

    public double parseFraction(String name, double defaultValue) {
        String str = toString();
        if (str == null) return defaultValue;
        try {
            double frac;

            int pos = str.indexOf("/");
            if (pos == -1) return defaultValue;

            double denom = Double.parseDouble(str.substring(pos + 1));
            if (denom == 0) return defaultValue;

            double numer = Double.parseDouble(str.substring(0, pos));
            frac = numer / denom;

            return frac;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Bitmap decodeSampledBitmap(String srcPath, int maxHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);

        // Calculate inSampleSize
        options.inJustDecodeBounds = false;

        if (options.outWidth < maxHeight) {
            Bitmap bm = BitmapFactory.decodeFile(srcPath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
                bm = null;
            }
            return null;
        }

        int scale = 1;
        if (options.outWidth > options.outHeight && options.outWidth > 720) {
            scale = options.outWidth / 720;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0) scale = 1;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(srcPath, options);
    }

    public static CoderResult coderResultFor(ByteBuffer in, int pos, int end, ByteBuffer out, int outPos, int limit) {
        ((Buffer) in).position(pos);
        ((Buffer) out).position(outPos);
        return  (limit == 0 || end - pos < limit) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    public static String joinIntegers(List<Integer> values) {
        if(values == null) {
            return null;
        }
        int count = values.size();
        if(count == 0) {
            return "";
        }
        StringBuilder join = new StringBuilder();
        for(int i = 0; i < count; i++) {
            join.append(Integer.toString(values.get(i)));
            if(i < count - 1) {
                join.append(",");
            }
        }
        return join.toString();
    }

    public static String base64Transform(String src, String charset, int method) {
        if(method != 1 && method != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();

        if(src == null || src.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = null;
            if (method == 1) { // plain input
                bytes = src.getBytes();
            } else if (method == 2) { // Base64 input
                bytes = decoder.decode(src.getBytes());
            }

            byte[] out = null;
            if (bytes == null || bytes.length == 0) {
                return "";
            } else if (method == 1) {
                return encoder.encodeToString(out);
            } else if (method == 2) {
                return new String(out);
            }
        } catch (Throwable e) {
        }
        return "";
    }
}
