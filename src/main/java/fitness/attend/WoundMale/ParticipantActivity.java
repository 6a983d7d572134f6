/*
 * Activity that lists push detail entries in a RecyclerView, with a title bar, a spinning-image
 * layout and a PushSettingDialog. The entries are held in the details field, and the inner
 * ParticipantAdapter renders rows with the item_push_manager layout using a PushManagerPresenter.
 * View setup, loading and the BaseActivity hooks are all native and work on these public fields.
 */
package fitness.attend.WoundMale;

import com.s.ma;

import com.s.s;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.act.BaseActivity;

import freedom.couch.smooth.PushResponse;

import gay.penalty.YouPowder.StatisticsParticipant.PushSettingDialog;

import java.util.ArrayList;
import java.util.List;

import moral.participant.need.StatisticsParticipant.PushManagerPresenter;

import pack.citizen.ObleTro.ObleTro.QuickAdapter;

import project.frequently.wedding.SpinningImageLayout;
import project.insist.CarTouch.ItemViewHolder;

import romantic.fourth.cut.TitleBar;

public class ParticipantActivity extends BaseActivity {
   public RecyclerView recyclerView;
   public PushManagerPresenter presenter;
   public ParticipantAdapter adapter;
   /**
    * Created when the activity is built, so it is an empty list rather than null before any load.
    */
   public ArrayList<PushResponse.PushBean.DetailListBean> details = new ArrayList<>();
   public TitleBar loseView;
   public SpinningImageLayout animLayout;
   public PushSettingDialog dialog;

   // Hooks this class up to its native method implementations.
   static {
       s.O0000oO0(95, ParticipantActivity.class);
       ma.O0000oO0_95_70(ParticipantActivity.class);
   }

   private native void initViews();

   public native void loadData();


   @Override
   public native void initImmersionBar();

   @Override
   public native int getLayoutView();

   @Override
   public native void initLayoutView();

   @Override
   public native void initViewData();


    /**
     * A non-static inner class, so each adapter must be created from an activity instance and
     * keeps a reference to it for as long as the adapter lives.
     */
    public class ParticipantAdapter extends QuickAdapter {
       public PushManagerPresenter presenter;

       // Hooks this class up to its native method implementations.
       static {
           s.O0000oO0(94, ParticipantActivity.ParticipantAdapter.class);
           ma.O0000oO0_94_40(ParticipantActivity.ParticipantAdapter.class);
       }


        /**
         * The data list goes straight to QuickAdapter with the row layout. The presenter is kept
         * in this adapter's own field, separate from the activity's presenter field.
         */
        public ParticipantAdapter(PushManagerPresenter presenter, List<PushResponse.PushBean.DetailListBean> data) {
            super(R.layout.item_push_manager, data);
           this.presenter = presenter;
       }

       public native void bindItem(ItemViewHolder holder, PushResponse.PushBean.DetailListBean item);


       @Override
       public native ItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType);


       /**
        * convert takes an untyped item, while bindItem takes a DetailListBean; both are native.
        */
       @Override
       public native void convert(ItemViewHolder holder, Object item);

   }


}
