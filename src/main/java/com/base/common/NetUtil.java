/*
 * NetUtil wraps a set of backend endpoints (news, chart and analysis data, ads, version checks,
 * app start and install reporting, log upload and network monitoring) behind one method per call.
 * Each method builds its inputs, either on a small request object whose cC() result is handed on
 * or in the shared paramaters map or a JSON body, and starts the request through ConfigHttpUtil
 * with a position tag string. An anonymous ReqCallBack then turns the raw response into a result
 * for the caller's ReqCallBack. Most paths first check that the caller's callback is non-null and,
 * where an Activity is given, that it is not finishing. Error text usually comes from ConfigUtil's
 * error config under key "1012". The news methods share dealDataList for parsing.
 */
package com.base.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.base.libs.DataItemResult;
import com.base.libs.ReqCallBack;
import com.google.gson.Gson;

import intellectual.combine.CarTouch.StatisticsParticipant.ImeiUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kt.com.base.common.VirtualMethodUtil;

import moral.solid.album.weight.SmileMaster;

import occupy.given.StatisticsParticipant.StatisticsParticipant.CarTouch_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import project.insist.heritage.TestingAct;

import rifle.useful.giant.colonial.SectionAccuse;
import rifle.useful.stretch.corner.CaptainDeep;

import romantic.member.exchange.operate.DueThin;

import team.damage.attend.StatisticsParticipant_2;

import wonder.into.criticize.future.ArchitectComplete;

public class NetUtil {
    /**
     * Map shared by every map-based method on this instance. Each such method clears it before
     * filling it, so keys from an earlier call do not carry into the next request. Two calls on
     * the same instance write into this one object, so the instance holds only the parameters of
     * the most recent builder.
     */
    public HashMap paramaters = new HashMap();

    /**
     * Requests one news item with a GET to "news/" plus the id, so id 57 gives "news/57". Query
     * input comes from SectionAccuse.cC(), with an empty string as the fourth argument. The
     * response goes through dealDataList, and a non-empty message there is reported as a failure.
     * Any exception while handling the response is caught without a callback, so the caller then
     * hears nothing.
     */
    public void getNewsDetail(final Activity activity, int id, final ReqCallBack callBack) {
        String reqUrl = "news/" + id;
        SectionAccuse responseParaseUtil = new SectionAccuse();
        new ConfigHttpUtil("M_POSITION_TAG").requestGetByAsyn(activity, reqUrl,
                responseParaseUtil.cC(), "", new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            StatisticsParticipant_2.e("getNewsDetail onReqSuccess == " + result.toString());
                            // Every error branch of dealDataList sets message to a non-empty text.
                            // The length check below is therefore the only success test used here.
                            DataItemResult rs = dealDataList(result.toString());
                            // The callback is skipped when the activity is gone or finishing, so
                            // no result is delivered to a screen that is closing.
                            if (callBack != null && activity != null && !activity.isFinishing()) {
                                if (rs.message.length() > 0) {
                                    callBack.onReqFailed(rs.message);
                                } else {
                                    callBack.onReqSuccess(rs);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // The transport's errorMsg goes only into this diagnostic call. The caller
                        // always receives the configured "1012" text instead.
                        StatisticsParticipant_2.e("getFlashNewsList onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                    .optString("1012"));
                        }
                    }
                });
    }

