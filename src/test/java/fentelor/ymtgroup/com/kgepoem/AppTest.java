/*
 * Robolectric tests for the launcher and About screens. The first test checks that each list has
 * as many rows as its title asset has lines and shows the first title in row 0. It then clicks
 * rows and the about menu item and reads the intents the activity started, checking the target
 * class and the 1-based "title" extra. The second test checks that About's two texts come from
 * their string resources and use the ZawgyiOne typeface from assets.
 */
package fentelor.ymtgroup.com.kgepoem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startListsPoemsAndSongsAndOpensPlayersAndAbout() throws Exception {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView poems = main.findViewById(R.id.kgrecycler);
        RecyclerView songs = main.findViewById(R.id.erecycler);
        assertShows(poems, PlayerTest.lines("primarytitle.txt"));
        assertShows(songs, PlayerTest.lines("kyaungtitle.txt"));

        // Row 2 holds the third title, so KgShow must be started with title 3.
        poems.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(KgShow.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("title", 0));

        // Row 48 may not be laid out yet, and findViewHolderForAdapterPosition gives null for such
        // rows. So the list is scrolled and the main looper idled before the click, which must
        // send title 49 to Eshow.
        songs.scrollToPosition(48);
        shadowOf(Looper.getMainLooper()).idle();
        songs.findViewHolderForAdapterPosition(48).itemView.performClick();
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(Eshow.class.getName(), started.getComponent().getClassName());
        assertEquals(49, started.getIntExtra("title", 0));

        shadowOf(main).clickMenuItem(R.id.about);
        assertEquals(About.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertShows(RecyclerView list, List<String> titles) {
        assertEquals(titles.size(), list.getAdapter().getItemCount());
        // Only row 0 is compared by text; the other rows are checked by count alone.
        assertEquals(titles.get(0), ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void aboutShowsItsThanksInTheFont() {
        Activity about = Robolectric.setupActivity(About.class);
        Typeface font = Typeface.createFromAsset(about.getAssets(), "ZawgyiOne.ttf");
        int[][] shown = {{R.id.thanktitle, R.string.thanktitle}, {R.id.thank, R.string.thank}};
        for (int[] text : shown) {
            TextView view = about.findViewById(text[0]);
            assertEquals(about.getString(text[1]), view.getText().toString());
            assertEquals(font, view.getTypeface());
        }
    }
}
