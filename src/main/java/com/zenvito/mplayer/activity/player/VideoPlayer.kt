/*
 * Plays a list of local video paths with LibVLC inside one full-screen activity, and records each
 * video's progress in the app database. onCreate reads the paths and start index from the intent,
 * then observes the matching Videos rows through VideoViewModel. onStart builds a fresh LibVLC and
 * MediaPlayer through loadMedia. From then on, onEvent handles restoring the saved position,
 * refreshing the seek bar and moving to the next entry when a video ends. The shared fields
 * position, videoPath and playList decide which entry the derived properties duration and title
 * read, so each switch updates all three together. TouchDelegate and OverlayDelegate, rebuilt on
 * every load, own gestures and panels, and native or interstitial ads appear on pause and on exit.
 */
package com.zenvito.mplayer.activity.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.R
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.adapters.player.AudioTrackAdapter
import com.zenvito.mplayer.adapters.player.NumberAdapter
import com.zenvito.mplayer.adapters.player.PlaylistAdapter
import com.zenvito.mplayer.adapters.player.SortCutAdapter
import com.zenvito.mplayer.adapters.player.SubtitleTrackAdapter
import com.zenvito.mplayer.database.MyDatabase
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.BsPlaylistBinding
import com.zenvito.mplayer.databinding.PlayerBinding
import com.zenvito.mplayer.databinding.PlayerOverlayBrightnessBinding
import com.zenvito.mplayer.databinding.PlayerOverlayControlerBinding
import com.zenvito.mplayer.databinding.PlayerOverlayDelayBinding
import com.zenvito.mplayer.databinding.PlayerOverlayDoubletapSeekBinding
import com.zenvito.mplayer.databinding.PlayerOverlayMessageBinding
import com.zenvito.mplayer.databinding.PlayerOverlayMoreitemsBinding
import com.zenvito.mplayer.databinding.PlayerOverlayPlaybackSpeedBinding
import com.zenvito.mplayer.databinding.PlayerOverlayPlaylistBinding
import com.zenvito.mplayer.databinding.PlayerOverlaySleepBinding
import com.zenvito.mplayer.databinding.PlayerOverlayTrackBinding
import com.zenvito.mplayer.databinding.PlayerOverlayVolumeBinding
import com.zenvito.mplayer.interfaces.PlayerListener
import com.zenvito.mplayer.media.video.PlayerManager
import com.zenvito.mplayer.mvvm.VideoViewModel
import com.zenvito.resources.constant.OptionType
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.VLCOptions
import com.zenvito.utility.anim.Anim
import com.zenvito.utility.anim.ViewAnimator
import com.zenvito.utility.extension.Softkeyboard
import com.zenvito.utility.extension.SystemBar
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil
import com.zenvito.utility.util.MyToast

import java.io.IOException

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

/**
 * Receives libVLC player events, PlayerListener callbacks from the panel adapters, popup menu
 * clicks and audio focus changes, all on this one activity instance.
 */
class VideoPlayer : AppCompatActivity(),MediaPlayer.EventListener,PlayerListener, PopupMenu.OnMenuItemClickListener, AudioManager.OnAudioFocusChangeListener{
    /**
     * Assigned in onCreate before anything reads `binding`; reading `binding` earlier throws
     * because of the `!!`.
     */
    var _binding:PlayerBinding?=null
    val binding get() = _binding!!
    /**
     * Holds the native ad currently shown while paused; refreshAd destroys the previous one before
     * replacing it.
     */
    var nativeAd: UnifiedNativeAd?=null
    /**
     * Created and loaded once in onCreate; every exit path checks isLoaded before showing it.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    private var mvvm:VideoViewModel?=null

    /**
     * Rebuilt on every loadMedia call; destroyVideoView or onDestroy releases the previous pair.
     */
    var mLibVLC: LibVLC?=null
    var player: MediaPlayer?=null
    var media:Media?=null
    private val USE_TEXTURE_VIEW=false
    private val ENABLE_SUBTITLES=true

    /**
     * Starts as the intent index into the path list, then each database emission reassigns it to
     * the index in playList, which is -1 when the playing path is absent.
     */
    var position:Int?=null
    var videoPath:String?=null
    /**
     * Replaced wholesale by each emission of the videos query; an empty list marks that no
     * emission has arrived yet.
     */
    var playList:List<Videos> = ArrayList()
    /**
     * Collects the intent paths in order so the query can look up their Videos rows.
     */
    private val pathList:ArrayList<String> = ArrayList()

    var isKeyBoardOpen=false

    /**
     * True only while the end-of-video branch saves state, so updateVideo records the video as
     * finished regardless of the remaining time.
     */
    var isVideoEnd:Boolean=false
    /**
     * Updated by the system UI listener registered in onCreate.
     */
    private var systemVisible:Boolean=false
    /**
     * Set by the Playing and Paused events; the ad listener reads it to drop an ad that finished
     * loading after playback resumed.
     */
    private var isPlaying:Boolean=false
    /**
     * Becomes true only when the intent carried at least one path; the lifecycle methods skip all
     * player work while it is false.
     */
    private var isPathExists:Boolean=false

    /**
     * Both delegates are created in loadMedia, so the many `!!` uses below assume at least one
     * video has been loaded.
     */
    var overlayDelegate:OverlayDelegate?=null
    var touchDelegate:TouchDelegate?=null

    var playListAdapter:PlaylistAdapter?=null
    /**
     * Both number pads are built from the same number list and differ only in the tag string
     * passed in.
     */
    lateinit var sleepAdapter: NumberAdapter
    lateinit var jumpAdapter: NumberAdapter
    lateinit var audioTrackAdapter:AudioTrackAdapter
    lateinit var subtitleTrackAdapter:SubtitleTrackAdapter

