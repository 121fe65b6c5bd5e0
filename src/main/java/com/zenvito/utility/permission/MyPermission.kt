/*
 * Checks and requests permissions for one Context: whether external-storage writing is granted,
 * and whether the app may change system settings. Requests are sent through an Activity that is
 * passed in, and their result comes back to that activity's permission callback.
 */
package com.zenvito.utility.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.zenvito.resources.constant.Constant

class MyPermission(private val context: Context) {

    /**
     * Whether or not a rationale should be shown for WRITE_EXTERNAL_STORAGE, both branches request
     * the whole given array under Constant.PERMISSION_REQUEST_CODE, so the activity must match
     * that code in its result callback.
     */
    fun requestPermission(array:Array<String>,activity: Activity) {

        // Should we show an explanation?
        if (activity.shouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            activity.requestPermissions(array,Constant.PERMISSION_REQUEST_CODE)

        } else {
            // No explanation needed, we can request the permission.
            activity.requestPermissions(array,Constant.PERMISSION_REQUEST_CODE)

            // app-defined int constant. The callback method gets the
            // result of the request.
        }
    }


    /**
     * Only reports the grant state of WRITE_EXTERNAL_STORAGE and never prompts the user.
     */
    fun checkPermission(): Boolean {

        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {

            return true
        }
        return false
    }

    /**
     * Settings.System.canWrite tells whether the app may modify system settings.
     */
    fun checkWriteSetting():Boolean{

        if (Settings.System.canWrite(context)){
            return true
        }

        return false

    }

    fun requireWritePermission(){
        checkWriteSetting()
    }
}
