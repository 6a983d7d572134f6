/*
 * An activity that shows a DataItemDetail through an ItemDetailPresenter and receives the request
 * outcome through the PresenterCallBack methods onRequestSuc and onRequestFail. Every method is
 * native. The fields are the state those methods share: the presenter, the page title, the message
 * dialog, the loaded detail, the callbacks and a loading flag.
 */
package project.frequently.YouPowder;

import com.s.ma;

import android.view.KeyEvent;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.s.s;

import gay.engine.name.CarTouch.PresenterCallBack;
import intellectual.combine.CarTouch.StatisticsParticipant.MessageDialog;
import pack.citizen.ExpensivePipe.StatisticsParticipant.ItemDetailPresenter;
import rifle.StatisticsParticipant.DialogCallBack;
import wonder.into.laugh.DialogFragmentCallback;

public class ItemDetailActivity extends BaseActivity implements PresenterCallBack {
    public ItemDetailPresenter mPresenter;
    /**
     * Starts as an empty string, not null.
     */
    public String pageTitle = "";
    public MessageDialog dialogNew;
    public DataItemDetail itemDetail;
    public DialogFragmentCallback innerCallback;
    public boolean isLoading = false;
    public DialogCallBack callback;



    static {
        s.O0000oO0(1351, ItemDetailActivity.class);
        ma.O0000oO0_1351_150(ItemDetailActivity.class);
    }
    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native int getLayoutView();

    /**
     * Under the Activity contract, returning true consumes the key, so the default handling, such
     * as back closing the activity, is skipped.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    private native void bindPresenter();

    private native void loadData();

    private native void initListeners();


    @Override
    public native void onRequestSuc(Object result);


    @Override
    public native void onRequestFail(int code, String msg);

    @Override
    public native void onDestroy();

    public native void refreshData();
}
