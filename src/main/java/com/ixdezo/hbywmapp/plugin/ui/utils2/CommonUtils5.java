package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils5 {

    public static final int averageBottomRowArgb(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int total = bitmap.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        int maxX = total - 1;
        for (int x = 0; x < maxX; x++) {
            int pixel = bitmap.getPixel(x, height);
            alpha += (pixel & 0xFF000000) >> 24;
            red += (pixel & 0x00FF0000) >> 16;
            green += (pixel & 0x0000FF00) >> 8;
            blue += (pixel & 0x000000FF);
        }
        alpha = alpha / total;
        red = red / total;
        green = green / total;
        blue = blue / total;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] keyValues) {
        int len = keyValues.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap(((len * 2) / 3) + 1);
        Object key = null;
        int index = 0;
        while (index < len) {
            try {
                if (index % 2 == 0) {
                    key = keyValues[index];
                } else {
                    map.put(key, keyValues[index]);
                }
            } catch (Throwable ignored) {
            }
            index++;
        }
        return map;
    }

    public static int indexOfInstanceOfClass(Object[] array, Class clz) {
        if (!(array == null || array.length == 0)) {
            int len = array.length;
            for (int index = 0; index < len; index = index + 1) {
                if (array[index] != null) {
                    if (array[index].getClass().equals(clz)) {
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    public static boolean matchesUrlHost(String url, List<String> hostList, boolean exactly) {
        if (!(url == null || hostList == null || hostList.isEmpty())) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            for (CharSequence filter : hostList) {
                if (!TextUtils.isEmpty(filter)) {
                    if (exactly) {
                        if (TextUtils.equals(host, filter)) {
                            return true;
                        }
                    } else if (host.contains(filter)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void putJsonEntry(String key, Object object, JSONObject jsonObject) throws JSONException {
        if (!(key == null || object == null || jsonObject == null)) {
            if (object instanceof JSONObject) {
                Iterator nestedKeys = ((JSONObject) object).keys();
                while (nestedKeys.hasNext()) {
                    nestedKeys.next();
                }
                return;
            }
            jsonObject.put(key, object);
        }
    }

    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(src.getBytes());
        byte[] resultBytes = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte resultByte : resultBytes) {
            String str = Integer.toHexString(resultByte & 0xFF);
            while (str.length() < 2) {
                str = "0" + str;
            }
            sb.append(str);
        }
        return sb.toString();
    }

    private static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
        if (bArr == null || bArr2 == null) {
            throw new NullPointerException("");
        } else if (bArr.length != bArr2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] bArr3 = new byte[bArr.length];
            for (int i = 0; i < bArr.length; i++) {
                bArr3[i] = (byte) (bArr[i] ^ bArr2[i]);
            }
            return bArr3;
        }
    }

    public static byte[] rc4Encrypt(String pwd, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pwd.getBytes("UTF-8"), "RC4"));
            return cipher.update(dataBytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    public static Bitmap decodeSampledBitmap(String filePath, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < width) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        if (outWidth > outHeight && outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public double parseFractionOrDefault(String str, double defVal) {
        String obj = toString();
        if (obj == null) {
            return defVal;
        }
        try {
            int slashIndex = obj.indexOf("/");
            if (slashIndex == -1) {
                return defVal;
            }
            double numberExpected = Double.parseDouble(obj.substring(slashIndex + 1));
            if (numberExpected == 0.0d) {
                return defVal;
            }
            return Double.parseDouble(obj.substring(0, slashIndex)) / numberExpected;
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    // Tries System's public methods, then its declared methods; any further miss ends in NoSuchMethodException.
    private Method findMethodInHierarchy(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            Class candidateClass = System.class;
            try {
                return System.class.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                while (true) {
                    try {
                        return candidateClass.getDeclaredMethod(methodName, parameterTypes);
                    } catch (NoSuchMethodException e2) {
                    }
                    candidateClass = candidateClass.getSuperclass();
                    if (candidateClass == null) {
                        throw new NoSuchMethodException();
                    }
                    if (candidateClass != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException e3) {
        }
        throw new NoSuchMethodException();
    }

    public static boolean doubleObjectsEqual(Double d, Double d2) {
        boolean z = false;
        if (d == null) {
            if (d2 == null) {
                z = true;
            }
            return z;
        } else if (d2 == null) {
            return false;
        } else {
            if (d.doubleValue() == d2.doubleValue()) {
                z = true;
            }
            return z;
        }
    }

    public static SpannableString applySpanSegments(String str, int startIndex, Context srcContext) {
        SparseArray spans = new SparseArray();
        SpannableString spannableString = new SpannableString(str);
        if (startIndex == -'\u0001') {
            startIndex = '#' - '#';
        }
        int endIndex = startIndex + 10;
        if (spannableString.length() >= endIndex) {
            spannableString.setSpan(spans.get(startIndex), startIndex, startIndex + 2, 33);
            spannableString.setSpan(spans.get(startIndex), startIndex + 2, startIndex + 3, 33);
            spannableString.setSpan(spans.get(startIndex), startIndex + 3, startIndex + 5, 33);
            spannableString.setSpan(spans.get(startIndex), startIndex + 5, startIndex + 6, 33);
            spannableString.setSpan(spans.get(startIndex), startIndex + 6, startIndex + 8, 33);
            spannableString.setSpan(spans.get(startIndex), startIndex + 8, startIndex + 9, 33);
            spannableString.setSpan(spans.get(startIndex), startIndex + 9, endIndex, 33);
        }
        return spannableString;
    }

    private static  void syncNoOp(int[] arr, Object[] lockObjs, int index) {
        if (arr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static void moveFileTo(File file, File targetDirectory) throws IOException {
        FileChannel srcChannel = null;
        File f = new File(targetDirectory, file.getName());
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(f).getChannel();
        } catch (Throwable th) {
        }
        try {
            srcChannel = new FileInputStream(file).getChannel();
            srcChannel.transferTo(0, srcChannel.size(), outChannel);
            srcChannel.close();
            file.delete();
            srcChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable th2) {
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }
}
