/*
 * Hosts the splash screen by placing SplashFragment in the content view.
 */
package com.cyratia.jb4_menus.splash

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class SplashActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, since the fragment is restored then.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(android.R.id.content, SplashFragment.create()).commit()
    }
}
