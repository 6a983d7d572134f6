/*
 * Collects the app's shared values in one place: screen request and result codes, order, login,
 * trade and sort states, handler message codes, timeouts, and the file names of bundled images,
 * JSON tables and database files. The class runs no code, and other classes read the fields
 * directly. Each final int or String here is a compile-time constant that javac copies into every
 * class that reads it, so a changed value reaches a caller only when that caller is rebuilt. The
 * fields without final are read at run time instead. Many groups reuse the same small numbers, so
 * a value has meaning only inside its own group.
 */
package com.base.common;

/**
 * Shared constants for the app. Only fields marked final are fixed; the static fields without
 * final can be reassigned anywhere, and every reader sees the change.
 */
public class AppContances {

    // 常规日志
    public static String ANALYTICS_LOGIN_PAGE = "OtherPage"; // 从哪个页面登录的
    /**
     * Not final, so other code can switch tracking on or off at runtime. Each read gets whatever
     * value was assigned last.
     */
    public static boolean ANALYTICS_LOGIN_NEED_TRACK = true; // 是否需要打埋点

    /**
     * Both codes are positive, so neither can match Activity.RESULT_OK (-1) or RESULT_CANCELED
     * (0). Going by the names, 106 is the result and 107 the request for the account switch.
     */
    public static final int CHANGE_ACCOUNT_RESULT_CODE = 106;
    public static final int CHANGE_ACCOUNT_REQUST_CODE = 107;

    /**
     * These keys are Strings, so a match must use equals. An equal string built at run time is not
     * guaranteed to be the same object, so == can fail on it.
     */
    public static final String COMMUNITY_MY_Q = "my_question";
    public static final String COMMUNITY_Q_A = "question_answers";
    public static final String COMMUNITY_TIME = "real_time";

    //订单
    public static int ORDER_TITLE_POINT = 1;
    /**
     * ORDER_TITLE_POINT and ORDER_TITLE_PRICE are not final, so they are not constant expressions
     * and cannot be used as switch case labels. A choice between them has to be an if chain.
     */
    public static int ORDER_TITLE_PRICE = 2;

    // 详细列表
    public static String DETAIL_PORT_PAGE = "3";
    /**
     * The page numbers are Strings, so they compare with equals and need Integer.parseInt before
     * any arithmetic. With DETAIL_PORT_PAGE they run from "1" to "5". Portrait pages take "1" to
     * "3" and landscape pages take "4" and "5", with the time page one below the K-line page in
     * each orientation.
     */
    public static String KLINE_PORT_PAGE = "2";
    public static String TIME_PORT_PAGE = "1";
    public static String KLINE_LAND_PAGE = "5";
    public static String TIME_LAND_PAGE = "4";

     //更多弹窗
    public static String POP_TYPE_MORE_ACCOUNT = "moreAccount";

    /**
     * The pop types are plain strings whose values repeat the field name in camel case. Because
     * they are not final, a reassignment anywhere changes what every later comparison matches.
     */
    public static String POP_TYPE_HOME_ACCOUNT = "homeAccount";
    public static String POP_TYPE_TRADE_ACCOUNT = "tradeAccount";

    public static String POP_TYPE_TRADE_MORE = "tradeMore";
    public static String POP_TYPE_TRADE_POSITION = "tradePosition";


    /**
     * The FORM_DEMO codes 209–212 continue after FINISH_ACCOUNT_INFO (208). 212 is also the value
     * of REQUEST_UT_ADDRESS_CODE, so one result handler cannot tell those two apart by code alone.
     */
    public static final int FORM_DEMO_TO_POINT = 209;

    /**
     * The codes are declared out of numeric order. By value they run 209 point, 210 deposit, 211
     * coupon details and 212 info.
     */
    public static final int FORM_DEMO_COUPON_DETAILS = 211;

    public static final int FORM_DEMO_TO_DEPOSIT = 210;

    public static final int FORM_DEMO_TO_INFO = 212;


    // -------------- gourd服务 ---------------
    public static String k_data_model = "com-couple-job-ReKDataModel";
    /**
     * None of these strings is final, so any code that assigns one changes the value for every
     * later reader in the process.
     */
    public static String k_data_time_model = "com-couple-job-ReTimeDataModel";
    public static String k_data_line_model = "com-couple-job-ReLineModel";
    public static String k_data_linedata_model = "com-couple-job-ReLineDataModel";
    public static String k_data_indic_model = "com-couple-job-ReIndicatorsModel";
    public static String k_data_listener = "gw-com-jni-library-terminal-CommonDataListener";
    public static String k_data_request = "com-couple-job-ReIndexDataRequest";
    public static String k_data_formular_param = "com-couple-job-ReFormularParam";
    public static String k_data_formular_content = "com-couple-job-ReFormularContent";
    public static String k_data_notify_model = "com-couple-job-ReNotifyModel";


    // --------------图标------------------

    public static String ARROW_GREEN_UP = "arrow_green_up.webp";
    /**
     * The arrows come in up and down pairs for each colour. ARROW_UP_EMPTY has no matching down
     * image, so code that picks an arrow by direction cannot assume every up image has a down
     * partner.
     */
    public static String ARROW_GREEN_DOWN = "arrow_green_down.webp";

    public static String ARROW_RED_UP = "arrow_red_up.webp";
    public static String ARROW_RED_DOWN = "arrow_red_down.webp";

    public static String ARROW_UP_EMPTY = "arrow_up_empty.webp";

    public static String ICON_ANIM_K_CHART = "icon_anim_kchart.webp";

    /**
     * Each _NIGHT value is the day value with "_night" inserted before the extension. Adding or
     * renaming a day image means adding its night twin under the same rule.
     */
    public static String ICON_ANIM_K_CHART_NIGHT = "icon_anim_kchart_night.webp";

    public static String ICON_ANIM_VICE = "icon_anim_vice.webp";

    public static String ICON_ANIM_VICE_NIGHT = "icon_anim_vice_night.webp";

