/*
 * Places a NavHostFragment for the hxyb_nav_setting_account graph in the content area and marks it
 * primary, so back presses pop its pages before leaving the activity.
 */
package com.ixdezo.hbywmapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixdezo.hbywmapp.R

/**
 * Account settings, with the feedback page (hxyb_nav_setting_account).
 */
class HXYBSettingAccountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is made only on a first start; after recreation the restored one is reused.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.hxyb_nav_setting_account)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
