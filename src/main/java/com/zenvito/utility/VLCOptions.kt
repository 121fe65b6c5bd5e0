package com.zenvito.utility

import android.content.Context
import com.zenvito.resources.preference.MyPref
import org.videolan.libvlc.Media

object VLCOptions {

    /**
     * Options for the LibVLC instance.
     */
    fun getLibOptions(): ArrayList<String> {
        val options = ArrayList<String>()
        // Keeps the pitch when the playback speed changes.
        options.add("--audio-time-stretch")
        return options
    }

    /**
     * Hardware decoding for one media, from the ACCELERATION preference (automatic when unset):
     * automatic lets LibVLC fall back to software, decoding forces the hardware decoder without
     * direct rendering, full forces it with direct rendering, disabled decodes in software.
     */
    fun setMediaOptions(context: Context, media: Media) {
        // Initialised here so the get below works even when this runs first.
        MyPref.init(context)
        // Any value other than the three named ones, unset included, takes the else branch:
        // hardware allowed, not forced.
        when (MyPref.get(MyPref.Key.ACCELERATION, MyPref.Value.HW_ACCELERATION_AUTOMATIC.name)) {
            MyPref.Value.HW_ACCELERATION_DISABLED.name -> media.setHWDecoderEnabled(false, false)
            MyPref.Value.HW_ACCELERATION_DECODING.name -> {
                media.setHWDecoderEnabled(true, true)
                // These turn off direct rendering for the MediaCodec and OMX decoders while
                // hardware decoding stays forced on.
                media.addOption(":no-mediacodec-dr")
                media.addOption(":no-omxil-dr")
            }
            MyPref.Value.HW_ACCELERATION_FULL.name -> media.setHWDecoderEnabled(true, true)
            else -> media.setHWDecoderEnabled(true, false)
        }
    }
}