    /**
     * This is the only .png name in the class, and every other image name ends in .webp. A loader
     * that adds the extension itself would miss this file.
     */
    public static String A_HOME_MORE_HISTORY_LOSS_OVERVIEW = "a_home_more_profitandloss_overview.png";

    /**
     * For these lower-case fields, the field name is exactly the file name without ".webp".
     */
    public static String a_activity_point_dialog = "a_activity_point_dialog.webp";
    public static String a_activity_cash = "a_activity_cash.webp";
    public static String a_activity_luck_draw = "a_activity_luck_draw.webp";



    /**
     * The upper-case quote names do not lower-case into their file names. For example,
     * A_QUOTE_POP_BUY holds a_quote_popbuy.webp, with no underscore between pop and buy.
     */
    public static String A_QUOTE_FLOAT_LOGO = "a_quote_float_logo.webp";
    public static String A_QUOTE_POP_BUY = "a_quote_popbuy.webp";
    public static String A_QUOTE_POP_SELL = "a_quote_popsell.webp";
    public static String A_QUOTE_POP_PROPERTY = "a_quote_popproperty.webp";
    public static String A_QUOTE_POP_ADD = "a_quote_popadd.webp";
    public static String A_QUOTE_POP_DEL = "a_quote_popdel.webp";

    /**
     * Each bank field name equals its file name minus ".webp". A name built from the same key plus
     * ".webp" therefore reaches the same file as the field.
     */
    public static String b_beijing_bank = "b_beijing_bank.webp";
    public static String b_beijingnongshang_bank = "b_beijingnongshang_bank.webp";
    public static String b_bohai_bank = "b_bohai_bank.webp";
    public static String b_dongya_bank = "b_dongya_bank.webp";
    public static String b_gongshang_bank = "b_gongshang_bank.webp";
    public static String b_guangdongfazhan_bank = "b_guangdongfazhan_bank.webp";
    public static String b_guangzhou_bank = "b_guangzhou_bank.webp";
    public static String b_hangzhou_bank = "b_hangzhou_bank.webp";
    public static String b_huaxia_bank = "b_huaxia_bank.webp";
    public static String b_zhongxin_bank = "b_zhongxin_bank.webp";
    public static String b_jiaotong_bank = "b_jiaotong_bank.webp";
    public static String b_nanjing_bank = "b_nanjing_bank.webp";
    public static String b_ningbo_bank = "b_ningbo_bank.webp";
    public static String b_pingan_bank = "b_pingan_bank.webp";
    public static String b_pufa_bank = "b_pufa_bank.webp";
    public static String b_shanghai_bank = "b_shanghai_bank.webp";
    public static String b_shanghainongshang_bank = "b_shanghainongshang_bank.webp";
    public static String b_weishang_bank = "b_weishang_bank.webp";
    public static String b_xingye_bank = "b_xingye_bank.webp";
    public static String b_zhaoshang_bank = "b_zhaoshang_bank.webp";
    public static String b_zheshang_bank = "b_zheshang_bank.webp";
    public static String b_zhongguo_bank = "b_zhongguo_bank.webp";
    public static String b_zhongguoguangda_bank = "b_zhongguoguangda_bank.webp";
    public static String b_zhongguojianshe_bank = "b_zhongguojianshe_bank.webp";
    public static String b_zhongguominshang_bank = "b_zhongguominshang_bank.webp";
    public static String b_zhongguonongye_bank = "b_zhongguonongye_bank.webp";
    public static String b_zhongguoyouzhengchuxu_bank = "b_zhongguoyouzhengchuxu_bank.webp";


    /**
     * A_ICON_LEVEL_1 is the only level icon with a number. The others are told apart by a word
     * suffix.
     */
    public static String A_ICON_INTEGRAL = "a_icon_integral.webp";
    public static String A_ICON_LEVEL_1 = "a_icon_level1.webp";
    public static String A_ICON_LEVEL_CUSTOM = "a_icon_level_custom.webp";
    public static String A_ICON_LEVEL_DEMO = "a_icon_level_demo.webp";
    public static String A_ICON_LEVEL_MINI = "a_icon_level_mini.webp";
    public static String A_ICON_LEVEL_STD = "a_icon_level_std.webp";
    public static String A_ICON_LEVEL_VIP = "a_icon_level_vip.webp";
    public static String A_ICON_ME_GUEST = "a_icon_me_guest.webp";


    /**
     * Asset file names are looked up by exact name, extension included. Renaming the bundled file
     * without changing the matching constant here breaks the load. Each PRD and UAT pair must stay
     * in step.
     */
    public static String ASSETS_ADDRESS_PRD = "address_prd.json"; // 生产环境

    public static String ASSETS_ADDRESS_UAT = "address_uat.json"; // 灰度环境

    public static String ASSETS_CONFIGS_PRD = "configs_prd.json"; // 生产环境

    public static String ASSETS_CONFIGS_UAT = "configs_uat.json"; // 灰度环境

    public static String ASSETS_TIME_PRD = "close_time_prd.json"; // 生产环境

    public static String ASSETS_TIME_UAT = "close_time_uat.json"; // 灰度环境

    /**
     * The field name says TXT, but the value ends in .json like the other asset tables.
     */
    public static String ASSETS_ERROR_TXT = "Error_title_zh.json"; // 中文错误文案表

    /**
     * The two database files are separate: ASSETS_DB and ASSETS_TOURIST_DB. Keep them distinct so
     * the guest data and the regular data never share a file.
     */
    public static String ASSETS_DB = "kdataform.db";

    /**
     * The guest database name is the regular one with "Guest" inserted before ".db". Keep that
     * pairing if either file is renamed.
     */
    public static String ASSETS_TOURIST_DB = "kdataformGuest.db";

    /**
     * Unlike the address, config and close-time tables, this asset has no separate PRD and UAT
     * constants.
     */
    public static String ASSETS_FUNC_BANK = "bank.json";


    /**
     * The position markers are one loss image plus two numbered images each for buy and sell.
     */
    public static String A_CHART_POSITION_LOSS = "a_chart_position_loss.webp";

