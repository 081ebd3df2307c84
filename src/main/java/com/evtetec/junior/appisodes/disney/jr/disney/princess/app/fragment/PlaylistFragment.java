/*
 * Builds a fixed list of 46 Album entries and shows them in a two-column grid. Each entry is made
 * from a display title and two identifier strings. The method onCreateView makes a new empty list
 * and hands that same list object to AlbumsAdapter. It then wires the adapter into the
 * RecyclerView and calls prepareAlbums, which appends every entry and notifies the adapter. It
 * also switches the hosting activity's window to full screen.
 */
package com.evtetec.junior.appisodes.disney.jr.disney.princess.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.Album;
import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.AlbumsAdapter;
import com.evtetec.junior.appisodes.disney.jr.disney.princess.app.R;

import java.util.ArrayList;
import java.util.List;

public class PlaylistFragment extends Fragment {

    private RecyclerView recyclerView;
    private AlbumsAdapter adapter;
    /**
     * This is the same list object that the adapter receives, so prepareAlbums can append to it in
     * place; afterwards a change notification is enough, and no new adapter is needed.
     */
    private List<Album> albumList;
    private GridLayoutManager lLayout;

    ArrayList<Album> videos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // passing true would add the view to the container a second time.
        View rootView = inflater.inflate(R.layout.activity_main, container, false);
        // The flag is set on the activity's window, not on the fragment's view, so the whole
        // activity stays full screen after this fragment is gone.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        recyclerView = rootView.findViewById(R.id.recycler_view);

