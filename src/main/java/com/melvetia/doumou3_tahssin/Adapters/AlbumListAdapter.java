/*
 * Shows a list of albums, each row an image looked up by name plus a caption, and opens the
 * MusicList screen for the tapped album with its id in the "id" extra. Each tap also advances a
 * click counter kept in static fields of MyApplication, which this adapter shares with the track
 * list adapter. When the counter reaches the configured interval, an interstitial is requested and
 * the counter starts again.
 */
package com.melvetia.doumou3_tahssin.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetia.doumou3_tahssin.Activities.MusicList;
import com.melvetia.doumou3_tahssin.Items.AlbumItem;
import com.melvetia.doumou3_tahssin.MyApplication;
import com.melvetia.doumou3_tahssin.R;

import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Application instance cast from the context's application context; the cast throws
     * ClassCastException if the running application is not a MyApplication.
     */
    MyApplication application;

    private final Context context;
    private final List<AlbumItem> recyclerViewItems;

    public AlbumListAdapter(Context context, List<AlbumItem> recyclerViewItems) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_container,parent,false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuItemViewHolder menuHolder = (MenuItemViewHolder) holder;
        final AlbumItem menuItem = recyclerViewItems.get(position);

        String imageName = menuItem.getImageName();
        // Resolves the drawable from its resource name at bind time; getIdentifier returns 0 when
        // this package has no drawable of that name.
        int resID = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());

        menuHolder.menuItemImage.setImageResource(resID);
        menuHolder.menuItemName.setText(menuItem.getName());

        menuHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MusicList.class);
                intent.putExtra("id", menuItem.getId());
                context.startActivity(intent);

                // MusicListAdapter uses the same counter, so taps in either list count toward one
                // interval. With interval 3, the third tap shows an ad with check's current value
                // and the sixth tap with the opposite value.
                MyApplication.count++;
                if(MyApplication.interval==MyApplication.count) {
                    if (MyApplication.check) {
                        application.showFinalInterstitial(true);
                        MyApplication.check = false;
                    } else {
                        application.showFinalInterstitial(false);
                        MyApplication.check = true;
                    }
                    // The reset happens only after an ad request, so counting restarts from zero
                    // for the next interval.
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
        private ImageView menuItemImage;
        private TextView menuItemName;
        private LinearLayout linearLayout;

        MenuItemViewHolder(View view) {
            super(view);
            menuItemImage = view.findViewById(R.id.image);
            menuItemName = view.findViewById(R.id.name);
            linearLayout = view.findViewById(R.id.lyt_parent);
        }
    }

}
