package mail.african.pocket;

import com.app.sdk.R;
import com.base.act.BaseActivity;

/**
 * Screen that the first commit does not hold; other screens only check for it (the quote engine's
 * kick handling tells it apart among the BaseActivity screens).
 */
public class PocketActivity extends BaseActivity {

    @Override
    public void initLayoutView() {
    }

    @Override
    public void initViewData() {
    }

    @Override
    public int getLayoutView() {
        return R.layout.activity_pocket;
    }
}
