package com.ixdezo.hbywmapp.plugin.ui.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;

public class ToolsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_ugylen13_activity_djjxyb1);
    }

    private static String toHexString(byte[] info) {
        char[] lookup = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] out = new char[info.length * 2];
        for (int i = 0; i < info.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints as "FF",
            // not a negative index.
            int v = info[i] & 0xFF;
            out[i * 2] = lookup[v >>> 4];
            out[i * 2 + 1] = lookup[v & 0xF];
        }
        return new String(out);
    }

    public static Bitmap decodeScaledBitmapFromIntent(Intent data, int mintWidthLimit) {
        Uri uri = data.getData();
        if(uri==null)
            return null;

        String img_path = "";

        if(TextUtils.isEmpty(img_path))
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(img_path, options);
        options.inJustDecodeBounds = false;
        int imgWidth  = options.outWidth; //图片宽
        int imgHeight = options.outHeight; //图片高

        // 过滤特小图片和图标
        if(imgWidth < mintWidthLimit){
            Bitmap smallStickerBmp = BitmapFactory.decodeFile(img_path);
            if(smallStickerBmp!=null)
                if(!smallStickerBmp.isRecycled())
                    smallStickerBmp.recycle();
            return null;
        }

        int scaleSampleSize = 1;

        // 按 720x1280 计算采样率
        if(imgWidth>imgHeight && imgWidth>720) {
            scaleSampleSize = options.outWidth/720;
        }else if(imgWidth<imgHeight && imgHeight>1280) {
            scaleSampleSize = options.outHeight/1280;
        }

        if(scaleSampleSize<=0)
            scaleSampleSize = 1;
        options.inSampleSize = scaleSampleSize;
        Bitmap scaledBmp=BitmapFactory.decodeFile(img_path, options);

        return scaledBmp;
    }

    public static SpannableString applyColorSpans(String countDownText, int position, Context context){
        SparseArray<Object> spanColorIds = new SparseArray<>();
        SpannableString spanString = new SpannableString(countDownText);

        // A position of -1 is treated as the start of the text.
        if(position==-1)
            position = 0;

        // The text must hold at least position+10 characters. Otherwise it is returned without
        // spans.
        if(spanString.length()>=position+10){
            // Seven consecutive ranges cover lengths 2,1,2,1,2,1,1 starting at position.
            spanString.setSpan(spanColorIds.get(position), position,   position+2,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+2, position+3,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+3, position+5,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+5, position+6,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+6, position+8,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+8, position+9,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spanColorIds.get(position), position+9, position+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanString;
    }

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor copyCursor = null;
        try {
            copyCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Copying starts from the cursor's current position, so rows at or before it are not
            // copied.
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integer columns are stored as Long and float columns as Double,
                            // whatever width the source used.
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                copyCursor.addRow(values);
            }
        } finally {
            // The source cursor is always closed, including when a column type is unknown and the
            // copy throws.
            cursor.close();
        }
        return copyCursor;
    }

    // mode: 1 编码, 2 解码
    public static String base64Convert(String data, String tag, int mode){
        String retVal = "";
        // The mode is checked before the empty check, so a bad mode throws even for empty data.
        if(mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");

        java.util.Base64.Encoder encoder = Base64.getEncoder();
        java.util.Base64.Decoder  decoder = Base64.getDecoder();

        if(data==null || data.length()==0){
            return retVal;
        }

        try{
            byte[] originBytes = null;
            byte[] conversedBytes = null;

            // getBytes() uses the platform default charset.
            if(mode == 1)
                originBytes = data.getBytes();
            else if(mode == 2)
                originBytes = decoder.decode(data.getBytes());

            if(originBytes==null || originBytes.length==0){
                return retVal;
            }

            if(mode == 1)
                retVal =  encoder.encodeToString(conversedBytes);
            else if(mode == 2)
                retVal =  new String(conversedBytes);
        }catch (Throwable throwable){

        }
        return retVal;
    }

    /**
     * Returns true only when every character of str is '.'. Null or empty gives false.
     */
    private static boolean isDotsOnly(char ch, String str){
        boolean dotsOnly = false;

        if(str==null || str.length()==0)
            return false;

        int strLength = str.length();
        for(int i=0;i<strLength;i++){
            if(str.charAt(i)!='.'){
                break;
            }
            if(i==strLength-1)
                dotsOnly=true;
        }

        return dotsOnly;
    }

    /**
     * Two nulls count as equal.
     */
    public static boolean equalsNullSafe(final Object obj1, final Object obj2){
        if(obj1==null)
            return obj2==null;
        else
            return obj1.equals(obj2);
    }

    public static int indexOfClass(final Object[] array, final Class<?> cls) {
        if(array==null || array.length==0)
            return -1;

        int arrLength = array.length;
        for(int i=0;i<arrLength;i++){
            if(array[i]!=null){
                // Only an exact class match counts, so subclasses are not found. Null elements are
                // skipped.
                if(array[i].getClass().equals(cls)){
                    return i;
                }
            }
        }

        return -1;
    }

    public static boolean floatObjectsEqual(Float obj1, Float obj2){
        if(obj1==null)
            return obj2==null;
        else{
            if(obj2==null){
                return false;
            }else{
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==.
                return Float.compare(obj1, obj2)==0;
            }
        }
    }

    /**
     * Starts at 1 because the lead byte has already been consumed. Each later byte must have the
     * form 10xxxxxx to be a continuation byte, and the first one that does not ends the malformed
     * sequence at length i. Each get() advances the buffer's position.
     */
    public static CoderResult malformedResult(ByteBuffer buffer, int oriLength){
        for(int i=1;i<oriLength;i++){
            int val = buffer.get();
            if((val&0xc0)!=0x80){
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(oriLength);
    }

    /**
     * Returns null when the image is narrower than mintWidthLimit. Otherwise the image is
     * downsampled toward 720x1280.
     */
    public static Bitmap decodeScaledBitmapFromPath(String imgUrl, int mintWidthLimit) {
        String img_path;
        img_path  = imgUrl;
        // The first pass reads only the dimensions, so no pixel memory is allocated.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgUrl, options);
        options.inJustDecodeBounds = false;
        int imgWidth  = options.outWidth; //图片宽
        int imgHeight = options.outHeight; //图片高

        // 过滤特小图片和图标
        if(imgWidth < mintWidthLimit){
            Bitmap smallStickerBmp = BitmapFactory.decodeFile(img_path);
            if(smallStickerBmp != null)
                if(!smallStickerBmp.isRecycled())
                    smallStickerBmp.recycle();
            return null;
        }

        int scaleSampleSize = 1;

        // 按 720x1280 计算采样率
        if(imgWidth > imgHeight && imgWidth > 720) {
            scaleSampleSize = options.outWidth / 720;
        }else if(imgWidth < imgHeight && imgHeight > 1280) {
            scaleSampleSize = options.outHeight / 1280;
        }

        // This guarantees a sample size of at least 1, which the decoder needs.
        if(scaleSampleSize<=0)
            scaleSampleSize = 1;
        options.inSampleSize = scaleSampleSize;
        Bitmap scaledBmp = BitmapFactory.decodeFile(img_path, options);

        return scaledBmp;
    }

    /**
     * Maps primitive types to their box classes, void included. Non-primitive types are returned
     * as they are.
     */
    public static Class<?> toWrapperClass(Class<?> type) {
        if (type == null) {
            return null;
        }

        if (type.isPrimitive()) {

            if (boolean.class == type) {
                return Boolean.class;

            } else if (int.class == type) {
                return Integer.class;

            } else if (long.class == type) {
                return Long.class;

            } else if (short.class == type) {
                return Short.class;

            } else if (byte.class == type) {
                return Byte.class;

            } else if (double.class == type) {
                return Double.class;

            } else if (float.class == type) {
                return Float.class;

            } else if (char.class == type) {
                return Character.class;

            } else if (void.class == type) {
                return Void.class;
            }
        }

        return type;
    }

    private static int applyAlpha(int argb, int alpha) {
        // The colour is scaled toward black by the alpha fraction. For alpha 51, a = 0.8, so a
        // channel of 200 becomes 160.
        float a = 1.0F - alpha / 255.0F;
        float r = ((argb >> 16) & 0xFF) * a;
        float g = ((argb >> 8) & 0xFF) * a;
        float b = (argb & 0xFF) * a;

        // The result is always fully opaque, and the alpha bits of argb are ignored.
        int    newArgb = 0xFF << 24;

        // Adding 0.5 before the int cast rounds to nearest instead of truncating.
        return newArgb | ((int)(r + 0.5) << 16) | ((int)(g + 0.5) << 8) | (int)(b + 0.5);
    }
}
