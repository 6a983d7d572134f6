package list.adapter.recycler.base;

/**
 * The price-refreshing list adapter base under the name its callers use: {@link mail.african.stability.ObleTro.BaseRecyclerAdapter}.
 */
public abstract class BaseRecyclerAdapter extends mail.african.stability.ObleTro.BaseRecyclerAdapter {
    public BaseRecyclerAdapter(android.content.Context context, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(context, recyclerView);
    }
}
