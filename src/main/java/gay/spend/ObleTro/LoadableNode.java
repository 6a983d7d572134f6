/*
 * Contract for a leveled tree node exposing its child items and a settable loaded flag.
 */
package gay.spend.ObleTro;

import java.util.List;

public interface LoadableNode<T> {

    public abstract List<T> getItems();

    public abstract boolean isLoaded();

    public abstract int getLevel();

    public abstract void setLoaded(boolean load);
}
