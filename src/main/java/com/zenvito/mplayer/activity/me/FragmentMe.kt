/*
 * Builds the "Me" tab: a horizontal strip of recently watched videos, shortcut rows for history,
 * settings, rating, sharing and an about dialog, plus an interstitial ad shown on the way to the
 * full history. onCreate sets up ads, the view model, the database handle and the ad request, and
 * onCreateView inflates the binding and wires every click. The history strip is fed by an observer
 * on the view model's history list, and taps on its items come back through the HistoryListener
 * callbacks. The binding is shared by all these handlers and is only valid between onCreateView
 * and onDestroy.
 */
package com.zenvito.mplayer.activity.me

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.HistoryActivity
import com.zenvito.mplayer.activity.SettingActivity
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.me.HistoryAdapter
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.DialogAboutBinding
import com.zenvito.mplayer.databinding.FragmentMeBinding
import com.zenvito.mplayer.interfaces.HistoryListener
import com.zenvito.mplayer.mvvm.VideoViewModel
import com.zenvito.resources.color.Color
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.MyToast
import com.zenvito.utility.widget.recyclerview.RecyclerEqualSpace

class FragmentMe : Fragment(), HistoryListener {

    /**
     * Backing field for the view binding; it is null before onCreateView and after onDestroy.
     */
    private var _binding: FragmentMeBinding? = null
    private var mvvm: VideoViewModel? = null
    /**
     * Throws if read while _binding is null, so handlers that can run late check _binding directly
     * instead.
     */
    val v: FragmentMeBinding get() = _binding!!
    private lateinit var db: MyDatabase
    /**
     * Assigned in onCreate by loadInterstitialAd and read in recyclerTouch, which assumes onCreate
     * has already run.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    private lateinit var historyAdapter: HistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads are initialised before the interstitial is requested in loadInterstitialAd below.
        MobileAds.initialize(requireContext()) {}
        // Scoped to this fragment, so the view model survives view recreation but not the fragment
        // itself.
        mvvm = ViewModelProvider(this).get(VideoViewModel::class.java)
        db = MyDatabase.getInstance(requireContext())

        loadInterstitialAd()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMeBinding.inflate(inflater, container, false)

        //swipe layout
        v.swipeLayout.setColorSchemeColors(Color.selectColor(requireContext(), R.attr.colorAccent))
        v.swipeLayout.isRefreshing = false
        // Refreshing only shows the spinner for 800 ms; no data is reloaded here, because the
        // history strip already updates through its observer.
        v.swipeLayout.setOnRefreshListener {
            v.swipeLayout.isRefreshing = true
            // Looper.myLooper() is the main looper here, since click and refresh callbacks run on
            // the UI thread.
            Handler(Looper.myLooper()!!).postDelayed({
                // The fragment may be gone by then (its binding is released in onDestroy).
                val bind = _binding ?: return@postDelayed
                bind.swipeLayout.isRefreshing = false

            }, 800)
        }

        //history list
        v.historyRecycler.hasFixedSize()
        v.historyRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Each item gets 18 units of horizontal spacing; the trailing true is passed straight to
        // RecyclerEqualSpace.
        v.historyRecycler.addItemDecoration(RecyclerEqualSpace(18, RecyclerEqualSpace.HORIZONTAL, true))
        // The adapter reports taps back to this fragment through recyclerTouch and
        // propertiesTouch.
        historyAdapter = HistoryAdapter(requireContext(), HistoryAdapter.FIRST, this)
        v.historyRecycler.adapter = historyAdapter
        // Must come after the adapter is set, because the observer writes into historyAdapter.
        updateList()

        //touch view
        v.more.setOnClickListener {
            startActivity(Intent(requireContext(), HistoryActivity::class.java))

        }
        v.mp3Converter.setOnClickListener {

            MyToast.show(requireContext(), "Coming soon")
        }
        v.theme.setOnClickListener {

            MyToast.show(requireContext(), "Coming soon")
        }
        v.settings.setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        // Opens the app's own store listing, built from its package name.
        v.rateUs.setOnClickListener {
            val uri = "https://play.google.com/store/apps/details?id=" + requireContext().packageName
            // Fails when no app can handle the view intent, which is reported with a toast
            // instead.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Google play not install", Toast.LENGTH_SHORT).show()
            }
        }

        v.share.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // The shared text ends with a fixed store link rather than one built from this app's
            // package name.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.i_am_using) + "MR Player " + getString(R.string.to_play) + "  https://play.google.com/store/apps/details?id=com.zenvito.mrplayer")
            intent.type = "text/plain"
            startActivity(intent)
        }
        v.about.setOnClickListener {
            aboutDialog()
        }

        return v.root
    }

    /**
     * The binding is dropped here, which is why the delayed refresh callback checks _binding
     * first.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    //Recent list
    @SuppressLint("NotifyDataSetChanged")
    private fun updateList() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so v is not
        // read after teardown.
        mvvm!!.getHistoryList().observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                v.historyLayout.visibility = View.GONE
            } else {
                v.historyLayout.visibility = View.VISIBLE
                historyAdapter.setHistoryList(it)

                // With 5 entries the more button stays visible; with 12 it is hidden, and taps at
                // position 9 and above open the full history instead.
                if (it.size < 9) Views.setVisible(v.more)
                else Views.setGone(v.more)

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun aboutDialog() {
        val binding = DialogAboutBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AppcompatDialog)
        dialog.setCancelable(true)
        dialog.setView(binding.root)
        val alertDialog = dialog.create()
        alertDialog.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        alertDialog.show()
        // Holds the installed package's version name for the dialog's label.
        lateinit var version: String
        try {
            val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            version = packageInfo.versionName!!

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        binding.version.text= "Version : $version"
        binding.ok.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun loadInterstitialAd() {
        // Uses requireContext, so it only works once the fragment is attached, as it is in
        // onCreate.
        mInterstitialAd = InterstitialAd(requireContext())
        mInterstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }

    override fun recyclerTouch(position: Int, history: History, itemCount: Int) {


        // Positions 0 to 8 play their video directly; any later position opens HistoryActivity and
        // shows the ad only if it has finished loading.
        if (position >= 9) {
            startActivity(Intent(requireContext(), HistoryActivity::class.java))

            if (mInterstitialAd.isLoaded)
                mInterstitialAd.show()

        } else {
            // The player takes a list of paths under "paths", so a single history entry is wrapped
            // in a one-element list.
            val path = ArrayList<VideoPaths>()

            path.add(VideoPaths(history.path))
            val intent = Intent(requireContext(), VideoPlayer::class.java)
            intent.putParcelableArrayListExtra("paths", path)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        }

    }

    /**
     * Long-press properties taps from the history strip are accepted but ignored.
     */
    override fun propertiesTouch(position: Int, history: History, itemCount: Int) {
    }


}
