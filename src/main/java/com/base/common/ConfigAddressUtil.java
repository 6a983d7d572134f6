/*
 * Resolves the base address of each backend service from a JSON config of address arrays, one
 * array per key such as "mis_url" or "h5_url". initConfig picks an asset name by environment,
 * loads its text through getFunConfig, parses it into mJsonObject and fills the per-key arrays.
 * initUrlAddress then turns the index stored in GTConfig for each key into a slash-terminated URL.
 * compareUrlSpeed probes every entry of each array and stores the index that answers first, after
 * which the URLs are rebuilt. updateAddressStr accepts a pushed config, stores it, reloads it and
 * probes again.
 */
package com.base.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.base.libs.DataItemDetail;
import com.base.libs.ReqCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import team.damage.attend.StatisticsParticipant_2;

/**
 * A single shared instance, reached through instance(), holds every mutable field below; the
 * public fields can be changed by callers directly.
 */
public class ConfigAddressUtil {

    public String TAG = ConfigAddressUtil.class.getSimpleName();
    /**
     * Created lazily and initialised on the first instance() call, which happens under a
     * class-level lock.
     */
    public static volatile ConfigAddressUtil mInstance = null;
    /**
     * Log tag for the speed-probe path, kept apart from TAG so probe logs can be filtered.
     */
    public String CHOOSE_DOMAIN_TAG = "ChooseDomain";

    /**
     * Set by initConfig from getConfigFile(), and also used as the key prefix when a pushed config
     * is stored.
     */
    public String mFileName = "";
    public String urlJsonStr = "";
    /**
     * Parsed config. It stays null until initConfig runs and becomes an empty object if parsing
     * fails, so instance() does not retry after a failure.
     */
    public JSONObject mJsonObject ;

    /**
     * Arrays of candidate base addresses, one per config key. An array is null when its key is
     * missing or its value is not a JSON array.
     */
    public JSONArray misArray,m_newsArray,tradeArray,tradeDemoArray,depositArray, h5Array,
            configUpdateArray, quoteTickArray,inviteArray,newHxjyArray;

    /**
     * Resolved base URLs. Each ends with "/" once initUrlAddress has run, and each is empty before
     * that.
     */
    public String misUrl = "";
    public String m_newsURL = "";
    public String tradeKycURL = "";
    public String tradeDemoKycURL = "";
    public String depositURL = "";
    public String h5Url = "";
    public String configUpdateUrl = "";
    public String quoteTickUrl = "";
    public String inviteUrl = "";
    public String newHxjyUrl = "";

    /**
     * Keys under which GTConfig stores the chosen index for each address array. compareUrlSpeed
     * writes them and initUrlAddress reads them.
     */
    public static final String HTTP_MIS_POSITION_TAG = "MIS_POSITION_TAG";
    public static final String HTTP_M_POSITION_TAG = "M_POSITION_TAG";
    public static final String HTTP_TRADE_POSITION_TAG = "TRADE_POSITION_TAG";
    public static final String HTTP_TRADE_DEMO_POSITION_TAG = "TRADE_DEMO_POSITION_TAG";
    public static final String HTTP_DEPOSIT_POSITION_TAG = "DEPOSIT_POSITION_TAG";
    public static final String HTTP_H5_POSITION_TAG = "H5_POSITION_TAG";
    public static final String HTTP_CONFIG_POSITION_TAG = "CONFIG_POSITION_TAG";
    public static final String HTTP_QUOTE_TICK_POSITION_TAG = "TICK_POSITION_TAG";
    public static final String HTTP_INVITE_POSITION_TAG = "INVITE_POSITION_TAG";
    public static final String HTTP_NEW_HXJY_POSITION_TAG = "NEW_HXJY_POSITION_TAG";

    /**
     * Indexes into the matching arrays. initUrlAddress reloads them from GTConfig and resets any
     * out-of-range value to 0.
     */
    public int configUpdatePosition = 0;
    public int misPosition = 0;
    public int m_newsPosition = 0;
    public int tradePosition = 0;
    public int tradeDemoPosition = 0;
    public int depositPosition = 0;
    public int h5Position = 0;
    public int quoteTickPosition = 0;
    public int invitePosition = 0;
    public int newHxjyPosition = 0;

    public ConfigAddressUtil() {
    }

