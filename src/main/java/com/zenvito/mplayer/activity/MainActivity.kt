/*
 * Hosts the app's bottom navigation and swaps one fragment at a time into R.id.fragment, one per
 * tab. onCreate must initialize MyPref before setUpBottomNavigation, because selecting the first
 * tab at once reads a stored preference to choose between the folder view and the file view of
 * videos. Every tab selection goes through selectFragment, which passes the fragment manager, the
 * container id, a new fragment and a tag to SwitchFragment.switch. refresh and recreateFragment
 * are public entry points for restarting this activity or rebuilding one fragment.
 */
package com.zenvito.mplayer.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.MobileAds
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.me.FragmentMe
import com.zenvito.mplayer.activity.playlist.PlaylistFragment
import com.zenvito.mplayer.activity.video.FolderFragment
import com.zenvito.mplayer.activity.video.VideoFragment
import com.zenvito.mplayer.databinding.ActivityMainBinding
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.extension.SwitchFragment

class MainActivity : AppCompatActivity() {

    private lateinit var view: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyPref.init(this)
        view = ActivityMainBinding.inflate(layoutInflater); setContentView(view.root)
        MobileAds.initialize(this) {}
        setUpBottomNavigation()
    }

    private fun setUpBottomNavigation() {
        navigationTextFont(view.mNavigationView)
        view.mNavigationView.menu.run {
            // The first tab is shown on startup before the listener is attached, so this call runs
            // selectFragment directly.
            selectFragment(getItem(0))
        }
        view.mNavigationView.setOnNavigationItemSelectedListener {
            selectFragment(it)
            // Returning false stops the navigation view from marking the item itself;
            // selectFragment sets isChecked on its own instead.
            false
        }
    }

    private fun selectFragment(menuItem: MenuItem) {
        menuItem.isChecked = true
        when (menuItem.itemId) {
            R.id.navigation_video -> {
                // The stored value defaults to FOLDER.name, so a fresh install shows
                // FolderFragment; after VIDEOS.name is saved it shows VideoFragment, and any other
                // stored value switches nothing.
                val itemId = MyPref.get(MyPref.Key.FOLDER, MyPref.Key.FOLDER.name)
                if (itemId == MyPref.Key.FOLDER.name) {
                    SwitchFragment.switch(
                        supportFragmentManager,
                        R.id.fragment,
                        FolderFragment(),
                        "FOLDER"
                    )
                } else if (itemId == MyPref.Key.VIDEOS.name) {
                    SwitchFragment.switch(supportFragmentManager, R.id.fragment, VideoFragment(), "FILE")
                }
            }
            R.id.action_playlist -> SwitchFragment.switch(
                supportFragmentManager,
                R.id.fragment,
                PlaylistFragment(),
                "PLAYLIST"
            )
            R.id.navigation_me -> SwitchFragment.switch(supportFragmentManager, R.id.fragment, FragmentMe(), "SETTING")
        }
    }

    fun refresh() {
        // The restart runs 120 ms later on the calling thread's looper; the !! throws if that
        // thread has no looper.
        Handler(Looper.myLooper()!!).postDelayed(Runnable {
            val intent = Intent(this@MainActivity, MainActivity::class.java)
            intent.putExtra("refresh", "refresh")
            // The activity finishes and starts a fresh copy of itself carrying a "refresh" extra,
            // with fade animations on both steps.
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }, 120)
    }

    fun recreateFragment(fragment: Fragment) {
        // On API 24 and above, the detach and attach are committed as two separate transactions;
        // older versions do both in one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            supportFragmentManager.beginTransaction().detach(fragment).commit()
            supportFragmentManager.beginTransaction().attach(fragment).commit()
        } else {
            supportFragmentManager.beginTransaction().detach(fragment).attach(fragment).commit()
        }
    }

    /**
     * This walks the view tree recursively and gives every TextView found under the navigation
     * view the Roboto Medium font.
     */
    private fun navigationTextFont(view: View) {
        when (view) {
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    navigationTextFont(child)
                }
            }
            is TextView -> {
                view.typeface = ResourcesCompat.getFont(this, R.font.roboto_medium)
            }
        }
    }


}
