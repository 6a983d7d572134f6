/*
 * Tab fragment that shows a DataItemDetail: title, name, code, content, time, status and price
 * text views, plus back and next buttons and a progress bar. It is its own View.OnClickListener,
 * so one onClick receives clicks from every view registered with it. It is created through the
 * static newInstance. Layout, binding, loading display and showDetail all have native bodies.
 */
package wonder.into.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.libs.DataItemDetail;
import com.base.libs.PushMsgTabFragment;

public class DetailFragment extends PushMsgTabFragment implements View.OnClickListener
{
    /**
     * An instance field, not a static constant, so each fragment carries its own copy of this tag.
     */
    public String TAG = "LeatherIndividual";

    public View backButton;

    public View nextButton;

    public TextView titleView;

    public TextView nameView;

    public TextView codeView;

    public TextView contentView;

    public TextView timeView;

    public TextView statusView;

    public TextView priceView;

    public ProgressBar loadingBar;

    /**
     * False until a load marks it otherwise.
     */
    public boolean isLoading = false;

    public DataItemDetail detailItem;

    public fitness.flower.educational.ObleTro.NextClickListener nextListener;


    public rifle.useful.adapt.ObleTro.TokenPresenter tokenPresenter;

    static {
        s.O0000oO0(2093, DetailFragment.class);
        ma.O0000oO0_2093_120(DetailFragment.class);
    }


    /**
     * Static native factory that takes the detail item to show.
     */
    public native static DetailFragment newInstance(DataItemDetail item);

    @Override
    public native void onClick(View v);
    @Override
    public native void initViewData();
    public native void setOnClickNextListener(fitness.flower.educational.ObleTro.NextClickListener listener);


    @Override
    public native int getLayoutId();
    @Override
    public native void initLayoutView();


    /**
     * Private, so only this class's own methods can call it.
     */
    private native void bindViews();

    public native void showLoading();

    public native void hideLoading();
    @Override
    public native void setArguments(Bundle bundle);


    public native void showDetail(DataItemDetail detailItem);


}
