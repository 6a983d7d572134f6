package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils {
    // RC4-encrypts data with the given key; returns null on any failure.
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, keySpec);
            return cipher.update(dataBytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    public static int indexOfClass(Object[] arr, Class type) {
        if (arr == null || arr.length == 0) {
            return -1;
        }
        int len = arr.length;
        int i = 0;
        while (i < len) {
            if (arr[i] == null || !arr[i].getClass().equals(type)) {
                i++;
            } else {
                return i;
            }
        }
        return -1;
    }

    public static byte[] base64Decode(String base64Data) {
        int hibit;
        int padding;
        int charArrayLength = base64Data.length();
        int[] iArr = new int[0];
        if (charArrayLength == 0) {
            return new byte[0];
        }
        int sIx = 0;
        int eIx = charArrayLength - 1;
        while (sIx < eIx && iArr[base64Data.charAt(sIx) & 255] < 0) {
            sIx++;
        }
        while (eIx > 0 && iArr[base64Data.charAt(eIx) & 255] < 0) {
            eIx--;
        }
        if (base64Data.charAt(eIx) != '=') {
            padding = 0;
        } else if (base64Data.charAt(eIx - 1) == '=') {
            padding = 2;
        } else {
            padding = 1;
        }
        int cCnt = (eIx - sIx) + 1;
        if (charArrayLength > 76) {
            if (base64Data.charAt(76) == '\r') {
                hibit = (cCnt / 78) << 1;
            } else {
                hibit = 0;
            }
        } else {
            hibit = 0;
        }
        int sepCnt = hibit;
        byte[] bytes = new byte[((((cCnt - sepCnt) * 6) >> 3) - padding)];
        int d = 0;
        int eLen = (bytes.length / 3) * 3;
        int cc = 0;
        while (d < eLen) {
            sIx++;
            int sIx2 = sIx + 1;
            int sIx3 = sIx2 + 1;
            int sIx4 = sIx3 + 1;
            int i0 = (iArr[base64Data.charAt(sIx4)] << 18) | (iArr[base64Data.charAt(sIx)] << 12) | (iArr[base64Data.charAt(sIx2)] << 6) | iArr[base64Data.charAt(sIx3)];
            int i2 = d + 1;
            bytes[d] = (byte) (i0 >> 16);
            int d2 = i2 + 1;
            bytes[i2] = (byte) (i0 >> 8);
            d = d2 + 1;
            bytes[d2] = (byte) i0;
            if (sepCnt > 0) {
                cc++;
                if (cc == 19) {
                    sIx4 += 2;
                    cc = 0;
                }
            }
            sIx = sIx4;
        }
        if (d < bytes.length) {
            int i1 = 0;
            for (int j2 = 0; sIx <= eIx - padding; j2++) {
                i1 |= iArr[base64Data.charAt(sIx)] << (18 - (j2 * 6));
                sIx++;
            }
            int r = 16;
            while (d < bytes.length) {
                bytes[d] = (byte) (i1 >> r);
                r -= 8;
                d++;
            }
        }
        return bytes;
    }

    private static void syncNoOp(int[] values, Object[] args, int encMode) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    // Lowers the JPEG quality in steps of 10 until the output fits into k bytes; recycles the bitmap.
    public static byte[] compressBitmapToSize(Bitmap bitmap, long k) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (quality > 0 && baos.toByteArray().length > k) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    // Looks the method up on System only; a miss there always ends in NoSuchMethodException.
    private Method findMethodInHierarchy(String name, Class[] classes) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            return System.class.getMethod(name, classes);
        } catch (NoSuchMethodException ex) {
            try {
                while (true) {
                    try {
                        return clazz.getDeclaredMethod(name, classes);
                    } catch (NoSuchMethodException notDeclared) {
                        clazz = clazz.getSuperclass();
                        if (clazz == null) {
                            throw new NoSuchMethodException();
                        }
                        if (clazz != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException notFound) {
            }
        }
        throw new NoSuchMethodException();
    }

    public static byte[] hexToBytes(String hex) {
        byte[] bts = new byte[hex.length() / 2];
        for (int i = 0; i < bts.length; i++) {
            bts[i] = Integer.valueOf(hex.substring(2 * i, (2 * i) + 2), 16).byteValue();
        }
        return bts;
    }

    private static boolean isDotsOnly(char fix, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        
        return true;
    }
    
    // Negative shift moves bits left, otherwise right (arithmetic).
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        
        return bytes;
    }

    public static void moveFile(File file, File dstDir) throws  IOException {
        File newFile = new File(dstDir, file.getName());

        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }

        try {
            inChannel = new FileInputStream(file).getChannel();

            inChannel.transferTo(0, inChannel.size(), outChannel);

            inChannel.close();

            file.delete();

            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    // Parses "key={value};key2={value2}" into a map; malformed entries are skipped.
    private static Map<String, String> parseSectionMap(String sections) {
        String[] array = sections.split(";");
        Map<String, String> retMap = new HashMap<>();
        String[] array2 = array;
        for (String a : array2) {
            try {
                String key = a.substring(0, a.indexOf("={"));
                retMap.put(key, a.substring(a.indexOf((key + "={")) + (key + "={").length(), a.lastIndexOf("}")));
            } catch (Exception e0) {
            }
        }
        return retMap;
    }

    public static boolean floatsEqual(Float p1, Float p2) {
        if (p1 == null) {
            return p2 == null;
        } else if (p2 == null) {
            return false;
        } else {
            return Float.compare(p1.floatValue(), p2.floatValue()) == 0;
        }
    }

    // Copies all rows into an in-memory cursor and closes the source.
    public static Cursor copyCursor(Cursor cu) {
        try {
            MatrixCursor newCu = new MatrixCursor(cu.getColumnNames(), cu.getCount());
            while (cu.moveToNext()) {
                Object[] objs = new Object[cu.getColumnCount()];
                for (int i = 0; i < cu.getColumnCount(); i++) {
                    switch (cu.getType(i)) {
                        case 0:
                            objs[i] = null;
                            break;
                        case 1:
                            objs[i] = Long.valueOf(cu.getLong(i));
                            break;
                        case 2:
                            objs[i] = Double.valueOf(cu.getDouble(i));
                            break;
                        case 3:
                            objs[i] = cu.getString(i);
                            break;
                        case 4:
                            objs[i] = cu.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCu.addRow(objs);
            }
            return newCu;
        } finally {
            cu.close();
        }
    }
    
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        
        char[] hexChars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xff;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[(i * 2) + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }

    public static int skipWhitespace(String str, int start, int end) {
        for (; start < end; start++) {
            switch (str.charAt(start)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return start;
            }
        }
        return end;
    }

    // mode 1 encodes content to Base64, mode 2 decodes Base64 content to text.
    public static String base64Convert(String content, String url, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder oAd = Base64.getEncoder();
        Base64.Decoder oLs = Base64.getDecoder();
        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            byte[] buffer = null;
            if (mode == 1) {
                buffer = content.getBytes();
            } else if (mode == 2) {
                buffer = oLs.decode(content.getBytes());
            }
            if (buffer == null || buffer.length == 0) {
                return "";
            }
            if (mode == 1) {
                return oAd.encodeToString(buffer);
            }
            if (mode == 2) {
                return new String(buffer);
            }
            return null;
        } catch (Throwable th) {
            return "";
        }
    }

    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(s.getBytes());
        byte[] bytes = messageDigest.digest();
        StringBuilder builder = new StringBuilder();
        for (int b : bytes) {
            
            String s3;
            for (s3 = Integer.toHexString(b & 0xff); s3.length() < 2; s3 = "0" + s3);
            builder.append(s3);
        }
        
        return builder.toString();
    }
}
