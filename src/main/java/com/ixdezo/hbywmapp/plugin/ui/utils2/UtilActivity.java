/*
 * An Activity that only inflates a fixed layout when created. It also holds static helpers that
 * need no instance: hex parsing, XOR and concatenation of bytes, RC4 and DES encryption, bitmap
 * averaging and sampled decoding, a connectivity check, charset coder results, file moving, and
 * finding an element by class in an array. The helpers share no state and do not call each other.
 * Several of them repeat methods of the same name in DataUtils3 line for line.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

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
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class UtilActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_lnstyr17_activity_ybzycb1);
    }

    /**
     * Turns each pair of hex digits into one byte. The output has hexString.length() / 2 bytes, so
     * a trailing odd digit is dropped. For example, "0aff" gives {0x0A, -1}: 0xff parses as 255
     * and byteValue narrows it to -1. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int len = (hexString.length()/2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2),16).byteValue();
        return result;
    }

    /**
     * Same as averageBottomRowColor in DataUtils3: channel sums over the last row, divided by the
     * width and packed again as ARGB.
     */
    public static final int averageBottomRowColor(Bitmap source) {
        int en = 0;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int y = source.getHeight() -1 ;
        for (int x = 0; x < source.getWidth() - 1; x++) {
            int pixel = source.getPixel(x, y);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += pixel & 0x000000FF;
        }
        en = source.getWidth();
        return ((a / en ) << 24 | (r / en ) << 16 | (g / en ) << 8 | b / en );
    }

    /**
     * Returns a new array with a followed by b. Null arguments throw NullPointerException.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    public static JSONObject mergeKeys(JSONObject first, JSONObject second) {
        try {
            JSONObject merge = new JSONObject();
            for (JSONObject object : new JSONObject[]{first, second}) {
                if (object != null) {
                    for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                        it.next();
                    }
                }
            }
            return merge;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as rc4Encrypt in DataUtils3: RC4 over the UTF-8 text with a UTF-8 key, returning null
     * when anything inside throws.
     */
    public static byte[] rc4Encrypt(String ykey, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] input = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(ykey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] bytes = cipher.update(input);
            return bytes;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }
    /**
     * XORs two arrays of equal length byte by byte into a new array. For example, {0x0F, 0xF0} XOR
     * {0xFF, 0xFF} gives {0xF0, 0x0F}, and XOR with the same b again gives back a. A null argument
     * throws NullPointerException, and different lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a,byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            c[i]=(byte) (a[i]^b[i]);
        }
        return c;
    }

    public double parseRatio(String str, double dv) {
        String value = this.toString();
        if (value == null) {
            return dv;
        }
        double ratio;
        try {
            // Splits at the first '/'. For "3/4" the divisor is 4.0 and the dividend is 3.0, which
            // gives 0.75. With no slash, dv is returned.
            int index = value.indexOf("/");
            if (index == -1) {
                return dv;
            }
            double divisor = Double.parseDouble(value.substring(index + 1));
            // A zero divisor returns dv instead of letting the division produce Infinity or NaN. A
            // side that does not parse as a number also returns dv, through the catch.
            if (divisor == 0) {
                return dv;
            }
            double dividend = Double.parseDouble(value.substring(0, index));
            ratio = dividend / divisor;
        } catch (NumberFormatException e) {
            return dv;
        }
        return ratio;
    }

    public static SpannableString styleText(String str, int start,Context ctx) {
        SparseArray<Object>  spc = new SparseArray<>();
        SpannableString spannable = new SpannableString(str);
        // A start of -1 is treated as 0.
        if(start == -1){
            start = 0;
        }
        // Spans are set only when at least 10 characters follow start. The seven ranges cover
        // [start, start+10) in widths 2, 1, 2, 1, 2, 1, 1. For start 0 they are [0,2), [2,3),
        // [3,5), [5,6), [6,8), [8,9) and [9,10).
        if(spannable.length() >= start + 10) {
            spannable.setSpan(spc.get(start),   start,   start + 2,   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spc.get(start),   start + 2,   start + 3,   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spc.get(start),   start + 3,   start + 5,   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spc.get(start),   start + 5,   start + 6,   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spc.get(start),   start + 6,   start + 8,   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spc.get(start),   start + 8,   start + 9,   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spc.get(start),   start + 9,   start + 10,   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * A null context returns true. Otherwise the result is true only when some network from
     * getAllNetworkInfo is both available and CONNECTED. No ConnectivityManager, a null array, or
     * any exception, such as a SecurityException without the ACCESS_NETWORK_STATE permission,
     * gives false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context == null) {
            return true;
        }
        final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            try {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].isAvailable()) {
                            if (NetworkInfo.State.CONNECTED == info[i].getState()) {
                                return true;
                            }
                        }
                    }
                }
            } catch (final Exception e) {
            }
        }
        return false;
    }

    /**
     * Same as encodeOverflow in DataUtils3: it resets both positions and reports OVERFLOW when at
     * least maxBytesPerChar units remain, otherwise UNDERFLOW.
     */
    public static CoderResult encodeOverflow(ByteBuffer in, int sp, int sl,
                                              ByteBuffer out, int dp, int maxBytesPerChar) {
        in.position(sp);
        out.position(dp);
        if  ((maxBytesPerChar != 0) && ((sl - sp) >= maxBytesPerChar)) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Same as checkContinuationBytes in DataUtils3: it reports malformed input whose length is the
     * index of the first byte that is not a continuation byte, or inputLength if all pass.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer in, int inputLength)
    {
        for (int i = 1; i < inputLength; i++){
            if ((in.get() & 0xc0) !=0x80)
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(inputLength);
    }

    /**
     * Reads only the image bounds first, then decodes with a sample size taken from the long side.
     * A 3000x2000 image gives 3000 / 720 = 4, so it decodes at about 750x500. An image narrower
     * than minPixel returns null. BitmapFactory sets outWidth to -1 when the file cannot be
     * decoded, so any minPixel of 0 or more also returns null in that case.
     */
    public static Bitmap decodeScaledBitmap(String path, int minPixel) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // 图片宽度小于最小值时直接返回 null
        if (width < minPixel) {
            Bitmap old = BitmapFactory.decodeFile(path);
            if (old != null && !old.isRecycled()) {
                old.recycle();
            }
            return null;
        }
        // 压缩比例
        int radioSize;
        // 图片宽大于高，并且宽大于 720
        if (width > height && width > 720) {
            radioSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            radioSize = options.outHeight / 1280;
        } else {
            radioSize = 1;
        }
        radioSize = radioSize > 0 ? radioSize : 1;
        // BitmapFactory may round an inSampleSize that is not a power of two down to one, so 3 can
        // behave like 2.
        options.inSampleSize = radioSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Builds a DES key from the platform-default bytes of key. DESKeySpec uses the first 8 bytes
     * and throws InvalidKeyException if there are fewer. The data is then encrypted in ECB mode
     * with zero-byte padding and returned as standard Base64. The "BC" provider must be
     * registered, or NoSuchProviderException is thrown. For example, 5 plaintext bytes pad to one
     * 8-byte block, which gives 12 Base64 characters.
     */
    public static String desEncryptBase64(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        //用DES算法上面的key生成私钥
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));  //key至少8字节，只取前8字节
        //需要加密的明文
        byte[] stringBytes = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);   //加密模式
        //根据字节数组加密
        byte[] DESBytes = cipher.doFinal(stringBytes);
        Base64.Encoder encode = Base64.getEncoder();
        String desString = encode.encodeToString(DESBytes);
        return desString;
    }

    /**
     * Same as moveFile in DataUtils3: it copies srcFile into directory destName under the same
     * name, overwriting any file already there, then deletes the source.
     */
    public static void moveFile(File srcFile, File destName) throws IOException {
        File mFile = new File(destName, srcFile.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            FileOutputStream fos = new FileOutputStream(mFile);
            out = fos.getChannel();// 得到对应的文件通道
        } catch (Throwable e) {
        }
        try {
            FileInputStream fis = new FileInputStream(srcFile);
            in = fis.getChannel();// 得到对应的文件通道
            in.transferTo(0, in.size(), out);// 连接两个通道，并且从in通道读取，然后写入out通道
            //关闭通道
            in.close();
            //删除源文件
            srcFile.delete();
            //关闭通道
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable e) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Returns the index of the first element whose runtime class is exactly instance. Unlike
     * isInstance, subclasses do not match, and null elements are skipped. A null or empty array
     * gives -1. For example, [null, "a", 1] with String.class gives 1.
     */
    public static int indexOfInstance(Object[] array, Class instance) {
        if (array == null || array.length == 0) {
            return -1;
        }
        final int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                continue;
            }
            if (array[i].getClass().equals(instance)) {
                return i;
            }
        }
        return -1;
    }

}
