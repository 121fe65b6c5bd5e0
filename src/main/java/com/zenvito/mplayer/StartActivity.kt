package com.zenvito.mplayer

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.databinding.ActivityStartBinding
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.mplayer.media.video.VideoLoader
import com.zenvito.utility.extension.SystemBar

/**
 * Lint is suppressed because this activity serves as the app's own launch screen.
 */
@SuppressLint("CustomSplashScreen")
class StartActivity : AppCompatActivity() {

    private lateinit var view: ActivityStartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The system bars are hidden before the layout is set, so the first frame draws full
        // screen.
        SystemBar.hideSystem(this)

        view = ActivityStartBinding.inflate(layoutInflater)

        setContentView(view.getRoot())

        loadData()
    }

    private fun loadData() {
        // Create a VideoLoader instance to load videos
        val videoLoader = VideoLoader(this)

        // Load device videos
        videoLoader.loadDeviceVideos(object : VideoLoadListener {

            // The loaded flag is not checked, so the main screen opens whether or not any videos
            // were found.
            override fun onVideoLoaded(loaded: Boolean) {
                // Loading finished, open the main screen
                val intent = Intent(this@StartActivity, MainActivity::class.java)
                startActivity(intent)
                // The splash closes, so Back from the main screen leaves the app
                finish()

                // Stop the video loader once done
                videoLoader.abortLoadVideos()
            }

            // On failure the main screen opens all the same, with what the database already holds.
            override fun onFailed(e: Exception?) {
                // Handle video loading failure
                e?.printStackTrace()
                onVideoLoaded(false)
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The bars are hidden again whenever focus returns, because the system can show them
            // after dialogs or notifications.
            SystemBar.hideSystem(this)
        }
    }
}
