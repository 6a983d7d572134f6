/*
 * Models a deposit-channel reply. The top-level data carries the account level and status, the
 * first-deposit flag, amount limits, deposit rates as Gson JSON and a list of PayMap channels.
 * Each PayMap carries gateway fields, float amount limits, optional bank switch data, ads and a
 * tag. Most getters are native, while PayMap's plain getters expose the name, limits, description
 * and icon JSON to a channel list. Its copy constructor duplicates a channel field by field.
 */
package rifle.session.they.political;

import com.s.ma;

import com.s.s;

import com.google.gson.JsonObject;

import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class DepositChannelResponse extends BaseResponse {

    public Data data;
    /**
     * Typed Object, so its shape is left to whatever fills it.
     */
    public Object ext;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1579, DepositChannelResponse.class);
        ma.O0000oO0_1579_20(DepositChannelResponse.class);
    }

    public native Data fk();
    /**
     * Static nested, so it needs no outer DepositChannelResponse instance and can be created on
     * its own.
     */
    public static class Data {
        public String accountLevelCode;
        public String accountStatus;
        public boolean isFirstDeposit;
        public List<PayMap> payMap;
        /**
         * Whole-number limits, whereas PayMap's minAmount and maxAmount are floats.
         */
        public int minFirstDepositAmount;
        public int currMinAmount;
        /**
         * A boxed Double, unlike currMinAmount, so it can be null, and unboxing it into a double
         * without a check throws NullPointerException.
         */
        public Double currMaxAmount;
        /**
         * Held as raw JSON rather than as a typed class, so its keys are looked up when it is
         * read.
         */
        public JsonObject depositRate;
        public float netDepositTotal;

        // binds the native method bodies of this class
        static {
            s.O0000oO0(1578, Data.class);
            ma.O0000oO0_1578_70(Data.class);
        }

        public native Double fl();
        public native boolean fm();
        public native List<PayMap> fn();
        public native int fo();
        public native JsonObject fp();
        public native int fq();

        /**
         * Bank switch details for a channel: raw JSON plus the first bank's code and name, which
         * default to empty strings rather than null.
         */
        public static class PaySwitchBankMap {
            public JsonObject paySwitchBank;
            public String firstBankCode = "";
            public String firstBankName = "";
            public PaySwitchBankMap() {
            }
        }

        public static class PayMap {
            public int id;
            public String code;
            public int type;
            public String paymentGatewayName;
            /**
             * These explicit null initializers give the same value Java assigns by default, so any
             * of these strings, like code and paymentGatewayName, may be null whenever it is left
             * unset.
             */
            public String channel = null;
            public String foDisplayNameTw = null;
            public String foDisplayNameCn = null;
            public String foDisplayNameEn = null;
            public String foDisplayNameVi = null;
            public String deviceType = null;
            public String payCurrency = null;
            public String enable = null;
            public String stimulatePaymentFlag = null;
            public String newAccountEnable = null;
            public String activateAccountEnable = null;
            public String newAccountSort = null;
            public String activateAccountSort = null;
            public String paySwitchConfigId = null;
            public String callbackUrl = null;
            public String notifyUrl = null;
            public String foGatewayTag = null;
            public JsonObject paymentIcon;
            public boolean needBankCode;
            public String advertisement;
            public String direction = null;
            public String expiryMinute = null;
            public String companyId = null;
            public String deleted = null;
            public String createUser = null;
            public String createIp = null;
            public String createDate = null;
            public String updateUser = null;
            public String updateIp = null;
            public String updateDate = null;
            public String versionNo = null;
            public String scopeCurrency = null;
            /**
             * Returned as they are by getMinAmount and getMaxAmount, and 0.0 when unset.
             */
            public float minAmount;
            public float maxAmount;
            public PaySwitchBankMap paySwitchBankMap = null;
            public List<AdInfo> adInfo;
            public TagInfo tagInfo;

            // binds the native method bodies of this class
            static {
                s.O0000oO0(1577, PayMap.class);
                ma.O0000oO0_1577_100(PayMap.class);
            }

            public native float fu();
            public native float fv();

            /**
             * Copies every instance field of PayMap, desc included. Primitives and strings are
             * safe to share, but paymentIcon, paySwitchBankMap, adInfo and tagInfo are references,
             * so the copy shares those objects with payMap and a change through one shows in both.
             * A null payMap throws NullPointerException at the first read. PayMap declares no
             * other constructor, so Java code outside reflection can only create one from an
             * existing instance.
             */
            public PayMap(PayMap payMap) {
                this.id = payMap.id;
                this.code = payMap.code;
                this.type = payMap.type;
                this.paymentGatewayName = payMap.paymentGatewayName;
                this.channel = payMap.channel;
                this.foDisplayNameTw = payMap.foDisplayNameTw;
                this.foDisplayNameCn = payMap.foDisplayNameCn;
                this.foDisplayNameEn = payMap.foDisplayNameEn;
                this.foDisplayNameVi = payMap.foDisplayNameVi;
                this.deviceType = payMap.deviceType;
                this.payCurrency = payMap.payCurrency;
                this.enable = payMap.enable;
                this.stimulatePaymentFlag = payMap.stimulatePaymentFlag;
                this.newAccountEnable = payMap.newAccountEnable;
                this.activateAccountEnable = payMap.activateAccountEnable;
                this.newAccountSort = payMap.newAccountSort;
                this.activateAccountSort = payMap.activateAccountSort;
                this.paySwitchConfigId = payMap.paySwitchConfigId;
                this.callbackUrl = payMap.callbackUrl;
                this.notifyUrl = payMap.notifyUrl;
                this.foGatewayTag = payMap.foGatewayTag;
                this.paymentIcon = payMap.paymentIcon;
                this.needBankCode = payMap.needBankCode;
                this.advertisement = payMap.advertisement;
                this.direction = payMap.direction;
                this.expiryMinute = payMap.expiryMinute;
                this.companyId = payMap.companyId;
                this.deleted = payMap.deleted;
                this.createUser = payMap.createUser;
                this.createIp = payMap.createIp;
                this.createDate = payMap.createDate;
                this.updateUser = payMap.updateUser;
                this.updateIp = payMap.updateIp;
                this.updateDate = payMap.updateDate;
                this.versionNo = payMap.versionNo;
                this.scopeCurrency = payMap.scopeCurrency;
                this.minAmount = payMap.minAmount;
                this.maxAmount = payMap.maxAmount;
                this.paySwitchBankMap = payMap.paySwitchBankMap;
                this.adInfo = payMap.adInfo;
                this.tagInfo = payMap.tagInfo;
                // desc is copied here even though it is declared further down; field order in the
                // class body does not matter for this assignment.
                this.desc = payMap.desc;
            }
            public native String fr();
            public native int getId();
            public native int oo00000O();

            public native String ft();
            public native List<AdInfo> fw();
            public native JsonObject fs();
            public native void O00O0O00(float minAmount);

            /**
             * The channel as the pay channel list (freedom.couch.StatisticsParticipant_2) reads it:
             * its name is the gateway name and its extra the icon flags ("zfb", ...), as the deposit
             * page's ChannelAdapter shows them; desc is the line under the name, "" when absent.
             */
            public String desc;

            /**
             * Uses the gateway name as the channel's display name, not any of the foDisplayName
             * fields.
             */
            public String getName() {
                return paymentGatewayName;
            }

            public float getMinAmount() {
                return minAmount;
            }

            public float getMaxAmount() {
                return maxAmount;
            }

            /**
             * Only null is replaced; an empty or blank desc is returned as it is.
             */
            public String getDesc() {
                return desc == null ? "" : desc;
            }

            /**
             * Returns the paymentIcon object itself, so changes made through the result show in
             * this PayMap; the result is null when the field is unset.
             */
            public JsonObject getExtra() {
                return paymentIcon;
            }

            /**
             * One advertisement entry. Every field is boxed or a string, so any of them may be
             * null, and unboxing one without a check throws NullPointerException.
             */
            public static class AdInfo {
                public Integer adType;
                public String activeStatus;
                public Long endTime;
                public String paymentWay;
                public Integer deviceType;
                public Integer id;
                public Long startTime;
                public Integer visitAddressType;
                public String content;
                public Integer position;
                public String visitInfo;
                public Integer sort;

                // binds the native method bodies of this class
                static {
                    s.O0000oO0(1576, AdInfo.class);
                    ma.O0000oO0_1576_30(AdInfo.class);
                }

                public native Integer fx();
                public native String fy();
            }

            /**
             * Tag fields, all boxed or strings, so each may be null; unlike AdInfo, this class has
             * no native methods and no static block.
             */
            public static class TagInfo {
                public Integer deviceType;
                public Integer id;
                public Long startTime;
                public Long endTime;
                public String paymentWay;
                public String content;
            }
        }
    }
}
