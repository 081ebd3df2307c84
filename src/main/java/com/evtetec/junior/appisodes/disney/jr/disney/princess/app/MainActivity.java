/*
 * Builds the start screen. onCreate first creates the favorit table in the private funtube
 * database, then wires the two top buttons, each of which swaps a new fragment into R.id.content
 * through show(). The catalogue is added only on a fresh start; after a restore, the fragment
 * manager puts back whatever was showing.
 */
package com.evtetec.junior.appisodes.disney.jr.disney.princess.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.fragment.PlaylistFragment;
import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.fragment.SongFragment;

/**
 * The start: makes sure the favourites table exists, shows the catalogue, and switches between
 * the catalogue and the favourites with the two buttons on top.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The table is made here before any fragment runs, so later screens can query it; "if not
        // exists" makes repeat launches harmless.
        SQLiteDatabase db = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        db.execSQL("create table if not exists favorit (title text, link text)");
        db.close();

        findViewById(R.id.catalogue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new PlaylistFragment());
            }
        });
        findViewById(R.id.favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new SongFragment());
            }
        });
        // Skipped after a restore so that a second catalogue is not stacked over the restored
        // fragment.
        if (savedInstanceState == null) {
            show(new PlaylistFragment());
        }
    }

    /**
     * replace drops whatever fragment is in R.id.content, and nothing goes on the back stack, so
     * Back does not return to the previous tab.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
