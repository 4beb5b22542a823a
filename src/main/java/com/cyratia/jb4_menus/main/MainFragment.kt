/*
 * Drives a dashboard-style screen from the activity's view model: the current menu number moves
 * the speed gauge and the current option number moves the rev gauge. Both numbers also pick the
 * text for the message and info fields from string resources. onCreateView inflates the binding
 * and hands it the view model. onViewCreated then registers one observer on each value, and every
 * change refreshes its gauge and both texts. Those observers use the fragment as lifecycle owner
 * and are removed in onDestroy.
 */
package com.cyratia.jb4_menus.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.cyratia.jb4_menus.R
import com.cyratia.jb4_menus.databinding.MainFragmentBinding

class MainFragment : Fragment() {
    /**
     * Scoped to the host activity, so other fragments of the same activity see and change the same
     * menu and option values.
     */
    private val viewModel by activityViewModels<MainViewModel>()
    /**
     * Assigned in onCreateView; reading it earlier throws, which is why observers are only
     * registered in onViewCreated.
     */
    lateinit var binding: MainFragmentBinding

    companion object {
        fun create() = MainFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the root view itself;
        // lifecycleOwner lets layout binding expressions observe LiveData.
        binding = MainFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@MainFragment
            viewModel = this@MainFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Gauge initial position
        createNeedleValueObservers()
    }

    private fun createNeedleValueObservers(){
        // Each observer refreshes both texts, since each text depends on the menu and the option
        // together.
        val observerMenu = Observer<Int> { newMenu ->
            if (newMenu != null) {
                setSpeedGaugeNeedleValue(newMenu)
                configMenuMessage()
                configMenuAddInfo()
            }
        }
        // LiveData sends its current value once the owner is started, so the needles and texts
        // take their initial state here without a separate call.
        viewModel.currentMenu.observe(this, observerMenu)

        val observerOpt = Observer<Int> { newOpt ->
            if (newOpt != null) {
                configRevGaugeNeedleValue(newOpt)
                configMenuMessage()
                configMenuAddInfo()
            }
        }
        viewModel.currentOption.observe(this, observerOpt)
    }

    private fun configRevGaugeNeedleValue(option: Int){
        binding.revGauge.apply {
            setNeedleStepFactor(1f)
            setDeltaTimeInterval(1)
            // Options map to gauge units at ten per step: option 3 moves the needle to 30.
            moveToValue(10*option)
        }
    }

    private fun setSpeedGaugeNeedleValue(menu:Int){
        // Same scale as the rev gauge: menu 2 moves the needle to 20.
        binding.speedGauge.moveToValue(10*menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers were registered with this fragment as owner, so they are removed by that owner
        // here.
        viewModel.currentMenu.removeObservers(this)
        viewModel.currentOption.removeObservers(this)
    }

    private fun configMenuMessage(){
        // Menus 3 and 8 to 15 show one fixed string whatever the option. The other menus index
        // their own array by option, so menu 1 with option 2 shows the third entry of one_menu.
        // The option must lie inside that array's bounds. A menu outside 0 to 15 clears the text,
        // and a detached fragment (null context) sets it to null.
        val msg =
        when (viewModel.currentMenu.value){
            0->  context?.resources?.getStringArray(R.array.zero_menu)?.get(viewModel.currentOption.value!!)
            1->  context?.resources?.getStringArray(R.array.one_menu)?.get(viewModel.currentOption.value!!)
            2->  context?.resources?.getStringArray(R.array.two_menu)?.get(viewModel.currentOption.value!!)
            3->  context?.resources?.getString(R.string.three_any)
            4->  context?.resources?.getStringArray(R.array.four_menu)?.get(viewModel.currentOption.value!!)
            5->  context?.resources?.getStringArray(R.array.five_menu)?.get(viewModel.currentOption.value!!)
            6->  context?.resources?.getStringArray(R.array.six_menu)?.get(viewModel.currentOption.value!!)
            7->  context?.resources?.getStringArray(R.array.seven_menu)?.get(viewModel.currentOption.value!!)
            8->  context?.resources?.getString(R.string.eight_any)
            9->  context?.resources?.getString(R.string.nine_any)
            10-> context?.resources?.getString(R.string.ten_any)
            11-> context?.resources?.getString(R.string.eleven_any)
            12-> context?.resources?.getString(R.string.twelve_any)
            13-> context?.resources?.getString(R.string.thirteen_any)
            14-> context?.resources?.getString(R.string.fourteen_any)
            15-> context?.resources?.getString(R.string.fifteen_any)
            else->""
        }
        binding.functionMessage.text = msg
    }

    private fun configMenuAddInfo(){
        // Uses the same menu-to-resource table as configMenuMessage, with the info resources.
        // Adding a menu means updating both tables so the two texts stay in step.
        val info =
                when (viewModel.currentMenu.value){
                    0->  context?.resources?.getStringArray(R.array.zero_menu_info)?.get(viewModel.currentOption.value!!)
                    1->  context?.resources?.getStringArray(R.array.one_menu_info)?.get(viewModel.currentOption.value!!)
                    2->  context?.resources?.getStringArray(R.array.two_menu_info)?.get(viewModel.currentOption.value!!)
                    3->  context?.resources?.getString(R.string.three_any_info)
                    4->  context?.resources?.getStringArray(R.array.four_menu_info)?.get(viewModel.currentOption.value!!)
                    5->  context?.resources?.getStringArray(R.array.five_menu_info)?.get(viewModel.currentOption.value!!)
                    6->  context?.resources?.getStringArray(R.array.six_menu_info)?.get(viewModel.currentOption.value!!)
                    7->  context?.resources?.getStringArray(R.array.seven_menu_info)?.get(viewModel.currentOption.value!!)
                    8->  context?.resources?.getString(R.string.eight_any_info)
                    9->  context?.resources?.getString(R.string.nine_any_info)
                    10-> context?.resources?.getString(R.string.ten_any_info)
                    11-> context?.resources?.getString(R.string.eleven_any_info)
                    12-> context?.resources?.getString(R.string.twelve_any_info)
                    13-> context?.resources?.getString(R.string.thirteen_any_info)
                    14-> context?.resources?.getString(R.string.fourteen_any_info)
                    15-> context?.resources?.getString(R.string.fifteen_any_info)
                    else->""
                }
        binding.additionalInfo.text = info
    }
}
