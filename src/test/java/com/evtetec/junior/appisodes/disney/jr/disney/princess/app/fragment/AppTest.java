/*
 * Drives the app end to end under Robolectric. start() builds MainActivity, tapCard() clicks a
 * catalogue card and returns the Intent it fired, and open() builds ZamaPlayer from that Intent.
 * menu(), click() and showFavourites() act on toolbar items, dialog buttons and the favourites
 * tab. Each helper idles the main looper so that posted work, such as fragment commits and the
 * player's deferred initialize answer, has run before any assertion. State carried between steps
 * lives in the funtube database and PlayerPref's preferences, which later players opened on the
 * same Intent read back.
 */
package com.evtetec.junior.appisodes.disney.jr.disney.princess.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.MainActivity;
import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.PlayerPref;
import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs every task queued on the main looper; without this, transactions sent with commit() and
     * posted runnables would still be pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void startShowsCatalogueAndMakesFavouritesTable() {
        MainActivity main = start();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_view);
        // 46 entries and 2 columns are what the catalogue screen builds, so changing its list
        // changes these numbers.
        assertEquals(46, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Child 0 is cast straight to TextView, so the root of album_card has to be the title view
        // itself.
        assertEquals("Elena of Avalor", ((TextView) grid.getChildAt(0)).getText().toString());
        SQLiteDatabase db = main.openOrCreateDatabase("funtube", 0, null);
        Cursor columns = db.rawQuery("pragma table_info(favorit)", null);
        assertTrue(columns.moveToFirst());
        assertEquals("title", columns.getString(1));
        columns.close();
        db.close();
    }

    /** Taps the catalogue card at position and returns the Intent the app started. */
    private static Intent tapCard(MainActivity main, int position) {
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a card that is not laid out, so the
        // position has to be on screen; the tests use 0, 1 and 4.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the Intent it returns, so each started Intent can be read
        // only once.
        return shadowOf(main).getNextStartedActivity();
    }

    private static ZamaPlayer open(Intent intent) {
        ZamaPlayer player = Robolectric.buildActivity(ZamaPlayer.class, intent).setup().get();
        idle();
        return player;
    }

    private static void menu(ZamaPlayer player, int id) {
        // Runs the item as if it were picked, reaching its handler without opening the overflow
        // menu.
        player.toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static int favIcon(ZamaPlayer player) {
        // Reports which drawable built the icon: fav1 while the entry is not saved, favv once it
        // is.
        return shadowOf(player.toolbar.getMenu().findItem(R.id.fav).getIcon()).getCreatedFromResId();
    }

    /** The player stand-in's view, which shows the video it was told to load. */
    private static TextView screen(ZamaPlayer player) {
        return (TextView) player.getSupportFragmentManager().findFragmentById(R.id.youtube_fragment).getView();
    }

    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    private static void showFavourites(MainActivity main) {
        main.findViewById(R.id.favourites).performClick();
        idle();
    }

    @Test
    public void cardTapOpensPlayerOnThatEntry() {
        MainActivity main = start();
        Intent first = tapCard(main, 0);
        assertEquals(ZamaPlayer.class.getName(), first.getComponent().getClassName());
        assertEquals("eXEvnce5Mvw", first.getStringExtra("vid"));
        assertEquals("Elena of Avalor", first.getStringExtra("title"));
        // A second position shows that each card carries its own entry and not the first one's.
        Intent fifth = tapCard(main, 4);
        assertEquals("ntXGkc21ATg", fifth.getStringExtra("vid"));
        assertEquals("Puppy Dog Pals", fifth.getStringExtra("title"));
    }

    @Test
    public void playerLoadsVideoAndTogglesFavourite() {
        Intent intent = tapCard(start(), 4);
        ZamaPlayer player = open(intent);
        assertEquals("Puppy Dog Pals", player.tit.getText().toString());
        // This text appears only once loadVideo got the vid extra, which needs the idle() in
        // open() to run the deferred initialize answer.
        assertEquals("Playing video ntXGkc21ATg", screen(player).getText().toString());
        assertEquals(R.drawable.fav1, favIcon(player));

        // The first tap saves straight away, with no dialog: a toast, then the icon flips to favv.
        menu(player, R.id.fav);
        assertEquals("Video is Added to your Favorite List", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favv, favIcon(player));

        // A new player on the same Intent reads the database, so the saved state outlives the
        // activity that stored it.
        player = open(intent);
        assertEquals(R.drawable.favv, favIcon(player));
        menu(player, R.id.fav);
        // Tapping fav while the entry is saved asks first; NEGATIVE keeps the row, which a fresh
        // player confirms.
        click(ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(R.drawable.favv, favIcon(open(intent)));
        menu(player, R.id.fav);
        // POSITIVE deletes the row, so both this player and a fresh one show fav1.
        click(ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Video Is Removed From Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav1, favIcon(player));
        assertEquals(R.drawable.fav1, favIcon(open(intent)));
    }

    @Test
    public void shareSendsTitleAndLink() {
        ZamaPlayer player = open(tapCard(start(), 1));
        menu(player, R.id.share);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        // Sharing goes through a chooser, so the SEND intent sits inside its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text is a greeting line, the title and a watch link built from the video id, joined
        // by newlines.
        assertEquals("Hey! Enjoy This Video\nSofia The First\nhttps://www.youtube.com/watch?v=OLY2rkjoOxA",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backCountsDownToRatePrompt() {
        Intent intent = tapCard(start(), 0);
        ZamaPlayer player = open(intent);
        // Clicking the toolbar's ImageButton children is expected to act like Back: afterwards the
        // countdown reads -1 and the rate prompt is open.
        for (int i = 0; i < player.toolbar.getChildCount(); i++) {
            View child = player.toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        idle();
        // The countdown starts unset at 0; after one back press it is -1, and the player stays
        // open behind the prompt.
        assertEquals(-1, PlayerPref.getFileIndex());
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Disney Junior", shadowOf(prompt).getTitle().toString());
        assertFalse(player.isFinishing());

        click(prompt, AlertDialog.BUTTON_NEGATIVE);
        // NEGATIVE resets the countdown to 50, after which the next back press finishes the
        // player.
        assertEquals(50, PlayerPref.getFileIndex());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // A countdown of 1 makes the very next back press on a fresh player show the prompt again.
        PlayerPref.setFileIndex(1);
        player = open(intent);
        player.onBackPressed();
        // POSITIVE records the rating and opens the store page for this package; with rateus true,
        // the next back press finishes the player.
        click(ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(PlayerPref.isRateus());
        Intent store = shadowOf(player).getNextStartedActivity();
        assertEquals("market://details?id=" + player.getPackageName(), store.getDataString());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void rateNeverStopsThePrompt() {
        ZamaPlayer player = open(tapCard(start(), 0));
        player.onBackPressed();
        // NEUTRAL also sets rateus, so the following back press finishes the player straight away.
        click(ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(PlayerPref.isRateus());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void startFailureShowsReasonAndRetryLoadsVideo() {
        ZamaPlayer player = open(tapCard(start(), 0));
        // SERVICE_MISSING is user-recoverable and brings up that result's error dialog;
        // INTERNAL_ERROR shows the toast checked below instead.
        player.onInitializationFailure(player.getYouTubePlayerProvider(), YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        player.onInitializationFailure(player.getYouTubePlayerProvider(), YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("error ", ShadowToast.getTextOfLatestToast());

        // Blanked so that the text checked next can only come from the reload that
        // onActivityResult with request code 1 triggers.
        screen(player).setText("");
        player.onActivityResult(1, 0, null);
        idle();
        assertEquals("Playing video eXEvnce5Mvw", screen(player).getText().toString());
    }

    @Test
    public void favouritesListNewestFirstAndOpensPlayer() {
        MainActivity main = start();
        showFavourites(main);
        // With no rows, the first child of content is a TextView saying so, in place of the list.
        assertEquals("No favourites yet", ((TextView) ((ViewGroup) main.findViewById(R.id.content)).getChildAt(0)).getText());
        main.findViewById(R.id.catalogue).performClick();
        idle();
        // Saves entries 0 and then 1, so the list has to show entry 1 first.
        menu(open(tapCard(main, 0)), R.id.fav);
        menu(open(tapCard(main, 1)), R.id.fav);

        showFavourites(main);
        // Switching tabs makes fresh fragments; detaching and re-attaching the same fragment then
        // rebuilds its view, and a count of 2 shows the rebuild does not add the rows again.
        main.findViewById(R.id.catalogue).performClick();
        idle();
        showFavourites(main);
        Fragment kept = main.getSupportFragmentManager().findFragmentById(R.id.content);
        // commitNow applies each step at once and in order, before the list is looked up.
        main.getSupportFragmentManager().beginTransaction().detach(kept).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(kept).commitNow();
        idle();
        ListView list = (ListView) main.findViewById(R.id.listview);
        assertEquals(2, list.getCount());
        assertEquals("Sofia The First", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Elena of Avalor", ((TextView) list.getChildAt(1)).getText().toString());

        // Row 1 is the earlier saved entry; its Intent carries the same extras that a catalogue
        // card sends.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ZamaPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("eXEvnce5Mvw", intent.getStringExtra("vid"));
        assertEquals("Elena of Avalor", intent.getStringExtra("title"));
    }

    @Test
    public void loadedInterstitialShowsBeforePlayer() {
        MainActivity main = start();
        menu(open(tapCard(main, 0)), R.id.fav);
        showFavourites(main);
        // One-element arrays let the anonymous subclass record the listener and the show() call
        // for the test to read.
        final AdListener[] listener = new AdListener[1];
        final boolean[] shown = new boolean[1];
        InterstitialAd loaded = new InterstitialAd(main) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown[0] = true;
            }

            @Override
            public void setAdListener(AdListener adListener) {
                listener[0] = adListener;
            }
        };
        // A loaded ad in ZamaAd.ad makes the row click show the ad instead of starting the player.
        ZamaAd.ad = loaded;
        ListView list = (ListView) main.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(shown[0]);
        // After showing, ZamaAd.ad holds a new instance, so the ad that was shown is not shown
        // again.
        assertTrue(ZamaAd.ad != loaded);
        // Nothing starts until the ad closes; onAdClosed then starts the player with the saved
        // entry's vid.
        assertNull(shadowOf(main).getNextStartedActivity());
        listener[0].onAdClosed();
        assertEquals("eXEvnce5Mvw", shadowOf(main).getNextStartedActivity().getStringExtra("vid"));
    }
}
