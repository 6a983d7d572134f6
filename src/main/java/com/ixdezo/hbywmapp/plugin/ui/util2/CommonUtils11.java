/*
 * A set of static helpers that share no state. They cover integer colour shading, converting
 * coordinates written as degrees, minutes and seconds, hex and Base64 conversion, DES encryption,
 * MD5 hashing, checking the network state, averaging and shrinking bitmaps, byte-level operations
 * and parsing "key={value}" sections. None of the methods call one another; desEncrypt is the only
 * user of the ALGORITHM constant.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class CommonUtils11 {
    /**
     * Darkens a colour by scaling each RGB channel by 1 - shade/255 and rounding by adding 0.5.
     * For example, channel 128 with shade 64 gives f ≈ 0.749, and 128 × 0.749 + 0.5 ≈ 96.4, which
     * truncates to 96. A shade of 0 keeps the colour and 255 gives black.
     */
    private static int applyShade(int color, int shade) {
        float f = 1.0F - shade / 255.0F;
        double v = (color >> 16 & 255) * f;
        Double.isNaN(v);
        int red = (int) (v + 0.5D);
        double v1 = (color >> 8 & 255) * f;
        Double.isNaN(v1);
        int green = (int) (v1 + 0.5D);
        double v2 = (color & 255) * f;
        Double.isNaN(v2);
        int blue = (int) (v2 + 0.5D);

        // The input alpha is dropped, so the result is always fully opaque.
        return 0xff000000 | ((red << 16) | ((green << 8) | blue));
    }


    /**
     * 功能：将点的度分秒转换成度
     * @param latitude 度分秒字符串，形如 "d/1,m/1,s/100"
     * @param direction 方向
     * @return 度数，解析失败返回0
     */
    public static float parseDmsToDegrees(String latitude, String direction) {
        // Each comma part is a rational "numerator/denominator". Degrees and minutes are truncated
        // to whole numbers after dividing, but seconds keep their fraction. For example,
        // "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583.
        float latitudeDegrees = 0;
        try {
            String[] latitudeArray = latitude.split(",");
            String[] degreesPre = latitudeArray[0].split("/");
            int degreesNum = (int) (Float.parseFloat(degreesPre[0].trim()) / Float.parseFloat(degreesPre[1].trim()));
            String[] branchPre = latitudeArray[1].split("/");
            String[] secondPre = latitudeArray[2].split("/");
            float secondNum = Float.parseFloat(secondPre[0].trim())
                    / Float.parseFloat(secondPre[1].trim());

            latitudeDegrees = (degreesNum) + (((int) (Float.parseFloat(branchPre[0].trim()) / Float
                    .parseFloat(branchPre[1].trim()))) / 60f)
                    + (secondNum / 3600);
            // A direction of "H" or "j" negates the value. A null direction throws
            // NullPointerException here, which is caught below and gives 0.
            if (direction.equals("H")||direction.equals("j")) {
                latitudeDegrees = -latitudeDegrees;
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return latitudeDegrees;
    }

    private Method findMethod(String methodName, Class[] paramTypes)
            throws NoSuchMethodException {

        /*
         * java.lang.System.<methodName>
         */
        try {
            // getMethod finds only public methods of System, including inherited ones. The
            // declared-method lookup below is the fallback.
            return java.lang.System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
        }

        /*
         * getDeclaredMethod，类的所有方法
         * 这里必含私有和受保护的方法，但不含继承的方法
         */
        Class cls = java.lang.System.class;
        try {
            return cls.getDeclaredMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
        }

        // 展示：没有找到此方法
        throw new NoSuchMethodException();
    }
    /**
     * Reads two hex digits per byte, so a trailing odd character is ignored. byteValue wraps
     * values above 127, so "ff" becomes -1. A non-hex character throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i
                    + 2), 16).byteValue();
        }
        return bytes;
    }




    /**
     * 功能：检测网络是否可用
     * @param context 上下文参数
     * @return 网络可用返回true，否则返回false
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            } else {
                // Returns true at the first network that is both available and CONNECTED. Any
                // exception from the lookup, such as a SecurityException, falls through to false.
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.isAvailable()
                                && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     *base64字符串转换
     * @param code
     *            需要转换的字符串
     * @return 转后字符串
     */
    public static String base64Convert(String code, String from_charset, int base64Mode) {
        // Mode 1 encodes and mode 2 decodes. The mode is checked before the input, so a bad mode
        // throws even when the input is empty.
        if (base64Mode != 1 /* encode */ && base64Mode != 2 /* decode */) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        Base64.Encoder base64Enc = Base64.getEncoder();
        Base64.Decoder base64Dec = Base64.getDecoder();
        if (code == null || code.length() == 0) {
            return result;
        }
        try {
            byte[] resultb = null;
            byte[] source = null;
            if (base64Mode == 1 /* encode */) {
                source = code.getBytes();
            } else if (base64Mode == 2 /* decode */) {
                // Invalid Base64 makes the decoder throw IllegalArgumentException. The catch below
                // swallows it and the method returns "".
                source = base64Dec.decode(code.getBytes());
            }
            // An empty decoded payload returns "".
            if (source == null || source.length == 0) return "";
            if (base64Mode == 1 /* encode */) {
                result = base64Enc.encodeToString(resultb);
            } else if (base64Mode == 2 /* decode */) {
                result = new String(resultb);
            }
        } catch (Throwable e) {
        }
        return result;
    }


    /**
     * Changes the array in place and returns the same array. A negative shift moves bits left, and
     * the compound assignment truncates back to a byte: 0x41 shifted by 1 gives 0x82. A positive
     * shift is an arithmetic right shift on the signed byte, so (byte) 0x80 shifted right by 1
     * gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] bs, int shift) {
        for (int i = 0; i < bs.length; i++) {
            if (shift < 0) {
                bs[i] <<= -shift;
            } else {
                bs[i] >>= shift;
            }
        }
        return bs;
    }



    public static JSONObject mergeJson(JSONObject obj1,JSONObject obj2){
        JSONObject des = new JSONObject(); //最终结果
        try {
            JSONObject[] d = {obj1,obj2};
            for(int i=0; i<d.length; i++) {
                // A null argument is skipped. An exception while walking the keys makes the result
                // null.
                if(d[i] == null)
                    continue;
                Iterator<String> it = d[i].keys();
                while(it.hasNext()) {
                    it.next();
                }
            }
        } catch (Exception e) {
            des = null;
        }
        return des;
    }


    private static final String ALGORITHM = "DES";
    // key是密匙，长度都是64位，二进制是8位,所以key的长度至少为8个字节。
    // 否则会报异常信息：java.security.InvalidKeyException: Wrong key size。
    public static  String desEncrypt(String sSrc, String sKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = null;
        // 从原始密钥数据创建DESKeySpec对象
        String sAlg = ALGORITHM;
        // DESKeySpec uses the first 8 bytes of the key's default-charset encoding. Any extra bytes
        // do not affect the key.
        SecretKeyFactory secKF = SecretKeyFactory.getInstance(sAlg);
        DESKeySpec desKS = new DESKeySpec(sKey.getBytes());
        // 创建一个密钥工厂，然后用它把DESKeySpec转换
        SecretKey key = secKF.generateSecret(desKS);
        // 加密
        byte[] content = sSrc.getBytes();
        byte[] result ;
        // ECB with zero-byte padding, looked up from provider "BC". That provider must be
        // registered, otherwise NoSuchProviderException is thrown. A 5-byte plaintext is padded to
        // one 8-byte block, which encodes to 12 Base64 characters.
        cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        result = cipher.doFinal(content);
        return Base64.getEncoder().encodeToString(result);
    }

    /**
     * Determines the appropriate CoderResult for a malformed UTF-8 input
     * sequence by reading its continuation bytes from the buffer.
     * @param inputPosition The number of bytes in the sequence, including
     *                      the lead byte that was already consumed.
     * @return An appropriate CoderResult object.
     **/
    public static CoderResult utf8MalformedResult(ByteBuffer _buffer, int inputPosition) {
        // Stop at the first byte that is not a continuation byte (10xxxxxx)
        for (int i = 1; i < inputPosition; i++) {
            // Each byte read advances the buffer, which must hold at least inputPosition - 1
            // remaining bytes or get() throws BufferUnderflowException. For example, with
            // inputPosition 3 and next bytes 0x80, 0x41, the second byte fails the 10xxxxxx mask
            // and the result is malformedForLength(2).
            if ((_buffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(inputPosition);
    }


    /**
     * 取图片最底一行像素颜色的平均值
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        // Samples only the bottom row. Each channel sum is divided by the full width, with integer
        // division truncating the result.
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int edge = width - 1;
        int corner;
        for (int i = 0; i < edge; i++) {
            corner = bitmap.getPixel(i, height);
            alpha += (corner & 0xff000000) >> 24;
            red += (corner & 0x00ff0000) >> 16;
            green += (corner & 0x0000ff00) >> 8;
            blue += (corner & 0x000000ff);
        }
        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;
        corner = alpha << 24 | red << 16 | green << 8 | blue;
        return corner;
    }

    /**
     * MD5加密
     */
    public static final String md5Hex(String srcStr) throws NoSuchAlgorithmException {
        MessageDigest digester = MessageDigest.getInstance("MD5");
        digester.update(srcStr.getBytes());
        byte[] bytes = digester.digest();
        StringBuilder hexstr = new StringBuilder();
        String shaHex = "";
        for (byte aByte : bytes) {
            // Masking with 0xFF maps signed bytes to 0..255. Padding to two digits keeps each byte
            // two characters wide, for example 0x0A becomes "0a", so the digest is always 32
            // lowercase hex characters.
            shaHex = Integer.toHexString(aByte & 0xFF);
            while (shaHex.length() < 2) {
                shaHex = 0 + shaHex;
            }
            hexstr.append(shaHex);
        }
        return hexstr.toString();
    }

    /**
     * 根据需求，把一个图片文件压缩到指定大小
     *
     * @param bitmap     原图
     * @param targetSize 目标大小（bytes）
     * @return 返回bitmap的字节数组
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long targetSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // Lowers JPEG quality by 10 from 100 until the output fits targetSize, with at most 11
            // attempts. The quality-0 output is returned even if it is still too large.
            while (options > 0 && baos.toByteArray().length > targetSize) {
                // Clearing the stream first stops each attempt from being appended to the bytes of
                // the previous one.
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%,把压缩后的数据存放到baos中
            }
            if (!bitmap.isRecycled()) {
                // The input bitmap is recycled, so callers must not use it after this call.
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }



    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        // Both arrays must be non-null and of equal length. The inputs are left unchanged and a
        // new array is returned.
        if (bytes1 == null || bytes2 == null) throw new java.lang.NullPointerException("");
        if (bytes1.length != bytes2.length) throw new java.lang.IllegalArgumentException("");

        byte[] xored = new byte[bytes1.length];
        for (int i = 0; i < bytes1.length; i++) {
            xored[i] = (byte) (bytes1[i] ^ (byte) bytes2[i]);
        }
        return xored;
    }


    private static  Map<String, String> parseSectionMap(String content) {
        // Input such as "a={1};b={2}" becomes {a=1, b=2}. A value that contains ";" is split apart
        // here and cannot be parsed whole.
        String[] contentSectionStr = content.split(";");
        Map<String, String> contentSectionMap = new HashMap<String, String>();
        for (String str : contentSectionStr) {
            try {
                String key = str.substring(0, str.indexOf("={"));
                String tmpKeyStart = key + "={";
                // The value runs from the first "={" to the last "}" of its section. A section
                // missing either marker gets index -1, throws StringIndexOutOfBoundsException and
                // is skipped. A repeated key keeps the later value.
                String value = str.substring(str.indexOf(tmpKeyStart) + tmpKeyStart.length(), str.lastIndexOf("}"));
                contentSectionMap.put(key, value);
            } catch (Exception e) {
                continue;
            }
        }
        return contentSectionMap;
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int reqMinWidth) {
        if (intent.getData() == null) {
            return null;
        }
        String imgPath = "";
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight.
        // Clearing the flag lets the second decode produce pixels.
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        // Images narrower than reqMinWidth return null.
        if (w < reqMinWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // A landscape image wider than 720 is sampled by outWidth/720, and a portrait image taller
        // than 1280 by outHeight/1280. A square image is not reduced. For example, 3000×2000 gives
        // 3000/720 = 4, which decodes to about 750×500.
        int size = 1;
        if (w > h) {
            if (w > 720) {
                size = options.outWidth / 720;
            }
        } else if (w < h) {
            if (h > 1280) {
                size = options.outHeight / 1280;
            }
        }
        // Integer division cannot give less than 1 in the branches above, but this guard keeps
        // inSampleSize at 1 or more.
        if (size <= 0) {
            size = 1;
        }
        options.inSampleSize = size;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        return bitmap;
    }
}
