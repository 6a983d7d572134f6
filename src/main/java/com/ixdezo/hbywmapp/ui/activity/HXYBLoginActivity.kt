/*
 * Hosts the hxyb_nav_login graph in a NavHostFragment over the content area, as the primary
 * navigation fragment, and can jump straight from the login page to the register page. It also
 * offers the fragments a helper to toggle password visibility.
 */
package com.ixdezo.hbywmapp.ui.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixdezo.hbywmapp.R

/**
 * Log in and register (hxyb_nav_login). The extra "showRegisterPage" opens the register page
 * first.
 */
class HXYBLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a first start, so a restored activity neither duplicates the host nor repeats
        // the register jump.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.hxyb_nav_login)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            // commitNow runs the transaction before this line, so the host's navController is
            // available here; with the extra absent it defaults to false and the login page stays
            // shown.
            if (intent.getBooleanExtra("showRegisterPage", false)) {
                host.navController.navigate(R.id.action_HXYBLoginFragment_to_HXYBRegisterFragment)
            }
        }
    }

    /** Shows the typed password in clear text, or hides it again. */
    fun onShowPassword(editText: EditText, show: Boolean) {
        editText.transformationMethod = if (show) HideReturnsTransformationMethod.getInstance()
        else PasswordTransformationMethod.getInstance()
        // Keeps the cursor at the end of the text after the transformation changes.
        editText.setSelection(editText.text.length)
    }
}
