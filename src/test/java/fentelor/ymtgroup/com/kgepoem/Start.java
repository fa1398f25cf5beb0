/*
 * Finds the launcher through the package's launch intent, not by naming MainActivity, so it
 * follows whatever the manifest declares. It walks both lists by id and prints each list's entry
 * name, its row count and every numbered title.
 */
package fentelor.ymtgroup.com.kgepoem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test: mvn test -Dtest=Start. It starts the activity that the
 * manifest names for MAIN/LAUNCHER in Robolectric and prints the titles that its two lists show.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName());
        for (int id : new int[]{R.id.kgrecycler, R.id.erecycler}) {
            RecyclerView list = activity.findViewById(id);
            RecyclerView.Adapter adapter = list.getAdapter();
            System.out.println(activity.getResources().getResourceEntryName(id) + ": " + adapter.getItemCount() + " titles");
            for (int row = 0; row < adapter.getItemCount(); row++) {
                // The adapter is driven directly with a new holder per row, so rows that a
                // RecyclerView would not lay out off screen are printed too.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
                adapter.bindViewHolder(holder, row);
                System.out.println("  " + (row + 1) + ". " + ((TextView) holder.itemView).getText());
            }
        }
    }
}
