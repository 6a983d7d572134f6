/*
 * Static helpers with no fields or shared state. They shift bytes, set spans over fixed character
 * ranges, build comma-separated "?" lists, hash and hex-encode bytes, pair array elements into
 * maps, read JSON from a Parcel, call declared methods through reflection, decode Base64 text and
 * move a file into a folder. They also match URL hosts against a list, decode bitmaps and check
 * network connectivity. Methods take everything from their arguments and can be called in any
 * order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkFileUtils {

    /**
     * 按位算数偏移运算（负数左移，否则右移）
     * @param bs
     * @param shift
     */
    private static byte[] shiftBytes(byte[] bs, int shift) {
        // The array is changed in place and also returned. A left shift is cut back to 8 bits, for
        // example 0x41 shifted left by 1 gives -126. A right shift sign-extends first, so negative
        // bytes stay negative: -112 shifted right by 1 gives -56.
        for (int i = 0; i < bs.length; i++) {
            if (shift < 0) {
                bs[i] = (byte) (bs[i] << -shift);
            } else {
                bs[i] = (byte) (bs[i] >> shift);
            }
        }
        return bs;
    }

    /**
     * 构建特殊文本内容
     * @param content
     * @param index
     * @param mContext
     * @return
     */
    public static SpannableString buildSpannedText(String content, int index, Context mContext) {
        SparseArray<Bitmap> bitmapSparseArray = new SparseArray<>();
        SpannableString span = new SpannableString(content);
        // An index of -1 is treated as 0.
        if (index == -1) {
            index = 0;
        }
        // Spans are set only when ten characters exist from index: length 12 with index 2
        // qualifies. The seven ranges are contiguous, widths 2,1,2,1,2,1,1, and cover index to
        // index+10. EXCLUSIVE_EXCLUSIVE keeps them from growing when text is inserted at their
        // edges.
        if (span.length() >= index + 10) {
            span.setSpan(bitmapSparseArray.get(index), index, index + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //第二区间
            span.setSpan(bitmapSparseArray.get(index), index + 2, index + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //第三区间
            span.setSpan(bitmapSparseArray.get(index), index + 3, index + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //第四区间
            span.setSpan(bitmapSparseArray.get(index), index + 5, index + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //第五区间
            span.setSpan(bitmapSparseArray.get(index), index + 6, index + 8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //第六区间
            span.setSpan(bitmapSparseArray.get(index), index + 8, index + 9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //第七区间
            span.setSpan(bitmapSparseArray.get(index), index + 9, index + 10,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 添加占位符
     * @param builder
     * @param requiredCount
     */
    public static void appendPlaceholders(StringBuilder builder, int requiredCount) {
        // The builder's existing content is kept with no leading separator. A count of 3 appends
        // "?,?,?", and zero or a negative count appends nothing.
        for (int i = 0; i < requiredCount; ++i) {
            builder.append("?");
            if (i < requiredCount - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * 字符串加密(MD5)
     *
     * @param str 需要转成 md5 的字符串
     * @return
     */
    public static final String md5Digest(String str) throws NoSuchAlgorithmException {
        // Lowercase hex output, unlike the uppercase output of bytesToHex below.
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(str.getBytes());
        byte[] bs = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bs) {
            String hexString = Integer.toHexString(b & 0xFF);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }


    /**
     * 2 object to map
     * @param arr
     * @return Map<Object, Object>
     */
    public static <T, S> Map<Object, Object> arrayToHashMap(Object[] arr) {
        // Even indexes are keys and the next element is the value. Empty or odd-length input gives
        // an immutable empty map, and a repeated key keeps its last value.
        Map<Object, Object> map;
        if (arr.length == 0) {
            return Collections.emptyMap();
        }
        if (arr.length % 2 != 0) {
            return Collections.emptyMap();
        }
        map = new HashMap<Object, Object>(arr.length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0, j = arr.length; i < j; i++) {
            try {
                if (i % 2 == 0) {
                    key = arr[i];
                } else {
                    map.put(key, arr[i]);
                }
            } catch (Throwable ignore) {}
        }
        return map;
    }

    /**
     * 遍历两个 JSONObject 的键，返回新建的 JSONObject
     * @param src
     * @param dest
     * @return JSONObject
     */
    public static JSONObject mergeJsonObjects(JSONObject src, JSONObject dest) {
        JSONObject result = null;
        try {
            result = new JSONObject();
            // Both inputs go through one loop, src first and then dest, and a null one is skipped.
            JSONObject[] objects = new JSONObject[]{src, dest};
            for (JSONObject object : objects) {
                if (object == null) {
                    continue;
                }
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * 从 Parcel 读取 JSONArray
     *
     * @param in
     * @return JSONArray
     */
    public static JSONArray readJsonArray(Parcel in) {
        // The string is consumed from the Parcel even when the result is null. A null or empty
        // string and unparsable JSON both give null.
        String string = in.readString();
        if(TextUtils.isEmpty(string)) {
            return null;
        }

        try {
            return new JSONArray(string);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Reflect Method
     * @param receiver
     * @param methodName
     * @param args
     * @return Object
     * @throws NoSuchMethodException
     */
    public static Object invokeMethodReflectively(Object receiver, String methodName, Object[]
            args) throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        }
        // Argument types come from runtime classes, so primitive or supertype parameters do not
        // match and a null argument throws NullPointerException. The lookup covers only the
        // receiver's own declared methods.
        int size = args.length;
        Class<?>[] argsClass = new Class[size];
        for (int i = 0, j = argsClass.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }
        try {
            Method method = receiver.getClass().getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                // 保证该方法在没有权限的时候可以使用
                method.setAccessible(true);
                // 调用 invoke 执行
                return method.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {} catch (InvocationTargetException e) {
            // An exception from the invoked method is rethrown as the cause of a RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Base64解码
     * @param s
     * @return byte[]
     */
    public static byte[] base64Decode(String s) {
        int[] base64Alphabet = new int[0];
        // 空串直接返回空数组
        if (s.length() == 0) {
            return new byte[0];
        } else {
            int end = s.length() - 1;
            int end2;
            // 去除非base64 符号的部分
            for (end2 = 0; end2 < end && base64Alphabet[s.charAt(end2) & 0xFF] < 0; end2++) {
            }
            while (end > 0 && base64Alphabet[s.charAt(end) & 0xFF] < 0) {
                end--;
            }
            // 根据base64 规则, = 是要填充补全的, 计算有效的 延长值
            int paddings = (s.charAt(end) == '=') ? ((s.charAt(end - 1) == '=') ? 2 : 1) : 0;
            // 实际的 有效字节长度
            int realSize = end - end2 + 1;
            // 根据 \r\n 计算多余换行符的数量
            int breaks = 0;
            if (s.length() > 76) {
                // This applies only when character 76 is '\r', as in text wrapped at 76 characters
                // with "\r\n". Each 78-character line adds two break characters, so realSize 156
                // gives 2 lines and breaks 4.
                breaks = (s.charAt(76) == '\r' ? realSize / 78 : 0) << 1;
            }
            // 到这里就认为 [e2, e] 范围规定了编码的串长
            int byteArraySize = ((realSize - breaks) * 6 >> 3) - paddings;
            byte[] resultArray = new byte[byteArraySize];
            // back is the largest multiple of 3 not above the size, for example 8 gives 6, so the
            // loop writes only whole 3-byte groups.
            int back = byteArraySize / 3 * 3;
            int resultIndex = 0;
            for (int i = 0, j = 0; i < back; ) {
                int throughput = 0;
                throughput |= base64Alphabet[s.charAt(end2++)] << 18;
                throughput |= base64Alphabet[s.charAt(end2++)] << 12;
                throughput |= base64Alphabet[s.charAt(end2++)] << 6;
                throughput |= base64Alphabet[s.charAt(end2++)];
                // After 19 groups of 4 characters, a full 76-character line, the two line-break
                // characters are skipped.
                if (breaks > 0 && ++j == 19) {
                    end2 += 2;
                    j = 0;
                }
                resultArray[resultIndex++] = (byte) (throughput >> 16);
                resultArray[resultIndex++] = (byte) (throughput >> 8);
                resultArray[resultIndex++] = (byte) throughput;
            }
            // 处理剩余不足 3 字节的部分
            if (resultIndex < byteArraySize) {
                int throughput = 0;
                int shift = 0;
                // Leftover characters before the padding fill the top 6-bit slots from bit 18
                // down. The bytes are then taken from bit 16 and then bit 8.
                while (end2 <= end - paddings) {
                    throughput |= base64Alphabet[s.charAt(end2++)] << 18 - shift * 6;
                    shift++;
                }
                int sft = 16;
                while (resultIndex < byteArraySize) {
                    resultArray[resultIndex++] = (byte) (throughput >> sft);
                    sft -= 8;
                }
            }
            return resultArray;
        }
    }

    public static void moveFileInto(File file, File folder) throws IOException {
        // 目标目录下的同名文件
        File originFile = new File(folder, file.getName());
        FileChannel sourceChannel = null;
        FileChannel destinationChannel = null;
        try {
            destinationChannel = new FileOutputStream(originFile).getChannel();
        } catch (Throwable ignore) {
        }
        try {
            sourceChannel = new FileInputStream(file).getChannel();
            sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);
            sourceChannel.close();
            // The source is deleted only after the transfer returns. If a step throws, the catch
            // closes the channels and leaves the source in place, and only an IOException from
            // those closes reaches the caller.
            file.delete();
            sourceChannel.close();
            if (destinationChannel != null) {
                destinationChannel.close();
            }
        } catch (Throwable e) {
            if (sourceChannel != null) {
                sourceChannel.close();
            }
            if (destinationChannel != null) {
                destinationChannel.close();
            }
        }
    }

    /**
     * Match hosts
     * @param webUrl
     * @param hosts
     * @param isContain
     * @return boolean
     */
    public static boolean matchesHost(String webUrl, List<String> hosts, boolean isContain) {
        if (webUrl == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // A URL without a host, such as the relative "a/b", gives false. Empty entries in the list
        // are skipped.
        Uri uri = Uri.parse(webUrl);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String whiteHost : hosts) {
            if (TextUtils.isEmpty(whiteHost)) {
                continue;
            }
            // With isContain the host must equal an entry exactly. Otherwise the host may also be
            // a subdomain: "example.com" becomes the suffix ".example.com", so "a.example.com"
            // matches and "badexample.com" does not. Comparisons are case-sensitive.
            if (isContain) {
                if (TextUtils.equals(host, whiteHost)) {
                    return true;
                }
            } else {
                String domainSuffix = whiteHost.startsWith(".") ? whiteHost : "." + whiteHost;
                if (host.equals(whiteHost) || host.endsWith(domainSuffix)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Bitmap decodeBitmapFromUriIntent(Intent data, final int width) {
        // A null intent throws NullPointerException here, and an intent without data gives null.
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < width) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 判断是否有已连接的可用网络（context 为 null 时返回 true）
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true at the first network that is both available and CONNECTED. Any
            // exception, such as a missing service giving a null manager, ends in false.
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo ni : networkInfos) {
                    // 如果这个网络有效
                    if (ni.isAvailable()) {
                        if (ni.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {}
        return false;
    }

    /**
     * bytesToHex
     * @param in
     * @return String
     */
    private static String bytesToHex(byte[] in) {
        final char[] hexArray =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Each byte becomes two uppercase digits from its high and low 4 bits: 0x3F gives "3F". An
        // empty array gives "".
        final char[] hex = new char[in.length * 2];
        for (int i = 0; i < in.length; i++) {
            int v = in[i] & 0xFF;
            hex[i * 2] = hexArray[v >>> 4];
            hex[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hex);
    }

    /**
     * 解析KeyValue参数对
     * @param dhb
     * @return Map<String, String>
     */
    private static Map<String, String> parseKeyValueBlocks(String dhb){
        String[] blocks = dhb.split(";");
        Map<String, String> keyValueBlocks = new HashMap<String,String>();
        for (int i = 0, j = blocks.length; i < j; i++) {
            String originBlock = blocks[i];
            try {
                // The key is the text before the first "={" and the value runs to the last '}'. A
                // block missing either marker is skipped. Splitting on ';' first cuts values that
                // contain ';'.
                String key = originBlock.substring(0, originBlock.indexOf("={"));
                String value = originBlock.substring(originBlock.indexOf(key+"={")+(key+"={").length(), originBlock.lastIndexOf("}"));
                keyValueBlocks.put(key, value);
            }catch (Exception e){
                continue;
            }
        }
        return keyValueBlocks;
    }

    private static void syncNoOp(int[] object, Object[] className, int callerStackOffset) {
        // The monitor on Double.class is taken and released only for arrays of length 8 or 4.
        // Another thread holding that lock blocks the caller, and a null array throws
        // NullPointerException.
        if (object.length == 8) {
            synchronized (Double.class) {}
        } else if (object.length == 4) {
            synchronized (Double.class) {}
        }

    }

    public static boolean safeEquals(Object obj1, Object obj2) {
        // Null equals only null; otherwise obj1.equals decides, so the order of arguments matters
        // for an asymmetric equals.
        if(obj1 == null) {
            return (obj2 == null);
        } else {
            return obj1.equals(obj2);
        }
    }
}
