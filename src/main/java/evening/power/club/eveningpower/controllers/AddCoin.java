/*
 * Credits coins to the stored user and plays short sound effects. completeTask reads the user,
 * adds the amount and writes the new total back. The three music methods each check the sound
 * setting, then play one raw resource on a fresh MediaPlayer that frees itself through the shared
 * completion listener.
 */
package evening.power.club.eveningpower.controllers;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.User;
import evening.power.club.eveningpower.preferences.AppPreferences;

import java.io.FileDescriptor;
import java.io.IOException;

public class AddCoin {

    /**
     * Shared by all three music methods and replaced on every call, so it holds settings built
     * from the most recent Context.
     */
    private static AppPreferences preferences;

    /**
     * Frees each player once its sound has played.
     */
    private static final MediaPlayer.OnCompletionListener RELEASE = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.release();
        }
    };

    /**
     * Returns the new total after saving it. Example: cash 120 with addCash 30 gives sum 150,
     * which is set on the user and saved. A negative addCash lowers the total, and int addition
     * wraps on overflow.
     */
    public static Integer completeTask(Context context, int addCash){
         UserManager  dbmanager = UserManager.get(context);
        User user = dbmanager.getUser();
        int sum = user.getCash() + addCash;
        user.setCash(sum);
        dbmanager.updateCash(user, sum);
        return sum;

    }
    /**
     * Plays the activation sound only when the sound setting is on. Otherwise no descriptor is
     * opened and no player is created.
     */
    public static void musicActivate(Context context){
        preferences = new AppPreferences(context);
        if (preferences.getSoundSettings()){
        AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.ativate);
        FileDescriptor fileDescriptor = afd.getFileDescriptor();
        MediaPlayer m = new MediaPlayer();
        try {
            m.setDataSource(fileDescriptor, afd.getStartOffset(), afd.getLength());
            // The player keeps its own copy of the descriptor, so this one can be closed.
            afd.close();
            m.setOnCompletionListener(RELEASE);
            m.setLooping(false);
            // prepare loads the data synchronously, so start can follow right away.
            m.prepare();
            m.start();



        } catch (IOException e) {
            e.printStackTrace();
        }
    }
        }

    /**
     * Same steps as musicActivate, with the coin sound.
     */
    public static void musicCoin(Context context){
        preferences = new AppPreferences(context);
        if (preferences.getSoundSettings()){
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.coin_add);
            FileDescriptor fileDescriptor = afd.getFileDescriptor();
            MediaPlayer m = new MediaPlayer();
            try {
                m.setDataSource(fileDescriptor, afd.getStartOffset(), afd.getLength());
                afd.close();
                m.setOnCompletionListener(RELEASE);
                m.setLooping(false);
                m.prepare();
                m.start();



            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as musicActivate, with the opening sound.
     */
    public static void musicOpening(Context context){
        preferences = new AppPreferences(context);
        if (preferences.getSoundSettings()){
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.opening);
            FileDescriptor fileDescriptor = afd.getFileDescriptor();
            MediaPlayer m = new MediaPlayer();
            try {
                m.setDataSource(fileDescriptor, afd.getStartOffset(), afd.getLength());
                afd.close();
                m.setOnCompletionListener(RELEASE);
                m.setLooping(false);
                m.prepare();
                m.start();



            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
