/*
 * Shows calendar entries in a RecyclerView using three row layouts: data, event and vacation.
 * updateData swaps in the list and forces a full rebind. getItemViewType asks each entry which
 * kind it is, and onCreateViewHolder inflates the matching layout. onBindViewHolder then routes by
 * holder class to one bind method per layout. All three bind methods share getIcFlagByName, which
 * turns a country name into an asset name for HXYBAESDecImageUtil.getAssetImage; when no name
 * matches, the row shows the app icon.
 */
package com.ixdezo.hbywmapp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.AppMain;
import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.bean.HXYBCalendarDataParseNew;
import com.ixdezo.hbywmapp.utils.HXYBAESDecImageUtil;
import com.base.common.AppContances;

import java.util.List;

/**
 * 经济日历
 */
public class HXYBCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These codes are returned by getItemViewType and switched on in onCreateViewHolder. Any code
     * that is not EVENT or VACATION falls into the default branch and gets the data layout. That
     * includes the 0 that RecyclerView's base getItemViewType returns.
     */
    private static final int VIEW_TYPE_DATA = 1; // 数据
    private static final int VIEW_TYPE_EVENT = 2; // 事件
    private static final int VIEW_TYPE_VACATION = 3; // 假期
    /**
     * The adapter keeps the caller's list reference. A null list counts as empty, so getItemCount
     * returns 0.
     */
    private List<HXYBCalendarDataParseNew.CalendarData> mDataList;
    private final Context mContext;

    public HXYBCalendarAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * notifyDataSetChanged rebinds every visible row against the new list. Passing null empties
     * the adapter.
     */
    public void updateData(List<HXYBCalendarDataParseNew.CalendarData> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default branch covers VIEW_TYPE_DATA and every unmatched type code, so this switch
        // always yields a holder.
        return switch (viewType) {
            case VIEW_TYPE_EVENT -> {
                View eventView = View.inflate(this.mContext, R.layout.hxyb_item_calendar_event_new, null);

                yield new EventViewHolder(eventView);
            }
            case VIEW_TYPE_VACATION -> {
                View vacationView = View.inflate(this.mContext,
                        R.layout.hxyb_item_calendar_vacation_new, null);

                yield new VacationViewHolder(vacationView);
            }
            default -> {
                View dataView = View.inflate(this.mContext, R.layout.hxyb_item_calendar_data_new, null);
                yield new DataViewHolder(dataView);
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem returns null for a position past the end of the list. Only bindDataItem returns
        // early on a null model. Dispatching on the holder's class means each bind method receives
        // the holder type it casts to.
        HXYBCalendarDataParseNew.CalendarData model = getItem(position);
        if (holder instanceof DataViewHolder) {
            bindDataItem((DataViewHolder) holder, model);
        } else if (holder instanceof EventViewHolder) {
            bindEventItem((EventViewHolder) holder, model);
        } else if (holder instanceof VacationViewHolder) {
            bindVacationItem((VacationViewHolder) holder, model);
        }
    }

    private void bindDataItem(DataViewHolder viewHolder, HXYBCalendarDataParseNew.CalendarData model) {
        if (model == null) {
            return;
        }

        // The time is cut to its first five characters, so "08:30:00" shows as "08:30". A shorter
        // string or null is set unchanged.
        if (model.time != null && model.time.length() >= 5) {
            String time = model.time.substring(0, 5);
            viewHolder.mTvTime.setText(time);
        } else {
            viewHolder.mTvTime.setText(model.time);
        }

        // importanceLevel is shown as the star count on the rating bar.
        viewHolder.mRateBar.setRating(model.importanceLevel);
        // The event line is hidden only when the title is non-null and empty. A null title keeps
        // the view visible and sets null text. Visibility is set in both branches because a
        // recycled holder may still carry GONE from an earlier row.
        if (model.title != null && model.title.isEmpty()) {
            viewHolder.mTvEvent.setVisibility(View.GONE);
        } else {
            viewHolder.mTvEvent.setVisibility(View.VISIBLE);
            viewHolder.mTvEvent.setText(model.title);
        }
        if (model.name != null && model.name.isEmpty()) {
            viewHolder.mTvMessage.setVisibility(View.GONE);
        } else {
            viewHolder.mTvMessage.setVisibility(View.VISIBLE);
            // A region containing "%" appends a unit marker to the name, so a name "CPI" is shown
            // as "CPI(%)".
            if (model.region != null && model.region.contains("%")) {
                viewHolder.mTvMessage.setText(model.name + "(%)");
            } else {
                viewHolder.mTvMessage.setText(model.name);
            }
        }


        // Only the exact empty string becomes "--". Null does not equal "", so a null value is
        // passed straight to setText.
        viewHolder.mTvLastValue.setText("".equals(model.lastValue) ? "--" : model.lastValue);
        viewHolder.mTvPreValue.setText("".equals(model.predictValue) ? "--" : model.predictValue);
        viewHolder.mTvPubValue.setText("".equals(model.value) ? "--" : model.value);

        // An empty flag, meaning no country or no match, shows the app icon taken from the system
        // setting config. Otherwise the named asset is loaded as a bitmap. Both branches set the
        // image, so a recycled row never keeps a previous flag.
        String flag = this.getIcFlagByName(model.country);
        if (TextUtils.isEmpty(flag)) {
            viewHolder.mIvCountry.setImageResource(AppMain.getApp().mSystemSettingConfig.getAppIconResId());
        } else {
            viewHolder.mIvCountry.setImageBitmap(HXYBAESDecImageUtil.getAssetImage(AppMain.getApp(), flag));
        }
    }

    /**
     * Event rows reuse the data row's time trimming, rating and flag logic. They show content in
     * place of the title, name and values. There is no null check, so the model must be non-null
     * here.
     */
    private void bindEventItem(EventViewHolder viewHolder, HXYBCalendarDataParseNew.CalendarData model) {
        if (model.time != null && model.time.length() >= 5) {
            String time = model.time.substring(0, 5);
            viewHolder.mTvTime.setText(time);
        } else {
            viewHolder.mTvTime.setText(model.time);
        }

        viewHolder.mRateBar.setRating(model.importanceLevel);
        viewHolder.mTvMessage.setText(model.content);

        String flag = this.getIcFlagByName(model.country);
        if (TextUtils.isEmpty(flag)) {
            viewHolder.mIvCountry.setImageResource(AppMain.getApp().mSystemSettingConfig.getAppIconResId());
        } else {
            viewHolder.mIvCountry.setImageBitmap(HXYBAESDecImageUtil.getAssetImage(AppMain.getApp(), flag));
        }
    }

    /**
     * Vacation rows show only the content text and the country flag.
     */
    private void bindVacationItem(VacationViewHolder viewHolder, HXYBCalendarDataParseNew.CalendarData model) {
        viewHolder.mTvMessage.setText(model.content);

        String flag = this.getIcFlagByName(model.country);
        if (TextUtils.isEmpty(flag)) {
            viewHolder.mIvCountry.setImageResource(AppMain.getApp().mSystemSettingConfig.getAppIconResId());
        } else {
            viewHolder.mIvCountry.setImageBitmap(HXYBAESDecImageUtil.getAssetImage(AppMain.getApp(), flag));
        }
    }

    private void parseProfitable(TextView mTvDiscription, TextView mTvPubValue, String profitable) {
        if (!TextUtils.isEmpty(profitable)) {
            if (profitable.equals("1")) {
                mTvDiscription.setTextColor(0xfffd383f);
                mTvPubValue.setTextColor(0xfffd383f);
            } else if (profitable.equals("2")) {
                mTvDiscription.setTextColor(0xff2bbb72);
                mTvPubValue.setTextColor(0xff2bbb72);
            } else if (profitable.equals("3")) {
                mTvDiscription.setTextColor(0xffadb2bb);
                mTvPubValue.setTextColor(0xff000000);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public HXYBCalendarDataParseNew.CalendarData getItem(int position) {
        // Only the upper bound is checked. A position at or past the size, or a missing list,
        // yields null.
        if (mDataList != null && mDataList.size() > position) {
            return mDataList.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The kind tests run in the order data, event, vacation, and the first one that is true
        // wins. Out-of-range positions, null models and entries matching none fall back to the
        // base type, which onCreateViewHolder treats as data.
        if (position >= 0 && position < getItemCount()) {
            HXYBCalendarDataParseNew.CalendarData model = getItem(position);
            if (model != null) {
                if (model.isFinanceData()) {
                    return VIEW_TYPE_DATA;
                }

                if (model.isFinanceEvent()) {
                    return VIEW_TYPE_EVENT;
                }

                if (model.isFinanceVacation()) {
                    return VIEW_TYPE_VACATION;
                }
            }

            return super.getItemViewType(position);
        }

        return super.getItemViewType(position);
    }

    /**
     * Holder for the data layout. Each view is looked up once in the constructor, so bindDataItem
     * can set text without calling findViewById again.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTime;
        private final TextView mTvDiscription;
        private final AppCompatRatingBar mRateBar;
        private final TextView mTvMessage;
        private final TextView mTvLastValue;
        private final TextView mTvPreValue;
        private final TextView mTvPubValue;
        private final ImageView mIvCountry;
        private final TextView mTvEvent;

        DataViewHolder(final View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvDiscription = itemView.findViewById(R.id.tv_description);
            mRateBar = itemView.findViewById(R.id.rate13);
            mTvMessage = itemView.findViewById(R.id.tv_message);
            mTvLastValue = itemView.findViewById(R.id.tv_last_value);
            mTvPreValue = itemView.findViewById(R.id.tv_pre_value);
            mTvPubValue = itemView.findViewById(R.id.tv_pub_value);
            mIvCountry = itemView.findViewById(R.id.iv_country);
            mTvEvent = itemView.findViewById(R.id.tv_event);
        }
    }

    /**
     * Holder for the event layout. It reuses the tv_time, rate13, tv_message and iv_country ids
     * that the data layout also uses.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTime;
        private final AppCompatRatingBar mRateBar;
        private final TextView mTvMessage;
        private final ImageView mIvCountry;

        EventViewHolder(final View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mRateBar = itemView.findViewById(R.id.rate13);
            mTvMessage = itemView.findViewById(R.id.tv_message);
            mIvCountry = itemView.findViewById(R.id.iv_country);
        }
    }

    /**
     * Holder for the vacation layout, which has only a message and a country icon.
     */
    public static class VacationViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvMessage;
        private final ImageView mIvCountry;

        VacationViewHolder(final View itemView) {
            super(itemView);
            mTvMessage = itemView.findViewById(R.id.tv_message);
            mIvCountry = itemView.findViewById(R.id.iv_country);
        }
    }

    /**
     * Maps a country name to a flag asset name by substring, testing in a fixed order where the
     * first hit wins. For example, "中国香港" yields flag_china_hongkong because "香港" is tested before
     * "中国". A null or empty name, or a name matching no branch, returns "", which callers treat as
     * "use the app icon".
     */
    private String getIcFlagByName(String name) {
        String flag = "";
        if (TextUtils.isEmpty(name)) return flag;
        if (name.contains("新西兰")) {
            flag = AppContances.flag_newzealand;
        } else if (name.contains("韩国")) {
            flag = AppContances.flag_south_korea;
        } else if (name.contains("澳大利亚")) {
            flag = AppContances.flag_australia;
        } else if (name.contains("日本")) {
            flag = AppContances.flag_japan;
        } else if (name.contains("德国")) {
            flag = AppContances.flag_germany;
        } else if (name.contains("瑞士")) {
            flag = AppContances.flag_switzerland;
        } else if (name.contains("香港")) {
            flag = AppContances.flag_china_hongkong;
        } else if (name.contains("西班牙")) {
            flag = AppContances.flag_spain;
        } else if (name.contains("英国")) {
            flag = AppContances.flag_greatbritain;
        } else if (name.contains("意大利")) {
            flag = AppContances.flag_italy;
        } else if (name.contains("加拿大")) {
            flag = AppContances.flag_canada;
        } else if (name.contains("美国")) {
            flag = AppContances.flag_usa;
        } else if (name.contains("中国")) {
            flag = AppContances.flag_china;
        } else if (name.contains("台湾")) {
            flag = AppContances.flag_china_taiwan;
        } else if (name.contains("印度")) {
            flag = AppContances.flag_india;
        } else if (name.contains("法国")) {
            flag = AppContances.flag_france;
        } else if (name.contains("欧洲") || name.contains("欧元区")) {
            flag = AppContances.flag_euro;
        } else if (name.contains("新加坡")) {
            flag = AppContances.flag_singapor;
        } else if (name.contains("葡萄牙")) {
            flag = AppContances.flag_portugal;
        } else if (name.contains("奥地利")) {
            flag = AppContances.flag_aodili;
        } else if (name.contains("卢森堡")) {
            flag = AppContances.flag_luxembourg;
        } else if (name.contains("荷兰")) {
            flag = AppContances.flag_netherlands;
        } else if (name.contains("俄罗斯")) {
            flag = AppContances.flag_russia;
        }

        return flag;
    }

}
