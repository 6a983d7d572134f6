/*
 * Popup menu for a chart that stores the menu type, title and item list, builds its window from
 * dialog_chart_menu through the base class, and sizes it to its content over a transparent
 * background. Touches on the window reach MenuTouchListener first. Rows come from MenuAdapter,
 * whose holders send clicks on item_layout to a native handler. Creating, showing and updating the
 * menu are native methods.
 */
package freedom.somewhere.cookie.ObleTro;

import com.s.ma;
import com.s.s;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

public class ChartMenuPopup extends counter.male.popup.menu.PopupMenuWindow {

    public int menuType; // 菜单类型
    public String title; // 弹出菜单标题
    public DataItemResult itemData; // 当前列表
    public int menuOffset = 0; // 弹出菜单的位置偏移量

    // 注册本类的 native 方法
    static {
        s.O0000oO0(393, ChartMenuPopup.class);
        ma.O0000oO0_393_60(ChartMenuPopup.class);
    }

    /**
     * 创建弹出菜单
     *
     * @param context
     * @param parent        依附的View对象
     * @param menuType      菜单类型
     * @param title         菜单标题
     * @param itemData      菜单数据
     * @param listener      菜单监听器
     */
    public ChartMenuPopup(final Activity context, View parent, int menuType, String title, DataItemResult itemData,
                                   occupy.given.ObleTro.ObleTro.ObleTro_2 listener) {

        // The three fields are set before initPopWindow runs, so they already hold the caller's
        // values during that call.
        this.itemData = itemData;
        this.menuType = menuType;
        this.title = title;
        initPopWindow(context, parent, R.layout.dialog_chart_menu, listener);
        popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        popWindow.setTouchable(true);
        // The interceptor sees each touch before the popup does; under PopupWindow's contract a
        // true return consumes the event.
        popWindow.setTouchInterceptor(new MenuTouchListener(this));
        // Scales 22 by the app's display density and truncates to int: a density of 3.0 gives 66,
        // and 2.75 gives 60.5, stored as 60.
        menuOffset = (int) (occupy.given.ObleTro.ObleTro.CarTouch_2.getInstance()
                .getDensity(AppMain.getApp()) * 22);
    }


    public native void O00000OO(String value);

    public native void O00oooOo(DataItemResult data);

    /**
     * 创建弹出菜单
     */
    @Override
    public native void createPopWindow(View content);

    /**
     * 显示弹出菜单
     */
    @Override
    public native void      show();

    public native void      o0o0ooOo(View view);

    /**
     * 弹出菜单适配器
     */
    public class MenuAdapter extends RecyclerView.Adapter {

        /**
         * Taken from the activity passed to the constructor.
         */
        public LayoutInflater mInflater;

        // 注册本类的 native 方法
        static {
            s.O0000oO0(392, MenuAdapter.class);
            ma.O0000oO0_392_60(MenuAdapter.class);
        }

        public native DataItemDetail getItem(int index);public MenuAdapter(Activity context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        native public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        native public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos);

        @Override
        native public long getItemId(int position);

        @Override
        native public int getItemCount();

        public class MenuViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public View dividerView;
            // 注册本类的 native 方法
            static {
                s.O0000oO0(391, MenuViewHolder.class);
                ma.O0000oO0_391_20(MenuViewHolder.class);
            }

            public MenuViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.item_title);
                dividerView = itemView.findViewById(R.id.item_divider);
                // A click anywhere on item_layout goes to the native lambda$made$0; if the row
                // layout has no item_layout id, findViewById returns null and this call throws
                // NullPointerException.
                itemView.findViewById(R.id.item_layout).setOnClickListener(this::lambda$made$0);
            }

            private native void lambda$made$0(View v);

        }
    }



}