    /**
     * Read once at construction and re-read in onConfigurationChanged, where it feeds a new
     * ScreenConfig.
     */
    private var deviceHeight:Int=Resources.getSystem().displayMetrics.heightPixels
    private var deviceWidth:Int=Resources.getSystem().displayMetrics.widthPixels

    /**
     * Set when the LOCKED_START preference applied, so onDestroy and onBackPressed write that
     * preference back.
     */
    private var isOrientationLockedStart: Boolean = false

    /**
     * Each overlay binding is assigned by the inflate listener in initUI; code touching one that
     * may not be inflated checks isInitialized first.
     */
    lateinit var volumeBind: PlayerOverlayVolumeBinding
    lateinit var brightBind: PlayerOverlayBrightnessBinding
    lateinit var seekDoubleTapBinding: PlayerOverlayDoubletapSeekBinding
    lateinit var messageBinding: PlayerOverlayMessageBinding

    lateinit var controlBind: PlayerOverlayControlerBinding
    lateinit var playlistBinding: PlayerOverlayPlaylistBinding
    lateinit var trackBinding: PlayerOverlayTrackBinding
    lateinit var sortCutAdapter: SortCutAdapter
    lateinit var moreOptionBind: PlayerOverlayMoreitemsBinding
    lateinit var sleepBinding: PlayerOverlaySleepBinding
    lateinit var speedBinding: PlayerOverlayPlaybackSpeedBinding
    lateinit var jumpBinding: PlayerOverlaySleepBinding
    lateinit var delayAuBinding:PlayerOverlayDelayBinding
    lateinit var delaySubBinding:PlayerOverlayDelayBinding


    /**
     * Time of the last back press while the controller is locked, used for the two-press exit
     * window.
     */
    private var mBackPressed:Long = 0
    var db:MyDatabase?=null
    lateinit var am:AudioManager
    /**
     * Cancelled on exit whenever overlayDelegate reports a running timer.
     */
    lateinit var timer:CountDownTimer

