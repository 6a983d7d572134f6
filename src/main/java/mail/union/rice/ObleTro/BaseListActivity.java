package mail.union.rice.ObleTro;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;

/**
 * Base of the list screens: the layout, and the steps every list screen fills in.
 */
public abstract class BaseListActivity extends BaseActivity {

    @Override
    public int getLayoutView() {
        return R.layout.activity_base_list;
    }

    public abstract void O0OooOo(int value);

    public abstract void OO0OOOo(DataItemDetail detail);

    public abstract void OOoOo0O();

    public abstract void o0OOO00O(DataItemDetail detail);

    public abstract void oOooOo();

    public abstract void ooOOOO(DataItemDetail detail);
}
