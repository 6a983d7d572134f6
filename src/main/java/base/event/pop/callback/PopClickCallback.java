package base.event.pop.callback;

/** A tap in a pop-up: the index of the item and what was picked there (may be null). */
public interface PopClickCallback {
    void onClick(int index, Object which);
}