    /**
     * Every orientation change goes through here, so rotations switch instantly with the jump-cut
     * animation.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
        val params = window.attributes
        params.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT
        window.attributes = params
    }

    /**
     * Hides the system bars again each time the window regains focus, for example after a dialog
     * closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            SystemBar.hideSystem(this)
        }
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Only logs focus losses; playback is not paused or ducked here.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when(focusChange){
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT->{
                Log.d("Audio Focus transient", true.toString())
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK->{
                Log.d("Audio transient duck", true.toString())
            }
            AudioManager.AUDIOFOCUS_LOSS ->{
                Log.d("Audio Focus lost", true.toString())
            }
        }
    }

    /**
     * Asks for media-usage audio focus and plays on a grant or pauses otherwise, so the player
     * must already exist. The request is abandoned again before returning.
     */
    private fun requestAudioFocus() {
        val audioAttributes = AudioAttributesCompat.Builder()
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
            .build()
        val focusRequest = audioAttributes.let {
            AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setAudioAttributes(it)
                .setWillPauseWhenDucked(false)
                .setOnAudioFocusChangeListener(this).build()
        }
        val result = AudioManagerCompat.requestAudioFocus(am, focusRequest)
        if(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
            player!!.play()
        }else{
            player!!.pause()
        }
        AudioManagerCompat.abandonAudioFocusRequest(am, focusRequest)
    }
    /**
     * Order matters here. initUI inflates the overlay stubs before setContentView, MyPref.init
     * runs before any preference read, and the orientation is requested before the content is
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SystemBar.hideSystem(this)
        super.onCreate(savedInstanceState)
        _binding= PlayerBinding.inflate(layoutInflater)

        initUI()
        // Must precede the MyPref.get calls below and in the rest of the activity.
        MyPref.init(this)
        val context=this
        Softkeyboard.hideKeyboard(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SystemBar.addSystemUiListener(window) {
            systemVisible = it
        }
        // Maps the stored orientation choice onto a requested orientation; any other stored value
        // leaves the orientation as it is.
        val resume = MyPref.get(MyPref.Key.ORIENTATION, MyPref.Value.AUTO_SENSOR.name)
        if (resume == MyPref.Value.AUTO_SENSOR.name) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else if(resume == MyPref.Value.LANDSCAPE.name){
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }else if(resume == MyPref.Value.PORTRAIT.name){
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }else if(resume == MyPref.Value.LOCKED_START.name){
            isOrientationLockedStart=true
            // LOCKED_START pins the sensor orientation to whichever side the device is on now, for
            // example portrait stays sensor-portrait.
            this.requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        setContentView(binding.root)

        // progress bar view
        Views.setVisible(binding.videoProgress)


        MobileAds.initialize(context) { }
        // Loads the interstitial early so it can be ready by the time any exit path checks
        // isLoaded.
        loadInterstitialAd()


        am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mvvm= ViewModelProvider(this)[VideoViewModel::class.java]
        db= MyDatabase.getInstance(context)

        // Two number pads for the sleep timer and the jump-to-time panel, told apart by the
        // "timer" and "jump" tags.
        sleepAdapter= NumberAdapter(PlayerManager(context).sleepNumberPadList(),this,"timer")
        jumpAdapter= NumberAdapter(PlayerManager(context).sleepNumberPadList(),this,"jump")

        val paths = intent.getParcelableArrayListExtra<VideoPaths>("paths")

        this.position= intent.getIntExtra("position",0)



        // With no paths, shows a toast and leaves after one second; isPathExists stays false, so
        // onStart, onPause and onResume do nothing.
        if(paths.isNullOrEmpty()){
            MyToast.show(context,getString(R.string.path_not_exists))
            Handler(Looper.myLooper()!!).postDelayed({
                super.onBackPressed()
            },1000)

        }else{
            isPathExists = true
            paths.forEach {
                // A null path in the intent list throws here.
                pathList.add(it.path!!)
            }
            // Picks the path by the intent index before the query reorders the list; later lookups
            // match by this path, not by index.
            videoPath = (paths[position!!]).path
            mvvm!!.videosByPaths(pathList).observe(this, Observer { videos->
                // The first list usually comes after the player opened, so it restores then.
                val isFirstList = playList.isEmpty()
                playList =videos as MutableList<Videos>
                // The query has its own order, so `position` moves to the playing path in it.
                position = playList.indexOfFirst { it.path == videoPath }
                // Only the first emission restores the saved track and position; later emissions
                // just refresh the list.
                if(isFirstList) restoreVideo()
                if(playListAdapter!=null){
                    playListAdapter?.setData(playList)
                }
            })
        }
    }

    /**
     * Registers every bind listener before any inflate call, because ViewStub.inflate calls the
     * listener synchronously and the lateinit bindings must exist right after.
     */
    private fun initUI() {
        binding.controlHud.setOnInflateListener { _, inflated ->
            controlBind=PlayerOverlayControlerBinding.bind(inflated)
        }
        binding.brightHud.setOnInflateListener { _, inflated ->
            brightBind=PlayerOverlayBrightnessBinding.bind(inflated)

        }
        binding.volumeHud.setOnInflateListener { _, inflated ->
            volumeBind=PlayerOverlayVolumeBinding.bind(inflated)

        }

        binding.doubleTapSeekHud.setOnInflateListener { _, inflated ->
            seekDoubleTapBinding=PlayerOverlayDoubletapSeekBinding.bind(inflated)
        }
        binding.messageHud.setOnInflateListener { _, inflated ->
            messageBinding=PlayerOverlayMessageBinding.bind(inflated)
        }
        binding.playListHud.setOnInflateListener { _, inflated ->
            playlistBinding=PlayerOverlayPlaylistBinding.bind(inflated)

        }
        binding.moreOptionHud.setOnInflateListener { _, inflated ->
            moreOptionBind=PlayerOverlayMoreitemsBinding.bind(inflated)

        }
        binding.sleepHud.setOnInflateListener { _, inflated ->
            sleepBinding=PlayerOverlaySleepBinding.bind(inflated)

        }
        binding.trackHud.setOnInflateListener { _, inflated ->
            trackBinding=PlayerOverlayTrackBinding.bind(inflated)

        }
        binding.speedHud.setOnInflateListener { _, inflated ->
            speedBinding=PlayerOverlayPlaybackSpeedBinding.bind(inflated)
        }
        binding.jumpHud.setOnInflateListener { _, inflated ->
            jumpBinding=PlayerOverlaySleepBinding.bind(inflated)
        }
        binding.delayAuHud.setOnInflateListener { _, inflated ->
            delayAuBinding=PlayerOverlayDelayBinding.bind(inflated)
        }
        binding.delaySubHud.setOnInflateListener { _, inflated ->
            delaySubBinding=PlayerOverlayDelayBinding.bind(inflated)
        }
        // Only these four stubs are inflated up front; the other bindings stay unset until
        // something inflates their stubs.
        binding.controlHud.inflate()
        binding.playListHud.inflate()
        binding.moreOptionHud.inflate()
        binding.trackHud.inflate()

        // Starts each eagerly inflated panel hidden, using the slide direction it later opens
        // from.
        ViewAnimator.visibility(controlBind.rootLayout, View.GONE)
        ViewAnimator.slide(playlistBinding.playListBar, View.GONE,Anim.DOWN.type)
        ViewAnimator.slide(moreOptionBind.moreItemBar,View.GONE, Anim.RIGHT.type)
        ViewAnimator.slide(trackBinding.trackBar,View.GONE, Anim.DOWN.type)



    }

    /**
     * Builds a brand-new LibVLC, player and media for one URI. The caller must release the
     * previous pair first, as onStart, onEvent and playlistListener do through destroyVideoView.
     */
    fun loadMedia(uri:String) {
        val options = VLCOptions.getLibOptions()
        // 1- Create libvlc instance and player
        mLibVLC = LibVLC(this, options)
        player = MediaPlayer(mLibVLC)

        // 2- Attach surface view
        player!!.attachViews(binding.vlcLayout, null, ENABLE_SUBTITLES, USE_TEXTURE_VIEW)

        // 3- Create media and play it
        try {
            media = Media(mLibVLC, uri)
            player!!.media = media
            VLCOptions.setMediaOptions(this, media!!)
            // The player keeps its own reference to the media, so the local handle is released
            // once the options are set.
            media!!.release()
        } catch (e: IOException) {
            // A failed Media creation becomes an unchecked exception and ends the activity.
            throw RuntimeException("Invalid asset folder")
        }
        player!!.play()
        binding.vlcLayout.performClick()

        val orientation = resources.configuration.orientation
        // A new ScreenConfig and new delegates per load mean that panel flags and the lock state
        // start fresh for every video.
        val  screenConfig=ScreenConfig(DisplayMetrics(),deviceWidth,deviceHeight,orientation)
        touchDelegate= TouchDelegate(this,screenConfig)
        overlayDelegate= OverlayDelegate(
            this,
            screenConfig,
            touchDelegate!!
        )

        // Gestures on the player view go to the new TouchDelegate's detector.
        binding.playerView.setOnTouchListener(touchDelegate!!.gestureDetector)
        player!!.setEventListener(this)
        // Requests audio focus and schedules the saved brightness; onStart calls playerControl
        // again right after this returns.
        playerControl()
    }


