/*
 * Decides whether a pop-up ad may appear for a screen position, picks which ad to show, and
 * displays it as an image dialog, a text tips dialog or one of three coupon dialogs; it also fills
 * banner and bottom-slot images and routes ad clicks. requestAdsList is the entry point: it checks
 * the loading flag, the visible dialogs and an interval gate read from the cached last-shown ad,
 * then fetches the list, and dealPopAdsData handles the result. Home and personal positions first
 * try a coupon pop through TokenPresenter and fall back to checkNormalAds. Each shown ad writes
 * its session mark, JSON and next rotation index into GTConfig under the position code, which the
 * next request reads back.
 */
package com.base.common;

import ActionObject.DisciplineMinister.WineTap.ResortGod.MainState;

import core.core.SessionTimer;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.base.libs.ReqCallBack;
import com.bumptech.glide.Glide;

import constitutional.giant.latter.software.CustomImageView;

import intellectual.transfer.ought.arm.ReflectionKillingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rifle.session.they.political.DepositChannelResponse;

import romantic.fourth.core.base.BasePresenter;

import romantic.main.main.base.AdPosition;

import user.center.token.presenter.TokenPresenter;

import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;

import mail.african.data.parser.ResultParser;

import feature.main.ad.AdDialog;

import project.insist.main.TipsDialog;

import fitness.attend.YouPowder.StatisticsParticipant.ResultDialog;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

import code.ie.core.JsonUtils;

import team.damage.attend.LogUtil;

import constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack;

import congressional.heart.core.core.ActivityRegistry;

import wonder.into.subsequent.SubsequentHandler;

import rifle.increasingly.core.core.CustomerService;

import wonder.into.UrlUtils;

import content.widget.toast.core.ToastHelper;

import wonder.into.blame.ie.RiskTestResponse;

public class AdPresenter extends BasePresenter {
	/**
	 * Image URLs taken from bannerList by dealBannerData, in list order, skipping items whose
	 * imgUrl is null or empty; positions line up with bannerList only when no item was skipped.
	 */
	public List<String> bannerImages = new ArrayList<String>();
	/**
	 * Whole parsed banner result, replaced on each dealBannerData call.
	 */
	public DataItemResult bannerList = new DataItemResult();
	/**
	 * Set just before the ad-list request and cleared on success, failure or a thrown exception,
	 * so at most one request per presenter is in flight.
	 */
	public boolean isLoading = false;

	/**
	 * The five dialog fields are created lazily and reused, except mDialog, which is rebuilt on
	 * each tips call; isAdsShowing checks all five before a new request.
	 */
	public AdDialog popWindow = null;
	public TipsDialog mDialog = null;
	public intellectual.combine.YouPowder.AdDialog popTradeWindow = null;
	public ResultDialog popHomeCouponWindow = null;
	public project.insist.heritage.CarTouch_2 popMeCouponWindow = null;

	/**
	 * Rebuilt on each coupon check, and its callbacks read this field, so a second check started
	 * before the first finishes replaces the instance they use.
	 */
	public TokenPresenter tokenPresenter;

	/**
	 * The show methods cast mContext to BaseActivity, so the activity passed here must be one.
	 */
	public AdPresenter(Activity mContext) {
		super();
		this.mContext = mContext;
	}

	/**
	 * Returns without a request when a request is pending, any ad dialog is visible, or the
	 * interval since this position's last shown ad has not passed.
	 */
	public void requestAdsList(final int type) {
		if (isLoading) {
			return;
		} else if (isAdsShowing()) {
			return;
		}
		// The position code is the key for every GTConfig and SessionTimer entry this class writes
		// for the position.
		final String typeCode = AdPosition.lookupCode(type);
		LogUtil.e("getFuncAdsList request type == " + typeCode);
		// Cached JSON of the ad last shown at this position, written by showAdsPop or
		// showCouponAdsPop; its interval and timeUnit drive the gate below.
		String strJson = GTConfig.instance().getStringValue(typeCode + "_json");
		LogUtil.e("getFuncAdsList 缓存数据 object == " + typeCode + ", " + strJson);
		// No cache or unparseable cache counts as allowed, so the first request for a position
		// always goes to the network.
		if (this.hasShowAds(strJson, typeCode) == false) {
			return;
		}

		// Set only after every gate passes, so a rejected call never leaves the flag stuck on.
		isLoading = true;

		new NetUtil().getFuncAdsList(mContext, type + "", new ReqCallBack() {
			@Override
			public void onReqSuccess(Object result) {
				try {
					String strjson = (String)result;
					// The flag is cleared after dealPopAdsData returns; dialogs it schedules on
					// the UI thread may still be pending at that point.
					dealPopAdsData(strjson, type, typeCode);
					isLoading = false;
				}catch (Exception e) {
					isLoading = false;
				}
			}

			@Override
			public void onReqFailed(String errMsg) {
				isLoading = false;
			}
		});
	}

