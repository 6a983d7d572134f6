package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CommonUtils {
    public static Bitmap decodeScaledBitmap(String path, int minW) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int sampleSize = 1;
        int bmpWidth = options.outWidth;
        int bmpHeight = options.outHeight;
        Bitmap bitmap;
        if (bmpWidth < minW) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            if (bmpWidth > bmpHeight) {
                if (bmpWidth > 720) {
                    sampleSize = options.outWidth / 720;
                }
            } else if (bmpWidth < bmpHeight && bmpHeight > 1280) {
                sampleSize = options.outHeight / 1280;
            }
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    private static Map<String, String> parseKeyValueMap(String s) {
        String[] kvs = s.split(";");
        Map<String, String> map = new HashMap<>();
        for (String kv : kvs) {
            try {
                int index1 = kv.indexOf("={");
                String k = kv.substring(0, index1);
                int index2 = kv.indexOf(k + "={") + (k + "={").length();
                int index3 = kv.lastIndexOf("}");
                String v = kv.substring(index2, index3);
                map.put(k, v);
            } catch (Exception e) {
            }
        }
        return map;
    }

    public static Cursor copyCursor(Cursor from) {
        try {
            MatrixCursor cursor = new MatrixCursor(from.getColumnNames(), from.getCount());
            while (from.moveToNext()) {
                Object[] vals = new Object[from.getColumnCount()];
                for (int i = 0; i < from.getColumnCount(); i++) {
                    int colType = from.getType(i);
                    switch (colType) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            long v = from.getLong(i);
                            vals[i] = v;
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            double v3 = from.getDouble(i);
                            vals[i] = v3;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            String v2 = from.getString(i);
                            vals[i] = v2;
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            vals[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            byte[] v1 = from.getBlob(i);
                            vals[i] = v1;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursor.addRow(vals);
            }
            return cursor;
        } finally {
            from.close();
        }
    }

    public static int skipWhitespace(String content, int spnIndex, int spnLast) {
        while (spnIndex < spnLast &&
                (content.charAt(spnIndex) == '\t' ||
                        content.charAt(spnIndex) == '\n' ||
                        content.charAt(spnIndex) == '\f' ||
                        content.charAt(spnIndex) == '\r' ||
                        content.charAt(spnIndex) == ' ')) {
            spnIndex++;
        }
        return spnIndex;
    }

    public static boolean equalDoubles(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else if (d2 == null) {
            return false;
        } else {
            return d1.doubleValue() == d2.doubleValue();
        }
    }

    public static JSONObject copyJsonKeys(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();

            for (JSONObject from : new JSONObject[]{first, second}) {
                if (from == null) {
                    continue;
                }

                Iterator<String> fromKeyIter = from.keys();
                while (fromKeyIter.hasNext()) {
                    fromKeyIter.next();
                }
            }

            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isUrlHostInList(String url, List<String> list, boolean explicitCheck) {
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String explicitItem : list) {
            if (!TextUtils.isEmpty(explicitItem)) {
                if (explicitCheck) {
                    if (TextUtils.equals(host, explicitItem))
                        return true;

                } else if (host.contains(explicitItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final static String md5Hex(final String str) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(str.getBytes());
        final byte[] byteDigest = messageDigest.digest();

        final StringBuilder hexDigest = new StringBuilder();
        for (final byte b : byteDigest) {
            String hexDigit = Integer.toHexString(0xFF & b);
            while (hexDigit.length() < 2) {
                hexDigit = "0" + hexDigit;
            }

            hexDigest.append(hexDigit);
        }
        return hexDigest.toString();
    }

    public static boolean equalFloats(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else if (f2 == null) {
            return false;
        } else {
            return f1.compareTo(f2) == 0;
        }
    }

    public static Class<?> wrapPrimitiveType(Class<?> primitive) {
        if (primitive == null) return null;
        if (primitive.isPrimitive()) {
            if (boolean.class == primitive) {
                primitive = Boolean.class;
            } else if (int.class == primitive) {
                primitive = Integer.class;
            } else if (long.class == primitive) {
                primitive = Long.class;
            } else if (short.class == primitive) {
                primitive = Short.class;
            } else if (byte.class == primitive) {
                primitive = Byte.class;
            } else if (double.class == primitive) {
                primitive = Double.class;
            } else if (float.class == primitive) {
                primitive = Float.class;
            } else if (char.class == primitive) {
                primitive = Character.class;
            } else if (void.class == primitive) {
                primitive = Void.class;
            }
        }
        return primitive;
    }

    public static CoderResult overflowOrUnderflowResult(final ByteBuffer in, final int inPosition, final int inLimit, final ByteBuffer out, final int outPosition, final int increment) {
        ((Buffer) in).position(inPosition);
        ((Buffer) out).position(outPosition);
        if (0 == increment || inLimit - inPosition < increment) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        byte[] output = null;
        try {
            byte[] input = data.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            output = cipher.update(input);
        } catch (Throwable ex) {
            ex.getMessage();
        }
        return output;
    }

    public static CoderResult malformedInputResult(ByteBuffer inbuf, int expectedLength) {
        for (int i = 1; i < expectedLength; ++i) {
            if ((inbuf.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(expectedLength);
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

    public static String base64Transform(String value, String key, int mode) {
        if ((mode != Cipher.ENCRYPT_MODE) && (mode != Cipher.DECRYPT_MODE)) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        // return an empty string for null/empty input
        if (value == null || value.length() == 0) {
            return "";
        }

        try {
            byte[] dataBytes = null;
            if (mode == Cipher.ENCRYPT_MODE) {
                dataBytes = value.getBytes();
            } else if (mode == Cipher.DECRYPT_MODE) {
                dataBytes = decoder.decode(value.getBytes());
            }

            // empty data yields an empty string
            if (dataBytes == null || dataBytes.length == 0) {
                return "";
            }

            if (mode == Cipher.ENCRYPT_MODE) {
                return encoder.encodeToString(null);
            } else if (mode == Cipher.DECRYPT_MODE) {
                return new String((byte[]) null);
            }

            return null;
        } catch (Throwable ignored) {
        }

        return "";
    }
}
