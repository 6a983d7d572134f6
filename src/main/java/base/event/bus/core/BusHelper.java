package base.event.bus.core;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BusHelper {
    public interface Receiver {
        void OO0o0oO(Object helper);
    }
}
