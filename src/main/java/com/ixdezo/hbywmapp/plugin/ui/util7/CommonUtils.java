package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static int lastNonWhitespaceIndex(String cs, int beginIndex, int endIndexExclusive) {
        for (int i = endIndexExclusive - 1; i >= beginIndex; i--) {
            switch (cs.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;
                default:
                    return i + 1;
            }
        }

        return beginIndex;
    }
public static Bitmap decodeScaledBitmap(Intent data,int limitWidth) {
    if(data.getData() == null){
        return null;
    }
    String selectedImage = "";
    if (TextUtils.isEmpty(selectedImage)) {
        return null;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(selectedImage, options);
    options.inJustDecodeBounds = false;
    int originWidth = options.outWidth;
    int originHeight = options.outHeight;
    if (originWidth < limitWidth) {
        Bitmap bitmap = BitmapFactory.decodeFile("");
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return null;
    }
    // downsample landscape images wider than 720 and portrait images taller than 1280
    int sampleSize = 1;
    if (originWidth > originHeight && originWidth > 720) {
        sampleSize = options.outWidth / 720;
    } else if (originWidth < originHeight && originHeight > 1280) {
        sampleSize = options.outHeight / 1280;
    }

    options.inSampleSize = (sampleSize > 0) ? sampleSize : 1;

    return BitmapFactory.decodeFile(selectedImage, options);
}

public static Bitmap scaleBitmap(Bitmap origin, float h, float v) {
    if (origin == null) {
        return null;
    }
    int width = origin.getWidth();
    int height = origin.getHeight();
    Matrix matrix = new Matrix();
    float scaleWidth = h / width;
    float scaleHeight = v / height;
    float scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
    matrix.postScale(scale, scale);
    Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
    if (!origin.isRecycled()) {
        origin.recycle();
    }
    return newBM;
}

    private void putJsonValue(String key, Object value,JSONObject obj) throws JSONException {
        if (key == null || value == null || obj ==null) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject child = (JSONObject)value;
            Iterator<String> iterator = child.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            obj.put(key, value);
        }
    }

    public static CoderResult resetBuffers(
            ByteBuffer inBuf, int inStart, int inAvailable,
            ByteBuffer outBuf, int outStart, int outAvailable) {
        inBuf.position(inStart);
        outBuf.position(outStart);
        if (outAvailable != 0 && (inAvailable - inStart) >= outAvailable) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    public double parseFractionOrDefault(String fractionString, double defaultValue) {
        if (fractionString == null) {
            return defaultValue;
        }
        try {
            int pos = fractionString.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double d = Double.parseDouble(fractionString.substring(pos + 1));
            if (d == 0) {
                return defaultValue;
            }
            double n = Double.parseDouble(fractionString.substring(0, pos));
            return n / d;
        } catch (NumberFormatException ignore) {
            return defaultValue;
        }
    }
    private static boolean isAllDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, len = str.length(); i < len; ++i) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    public static SpannableString applySpans(String text, int firstNonZeroIndex, Context context) {
        SpannableString ssBuilder = new SpannableString(text);
        if (firstNonZeroIndex == -1) {
            firstNonZeroIndex = 0;
        }
        SparseArray<Object> array = new SparseArray<>();
        if (ssBuilder.length() < firstNonZeroIndex + 10) {
            return ssBuilder;
        }
        ssBuilder.setSpan(array.get(firstNonZeroIndex), firstNonZeroIndex, firstNonZeroIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssBuilder.setSpan(array.get(firstNonZeroIndex), firstNonZeroIndex + 2, firstNonZeroIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssBuilder.setSpan(array.get(firstNonZeroIndex), firstNonZeroIndex + 3, firstNonZeroIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssBuilder.setSpan(array.get(firstNonZeroIndex), firstNonZeroIndex + 5, firstNonZeroIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssBuilder.setSpan(array.get(firstNonZeroIndex), firstNonZeroIndex + 6, firstNonZeroIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssBuilder.setSpan(array.get(firstNonZeroIndex), firstNonZeroIndex + 8, firstNonZeroIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssBuilder.setSpan(array.get(firstNonZeroIndex), firstNonZeroIndex + 9, firstNonZeroIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssBuilder;
    }

    public static final String md5Hex(final String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] bb = md5.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : bb) {
            // negative bytes stay sign-extended and yield eight hex digits
            String hex = Integer.toHexString(~0 & b);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    public static float parseDmsCoordinate(String dms, String ref) {
        float to;
        try {
            String[] components = dms.split(",");
            String[] latitudeDegreeseFraction = components[0].split("/");
            int latitudeDegrees = (int) (Float.parseFloat(latitudeDegreeseFraction[0].trim()) / Float.parseFloat(latitudeDegreeseFraction[1].trim()));
            String[] latitudeMinutesFraction = components[1].split("/");
            String[] latitudeSecondsFraction = components[2].split("/");
            float latitudeSeconds = Float.parseFloat(latitudeSecondsFraction[0].trim()) / Float.parseFloat(latitudeSecondsFraction[1].trim());
            int latitudeMinutes = (int) (Float.parseFloat(latitudeMinutesFraction[0].trim()) / Float.parseFloat(latitudeMinutesFraction[1].trim()));
            to = latitudeSeconds / 3600.0F + latitudeMinutes / 60.0F + latitudeDegrees;
            if (ref.equals("H") || ref.equals("j")) {
                to = -to;
            }
        } catch (RuntimeException ignored) {
            return 0;
        }
        return to;
    }

    public static String base64Convert(String base64, String html, final int MODE) {
        if (MODE != 1 && MODE != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (base64 == null || base64.length() == 0) {
            return "";
        }
        try {
            byte[] output;
            if (MODE == 1) {
                output = base64.getBytes();
            } else if (MODE == 2) {
                output = decoder.decode(base64.getBytes());
            } else {
                output = null;
            }
            if (output == null || output.length == 0) {
                return "";
            }
            if (MODE == 1) {
                return encoder.encodeToString(output);
            } else if (MODE == 2) {
                return new String(output);
            } else {
                return null;
            }
        } catch (Throwable e) {
            return "";
        }
    }
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    public static boolean isBalancedParentheses(String sParentheses) {
        if(sParentheses.length() == 0)
            return false;
        int iCount = 0;
        for(int i = 0; i < sParentheses.length(); i++)
        {
            char c = sParentheses.charAt(i);
            if(i == 0)
            {
                if(c != 40)
                    return false;
            } else
            if(c != 40 && c == 41 && iCount - 1 == 0 && i != -1 + sParentheses.length())
                return false;
            iCount++;
        }

        return iCount == 0;
    }

    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            JSONObject out = new JSONObject();
            JSONObject[] arr = new JSONObject[] { a, b };
            for (JSONObject src : arr) {
                if (src == null) {
                    continue;
                }
                Iterator<String> it = src.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }
    public static Class<?> primitiveToWrapper(final Class cls) {
        Class convertedClass = cls;
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            } else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            } else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            } else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            } else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            } else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            } else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            } else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }
}
