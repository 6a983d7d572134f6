package freedom.be.WoundMale;

/** Base of the bottom-sheet screens: com.base.act.BaseActivity with two more hooks that subclasses override. */
public abstract class BaseActivity extends com.base.act.BaseActivity {

    /** The bottom-sheet screens bind their views in onCreate after super.onCreate. */
    @Override
    public void initLayoutView() {
    }

    @Override
    public void initViewData() {
    }

    /** Hook for subclasses (the sheet's state); called from native code. */
    public void O0OooOo(int state) {
    }

    /** Hook for subclasses; called from native code. */
    public void OOOooO0() {
    }
}
