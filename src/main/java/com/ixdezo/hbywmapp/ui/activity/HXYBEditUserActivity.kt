/*
 * Fills the activity's content area with a NavHostFragment running the hxyb_nav_edit_user graph,
 * making it the primary navigation fragment so back presses go through its stack.
 */
package com.ixdezo.hbywmapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixdezo.hbywmapp.R

/**
 * Edit profile: avatar, then the nickname page (hxyb_nav_edit_user).
 */
class HXYBEditUserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the host, so adding a new one would stack a
        // second copy.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.hxyb_nav_edit_user)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