    /**
     * The whole body runs under the class lock. The config is loaded whenever mJsonObject is still
     * null, so a caller never gets an instance that was skipped by initialisation.
     */
    public static ConfigAddressUtil instance() {
        synchronized (ConfigAddressUtil.class) {
            if (mInstance == null) {
                synchronized (ConfigAddressUtil.class) {
                    if (mInstance == null) {
                        mInstance = new ConfigAddressUtil();
                    }
                    // This branch runs only in the same locked block that created the instance.
                    // The load time is logged so slow config reads can be seen.
                    if(mInstance.mJsonObject == null){
                        long start = System.currentTimeMillis();
                        mInstance.initConfig();
                        long duration = System.currentTimeMillis() - start;
                        StatisticsParticipant_2.i("config", "init config duration = " + duration);
                    }
                }
            }
            return mInstance;
        }
    }

    public String getConfigFile() {
        String file = AppContances.ASSETS_ADDRESS_PRD;
        String env = BuildConfig_.getENV();
        // Only "prd" and "uat" are matched. Any other environment keeps the PRD asset chosen
        // above.
        switch (env) {
            case "prd":
                file = AppContances.ASSETS_ADDRESS_PRD;
                break;
            case "uat":
                file = AppContances.ASSETS_ADDRESS_UAT;
                break;
        }
        return file;
    }

    /**
     * Returns null when no config has been parsed, when the key is absent, or when optJSONArray
     * finds a value that is not an array.
     */
    private JSONArray getHttpIps(String key) {
        JSONArray jsonArray = null;
        if (mJsonObject != null && mJsonObject.has(key)) {
            jsonArray = mJsonObject.optJSONArray(key);
        }
        return jsonArray;
    }

    /**
     * Builds one probe per address key and merges them. Once every probe has completed, the
     * indexes just written to GTConfig are applied through initUrlAddress. The key strings passed
     * here must match those used in getSuffixUrl, or a probe is sent with an empty suffix.
     */
    public void compareUrlSpeed() {
        StatisticsParticipant_2.d(CHOOSE_DOMAIN_TAG,"compareUrlSpeed调用:");
        List<ObservableSource<Void>> observableList = new ArrayList<>();
        observableList.add(compareUrlSpeed(configUpdateArray, "update_config_url", HTTP_CONFIG_POSITION_TAG));
        observableList.add(compareUrlSpeed(misArray, "mis_url", HTTP_MIS_POSITION_TAG));
        observableList.add(compareUrlSpeed(m_newsArray, "m_news_url", HTTP_M_POSITION_TAG));
        observableList.add(compareUrlSpeed(tradeArray, "trade_base_url", HTTP_TRADE_POSITION_TAG));
        observableList.add(compareUrlSpeed(tradeDemoArray, "tradedemo_base_url", HTTP_TRADE_DEMO_POSITION_TAG));
        observableList.add(compareUrlSpeed(depositArray, "deposit_url", HTTP_DEPOSIT_POSITION_TAG));
        observableList.add(compareUrlSpeed(h5Array, "h5_url", HTTP_H5_POSITION_TAG));
        observableList.add(compareUrlSpeed(quoteTickArray, "quote_tick_url", HTTP_QUOTE_TICK_POSITION_TAG));
        observableList.add(compareUrlSpeed(inviteArray, "invite_address_url", HTTP_INVITE_POSITION_TAG));
        observableList.add(compareUrlSpeed(newHxjyArray, "new_hxjy_url", HTTP_NEW_HXJY_POSITION_TAG));

        // Subscribing on the IO scheduler keeps the creation of every probe off the caller's
        // thread. Because onError is empty, an error from any probe ends the merge without the
        // URLs being rebuilt.
        Observable.merge(observableList)
                .subscribeOn(Schedulers.io())  // 在IO线程中订阅合并后的Observable
                .subscribe(new Observer<Void>() {
                    public void onSubscribe(Disposable d){}
                    public void onNext(Void aVoid){}
                    public void onError(Throwable e) {}
                    // Runs only after every merged probe has called onComplete.
                    public void onComplete() {
                        StatisticsParticipant_2.d(CHOOSE_DOMAIN_TAG,"Compare Url success");
                        initUrlAddress();
                    }
                });
    }

