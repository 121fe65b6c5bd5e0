/*
 * Shows a grid of settings categories and opens bottom sheets whose switches and status labels
 * read and write values through MyPref for the gesture, video and information entries. onCreate
 * builds a five-item list and hands it to SettingAdapter, and taps come back through
 * listener(position), which picks a sheet builder by index. Every toggle row writes its key twice:
 * the row's click handler flips the checkbox and stores the new value, and the checkbox's own
 * change listener then stores the same value again. The video sheet keeps its two status labels in
 * fields so that the orientation and seek-step dialogs it opens can rewrite them once a choice is
 * made.
 */
package com.zenvito.mplayer.activity

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.R
import com.zenvito.mplayer.adapters.me.SettingAdapter
import com.zenvito.mplayer.adapters.model.PropertiesModel
import com.zenvito.mplayer.databinding.ActivitySettingsBinding
import com.zenvito.mplayer.databinding.BsGestureBinding
import com.zenvito.mplayer.databinding.BsInformationBinding
import com.zenvito.mplayer.databinding.BsVideoBinding
import com.zenvito.mplayer.databinding.DialogDoubletapSeekBinding
import com.zenvito.mplayer.databinding.DialogOrientationBinding
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.widget.recyclerview.RecyclerEqualSpace
import com.zenvito.utility.widget.recyclerview.SpanCount

/**
 * Registers itself with SettingAdapter as the click callback, so a tapped grid cell arrives here
 * as its index in the list built in onCreate.
 */
class SettingActivity : AppCompatActivity(), SettingAdapter.Listener {
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Status labels of the most recently opened video sheet; assigned only in videoDialog and read
     * by orientationDialog and doubleTapSeekDialog, which are reached only from that sheet, so
     * neither dialog may be opened before videoDialog has run.
     */
    private lateinit var orientationStatus:TextView
    private lateinit var seekStatus:TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any MyPref.get or MyPref.set in this activity, since every sheet and dialog
        // below reads or writes through it.
        MyPref.init(this)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title = getString(R.string.settings)
        setSupportActionBar(binding.toolbar)
        // The navigation icon is set after setSupportActionBar, on the same toolbar view the
        // binding holds; the non-null assertion throws if the layout has no view with this id.
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationIcon(R.drawable.ic_arrow)
        // Back navigation from the toolbar goes straight to the superclass handler, bypassing any
        // onBackPressed override in this class.
        binding.toolbar.setNavigationOnClickListener { super.onBackPressed() }

        // The column count is derived from the current screen through SpanCount with 180f as its
        // argument, so it can differ between portrait and landscape.
        val columns = SpanCount.getColumns(this, 180f)
        val layoutManager = GridLayoutManager(this, columns)
        binding.recyclerView.layoutManager = layoutManager
        // The item decoration is added only here; it belongs to the RecyclerView rather than to
        // the layout manager, so it survives the layout-manager swap in onConfigurationChanged and
        // is not added twice.
        binding.recyclerView.addItemDecoration(RecyclerEqualSpace(30, RecyclerEqualSpace.GRID, true))

        // The order of this list fixes the indexes that listener(position) switches on: 0 gesture,
        // 1 video, 2 subtitle, 3 performance, 4 information.
        val list: ArrayList<PropertiesModel> = ArrayList()
        list.add(PropertiesModel(getString(R.string.gesture), R.drawable.ic_gesture))
        list.add(PropertiesModel(getString(R.string.video), R.drawable.ic_video))
        list.add(PropertiesModel(getString(R.string.subtitle), R.drawable.ic_caption))
        list.add(PropertiesModel(getString(R.string.performance), R.drawable.ic_performance))
        list.add(PropertiesModel(getString(R.string.information), R.drawable.ic_outline_info_24))

        val adapter = SettingAdapter(list,this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * When this callback runs, a new GridLayoutManager replaces the old one so the column count
     * matches the new width; the adapter and decoration stay attached.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val columns = SpanCount.getColumns(this, 180f)
        val layoutManager = GridLayoutManager(this, columns)
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Only indexes 0, 1 and 4 open anything; a tap on index 2 or 3 matches no branch and does
     * nothing.
     */
    override fun listener(position: Int) {
        when(position){
            0->{
                gestureDialog()
            }
            1->{
                videoDialog()
            }
            4->{
                informationBottomSheet()
            }
        }
    }

    /**
     * Builds the gesture sheet with five toggles, each bound to its own MyPref key, with true
     * passed as the fallback for every read.
     */
    private fun gestureDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.Theme_BottomSheet)
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The decor view is passed only as the parent for resolving the root's layout params;
        // attachToRoot is false, so the root is attached to nothing until setContentView.
        val viewGroup: ViewGroup = window.decorView as ViewGroup
        val bsBinding = BsGestureBinding.inflate(layoutInflater, viewGroup, false)
        bottomSheetDialog.setContentView(bsBinding.root)

