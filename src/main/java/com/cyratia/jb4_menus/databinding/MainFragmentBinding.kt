/*
 * Binds main_fragment by hand. The gauges and message texts are looked up once, at construction.
 * Assigning a view model wires the four menu and option buttons to its actions and mirrors its
 * currentMenu and currentOption into the menu and option texts. lifecycleOwner must be set before
 * viewModel, because the setter observes with lifecycleOwner!! and throws otherwise.
 */
package com.cyratia.jb4_menus.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.cyratia.jb4_menus.R
import com.cyratia.jb4_menus.main.MainViewModel
import de.nitri.gauge.Gauge

/** Written by hand, as no data-binding compiler runs here: does what main_fragment's expressions would. */
class MainFragmentBinding(val root: View) {
    /**
     * requireViewById throws if the id is absent, so a layout lacking any of these views fails
     * when the binding is built.
     */
    val speedGauge: Gauge = root.requireViewById(R.id.speedGauge)
    val revGauge: Gauge = root.requireViewById(R.id.revGauge)
    val functionMessage: TextView = root.requireViewById(R.id.functionMessage)
    val additionalInfo: TextView = root.requireViewById(R.id.additionalInfo)
    var lifecycleOwner: LifecycleOwner? = null

    /** Set after lifecycleOwner: the buttons call its actions, the numbers follow its LiveData. */
    var viewModel: MainViewModel? = null
        set(model) {
            field = model!!
            root.requireViewById<View>(R.id.menuDown).setOnClickListener { model.menuButtonDown() }
            root.requireViewById<View>(R.id.menuUp).setOnClickListener { model.menuButtonUp() }
            root.requireViewById<View>(R.id.optionDown).setOnClickListener { model.optionButtonDown() }
            root.requireViewById<View>(R.id.optionUp).setOnClickListener { model.optionButtonUp() }
            // "$it" shows a null value as the text null.
            model.currentMenu.observe(lifecycleOwner!!) { root.requireViewById<TextView>(R.id.menu).text = "$it" }
            model.currentOption.observe(lifecycleOwner!!) { root.requireViewById<TextView>(R.id.option).text = "$it" }
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MainFragmentBinding(inflater.inflate(R.layout.main_fragment, parent, attachToParent))
    }
}
