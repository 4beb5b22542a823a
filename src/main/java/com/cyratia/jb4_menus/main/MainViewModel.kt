/*
 * Keeps an observable menu index (0 to 15) and option index (0 to 8), and remembers the option
 * last chosen for each menu. Menu button calls step the menu and then reload that menu's saved
 * option, which is 0 if none is stored. Option button calls step the option and then write it back
 * under the current menu.
 */
package com.cyratia.jb4_menus.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The ViewModel class that we're making to store our data.
class MainViewModel : ViewModel() {

    /**
     * Keyed by menu index; a menu gets an entry only once its option has been changed.
     */
    val menuSavedOptions = HashMap<Int, Int>()

    var currentMenu = MutableLiveData(0)
    var currentOption = MutableLiveData(0)

    fun menuButtonDown() {
        decreaseMenuValue()
        loadOptionValue()
    }

    fun menuButtonUp() {
        increaseMenuValue()
        loadOptionValue()
    }

    fun optionButtonUp() {
        increaseOptionValue()
        storeNewOptionValue()
    }

    fun optionButtonDown() {
        decreaseOptionValue()
        storeNewOptionValue()
    }

    private fun increaseMenuValue() {
        currentMenu.value?.let {
            // At 15 the value stays the same, but the caller still reloads that menu's option.
            if (it < 15)
                currentMenu.value = (it + 1)
        }
    }

    private fun decreaseMenuValue() {
        currentMenu.value?.let {
            if (it > 0)
                currentMenu.value = (it - 1)
        }
    }

    private fun increaseOptionValue() {
        currentOption.value?.let {
            if (it < 8)
                currentOption.value = (it + 1)
        }
    }

    private fun decreaseOptionValue() {
        currentOption.value?.let {
            if (it > 0)
                currentOption.value = (it - 1)
        }
    }

    private fun loadOptionValue() {
        // Example: moving from menu 3 to menu 4 with no entry for 4 resets the option to 0.
        currentOption.value = menuSavedOptions[currentMenu.value] ?: 0
    }

    private fun storeNewOptionValue() {
        menuSavedOptions[currentMenu.value!!] = currentOption.value!!
    }
}
