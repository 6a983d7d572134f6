package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class Utils {

    public static JSONArray readJsonArray(Parcel in) {
        String jsonString = in.readString();
        if (!TextUtils.isEmpty(jsonString)){
            try {
                return new JSONArray(jsonString);
            } catch (JSONException e) {
            }
        }
        return null;
    }

    /**
     * Base64 做错误处理
     *
     * @param in       输入字符串
     * @param raw      未使用
     * @param EncodeOr 1 encode,2 decode
     * @return 若错误则返回空字符串("")
     */
    public static String base64Convert(String in, String raw, int EncodeOr) {
        if (EncodeOr != 1 && EncodeOr != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String out = null;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (in != null && in.length() != 0) {
            try {
                byte[] input = null;
                if (EncodeOr == 1) {
                    input = in.getBytes();
                } else if (EncodeOr == 2) {
                    input = decoder.decode(in.getBytes());
                }
                if (input != null && input.length != 0) {
                    if (EncodeOr == 1) {
                        out = encoder.encodeToString(input);
                    } else if (EncodeOr == 2) {
                        out = new String(input);
                    }
                } else {
                    out = "";
                }
            } catch (Throwable e) {
                out = "";
            }
        } else {
            out = "";
        }
        return out;
    }

    /**
     * 以最省内存的方式读取本地资源的图片
     *
     * @param pathName 图片路径
     * @param minWidth 宽度最小值,如果小于要求值则返回空
     */
    public static Bitmap decodeScaledBitmap(String pathName, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int i = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        if (width > height && width > 720) {
            i = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            i = options.outHeight / 1280;
        }
        if (i <= 0)
            i = 1;
        options.inSampleSize = i;
        return BitmapFactory.decodeFile(pathName, options);
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int minWidth) {
        if (data.getData() == null)
            return null;
        String uri = "";
        if (TextUtils.isEmpty(uri))
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri, options);
        options.inJustDecodeBounds = false;
        int i = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(uri);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        if (width > height && width > 720) {
            i = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            i = options.outHeight / 1280;
        }
        if (i <= 0)
            i = 1;
        options.inSampleSize = i;
        return BitmapFactory.decodeFile(uri, options);
    }

    /**
     * 将拍照片的经纬度信息转换为真实经纬度。
     * 若经纬度参数不合法则返回0.
     *
     * @param geoCoordinate 经纬度参数字符串
     * @param geoCoordinateRef 经纬度方向参考值
     */
    public static float parseGpsCoordinate(String geoCoordinate, String geoCoordinateRef) {
        float geo;
        try {
            String[] part = geoCoordinate.split(",");
            //get degrees
            String[] s = part[0].split("/");
            int degrees = (int) (Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim()));
            //get minutes
            String[] s2 = part[1].split("/");
            int minutes = (int) (Float.parseFloat(s2[0].trim()) / Float.parseFloat(s2[1].trim()));
            String[] split = part[2].split("/");
            float secondsF = Float.parseFloat(split[0].trim()) / Float.parseFloat(split[1].trim());

            geo = secondsF / (60F * 60F) + minutes / 60F + degrees;
            if (geoCoordinateRef.equals("H") || geoCoordinateRef.equals("j")) {
                geo = -geo;
            }
        } catch (RuntimeException e) {
            geo = 0;
        }
        return geo;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        byte[] encode = null;
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            encode = cipher.update(dataBytes);
        } catch (Throwable t) {
            t.getMessage();
        }
        return encode;
    }

    /**
     * 将基本类型的 Class 转换为对应的包装类型
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null)
            return null;
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                cls = Boolean.class;
            } else if (int.class == cls) {
                cls = Integer.class;
            } else if (long.class == cls) {
                cls = Long.class;
            } else if (short.class == cls) {
                cls = Short.class;
            } else if (byte.class == cls) {
                cls = Byte.class;
            } else if (double.class == cls) {
                cls = Double.class;
            } else if (float.class == cls) {
                cls = Float.class;
            } else if (char.class == cls) {
                cls = Character.class;
            } else if (void.class == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }

    public static CoderResult malformedResult(ByteBuffer src, int leadIn) {
        for (int i = 1; i < leadIn; i++) {
            if ((src.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(leadIn);
    }

    public static void moveFile(File src, File dstRoot) throws IOException {
        File dst = new File(dstRoot, src.getName());
        FileChannel fc = null;
        FileChannel inChannel = null;
        try {
            fc = new FileOutputStream(dst).getChannel();
        } catch (Throwable throwable) {}
        try {
            inChannel = new FileInputStream(src).getChannel();
            inChannel.transferTo(0L, inChannel.size(), fc);
            inChannel.close();
            src.delete();
        } catch (Throwable throwable) {
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (fc != null)
                fc.close();
        }
    }

    public static final int averageColor(Bitmap bitmap) {
        int mr = 0;
        int mg = 0;
        int mb = 0;
        int ma = 0;
        int x = 0;
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int dx = width - 1;
        for (; x < dx; x++) {
            int inColor = bitmap.getPixel(x, y);
            int pa = inColor & 0xFF000000;
            int pr = inColor & 0x00FF0000;
            int pg = inColor & 0x0000FF00;
            int pb = inColor & 0x000000FF;
            ma += pa >> 24;
            mr += pr >> 16;
            mg += pg >> 8;
            mb += pb;
        }
        return (ma / width) << 24 | (mr / width) << 16 | (mg / width) << 8 | (mb / width);
    }

    // 仅按参数长度在 Double.class 上做空同步
    private static void emptySync(int[] SyncParams, Object[] params, int calcType) {
        if (SyncParams.length == 8) {
            synchronized (Double.class) {
            }
        } else if (SyncParams.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    private static Map<String, String> parseBlocks(String fileStr) {
        String[] blocks = fileStr.split(";");
        Map<String, String> blockMap = new HashMap<>();
        for (String block : blocks) {
            try {
                String blockName = block.substring(0, block.indexOf("={"));
                String blockBody = block.substring(block.indexOf(blockName + "={") + (blockName + "={").length(), block.lastIndexOf("}"));
                blockMap.put(blockName, blockBody);
            } catch (Exception e) {}
        }
        return blockMap;
    }

    /**
     * Des加密
     *
     * @param plainText 明文
     * @param key       密钥（使用其前8个字节）
     * @return Base64 编码的密文
     */
    public static String desEncrypt(String plainText, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] data = plainText.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");//加密填充方式
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] result = cipher.doFinal(data);

        return Base64.getEncoder().encodeToString(result);
    }

    public static <T, S> Map<Object,Object> mapOf(Object[] kvs) {
        int kvLen = kvs.length;
        if (kvLen == 0) {
            return Collections.emptyMap();
        }
        if (kvLen % 2 != 0) {
            return Collections.emptyMap();
        }

        HashMap<Object, Object> objectObjectHashMap = new HashMap<>(kvLen*2/3 + 1);
        Object key= null;
        for (int i = 0 ; i < kvLen; i++) {
            try {
                if (i%2 == 0) {
                    key = kvs[i];
                } else {
                    objectObjectHashMap.put(key, kvs[i]);
                }
            } catch (Throwable e) {
                continue;
            }
        }
        return objectObjectHashMap;
    }

    public static int indexOfInstance (Object[] objs, Class clazz) {
        int res = -1;
        if (objs == null || objs.length == 0) {
            return res;
        }
        for (int i = 0, l=objs.length; i< l; i++) {
            if (objs[i] != null && objs[i].getClass().equals(clazz)) {
                res = i;
                break;
            }
        }
        return res;
    }
}
