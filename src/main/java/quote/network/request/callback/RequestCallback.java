package quote.network.request.callback;

/** Result of a request to the trading server: data on success, a code and message on failure. */
public interface RequestCallback {
  void onRequestSuc(Object data);

  void onRequestFail(int retCode, String msg);
}
