package gay.engine.WoundMale;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click handler for one row of TitleListAdapter; it keeps both the row's holder and the adapter
 * that created it.
 */
class ItemLayoutClickListener implements View.OnClickListener
{

    final TitleListAdapter.TitleViewHolder holder;

    final TitleListAdapter adapter;

    static {
        // The class is registered under id 485 before the hook binding, so onClick has its native
        // body before any instance exists.
        NativeRegistry.register(485, ItemLayoutClickListener.class);
        NativeClassHooks.bind_485_20(ItemLayoutClickListener.class);
    }

    ItemLayoutClickListener(TitleListAdapter.TitleViewHolder holder, TitleListAdapter adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View view);
}