    public static String A_CHART_POSITION_BUY_1 = "a_chart_position_buy1.webp";

    public static String A_CHART_POSITION_BUY_2 = "a_chart_position_buy2.webp";

    public static String A_CHART_POSITION_SELL_1 = "a_chart_position_sell1.webp";

    public static String A_CHART_POSITION_SELL_2 = "a_chart_position_sell2.webp";


    /**
     * A_HOME_MORE_NEWS_HELP holds a_home_more_newshelp.webp without the underscore. Lower-casing a
     * field name does not always give its file name.
     */
    public static String A_HOME_CAL = "a_home_cal.webp";
    public static String A_HOME_FLASH = "a_home_flash.webp";
    public static String A_HOME_INTEGRAL = "a_home_integral.webp";
    public static String A_HOME_MORE_ABOUT_US = "a_home_more_about_us.webp";
    public static String A_HOME_MORE_ACCOUNT_UPDATE = "a_home_more_account_update.webp";
    public static String A_HOME_MORE_ASSET = "a_home_more_asset.webp";
    public static String A_HOME_MORE_CALCULATOR = "a_home_more_calculator.webp";
    public static String A_HOME_MORE_DEAL = "a_home_more_deal.webp";
    public static String A_HOME_MORE_DEPOSIT = "a_home_more_deposit.webp";
    public static String A_HOME_MORE_DRAW = "a_home_more_draw.webp";
    public static String A_HOME_MORE_FORWARD = "a_home_more_forward.webp";
    public static String A_HOME_MORE_HELP = "a_home_more_help.webp";
    public static String A_HOME_MORE_HISTORY = "a_home_more_history.webp";
    public static String A_HOME_MORE_HISTORY_PENDING = "a_home_more_history_pending.webp";
    public static String A_HOME_MORE_HISTORY_PROFIT = "a_home_more_history_profit.webp";
    public static String A_HOME_MORE_KYC = "a_home_more_kyc.webp";
    public static String A_HOME_MORE_MORE = "a_home_more_more.webp";
    public static String A_HOME_MORE_NEWS_HELP = "a_home_more_newshelp.webp";
    public static String A_HOME_MORE_PENDING = "a_home_more_pending.webp";
    public static String A_HOME_MORE_POSITION = "a_home_more_position.webp";
    public static String A_HOME_MORE_PROFIT = "a_home_more_profit.webp";
    public static String A_HOME_MORE_PROPERTY = "a_home_more_property.webp";
    public static String A_HOME_MORE_REAL = "a_home_more_real.webp";
    public static String A_HOME_MORE_RISK = "a_home_more_risk.webp";
    public static String A_HOME_MORE_WARN = "a_home_more_warn.webp";
    public static String A_HOME_TICK = "a_home_tick.webp";

    /**
     * The chart icons pair a plain name with a _P or _NIGHT variant. The variant value adds "_p"
     * or "_night" before the extension.
     */
    public static String A_ICON_CHART_CAL = "a_icon_chart_cal.webp";
    public static String A_ICON_CHART_CAL_NIGHT = "a_icon_chart_cal_night.webp";
    public static String A_ICON_CHART_LOSS_PROFIT = "a_icon_chart_loss_profit.webp";
    public static String A_ICON_CHART_LOSS_PROFIT_P = "a_icon_chart_loss_profit_p.webp";
    public static String A_ICON_CHART_OPEN = "a_icon_chart_open_p.webp";
    public static String A_ICON_CHART_OPEN_P = "a_icon_chart_open_p.webp";
    public static String A_ICON_CHART_PRICE = "a_icon_chart_price.webp";
    public static String A_ICON_CHART_PRICE_P = "a_icon_chart_price_p.webp";
    public static String A_ICON_CHART_PRO = "a_icon_chart_pro.webp";
    public static String A_ICON_CHART_PRO_NIGHT = "a_icon_chart_pro_night.webp";
    public static String A_ICON_CHART_RED_LINE = "a_icon_chart_redline.webp";
    public static String A_ICON_CHART_RED_LINE_P = "a_icon_chart_redline_p.webp";
    public static String A_ICON_CHART_TYPE = "a_icon_chart_type.webp";
    public static String A_ICON_CHART_TYPE_K = "a_icon_chart_type_k.webp";
    public static String A_ICON_CHART_TYPE_K_P = "a_icon_chart_type_k_p.webp";
    public static String A_ICON_CHART_TYPE_LINE = "a_icon_chart_type_line.webp";
    public static String A_ICON_CHART_TYPE_LINE_2 = "a_icon_chart_type_line2.webp";
    public static String A_ICON_CHART_TYPE_LINE_2_P = "a_icon_chart_type_line2_p.webp";
    public static String A_ICON_CHART_TYPE_LINE_P = "a_icon_chart_type_line_p.webp";
    public static String A_ICON_DEPO_DOLLAR = "a_icon_depo_dollar.webp";
    public static String A_ICON_EMPTY_2_POSITION = "a_icon_empty2_position.webp";
    public static String A_ICON_EMPTY_3_POSITION = "a_icon_empty3_position.webp";
    public static String A_ICON_HOME_DEMO = "a_icon_home_demo.webp";
    public static String A_ICON_K_LINE = "a_icon_kline.webp";
    public static String A_ICON_ME_POINT = "a_icon_me_point.webp";
    public static String A_ICON_RED_1 = "a_icon_red1.webp";
    /**
     * These two hold the same file names as ICON_HOME_ACTIVITY_FLOAT and ICON_HOME_FLOAT further
     * down, so each name in a pair loads the same image.
     */
    public static String IC_HOME_ACTIVITY_FLOAT = "ic_home_activity_float.webp";
    public static String IC_HOME_FLOAT = "ic_home_float.webp";
    /**
     * The status images run from 0 to 4, so only an index in that range matches a declared file.
     * Example: status 2 gives a_icon_statu2.webp.
     */
    public static String A_ICON_STATU_0 = "a_icon_statu0.webp";
    public static String A_ICON_STATU_1 = "a_icon_statu1.webp";
    public static String A_ICON_STATU_2 = "a_icon_statu2.webp";
    public static String A_ICON_STATU_3 = "a_icon_statu3.webp";
    public static String A_ICON_STATU_4 = "a_icon_statu4.webp";

