/*
 * Settings screen whose switches read and write MyPref flags, with the active switches chosen by
 * the "type" string extra. For "folder", three switches show RECENT_ADD, HISTORY_ADD and
 * FLOATING_BUTTON. For "video", only FLOATING_BUTTON is live. Each flag is written both by tapping
 * its row and by the switch's own checked listener. Leaving through the toolbar icon or Back
 * restarts MainActivity in a cleared task.
 */
package com.zenvito.mplayer.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.zenvito.mplayer.R
import com.zenvito.mplayer.databinding.ActivityHomeBinding
import com.zenvito.resources.preference.MyPref

class HomeScreen : AppCompatActivity() {

    private lateinit var bind: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(bind.getRoot())

        // Runs before every MyPref read and write below.
        MyPref.init(applicationContext)

        // A missing extra, or any value other than "folder" or "video", skips both branches and
        // leaves the switches in their layout state with no listeners.
        val type = intent.getStringExtra("type")

        bind.toolbar.setTitle(getString(R.string.home_screen_setting))
        setSupportActionBar(bind.toolbar)
        bind.toolbar.setNavigationIcon(R.drawable.ic_arrow)
        bind.toolbar.setNavigationOnClickListener {
            val intent = Intent(this@HomeScreen, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops every activity in the task, this one included, so
            // MainActivity starts as the only one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        }

        // The value is in pixels, not dp.
        ViewCompat.setElevation(bind.appbarLayout, 3F)

        // The defaults when a flag is unset are RECENT_ADD true, HISTORY_ADD false and
        // FLOATING_BUTTON true. Values are set before the listeners are attached, so loading them
        // writes nothing back.
        if (type == "folder") {

            // Initialize current values
            bind.rs.isChecked = MyPref[MyPref.Key.RECENT_ADD, true]
            bind.hs.isChecked = MyPref[MyPref.Key.HISTORY_ADD, false]
            bind.ls.isChecked = MyPref[MyPref.Key.FLOATING_BUTTON, true]

            // Set click listeners
            bind.r.setOnClickListener {
                // Tapping the row flips its switch. If rs is checked, RECENT_ADD becomes false and
                // rs is unchecked, which also fires the checked listener and writes false a second
                // time.
                if (bind.rs.isChecked()) {
                    MyPref[MyPref.Key.RECENT_ADD] = false
                    bind.rs.isChecked = false
                } else {
                    MyPref[MyPref.Key.RECENT_ADD] = true
                    bind.rs.isChecked = true
                }
            }
            bind.h.setOnClickListener {
                if (bind.hs.isChecked()) {
                    MyPref[MyPref.Key.HISTORY_ADD] = false
                    bind.hs.isChecked = false
                } else {
                    MyPref[MyPref.Key.HISTORY_ADD] = true
                    bind.hs.isChecked = true
                }
            }
            bind.l.setOnClickListener {
                if (bind.ls.isChecked()) {
                    MyPref[MyPref.Key.FLOATING_BUTTON] = false
                    bind.ls.isChecked = false
                } else {
                    MyPref[MyPref.Key.FLOATING_BUTTON] = true
                    bind.ls.isChecked = true
                }
            }

            // Set checked changed listeners
            bind.rs.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    // Handles toggling the switch itself and stores the switch state as the flag,
                    // the same value a row tap has already written.
                    MyPref[MyPref.Key.RECENT_ADD] = false
                } else {
                    MyPref[MyPref.Key.RECENT_ADD] = true
                }
            }
            bind.hs.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    MyPref[MyPref.Key.HISTORY_ADD] = false
                } else {
                    MyPref[MyPref.Key.HISTORY_ADD] = true
                }
            }
            bind.ls.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    MyPref[MyPref.Key.FLOATING_BUTTON] = false
                } else {
                    MyPref[MyPref.Key.FLOATING_BUTTON] = true
                }
            }

        } else if (type == "video") {
            // Initialize current values
            bind.rs.setEnabled(false)
            // In this mode rs and hs are disabled without loading their flags, and rows r and h
            // get no listeners, so RECENT_ADD and HISTORY_ADD stay untouched.
            bind.hs.setEnabled(false)
            bind.ls.isChecked = MyPref[MyPref.Key.FLOATING_BUTTON, true]

            // Set click listeners
            bind.l.setOnClickListener {
                if (bind.ls.isChecked()) {
                    MyPref[MyPref.Key.FLOATING_BUTTON] = false
                    bind.ls.isChecked = false
                } else {
                    MyPref[MyPref.Key.FLOATING_BUTTON] = true
                    bind.ls.isChecked = true
                }
            }

            // Set checked changed listeners
            bind.ls.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    MyPref[MyPref.Key.FLOATING_BUTTON] = false
                } else {
                    MyPref[MyPref.Key.FLOATING_BUTTON] = true
                }
            }
        }
    }


    override fun onBackPressed() {
        // super finishes this screen first, then MainActivity is started in a cleared task, the
        // same as from the toolbar icon.
        super.onBackPressed()

        val intent = Intent(this@HomeScreen, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

}
