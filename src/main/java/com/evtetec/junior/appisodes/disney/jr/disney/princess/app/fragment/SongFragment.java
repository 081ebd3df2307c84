/*
 * Lists the rows of the "favorit" table in the app's "funtube" database, newest first, or shows an
 * empty-state layout when there are none. The method onCreateView fills the videos list first,
 * because which layout it inflates depends on whether any rows were found. Tapping a row builds an
 * intent for ZamaPlayer carrying the row's link and title. If an interstitial ad is already
 * loaded, the ad is shown first and the player starts when it closes; otherwise the player starts
 * at once.
 */
package com.evtetec.junior.appisodes.disney.jr.disney.princess.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.R;
import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.ZamaVideoAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class SongFragment extends Fragment {
    ZamaVideoAdapter adapter;
    View view;
    ListView listview;
    List<String> next_vid;
    List<String> next_title;
    GetVideos video;
    List<String> vid;
    List<String> title;
    ArrayList<GetVideos> beanList;
    ZamaAd adManager;
    InterstitialAd ad;
    ArrayList<GetVideos> toclear = new ArrayList<>();
    ArrayList<GetVideos> videos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The list must be filled before inflating, since its emptiness picks the layout below.
        fetch_db("favorit");

        if (!videos.isEmpty()) {

            view = inflater.inflate(R.layout.fragment_song, container, false);
            listview = view.findViewById(R.id.listview);
            // The listview is assigned first because updateList sets the adapter and click
            // listener on it.
            updateList();
        } else {

            // In this branch listview and adapter stay unset, so there is no click handling.
            view = inflater.inflate(R.layout.emptyfav, container, false);

        }


        // Each new ZamaAd starts loading a new interstitial and replaces the one stored in
        // ZamaAd's static field. Only the click callbacks read adManager.
        adManager = new ZamaAd(getActivity());
        return view;

    }

    /**
     * Reads every row of the given table into videos, replacing what it held, so a recreated view
     * of a kept instance lists each row once. The name is concatenated into the SQL, so only fixed
     * table names may be passed.
     */
    public void fetch_db(String table) {
        SQLiteDatabase db = getActivity().openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        Cursor cur = db.rawQuery("select * from " + table, null);
        videos.clear();

        // newest entries first
        if (cur.moveToLast()) {
            do {
                // Columns are looked up by name, so the order of columns in the table does not
                // matter when reading.
                video = new GetVideos(cur.getString(cur.getColumnIndex("title")), cur.getString(cur.getColumnIndex("link")));
                videos.add(video);

            } while (cur.moveToPrevious());
        }
        cur.close();
        db.close();
    }

    public void updateList() {

        // The adapter is built over videos, so list position 0 is the last row in the table.
        adapter = new ZamaVideoAdapter(getActivity(), vid, title, videos, false);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // show ad
                ad = adManager.getAd();


                // The row's link goes under the "vid" extra and its title under "title"; these are
                // the keys ZamaPlayer reads.
                final GetVideos item = adapter.getItemAtPosition(position);
                final Intent i = new Intent(getActivity(), ZamaPlayer.class);
                i.putExtra("vid", item.getVid());
                i.putExtra("title", item.getTitle());
                if (ad.isLoaded()) {

                    ad.show();
                    // PrepareAd swaps ZamaAd's static field to a fresh ad. The local ad still
                    // refers to the one being shown, so the listener below attaches to that shown
                    // ad.
                    adManager.PrepareAd();
                } else {
                    // if ad not ready or not load finished
                    startActivity(i);

                }

                // Starts the player with the captured intent when the shown ad is dismissed, so
                // the video opens only after the ad closes.
                ad.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(i);
                    }
                });
            }
        });
    }



}