    /**
     * Every tab bar icon has a _P twin except A_TABBAR_HOME_REFRESH, which has none.
     */
    public static String A_TABBAR_HOME = "a_tabbar_home.webp";
    public static String A_TABBAR_HOME_P = "a_tabbar_home_p.webp";
    public static String A_TABBAR_HOME_REFRESH = "a_tabbar_home_refresh.webp";
    public static String A_TABBAR_MARKET = "a_tabbar_market.webp";
    public static String A_TABBAR_MARKET_P = "a_tabbar_market_p.webp";
    public static String A_TABBAR_FLASH_NEWS = "a_tabbar_flash_news.webp";
    public static String A_TABBAR_FLASH_NEWS_P = "a_tabbar_flash_news_p.webp";
    public static String A_TABBAR_COMMUNITY = "a_tabbar_community.webp";
    public static String A_TABBAR_COMMUNITY_P = "a_tabbar_community_p.webp";
    public static String A_TABBAR_ME = "a_tabbar_me.webp";
    public static String A_TABBAR_ME_P = "a_tabbar_me_p.webp";
    public static String A_TABBAR_TRADE = "a_tabbar_trade.webp";
    public static String A_TABBAR_TRADE_P = "a_tabbar_trade_p.webp";
    public static String A_TABBAR_ICON = "a_tabbar_icon.webp";
    public static String A_TABBAR_ICON_P = "a_tabbar_icon_p.webp";


    //****************************************包装图标**************************************************

    public static String A_ACTIVITY_TASK_ITEM_1 = "a_activity_task_item1.webp";
    public static String A_ACTIVITY_TASK_ITEM_10 = "a_activity_task_item10.webp";
    public static String A_ACTIVITY_TASK_ITEM_11 = "a_activity_task_item11.webp";
    public static String A_ACTIVITY_TASK_ITEM_12 = "a_activity_task_item12.webp";
    public static String A_ACTIVITY_TASK_ITEM_13 = "a_activity_task_item13.webp";
    public static String A_ACTIVITY_TASK_ITEM_14 = "a_activity_task_item14.webp";
    public static String A_ACTIVITY_TASK_ITEM_15 = "a_activity_task_item15.webp";
    public static String A_ACTIVITY_TASK_ITEM_16 = "a_activity_task_item16.webp";
    public static String A_ACTIVITY_TASK_ITEM_17 = "a_activity_task_item17.webp";
    public static String A_ACTIVITY_TASK_ITEM_18 = "a_activity_task_item18.webp";
    public static String A_ACTIVITY_TASK_ITEM_19 = "a_activity_task_item19.webp";
    public static String A_ACTIVITY_TASK_ITEM_2 = "a_activity_task_item2.webp";
    public static String A_ACTIVITY_TASK_ITEM_20 = "a_activity_task_item20.webp";
    public static String A_ACTIVITY_TASK_ITEM_21 = "a_activity_task_item21.webp";
    public static String A_ACTIVITY_TASK_ITEM_22 = "a_activity_task_item22.webp";
    public static String A_ACTIVITY_TASK_ITEM_23 = "a_activity_task_item23.webp";
    public static String A_ACTIVITY_TASK_ITEM_24 = "a_activity_task_item24.webp";
    public static String A_ACTIVITY_TASK_ITEM_25 = "a_activity_task_item25.webp";
    public static String A_ACTIVITY_TASK_ITEM_26 = "a_activity_task_item26.webp";
    public static String A_ACTIVITY_TASK_ITEM_27 = "a_activity_task_item27.webp";
    public static String A_ACTIVITY_TASK_ITEM_3 = "a_activity_task_item3.webp";
    public static String A_ACTIVITY_TASK_ITEM_4 = "a_activity_task_item4.webp";
    public static String A_ACTIVITY_TASK_ITEM_5 = "a_activity_task_item5.webp";
    public static String A_ACTIVITY_TASK_ITEM_6 = "a_activity_task_item6.webp";
    public static String A_ACTIVITY_TASK_ITEM_50 = "a_activity_task_item50.webp";
    public static String A_ACTIVITY_TASK_ITEM_51 = "a_activity_task_item51.webp";
    public static String A_ACTIVITY_TASK_ITEM_52 = "a_activity_task_item52.webp";
    public static String A_ACTIVITY_TASK_ITEM_53 = "a_activity_task_item53.webp";
    public static String A_ACTIVITY_TASK_ITEM_54 = "a_activity_task_item54.webp";
    public static String A_ACTIVITY_TASK_ITEM_55 = "a_activity_task_item55.webp";
    public static String A_ACTIVITY_TASK_ITEM_56 = "a_activity_task_item56.webp";
    public static String A_ACTIVITY_TASK_ITEM_57 = "a_activity_task_item57.webp";
    public static String A_ACTIVITY_TASK_ITEM_58 = "a_activity_task_item58.webp";
    public static String A_ACTIVITY_TASK_ITEM_59 = "a_activity_task_item59.webp";
    public static String A_ACTIVITY_TASK_ITEM_7 = "a_activity_task_item7.webp";
    public static String A_ACTIVITY_TASK_ITEM_60 = "a_activity_task_item60.webp";
    public static String A_ACTIVITY_TASK_ITEM_61 = "a_activity_task_item61.webp";
    public static String A_ACTIVITY_TASK_ITEM_62 = "a_activity_task_item62.webp";
    public static String A_ACTIVITY_TASK_ITEM_8 = "a_activity_task_item8.webp";
    public static String A_ACTIVITY_TASK_ITEM_9 = "a_activity_task_item9.webp";



