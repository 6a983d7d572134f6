/*
 * Response shape for a registration call. BaseResponse carries a DataBean with account and
 * verification strings plus a CustInfoBean of customer details, and CustInfoBean in turn nests an
 * IdDocumentNumberBean holding an empty EncoderBean. Each class with a static block runs it on its
 * own first use, since Java initializes nested classes independently of their enclosing class.
 * Every method declared across these classes is native and returns either a nested bean or a
 * String.
 */
package gay.spend.dining;

import com.s.ma;

import com.s.s;


import pack.criteria.pause.able.BaseResponse;

public class RegisterResponse extends BaseResponse {
    /**
     * Null until assigned; o0Ooo0OO declares this same DataBean type as its return.
     */
    public DataBean data;

    static {
        // native setup for this class
        s.O0000oO0(552, RegisterResponse.class);
        ma.O0000oO0_552_20(RegisterResponse.class);
    }

    public native DataBean o0Ooo0OO();

    public static class DataBean {
        public String verKey;
        public String username;
        public String password;
        /**
         * Held as text rather than a number, so ordering levels needs a parse first.
         */
        public String kycLevel;
        public String mobilePrefix;

        public String verCode;
        /**
         * Null until assigned; o0oo0o declares this same CustInfoBean type as its return.
         */
        public CustInfoBean custInfo;

        static {
            // native setup for this class
            s.O0000oO0(551, DataBean.class);
            ma.O0000oO0_551_20(DataBean.class);
        }

        public native CustInfoBean o0oo0o();

        public static class CustInfoBean {
            /**
             * id is an int that reads 0 when unset, while the separate String ID further down
             * reads null.
             */
            public int id;
            public String title;
            /**
             * Many details appear twice, once in upper snake case and once in camel case, as
             * fields Java treats as distinct: LOGINNAME and loginname, EMAIL and email, PASSWORD
             * and password, TITLE and title. Writing one never changes the other, so code reading
             * a detail must pick the copy that is actually filled.
             */
            public String LOGINNAME;
            public String CHINESE_NAME;
            public String ENGLISH_FIRST_NAME;
            public String ENGLISH_LAST_NAME;
            public String MOBILE_PHONE;
            public String HOME_PHONE;
            public String EMAIL;
            public String nationality;
            public String idDocument;
            public String ADDRESS;
            /**
             * ADDRESS_CONSISTENT is a String while addressConsistent further down is a boolean
             * defaulting to false, so the two can disagree.
             */
            public String ADDRESS_CONSISTENT;
            public String POSTAL_CODE;
            /**
             * GTS2_CUSTOMER_ID is text, whereas gts2CustomerId below is an int that reads 0 when
             * unset.
             */
            public String GTS2_CUSTOMER_ID;
            public String PASSWORD;
            public String COUNTRY;
            public String PROVINCE;
            public String agentCode;
            public String customerCategory;

