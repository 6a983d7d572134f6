/*
 * Runs the launch screen. Startup waits until the stored "userfirstPrivate" flag is true, and then
 * requestPermission2 runs the granted hook and the setup calls. Until then, the privacy dialog and
 * a refusal dialog alternate. forward picks the route from a global config flag and whether the
 * active network is a VPN. Routing goes either to the base class's forward or, by the observed
 * account, to the login or main screen.
 */
package com.ixdezo.hbywmapp.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.OnClickListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.base.act.WelcomeActivity
import com.base.common.AppMain
import com.base.common.ConfigUtil
import com.base.common.GTConfig
import com.base.libs.PermissionUtil
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount
import com.ixdezo.hbywmapp.utils.HXYBActionUtil
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil
import com.ixdezo.hbywmapp.view.dialog.HXYBShowCheckDialog
import com.ixdezo.hbywmapp.view.dialog.HXYBShowPrivateDialog
import com.ixdezo.hbywmapp.viewmodel.HXYBAccountViewModel
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory

class HXYBWelcomeActivity : WelcomeActivity() {

    /**
     * Created on first use through the shared factory, so the provider returns the same ViewModel
     * for this activity across calls.
     */
    private val accountViewModel: HXYBAccountViewModel by lazy {
        val factory = HXYBViewModelFactory.getInstance()
        ViewModelProvider(this, factory)[HXYBAccountViewModel::class.java]
    }

    private val privateDialog: HXYBShowPrivateDialog by lazy { HXYBShowPrivateDialog(this) }

    private val hintDialog: HXYBShowCheckDialog by lazy { HXYBShowCheckDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //布局延伸到状态栏下
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun forward() {
        val needCheckVpn = ConfigUtil.instance().isShowGlobal
        // Only when the global flag is on and no VPN is active does the base flow run; a flag that
        // is off, or an active VPN, takes the account route.
        if (needCheckVpn && !hasVPN(this)) {
            super.forward()
        } else {
            // Each emission re-routes: a null account sends a start log without an account and
            // opens login, while a present account logs its name and opens the main screen.
            accountViewModel.accountListener.observe(this) { account: HXYBAccount? ->
                if (account == null) {
                    accountViewModel.sendStartLog(null)
                    HXYBIntentUtil.intentLoginActivity(this, false)
                    finish()
                } else {
                    accountViewModel.sendStartLog(account.account)
                    val handler = AppMain.getApp().getHandler()
                    // The main screen starts 1000 ms later on the app's shared handler, and this
                    // activity finishes at the same moment.
                    handler.postDelayed({
                        startActivity(Intent(this@HXYBWelcomeActivity, HXYBMainActivity::class.java))
                        finish()
                    }, 1000L)
                }
            }
        }
    }

    /**
     * The result callback is ignored; the stored flag alone decides between showing the privacy
     * dialog and continuing straight to setup.
     */
    override fun requestPermission(result: PermissionUtil.OnRequestPermissionResult?) {
        val checkPrivate = GTConfig.instance().getBooleanValue("userfirstPrivate")
        if (!checkPrivate) {
            getPrivateAccount()
        } else {
            requestPermission2()
        }
    }

    /**
     * The granted hook runs before the RxBus registration and the base layout and data setup.
     */
    private fun requestPermission2() {
        HXYBActionUtil.getInstance().onPrivateGranted(this)
        registerRxBus()
        initLayoutView()
        initViewData()
    }

    private fun getPrivateAccount() {
        // On every dismissal the flag is read again. If it is still false, the refusal dialog
        // appears, where "agree" reopens this dialog and "no agree" finishes the activity. The
        // loop continues until the flag becomes true or the user quits.
        privateDialog.setOnDismissListener {
            val checkPrivate = GTConfig.instance().getBooleanValue("userfirstPrivate")
            if (checkPrivate) {
                requestPermission2()
            } else {
                val title = getString(R.string.hxyb_no_private_title)
                val content = getContent()
                val noAgree = getString(R.string.hxyb_no_private_no_agree)
                val agree = getString(R.string.hxyb_no_private_agree)
                showOkDialog(title, content, noAgree, agree, OnClickListener {
                    privateDialog.show()
                }, OnClickListener { finish() })
            }
        }
        privateDialog.show()
    }

    private fun getContent(): SpannableString {
        val html = getString(R.string.hxyb_no_private_content)
        val content = SpannableString(html)
        //服务协议
        val serverClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                HXYBIntentUtil.intentWebActivity(
                    this@HXYBWelcomeActivity,
                    "578386",
                    "服务协议"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                val color = ContextCompat.getColor(this@HXYBWelcomeActivity, R.color.hxyb_color_main_2)
                ds.color = color
                ds.isUnderlineText = false
            }
        }
        // Span offsets are character indices into hxyb_no_private_content: 12..18 and 19..25 must
        // match that text, and a string shorter than 25 characters makes setSpan throw.
        content.setSpan(serverClick, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //隐私政策
        val privacyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                HXYBIntentUtil.intentWebActivity(
                    this@HXYBWelcomeActivity,
                    "572915",
                    "隐私政策"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                val color = ContextCompat.getColor(this@HXYBWelcomeActivity, R.color.hxyb_color_main_2)
                ds.color = color
                ds.isUnderlineText = false
            }
        }
        content.setSpan(privacyClick, 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return content
    }

    private fun showOkDialog(
        title: String,
        content: SpannableString?,
        noAgree: String,
        agree: String,
        onOkClickListener: OnClickListener,
        onCancelClickListener: OnClickListener?
    ) {
        // Null content falls back to generic cancel/confirm labels and ignores noAgree and agree;
        // the only caller here always passes content.
        if (content == null) {
            val cancel = getString(R.string.hxyb_cancel)
            val confirm = getString(R.string.hxyb_confirm)
            hintDialog.setDialogText(title, cancel, confirm)
        } else {
            hintDialog.setDialogText(title, content, noAgree, agree)
        }
        hintDialog.setOnOkClickListener(onOkClickListener)
        hintDialog.setOnCancelClickListener(onCancelClickListener)
        hintDialog.show()
    }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // Whatever animations are requested, zero is passed for both, so transitions routed
        // through this override play no animation.
        super.overridePendingTransition(0, 0)
    }

    private fun hasVPN(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = cm.activeNetwork
        // 无可用网络时没有网络能力信息
        val caps = cm.getNetworkCapabilities(net)
        // No active network gives null capabilities and so false; true needs both the VPN
        // transport and the internet capability on the active network.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
    override fun getLayoutView(): Int {
        return R.layout.hxyb_activity_welcome
    }
}
