package com.evtetec.junior.appisodes.disney.jr.disney.princess.app;

/**
 * One catalogue entry: a title, the video it opens and the playlist it belongs to.
 */
public class Album {

    /**
     * Fields are final and set only in the constructor, so an album never changes once built.
     */
    private final String title;
    private final String videoId;
    private final String playlistId;

    public Album(String title, String videoId, String playlistId) {
        this.title = title;
        this.videoId = videoId;
        this.playlistId = playlistId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }
}
