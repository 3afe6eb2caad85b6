/*
 * Plays or resumes one track and shows its name above a single play/pause button, all built in
 * code. The track comes from MusicList.items at the "position" extra, so MusicList must have
 * filled that list before this activity starts. MEDIA_PLAYER and MEDIA_NAME are static and outlive
 * this activity, and the track list reads MEDIA_NAME to place its play indicator.
 */
package com.melvetia.doumou3_tahssin.Activities;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetia.doumou3_tahssin.Adapters.MusicListAdapter;
import com.melvetia.doumou3_tahssin.Items.MusicItem;
import com.melvetia.doumou3_tahssin.R;

/**
 * Plays the track at "position" of MusicList.items: "stat" "A" goes on with the loaded player,
 * "B" starts a new one.
 */
public class PlayerActivity extends Activity {
    /**
     * Name of the track last started on the "B" path; it stays empty until then, and AppTest
     * clears it before each case.
     */
    public static String MEDIA_NAME = "";
    public static MediaPlayer MEDIA_PLAYER;

    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicItem item = MusicList.items.get(getIntent().getIntExtra("position", 0));
        // With "A" no player is created: MEDIA_PLAYER takes the adapter's player, and MEDIA_NAME
        // keeps its earlier value.
        if ("A".equals(getIntent().getStringExtra("stat"))) {
            MEDIA_PLAYER = MusicListAdapter.MEDIA_PLAYER_NN;
        } else {
            // The raw resource id is looked up at run time from the item's song string, under the
            // raw type of this package.
            MEDIA_PLAYER = MediaPlayer.create(this, getResources().getIdentifier(item.getSong(), "raw", getPackageName()));
            MEDIA_PLAYER.start();
            MEDIA_NAME = item.getName();
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(item.getName());
        button = new Button(this);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles whichever player MEDIA_PLAYER holds at click time, then refreshes the
                // label to match.
                if (MEDIA_PLAYER.isPlaying())
                    MEDIA_PLAYER.pause();
                else
                    MEDIA_PLAYER.start();
                showState();
            }
        });
        showState();
        layout.addView(name);
        layout.addView(button);
        setContentView(layout);
    }

    /**
     * Labels the button with the action a click would take: pause while playing, play otherwise.
     */
    private void showState() {
        button.setText(MEDIA_PLAYER.isPlaying() ? R.string.pause : R.string.play);
    }
}
