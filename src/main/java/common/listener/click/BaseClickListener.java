package common.listener.click;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BaseClickListener {
    public void O00O0O00(android.view.View view) {}
}