    /**
     * Applies the saved audio track and position for playList[position]. A stored track below 1
     * becomes track 1, so 0 selects 1 and 3 selects 3. The saved position is used only when
     * RESUME_PLAYBACK is on. It runs on the Opening and MediaChanged events, on the first database
     * emission, and 500 ms after a playlist pick.
     */
    fun restoreVideo(){

        try {
            if(playList[position!!].currentAudioTrack!! <1){
                player!!.setAudioTrack(1)
            }else{
                player!!.setAudioTrack(playList[position!!].currentAudioTrack!!)
            }
            if(MyPref.get(MyPref.Key.RESUME_PLAYBACK,true)){
                // Jumps to the last saved time; with resume turned off, playback starts from zero.
                player!!.time=playList[position!!].lastDuration!!
            }else{
                player!!.setTime(0)
            }
        }catch (e:IndexOutOfBoundsException){
            // no playlist entry for this position
        }
        // Every restore resets scaling to best fit, undoing any aspect choice from
        // `setupAspectRatio`.
        player!!.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT)
    }

    /**
     * Every start builds a new player for videoPath. Coming back from the background therefore
     * recreates playback, and the Opening event restores the saved position.
     */
    override fun onStart() {
        super.onStart()
        if(isPathExists){
            // The player and LibVLC of the last start are released before new ones are built.
            if(player!=null) destroyVideoView()
            // Runs only when an earlier start left a player behind, so its player and LibVLC are
            // released before loadMedia replaces them.
            loadMedia(videoPath!!)
            playerControl()
        }
    }

    /**
     * Saves the window brightness when SAVE_BRIGHTNESS is on, falling back to 0 only when the
     * window or its attributes are null. History and progress are written before the player is
     * released, because both read player.time and the audio track.
     */
    override fun onDestroy() {
        val brightness = this.window?.attributes?.screenBrightness?:0F
        if(MyPref.get(MyPref.Key.SAVE_BRIGHTNESS,true)){
            MyPref.set(MyPref.Key.BRIGHT_VALUE,brightness)
        }
        if(isPathExists){
            insertHistory()
            updateVideo()
            if(overlayDelegate!!.isTimer){
                MyPref.set(MyPref.Key.TIMER,"false")
                // Stops a running sleep timer and clears its TIMER preference so it does not carry
                // into the next session.
                timer.cancel()
            }
            player!!.release()
            mLibVLC!!.release()

        }
        // Writes LOCKED_START back so the next session locks to its own starting orientation
        // again.
        if(isOrientationLockedStart){
            MyPref.set(MyPref.Key.ORIENTATION,MyPref.Value.LOCKED_START.name)
        }
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Saves progress while the player still reports the current time, then pauses.
     */
    override fun onPause() {
        super.onPause()
        if(isPathExists){
            updateVideo()
            player!!.pause()
        }
    }

    /**
     * onStart has just rebuilt the player at this point, so play resumes the new instance.
     */
    override fun onResume() {
        super.onResume()
        if(isPathExists){
            player!!.play()
        }
        
    }



    /**
     * Refreshes the keyboard flag, takes audio focus and, after 500 ms, applies the stored
     * brightness to the window when SAVE_BRIGHTNESS is on.
     */
    private fun playerControl() {

        if(Softkeyboard.isKeyboardOpen(this)){
            isKeyBoardOpen =true
        }
        if(Softkeyboard.isKeyboardClosed(this)){
            isKeyBoardOpen =false
        }
        requestAudioFocus()
        Handler(Looper.getMainLooper()).postDelayed({
            if(MyPref.get(MyPref.Key.SAVE_BRIGHTNESS,true)){
                // The value is copied straight into screenBrightness, the same field onDestroy
                // saves from.
                val brightnessLevel = MyPref.get(MyPref.Key.BRIGHT_VALUE,50F)
                val lp = this.window?.attributes
                lp?.screenBrightness = brightnessLevel
                this.window?.attributes = lp
            }

        },500)
    }

    /**
     * Translates libVLC events into UI and state changes. Playing hides the spinner and any ad,
     * Paused loads a native ad, Stopped saves progress, PositionChanged updates the seek bar, and
     * Opening or MediaChanged restore saved state.
     */
    override fun onEvent(event: MediaPlayer.Event?) {
        when(event?.type){
            MediaPlayer.Event.Playing ->{
                isPlaying=true
                val vprogressbar = findViewById<ProgressBar>(R.id.videoProgress)!!
                Views.setGone(vprogressbar)
                destroyAd()
            }
            MediaPlayer.Event.Opening -> restoreVideo()
            // With CONTINUE_PLAY off, or one entry or fewer in the list, the activity leaves after
            // showing a loaded interstitial. Otherwise the finished video is saved and the
            // PLAY_BACK_LOOP mode, SHUFFLE by default, picks the next entry.
            MediaPlayer.Event.EndReached ->{
                if (!MyPref.get(MyPref.Key.CONTINUE_PLAY, true)) {
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }
                    // Calls the base back handler directly, skipping this class's panel-closing
                    // logic.
                    super.onBackPressed()
                } else {
                    if (playList.size <=1) {
                        if (mInterstitialAd.isLoaded) {
                            mInterstitialAd.show()
                        }
                        super.onBackPressed()
                    }else{
                        // Saves the ended video as finished before position and videoPath move to
                        // the next entry.
                        isVideoEnd=true
                        insertHistory()
                        updateVideo()

                        val backPlay = MyPref.get(MyPref.Key.PLAY_BACK_LOOP, MyPref.Value.SHUFFLE.name)
                        when (backPlay) {
                            // SINGLE reloads the same path, so the current video repeats.
                            MyPref.Value.SINGLE.name -> {
                                destroyVideoView()
                                loadMedia(playList[position!!].path!!)
                                isVideoEnd=false
                            }
                            MyPref.Value.ORDER.name -> {
                                // ORDER stops after the last entry. With three entries and
                                // position 2, 3 > 2, so the activity leaves instead of loading.
                                if((position?.plus(1))!! >playList.size-1){
                                    if (mInterstitialAd.isLoaded) {
                                        mInterstitialAd.show()
                                    }
                                    super.onBackPressed()
                                }else{
                                    destroyVideoView()
                                    position = (position?.plus(1))
                                    videoPath = playList[position!!].path
                                    loadMedia(videoPath!!)
                                    isVideoEnd=false
                                }
                            }
                            // LOOP wraps to the first entry. With three entries and position 2,
                            // position becomes 0.
                            MyPref.Value.LOOP.name -> {
                                destroyVideoView()
                                if((position?.plus(1))!! >playList.size-1){
                                    position = 0
                                    videoPath = playList[position!!].path
                                    loadMedia(videoPath!!)
                                    isVideoEnd=false
                                }else{
                                    position = (position?.plus(1))
                                    videoPath = playList[position!!].path
                                    loadMedia(videoPath!!)
                                    isVideoEnd=false
                                }
                            }
                            MyPref.Value.SHUFFLE.name -> {
                                destroyVideoView()
                                // SHUFFLE draws any index in the list, so the same video can be
                                // drawn again.
                                position = (0 until playList.size).random()
                                videoPath = playList[position!!].path
                                loadMedia(videoPath!!)
                                isVideoEnd=false
                            }
                        }
                        // Acts on the delegates that loadMedia just created for the next video.
                        overlayDelegate!!.toggleController()
                        if(overlayDelegate!!.isPlaylistVisible){
                            playListAdapter!!.setPosition(position!!)
                        }
                    }
                }

            }
            MediaPlayer.Event.Paused -> {
                isPlaying=false
                // Pausing requests a native ad, shown over the paused video until playback resumes
                // or the user clears it.
                refreshAd()
            }
            MediaPlayer.Event.Stopped -> updateVideo()
            MediaPlayer.Event.PositionChanged -> progressChanged()
            MediaPlayer.Event.MediaChanged -> restoreVideo()
        }
    }

    /**
     * Shows remaining and elapsed time and moves the seek bar, for example duration 90000 and time
     * 30000 show 60000 remaining and 30000 elapsed. It does nothing until the controller binding
     * exists.
     */
    private fun progressChanged() {
        if(::controlBind.isInitialized){
            controlBind.durationLength.text= DurationFormat.formatDuration(duration!!-player!!.time,true)
            controlBind.durationPosition.text= DurationFormat.formatDuration(player!!.time,false)
            // Leaves the seek bar alone while the user drags it, so it does not jump back under
            // the finger.
            if(!overlayDelegate!!.isSeeking){
                controlBind.seekbar.progress=player!!.time.toInt()
            }
        }
    }
    /**
     * Switches libVLC's audio track and marks the same index in the track list when that adapter
     * exists.
     */
    override fun trackChange(pos: Int) {
        player!!.setAudioTrack(pos)
        if(::audioTrackAdapter.isInitialized){
            audioTrackAdapter.setTrack(pos)
        }
    }
    /**
     * Same as trackChange, but for the subtitle track.
     */
    override fun selectSubtitle(pos: Int) {
        player!!.setSpuTrack(pos)
        if(::subtitleTrackAdapter.isInitialized){
            subtitleTrackAdapter.setTrack(pos)
        }
    }

    /**
     * Appends each tapped digit to the sleep panel's text, so taps on "1" then "5" give "15", and
     * recomputes the label from the whole string.
     */
    override fun timerListener(string: String) {
        val value=sleepBinding.number.text.toString()+string
        sleepBinding.number.text=value
        val label=DurationFormat.setTimerValue(value)
        sleepBinding.label.text=label
    }
    /**
     * Same digit handling as timerListener, applied to the jump-to-time panel.
     */
    override fun jumpTimerListener(string: String) {
        val value=jumpBinding.number.text.toString()+string
        jumpBinding.number.text=value
        val label=DurationFormat.setTimerValue(value)
        jumpBinding.label.text=label

    }
    override fun sortCutIconListener(type:String) {
    }
    /**
     * Routes a choice from the more-options list to the matching panel on OverlayDelegate. The
     * list adapter is refreshed afterwards for every option, including unmatched ones.
     */
    override fun optionSelect(options: String) {
        when {
            options==OptionType.LOCKED.name -> {
                overlayDelegate!!.isLockedController(true)
            }
            options==OptionType.SPEED.name -> {
                overlayDelegate!!.isSpeedBarShow(true)
            }
            options==OptionType.SLEEP.name -> {
                overlayDelegate!!.isSleepBar(true)
            }
            options==OptionType.NIGHT_MODE.name -> {
                if(::moreOptionBind.isInitialized){
                    overlayDelegate!!.isShowMoreOption(false)
                    // Closes the options panel first, then flips night mode 700 ms later. The
                    // message bar is shown and its runnable posted after 800 ms, and the
                    // NIGHT_MODE preference is stored as the string "true" or "false".
                    Handler(Looper.myLooper()!!).postDelayed({
                        if(!overlayDelegate!!.isNightMode){
                            touchDelegate!!.isShowMessageBar(true,getString(R.string .night_mode_activate))
                            touchDelegate!!.messageHandler.postDelayed(touchDelegate!!.messageRunnable,800)
                            overlayDelegate!!.isControllerVisible(false)
                            binding.nightMode.visibility=View.VISIBLE
                            MyPref.set(MyPref.Key.NIGHT_MODE,"true")
                            overlayDelegate!!.isNightMode = true
                        }else{
                            touchDelegate!!.isShowMessageBar(true,getString(R.string .night_mode_deactivated))
                            touchDelegate!!.messageHandler.postDelayed(touchDelegate!!.messageRunnable, 800)
                            binding.nightMode.visibility=View.GONE
                            MyPref.set(MyPref.Key.NIGHT_MODE,"false")
                            overlayDelegate!!.isNightMode = false
                        }
                    },700)
                }
            }
            options==OptionType.JUMP_TIME.name -> {
                overlayDelegate!!.jumpToTimeBar(true)
            }
            // Closes the options panel and opens the save-to-playlist sheet.
            options==OptionType.SAVE_PLAYLIST.name -> {
                if(::moreOptionBind.isInitialized){
                    overlayDelegate!!.isShowMoreOption(false)
                    playlistDialog()
                }
            }
        }
        overlayDelegate!!.moreAdapter.notifyDataSetChanged()

    }

    /**
     * Saves progress for videoPath. Whole seconds left, found by integer division, decide the
     * branch: 50 or fewer, or isVideoEnd, store position 0 with the finished flag. With duration
     * 600000 and time 560000, 40 s remain, so it counts as finished. With time 100000, 500 s
     * remain, so 100000 is stored.
     */
    fun updateVideo() {
        // `or` is the non-short-circuit infix, so currentDuration, and with it the player, is read
        // even when isVideoEnd is true.
        when(((duration!!-currentDuration)/1000<=50) or isVideoEnd){
            true->{
                db!!.videoDao().update(
                    0L,
                    true,
                    false,
                    lastTrack,
                    videoPath!!)
            }
            false->{
                // The third flag is true only within the first 200 ms of playback.
                db!!.videoDao().update(
                    currentDuration,
                    false,
                    (currentDuration<=200),
                    lastTrack,
                    videoPath!!)
            }
        }

        // Playlist rows for the same path get the same position and track as the video row.
        val playListExists = db!!.playlistDao().isPathExists(videoPath!!)
        if(playListExists){
            db!!.playlistDao().updatePlayList(
                currentDuration,
                lastTrack,
                videoPath!!)
        }
    }
    /**
     * Deleting before inserting keeps one history row per path, carrying the newest timestamp,
     * time and track. Both lines need playList[position] and a live player.
     */
    fun insertHistory() {
        db!!.historyDao().deleteItem(videoPath!!)
        db!!.historyDao().insert(History(videoPath, title,playList[position!!].videoSize,duration,player!!.time,player!!.getAudioTrack(),System.currentTimeMillis()))
    }
    /**
     * Releases the native player and LibVLC; the fields keep pointing at the released objects
     * until loadMedia replaces them.
     */
    fun destroyVideoView() {
        player!!.release()
        mLibVLC!!.release()
    }

    /**
     * Seeks only within the video; a time at or past the end shows a toast instead.
     */
    fun jumpToTime(ms:Long){
        if(ms < duration!!){
            player!!.time=ms
        }else{
            MyToast.show(this,getString(R.string.largeer_than_duration))
        }
    }


    /**
     * Re-reads the screen size, hands a new ScreenConfig to both delegates, then re-opens
     * whichever panels are showing so they lay out for the new size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        deviceHeight=Resources.getSystem().displayMetrics.heightPixels
        deviceWidth=Resources.getSystem().displayMetrics.widthPixels
        val  screenConfig=ScreenConfig(DisplayMetrics(),deviceWidth,deviceHeight,orientation)

        // Both delegates receive the same ScreenConfig instance, so their size calculations agree.
        touchDelegate!!.screenConfig = screenConfig
        overlayDelegate!!.screenConfig = screenConfig
        if (::controlBind.isInitialized) {
            controlBind.apply {
                if (overlayDelegate!!.isController) {
                    overlayDelegate!!.updateControllerPadding()
                }
            }
        }
        if (::trackBinding.isInitialized) {
            trackBinding.apply {
                if (overlayDelegate!!.isTrackVisible) {
                    overlayDelegate!!.isTrackBar(true)
                }
            }
        }
        if (::speedBinding.isInitialized) {
            speedBinding.apply {
                if (overlayDelegate!!.isSpeedBarVisible) {
                    overlayDelegate!!.isSpeedBarShow(true)
                }
            }
        }
        if (::sleepBinding.isInitialized) {
            sleepBinding.apply {
                if (overlayDelegate!!.isSleepVisible) {
                    overlayDelegate!!.isSleepBar(true)
                }
            }
        }
        if (::jumpBinding.isInitialized) {
            jumpBinding.apply {
                if (overlayDelegate!!.isJumptimeVisible) {
                    overlayDelegate!!.jumpToTimeBar(true)
                }
            }
        }
    }

    /**
     * Switches to a tapped playlist entry, and does nothing when it is already playing.
     */
    override fun playlistListener(pos: Int,videos:Videos) {
        if(videoPath != videos.path){
            // Saves the outgoing video before videoPath and position change, since both calls read
            // them.
            insertHistory()
            updateVideo()
            videoPath =videos.path
            position=pos
            destroyVideoView()
            loadMedia(videoPath!!)
            // The fresh delegates from loadMedia get the playlist state and hidden controller set
            // so the open playlist stays consistent.
            touchDelegate?.noGesture = true
            overlayDelegate?.isPlaylistVisible = true
            overlayDelegate?.isControllerVisible(false)
            // Restores the saved state again 500 ms later, once the new media is more likely to
            // accept a track and time.
            Handler(Looper.myLooper()!!).postDelayed({
                restoreVideo()
            },500)
            playListAdapter?.setPosition(pos)
        }
    }

    /**
     * Derived from playList[position], so these throw when position is -1 or past the list.
     */
    val duration:Long?get()=playList[position!!].videoDuration
    /**
     * Reads the live player, so it is valid only between loadMedia and release.
     */
    private val lastTrack:Int get() = player!!.audioTrack
    private val currentDuration:Long get()= player!!.time
    val title:String?get(){
        return FileUtil.getBaseName(playList[position!!].path)
    }

    /**
     * Cycles the scale on each call: best fit, fill, 16:9, 4:3, original, fit screen, then back to
     * best fit. Each step shows its name in the message bar. Scale types outside this cycle leave
     * the scale unchanged.
     */
    fun setupAspectRatio() {
        when(player!!.videoScale){
            MediaPlayer.ScaleType.SURFACE_BEST_FIT->{
                    player!!.videoScale=MediaPlayer.ScaleType.SURFACE_FILL
                    touchDelegate!!.isShowMessageBar(true,getString(R.string.fill_screen))
                    touchDelegate!!.messageHandler.postDelayed(touchDelegate!!.messageRunnable,800)
                }
            MediaPlayer.ScaleType.SURFACE_FILL->{
                    player!!.videoScale=MediaPlayer.ScaleType.SURFACE_16_9
                    touchDelegate!!.isShowMessageBar(true,getString(R.string.sixteen))
                    touchDelegate!!.messageHandler.postDelayed(touchDelegate!!.messageRunnable,800)
                }
            MediaPlayer.ScaleType.SURFACE_16_9->{
                    player!!.videoScale=MediaPlayer.ScaleType.SURFACE_4_3
                    touchDelegate!!.isShowMessageBar(true,getString(R.string.forur_3))
                    touchDelegate!!.messageHandler.postDelayed(touchDelegate!!.messageRunnable,800)

                }
            MediaPlayer.ScaleType.SURFACE_4_3->{
                player!!.videoScale=MediaPlayer.ScaleType.SURFACE_ORIGINAL
                    touchDelegate!!.isShowMessageBar(true,getString(R.string.original))
                    touchDelegate!!.messageHandler.postDelayed(touchDelegate!!.messageRunnable,800)
                }

            MediaPlayer.ScaleType.SURFACE_ORIGINAL->{
                player!!.videoScale=MediaPlayer.ScaleType.SURFACE_FIT_SCREEN
                    touchDelegate!!.isShowMessageBar(true,getString(R.string.fit_screen))
                    touchDelegate!!.messageHandler.postDelayed(touchDelegate!!.messageRunnable,800)
                }
                MediaPlayer.ScaleType.SURFACE_FIT_SCREEN->{
                player!!.videoScale=MediaPlayer.ScaleType.SURFACE_BEST_FIT
                    touchDelegate!!.isShowMessageBar(true,getString(R.string.best_fit))
                    touchDelegate!!.messageHandler.postDelayed(touchDelegate!!.messageRunnable,800)
                }
            else->{

            }
        }
    }

    /**
     * Closes the first visible panel in a fixed order, one per press. While locked, only a second
     * press within 2000 ms exits. Otherwise the last branch resets the speed and night-mode
     * preferences and exits.
     */
    override fun onBackPressed() {

        if(overlayDelegate!!.isPlaylistVisible){
            overlayDelegate!!.showPlayList(false)
        }else if(overlayDelegate!!.isOptionVisible){
            overlayDelegate!!.isShowMoreOption(false)
        }else if(overlayDelegate!!.isSpeedBarVisible){
            overlayDelegate!!.isSpeedBarShow(false)
        }else if(overlayDelegate!!.isSleepVisible){
            overlayDelegate!!.isSleepBar(false)
        }else if(overlayDelegate!!.isJumptimeVisible){
            overlayDelegate!!.jumpToTimeBar(false)
        }else if(touchDelegate!!.isLocked){
                        // double back press to exit
            if (mBackPressed + 2000 > System.currentTimeMillis()) {
                // A press at 10000 ms followed by one at 11500 ms gives 12000 > 11500, so the
                // activity leaves.
                super.onBackPressed()
                return
            } else {
                // The first press only warns; the time stored below opens the 2000 ms window.
                MyToast.show(this,"Press again to quite video")

            }
                        mBackPressed = System.currentTimeMillis()
        }else if(overlayDelegate!!.isTrackVisible){
            overlayDelegate!!.isTrackBar(false)
        }else if(overlayDelegate!!.isAudioDelayBar){
            overlayDelegate!!.delayAudio(false)
        }else if(overlayDelegate!!.isSubtitleDelayBar){
            overlayDelegate!!.delaySubtitle(false)
        }else{
                        if(overlayDelegate!!.isTimer){
                            MyPref.set(MyPref.Key.TIMER,"false")
                            timer.cancel()
                        }
                        if(isOrientationLockedStart){
                            MyPref.set(MyPref.Key.ORIENTATION,MyPref.Value.LOCKED_START.name)
                        }
            // Speed and night mode go back to their defaults so the next video starts normal.
            MyPref.set(MyPref.Key.PLAYBACK_SPEED,1F)
            MyPref.set(MyPref.Key.NIGHT_MODE,"false")
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            }
                        super.onBackPressed()
                    }

    }

    /**
     * Builds a bottom sheet listing the playlists from the view model. Item taps, the create
     * button and the sheet's show behaviour are handed to separate listener classes.
     */
    private fun playlistDialog() {
        val context=this
        val dialog = BottomSheetDialog(context, R.style.Theme_BottomSheet)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated against the decor view without attaching, so layout params resolve while the
        // dialog still owns the view.
        val binding = BsPlaylistBinding.inflate(layoutInflater, this.window.decorView as ViewGroup, false)
        dialog.setContentView(binding.root)
        binding.rootLayout.backgroundTintList=ColorStateList.valueOf(ContextCompat.getColor(context,R.color.controller_background))
        binding.appbar.backgroundTintList= ColorStateList.valueOf(ContextCompat.getColor(context,R.color.controller_background))

        binding.title.setTextColor(ContextCompat.getColor(context,R.color.white))
        binding.icon.backgroundTintList= ColorStateList.valueOf(ContextCompat.getColor(context,R.color.controller_background))
        binding.icon.imageTintList= ColorStateList.valueOf(Color.WHITE)

        binding.creteTitle.setTextColor(Color.WHITE)


        binding.recyclerPlayList.hasFixedSize()
        binding.recyclerPlayList.layoutManager= LinearLayoutManager(context)

        val adapter= DialogPlaylistAdapter(context,false, PlaylistItemListener(this))
        binding.recyclerPlayList.adapter=adapter
        // Each call adds another observer tied to the activity lifecycle.
        mvvm!!.getPlayList().observe(this, PlaylistObserver(adapter))

        binding.createPlayList.setOnClickListener(PlaylistButtonClickListener(this))

        // After setContentView the sheet root's parent is the dialog's bottom sheet container,
        // which BottomSheetBehavior needs.
        val parent = binding.root.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        dialog.setOnShowListener(PlaylistSheetShowListener(bottomSheetBehavior))
        dialog.show()
    }

    /**
     * Creates the interstitial and starts one load; nothing reloads it after it is shown.
     */
    private fun loadInterstitialAd(){
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }

    /**
     * Both delay items close the track panel before opening their delay panel, and return true to
     * consume the click; other items return false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when(item?.itemId){
            R.id.audio_delay->{
                overlayDelegate!!.isTrackBar(false)
                overlayDelegate!!.delayAudio(true)
                return true
            }
            R.id.subtitle_delay->{
                overlayDelegate!!.isTrackBar(false)
                overlayDelegate!!.delaySubtitle(true)
                return true

            }
        }
        return false
    }

    /**
     * Runs on each Paused event. When an ad arrives it is destroyed if the activity is going away.
     * Otherwise it replaces the previous ad, fills the player ad layout and swaps it into
     * adFragment.
     */
    private fun refreshAd() {

        val builder = AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
        builder.forUnifiedNativeAd { ad ->
            if (isDestroyed || isFinishing || isChangingConfigurations) {
                ad.destroy()
            } else {
                nativeAd?.destroy()
                this.nativeAd= ad
                val adView = layoutInflater.inflate(R.layout.native_add_player, null) as UnifiedNativeAdView
                populateUnifiedNativeAdView(ad,adView)
                binding.adFragment.removeAllViews()
                binding.adFragment.addView(adView)
            }
        }

    // Video ads start muted over the paused player, with AdChoices in the top-left corner.
    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
    val adOptions =
        NativeAdOptions.Builder().setVideoOptions(videoOptions).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
            .build()
    builder.withNativeAdOptions(adOptions)
    val adLoader = builder.withAdListener(object : AdListener() {
        // If playback resumed while the ad loaded, it is removed at once; otherwise the clear
        // button appears beside it.
        override fun onAdLoaded() {
            super.onAdLoaded()
            if (isPlaying) {
                destroyAd()
            } else {
                Views.setVisible(binding.buttonClear)
            }
        }

        override fun onAdOpened() {
            super.onAdOpened()
            if (isPlaying) {
                destroyAd()
            } else {
                Views.setVisible(binding.buttonClear)
            }
        }

        // On failure only the clear button is hidden, since no ad view was added.
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Views.setGone(binding.buttonClear)
        }
    }).build()
    adLoader.loadAd(AdRequest.Builder().build())
    // Lets the user dismiss the ad by hand.
    binding.buttonClear.setOnClickListener{
        destroyAd()
    }

}

    /**
     * Destroys the ad, empties the container and hides its clear button; both the Playing event
     * and the ad listener call it.
     */
    private fun destroyAd() {
        nativeAd?.destroy()
        binding.adFragment.removeAllViews()
        Views.setGone(binding.buttonClear)
    }

    /**
     * Wires the inflated layout's media, headline, call-to-action and icon views to the ad's
     * assets. The ad is attached only after every asset is set.
     */
    private fun populateUnifiedNativeAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        // Locate the view that will hold the media asset
        val mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        adView.mediaView = mediaView
        // Crops media to fill its view rather than letting it scale inside it.
        adView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.setIconView(adView.findViewById(R.id.ad_app_icon))
        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView.mediaContent = nativeAd.mediaContent

        // These assets aren't guaranteed to be present. Check that they exist before
        // showing or hiding them.
        if (nativeAd.callToAction == null) {
            // INVISIBLE keeps the button's space so the layout does not shift, while a missing
            // icon below uses GONE and frees its space.
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }

        // Register the native ad with its view
        adView.setNativeAd(nativeAd)
    }

}
