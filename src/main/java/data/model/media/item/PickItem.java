package data.model.media.item;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PickItem {
    public interface ItemListener {
        void o000oOO0(data.model.media.item.PickItem reflection);
    }
}
