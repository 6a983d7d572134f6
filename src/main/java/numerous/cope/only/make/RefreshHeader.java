package numerous.cope.only.make;

import android.content.Context;
import android.widget.LinearLayout;

/** The pull-to-refresh header view that {@code RefreshRecyclerView} holds and is handed. */
public class RefreshHeader extends LinearLayout {
	public RefreshHeader(Context context) {
		super(context);
	}
}
