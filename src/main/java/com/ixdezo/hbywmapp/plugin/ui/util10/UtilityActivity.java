package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.lang.reflect.Method;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilityActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_fkgjae4_activity_jjbcba0);
    }

    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        int bottomRowIndex = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int widthMinusOne = width - 1;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        int alphaSum = 0;
        for (int x = 0; x < widthMinusOne; x++) {
            int pixelColor = bitmap.getPixel(x, bottomRowIndex);
            int redValue = (pixelColor & 16711680) >> 16;
            int greenValue = (pixelColor & 65280) >> 8;
            int blueValue = pixelColor & 255;
            int alphaValue = (pixelColor & -16777216) >> 24;
            alphaSum += alphaValue;
            redSum += redValue;
            greenSum += greenValue;
            blueSum += blueValue;
        }
        return ((((alphaSum / width) << 24) | ((redSum / width) << 16)) | ((greenSum / width) << 8)) | (blueSum / width);
    }

    public static Bitmap scaleBitmapToFit(Bitmap original, float width, float height) {
        if (original == null) {
            return null;
        }
        float originalWidth = original.getWidth();
        float originalHeight = original.getHeight();
        Matrix matrix = new Matrix();
        float widthScale = width / originalWidth;
        float heightScale = height / originalHeight;
        float uniformScale = heightScale > widthScale ? heightScale : widthScale;
        matrix.postScale(uniformScale, uniformScale);
        Bitmap newBitmap = Bitmap.createBitmap(original, 0, 0, (int) originalWidth, (int) originalHeight, matrix, true);
        if (!original.isRecycled()) {
            original.recycle();
        }
        return newBitmap;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
            if (networkInfoArray != null) {
                for (NetworkInfo networkInfo : networkInfoArray) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private static byte[] concatArrays(byte[] first, byte[] second) {
        byte[] combined = new byte[first.length + second.length];
        System.arraycopy(first, 0, combined, 0, first.length);
        System.arraycopy(second, 0, combined, first.length, second.length);
        return combined;
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        String serializedArray = parcel.readString();
        if (TextUtils.isEmpty(serializedArray)) {
            return null;
        }
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(serializedArray);
        } catch (JSONException exception) {
            jsonArray = null;
        }
        return jsonArray;
    }

    private static byte[] shiftBytes(byte[] data, int amount) {
        for (int i = 0; i < data.length; i++) {
            if (amount < 0) {
                data[i] = (byte) (data[i] << (-amount));
            } else {
                data[i] = (byte) (data[i] >> amount);
            }
        }
        return data;
    }

    public static String base64Transform(String input, String mode, int operation) {
        if (operation != 1 && operation != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String transformed = "";
        byte[] data = null;
        byte[] b64 = null;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (input != null && input.length() != 0) {
            try {
                b64 = operation == 1 ? input.getBytes() : (operation == 2 ? decoder.decode(input.getBytes()) : null);
                if (b64 == null || b64.length == 0) {
                    transformed = "";
                } else {
                    if (operation == 1) {
                        transformed = encoder.encodeToString(data);
                    } else if (operation == 2) {
                        transformed = new String(data);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return transformed;
    }

    public static String joinIntegers(List<Integer> intList) {
        if (intList == null) {
            return null;
        }
        int total = intList.size();
        if (total == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < total; index++) {
            builder.append(Integer.toString(intList.get(index)));
            if (index < total - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            }
            if (Integer.TYPE == cls) {
                return Integer.class;
            }
            if (Long.TYPE == cls) {
                return Long.class;
            }
            if (Short.TYPE == cls) {
                return Short.class;
            }
            if (Byte.TYPE == cls) {
                return Byte.class;
            }
            if (Double.TYPE == cls) {
                return Double.class;
            }
            if (Float.TYPE == cls) {
                return Float.class;
            }
            if (Character.TYPE == cls) {
                return Character.class;
            }
            if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    public static byte[] hexStringToBytes(String hexString) {
        int length = hexString.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    public static SpannableString buildSpannableString(String text, int key, Context context) {
        SparseArray<Object> spanMap = new SparseArray<Object>();
        SpannableString spannable = new SpannableString(text);
        int offset = (key == -1) ? 0 : key;
        if (spannable.length() >= offset + 10) {
            spannable.setSpan(spanMap.get(offset), offset, offset + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 2, offset + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 3, offset + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 5, offset + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 6, offset + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 8, offset + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 9, offset + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int targetSize) {
        if (intent.getData() == null) {
            return null;
        }
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < targetSize) {
            bitmap = BitmapFactory.decodeFile("");
            if ((bitmap == null) || bitmap.isRecycled()) {
                return null;
            }
            bitmap.recycle();
            return null;
        }
        int sampleSize = 1;
        final int targetWidth = 720;
        final int targetHeight = 1280;
        if ((outWidth > outHeight) && (outWidth > targetWidth)) {
            sampleSize = options.outWidth / targetWidth;
        } else if ((outWidth < outHeight) && (outHeight > targetHeight)) {
            sampleSize = options.outHeight / targetHeight;
        }
        sampleSize = sampleSize > 0 ? sampleSize : 1;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile("", options);
    }

    private void putFlattenedJson(String key, Object value, JSONObject parentJson) throws JSONException {
        if ((key == null) || (value == null)) {
            return;
        }
        if (parentJson == null) {
            return;
        }
        JSONObject subJson;
        if (value instanceof JSONObject) {
            subJson = (JSONObject) value;
        } else {
            parentJson.put(key, value);
            return;
        }
        Iterator<String> iterator = subJson.keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    public static boolean isParenthesesBalanced(String input) {
        if (input.length() == 0) {
            return false;
        }
        int counter = 0;
        for (int index = 0; index < input.length(); index++) {
            char ch = input.charAt(index);
            if (index == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && counter - 1 == 0 && index != input.length() - 1) {
                return false;
            }
            counter++;
        }
        return counter == 0;
    }

    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Method foundMethod = null;
        try {
            Class<?> clazz = System.class;
            // Firstly checks the public Methods.
            try {
                return System.class.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
            }

            // Falls back to fetch the Methods declared by itself including any
            // accessibility (i.e., public, default, protected, and private).
            try {
                foundMethod = clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException nsme) {
            }

            if (foundMethod == null) {
                throw new NoSuchMethodException();
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
        return foundMethod;
    }
}
