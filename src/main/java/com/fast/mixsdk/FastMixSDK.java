/*
 * Keeps the game's activity and result listener given to init in one process-wide instance, and
 * relays each result code and message to that listener after logging it. It also carries an
 * IActivityCallback that other code sets for the activity's events. Results that arrive before
 * init, or when the listener is null, are only logged.
 */
package com.fast.mixsdk;

import android.app.Activity;

import com.fast.mixsdk.interfaces.IActivityCallback;
import com.fast.mixsdk.utils.Logger;

/**
 * Entry of the mix SDK for the game: keeps the game activity and hands every result code to the
 * game's listener.
 */
public class FastMixSDK {
    public interface ResultListener {
        void onResult(int code, String msg);
    }

    /**
     * Created eagerly with the class, so getInstance never returns null and all callers share one
     * context and listener.
     */
    private static final FastMixSDK instance = new FastMixSDK();
    private Activity context;
    private ResultListener listener;
    private IActivityCallback activityCallback;

    public static FastMixSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, ResultListener listener) {
        this.context = activity;
        this.listener = listener;
    }

    public Activity getContext() {
        return context;
    }

    public void onResult(int code, String msg) {
        Logger.i("FastMixSDK", "onResult " + code + ": " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public IActivityCallback getActivityCallback() {
        return activityCallback;
    }

    public void setActivityCallback(IActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }
}
