/*
 * Hosts the main screen by placing MainFragment in the content view.
 */
package com.cyratia.jb4_menus.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the restored fragment is already there.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(android.R.id.content, MainFragment.create()).commit()
    }
}
