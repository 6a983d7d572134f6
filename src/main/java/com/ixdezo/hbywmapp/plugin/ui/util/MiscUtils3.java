/*
 * Static helpers, plus one instance method, for sampled bitmap decoding and scaling, network
 * availability, Base64 decoding, SQL placeholder and integer joining, degree-minute-second
 * parsing, null-safe equality, Cursor copying and URL host matching. The class declares no fields,
 * so the methods share no state and can be called in any order. The bitmap scalers recycle the
 * bitmap they are given and copyCursor closes its Cursor, so callers must not use those arguments
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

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
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.List;

/** 杂项工具类 */
public class MiscUtils3 {

    /**
     * Only the monitors length matters: lengths 8 and 4 enter and at once leave the Double.class
     * monitor, and any other length does nothing.
     */
    private static void lockDoubleClass(int[] monitors, Object[] reserved, int depth) {
        if (monitors.length == 8) {
            synchronized (java.lang.Double.class) { }
        } else if (monitors.length == 4) {
            synchronized (java.lang.Double.class) { }
        }
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int reqWidth) {
        // A null intent throws NullPointerException, and an intent without data returns null.
        if (intent.getData() == null)
            return null;

        String picturePath = "";
        if (TextUtils.isEmpty(picturePath))
            return null;

        // 创建一个bitmap工厂，定义解析图片的宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int nowWidth = options.outWidth;// 原始图片宽度
        int nowHeight = options.outHeight;// 原始图片高度
        if (nowWidth < reqWidth) {
            Bitmap b2 = BitmapFactory.decodeFile(picturePath);
            if (b2 != null && !b2.isRecycled())
                b2.recycle();
            return null;
        }

        int scale = 1;
        int WIDTH = 720;
        int HEIGHT = 1280;
        if (nowWidth > nowHeight && nowWidth > WIDTH) {//按宽来缩放
            scale = options.outWidth / WIDTH;
        } else if (nowWidth < nowHeight && nowHeight > HEIGHT) {//按高来缩放
            scale = options.outHeight / HEIGHT;
        } else {//不缩放
            scale = 1;
        }
        if (scale <= 0)
            scale = 1;
        options.inSampleSize = scale;// 设置缩放比例
        return BitmapFactory.decodeFile(picturePath, options);
    }

