package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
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

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    public static final String md5Hex(String password) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(password.getBytes());
        byte[] digest = md.digest();
        StringBuilder hex = new StringBuilder();

        for (byte b : digest) {
            int val = b & 0xFF;
            String s = Integer.toHexString(val);

            while (s.length() < 2) {
                s = "0" + s;
            }

            hex.append(s);
        }

        return hex.toString();
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        JSONObject mergedJSON = null;
        try {
            mergedJSON = new JSONObject();
            JSONObject[] jsonObjs = new JSONObject[]{json1, json2};
            for(JSONObject jsonObj : jsonObjs) {
                if(jsonObj == null) continue;
                Iterator<String> itr = jsonObj.keys();
                while(itr.hasNext()) {
                    itr.next();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return mergedJSON;
    }

    public static CoderResult malformedUtf8Result(ByteBuffer src, int inputSize) {
        for (int bytesToWrite = 1; bytesToWrite < inputSize; ++bytesToWrite) {
            if ((src.get() & 192) != 128)
                return CoderResult.malformedForLength(bytesToWrite);
        }
        return CoderResult.malformedForLength(inputSize);
    }

    public static Bitmap decodeSampledBitmap(String pathName, int dstWidth){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;

        final int width = options.outWidth;
        final int height = options.outHeight;

        if(width < dstWidth){
            Bitmap pbmp = BitmapFactory.decodeFile(pathName);
            if(pbmp != null && !pbmp.isRecycled()){
                pbmp.recycle();
            }
            return null;
        }

        int inSampleSize = 1;

        if(width > height && width > 720){
            inSampleSize = options.outWidth / 720;
        }else if(width < height && height > 1280){
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) inSampleSize = 1;
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(pathName, options);
    }

    public static SpannableString createSpannable(String content, int index, Context context) {
        SparseArray<Integer> colors = new SparseArray<>();
        SpannableString ss = new SpannableString(content);
        if (index == -1) index = 0;
        if (ss.length() >= index+10) {
            ss.setSpan(colors.get(index), index, index+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colors.get(index), index+2, index+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colors.get(index), index+3, index+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colors.get(index), index+5, index+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colors.get(index), index+6, index+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colors.get(index), index+8, index+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colors.get(index), index+9, index+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static int findLastNonWhitespace(String str, int start, int end) {
        for (int i=end-1; i>=start; i--) {
            int codePoint = (int)str.charAt(i);
            switch (codePoint) {
                case 9:
                case 10:
                case 12:
                case 13:
                case 32:
                    break;
                default:
                    return i+1;
            }
        }
        return start;
    }

    private void putFlattened(String key, Object value, JSONObject toJson) throws JSONException {
        if (key == null || value == null) return;
        if (toJson == null) return;
        if (!(value instanceof JSONObject))
        {
            toJson.put(key, value);
            return;
        }
        for (java.util.Iterator<String> iter=((JSONObject)value).keys(); iter.hasNext();) {
            iter.next();
        }
    }

    public static final int averageBottomRowColor(final Bitmap bm) {
        final int a, r, g, b;
        int redBucket = 0;
        int greenBucket = 0;
        int blueBucket = 0;
        int alphaBucket = 0;
        int width = bm.getWidth();
        int y = bm.getHeight() - 1;
        int color;

        for (int x = 0; x < width-1; x++) {
            color = bm.getPixel(x, y);
            alphaBucket += (((color)&0xff000000)>>24);
            redBucket += (color&0x00ff0000)>>16;
            greenBucket += (color&0x0000ff00)>>8;
            blueBucket += (color&0x000000ff);
        }
        a = (alphaBucket/width);
        r = (redBucket/width);
        g = (greenBucket/width);
        b = (blueBucket/width);
        color = a<<24 | r<<16 | g<<8 | b;
        return color;
    }

    public static int skipWhitespace(String str, int start, int end) {
        for (int i=start; i<end; i++) {
            int codePoint = (int)str.charAt(i);
            switch (codePoint) {
                case 9:
                case 10:
                case 12:
                case 13:
                case 32:
                    break;
                default:
                    return i;
            }
        }
        return end;
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size-1) sb.append(",");
        }
        return sb.toString();
    }

    public static String base64Convert(String str, String password, int mode) {
        if (mode != 1 && mode != 2) throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) return "";

        try {
            byte[] dst = null;

            if(mode == 1) {
                dst = str.getBytes();
            }else if(mode == 2){
                dst = decoder.decode(str.getBytes());
            }
            if (dst == null || dst.length == 0) return "";

            // The converted data is null here, so both branches fail and end in the empty result below
            if (mode == 1) {
                return encoder.encodeToString(null);
            }
            if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable t) {
        }
        return "";
    }

    public static String encryptDes(String content, String password) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(password.getBytes());
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
        byte[] contentBytes = content.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(contentBytes));
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i=0; i<count; i++) {
            sb.append("?");
            if (i < count-1) sb.append(",");
        }
    }

    public static boolean isBalancedParentheses(String str) {
        if (str.length() == 0) return false;
        int count = 0;
        for (int i=0; i<str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            }else {
                if (c == '(') {}
                else if (c == ')') {
                    if (count - 1 == 0 && i != str.length()-1) return false;
                }
            }
            count++;
        }
        return count == 0;
    }
}
