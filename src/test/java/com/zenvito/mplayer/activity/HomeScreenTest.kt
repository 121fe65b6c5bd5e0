/*
 * Checks the home-screen settings activity, whose mode comes from the "type" extra, "folder" or
 * "video". Its switches write RECENT_ADD, HISTORY_ADD and FLOATING_BUTTON into the preference file
 * named after the package. Leaving by Up or Back must start MainActivity in a new, cleared task
 * and finish this screen. Each test builds a fresh activity through open().
 */
package com.zenvito.mplayer.activity

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 12, home-screen settings: the three switches, "video" mode, Up and Back. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : AppScreenTest() {

    private fun open(type: String) = Robolectric.buildActivity(HomeScreen::class.java,
        Intent(app, HomeScreen::class.java).putExtra("type", type)).setup()

    /**
     * Each check reads with the default opposite to the value it expects, so a pass proves the key
     * was written, not just left unset.
     */
    private fun pref(key: String, def: Boolean) = app.getSharedPreferences(app.packageName, 0).getBoolean(key, def)

    @Test
    fun folderModeSavesTheThreeSwitches() {
        val home = open("folder").get()
        home.find<View>(R.id.r).performClick()
        home.find<View>(R.id.h).performClick()
        home.find<CompoundButton>(R.id.ls).isChecked = false
        assertFalse(pref("RECENT_ADD", true))
        assertTrue(pref("HISTORY_ADD", false))
        assertFalse(pref("FLOATING_BUTTON", true))
        assertTrue(home.find<CompoundButton>(R.id.hs).isChecked)
    }

    @Test
    fun videoModeLeavesOnlyThePlayButtonLive() {
        val home = open("video").get()
        // In video mode the two switches are disabled: the same first click as in folder mode
        // leaves RECENT_ADD at true, while FLOATING_BUTTON still changes.
        assertFalse(home.find<View>(R.id.rs).isEnabled)
        assertFalse(home.find<View>(R.id.hs).isEnabled)
        home.find<View>(R.id.r).performClick()
        home.find<View>(R.id.l).performClick()
        assertTrue(pref("RECENT_ADD", true))
        assertFalse(pref("FLOATING_BUTTON", true))
    }

    @Test
    fun upAndBackReturnToAFreshMainScreen() {
        val home = open("folder").get()
        val toolbar = home.find<Toolbar>(R.id.toolbar)
        assertEquals(home.getString(R.string.home_screen_setting), toolbar.title)
        // single() needs the Up button to be the toolbar's only ImageButton child and fails
        // otherwise.
        val up = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single()
        // Both exits run on the same activity; the flags are masked so extra flags on the intent
        // do not fail the check.
        for (leave in listOf({ up.performClick() }, { home.onBackPressed() })) {
            leave()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            val fresh = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            assertEquals(fresh, intent.flags and fresh)
        }
        assertTrue(home.isFinishing)
    }
}
