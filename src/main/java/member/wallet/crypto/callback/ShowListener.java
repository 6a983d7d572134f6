package member.wallet.crypto.callback;

/** Result of a token request: success with a flag, failure with a code and message. */
public interface ShowListener {
  void successShow(int flag);

  void failShow(int code, String msg);
}
