/*
 * Runs a calendar header made of a date tab strip, a title whose top icon shows the selected
 * month, a filter button and a calendar pop-up. mCurCalendar is the shared selected date. A pick
 * in the tab strip moves the pop-up, updates the icon and asks the host to reload through
 * CalendarHeadViewCallback. A pick in the pop-up goes through calendarSelected, which updates the
 * tab strip and the icon. Both dialogs are created on first click and reused afterwards, and
 * setCallback must be called before the filter button is first pressed because building the filter
 * dialog asks the callback for its arguments.
 */
package com.ixdezo.hbywmapp.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.utils.HXYBCalendarArgs;
import com.ixdezo.hbywmapp.utils.HXYBStringFormatter;
import com.ixdezo.hbywmapp.view.dialog.HXYBCalendarPopView;

import java.util.Calendar;

// 日历头部
public class HXYBCalendarHeadViewHolderNew implements View.OnClickListener {
    private final View mParent;
    private final Activity activity;
    /**
     * The selected date shared by the tab strip, the month icon and the calendar pop-up.
     */
    private Calendar mCurCalendar = null;
    private TextView mTvcalendar;
    private HXYBCalendarTabDateViewHolderNew mDateTabViewHolder;

    // 弹框视图
    private HXYBCalendarPopView mCalendarPopview;
    private HXYBCalendarFilterPopViewNew mFilterPopview;
    private CalendarHeadViewCallback mCallback;

    /**
     * The activity must be a FragmentActivity, since the filter dialog casts it, and parentView
     * must contain ll_filter, which is used without a null check.
     */
    public HXYBCalendarHeadViewHolderNew(View parentView, Activity activity) {
        mParent = parentView;
        this.activity = activity;
        initView();
    }

    private void initView() {

        // 当前时间
        mCurCalendar = Calendar.getInstance();

        // 获取id号
        mTvcalendar = mParent.findViewById(R.id.tv_ib_calendar);
        LinearLayout llFilter = mParent.findViewById(R.id.ll_filter);

        // 日期 tab
        mDateTabViewHolder = new HXYBCalendarTabDateViewHolderNew(activity, mParent.findViewById(R.id.view_date_tab_new));
        mDateTabViewHolder.updateDate(mCurCalendar);
        // The pop-up is moved only if it already exists; otherwise it opens at mCurCalendar the
        // next time it is shown.
        mDateTabViewHolder.setOnSelectedDateListener(date -> {
            if (mCalendarPopview != null) {
                mCalendarPopview.gotoCurrentDay(date);
            }

            // 更新当前选中的日期
            mCurCalendar = date;
            currentMonth(mCurCalendar);

            if (mCallback != null) {
                mCallback.onRefresh(date);
            }
        });
        if (mTvcalendar != null) {
            mTvcalendar.setOnClickListener(this);
        }
        llFilter.setOnClickListener(this);
        currentMonth(mCurCalendar);//根据月份切换图标
    }

    private void currentMonth(Calendar curCalendar) {
        String curDate = HXYBStringFormatter.instance().toDate(curCalendar.getTime());
        int resId = R.mipmap.hxyb_month_1;
        // Takes characters 5 and 6 of the formatted date as the two-digit month. Any other text
        // keeps the month-1 icon, and a string shorter than 7 characters makes substring throw.
        switch (curDate.substring(5, 7)) {
            case "01":
                resId = R.mipmap.hxyb_month_1;
                break;
            case "02":
                resId = R.mipmap.hxyb_month_2;
                break;
            case "03":
                resId = R.mipmap.hxyb_month_3;
                break;
            case "04":
                resId = R.mipmap.hxyb_month_4;
                break;
            case "05":
                resId = R.mipmap.hxyb_month_5;
                break;
            case "06":
                resId = R.mipmap.hxyb_month_6;
                break;
            case "07":
                resId = R.mipmap.hxyb_month_7;
                break;
            case "08":
                resId = R.mipmap.hxyb_month_8;
                break;
            case "09":
                resId = R.mipmap.hxyb_month_9;
                break;
            case "10":
                resId = R.mipmap.hxyb_month_10;
                break;
            case "11":
                resId = R.mipmap.hxyb_month_11;
                break;
            case "12":
                resId = R.mipmap.hxyb_month_12;
                break;
        }
        // The icon goes in the top drawable slot, above the title text.
        mTvcalendar.setCompoundDrawablesWithIntrinsicBounds(null, activity.getDrawable(resId), null, null);
    }

    // 选中某天, 来自日历 pop 的回调
    public void calendarSelected(Calendar calendar) {
        // Unlike the tab strip listener, this path does not call onRefresh.
        mCurCalendar = calendar;
        mDateTabViewHolder.updateDate(calendar);
        currentMonth(calendar);//根据月份切换图标
    }

    // 设置头部视图事件回调
    public void setCallback(CalendarHeadViewCallback callback) {
        this.mCallback = callback;
    }

    // 重置筛选 pop
    public void resetFilterPopup() {
        // Dropping the instance discards its selections, so the next filter click builds a new
        // dialog from getFilterArgs.
        if (mFilterPopview != null) {
            mFilterPopview.dismiss();
            mFilterPopview = null;
        }
    }

    private HXYBCalendarFilterPopViewNew createFilterPopup() {
        // Throws NullPointerException if setCallback has not been called yet.
        HXYBCalendarArgs filterArgs = mCallback.getFilterArgs();

        HXYBCalendarFilterPopViewNew mFilterPopview = new HXYBCalendarFilterPopViewNew(activity, filterArgs);
        // Reads mCallback again at confirm time, so whichever callback is set then receives the
        // result.
        mFilterPopview.setCallback(args -> {
            if (mCallback != null) {
                mCallback.onFilter(args);
            }
        });

        return mFilterPopview;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_filter) {
            // Created once and reused, so choices made in it persist between openings until
            // resetFilterPopup runs.
            if (mFilterPopview == null) {
                mFilterPopview = createFilterPopup();
            }
            if (!mFilterPopview.isShowing()) {
                mFilterPopview.show();
            }
        } else if (id == R.id.tv_ib_calendar) {
            if (mCalendarPopview == null) {
                mCalendarPopview = new HXYBCalendarPopView(activity);
                mCalendarPopview.setCallback(new HXYBCalendarPopView.CalendarCallback() {
                    @Override
                    public void onSelectedDate(Calendar calendar) {
                        calendarSelected(calendar);
                    }

                    @Override
                    public void onCurDayVisibilityChanged(boolean visible) {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
            if (!mCalendarPopview.isShowing()) {
                // Opens the pop-up at the currently selected date.
                mCalendarPopview.show(mCurCalendar);
            }
        }
    }

    // 返回键处理
    public boolean onBackPressed() {
        // Consumes the back press only when the calendar pop-up is showing, by hiding it;
        // otherwise it returns false so the caller handles back.
        if (mCalendarPopview != null && mCalendarPopview.isShowing()) {
            mCalendarPopview.hide();
            return true;
        }
        return false;
    }

    public interface CalendarHeadViewCallback {
        // 刷新日历事件数据
        void onRefresh(Calendar curCalendar);

        // 获取筛选条件
        HXYBCalendarArgs getFilterArgs();

        // 筛选
        void onFilter(HXYBCalendarArgs args);
    }
}
