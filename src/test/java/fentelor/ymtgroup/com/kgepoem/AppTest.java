package fentelor.ymtgroup.com.kgepoem;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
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
