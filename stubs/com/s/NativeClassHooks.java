/*
 * None of these hooks is native or loads a library, so unlike com.s.ma's hooks they need no
 * binding through com.s.s before a class calls them.
 */
package com.s;

/**
 * Stand-in for the packer runtime's class hooks that carry no hook number (the numbered ones are
 * com.s.ma's). The packer's native library that ran them is not in the tree: each hook accepts
 * its class and does nothing.
 */
public final class NativeClassHooks {

    private NativeClassHooks() {}

    public static void bind1303(Class<?> c) {
    }

    public static void bind1304(Class<?> c) {
    }

    public static void bind1305(Class<?> c) {
    }

    public static void bind1306(Class<?> c) {
    }

    public static void bind1307(Class<?> c) {
    }

    public static void bind1308(Class<?> c) {
    }

    public static void bind1309(Class<?> c) {
    }

    public static void bind1310(Class<?> c) {
    }

    public static void bind1311(Class<?> c) {
    }

    public static void bind1312(Class<?> c) {
    }

    public static void bind1313(Class<?> c) {
    }

    public static void bind1314(Class<?> c) {
    }

    public static void bind1315(Class<?> c) {
    }

    public static void bind1316(Class<?> c) {
    }

    public static void bind2153(Class<?> c) {
    }

    public static void bind2154(Class<?> c) {
    }

    public static void bind2155(Class<?> c) {
    }

    public static void bind2156(Class<?> c) {
    }

    public static void bind2169(Class<?> c) {
    }

    public static void bind2170(Class<?> c) {
    }

    public static void bind2171(Class<?> c) {
    }

    public static void bind2172(Class<?> c) {
    }

    public static void bind2173(Class<?> c) {
    }

    public static void initAccountLogResponse(Class<?> c) {
    }

    public static void initActionClickListener(Class<?> c) {
    }

    public static void initChartMarkerView(Class<?> c) {
    }

    public static void initDataBean(Class<?> c) {
    }

    public static void initDataBeanX(Class<?> c) {
    }

    public static void initDetailActivity(Class<?> c) {
    }

    public static void initDetailLoadListener(Class<?> c) {
    }

    public static void initDialogButtonListener(Class<?> c) {
    }

    public static void initDialogDismissListener(Class<?> c) {
    }

    public static void initFieldChangeListener(Class<?> c) {
    }

    public static void initInputChangeListener(Class<?> c) {
    }

    public static void initOptionButtonListener(Class<?> c) {
    }

    public static void initProductViewHolder(Class<?> c) {
    }

    public static void initQuoteAddSelfAdapter(Class<?> c) {
    }

    public static void initRefreshResultRunnable(Class<?> c) {
    }

    public static void initRefreshTask(Class<?> c) {
    }

    public static void initShareDismissListener(Class<?> c) {
    }

    public static void initSubmitClickListener(Class<?> c) {
    }

    public static void initUiHandler(Class<?> c) {
    }
}
