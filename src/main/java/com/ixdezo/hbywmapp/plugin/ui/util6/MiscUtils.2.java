package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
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

public class MiscUtils {
    // Decodes Base64 text, trimming illegal leading/trailing characters and skipping CRLF line separators.
    public static byte[] decodeBase64(String input) {
        int len = input.length();
        int tri = 0;
        int[] iArr = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        int end = len - 1;
        int start;
        for (start = 0; start < end && iArr[input.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && iArr[input.charAt(end) & 255] < 0; end--) {
        }
        int pad = input.charAt(end) == '=' ? input.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int cCnt = end - start + 1;
        int sepCnt = 0;
        if (len > 76) {
            sepCnt = (input.charAt(76) == '\r' ? cCnt / 78 : 0) << 1;
        }
        int outLen = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] bArr = new byte[outLen];
        int sMax = outLen / 3 * 3;
        int i3 = 0;
        int cc = 0;
        while (i3 < sMax) {
            start++;
            int i4 = start + 1;
            int i5 = i4 + 1;
            int i6 = i5 + 1;
            int bits = iArr[input.charAt(i6)] << 18 | iArr[input.charAt(start)] << 12
                    | iArr[input.charAt(i4)] << 6 | iArr[input.charAt(i5)];
            int i7 = i3 + 1;
            bArr[i3] = (byte) (bits >> 16);
            int i8 = i7 + 1;
            bArr[i7] = (byte) (bits >> 8);
            i3 = i8 + 1;
            bArr[i8] = (byte) bits;
            if (sepCnt > 0 && ++cc == 19) {
                start = i6 + 2;
                cc = 0;
            } else {
                start = i6;
            }
        }
        if (i3 < outLen) {
            int b0Cnt = 0;
            for (; start <= end - pad; start++) {
                char rc = input.charAt(start);
                tri |= iArr[rc] << (18 - (b0Cnt * 6));
                b0Cnt++;
            }
            int i10 = 16;
            for (; i3 < outLen; i3++) {
                bArr[i3] = (byte) (tri >> i10);
                i10 -= 8;
            }
        }
        return bArr;
    }

    // Parses this object's string form as "numerator/denominator".
    public double parseRatio(String exif, double fallback) {
        String tmp = toString();
        if (tmp == null) {
            return fallback;
        }
        try {
            int p = tmp.indexOf("/");
            if (p == -1) {
                return fallback;
            }
            double den = Double.parseDouble(tmp.substring(p + 1));
            if (den == 0.0) {
                return fallback;
            }
            double num = Double.parseDouble(tmp.substring(0, p));
            return num / den;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static String encryptDes(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        String transformation = "DES/ECB/ZeroBytePadding";
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] clearText = data.getBytes();
        Cipher cipher = Cipher.getInstance(transformation, "BC");
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(clearText));
    }

    private static boolean isDotsOnly(char ch, String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        int pos = 0;
        while (pos < value.length()) {
            char aChar = value.charAt(pos);
            if (aChar == '.') {
                pos++;
            } else {
                return false;
            }
        }
        return true;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float originalWidth = (float) bitmap.getWidth();
        float originalHeight = (float) bitmap.getHeight();
        Matrix m = new Matrix();
        float ratio = maxWidth / originalWidth;
        float ratioHeight = maxHeight / originalHeight;
        if (ratioHeight > ratio) {
            ratio = ratioHeight;
        }
        m.postScale(ratio, ratio);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) originalWidth, (int) originalHeight, m, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    public static int skipWhitespace(String aString, int pos, int limit) {
        while (pos < limit) {
            switch (aString.charAt(pos)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    pos++;
                    break;
                default:
                    return pos;
            }
        }
        return limit;
    }

