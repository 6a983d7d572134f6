/*
 * Static helpers with no shared state, grouped around Base64 and MD5 text encoding, copying a
 * database Cursor into memory, moving a file, and decoding or rescaling Bitmaps. It also has small
 * string, equality, URL-host and network-state checks. Each method stands alone and none needs
 * another to be called first. The Bitmap scalers recycle the Bitmap they are given and return a
 * new one, so a caller must hold only the result. copyCursor closes the cursor it reads, so a
 * caller must hold only the copy.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;

public class MediaUtils3
{
    /**
     * base64编码/解码
     * @param params 需要编码/解码的数据
     * @param isEncrypt 未使用
     * @param encriptCore 编码/解码(1/2)
     * @return string
     */
    public static String codeBase64(String params,String isEncrypt, int encriptCore) {
        // The mode is checked before the null/empty test, so a bad mode throws even for empty
        // input; mode 1 encodes the platform-default bytes of params, and mode 2 decodes them back
        // into a String.
        if (encriptCore != 1 && encriptCore != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        Base64.Encoder mEncoder = Base64.getEncoder();
        Base64.Decoder mDecoder = Base64.getDecoder();
        // Null or empty input returns "" without encoding or decoding anything.
        if (params == null||params.length() == 0){
            return result;
        }
        try
        {
            byte[] _params = null;
            if (encriptCore == 1){
                _params = params.getBytes();
            }else if (encriptCore == 2){
                // Malformed Base64 makes decode throw IllegalArgumentException, which the catch
                // below swallows, so the method returns "". Example: mode 1 turns "hi" into
                // "aGk=", and mode 2 turns "aGk=" back into "hi".
                _params = mDecoder.decode(params.getBytes());
            }
            if ((_params == null) || (_params.length == 0)){
                return result;
            }
            if (encriptCore == 1){
                result = (mEncoder.encodeToString(_params));
            }else if (encriptCore == 2){
                result = (new String(_params));
            }
        }
        catch (Throwable ex){}
        return result;
    }
    /**
     * 复制游标
     * @param cursor 需要复制的游标
     * @return MatrixCursor 游标
     */
    public static Cursor copyCursor(Cursor cursor)
    {
        MatrixCursor result_cursor;
        try{
            // moveToNext starts from the cursor's current position, so only rows after it are
            // copied; a fresh cursor at position -1 copies all rows. getCount only sizes the
            // initial capacity.
            result_cursor= new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()){
                Object[] results = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++){
                    // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB,
                    // and each is read with its matching getter, so the copy keeps each cell's
                    // storage type.
                    int cur_type = cursor.getType(i);
                    switch (cur_type){
                        case 0:
                            results[i] = null;
                            break;
                        case 1:
                            results[i] = cursor.getLong(i);
                            break;
                        case 2:
                            results[i] = cursor.getDouble(i);
                            break;
                        case 3:
                            results[i] = cursor.getString(i);
                            break;
                        case 4:
                            results[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                result_cursor.addRow(results);
            }
        }finally {
            // The source cursor is closed in every case, even when copying throws, so after this
            // call the caller may use only the returned MatrixCursor.
            cursor.close();
        }
        return result_cursor;
    }
    /**
     * 移动文件方法
     * @param from 源文件
     * @param to 目标目录
     * @throws IOException
     */
    public static void moveFile(File from, File to) throws IOException
    {
        // The target is the directory `to` joined with the source's own name; FileOutputStream
        // replaces any file already there.
        File file = new File(to, from.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try{
            outputChannel = new FileOutputStream(file).getChannel();
        }catch (Throwable e){}
        try{
            inputChannel = new FileInputStream(from).getChannel();
            // The whole source is copied before from.delete(), so the source is removed only after
            // transferTo has returned.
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
    /**
     * 处理图片
     * @param uri 图像
     * @param scale 最小宽度
     */
    public static Bitmap decodeIntentBitmap(Intent uri, int scale)
    {
        Bitmap bitmap = null;
        // An intent with no data Uri returns null before any file is touched.
        if (uri.getData() == null){
            return null;
        }else{
            bitmap = null;
            String path = "";
            if (TextUtils.isEmpty(path)){
                return null;
            }else{
                BitmapFactory.Options options ;
                options = new BitmapFactory.Options();
                int sampleSize = 1;
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path,options);
                options.inJustDecodeBounds = false;
                int mOldWidth = options.outWidth;
                int mOldHeight = options.outHeight;
                int mWimarHeight = 720;
                int mHimarHeight = 1280;
                if (mOldWidth < scale){
                    Bitmap mBitmap_temp = BitmapFactory.decodeFile(path);
                    if ((mBitmap_temp != null)&& (!mBitmap_temp.isRecycled())){
                        mBitmap_temp.recycle();
                    }
                    return null;
                }
                if ((mOldWidth > mOldHeight) && (mOldWidth > mWimarHeight)){
                    sampleSize = options.outWidth / mWimarHeight;
                }else if ((mOldWidth < mOldHeight) && (mOldHeight > mHimarHeight)){
                    sampleSize = options.outHeight / mHimarHeight;
                }
                if (sampleSize <= 0){
                    sampleSize = 1;
                }else {
                    options.inSampleSize = sampleSize;
                }
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(path,options);
            }
            return bitmap;
        }
    }
    /**
     * 返回字符串中最后一个非空白字符之后的位置
     * @param s 字符串
     * @param start 开始位置
     * @param end 查找末尾
     */
    public static int findLastNonWhitespace(String s, int start, int end)
    {
        // Scans backwards and returns the index just past the last non-whitespace char. For
        // example, s = "ab  " with start 0 and end 4 skips indexes 3 and 2 and returns 2. An empty
        // range or an all-whitespace range returns start.
        for (int i = end - 1; i >= start; i--) {
            char it = s.charAt(i);
            if ((it == '\t') || (it == '\n') || (it == '\f') || (it == '\r') || (it == ' ')) {
                continue;
            }
            return i + 1;
        }
        return start;
    }
    public static boolean safeDoubleEquals(Double x, Double y){
        if (x == null) {
            return y == null;
        }
        // The comparison is on primitives, so NaN never equals NaN and 0.0 equals -0.0, unlike
        // Double.equals.
        return (y != null) && (x.doubleValue() == y.doubleValue());
    }
    /**
     * 判断url中host是否存在
     * @param url 路径
     * @param list 所寻找的host 地址、数组
     * @param eq 是否相同
     */
    public static boolean isHostInList(String url,List<String> list, boolean eq)
    {
        boolean bContain = false;
        if (url==null||list == null || list.isEmpty()){
            return bContain;
        }
        // getHost returns null for a URL with no authority, such as a bare relative path, and the
        // method then returns false.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null){
            return bContain;
        }else{
            for (String item : list){
                // Empty entries are skipped; in substring mode an empty item would otherwise match
                // every host.
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                if (eq) {
                    if (TextUtils.equals(host,item)) {
                        bContain = true;
                        break;
                    }
                }else{
                    // With eq false, any substring counts: host "cdn.abc" matches item "abc", and
                    // so does host "xabc".
                    if (host.contains(item)){
                        bContain = true;
                        break;
                    }
                }
            }
        }
        return bContain;
    }
    /**
     * hex字符串中获得bytes
     * @param hexStr hex字符串
     */
    public static byte[] hexToBytes(String hexStr)
    {
        // The length is halved and rounded down, so an odd trailing char is ignored. Each pair is
        // parsed as base 16 and then narrowed: "7f" gives 127 and "ff" gives 255, which becomes
        // -1. A non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++){
            bytes[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }
    /**
     * 判断两个对象是否相等（可为null）
     * @param a 对象a
     * @param b 对象b
     */
    public static boolean safeEquals(Object a, Object b)
    {
        if (a == null){
            return b == null;
        }
        // The result depends on a's equals; both arguments null gives true.
        return a.equals(b);
    }

    public static Bitmap scaleBitmapToFit(Bitmap bmp, float targetWidth, float maxHeight )
    {
        if (bmp == null){
            return null;
        }
        Matrix matrix = new Matrix();
        float ori_w = bmp.getWidth();
        float ori_h = bmp.getHeight();
        float scal_w = targetWidth / ori_w;
        float scal_h = maxHeight / ori_h;
        // The larger ratio is used, so both sides reach at least their targets. For example,
        // 100x200 with targets 300 and 300 gives ratios 3 and 1.5, so 3 is used and the result is
        // 300x600.
        float result_scal = scal_w;
        // 取两个方向中较大的缩放比例
        if (scal_h > scal_w){ result_scal = scal_h; }
        matrix.postScale(result_scal, result_scal);
        Bitmap scaleBitmap = Bitmap.createBitmap(bmp, 0, 0, (int) ori_w, (int) ori_h, matrix, true);
        // The input is recycled once the scaled copy exists, so the caller must not draw bmp
        // again.
        if (!bmp.isRecycled()){
            bmp.recycle();
        }
        return scaleBitmap;
    }

    public static int indexOfClass(Object[] objs, Class cls)
    {
        if ((objs == null) || (objs.length == 0)){
            return -1;
        }
        for (int i = 0,length = objs.length; i < length; i++) {
            // Only the exact runtime class matches, so subclass instances do not count. Null slots
            // are skipped, and the first match's index is returned.
            if ((objs[i] != null)&& objs[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }
    /**
     * 按指定宽度等比缩放图片
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int newWidth)
    {
        if (bitmap == null){
            return null;
        }
        Bitmap newbm;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Float division keeps fractional ratios: 400x300 scaled to width 200 gives 0.5, so the
        // result is 200x150, with the height following the same ratio.
        float scleta = (float) newWidth / width ;
        Matrix matrix = new Matrix();
        matrix.postScale(scleta, scleta);
        newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,true);
        // As in scaleBitmapToFit, the source is recycled and only the returned Bitmap stays
        // usable.
        if (!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return newbm;
    }
    /**
     * 判断网络是否已连接
     */
    public static boolean isNetworkConnected(Context context)
    {
        if (context == null) {
            // A null context is reported as connected, not offline.
            return true;
        }
        boolean result = false;
        try
        {
            ConnectivityManager work = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = work.getAllNetworkInfo();
            if (info != null){
                NetworkInfo[] networkInfos;
                int j = (networkInfos = info).length;
                for (int i = 0; i < j; i++)
                {
                    NetworkInfo aInfo = networkInfos[i];
                    // One network that is both available and CONNECTED is enough for true; any
                    // exception from the system service leaves the result false.
                    if ((aInfo.isAvailable()) && (aInfo.getState() == NetworkInfo.State.CONNECTED)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        catch (Exception ex) {}
        return result;
    }

    public static final String md5Hex(String value) throws NoSuchAlgorithmException
    {
        MessageDigest msgd = MessageDigest.getInstance("MD5");
        msgd.update(value.getBytes());
        byte[] bytes = msgd.digest();
        StringBuilder sb = new StringBuilder();
        byte[] digestBytes;
        int j = (digestBytes = bytes).length;
        for (int i = 0; i < j; i++)
        {
            String str;
            // Each byte is padded to two lowercase hex digits, so 0x0a gives "a" and then "0a",
            // and the digest always becomes 32 chars.
            for (str = Integer.toHexString(digestBytes[i] & 0xFF); str.length() < 2; str = "0" + str) {}
            sb.append(str);
        }
        return sb.toString();
    }

    public static SpannableString buildSpannable(String str, int index, Context context)
    {
        SparseArray icons = new SparseArray<>();
        SpannableString spannableString = new SpannableString(str);
        // -1 is treated as 0, for example when an indexOf lookup missed.
        if (index == -1) {
            index = 0;
        }
        // Spans are set only when at least 10 chars follow index, in runs of 2,1,2,1,2,1,1 chars
        // covering index to index+10; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (spannableString.length() >= index + 10)
        {
            spannableString.setSpan(icons.get(index), index, index + 2, 33);
            spannableString.setSpan(icons.get(index), index + 2, index + 3, 33);
            spannableString.setSpan(icons.get(index), index + 3, index + 5, 33);
            spannableString.setSpan(icons.get(index), index + 5, index + 6, 33);
            spannableString.setSpan(icons.get(index), index + 6, index + 8, 33);
            spannableString.setSpan(icons.get(index), index + 8, index + 9, 33);
            spannableString.setSpan(icons.get(index), index + 9, index + 10, 33);
        }
        return spannableString;
    }

    private static String bytesToHex(byte[] bytes){
        char[] hexDigits = {
                '0', '1', '2', '3', '4', '5', '6','7',
                '8', '9', 'A', 'B','C', 'D', 'E', 'F' };
        // Two uppercase chars are produced per byte, unlike md5Hex's lowercase; & 0xFF keeps bytes
        // from 0x80 up from giving a negative table index. For example, 0x3C gives "3C".
        char[] buf = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++){
            int v = bytes[j] & 0xFF;
            buf[j * 2] = hexDigits[ v >>> 4];
            buf[j * 2 + 1] = hexDigits[v & 0x0F ];
        }
        return new String(buf);
    }


    public static Bitmap decodeScaledBitmap(String path, int scale){
        Bitmap bitmap = null;
        BitmapFactory.Options options ;
        options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; an
        // unreadable file leaves them at -1, so any scale of 0 or more takes the early null
        // return.
        BitmapFactory.decodeFile(path,options);
        options.inJustDecodeBounds = false;
        int mOldWidth = options.outWidth;
        int mOldHeight = options.outHeight;
        int mWimarHeight = 720;
        int mHimarHeight = 1280;
        if (mOldWidth < scale){
            Bitmap mBitmap_temp = BitmapFactory.decodeFile(path);
            if ((mBitmap_temp != null)&& (!mBitmap_temp.isRecycled())){
                mBitmap_temp.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 are divided by width/720, and portrait images taller
        // than 1280 by height/1280. For example, 3000x2000 gives 3000/720 = 4. BitmapFactory
        // treats inSampleSize as a power of two, so 4 yields 750x500.
        if ((mOldWidth > mOldHeight) && (mOldWidth > mWimarHeight)){
            sampleSize = options.outWidth / mWimarHeight;
        }else if ((mOldWidth < mOldHeight) && (mOldHeight > mHimarHeight)){
            sampleSize = options.outHeight / mHimarHeight;
        }
        if (sampleSize <= 0){
            sampleSize = 1;
        }else {
            // When neither branch applies, sampleSize stays 1 and the image decodes at full size;
            // a square image, such as 2000x2000, always takes this path.
            options.inSampleSize = sampleSize;
        }
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path,options);
        return bitmap;

    }
}
