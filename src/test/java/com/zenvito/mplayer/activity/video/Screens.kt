package com.zenvito.mplayer.activity.video

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenvito.mplayer.AppScreenTest
import com.zenvito.mplayer.R
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoLoadListener
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Moves the main looper's clock on, for the screens' delayed posts (a sheet opened 300 ms later). */
fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The sheet or dialog shown last. */
fun sheet(): Dialog = ShadowDialog.getLatestDialog()

/** The list of the sheet shown last (a properties or a playlist sheet). */
fun sheetList(): RecyclerView =
    sheet().findViewById(R.id.recycler_view) ?: sheet().findViewById(R.id.recyclerPlayList)

/** Taps the positive (or negative) button of the dialog fragment shown under the tag. */
fun FragmentActivity.answer(tag: String, button: Int = AlertDialog.BUTTON_POSITIVE) {
    // Throws if no fragment is shown under the tag, so the test fails at the tap rather than at a
    // later assertion.
    val dialog = supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    (dialog.dialog as AlertDialog).getButton(button).performClick()
}

/** A finger tap (down, then up) on the view: the radio cards answer touches, not clicks. */
fun View.touch() = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
    // Down time and event time are 0; the touch lands at (1, 1), inside the view's bounds.
    dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0))
}

/** Lays the list out wide enough for every row and returns the row at pos. */
fun RecyclerView.rowAt(pos: Int): View {
    // A 20000 px square measured EXACTLY gives every row a holder. Rows left unlaid have none, and
    // the !! below would throw.
    measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 20000, 20000)
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

/** The paths the player was started with. */
val Intent.paths: List<String?> get() = getParcelableArrayListExtra<VideoPaths>("paths")!!.map { it.path }

/** A history row for the file, as the player writes it after a play; added is the time watched. */
fun MyDatabase.watched(file: File, added: Long) =
    historyDao().insert(History(file.path, file.name, file.length(), 0, 0, 1, added))

/** Adds the scanned files to the playlist through the app's loader, as the playlist sheet does. */
fun AppScreenTest.playlist(name: String, vararg files: File) {
    // Only onVideoLoaded sets done. onFailed leaves it false, so a failed insert never ends the
    // wait as if it had worked.
    var done = false
    PlayListLoader(app).insertVideo(name, files.map { it.path }, object : VideoLoadListener {
        override fun onVideoLoaded(loaded: Boolean) { done = true }
        override fun onFailed(e: Exception?) {}
    })
    waitFor { done }
}
