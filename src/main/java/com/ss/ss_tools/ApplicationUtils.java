/*
 * Restarts the app by launching Unity's current activity class in a fresh task, then ending the
 * running process.
 */
package com.ss.ss_tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

public class ApplicationUtils {
    public static void restart(){
        Activity context = UnityPlayer.currentActivity;
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent(applicationContext, context.getClass());
        // makeRestartActivityTask clears the existing task and starts the activity as its root.
        intent = Intent.makeRestartActivityTask(intent.getComponent());
        applicationContext.startActivity(intent);
        System.exit(0);
    }
}
