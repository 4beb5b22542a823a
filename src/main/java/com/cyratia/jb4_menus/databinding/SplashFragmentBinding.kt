package com.cyratia.jb4_menus.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.cyratia.jb4_menus.R

/** Written by hand, as no data-binding compiler runs here: splash_fragment has no expressions. */
class SplashFragmentBinding(val root: View) {
    /**
     * Kept so callers can set it as for MainFragmentBinding; nothing in this class reads it.
     */
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SplashFragmentBinding(inflater.inflate(R.layout.splash_fragment, parent, attachToParent))
    }
}
