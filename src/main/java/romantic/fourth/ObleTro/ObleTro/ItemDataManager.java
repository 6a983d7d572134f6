/*
 * Holds item state shared across callers: a set of integer ids, a list of cached strings and an
 * auto-refresh flag. Every operation that reads or writes DataItemDetail and DataItemResult data
 * is native.
 */
package romantic.fourth.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class ItemDataManager {
    /**
     * volatile, so a value written by one thread is seen by other threads without taking the class
     * lock.
     */
    public static volatile ItemDataManager instance;
    /**
     * HashSet is not synchronized, so access from several threads needs outside locking.
     */
    public HashSet<Integer> selectedIds;
    /**
     * CopyOnWriteArrayList copies its array on every write, so iterating never throws
     * ConcurrentModificationException, but each write costs time proportional to its size.
     */
    public CopyOnWriteArrayList<String> cachedItems;
    public boolean autoRefresh = true;

    // binds the native implementations of this class
    static {
        s.O0000oO0(1800, ItemDataManager.class);
        ma.O0000oO0_1800_140(ItemDataManager.class);
    }

    private native void init();

    /**
     * static synchronized, so concurrent callers are serialized on the ItemDataManager.class lock.
     */
    public static synchronized native ItemDataManager gr();

    private native void ooO0ooO0();

    public native void O0O0oo(DataItemDetail item);

    public native void oo00O00O(DataItemDetail item);

    public native void oOoOOOoO(DataItemResult result);

    public native DataItemResult gu();

    public native int gv();

    public native DataItemResult oooO0o0O(int startIndex, boolean useCache);

    private native void o0o0OO0o(int startIndex, int itemCount);

    public native void gs();

    public native void reset();

    public native void gt();
}
