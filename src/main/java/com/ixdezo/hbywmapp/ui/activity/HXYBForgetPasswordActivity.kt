/*
 * Puts a NavHostFragment for the hxyb_nav_forget_password graph into the content area as the
 * primary navigation fragment, so back presses step back through that graph first.
 */
package com.ixdezo.hbywmapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixdezo.hbywmapp.R

/**
 * Forgot password: the code check, then the new password (hxyb_nav_forget_password).
 */
class HXYBForgetPasswordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is created only on a first start; after recreation the fragment manager brings
        // back the existing one.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.hxyb_nav_forget_password)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
