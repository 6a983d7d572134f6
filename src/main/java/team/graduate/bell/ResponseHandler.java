package team.graduate.bell;

/** Held by the home quote panel (its responder); what it does is in the panel's native code. */
public class ResponseHandler {
}
