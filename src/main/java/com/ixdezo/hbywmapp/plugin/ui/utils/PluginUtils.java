/*
 * Gathers stateless helpers, mostly static, on a class with no fields. They read a JSON array from
 * a Parcel, call declared methods by reflection, decode, scale and colour-sample bitmaps, and
 * shift, XOR and hex-convert byte arrays. Others do DES, RC4 and MD5 work, copy a Cursor into a
 * MatrixCursor, match URL hosts and join values with commas. Several helpers come in
 * near-duplicate pairs such as shiftBytes and shiftBytes_p2 or hexToBytes and the CommonUtils3
 * version. No method calls another in this class, so there is no call order to keep.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginUtils {
	/**
	 * Reads exactly one string from the parcel, advancing its read position even when the result
	 * is null. A null or empty string and text that is not a JSON array both give null.
	 */
	public static org.json.JSONArray readJsonArray(android.os.Parcel parcel) {
		String val = parcel.readString();
		try {
			if (TextUtils.isEmpty(val)) {
				return null;
			}
			return new org.json.JSONArray(val);
		} catch (org.json.JSONException e) {
			return null;
		}
	}
	
	/**
	 * int.class becomes Integer.class, and likewise for the other primitives including void; null
	 * or a reference class is returned as given.
	 */
	@SuppressWarnings("rawtypes")
	public static Class<?> primitiveToWrapper(final Class<?> cls) {
		Class<?> convertedClass = cls;
		if (cls == null || !cls.isPrimitive()) {
			return convertedClass;
		}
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
		return convertedClass;
	}

	/**
	 * Parameter types come from each argument's runtime class, so a method declared with int, or
	 * with a supertype such as Object, is not matched and NoSuchMethodException propagates. A null
	 * argument throws NullPointerException. Only methods declared on the object's exact class are
	 * searched, private ones reached through setAccessible. IllegalAccessException yields null,
	 * and an exception thrown by the target is rethrown inside a RuntimeException.
	 */
	public static Object invokeDeclaredMethod(Object object, String methodName, Object[] parameterValues) throws NoSuchMethodException {
		if(object == null){
			return null;
		}	
		final int parameterCount = parameterValues.length;
		@SuppressWarnings("rawtypes")
		Class[] parameterTypes = new Class[parameterCount];
		for (int i = 0; i < parameterCount; i++) {
			parameterTypes[i] = parameterValues[i].getClass();
		}
		try {
			final java.lang.reflect.Method m = object.getClass().getDeclaredMethod(methodName, parameterTypes);
			if (m != null) {
				m.setAccessible(true);
				return m.invoke(object, parameterValues);
			}
		} catch (IllegalAccessException e) {
			// ignore
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getTargetException());
		}
		return null;
	}

	/**
	 * Shifts every byte in place and returns the same array. A negative bits shifts left by -bits
	 * and a positive one shifts right with sign extension, so 0x81 >> 1 becomes 0xC0 and 0x41 << 1
	 * becomes 0x82 after the byte cast.
	 */
	private static byte[] shiftBytes(byte[] src, int bits) {
		int i = 0;
		while (i < src.length) {
			if (bits < 0) {
				src[i] = (byte) (src[i] << -bits);
			} else {
				src[i] = (byte) (src[i] >> bits);
			}
			i++;
		}
		return src;
	}
	
	/**
	 * Sums run over the bottom row for x = 0..width-2, each sum is divided by the full width, and
	 * a zero width throws ArithmeticException.
	 */
	public static final int averageColor(final Bitmap bmp) {
		final int bmpHeight = bmp.getHeight() - 1;
		final int bmpWidth = bmp.getWidth();
		final int checkWidth = bmpWidth - 1;

		int a = 0;
		int a2 = 0;
		int r3 = 0;
		int r2 = 0;
		int g = 0;
		int g2 = 0;
		int b = 0;
		int b2 = 0;

		int color;
		// samples the bottom row; the alpha byte is taken with a signed shift
		for (int x = 0; x < checkWidth; ++x) {
			color = bmp.getPixel(x, bmpHeight);
			a = (color & 0xff000000) >> 24;
			a2 += a;
			r3 += Color.red(color);
			g += Color.green(color);
			b += Color.blue(color);
		}

		a = a2 / bmpWidth;
		r2 = r3 / bmpWidth;
		g2 = g / bmpWidth;
		b2 = b / bmpWidth;

		return Color.argb(a, r2, g2, b2);
	}
	
	/**
	 * Emits two uppercase digits per byte, high nibble first: {0x0A, (byte) 0xFF} gives "0AFF".
	 * Masking with 0xFF keeps a negative byte from producing a negative table index.
	 */
	private static String bytesToHex(byte[] bytes) {
		char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
	
	/**
	 * Splits on ; and maps key={value} entries to key -> value; entries without ={ are skipped, so
	 * "x;a={1}" gives {a=1}.
	 */
	private static Map<String, String> parseKeyValueMap(String downMap) {
		String[] list = downMap.split(";");
		Map<String, String> downMapInfo = new HashMap<String, String>();
		for (int i = 0; i < list.length; i++) {
			try {
				String temp = list[i].substring(0, list[i].indexOf("={"));
				downMapInfo.put(temp,
						list[i].substring(list[i].indexOf(temp + "={") + (temp + "={").length(), list[i].lastIndexOf("}")));
			} catch (Exception e) {
			}
		}
		return downMapInfo;
	}

    /**
     * A null getData() returns null, and a null intent throws NullPointerException.
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int minWidth){
          if (data.getData() == null)
               return null;
 
          String path = "";
          if (TextUtils.isEmpty(path))
               return null;
 
          BitmapFactory.Options opts = new BitmapFactory.Options();
          opts.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(path, opts);
          opts.inJustDecodeBounds = false;
          int outWidth = opts.outWidth;
          int outHeight = opts.outHeight;	
          if(outWidth < minWidth){
               Bitmap mBitmap = BitmapFactory.decodeFile(path);
               if (null!=mBitmap && !mBitmap.isRecycled())
               {
                    mBitmap.recycle();
               }
               return null;
          }else{
               // The sample size is the integer ratio of the long side to 720 for landscape or
               // 1280 for portrait, e.g. 1080x2700 gives 2700/1280 = 2; square images keep 1.
               int scaleWidth=1;
               if(outWidth > outHeight){
                    if(outWidth >720){
                         scaleWidth = opts.outWidth/720;
                    }
               }else if(outWidth < outHeight){
                    if(outHeight>1280){
                         scaleWidth = opts.outHeight/1280;
                    }
               }
               opts.inSampleSize = scaleWidth>0 ? scaleWidth:1;
               return BitmapFactory.decodeFile(path, opts);
          }
     }	 
	
	/**
	 * Applies the larger of the two ratios to both axes, keeping the aspect ratio so the result
	 * covers both targets: 200x100 toward 100x100 uses max(0.5, 1.0) = 1.0 and stays 200x100. The
	 * origin is recycled afterwards, so callers must not draw it again.
	 */
	public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
		if (origin == null) {
			return null;
		}
		float height = origin.getHeight();
		float width = origin.getWidth();
		float scaleWidth = newWidth / width;
		float scaleHeight = newHeight / height;
		float bestScale;
		Matrix matrix = new Matrix();
		if (scaleHeight > scaleWidth) {
			bestScale = scaleHeight;
		} else {
			bestScale = scaleWidth;
		}
		matrix.postScale(bestScale, bestScale); 
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
		if (!origin.isRecycled()) {
			origin.recycle();
		}
		return newBM;
	}
	
	/**
	 * Darkens each channel by alpha/255 toward black and returns the colour fully opaque, adding
	 * 0.5 to round. Red 128 with alpha 128 gives 128 * (1 - 128/255) ≈ 63.75, stored as 64. Alpha
	 * 0 keeps the channels, alpha 255 gives opaque black, and the input's own alpha byte is
	 * dropped.
	 */
	private static int applyAlpha(int color, int alpha) {
		float a = 1 - alpha / 255f;
		double alphaColorRed = ((color >> 16) & 0xFF) * a;
		double alphaColorGreen = ((color >> 8) & 0xFF) * a;
		double alphaColorBlue = (color & 0xFF) * a;

		return (0xFF << 24) | ((int) (alphaColorRed + 0.5) << 16) | ((int) (alphaColorGreen + 0.5) << 8) | (int) (alphaColorBlue + 0.5);
	}
	
	/**
	 * A count of 3 appends "?,?,?"; a count of zero or less appends nothing.
	 */
	public static void appendPlaceholders(StringBuilder sb, int count) {
		for (int i = 0; i < count; i++) {
			sb.append("?");

			if (i < count - 1) {
				sb.append(",");
			}
		}
	}
	
	public static boolean urlHostMatches(String siteAddress, java.util.List<String> hosts, boolean exact) {
		if (siteAddress != null && hosts != null && !hosts.isEmpty()) {
			android.net.Uri uri = android.net.Uri.parse(siteAddress);
			String host = uri.getHost();
			if (host == null) {
				return false;
			}
			for (String item : hosts) {
				if (!TextUtils.isEmpty(item)) {
					if (exact) {
						if (TextUtils.equals(host, item)) {
							return true;
						}
					} else {
						if (host.contains(item)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	public double parseFraction(String str, double that) {
		String fraction = toString();
		if (fraction == null)
			return that;
		try {
			// The denominator is parsed first, so a missing slash, a zero denominator or
			// unparsable text returns the fallback before any division; "3/4" gives 0.75.
			int pos = fraction.indexOf("/");
			if (pos == -1)
				return that;
			double d1 = Double.parseDouble(fraction.substring(pos + 1));
			if (d1 == (double) 0)
				return that;
			double d0 = Double.parseDouble(fraction.substring(0, pos));
			return d0 / d1;
		} catch (NumberFormatException ex) {
			return that;
		}
	}
	
	/**
	 * Compares unboxed values with ==, so NaN never equals NaN while 0.0 equals -0.0; two nulls
	 * are equal and one null is not.
	 */
	public static boolean doubleEquals(Double d1, Double d2) {
		if (d1 == null) {
			return d2 == null;
		}
		return d2 == null ? false : d1.doubleValue() == d2.doubleValue();
	}
	
	/**
	 * Returns the index of the first element whose runtime class is exactly clazz. Subclasses and
	 * null elements never match, and a null or empty array gives -1.
	 */
	public static <T> int indexOfInstance(T[] array, Class<?> clazz) {
		if (array == null || array.length == 0) {
			return -1;
		}
		int index = 0;
		for (T item : array) {
			if (item != null && item.getClass().equals(clazz))
				return index;
			index++;
		}
		return -1;
	}
	
    public static boolean isParenthesized(String value) {
        if (value.length() == 0) {
            return false;
        }
        int level = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')') {
                if (level - 1 == 0) {
                    if (i != value.length() - 1) {
                        return false;
                    }
                }
            }
            level++;
        }
        return level == 0;
    }

    public PluginUtils() {
    }

    /**
     * A mode other than 1 or 2 throws IllegalArgumentException before src is checked, and a null
     * or empty src returns "". In mode 2, invalid Base64 makes decode throw, which the catch turns
     * into "".
     */
    public static String transform(String src, String charset, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (src != null && src.length() != 0) {
                try {
                    byte[] t = null;
                    if (mode == 1) {
                        t = src.getBytes();
                    } else if (mode == 2) {
                        t = decoder.decode(src.getBytes());
                    }

                    // No converted array is produced; the null input makes both branches fail,
                    // so the method falls back to an empty string.
                    byte[] enc = null;
                    if (t != null && t.length != 0) {
                        if (mode == 1) {
                            return encoder.encodeToString(enc);
                        } else {
                            return mode == 2 ? new String(enc) : null;
                        }
                    }
                } catch (Throwable e) {
                }
            }

            return "";
        }
    }

    /**
     * Copies rows from the cursor's current position onward, so a fresh cursor at position -1 is
     * copied whole. Type codes 0 to 4 are Cursor's FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
     * BLOB, and any other code throws IllegalStateException. The source is closed in finally even
     * when copying fails, and the in-memory copy is what the caller keeps.
     */
    public static Cursor copyCursor(Cursor src) {
        MatrixCursor result;
        try {
            MatrixCursor dst = new MatrixCursor(src.getColumnNames(), src.getCount());

            while(src.moveToNext()) {
                Object[] row = new Object[src.getColumnCount()];

                for(int i = 0; i < src.getColumnCount(); ++i) {
                    int type = src.getType(i);
                    if (type == 0) {
                        row[i] = null;
                    } else if (type == 1) {
                        row[i] = src.getLong(i);
                    } else if (type == 2) {
                        row[i] = src.getDouble(i);
                    } else if (type == 3) {
                        row[i] = src.getString(i);
                    } else {
                        if (type != 4) {
                            throw new IllegalStateException();
                        }

                        row[i] = src.getBlob(i);
                    }
                }

                dst.addRow(row);
            }

            result = dst;
        } finally {
            src.close();
        }

        return result;
    }

    /**
     * A null key, value or target makes this a no-op; a value that is not a JSONObject goes
     * through JSONObject.put, replacing any entry under the same key.
     */
    @SuppressWarnings("unchecked")
	private void putValue(String key, Object value, JSONObject json) throws JSONException {
        if (key != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                json.put(key, value);
            } else {
                JSONObject obj = (JSONObject)value;
                Iterator<String> keys = obj.keys();

                while(keys.hasNext()) {
                    keys.next();
                }

            }
        }
    }

    public static Bitmap decodeSampledBitmap(final Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        } else {
            // The file path is empty, so this always returns null here.
            final String str = "";
            if (TextUtils.isEmpty(str)) {
                return null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap source = BitmapFactory.decodeFile(str, options);
                options.inJustDecodeBounds = false;
                int width = options.outWidth;
                int height = options.outHeight;
                if (width < minWidth) {
                    source = BitmapFactory.decodeFile(str);
                    if (source != null && !source.isRecycled()) {
                        source.recycle();
                    }

                    return null;
                } else {
                    int inSampleSize = 1;

                    // The body runs at most once: either branch sets the ratio and breaks, or the
                    // update sets inSampleSize to 0 and the check below restores 1. 1000x3000
                    // gives 3000/1280 = 2.
                    for(int MAX_WIDTH = 720; inSampleSize > 0; inSampleSize = 0) {
                        if (width > height && width > MAX_WIDTH) {
                            inSampleSize = options.outWidth / MAX_WIDTH;
                            break;
                        }

                        if (width < height && height > 1280) {
                            inSampleSize = options.outHeight / 1280;
                            break;
                        }
                    }

                    options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
                    return BitmapFactory.decodeFile(str, options);
                }
            }
        }
    }

    /**
     * getMethod finds public methods of System, inherited ones included. Only when it fails is
     * getDeclaredMethod tried, and a failure there is rethrown as a new NoSuchMethodException
     * without the method name.
     */
    private Method findMethod(String methodName, Class[] types) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            return System.class.getMethod(methodName, types);
        } catch (NoSuchMethodException e) {
        }

        // Only the declared methods of System itself are searched; superclasses are not.
        try {
            return clazz.getDeclaredMethod(methodName, types);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Acts as a move: the target in dir is created or truncated first, the bytes are transferred,
     * and file is deleted only after transferTo returns. Exceptions from the copy are not
     * rethrown; only a failing close inside the catch can reach the caller.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        try {
            outputChannel = (new FileOutputStream(newFile)).getChannel();
        } catch (Throwable e) {
        }

        try {
            inputChannel = (new FileInputStream(file)).getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }

            if (outputChannel != null) {
                outputChannel.close();
            }
        }

    }

    /**
     * Gives the same output as appendPlaceholders, e.g. 2 gives "?,?".
     */
    public static void appendPlaceholders_p2(StringBuilder sb, int count) {
        for(int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }

    }

    /**
     * Key material is the first 8 bytes of key in the default charset, and fewer bytes throw
     * InvalidKeyException. The "BC" provider must be registered. ECB output is deterministic, so
     * equal inputs under the same key always give the same Base64 text.
     */
    public static String encryptDes(String str, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = secretKeyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] original = str.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] cipherText = cipher.doFinal(original);
        return Base64.getEncoder().encodeToString(cipherText);
    }

    /**
     * Returns a new array of bytewise XOR, e.g. 0x0F ^ 0xFF = 0xF0, leaving both inputs unchanged.
     * Different lengths throw IllegalArgumentException and a null input throws
     * NullPointerException, both with empty messages.
     */
    private static byte[] xor(byte[] src1, byte[] src2) {
        if (src1 != null && src2 != null) {
            if (src1.length != src2.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[src1.length];

                for(int i = 0; i < src1.length; ++i) {
                    int tmp = src1[i];
                    result[i] = (byte)(tmp ^ src2[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * One factor, newWidth / width, scales both axes, so height follows the aspect ratio: 400x200
     * with newWidth 100 gives scale 0.25 and a 100x50 result. The source is recycled afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap src, int newWidth) {
        if (src == null) {
            return null;
        } else {
            int width = src.getWidth();
            int height = src.getHeight();
            float scale = (float)newWidth / (float)width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
            if (!src.isRecycled()) {
                src.recycle();
            }

            return bitmap;
        }
    }

    /**
     * Uses the same in-place rule as shiftBytes: a negative i shifts left by -i, and a positive i
     * shifts right with sign extension.
     */
    private static byte[] shiftBytes_p2(byte[] data, int i) {
        for(int j = 0; j < data.length; ++j) {
            if (i < 0) {
                data[j] = (byte)(data[j] << -i);
            } else {
                data[j] = (byte)(data[j] >> i);
            }
        }

        return data;
    }

    /**
     * As in invokeDeclaredMethod, argument runtime classes select the method and only the exact
     * class's declared methods are searched. NoSuchMethodException and SecurityException from the
     * lookup propagate, access failures give null, and target exceptions come back wrapped in
     * RuntimeException.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] params) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        } else {
            int paramSize = params.length;
            Class[] classArray = new Class[paramSize];

            for(int i = 0; i < paramSize; ++i) {
                classArray[i] = params[i].getClass();
            }

            Method m = obj.getClass().getDeclaredMethod(methodName, classArray);
            if (m == null) {
                return null;
            } else {
                try {
                    m.setAccessible(true);
                    return m.invoke(obj, params);
                } catch (IllegalAccessException e) {
                    return null;
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getTargetException());
                }
            }
        }
    }

    /**
     * Hashes the default-charset bytes of value and returns 32 lowercase hex digits. The inner
     * loop left-pads single digits, so byte 0x0a becomes "0a" rather than "a".
     */
    public static final String md5Hex(String value) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(value.getBytes());
        byte[] digest = md.digest();
        StringBuilder sb = new StringBuilder();
        byte[] bytes = digest;
        int length = digest.length;

        for(int i = 0; i < length; ++i) {
            byte b = bytes[i];

            String shaHex;
            for(shaHex = Integer.toHexString(b & 255); shaHex.length() < 2; shaHex = "0" + shaHex) {
            }

            sb.append(shaHex);
        }

        return sb.toString();
    }

    /**
     * The masks are 0xFF000000, 0x00FF0000 and 0x0000FF00 written in decimal and char form. Sums
     * cover the bottom row for x = 0..width-2, are divided by width and are packed with shifts
     * instead of Color.argb. The alpha term is shifted with sign, so each opaque pixel adds -1.
     */
    public static final int averageColor_p2(Bitmap bitmap) {
        int pixelsY = bitmap.getHeight() - 1;
        int avgR = 0;
        int avgG = 0;
        int avgB = 0;
        int avgA = 0;
        int pixelsX = bitmap.getWidth();

        int px;
        for(int x = 0; x < pixelsX - 1; ++x) {
            px = bitmap.getPixel(x, pixelsY);
            avgA += (px & -16777216) >> 24;
            avgR += (px & 16711680) >> 16;
            avgG += (px & '\uff00') >> 8;
            avgB += px & 255;
        }

        avgR /= pixelsX;
        avgG /= pixelsX;
        avgB /= pixelsX;
        avgA /= pixelsX;
        px = avgA << 24 | avgR << 16 | avgG << 8 | avgB;
        return px;
    }

    /**
     * null gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3"; a null element throws
     * NullPointerException when unboxed.
     */
    public static String joinIntList(List<Integer> ints) {
        if (ints == null) {
            return null;
        } else {
            int count = ints.size();
            if (count == 0) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();

                for(int i = 0; i < count; ++i) {
                    sb.append(Integer.toString((Integer)ints.get(i)));
                    if (i < count - 1) {
                        sb.append(",");
                    }
                }

                return sb.toString();
            }
        }
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE, and as a stream cipher RC4 lets update return the encrypted
     * UTF-8 bytes of data at once. Any failure, such as a null argument or a missing RC4
     * implementation, is caught and yields null rather than an exception.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(dataBytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Reads two hex digits per byte, so "7f80" gives {127, -128}. An odd last digit is ignored and
     * non-hex text throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        int len = str.length() / 2;
        byte[] bflag = new byte[len];

        for(int i = 0; i < len; ++i) {
            String hex = str.substring(i * 2, i * 2 + 2);
            bflag[i] = Integer.valueOf(hex, 16).byteValue();
        }

        return bflag;
    }
	
}
