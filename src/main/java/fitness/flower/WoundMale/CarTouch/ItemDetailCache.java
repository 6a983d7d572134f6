/*
 * Caches DataItemDetail entries that are looked up by pairs of ints. A volatile singleton field is
 * paired with the native accessor OO0O. The cache holds a DataItemResult and a LongSparseArray
 * mapping long keys to Integer values. Every read, write and parse of a data string is native.
 */
package fitness.flower.WoundMale.CarTouch;

import com.s.ma;

import com.s.s;

import android.util.LongSparseArray;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.ArrayList;

import org.json.JSONObject;

public class ItemDetailCache {

    public static native ItemDetailCache OO0O();

    /**
     * The field is volatile, so a reference published by one thread is seen by the others.
     */
    public static volatile ItemDetailCache instance;

    public DataItemResult itemResult = new DataItemResult();
    public LongSparseArray<Integer> detailCache = new LongSparseArray<>();

    // Binds the native implementations of this class
    static {
        s.O0000oO0(245, ItemDetailCache.class);
        ma.O0000oO0_245_90(ItemDetailCache.class);
    }

    public native int o00OO0O0(int id);

    public native DataItemDetail o00oOoo(int tradeType, int itemId);

    public native void o000oOO0(int tradeType, int itemId, DataItemDetail detail);

    private synchronized native void ooOoo0Oo();

    public native ArrayList<Integer> OOOooo0(int tradeId, String accountId);

    /**
     * This method is synchronized on the instance, like ooOoo0Oo, so two such calls can never run
     * at the same time on the same cache.
     */
    public synchronized native void oOOoOo00(String data);

    private native void oOoo0o(DataItemDetail itemDetail, JSONObject item);

}
