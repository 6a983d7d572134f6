package pack.criteria.pause.able;

/**
 * Envelope of a server response: the result code and its message. Subclasses add the data and
 * ext blocks of their own response; Gson fills the public fields by name.
 */
public class BaseResponse {
    public String code;
    public String msg;
}
