package mail.union.rice.StatisticsParticipant;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;

/**
 * Base of the detail screens: the layout, and the steps every detail screen fills in.
 */
public abstract class BaseDetailActivity extends BaseActivity {

    @Override
    public int getLayoutView() {
        return R.layout.activity_base_list;
    }

    public abstract void initData();

    public abstract void loadData();

    public abstract void onDataLoaded(DataItemDetail detail);

    public abstract void onItemChanged(DataItemDetail detail);

    public abstract void onItemClicked(DataItemDetail detail);
}
