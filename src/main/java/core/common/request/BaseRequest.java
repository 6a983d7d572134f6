package core.common.request;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BaseRequest {
    public void o000oOO0(java.util.HashMap<String, String> map) {}
}
