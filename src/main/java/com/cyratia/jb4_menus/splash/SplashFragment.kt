/*
 * Shows a splash layout through data binding and, three seconds after the view is created, starts
 * MainActivity as a new task with a fade transition. The handler holds the delayed launch.
 * onDestroyView clears it, so a view destroyed before the delay ends never launches.
 */
package com.cyratia.jb4_menus.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyratia.jb4_menus.R
import com.cyratia.jb4_menus.databinding.SplashFragmentBinding
import com.cyratia.jb4_menus.main.MainActivity

class SplashFragment : Fragment() {

    companion object {
        fun create(): SplashFragment {
            return SplashFragment()
        }
    }

    lateinit var binding: SplashFragmentBinding
    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            SplashFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handler.postDelayed({
            val myIntent = Intent(requireContext(), MainActivity::class.java)
            // Together these flags clear the task holding this splash, so Back from MainActivity
            // does not return here.
            myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(myIntent)
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }, 3000)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed launch.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
