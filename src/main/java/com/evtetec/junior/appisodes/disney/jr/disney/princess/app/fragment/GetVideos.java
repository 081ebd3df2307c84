package com.evtetec.junior.appisodes.disney.jr.disney.princess.app.fragment;

/**
 * One saved favourite: its title and its video id.
 */
public class GetVideos {

    private final String title;
    private final String vid;

    /**
     * Title comes first, then id. Both are Strings, so a swapped call still compiles.
     */
    public GetVideos(String title, String vid) {
        this.title = title;
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }
}
