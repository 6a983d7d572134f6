package common.ui.pager;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TabPagerAdapter {
    public interface FragmentCreator {
        com.base.libs.PushMsgTabFragment oooOOooO(String str, int i);
    }
}
