/*
 * Picks a base address for one service type from the shared lists in ConfigAddressUtil, sends
 * requests to it through RequestManager, and on failure tries the list's other addresses before
 * giving up. initHttp copies the type's current url, position and JSONArray into instance fields.
 * Each request method joins addressUrl and a path, and on failure calls getNextUrl and resends
 * itself with the same arguments until count reaches arrayLength - 1. On success saveHttpPosition
 * writes the working url and position back to ConfigAddressUtil and GTConfig, so instances built
 * later start from that address. The request methods never reset count, so resetCount must run
 * before an instance starts a new round.
 */
package com.base.common;

import android.content.Context;

import com.base.libs.ReqCallBack;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import team.damage.attend.StatisticsParticipant_2;

public class ConfigHttpUtil {
    public String TAG = "ConfigHttpUtil";
    /**
     * Base address that every request method puts in front of its path; it changes as getNextUrl
     * moves through the list.
     */
    public String addressUrl = "";
    public String addressType = "";
    /**
     * Index into addressArray of the address in addressUrl; getNextUrl keeps it in the range 0 to
     * arrayLength - 1.
     */
    public int urlPosition = 0;
    /**
     * How many times getNextUrl has moved on since construction or the last resetCount; it caps
     * retries at arrayLength - 1.
     */
    public int count = 0;
    /**
     * Length of addressArray, read once in initHttp; it stays 0 when the type matches no branch,
     * and then no retry ever happens.
     */
    public int arrayLength = 0;

    /**
     * When false and GTConfig reports account type 2, the trade type uses the demo address list
     * and its own position key instead of the regular trade list.
     */
    public boolean isRealTrade = false;

    /**
     * Constructor that sets isRealTrade to false, so a trade instance follows the demo list
     * whenever the account type is 2.
     */
    public ConfigHttpUtil(String addressType) {
        this.isRealTrade = false;
        initHttp(addressType);
    }

    /**
     * isRealTrade must be set before initHttp runs, because initHttp reads it to choose between
     * the demo and regular trade lists.
     */
    public ConfigHttpUtil(String addressType, boolean isRealTrade) {
        this.isRealTrade = isRealTrade;
        initHttp(addressType);
    }

