package com.evtetec.junior.appisodes.disney.jr.disney.princess.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.fragment.GetVideos;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of saved videos, each showing its title. The id and title lists and the flag are taken as
 * the caller passes them; its only caller passes the lists as null, so the rows come from videos.
 */
public class ZamaVideoAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<GetVideos> videos;

    /**
     * vid, title and flag are ignored and only videos is kept. A null videos fails later, in
     * getCount().
     */
    public ZamaVideoAdapter(Context context, List<String> vid, List<String> title, ArrayList<GetVideos> videos, boolean flag) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAtPosition(position);
    }

    /**
     * Typed form of getItem(). It throws IndexOutOfBoundsException outside 0 to getCount() - 1.
     */
    public GetVideos getItemAtPosition(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled one is offered. The title is set every time, so
        // a reused row never keeps an old one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.video_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(getItemAtPosition(position).getTitle());
        return convertView;
    }
}
