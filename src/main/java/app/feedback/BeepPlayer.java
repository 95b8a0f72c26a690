/*
 * Plays a short beep and can also vibrate. Each beep gets a fresh MediaPlayer that loads the raw
 * beep resource, plays at low volume and releases itself on completion or error, so nothing is
 * held between beeps. The two flags decide which feedback playFeedback gives.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.google.zxing.client.android.R;

import java.io.IOException;

/**
 * Manages beeps and vibrations.
 */
public final class BeepPlayer {

    private static final String TAG = "e";

    private final Context context;

    private boolean playBeep;
    private boolean vibrate;

    /**
     * Routes the hardware volume keys to the music stream the beep plays on; the beep starts on
     * and vibration starts off.
     */
    public BeepPlayer(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        context = activity.getApplicationContext();

        playBeep = true;
        vibrate = false;
    }

    private static void releasePlayer(MediaPlayer mp) {
        mp.stop();
        mp.reset();
        mp.release();
    }

    /**
     * Returning true marks the error as handled, so the completion listener does not also run and
     * release the player a second time.
     */
    private static boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        Log.w(TAG, "Failed to beep " + what + ", " + extra);
        mp.stop();
        mp.reset();
        mp.release();
        return true;
    }

    public boolean getPlayBeep() {
        return playBeep;
    }

    public boolean getVibrate() {
        return vibrate;
    }

    /**
     * Returns the started player, or null after releasing it when the resource cannot be loaded;
     * callers need not keep it, since the listeners release it.
     */
    public MediaPlayer createPlayer() {

        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build());

        mediaPlayer.setOnCompletionListener(BeepPlayer::releasePlayer);

        mediaPlayer.setOnErrorListener((player, what, extra) -> onPlayerError(player, what, extra));
        try {
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.zxing_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                                          file.getStartOffset(),
                                          file.getLength());
            } finally {
                // The descriptor can be closed once setDataSource has returned.
                file.close();
            }
            // Volume is a fraction of the stream volume, so 0.10 plays at a tenth of it.
            mediaPlayer.setVolume(0.10f, 0.10f);
            mediaPlayer.prepare();
            mediaPlayer.start();
            return mediaPlayer;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            mediaPlayer.reset();
            mediaPlayer.release();
            return null;
        }
    }

    /**
     * The vibration lasts 200 milliseconds and is skipped when no vibrator service is available.
     */
    public synchronized void playFeedback() {

        if (playBeep) {
            createPlayer();
        }

        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

}
