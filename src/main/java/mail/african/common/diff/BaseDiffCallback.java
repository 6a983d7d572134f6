/*
 * Abstract DiffUtil.Callback that holds the old and new lists to compare. Subclasses must still
 * supply both list sizes and the item and content checks, and the new-list accessors are native.
 */
package mail.african.common.diff;

import com.s.ma;

import androidx.recyclerview.widget.DiffUtil;

import com.s.s;

import java.util.List;

public abstract class BaseDiffCallback<T> extends DiffUtil.Callback {
    public List<T> oldList;
    public List<T> newList;

    static {
        s.O0000oO0(746, BaseDiffCallback.class);
        ma.O0000oO0_746_20(BaseDiffCallback.class);
    }

    native public List<T> getNewList();

    native public void setNewList(List<T> newList);
}
