/*
 * An Activity that only inflates one layout in onCreate, plus helpers that do not touch that
 * layout: building SQL IN placeholders, joining integer ids, skipping whitespace, and parsing hex,
 * MD5 and RC4 bytes. It also puts values into JSON, moves files, calls methods reflectively and
 * sets ByteBuffer positions with an overflow result. All fields are local, and no helper needs
 * another to run first. parseRatio is the one method that reads the instance, through its
 * toString().
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.app.Activity;
import android.os.Bundle;

import com.ixdezo.hbywmapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

 public class ToolsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_muqobo14_activity_mhdjlb1);
    }
    /**
     * 拼接数据库语句 将?以逗号分隔填入StringBuilder对象中 (用于SQL的IN语句)
     * @param placeholders StringBuilder对象
     * @param len 占位符个数
     */
     public static void appendPlaceholders(StringBuilder placeholders, int len) {
        // Example: len 3 appends "?,?,?", and the comma is left out after the last mark; len 0 or
        // less appends nothing.
        for (int i = 0; i < len; i++) {
            placeholders.append("?");
            if (i < len - 1) {
                placeholders.append(",");
            }
        }
    }
    /**
     * 把非JSONObject的值以键值对添加到JSONObject，JSONObject类型的值只遍历其key
     * @param key JSONObject的key
     * @param value JSONObject的value
     * @param object 需要添加的jsonObject
     */
     private void putJsonValue(String key, Object value, JSONObject object) throws JSONException{
         // 根据不同参数类型放入不同值
         if (key != null && value != null && object != null) {
             if (value instanceof JSONObject) {
                 JSONObject valueObject = (JSONObject) value;
                 Iterator<String> iterator = valueObject.keys();
                 while (iterator.hasNext()) {
                     iterator.next();
                 }
             } else {
                 // put replaces any value already stored under key; a null key, value or object
                 // skips the whole call with no error.
                 object.put(key, value);
             }
         }
     }
    /**
     * 利用反射 invokeMethod名字的方法 对象调用obj obj为空返回null 方法名methName 参数param
     * @param obj 用什么对象调用方法
     * @param methName 方法名字
     * @param param 参数
     */
    public static Object invokeMethod(Object obj, String methName, Object[] param) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }

        // param and every element of it must be non-null. The lookup uses the arguments' runtime
        // classes, so a method declared with an int parameter is not found for an Integer
        // argument. getDeclaredMethod also sees only methods declared on obj's own class, not
        // inherited ones.
        int len = param.length;
        Class[] classType = new Class[len];
        for (int i = 0; i < len; i++) {
            classType[i] = param[i].getClass();
        }

        try{
            Method method = obj.getClass().getDeclaredMethod(methName, classType);
            if (method != null) {
                method.setAccessible(true);
                // setAccessible lets private methods be called too.
                return method.invoke(obj, param);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown inside the called method comes back unchecked with its original
            // cause, while an access failure returns null.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }
    /**
     * 设置缓冲区位置并检查溢出
     * @param in 源缓冲区
     * @param cbIn 源缓冲区位置
     * @param code 结束位置
     * @param out 目标缓冲区
     * @param cbOut 目标缓冲区位置
     * @param out2 溢出阈值，为0时不检查
     */
     public static CoderResult checkOverflow(ByteBuffer in, int cbIn, int code, ByteBuffer out,int cbOut, int out2) {
         in.position(cbIn);
         out.position(cbOut);
         // Both positions are set before the check. For example, cbIn 4, code 10 and out2 6 give 6
         // >= 6, so the result is OVERFLOW; out2 0 always yields UNDERFLOW.
         if ((out2 != 0) && (code - cbIn >= out2)){
             return CoderResult.OVERFLOW;
         }else{
             return CoderResult.UNDERFLOW;
         }
    }
    /**
     * xor方法
     * @param a 被xor
     * @param b xorbyte
     * @return byte xor后的数
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if ((a == null) || (b == null)) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            // Bytes are combined position by position: 0x0F ^ 0xFF gives 0xF0.
            result[i] = ((byte) (a[i] ^ b[i]));
        }
        return result;
    }

     public double parseRatio(String defaultValue, double defaultValue2)
    {
        // The text comes from this object's toString(), not from an argument, and is split at the
        // first '/': "16/9" gives 1.777…. No slash, a zero denominator or a non-number returns
        // defaultValue2.
        String input = toString();
        if (input == null) {
            return defaultValue2;
        }
        try
        {
            int i = input.indexOf("/");
            if (i == -1){
                return defaultValue2;
            }else{
                double r = Double.parseDouble(input.substring(i + 1));
                if (r == 0.0D) {
                    return defaultValue2;
                }else {
                    double l = Double.parseDouble(input.substring(0, i));
                    return l / r;
                }
            }
        }
        catch (NumberFormatException e)
        {
            return defaultValue2;
        }
    }

     private static void synchronizeEmpty(int[] modes, Object[] obj, int location)
    {
        if (modes.length == 8) {
            synchronized (Double.class)
            {
            }
        } else if (modes.length == 4) {
            synchronized (Double.class)
            {
            }
        }
    }
    /**
     * 跳过开头的空白字符，返回第一个非空白字符的位置
     * @param s 字符串
     * @param start 开始位置
     * @param end 结束位置
     */
     public static int skipWhitespace(String s, int start, int end)
    {
        // Example: "  ab" with start 0 and end 4 returns 2; an all-whitespace range returns end.
        for (int i = start; i < end; i++)
        {
            char it = s.charAt(i);
            if ((it == '\t') || (it == '\n') || (it == '\f') || (it == '\r') || (it == ' ')) {
                continue;
            }
            return i;
        }
        return end;
    }
    /**
     * 联接数字
     * @param ids 数组
     * @return Id
     */
     public static String joinIntegers(List<Integer> ids) {
        if (ids == null) {
            return null;
        }
        int size = ids.size();
        if (size == 0) {
            return "";
        }
        final StringBuilder joinedIds = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Example: [1,2,3] gives "1,2,3"; a null element throws NullPointerException when
            // unboxed.
            joinedIds.append(Integer.toString(ids.get(i)));
            if (i < size - 1) {
                joinedIds.append(",");
            }
        }
        return joinedIds.toString();
    }
     public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest msgd = MessageDigest.getInstance("MD5");
        msgd.update(text.getBytes());
        byte byteData[] = msgd.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aByteData : byteData) {
            String hash;
            for (hash = Integer.toHexString(0xFF & aByteData);hash.length() < 2;
                 hash = "0" + hash) ;
            // Each byte is padded to two lowercase hex digits, the same as MediaUtils3.md5Hex.
            hexString.append(hash);
        }
        return hexString.toString();
    }
    /**
     * 判断字符串是否全由点(.)组成
     * @param c 字符c
     * @param str 字符串str
     */
    private static boolean isAllDots(char c, String str) {
        boolean result = false;
        if (str == null){
            return result;
        }else{
            if (str.length() == 0) {
                return result;
            }else{
                int i = 0;
                for (int len = str.length(); i < len; i++) {
                    // The c argument is overwritten, so its incoming value plays no part. The
                    // result is true only for a non-empty string of nothing but '.': "..." gives
                    // true and ".a." gives false.
                    c = str.charAt(i);
                    if (c != '.') {
                        result = false;
                        break;
                    }
                    result = true;
                }
            }
            return result;
        }
    }
    /**
     * hex字符串中获得bytes
     * @param hexStr hex字符串
     */
    public static byte[] hexToBytes(String hexStr) {
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int start = 2 * i;
            String each = hexStr.substring(start, start + 2);
            // The pair is parsed as base 16 and narrowed, so "ff" becomes -1; an odd trailing char
            // is dropped, as in MediaUtils3.hexToBytes.
            bytes[i] = Integer.valueOf(each, 16).byteValue();
        }
        return bytes;
    }
    /**
     * rc4加密
     * @param sKey 秘钥
     * @param plainText 正文
     * @return byte
     */
    public static byte[] rc4Encrypt(String sKey, String plainText) throws GeneralSecurityException, IOException{
        byte[] results = null;
        try{
            byte[] keyBuf = sKey.getBytes("UTF-8");
            byte[] encoderBuf = plainText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(keyBuf, "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // RC4 is a stream cipher, so update returns one output byte per input byte, and no
            // doFinal call is needed.
            byte[] buffer = cipher.update(encoderBuf);
            results = buffer;
        }
        catch (Throwable e){
            // Any failure is swallowed and null is returned instead of throwing.
            e.getMessage();
        }
        return results;
    }
    /**
     * 移动文件方法
     * @param from 源文件
     * @param to 目标目录
     * @throws IOException
     */
    public static void moveFile(File from, File to) throws IOException
    {
        // The target is the directory `to` joined with the source's name; the source is deleted
        // only after transferTo returns, as in MediaUtils3.moveFile.
        File file = new File(to, from.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try{
            outputChannel = new FileOutputStream(file).getChannel();
        }catch (Throwable e){}
        try{
            inputChannel = new FileInputStream(from).getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            inputChannel.close();
            from.delete();
            inputChannel.close();

            if (outputChannel != null){
                outputChannel.close();
            }

        }catch (Throwable e){
            if (inputChannel != null){
                inputChannel.close();
            }
            if (outputChannel != null)
                outputChannel.close();
        }
    }
}