    /**
     * Must run after mJsonObject is set, because each getHttpIps call reads it. It ends by
     * resolving the URLs from the stored indexes.
     */
    private void initUrlArray() {
        misArray = getHttpIps("mis_url");
        m_newsArray = getHttpIps("m_news_url");
        tradeArray = getHttpIps("trade_base_url");
        tradeDemoArray = getHttpIps("tradedemo_base_url");
        depositArray = getHttpIps("deposit_url");
        h5Array = getHttpIps("h5_url");
        configUpdateArray = getHttpIps("update_config_url");
        quoteTickArray = getHttpIps("quote_tick_url");
        inviteArray = getHttpIps("invite_address_url");
        newHxjyArray = getHttpIps("new_hxjy_url");
        initUrlAddress();
    }

    /**
     * For every key it reads the saved index, clamps it and resolves the address. Example: a saved
     * misPosition of 3 with a two-entry misArray is reset to 0, so misUrl becomes entry 0 with a
     * trailing "/". Each length() call here expects its array to be non-null.
     */
    public void initUrlAddress() {
        h5Position = GTConfig.instance().getIntValue(HTTP_H5_POSITION_TAG, 0);
        misPosition = GTConfig.instance().getIntValue(HTTP_MIS_POSITION_TAG, 0);
        m_newsPosition = GTConfig.instance().getIntValue(HTTP_M_POSITION_TAG, 0);
        depositPosition = GTConfig.instance().getIntValue(HTTP_DEPOSIT_POSITION_TAG, 0);
        tradePosition = GTConfig.instance().getIntValue(HTTP_TRADE_POSITION_TAG, 0);
        tradeDemoPosition = GTConfig.instance().getIntValue(HTTP_TRADE_DEMO_POSITION_TAG, 0);
        configUpdatePosition = GTConfig.instance().getIntValue(HTTP_CONFIG_POSITION_TAG, 0);
        quoteTickPosition = GTConfig.instance().getIntValue(HTTP_QUOTE_TICK_POSITION_TAG, 0);
        invitePosition = GTConfig.instance().getIntValue(HTTP_INVITE_POSITION_TAG, 0);
        newHxjyPosition = GTConfig.instance().getIntValue(HTTP_NEW_HXJY_POSITION_TAG, 0);
        StatisticsParticipant_2.d(TAG, "h5Position11 = " + h5Position + ", misPosition = " + misPosition
                + ", m_newsPosition = " + m_newsPosition + ", depositPosition = " + depositPosition
                + ", tradePosition = " + tradePosition + "，"
                + " tradeDemoPosition = " + tradeDemoPosition + "，"
                + " configUpdatePosition = " + configUpdatePosition + "，"
                + " quoteTickPosition = " + quoteTickPosition + "，"
                + " quoteKlinePosition = " + "，"
                + " invitePosition = " + invitePosition + "，"
                + " newHxjyPosition = " + newHxjyPosition);


        // A stored index can point past the end after a pushed config shortens an array. Any index
        // outside 0..length-1 falls back to the first entry.
        if(h5Position < 0 || h5Position >= h5Array.length()){
            h5Position = 0;
        }
        if(misPosition < 0 || misPosition >= misArray.length()){
            misPosition = 0;
        }
        if(m_newsPosition < 0 || m_newsPosition >= m_newsArray.length()){
            m_newsPosition = 0;
        }
        if(depositPosition < 0 || depositPosition >= depositArray.length()){
            depositPosition = 0;
        }
        if(tradePosition < 0 || tradePosition >= tradeArray.length()){
            tradePosition = 0;
        }
        if(tradeDemoPosition < 0 || tradeDemoPosition >= tradeDemoArray.length()){
            tradeDemoPosition = 0;
        }
        if(configUpdatePosition < 0 || configUpdatePosition >= configUpdateArray.length()){
            configUpdatePosition = 0;
        }
        if(quoteTickPosition < 0 || quoteTickPosition >= quoteTickArray.length()){
            quoteTickPosition = 0;
        }
        if(invitePosition < 0 || invitePosition >= inviteArray.length()){
            invitePosition = 0;
        }
        if(newHxjyPosition < 0 || newHxjyPosition >= newHxjyArray.length()){
            newHxjyPosition = 0;
        }

        StatisticsParticipant_2.d(TAG, "h5Position22 = " + h5Position + ", misPosition = " + misPosition
                + ", m_newsPosition = " + m_newsPosition + ", depositPosition = " + depositPosition
                + ", tradePosition = " + tradePosition + "，"
                + " tradeDemoPosition = " + tradeDemoPosition + "，"
                + " configUpdatePosition = " + configUpdatePosition + "，"
                + " quoteTickPosition = " + quoteTickPosition + "，"
                + " invitePosition = " + invitePosition + "，"
                + " newHxjyPosition = " + newHxjyPosition);

        // A trailing "/" is appended only when it is missing, so "host/api" becomes "host/api/"
        // and "host/api/" is left as it is. An empty address becomes "/".
        h5Url = getAddress(h5Array, h5Position);
        h5Url += h5Url.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "h5Url = " + h5Url);

