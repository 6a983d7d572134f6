package member.kyc.presenter;

import android.content.Context;

import quote.network.request.callback.RequestCallback;

/**
 * The account's identity check (KYC) state as the trading server last reported it. Stand-in: the
 * trading server is not in the tree, so a request for the state fails, and the state stays as it
 * was (no data).
 */
public class KycStatus {

  public static boolean hasDataSuccess = false;
  /** 0 not started, 1 passed, 2 under review, 3 refused. */
  public static int kycStatus = 0;
  public static int idCardStatus = 0;
  public static int bankCardStatus = 0;
  public static int extraStatus = 0;

  private final Context context;
  private final String name;

  public KycStatus(Context context, String name) {
    this.context = context;
    this.name = name;
  }

  /** 1 once the id card passed, 2 once the bank card passed as well. */
  public static int getKycLevel() {
    if (idCardStatus == 1 && bankCardStatus == 1) return 2;
    return idCardStatus == 1 ? 1 : 0;
  }

  public void setPresenterImpl(RequestCallback callback) {
    if (callback != null) callback.onRequestFail(-1, "trading server unavailable");
  }
}
