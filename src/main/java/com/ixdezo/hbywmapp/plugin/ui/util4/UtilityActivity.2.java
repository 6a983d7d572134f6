package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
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

import org.json.JSONObject;

public class UtilityActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_carhfw22_activity_lzwfya0);

    }

    public static int lastNonWhitespaceEnd(String str, int start, int end) {
        int i = end-1;
        while(i>=start)
        {
            char c = str.charAt(i);
            if(c=='\t'||c=='\n'||c=='\f'||
                    c=='\r'||c==' '){
                i--;
                continue;
            }
            return i + 1;
        }
        return start;
    }

    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");

            Cipher c = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            c.init(Cipher.ENCRYPT_MODE, k);

            byte bytes[] = c.update(dataBytes);
            return bytes;
        }catch (Throwable e){
            e.getMessage();
            return null;
        }
    }

    public static boolean hostMatches(String url, List<String> hosts, boolean equals) {
        if(url != null && hosts != null && !hosts.isEmpty()) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if(host == null) {
                return false;
            } else {
                Iterator iterator = hosts.iterator();

                while(iterator.hasNext()) {
                    String h = (String)iterator.next();
                    if(!TextUtils.isEmpty(h)) {
                        if(equals) {
                            if(TextUtils.equals(host, h)) {
                                return true;
                            }
                        } else if(host.contains(h)) {
                            return true;
                        }
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] jsons;
            int count = (jsons = new JSONObject[]{json1, json2}).length;

            for(int i = 0; i < count; ++i) {
                JSONObject json = jsons[i];

                if(json != null) {
                    Iterator it = json.keys();

                    while(it.hasNext()) {
                        it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }


    public static final int averageColor(Bitmap b) {
        final int w;
        int x, y = b.getHeight() - 1;
        final int width = b.getWidth();
        int p, a = 0, r = 0, g = 0;
        int blue = 0;
        // samples the bottom row, skipping its last pixel
        for (x = 0, w = width - 1; x < w; x++)
        {
            p = b.getPixel(x, y);
            a += (p & 0xff000000) >> 24;
            r += (p & 0xff0000) >> 16;
            g += (p & 0xff00) >> 8;
            blue += (p & 0xff);
        }
        int average = (a / width << 24) | (r / width << 16) | (g / width << 8) | (blue / width); return
                average;
    }

    public static int indexOfNonWhitespace(String s, int l, int r) {
        for(; l < r; ++l) {
            char c = s.charAt(l);
            if(c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
                return l;
            }
        }
        return r;
    }


    public static String base64Convert(String text , String alg , int mode ){
        if(mode!=1&&mode!=2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if(text==null||text.length()==0){
            return "";
        }
        try{
            byte[] out = null;
            if(mode==1)//encode
                out = text.getBytes();
            else if(mode==2) //decode
                out = decoder.decode(text.getBytes());
            if(out==null||out.length==0)
                return "";
            if(mode==1)
                return encoder.encodeToString(out);
            else if(mode==2)
                return new String(out);
        }catch (Throwable t){}
        return "";
    }


    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileInputStream fis = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(newFile).getChannel();
        }catch (Throwable t){

        }
        try{
            fis = new FileInputStream(file);
            inChannel = fis.getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            file.delete();
            inChannel.close();
            if(outChannel!=null)
            outChannel.close();
        }catch (Throwable e){
            if(inChannel!=null)
                inChannel.close();
            if(outChannel!=null)
                outChannel.close();
        }


    }

    public static byte[] compressBitmap(Bitmap bitmap, long limit) {
        byte[] fileData = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > limit) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options -= 10, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            fileData = baos.toByteArray();
        }
        return fileData;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] keyAndValues) {
        int size = keyAndValues.length;
        if (size == 0) {
            return Collections.emptyMap();
        } else if (size % 2 != 0){
            return Collections.emptyMap();
        } else {
            int i = 0;
            Object preKey = null;
            Map<Object, Object> ret = new HashMap<>(size * 2 / 3 + 1);
            while (i < size){
                try {
                    if (i % 2 == 0) {
                        preKey = keyAndValues[i];
                    } else {
                        ret.put(preKey, keyAndValues[i]);
                    }
                } catch (Throwable t){
                }
                i++;
            }
            return ret;
        }
    }

    public static void appendPlaceholders(StringBuilder sbut, int count) {
        for (int i = 0; i < count; i++) {
            sbut.append("?");
            if (i < count - 1) {
                sbut.append(",");
            }
        }
    }

    public static boolean floatEquals(Float val0, Float val1){
        if(val0==null){
            return val1==null;
        } else{
            return (val1!=null&&Float.compare(val0, val1)==0);
        }
    }
    public static CoderResult flushBuffers(ByteBuffer null1, int caLeft, int caLimit, ByteBuffer null2, int crPosition, int crLimit){
        ((Buffer) null1).position(caLeft);
        ((Buffer) null2).position(crPosition);
        return crLimit !=0 && caLimit-caLeft>=crLimit?
                CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    public static Object invokeMethod(Object obj,String name, Object[] param) throws NoSuchMethodException {
        if(obj==null)return null;
        int length = param.length;
        Class[] clazzs = new Class[length];
        for(int i=0;i<length;i++)
        {
            clazzs[i] = param[i].getClass();
        }
        try {
            Method targetMethod= obj.getClass().getDeclaredMethod(name,clazzs);
            if(targetMethod!=null) {
                targetMethod.setAccessible(true);
                return targetMethod.invoke(obj,param);
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }


    public static byte[] base64Decode(String str) {

        int length = str.length();
        int[] base64_array = new int[0];
        if (length == 0) {
            return new byte[0];
        }

        int sIndex = 0, eIndex = length - 1;

        while (sIndex < eIndex && base64_array[str.charAt(sIndex) & 0xff] < 0)
            sIndex++;

        while (eIndex > 0 && base64_array[str.charAt(eIndex) & 0xff] < 0)
            eIndex--;

        int pad = str.charAt(eIndex) == '=' ? (str.charAt(eIndex - 1) == '=' ? 2 : 1) : 0;
        int cc = eIndex - sIndex + 1;
        int paddedSize = length > 76 ? (str.charAt(76) == '\r' ? cc / 78 : 0) << 1 : 0;

        int sepCnt = 0;
        int sLen = ((cc - paddedSize) * 6 >> 3) - pad;
        byte[] dArr = new byte[sLen];

        int shift = 0;
        int accum = 0;
        int index = 0;

        while (index < sLen / 3 * 3) {
            int b0 = base64_array[str.charAt(sIndex++)];
            int b1 = base64_array[str.charAt(sIndex++)];
            int b2 = base64_array[str.charAt(sIndex++)];
            int b3 = base64_array[str.charAt(sIndex++)];
            int num = (b0 << 18) | (b1 << 12) | (b2 << 6) | b3;
            dArr[index++] = (byte) (num >> 16);
            dArr[index++] = (byte) (num >> 8);
            dArr[index++] = (byte) num;

            if (paddedSize > 0 && ++sepCnt == 19) {
                sepCnt = 0;
                sIndex += 2;
            }
        }

        if (index < sLen) {
            while (sIndex <= eIndex - pad) {
                int b = base64_array[str.charAt(sIndex++)];
                accum |= (b << (18 - shift * 6));
                shift++;
            }
            shift = 16;
            while (index < sLen) {
                dArr[index++] = (byte) (accum >> shift);
                shift -= 8;
            }
        }

        return dArr;
    }

    public static String desEncrypt(String content, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, NoSuchProviderException {
        // 将密钥指定算法转换成密钥对象
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(key.getBytes())
        );
        byte dataIn[] = content.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] result = cipher.doFinal(dataIn);
        String bpyte64 = Base64.getEncoder().encodeToString(result);
        return bpyte64;
    }

}
