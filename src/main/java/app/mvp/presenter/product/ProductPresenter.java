package app.mvp.presenter.product;

import com.base.act.BaseActivity;

/**
 * Presenter of the product list, made for the activity that shows it.
 */
public class ProductPresenter {

    public final BaseActivity activity;

    public ProductPresenter(BaseActivity activity) {
        this.activity = activity;
    }
}
