/*
 * Builds and starts explicit intents for the app's screens, such as web pages, main, login,
 * password reset, account settings and user editing, plus an implicit view intent for an external
 * browser. Each function creates a fresh Intent, sets the target and extras, and starts it from
 * the given Context. The only exception is account settings, which goes through an
 * ActivityResultLauncher so its result returns to that launcher's callback.
 */
package com.ixdezo.hbywmapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.base.common.ConfigAddressUtil
import com.ixdezo.hbywmapp.ui.activity.HXYBEditUserActivity
import com.ixdezo.hbywmapp.ui.activity.HXYBForgetPasswordActivity
import com.ixdezo.hbywmapp.ui.activity.HXYBLoginActivity
import com.ixdezo.hbywmapp.ui.activity.HXYBMainActivity
import com.ixdezo.hbywmapp.ui.activity.HXYBSettingAccountActivity
import com.ixdezo.hbywmapp.ui.activity.HXYBWebActivity
import com.ixdezo.hbywmapp.ui.activity.HXYBWebInfoActivity

object HXYBIntentUtil {

    /**
     * An id starting with "file" is used as the full URL. Any other id is appended to the news
     * base, so "123" becomes newsURL + "/news/h5/123". The web screen reads it from the "url"
     * extra. No new-task flag is added, so the context is expected to be an Activity.
     */
    fun intentWebActivity(context: Context, id: String, title: String) {
        val intent = Intent()
        intent.setClass(context, HXYBWebActivity::class.java)
        intent.putExtra(
            "url",
            if (id.startsWith("file")) id else ConfigAddressUtil.instance().getNewsURL() + "/news/h5/" + id
        )
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    /**
     * Uses the same URL rule as intentWebActivity but opens the info web screen.
     */
    fun intentWebInfoActivity(context: Context, id: String, title: String) {
        val intent = Intent()
        intent.setClass(context, HXYBWebInfoActivity::class.java)
        intent.putExtra(
            "url",
            if (id.startsWith("file")) id else ConfigAddressUtil.instance().getNewsURL() + "/news/h5/" + id
        )
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    fun intentMainActivity(context: Context) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        intent.setClass(context, HXYBMainActivity::class.java)
        context.startActivity(intent)
    }

    fun intentLoginActivity(context: Context, isShowRegisterPage: Boolean = false) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The login screen reads "showRegisterPage", which defaults to false.
        intent.putExtra("showRegisterPage", isShowRegisterPage)
        intent.setClass(context, HXYBLoginActivity::class.java)
        context.startActivity(intent)
    }

    fun intentForgetPasswordActivity(context: Context) {
        val intent = Intent()
        intent.setClass(context, HXYBForgetPasswordActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * The context only names the target class. The result reaches whatever callback was registered
     * with the launcher.
     */
    fun intentSettingAccountActivity(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent()
        intent.setClass(context, HXYBSettingAccountActivity::class.java)
        launcher.launch(intent)
    }

    fun intentEditUserPhotoActivity(context: Context) {
        val intent = Intent()
        intent.setClass(context, HXYBEditUserActivity::class.java)
        context.startActivity(intent)
    }

    fun intentWebBrowser(context: Context, uri: String) {
        val intent = Intent()
        // An implicit view intent lets the system pick an app for the Uri. If no app can handle
        // it, startActivity throws ActivityNotFoundException.
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(uri)
        context.startActivity(intent)
    }
}