    /**
     * The risk backgrounds spell their number as a word and are declared in the order one, three,
     * two, not by number.
     */
    public static String bg_load_config = "bg_load_config.webp";
    public static String bg_risk_one = "bg_risk_one.webp";
    public static String bg_risk_three = "bg_risk_three.webp";
    public static String bg_risk_two = "bg_risk_two.webp";

    public static String ic_g_kf5 = "ic_g_kf5.webp";
    public static String ic_g_low_rate = "ic_g_low_rate.webp";
    public static String ic_g_position = "ic_g_position.webp";
    public static String ic_g_quote_notic = "ic_g_quote_notic.webp";
    public static String ic_g_study = "ic_g_study.webp";
    public static String ic_g_zensong = "ic_g_zensong.webp";
    public static String ic_vip = "ic_vip.webp";



    /**
     * The flags are declared alphabetically, and each field name matches its file name minus
     * ".webp".
     */
    public static String flag_aodili = "flag_aodili.webp";
    public static String flag_australia = "flag_australia.webp";
    public static String flag_canada = "flag_canada.webp";
    public static String flag_china = "flag_china.webp";
    public static String flag_china_hongkong = "flag_china_hongkong.webp";
    public static String flag_china_taiwan = "flag_china_taiwan.webp";
    public static String flag_euro = "flag_euro.webp";
    public static String flag_france = "flag_france.webp";
    public static String flag_germany = "flag_germany.webp";
    public static String flag_greatbritain = "flag_greatbritain.webp";
    public static String flag_india = "flag_india.webp";
    public static String flag_italy = "flag_italy.webp";
    public static String flag_japan = "flag_japan.webp";
    public static String flag_luxembourg = "flag_luxembourg.webp";
    public static String flag_netherlands = "flag_netherlands.webp";
    public static String flag_newzealand = "flag_newzealand.webp";
    public static String flag_portugal = "flag_portugal.webp";
    public static String flag_russia = "flag_russia.webp";
    public static String flag_singapor = "flag_singapor.webp";
    public static String flag_south_korea = "flag_south_korea.webp";
    public static String flag_spain = "flag_spain.webp";
    public static String flag_switzerland = "flag_switzerland.webp";
    public static String flag_usa = "flag_usa.webp";

    /**
     * The KYC images form numbered sets: backinfo and card run 1 to 2, and level and upload run 1
     * to 4.
     */
    public static String a_icon_count_down1 = "a_icon_count_down1.webp";
    public static String a_icon_count_down2 = "a_icon_count_down2.webp";
    public static String a_icon_kyc_backinfo1 = "a_icon_kyc_backinfo1.webp";
    public static String a_icon_kyc_backinfo2 = "a_icon_kyc_backinfo2.webp";
    public static String a_icon_kyc_card1 = "a_icon_kyc_card1.webp";
    public static String a_icon_kyc_card2 = "a_icon_kyc_card2.webp";
    public static String a_icon_kyc_level1 = "a_icon_kyc_level1.webp";
    public static String a_icon_kyc_level2 = "a_icon_kyc_level2.webp";
    public static String a_icon_kyc_level3 = "a_icon_kyc_level3.webp";
    public static String a_icon_kyc_level4 = "a_icon_kyc_level4.webp";
    public static String a_icon_kyc_upload1 = "a_icon_kyc_upload1.webp";
    public static String a_icon_kyc_upload2 = "a_icon_kyc_upload2.webp";
    public static String a_icon_kyc_upload3 = "a_icon_kyc_upload3.webp";
    public static String a_icon_kyc_upload4 = "a_icon_kyc_upload4.webp";

    /**
     * There is no a_icon_left_menu6. Index-based name building hits the same gap.
     */
    public static String a_icon_left_menu1 = "a_icon_left_menu1.webp";
    /**
     * In string order, menu10 comes right after menu1, which is why it appears here.
     */
    public static String a_icon_left_menu10 = "a_icon_left_menu10.webp";
    public static String a_icon_left_menu2 = "a_icon_left_menu2.webp";
    public static String a_icon_left_menu3 = "a_icon_left_menu3.webp";
    public static String a_icon_left_menu4 = "a_icon_left_menu4.webp";
    public static String a_icon_left_menu5 = "a_icon_left_menu5.webp";
    public static String a_icon_left_menu7 = "a_icon_left_menu7.webp";
    public static String a_icon_left_menu8 = "a_icon_left_menu8.webp";
    public static String a_icon_left_menu9 = "a_icon_left_menu9.webp";


    /**
     * The system menu icons run from 1 to 5 without a gap.
     */
    public static String a_icon_system_menu1 = "a_icon_system_menu1.webp";
    public static String a_icon_system_menu2 = "a_icon_system_menu2.webp";
    public static String a_icon_system_menu3 = "a_icon_system_menu3.webp";
    public static String a_icon_system_menu4 = "a_icon_system_menu4.webp";
    public static String a_icon_system_menu5 = "a_icon_system_menu5.webp";

    /**
     * Months are spelled as English words and declared alphabetically. A month number has to be
     * mapped to its word before one of these names can be matched.
     */
    public static String app_icon_calendar_eleven = "app_icon_calendar_eleven.webp";
    public static String app_icon_calendar_eight = "app_icon_calendar_eight.webp";
    public static String app_icon_calendar_five = "app_icon_calendar_five.webp";
    public static String app_icon_calendar_four = "app_icon_calendar_four.webp";
    public static String app_icon_calendar_nine = "app_icon_calendar_nine.webp";
    public static String app_icon_calendar_one = "app_icon_calendar_one.webp";
    public static String app_icon_calendar_seven = "app_icon_calendar_seven.webp";
    public static String app_icon_calendar_six = "app_icon_calendar_six.webp";
    public static String app_icon_calendar_ten = "app_icon_calendar_ten.webp";
    public static String app_icon_calendar_three = "app_icon_calendar_three.webp";
    public static String app_icon_calendar_twelve = "app_icon_calendar_twelve.webp";
    public static String app_icon_calendar_two = "app_icon_calendar_two.webp";