    /**
     * Loads url, position, length and array for the given type from the shared ConfigAddressUtil
     * state. A type string that matches no branch leaves those fields at their defaults. A null
     * type throws NullPointerException at the first equals call.
     */
    public void initHttp(String addressType) {
        this.addressType = addressType;

        // Each branch reads one named group of fields in ConfigAddressUtil; the same type strings
        // and order appear again in getNextUrl, saveHttpPosition and resetCount, so a new type has
        // to be added in all four.
        if (this.addressType.equals("H5_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().h5Url;
            urlPosition = ConfigAddressUtil.instance().h5Position;
            arrayLength = ConfigAddressUtil.instance().h5Array.length();
            addressArray = ConfigAddressUtil.instance().h5Array;
        } else if (this.addressType.equals("DEPOSIT_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().depositURL;
            urlPosition = ConfigAddressUtil.instance().depositPosition;
            arrayLength = ConfigAddressUtil.instance().depositArray.length();
            addressArray = ConfigAddressUtil.instance().depositArray;
        } else if (this.addressType.equals("MIS_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().misUrl;
            urlPosition = ConfigAddressUtil.instance().misPosition;
            arrayLength = ConfigAddressUtil.instance().misArray.length();
            addressArray = ConfigAddressUtil.instance().misArray;
        } else if (this.addressType.equals("M_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().m_newsURL;
            urlPosition = ConfigAddressUtil.instance().m_newsPosition;
            arrayLength = ConfigAddressUtil.instance().m_newsArray.length();
            addressArray = ConfigAddressUtil.instance().m_newsArray;
        } else if (this.addressType.equals("CONFIG_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().configUpdateUrl;
            urlPosition = ConfigAddressUtil.instance().configUpdatePosition;
            arrayLength = ConfigAddressUtil.instance().configUpdateArray.length();
            addressArray = ConfigAddressUtil.instance().configUpdateArray;
        } else if (this.addressType.equals("TICK_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().quoteTickUrl;
            urlPosition = ConfigAddressUtil.instance().quoteTickPosition;
            arrayLength = ConfigAddressUtil.instance().quoteTickArray.length();
            addressArray = ConfigAddressUtil.instance().quoteTickArray;
        } else if (this.addressType.equals("TRADE_POSITION_TAG")) {
            // Account type 2 with isRealTrade false selects the demo trade list; any other account
            // type, or isRealTrade true, selects the regular one.
            if (GTConfig.instance().getAccountType() == 2 && !this.isRealTrade) {
                addressUrl = ConfigAddressUtil.instance().tradeDemoKycURL;
                urlPosition = ConfigAddressUtil.instance().tradeDemoPosition;
                arrayLength = ConfigAddressUtil.instance().tradeDemoArray.length();
                addressArray = ConfigAddressUtil.instance().tradeDemoArray;
            } else {
                addressUrl = ConfigAddressUtil.instance().tradeKycURL;
                urlPosition = ConfigAddressUtil.instance().tradePosition;
                arrayLength = ConfigAddressUtil.instance().tradeArray.length();
                addressArray = ConfigAddressUtil.instance().tradeArray;
            }
        } else if (this.addressType.equals("INVITE_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().inviteUrl;
            urlPosition = ConfigAddressUtil.instance().invitePosition;
            arrayLength = ConfigAddressUtil.instance().inviteArray.length();
            addressArray = ConfigAddressUtil.instance().inviteArray;
        } else if (this.addressType.equals("NEW_HXJY_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().newHxjyUrl;
            urlPosition = ConfigAddressUtil.instance().newHxjyPosition;
            arrayLength = ConfigAddressUtil.instance().newHxjyArray.length();
            addressArray = ConfigAddressUtil.instance().newHxjyArray;
        }
        // Passes the chosen url, position and type to StatisticsParticipant_2.i once the fields
        // are set.
        StatisticsParticipant_2.i("init config http url  " + addressUrl + " position  " + urlPosition + "  type  " + this.addressType);
    }

    // Moves to the next address of the current type, wrapping back to the first one.
    final void getNextUrl() {
        // Incrementing both counters keeps count as the number of moves made, while urlPosition is
        // the index to try next.
        urlPosition++;
        count++;
        // Wraps past the end and also resets a negative stored position. For example, with
        // arrayLength 4 and urlPosition 3, the increment gives 4, which becomes 0; with
        // arrayLength 0 the position is always 0.
        if (urlPosition < 0 || urlPosition >= arrayLength) {
            urlPosition = 0;
        }


        // ConfigAddressUtil computes the address for the new index; only addressUrl changes here,
        // and shared state is left alone until saveHttpPosition.
        if (this.addressType.equals("H5_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().getNextH5Url(urlPosition);

        } else if (this.addressType.equals("MIS_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().getNextMisUrl(urlPosition);
        } else if (this.addressType.equals("DEPOSIT_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().getNextDepositURL(urlPosition);
        } else if (this.addressType.equals("M_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().getNextNewsURL(urlPosition);
        } else if (this.addressType.equals("TICK_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().getNextQuoteTickURL(urlPosition);
        } else if (this.addressType.equals("CONFIG_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().getNextConfigURL(urlPosition);
        } else if (this.addressType.equals("TRADE_POSITION_TAG")) {
            // The account-type check is made again on every move, so the list used follows the
            // current value GTConfig returns.
            if (GTConfig.instance().getAccountType() == 2 && !this.isRealTrade) {
                addressUrl = ConfigAddressUtil.instance().getNextTradeDemoURL(urlPosition);
            } else {
                addressUrl = ConfigAddressUtil.instance().getNextTradeURL(urlPosition);
            }
        } else if (this.addressType.equals("INVITE_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().getNextInviteURL(urlPosition);
        } else if (this.addressType.equals("NEW_HXJY_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().getNextNewHxjyURL(urlPosition);
        }

    }

    /**
     * Called from every request callback on success, before the caller's callback. It copies this
     * instance's url and position into ConfigAddressUtil and passes the position to
     * GTConfig.setIntValue under the type's key. A type that matches no branch writes nothing.
     */
    public void saveHttpPosition() {

        if (this.addressType.equals("H5_POSITION_TAG")) {
            ConfigAddressUtil.instance().h5Url = addressUrl;
            ConfigAddressUtil.instance().h5Position = urlPosition;

            GTConfig.instance().setIntValue("H5_POSITION_TAG", urlPosition);
        } else if (this.addressType.equals("DEPOSIT_POSITION_TAG")) {
            ConfigAddressUtil.instance().depositURL = addressUrl;
            ConfigAddressUtil.instance().depositPosition = urlPosition;

            GTConfig.instance().setIntValue("DEPOSIT_POSITION_TAG", urlPosition);
        } else if (this.addressType.equals("MIS_POSITION_TAG")) {
            ConfigAddressUtil.instance().misUrl = addressUrl;
            ConfigAddressUtil.instance().misPosition = urlPosition;

            GTConfig.instance().setIntValue("MIS_POSITION_TAG", urlPosition);
        } else if (this.addressType.equals("M_POSITION_TAG")) {
            ConfigAddressUtil.instance().m_newsURL = addressUrl;
            ConfigAddressUtil.instance().m_newsPosition = urlPosition;

            GTConfig.instance().setIntValue("M_POSITION_TAG", urlPosition);
        } else if (this.addressType.equals("TICK_POSITION_TAG")) {
            ConfigAddressUtil.instance().quoteTickUrl = addressUrl;
            ConfigAddressUtil.instance().quoteTickPosition = urlPosition;

            GTConfig.instance().setIntValue("TICK_POSITION_TAG", urlPosition);
        } else if (this.addressType.equals("CONFIG_POSITION_TAG")) {
            ConfigAddressUtil.instance().configUpdateUrl = addressUrl;
            ConfigAddressUtil.instance().configUpdatePosition = urlPosition;

            GTConfig.instance().setIntValue("CONFIG_POSITION_TAG", urlPosition);
        } else if (this.addressType.equals("TRADE_POSITION_TAG")) {
            if (GTConfig.instance().getAccountType() == 2 && !this.isRealTrade) {
                ConfigAddressUtil.instance().tradeDemoKycURL = addressUrl;
                ConfigAddressUtil.instance().tradeDemoPosition = urlPosition;

                // Demo trade positions use the key TRADE_DEMO_POSITION_TAG, so they are stored
                // apart from the regular trade position.
                GTConfig.instance().setIntValue("TRADE_DEMO_POSITION_TAG", urlPosition);
            } else {
                ConfigAddressUtil.instance().tradeKycURL = addressUrl;
                ConfigAddressUtil.instance().tradePosition = urlPosition;

                GTConfig.instance().setIntValue("TRADE_POSITION_TAG", urlPosition);
            }
        } else if (this.addressType.equals("INVITE_POSITION_TAG")) {
            ConfigAddressUtil.instance().inviteUrl = addressUrl;
            ConfigAddressUtil.instance().invitePosition = urlPosition;

            GTConfig.instance().setIntValue("INVITE_POSITION_TAG", urlPosition);
        } else if (this.addressType.equals("NEW_HXJY_POSITION_TAG")) {
            ConfigAddressUtil.instance().newHxjyUrl = addressUrl;
            ConfigAddressUtil.instance().newHxjyPosition = urlPosition;

            GTConfig.instance().setIntValue("NEW_HXJY_POSITION_TAG", urlPosition);
        }
    }

    /**
     * JSONArray of addresses for the current type, set by initHttp; it stays null when the type
     * matches no branch.
     */
    public JSONArray addressArray;

    public String getAddressUrl() {
        return addressUrl;
    }

    public JSONArray getAddressArray() {
        return addressArray;
    }

    /**
     * Unlike a plain check, a true result has already moved addressUrl to the next address via
     * getNextUrl. It returns false once count reaches arrayLength - 1; with 3 addresses it returns
     * true twice and then false.
     */
    public boolean hasNextUrl() {
        if (count < arrayLength - 1) {
            getNextUrl();
            return true;
        }
        return false;
    }

    /**
     * Sets count to zero and reloads url and position from ConfigAddressUtil. An instance then
     * starts a new round from whatever address was last saved, even one saved by another instance.
     * arrayLength and addressArray keep their values from initHttp.
     */
    public void resetCount() {
        count = 0;
        if (this.addressType.equals("H5_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().h5Url;
            urlPosition = ConfigAddressUtil.instance().h5Position;
        } else if (this.addressType.equals("DEPOSIT_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().depositURL;
            urlPosition = ConfigAddressUtil.instance().depositPosition;
        } else if (this.addressType.equals("MIS_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().misUrl;
            urlPosition = ConfigAddressUtil.instance().misPosition;
        } else if (this.addressType.equals("M_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().m_newsURL;
            urlPosition = ConfigAddressUtil.instance().m_newsPosition;
        } else if (this.addressType.equals("TICK_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().quoteTickUrl;
            urlPosition = ConfigAddressUtil.instance().quoteTickPosition;
        } else if (this.addressType.equals("CONFIG_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().configUpdateUrl;
            urlPosition = ConfigAddressUtil.instance().configUpdatePosition;
        } else if (this.addressType.equals("TRADE_POSITION_TAG")) {
            if (GTConfig.instance().getAccountType() == 2 && !this.isRealTrade) {
                addressUrl = ConfigAddressUtil.instance().tradeDemoKycURL;
                urlPosition = ConfigAddressUtil.instance().tradeDemoPosition;
            } else {
                addressUrl = ConfigAddressUtil.instance().tradeKycURL;
                urlPosition = ConfigAddressUtil.instance().tradePosition;
            }
        } else if (this.addressType.equals("INVITE_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().inviteUrl;
            urlPosition = ConfigAddressUtil.instance().invitePosition;
        } else if (this.addressType.equals("NEW_HXJY_POSITION_TAG")) {
            addressUrl = ConfigAddressUtil.instance().newHxjyUrl;
            urlPosition = ConfigAddressUtil.instance().newHxjyPosition;
        }
    }

    /**
     * GET-style request to addressUrl plus path. It retries on other addresses through recursion,
     * and the caller's callback gets exactly one call: the result on success, or the last error
     * once no address is left. callBack may be null.
     */
    public void requestGetByAsyn(final Context context,
                                 final String path,
                                 final HashMap<String, String> params,
                                 final String addtime,
                                 final ReqCallBack callBack) {
        // Plain string concatenation; no separator is added between addressUrl and path.
        String url = addressUrl + path;
        numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(context).o000oOO0(url, params, addtime, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                // Saving before forwarding means the shared position already points at the working
                // address when the caller's callback runs.
                saveHttpPosition();
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                StatisticsParticipant_2.e(TAG, path + " onReqFailed == " + errorMsg + ", " + urlPosition);

                // Retry rule shared by every request method. With arrayLength 3 and count 0: the
                // first failure moves count to 1, the second to 2, and the third finds 2 < 2 false
                // and reports the error, so each of the 3 addresses is tried once.
                if (count < arrayLength - 1) {
                    getNextUrl();
                    // Re-enters this method with the same arguments, so the new request reads the
                    // addressUrl that getNextUrl just set.
                    requestGetByAsyn(context, path, params, addtime, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onReqFailed(errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Same retry and save flow as requestGetByAsyn, but it passes only url and params to
     * RequestManager, with no addtime.
     */
    public void requestPostByAsyn(final Context context,
                                  final String path,
                                  final HashMap<String, String> params,
                                  final ReqCallBack callBack) {
        String url = addressUrl + path;
        numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(context).o000oOO0(url, params, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                saveHttpPosition();
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                StatisticsParticipant_2.e(TAG, path + " onReqFailed == " + errorMsg + ", " + urlPosition);

                if (count < arrayLength - 1) {
                    getNextUrl();
                    requestPostByAsyn(context, path, params, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onReqFailed(errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Sends a JSON string body with addtime. On failure it moves to the next address and resends
     * the same string until the addresses run out.
     */
    public void requestPostByAsynJson(final Context context,
                                      final String path,
                                      final String json,
                                      final String addtime,
                                      final ReqCallBack callBack) {

        String url = addressUrl + path;
        numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(context).o000oOO0(url, json, addtime, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                saveHttpPosition();
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                StatisticsParticipant_2.e(TAG, path + " onReqFailed == " + errorMsg + ", " + urlPosition);

                if (count < arrayLength - 1) {
                    getNextUrl();
                    requestPostByAsynJson(context, path, json, addtime, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onReqFailed(errorMsg);
                    }
                }
            }
        });

    }

    /**
     * Like requestPostByAsynJson, and also passes a header map. The same header map goes out again
     * on each retry.
     */
    public void requestPostByAsynJsonAddHeader(final Context context,
                                               final String path,
                                               final String json,
                                               final HashMap<String, String> header,
                                               final String addtime,
                                               final ReqCallBack callBack) {

        String url = addressUrl + path;
        numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(context).o000oOO0(url, json, header, addtime, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                saveHttpPosition();
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                StatisticsParticipant_2.e(TAG, path + " onReqFailed == " + ", " + errorMsg + ", " + urlPosition);
                if (count < arrayLength - 1) {
                    getNextUrl();
                    requestPostByAsynJsonAddHeader(context, path, json, header, addtime, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onReqFailed(errorMsg);
                    }
                }
            }
        });

    }

    /**
     * Sends params through RequestManager's oo0Oo0o method rather than o000oOO0. The retry and
     * save steps match the other request methods.
     */
    public void requestPostByAsynJson2(final Context context,
                                       final String path,
                                       final HashMap<String, String> params,
                                       final ReqCallBack callBack) {

        String url = addressUrl + path;
        numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(context).oo0Oo0o(url, params, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                saveHttpPosition();
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                StatisticsParticipant_2.e(TAG, path + " onReqFailed == " + errorMsg + ", " + urlPosition);
                if (count < arrayLength - 1) {
                    getNextUrl();
                    requestPostByAsynJson2(context, path, params, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onReqFailed(errorMsg);
                    }
                }
            }
        });

    }

    /**
     * Overload that puts source in front of the url in the RequestManager call. The recursive
     * retry keeps source, so every attempt carries it.
     */
    public void requestPostByAsynJson2(final Context context,
                                       final String source,
                                       final String path,
                                       final HashMap<String, String> params,
                                       final ReqCallBack callBack) {

        String url = addressUrl + path;
        numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(context).o000oOO0(source, url, params, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                saveHttpPosition();
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                StatisticsParticipant_2.e(TAG, path + " onReqFailed == " + errorMsg + ", " + urlPosition);
                if (count < arrayLength - 1) {
                    getNextUrl();
                    requestPostByAsynJson2(context, source, path, params, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onReqFailed(errorMsg);
                    }
                }
            }
        });

    }

    /**
     * Sends a JSONObject as params. The same object is passed on each retry, so any change made to
     * it between attempts would go out with the next one.
     */
    public void requestPostByAsynJson3(final Context context,
                                       final String path,
                                       final JSONObject params,
                                       final ReqCallBack callBack) {

        String url = addressUrl + path;
        numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(context).o000oOO0(url, params, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                saveHttpPosition();
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                StatisticsParticipant_2.e(TAG, path + " onReqFailed == " + errorMsg + ", " + urlPosition);
                if (count < arrayLength - 1) {
                    getNextUrl();
                    requestPostByAsynJson3(context, path, params, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onReqFailed(errorMsg);
                    }
                }
            }
        });

    }

    /**
     * Sends a file with params. Each retry passes the same File object to RequestManager again for
     * the next address.
     */
    public void requestFilePostByAsyn(final Context context,
                                       final String path,
                                       final HashMap<String, String> params,
                                       final File file,
                                       final ReqCallBack callBack) {

        String url = addressUrl + path;
        numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(context).o000oOO0(url, params, file, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                saveHttpPosition();
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                StatisticsParticipant_2.e(TAG, path + " onReqFailed == " + errorMsg + ", " + urlPosition);
                if (count < arrayLength - 1) {
                    getNextUrl();
                    requestFilePostByAsyn(context, path, params, file, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onReqFailed(errorMsg);
                    }
                }
            }
        });

    }

    /**
     * Passes a local filePath, the url and addtime to RequestManager.oo0Oo0o. On failure it
     * repeats with the same filePath against the next address, and on success it saves the
     * position like the other request methods.
     */
    public void uploadFile(final Context context,
                           final String filePath,
                           final String path,
                           final String addtime,
                           final ReqCallBack callBack) {
        String url = addressUrl + path;
        numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(context).oo0Oo0o(filePath, url, addtime, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                saveHttpPosition();
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                StatisticsParticipant_2.e(TAG, path + " onReqFailed == " + errorMsg + ", " + urlPosition);
                if (count < arrayLength - 1) {
                    getNextUrl();
                    uploadFile(context, filePath, path, addtime, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onReqFailed(errorMsg);
                    }
                }
            }
        });
    }

    public void downFile(final Context context,
                         final String path,
                         final String addtime,
                         final String key,
                         final String sign,
                         final ReqCallBack callBack) {

    }

}
