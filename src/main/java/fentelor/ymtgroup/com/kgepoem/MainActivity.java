/*
 * Fills the launcher screen. onCreate reads each title asset once through readFile and hands the
 * array, with this activity, to a new adapter. Each list gets its own vertical
 * LinearLayoutManager. The options menu is inflated from R.menu.main, and only its about item is
 * acted on here.
 */
package fentelor.ymtgroup.com.kgepoem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;
import java.util.Scanner;

/**
 * The launcher: the primary-school poems above the school songs. Each list reads the same title
 * file as its player, so row n of a list opens title n + 1 of its player. The menu opens About.
 */
public class MainActivity extends AppCompatActivity {
    private RecyclerView kgrecycler;
    private RecyclerView erecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        kgrecycler=findViewById(R.id.kgrecycler);
        kgrecycler.setLayoutManager(new LinearLayoutManager(this));
        kgrecycler.setAdapter(new KgrecyclerAdapter(this,readFile("primarytitle.txt")));
        erecycler=findViewById(R.id.erecycler);
        erecycler.setLayoutManager(new LinearLayoutManager(this));
        erecycler.setAdapter(new ErecyclerAdapter(this,readFile("kyaungtitle.txt")));
    }

    /**
     * One title a line, split as the players split their copy of the file.
     */
    public String[] readFile(String name){
        try {
            // The \\A delimiter makes next() return the whole asset as one token. split then drops
            // trailing empty strings, so a final newline adds no empty title.
            return new Scanner(getAssets().open(name),"UTF-8").useDelimiter("\\A").next().split("\n");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset gives an empty array, so that list's adapter gets no
            // titles and the activity keeps running.
            return new String[0];
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.about){
            startActivity(new Intent(this,About.class));
        }
        // Every item, the about one too, still goes to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
