/*
 * Plays one of a fixed list of bundled audio tracks on a screen that shows the track's title, with
 * play, pause, previous, next and a seek bar. onCreate reads the chosen position from the intent
 * extra "title", loads titles from an asset text file, and builds a MediaPlayer for the matching
 * raw resource. From then on, index is the current position in both mp and etitle. onClick and
 * onCompletion release and replace mediaPlayer, while a background Runnable polls the current
 * player to move the seek bar. A play mode kept in SharedPreferences decides whether the end of a
 * track advances to the next one or replays the same one.
 */
package fentelor.ymtgroup.com.kgepoem;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The activity is itself the click, completion and seek bar listener, and the Runnable given to
 * each progress thread. So all of these read and replace the same mediaPlayer and index fields.
 */
public class Eshow extends AppCompatActivity implements Runnable ,View.OnClickListener, MediaPlayer.OnCompletionListener,SeekBar.OnSeekBarChangeListener{
    private TextView showtext;
    private TextView titletext;
    private MediaPlayer mediaPlayer;
    private AppCompatSeekBar seekBar;
    private Toolbar toolbar;
    private Bundle bundle;
    private int titleget;
    /**
     * Title lines from kyaungtitle.txt, where etitle[i] is shown for mp[i]. The file's line order
     * must therefore follow mp's order, with at least as many lines as mp has entries, to keep
     * etitle[index] in range.
     */
    private String[]etitle;
    /**
     * Rebuilt on each readFile call, and read only there.
     */
    private StringBuffer stringBuffer;
    private ImageButton playbtn;
    private ImageButton pausebtn,arrow,repeatallbtn;
    private ImageButton nextbtn;
    private ImageView rotateImage;
    private Animation startRotateAnimation;

