package rifle.ObleTro.WoundMale;

import com.s.ma;

import com.s.s;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.libs.PushMsgTabFragment;

import java.util.ArrayList;

import romantic.hi.ItemBean;

/**
 * A tab fragment and click listener that holds the profile screen's views, upload flags, two-slot
 * path arrays, Uris, presenter, model and result callback. Every method body is native. The Java
 * side declares the lifecycle hooks (layout id, view setup, data setup), the click,
 * permission-result and activity-result entry points, and the fields those native bodies share.
 * Before any hook runs, field initializers set both flags to false, the counter and index to 0 and
 * both Uris to null.
 */
public class ProfileFragment extends PushMsgTabFragment implements View.OnClickListener {

    public View nameRow;
    public RelativeLayout nameLayout;
    public RelativeLayout phoneLayout;
    public ImageView avatarImage;
    public ImageView cameraIcon;
    public boolean uploading = false;
    public boolean avatarChanged = false;
    public int pendingRequest = 0;

    /**
     * Both arrays have a fixed length of 2 and start with null slots, so an index outside 0..1
     * into either array throws ArrayIndexOutOfBoundsException.
     */
    public String[] tempPaths = new String[2];
    public String[] cropPaths = new String[2];
    public int index = 0;

    public Uri avatarUri = null;
    public Uri cropUri = null;
    public ImageView genderIcon;
    public rifle.useful.adapt.ObleTro.ProfilePresenter presenter;
    public View dividerView;
    public ProgressBar progressBar;
    public pack.citizen.YouPowder.ObleTro.ProfileModel profileModel;
    public mail.african.WoundMale.ObleTro.ResultCallback profileCallback;
    public TextView sign_in_button;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1472, ProfileFragment.class);
        // The static block runs once during class initialization, which completes before the
        // constructor or any static or native method of this class executes.
        ma.O0000oO0_1472_190(ProfileFragment.class);
    }

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void loginStatus();

    public native void OOO0oo0();

    private native void OoOO0O();

    private native void o0OoO0O0();

    @Override
    public native void onClick(View v);

    public native void oooOo();

    private native void oooOOooO(Uri uri);

    public native void o000oOO0(mail.african.WoundMale.ObleTro.ResultCallback<ArrayList<ItemBean>> callback);

    public native void oOo0O0o0(int requestCode);

    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native ArrayList<ItemBean> eo();

    public native void ep();

    public native void oo0Oo0o(rifle.useful.adapt.ObleTro.ProfilePresenter presenter);

    /**
     * Static and package-private, it takes the fragment explicitly, so other code in this package
     * can reach it without an instance call.
     */
    static native void access$13100(ProfileFragment fragment);
}
