package gay.ground.price.college;

/**
 * Written for the hidden part with the members its callers use.
 */
public class AbsoluteEast {
    public interface YouPowder {
        void O0o000(int position);
    }
}
