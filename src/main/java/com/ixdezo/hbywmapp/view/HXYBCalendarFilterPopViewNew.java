/*
 * Shows a filter dialog for a calendar in a bottom sheet: a four-column grid of country check
 * boxes plus check boxes for status, importance level and type. Every check change writes straight
 * into filterArgs, a selection object owned by this dialog and kept across shows of the same
 * instance, while initArgs only supplies the country list. The status boxes and the importance
 * boxes each behave as single-choice groups by unchecking their siblings, and choosing a status
 * also unchecks and disables the vacation type. Confirm dismisses the dialog and hands filterArgs
 * to the FilterCallback; reset clears both the object and every box.
 */
package com.ixdezo.hbywmapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.utils.HXYBCalendarArgs;
import com.ixdezo.hbywmapp.utils.HXYBDeviceUtil;

import java.util.List;

public class HXYBCalendarFilterPopViewNew extends BaseBottomDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Supplies only the country list. It is assigned after super(context) returns, so it is still
     * null while the base constructor runs inflaterCustomView.
     */
    private final HXYBCalendarArgs initArgs;
    /**
     * Holds the user's choices. It starts empty rather than copied from initArgs, and its
     * initializer runs only after the base constructor finishes, so it is still null during
     * inflaterCustomView.
     */
    private final HXYBCalendarArgs filterArgs = new HXYBCalendarArgs();
    private CountryAdapter mCountryAdapter;
    private CheckBox mCb_status_public;
    private CheckBox mCb_status_private;
    private CheckBox mCb_importance_1;
    private CheckBox mCb_importance_2;
    private CheckBox mCb_importance_3;
    private CheckBox mCbData;
    private CheckBox mCbEvent;
    private CheckBox mCbVacation;
    private FilterCallback mCallback;

    public HXYBCalendarFilterPopViewNew(Context context, HXYBCalendarArgs initArgs) {
        super(context);
        this.initArgs = initArgs;
    }

    @Override
    public void initParam() {
        mCustomViewResId = R.layout.hxyb_view_pop_filter;
    }

    @Override
    public void inflaterCustomView(View view) {
        RecyclerView rcvCountry = view.findViewById(R.id.rcv_country);
        // Ten dp of spacing between grid cells.
        rcvCountry.addItemDecoration(new HXYBRecyclerViewDecoration(HXYBDeviceUtil.instance().dip2px(10, mOwnerAct)));
        rcvCountry.setLayoutManager(new GridLayoutManager(mOwnerAct, 4));
        // When called from the base constructor, initArgs is still null here, so the adapter
        // starts with no data and initDataView supplies the countries on each show.
        rcvCountry.setAdapter(mCountryAdapter = new CountryAdapter(mOwnerAct, initArgs == null ? null : initArgs.countries));

        mCb_status_public = view.findViewById(R.id.cb_status_public);
        mCb_status_private = view.findViewById(R.id.cb_status_private);
        mCb_status_public.setOnCheckedChangeListener(this);
        mCb_status_private.setOnCheckedChangeListener(this);

        mCb_importance_1 = view.findViewById(R.id.cb_importance_1);
        mCb_importance_2 = view.findViewById(R.id.cb_importance_2);
        mCb_importance_3 = view.findViewById(R.id.cb_importance_3);
        mCb_importance_1.setOnCheckedChangeListener(this);
        mCb_importance_2.setOnCheckedChangeListener(this);
        mCb_importance_3.setOnCheckedChangeListener(this);

        mCbData = view.findViewById(R.id.cb_data);
        mCbEvent = view.findViewById(R.id.cb_event);
        mCbVacation = view.findViewById(R.id.cb_vacation);
        mCbData.setOnCheckedChangeListener(this);
        mCbEvent.setOnCheckedChangeListener(this);
        mCbVacation.setOnCheckedChangeListener(this);

        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setCallback(FilterCallback callback) {
        mCallback = callback;
    }

    @Override
    public void initDataView() {
        // Runs right before every show: it reloads the grid from initArgs and re-applies
        // filterArgs to the boxes.
        if (mCountryAdapter != null && initArgs != null) {
            mCountryAdapter.refreshData(initArgs.countries);
        }
        refreshView();
    }

    /**
     * The check boxes keep their state between shows, and setChecked(true) on a box that is
     * already checked fires no listener, so re-applying existing choices does not call addLevel or
     * addType a second time.
     */
    public void refreshView() {
        if (filterArgs == null) {
            return;
        }

        if (filterArgs.status != null) {
            if (filterArgs.status.equals("1")) {
                mCb_status_public.setChecked(true);
            } else if (filterArgs.status.equals("0")) {
                mCb_status_private.setChecked(true);
            }
        }
        if (filterArgs.level != null) {
            // Only the first match in the order 1, 2, 3 is checked; checking it through its
            // listener also unchecks the other two levels.
            if (filterArgs.level.contains("1")) {
                mCb_importance_1.setChecked(true);
            } else if (filterArgs.level.contains("2")) {
                mCb_importance_2.setChecked(true);
            } else if (filterArgs.level.contains("3")) {
                mCb_importance_3.setChecked(true);
            }
        }
        // Types do not exclude one another, so any of the three can be checked together.
        if (filterArgs.types != null) {
            if (filterArgs.types.contains("1")) {
                mCbData.setChecked(true);
            }
            if (filterArgs.types.contains("2")) {
                mCbEvent.setChecked(true);
            }
            if (filterArgs.types.contains("3")) {
                mCbVacation.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            reset();
        } else if (id == R.id.tv_confirm) {
            // The dialog is dismissed before the callback runs. The callback receives this
            // dialog's own filterArgs instance, so later edits in this reused dialog change the
            // same object the caller holds.
            dismiss();
            if (mCallback != null) {
                mCallback.onConfirm(filterArgs);
            }
        }
    }

    private void reset() {
        // The fields are cleared first. The unchecks below then fire the listeners, which also set
        // status back to null and re-enable the vacation box if a status was checked.
        filterArgs.countries = null;
        filterArgs.level = null;
        filterArgs.types = null;
        filterArgs.status = null;

        mCb_status_public.setChecked(false);
        mCb_status_private.setChecked(false);
        mCb_importance_1.setChecked(false);
        mCb_importance_2.setChecked(false);
        mCb_importance_3.setChecked(false);
        mCbData.setChecked(false);
        mCbEvent.setChecked(false);
        mCbVacation.setChecked(false);
        // Rebinding reads filterArgs.countries, which is now null, so every country box renders
        // unchecked.
        mCountryAdapter.reset();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Choosing either status unchecks and disables the vacation type; that uncheck fires the
        // vacation listener, which removes type "3" from filterArgs.
        if (id == R.id.cb_status_public) {
            if (isChecked) {
                mCb_status_private.setChecked(false);
                filterArgs.status = "1";
                mCbVacation.setChecked(false);
                mCbVacation.setEnabled(false);
            } else {
                filterArgs.status = null;
                mCbVacation.setEnabled(true);
            }
        } else if (id == R.id.cb_status_private) {
            // Trace of switching from public to private: checking private first unchecks public,
            // whose branch sets status to null and re-enables vacation; then this branch sets
            // status to "0" and disables vacation again. Assigning status after the sibling
            // uncheck is what keeps the final value.
            if (isChecked) {
                mCb_status_public.setChecked(false);
                filterArgs.status = "0";
                mCbVacation.setChecked(false);
                mCbVacation.setEnabled(false);
            } else {
                filterArgs.status = null;
                mCbVacation.setEnabled(true);
            }
        } else if (id == R.id.cb_importance_1) {
            // Siblings are unchecked first, so their removeLevel calls run before this level is
            // added.
            if (isChecked) {
                mCb_importance_2.setChecked(false);
                mCb_importance_3.setChecked(false);
                filterArgs.addLevel("1");
            } else {
                filterArgs.removeLevel("1");
            }
        } else if (id == R.id.cb_importance_2) {
            if (isChecked) {
                mCb_importance_1.setChecked(false);
                mCb_importance_3.setChecked(false);
                filterArgs.addLevel("2");
            } else {
                filterArgs.removeLevel("2");
            }
        } else if (id == R.id.cb_importance_3) {
            if (isChecked) {
                mCb_importance_1.setChecked(false);
                mCb_importance_2.setChecked(false);
                filterArgs.addLevel("3");
            } else {
                filterArgs.removeLevel("3");
            }
        } else if (id == R.id.cb_data) {
            // Each type box only adds or removes its own code and never touches the other type
            // boxes.
            if (isChecked) {
                filterArgs.addType("1");
            } else {
                filterArgs.removeType("1");
            }
        } else if (id == R.id.cb_event) {
            if (isChecked) {
                filterArgs.addType("2");
            } else {
                filterArgs.removeType("2");
            }
        } else if (id == R.id.cb_vacation) {
            if (isChecked) {
                filterArgs.addType("3");
            } else {
                filterArgs.removeType("3");
            }
        }
    }

    public interface FilterCallback {
        void onConfirm(HXYBCalendarArgs args);
    }

    /**
     * Inner rather than static, so bindings read and write the enclosing dialog's filterArgs
     * directly.
     */
    public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final android.content.Context mContext;
        private List<String> mData;

        CountryAdapter(android.content.Context context, List<String> list) {
            mContext = context;
            mData = list;
        }

        public void refreshData(List<String> list) {
            mData = list;
            notifyDataSetChanged();
        }

        /**
         * Keeps the data and only rebinds, so each box's checked state is recomputed from
         * filterArgs.
         */
        public void reset() {
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hxyb_item_country, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String country = getItem(position);
            final SimpleViewHolder simpleViewHolder = ((SimpleViewHolder) holder);
            simpleViewHolder.mRbCountry.setText(country);
            // The old listener is removed before setChecked. Otherwise a recycled holder's
            // listener would add or remove the country it showed before; the new listener is
            // attached afterwards.
            simpleViewHolder.mRbCountry.setOnCheckedChangeListener(null);
            simpleViewHolder.mRbCountry.setChecked(filterArgs.countries != null && filterArgs.countries.contains(country));
            simpleViewHolder.mRbCountry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Prevents adding the same country twice when a box is checked again.
                        if (filterArgs.countries == null || !filterArgs.countries.contains(country)) {
                            filterArgs.addCountry(country);
                        }
                    } else {
                        filterArgs.removeCountry(country);
                    }
                }
            });
        }

        private String getItem(int position) {
            // Out-of-range positions or missing data return null, which setText renders as empty
            // text.
            return (mData == null || position < 0 || position >= mData.size()) ? null : mData.get(position);
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        class SimpleViewHolder extends RecyclerView.ViewHolder {
            private final CheckBox mRbCountry;

            SimpleViewHolder(final View itemView) {
                super(itemView);
                mRbCountry = itemView.findViewById(R.id.rb_country);
            }
        }
    }
}
