/*
 * Item click handler carrying the LoginPresenter, a BaseActivity and a RequestView; each click
 * delivers the list position and its DataItemDetail to a native body.
 */
package feature.main.login.presenter;

import com.s.ma;

import com.s.s;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;

import gay.engine.name.CarTouch.RequestView;
import occupy.given.ObleTro.ObleTro.ObleTro_2;

class LoginItemClickListener implements ObleTro_2 {
    final LoginPresenter participant;
    final BaseActivity activity;
    /**
     * Named presenter but typed RequestView, the same type that LoginPresenter's attachPresenter
     * and setPresenterImpl receive.
     */
    final RequestView presenter;

    static {
        s.O0000oO0(1105, LoginItemClickListener.class);
        ma.O0000oO0_1105_20(LoginItemClickListener.class);
    }

    LoginItemClickListener(LoginPresenter participant, BaseActivity activity, RequestView presenter) {
        this.participant = participant;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public native void onClick(int position, DataItemDetail item);
}
