/*
 * Base for fragments built on a view binding of type T, on top of PushMsgTabFragment. Subclasses
 * supply the binding through getViewBinding and handle token results through getTokenSuccess and
 * getTokenFail. The lifecycle overrides, getBinding, getViewModel and getLayoutId are native. They
 * share the public binding, presenter and TAG fields with subclasses.
 */
package fitness.attend.CarTouch.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.base.libs.PushMsgTabFragment;

import rifle.useful.adapt.StatisticsParticipant.FragmentPresenter;

public abstract class ParticipantFragment<T extends ViewBinding> extends PushMsgTabFragment {
    /**
     * This is read from the runtime class, so each subclass gets its own simple name rather than
     * this base class's name.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * Starts null and stays null until something assigns it, so reads before that see no binding.
     */
    public T binding = null;
    public FragmentPresenter presenter;

    // Hooks this class up to its native method implementations.
    static {
        s.O0000oO0(88, ParticipantFragment.class);
        ma.O0000oO0_88_110(ParticipantFragment.class);
    }

    public abstract T getViewBinding();

    public abstract void getTokenSuccess();

    public abstract void getTokenFail();

    public native T getBinding();

    public native ViewModel getViewModel(ViewModelStoreOwner owner, Class<? extends ViewModel> cls);

    @Override
    public native void onCreate(Bundle savedInstanceState);


    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @Override
    public native int getLayoutId();

    @Override
    public native void onResume();

    @Override
    public native void onDestroyView();
}
