package pack.criteria.CarTouch.CarTouch;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.libs.PushMsgTabFragment;

import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;
import rifle.useful.adapt.ObleTro.TokenPresenter;

/**
 * Base of the pages that need the signed-in user's token: once the view is made, the token
 * presenter checks for a token and the page hears getTokenSuccess or getTokenFail.
 */
public abstract class BaseTokenFragment extends PushMsgTabFragment {

    public TokenPresenter tokenPresenter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (tokenPresenter == null) {
            tokenPresenter = new TokenPresenter(getActivity());
        }
        tokenPresenter.load(new ShowResultListener() {
            @Override
            public void successShow(int layoutID) {
                getTokenSuccess();
            }

            @Override
            public void failShow(int layoutID, String msg) {
                getTokenFail();
            }
        });
    }

    public abstract void getTokenSuccess();

    public abstract void getTokenFail();
}
