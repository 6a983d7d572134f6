/*
 * View contract for the task screen. It covers setting the tab and point total, showing a detail
 * page, and showing task, reward and cash results built from token details. It also covers hiding
 * loading and reporting an int error code.
 */
package pack.criteria.pause.ObleTro;

import potentially.flag.anger.trust.TokenDetail;

public interface TaskView {
    void setTabIndex(int tabIndex);

    void setUserPoints(int totalCount);

    void showTaskDetail(partner.CarTouch.ObleTro.DetailPage adaptDetailPage);

    void hideLoading();

    void showTaskResult(potentially.incorporate.crash.CarTouch.TaskItem task, TokenDetail tokenDetailFirst, TokenDetail tokenDetailSecond);

    void showRewardResult(potentially.incorporate.crash.CarTouch.TaskItem task, TokenDetail tokenDetailFirst, TokenDetail tokenDetailSecond);

    void showCashResult(TokenDetail tokenDetailCash, boolean isOpen);

    void showErrorCode(int code);
}