        // A fresh list is made on every view creation, so a recreated view gets the 46 entries
        // once instead of appending them onto an earlier batch.
        albumList = new ArrayList<>();
        adapter = new AlbumsAdapter(getActivity(), albumList);
        // Span count 2 puts entries left to right, row by row; 46 entries fill 23 rows.
        lLayout =new GridLayoutManager(getActivity(), 2);


        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to items do not force the parent layout to be redone.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, so the notifyDataSetChanged at its end reaches an adapter that is
        // already attached.
        prepareAlbums();
        return rootView;
    }

    /**
     * Appends the entries in a fixed order, which is also the display order: the first entry goes
     * top left, the second top right, and the third starts the second row. Each Album takes a
     * title, then two identifier strings, which are passed exactly as written here.
     */
    private void prepareAlbums() {

        Album album = new Album("Elena of Avalor", "eXEvnce5Mvw", "PL2m1vjiMH_hPMvLfmmiMXQUIVMrr_JovZ");
        albumList.add(album);

        album = new Album("Sofia The First", "OLY2rkjoOxA", "PL2m1vjiMH_hMCxxjKvsORK-mybMW4OB33");
        albumList.add(album);

        album = new Album("Vampirina", "BJzMhLhc070", "PL2m1vjiMH_hO7C8Jna1KtKRs6vCD6ZLXj");
        albumList.add(album);

        album = new Album("Fancy Nancy", "WG8FntR8JD8", "PL2m1vjiMH_hMdDZ-m0dbLwdHa5qvPDvqM");
        albumList.add(album);

        album = new Album("Puppy Dog Pals", "ntXGkc21ATg", "PL2m1vjiMH_hOv_0F0RvaaoxAreTab2F-d");
        albumList.add(album);

        album = new Album("FriYAY!", "d2u3k1afFSA", "PL2m1vjiMH_hOWTdctmobOqWvcJxuCKDPx");
        albumList.add(album);

        album = new Album("Mickey Mouse Clubhouse", "cGdcARGaYjE", "PLF08D582EDFB922EE");
        albumList.add(album);

        album = new Album("Doc McStuffins", "ieWR8RVpNqE", "PL3ADDC3A56EAFB37C");
        albumList.add(album);

        album = new Album("Disney Junior Music", "EoRHwv2XaR4", "PL2m1vjiMH_hMm53qzSGcWvJm6js6NJ8rj");
        albumList.add(album);


        album = new Album("The Lion Guard", "W4K17qcRD9M","PL2m1vjiMH_hMNJzAG2DWW-gD16_QUgSrt");
        albumList.add(album);

        album = new Album("PJ Masks", "ZVgzr5FyLZk", "PL2m1vjiMH_hOeu0vhlfHaD0G9j0hRU5H-");
        albumList.add(album);


        album = new Album("25 Days of Christmas", "S8qC0iBwZJA", "PL2m1vjiMH_hOfv0FOlljy_4WrcmWBNpAC");
        albumList.add(album);

        album = new Album("Yup Yups", "ZfWsGcZfxqw", "PL2m1vjiMH_hMNLHd_G0aBPKOZKtTZX1rk");
        albumList.add(album);

        album = new Album("Miles From Tomorrowland", "9alXuw4aSu8", "PL2m1vjiMH_hNZDTcYxbtKRmbuRP04Rrhn");
        albumList.add(album);

        album = new Album("Liked Videos", "GPoq6oKvlAM", "LLNcdbMyA59zE-Vk668bKWOg");
        albumList.add(album);

        album = new Album("HalloVeen", "8DJUXeeKvew", "PL2m1vjiMH_hP8WZ0RCq8op7xLgy3qWLqR");
        albumList.add(album);

        album = new Album("Whisker Haven Tales", "2W8lf2nQxm4", "PL2m1vjiMH_hNYF4U-PIk6-YAEbi88WSLg");
        albumList.add(album);

        album = new Album("Minnie's Bow-Toons", "vfZbV2KXbDo", "PL2m1vjiMH_hNYvAAHdLsuB0y7OIva3VSI");
        albumList.add(album);


        album = new Album("Tsum Tsum", "OFI_Haj9AhQ", "PL2m1vjiMH_hMCEv5VNgl6_MBmWcXZ1ZZE");
        albumList.add(album);

        album = new Album("Nina Needs to Go", "93rKQ95GK_w","PL2m1vjiMH_hPf8BVzcaDKPMhg0B_uRWta");
        albumList.add(album);

        album = new Album("Captain Jake", "bH1WeysYDdg", "PLA2E9538991BB6CDE");
        albumList.add(album);

        album = new Album("Muppet Moments", "RMKVGrL18tI", "PL2m1vjiMH_hPoeZPe2EsUgyY3TgOcVgAw");
        albumList.add(album);

        album = new Album("Messages from Miles", "nr-ZimZEpBg", "PL2m1vjiMH_hMSfVt9BrwS9vnsBP30W710");
        albumList.add(album);

        album = new Album("Handy Manny", "VAH6Y-lMIWM", "PL34C73B101E4B04A7");
        albumList.add(album);

        album = new Album("Dream Big, Princess", "saRAHfG_sBI", "PL2m1vjiMH_hOgNHAgtVTlG5Dciuw2in3d");
        albumList.add(album);

        album = new Album("DISNEY", "79DijItQXMM","PLOba6OKTJnLbDvwBBEwO1EaVsiICn8Svw");
        albumList.add(album);

        album = new Album("FROZEN", "L0MK7qz13bU","PLPQz7Qo7rmoGpHDTaUy4pZgWFW-jYKgTw");
        albumList.add(album);

        // Its third string is the same as the one given to the seventeenth entry; nothing in this
        // list requires those values to differ.
        album = new Album("Princess Palace Pets", "9BjUxkfr4i4", "PL2m1vjiMH_hNYF4U-PIk6-YAEbi88WSLg");
        albumList.add(album);

        album = new Album("PEARL PRINCESS", "sts_poD8xfY","PLLy6Jpgeb_-SowN3NbcvjxaA8fpJH6SFv");
        albumList.add(album);

        album = new Album("Disney Fairies", "ln_DY8lytfg","PLL_AvPc4DQ_zIlxqZUvgSSE-y2RJgDK-c");
        albumList.add(album);

        album = new Album("Princess Tiana", "WRXujhH-rnA", "PLHIpp2suujcbhQwmxUoTUYpMi0QVg3yf9");
        albumList.add(album);

        album = new Album("Princess and the Frog", "RDP2yPtDDLk","PLgAWnVF09fmBq5EcDhvWXudGJs1iN9rQE");
        albumList.add(album);

        album = new Album("TANGLED", "FMiwenngb5I","PLWBpOa3raoZjCeenJOSpHJxuxykU0FCib");
        albumList.add(album);

        album = new Album("DISNEY KID SONGS", "cPAbx5kgCJo","PLxhnpe8pN3TkenzFLTlz2hUd6_BZu-5Zv");
        albumList.add(album);
        album = new Album("THE LITTLE MERMAID", "DoaU-D7atos", "PL288DFAD388AF9664");
        albumList.add(album);

        album = new Album("Princess Asylum Challenge", "EjycArN0t48", "PLbs9XNZQjkoZUOPB2YrC3xCSXWb2SYJ1G");
        albumList.add(album);


        album = new Album("DISNEY SONGS", "KkBZRnBaBV0","PLY8ZoU3QxiG3I4XtrmWwCSDh7Pt6y09zL");
        albumList.add(album);

        album = new Album("DISNEY DREAMWORK", "HwSKkKrUzUk","PLdSMQMuTYK4A2e67n5JcmjQQODoRK4S-6");
        albumList.add(album);

        album = new Album("DISNEY MULAN", "ZnUEDaeoF0Q","PLwbsdSSnuMTdHPZ2M26dp_-hjttckfY-j");
        albumList.add(album);

        album = new Album("DISNEY ANASTASIA", "uyFhYyz--zg","PL2Tg2Ppj07xBVOnvB2rwCmq8qoc09jW5n");
        albumList.add(album);

        album = new Album("Disney Princess Songs", "mQe6zrK83J4","PLz0huGSl7TX163l5eJQ86VoyA6iNsPmRh");
        albumList.add(album);

        album = new Album("Chanson Princess Disney", "kGyS2-rZsC0","PLO0ltqFVdHVDPaQnh6jeaQDDUPu886zkZ");
        albumList.add(album);
        album= new Album("Princess After Wedding", "gmIpJR_Kbok","PLu7yhXOb5EI0HP8HWRql6p6cBzrQLvlT_");
        albumList.add(album);
        album= new Album("How to Draw Disney Princesses", "9uHcIbT-4zE","PLbVzRnseEFtxb9a_kjMRUmaF8CGG8dnQ4");
        albumList.add(album);
        album= new Album("DISNEY MORNING", "EgMN0Cfh-aQ","PLmm1h1h8fUTyvYEIPWSyuiyWbReSux5q7");
        albumList.add(album);

        album = new Album("DISNEY PRINCESS TOYS", "MQiryx-FowE","PLH2oEwFFXbYMxjt9WfpBx6jW9yyjrdAaD");
        albumList.add(album);

        // The entries were added straight into the backing list, so the adapter must be told that
        // the whole data set changed before the grid picks up the new count.
        adapter.notifyDataSetChanged();


    }
}
