/*
 * A token-based activity that shows a risk score and a list of products in a RecyclerView.
 * getTokenSuccess runs after the base class obtains a token, and ResultCallback receives the
 * request's result. ProductAdapter reads the product previously saved for the logged-in phone into
 * savedProduct, and ProductClickListener reports row clicks with their position and product id.
 */
package intellectual.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.List;

public class RiskResultActivity extends moral.YouPowder.CarTouch.BaseTokenActivity {
    public String TAG = "RISKRESULTACTIVITY";

    /**
     * Starts at 0 until a result sets it.
     */
    public int score = 0;

    public RecyclerView productList;
    public ProductAdapter adapter;
    public String[] productNames;
    /**
     * Written by the ProductAdapter constructor from stored preferences, so it only reflects the
     * saved choice once an adapter has been created.
     */
    public int savedProduct = 0;

    /**
     * Both stay null until a request result fills them, so code reading them earlier must handle
     * null.
     */
    public DataItemResult result = null;
    public DataItemDetail detail = null;
    public int selectedIndex = 0;

    public TextView scoreText;
    public TextView titleText;
    public LinearLayout headerLayout;
    public TextView emptyText;

    static {
        s.O0000oO0(665, RiskResultActivity.class);
        ma.O0000oO0_665_60(RiskResultActivity.class);
    }

    @Override public native int getLayoutView();
    @Override public native void initLayoutView();
    @Override public native void initViewData();
    @Override public native void getTokenSuccess();
    @Override public native void onClick(View v);

    /**
     * An inner class, not static, so each adapter belongs to one activity and writes that
     * activity's savedProduct.
     */
    public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Integer> items;

        static {
            s.O0000oO0(664, ProductAdapter.class);
            ma.O0000oO0_664_40(ProductAdapter.class);
        }

        public ProductAdapter(List<Integer> items) {
            this.items = items;
            // The key joins the login phone with a fixed suffix, so a login value X reads key
            // X_save_risk_product; the default 0 applies when nothing is stored for that key.
            savedProduct = GTConfig.instance().getIntValue(
                    GTConfig.instance().getLoginPhone() + "_save_risk_product", 0);
        }

        @Override public native int getItemCount();
        @Override public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
        @Override public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        /**
         * Caches the item_pro TextView once per holder so binding does not search the row view
         * each time.
         */
        public class ProductViewHolder extends RecyclerView.ViewHolder {
            public TextView productName;
            public ProductViewHolder(View itemView) {
                super(itemView);
                productName = itemView.findViewById(R.id.item_pro);
            }
        }
    }
}
