/*
 * Runs the same player tests once per parameter row: KgShow over the primary-school titles and
 * Eshow over the school-song titles. ShadowMediaPlayer replaces the device player. setUp makes
 * every source last DURATION ms and keeps the shadow of each newly created MediaPlayer in latest,
 * which the checks read. Each test opens a player with a "title" extra and taps buttons that must
 * be visible. It advances the main looper to end tracks, then checks the shown title, the loaded
 * raw id, player states, the saved play mode and the "NO More" toast.
 */
package fentelor.ymtgroup.com.kgepoem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Both players, opened with an Intent like the one their list's adapter sends. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlayerTest {
    private static final int DURATION = 1000;

    /**
     * Each row gives the test name, the activity, its title asset, the raw names in title order
     * and the title opened first. The songs are mf1 to mf50 with myanmarnation inserted at index
     * 48, so title 49 plays myanmarnation and titles 50 and 51 play mf49 and mf50. That makes 51
     * tracks, against 29 poems.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> players() {
        List<String> songs = new ArrayList<>();
        for (int n = 1; n <= 50; n++) songs.add("mf" + n);
        songs.add(48, "myanmarnation");
        List<String> poems = new ArrayList<>();
        for (int n = 1; n <= 29; n++) poems.add("mmf" + n);
        return Arrays.asList(new Object[][]{
                {"KgShow", KgShow.class, "primarytitle.txt", poems, 1},
                {"Eshow", Eshow.class, "kyaungtitle.txt", songs, 49}});
    }

    private final Class<? extends Activity> player;
    private final String titleFile;
    private final List<String> tracks;
    /**
     * The title that playsPausesSeeksStepsAndCloses opens first; a title must follow it, since
     * that test steps to opened + 1.
     */
    private final int opened;
    private Context context;
    private List<String> titles;
    /**
     * Updated by the create listener on every new MediaPlayer. Each step or restart moves it on,
     * so tests copy it into a local first to check that the old player reached END.
     */
    private ShadowMediaPlayer latest;

    public PlayerTest(String name, Class<? extends Activity> player, String titleFile,
                      List<String> tracks, int opened) {
        this.player = player;
        this.titleFile = titleFile;
        this.tracks = tracks;
        this.opened = opened;
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The device's part: every track lasts DURATION ms, and the newest player is kept.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> latest = shadow);
        titles = lines(titleFile);
    }

    /** The lines of an asset: the titles that a list and its player show. */
    static List<String> lines(String asset) throws Exception {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open(asset)));
        // readLine yields no entry after a final newline, so for a file with \n line ends the
        // count matches the split in MainActivity.readFile.
        for (String line; (line = reader.readLine()) != null; ) lines.add(line);
        return lines;
    }

    private Activity open(int title) {
        // setup() runs create, start, resume and visible, so the views and the first track are
        // ready when this returns.
        return Robolectric.buildActivity(player, new Intent(context, player).putExtra("title", title)).setup().get();
    }

    /** Title number n (1-based) is shown and its track is the one loaded. */
    private void assertOn(Activity activity, int n) {
        assertEquals(titles.get(n - 1), ((TextView) activity.findViewById(R.id.titletext)).getText().toString());
        // The expected id is looked up by name in res/raw and compared with the source of the
        // newest player, so a stale player or a wrong track fails here.
        assertEquals(context.getResources().getIdentifier(tracks.get(n - 1), "raw", context.getPackageName()),
                latest.getSourceResId());
    }

    private void tap(Activity activity, int id) {
        View button = activity.findViewById(id);
        // performClick would run the listener of a hidden button too, so visibility is asserted
        // first. This is how the play-mode test tells which mode button is current.
        assertEquals("tapped button is shown", View.VISIBLE, button.getVisibility());
        button.performClick();
    }

    private void trackEnds() {
        // Advancing the main looper by DURATION lets the shadow player reach the end of its track
        // and run its completion listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION));
    }

    private String savedMode() {
        // An empty string means no mode has been saved yet.
        return context.getSharedPreferences("savethemecolor", Context.MODE_PRIVATE).getString("colorsave", "");
    }

    @Test
    public void playsPausesSeeksStepsAndCloses() throws Exception {
        Activity activity = open(opened);
        assertOn(activity, opened);
        assertTrue(activity.findViewById(R.id.adbanner) instanceof AdView);
        View record = activity.findViewById(R.id.rotateimg);

        tap(activity, R.id.play);
        assertEquals(State.STARTED, latest.getState());
        SeekBar seekBar = activity.findViewById(R.id.seekbar);
        assertEquals(DURATION, seekBar.getMax());
        // A started player must give the record view an animation, and a pause must clear it.
        assertNotNull(record.getAnimation());

        tap(activity, R.id.pluse);
        assertEquals(State.PAUSED, latest.getState());
        assertNull(record.getAnimation());
        // The listener is called directly with fromUser true, as if the user dragged to 400 ms.
        // idle then runs any posted work before the player's position is read.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 400, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(400, latest.getCurrentPositionRaw());
        // The polling thread ends within a second of the pause; after that a seek on the paused
        // player no longer reaches the seek bar.
        Thread.sleep(1500);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 600, true);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1500);
        assertNotEquals("no polling while paused", 600, seekBar.getProgress());

        // Each step must release the old player, leaving it at END, and load the neighbouring
        // title into a new one.
        ShadowMediaPlayer replaced = latest;
        tap(activity, R.id.next);
        assertOn(activity, opened + 1);
        assertEquals(State.END, replaced.getState());
        replaced = latest;
        tap(activity, R.id.pre);
        assertOn(activity, opened);
        assertEquals(State.END, replaced.getState());

        // Both back and the action-bar home item must finish the activity and release a player
        // that is playing.
        tap(activity, R.id.play);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(State.END, latest.getState());

        activity = open(opened);
        tap(activity, R.id.play);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(State.END, latest.getState());
    }

    @Test
    public void playModeIsToggledSavedAndFollowedAtTrackEnd() {
        // The first open must already have saved "rappeat". Tapping onearrow saves "onearrow" and
        // hides that button, and a fresh open must read the saved mode and hide it again.
        Activity activity = open(1);
        assertEquals("rappeat", savedMode());
        tap(activity, R.id.onearrow);
        assertEquals("onearrow", savedMode());
        assertEquals(View.GONE, activity.findViewById(R.id.onearrow).getVisibility());

        activity = open(1);
        assertEquals(View.GONE, activity.findViewById(R.id.onearrow).getVisibility());
        tap(activity, R.id.play);
        ShadowMediaPlayer finished = latest;
        // In onearrow mode the end of a track reloads the same title in a new player and starts
        // it. After rape is tapped, the end of a track moves on to title 2.
        trackEnds();
        assertOn(activity, 1);
        assertEquals(State.STARTED, latest.getState());
        assertEquals(State.END, finished.getState());

        tap(activity, R.id.rape);
        assertEquals("rappeat", savedMode());
        finished = latest;
        trackEnds();
        assertOn(activity, 2);
        assertEquals(State.STARTED, latest.getState());
        assertEquals(State.END, finished.getState());
    }

    private void assertNoMore(Activity activity, int n) {
        assertEquals("NO More", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertOn(activity, n);
    }

    @Test
    public void stopsAtEitherEndAndStepsBackIntoTheList() {
        // last is the final 1-based title: 29 for KgShow, 51 for Eshow.
        int last = tracks.size();
        Activity activity = open(last);
        tap(activity, R.id.next);
        assertNoMore(activity, last);
        tap(activity, R.id.pre);
        assertOn(activity, last - 1);

        // When the last title ends on its own, it must act like next there: a toast, and the title
        // stays.
        tap(activity, R.id.next);
        tap(activity, R.id.play);
        trackEnds();
        assertNoMore(activity, last);
        tap(activity, R.id.pre);
        assertOn(activity, last - 1);

        activity = open(1);
        tap(activity, R.id.play);
        // At title 1, pre shows the toast and leaves the started player playing.
        tap(activity, R.id.pre);
        assertNoMore(activity, 1);
        assertEquals(State.STARTED, latest.getState());
        tap(activity, R.id.next);
        assertOn(activity, 2);
    }
}
