/*
 * Abstract base for paged loaders. Subclasses supply a title resource, column count, layout id and
 * item count as ints. Native methods take a PageHolder, a boolean or an int value.
 */
package wonder.into.blame;

import com.s.s;

import com.s.ma;


import project.insist.CarTouch.PageHolder;

public abstract class BasePageLoader {

    /**
     * Page counter that starts at 1, so the first page is 1 rather than 0.
     */
    public int pageIndex = 1;

    static {
        // native methods are registered on class load
        s.O0000oO0(2007, BasePageLoader.class);
        ma.O0000oO0_2007_130(BasePageLoader.class);
    }

    public abstract int getTitleRes();

    public abstract int getColumnCount();

    public abstract int getLayoutId();

    public abstract int getItemCount();

    public native int OO0ooOO();

    /**
     * Defaults to false. jy and O0OooOo are final as well as native, so subclasses cannot override
     * them.
     */
    public boolean loading = false;

    public final native boolean jy();

    public final native void O0OooOo(boolean state);



    public native void o000oOO0(PageHolder holder);

    private native void oo0Oo0o(PageHolder holder, boolean flag);

    private native void o000oOO0(PageHolder holder, boolean flag);

    private native void oooOOooO(PageHolder holder, boolean flag);

    public native void oooOo0O(int value);

}
