/*
 * Models a parsed bank-account listing. A BaseResponse subclass holds one DataBean, and the
 * DataBean holds two lists: saved bank accounts and proposed bank accounts. Every data field is
 * public and plain, and no constructor sets it, so whatever fills a response writes the fields
 * directly. Each nested class runs its own static initializer before first use, passing a fixed
 * numeric id and its class object to s and ma. Nearly all methods are declared native; the only
 * methods with Java bodies are the three getters on BankListBean.
 */
package project.insist.proposed;

import com.s.ma;

import com.s.s;


import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class BankListResponse extends BaseResponse {

    /**
     * Stays null until something assigns it, so callers must check it before reading either list.
     */
    public DataBean data;

    // method bodies of this class are registered from native code
    static {
        s.O0000oO0(1432, BankListResponse.class);
        ma.O0000oO0_1432_20(BankListResponse.class);
    }

    public native DataBean dB();

    /**
     * Both lists start as null rather than empty, so a payload missing either key leaves that list
     * null.
     */
    public static class DataBean {
        public List<BankListBean> bankList;
        public List<BankProposalListBean> bankProposalList;

        static {
            s.O0000oO0(1431, DataBean.class);
            ma.O0000oO0_1431_30(DataBean.class);
        }

        /**
         * One saved bank account. Several location codes, the account number and the bank name are
         * typed Object, so any value kind can land there, and callers must check the type before
         * casting.
         */
        public static class BankListBean {

            public int id;
            public int customerNumber;
            public int companyId;
            public String bank;
            public String bankPayMethod;
            public String bankCountry;
            public String bankCountryOther;
            public Object bankCountryCode;
            public String bankProvince;
            public Object bankProvinceCode;
            public String bankCity;
            public Object bankCityCode;
            public String bankAccountType;
            public String bankAccountName;
            /**
             * Typed Object here, but String in BankProposalListBean, so code that handles both
             * classes cannot share one cast.
             */
            public Object bankAccountNumber;
            public String bankAccountNumberMd5;
            public String bankCurrency;
            public String bankAddress;
            public String bankBranch;
            public Object bankName;
            public String bankOther;
            public String internationalRemittanceCode;
            public int versionNo;
            public String createDate;
            public String createUser;
            public String createIp;
            public String updateDate;
            public String updateUser;
            public String updateIp;
            public String bankFileStatus;
            public int bankOrder;
            public String bankVerificationStatusOfFourElements;
            /**
             * Boxed Boolean, so it can be null when unset, unlike the primitive valid below.
             */
            public Boolean bankCardValidation;
            /**
             * Groups the value, encrypted and mask forms of the account number, each typed Object.
             */
            public BankAccountNumberXBean bankAccountNumberX;

            static {
                s.O0000oO0(1429, BankListBean.class);
                ma.O0000oO0_1429_140(BankListBean.class);
            }

            public native int dE();

            public native String dF();

            public native Object dG();

            public native Object dH();

            public native String dI();

            public native Boolean dJ();

            public native int getId();

            public native String o0o000O0();

            public native void o0o0OO0o(Object p0);

            public native void oO0O0Ooo(int p0);

            public native void oO0o0OO(String p0);

            public native void oO0oOOoo(String p0);

            public native void oooO0o0O(Object p0);

            /**
             * The card's review status ("APPROVAL" once approved), whether it is valid, and the
             * code of its bank, as the bank list reads them.
             */
            public String status;
            /**
             * A primitive field defaults to false when nothing sets it, so an unset card reads as
             * invalid.
             */
            public boolean valid;
            public String bankCode;

            /**
             * Returns the field as stored, which may be null. Comparing as
             * "APPROVAL".equals(getStatus()) avoids a NullPointerException.
             */
            public String getStatus() {
                return status;
            }

            public boolean isValid() {
                return valid;
            }

            public String getBankCode() {
                return bankCode;
            }

            public static class BankAccountNumberXBean {
                public Object value;
                public Object encrypted;
                public Object mask;
            }
        }

        /**
         * One proposed bank account. It has the same fields as BankListBean except that it lacks
         * bankFileStatus, bankCardValidation, status, valid and bankCode, and it types
         * bankAccountNumber as String.
         */
        public static class BankProposalListBean {

            public int id;
            public int customerNumber;
            public int companyId;
            public String bank;
            public String bankPayMethod;
            public String bankCountry;
            public String bankCountryOther;
            public Object bankCountryCode;
            public String bankProvince;
            public Object bankProvinceCode;
            public String bankCity;
            public Object bankCityCode;
            public String bankAccountType;
            public String bankAccountName;
            public String bankAccountNumber;
            public String bankAccountNumberMd5;
            public String bankCurrency;
            public String bankAddress;
            public String bankBranch;
            public Object bankName;
            public String bankOther;
            public String internationalRemittanceCode;
            public int versionNo;
            public String createDate;
            public String createUser;
            public String createIp;
            public String updateDate;
            public String updateUser;
            public String updateIp;
            public int bankOrder;
            public String bankVerificationStatusOfFourElements;
            public BankAccountNumberXBeanX bankAccountNumberX;

            static {
                s.O0000oO0(1430, BankProposalListBean.class);
                ma.O0000oO0_1430_50(BankProposalListBean.class);
            }

            public native String dF();

            public native Object dH();

            public native int getId();

            public native String oO00oO0o();

            /**
             * Kept separate from BankAccountNumberXBean because value is typed String here instead
             * of Object.
             */
            public static class BankAccountNumberXBeanX {
                public String value;
                public Object encrypted;
                public Object mask;
            }
        }

        public native List<BankListBean> dC();

        public native List<BankProposalListBean> dD();
    }}