    /**
     * The deposit and draw type images are numbered 1 and 2. The pay icons differ only in a short
     * suffix after icon_pay_.
     */
    public static String depo_draw_type1 = "depo_draw_type1.webp";
    public static String depo_draw_type2 = "depo_draw_type2.webp";
    public static String icon_pay_wy = "icon_pay_wy.webp";
    public static String icon_pay_zfb = "icon_pay_zfb.webp";
    public static String icon_pay_wx = "icon_pay_wx.webp";
    public static String icon_pay_mb = "icon_pay_mb.webp";
    public static String icon_pay_rmb = "icon_pay_rmb.webp";

    public static String icon_index_app = "icon_index_app.webp";

    public static String SHENHE_NOCALL = "shenhe_nocall.webp";

    public static String ICON_HOME_FLOAT = "ic_home_float.webp";

    public static String ICON_HOME_ACTIVITY_FLOAT = "ic_home_activity_float.webp";

    public static String ICON_DEPOSIT_RETURN = "ic_deposit_retrun.webp";

    public static String ICON_PROMOTE_REGISTER = "ic_promote_register.webp";

    public static String ICON_PROMOTE_KYC = "ic_promote_kyc.webp";

    public static String ICON_PROMOTE_DEPOSIT = "ic_promote_deposit.webp";

    public static String ICON_PROMOTE_TRADE = "ic_promote_trade.webp";


    // 广播类型
    public static final int NET_WORK_MOBILE_TYPE = 1;
    public static final int NET_WORK_WIFI_TYPE = 2;
    public static final int NET_WORK_NO_TYPE = 0;
    // 接口类型
    public static final String TAB_ID_CREATE_ORDER = "create_order";
    public static final String TAB_ID_MODIFY_ORDER = "modify_order";
    public static final String TAB_ID_CLOSE_ORDER = "close_order";
    public static final String TAB_ID_SUC_ORDER = "suc_order";
    public static final String TAB_ID_FAILURE_ORDER = "fail_order";
    public static final String TAB_ID_PENDING_ORDER = "pending_order";
    public static final String TAB_ID_PENDING_ORDER_FAILURE = "pending_order_fail";
    public static final String TAB_ID_PENDING_MODIFY_ORDER = "pending_modify_order";
    public static final String TAB_ID_TASK_PAGE = "task_page";
    public static final String TAB_ID_WEBPAGE = "web_page";
    public static final String TAB_ID_TASK_DAY = "task_day";


    /**
     * SERVER_TYPE_BOTH (2) is its own value, not the sum of QUOTE (0) and TRADE (1). Compare it
     * for equality, not by adding the other two.
     */
    public static final int SERVER_TYPE_QUOTE = 0;
    public static final int SERVER_TYPE_TRADE = 1;
    public static final int SERVER_TYPE_BOTH = 2;
    // 登陆状态
    public static final int LOGIN_OK = 0;
    public static final int LOGIN_NONE = 1;
    public static final int LOGIN_DOING = 2;
    public static final int LOGIN_FAILED = 3;
    public static final int LOGIN_TIMEOUT = 4;
    public static final int LOGIN_CANCEL = 5;
    public static final int LOGIN_FORCE = 6;

    /**
     * The values are 0 and 2, and nothing here is assigned 1.
     */
    public static final int ACCOUNT_TRADE_TYPE = 0;// 说明选中了交易账户
    public static final int ACCOUNT_MOBILE_TYPE = 2;// 说明选中了手机账户

    // 价格状态
    public static final int PRICE_INCREASE = 1;// 价格增长
    public static final int PRICE_DECREASE = -1;// 价格下降
    public static final int PRICE_UNCHANGE = 0;// 价格没有变化


    /**
     * There is no 3 in this group. The values are 0, 1, 2, 4, 5 and 6, so a switch over them needs
     * no case 3.
     */
    public static final int TRADE_TYPE_FORM_QUOTE = 0;// 报价走势详情
    public static final int TRADE_TYPE_FORM_CHART = 1;// 详细主页
    public static final int TRADE_TYPE_FORM_TRADE = 2;// 交易
    /**
     * By value the run is 4 home, 5 new order and 6 trade product, even though 6 is declared
     * first.
     */
    public static final int TRADE_TYPE_FORM_TRADE_PRODUCT = 6;// 交易进来的跳转更多页面

    public static final int TRADE_TYPE_FORM_NEW_ORDER = 5;// 检查新订单页面 进来的跳转更多页面
    public static final int TRADE_TYPE_FORM_HOME = 4;// 首页 进来的跳转更多页面

    // 更多和状态栏回显状态
    public static final int TRADE_STATUS_DISABLE = 0;// 不可用
    public static final int TRADE_STATU_ABLE = 1;// 可用
    public static final int TRADE_STATU_NOT_TIME = 2;// 未到交易时间
    public static final int TRADE_STATU_REF = 3;// 正在更新
    public static final int TRADE_STATU_OVERDUR = 4;// 今日交易已结束
    public static final int TRADE_STATU_CLOSE = 5;// 当前品种今日不交易
    // 客户订单状态
    public static final int TRADE_STATU_ENABLE = 0;// 挂单合理,不合理
    /**
     * Buy and sell are 1 and 2, the same numbers as ORDER_LIMIT_PRICE and ORDER_STOP_PRICE below.
     */
    public static final int TRADE_TYPE_BUY = 1;// 买入
    public static final int TRADE_TYPE_SALE = 2;// 卖出

    /**
     * These values 1–6 overlap other order groups. For example, 2 is also ORDER_TYPE_APPLY_TYPE
     * and 4 is also ORDER_TYPE_APPLY_STOP_TYPE. Only compare a value against the group it came
     * from.
     */
    public static final int ORDER_TYPE_STATUS1 = 1;// 即时挂单
    public static final int ORDER_TYPE_STATUS2 = 2;// 限价卖
    public static final int ORDER_TYPE_STATUS3 = 3;// 限价买
    public static final int ORDER_TYPE_STATUS4 = 4;// 停价卖
    public static final int ORDER_TYPE_STATUS5 = 5;// 停价买
    public static final int ORDER_TYPE_STATUS6 = 6;// 已删尚待删状态

