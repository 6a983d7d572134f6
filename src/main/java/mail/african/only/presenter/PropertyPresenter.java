/*
 * Presenter that keeps its own Gson instance, a BeanProperty and a loading flag that starts false.
 * The constructor stores the Activity in the inherited mContext field, and loadData is native.
 */
package mail.african.only.presenter;

import com.s.ma;

import android.app.Activity;

import com.google.gson.Gson;
import com.s.s;

import fitness.flower.flower.ceremony.BeanProperty;

public class PropertyPresenter extends romantic.fourth.ObleTro.CarTouch.BasePresenter {

    public Gson gson = new Gson();
    public BeanProperty property;

    public boolean isLoading = false;

    static {
        s.O0000oO0(753, PropertyPresenter.class);
        ma.O0000oO0_753_20(PropertyPresenter.class);
    }

    public PropertyPresenter(Activity mContext) {
        this.mContext = mContext;
    }

    native public void loadData(String str);

}