    /**
     * Pages news of one category with a POST to "news/v2/more/" plus categoryId, so categoryId 3
     * posts to "news/v2/more/3". SmileMaster carries time, lastIds and limit, set through
     * o00O000o, o0oOooo and setLimit.
     */
    public void getNewsList2(final Activity activity, final int categoryId, final int limit,
            long time, String lastIds, final ReqCallBack callBack) {
        String reqUrl = "news/v2/more/" + categoryId;
        // Writes the relative URL to logcat under the tag "beck" before the request starts.
        android.util.Log.d("beck", reqUrl);
        SmileMaster request = new SmileMaster();
        request.o00O000o(time);
        request.o0oOooo(lastIds);
        request.setLimit(limit);
        new ConfigHttpUtil("M_POSITION_TAG").requestPostByAsyn(activity, reqUrl,
                request.cC(), new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            StatisticsParticipant_2.e("getNewsList onReqSuccess == " + result.toString());
                            DataItemResult rs = dealDataList(result.toString());
                            if (callBack != null && activity != null && !activity.isFinishing()) {
                                if (rs.message.length() > 0) {
                                    callBack.onReqFailed(rs.message);
                                } else {
                                    callBack.onReqSuccess(rs);
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors here print a stack trace but still send no callback,
                            // the same as in getNewsDetail.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("getNewsList onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                    .optString("1012"));
                        }
                    }
                });
    }

    /**
     * Fetches the flash news list with a GET to "news/flashlist". ArchitectComplete carries time
     * through o00O000o and limit through setLimit. The response is parsed by dealDataList and
     * handled like the other news calls.
     */
    public void getFlashNewsList(final Activity activity, int limit, long time,
            final ReqCallBack callBack) {
        ArchitectComplete request = new ArchitectComplete();
        request.o00O000o(time);
        request.setLimit(limit);
        new ConfigHttpUtil("M_POSITION_TAG").requestGetByAsyn(activity, "news/flashlist",
                request.cC(), "", new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            StatisticsParticipant_2.e("getFlashNewsList onReqSuccess == " + result.toString());
                            DataItemResult rs = dealDataList(result.toString());
                            if (callBack != null && activity != null && !activity.isFinishing()) {
                                if (rs.message.length() > 0) {
                                    callBack.onReqFailed(rs.message);
                                } else {
                                    callBack.onReqSuccess(rs);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("getFlashNewsList onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                    .optString("1012"));
                        }
                    }
                });
    }

    /**
     * Loads calendar entries with a GET to "news/calendar/list", with the timestamp set on
     * CaptainDeep through o0OOO00O. Unlike the other news calls, the body is parsed by
     * fitness.attend.StatisticsParticipant_2.o000oOO0 into a list, not by dealDataList.
     */
    public void getFinances(final Activity activity, long timestamp, final ReqCallBack callBack) {
        CaptainDeep request = new CaptainDeep();
        request.o0OOO00O(timestamp);
        StatisticsParticipant_2.e("getFinances url == " + "news/calendar/list" + request.cC());
        new ConfigHttpUtil("M_POSITION_TAG").requestGetByAsyn(activity, "news/calendar/list",
                request.cC(), "", new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            StatisticsParticipant_2.e("getFinances onReqSuccess == " + result.toString());
                            fitness.attend.StatisticsParticipant_2 parseUtil = new fitness.attend.StatisticsParticipant_2();
                            List<fitness.attend.StatisticsParticipant_2.CarTouch_2> rs = parseUtil
                                    .o000oOO0(result.toString(), null);
                            if (callBack != null && activity != null && !activity.isFinishing()) {
                                // A null list from the parser is turned into the "1012" failure,
                                // so the caller never receives a null success value.
                                if (rs != null) {
                                    callBack.onReqSuccess(rs);
                                } else {
                                    callBack.onReqFailed(ConfigUtil.instance()
                                            .getErrorConfigObject()
                                            .optString("1012"));
                                }

                            }
                        } catch (Exception e) {
                            // On a parse exception the failure is delivered after only a null
                            // check on callBack. The activity-state guard used on the normal path
                            // is not applied here.
                            e.printStackTrace();
                            if (callBack != null) {
                                callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                        .optString("1012"));
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("getFinances onReqFailed == " + errorMsg);
                        if (activity != null && callBack != null && activity != null
                                && !activity.isFinishing()) {
                            callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                    .optString("1012"));
                        }
                    }
                });
    }

    /**
     * Clears the shared map and sends a GET with no parameters to the fixed reference-index path.
     */
    public void getChartIndex(final Activity activity, final ReqCallBack callBack) {
        paramaters.clear();
        new ConfigHttpUtil("M_POSITION_TAG").requestGetByAsyn(activity,
                "symbol/getSymbolReferenceIndex/1", paramaters, "", new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            // When oOoo0o rejects the body, neither callback method runs. The
                            // caller gets no answer at all in that case.
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                                try {
                                    JSONObject obj = new JSONObject(result.toString());
                                    // The code is compared as a string, so both a numeric 200 and
                                    // "200" in the JSON pass. ch_msg is read with optJSONArray and
                                    // is null when absent, so a success value can be null.
                                    if (obj.optString("code").equals("200")) {
                                        callBack.onReqSuccess(obj.optJSONArray("ch_msg"));
                                    } else {
                                        // The failure message is the server code itself, for
                                        // example "404", not a readable text.
                                        callBack.onReqFailed(obj.optString("code"));
                                    }
                                } catch (JSONException e) {
                                    // A malformed body only prints the stack trace. No callback
                                    // follows.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e(StatisticsParticipant_2.TAG, "getChartIndex onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            // Unlike the news methods, the transport's own error text reaches the
                            // caller unchanged.
                            callBack.onReqFailed(errorMsg);
                        }
                    }
                });
    }

    /**
     * Fetches one page of analysis articles for a symbol. The page size is fixed at 10, so pageNo
     * 2 asks for items 11 to 20 if the server pages from 1.
     */
    public void getAnalysisArticles(final Activity activity, String symbol, int pageNo,
            final ReqCallBack callBack) {
        paramaters.clear();
        paramaters.put("symbol", symbol);
        paramaters.put("pageNo", pageNo);
        paramaters.put("pageSize", 10);
        new ConfigHttpUtil("M_POSITION_TAG").requestGetByAsyn(activity,
                "symbol/technicalAnalysisArticle/getAnalysisArticles", paramaters, "",
                new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                                try {
                                    JSONObject obj = new JSONObject(result.toString());
                                    // Both "200" and "500" count as success here. With "500" or an
                                    // empty ch_msg the caller still receives a DataItemResult,
                                    // which is empty.
                                    if (obj.optString("code").equals("200")
                                            || obj.optString("code").equals("500")) {
                                        JSONArray jArray = obj.optJSONArray("ch_msg");
                                        DataItemResult goodsRes = new DataItemResult();
                                        if (jArray != null && jArray.length() > 0) {
                                            // Only the first ch_msg element is read, and its
                                            // "data" array is passed to o000oOO0. getJSONArray
                                            // throws when "data" is missing, which ends in the
                                            // catch below with no callback.
                                            JSONObject jObj = jArray.getJSONObject(0);
                                            if (jObj != null) {
                                                code.ie.StatisticsParticipant.StatisticsParticipant_2.o000oOO0(goodsRes,
                                                        jObj.getJSONArray("data"));
                                            }
                                        }

                                        callBack.onReqSuccess(goodsRes);
                                    } else {
                                        callBack.onReqFailed(obj.optString("code"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e(StatisticsParticipant_2.TAG, "getAnalysisArticles onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(errorMsg);
                        }
                    }
                });
    }

    /**
     * Fetches a single analysis article by articleId. Here the whole ch_msg array, not a nested
     * "data" array, is passed to o000oOO0.
     */
    public void getAnalysisArticle(final Activity activity, int articleId,
            final ReqCallBack callBack) {
        paramaters.clear();
        paramaters.put("articleId", articleId);
        new ConfigHttpUtil("M_POSITION_TAG").requestGetByAsyn(activity,
                "symbol/technicalAnalysisArticle/getAnalysisArticle", paramaters, "",
                new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                                try {
                                    JSONObject obj = new JSONObject(result.toString());
                                    if (obj.optString("code").equals("200")) {
                                        JSONArray jArray = obj.optJSONArray("ch_msg");

                                        DataItemResult goodsRes = new DataItemResult();
                                        if (jArray != null && jArray.length() > 0) {
                                            code.ie.StatisticsParticipant.StatisticsParticipant_2.o000oOO0(goodsRes, jArray);
                                        }
                                        callBack.onReqSuccess(goodsRes);
                                    } else {
                                        callBack.onReqFailed(obj.optString("code"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e(StatisticsParticipant_2.TAG, "getAnalysisArticle onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(errorMsg);
                        }
                    }
                });
    }

    /**
     * 获取功能广告
     * 
     * @param activity
     */
    public void getFuncAdsList(final Activity activity, String adpositionid,
            final ReqCallBack callBack) {
        // Queries ads for one ad position with a POST to "advertising/queryForApp" under the MIS
        // tag. The current name, or an empty string when none is set, is stored through oo000oo0,
        // and the position through oOoOO0oO.
        StatisticsParticipant_2.e("getFuncAdsList", "adPosition:" + adpositionid);
        String namebyBundleId;
        // startTime and the value at the end cover only the work up to the return of
        // requestPostByAsyn. They do not cover the callbacks unless that call blocks until the
        // response arrives.
        long startTime = System.currentTimeMillis();
        namebyBundleId = !TextUtils.isEmpty(GTConfig.instance().mCurName) ? GTConfig.instance().mCurName
                : "";

        TestingAct request = new TestingAct();
        request.oo000oo0(namebyBundleId);
        request.oOoOO0oO(adpositionid);

        StatisticsParticipant_2.e("getFuncAdsList = "+"advertising/queryForApp?" + request.cC().toString());
        new ConfigHttpUtil("MIS_POSITION_TAG").requestPostByAsyn(activity,
                "advertising/queryForApp", request.cC(), new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            StatisticsParticipant_2.e("getAdList onReqSuccess == " + result.toString());
                            String rs = result.toString();
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(rs)) {
                                if (callBack != null) {
                                    // The raw response string is forwarded as the success value.
                                    // The caller does its own parsing.
                                    callBack.onReqSuccess(rs);
                                }
                            } else {
                                // No activity check is made in this method, so both outcomes reach
                                // callBack even after the calling activity has finished.
                                if (callBack != null) {
                                    callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                            .optString("1012"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callBack != null) {
                                callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                        .optString("1012"));
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("getAdList onReqFailed == " + errorMsg);
                        if (callBack != null) {
                            callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                    .optString("1012"));
                        }
                    }
                });
        StatisticsParticipant_2.i("AdvertisePresenter", "getAdListEndTime ====" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Asks the server about the upload-log status of logLocalId. It takes a Context rather than an
     * Activity, so no finishing check is possible, and callbacks depend only on callBack being
     * non-null.
     */
    public void checkNeedRecover(Context context, String logLocalId, final ReqCallBack callBack) {
        String namebyBundleId = "";
        if (!TextUtils.isEmpty(GTConfig.instance().getLoginName())) {
            namebyBundleId = GTConfig.instance().getLoginName();
        }

        DueThin request = new DueThin();
        // The same login name is set through both oo000oo0 and o0ooOoOo. An empty name stays ""
        // because of the default on the line above.
        request.oo000oo0(namebyBundleId);
        request.o0ooOoOo(namebyBundleId);
        request.o0OO0OOo(logLocalId);
        new ConfigHttpUtil("MIS_POSITION_TAG").requestPostByAsyn(context,
                "public/app/getUploadLogStatus", request.cC(), new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            StatisticsParticipant_2.e("getAdList onReqSuccess == " + result.toString());
                            String rs = result.toString();
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(rs)) {
                                if (callBack != null) {
                                    callBack.onReqSuccess(rs);
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                            .optString("1012"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callBack != null) {
                                callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                        .optString("1012"));
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("getAdList onReqFailed == " + errorMsg);
                        if (callBack != null) {
                            callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                    .optString("1012"));
                        }
                    }
                });
    }

    /**
     * Uploads a log file with the same request fields as checkNeedRecover, sent by
     * requestFilePostByAsyn to "public/app/uploadLog". The response handling matches
     * checkNeedRecover, including the "1012" text for every failure.
     */
    public void uploadLogFile(Context context, String logLocalId, File file,
            final ReqCallBack callBack) {
        String namebyBundleId = "";
        if (!TextUtils.isEmpty(GTConfig.instance().getLoginName())) {
            namebyBundleId = GTConfig.instance().getLoginName();
        }

        DueThin request = new DueThin();
        request.oo000oo0(namebyBundleId);
        request.o0ooOoOo(namebyBundleId);
        request.o0OO0OOo(logLocalId);

        new ConfigHttpUtil("MIS_POSITION_TAG").requestFilePostByAsyn(context,
                "public/app/uploadLog", request.cC(), file, new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            StatisticsParticipant_2.e("getAdList onReqSuccess == " + result.toString());
                            String rs = result.toString();
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(rs)) {
                                if (callBack != null) {
                                    callBack.onReqSuccess(rs);
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                            .optString("1012"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callBack != null) {
                                callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                        .optString("1012"));
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("getAdList onReqFailed == " + errorMsg);
                        if (callBack != null) {
                            callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                    .optString("1012"));
                        }
                    }
                });
    }

    /**
     * Requests recommended products for the company id through requestPostByAsynJson2.
     */
    public void getProductRecommend(final Activity activity, final ReqCallBack callBack) {

        int companyId = ENV.getCompanyId();
        paramaters.clear();
        paramaters.put("appid", companyId);
        new ConfigHttpUtil("MIS_POSITION_TAG").requestPostByAsynJson2(activity,
                "public/product/queryProductRecommend", paramaters,
                new ReqCallBack() {

                    @Override
                    public void onReqSuccess(Object result) {
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                                try {
                                    StatisticsParticipant_2.e("getProductRecommend onReqSuccess == " + result.toString());
                                    // companyId is a local captured by the anonymous callback.
                                    // This is allowed because it is never reassigned.
                                    StatisticsParticipant_2.d("appid" + companyId);
                                    JSONObject obj = new JSONObject(result.toString());
                                    // Success requires a numeric code of 0, and then the "data"
                                    // field is forwarded as a string. Any other code reports the
                                    // server's "msg" text.
                                    if (obj.optInt("code") == 0 && obj.optString("data") != null) {
                                        callBack.onReqSuccess(obj.optString("data"));
                                    } else {
                                        callBack.onReqFailed(obj.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("getProductRecommend onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                    .optString("1012"));
                        }
                    }

                });
    }

    /**
     * Reports an ad event (customer, ad id and event type) to the server. A success is only passed
     * to the diagnostic call and never reaches callBack, so callers hear back only on failure.
     */
    public void saveAdvertising(final Activity activity, int adsId, String eventType,
            final ReqCallBack callBack) {
        paramaters.clear();
        paramaters.put("customerNo", GTConfig.instance().mCurName);
        paramaters.put("advertisingId", adsId);
        paramaters.put("eventType", eventType);

        new ConfigHttpUtil("MIS_POSITION_TAG").requestPostByAsynJson2(activity,
                "public/advertisingEvent/save", paramaters, new ReqCallBack() {

                    @Override
                    public void onReqSuccess(Object result) {
                        StatisticsParticipant_2.e("saveAdvertising onReqSuccess == " + result.toString());
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("saveAdvertising onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                    .optString("1012"));
                        }
                    }

                });
    }

    /**
     * Sends device identifiers, account, app and channel data as a Gson-serialized JSON string to
     * "public/app/updateImei". It takes no callback, so the outcome is only logged.
     */
    public void requestHttpImei(Activity activity, String customNo) {
        paramaters.clear();
        paramaters.put("phone", GTConfig.instance().mCurLoginPhone);
        paramaters.put("loginname", customNo);
        paramaters.put("imei", ImeiUtil.getImei(AppMain.getApp()));
        paramaters.put("oaid", CommonTools.getOAID(activity));
        paramaters.put("appId", ENV.getCompanyId());
        paramaters.put("appName", BuildConfig_.getApplicationId());
        // appName is this build's application id, while mainAppName is the package of the context
        // that VirtualMethodUtil reports as main. The two can differ.
        paramaters.put("mainAppName", VirtualMethodUtil.INSTANCE.getMainContext().getPackageName());
        paramaters.put("appVersion", BuildConfig_.getVersionCode());
        paramaters.put("deviceType", "Android");

        // 添加渠道相关参数。
        paramaters.put("utm_source", ChannelUtil.utm_source);
        paramaters.put("utm_medium", ChannelUtil.utm_medium);
        paramaters.put("utm_campaign", ChannelUtil.utm_campaign);
        paramaters.put("utm_content", ChannelUtil.utm_content);
        paramaters.put("utm_term", ChannelUtil.utm_term);
        // deviceModel here comes from CarTouch_2.oOOOooO. uploadNetworkReport builds its own model
        // string instead.
        String deviceModel = CarTouch_2.oOOOooO(activity);
        paramaters.put("deviceModel",deviceModel);

        Log.i(StatisticsParticipant_2.TAG, "ChannelUtil requestHttpImei=" + paramaters.toString());

        Gson  gson = new Gson();
        new ConfigHttpUtil("MIS_POSITION_TAG")
                .requestPostByAsynJson(activity, "public/app/updateImei", gson.toJson(paramaters),
                        "", new ReqCallBack() {

                            @Override
                            public void onReqSuccess(Object result) {
                                try {
                                    Log.i(StatisticsParticipant_2.TAG, "ChannelUtil result=" + result.toString());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    StatisticsParticipant_2.d(StatisticsParticipant_2.TAG, "e=" + e.getMessage());
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                StatisticsParticipant_2.d(StatisticsParticipant_2.TAG, "e=" + errorMsg);
                            }

                        });
    }

    /**
     * Sends an app start record to "public/app/startLog". It carries the same channel values as
     * requestHttpImei but under the server key names source, media, brand_series, brand_word and
     * key_word.
     */
    public void requestAppStart(Activity activity) {
        paramaters.clear();
        paramaters.put("deviceType", "Android");
        paramaters.put("package_name", BuildConfig_.getApplicationId());
        paramaters.put("mainPackageName", VirtualMethodUtil.INSTANCE.getMainContext().getPackageName());
        paramaters.put("version", BuildConfig_.getVersionCode());

        // 添加渠道相关参数。
        paramaters.put("source", ChannelUtil.utm_source);// 来源 google
        paramaters.put("media", ChannelUtil.utm_medium);// 媒介 cpc
        paramaters.put("brand_series", ChannelUtil.utm_campaign);// 品牌系列
        paramaters.put("brand_word", ChannelUtil.utm_content);// 品牌词
        paramaters.put("key_word", ChannelUtil.utm_term);// 关键词

        paramaters.put("imei", ImeiUtil.getImei(AppMain.getApp()));
        paramaters.put("oaid", CommonTools.getOAID(activity));

        String deviceModel = CarTouch_2.oOOOooO(activity);
        paramaters.put("deviceModel",deviceModel);

        // 判断当前是否是安装后第一次打开app, 是,isAppActive,给1,否，给0。
        boolean isFirst = GTConfig.instance().getBooleanValue("userFirstStart");
        int isAppActive = 0;
        if (!isFirst) {//第一次打开app
            isAppActive = 1;
        }
        paramaters.put("isAppActive", isAppActive);
        Gson gson = new Gson();
        Log.i(StatisticsParticipant_2.TAG, "public/app/startLog" + "--ChannelUtil requestAppStart=" + paramaters.toString());

        new ConfigHttpUtil("MIS_POSITION_TAG")
                .requestPostByAsynJson(activity, "public/app/startLog", gson.toJson(paramaters),
                        "", new ReqCallBack() {

                            @Override
                            public void onReqSuccess(Object result) {
                                try {
                                    Log.i(StatisticsParticipant_2.TAG, "ChannelUtil result=" + result.toString());
                                    // The flag is set on any delivered success, without checking
                                    // the response code. This differs from installLog.
                                    GTConfig.instance().setBooleanValue("userFirstStart", true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    StatisticsParticipant_2.d(StatisticsParticipant_2.TAG, "e=" + e.getMessage());
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                StatisticsParticipant_2.d(StatisticsParticipant_2.TAG,"e="+errorMsg);
                            }

                        });
    }

    /**
     * Sends an install record with package, version and device ids to "public/app/installLog".
     */
    public void installLog(final Activity activity) {
        paramaters.clear();
        paramaters.put("package_name", BuildConfig_.getApplicationId());
        paramaters.put("version", BuildConfig_.getVersionCode());
        paramaters.put("deviceType", "Android");
        paramaters.put("imei", ImeiUtil.getImei(AppMain.getApp()));
        paramaters.put("oaid", CommonTools.getOAID(activity));
        Gson gson = new Gson();
        String json = gson.toJson(paramaters);


        new ConfigHttpUtil("MIS_POSITION_TAG").requestPostByAsynJson(activity,
                "public/app/installLog", json, "", new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        StatisticsParticipant_2.e(StatisticsParticipant_2.TAG, "installLog onReqSuccess == "
                                + result.toString());
                        if (!code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(result.toString());
                            // Only a string code of "0" marks the first start as done. If this
                            // runs before requestAppStart, that start log then sends isAppActive
                            // 0.
                            if (obj.optString("code").equals("0")) {
                                GTConfig.instance().setBooleanValue("userFirstStart", true);
                             }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e(StatisticsParticipant_2.TAG, "installLog onReqFailed == " + errorMsg);
                    }
                });

    }

    /**
     * TICK
     * 
     */
    public void reqHisTick(final Activity activity, int quoteCode, long starttime, int index, int digit,
            final ReqCallBack callBack) {
        // Requests historical ticks for quoteCode under the TICK tag, with a fixed page size of
        // 20.
        paramaters.clear();
        paramaters.put("code", quoteCode);
        paramaters.put("starttime", starttime);
        paramaters.put("reqtime",
                System.currentTimeMillis() / 1000L);
        paramaters.put("pageSize", 20);
        paramaters.put("index", index);
        paramaters.put("digit", digit);

        // The signed text lists the fields in alphabetical key order, with a key pair that is
        // signed but not sent. For code 5, digit 2, index 0, reqtime 12345 and starttime 1000 it
        // reads "code=5&digit=2&index=0&key=...&pageSize=20&reqtime=12345&starttime=1000". The
        // literal pageSize must match the map value on the earlier line.
        String signSrc = "code=" + quoteCode + "&digit=" + digit + "&index=" + index + "&"
                + "key" + "=" + "QUOT_SIGN_KEY_PLACEHOLDER"
                + "&pageSize=20" + "&reqtime=" + paramaters.get("reqtime") + "&starttime="
                + starttime;
        // The sign input uses String.getBytes() with the platform default charset, which is UTF-8
        // on Android. The text here is all ASCII.
        paramaters.put("sign", constitutional.CarTouch.CarTouch.StatisticsParticipant_2.oo0Oo0o(signSrc.getBytes()));

        new ConfigHttpUtil("TICK_POSITION_TAG").requestGetByAsyn(activity,
                "quot/GetHisTick/", paramaters, "", new ReqCallBack() {

                    @Override
                    public void onReqSuccess(Object result) {
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                                // The raw result object is forwarded unparsed once oOoo0o accepts
                                // its string form. A rejected body produces no callback.
                                callBack.onReqSuccess(result);
                            }

                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("reqHisTick onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(errorMsg);
                        }
                    }

                });
    }

    /**
     * Asks the config service for version information, with platform "android", company_id fixed
     * at 1 and app_id from ENV.
     */
    public void queryVersion(final Activity activity, final ReqCallBack callBack) {
        paramaters.clear();
        paramaters.put("plat_type_key", "android");
        paramaters.put("company_id", 1);
        paramaters.put("app_id", ENV.getCompanyId());

        String curUserName = GTConfig.instance().getLoginName();
        // When the check on the login name passes, it is replaced by the stored phone login info
        // for the last phone login type, if that info is non-empty.
        if (CarTouch_2.OOoOo().o0Ooo00(curUserName)) {
            int lastPhoneLoginType = GTConfig.instance().getLastPhoneLoginType(curUserName);
            String Info = GTConfig.instance().getPhoneLoginInfo(curUserName, lastPhoneLoginType);
            if (!TextUtils.isEmpty(Info)) {
                curUserName = Info;
            }
        }
        // An empty result falls back to mCurLoginPhone, so account_no holds the login name, the
        // phone login info or the login phone, in that order of preference.
        curUserName = TextUtils.isEmpty(curUserName) ? GTConfig.instance().mCurLoginPhone
                : curUserName;
        paramaters.put("account_no", curUserName);

        StatisticsParticipant_2.e(StatisticsParticipant_2.TAG, "queryVersion url == " + "api/app/version/queryVersion");
        new ConfigHttpUtil("CONFIG_POSITION_TAG").requestGetByAsyn(activity,
                "api/app/version/queryVersion", paramaters, "", new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        StatisticsParticipant_2.e("queryVersion onReqSuccess == " + result.toString());
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                                callBack.onReqSuccess(result);
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("queryVersion onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(errorMsg);
                        }
                    }
                });
    }

    /**
     * 升级更新完成
     * 
     * @param activity
     * @param curVersion
     * @param callBack
     */
    public void updateFinish(final Activity activity, String curVersion,
            final ReqCallBack callBack) {
        // Reports a finished upgrade to curVersion. account_no is mCurName, or mCurLoginPhone when
        // the name is empty, which is a simpler choice than the one in queryVersion.
        paramaters.clear();
        paramaters.put("plat_type_key", "android");
        paramaters.put("company_id", 1);
        paramaters.put("app_id", ENV.getCompanyId());

        String mainName = !TextUtils.isEmpty(GTConfig.instance().mCurName) ? GTConfig.instance().mCurName
                : GTConfig.instance().mCurLoginPhone;
        paramaters.put("account_no", mainName);
        paramaters.put("version", curVersion);
        new ConfigHttpUtil("CONFIG_POSITION_TAG").requestGetByAsyn(activity,
                "api/app/version/updateFinish", paramaters, "", new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        StatisticsParticipant_2.e("updateFinish onReqSuccess == " + result.toString());
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                                callBack.onReqSuccess(result);
                            }

                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("updateFinish onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(errorMsg);
                        }
                    }
                });
    }

    /**
     * Fetches introduction content for a category through requestPostByAsynJson2. The raw result
     * is forwarded on success, and failures become the "1012" text.
     */
    public void getDepositIntroduction(final Activity activity, String category,
            final ReqCallBack callBack) {
        paramaters.clear();
        paramaters.put("category", category);

        new ConfigHttpUtil("MIS_POSITION_TAG").requestPostByAsynJson2(activity,
                "public/api/getDepositIntroduction", paramaters, new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        StatisticsParticipant_2.e("getDepositIntroduction onReqSuccess == " + result.toString());
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                                callBack.onReqSuccess(result);
                            }

                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e("getDepositIntroduction onReqFailed == " + errorMsg);
                        if (callBack != null && activity != null && !activity.isFinishing()) {
                            callBack.onReqFailed(ConfigUtil.instance().getErrorConfigObject()
                                    .optString("1012"));
                        }
                    }
                });
    }

    /**
     * Turns a news-style response into a DataItemResult that is never null. Callers treat a
     * non-empty message as failure, so only the success branch leaves message unset.
     */
    final DataItemResult dealDataList(Object result) {
        DataItemResult rs = new DataItemResult();
        try {
            // A body rejected by oOoo0o yields the "1012" text at once, without any JSON parsing.
            if (!code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                rs.message = ConfigUtil.instance().getErrorConfigObject().optString("1012");
                return rs;
            }

            JSONObject responseObj = new JSONObject(result.toString());
            // getInt throws when "code" is missing or not numeric, which lands in the catch and
            // yields the "1012" text. {"code":500,"code_desc":"x"} gives message "x". {"code":200}
            // without ch_msg or code_desc gives the "1012" text.
            if (responseObj.getInt("code") == 200 && responseObj.has("ch_msg")) {
                JSONArray jArray = responseObj.optJSONArray("ch_msg");
                // ch_msg can be present but not an array. Then optJSONArray returns null, and rs
                // stays empty with no message, which callers count as success.
                if (jArray != null) {
                    code.ie.StatisticsParticipant.StatisticsParticipant_2.o000oOO0(rs, jArray);
                }

            } else if (responseObj.has("code_desc")) {
                rs.message = responseObj.getString("code_desc");
            } else {
                rs.message = ConfigUtil.instance().getErrorConfigObject().optString("1012");
            }

        } catch (Exception e) {
            e.printStackTrace();
            rs.message = ConfigUtil.instance().getErrorConfigObject().optString("1012");
        }
        return rs;
    }

    /**
     * 获取app网络监测功能开关及上报地址列表。
     * 
     * @param activity
     * @param callBack
     */
    public void getNetworkInfo(Activity activity, final ReqCallBack callBack) {
        // Fetches the network-monitoring switch and report address list with a GET with no
        // parameters.
        paramaters.clear();
        new ConfigHttpUtil("MIS_POSITION_TAG").requestGetByAsyn(activity,
                "public/api/getNetworkInfo", paramaters, "", new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        StatisticsParticipant_2.e(StatisticsParticipant_2.TAG, "getNetworkInfo网络监测信息 onReqSuccess == "
                                + result.toString());
                        // A body rejected by oOoo0o returns without any callback.
                        if (!code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(result.toString());
                            // A string code of "0" forwards the raw result. Any other code
                            // forwards the server's "msg" text.
                            if (obj.optString("code").equals("0")) {
                                if (callBack != null) {
                                    callBack.onReqSuccess(result);
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onReqFailed(obj.optString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is rethrown as an unchecked exception instead of
                            // going to callBack, so it propagates into the code that invoked this
                            // callback.
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        StatisticsParticipant_2.e(StatisticsParticipant_2.TAG, "getNetworkInfo网络监测信息 onReqFailed == "
                                + errorMsg);
                        if (callBack != null) {
                            callBack.onReqFailed(errorMsg);
                        }
                    }
                });
    }

    /**
     * 上报app网络监测详情。
     * 
     * @param activity
     * @param result 网络监测结果
     * @param domainResult 域名监测结果
     * @param callBack
     */
    public void uploadNetworkReport(Activity activity, String result, JSONArray domainResult,
            final ReqCallBack callBack) {
        // Sends the monitoring report as a JSONObject through requestPostByAsynJson3. The shared
        // map is cleared but the body is built separately.
        paramaters.clear();
        JSONObject rs = new JSONObject();
        try {
            rs.putOpt("customerNo", GTConfig.instance().mCurName);
            rs.putOpt("imei", ImeiUtil.getImei(AppMain.getApp()));
            rs.putOpt("oaid", CommonTools.getOAID(activity));
            rs.putOpt("os", "Android");
            // The model string joins "Android", the value from CarTouch_2.OOoOo00(), the
            // manufacturer and the model, separated by single spaces.
            rs.putOpt("deviceModel", "Android " + CarTouch_2.OOoOo00() + " "
                    + Build.MANUFACTURER + " " + Build.MODEL);
            rs.putOpt("appId", ENV.getCompanyId());
            rs.putOpt("appVersion", BuildConfig_.getVersionName());
            rs.putOpt("utm_source", ChannelUtil.utm_source);
            rs.putOpt("utm_medium", ChannelUtil.utm_medium);
            rs.putOpt("result", result);
            // domainResult is sent as its JSON text, that is, as a string field rather than a
            // nested array. A null domainResult throws a NullPointerException, which the
            // JSONException catch does not handle, so it escapes this method before any request.
            rs.putOpt("domainResult", domainResult.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ConfigHttpUtil("MIS_POSITION_TAG").requestPostByAsynJson3(activity,
                "public/api/uploadNetworkReport", rs, new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        StatisticsParticipant_2.e(StatisticsParticipant_2.TAG, "getNetworkInfo网络监测信息 onReqSuccess == "
                                + result.toString());
                        if (code.ie.StatisticsParticipant.StatisticsParticipant_2.oOoo0o(result.toString())) {
                            try {
                                JSONObject obj = new JSONObject(result.toString());
                                if (obj.optString("code").equals("0")) {
                                    if (callBack != null) {
                                        callBack.onReqSuccess(result);
                                    }
                                } else {
                                    if (callBack != null) {
                                        // A non-"0" code hands the whole response body to
                                        // onReqFailed, not just the code or message.
                                        callBack.onReqFailed(result.toString());
                                    }
                                }

                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        try {
                            // errorMsg is parsed as JSON, and only its "code" field is forwarded.
                            // Any error text that is not JSON is dropped without a callback, and
                            // the diagnostic call is skipped too.
                            JSONObject obj = new JSONObject(errorMsg);
                            StatisticsParticipant_2.e(StatisticsParticipant_2.TAG, "getNetworkInfo网络监测信息 onReqFailed == "
                                    + errorMsg);
                            if (callBack != null) {
                                callBack.onReqFailed(obj.optString("code"));
                            }
                        } catch (JSONException e) {
                        }

                    }
                });
    }
}
