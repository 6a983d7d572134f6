/*
 * Singleton facade that turns app calls for login, subscriptions, reconnects, quote and history
 * queries and callback binding into calls on the native StandTowards instance. Methods consult the
 * enabled flag, and disabled getters return 0 or an empty string instead of a native result. init
 * passes the database version, user path, assets and extra info to native code, and
 * registerListener hands it NegotiateAdd.instance(). onReconnect and runWoundMale push work onto
 * TaskExecutor as CarTouch_2 and WoundMale tasks. subscribe, onDisconnect and onReconnect also
 * read or change the touchable, autoDismiss, cancelable and retry state on
 * moral.CarTouch.CarTouch.ObleTro.ObleTro_2.
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.base.common.AppContances;
import com.base.common.AppMain;
import com.base.common.ConfigAddressUtil;
import com.base.common.ConfigUtil;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;

import curious.sin.settle.WeighEverything;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import pack.simple.actor.discourse.CollectiveAbortion;

import toe.significance.forward.dinner.WhyAlcohol;
import toe.significance.grandfather.myself.MixSpending;

public class ObleTro_2 {
    /**
     * Public and static, so the shared object can be read or replaced directly; getInstance
     * creates one only while this is null.
     */
    public static ObleTro_2 instance = null;
    // when false, every call into the native bridge is skipped
    public boolean enabled = true;

    /**
     * Creates the object lazily on the first call and returns that same object for as long as the
     * field stays set.
     */
    public static ObleTro_2 getInstance() {
        if (instance == null) {
            instance = new ObleTro_2();
        }
        return instance;
    }

    public void init(String dbVersion, String userPath, AssetManager assets, String alcoholInfo) {
        if (this.enabled) {
            StandTowards.instance().oooOoo(dbVersion, userPath, assets, alcoholInfo);
        }
    }

    /**
     * Hands the NegotiateAdd singleton to native code as its listener argument.
     */
    public void registerListener() {
        if (this.enabled) {
            StandTowards.instance().ooOOO0OO(NegotiateAdd.instance());
        }
    }

    /**
     * Builds the login request as JSON from the arguments, the device MAC address, company id, UI
     * version and file code. It logs the request without the password, marks request 111 and sends
     * the request with the two asset database paths to native login. It returns the native result,
     * or 0 when disabled.
     */
    public int login(int accountType, int loginVer, String username, String password) {
        if (this.enabled) {
            JSONObject jsonObject = new JSONObject();
            // An exception from any put or lookup stops filling at that step, but the partly
            // filled object is still logged and sent.
            try {
                jsonObject.put("accountType", accountType);
                jsonObject.put("loginType", loginVer);
                jsonObject.put("account", username);
                jsonObject.put("password", password);
                jsonObject.put("macStr", occupy.given.ObleTro.ObleTro.CarTouch_2.getInstance().getMacAddress(AppMain.getApp()));
                jsonObject.put("companyId", ConfigUtil.instance().mConfigObject.optInt("companyId"));
                String uiVersion = GTConfig.instance().getConfigAddressVersion();
                // An empty version, or one that isNumeric rejects, is sent as 1; if
                // Integer.valueOf still throws, the catch below leaves uiVersion and code unset.
                if (TextUtils.isEmpty(uiVersion) || !code.ie.ObleTro.ObleTro_2.isNumeric(uiVersion)) {
                    jsonObject.put("uiVersion", 1);
                } else {
                    jsonObject.put("uiVersion", Integer.valueOf(uiVersion).intValue());
                }
                jsonObject.put("code", ConfigAddressUtil.instance().mJsonObject.optString("file_code"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // loginJson is taken before remove, so the string sent to native code still carries
            // the password even though the logged copy lacks it.
            String loginJson = jsonObject.toString();
            // keep the password out of the log
            jsonObject.remove("password");
            team.damage.attend.LogUtil.i("loginFun-" + jsonObject.toString());
            // Request id 111 is marked before the native call, in the same way that requestOrder
            // and setDelay mark their own ids.
            numerous.gentleman.ObleTro.ObleTro_2.markRequest(111);
            return StandTowards.instance().ooOOOoOO(loginJson, AppContances.ASSETS_DB, AppContances.ASSETS_TOURIST_DB);
        }
        return 0;
    }

    public void exitApp() {
        if (this.enabled) {
            StandTowards.instance().ooOOO000();
        }
    }

    /**
     * Does nothing for a null or empty list; otherwise the ids are copied to an int array before
     * any flag is checked.
     */
    public void subscribe(ArrayList productIds) {
        if (productIds != null && productIds.size() != 0) {
            int j;
            int[] pids = new int[productIds.size()];
            for (j = 0; j < productIds.size(); j++) {
                // Each element must be an Integer: another type throws ClassCastException here,
                // and a null element throws NullPointerException when it is unboxed.
                pids[j] = ((Integer) productIds.get(j)).intValue();
            }
            // Native subscription happens only when enabled and both touchable and autoDismiss are
            // true; the loop below only builds a log line of product names.
            if (this.enabled && productIds != null && moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().touchable && moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().autoDismiss) {
                StringBuilder productNames = new StringBuilder();
                for (j = 0; j < productIds.size(); j++) {
                    // itemCache is keyed by the id's string form, so id 1001 looks up "1001"; ids
                    // without a cached item are left out of the log line.
                    DataItemDetail detail = (DataItemDetail) fitness.flower.educational.CarTouch.QuoteDataManager.getInstance().itemCache.get(productIds.get(j) + "");
                    if (detail != null) {
                        productNames.append(detail.getString("SymbolNameGB") + ", ");
                    }
                }
                team.damage.attend.LogUtil.e("\u8ba2\u9605\u4ea7\u54c1: codeName == " + productNames.toString());
                StandTowards.instance().OOOOO0O(pids);
            } else if (!moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().touchable || !moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().autoDismiss) {
                fitness.flower.educational.CarTouch.QuoteDataManager.getInstance().deferSubscribe();
            }
        }
    }

    public void setNetworkEnabled(boolean enable) {
        if (this.enabled) {
            StandTowards.instance().Oooo0Oo(enable);
        }
    }

    public void onDisconnect(int errcode) {
        if (this.enabled) {
            team.damage.attend.LogUtil.e("\u8fdb\u5165\u65ad\u5f00\u670d\u52a1\u5668\u65b9\u6cd5 onDisconnect \u3002\u3002\u3002" + errcode);
            // For errcode 0, only retryCount is set to 1; any other code sets both retryCount and
            // maxRetry to 1 before the code is passed to native.
            if (errcode == 0) {
                moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().retryCount = 1;
            } else if (errcode == 0) {
                moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().maxRetry = 1;
            } else {
                moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().retryCount = 1;
                moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().maxRetry = 1;
            }
            StandTowards.instance().oOOO0O00(errcode);
        }
    }

    public void setLoginView(int view) {
        if (this.enabled) {
            team.damage.attend.LogUtil.e("setLoginView == " + view);
            StandTowards.instance().oOOO0O0O(view);
        }
    }

    /**
     * With the network available and autoDismiss false, this marks autoDismiss true, dismisses
     * loading and starts runWoundMale with the current network type and auto-login on. Otherwise
     * it only dismisses loading when cancelable is false, and shows a toast when cancelable is
     * true.
     */
    public void onReconnect(int errcode) {
        if (this.enabled) {
            team.damage.attend.LogUtil.e("\u8fdb\u5165\u91cd\u8fde\u65b9\u6cd5 setReConnect \u3002\u3002\u3002" + errcode);
            if (constitutional.WoundMale.ObleTro.CarTouch.NetworkUtil.isNetworkAvailable()
                    && !moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().autoDismiss) {
                // autoDismiss is set before the reconnect starts, so a later onReconnect that
                // arrives while it is true skips this branch instead of starting a second
                // runWoundMale.
                moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().autoDismiss = true;
                moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().dismissLoading();
                getInstance().runWoundMale(constitutional.WoundMale.ObleTro.CarTouch.NetworkHelper.getNetworkType(AppMain.getApp()), true);
            } else if (!moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().cancelable) {
                moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().dismissLoading();
            } else {
                // The toast text is the error config entry keyed "1056"; optString yields an empty
                // string when that key is absent.
                moral.CarTouch.CarTouch.ObleTro.ObleTro_2.getInstance().showToast(ConfigUtil.instance().getErrorConfigObject().optString("1056"));
            }
            // Runs on every enabled call whichever branch was taken, handing the code to native
            // through TaskExecutor via CarTouch_2.
            gay.penalty.eager.overall.TaskExecutor.getInstance().execute(new CarTouch_2(this, errcode));
        }
    }

    /**
     * Does not run the reconnect itself: it queues a WoundMale task carrying the network type and
     * the auto-login flag on TaskExecutor.
     */
    public void runWoundMale(int moven, boolean _autoLogin) {
        if (this.enabled) {
            gay.penalty.eager.overall.TaskExecutor.getInstance().execute(new WoundMale(this, moven, _autoLogin));
        }
    }

    public void setAccount(String username) {
        if (this.enabled) {
            StandTowards.instance().OOOO0o(username);
        }
    }

    /**
     * Returns 0 when disabled, which callers cannot tell apart from a native state of 0.
     */
    public int getState() {
        if (this.enabled) {
            return StandTowards.instance().oOOO000O();
        }
        return 0;
    }

    public void setLoginState(int state) {
        if (this.enabled) {
            StandTowards.instance().oOOO00OO(state);
        }
    }

    /**
     * This string getter and the two below it return an empty string when disabled, not null.
     */
    public String getNameById(int id) {
        if (this.enabled) {
            return StandTowards.instance().oOo00O00(id);
        }
        return "";
    }

    public String getConfigValue(int key) {
        if (this.enabled) {
            return StandTowards.instance().ooo00O0(key);
        }
        return "";
    }

    public String getStringValue(int key, int index) {
        if (this.enabled) {
            return StandTowards.instance().oOo00000(key, index);
        }
        return "";
    }

    /**
     * The order info is logged before the enabled check, so it is logged even when disabled. When
     * enabled, orderFlag is marked as a request and sent with the info, then overwritten with the
     * native result, which is logged and returned.
     */
    public int requestOrder(int orderFlag, String orderInfo) {
        team.damage.attend.LogUtil.e("reqOrder === " + orderInfo);
        if (this.enabled) {
            numerous.gentleman.ObleTro.ObleTro_2.markRequest(orderFlag);
            orderFlag = StandTowards.instance().OO00o(orderFlag, orderInfo);
            team.damage.attend.LogUtil.e("reqOrder === " + orderFlag);
            return orderFlag;
        }
        return 0;
    }

    /**
     * Marks request id 15 before passing both delays to native code.
     */
    public void setDelay(int h_delay, int l_delay) {
        if (this.enabled) {
            numerous.gentleman.ObleTro.ObleTro_2.markRequest(15);
            StandTowards.instance().oo000ooo(h_delay, l_delay);
        }
    }

    public void subscribeCode(int codeid, String code, int source) {
        if (this.enabled) {
            StandTowards.instance().o0ooo0O0(codeid, code, source);
        }
    }

    public void subscribeCodes(int codeid, String code, ArrayList<Integer> codes) {
        if (this.enabled) {
            StandTowards.instance().O0OO0OO(codeid, code, codes);
        }
    }

    public void requestData(int codeid, int source, long codeHash, int enrichment, int flag) {
        if (this.enabled) {
            StandTowards.instance().OoO00(codeid, source, codeHash, enrichment, flag);
        }
    }

    /**
     * history must be non-null; its seven fields are passed in this order as separate native
     * arguments.
     */
    public void requestHistory(curious.president.CarTouch.WoundMale.ObleTro_2 history) {
        if (this.enabled) {
            StandTowards.instance().OO0Oo(history.requestId, history.uCodeID, history.uStartTime, history.uKLineType, history.uParam, history.nNum, history.extraFlag);
        }
    }

    public void sendRequest(int handler, int protocol, int type, int otype, int ctype, int bExProto, int pid, int pnum, int para) {
        if (this.enabled) {
            StandTowards.instance().oO0O0OO0(handler, protocol, type, otype, ctype, bExProto, pid, pnum, para);
        }
    }

    /**
     * The list is passed to native code as is, and the native int result is returned, or 0 when
     * disabled.
     */
    public int queryMixSpending(int marketId, int codeId, ArrayList<MixSpending> mixSpendings) {
        if (this.enabled) {
            return StandTowards.instance().OOo(marketId, codeId, mixSpendings);
        }
        return 0;
    }

    public int processSpending(int marketId, MixSpending mixSpending) {
        if (this.enabled) {
            return StandTowards.instance().Oo0OOO(marketId, mixSpending);
        }
        return 0;
    }

    public int queryEverything(int marketId, int codeId, int codeIndex, int tickCount, int tickIndex, ArrayList<WeighEverything> weighEverythings) {
        if (this.enabled) {
            return StandTowards.instance().oO0Oo000(marketId, codeId, codeIndex, tickCount, tickIndex, weighEverythings);
        }
        return 0;
    }

    public int submitRecord(int resetRecord, int count, int offset, WeighEverything weighEverything) {
        if (this.enabled) {
            return StandTowards.instance().OO0OO00(resetRecord, count, offset, weighEverything);
        }
        return 0;
    }

    public void setAlcoholInfo(WhyAlcohol whyAlcohol) {
        if (this.enabled) {
            StandTowards.instance().OO0o0O(whyAlcohol);
        }
    }

    public void setMode(int mode) {
        if (this.enabled) {
            StandTowards.instance().oO0Oo0oO(mode);
        }
    }

    public void setCallback(CollectiveAbortion collectiveAbortion, int weight) {
        if (this.enabled) {
            StandTowards.instance().oO0OO0O0(collectiveAbortion, weight);
        }
    }

    public void bindCallbackWithTag(String tag, CollectiveAbortion collectiveAbortion, int weight) {
        if (this.enabled) {
            StandTowards.instance().OO0O00(tag, collectiveAbortion, weight);
        }
    }

    public void bindCallback(String tag, CollectiveAbortion collectiveAbortion, int weight) {
        if (this.enabled) {
            StandTowards.instance().OO0O0(tag, collectiveAbortion, weight);
        }
    }

    public void connect() {
        if (this.enabled) {
            StandTowards.instance().oO00OOO0();
        }
    }

    public void disconnect() {
        if (this.enabled) {
            StandTowards.instance().oO00OOOO();
        }
    }

    public String encodeText(String s) {
        if (this.enabled) {
            return StandTowards.instance().OOo0O(s);
        }
        return "";
    }

    public String getUserToken() {
        if (this.enabled) {
            return StandTowards.instance().O0o0oo0();
        }
        return "";
    }

    public String getVersionName() {
        if (this.enabled) {
            return StandTowards.instance().O0O0Oo();
        }
        return "";
    }

    /**
     * data is only an input and is reused to hold the native result; 0 is returned when disabled
     * or when the native call throws, so 0 can mean either of these.
     */
    public int queryValue(String key, int data) {
        if (this.enabled) {
            try {
                data = StandTowards.instance().O0O0O0(key, data);
                return data;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Follows the same pattern as queryValue: any exception from the native call becomes 0.
     */
    public int getIntValue(String key) {
        if (this.enabled) {
            try {
                return StandTowards.instance().o0O000O0(key);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * A thrown exception and a disabled bridge both give 0, the same as a native result of 0.
     */
    public int checkSignature(String s) {
        if (this.enabled) {
            try {
                return StandTowards.instance().O0O000(s);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }
}
