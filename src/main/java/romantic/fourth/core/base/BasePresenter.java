package romantic.fourth.core.base;

import android.app.Activity;

import com.google.gson.Gson;

/** Base of the presenters: the screen they work for and a JSON parser for the server's replies. */
public class BasePresenter {

    public Activity mContext;
    public Gson gson = new Gson();
}
