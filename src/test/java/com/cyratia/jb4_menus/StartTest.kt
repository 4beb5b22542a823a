/*
 * Follows the app's start path as the package manager reports it. The test runs the launcher
 * activity and advances the main looper's clock. It expects MainActivity to start after more than
 * 2500 and at most 3000 milliseconds, clearing the task and fading. A second test checks that a
 * destroyed splash starts nothing.
 */
package com.cyratia.jb4_menus

import android.app.Activity
import android.content.Intent
import com.cyratia.jb4_menus.main.MainActivity
import com.cyratia.jb4_menus.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

/** The start: the manifest's launcher activity shows the splash, then the main screen, printed. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsSplashThenMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // asSubclass throws if the launcher class is not an Activity, failing the test.
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = shadowOf(Robolectric.buildActivity(launcher, launch).setup().get())
        ShadowLooper.idleMainLooper(2500, MILLISECONDS)
        assertNull(splash.nextStartedActivity)
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        val next = splash.nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Flags must match exactly; any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        assertEquals(R.anim.fade_in, splash.pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.fade_out, splash.pendingTransitionExitAnimationResourceId)

        // The main screen is built from the very intent the splash sent.
        val screen = MainScreenTest.screen(Robolectric.buildActivity(MainActivity::class.java, next).setup().get())
        println("Main screen (menu, option, message, info): $screen")
        assertEquals(listOf("0", "0", "M0.0", "I0.0"), screen)
    }

    @Test
    fun nothingOpensOnceTheSplashIsGone() {
        // Destroyed before the clock moves, so a start still pending would show here.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().destroy().get()
        ShadowLooper.idleMainLooper(3000, MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
