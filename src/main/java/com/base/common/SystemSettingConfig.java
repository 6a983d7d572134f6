/*
 * Holds an app icon resource id, an about icon id and five strings in public mutable fields, with
 * plain getters.
 */
package com.base.common;

public class SystemSettingConfig {
    public int appIconResId;
    public int aboutIconId;
    public String aboutWe;
    public String aboutWeInfo;
    public String appRecommend;
    public String privacyAgreement;
    public String serveAgreement;

    /**
     * aboutIconId is not a constructor argument, so it stays 0 until it is assigned directly.
     * Every other field takes the value passed here, including null.
     */
    public SystemSettingConfig(int appIconResId,String aboutWe, String aboutWeInfo,String appRecommend,String privacyAgreement,String serveAgreement){
        this.appIconResId = appIconResId;
        this.aboutWe = aboutWe;
        this.aboutWeInfo = aboutWeInfo;
        this.appRecommend = appRecommend;
        this.privacyAgreement = privacyAgreement;
        this.serveAgreement = serveAgreement;
    }

    public int getAppIconResId() {
        return appIconResId;
    }

    public int getAboutIconId() {
        return aboutIconId;
    }

    public String getAboutWe() {
        return aboutWe;
    }

    public String getAboutWeInfo() {
        return aboutWeInfo;
    }

    public String getAppRecommend() {
        return appRecommend;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public String getServeAgreement() {
        return serveAgreement;
    }
}
