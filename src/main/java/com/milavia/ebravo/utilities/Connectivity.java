/*
 * Static checks on device state: whether an active network is connected or connecting, with an
 * optional short vibration when it is not, and whether external storage is mounted for reading or
 * writing. Each method reads the current state on every call and keeps nothing between calls.
 */
package com.milavia.ebravo.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;

/**
 * Util Class Helper for checking network connection and external storage state
 */
public class Connectivity {
    /**
     * Starts from true and turns false only when there is no active network, or the network is
     * neither connected nor connecting. A 125 ms vibration follows only if vibrateOnFail is set,
     * the API level is at least 11 and the device has a vibrator.
     */
    @SuppressLint("NewApi")
    public static boolean isInternetOn(Context context, boolean vibrateOnFail) {
        boolean mInternetState = true;

        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null || !mNetworkInfo.isConnectedOrConnecting()) {
            mInternetState = false;

            if (vibrateOnFail) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    Vibrator mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    if (mVibrator.hasVibrator()) {
                        mVibrator.vibrate(125);
                    }
                }
            }
        }

        return mInternetState;
    }

    public static boolean isSdCardReadable() {
        boolean mReadable = false;

        String mState = Environment.getExternalStorageState();

        // Read-only media still counts as readable here, unlike isSdCardWritable below, which
        // accepts only MEDIA_MOUNTED.
        if (Environment.MEDIA_MOUNTED.equals(mState) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(mState)) {
            mReadable = true;
        }

        return mReadable;
    }

    public static boolean isSdCardWritable() {
        String mState = Environment.getExternalStorageState();

        return Environment.MEDIA_MOUNTED.equals(mState);
    }
}
