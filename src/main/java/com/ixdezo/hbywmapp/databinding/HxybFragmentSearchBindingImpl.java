/*
 * Builds the search screen binding. A static table maps 44 view ids to slots in a 46-entry array
 * that mapBindings fills, and the constructor passes those slots to the base fields in the base
 * constructor's order. A long of dirty bits records what changed: invalidateAll, setting the view
 * model, and a new value in the model's search-list LiveData each set a bit and lead to a rebind.
 * executeBindings takes and clears the bits, re-reads the LiveData, and re-registers its observer
 * in slot 0. It then makes llEmpty visible when the list has a value and invisible when it is
 * null.
 */
package com.ixdezo.hbywmapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean;
import com.ixdezo.hbywmapp.viewmodel.HXYBSearchViewModel;

import java.util.List;

public class HxybFragmentSearchBindingImpl extends HxybFragmentSearchBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is that view's index in the bindings array. Index 0
        // is the root, and index 1, used for llEmpty, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_cancel, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.flow, 6);
        sViewsWithIds.put(R.id.tag1, 7);
        sViewsWithIds.put(R.id.tag2, 8);
        sViewsWithIds.put(R.id.tag3, 9);
        sViewsWithIds.put(R.id.tag4, 10);
        sViewsWithIds.put(R.id.tag5, 11);
        sViewsWithIds.put(R.id.tag6, 12);
        sViewsWithIds.put(R.id.tv_tips_2, 13);
        sViewsWithIds.put(R.id.rv_search, 14);
        sViewsWithIds.put(R.id.cl_search_result, 15);
        sViewsWithIds.put(R.id.cl_1, 16);
        sViewsWithIds.put(R.id.iv_rank, 17);
        sViewsWithIds.put(R.id.tv_rank, 18);
        sViewsWithIds.put(R.id.iv_pic, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.tv_price, 21);
        sViewsWithIds.put(R.id.cl_2, 22);
        sViewsWithIds.put(R.id.iv_rank_2, 23);
        sViewsWithIds.put(R.id.tv_rank_2, 24);
        sViewsWithIds.put(R.id.iv_pic_2, 25);
        sViewsWithIds.put(R.id.tv_title_2, 26);
        sViewsWithIds.put(R.id.tv_price_2, 27);
        sViewsWithIds.put(R.id.cl_3, 28);
        sViewsWithIds.put(R.id.iv_rank_3, 29);
        sViewsWithIds.put(R.id.tv_rank_3, 30);
        sViewsWithIds.put(R.id.iv_pic_3, 31);
        sViewsWithIds.put(R.id.tv_title_3, 32);
        sViewsWithIds.put(R.id.tv_price_3, 33);
        sViewsWithIds.put(R.id.cl_4, 34);
        sViewsWithIds.put(R.id.iv_rank_4, 35);
        sViewsWithIds.put(R.id.tv_rank_4, 36);
        sViewsWithIds.put(R.id.iv_pic_4, 37);
        sViewsWithIds.put(R.id.tv_title_4, 38);
        sViewsWithIds.put(R.id.tv_price_4, 39);
        sViewsWithIds.put(R.id.cl_5, 40);
        sViewsWithIds.put(R.id.iv_rank_5, 41);
        sViewsWithIds.put(R.id.tv_rank_5, 42);
        sViewsWithIds.put(R.id.iv_pic_5, 43);
        sViewsWithIds.put(R.id.tv_title_5, 44);
        sViewsWithIds.put(R.id.tv_price_5, 45);
    }
    /**
     * Root ConstraintLayout from slot 0; the base class has no public field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a change in the search-list LiveData, 0x2 a newly set view model and 0x4 a
     * full invalidation. Starting at -1 means every bit is set, so bindings count as pending from
     * the start.
     */
    private long mDirtyFlags = -1L;
    public HxybFragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the size of the bindings array, giving slots 0 through 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private HxybFragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, namely the LiveData kept in slot 0. The array
        // indices follow the base constructor's parameter order, not the id table's order, and
        // each cast throws ClassCastException if the layout holds a different view type.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[34]
            , (ConstraintLayout) bindings[40]
            , (ConstraintLayout) bindings[15]
            , (EditText) bindings[3]
            , (Flow) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[19]
            , (ImageView) bindings[25]
            , (ImageView) bindings[31]
            , (ImageView) bindings[37]
            , (ImageView) bindings[43]
            , (ImageView) bindings[17]
            , (ImageView) bindings[23]
            , (ImageView) bindings[29]
            , (ImageView) bindings[35]
            , (ImageView) bindings[41]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[21]
            , (TextView) bindings[27]
            , (TextView) bindings[33]
            , (TextView) bindings[39]
            , (TextView) bindings[45]
            , (TextView) bindings[18]
            , (TextView) bindings[24]
            , (TextView) bindings[30]
            , (TextView) bindings[36]
            , (TextView) bindings[42]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (TextView) bindings[32]
            , (TextView) bindings[38]
            , (TextView) bindings[44]
            );
        // The tags on llEmpty and the root are reset to null once the bindings array is built.
        this.llEmpty.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to root, and invalidateAll then marks everything dirty, so
        // the first pass sets llEmpty's visibility.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x4. That bit alone
                // falls inside the 0x7 mask that executeBindings tests, so a full pass still runs.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 returns false, telling the caller that this layout declares no such
        // variable.
        boolean variableSet = true;
        // 1 is the id of the viewModelLayout variable
        if (1 == variableId) {
            setViewModelLayout((HXYBSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelLayout(@Nullable HXYBSearchViewModel ViewModelLayout) {
        // The field is written before the flag and the rebind request, so the scheduled pass reads
        // the new model.
        this.mViewModelLayout = ViewModelLayout;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        // Property id 1 matches the variable id checked in setVariable, so observers of that
        // property are told it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered through updateLiveDataRegistration in
        // executeBindings; any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutOnSearchList((LiveData<List<HXYBItemBean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. A true result makes the base class schedule a
     * rebind; false leaves the bindings as they are.
     */
    private boolean onChangeViewModelLayoutOnSearchList(LiveData<List<HXYBItemBean>> ViewModelLayoutOnSearchList, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a change arriving while views update
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLayoutOnSearchListValueIsNull = false;
        int viewModelLayoutOnSearchListValueViewINVISIBLEViewVISIBLE = 0;
        HXYBSearchViewModel viewModelLayout = mViewModelLayout;
        List<HXYBItemBean> viewModelLayoutOnSearchListValue = null;
        LiveData<List<HXYBItemBean>> viewModelLayoutOnSearchList = null;

        // The 0x7 mask covers all three causes, so any one of them re-reads the whole chain from
        // view model to list value.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModelLayout != null ? viewModelLayout.onSearchList : null
                    viewModelLayoutOnSearchList = (viewModelLayout != null) ? viewModelLayout.getOnSearchList() : null;
                    // Points the observer in slot 0 at the current LiveData, or clears it when
                    // that is null, so switching view models stops updates from the old list.
                    updateLiveDataRegistration(0, viewModelLayoutOnSearchList);


                    // read viewModelLayout.onSearchList.getValue()
                    viewModelLayoutOnSearchListValue = (viewModelLayoutOnSearchList != null) ? viewModelLayoutOnSearchList.getValue() : null;


                    // read viewModelLayout.onSearchList.getValue() == null
                    viewModelLayoutOnSearchListValueIsNull = viewModelLayoutOnSearchListValue == null;
                // Repeats the outer test. Bits 0x10 and 0x8 record the null and non-null branch in
                // the local copy only and are not stored back into mDirtyFlags.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLayoutOnSearchListValueIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModelLayout.onSearchList.getValue() == null ? View.INVISIBLE : View.VISIBLE
                    viewModelLayoutOnSearchListValueViewINVISIBLEViewVISIBLE = ((viewModelLayoutOnSearchListValueIsNull) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Same mask as the read above, so visibility is set exactly when the value was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with no view model, or a LiveData whose value is null, llEmpty becomes
            // INVISIBLE; with any list, even an empty one, it becomes VISIBLE.
            this.llEmpty.setVisibility(viewModelLayoutOnSearchListValueViewINVISIBLEViewVISIBLE);
        }
    }
}
