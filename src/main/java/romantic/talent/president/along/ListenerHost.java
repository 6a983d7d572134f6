package romantic.talent.president.along;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ListenerHost {
    public interface Listener {
        void ooo0Ooo0();
    }
}
