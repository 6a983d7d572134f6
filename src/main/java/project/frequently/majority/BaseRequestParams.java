package project.frequently.majority;

import java.util.HashMap;

/**
 * Parameters of a request: each subclass puts its own into the map handed to o000oOO0.
 */
public abstract class BaseRequestParams {

    public abstract void o000oOO0(HashMap<String, String> params);
}
