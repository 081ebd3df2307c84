package com.evtetec.junior.appisodes.disney.jr.disney.princess.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's rate-prompt state in the app's SharedPreferences, so it outlives a restart: a
 * countdown of back presses (0 while unset) and whether the user has rated (false while unset).
 * An instance must be made once before the static calls.
 */
public class PlayerPref {

    /**
     * The constructor sets this, and the latest context passed wins. A static call before any
     * instance exists throws NullPointerException.
     */
    private static SharedPreferences prefs;

    public PlayerPref(Context context) {
        prefs = context.getSharedPreferences("PlayerPref", Context.MODE_PRIVATE);
    }

    public static int getFileIndex() {
        return prefs.getInt("fileIndex", 0);
    }

    public static void setFileIndex(int fileIndex) {
        // apply() writes in the background, but a read right after already sees the new value.
        prefs.edit().putInt("fileIndex", fileIndex).apply();
    }

    public static boolean isRateus() {
        return prefs.getBoolean("rateus", false);
    }

    public static void Rated(boolean rated) {
        prefs.edit().putBoolean("rateus", rated).apply();
    }

    public static void ShowingAds(boolean showingAds) {
        prefs.edit().putBoolean("showingAds", showingAds).apply();
    }
}