    public void dealPopAdsData(String strJson, int type, String typeCode) {
        // Parsed only to reject an empty list; the helpers parse the same JSON again themselves.
        DataItemResult subResult = ResultParser.getDataItem(strJson, type);
        if (subResult.getDataCount() < 1) {
            return;
        }

        // 首页和个人页优先展示代金券弹屏
        boolean isCouponPop = false;
        if (type == AdPosition.POP_HOME || type == AdPosition.POP_PERSONAL) {
            // True as soon as a coupon entry exists, even though the coupon check runs later, so
            // the normal path below is skipped and any fallback is started from inside
            // checkCouponAds.
            isCouponPop = checkCouponAds(strJson, type, typeCode);
        }

        // 排除代金券弹屏, 检查普通图片弹屏和弹窗弹屏
        if (isCouponPop == false) {
            checkNormalAds(strJson, type, typeCode, false);
        }
    }
    
    // 检查普通图片弹屏和弹窗弹屏
	final void checkNormalAds(String strJson, int type, String typeCode, boolean filterCoupon) {
        // Builds the list of candidates and shows one, rotating through it using the index saved
        // under typeCode; with filterCoupon set, entries with adType 3 (the coupon entries) are
        // dropped first.
        DataItemResult subResult = ResultParser.getDataItem(strJson, type);
        if (subResult.getDataCount() < 1) {
            return;
        }
        
        // Works on a copy so that filtering never changes subResult.
        DataItemResult tempResult = new DataItemResult();
        if (filterCoupon) {
        	for (int i = 0; i < subResult.getDataCount(); i++) {
        		DataItemDetail detail = subResult.getItem(i);
        		if (detail.getInt("adType") == 3) {
        			continue;
        		}
        		tempResult.addItem(detail);
        	}
        }
        else {
        	tempResult.appendItems(subResult);
        }
        
        if (tempResult.getDataCount() < 1) {
            return;
        }
        
        // Stored value is the index of the next ad to show, because showAdsPop saves index + 1;
        // with three ads and item 1 shown, 2 is saved, the next call shows item 2 and saves 3, and
        // the call after that finds 3 out of range and shows item 0, saving 1.
        int num = GTConfig.instance().getIntValue(typeCode, 0);
        Log.e("dealPopAdsData", "广告弹出第几张 == " + typeCode + ", " + num);
        // Zero is the default when nothing has been stored: the first entry with isTarget set and
        // adType other than 3 is shown, or item 0 when none matches.
        if (num == 0) {
        	int index = 0;
            for(int i = 0; i < tempResult.getDataCount(); i++) {
            	DataItemDetail tempDetail = tempResult.getItem(i);
            	Log.e("dealPopAdsData", "广告弹出第几张 == " + i + ", " + tempDetail.getBoolean("isTarget"));
                // The adType check still matters when filterCoupon is false, since coupon entries
                // then remain in the list.
                if (tempDetail.getBoolean("isTarget") && tempDetail.getInt("adType") != 3) {
                    index = i;
                    break;
                }
            }
            showAdsPop(tempResult.getItem(index), typeCode, index + 1);
        }
        else {
        	int index = num;
            if (index < tempResult.getDataCount()) {
                showAdsPop(tempResult.getItem(index), typeCode, index + 1);
            }
            else {
                showAdsPop(tempResult.getItem(0), typeCode, 1);
            }
        }
	}
    
    // 优先处理代金券弹屏
    private boolean checkCouponAds(String strJson, int type, final String typeCode) {
        // Looks for the first adType 3 entry; if one exists it asks TokenPresenter whether a
        // coupon can be shown, and on any failure falls back to checkNormalAds with coupon entries
        // filtered out.
        final DataItemResult subResult = ResultParser.getDataItem(strJson, type);
        if (subResult.getDataCount() < 1) {
            return false;
        }
        
        boolean isCouponPop = false;
        int index = 0;
        for(int i = 0; i < subResult.getDataCount(); i++) {
        	DataItemDetail tempDetail = subResult.getItem(i);
            // Null items are skipped, so index always points at a real coupon entry.
            if (tempDetail == null) {
            	continue;
            }
            if (tempDetail.getInt("adType") == 3) {
                isCouponPop = true;
                index = i;
                break;
            }
        }
        if (isCouponPop) {
        	final int finalCount = index;
            final int finalType = type;
        	final String finalStrJson = strJson;
        	// Source sent to checkCoupon: "home" for POP_HOME and "personal" for every other type,
        	// which here means POP_PERSONAL.
        	String tempString = (type == AdPosition.POP_HOME? "home": "personal");
        	final String soure = tempString;
            tokenPresenter = new TokenPresenter(mContext);
            // Both failure paths pass filterCoupon true, so the rejected coupon entry cannot come
            // back as a normal ad.
            tokenPresenter.showWithCallback(new ShowResultListener() {
                public void successShow(int code) {
                	tokenPresenter.checkCoupon(soure, new ReqCallBack() {
                        public void onReqSuccess(Object object) {
                        	// The list entry, not the coupon response, is later cached and
                        	// reported, so the interval and advertisingId come from the ad list.
                        	DataItemDetail pop = subResult.getItem(finalCount);
                        	popCouponDeal(pop, finalStrJson, finalType, typeCode, object.toString(), finalCount);
                        }
                        public void onReqFailed(String error) {
                            checkNormalAds(finalStrJson, finalType, typeCode, true);
                        }
                    });
                }
                @Override
                public void failShow(int code, String mes) {
                	checkNormalAds(finalStrJson, finalType, typeCode, true);
                }
            });
        }
        return isCouponPop;
    }

