package com.melvetia.doumou3_tahssin.Activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetia.doumou3_tahssin.Adapters.MusicListAdapter;
import com.melvetia.doumou3_tahssin.Items.MusicItem;
import com.melvetia.doumou3_tahssin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks of the album whose id comes in the "id" extra.
 */
public class MusicList extends Activity {
    /** The tracks shown last; PlayerActivity's "position" indexes this list. */
    public static List<MusicItem> items = new ArrayList<>();

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        items = new ArrayList<>();
        for (String track : getResources().getStringArray(R.array.tracks)) {
            String[] fields = track.split("\\|");
            MusicItem item = new MusicItem(fields[0], fields[1], fields[2]);
            if (item.getAlbum().equals(id))
                items.add(item);
        }
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bound each time the list shows, so the play indicator follows PlayerActivity.MEDIA_NAME
        recyclerView.setAdapter(new MusicListAdapter(this, items));
    }
}
