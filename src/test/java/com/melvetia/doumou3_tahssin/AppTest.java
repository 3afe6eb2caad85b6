/*
 * Robolectric tests that walk the app's screens: launcher to album list, album to track list,
 * track to player, plus the tap counter both lists share. Rows are reached by index among the
 * children of the RecyclerView set as content, once setup() has laid it out. A tap clicks a row
 * and reads the intent the activity asked to start, which Robolectric records instead of
 * launching. Each next screen is then built by hand from that intent.
 */
package com.melvetia.doumou3_tahssin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetia.doumou3_tahssin.Activities.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() {
        // Gives every data source empty media info, so the shadow player can be created and
        // started from any raw resource.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // These statics live across tests in one JVM, so each test starts with zero taps, check
        // set to true and no track named as playing.
        MyApplication.count = 0;
        MyApplication.check = true;
        PlayerActivity.MEDIA_NAME = "";
    }

    private static ViewGroup content(Activity activity) {
        // The content frame holds the view passed to setContentView, here a RecyclerView or the
        // player's LinearLayout.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View row(Activity activity, int row) {
        return content(activity).getChildAt(row);
    }

    private static String name(Activity activity, int row) {
        return ((TextView) row(activity, row).findViewById(R.id.name)).getText().toString();
    }

    private static int indicator(Activity activity, int row) {
        return row(activity, row).findViewById(R.id.play_circle).getVisibility();
    }

    private static Intent tap(Activity activity, int row) {
        row(activity, row).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads only the launch
        // it caused.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ActivityController<MusicList> tracksOf(String albumId) {
        return Robolectric.buildActivity(MusicList.class, new Intent().putExtra("id", albumId)).setup();
    }

    @Test
    public void launcherShowsTheAlbumsAndOpensTheTappedOne() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melvetia.doumou3_tahssin");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The order follows the albums array, since MainActivity adds items in array order.
        assertEquals("Sunrise", name(main, 0));
        assertEquals("Nightfall", name(main, 1));
        for (int i = 0; i < 2; i++)
            assertNotNull(((ImageView) row(main, i).findViewById(R.id.image)).getDrawable());

        Intent opened = tap(main, 1);
        assertEquals(MusicList.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));
    }

    @Test
    public void tappedTrackPlaysPausesResumesAndGoesOnWhenTappedAgain() {
        ActivityController<MusicList> controller = tracksOf("2");
        MusicList list = controller.get();
        assertEquals(2, content(list).getChildCount());
        assertEquals("Evening Wind", name(list, 0));
        // setUp cleared MEDIA_NAME, so no row shows the play indicator yet.
        assertEquals(View.INVISIBLE, indicator(list, 1));
        Intent opened = tap(list, 1);
        assertEquals(1, opened.getIntExtra("position", -1));
        // A first tap on a track asks for a new player with "B".
        assertEquals("B", opened.getStringExtra("stat"));

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, opened).setup().get();
        MediaPlayer playing = PlayerActivity.MEDIA_PLAYER;
        assertTrue(playing.isPlaying());
        assertEquals("Last Star", PlayerActivity.MEDIA_NAME);
        assertEquals(R.raw.song_last_star, shadowOf(playing).getSourceResId());
        TextView button = (TextView) content(player).getChildAt(1);
        assertEquals("Pause", button.getText().toString());
        button.performClick();
        assertFalse(playing.isPlaying());
        assertEquals("Play", button.getText().toString());
        button.performClick();
        assertTrue(playing.isPlaying());

        // Pausing and resuming binds a new adapter in onResume; idling the main looper lets the
        // RecyclerView lay out the new rows before they are read.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, indicator(list, 0));
        assertEquals(View.VISIBLE, indicator(list, 1));
        Intent again = tap(list, 1);
        // Tapping the playing track again asks for the loaded player with "A", so the same
        // instance keeps playing.
        assertEquals("A", again.getStringExtra("stat"));
        Robolectric.buildActivity(PlayerActivity.class, again).setup();
        assertSame(playing, PlayerActivity.MEDIA_PLAYER);
        assertTrue(playing.isPlaying());
    }

    @Test
    public void anotherTrackStopsAPlayingPlayerAndLeavesAPausedOne() {
        MusicList list = tracksOf("1").get();
        Robolectric.buildActivity(PlayerActivity.class, tap(list, 0)).setup();
        MediaPlayer player = PlayerActivity.MEDIA_PLAYER;
        // A paused player is left paused when another track is tapped, while a playing one is
        // stopped; no player activity is built here, so the change comes from the tap alone.
        player.pause();
        tap(list, 1);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        player.start();
        tap(list, 1);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
    }

    @Test
    public void everyThirdTapOverBothListsShowsOneInterstitialWithAlternatingFlag() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MusicList list = tracksOf("1").get();
        // Odd taps land on the track list and even ones on the album list, so one counter must
        // cover both: after tap t the count is t mod 3 and t/3 ads have shown, e.g. tap 3 resets
        // the count to 0 and logs the first ad.
        for (int tap = 1; tap <= 6; tap++) {
            tap(tap % 2 == 0 ? main : list, 0);
            assertEquals(tap % 3, MyApplication.count);
            assertEquals(tap / 3, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
        // The flag passed to show alternates, true for the first interstitial and false for the
        // second.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.endsWith("true"));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(1).msg.endsWith("false"));
    }
}
