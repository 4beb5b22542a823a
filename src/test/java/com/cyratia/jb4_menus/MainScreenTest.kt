/*
 * Drives MainActivity under Robolectric with button clicks. It checks the menu, option, message
 * and info texts together with the values sent to the speed and rev gauges. Each test gets a
 * freshly set-up activity from controller, and StartTest also uses screen.
 */
package com.cyratia.jb4_menus

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cyratia.jb4_menus.main.MainActivity
import de.nitri.gauge.Gauge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        /** Menu, option, message and info, as shown. */
        fun screen(activity: Activity) = listOf(R.id.menu, R.id.option, R.id.functionMessage, R.id.additionalInfo)
            .map { activity.requireViewById<TextView>(it).text.toString() }
    }

    /**
     * setup() runs the activity to resumed, so its views exist before any click.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun click(id: Int, times: Int = 1) = repeat(times) { controller.get().requireViewById<View>(id).performClick() }

    /** The four texts, then the values sent to the speed and rev gauges. */
    private fun assertShown(vararg shown: Any) = assertEquals(shown.toList(), screen(controller.get()) +
        listOf(R.id.speedGauge, R.id.revGauge).map { controller.get().requireViewById<Gauge>(it).value })

    @Test
    fun opensAtMenuZeroOptionZero() = assertShown("0", "0", "M0.0", "I0.0", 0, 0)

    @Test
    fun menuButtonsMoveWithinZeroToFifteen() {
        click(R.id.menuDown)
        assertShown("0", "0", "M0.0", "I0.0", 0, 0)
        click(R.id.menuUp)
        // Gauges read ten per step: menu 1 gives speed 10.
        assertShown("1", "0", "M1.0", "I1.0", 10, 0)
        click(R.id.menuUp, 20)
        // Twenty clicks from 1 stop at the top, 15.
        assertShown("15", "0", "M15", "I15", 150, 0)
    }

    @Test
    fun optionButtonsMoveWithinZeroToEightAndAreSavedForTheMenu() {
        click(R.id.optionDown)
        assertShown("0", "0", "M0.0", "I0.0", 0, 0)
        click(R.id.optionUp, 10)
        assertShown("0", "8", "M0.8", "I0.8", 0, 80)
        click(R.id.menuUp)
        assertShown("1", "0", "M1.0", "I1.0", 10, 0)
        // Back on menu 0, its option 8 returns, while menu 1 had started at 0.
        click(R.id.menuDown)
        assertShown("0", "8", "M0.8", "I0.8", 0, 80)
    }

    @Test
    fun everyMenuShowsItsOwnTextsAndMenusThreeAndEightOnIgnoreTheOption() {
        // For each menu, builds the set of message and info pairs over nine option steps; drop(2)
        // removes the menu and option texts.
        val texts = (0..15).map {
            (0..8).map { screen(controller.get()).drop(2).also { click(R.id.optionUp) } }.toSet().also { click(R.id.menuUp) }
        }
        assertEquals((0..15).map { if (it == 3 || it >= 8) 1 else 9 }, texts.map { it.size })
        // Seven menus with nine pairs plus nine menus with one pair give 72, so no pair repeats
        // anywhere.
        assertEquals(7 * 9 + 9, texts.flatten().toSet().size)
    }

    @Test
    fun menuAndOptionSurviveRecreation() {
        click(R.id.menuUp)
        click(R.id.optionUp)
        controller.recreate()
        assertShown("1", "1", "M1.1", "I1.1", 10, 10)
    }
}
