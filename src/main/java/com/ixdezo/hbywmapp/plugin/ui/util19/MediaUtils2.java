/*
 * Static helpers for Android UI code that share no state: building spans over a fixed character
 * layout, mapping primitive classes to wrappers, matching a URL host against a list, decoding
 * image files with subsampling, JPEG compression to a byte limit, scaling, null-safe equality,
 * trimming trailing whitespace, building placeholder lists and reflective method calls.
 * compressBitmapToLimit and scaleBitmapToWidth recycle the bitmap they are given, so callers must
 * use only the returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class MediaUtils2 {
    //=================buildSpannableString===================
    public static SpannableString buildSpannableString(String uri, int start, Context context){
        SparseArray<Drawable> resArray = new SparseArray<Drawable>();

        SpannableString ss = new SpannableString(uri);
        // A start of -1 means position 0, so the layout begins at the head of the text.
        int startpos = start == -1 ? 0:start;
        int len = startpos + 10;
        int span = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

        // The seven spans need ten characters from startpos, in segments of 2, 1, 2, 1, 2, 1 and 1
        // characters; with start 3 the text must be at least 13 long, and shorter text comes back
        // with no spans.
        if(ss.length() >= len) {
            ss.setSpan(resArray.get(startpos), startpos, startpos + 2, span);
            ss.setSpan(resArray.get(startpos), startpos + 2, startpos + 3, span);
            ss.setSpan(resArray.get(startpos), startpos + 3, startpos + 5, span);
            ss.setSpan(resArray.get(startpos), startpos + 5, startpos + 6, span);
            ss.setSpan(resArray.get(startpos), startpos + 6, startpos + 8, span);
            ss.setSpan(resArray.get(startpos), startpos + 8, startpos + 9, span);
            ss.setSpan(resArray.get(startpos), startpos + 9, startpos + 10, span);
        }
        return ss;
    }

    //=================wrapPrimitiveClass===================
    public static Class<?> wrapPrimitiveClass(Class<?> classToWrap){
        if(classToWrap == null){
            return null;
        }
        // Non-primitive classes, including wrappers already, fall through and are returned
        // unchanged.
        if(classToWrap.isPrimitive()){
            if(boolean.class == classToWrap){
                return Boolean.class;
            }else if(int.class == classToWrap){
                return Integer.class;
            }else if(long.class == classToWrap){
                return Long.class;
            }else if(short.class == classToWrap){
                return Short.class;
            }else if(byte.class == classToWrap){
                return Byte.class;
            }else if(double.class == classToWrap){
                return Double.class;
            }else if(float.class == classToWrap){
                return Float.class;
            }else if(char.class == classToWrap){
                return Character.class;
            }else if(void.class == classToWrap){
                return Void.class;
            }
        }
        return classToWrap;
    }

    //=================matchesHostList===================
    public static boolean matchesHostList(String url, List<String> hosts, boolean include){
        if((url == null) || (hosts == null) || (hosts.isEmpty())){
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if(host == null){
            return false;
        }
        // With include set, a host matches only an identical entry; otherwise any entry contained
        // in the host matches, so host a.b.c matches entry b.c. Empty entries are skipped so they
        // cannot match every host through contains.
        for(String hostItem: hosts){
            if(TextUtils.isEmpty(hostItem)){
                continue;
            }
            if(include){
                if(TextUtils.equals(host, hostItem)){
                    return true;
                }

            }else if(host.contains(hostItem)){
                return true;
            }
        }
        return false;
    }

    //=================decodeBitmapFile===================
    public static Bitmap decodeBitmapFile(String path, int limitSize){

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options without allocating pixels; the
        // flag is cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int w = options.outWidth;
        int h = options.outHeight;

        if(w < limitSize){
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if((bitmap != null) && (!bitmap.isRecycled())){
                bitmap.recycle();
            }
            return null;
        }
        // The divisor follows the longer side: a 3000x2000 image gives 3000 / 720 = 4, a 1000x2000
        // image gives 2000 / 1280 = 1, and a square image keeps 1 because neither comparison is
        // strict for equal sides.
        int ratio = 1;
        if(w > h && w > 720){
            ratio = options.outWidth / 720;
        }else if(w < h && h > 1280){
            ratio = options.outHeight / 1280;
        }
        // Integer division can yield 0 only if the branches change; the guard keeps inSampleSize
        // at least 1.
        options.inSampleSize = (ratio > 0 ? ratio:1);
        return BitmapFactory.decodeFile(path, options);
    }

    //=================isNetworkConnected===================
    public static boolean isNetworkConnected(Context context){
        if(context == null){
            // A null context is reported as connected rather than checked.
            return true;
        }
        try{
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infoArray = cm.getAllNetworkInfo();
            if(infoArray != null){
                // The first network that is both available and in the CONNECTED state decides the
                // result; any exception in the lookup yields false.
                for(NetworkInfo info: infoArray){
                    if((info.isAvailable()) && (info.getState() == NetworkInfo.State.CONNECTED)){
                        return true;
                    }
                }
            }
        }catch(Exception localException){
        }
        return false;
    }

    //=================appendPlaceholders===================
    public static void appendPlaceholders(StringBuilder builder, int count){
        // Commas go only between marks, so a count of 3 appends ?,?,? and a count of 0 or less
        // appends nothing.
        for(int i = 0; i < count ; i++){
            builder.append("?");
            if(i < count-1){
                builder.append(",");
            }
        }
    }
    //=================decodeBitmapFromIntent===================
    public static Bitmap decodeBitmapFromIntent(Intent mIntent, int limitSize){
        // The intent itself must be non-null; an intent without data yields null.
        if(mIntent.getData() == null){
            return null;
        }
        String path = "";

        if (TextUtils.isEmpty(path)) {
            // No local file path is resolved, so nothing is decoded.
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int w = options.outWidth;
        int h = options.outHeight;

        if(w < limitSize){
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if((bitmap != null) && (!bitmap.isRecycled())){
                bitmap.recycle();
            }
            return null;
        }
        int ratio = 1;
        // Same sampling rule as decodeBitmapFile: the longer side is divided by 720 or 1280.
        if(w > h && w > 720){
            ratio = options.outWidth / 720;
        }else if(w < h && h > 1280){
            ratio = options.outHeight / 1280;
        }
        options.inSampleSize = (ratio > 0 ? ratio:1);
        return BitmapFactory.decodeFile(path, options);
    }
    //=================compressBitmap===================
    public static byte[] compressBitmapToLimit(Bitmap src, long limit){

        if (src != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 10 while the output exceeds limit, so at most
            // eleven encodings run (100 down to 0); if even quality 0 is too large, that output is
            // still returned.
            int j = 100;
            src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while ((j > 0) && (baos.toByteArray().length > limit)) {
                // The stream is cleared so each pass measures only the latest encoding.
                baos.reset();
                j -= 10;
                src.compress(Bitmap.CompressFormat.JPEG, j, baos);
            }

            // The source is recycled once its bytes are taken, so the caller receives only the
            // byte array.
            if (!src.isRecycled()) {
                src.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    //=====================equalsNullable========================
    public static boolean equalsNullable(Object a, Object b) {
        // Two nulls are equal; a null and a non-null are not, and otherwise the first argument's
        // equals decides.
        if (a == null)
            return b == null;
        else
            return a.equals(b);
    }

    //=====================equalsFloat========================
    public static boolean equalsFloat(Float a, Float b) {
        if (a == null)
            return b == null;
        else if (b == null)
            return false;
        else
            return Float.compare(a, b) == 0;
    }

    //=====================scaleBitmapToWidth========================
    public static Bitmap scaleBitmapToWidth(Bitmap bmp, int dstWidth) {
        if (bmp == null) {
            return null;
        }
        int width  = bmp.getWidth();
        int height = bmp.getHeight();

        // Both axes use the same factor so the aspect ratio holds: 400x300 with dstWidth 200 gives
        // 0.5 and a 200x150 result.
        float scale = (float) dstWidth / (float) width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
        if((bmp != null) && (!bmp.isRecycled())){
            bmp.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Scans backwards from offset - 1 to start and returns one past the last non-whitespace
     * character, so offset is an exclusive end; for "ab  " with start 0 and offset 4 it returns 2,
     * and an all-whitespace range returns start.
     */
    public static int trimEndIndex(String page, int start, int offset) {
        for (int i = offset - 1; i >= start; i--)
        {
            char nextChar = page.charAt(i);
            if ((nextChar != '\t') && (nextChar != '\n') && (nextChar != '\f') &&
                    (nextChar != '\r') && (nextChar != ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    //=====================findMethod+invokeDeclaredMethod========================
    private Method findMethod(String methodName, Class[] parameterTypes)
            throws NoSuchMethodException {
        try {
            // Public methods, including inherited ones, are tried first through getMethod before
            // the declared-method lookup.
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) { }

        Class<?> clazz = System.class;
        while (true) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);

            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException();
                }
            }

            if (clazz != null) {
                throw new NoSuchMethodException();
            }
        }
    }

    public static Object invokeDeclaredMethod(Object instance, String methodName, Object[] parameters)
            throws NoSuchMethodException {
        if (instance == null)
            return null;

        Method targetMethod = null;

        int len = parameters.length;
        // Parameter types come from the runtime classes of the arguments, so a method declared
        // with a primitive or a supertype parameter is not found, and a null argument throws.
        Class<?>[] parameterTypes = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            parameterTypes[i] = parameters[i].getClass();
        }

        try {
            // getDeclaredMethod searches only the instance's own class, not its superclasses;
            // setAccessible allows calling non-public methods.
            targetMethod = instance.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (targetMethod != null) {
                targetMethod.setAccessible(true);
                return targetMethod.invoke(instance, parameters);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked with that exception
            // as its cause, while an access failure returns null.
            Throwable t = e.getTargetException();
            throw new RuntimeException(t);
        }

        return null;
    }
    private static void noopSync(int[] resultWays, Object[] resultParams, int length) {
        // Only arrays of length 8 or 4 enter a block on Double.class; other lengths return at
        // once.
        if (resultWays.length == 8) {
            synchronized (Double.class) {

            }
        } else if (resultWays.length == 4) {
            synchronized (Double.class) {

            }
        }
    }
}