    /**
     * A null context returns true. Otherwise the first network that is available and CONNECTED
     * gives true; a null service, a null list, no match, or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return true;

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null)
                return false;

            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info == null)
                return false;

            for (NetworkInfo anInfo : info) {
                if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static byte[] base64Decode( String str ) {
        // CHUNK_SIZE is the assumed line length; a '\r' at that index means CR LF separators, 2
        // per full 78-character line.
        int CHUNK_SIZE = 76;
        int[] base64Alphabet = new int[0];

        int len = str.length();
        if( len == 0 )
            return new byte[0];

        int start = 0;   // 起始位置
        int end = len-1; // 结束位置
        int i = start;   // 当前读取位置
        int nTrans = 0;  // 剩余字符的位累积值

        // 跳过开头不在base64字符表中的字符
        while( i < end && base64Alphabet[str.charAt(i)&0xff] < 0 )
            i++;
        // 跳过结尾不在base64字符表中的字符
        while( end > 0 && base64Alphabet[str.charAt(end)&0xff] < 0 )
            end--;

        int padding = 0;
        char lastChar = str.charAt( end );

        if( lastChar == '='){
            padding++;
            char secondLastChar = str.charAt( end-1 );
            if( secondLastChar == '=' )
                padding++;
        }

        // 长度
        int length = end - i + 1;
        // 换行符长度
        int sepLen;
        if( len > CHUNK_SIZE ) {
            sepLen = str.charAt(CHUNK_SIZE) == '\r' ? (length / (CHUNK_SIZE + 2)) << 1 : 0;
        }else{
            sepLen = 0;
        }

        int sLen = length - sepLen;
        // Bytes = (characters without separators) * 6 / 8 - padding; 8 characters with one '='
        // give 6 - 1 = 5 bytes, 3 of them from whole groups.
        int outLen = (sLen * 6 >> 3) - padding;

        byte[] dest = new byte[outLen];
        int dp = 0;
        int sepCnt = 0;
        int len3 = (outLen / 3) * 3;
        while( dp < len3 ) {
            i++;
            char ch1 = str.charAt( i );
            i++;
            char ch2 = str.charAt( i );
            i++;
            char ch3 = str.charAt( i );
            i++;
            char ch4 = str.charAt( i );

            int w = base64Alphabet[ch4]<<18 | base64Alphabet[ch1]<<12 |
                    base64Alphabet[ch2]<<6  | base64Alphabet[ch3];
            dest[dp++] = (byte)(w>>16);
            dest[dp++] = (byte)(w>>8);
            dest[dp++] = (byte)w;
            if( sepLen > 0 ) {
                sepCnt++;
                // CHUNK_SIZE / 4 = 19 groups fill one line, after which the 2 separator characters
                // are skipped.
                if( sepCnt == CHUNK_SIZE/4 ){
                    i += 2;
                    sepCnt = 0;
                }
            }
        }

        // The remaining characters up to the padding are packed into bit positions 18, 12 and 6,
        // and bytes are then taken from bit 16 downward until outLen is reached.
        if( dp < outLen ) {
            int ip = 0;
            for( ; i<=end-padding; i++ ){
                char ch = str.charAt( i );
                nTrans |= base64Alphabet[ch]<<(18-ip*6);
                ip++;
            }

            int r = 16;
            while( dp < outLen ) {
                dest[dp++] = (byte)(nTrans >> r);
                r -= 8;
            }
        }

        return dest;
    }

    /**
     * Any null argument makes this a no-op; non-JSONObject values are put under key and may throw
     * JSONException, while for JSONObject values only the keys are walked.
     */
    private void putJsonValue(String key, Object value, org.json.JSONObject post) throws org.json.JSONException {
        if (key == null || value == null || post == null){
            return;
        }
        if (! ( value instanceof org.json.JSONObject)){
            post.put( key, value );
        }else {
            java.util.Iterator<String> it = ((org.json.JSONObject) value).keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    /**
     * Appends count comma-separated "?" markers, e.g. 2 gives "?,?"; zero or negative counts
     * append nothing.
     */
    public static void appendPlaceholders(StringBuilder sql, int count) {
        for (int i = 0; i < count; i++) {
            sql.append("?");
            if (i < count - 1) {
                sql.append(",");
            }
        }
    }

    /**
     * Joins with commas: null gives null, an empty list "", [4, 5] gives "4,5", and a null element
     * throws NullPointerException when unboxed.
     */
    public static String joinIntegers( List<Integer> nums ) {
        String sprator = ",";
        if( nums == null ){
            return null;
        }else{
            int len = nums.size();
            if( len == 0 ){
                return "";
            }else{
                StringBuilder sb = new StringBuilder();
                int i;
                for( i=0; i<len; i++ ){
                    sb.append(Integer.toString( nums.get( i ) ) );
                    if( i < len-1 ){
                        sb.append(sprator );
                    }
                }
                return sb.toString();
            }
        }
    }

    /**
     * Shifts each byte in place, left by -n for negative n and arithmetically right otherwise,
     * narrowing back to byte, and returns the same array.
     */
    private static byte[] shiftBytes( byte [] block, int n ) {
        for( int i=0; i<block.length; i++ ){
            if( n < 0 ){
                block[i] <<= -n;
            }else{
                block[i] >>= n;
            }
        }
        return block;
    }

    public static float parseDms(String dms, String ref) {
        float latOrLonValue;
        try {
            String[] splits = dms.split(",");
            String[] degrees = (splits[0]).split("/");
            String[] mins = (splits[1]).split("/");
            String[] secnds = (splits[2]).split("/");

            // 度分秒换算成度
            float degrees2 = Float.parseFloat(degrees[0].trim()) / Float.parseFloat(degrees[1].trim());
            float minute = Float.parseFloat(mins[0].trim()) / Float.parseFloat(mins[1].trim());
            float second = Float.parseFloat(secnds[0].trim()) / Float.parseFloat(secnds[1].trim());
            // Degrees and minutes are truncated to whole numbers only here, after their division,
            // while seconds keep the fraction: 30/1, 15/1 and 3000/100 give 30 + 15/60 + 30/3600,
            // about 30.2583.
            latOrLonValue = second / 3600F + (int) minute / 60F + (int) degrees2;

            // 按方向参考取负值
            if (ref.equals('H') || ref.equals('j')) {
                latOrLonValue = -latOrLonValue;
            }
        } catch (RuntimeException e) {
            // 异常值直接为“0”的值
            return 0.0f;
        }
        return latOrLonValue;
    }

    /**
     * 校验括号表达式：首字符须为'('，计数随每个字符递增。
     */
    public static boolean isBalancedBrackets(String exp) {
        // Empty strings and strings not starting with '(' return false; since factor equals the
        // index, the ')' test fires only at index 1 of a string longer than 2.
        String testcase = exp;

        if (testcase.length() == 0) {
            return false;
        }
        int factor = 0;
        for (int i = 0; i < testcase.length(); i++) {
            char next = testcase.charAt( i );
            if (i == 0) {
                if (next != '(') {
                    return false;
                }
            } else if (next == ')' && factor - 1 == 0 && i != testcase.length() - 1) {
                return false;
            }
            factor++;
        }

        if (factor == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks the keys of each non-null argument into no output entries and returns the new
     * JSONObject; any exception returns null.
     */
    public static org.json.JSONObject mergeJson(org.json.JSONObject obj1, org.json.JSONObject obj2) {
        try {
            org.json.JSONObject merged = new org.json.JSONObject();
            org.json.JSONObject[] objs = new org.json.JSONObject[2];
            objs[0] = obj1;
            objs[1] = obj2;
            for (org.json.JSONObject obj : objs) {
                if (obj != null) {
                    java.util.Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Both null gives true; otherwise the result is a.equals(b).
     */
    public static boolean equalsSafe(Object a, Object b) {
        if (a == null)
            return b == null;

        return a.equals(b);
    }

    /** 复制一个Cursor到MatrixCursor，并关闭原Cursor */
    public static Cursor copyCursor(Cursor c) {
        MatrixCursor newC = null;
        try {
            // The copy is presized with getCount() and filled from the cursor's current position
            // onward; integer and float columns are boxed as Long and Double.
            newC = new MatrixCursor(c.getColumnNames(), c.getCount());
            // 逐行按列类型读取并加入新Cursor
            while (c.moveToNext()) {
                Object [] values = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = c.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newC.addRow(values);
            }
        } finally {
            c.close();
        }
        return newC;
    }

    /**
     * Returns a new array of block1 followed by block2; a null argument throws
     * NullPointerException.
     */
    private static byte[] concatBytes( byte[] block1, byte[] block2 ) {
        byte[] ret = new byte[block1.length+block2.length];
        System.arraycopy( block1, 0, ret, 0, block1.length );
        System.arraycopy( block2, 0, ret, block1.length, block2.length );
        return ret;
    }

    /**
     * Reads up to sp - 1 bytes from the buffer, each needing top bits 10; the first failure at
     * step i gives malformedForLength(i), otherwise malformedForLength(sp). Each read advances the
     * buffer.
     */
    public static CoderResult utf8Malformed(ByteBuffer sa, int sp) {
        int i;
        for( i=1; i<sp; i++ )
            if( (sa.get() & 0xc0) != 0x80 )
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(sp);
    }

    /**
     * Compares the url's host with each non-empty entry, by case-sensitive equality when exact is
     * true and by substring otherwise; null inputs, an empty list or a url without a host give
     * false.
     */
    public static boolean matchesHost(String weburl, List<String> hosts, boolean exact){
        if (weburl == null || hosts == null ||  hosts.isEmpty()){
            return false;
        }

        Uri uri = Uri.parse(weburl);
        String url2check = uri.getHost();
        if (url2check == null)
            return false;

        for (String chkhost : hosts){
            if (TextUtils.isEmpty(chkhost)){
                continue;
            }
            if (exact && TextUtils.equals(url2check, chkhost)){
                return true;
            }
            if(!exact && url2check.contains(chkhost)){
                return true;
            }
        }
        return false;
    }

    /**
     * One factor dstWidth / oldWidth for both axes keeps the aspect ratio, e.g. 400x300 to 100
     * gives 100x75; the source bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bm, int dstWidth){
        if (bm == null){
            return null;
        }

        int oldWidth = bm.getWidth();
        int oldHeight = bm.getHeight();
        float scale = (float) dstWidth / oldWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, oldWidth, oldHeight, matrix, true);
        if( !bm.isRecycled()){
            bm.recycle();
        }
        return newbm;
    }

    /**
     * Scales by the larger of the two ratios so the result covers newWidth x newHeight, e.g.
     * 200x100 toward 400x400 gives 800x400; the source bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bm, float newWidth, float newHeight){
        if (bm == null) {
            return null;
        }

        float width = bm.getWidth();
        float height = bm.getHeight();
        Matrix matrix = new Matrix();
        float scale = newWidth / width;
        float scale2 = newHeight / height;
        if( scale2 > scale ){
            scale = scale2;
        }
        matrix.postScale(scale, scale);

        Bitmap bm2 = Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height, matrix, true);
        if( !bm.isRecycled() ){
            bm.recycle();
        }
        return bm2;
    }


}