    public static final int ORDER_LIMIT_PRICE = 1;// 限价
    public static final int ORDER_STOP_PRICE = 2;// 停价

    /**
     * The intermediate states 11–15 sit outside the finished-state values 2 and 8, so an
     * in-progress value never equals a completed one.
     */
    public static final int ORDER_TYPE_APPLY = 11;// 发送开仓请求
    public static final int ORDER_TYPE_APPLY_TYPE = 2;// 已开仓完毕有效订单
    public static final int ORDER_TYPE_CLOSE = 12;// 平仓中间状态
    public static final int ORDER_TYPE_CLOSE_TYPE = 8;// 平仓完成
    public static final int ORDER_TYPE_APPLY_MODIFY = 13;// 改单中间状态
    public static final int ORDER_TYPE_MODIFY = 14;// 改单成功
    public static final int ORDER_TYPE_ORDER_CANCEL = 15;// 预挂单取消
    /**
     * 16 is also FROM_LANGUAGE_ACTIVITY, a request code further down.
     */
    public static final int ORDER_TYPE_STOP_TYPE = 16;


    // 预挂单Tab下列表标记类型
    public static final int ORDER_TYPE_APPLY_STOP_TYPE = 4;// 挂单中间状态
    public static final int ORDER_TYPE_MARKET_TYPE = 1;// 报单->开仓中间状态
    public static final int ORDER_TYPE_LIMIT_TYPE = 32;// 预挂单预处理成功
    public static final int ORDER_TYPE_FORCE_CLOSE_TYPE = 64;// 系统强平状态

    // 新版本强平标记
    public static final int ORDER_TYPE_FORCE_CLOSE = 64;
    /**
     * 132 equals 128 + 4, the ORDER_TYPE_PART_CLOSE_TYPE value plus ORDER_TYPE_APPLY_STOP_TYPE.
     */
    public static final int ORDER_TYPE_FORCE_CLOSE_TYPE2 = 132;
    /**
     * 160 equals 128 + 32, the ORDER_TYPE_PART_CLOSE_TYPE value plus ORDER_TYPE_LIMIT_TYPE.
     */
    public static final int SYS_ORDER_TYPE_FORCE_CLOSE_TYPE = 160;
    /**
     * ORDER_TYPE_MARKET (10 = 8 + 2) and ORDER_TYPE_ONEKEY_CLOSE (30 = 16 + 8 + 4 + 2) are not
     * single bits. They only make sense as whole-value comparisons, since a mask test with them
     * also hits the bits of other order values.
     */
    public static final int ORDER_TYPE_MARKET = 10;
    public static final int ORDER_TYPE_ONEKEY_CLOSE = 30;
    public static final int ORDER_TYPE_PART_CLOSE_TYPE = 128;// 大于0字段持仓,等于0字段是全平
    /**
     * This holds the same 160 as SYS_ORDER_TYPE_FORCE_CLOSE_TYPE, so the two cannot be told apart
     * by value.
     */
    public static final int ORDER_TYPE_END_CLOSE = 160;

    /**
     * FragmentManager.findFragmentByTag matches by exact string and returns only one fragment per
     * tag. Two fragments added under one tag in the same manager would hide one of them.
     */
    public static final String TAB_CALENDAR_TAG = "TAB_CALENDAR_TAG";

    // 报价自选/推荐 Tab fragment tag
    public static final String TAB_SELF_QUOTE_TAG = "TAB_SELF_QUOTE_TAG";
    public static final String TAB_SELF2_QUOTE_TAG = "TAB_SELF2_QUOTE_TAG";
    /**
     * Unlike the other tags, which repeat their field name in upper case, this value is lowercase,
     * so a search by the visible tag text needs the exact value.
     */
    public static final String TAB_RECOMMEND_QUOTE_TAG = "recommend_tab";

    // 快讯资讯Tab fragment tag
    public static final String TAB_NEWS_TAB_TAG = "TAB_NEWS_TAB_TAG";

    /**
     * The page sizes 10 and 15 are separate constants, so changing one leaves screens that use the
     * other untouched.
     */
    public static final int TIMER_TASK_TIME = 200;
    public static final int ONE_PAGE_DATA_SIZE = 10;
    public static final int ONE_PAGE_DATA_SIZE_15 = 15;


    /**
     * The timer values work out as follows: 5000 is 5 × 1000, 10000 is 10 × 1000, and 180000 is 3
     * × 60 × 1000.
     */
    public static final int TIMER_ORDER_TASK_TIME = 5000;
    public static final int TIMER_LOADING_TASK_TIME = 10000;
    public static final int TIMER_DISCONNECT_TASK_TIME = 180000;


    /**
     * 300000 is 5 × 60 × 1000. WEBVIEW_TIME_OUT and ORDER_TIME_OUT are both 60000, which is 60 ×
     * 1000, and SERVER_TIME_OUT is half of that.
     */
    public static final int TIMER_HOTQUOTE_TASK_TIME = 300000;
    public static final int WEBVIEW_TIME_OUT = 60000;
    public static final int SERVER_TIME_OUT = 30000;
    public static final int ORDER_TIME_OUT = 60000;

    // 修改行情数据
    public static final int HANDLER_TIME_OUT = 1;
    public static final int HANDLER_RESULT_SUC = 2;
    public static final int HANDLER_SERVER_FAIL = 3;
    public static final int HANDLER_SHOW_VIEW = 5;
    public static final int HANDLER_SCR_UPDATE_INPUTPRICE = 6;
    public static final int HANDLER_SCR_UPDATE_INPUTLOT = 7;
    public static final int HANDLER_TIMER_TASK = 9;

    /**
     * 1010 lies far from the single-digit handler codes, so it cannot match any of them on the
     * same Handler.
     */
    public static final int HANDLER_ORDER_TIME_OUT = 1010;

