/*
 * Shows the hxyb_nav_main graph in a NavHostFragment that fills the content area and is set as
 * primary navigation fragment, so system back is handled by its stack.
 */
package com.ixdezo.hbywmapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixdezo.hbywmapp.R

/**
 * The main screen: HXYBMainFragment with its tabs, the about and feedback pages (hxyb_nav_main).
 */
class HXYBMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored activity already has its host back from the fragment manager; creating one
        // again would add a duplicate.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.hxyb_nav_main)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
