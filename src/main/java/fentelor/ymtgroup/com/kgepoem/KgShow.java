/*
 * Plays one of 29 bundled audio tracks with its title, picked by the "title" extra, and offers
 * play, pause, next, previous, a seek bar and a saved play mode. onCreate reads the titles from an
 * asset and picks the track index i. It creates a prepared MediaPlayer for that track and chooses
 * the visible mode button from shared preferences. The fields i and mediaPlayer are shared by the
 * click handler, the completion handler and each updater thread. When the track changes, the old
 * player is released before a new one is created for mp[i] and shown with etitle[i]. On
 * completion, the saved mode decides whether the next track starts or the same one repeats.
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
 * The activity is its own click, completion, seek bar and Runnable listener, so every player it
 * creates reports to the same handlers, and each new Thread(this) runs the seek bar updater.
 */
public class KgShow extends AppCompatActivity implements Runnable,View.OnClickListener,MediaPlayer.OnCompletionListener,SeekBar.OnSeekBarChangeListener{
    private AdView adView;
    private AdRequest adRequest;
    private Toolbar toolbar;
    private TextView titletext;
    private TextView showtext;
    private ImageView rotateImage;
    private Animation startRotateAnimation;
    private Bundle bundle;
    private int titleget;
    private AppCompatSeekBar seekBar;
    private ImageButton playbtn,pausebtn,nextbtn,prebtn,arrow,repeatallbtn;
    private MediaPlayer mediaPlayer;
    /**
     * One title per line of primarytitle.txt; etitle[k] names track mp[k], so the file's line
     * order must match the track array.
     */
    private  String[] etitle;
    private StringBuffer stringBuffer;
    /**
     * Index of the current track in mp and etitle, from 0 to mp.length-1; onCreate sets it from
     * the extra, next and pre step it, and onCompletion advances it in "rappeat" mode.
     */
    int i;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String getstring;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epoemshow);
        //banner ad view and request
        adView=findViewById(R.id.adbanner);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //toolbar id find
        toolbar=findViewById(R.id.eshowtitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //id find
        titletext=findViewById(R.id.titletext);
        bundle=getIntent().getExtras();
        // getExtras must return a bundle here, so this screen needs the "title" extra from
        // whatever starts it.
        titleget=bundle.getInt("title");
        // split drops trailing empty strings, so the newline readFile adds after the last line
        // gives no extra entry.
        etitle=readFile().split("\n");
        seekBar=findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(KgShow.this);
        // This is the only place that enables the seek bar, so once onProgressChanged disables it
        // after an exception it stays off for this screen.
        seekBar.setEnabled(true);
        //link id
        playbtn=findViewById(R.id.play);
        pausebtn=findViewById(R.id.pluse);
        nextbtn=findViewById(R.id.next);
        prebtn=findViewById(R.id.pre);
        arrow=findViewById(R.id.onearrow);
        repeatallbtn=findViewById(R.id.rape);
        playbtn.setOnClickListener(KgShow.this);
        pausebtn.setOnClickListener(KgShow.this);
        nextbtn.setOnClickListener(KgShow.this);
        prebtn.setOnClickListener(KgShow.this);
        arrow.setOnClickListener(KgShow.this);
        repeatallbtn.setOnClickListener(KgShow.this);
        //text change type face
        Typeface tf=Typeface.createFromAsset(getAssets(),"ZawgyiOne.ttf");
        titletext.setTypeface(tf);
        //rotate animation
        rotateImage=findViewById(R.id.rotateimg);
        // Loaded once and reused: play starts it, while pause, next, pre and reaching the end of
        // the list clear it.
        startRotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.cdrotate);
        //get keyfor imagebtn
        if (readPlayMode().contains("onearrow")){
            arrow.setVisibility(View.GONE);
            repeatallbtn.setVisibility(View.VISIBLE);
        }
        else if (readPlayMode().contains("rappeat")){
            arrow.setVisibility(View.VISIBLE);
            repeatallbtn.setVisibility(View.GONE);
        }
        else {
            // Nothing saved yet reads back as "", so the first run stores "rappeat" as the default
            // mode.
            savePlayMode("rappeat");
            arrow.setVisibility(View.VISIBLE);
            repeatallbtn.setVisibility(View.GONE);
        }
        // Valid extras run from 1 to 29, and title n maps to index n-1; for example title 5 gives
        // i=4, track mp[4] and the text etitle[4].
        switch (titleget){
            case 1:
                i=0;
                // The returned player is already prepared, so play can call start directly.
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[0]);
                titletext.setText(etitle[0]);
                break;
            case 2:
                i=1;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[1]);
                titletext.setText(etitle[1]);
                break;
            case 3:
                i=2;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[2]);
                titletext.setText(etitle[2]);
                break;
            case 4:
                i=3;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[3]);
                titletext.setText(etitle[3]);
                break;
            case 5:
                i=4;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[4]);
                titletext.setText(etitle[4]);
                break;
            case 6:
                i=5;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[5]);
                titletext.setText(etitle[5]);
                break;
            case 7:
                i=6;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[6]);
                titletext.setText(etitle[6]);
                break;
            case 8:
                i=7;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[7]);
                titletext.setText(etitle[7]);
                break;
            case 9:
                i=8;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[8]);
                titletext.setText(etitle[8]);
                break;
            case 10:
                i=9;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[9]);
                titletext.setText(etitle[9]);
                break;
            case 11:
                i=10;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[10]);
                titletext.setText(etitle[10]);
                break;
            case 12:
                i=11;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[11]);
                titletext.setText(etitle[11]);
                break;
            case 13:
                i=12;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[12]);
                titletext.setText(etitle[12]);
                break;
            case 14:
                i=13;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[13]);
                titletext.setText(etitle[13]);
                break;
            case 15:
                i=14;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[14]);
                titletext.setText(etitle[14]);
                break;
            case 16:
                i=15;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[15]);
                titletext.setText(etitle[15]);
                break;
            case 17:
                i=16;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[16]);
                titletext.setText(etitle[16]);
                break;
            case 18:
                i=17;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[17]);
                titletext.setText(etitle[17]);
                break;
            case 19:
                i=18;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[18]);
                titletext.setText(etitle[18]);
                break;
            case 20:
                i=19;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[19]);
                titletext.setText(etitle[19]);
                break;
            case 21:
                i=20;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[20]);
                titletext.setText(etitle[20]);
                break;
            case 22:
                i=21;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[21]);
                titletext.setText(etitle[21]);
                break;
            case 23:
                i=22;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[22]);
                titletext.setText(etitle[22]);
                break;
            case 24:
                i=23;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[23]);
                titletext.setText(etitle[23]);
                break;
            case 25:
                i=24;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[24]);
                titletext.setText(etitle[24]);
                break;
            case 26:
                i=25;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[25]);
                titletext.setText(etitle[25]);
                break;
            case 27:
                i=26;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[26]);
                titletext.setText(etitle[26]);
                break;
            case 28:
                i=27;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[27]);
                titletext.setText(etitle[27]);
                break;
            case 29:
                i=28;
                mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[28]);
                titletext.setText(etitle[28]);
                break;

        }
        // The listener is set here for the first track; players created later by next and pre get
        // it only when play is pressed.
        mediaPlayer.setOnCompletionListener(KgShow.this);

    }
    /**
     * Returns every line of the primarytitle.txt asset joined, each followed by "\n", and also
     * leaves the text in stringBuffer. Try-with-resources closes both streams. On IOException the
     * trace is printed and only the lines read before the failure are returned, which may be none.
     */
    public String readFile()
    {
        AssetManager assetManager=getAssets();
        stringBuffer = new StringBuffer();
        try (InputStream inputStream=assetManager.open("primarytitle.txt");
             BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream))) {
            String s;
//append lines until readLine returns null
            while ((s=bufferedReader.readLine()) !=null){
                stringBuffer.append(s+"\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
    //mediaplayer sound integer array
    private int[] mp={R.raw.mmf1,R.raw.mmf2,R.raw.mmf3,R.raw.mmf4,R.raw.mmf5,R.raw.mmf6,R.raw.mmf7,
            R.raw.mmf8,R.raw.mmf9,R.raw.mmf10,R.raw.mmf11,R.raw.mmf12,R.raw.mmf13,R.raw.mmf14,
            R.raw.mmf15,R.raw.mmf16,R.raw.mmf17,R.raw.mmf18,R.raw.mmf19,R.raw.mmf20,R.raw.mmf21,
            R.raw.mmf22,R.raw.mmf23,R.raw.mmf24,R.raw.mmf25,R.raw.mmf26,R.raw.mmf27,R.raw.mmf28,R.raw.mmf29};
    /**
     * Play sets the seek bar max to the duration in milliseconds, so progress and player position
     * share units, and starts a new updater thread. Pause keeps the player position, so play
     * resumes from it. Next and pre release the player and replace it with one left stopped with
     * the play button shown; audio starts only when play is pressed. Any exception in next or pre
     * shows the same toast as reaching the end of the list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.play:
                mediaPlayer.start();
                seekBar.setMax(mediaPlayer.getDuration());
                new Thread(KgShow.this).start();
                // Needed because next and pre create players without a completion listener;
                // without it a track reached by next would not advance or repeat when it finishes.
                mediaPlayer.setOnCompletionListener(this);
                rotateImage.startAnimation(startRotateAnimation);
                playbtn.setVisibility(View.GONE);
                pausebtn.setVisibility(View.VISIBLE);
                break;
            case R.id.pluse:
                mediaPlayer.pause();
                rotateImage.clearAnimation();
                playbtn.setVisibility(View.VISIBLE);
                pausebtn.setVisibility(View.GONE);
                break;
            case R.id.next:
                try {
                    // The bound keeps i inside the 29 tracks: from i=27 next moves to 28, the last
                    // one; at i=28 it shows the toast and changes nothing.
                    if (i<mp.length-1)
                    {
                        i++;
                        // Only a playing track is stopped and has its animation cleared; a paused
                        // one had its animation cleared already by pause.
                        if (mediaPlayer.isPlaying()){
                            mediaPlayer.stop();
                            rotateImage.clearAnimation();
                        }
                        // The old player is released before the field is replaced; an updater
                        // thread still polling it fails on its next call and exits.
                        mediaPlayer.release();
                        mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[i]);
                        titletext.setText(etitle[i]);
                        // The new track is left stopped with play shown; the seek bar max keeps
                        // the old duration until play sets it again.
                        playbtn.setVisibility(View.VISIBLE);
                        pausebtn.setVisibility(View.GONE);
                    }
                    else {
                        Toast.makeText(getApplicationContext(),"NO More",Toast.LENGTH_LONG).show();
                    }

                }
                catch ( Exception e){
                    Toast.makeText(getApplicationContext(),"NO More",Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.pre:
                try {
                    // From i=1 pre goes to 0, the first track; at 0 it shows the toast and changes
                    // nothing.
                    if (i>0)
                    {
                        i--;
                        if (mediaPlayer.isPlaying()){
                            mediaPlayer.stop();
                            rotateImage.clearAnimation();

                        }
                        mediaPlayer.release();
                        mediaPlayer=MediaPlayer.create(getApplicationContext(),mp[i]);
                        titletext.setText(etitle[i]);
                        playbtn.setVisibility(View.VISIBLE);
                        pausebtn.setVisibility(View.GONE);
                    }
                    else {
                        Toast.makeText(getApplicationContext(),"NO More",Toast.LENGTH_LONG).show();
                    }
                }
                catch ( Exception e){
                    Toast.makeText(getApplicationContext(),"NO More",Toast.LENGTH_LONG).show();
                    mediaPlayer.pause();
                    playbtn.setVisibility(View.VISIBLE);
                    pausebtn.setVisibility(View.GONE);

                }
                break;
            case R.id.onearrow:
                // Switching mode only saves it and swaps the buttons; it takes effect at the next
                // onCompletion, which reads the preference again.
                savePlayMode("onearrow");
                arrow.setVisibility(View.GONE);
                repeatallbtn.setVisibility(View.VISIBLE);
                break;
            case R.id.rape:
                savePlayMode("rappeat");
                arrow.setVisibility(View.VISIBLE);
                repeatallbtn.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first. stop is still needed because the player keeps sounding
        // after the activity closes, and release frees it.
        super.onBackPressed();
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    /**
     * Saves the play mode string under "colorsave" in "savethemecolor". commit writes before
     * returning, so a following readPlayMode sees the new value.
     */
    public void savePlayMode(String playMode){
        sharedPreferences=getSharedPreferences("savethemecolor",MODE_PRIVATE);
        editor=sharedPreferences.edit();
        editor.putString("colorsave",playMode);
        editor.commit();
    }
    /**
     * Returns the saved mode, or "" when none is saved; callers test the result with contains, not
     * equals.
     */
    public String readPlayMode(){
        sharedPreferences=getSharedPreferences("savethemecolor",MODE_PRIVATE);
        getstring=sharedPreferences.getString("colorsave","");
        return getstring;
    }

    /**
     * The parameter mp shadows the track array, so this.mp is used for track ids. In "rappeat"
     * mode the next track is built and started at once. In "onearrow" mode the same track is
     * rebuilt and replayed. The finished player is released first. Each restart also starts
     * another updater thread.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            // The mode is read at each completion, so a tap on arrow or repeatallbtn during
            // playback affects the next change of track.
            if (readPlayMode().contains("rappeat")){
                // At the last index there is no next track, so the else branch stops there without
                // wrapping back to the first.
                if (i<this.mp.length-1)
                {
                    i++;
                    mediaPlayer.release();
                    mediaPlayer=MediaPlayer.create(getApplicationContext(),this.mp[i]);
                    mediaPlayer.start();
                    seekBar.setMax(mediaPlayer.getDuration());
                    new Thread(KgShow.this).start();
                    // Each new player needs the listener so that its own completion reaches this
                    // method again and the chain goes on.
                    mediaPlayer.setOnCompletionListener(KgShow.this);
                    titletext.setText(etitle[i]);
                    playbtn.setVisibility(View.GONE);
                    pausebtn.setVisibility(View.VISIBLE);
                }
                else {
                    Toast.makeText(getApplicationContext(),"NO More",Toast.LENGTH_LONG).show();
                    // The finished player is kept rather than released, so the play button still
                    // acts on the last track.
                    mediaPlayer.pause();
                    rotateImage.clearAnimation();
                    playbtn.setVisibility(View.VISIBLE);
                    pausebtn.setVisibility(View.GONE);
                }
            }
            else  if (readPlayMode().contains("onearrow")){
                mediaPlayer.release();
                mediaPlayer=MediaPlayer.create(getApplicationContext(),this.mp[i]);
                mediaPlayer.start();
                seekBar.setMax(mediaPlayer.getDuration());
                new Thread(KgShow.this).start();
                mediaPlayer.setOnCompletionListener(KgShow.this);
                titletext.setText(etitle[i]);
                playbtn.setVisibility(View.GONE);
                pausebtn.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e){
            Toast.makeText(getApplicationContext(),"NO More",Toast.LENGTH_LONG).show();
            mediaPlayer.pause();
            rotateImage.clearAnimation();
            playbtn.setVisibility(View.VISIBLE);
            pausebtn.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The toolbar up arrow acts like back: finish the screen, then stop the audio and release
        // the player.
        if (id==android.R.id.home){
            super.onBackPressed();
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Polls the player it started with once a second and moves the seek bar until the position
     * reaches the duration, or until that player no longer plays: paused, stopped, or released
     * when it is replaced or the screen closes. Any exception ends the thread.
     */
    @Override
    public void run() {
        // The local copy ties this thread to the player current at its start; when the field is
        // replaced, the copy still points to the released player, whose next call throws and ends
        // the loop.
        MediaPlayer player=mediaPlayer;
        int curenttime=player.getCurrentPosition();
        // Position and duration are in milliseconds, the same units as the seek bar max set in
        // play and onCompletion.
        int durationtime=player.getDuration();
        // For a 180000 ms track the loop runs about 180 times, one second apart, and stops once
        // the position reaches the duration.
        while ((mp !=null)&&(curenttime<durationtime)){
            try {
                if (!player.isPlaying())
                    return;
                Thread.sleep(1000);
                curenttime=player.getCurrentPosition();
            }catch (InterruptedException e){
                return;
            }
            catch (Exception e){
                return;
            }
            // Progress is set only after a read that did not throw, since every exception returns
            // first.
            seekBar.setProgress(curenttime);
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            if (mediaPlayer.isPlaying() || mp != null){
                // Only user drags seek the player; calls from run's setProgress arrive with
                // fromUser false, so they never pull playback back.
                if (fromUser)
                    mediaPlayer.seekTo(progress);
            }
            else {
                if (mp == null){
                    Toast.makeText(getApplicationContext(),"Media is not running",Toast.LENGTH_SHORT).show();
                    seekBar.setProgress(0);
                }
            }
        }
        catch (Exception ex)
        {
            // A failing call, such as one on a released player, disables the seek bar, and nothing
            // here enables it again.
            seekBar.setEnabled(false);
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
