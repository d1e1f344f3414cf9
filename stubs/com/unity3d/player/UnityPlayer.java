package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity player: only the game activity that the host keeps.
 */
public class UnityPlayer {
    public static Activity currentActivity;
}