    private ImageButton prebtn;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String getstring;
    private AdView adView;
    private AdRequest adRequest;
    /**
     * Holds 51 raw resource ids in play order, so valid positions run from 0 to 50. next, pre and
     * completion move through them in this order.
     */
    private int []mp={R.raw.mf1,R.raw.mf2,R.raw.mf3,R.raw.mf4,R.raw.mf5,R.raw.mf6,R.raw.mf7,
            R.raw.mf8,R.raw.mf9,R.raw.mf10,R.raw.mf11,R.raw.mf12,R.raw.mf13,R.raw.mf14,
            R.raw.mf15,R.raw.mf16,R.raw.mf17,R.raw.mf18,R.raw.mf19,R.raw.mf20,R.raw.mf21,R.raw.mf22,
            R.raw.mf23,R.raw.mf24,R.raw.mf25,R.raw.mf26,R.raw.mf27,R.raw.mf28,R.raw.mf29,R.raw.mf30,
            R.raw.mf31,R.raw.mf32,R.raw.mf33,R.raw.mf34,R.raw.mf35,R.raw.mf36,R.raw.mf37,R.raw.mf38,R.raw.mf39,R.raw.mf40,
            R.raw.mf41,R.raw.mf42,R.raw.mf43,R.raw.mf44,R.raw.mf45,R.raw.mf46,R.raw.mf47,R.raw.mf48,R.raw.myanmarnation,
            R.raw.mf49,R.raw.mf50};
    /**
     * Position of the loaded track in mp and etitle. onCreate sets it to title minus 1, next and
     * pre step it by one within 0 to mp.length-1, and the repeat-one mode leaves it unchanged.
     */
    int index;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epoemshow);
        adView=findViewById(R.id.adbanner);
        adRequest=new AdRequest.Builder().build();
        // Nothing else in this class reads adView or adRequest after this load, so playback does
        // not depend on it.
        adView.loadAd(adRequest);
        //toolbar
        toolbar=findViewById(R.id.eshowtitle);
        setSupportActionBar(toolbar);
        // The toolbar shows no title but shows the up arrow, whose press reaches
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //titletext
        titletext=findViewById(R.id.titletext);

        bundle=getIntent().getExtras();
        // getExtras must return a Bundle here, since getInt is called on it directly. A missing
        // "title" key gives getInt's default of 0, which matches no case in the switch below.
        titleget=bundle.getInt("title");
        // readFile ends every line with "\n", so the split yields one entry per file line.
        // String.split drops the trailing empty entry left after the final newline.
        etitle=readFile().split("\n");
        //seekbar
        seekBar=findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(this);
        // This is the only place the bar is enabled, and the catch in onProgressChanged is the
        // only place that disables it.
        seekBar.setEnabled(true);
        //button
        playbtn=findViewById(R.id.play);
        pausebtn=findViewById(R.id.pluse);
        nextbtn=findViewById(R.id.next);
        prebtn=findViewById(R.id.pre);
        arrow=findViewById(R.id.onearrow);
        repeatallbtn=findViewById(R.id.rape);

        playbtn.setOnClickListener(this);
        pausebtn.setOnClickListener(this);
        nextbtn.setOnClickListener(this);
        prebtn.setOnClickListener(this);
        arrow.setOnClickListener(this);
        repeatallbtn.setOnClickListener(this);

        //image rotate
        rotateImage=findViewById(R.id.rotateimg);
        // The animation is loaded once and reused. play starts it on rotateImage, while pause,
        // skipping a playing track and stopping at the last track clear it.
        startRotateAnimation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.cdrotate);
        //typeface
        Typeface tf = Typeface.createFromAsset(getAssets(),"ZawgyiOne.ttf");
        titletext.setTypeface(tf);

        // Both checks use contains rather than equals. The button left visible is the one that
        // selects the other mode: with "onearrow" stored, repeatallbtn shows and pressing it
        // stores "rappeat"; with "rappeat" stored, arrow shows and pressing it stores "onearrow".
        if(readPlayMode().contains("onearrow")){
            arrow.setVisibility(View.GONE);
            repeatallbtn.setVisibility(View.VISIBLE);
        }else if(readPlayMode().contains("rappeat")){
            arrow.setVisibility(View.VISIBLE);
            repeatallbtn.setVisibility(View.GONE);
        }else{
            // When neither mode matches, as when nothing has been stored yet, "rappeat" is saved
            // so that onCompletion finds a mode.
            savePlayMode("rappeat");
            arrow.setVisibility(View.VISIBLE);
            repeatallbtn.setVisibility(View.GONE);
        }



        // Each case n sets index to n-1 and loads mp[n-1] with title etitle[n-1]. For example,
        // title 7 gives index 6. Only values 1 to 51 match a case, and the player created here
        // does not start until play is pressed.
        switch (titleget){
            case 1:
                index=0;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[0]);
                titletext.setText(etitle[0]);
                break;
            case 2:
                index=1;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[1]);
                titletext.setText(etitle[1]);
                break;
            case 3:
                index=2;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[2]);
                titletext.setText(etitle[2]);
                break;
            case 4:
                index=3;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[3]);
                titletext.setText(etitle[3]);
                break;
            case 5:
                index=4;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[4]);
                titletext.setText(etitle[4]);
                break;
            case 6:
                index=5;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[5]);
                titletext.setText(etitle[5]);
                break;
            case 7:
                index=6;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[6]);
                titletext.setText(etitle[6]);
                break;
            case 8:
                index=7;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[7]);
                titletext.setText(etitle[7]);
                break;
            case 9:
                index=8;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[8]);
                titletext.setText(etitle[8]);
                break;
            case 10:
                index=9;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[9]);
                titletext.setText(etitle[9]);
                break;
            case 11:
                index=10;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[10]);
                titletext.setText(etitle[10]);
                break;
            case 12:
                index=11;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[11]);
                titletext.setText(etitle[11]);
                break;
            case 13:
                index=12;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[12]);
                titletext.setText(etitle[12]);
                break;
            case 14:
                index=13;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[13]);
                titletext.setText(etitle[13]);
                break;
            case 15:
                index=14;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[14]);
                titletext.setText(etitle[14]);
                break;
            case 16:
                index=15;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[15]);
                titletext.setText(etitle[15]);
                break;
            case 17:
                index=16;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[16]);
                titletext.setText(etitle[16]);
                break;
            case 18:
                index=17;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[17]);
                titletext.setText(etitle[17]);
                break;
            case 19:
                index=18;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[18]);
                titletext.setText(etitle[18]);
                break;
            case 20:
                index=19;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[19]);
                titletext.setText(etitle[19]);
                break;
            case 21:
                index=20;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[20]);
                titletext.setText(etitle[20]);
                break;
            case 22:
                index=21;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[21]);
                titletext.setText(etitle[21]);
                break;
            case 23:
                index=22;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[22]);
                titletext.setText(etitle[22]);
                break;
            case 24:
                index=23;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[23]);
                titletext.setText(etitle[23]);
                break;
            case 25:
                index=24;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[24]);
                titletext.setText(etitle[24]);
                break;
            case 26:
                index=25;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[25]);
                titletext.setText(etitle[25]);
                break;
            case 27:
                index=26;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[26]);
                titletext.setText(etitle[26]);
                break;
            case 28:
                index=27;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[27]);
                titletext.setText(etitle[27]);
                break;
            case 29:
                index=28;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[28]);
                titletext.setText(etitle[28]);
                break;
            case 30:
                index=29;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[29]);
                titletext.setText(etitle[29]);
                break;
            case 31:
                index=30;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[30]);
                titletext.setText(etitle[30]);
                break;
            case 32:
                index=31;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[31]);
                titletext.setText(etitle[31]);
                break;
            case 33:
                index=32;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[32]);
                titletext.setText(etitle[32]);
                break;
            case 34:
                index=33;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[33]);
                titletext.setText(etitle[33]);
                break;
            case 35:
                index=34;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[34]);
                titletext.setText(etitle[34]);
                break;
            case 36:
                index=35;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[35]);
                titletext.setText(etitle[35]);
                break;
            case 37:
                index=36;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[36]);
                titletext.setText(etitle[36]);
                break;
            case 38:
                index=37;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[37]);
                titletext.setText(etitle[37]);
                break;
            case 39:
                index=38;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[38]);
                titletext.setText(etitle[38]);
                break;
            case 40:
                index=39;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[39]);
                titletext.setText(etitle[39]);
                break;
            case 41:
                index=40;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[40]);
                titletext.setText(etitle[40]);
                break;
            case 42:
                index=41;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[41]);
                titletext.setText(etitle[41]);
                break;
            case 43:
                index=42;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[42]);
                titletext.setText(etitle[42]);
                break;
            case 44:
                index=43;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[43]);
                titletext.setText(etitle[43]);
                break;
            case 45:
                index=44;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[44]);
                titletext.setText(etitle[44]);
                break;
            case 46:
                index=45;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[45]);
                titletext.setText(etitle[45]);
                break;
            case 47:
                index=46;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[46]);
                titletext.setText(etitle[46]);
                break;
            case 48:
                index=47;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[47]);
                titletext.setText(etitle[47]);
                break;
            case 49:
                index=48;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[48]);
                titletext.setText(etitle[48]);
                break;
            case 50:
                index=49;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[49]);
                titletext.setText(etitle[49]);
                break;
            case 51:
                index=50;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[50]);
                titletext.setText(etitle[50]);
                break;

        }
        // The listener is set here on the first player. Players built later by next and pre get it
        // when play is pressed, and players built in onCompletion set it themselves.
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Reads kyaungtitle.txt from assets line by line, decoded with the platform's default charset,
     * and returns the lines joined with "\n" after each. try-with-resources closes the reader and
     * stream. On an IOException the stack trace is printed and whatever was read so far is
     * returned.
     */
    public String readFile(){
        AssetManager assetManager=getAssets();
        stringBuffer=new StringBuffer();
        try (InputStream inputStream=assetManager.open("kyaungtitle.txt");
             BufferedReader bufferedReader =new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while((line=bufferedReader.readLine())!=null){
                stringBuffer.append(line+"\n");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();

    }

    @Override
    public void onClick(View v) {
        // The buttons toggle in pairs: arrow/repeatallbtn show the play mode, and playbtn/pausebtn
        // show play/pause. In each pair only one is visible.
        switch (v.getId()){
            // The mode buttons only store a mode and swap visibility. The new mode takes effect at
            // the next onCompletion, which reads the stored value again.
            case R.id.onearrow:
                savePlayMode("onearrow");
                arrow.setVisibility(View.GONE);
                repeatallbtn.setVisibility(View.VISIBLE);
                break;
            case R.id.rape:
                savePlayMode("rappeat");
                arrow.setVisibility(View.VISIBLE);
                repeatallbtn.setVisibility(View.GONE);
                break;

            case R.id.next:
                try {
                    // The bound keeps index + 1 inside mp: at the last index only the toast
                    // appears.
                    if(index<mp.length-1) {
                        index++;
                        // Only a playing player is stopped and its rotation cleared before it is
                        // released and replaced. The new player is left unstarted until play is
                        // pressed.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            rotateImage.clearAnimation();
                        }
                        mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), mp[index]);
                        titletext.setText(etitle[index]);
                        playbtn.setVisibility(View.VISIBLE);
                        pausebtn.setVisibility(View.GONE);
                    }else {
                        Toast.makeText(getApplicationContext(),"NO More", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(),"NO More", Toast.LENGTH_LONG).show();
                }

                break;


            case R.id.play:
                mediaPlayer.start();
                // The max is the duration in milliseconds, so a bar position is a millisecond
                // offset that onProgressChanged can hand straight to seekTo.
                seekBar.setMax(mediaPlayer.getDuration());
                // Each press starts a new progress thread for the current player. An older thread
                // from before a pause returns on its own once it sees that player not playing,
                // which it checks about once a second.
                new Thread(this).start();
                // Players created by next and pre have no completion listener, so it is set here
                // before the track can reach its end.
                mediaPlayer.setOnCompletionListener(this);
                rotateImage.startAnimation(startRotateAnimation);
                playbtn.setVisibility(View.GONE);
                pausebtn.setVisibility(View.VISIBLE);

                break;
            case R.id.pre:
                try{
                    // At index 0 there is no earlier track, so only the toast appears.
                    if(index>0){
                        index--;
                        if(mediaPlayer.isPlaying()){
                            mediaPlayer.stop();
                            rotateImage.clearAnimation();
                        }
                        mediaPlayer.release();
                        mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[index]);
                        titletext.setText(etitle[index]);
                        playbtn.setVisibility(View.VISIBLE);
                        pausebtn.setVisibility(View.GONE);
                    }else {
                        Toast.makeText(getApplicationContext(),"NO More", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    // In this path the toast shows, pause is called on whatever player mediaPlayer
                    // holds at that point, and the play button is shown again.
                    Toast.makeText(getApplicationContext(),"NO More", Toast.LENGTH_LONG).show();
                    mediaPlayer.pause();
                    playbtn.setVisibility(View.VISIBLE);
                    pausebtn.setVisibility(View.GONE);
                }
                break;
            case R.id.pluse:
                // pause keeps the current position, so a later play resumes from there rather than
                // from the start.
                mediaPlayer.pause();
                rotateImage.clearAnimation();
                playbtn.setVisibility(View.VISIBLE);
                pausebtn.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, then playback is stopped and the player released.
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    @Override
    public void onCompletion(MediaPlayer mpr) {
        try {
            if(readPlayMode().contains("rappeat")) {
                // At the last track "NO More" shows and that track stays loaded. Otherwise the
                // finished player is released before the next is built.
                if (index < mp.length-1) {
                    // Example with 51 tracks: at index 49 the test 49 < 50 passes and index 50
                    // plays. At index 50 the else branch shows the toast instead.
                    index++;
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), mp[index]);
                    mediaPlayer.start();
                    seekBar.setMax(mediaPlayer.getDuration());
                    // The previous progress thread was bound to the now-released player, so a
                    // fresh thread is needed to follow the new one.
                    new Thread(this).start();
                    // A newly created MediaPlayer has no completion listener, so without this line
                    // playback would stop after this track instead of continuing the chain.
                    mediaPlayer.setOnCompletionListener(this);
                    titletext.setText(etitle[index]);
                    playbtn.setVisibility(View.GONE);
                    pausebtn.setVisibility(View.VISIBLE);

                } else {
                    Toast.makeText(getApplicationContext(), "NO More", Toast.LENGTH_LONG).show();
                    mediaPlayer.pause();
                    rotateImage.clearAnimation();
                    playbtn.setVisibility(View.VISIBLE);
                    pausebtn.setVisibility(View.GONE);
                }
            }else if(readPlayMode().contains("onearrow")){
                // index is unchanged, so the same resource plays again from the start in a new
                // player, after the finished one is released.
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), mp[index]);
                mediaPlayer.start();
                seekBar.setMax(mediaPlayer.getDuration());
                new Thread(this).start();
                mediaPlayer.setOnCompletionListener(this);
                titletext.setText(etitle[index]);
                playbtn.setVisibility(View.GONE);
                pausebtn.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // Any exception in either mode leaves the play button showing and the rotation
            // cleared, so the user can start playback by hand.
            Toast.makeText(getApplicationContext(),"NO More", Toast.LENGTH_LONG).show();
            mediaPlayer.pause();
            rotateImage.clearAnimation();
            playbtn.setVisibility(View.VISIBLE);
            pausebtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void run() {
        // total is read once when the thread starts. The loop ends when the position reaches it,
        // when the player it started with no longer plays (paused, stopped, or released when it is
        // replaced or the screen closes), or on any exception from the player.
        MediaPlayer player = mediaPlayer;
        int currentPosition= player.getCurrentPosition();
        int total = player.getDuration();

        // Example: for a 180000 ms track, the bar moves to about 1000, 2000 and so on, once a
        // second, until the position reaches 180000.
        while (mp!=null && currentPosition<total){
            try {
                if (!player.isPlaying())
                    return;
                Thread.sleep(1000);
                currentPosition= player.getCurrentPosition();
            } catch (InterruptedException e) {
                return;
            }catch (Exception e){
                return;
            }
            // The progress is in milliseconds, matching the max that play and onCompletion set
            // from getDuration.
            seekBar.setProgress(currentPosition);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            if (mediaPlayer.isPlaying() || mp != null) {
                // Only user drags seek the player. The updates from run arrive with fromUser
                // false, so they do not feed back into seekTo.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            } else if (mp == null) {
                Toast.makeText(getApplicationContext(), "Media is not running", Toast.LENGTH_SHORT).show();
                seekBar.setProgress(0);
            }
        }catch (Exception e){
            // An exception from the player, such as a call on one that was released, disables the
            // bar for the rest of this screen.
            seekBar.setEnabled(false);
        }

    }

    /**
     * Required by the listener interface. All seeking is handled in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Left empty for the same reason: dropping the thumb triggers no extra step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Stores the play mode, not a color, under "colorsave" in the "savethemecolor" file. commit
     * writes it before returning, so the next readPlayMode sees it.
     */
    public void savePlayMode(String playMode){
        sharedPreferences=getSharedPreferences("savethemecolor",MODE_PRIVATE);
        editor=sharedPreferences.edit();
        editor.putString("colorsave",playMode);
        editor.commit();
    }

    public String readPlayMode(){
        // Uses the same file and key as savePlayMode, so each committed mode is seen here.
        sharedPreferences=getSharedPreferences("savethemecolor",MODE_PRIVATE);
        // When nothing is stored, the "" default matches neither "rappeat" nor "onearrow".
        getstring=sharedPreferences.getString("colorsave","");
        return getstring;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if(id==android.R.id.home){
            // Calling super.onBackPressed skips this class's override, so playback is stopped and
            // the player released here as well.
            super.onBackPressed();
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // The result from super is returned for every item, including home.
        return super.onOptionsItemSelected(item);
    }
}