    public static float parseDmsCoordinate(String dms, String gpsRef) {
        float function;
        try {
            String[] dmsStr = dms.split(",");
            String [] str3 = dmsStr[0].split("/");
            int degrees = (int) (Float.parseFloat(str3[0].trim()) / Float.parseFloat(str3[1].trim()));
            String[] str1 = dmsStr[1].split("/");
            String[] str2 = dmsStr[2].split("/");
            function = Float.parseFloat(str2[0].trim()) / Float.parseFloat(str2[1].trim()) / 3600.0f
                    + ((float) ((int) (Float.parseFloat(str1[0].trim()) / Float.parseFloat(str1[1].trim())))) / 60.0f + (float) degrees;
            if (gpsRef.equals('H') || gpsRef.equals('j')) {
                function = -function;
            }
            return function;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    public static String convertBase64(String input, String encoding, int mode) {
        if (mode == 1 || mode == 2) {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (input == null || input.length() == 0) {
                return "";
            }
            try {
                byte[] result = null;
                byte[] data = null;
                if (mode == 1) {
                    data = input.getBytes();
                } else if (mode == 2) {
                    data = decoder.decode(input.getBytes());
                }
                if (data == null || data.length == 0) {
                    return "";
                }
                if (mode == 1) {
                    return encoder.encodeToString(result);
                }
                if (mode == 2) {
                    return new String(result);
                }
                return null;
            } catch (Throwable th) {
                return "";
            }
        } else {
            throw new IllegalArgumentException("wrong mode.");
        }
    }

    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = {obj1, obj2};
            int count = sources.length;
            for (int index = 0; index < count; index++) {
                JSONObject obj = sources[index];
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static Class<?> toWrapperClass(Class type) {
        if (type == null) {
            return null;
        }
        if (!type.isPrimitive()) {
            return type;
        }
        if (Boolean.TYPE == type) {
            return Boolean.class;
        }
        if (Integer.TYPE == type) {
            return Integer.class;
        }
        if (Long.TYPE == type) {
            return Long.class;
        }
        if (Short.TYPE == type) {
            return Short.class;
        }
        if (Byte.TYPE == type) {
            return Byte.class;
        }
        if (Double.TYPE == type) {
            return Double.class;
        }
        if (Float.TYPE == type) {
            return Float.class;
        }
        if (Character.TYPE == type) {
            return Character.class;
        }
        return Void.TYPE == type ? Void.class : type;
    }

    public static SpannableString buildSpannableText(String strValue, int start, Context context) {
        SparseArray<Object> colorAry = new SparseArray<>();
        SpannableString iSpannableString = new SpannableString(strValue);
        int firstIndex = start;
        if (firstIndex == -1) {
            firstIndex = 0;
        }
        if (iSpannableString.length() >= firstIndex + 10) {
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex, firstIndex + 2, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 2, firstIndex + 3, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 3, firstIndex + 5, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 5, firstIndex + 6, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 6, firstIndex + 8, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 8, firstIndex + 9, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 9, firstIndex + 10, 33);
        }
        return iSpannableString;
    }

    public static Bitmap decodeSampledBitmap(Intent moreGalleryIntent, int maxImageWidth) {
        Uri originalUri = moreGalleryIntent.getData();
        if (originalUri == null) {
            return null;
        }
        String theOriginalPath = "";
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(theOriginalPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < maxImageWidth) {
            Bitmap theOriginalBitmap = BitmapFactory.decodeFile(theOriginalPath);
            if (theOriginalBitmap != null && !theOriginalBitmap.isRecycled()) {
                theOriginalBitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 0;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(theOriginalPath, options);
    }

    public static byte[] hexStringToBytes(String hexString) {
        byte[] bytes = new byte[(hexString.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            int pos = i * 2;
            bytes[i] = (byte) Integer.valueOf(hexString.substring(pos, pos + 2), 16).byteValue();
        }
        return bytes;
    }

    public static void moveFile(File inputFile, File dirFile) throws IOException {
        File outputFile = new File(dirFile, inputFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(outputFile).getChannel();
        } catch (Throwable th) {
        }
        try {
            inputChannel = new FileInputStream(inputFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            inputFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable th2) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    // True when the whole string is enclosed by one outer pair of parentheses.
    public static boolean isBalancedParentheses(String content) {
        if (content.length() == 0) {
            return false;
        }
        int leftParenthesesNum = 0;
        for (int i = 0; i < content.length(); i++) {
            char tempChar = content.charAt(i);
            if (i == 0) {
                if (tempChar != '(') {
                    return false;
                }
                leftParenthesesNum++;
            } else if (tempChar == '(') {
                leftParenthesesNum++;
            } else if (tempChar == ')') {
                if (leftParenthesesNum - 1 == 0 && i != content.length() - 1) {
                    return false;
                }
                leftParenthesesNum--;
            }
        }
        if (leftParenthesesNum == 0) {
            return true;
        }
        return false;
    }

    public static boolean isHostInList(String url, List<String> hostList, boolean onlyKeepHost) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String item : hostList) {
            if (!TextUtils.isEmpty(item)) {
                if (onlyKeepHost) {
                    if (TextUtils.equals(host, item)) {
                        return true;
                    }
                } else if (host.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int dstWidth) {
        if (srcBitmap == null) {
            return null;
        }
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        float ratio = ((float) dstWidth) / ((float) width);
        Matrix m = new Matrix();
        m.postScale(ratio, ratio);
        Bitmap copyBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, m, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return copyBitmap;
    }
}
