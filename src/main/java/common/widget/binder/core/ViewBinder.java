package common.widget.binder.core;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ViewBinder {
    public interface BindCallback {
        void o000oOO0(common.widget.binder.core.ViewBinder.Holder holder);
    }
    public static class Holder {
    }
}
