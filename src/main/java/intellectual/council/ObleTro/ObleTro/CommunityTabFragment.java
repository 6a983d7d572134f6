/*
 * Host fragment with four text tabs, each tied to a sub-fragment held in its own field. It handles
 * its own clicks. mCurrentTag and mCurrentFragment record which tab is shown, starting from the
 * tag "isCommunity", and realTimeTag names a real-time tab. The factory takes a community type and
 * an initial tab, and several methods take a tab tag together with a real-time type. Every method
 * is native.
 */
package intellectual.council.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.libs.PushMsgTabFragment;

public class CommunityTabFragment extends PushMsgTabFragment implements View.OnClickListener {
    
    public View title_bar_new;
    
    // tab
    public TextView tabFirst;
    public TextView tabSecond;
    public TextView tabThird;
    public TextView tabFourth;
    
    // current tab
    public String mCurrentTag = "isCommunity";
    /**
     * Null until a sub-fragment is first shown, so code reading it must allow for null.
     */
    public PushMsgTabFragment mCurrentFragment = null;
    
    // sub fragments
    public pack.fall.FirstTabFragment           firstPage  = null;
    public intellectual.smart.WoundMale.ObleTro.SecondTabFragment   secondPage = null;
    public intellectual.ally.religion.ThirdTabFragment          thirdPage  = null;
    public pack.citizen.BrushLetter.ObleTro.FourthTabFragment            fourthPage = null;
    public String realTimeTag = "real_time";


    static {
        s.O0000oO0(638, CommunityTabFragment.class);
        ma.O0000oO0_638_190(CommunityTabFragment.class);
    }

    public static native CommunityTabFragment o00oOoo(String communityType, String initTab);

    private native Bundle oOOooOo();

    @Override
    public native int getLayoutId();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    private native void Oo00O00();

    @Override
    public native void onClick(View v);

    public native void oo00O00O(View v);

    public native void o0o0ooOo(String tag, String realTimeType);

    public native void OOoOo0o(String tag);

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onSendQuote();

    public native void o000oOO0(PushMsgTabFragment target);

    private native void oOoooO00();

    /**
     * Private lookup that returns a PushMsgTabFragment for a tag and a real-time type. The public
     * o000oOO0 takes one such fragment as its target.
     */
    private native PushMsgTabFragment o000ooOo(String tag, String realTimeType);
}
