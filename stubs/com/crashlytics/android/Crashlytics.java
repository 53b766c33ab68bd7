// Stand-in for Crashlytics, not the real library. Nothing is reported anywhere: log() writes the
// message to the Android log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private Crashlytics() {
    }

    public static void log(String msg) {
        Log.d("Crashlytics", String.valueOf(msg));
    }
}