    final void popCouponDeal(final DataItemDetail detailItem, final String strJson, final int type, final String typeCode, String object, final int num) {
    	// Shows a coupon pop only when the response has code "OK" and a data object whose inner
    	// data array is non-empty; an empty array falls back to normal ads, while an empty
    	// response, another code, a missing data object or a parse error ends without showing
    	// anything.
    	if (JsonUtils.isNotEmpty(object)) {
            try {
            	DataItemResult subResult = new DataItemResult();
                JSONObject json = new JSONObject(object);
                if (json.optString("code").equals("OK") && json.optJSONObject("data") != null) {
                    JSONObject data = json.optJSONObject("data");
                    // Carries the top-level imgUrl on the result's detailInfo so the coupon
                    // dialogs receive it with the list.
                    subResult.detailInfo.setStringValue("imgUrl", data.optString("imgUrl"));
                    JsonUtils.fillResult(subResult, data.optJSONArray("data"));
                    if (subResult.getDataCount() > 0) {
                    	// num is the coupon entry's own index, not index + 1 as in showAdsPop, so
                    	// the stored rotation value for this position becomes that index.
                    	showCouponAdsPop(subResult, detailItem, type, typeCode, num);
                    }
                    else {
                        checkNormalAds(strJson, type, typeCode, true);
                    }
                }
            } catch (JSONException e) {
            	e.printStackTrace();
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }
    
    private boolean hasShowAds(String strJson, String type) {
    	// Empty cache or JSON that fails to parse yields true; otherwise the parsed detail
    	// decides.
    	boolean result = false;
        if (JsonUtils.isNotEmpty(strJson)) {
        	DataItemDetail detailInfo = new DataItemDetail();
            try {
            	JSONObject json = new JSONObject(strJson);
            	JsonUtils.fillDetail(detailInfo, json);
                result = hasShowAds(detailInfo, type);
            } catch (JSONException e) {
            	e.printStackTrace();
            	result = true;
            }
        }
        else {
        	result = true;
        }
        return result;
    }
    
    /**
     * 根据间隔时间判断广告是否可以显示
     */
    private boolean hasShowAds(DataItemDetail detailItem, String type) {
        // A null detail blocks the ad.
        if (detailItem == null) {
            return false;
        }
        String interval = detailItem.getString("interval");
        // A missing, empty or "0" interval uses a fixed two-hour window instead of the cached
        // settings.
        if (interval == null 
        		|| interval.equals("") 
        		|| interval.equals("0")) {
        	String timeStr = "2";
        	TimeUnit unit = TimeUnit.HOURS;
        	// Showing is allowed only while SessionTimer.hasElapsed returns false for this key and
        	// window.
        	boolean canShowAds = !SessionTimer.hasElapsed(unit, Long.parseLong(timeStr), type);// 判断是否允许弹窗显示
        	return canShowAds;
        }
        String timeUnit = detailItem.getString("timeUnit");
        // The interval must be an integer string here, because the cases that are not numbers
        // return above only for empty or "0".
        int time = Integer.parseInt(interval);
        TimeUnit unit = TimeUnit.MINUTES;
        // The log line always evaluates the minute-based check, whatever timeUnit says.
        LogUtil.e("getFuncAdsList 广告类型时间：" + interval + ", " + time + ", " + SessionTimer.hasElapsed(unit, time, type));
        boolean canShowAds = false;
        // timeUnit "m" measures the interval in minutes and any other value in hours; for example
        // interval "30" with "m" calls hasElapsed(MINUTES, 30, type), and showing is allowed only
        // when that returns false.
        if (timeUnit.equals("m") ? SessionTimer.hasElapsed(unit, time, type) : SessionTimer.hasElapsed(TimeUnit.HOURS, time, type)) {
            canShowAds = false;
        }
        else {
        	canShowAds = true;
        }
        return canShowAds;
    }

    private void showAdsPop(final DataItemDetail detailItem, final String type, final int num) {
        // Nothing happens and no state is written when the detail is null, the activity is
        // finishing or not resumed.
        if (detailItem == null) {
            return;
        }
        if (mContext != null && !mContext.isFinishing()) {
        	BaseActivity mActivity = (BaseActivity)mContext;
        	if (mActivity.isResumed == false) {
        		return;
        	}
        	// Posted to the UI thread because this runs from the network callback.
        	mContext.runOnUiThread(new Runnable() {
                public void run() {
                	try {
                		// The session mark, cached JSON and rotation index are written before the
                		// dialog is created, so they advance even when the top-activity check
                		// later stops the dialog from appearing.
                		SessionTimer.markOnceSession(type);// 标记广告显示时间
                        LogUtil.e("getFuncAdsList 广告类型开始标记时间：" + type);
                        GTConfig.instance().saveOnceKey(type);
                        GTConfig.instance().setStringValue(type + "_json", detailItem.toJsonString()); // 保存广告json
                        LogUtil.e("getFuncAdsList 缓存数据22 object == " + type + ", " + detailItem.toJsonString());
                        // num arrives as the shown index + 1, which checkNormalAds reads as the
                        // next ad to show.
                        GTConfig.instance().setIntValue(type, num);// 广告预备第几张显示

                        // adType 1 gets the image dialog; every other type, including coupon
                        // entries reaching here, gets the title/content tips dialog.
                        if (detailItem.getInt("adType") == 1) {
                        	showImagePop(detailItem);
                        }
                        else {
                            showTipsDialog(detailItem);
                        }
                        
                        // Reports a LOAD event for the ad; the result is ignored either way.
                        int adId = detailItem.getInt("advertisingId");
                        NetUtil netRequest = new NetUtil();
                        netRequest.saveAdvertising(mContext, adId, "LOAD", new ReqCallBack() {
                        	@Override
                        	public void onReqFailed(String errMsg) {
                        		
                        	}
                        	
                        	@Override
                        	public void onReqSuccess(Object result) {
                        		
                        	}
                        });
					} catch (Exception e) {
					}
                }
            });
        }
    }
    
    private void showCouponAdsPop(final DataItemResult subResult, final DataItemDetail detailItem, final int type, final String typeCode, final int numType) {
        // Same activity gates and persistence as showAdsPop, but it caches the ad-list entry and
        // then picks the dialog from the coupon list.
        if (subResult == null) {
            return;
        }
        if (mContext != null && !mContext.isFinishing()) {
        	BaseActivity mActivity = (BaseActivity)mContext;
        	if (mActivity.isResumed == false) {
        		return;
        	}
        	mContext.runOnUiThread(new Runnable() {
                public void run() {
                	try {
                		SessionTimer.markOnceSession(typeCode);// 标记广告显示时间
                        LogUtil.e("getFuncAdsList 广告类型开始标记时间：" + typeCode);
                        GTConfig.instance().saveOnceKey(typeCode);
                        GTConfig.instance().setStringValue(typeCode + "_json", detailItem.toJsonString()); // 保存广告json
                        LogUtil.e("getFuncAdsList 缓存数据33 object == " + typeCode + ", " + detailItem.toJsonString());
                        GTConfig.instance().setIntValue(typeCode, numType);// 广告预备第几张显示

                        // The first coupon's couponType selects the dialog: deposit uses the home
                        // coupon dialog, trade the trade image dialog, and overtime or unused the
                        // personal coupon dialog with that status; any other value shows nothing.
                        DataItemDetail item = subResult.getItem(0);
                        if (item != null && item.getString("couponType").equals("deposit")) {
                            showHomeCouponPop(subResult);
                        }
                        else if (item != null && item.getString("couponType").equals("trade")) {
                            showTradeImagePop(subResult);
                        }
                        else if (item != null && item.getString("couponType").equals("overtime")) {
                            showMeCouponPop(subResult, "overtime");
                        }
                        else if (item != null && item.getString("couponType").equals("unused")) {
                            showMeCouponPop(subResult, "unused");
                        }
                        // LOAD is reported whenever a first coupon exists, even if its couponType
                        // matched no dialog.
                        if (item != null) {
                            int adId = detailItem.getInt("advertisingId");
                            NetUtil netRequest = new NetUtil();
                            netRequest.saveAdvertising(mContext, adId, "LOAD", new ReqCallBack() {
                            	@Override
                            	public void onReqFailed(String errMsg) {
                            		
                            	}
                            	
                            	@Override
                            	public void onReqSuccess(Object result) {
                            		
                            	}
                            });
                        }
					} catch (Exception e) {
					}
                }
            });
        }
    }

    final void showImagePop(DataItemDetail detailItem) {
        // Created once and reused; only its content is refreshed on later calls.
        if (popWindow == null) {
            popWindow = new AdDialog(mContext);
            popWindow.setCancelable(false);
            popWindow.setCanceledOnTouchOutside(true);
        }
        // Content is set before the checks below, so it is updated even when the dialog is not
        // shown.
        popWindow.showDetail(detailItem, this);
        
        // Shows only when the top activity on ActivityStack is a ReflectionKillingActivity that is
        // not finishing and the dialog is not already visible.
        BaseActivity activity = (BaseActivity)ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing() 
        		&& !popWindow.isShowing() 
        		&& (activity instanceof ReflectionKillingActivity)) {
        	popWindow.show();// 显示广告图片
        }
    }

    public void showTipsDialog(final DataItemDetail detailItem) {
    	
        // Built on the current top activity rather than mContext, and a new dialog replaces
        // mDialog on every call.
        final BaseActivity activity = (BaseActivity)ActivityStack.getInstance().getTopActivity();
        mDialog = TipsDialog.create(
        		activity,
        		true,
        		detailItem.getString("title"),
        		detailItem.getString("content"),
        		AppMain.getAppString(R.string.must_look),
        		AppMain.getAppString(R.string.btn_close),
        		new OnBtnClickListener() { 
        			@Override
        			public void onBtnClick(int which) {
        				try {
        					// Clearing the field after dismissing lets isAdsShowing stop counting
        					// this dialog.
        					mDialog.dismiss();
        					if (mDialog != null) {
        						mDialog = null;
        					}
        					// Only the positive button follows the ad link, which also sends the
        					// CLICK report; other buttons only close the dialog.
        					if (which == R.id.action_btn_pos) {
        						dealAdsLink(activity, detailItem);
        					}
        				} catch (Exception e) {
        				}
        			}
        		});

        // Same top-activity test as the image dialog.
        if (activity != null && !activity.isFinishing() 
        		&& !mDialog.isShowing() 
        		&& (activity instanceof ReflectionKillingActivity)) {
        	mDialog.show();// 显示广告弹窗
        }
    }
    
    final void showTradeImagePop(DataItemResult subResult) {
        // Created once and reused; the coupon list and this presenter are passed to it before the
        // visibility checks.
        if (popTradeWindow == null) {
            popTradeWindow = new intellectual.combine.YouPowder.AdDialog(mContext);
            popTradeWindow.setCancelable(false);
            popTradeWindow.setCanceledOnTouchOutside(true);
        }
        popTradeWindow.o000oOO0(subResult, this);
        
        BaseActivity activity = (BaseActivity)ActivityStack.getInstance().getTopActivity();
        // Besides the usual top-activity tests, the trade pop needs the current tab to be "home".
        if (activity != null && !activity.isFinishing() 
        		&& !popTradeWindow.isShowing() 
        		&& (activity instanceof ReflectionKillingActivity)
        		&& activity.mCurrentTag.equals("home")) {// 仅仅在首页下显示
        	popTradeWindow.show();// 显示广告图片
        }
    }
    
    final void showHomeCouponPop(final DataItemResult subResult) {
        // Created once and reused; handed the coupon list and this presenter regardless of the
        // checks below.
        if (popHomeCouponWindow == null) {
        	popHomeCouponWindow = new ResultDialog(mContext);
        	popHomeCouponWindow.setCancelable(false);
        	popHomeCouponWindow.setCanceledOnTouchOutside(true);
        }
        popHomeCouponWindow.show(subResult, this);
        
        BaseActivity activity = (BaseActivity)ActivityStack.getInstance().getTopActivity();
        // The deposit coupon pop likewise requires the "home" tab.
        if (activity != null && !activity.isFinishing() 
        		&& activity.mCurrentTag.equals("home")// 仅仅在首页下显示
        		&& !popHomeCouponWindow.isShowing() 
        		&& (activity instanceof ReflectionKillingActivity)) {
        	popHomeCouponWindow.show();// 显示广告图片
        }
    }
    
    final void showMeCouponPop(final DataItemResult subResult, String couponStatus) {
        // Receives the coupon list together with the "overtime" or "unused" status chosen by
        // showCouponAdsPop.
        if (popMeCouponWindow == null) {
        	popMeCouponWindow = new project.insist.heritage.CarTouch_2(mContext);
        	popMeCouponWindow.setCancelable(false);
        	popMeCouponWindow.setCanceledOnTouchOutside(true);
        }
        popMeCouponWindow.o000oOO0(subResult, couponStatus, this);
        
        BaseActivity activity = (BaseActivity)ActivityStack.getInstance().getTopActivity();
        // Shown only when the current tab is "mySelf".
        if (activity != null && !activity.isFinishing() 
        		&& !popMeCouponWindow.isShowing() 
        		&& (activity instanceof ReflectionKillingActivity)
        		&& activity.mCurrentTag.equals("mySelf")) {// 仅仅在我的下显示
        	popMeCouponWindow.show();// 显示广告图片
        }
    }
    
    private boolean isAdsShowing() {
    	// True if any of the five pop-up dialogs is visible; requestAdsList uses this to avoid
    	// stacking pops.
    	if (popHomeCouponWindow != null && popHomeCouponWindow.isShowing()) {
    		return true;
    	}
    	if (popTradeWindow != null && popTradeWindow.isShowing()) {
    		return true;
    	}
    	if (popMeCouponWindow != null && popMeCouponWindow.isShowing()) {
    		return true;
    	}
    	if (popWindow != null && popWindow.isShowing()) {
    		return true;
    	}
    	if (mDialog != null && mDialog.isShowing()) {
    		return true;
    	}
    	return false;
    }

    public void showKycPopAds(final DataItemDetail detailItem) {
        // Shows the detail straight in the image dialog, with no interval gate, no cached state,
        // no LOAD report and no top-activity test; only the finishing and resumed checks apply.
        if (mContext != null && !mContext.isFinishing()) {
        	BaseActivity mActivity = (BaseActivity)mContext;
        	if (mActivity.isResumed == false) {
        		return;
        	}
        	mContext.runOnUiThread(new Runnable() {
                public void run() {
                    if (popWindow == null) {
                        popWindow = new AdDialog(mContext);
                        popWindow.setCancelable(false);
                        popWindow.setCanceledOnTouchOutside(true);
                    }
                    popWindow.showDetail(detailItem, AdPresenter.this);
                    if (!popWindow.isShowing()) {
                    	popWindow.show();// 显示广告图片
                    }
                }
            });
        }
    }

    public void dealBannerData(String strJson) {
        // Cleared first, so an empty or failed parse leaves no images from earlier calls.
        bannerImages.clear();
        bannerList = ResultParser.getDataItem(strJson, AdPosition.BANNER);
        if (bannerList.getDataCount() > 0) {
            for(int i = 0; i < bannerList.getDataCount(); i++) {
                if ((bannerList.getItem(i).getString("imgUrl") != null) 
                		&& bannerList.getItem(i).getString("imgUrl").length() > 0) {
                    bannerImages.add(bannerList.getItem(i).getString("imgUrl"));
                }
            }
        }
    }

	public void dealAdsLinkFromDeposit(final Activity mActivity, DepositChannelResponse.Data.PayMap.AdInfo adInfo) {
        // Converts the deposit-channel ad into the detail shape dealAdsLink expects: fx() 0 uses
        // fy() as an in-app action, fx() 1 uses it as an external link with the event title, and
        // no advertisingId is set.
        final DataItemDetail detailItem = new DataItemDetail();
        if (adInfo.fx() == 0) {
        	detailItem.setStringValue("appAction", adInfo.fy());
        }
        else if (adInfo.fx() == 1) {
        	detailItem.setStringValue("appAction", "");
        	detailItem.setStringValue("title", AppMain.getAppString(R.string.deposit_channel_event_title));
        	detailItem.setStringValue("linkAddress", adInfo.fy());
        }
        dealAdsLink(mActivity, detailItem);
	}

	public void dealAdsLink(final Activity mActivity, final DataItemDetail detailItem) {
        // A non-empty appAction opens an in-app screen; an empty one falls through to linkAddress.
        String appAction = detailItem.getString("appAction");
		// 跳转到 APP 内部某个页
		if (!appAction.equals("")) {
            // Codes not listed do nothing here, but the CLICK report at the end still runs.
            switch (appAction) {
                case "1":// 进入注册
                    // Account type 0 is routed to register here and to login in the cases below,
                    // type 2 goes through SubsequentHandler with a string key, and other types
                    // open the screen directly.
                    if (GTConfig.instance().getAccountType() == 0) {
                        ActivityManager.showRegister(mActivity, "fromAds");
                    }
                    break;
                case "2":// 进入登录
                    if (GTConfig.instance().getAccountType() == 0) {
                        ActivityManager.toLoginResult(mActivity, 200, 1);
                    }
                    break;
                case "3":// 进入实名页
                    if (GTConfig.instance().getAccountType() == 0) {
                        ActivityManager.toLoginResult(mActivity, 200, 1);
                    } else if (GTConfig.instance().getAccountType() == 2) {
                        new SubsequentHandler(mActivity).handleAction(1, "onKyc");
                    } else {
                        ActivityManager.gotoUserInfoEditActivity(mActivity, 1, 10);
                    }
                    break;
                case "4":// 进入存款页
                    if (GTConfig.instance().getAccountType() == 0) {
                        ActivityManager.toLoginResult(mActivity, 200, 1);
                    } else if (GTConfig.instance().getAccountType() == 2) {
                        new SubsequentHandler(mActivity).handleAction(1, "deposit");
                    } else {
                        ActivityManager.showDeposit(mActivity, 0.0);
                    }
                    break;
                case "5":// 进入行情页
                    // Tab switches act on the main activity registered under
                    // "ReflectionKillingActivity" plus MainState.mainNum; if none is registered
                    // nothing happens.
                    ReflectionKillingActivity activity5 = (ReflectionKillingActivity) ActivityRegistry.findActivity("ReflectionKillingActivity" + MainState.mainNum);
                    if (activity5 != null) {
                        activity5.setTabFragment("quote", "");
                    }
                    break;
                case "6":// 进入公告页
                    ActivityManager.gotoBulletinListActivity(mActivity);
                    break;
                case "7":// 进入我的页
                    ReflectionKillingActivity activity7 = (ReflectionKillingActivity) ActivityRegistry.findActivity("ReflectionKillingActivity" + MainState.mainNum);
                    if (activity7 != null) {
                        activity7.setTabFragment("mySelf", "");
                    }
                    break;
                case "8":// 进入取款页
                    if (GTConfig.instance().getAccountType() == 0) {
                        ActivityManager.toLoginResult(mActivity, 200, 1);
                    } else if (GTConfig.instance().getAccountType() == 2) {
                        new SubsequentHandler(mActivity).handleAction(1, "draw");
                    } else {
                        ActivityManager.showToDraw(mActivity, null, null);
                    }
                    break;
                case "9":// 进入优惠活动APP页面
                    if (GTConfig.instance().getAccountType() == 2) {
                        new SubsequentHandler(mActivity).handleAction(1, "formPoint");
                    } else {
                        ActivityManager.showActivityIndex(mActivity);
                    }
                    break;
                case "10":// 进入风险测试
                    if (GTConfig.instance().getAccountType() == 0) {
                        ActivityManager.toLoginResult(mActivity, 200, 1);
                    } else if (GTConfig.instance().getAccountType() == 2) {
                        new SubsequentHandler(mActivity).handleAction(1, "formRisk");
                    } else {
                        // mActivity must be a BaseActivity here for the loading indicator.
                        final BaseActivity activity = (BaseActivity)mActivity;
                        activity.showLoading();
                        TokenPresenter presenter = new TokenPresenter(mActivity);
                        presenter.requestRiskInfo(0, new ReqCallBack() {
                            @Override
                            public void onReqSuccess(Object result) {
                                activity.hideLoading();
                                try {
                                    // When jJ().jN() of the parsed response is true the result
                                    // screen opens with jL(), otherwise the assessment guide
                                    // opens; a parse error shows the network error toast.
                                    RiskTestResponse amount = gson.fromJson(result.toString(), RiskTestResponse.class);
                                    if (amount.jJ().jN()) {
                                        ActivityManager.showRiskResult(mActivity, amount.jJ().jL());
                                    }
                                    else {
                                        ActivityManager.showRiskAssessmentGuide(mActivity, false);
                                    }
                                } catch (Exception e) {
                                    ToastHelper.showError(mActivity, AppMain.getAppString(R.string.no_network_error3));
                                }
                            }
                            @Override
                            public void onReqFailed(String errMsg) {
                                ToastHelper.showError(mActivity, AppMain.getAppString(R.string.no_network_error3));
                                activity.hideLoading();
                            }
                        });
                    }
                    break;
                case "11":// 进入社区实时页
                    ReflectionKillingActivity tarActivity11 = (ReflectionKillingActivity) ActivityRegistry.findActivity("ReflectionKillingActivity" + MainState.mainNum);
                    if (tarActivity11 != null) {
                        tarActivity11.setTabFragment("community", "real_time");
                    }
                    break;
            }
		}
		else {
			// 跳转到外部链接
            String strUrl = detailItem.getString("linkAddress");
            // A null or empty link opens nothing, though the click is still reported.
            if (strUrl != null && !"".equals(strUrl)) {
                // Links containing either marker checked here or further below open
                // CustomerService instead of a web page.
                if (strUrl.contains("udesk")) {
                    new CustomerService().open(mActivity);
                } else if (strUrl.contains("invite/zh-CN/home") || strUrl.contains("invite340/zh-CN/home")) {// 优惠活动
                    // 非 1 类账号处理后直接返回, 不上报点击
                    if (GTConfig.instance().getAccountType() != 1) {
                        if (GTConfig.instance().getAccountType() == 2) {
                            new SubsequentHandler(mActivity).handleAction(1, "ActiveFriends");
                        } else {
                            ActivityManager.goToActiveFriends(mActivity, false);
                        }
                        return;
                    }
                    // Account type 1 opens the same page and goes on to the click report.
                    ActivityManager.goToActiveFriends(mActivity, false);
                } else if (strUrl.contains("kf5.com")) {
                    new CustomerService().open(mContext);
                } else if (strUrl.contains("newxingke-action")) {
                    // This marker opens a bundled asset page with the ad title, not the linked
                    // URL.
                    DataItemDetail repubArticle = new DataItemDetail();
                    repubArticle.setStringValue("key", "adsDetail2");
                    repubArticle.setStringValue("title", detailItem.getString("title"));
                    repubArticle.setStringValue("type", "url");
                    repubArticle.setStringValue("value", "");
                    repubArticle.setStringValue("url", "file:///android_asset/active-new/index.html");
                    ActivityManager.showWebPageActivity(mActivity, repubArticle);
                } else {
                    // Any other link opens in the in-app web page under the key "adsDetail".
                    DataItemDetail repubArticle = new DataItemDetail();
                    repubArticle.setStringValue("key", "adsDetail");
                    repubArticle.setStringValue("title", detailItem.getString("title"));
                    repubArticle.setStringValue("type", "url");
                    repubArticle.setStringValue("value", "");
                    repubArticle.setStringValue("url", strUrl);
                    ActivityManager.showWebPageActivity(mActivity, repubArticle);
                }
            }
		}

        // Reported on every path except the early return in the promotions branch.
        int adId = detailItem.getInt("advertisingId");
        NetUtil netRequest = new NetUtil();
        netRequest.saveAdvertising(mContext, adId, "CLICK", new ReqCallBack() {
        	@Override
        	public void onReqFailed(String errMsg) {
        		
        	}
        	
        	@Override
        	public void onReqSuccess(Object result) {
        		
        	}
        });
	}

	public void dealPositionBottomAd(final FragmentActivity activity, String strJson, final CustomImageView adImage, final CustomImageView closeBtn, final RelativeLayout flayout) {
        // Hidden first, so the slot stays hidden unless the first item has both imgUrl and
        // linkUrl.
        flayout.setVisibility(View.GONE);
        DataItemResult itemResult = ResultParser.getDataItem(strJson, AdPosition.BOTTOM_POSITION);
        if (itemResult == null || itemResult.getDataCount() < 1) {
            return;
        }
        final DataItemDetail item = itemResult.getItem(0);
        if (item == null || item.getString("imgUrl").length() < 1 || item.getString("linkUrl").length() < 1) {
            return;
        }
        flayout.setVisibility(View.VISIBLE);
        // The same placeholder image covers loading and load errors.
        Glide.with(activity).load(item.getString("imgUrl")).placeholder(R.mipmap.a_default_adslip).error(R.mipmap.a_default_adslip).into(adImage);
        adImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = item.getString("linkUrl");
                if (UrlUtils.isBlank(url)) {
                    return;
                }
                // The click writes url and hasBack into the parsed item itself before handing it
                // to the web page.
                item.setStringValue("url", url);
                item.setBooleanValue("hasBack", true);
                ActivityManager.showWebPageActivity(activity, item);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (flayout != null) {
                    flayout.setVisibility(View.GONE);
                }
                // Closing only hides the slot and marks this fixed session key; this class never
                // reads that key.
                SessionTimer.markOnceSession("ONCE_SESSION_POSITION_TAG");
            }
        });
    }

	public void dealOrderBottomAd(final FragmentActivity activity, String strJson, final CustomImageView adImage) {
        // With a null image or activity or empty JSON nothing changes, not even the image's
        // visibility; this slot has no close button.
        if (adImage != null && activity != null && !TextUtils.isEmpty(strJson)) {
            adImage.setVisibility(View.GONE);
            DataItemResult itemResult = ResultParser.getDataItem(strJson, AdPosition.BOTTOM_ORDER);
            if (itemResult == null || itemResult.getDataCount() < 1) {
                return;
            }
            final DataItemDetail item = itemResult.getItem(0);
            // The image is left hidden unless the first item has both imgUrl and linkUrl.
            if (item == null || item.getString("imgUrl").length() < 1 || item.getString("linkUrl").length() < 1) {
                return;
            }
            adImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(item.getString("imgUrl")).placeholder(R.mipmap.a_default_adslip).error(R.mipmap.a_default_adslip).into(adImage);
            adImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String url = item.getString("linkUrl");
                    if (UrlUtils.isBlank(url)) {
                        return;
                    }
                    // Same click handling as the position slot: the item gets url and hasBack and
                    // opens in the web page.
                    item.setStringValue("url", url);
                    item.setBooleanValue("hasBack", true);
                    ActivityManager.showWebPageActivity(activity, item);
                }
            });
        }
    }
}
