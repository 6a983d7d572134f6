package intellectual.smart.ObleTro;

/**
 * 结果回调（四个字符串参数）
 * @param <T> 类型参数
 */
public interface ParticipantResultCallback<T> {

	/**
	 * Called once a payment attempt ends; the four values reach the listener as strings, and
	 * nothing here checks them for null or empty.
	 */
	void onParticipantResult(String orderId,String status,String msg, String finishUrl);

}
