// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (no registry serves it,
// and it would need the YouTube app to render). It shows the id of the video it was told to load.
// Like the real service it answers initialize() later, never inside the caller's onCreate: its own view
// runs the answer once the window is up, after the views laid out before it (such as the toolbar and
// its options menu) have run their pending work.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView screen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(getActivity());
        screen.setMinHeight(240);
        screen.setBackgroundColor(0xFF000000);
        screen.setTextColor(0xFFFFFFFF);
        return screen;
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        screen.post(new Runnable() {
            @Override
            public void run() {
                // wasRestored is always false here, while the real fragment passes true when it
                // restores a player.
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, new YouTubePlayer() {
                    @Override
                    public void loadVideo(String videoId) {
                        screen.setText("Playing video " + videoId);
                    }
                }, false);
            }
        });
    }
}
