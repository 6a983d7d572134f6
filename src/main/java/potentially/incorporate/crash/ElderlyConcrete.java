package potentially.incorporate.crash;

/** Chart painter contract (stake.hi.fee.ObleTro_2.getPainter returns an ObleTro_2). */
public class ElderlyConcrete {

    /** Paints a series. */
    public interface ObleTro_2 {
    }
}
