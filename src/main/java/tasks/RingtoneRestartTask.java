package tasks;

import android.media.Ringtone;

import app.finance.RingtonePlayer;

/**
 * The alarm sound's restart task: while the fallback Ringtone (which cannot loop before
 * API 28) is the current sound, it is played again whenever it has ended, checked every second on
 * RingtonePlayer's main-thread handler until stopAlarm removes this task.
 */
public final class RingtoneRestartTask implements Runnable {
    public final int kind;

    public RingtoneRestartTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Ringtone ringtone = RingtonePlayer.ringtone;
        if (ringtone == null || RingtonePlayer.restartTask != this) {
            return;
        }
        if (!ringtone.isPlaying()) {
            ringtone.play();
        }
        RingtonePlayer.handler.postDelayed(this, 1000L);
    }
}
