package feature.detail.tabs;

import com.base.libs.PushMsgTabFragment;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

class FragmentProvider implements common.ui.pager.TabPagerAdapter.FragmentCreator {
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        // Runs on class load, so native bodies are bound before the adapter asks for a fragment.
        NativeRegistry.registerNatives(879, FragmentProvider.class);
        NativeClassHooks.init879_20(FragmentProvider.class);
    }

    /**
     * Keeps the owning activity for fragment creation.
     */
    FragmentProvider(TabsActivity activity) {
        this.activity = activity;
    }


    @Override
    public native PushMsgTabFragment oooOOooO(String str, int i);
}
