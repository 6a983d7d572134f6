/*
 * A tab fragment built on PushMsgTabFragment whose layout, view setup, data loading, click
 * handling, resume and visibility hooks are all native; the Java code here only declares its
 * paging, night-mode and load-state fields.
 */
package freedom.then.transfer;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.libs.DataItemDetail;
import com.base.libs.PushMsgTabFragment;

import fitness.boyfriend.chef.response.AttitudeAnxiety;

import pack.citizen.PleaseAbsolutely;

public class ObleTro_2 extends PushMsgTabFragment implements View.OnClickListener {
    public Context context;
    public int maxPage;
    public PleaseAbsolutely presenterHelper;
    public boolean isNight;
    /**
     * Loading flags start as first load pending, nothing loaded yet, and no forced refresh.
     */
    public boolean firstLoad = true;
    public boolean hasLoaded = false;
    public int pageIndex;
    public AttitudeAnxiety dataModel;
    public View listView;

    static {
        // hooks up the native method bodies of this class
        s.O0000oO0(442, ObleTro_2.class);
        ma.O0000oO0_442_130(ObleTro_2.class);
    }

    public native void OO0OOOo(DataItemDetail dataItem);
    public boolean forceRefresh = false;
    public native void Oo000o0(boolean editable);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void oO00o0oo(int tabIndicator, int listItemCount);

    @Override
    public native void onClick(View view);

    @Override
    public native void onResume();

    public native void ooo0O00();

    @Override
    public native void setArguments(Bundle bundle);

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    /**
     * A static factory synchronized on the class object, so concurrent calls create instances one
     * at a time.
     */
    public static synchronized native ObleTro_2 oooOOooO(int pageIndex, int maxPage, boolean showNight);
}
