/*
 * Binds a list of Album entries to RecyclerView cards. onCreateViewHolder inflates an album_card
 * and caches its title view in a holder. onBindViewHolder fills in the title and sets a click
 * listener that starts ZamaPlayer with the album's video id and title as the extras "vid" and
 * "title". getItemCount reads the list's size on each call, so the adapter and whoever built it
 * share the one list.
 */
package com.evtetec.junior.appisodes.disney.jr.disney.princess.app;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.fragment.ZamaPlayer;

import java.util.List;

/**
 * Shows each album as a card with its title; a tap opens the player on the album's video. Reads
 * the list it was given, so entries added to it later show after notifyDataSetChanged().
 */
public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * Held as given, not copied, and positions index straight into it, so the list must not shrink
     * between getItemCount() and a bind unless a notify call follows.
     */
    private final List<Album> albumList;

    public AlbumsAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        MyViewHolder(View view) {
            super(view);
            // Looked up once per holder, so rebinding a recycled card skips the view search.
            title = view.findViewById(R.id.title);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; parent is still passed
        // so the card gets layout params from it.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.album_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the listener below can capture this entry; each bind replaces the previous
        // listener, so a recycled card opens the entry it now shows.
        final Album album = albumList.get(position);
        holder.title.setText(album.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZamaPlayer.class);
                intent.putExtra("vid", album.getVideoId());
                intent.putExtra("title", album.getTitle());
                // Starts from the constructor's context; without FLAG_ACTIVITY_NEW_TASK that
                // context needs to be an Activity.
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
