/*
 * Turns server callbacks into app state and event-bus messages. Chart replies arrive as binary
 * objects through the first onServerResponse overload (cmd 10001 and 10002), and all other replies
 * arrive as JSON strings through the second. The second overload updates shared singletons such as
 * TradeDataManager, PositionStayManager, ConnectionManager, GTConfig and ConfigAddressUtil, then
 * republishes on RxBus, usually under a topic equal to the cmd number. Work that needs the screen
 * is posted as runnables to the current activity's UI thread, each built with this instance;
 * mContent is set just before the kick-out runnables are posted. seqList is shared between callers
 * and the reply handlers: addSeqList must register a request type before the 7000 or 7001 reply
 * arrives, because those cases branch on it.
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

import android.os.Bundle;
import android.text.TextUtils;

import bury.bright.indian.lock.ReallyRegular;

import code.ie.StatisticsParticipant.JsonUtil;

import com.base.act.BaseActivity;
import com.base.common.AppMain;
import com.base.common.ConfigAddressUtil;
import com.base.common.ConfigUtil;
import com.base.common.ENV;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;

import constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack;

import counter.level.smart.lovely.NetworkChangeReceiver;

import curious.sin.settle.WeighEverything;

import fitness.boyfriend.phrase.disorder.LoginActivity;
import fitness.discrimination.CarTouch.StatisticsParticipant.EventStatistics;
import fitness.flower.WoundMale.CarTouch.PositionStayManager;
import fitness.flower.educational.CarTouch.TradeDataManager;


import java.util.ArrayList;
import java.util.HashMap;

import mail.african.pocket.PocketActivity;
import mail.union.elementary.StatisticsParticipant.ValueStore;

import moral.CarTouch.CarTouch.StatisticsParticipant.ConnectionManager;

import numerous.gentleman.StatisticsParticipant.EventTracker;

import occupy.given.CarTouch.StatisticsParticipant.RxBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pack.citizen.WoundMale.StatisticsParticipant.CitizenActivity;
import pack.simple.actor.discourse.CollectiveAbortion;

import potentially.incorporate.piano.StatisticsParticipant.ChartSettings;

import romantic.WoundMale.CarTouch.StatisticsParticipant.IndexDataManager;

import team.damage.attend.LogUtil;

import toe.significance.StatisticsParticipant.StatisticsParticipant.IndicatorConfig;
import toe.significance.forward.dinner.WhyAlcohol;
import toe.significance.grandfather.myself.MixSpending;

import wonder.into.subsequent.president.RecordUtil;

public class NegotiateAdd implements freedom.CarTouch.ObleTro.ObleTro_2 {
    /**
     * Holds the lazily created shared instance returned by instance(). Because the field is
     * public, it can also be assigned directly from outside.
     */
    public static NegotiateAdd instance;
    public static int mainNum = 0;
    public static int curSeq = 100;
    /**
     * Set to the error-config text for the current iValue just before a kick-out runnable is
     * posted. It keeps its old value until the next kick-out path overwrites it.
     */
    public String mContent = "";
    /**
     * Maps the request key to a type code. The key is the reply's iNotification written as a
     * decimal string, and the type code is a value such as "10" to "15", "30" or "40" to "42".
     * Cases 7000 and 7001 read it to pick event tracking and the outgoing topic.
     */
    public HashMap<String,String> seqList = new HashMap<String,String>();

    /**
     * Created once per instance so that subscribe and unsubscribe act on the same receiver object.
     */
    public final NetworkChangeReceiver mReceiver = new NetworkChangeReceiver();
    /**
     * Check-then-create with no locking. The first caller creates the instance and later callers
     * get the same object.
     */
    public static NegotiateAdd instance() {
        if (instance == null)
            instance = new NegotiateAdd();
        return instance;
    }

    /**
     * Registers the receiver on the application context with a YouPowder built around this
     * instance. Pair each call with unsubscribe on the same instance, which passes the same
     * receiver and context.
     */
    public void subscribe() {
        mReceiver.o000oOO0(AppMain.getApp(), new YouPowder(this));
    }
    public void unsubscribe() {
        mReceiver.o0o0ooOo(AppMain.getApp());
    }

    /**
     * A second call with the same code replaces the earlier type, so only the most recent request
     * type per key is seen by the reply handlers.
     */
    public void addSeqList(String code,String strSeq){
        LogUtil.e("addSeqList key " + code + ", " + strSeq);
        seqList.put(code, strSeq);
    }

    /**
     * Called by the 7000 success path once the reply has been dispatched, so a later reply with
     * the same key no longer matches the old type.
     */
    public void removeSeqList(String code){
        seqList.remove(code);
    }

    @Override
    public void onServerResponse(int cmd, int iNotification, Object value, int iValue, int uSeq) {
        // One bundle per call. Whether or not value has the expected type, it always ends with
        // iNotification and iValue before it is sent.
        Bundle timeBundle = new Bundle();
        switch (cmd) {
            case 10001:
                if (value instanceof ReallyRegular) {
                    ReallyRegular data = (ReallyRegular)value;

                    // Both formula holders are created up front, so the bundle always carries
                    // them, even when the formulas below are not computed and they stay empty.
                    CollectiveAbortion superFormular = new CollectiveAbortion();
                    CollectiveAbortion secondFormular = new CollectiveAbortion();

                    LogUtil.i("onServerResponse K线图数据回包 cmd = " + cmd
                            + " uCodeId = " + data.uiCodeID
                            + " uInterval = " + data.uiInterval
                            + " uParam = " + data.uiParam
                            + " uCurTime = " + data.uiStartTime
                            + " nShNum = " + data.nShNum
                            + ",iValue = " + iValue
                            + ", uSeq = " + uSeq);
                    MinukeDataUtil util = MinukeDataUtil.getInstance();
                    ArrayList<DataItemDetail> mKLineList = new ArrayList<DataItemDetail>();
                    // Fills mKLineList in place from the data utility, using the reply's code id,
                    // interval, param, start time and bar count.
                    util.getKLineList(data.uiCodeID, data.uiInterval, data.uiParam, data.uiStartTime, data.nShNum, mKLineList);

                    // ret requires a nonzero bar count and either iValue 0 or uiAppend 0. For
                    // example, nShNum 50, iValue 3 and uiAppend 1 give false, so there is no index
                    // request and no formulas. nShNum 50 with iValue 0 gives true.
                    boolean ret = false;
                    if (data.nShNum != 0) {
                        if (iValue == 0 || data.uiAppend == 0) {
                            ret = true;
                        }
                    }

                    if (ret) {
                        LogUtil.i("onServerResponse mKLineList.size = " + mKLineList.size());
                        // Even when ret is true, an empty list skips the index fetch and the
                        // formulas, so "mGttIndexDataRequest" is missing from the bundle.
                        // Receivers must handle that key being absent.
                        if (mKLineList.size() > 0) {
                            // Passes the list size negated as the count, so 120 bars become -120,
                            // together with the reply's start time and a final argument of 1.
                            final WhyAlcohol mGttIndexDataRequest = IndexDataManager
                                    .getInstance().fetchRecord(data.uiCodeID, -mKLineList.size(),
                                            data.uiStartTime, 1);

                            // Only the main formula gets writeParams after being filled. The
                            // second formula is filled and sent without that call; the 12000 case
                            // follows the same order.
                            util.getFormula(IndicatorConfig.getInstance().getMainFormula(), superFormular, 0);
                            superFormular.writeParams();
                            util.getFormula(IndicatorConfig.getInstance().getSecondFormula(), secondFormular, 0);

                            timeBundle.putSerializable("mGttIndexDataRequest", mGttIndexDataRequest);
                        }
                    }
                    // These keys are put whenever value is a ReallyRegular, even if ret was false,
                    // so subscribers always receive the raw data and a possibly empty list.
                    timeBundle.putSerializable("ReallyRegular", data);
                    timeBundle.putSerializable("SuperFormular", superFormular);
                    timeBundle.putSerializable("SecondFormular", secondFormular);
                    timeBundle.putSerializable("mKLineList", mKLineList);
                } else {
                    LogUtil.i("onServerResponse K线图数据回包 cmd = " + cmd
                            + " iNotification = " + iNotification
                            + ",iValue = " + iValue);
                }
                timeBundle.putInt("iNotification", iNotification);
                timeBundle.putInt("iValue", iValue);
                RxBus.getInstance().send("10001", timeBundle);
                break;
            case 10002:
                if (value instanceof ReallyRegular) {
                    ReallyRegular data = (ReallyRegular)value;
                    ArrayList<DataItemDetail> modelArrayList = new ArrayList<DataItemDetail>();
                    // Fills the time-chart list in place for the reply's code id and start time.
                    // There is no ret-style check here, unlike 10001.
                    MinukeDataUtil.getInstance().getTimeList(data.uiCodeID, data.uiStartTime, modelArrayList);
                    LogUtil.i("onServerResponse 分时图数据回包 modelArrayList.size = " + modelArrayList.size());
                    timeBundle.putSerializable("ReallyRegular", data);
                    timeBundle.putSerializable("mTimeList", modelArrayList);
                } else {
                    LogUtil.i("onServerResponse 分时图数据回包 cmd = " + cmd
                            + " iNotification = " + iNotification
                            + ",iValue = " + iValue);
                }
                timeBundle.putInt("iNotification", iNotification);
                timeBundle.putInt("iValue", iValue);
                RxBus.getInstance().send("10002", timeBundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onServerResponse(int cmd, int iNotification, int iValue, int uSeq, String strObject) {

        switch (cmd) {
            case 1000:
                // The kick-out path turns off connection retry and cancel first, so those stay off
                // even when the code returns early just below.
                if (iNotification == 6){
                    // 如果是6, 强制下线,用iValue表示错误号码,并出现错误提示
                    ConnectionManager.getInstance().setRetryEnabled(false);
                    ConnectionManager.getInstance().setCancelable(false);

                    // May be null when no activity is tracked; each use below checks for that.
                    BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getCurrentActivity();
                    // Error 1004 while a CitizenActivity or PocketActivity is in front returns at
                    // once. No message is looked up, the kick-out flag is not set, and nothing is
                    // published.
                    if (iValue == 1004) {
                        if (activity instanceof CitizenActivity) {
                            return;
                        } else if (activity instanceof PocketActivity) {
                            return;
                        }
                    }
                    // The error text is keyed by iValue as a string, for example "1004".
                    // org.json's optString gives an empty string when the key is absent.
                    mContent = ConfigUtil.instance().getErrorConfigObject().optString("" + iValue);
                    GTConfig.instance().mHasKickOut = true;
                    // A live, non-login screen gets the ExpensivePipe runnable. If the current
                    // screen is LoginActivity, the flag is cleared again and "1000" is sent with
                    // iValue replaced by 1100. A null or finishing non-login screen gets nothing,
                    // and mHasKickOut stays true.
                    if (activity != null && !activity.isFinishing() && !(activity instanceof LoginActivity)) {
                        activity.runOnUiThread(new ExpensivePipe(this, activity));
                    } else if (activity instanceof LoginActivity) {
                        GTConfig.instance().mHasKickOut = false;
                        //如果再启动页过程中被踢
                        RxBus.getInstance().send("1000", bundleRxBus(iNotification, 1100, strObject));
                    }
                    // Returning here means the forced-logout case never reaches the tracking call
                    // and the regular "1000" send below.
                    return;
                } else if (iValue != 1) {
                    // 错误
                    if (iValue == 34) {

                        BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getCurrentActivity();

                        // For 34, the kick-out flag, the connection switches and the message are
                        // set only when a non-login activity exists. Otherwise the reply is just
                        // published.
                        if (activity != null && !(activity instanceof LoginActivity)) {

                            GTConfig.instance().mHasKickOut = true;
                            ConnectionManager.getInstance().setRetryEnabled(false);
                            ConnectionManager.getInstance().setCancelable(false);

                            mContent = ConfigUtil.instance().getErrorConfigObject().optString("" + iValue);
                            activity.runOnUiThread(new ProperlyHome(this, activity));
                        }
                    }
                }

                // Runs for every cmd 1000 reply except the forced-logout one.
                EventTracker.track(111);
                LogUtil.i("onServerResponse 登录状态回调");
                RxBus.getInstance().send("1000", bundleRxBus(iNotification, iValue, strObject));

                break;

            case 1100:
                LogUtil.e("onServerResponse 重连数据字典回包 iNotification = " + iNotification + " iValue = " + iValue);
                RxBus.getInstance().post("1100", bundleRxBus(iNotification, iValue, strObject));
                break;

            case 2001:
                // Invalid JSON clears the existing position list, so subscribers see an empty list
                // rather than old rows. In both cases positionType is marked loaded afterwards.
                if (JsonUtil.isValidJson(strObject)) {
                    TradeDataManager.getInstance().loadPositionList(strObject);
                } else {
                    TradeDataManager.getInstance().positionList.clear();
                }
                TradeDataManager.getInstance().setLoaded("positionType", true);
                RxBus.getInstance().post("2001", bundleRxBus(iNotification, iValue, strObject));
                break;
            // A single-position update uses its own topic "2002", while add (2003) and delete
            // (2004) reuse "2001". A "2001" subscriber therefore refreshes on full loads, adds and
            // deletes, but not on updates.
            case 2002:
                LogUtil.i("onServerResponse REPLY_POSTION_UPDATE持仓列表单条订单更新REPLY_POSTION_UPDATE iNotification = " + iNotification + " iValue = " + iValue + " strObject = ");
                if (JsonUtil.isValidJson(strObject)) {
                    TradeDataManager.getInstance().updatePosition(strObject);
                }
                RxBus.getInstance().send("2002", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 2003:
                LogUtil.i("onServerResponse REPLY_POSTION_ADD持仓列表添加REPLY_POSTION_ADD iNotification = " + iNotification + " iValue = " + iValue + " strObject = " + strObject);
                if (JsonUtil.isValidJson(strObject)) {
                    TradeDataManager.getInstance().addPosition(strObject);
                }
                RxBus.getInstance().post("2001", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 2004:
                LogUtil.i("onServerResponse REPLY_POSTION_DELETE持仓列表删除REPLY_POSTION_DELETE iNotification = " + iNotification + " iValue = " + iValue + " strObject = " + strObject);
                // 删除一项
                TradeDataManager.getInstance().removePosition(iNotification);
                RxBus.getInstance().post("2001", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 2005:

                // The id list is null when the JSON is invalid. The bundle then holds a null
                // "object", which receivers must handle.
                ArrayList<Integer> modelArrayList = JsonUtil.isValidJson(strObject) ? TradeDataManager.getInstance().getPositionDealIds(iNotification, strObject) : null;
                final Bundle pending = new Bundle();
                pending.putInt("iNotification", iNotification);
                pending.putInt("iValue", iValue);
                pending.putIntegerArrayList("object", modelArrayList);
                RxBus.getInstance().send("2005", pending);
                break;
            case 2006:
                if (JsonUtil.isValidJson(strObject)) {
                    PositionStayManager.getInstance().loadData(strObject);
                } else {
                    PositionStayManager.getInstance().itemResult.clear();
                }
                // A valid or invalid 2006 reply sets the same positionType flag as 2001, so either
                // reply marks positions as loaded.
                TradeDataManager.getInstance().setLoaded("positionType", true);
                RxBus.getInstance().post("2006", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 2007:
                // Same shape as 2005 but backed by PositionStayManager. The list is null on
                // invalid JSON.
                final ArrayList<Integer> modelArray = JsonUtil.isValidJson(strObject) ? PositionStayManager.getInstance().getItemIds(iNotification, strObject) : null;
                final Bundle list = new Bundle();
                list.putInt("iNotification", iNotification);
                list.putInt("iValue", iValue);
                list.putIntegerArrayList("object", modelArray);
                RxBus.getInstance().send("2007", list);
                break;
            case 3001:
                LogUtil.i("onServerResponse 当日成交列表回包接收到回调REPLY_DEAL_LIST iNotification = " + iNotification + " iValue = " + iValue + " strObject = ");
                // Invalid JSON empties dealList before dealType is marked loaded, the same rule as
                // the other full-list replies.
                if (JsonUtil.isValidJson(strObject)) {
                    TradeDataManager.getInstance().loadDealList(strObject);
                } else {
                    TradeDataManager.getInstance().dealList.clear();
                }
                TradeDataManager.getInstance().setLoaded("dealType", true);
                RxBus.getInstance().post("3001", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 3003:
                LogUtil.i("onServerResponse 当日成交列表添加REPLY_DEAL_ADD iNotification = " + iNotification + " iValue = " + iValue + " strObject = " + strObject);
                if (JsonUtil.isValidJson(strObject)) {
                    try {
                        // The added deal is parsed into a fresh detail, stored, and then checked
                        // for a notice. Any parse or store failure is caught and printed, and
                        // "3001" is still posted below.
                        JSONObject jsonObject = new JSONObject(strObject);
                        DataItemDetail mDealData2 = new DataItemDetail();
                        JsonUtil.fillDetail(mDealData2, jsonObject);
                        TradeDataManager.getInstance().addDeal(mDealData2);

                        LogUtil.i("onServerResponse 当日成交列表添加 mDealData2.dealType = " + mDealData2.getInt("DealType"));

                        // Only DealType 2, 4, 16, 32, 64 or 160 posts a BrushLetter notice, and
                        // only when a live activity exists. For example, DealType 8 is stored and
                        // published without a notice.
                        if (mDealData2.getInt("DealType") == 2 || mDealData2.getInt("DealType") == 4 || mDealData2.getInt("DealType") == 16 || mDealData2.getInt("DealType") == 32 || mDealData2.getInt("DealType") == 64 || mDealData2.getInt("DealType") == 160) {
                            final BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getCurrentActivity();
                            if (activity != null && !activity.isFinishing()) {
                                activity.runOnUiThread(new BrushLetter(this, activity, mDealData2));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                RxBus.getInstance().post("3001", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 3004:
                LogUtil.i("onServerResponse 当日盈亏列表回包接收到回调REPLY_WIN_LIST iNotification = " + iNotification + " iValue = " + iValue + " strObject = ");
                if (JsonUtil.isValidJson(strObject)) {
                    TradeDataManager.getInstance().loadProfitList(strObject);
                } else {
                    TradeDataManager.getInstance().profitList.clear();
                }
                TradeDataManager.getInstance().setLoaded("profitType", true);
                RxBus.getInstance().post("3004", bundleRxBus(iNotification, iValue, strObject));

                break;

            case 3005:
                LogUtil.i("onServerResponse 当日盈亏列表添加REPLY_WIN_ADD iNotification = " + iNotification + " iValue = " + iValue + " strObject = " + strObject);
                if (JsonUtil.isValidJson(strObject)) {
                    // A valid add produces two messages: the single new item on "3005", then the
                    // shared "3004" topic that the full profit list also uses.
                    DataItemDetail itemDetail = TradeDataManager.getInstance().addProfit(strObject);
                    RxBus.getInstance().post("3005", itemDetail);
                }
                RxBus.getInstance().post("3004", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 4001:

                LogUtil.i("onServerResponse 挂单列表回包接收到回调REPLY_ORDER_LIST iNotification = " + iNotification + " iValue = " + iValue + " strObject = ");
                // Same load, clear and mark pattern as the other lists, using orderList and the
                // pendingType flag.
                if (JsonUtil.isValidJson(strObject)) {
                    TradeDataManager.getInstance().loadOrderList(strObject);
                } else {
                    TradeDataManager.getInstance().orderList.clear();
                }
                TradeDataManager.getInstance().setLoaded("pendingType", true);
                RxBus.getInstance().post("4001", bundleRxBus(iNotification, iValue, strObject));

                break;
            case 4002:
                // Update (4002), add (4003) and delete (4004 and 4006) all post under "4001", so
                // one subscriber refreshes the order list for every change kind.
                LogUtil.i("onServerResponse 挂单列表单条订单更新" + " iNotification = " + iNotification + " iValue = " + iValue + " strObject = " + strObject);
                if (JsonUtil.isValidJson(strObject)) {
                    TradeDataManager.getInstance().updateOrder(strObject);
                }

                RxBus.getInstance().post("4001", bundleRxBus(iNotification, iValue, strObject));

                break;
            case 4003:
                LogUtil.i("onServerResponse 挂单列表添加REPLY_ORDER_ADD" + " iNotification = " + iNotification + " iValue = " + iValue + " strObject = " + strObject);
                if (JsonUtil.isValidJson(strObject)) {
                    TradeDataManager.getInstance().addOrder(strObject);
                }
                RxBus.getInstance().post("4001", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 4004:
            case 4006:
                LogUtil.i("onServerResponse 挂单列表删除" + " iNotification = " + iNotification + " iValue = " + iValue + " strObject = ");
                // Like the position delete, the order is removed by iNotification regardless of
                // strObject.
                TradeDataManager.getInstance().removeOrder(iNotification);
                RxBus.getInstance().post("4001", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 4005:
                if (JsonUtil.isValidJson(strObject)) {
                    // Only the store update depends on valid JSON; the "4005" post happens either
                    // way.
                    TradeDataManager.getInstance().updateOnlineOrder(strObject);
                }
                RxBus.getInstance().post("4005", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 5001:
                LogUtil.i("onServerResponse REPLY_SYMBOL_LIST" + " iNotification = " + iNotification + " strObject = ");

                if (JsonUtil.isValidJson(strObject)) {
                    // iNotification selects the symbol group being stored. The group's loaded flag
                    // is set only if at least one element has a nonzero TradeState. For
                    // [{TradeState:0},{TradeState:1}], the flag is set at index 1 and the loop
                    // stops.
                    TradeDataManager.getInstance().setSymbolList(iNotification, strObject);
                    try
                    {
                        JSONArray jsonArray = new JSONArray(strObject);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                if (object.getInt("TradeState") != 0) {
                                    TradeDataManager.getInstance().setLoaded("" + iNotification, true);
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                // "5001" is published only for group 14 and only once group "15" is flagged. A
                // reply for any other group updates the store silently.
                if (iNotification == 14 && TradeDataManager.getInstance().isLoaded("15")) {
                    RxBus.getInstance().post("5001", bundleRxBus(iNotification, iValue, strObject));
                }
                break;
            case 5002:
                LogUtil.i("onServerResponse 行情列表产品更新接收到回调REPLY_SYMBOL_UPDATE" + " iNotification = " + iNotification + " iValue = " + iValue + " strObject = " + strObject);

                if (JsonUtil.isValidJson(strObject)) {
                    DataItemDetail itemDetail = null;
                    try {
                        // Only the first array element is applied. itemDetail stays null if the
                        // array is empty or parsing fails, and that null is still sent. Nothing is
                        // sent when the JSON is invalid.
                        JSONArray jsonArray = new JSONArray(strObject);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            itemDetail = TradeDataManager.getInstance().updateSymbol(jsonObject.optInt("CodeId"), jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    RxBus.getInstance().send("5002", itemDetail);
                }
                break;
            case 5005:
                LogUtil.i("onServerResponse 行情所有板块产品回包接收到回调REPLY_SYMBOL_ALLLIST" + " iNotification = " + iNotification + " iValue = " + iValue + "  strObject =");
                if (JsonUtil.isValidJson(strObject)) {
                    // After the load, the group flag for iNotification and the flag for "14" are
                    // both set, whatever the JSON validity, and then the all-loaded hook runs
                    // before publishing.
                    TradeDataManager.getInstance().loadAllSymbols(strObject);
                }

                if (!TradeDataManager.getInstance().isLoaded("" + iNotification)) {
                    TradeDataManager.getInstance().setLoaded("" + iNotification, true);
                }

                TradeDataManager.getInstance().setLoaded("14", true);
                TradeDataManager.getInstance().onAllSymbolsLoaded();
                RxBus.getInstance().post("5005", bundleRxBus(iNotification, iValue, strObject));
                break;

            case 5006:
                // "5006" is always sent. It carries a copy of the updated symbol data, or null
                // when the JSON is invalid, the array is empty, parsing fails, or the update
                // returns null.
                DataItemDetail tmpModel = null;
                if (JsonUtil.isValidJson(strObject)) {
                    try {
                        JSONArray jsonArray = new JSONArray(strObject);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            DataItemDetail mInfo = TradeDataManager.getInstance().updateSymbolData(jsonObject.optInt("CodeId"), jsonObject);
                            if (mInfo != null) {
                                // Sends a copy rather than the stored detail itself.
                                tmpModel = mInfo.Copy();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                RxBus.getInstance().send("5006", tmpModel);
                break;

            case 6002:
            case 6003:
                if (JsonUtil.isValidJson(strObject)) {
                    // Both account replies publish the manager's currentItem, not the raw string.
                    // On invalid JSON, whatever currentItem already held is posted.
                    TradeDataManager.getInstance().loadAccountInfo(strObject);
                }

                RxBus.getInstance().post("6002", TradeDataManager.getInstance().currentItem);
                break;

            case 10003:
                LogUtil.i("onServerResponse 分时图数据最后一根线更新到达第二个交易日REPLY_UPTRENDDATA_NEXTDAY"
                        + " cmd = " + cmd
                        + " iNotification = " + iNotification);
                // Reached when the last time-chart bar rolls into the next trading day, as the log
                // text says. The reply is forwarded unchanged.
                RxBus.getInstance().send("10003", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 10004:
                LogUtil.i(cmd + "--REPLY_HIGHLOWDATA --strObject=" + strObject + "-iNotification-" + iNotification + "-iValue-" + iValue);
                RxBus.getInstance().send("10004", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 12000:
                // Rebuilds both formulas the same way as 10001, but the index fetch uses
                // ChartSettings.count negated with zero start and flag. For a count of 200, that
                // is fetchRecord(iNotification, -200, 0, 0).
                final CollectiveAbortion superFormular = new CollectiveAbortion();
                final CollectiveAbortion secondFormular = new CollectiveAbortion();
                final MinukeDataUtil mUtil = MinukeDataUtil.getInstance();
                mUtil.getFormula(IndicatorConfig.getInstance().getMainFormula(), superFormular, 0);
                superFormular.writeParams();
                mUtil.getFormula(IndicatorConfig.getInstance().getSecondFormula(), secondFormular, 0);

                final WhyAlcohol mGttIndexDataRequest = IndexDataManager
                        .getInstance().fetchRecord(iNotification, -ChartSettings.getInstance().count, 0, 0);

                LogUtil.i("onServerResponse 指标切换数据回包REPLY_MSG_GETINDICATOR cmd = " + cmd + " iNotification = " + iNotification);
                final Bundle bundle = new Bundle();
                bundle.putInt("iNotification", iNotification);
                bundle.putInt("iValue", iValue);
                bundle.putString("strObject", strObject);

                bundle.putSerializable("SuperFormularContent", superFormular);
                bundle.putSerializable("SecondFormularContent", secondFormular);

                bundle.putSerializable("mGttIndexDataRequest", mGttIndexDataRequest);
                RxBus.getInstance().send("12000", bundle);
                break;
            case 12001:
                final WeighEverything indicatorObject = new WeighEverything();
                final MinukeDataUtil mInstance = MinukeDataUtil.getInstance();
                // Fetches indicator data for the current indicator type. This fetch sizes itself
                // with ChartSettings.getSize(), while 12000 reads the count field.
                mInstance.getIndicatorData(iNotification, IndicatorConfig.getInstance().getCurrentIndicator().getIndicatorType(), 0, indicatorObject);
                final WhyAlcohol mRequest = IndexDataManager
                        .getInstance().fetchRecord(iNotification, -ChartSettings.getInstance().getSize(), 0, 0);

                final Bundle data = new Bundle();
                data.putInt("iNotification", iNotification);
                data.putInt("iValue", iValue);
                data.putSerializable("object", indicatorObject);
                data.putSerializable("mRequest", mRequest);
                RxBus.getInstance().send("12001", data);
                break;
            case 12002:
                final MixSpending model = new MixSpending();
                // Fills model in place for the code given by iNotification before it is logged and
                // sent.
                MinukeDataUtil.getInstance().getUptrendTick(iNotification, model);
                LogUtil.i("onServerResponse REPLY_UPTRENDTICK_UPDATE cmd = " + cmd + " iNotification = " + iNotification
                        + " iValue = " + iValue
                        + model);

                final Bundle bdl = new Bundle();
                bdl.putInt("iNotification", iNotification);
                bdl.putInt("iValue", iValue);
                bdl.putSerializable("object", model);
                RxBus.getInstance().send("12002", bdl);
                break;
            case 13000:
                LogUtil.i("onServerResponse 层级保证金接收到回调REPLY_MARGIN_UPDATE iNotification = " + iNotification + " iValue = " + iValue + "  strObject =" + strObject);
                // Only the id in iNotification is passed to the store. strObject is forwarded on
                // the topic but not parsed here.
                TradeDataManager.getInstance().updateMargin(iNotification);
                RxBus.getInstance().send("13000", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 7000:
                LogUtil.i("onServerResponse 下单成功通知REPLY_ORDER_SUCCESS cmd = " + cmd
                        + " iNotification = " + iNotification
                        + " iValue = " + iValue
                        + "seqList ==  " + seqList.get("" + iNotification)
                        + "str = " + strObject);

                // Type "15" only tracks and sends "4004" with iValue forced to 0. Its seqList
                // entry is not removed on this path, and no "7000" message is sent.
                if (seqList.get("" + iNotification).equals("15"))
                {
                    EventTracker.track(15);

                    RxBus.getInstance().send("4004", bundleRxBus(iNotification, 0, strObject));

                } else {
                    DataItemDetail mDealData2 = null;
                    // First tries to build the order detail from the reply JSON. If that yields
                    // nothing usable, the stored detail for iValue is looked up according to the
                    // request type.
                    if (JsonUtil.isValidJson(strObject)) {

                        try {
                            JSONObject jsonObject = new JSONObject(strObject);
                            mDealData2 = new DataItemDetail();
                            JsonUtil.fillDetail(mDealData2, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (mDealData2 == null || !mDealData2.isValidDetailData()) {

                        if (seqList.get("" + iNotification).equals("10")) {
                            mDealData2 = TradeDataManager.getInstance().findPositionDetail(iValue);

                        } else if (seqList.get("" + iNotification).equals("11")) {
                            mDealData2 = TradeDataManager.getInstance().findOrderDetail(iValue);
                        } else if (seqList.get("" + iNotification).equals("12")) {
                            // For type "12", the stop detail's Direction also drives a success
                            // report: "1" reports "1" and "2" reports "0". Any other direction
                            // reports nothing.
                            mDealData2 = TradeDataManager.getInstance().findStopDetail(iValue);

                            if (mDealData2.getString("Direction").equals("1")) {
                                EventStatistics.report(EventStatistics.Page.TRADE.getName(),
                                        EventStatistics.Event.ORDER_SUCCESS.getName(), null, "1");
                            } else if (mDealData2.getString("Direction").equals("2")) {

                                EventStatistics.report(EventStatistics.Page.TRADE.getName(),
                                        EventStatistics.Event.ORDER_SUCCESS.getName(), null, "0");
                            }
                        }
                        else if (seqList.get("" + iNotification).equals("14")) {
                            mDealData2 = TradeDataManager.getInstance().findPositionDetail(iValue);
                        } else if (seqList.get("" + iNotification).equals("13")) {
                            mDealData2 = TradeDataManager.getInstance().findOrderDetail(iValue);
                        }
                        else {

                            // An unrecognised type is only logged here. detailModel below then
                            // stays empty.
                            LogUtil.e("下单成功通知 seq 不匹配类型 " + seqList.get("" + iNotification));
                        }
                    }

                    // Each of types 10 to 14 has its own tracking event. The null-safe equals form
                    // means a missing entry tracks nothing here.
                    if ("10".equals(seqList.get("" + iNotification)))
                    {
                        EventTracker.track(10);
                    }
                    else if ("11".equals(seqList.get("" + iNotification)))
                    {
                        EventTracker.track(11);
                    }
                    else if ("12".equals(seqList.get("" + iNotification)))
                    {
                        EventTracker.track(12);
                    }
                    else if ("14".equals(seqList.get("" + iNotification)))
                    {
                        EventTracker.track(14);
                    }
                    else if ("13".equals(seqList.get("" + iNotification)))
                    {
                        EventTracker.track(13);
                    }

                    // The published model is a copy of the found detail, or an empty detail when
                    // none was found, so the "model" key is always present.
                    DataItemDetail detailModel = new DataItemDetail();
                    if (mDealData2 != null) {

                        detailModel = mDealData2.Copy();
                    } else {
                        LogUtil.e("下单成功通知 itemDetail is null");

                    }

                    detailModel.Dump();
                    // The request entry is removed before publishing, so a repeated reply with the
                    // same key no longer matches the old type.
                    removeSeqList("" + iNotification);
                    final Bundle idArray = new Bundle();
                    idArray.putInt("iNotification", iNotification);
                    idArray.putInt("iValue", iValue);
                    idArray.putParcelable("model", detailModel);
                    RxBus.getInstance().send("7000", idArray);
                }

                break;
            case 7001:

                LogUtil.i("onServerResponse 下单失败通知REPLY_ORDER_FAILED cmd = " + cmd
                        + " iNotification = " + iNotification
                        + " iValue = " + iValue
                        + ", seqList ==  " + seqList.get("" + iNotification)
                        + ", id = " + uSeq
                        + ", str = " + strObject);

                // The failure path tracks the same events as the success path, using the same
                // type-to-event mapping.
                if ("10".equals(seqList.get("" + iNotification)))
                {
                    EventTracker.track(10);
                }
                else if ("11".equals(seqList.get("" + iNotification)))
                {
                    EventTracker.track(11);
                }
                else if ("12".equals(seqList.get("" + iNotification)))
                {
                    EventTracker.track(12);
                }
                else if ("14".equals(seqList.get("" + iNotification)))
                {
                    EventTracker.track(14);
                }

                else if ("13".equals(seqList.get("" + iNotification)))
                {
                    EventTracker.track(13);
                }

                // Types "40", "41" and "42" post to "40012", "40010" and "40011". These types
                // still reach the else branch below, so they also send "7001".
                if ("40".equals(seqList.get("" + iNotification)))
                {
                    RxBus.getInstance().post("40012", bundleRxBus(iNotification, iValue, strObject));
                }
                else if ("41".equals(seqList.get("" + iNotification))) {
                    RxBus.getInstance().post("40010", bundleRxBus(iNotification, iValue, strObject));
                }
                else if ("42".equals(seqList.get("" + iNotification)))
                {
                    RxBus.getInstance().post("40011", bundleRxBus(iNotification, iValue, strObject));
                }

                // When a type is registered, "15" goes to "4004", "30" goes to "7002" with uSeq
                // added as "id", and all other types go to "7001".
                if (seqList.containsKey("" + iNotification))
                {
                    if (seqList.get("" + iNotification).equals("15")) {

                        RxBus.getInstance().send("4004", bundleRxBus(iNotification, iValue, strObject));
                    }
                    else if (seqList.get("" + iNotification).equals("30")) {

                        final Bundle idArray = new Bundle();
                        idArray.putInt("iNotification", iNotification);
                        idArray.putInt("iValue", iValue);
                        idArray.putInt("id", uSeq);
                        RxBus.getInstance().send("7002", idArray);
                    }
                    else
                    {
                        RxBus.getInstance().send("7001", bundleRxBus(iNotification, iValue, strObject));
                    }
                }
                else {
                    // An unregistered request with error 39 shows DesignBone only when the current
                    // activity is live and resumed. Other unregistered failures publish nothing
                    // beyond the 40-type posts above.
                    if (iValue == 39) {
                        final BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getCurrentActivity();
                        LogUtil.i("isMainThread=" + (activity != null && activity.isMainThread()));
                        if (activity != null && !activity.isFinishing() && activity.isResumed) {
                            activity.runOnUiThread(new DesignBone(this, activity));
                        }
                    }
                }

                break;
            case 8000:
                LogUtil.e("onServerResponse 重连行情服务器状态 iNotification = " + iNotification + " iValue = " + iValue);

                // iNotification 0 means the quote reconnect succeeded: cached quote data is reset,
                // true is sent and retry is re-enabled. Any other value sends false, disables
                // retry, and also raises "20014", the topic the domain-config failure path uses.
                if (iNotification == 0) {
                    TradeDataManager.getInstance().resetQuoteData();

                    RxBus.getInstance().send("8000", true);

                    ConnectionManager.getInstance().setRetryEnabled(true);
                } else {
                    RxBus.getInstance().send("8000", false);

                    ConnectionManager.getInstance().setRetryEnabled(false);

                    RxBus.getInstance().send("20014", bundleRxBus(iNotification, iValue, strObject));
                }
                break;
            case 8001:
                LogUtil.e("onServerResponse 重连交易服务器状态 iNotification = " + iNotification + " iValue = " + iValue);

                // Mirrors 8000 for the trade server, but toggles cancelable instead of retry and
                // clears no data.
                if (iNotification == 0) {
                    RxBus.getInstance().send("8001", true);
                    ConnectionManager.getInstance().setCancelable(true);
                } else {
                    RxBus.getInstance().send("8001", false);
                    ConnectionManager.getInstance().setCancelable(false);
                }

                GTConfig.instance().getAccountType();
                break;
            case 8005:
                // The connection state changes only when iValue is 0. Other values are ignored
                // without logging.
                if (iValue == 0) {
                    ConnectionManager.getInstance().updateState(iNotification);
                }
                break;
            case 40000:
                RxBus.getInstance().post("40000", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 40001:
                RxBus.getInstance().post("40001", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 40002:
                RxBus.getInstance().post("40002", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 40003:
                RxBus.getInstance().post("40003", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 40004:
                // 40004 and 9001 both go through getNoticWran; the type argument, 2 or 1,
                // separates the two notice kinds.
                getNoticWran(bundleRxBus(iNotification, iValue, strObject), 2);
                break;

            case 40005:
                RxBus.getInstance().post("40005", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 40006:
                // The incoming strObject is replaced by group info read from the data utility
                // before it is parsed.
                strObject = MinukeDataUtil.getInstance().getGroupInfo();
                if (JsonUtil.isValidJson(strObject)) {
                    TradeDataManager.getInstance().loadAccountInfo(strObject);
                }
                //更新Name
                if (GTConfig.instance().getAccountType() == 1) {
                    GTConfig.instance().mCurRealName = TradeDataManager.getInstance().currentItem.getString("Name");
                    RxBus.getInstance().post("40006", true);
                }

                LogUtil.i("onServerResponse --REPLY_GROUP_UPDATE mCurName--" + GTConfig.instance().mCurRealName);
                RecordUtil.getInstance().record("reply_group_update " + GTConfig.instance().getAccountType() + "，" + GTConfig.instance().mCurRealName, false, true);

                break;

            case 9001:
                getNoticWran(bundleRxBus(iNotification, iValue, strObject), 1);
                break;
            case 9002:
                LogUtil.i(cmd + "--strObject=" + strObject + "-iNotification-" + iNotification + "-iValue-" + iValue);
                // The upload is posted only when the reply's id matches ENV's company id and the
                // global flag is on. Otherwise the reply is just logged.
                if (iNotification == ENV.getCompanyId()) {
                    if (ConfigUtil.instance().isShowGlobal() == true) {
                        LogUtil.i(" REPLY_NOTIFY_CFG_UPDATE-- Ready to update");
                        UploadConfigFile();

                    }
                }

                break;
            case 9003:
                // A reply of length 0 or 1 is skipped before the JSON check. Valid JSON is cached
                // under the close-time file name.
                if (strObject != null && strObject.length() > 1) {

                    if (JsonUtil.isValidJson(strObject)) {
                        //存文件缓存
                        ValueStore.oooOo0O(ConfigUtil.instance().mCloseTimeName, strObject);
                    }
                }

                break;
            case 9004:
                LogUtil.i(cmd + "--strObject=" + strObject + "-iNotification-" + iNotification + "-iValue-" + iValue);

                RxBus.getInstance().post("9004", bundleRxBus(iNotification, iValue, strObject));
                break;
            case 20014:
                LogUtil.i("onServerResponse REPLY_DOMAIN_JSON配置文件下发 strObject=" + strObject + "-iNotification-" + iNotification + "-iValue-" + iValue);
                RecordUtil.getInstance().record("REPLY_DOMAIN_JSON配置文件下发 strObject = " + strObject + " - iNotification - " + iNotification + " - iValue - " + iValue, false, true);
                // Only iValue 1 with valid JSON saves the domain config, passing true as the last
                // argument. Every other reply is forwarded on "20014" for subscribers to handle.
                if (iValue == 1 && JsonUtil.isValidJson(strObject)) {

                    //保存
                    ConfigAddressUtil.instance().updateAddressStr("" + iNotification, strObject, true);

                } else {
                    RxBus.getInstance().send("20014", bundleRxBus(iNotification, iValue, strObject));
                }
                break;
            case 20015:
                LogUtil.i("onServerResponse REPLY_DOMAIN_UPDATE配置文件更新 strObject=" + strObject + "-iNotification-" + iNotification + "-iValue-" + iValue);
                RecordUtil.getInstance().record("REPLY_DOMAIN_UPDATE配置文件更新 strObject = " + strObject + " - iNotification - " + iNotification + " - iValue - " + iValue, false, true);

                // Updates the stored config with false as the last argument. Unlike 20014, nothing
                // is published in either case.
                if (!TextUtils.isEmpty(strObject) && JsonUtil.isValidJson(strObject)) {
                    ConfigAddressUtil.instance().updateAddressStr("" + iNotification, strObject, false);
                }

                break;
            case 20016:
                LogUtil.i("onServerResponse REPLY_DOMAIN_DELETE配置文件删除 strObject=" + strObject + "-iNotification-" + iNotification + "-iValue-" + iValue);
                break;
            default:
                break;
        }

    }

    /**
     * 上传配置文件
     */
    private void UploadConfigFile() {
        // The PopulationGlove runnable is posted only to a live activity. If there is none, the
        // upload request is dropped.
        final BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new PopulationGlove(this, activity));
        }
    }

    /**
     * Builds the standard three-key payload (iNotification, iValue, strObject) that most topics
     * carry. The method is synchronized on this instance, and each call returns a new bundle.
     */
    private synchronized Bundle bundleRxBus(int iNotification , int iValue , String strObject) {
        final Bundle bundle = new Bundle();
        bundle.putInt("iNotification",iNotification);
        bundle.putInt("iValue",iValue);
        bundle.putString("strObject",strObject);
        return bundle;
    }

    /**
     * type 1 comes from 9001 and type 2 from 40004. The bundle is passed to FederalLady on the UI
     * thread, and the notice is dropped when no live activity exists.
     */
    public void getNoticWran(final Bundle bundle , final int type) {

        final BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {

            activity.runOnUiThread(new FederalLady(this, activity, bundle, type));
        }
    }

}
