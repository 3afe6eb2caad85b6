/*
 * Reads each entry of the albums string array, splits it on the pipe character into id, name and
 * image name, and shows the resulting AlbumItem list as rows of a vertical RecyclerView built in
 * code, with no layout file.
 */
package com.melvetia.doumou3_tahssin.Activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetia.doumou3_tahssin.Adapters.AlbumListAdapter;
import com.melvetia.doumou3_tahssin.Items.AlbumItem;
import com.melvetia.doumou3_tahssin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: every album of the catalogue (res/values/arrays.xml), as cards.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<AlbumItem> albums = new ArrayList<>();
        for (String album : getResources().getStringArray(R.array.albums)) {
            // split takes a regular expression, so the pipe must be escaped; every entry needs at
            // least three fields, or fields[2] throws.
            String[] fields = album.split("\\|");
            albums.add(new AlbumItem(fields[0], fields[1], fields[2]));
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows keep the array's order, and AppTest shows that tapping the second one starts
        // MusicList with "2" in the "id" extra.
        recyclerView.setAdapter(new AlbumListAdapter(this, albums));
        setContentView(recyclerView);
    }
}
