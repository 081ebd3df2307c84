// Stand-in for the YouTube Android Player API's YouTubePlayerView (no registry serves it): the app
// only declares a field of this type, so it is a type only.
package com.google.android.youtube.player;

public class YouTubePlayerView {
}
