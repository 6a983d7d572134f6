package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = conn.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo network : networkInfos) {
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static Object invokeMethod(Object o, String name, Object[] args) throws NoSuchMethodException {
        if (o == null) {
            return null;
        }

        Class<?>[] types = new Class[args.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = args[i].getClass();
        }

        try {
            Method method = o.getClass().getDeclaredMethod(name, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(o, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getTargetException());
        }

        return null;
    }

    public static boolean isHostInList(String url, List<String> hosts, boolean equal) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String urlHost = uri.getHost();
        if (urlHost == null) {
            return false;
        }
        for (String host : hosts) {
            if (!TextUtils.isEmpty(host)) {
                if (equal) {
                    if (TextUtils.equals(urlHost, host)) {
                        return true;
                    }
                } else {
                    if (urlHost.contains(host)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Bitmap decodeBitmapFile(String filePath, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        if (width < maxWidth) {
            bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            int scaleRatio = 1;
            if (width > height && width > 720) {
                scaleRatio = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                scaleRatio = options.outHeight / 1280;
            }
            options.inSampleSize = scaleRatio > 0 ? scaleRatio : 1;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        return bitmap;
    }

	public static String base64Convert(String text, String algorithm, int mode) {
		if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
			throw new IllegalArgumentException("wrong mode.");
		}
		java.util.Base64.Encoder bas64Encoder = java.util.Base64.getEncoder();
		java.util.Base64.Decoder bas64Decoder = java.util.Base64.getDecoder();


		if (text == null || text.length() == 0) {
			return "";
		}

		String result = null;
		try {
			byte[] input = null;
			if (mode == Cipher.ENCRYPT_MODE) {
				input = text.getBytes();
			} else if (mode == Cipher.DECRYPT_MODE) {
				input = bas64Decoder.decode(text.getBytes());
			}
			if (input == null || input.length == 0) {
				return "";
			}

			byte[] output = null;
			
			if (mode == Cipher.ENCRYPT_MODE) {
				result = bas64Encoder.encodeToString(output);
			} else if (mode == Cipher.DECRYPT_MODE) {
				result = new String(output);
			}
		} catch (Throwable t) {
		}

		return result == null ? "" : result;
	}

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    private void putJsonField(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        } else if (!(value instanceof JSONObject)) {
            json.put(key, value);
        } else {
            JSONObject jsonValue = (JSONObject)value;
            Iterator<String> iterator = jsonValue.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        }
    }

    private static int darkenColor(int color, int alpha) {
        float factor = 1.0f - alpha / 255.0f;
        double blueColor = (color & 255) * factor;
        double greenColor = ((color >> 8) & 255) * factor;
        double redColor = ((color >> 16) & 255) * factor;
        return ((((int) (blueColor + 0.5d)) | (((int) (redColor + 0.5d)) << 16)) | (((int) (greenColor + 0.5d)) << 8)) | -16777216;
    }

    public static boolean floatObjectsEqual(Float left, Float right) {
        if (left == null) {
            return right == null;
        } else if (right == null) {
            return false;
        } else {
            return Float.compare(left, right) == 0;
        }
    }

    public static byte[] hexToBytes(String hex) {
        int bytesCount = hex.length() / 2;
        byte[] bytes = new byte[bytesCount];

        for (int i = 0; i < bytesCount; i++) {
            bytes[i] = Integer.valueOf(hex.substring(i*2, i*2+2), 16).byteValue();
        }

        return bytes;
    }

    private static String toHexString(byte[] bb) {
        char[] chars = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] output = new char[bb.length*2];
        for (int i = 0; i < bb.length; i++) {
            int b = bb[i] & 0xff;
            output[i*2] = chars[b >>> 4];
            output[i*2+1] = chars[b & 0xf];
        }
        return new String(output);
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }

        String srcPath = "";
        if (TextUtils.isEmpty(srcPath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            bitmap = BitmapFactory.decodeFile(srcPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            int scaleRatio = 1;
            if (width > height && width > 720) {
                scaleRatio = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                scaleRatio = options.outHeight / 1280;
            }
            options.inSampleSize = scaleRatio > 0 ? scaleRatio : 1;
            bitmap = BitmapFactory.decodeFile(srcPath, options);
        }

        return bitmap;
    }

    public static byte[] rc4Encrypt(String key, String context) throws GeneralSecurityException, IOException {
        try {
            byte[] input = context.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            byte[] output = cipher.update(input);
            return output;
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    public static CoderResult checkCoderOverflow(ByteBuffer in, int inStart, int inEnd, ByteBuffer out, int outStart,
                                                 int available) {
        // input starting position
        in.position(inStart);
        // dest output starting position
        out.position(outStart);

        if (available != 0) {
            // check the internal buffer overflow
            if (inEnd - inStart >= available) {
                return CoderResult.OVERFLOW;
            }
        }

        return CoderResult.UNDERFLOW;
    }

    public static Bitmap fitBitmap(Bitmap oldBitmap, float reqWidth, float reqHeight) {
        if (oldBitmap == null) {
            return null;
        }
        float oldWidth = oldBitmap.getWidth();
        float oldHeight = oldBitmap.getHeight();

        // 对图片等比缩放
        Matrix matrix = new Matrix();
        float scaleWidth = reqWidth / oldWidth;
        float scaleHeight = reqHeight / oldHeight;
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);

        Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, (int) oldWidth, (int) oldHeight, matrix, true);
        if (!oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
        return newBitmap;
    }

    public static int skipWhitespace(String content, int start, int end) {
        for (int i = start; i < end; i++) {
            char ch = content.charAt(i);
            if (ch != ' ' && ch != '\r' && ch != '\t' && ch != '\n' && ch != '\f') {
                return i;
            }
        }
        return end;
    }
}