            public String createTime;
            /**
             * customerNumber is an int while CUSTOMER_NUMBER is a String; likewise companyId and
             * COMPANY_ID differ in type.
             */
            public int customerNumber;
            public int companyId;
            public String FOREIGN_ID;
            public String CUSTOMER_GROUP_ID;
            public String CUSTOMER_TYPE;
            public String CUSTOMER_NUMBER;
            public String CREATE_DATE;
            public String CREATE_TIME;
            public String CREATE_IP;
            public String CREATE_USER;
            public String UPDATE_DATE;
            public String UPDATE_IP;
            public String UPDATE_USER;
            public String VERSION_NO;
            public String IS_DEMO;
            public String IS_MIGRATE_DATA;
            public String MIGRATE_TYPE;
            public String KYC_UPDATE_TIME;
            public String OPEN_CUSTOMER_DATE;
            public String OPEN_PLATFORM;
            public String OPEN_FROM;
            public String OPEN_IP;
            public String INFORMATION_FROM;
            public String MOBILE_PHONE_PREFIX;
            public String HOME_PHONE_PREFIX;
            public String NICKNAME;
            public String ENCODE_PASSWORD_TYPE;
            public String ENCRYPTED_PASSWORD;
            public String DATE_OF_BIRTH;
            /**
             * ID_DOCUMENT_NUMBER is a String, but the lower-case idDocumentNumber near the end is
             * an IdDocumentNumberBean object, so the two are not interchangeable.
             */
            public String ID_DOCUMENT;
            public String ID_DOCUMENT_OTHER;
            public String ID_DOCUMENT_COUNTRY;
            public String ID_DOCUMENT_COUNTRY_OTHER;
            public String ID_DOCUMENT_NUMBER;
            public String ID_DOCUMENT_NUMBER_MD5;
            public String NATIONALITY;
            public String NATIONALITY_OTHER;
            public String COUNTRY_OTHER;
            public String AGENT_CODE;
            public String REMARK;
            public String FIRST_ACTIVE_ACCOUNT_NO;
            public String IP_REG_LOCATION;
            public String ID_REG_LOCATION;
            public String MOBILE_PHONE_REG_LOCATION;
            public String FIRST_ACTIVE_PLATFORM;
            public String FIRST_DEPOSIT_PLATFORM;
            public String FIRST_WITHDRAW_PLATFORM;
            public String FIRST_DEPOSIT_GTS2_ACCOUNT_ID;
            public String FIRST_WITHDRAW_GTS2_ACCOUNT_ID;
            public String PAY_SWITCH_FLOW_TAG_CODE;
            public String PAY_SWITCH_SEQ_TAG_CODE;
            /**
             * ERRORCOUNT, FAIL_LOGIN_COUNT and SUCCESS_LOGIN_COUNT are held as Strings and need
             * parsing before any arithmetic.
             */
            public String ERRORCOUNT;
            public String MARK;
            public String FAIL_LOGIN_COUNT;
            public String SUCCESS_LOGIN_COUNT;
            public String MANUAL_REMARK;
            public String FIRST_DEPOSIT_DATE;
            public String FIRST_ACTIVE_DATE;
            public String FIRST_WITHDRAW_DATE;
            public String I_AM_US_CITIZEN;
            public String I_BORN_IN_US;
            public String I_AM_NOT_AMERICAN;
            public String CUSTOMER_CATEGORY;
            public String FIRST_OPEN_PLATFORM;
            public String EMAIL_SERVICE;
            public String IS_AGREEMENT;
            public String PAY_SWITCH_SEQ_EXPIRY_DATE;
            public String PAY_SWITCH_FLOW_EXPIRY_DATE;
            public String DEFAULT_PAYMENT_METHOD_SWITCH;
            public String RELATED_CUSTOMER_UUID;
            public String VERIFICATION_STATUS_OF_THREE_ELEMENTS;
            public String CRS_SUBMIT_STATUS;
            public String VERIFY_METHOD;
            public String MAX_CREDIT_COUNT;
            public String LAST_LOGIN_TIME;
            public String LAST_LOGIN_IP;
            public String GOLDEN_COMMENT;
            public String COMPANY_ID;
            public String ID;
            public String TITLE;
            public String address;
            /**
             * This is the only boolean field in CustInfoBean; it reads false when unset.
             */
            public boolean addressConsistent;
            public String chineseName;
            public String country;
            public String countryOther;
            public String dateOfBirth;
            public String email;
            public String englishFirstName;
            public String englishLastName;
            public String firstOpenPlatform;
            public int gts2CustomerId;
            public String homePhone;
            public String homePhonePrefix;
            public String idDocumentCountry;
            public String idDocumentCountryOther;
            public String idDocumentNumberMd5;
            public String idDocumentOther;
            public String informationFrom;
            public String lastLoginIp;
            public String lastLoginTime;
            public String loginname;
            public String mobilePhone;
            public String mobilePhonePrefix;
            public String nationalityOther;
            public String openPlatform;
            public String password;
            public String postalCode;
            public String province;
            public String verificationStatusOfThreeElements;

            static {
                // native setup for this class
                s.O0000oO0(550, CustInfoBean.class);
                ma.O0000oO0_550_40(CustInfoBean.class);
            }

            public native String O0OoOoo();

            public native String oooO0OOO();

            /**
             * Object-valued, unlike the String ID_DOCUMENT_NUMBER. It is null until assigned, and
             * ooooo000 declares this same type as its return.
             */
            public IdDocumentNumberBean idDocumentNumber;

            public native IdDocumentNumberBean ooooo000();

            public static class IdDocumentNumberBean {
                /**
                 * mask, encrypted and value are independent Strings; any may be null when
                 * unassigned.
                 */
                public String mask;
                public String encrypted;
                public String value;
                /**
                 * EncoderBean declares no fields, so an instance here carries no data beyond being
                 * present or null.
                 */
                public EncoderBean encoder;

                static {
                    // native setup for this class
                    s.O0000oO0(549, IdDocumentNumberBean.class);
                    ma.O0000oO0_549_20(IdDocumentNumberBean.class);
                }

                public native String o000OOO();

                public static class EncoderBean {
                }
            }
        }
    }
}
