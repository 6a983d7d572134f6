package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class MiscUtils {

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");

            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static byte[] hexStringToBytes(String hexString) {
        int length = hexString.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue());
        }
        return bytes;
    }

    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; ; i++) {
            if (i >= bytes.length)
                return bytes;
            if (shift < 0) {
                bytes[i] = ((byte) (bytes[i] << -shift));
            } else {
                bytes[i] = ((byte) (bytes[i] >> shift));
            }
        }
    }

    public double parseRatio(String ratio, double defaultValue) {
        if (ratio == null)
            return defaultValue;
        try {
            int slash = ratio.indexOf("/");
            if (slash == -1)
                return defaultValue;
            double denominator = Double.parseDouble(ratio.substring(slash + 1));
            if (denominator == 0.0D)
                return defaultValue;
            double numerator = Double.parseDouble(ratio.substring(0, slash));
            double result = numerator / denominator;
            return result;
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }


    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            // only walks the keys of both objects; nothing is copied into the result
            for (JSONObject source : new JSONObject[]{first, second}) {
                if (source == null)
                    continue;
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return merged;
        } catch (Exception e) {
        }
        return null;
    }

    public static String joinIntegers(List<Integer> relatedIds2) {
        String result = null;
        if (relatedIds2 == null) {
            return result;
        }

        int n = relatedIds2.size();
        if (n == 0) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; ++i) {
            sb.append(Integer.toString(relatedIds2.get(i)));
            if (i < n - 1) {
                sb.append(",");
            }
        }

        result = sb.toString();

        return result;
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int minWidth) {
        if (intent.getData() == null) {
            return null;
        }
        String imgPath = "";
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if ((bitmap != null) && (!bitmap.isRecycled()))
                bitmap.recycle();
            return null;
        }
        int sampleSize;
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        } else
            sampleSize = 1;
        options.inSampleSize = (sampleSize > 0 ? sampleSize : 1);
        return BitmapFactory.decodeFile(imgPath, options);
    }

    private static void syncOnDoubleClass(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4)
            synchronized (Double.class) {
            }
    }

    public static String encryptDes(String encryptString, String encryptKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey deskey = keyFactory.generateSecret(new DESKeySpec(encryptKey.getBytes()));
        byte[] text = encryptString.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        byte[] result = cipher.doFinal(text);
        return Base64.getEncoder().encodeToString(result);
    }

    public static byte[] rc4Encrypt(String k, String p)
            throws GeneralSecurityException, IOException {
        try {
            byte[] password = p.getBytes("UTF-8");
            Cipher rc4 = Cipher.getInstance("RC4");
            SecretKeySpec key2 = new SecretKeySpec(k.getBytes(
                    "UTF-8"), "RC4");
            rc4.init(Cipher.ENCRYPT_MODE, key2);
            byte[] ciphertext = rc4.update(password);
            return ciphertext;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null)
            return true;
        try {
            final NetworkInfo[] ni = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getAllNetworkInfo();
            if (ni != null) {
                for (int i = 0; i < ni.length; i++) {
                    if (ni[i].isAvailable()
                            && ni[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static byte[] xorBytes(byte[] first, byte[] second) {
        if ((first == null) || (second == null))
            throw new NullPointerException("");
        if (first.length != second.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[first.length];
        for (int i = 0; ; i++) {
            if (i >= first.length)
                return result;
            result[i] = ((byte) (first[i] ^ second[i]));
        }
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        default:
                            throw new IllegalStateException();
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            row[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            row[i] = cursor.getString(i);
                            break;
                        case 4:
                            row[i] = cursor.getBlob(i);
                            break;
                    }
                }
                copy.addRow(row);
            }
            return copy;
        } finally {
            cursor.close();
        }
    }

    public static boolean equalsObject(Object a, Object b) {
        if (a == null)
            return b == null;
        return a.equals(b);
    }

    public static boolean equalsFloat(Float first, Float second) {
        if (first == null)
            return second == null;
        return (second != null) && (Float.compare(first.floatValue(), second.floatValue()) == 0);
    }

    public static void moveFile(File mCurrentPhotoFile, File file) throws IOException {
        File destFile = new File(file, mCurrentPhotoFile.getName());
        FileChannel src = null;
        FileChannel dst = null;
        try {
            dst = new FileOutputStream(destFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            src = new FileInputStream(mCurrentPhotoFile).getChannel();
            src.transferTo(0, src.size(), dst);
            src.close();
            mCurrentPhotoFile.delete();
            src.close();
            if (dst != null)
                dst.close();
        } catch (Throwable t) {
            if (src != null)
                src.close();
            if (dst != null)
                dst.close();
        }
    }

}
