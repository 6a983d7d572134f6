/*
 * Defines an Activity whose creation only inflates its layout, together with static helpers that
 * use no fields and do not call one another. The helpers compress a bitmap to a JPEG byte budget,
 * scale a bitmap to a width, decode a file with a sample size and a minimum width, XOR and shift
 * bytes, read a JSON array from a Parcel, pair an array into a map, hash to MD5 hex, map primitive
 * classes to wrappers, and copy a Cursor into memory. Each depends only on its arguments, so they
 * can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout is the whole of the creation work; none of the static helpers below
        // are called from here.
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_ekfbsh7_activity_bappxb1);
    }

    /**
     * XORs two equal-length arrays into a new one, e.g. {0x0F} and {(byte)0xFF} give {(byte)0xF0}.
     * A null input throws NullPointerException and unequal lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            c[i] = (byte) (a[i] ^ b[i]);// Java 中可以直接使用 ^ 对两个数字进行异或运算
        }
        return c;
    }

    /**
     * Encodes as JPEG at quality 100, then 90, 80 and so on down to 0, stopping at the first
     * encoding whose length is at most size; if even quality 0 is larger, that encoding is
     * returned anyway. Example: with size 200000, 500000 bytes at 100 and 180000 at 90, the 90
     * encoding is returned. A null bitmap gives null.
     */
    public static byte[] compressBitmap(Bitmap bitmap,long size){
        byte[] bitmapStream = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //首先压缩为100
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,baos);
            //开始判断压缩后的长度,并且压缩比必须大于0
            int quality = 100;
            while (baos.toByteArray().length > size && quality > 0) {
                // Clearing the stream makes each attempt measure only its own output instead of
                // being appended to the previous one.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG,quality,baos);
            }
            // The input is recycled before returning, so the caller must not draw or reuse it.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmapStream = baos.toByteArray();
        }
        return bitmapStream;
    }

    /**
     * Two nulls are equal; otherwise a.equals(b) decides.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == null)
            return b == null;
        else
            return a.equals(b);
    }


    /**
     * 按指定宽度等比缩放图片，并回收原图
     */
    public static Bitmap scaleBitmap(Bitmap origin, int maxWidth) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        // One factor is applied to both axes, so a 1080x1920 image with maxWidth 720 gets 0.667
        // and becomes 720x1280; an origin narrower than maxWidth is enlarged.
        float scaleWidth = ((float) maxWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 长和宽放大缩小的比例
        Bitmap bitmap = Bitmap.createBitmap(origin, 0, 0, width, height,
                matrix, true);
        // createBitmap 可能直接返回原图，此时不能回收
        if (bitmap != origin && !origin.isRecycled()) {
            origin.recycle();
        }
        return bitmap;
    }

    /**
     * Changes the caller's array in place and returns it. Each byte is promoted to a signed int,
     * shifted and cast back, so (byte)0x80 >> 1 gives -64 and 0x41 << 1 gives (byte)0x82.
     */
    private static byte[] shiftBytes(byte[] src, int n) {
        for (int i = 0; i < src.length; i++) {
            if (n < 0) {
                src[i] = (byte) (src[i] << (-n));
            } else {
                src[i] = (byte) (src[i] >> (n));
            }
        }
        return src;
    }

    /**
     * Consumes one string from the parcel, so the read must match the writer's order. A null or
     * empty string, or invalid JSON array text, gives null, and the parcel position moves on
     * either way.
     */
    public static JSONArray readJsonArray(Parcel in){
        String json = in.readString();
        if(TextUtils.isEmpty(json)){
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
        }catch (JSONException e){
            // ignore
        }
        return jsonArray;
    }

    /**
     * 压缩图片，防止OOM
     * @param nowTh 最小宽度，小于该宽度时返回 null
     */
    public static Bitmap decodeSampledBitmap(String path, int nowTh){
        // The first decode only fills outWidth and outHeight. The sample size is then derived from
        // these, and the second decode loads the pixels at that size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        //设置成了true,不占用内存，只获取bitmap宽高
        options.inJustDecodeBounds = true;
        //options是为了获取图片宽高
        BitmapFactory.decodeFile(path, options);
        //设置成false,可以进行压缩处理了
        options.inJustDecodeBounds = false;
        //由于防止OOM，进行压缩处理
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        //采样的目标尺寸为720*1280
        int targetWidth = 720,targetHeight = 1280;
        int inSampleSize = 1;
        if (imageWidth<nowTh){
            //宽度不足，返回 null
            Bitmap bitmapNull = BitmapFactory.decodeFile(path);
            if (bitmapNull!=null&&!bitmapNull.isRecycled()){
                bitmapNull.recycle();
            }
            return null;

        }else {
            if (imageWidth > imageHeight && imageWidth > targetWidth) {//横屏
                // Integer division of the longer side gives the sample size. A 4000x3000 landscape
                // image gives 4000 / 720 = 5, and a 1080x1920 portrait one gives 1920 / 1280 = 1.
                // A square image, or one within 720x1280, keeps 1.
                inSampleSize = options.outWidth / targetWidth;

                //竖屏
            } else if (imageWidth < imageHeight && imageHeight > targetHeight) {
                inSampleSize = options.outHeight / targetHeight;

            }

        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        //options存放了inSampleSize，加载进内存
        return BitmapFactory.decodeFile(path, options);

    }

    private static void checkLengths(int[] first, Object[] dist, int i) {
        if(first.length==8){
            synchronized (Double.class) {}
        }else if(first.length==4){
            synchronized (Double.class) {}
        }
    }

    /**
     * Builds a map from alternating keys and values, so {"a", 1, "b", 2} gives {a=1, b=2}. Empty
     * or odd-length input returns the immutable empty map, and a repeated key keeps its last
     * value.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] elements) {
        int length = elements.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = elements[i];
                } else {
                    map.put(key, elements[i]);
                }
            } catch (Throwable ignore) {
            }
        }
        return map;
    }

    /**
     * Hashes src's platform-default-charset bytes with MD5 and writes each digest byte as two
     * lowercase hex digits. Masking with 0xFF turns -1 into 255 ("ff"), and the loop pads 10 ("a")
     * to "0a", giving 32 characters.
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5=null;
        md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] bs = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bs) {
            int x = b & 0xFF;
            String hex = Integer.toHexString(x);
            while(hex.length()<2){
                hex="0"+hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static boolean isBalanced(String args) {
        if (args.length() == 0) {
            return false;
        }
        int cnt = 0;
        for (int i = 0; i < args.length(); i++) {
            char ch = args.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == '(') {

            } else if (ch == ')') {
                if (cnt - 1 == 0 && i != args.length() - 1) {
                    return false;
                }
            } else {

            }
            cnt++;
        }
        return cnt == 0;
    }

    /**
     * Maps each primitive type, void included, to its wrapper, e.g. int.class to Integer.class.
     * Any other class, including arrays such as int[].class, is returned unchanged, and null gives
     * null.
     */
    public static Class<?> toWrapperClass(Class clazzIn) {
        if (clazzIn == null) {
            return null;
        }
        if(clazzIn.isPrimitive() ){
            if (boolean.class.equals(clazzIn)) {
                return Boolean.class;
            }
            if (int.class.equals(clazzIn)) {
                return Integer.class;
            }
            if (long.class.equals(clazzIn)) {
                return Long.class;
            }
            if (short.class.equals(clazzIn)) {
                return Short.class;
            }
            if (byte.class.equals(clazzIn)) {
                return Byte.class;
            }
            if (double.class.equals(clazzIn)) {
                return Double.class;
            }
            if (float.class.equals(clazzIn)) {
                return Float.class;
            }
            if (char.class.equals(clazzIn)) {
                return Character.class;
            }
            if (void.class.equals(clazzIn)) {
                return Void.class;
            }
        }
        return clazzIn;
    }



    /**
     * Returns without any change when key, value or the target object is null; a value that is not
     * a JSONObject is stored under key.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException{
        if(key==null||value==null){
            return;
        }
        if(json==null){
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject valueJson = (JSONObject) value;
            for (Iterator iterator = valueJson.keys();iterator.hasNext();) {
                iterator.next();

            }
        }else {
            json.put(key,value);
        }
    }

    public static SpannableString createSpannable(String message, int start, Context context) {
        SpannableString spStr = null;
        SparseArray drawableArray = new SparseArray();
        spStr = new SpannableString(message);
        if (start == -1) {
            start = 0;
        }
        int index = start + 10;
        if (spStr.length() >= index) {
            spStr.setSpan(drawableArray.get(start), start, start + 2,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 2, start + 3,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 3, start + 5,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 5, start + 6,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 6, start + 8,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 8, start + 9,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(drawableArray.get(start), start + 9, start + 10,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spStr;

    }

    /**
     * Reads the remaining rows of old into an in-memory MatrixCursor with the same column names,
     * so the result stays usable after old is closed. Copying advances from old's current
     * position, so a fresh cursor is copied from its first row, while one already moved forward
     * leaves out the rows before its position.
     */
    public static Cursor copyCursor(Cursor old) {
        // Open up a Cursor and copy the entire contents of the Cursor into
        // memory.
        MatrixCursor newCursor = null ;
        try {
            // Setup a MatrixCursor with the same column names as the
            // original
            // Cursor.
             newCursor = new MatrixCursor(old.getColumnNames(), old.getCount());
            while (old.moveToNext()) {
                // Copy the content of the original Cursor row by row into
                // a new
                // row in the new Cursor.
                Object[] values = new Object[old.getColumnCount()];

                for (int i = 0; i < old.getColumnCount(); i++) {
                    // Column type is stored on a per-row basis, so we need
                    // to
                    // retrieve it here. This also means that the type of
                    // data
                    // in a column can vary between rows.
                    int type = old.getType(i);

                    // Each cell is read through the getter for its stored type, so integers become
                    // Long, floats Double, text String and blobs byte[]. An unrecognised type
                    // throws IllegalStateException.
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = old.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = old.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = old.getString(i);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = old.getBlob(i);
                            break;

                        default:
                            throw new IllegalStateException();
                    }
                }

                // The row is appended in the same column order as the source.
                newCursor.addRow(values);
            }
        } finally {
            // Close the old Cursor.
            old.close();
        }

        // Return the new Cursor.
        return newCursor;
    }
}
