/*
 * Shows the about screen from the about layout and sets the ZawgyiOne.ttf asset font on its thanks
 * title and thanks text views.
 */
package fentelor.ymtgroup.com.kgepoem;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class About extends AppCompatActivity{
    private Typeface tf;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        tf=Typeface.createFromAsset(getAssets(),"ZawgyiOne.ttf");
        // These lookups only find views after setContentView has inflated the about layout, so
        // that call must come first.
        TextView thanktitle=findViewById(R.id.thanktitle);
        TextView thank=findViewById(R.id.thank);
        thanktitle.setTypeface(tf);
        thank.setTypeface(tf);

    }
}
