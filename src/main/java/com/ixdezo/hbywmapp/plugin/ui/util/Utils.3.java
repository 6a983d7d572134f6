package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class Utils
{
    private static byte[] shiftBytes(byte[] input, int shift)
    {
        for (int i = 0; i < input.length; i++)
        {
            if (shift < 0)
                input[i] = (byte)((input[i]) << -(shift));
            else
                input[i] = (byte)((input[i]) >> shift);
        }
        return input;
    }

    public static float parseDms(String s, String n)
    {
        try
        {
            String[] stringArray = s.split(",");
            String[] stringArray2 = stringArray[0].split("/");
            float f1 = (int) (Float.parseFloat(stringArray2[0].trim()) / Float.parseFloat(stringArray2[1].trim()));
            String[] stringArray3 = stringArray[1].split("/");
            float f2 = (int) (Float.parseFloat(stringArray3[0].trim()) / Float.parseFloat(stringArray3[1].trim()));
            String[] stringArray4 = stringArray[2].split("/");
            float f3 = (Float.parseFloat(stringArray4[0].trim()) / Float.parseFloat(stringArray4[1].trim()));

            float dms = (f3 / 3600) + (f2 / 60) + f1;

            if (n.equals("H") || n.equals("j"))
            {
                dms = -dms;
            }
            return dms;
        }
        catch (RuntimeException e)
        {
            return 0;
        }
    }

    public static String encryptDes(String dataStr, String keyStr)
            throws NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException
    {
        byte[] keyBytes = keyStr.getBytes();
        DESKeySpec keySpec = new javax.crypto.spec.DESKeySpec(keyBytes);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = skf.generateSecret(keySpec);

        byte[] dataBytes = dataStr.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, secretKey);

        byte[] resultBytes = cipher.doFinal(dataBytes);

        return Base64.getEncoder().encodeToString(resultBytes);
    }

    public static byte[] decodeBase64(String base64EncodedData) {
        int[] decodeTabel = new int[0];
        if (base64EncodedData.length() == 0)
            return new byte[0];

        // Skip characters outside the alphabet at both ends
        int sIdx=0, eIdx=base64EncodedData.length() - 1;
        while ((sIdx < eIdx) && (decodeTabel[base64EncodedData.charAt(sIdx)&0xff] < 0))
            sIdx++;

        while ((eIdx > 0) && (decodeTabel[base64EncodedData.charAt(eIdx)&0xff] < 0))
            eIdx--;

        // Check number of padding characters
        int padding = 0;
        if (base64EncodedData.charAt(eIdx) == '=') {
            if (base64EncodedData.charAt(eIdx-1) == '=')
                padding++;
            padding++;
        }

        // Decode
        int len = eIdx - sIdx + 1;   // number of base64-characters
        // detect possible \r\n that was inserted every 76 characters
        int crlfCount = (base64EncodedData.length() > 76) ? base64EncodedData.charAt(76) == '\r' ? 2*(len / 78): 0 : 0;
        int actualLen = (((len-crlfCount)*6) >> 3) - padding;   // bytes
        byte[] data = new byte[actualLen];
        int j = 0;
        int b = 0;
        int c = 0;
        int r = actualLen / 3*3;
        while (j < r) {
            b = ( decodeTabel[base64EncodedData.charAt(sIdx++)&0xff] << 18) |
                    ( decodeTabel[base64EncodedData.charAt(sIdx++)&0xff] << 12) |
                    ( decodeTabel[base64EncodedData.charAt(sIdx++)&0xff] << 6) |
                    ( decodeTabel[base64EncodedData.charAt(sIdx++)&0xff]);
            data[j++] = (byte) (b >> 16);
            data[j++] = (byte) (b >> 8);
            data[j++] = (byte) (b);
            if (crlfCount > 0)
                if (++c == 19) {
                    sIdx += 2;
                    c = 0;
                }
        }
        // remaining bytes
        if (j < actualLen) {
            for (int i = 0; sIdx <= eIdx-padding; i++)
                b |= decodeTabel[base64EncodedData.charAt(sIdx++)&0xff] << (18-(i*6));
            for (int i=16; j < actualLen; i-=8)
                data[j++] = (byte) (b >> i);
        }
        return data;
    }

    public double fractionValue(String s, double def)
    {
        String s1 = toString();

        if (s1 == null)
        {
            return def;
        }
        double numerator = 0;
        double denominator = 0;
        try
        {
            int dashIndex = s1.indexOf("/");
            if (dashIndex == -1)
                return def;

            String strTop = s1.substring(dashIndex + 1);
            denominator = Double.parseDouble(strTop);
            if (denominator == 0)
            {
                return def;
            }
            String strBottom = s1.substring(0, dashIndex);
            numerator = Double.parseDouble(strBottom);
        }
        catch (NumberFormatException nfe)
        {
            return def;
        }
        return numerator / denominator;
    }

    public static CoderResult checkUtf8Continuation(ByteBuffer src, int len) {
        // Each following byte must have the form 10xxxxxx
        // that a continuation character is required to take
        for (int i = 1; i < len; i++) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) {
            return null;
        }
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    public static SpannableString highlightSpans(String text, int format, Context mContext)
    {
        SparseArray<int[]> t = new SparseArray<int[]>();
        SpannableString spannableString = new SpannableString(text);
        int startIndex = format == -1 ? 0 : format;
        int spanKey = startIndex;

        int length = startIndex + 2;
        int textLen = startIndex + 10;
        if (spannableString.length() >= textLen)
        {
            spannableString.setSpan(t.get(spanKey), startIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = length;
            length = startIndex + 1;
            spannableString.setSpan(t.get(spanKey), startIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = length;
            length = startIndex + 2;
            spannableString.setSpan(t.get(spanKey), startIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = length;
            length = startIndex + 1;

            spannableString.setSpan(t.get(spanKey), startIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = length;
            length = startIndex + 2;
            spannableString.setSpan(t.get(spanKey), startIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = length;
            length = startIndex + 1;
            spannableString.setSpan(t.get(spanKey), startIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = length;
            spannableString.setSpan(t.get(spanKey), startIndex, textLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static boolean hostMatches(String baseUrl, List<String> whitelist, boolean checkFull)
    {
        if ((baseUrl != null) && (whitelist != null) && (!whitelist.isEmpty()))
        {
            String host = Uri.parse(baseUrl).getHost();
            if (host == null)
            {
                return false;
            }
            Iterator<String> it = whitelist.iterator();
            while (it.hasNext())
            {
                String white = (String)it.next();
                if (!TextUtils.isEmpty(white))
                {
                    if (checkFull)
                    {
                        if (TextUtils.equals(host, white))
                        {
                            return true;
                        }
                    }
                    else if (host.contains(white))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int mImgMaxWidth) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        int dstWidth = opts.outWidth;
        int dstHeight = opts.outHeight;
        if (dstWidth < mImgMaxWidth) {
            Bitmap mBitmapTemp = BitmapFactory.decodeFile(filePath);
            if (mBitmapTemp != null && !mBitmapTemp.isRecycled()) {
                mBitmapTemp.recycle();
            }
            return null;
        }
        int scale = 1;
        if (dstWidth > dstHeight && dstWidth > 720) {
            scale = opts.outWidth / 720;
        } else if (dstWidth < dstHeight && dstHeight > 1280) {
            scale = opts.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        opts.inSampleSize = scale;
        return BitmapFactory.decodeFile(filePath, opts);
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; ++i) {
            builder.append("?");

            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    private static byte[] xorBytes(byte[] a, byte[] b)
    {
        if ((a == null) || (b == null)) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte)(a[i] ^ b[i]);
        }
        return out;
    }

    public static final String md5Hex(String s)
            throws NoSuchAlgorithmException
    {
        String hexPrefix = "0";

        MessageDigest k = MessageDigest.getInstance("MD5");
        k.update(s.getBytes());
        byte[] digest = k.digest();
        StringBuilder builder = new StringBuilder();
        byte[] digestBytes = digest;
        int j = digest.length;
        for (int i = 0; i < j; i++)
        {
            byte b = digestBytes[i];
            String q = Integer.toHexString(b & 0xFF);
            while (q.length() < 2) {
                q = hexPrefix + q;
            }
            builder.append(q);
        }
        String hex = builder.toString();
        return hex;
    }

    public static final int averageColor(Bitmap bitmap)
    {
        int h = bitmap.getHeight() - 1;
        int w = bitmap.getWidth();
        int sa = 0; int sr = 0; int sg = 0; int sb = 0;
        for (int i = 0; i < w - 1; ++i)
        {
            int p = bitmap.getPixel(i, h);
            sa += ((p & 0xFF000000) >> 24);
            sr += ((p & 0x00FF0000) >> 16);
            sg += ((p & 0x0000FF00) >> 8);
            sb += (p & 0x000000FF);
        }
        sa /= w;
        sr /= w;
        sg /= w;
        sb /= w;
        int color = (sa << 24) | (sr << 16) | (sg << 8) | sb;
        return color;
    }

    public static JSONObject mergeJsonKeys(JSONObject j1, JSONObject j2) {
        try {
            JSONObject jfinal = new JSONObject();

            JSONObject[] jsonObjects = new JSONObject[2];
            jsonObjects[0] = j1;
            jsonObjects[1] = j2;
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return jfinal;
        } catch (Exception ex) {
        }
        return null;
    }

    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null ? Float.compare(a, b) == 0 : false;
        }
    }
}
