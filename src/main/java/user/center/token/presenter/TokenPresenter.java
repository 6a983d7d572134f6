package user.center.token.presenter;

import android.content.Context;

import com.base.libs.ReqCallBack;

import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;
import member.wallet.crypto.callback.ShowListener;

/**
 * Asks the trading server for a one-time token that opens a web page (deposit, invite, transfer)
 * at the given security level, and for the coupon and risk checks that go with it. Stand-in: the trading server is not in the tree, so a request
 * reports a failure to its listener.
 */
public class TokenPresenter {

  public enum Type { TRANSFER }

  private final Context context;
  private int level;

  public TokenPresenter(Context context) {
    this.context = context;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void request(ShowListener listener) {
    if (listener != null) listener.failShow(-1, "trading server unavailable");
  }

  public void request(Type type) {
    request((ShowListener) null);
  }

  public void showWithCallback(ShowResultListener listener) {
    if (listener != null) listener.failShow(-1, "trading server unavailable");
  }

  public void checkCoupon(String source, ReqCallBack callback) {
    if (callback != null) callback.onReqFailed("trading server unavailable");
  }

  public void requestRiskInfo(int type, ReqCallBack callback) {
    if (callback != null) callback.onReqFailed("trading server unavailable");
  }
}
