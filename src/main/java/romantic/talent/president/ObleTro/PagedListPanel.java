/*
 * A view panel holding image, text and list widgets, a presenter and a CompositeDisposable, and
 * acting as its own click listener. The loaded flag and the page counters are static, so every
 * instance in the process reads and writes the same values.
 */
package romantic.talent.president.ObleTro;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.s.ma;
import com.s.s;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import team.damage.lap.StopWithout;

public class PagedListPanel extends freedom.then.ObleTro.ObleTro.ObleTro_2 implements View.OnClickListener {

    public ImageView coverImage;
    public TextView countText;
    public TextView titleText;
    public ImageView backButton;
    public ImageView nextButton;
    public ImageView shareButton;
    public View emptyView;
    public StopWithout mListView;
    /**
     * Static, so when one panel sets it, every other panel sees the change.
     */
    public static boolean loaded;

    public project.insist.proposed.ListPresenter presenter;

    public CompositeDisposable mCompositeDisposable;

    /**
     * Static like loaded, so two panels alive at once share one totalPage and one pageCount.
     */
    public static int totalPage;
    public static int pageCount;

    static {
        s.O0000oO0(1881, PagedListPanel.class);
        ma.O0000oO0_1881_100(PagedListPanel.class);
    }

    private native void gN();

    private native void gO();

    /**
     * Only forwards the Context. Every widget, presenter and disposable field stays null until
     * something assigns it.
     */
    public PagedListPanel(Context ctx) {
        super(ctx);
    }

    @Override
    public native int getLayoutId();

    @Override
    public native void o00oo0OO();

    private native void registerRxBus();

    @Override
    public native void clear();

    public native void gM();

    @Override
    public native void onClick(View v);

    public native void bindSubscription(Disposable d);
}
