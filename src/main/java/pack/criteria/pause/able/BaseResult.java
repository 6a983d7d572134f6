package pack.criteria.pause.able;

/**
 * Envelope of a server result: the result code and its message (BaseResponse); subclasses add
 * their data.
 */
public class BaseResult extends BaseResponse {
}