        // Must come after setContentView, because only then does the binding root have the sheet
        // container as its parent to take the behavior from.
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bsBinding.root.parent as View)

        // The root's height is known only once the dialog has been laid out and shown, so the peek
        // height is set here to make the whole sheet visible at once; the listener is registered
        // before show() so it is not missed.
        bottomSheetDialog.setOnShowListener {
            behavior.peekHeight = bsBinding.root.height
        }

        bottomSheetDialog.show()
        // The checkboxes are filled from stored values before any change listener is attached, so
        // this initial fill writes nothing back.
        bsBinding.volumeCheck.isChecked = MyPref.get(MyPref.Key.VOLUME, true)
        bsBinding.brightnessChecked.isChecked = MyPref.get(MyPref.Key.BRIGHTNESS, true)
        bsBinding.doubleTapPlayCheck.isChecked = MyPref.get(MyPref.Key.TAP_TO_PLAY, true)
        bsBinding.doubleTapSeekCheck.isChecked = MyPref.get(MyPref.Key.TAP_TO_SEEK, true)
        bsBinding.swipeChecked.isChecked = MyPref.get(MyPref.Key.SWIPE_TO_SEEK, true)

        // Tapping the row flips the checkbox by hand. Example: with volume checked, a tap stores
        // false and unchecks the box; that uncheck fires the change listener below, which stores
        // false again.
        bsBinding.volumeControl.setOnClickListener {
            if (bsBinding.volumeCheck.isChecked){
                MyPref.set(MyPref.Key.VOLUME, false)
                bsBinding.volumeCheck.isChecked = false
            }else{
                MyPref.set(MyPref.Key.VOLUME, true)
                bsBinding.volumeCheck.isChecked = true
            }
        }

        bsBinding.brightnessControl.setOnClickListener {
            if (bsBinding.brightnessChecked.isChecked){
                MyPref.set(MyPref.Key.BRIGHTNESS, false)
                bsBinding.brightnessChecked.isChecked = false
            }else{
                MyPref.set(MyPref.Key.BRIGHTNESS, true)
                bsBinding.brightnessChecked.isChecked = true
            }
        }

        bsBinding.doubleTapPlay.setOnClickListener {
            if (bsBinding.doubleTapPlayCheck.isChecked){
                MyPref.set(MyPref.Key.TAP_TO_PLAY, false)
                bsBinding.doubleTapPlayCheck.isChecked = false
            }else{
                MyPref.set(MyPref.Key.TAP_TO_PLAY, true)
                bsBinding.doubleTapPlayCheck.isChecked = true
            }
        }

        bsBinding.doubleTapSeek.setOnClickListener {
            if (bsBinding.doubleTapSeekCheck.isChecked){
                MyPref.set(MyPref.Key.TAP_TO_SEEK, false)
                bsBinding.doubleTapSeekCheck.isChecked = false
            }else{
                MyPref.set(MyPref.Key.TAP_TO_SEEK, true)
                bsBinding.doubleTapSeekCheck.isChecked = true
            }
        }

        bsBinding.swipeSeek.setOnClickListener {
            if (bsBinding.swipeChecked.isChecked){
                MyPref.set(MyPref.Key.SWIPE_TO_SEEK, false)
                bsBinding.swipeChecked.isChecked = false
            }else{
                MyPref.set(MyPref.Key.SWIPE_TO_SEEK, true)
                bsBinding.swipeChecked.isChecked = true
            }
        }

        // The change listeners cover taps on the checkbox itself, which do not reach the row
        // handlers above; each stores the new checked state under the same key as its row.
        bsBinding.volumeCheck.setOnCheckedChangeListener { _, b ->
            if (b){
                MyPref.set(MyPref.Key.VOLUME, true)
            }else{
                MyPref.set(MyPref.Key.VOLUME, false)
            }
        }

        bsBinding.brightnessChecked.setOnCheckedChangeListener { _, b ->
            if (b){
                MyPref.set(MyPref.Key.BRIGHTNESS, true)
            }else{
                MyPref.set(MyPref.Key.BRIGHTNESS, false)
            }
        }

        bsBinding.doubleTapPlayCheck.setOnCheckedChangeListener { _, b ->
            if (b){
                MyPref.set(MyPref.Key.TAP_TO_PLAY, true)
            }else{
                MyPref.set(MyPref.Key.TAP_TO_PLAY, false)
            }
        }

        bsBinding.doubleTapSeekCheck.setOnCheckedChangeListener { _, b ->
            if (b){
                MyPref.set(MyPref.Key.TAP_TO_SEEK, true)
            }else{
                MyPref.set(MyPref.Key.TAP_TO_SEEK, false)
            }
        }

        bsBinding.swipeChecked.setOnCheckedChangeListener { _, b ->
            if (b){
                MyPref.set(MyPref.Key.SWIPE_TO_SEEK, true)
            }else{
                MyPref.set(MyPref.Key.SWIPE_TO_SEEK, false)
            }
        }
    }

    /**
     * Builds the video sheet: orientation and seek-step rows that open dialogs, plus three toggles
     * for resume, continue and saved brightness.
     */
    private fun videoDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.Theme_BottomSheet)
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val viewGroup: ViewGroup = window.decorView as ViewGroup
        val bsBinding = BsVideoBinding.inflate(layoutInflater, viewGroup, false)
        bottomSheetDialog.setContentView(bsBinding.root)

        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bsBinding.root.parent as View)

        // Peeks at the full display height rather than the content height, e.g. 2400 px on a 2400
        // px-tall screen, so the sheet opens fully expanded even when its content is taller than
        // the gesture sheet's.
        bottomSheetDialog.setOnShowListener {
            val displayMetrics = Resources.getSystem().displayMetrics
            behavior.peekHeight = displayMetrics.heightPixels
        }

        // Stored so the dialogs opened from this sheet can update its labels in place; opening the
        // sheet again points both fields at the new sheet's views.
        orientationStatus = bsBinding.orientationStatus
        seekStatus = bsBinding.seekStatus

        bsBinding.videoOrientation.setOnClickListener {
            orientationDialog()
        }

        // The orientation is kept as an enum constant's name, with AUTO_SENSOR as the fallback; a
        // stored string that matches none of the four names leaves the label with its layout text.
        val orientation = MyPref.get(MyPref.Key.ORIENTATION, MyPref.Value.AUTO_SENSOR.name)
        if (orientation == MyPref.Value.AUTO_SENSOR.name){
            bsBinding.orientationStatus.text = getString(R.string.automatic_sensor)
        }else if (orientation == MyPref.Value.LOCKED_START.name){
            bsBinding.orientationStatus.text = getString(R.string.locked_at_start)
        }else if (orientation == MyPref.Value.PORTRAIT.name){
            bsBinding.orientationStatus.text = getString(R.string.portrait)
        }else if (orientation == MyPref.Value.LANDSCAPE.name){
            bsBinding.orientationStatus.text = getString(R.string.landscape)
        }

        bsBinding.resumeChecked.isChecked = MyPref.get(MyPref.Key.RESUME_PLAYBACK, true)
        bsBinding.resume.setOnClickListener {
            if (bsBinding.resumeChecked.isChecked){
                MyPref.set(MyPref.Key.RESUME_PLAYBACK, false)
                bsBinding.resumeChecked.isChecked = false
            }else{
                MyPref.set(MyPref.Key.RESUME_PLAYBACK, true)
                bsBinding.resumeChecked.isChecked = true
            }
        }

        // Attached only after the checkbox has been filled from the stored value, so the initial
        // fill does not write RESUME_PLAYBACK back.
        bsBinding.resumeChecked.setOnCheckedChangeListener {_,b->
            if (b){
                MyPref.set(MyPref.Key.RESUME_PLAYBACK, true)
            }else{
                MyPref.set(MyPref.Key.RESUME_PLAYBACK, false)
            }
        }

        bsBinding.continueChecked.isChecked = MyPref.get(MyPref.Key.CONTINUE_PLAY, true)
        bsBinding.continuePlay.setOnClickListener {
            if (bsBinding.continueChecked.isChecked){
                MyPref.set(MyPref.Key.CONTINUE_PLAY, false)
                bsBinding.continueChecked.isChecked = false
            }else{
                MyPref.set(MyPref.Key.CONTINUE_PLAY, true)
                bsBinding.continueChecked.isChecked = true
            }
        }

        bsBinding.continueChecked.setOnCheckedChangeListener {_,b->
            if (b){
                MyPref.set(MyPref.Key.CONTINUE_PLAY, true)
            }else{
                MyPref.set(MyPref.Key.CONTINUE_PLAY, false)
            }
        }

        // This sheet's brightness checkbox is tied to SAVE_BRIGHTNESS, a different key from
        // BRIGHTNESS used by the checkbox of the same name in the gesture sheet.
        bsBinding.brightnessChecked.isChecked = MyPref.get(MyPref.Key.SAVE_BRIGHTNESS, true)
        bsBinding.saveBrightness.setOnClickListener {
            if (bsBinding.brightnessChecked.isChecked){
                MyPref.set(MyPref.Key.SAVE_BRIGHTNESS, false)
                bsBinding.brightnessChecked.isChecked = false
            }else{
                MyPref.set(MyPref.Key.SAVE_BRIGHTNESS, true)
                bsBinding.brightnessChecked.isChecked = true
            }
        }

        bsBinding.brightnessChecked.setOnCheckedChangeListener {_,b->
            if (b){
                MyPref.set(MyPref.Key.SAVE_BRIGHTNESS, true)
            }else{
                MyPref.set(MyPref.Key.SAVE_BRIGHTNESS, false)
            }
        }

        bsBinding.doubleTapSeek.setOnClickListener {
            doubleTapSeekDialog()
        }

        // Same name-string scheme as the orientation, with TEN as the fallback; e.g. a stored
        // "TWENTY" shows the _20 string, and an unmatched value leaves the label unchanged.
        val seek = MyPref.get(MyPref.Key.SEEK_VALUE, MyPref.Value.TEN.name)
        if (seek == MyPref.Value.FIVE.name) {
            bsBinding.seekStatus.text = getString(R.string._5)
        } else if (seek == MyPref.Value.TEN.name) {
            bsBinding.seekStatus.text = getString(R.string._10)
        } else if (seek == MyPref.Value.TWENTY.name) {
            bsBinding.seekStatus.text = getString(R.string._20)
        } else if (seek == MyPref.Value.THIRTY.name) {
            bsBinding.seekStatus.text = getString(R.string._30)
        } else if (seek == MyPref.Value.SIXTY.name) {
            bsBinding.seekStatus.text = getString(R.string._60)
        }
        // Shown only after every label and checkbox has been filled and every listener attached.
        bottomSheetDialog.show()
    }

    /**
     * Offers the four orientation modes as radio buttons; a choice updates the video sheet's
     * label, stores the mode's name and closes the dialog.
     */
    private fun orientationDialog() {
        val v = DialogOrientationBinding.inflate(
            layoutInflater, null, false
        )
        val builder = AlertDialog.Builder(this, R.style.AppcompatDialog)
        builder.setCancelable(true)
        builder.setView(v.root)
        val dialog = builder.create()
        // Both window calls go through safe calls, so a dialog without a window is left with its
        // default animation and background.
        dialog.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // The matching button is checked before the group listener is attached, so pre-selecting
        // the stored mode neither writes nor dismisses the dialog.
        val orientation = MyPref.get(MyPref.Key.ORIENTATION, MyPref.Value.AUTO_SENSOR.name)
        if (orientation == MyPref.Value.AUTO_SENSOR.name) {
            v.autoSensor.isChecked = true
        } else if (orientation == MyPref.Value.LOCKED_START.name) {
            v.lockedStart.isChecked = true
        } else if (orientation == MyPref.Value.PORTRAIT.name) {
            v.portrait.isChecked = true
        } else if (orientation == MyPref.Value.LANDSCAPE.name) {
            v.landscape.isChecked = true
        }

        // Fires only when the checked id changes; tapping the option that is already checked does
        // not change it, so the dialog stays open until cancelled.
        v.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                v.autoSensor.id -> {
                    orientationStatus.text = getString(R.string.automatic_sensor)
                    MyPref.set(MyPref.Key.ORIENTATION, MyPref.Value.AUTO_SENSOR.name)
                }
                v.lockedStart.id -> {
                    orientationStatus.text = getString(R.string.locked_at_start)
                    MyPref.set(MyPref.Key.ORIENTATION, MyPref.Value.LOCKED_START.name)
                }
                v.portrait.id -> {
                    orientationStatus.text = getString(R.string.portrait)
                    MyPref.set(MyPref.Key.ORIENTATION, MyPref.Value.PORTRAIT.name)
                }
                v.landscape.id -> {
                    orientationStatus.text = getString(R.string.landscape)
                    MyPref.set(MyPref.Key.ORIENTATION, MyPref.Value.LANDSCAPE.name)
                }
            }
            // Dismisses after any change, including an id that matches no branch, in which case
            // nothing is stored.
            dialog.dismiss()
        }
    }

    /**
     * Offers the five double-tap seek steps, following the same pattern as orientationDialog but
     * writing SEEK_VALUE and the seekStatus label.
     */
    private fun doubleTapSeekDialog() {
        val v = DialogDoubletapSeekBinding.inflate(
            layoutInflater, null, false
        )
        val builder = AlertDialog.Builder(this, R.style.AppcompatDialog)
        builder.setCancelable(true)
        builder.setView(v.root)
        val dialog = builder.create()
        dialog.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        dialog.show()

        // Pre-checks the stored step before the listener exists; e.g. a stored "THIRTY" checks
        // set30 without firing a write or a dismiss.
        val seek = MyPref.get(MyPref.Key.SEEK_VALUE, MyPref.Value.TEN.name)
        if (seek == MyPref.Value.FIVE.name) {
            v.set5.isChecked = true
        } else if (seek == MyPref.Value.TEN.name) {
            v.set10.isChecked = true
        } else if (seek == MyPref.Value.TWENTY.name) {
            v.set20.isChecked = true
        } else if (seek == MyPref.Value.THIRTY.name) {
            v.set30.isChecked = true
        } else if (seek == MyPref.Value.SIXTY.name) {
            v.set60.isChecked = true
        }

        v.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                v.set5.id -> {
                    seekStatus.text = getString(R.string._5)
                    MyPref.set(MyPref.Key.SEEK_VALUE, MyPref.Value.FIVE.name)
                }
                v.set10.id -> {
                    seekStatus.text = getString(R.string._10)
                    MyPref.set(MyPref.Key.SEEK_VALUE, MyPref.Value.TEN.name)
                }
                v.set20.id -> {
                    seekStatus.text = getString(R.string._20)
                    MyPref.set(MyPref.Key.SEEK_VALUE, MyPref.Value.TWENTY.name)
                }
                v.set30.id -> {
                    seekStatus.text = getString(R.string._30)
                    MyPref.set(MyPref.Key.SEEK_VALUE, MyPref.Value.THIRTY.name)
                }
                v.set60.id -> {
                    seekStatus.text = getString(R.string._60)
                    MyPref.set(MyPref.Key.SEEK_VALUE, MyPref.Value.SIXTY.name)
                }
            }
            dialog.dismiss()
        }
    }

    /**
     * Builds the information sheet with share, rate, privacy and open-source rows; unlike the
     * other sheets, its root is inflated with no parent.
     */
    private fun informationBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.Theme_BottomSheet)
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bsBinding = BsInformationBinding.inflate(layoutInflater, null, false)
        bottomSheetDialog.setContentView(bsBinding.root)

        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bsBinding.root.parent as View)
        // As in the gesture sheet, the peek height becomes the laid-out content height once the
        // sheet is showing.
        bottomSheetDialog.setOnShowListener { behavior.peekHeight = bsBinding.root.height }
        bottomSheetDialog.show()

        // Sends a plain-text message, built from two string resources around the app name and a
        // store link, to whatever app handles ACTION_SEND.
        bsBinding.share.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.i_am_using) + "MR Player " + getString(R.string.to_play) + "  " +
                        "https://play.google.com/store/apps/details?id=com.zenvito.mrplayer"
            )
            intent.type = "text/plain"
            startActivity(intent)
        }

        // Opens the store page for this app's own package id, so the link follows the installed
        // package name.
        bsBinding.rateUs.setOnClickListener {
            val uri = "https://play.google.com/store/apps/details?id=$packageName"
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            } catch (e: Exception) {
                Toast.makeText(this, "Google play not install", Toast.LENGTH_SHORT).show()
            }
        }

        // Both this row and the next start WebURL; they differ only in the "title" extra they
        // pass.
        bsBinding.privacy.setOnClickListener {
            val intent = Intent(this, WebURL::class.java)
            intent.putExtra("title", "privacy")
            startActivity(intent)
        }

        bsBinding.openSorce.setOnClickListener {
            val intent = Intent(this, WebURL::class.java)
            intent.putExtra("title", "OPEN")
            startActivity(intent)
        }
    }
}
