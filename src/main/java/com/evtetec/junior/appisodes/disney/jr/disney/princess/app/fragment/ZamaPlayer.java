/*
 * Plays a single YouTube video whose id and title come from the intent extras "vid" and "title".
 * The activity starts initializing the player support fragment. On success it loads the video and
 * sets the favourite icon according to whether the "favorit" table already holds that link. The
 * menu can share a watch link, or toggle the favourite: it inserts a row directly, or asks for
 * confirmation before deleting one. Each back press lowers a counter kept in PlayerPref. When the
 * counter reaches zero and the app is not yet rated, back is held and a rating prompt appears
 * instead.
 */
package com.evtetec.junior.appisodes.disney.jr.disney.princess.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.PlayerPref;
import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayerView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZamaPlayer extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Passed to the recovery error dialog; onActivityResult matches this code to retry
     * initialization.
     */
    private static final int RECOVERY_REQUEST = 1;
    JSONObject jp_obj;
    SQLiteDatabase db_connect;
    Cursor db_cursor;
    JSONArray jar_array;
    CharSequence descriptiontext = "Lost";
    Boolean isshown = false;
    YouTubePlayer mplayer;
    String intent_video, intent_title;
    TextView tit;
    Toolbar toolbar;
    PlayerPref prefClass;
    String packageName;
    MenuItem menuItem;
    View ad, admobad;
    String video_link, video_title;
    private String TAG = ZamaPlayer.class.getSimpleName();
    private YouTubePlayerView youTubeView;
    /**
     * The same key is used by the first initialization and by the retry after recovery.
     */
    String zamaApi = "YOUR_YOUTUBE_API_KEY";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zamavideoplayer);
        prefClass = new PlayerPref(this);
        tit = (TextView) findViewById(R.id.tit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
        // Initializing video player with developer key
        YouTubePlayerSupportFragment frag = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
        frag.initialize(zamaApi, this);
        packageName = this.getPackageName();
        Intent intent = getIntent();
        intent_video = intent.getStringExtra("vid");
        intent_title = intent.getStringExtra("title");
        tit.setText(intent_title);


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.videomenu, menu);
        // Kept so that the initialization callback and the favourite toggle can change this item's
        // icon later.
        menuItem = menu.findItem(R.id.fav);

        return true;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When wasRestored is true, the player brings back its own state, so the video is not
        // reloaded and the favourite check is skipped.
        if (!wasRestored) {
            // String.valueOf on a missing extra gives the text "null", so an absent "vid" turns
            // into that four-letter id rather than an exception.
            player.loadVideo(String.valueOf(intent_video));
            mplayer = player;


            SQLiteDatabase connect = this.openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
            // Favourite state is checked by link, while the toggle in onOptionsItemSelected checks
            // by title and link.
            Cursor ckquery = connect.rawQuery("select * from favorit where link=?", new String[]{String.valueOf(intent_video)});
            // Any row with this link, whatever its title, shows the filled icon favv; otherwise
            // fav1 is shown.
            if (ckquery.moveToFirst()) {
                menuItem.setIcon(getResources().getDrawable(R.drawable.favv));

            } else {
                menuItem.setIcon(getResources().getDrawable(R.drawable.fav1));

            }
            ckquery.close();
            connect.close();


        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {

            // The dialog's outcome comes back through onActivityResult with RECOVERY_REQUEST.
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {

            Toast.makeText(this, "error ", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(zamaApi, this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        // the player lives in the support fragment, not in a YouTubePlayerView
        return (YouTubePlayer.Provider) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.share) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            // For a title T and an id abc, this gives three lines: the greeting, then T, then the
            // watch URL ending in v=abc.
            String shareBody = "Hey! Enjoy This Video\n" + intent_title + "\nhttps://www.youtube.com/watch?v=" + intent_video;
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, ""));
            return true;
        } else if (id == R.id.fav) {
            video_link = intent_video;
            video_title = intent_title;
            db_connect = this.openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
            // The result decides the branch: a matching row leads to the remove dialog, and no
            // match means a direct insert.
            db_cursor = db_connect.rawQuery("select * from favorit where title=? and link=?", new String[]{String.valueOf(video_title), String.valueOf(video_link)});
            if (db_cursor.moveToFirst()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ZamaPlayer.this);
                // Not cancelable, so the user must press a button; both buttons close db_connect,
                // which stays open until then.
                builder.setCancelable(false);
                builder.setMessage("Are you want to remove video from favouritie?");
                builder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Deletes the rows that match both title and link, as the lookup above does.
                        db_connect.delete("favorit", "title=? and link=?", new String[]{video_title, video_link});
                        db_connect.close();
                        showDialog();
                        menuItem.setIcon(getResources().getDrawable(R.drawable.fav1));


                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        db_connect.close();
                    }
                });
                builder.create().show();

            } else {
                // Gives values by position with no column names, so the table's columns must be
                // ordered title, then link. A missing extra is stored as the text "null".
                db_connect.execSQL("insert into favorit values(?,?); ", new Object[]{String.valueOf(video_title), String.valueOf(video_link)});
                db_connect.close();
                Toast.makeText(ZamaPlayer.this, "Video is Added to your Favorite List", Toast.LENGTH_SHORT).show();
                menuItem.setIcon(getResources().getDrawable(R.drawable.favv));


            }
            db_cursor.close();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }



    public static String getTitleQuietly(String url) {
        return null;
    }

    public void showDialog() {
        Toast.makeText(ZamaPlayer.this, "Video Is Removed From Favourites", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onBackPressed() {
        // Lowered on every back press here. From 3, the third press reaches 0 and shows the prompt
        // if not yet rated. Showing the prompt skips super.onBackPressed, so the activity stays
        // open.
        PlayerPref.setFileIndex(PlayerPref.getFileIndex() - 1);
        if (PlayerPref.getFileIndex() <= 0 && !PlayerPref.isRateus()) {
            ShowRateDialog();
        } else {
            super.onBackPressed();
        }
    }

    public void ShowRateDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(ZamaPlayer.this);
        alert.setTitle(R.string.app_name);
        alert.setIcon(R.drawable.icon);
        alert.setMessage("If You Enjoy Using Disney Junior, Please Take a Moment to Rate App. We Will Be Very Thankful For Your Kind of Support"
        ).setCancelable(false).setPositiveButton("Rate App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                PlayerPref.Rated(true);
                PlayerPref.ShowingAds(true);

                // A market URI for this app's own package, read in onCreate, to open its store
                // listing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                startActivity(intent);
                dialog.cancel();
            }
        }).setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
                // Stores 50 as the counter, so the next back press computes 49, which is above
                // zero, and leaves normally.
                PlayerPref.setFileIndex(50);
                PlayerPref.ShowingAds(true);
            }
        });

        // Marks the app as rated without opening the store, the same as Rate App except for the
        // store link.
        alert.setNeutralButton("Never", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PlayerPref.Rated(true);
                PlayerPref.ShowingAds(true);
                dialog.cancel();
            }
        });


        alert.create().show();
    }


}
