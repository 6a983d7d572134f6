package base.recycler.adapter.common;

/**
 * The list adapter base under the name its callers use: {@link ui.recycler.adapter.base.BaseRecyclerAdapter}.
 */
public abstract class BaseRecyclerAdapter extends ui.recycler.adapter.base.BaseRecyclerAdapter {
    public BaseRecyclerAdapter(android.content.Context context, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(context, recyclerView);
    }
}