    /**
     * 11 is also ORDER_TYPE_APPLY, which belongs to an unrelated group.
     */
    public static final int WARN_INFO = 11;

    /**
     * REQUEST_SYSTEM_CODE is 100 and comes before REQUEST_CHART_CODE (101) in value even though it
     * is declared after it. REQUEST_SELECT_PRODUCT_CODE (103) continues this run.
     */
    public static final int REQUEST_CHART_CODE = 101;
    public static final int REQUEST_SYSTEM_CODE = 100;
    /**
     * RESULT_CODE (120) is a result code, though it sits among request codes. Being positive, it
     * cannot match RESULT_OK (-1) or RESULT_CANCELED (0).
     */
    public static final int RESULT_CODE = 120;
    public static final int REQUEST_TRADE_CODE = 102;

    // 历史订单类型
    public static final String ORDER_UN_PAY = "order_un_pay";// 未支付
    public static final String ORDER_NOT_PAY = "order_not_pay";// 未支付
    public static final String ORDER_HAS_PAY = "order_has_pay";// 已支付

    /**
     * These are English day names numbered with Monday as 1 and Sunday as 7. This differs from
     * java.util.Calendar, where SUNDAY is 1 and MONDAY is 2, so convert before comparing with a
     * Calendar field.
     */
    public static final String WEEK_1 = "Monday";// 星期
    public static final String WEEK_2 = "Tuesday";// 星期
    public static final String WEEK_3 = "Wednesday";// 星期
    public static final String WEEK_4 = "Thursday";// 星期
    public static final String WEEK_5 = "Friday";// 星期
    public static final String WEEK_6 = "Saturday";// 星期
    public static final String WEEK_7 = "Sunday";// 星期

    /**
     * 1 marks a date-based pending validity and 2 a week-based one.
     */
    public static final int VALID_TYPE_DAY = 1;// 挂单日期
    public static final int VALID_TYPE_WEEK = 2;// 挂单星期


    // 跳转登录页面
    public static final int REQUEST_TO_LOGIN_TRADE_CODE = 201;
    public static final int REQUEST_TO_LOGIN_ME_CODE = 202;
    public static final int REQUEST_TO_LOGIN_CHART_CODE = 203;
    public static final int REQUEST_TO_LOGIN_MESSAGE_CODE = 204;
    // 登录返回RESULT_CODE
    public static final int RESULT_LOGIN_CODE = 200;
    // 选择品种跳转TRADE界面
    public static final int REQUEST_SELECT_PRODUCT_CODE = 103;
    // 持仓排序列表回调
    public static final int RESULT_HOME_SORT = 205;
    // 开通实盘账户
    public static final int OPEN_REAL_ACCOUNT_SUC = 206;
    // 登录返回首页结果
    public static final int RETURN_QUOTE_RESULT = 207;
    // 完善账户信息结果
    public static final int FINISH_ACCOUNT_INFO = 208;


    // 市场状态
    public static final int MARK_NEWS_TYPE = 1;
    public static final int MARK_BULLENTIN_TYPE = 2;

    /**
     * 0 selects all bulletins and 1 only the important ones.
     */
    public static final int BULLENTIN_TYPE_ALL = 0;
    public static final int BULLENTIN_TYPE_IMPORTANT = 1;

    /**
     * 14 and 15 also appear in other groups: ORDER_TYPE_MODIFY is 14 and ORDER_TYPE_ORDER_CANCEL
     * is 15.
     */
    public static final int TYPE_FORM_BULLETIN = 14;
    public static final int TYPE_FORM_NOTIFY = 15;

    // 消息盈亏状态
    public static final int WRAN_TYPE_DELETE = 40;
    public static final int WRAN_TYPE_ADD = 41;
    public static final int WRAN_TYPE_UPDATE = 42;

    // 排序状态
    public static final int SORT_NORMAL_TYPE = 0;// 正常排序
    public static final int SORT_UP_TYPE = 1;// 顺序
    public static final int SORT_DOWN_TYPE = 2;// 倒序
    public static final int SORT_SPEED_TYPE = 3;// 速率

    // 价格显示方式
    public static final int PRICE_TYPE_POINT_TYPE = 0;// 报价
    public static final int PRICE_TYPE_PRICE_TYPE = 1;// 行情

    // 当前持仓和挂单状态
    public static final int PRICE_NO_POSITION = 2;

    /**
     * 0 shows the recent tag and 1 hides it, the reverse of reading 1 as true.
     */
    public static final int ARRAW_SHOW = 0;// 显示近期的标签
    public static final int ARRAW_HIDE = 1;// 隐藏近期标签

    // 意见反馈回调状态码
    public static final int FROM_LANGUAGE_ACTIVITY = 16;
    public static final int FROM_LOGIN_ACTIVITY = 17;
    public static final int ACTIVITY_RISK = 18; // 风险界面
    public static final int FROM_USERHELP_ACTIVITY = 19;

    // 选图片回调状态码
    public static final int REQUEST_CODE_PICK_IMAGE = 3;
    public static final int REQUEST_CODE_IMAGE_CAPTURE = 4;
    public static final int REQUEST_PERMISSION_ACCESS_STORAGE = 1;
    public static final int REQUEST_PERMISSION_ACCESS_PHONE = 2;
    public static final int REQUEST_PERMISSION_ACCESS_CAMERA = 5;

    // 积分兑换 问答互动
    public static final int REQUEST_SCORE_EXCHANGE_CODE = 310;
    public static final int RESULT_SCORE_EXCHANGE_CODE = 311;
    public static final int REQUEST_COMMUNITY_QUESTION_CODE = 312;
    public static final int REQUEST_COMMUNITY_DETAIL_CODE = 313;
    public static final int RESULT_COMMUNITY_QUESTION_CODE = 316;

    public static final int REQUEST_COMMUNITY_LOGIN_CODE = 317;

    // 收货地址选择
    public static final int REQUEST_UT_ADDRESS_CODE = 212;
    public static final int RESULT_UT_ADDRESS_CODE = 213;

}
