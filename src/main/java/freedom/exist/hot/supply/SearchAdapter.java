package freedom.exist.hot.supply;

/** Search adapter of the search list fragment; its OnCompleteListener is told when a search has completed. */
public class SearchAdapter {

    /** Told when a search has completed. */
    public interface OnCompleteListener {
        void O00O000o();
    }
}
