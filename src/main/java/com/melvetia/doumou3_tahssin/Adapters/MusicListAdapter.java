/*
 * Lists an album's tracks by name and opens PlayerActivity for the tapped row, passing the row
 * position and a "stat" extra. The row whose name equals PlayerActivity.MEDIA_NAME counts as the
 * current track. It shows a visible indicator, and tapping it hands over the existing player
 * through MEDIA_PLAYER_NN with stat "A". Tapping any other row first stops a player that is
 * playing, then sends stat "B". Taps also feed the interstitial counter in MyApplication, which is
 * shared with the album list.
 */
package com.melvetia.doumou3_tahssin.Adapters;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetia.doumou3_tahssin.Activities.PlayerActivity;
import com.melvetia.doumou3_tahssin.Items.MusicItem;
import com.melvetia.doumou3_tahssin.MyApplication;
import com.melvetia.doumou3_tahssin.R;

import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    MyApplication application;

    private final Context context;
    private final List<MusicItem> recyclerViewItems;

    /**
     * Static handoff of PlayerActivity.MEDIA_PLAYER, set just before the player screen is reopened
     * for the current track.
     */
    public static MediaPlayer MEDIA_PLAYER_NN;

    public MusicListAdapter(Context context, List<MusicItem> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        application = (MyApplication) context.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row,parent,false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuItemViewHolder menuHolder = (MenuItemViewHolder) holder;
        final MusicItem menuItem = recyclerViewItems.get(position);
        menuHolder.menuItemName.setText(menuItem.getName());

        // Only the currently playing track shows the play indicator
        if(!PlayerActivity.MEDIA_NAME.equals(menuItem.getName())){
            menuHolder.imageView.setVisibility(View.INVISIBLE);
        }else{
            menuHolder.imageView.setVisibility(View.VISIBLE);
        }

        menuHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row of the current track does not stop its player: the player is
                // reused and the screen opens with stat "A".
                if(menuItem.getName().equals(PlayerActivity.MEDIA_NAME)){
                    MEDIA_PLAYER_NN = PlayerActivity.MEDIA_PLAYER;
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("stat", "A");
                    context.startActivity(intent);
                }else{
                    // The null check covers the case where no player has been created yet, and
                    // stop runs only while the player is playing.
                    if (PlayerActivity.MEDIA_PLAYER != null && PlayerActivity.MEDIA_PLAYER.isPlaying())
                        PlayerActivity.MEDIA_PLAYER.stop();
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("stat", "B");
                    context.startActivity(intent);
                }

                // This is the counter the album list also uses. With interval 2, a track tap that
                // follows one album tap triggers the ad and resets the count.
                MyApplication.count++;
                if(MyApplication.interval==MyApplication.count){
                    if (MyApplication.check) {
                        application.showFinalInterstitial(true);
                        MyApplication.check = false;
                    } else {
                        application.showFinalInterstitial(false);
                        MyApplication.check = true;
                    }
                    MyApplication.count = 0;
                }
            }
        });

    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private TextView menuItemName;
        private LinearLayout linearLayout;
        private ImageView imageView;

        MenuItemViewHolder(View view) {
            super(view);
            menuItemName = view.findViewById(R.id.name);
            linearLayout = view.findViewById(R.id.lyt_parent);
            imageView = view.findViewById(R.id.play_circle);
        }
    }

}