        misUrl = getAddress(misArray, misPosition);
        misUrl += misUrl.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "misUrl = " + misUrl);

        m_newsURL = getAddress(m_newsArray, m_newsPosition);
        m_newsURL += m_newsURL.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "m_newsURL = " + m_newsURL);

        depositURL = getAddress(depositArray, depositPosition);
        depositURL += depositURL.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "depositURL = " + depositURL);

        tradeKycURL = getAddress(tradeArray, tradePosition);
        tradeKycURL += tradeKycURL.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "tradeKycURL = " + tradeKycURL);

        tradeDemoKycURL = getAddress(tradeDemoArray, tradeDemoPosition);
        tradeDemoKycURL += tradeDemoKycURL.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "tradeDemoKycURL = " + tradeDemoKycURL);

        configUpdateUrl = getAddress(configUpdateArray, configUpdatePosition);
        configUpdateUrl += configUpdateUrl.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "configUpdateUrl = " + configUpdateUrl);

        quoteTickUrl = getAddress(quoteTickArray, quoteTickPosition);
        quoteTickUrl += quoteTickUrl.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "quoteTickUrl = " + quoteTickUrl);

        inviteUrl = getAddress(inviteArray, invitePosition);
        inviteUrl += inviteUrl.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "inviteUrl = " + inviteUrl);

        newHxjyUrl = getAddress(newHxjyArray, newHxjyPosition);
        newHxjyUrl += newHxjyUrl.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "newHxjyUrl = " + newHxjyUrl);
    }

    /**
     * A narrower form of initUrlAddress that refreshes only the config-update URL, using the same
     * clamp and trailing-slash rules.
     */
    public void initUpdateConfig() {
        configUpdatePosition = GTConfig.instance().getIntValue(HTTP_CONFIG_POSITION_TAG, 0);
        if(configUpdatePosition < 0 || configUpdatePosition >= configUpdateArray.length()){
            configUpdatePosition = 0;
        }
        configUpdateUrl = getAddress(configUpdateArray, configUpdatePosition);
        configUpdateUrl += configUpdateUrl.endsWith("/") ? "" : "/";
        StatisticsParticipant_2.d(TAG, "configUpdateUrl = " + configUpdateUrl);
    }

    /**
     * 测试该组地址的连通性，记录最先响应成功的地址下标；只有一个地址时直接使用第0个。
     */
    private ObservableSource<Void> compareUrlSpeed(JSONArray jsonArray, String key, String positionTag) {
        StatisticsParticipant_2.d(CHOOSE_DOMAIN_TAG,"Tag: " + (jsonArray == null ? 0 : jsonArray.length()) + " ，" + key);

        // The probe runs when the Observable is subscribed, not when this method is called. It
        // finishes once the emitter completes.
        return Observable.create(emitter -> {
            // With exactly one entry there is nothing to compare, and a null array has nothing to
            // probe, so both store index 0. An array with two or more entries is probed in full.
            if (jsonArray != null && jsonArray.length() != 1) {
                sendUrlAPI(jsonArray, getSuffixUrl(key), positionTag, emitter);
            } else {
                GTConfig.instance().setIntValue(positionTag, 0);
                emitter.onComplete();
            }
        });
    }

    /**
     * Maps a config key to the path that is appended to each candidate address during probing. For
     * example, "mis_url" gives "public/api/testNetwork". An unknown key returns an empty suffix.
     */
    public String getSuffixUrl(String key){
        String suffix="";
        switch (key){
            case "update_config_url":
                suffix = "api/cfg_center/public/testNetwork";
                break;
            case "mis_url":
                suffix = "public/api/testNetwork";
                break;
            case "deposit_url":
            case "invite_address_url":
            case "quote_tick_url":
                suffix = "v2/common/testNetwork";
                break;
            case "h5_url":
            case "m_news_url":
            case "trade_base_url":
            case "tradedemo_base_url":
            case "new_hxjy_url":
                suffix = "common/testNetwork";
                break;
        }
        return suffix;
    }

    /**
     * Fires one request per array entry. The first success records that entry's index under
     * positionTag and completes the emitter. Because the requests are asynchronous, the recorded
     * index belongs to whichever callback runs first, which is not necessarily the lowest index.
     */
    private void sendUrlAPI(JSONArray jsonArray, String suffix, String positionTag, ObservableEmitter<Void> emitter) {
        // Shared by all callbacks of this array, so that only the first success writes GTConfig
        // and logs the winner.
        AtomicBoolean hasCallback = new AtomicBoolean(false);
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                final int position = i;
                // The raw entry is joined to the suffix as it is. Entry "h/" with key "h5_url"
                // produces "h/common/testNetwork".
                String url = jsonArray.getString(i) + suffix;
                String fullUrl = url;
                numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(AppMain.getApp())
                        .o000oOO0(url, new HashMap<String, String>(),
                        rifle.useful.adapt.ObleTro.UserTokenUtil.getToken(), new ReqCallBack() {

                    @Override
                    public void onReqSuccess(Object result) {

                        // Later successes find the flag already set and do nothing, so the stored
                        // index is not overwritten.
                        if (!hasCallback.get()) {
                            StatisticsParticipant_2.d(CHOOSE_DOMAIN_TAG,"Tag: " +positionTag +
                                    " Position: " +  position + " Fastest URL: " + fullUrl);
                            GTConfig.instance().setIntValue(positionTag, position);
                            hasCallback.set(true);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                        // A failed request also completes the emitter.
                        StatisticsParticipant_2.d(CHOOSE_DOMAIN_TAG,"URL Get Fail: " + fullUrl);
                        emitter.onComplete();
                    }

                });

            } catch (JSONException e) {
                // An entry that cannot be read as a string completes the probe and then rethrows
                // the parse error unchecked.
                StatisticsParticipant_2.d(CHOOSE_DOMAIN_TAG,"URL Get Error: " + positionTag);
                emitter.onComplete();
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Bounds-checked lookup that returns "" for a null or empty array. Example: position 5 with
     * three entries is out of range and returns entry 0.
     */
    private String getAddress(JSONArray array, int position) {
        String address = "";
        int httpTotalNum = 0;
        if (array != null && array.length() > 0) {
            httpTotalNum = array.length();
            int result = position;
            if (result < 0 || result >= httpTotalNum) {
                result = 0;
            }
            address = array.optString(result);
        }
        return address;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getMisUrl() {
        return misUrl;
    }

    public String getNewsURL() {
        return m_newsURL;
    }

    public String getDepositURL() {
        return depositURL;
    }

    public String getTradeKycURL() {
        return tradeKycURL;
    }

    public String getTradeDemoKycURL() {
        return tradeDemoKycURL;
    }

    public String getConfigUpdateUrl() {
        return configUpdateUrl;
    }

    public String getQuoteTickUrl() {
        return quoteTickUrl;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }



    /**
     * Each getNext method takes an index from the caller instead of the stored one, clamps it and
     * appends "/". The shared fields are left unchanged, and an empty or missing array yields "/".
     */
    public String getNextH5Url(int position) {
        String address = getAddress(h5Array, position);
        address = address + (address.endsWith("/") ? "" : "/");
        StatisticsParticipant_2.d(TAG, "getNextH5Url = " + address +", "+position);
        return address;
    }

    public String getNextMisUrl(int position) {
        String address = getAddress(misArray, position);
        address = address + (address.endsWith("/") ? "" : "/");
        StatisticsParticipant_2.d(TAG, "getNextMisUrl = " + address +", "+position);
        return address;
    }

    public String getNextNewsURL(int position) {
        String address = getAddress(m_newsArray, position);
        address = address + (address.endsWith("/") ? "" : "/");
        StatisticsParticipant_2.d(TAG, "getNextNewsURL = " + address +", "+position);
        return address;
    }

    public String getNextDepositURL(int position) {
        String address = getAddress(depositArray, position);
        address = address + (address.endsWith("/") ? "" : "/");
        StatisticsParticipant_2.d(TAG, "getNextDepositURL = " + address +", "+position);
        return address;
    }

    public String getNextTradeURL(int position) {
        String address = getAddress(tradeArray, position);
        address = address + (address.endsWith("/") ? "" : "/");
        StatisticsParticipant_2.d(TAG, "getNextTradeURL = " + address +", "+position);
        return address;
    }

    public String getNextTradeDemoURL(int position) {
        String address = getAddress(tradeDemoArray, position);
        address = address + (address.endsWith("/") ? "" : "/");
        StatisticsParticipant_2.d(TAG, "getNextTradeDemoURL = " + address +", "+position);
        return address;
    }

    public String getNextConfigURL(int position) {
        String address = getAddress(configUpdateArray, position);
        address = address + (address.endsWith("/") ? "" : "/");
        StatisticsParticipant_2.d(TAG, "getNextConfigURL = " + address +", "+position);
        return address;
    }

    public String getNextQuoteTickURL(int position) {
        String address = getAddress(quoteTickArray, position);
        address = address + (address.endsWith("/") ? "" : "/");
        StatisticsParticipant_2.d(TAG, "getNextQuoteTickURL = " + address +", "+position);
        return address;
    }

    public String getNextInviteURL(int position) {
        String address = getAddress(inviteArray, position);
        address = address + (address.endsWith("/") ? "" : "/");
        StatisticsParticipant_2.d(TAG, "getNextInviteURL = " + address +", "+position);
        return address;
    }

    /**
     * Same as the other getNext lookups, but it logs through android.util.Log rather than
     * StatisticsParticipant_2.
     */
    public String getNextNewHxjyURL(int position) {
        String address = getAddress(newHxjyArray, position);
        address = address + (address.endsWith("/") ? "" : "/");
        Log.d(TAG, "getNextNewHxjyURL = " + address +", "+position);
        return address;
    }

    /**
     * Chooses where the config text comes from. When ENV.getUpdateConfigSwitch() is on and the app
     * is not set to use local config, content is fetched under mFileName plus the version code.
     * Otherwise, or as a fallback, it comes from Oooo0o(mFileName).
     */
    private String getFunConfig() {
        String fileContent = "";
        // Both conditions must hold before the version-keyed content is consulted.
        if (ENV.getUpdateConfigSwitch() && !AppMain.getApp().isUseLocalConfig()) {
            StatisticsParticipant_2.e(TAG, "Check configuration for updates!");
            fileContent = mail.union.elementary.StatisticsParticipant.ValueStore.OOO0(mFileName
                    + BuildConfig_.getVersionCode()).trim();
            // Blank content, or content rejected by the oOoo0o check, falls back to the mFileName
            // lookup.
            if (fileContent.length() < 1 || !code.ie.ObleTro.StatisticsParticipant_2.oOoo0o(fileContent)) {
                StatisticsParticipant_2.e(TAG, "fileContent is null");
                fileContent = mail.union.elementary.StatisticsParticipant.ValueStore.Oooo0o(mFileName);
            }
        } else {
            StatisticsParticipant_2.e(TAG, "Check configuration for updated switches is false!");
            fileContent = mail.union.elementary.StatisticsParticipant.ValueStore.Oooo0o(mFileName);
        }

        return fileContent;
    }

    /**
     * Environment choice, text loading, parsing and array setup run in this order, because
     * initUrlArray reads mJsonObject. Any exception leaves an empty config and the arrays
     * unchanged.
     */
    public void initConfig() {

        try {
            mFileName = getConfigFile();
            urlJsonStr = getFunConfig();
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            StatisticsParticipant_2.i(TAG, "urlJsonStr 文件 = " + urlJsonStr);
            // Throws on malformed text. That lands in the catch below, and initUrlArray is then
            // skipped.
            mJsonObject = new JSONObject(urlJsonStr);
            initUrlArray();
        } catch (Exception e) {
            // A non-null empty object stops instance() from calling initConfig again.
            mJsonObject = new JSONObject();
        }
    }

    /**
     * Builds the news link for one item from the current news base URL.
     */
    public String getNewsUrl(DataItemDetail detail) {
        return getNewsUrl("", detail);
    }

    /**
     * The first argument is replaced by getNewsURL() before use, so it has no effect. With news
     * base "n/" and id "42", the result is "n/news/h5/42".
     */
    public String getNewsUrl(String mNewsURL, DataItemDetail detail) {
        mNewsURL = getNewsURL();

        // /news/h5/
        String newsH5URL = mNewsURL + "news/h5/" + detail.getString("id");
        return newsH5URL;
    }


    /**
     * Calls Oooo0o with a fixed asset name and discards the result.
     */
    public void testUpdate(){
        mail.union.elementary.StatisticsParticipant.ValueStore.Oooo0o("address_uat2.json");
    }

    /**
     * 更新配置信息
     */
    public void updateAddressStr(String version, String urlJsonStr2, boolean isUrlSpeedBan) {

        // Applies a pushed config only when its version is non-empty and differs from the saved
        // one. It also requires the pushed "file_code" to equal that of the current config.
        String oldVersion = GTConfig.instance().getConfigAddressVersion();
        wonder.into.subsequent.president.TaskRunner.kx()
                .o000oOO0("下发的配置文件version = " + version+","+oldVersion, false, true);
        StatisticsParticipant_2.d(TAG, "下发的配置文件version = " + version+","+oldVersion);
        StatisticsParticipant_2.d(TAG, "下发的配置文件urlJsonStr = " + urlJsonStr2);
        boolean result=false;
        // This guard expects a non-null saved version, since equals is called on it.
        if (!TextUtils.isEmpty(version) && !oldVersion.equals(version)) {
            try {
                JSONObject serverJson = new JSONObject(urlJsonStr2);

                // A pushed config whose "file_code" differs from the loaded one is ignored.
                // Nothing is stored and the version is not saved.
                if (!mJsonObject.optString("file_code").equals(serverJson.optString("file_code"))) {
                    return;
                }

                // In this mode the pushed JSON replaces the stored config whole, but only if
                // checkUrlTag finds all of its required keys. It is passed to oooOo0O under the
                // same key that getFunConfig passes to OOO0.
                if(isUrlSpeedBan){
                    if(checkUrlTag(serverJson)){
                        result = true;
                        mail.union.elementary.StatisticsParticipant.ValueStore.oooOo0O(mFileName
                                + BuildConfig_.getVersionCode(),urlJsonStr2);
                    }
                }
                else {
                    // The merge mode copies only keys that already exist locally and whose pushed
                    // value is an array. Unknown keys and non-array values are dropped, and the
                    // merged object is what gets passed on.
                    Iterator<String> iterator = serverJson.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        StatisticsParticipant_2.d(TAG, "下发的配置文件key = " + key);
                        if (mJsonObject.has(key)) {
                            JSONArray jsonArray = serverJson.optJSONArray(key);
                            if (jsonArray != null) {
                                StatisticsParticipant_2.d(TAG, "下发的配置文件value = " + jsonArray.optString(0));
                                mJsonObject.put(key, jsonArray);
                            }
                        }
                    }
                    result = true;
                    mail.union.elementary.StatisticsParticipant.ValueStore.oooOo0O(mFileName
                            + BuildConfig_.getVersionCode(),mJsonObject.toString());
                }

                // Saving the version first means the same version is not applied twice.
                if(result){
                    GTConfig.instance().saveConfigAddressVersion(version);

                    // Reloads through getFunConfig so that the stored text, not the in-memory
                    // merge, becomes the active config. The probe then picks the fastest entries
                    // from the new arrays.
                    initConfig();
                    compareUrlSpeed();

                    // After a one-second delay, a "REPLY_CONFIG_FILE" event with an empty Bundle
                    // is posted. The delay does not wait for the probes, which may still be
                    // running.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            StatisticsParticipant_2.d(TAG, "下发的配置文件 通知刷新ui");
                            occupy.given.CarTouch.ObleTro.StatisticsParticipant_2.ooOoOO0()
                                    .oooOOooO("REPLY_CONFIG_FILE", new Bundle());
                        }
                    }, 1000);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Checks for nine required address keys. "new_hxjy_url" is not among them, so a full
     * replacement may omit it.
     */
    private boolean checkUrlTag(JSONObject json){
        return json.has("trade_base_url") && json.has("tradedemo_base_url")
                && json.has("h5_url") && json.has("mis_url")
                && json.has("m_news_url")  && json.has("deposit_url")
                && json.has("quote_tick_url") && json.has("invite_address_url")
                && json.has("update_config_url");
    }

}
