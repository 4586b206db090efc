/*
 * Plays the device's default alarm sound in a loop and stops it. The active Ringtone, MediaPlayer
 * and restart task are held in static fields so stopAlarm can tear down whatever playAlarm
 * started. On Android P and later a looping Ringtone is used. Earlier versions use a MediaPlayer
 * and, if it cannot start, fall back to a Ringtone restarted through a main-thread Handler.
 * playAlarm calls stopAlarm first, so these fields hold at most one sound.
 */
package app.finance;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import core.Outcome;
import kotlin.Unit;
import checks.Checks;
import tasks.RingtoneRestartTask;

/**
 * Plays and stops the alarm sound.
 */
public abstract class RingtonePlayer {

	public static Ringtone ringtone;

	public static MediaPlayer mediaPlayer;

	public static RingtoneRestartTask restartTask;

	/**
	 * Bound to the main looper, so restart tasks posted here run on the main thread.
	 */
	public static final Handler handler =
		new Handler(Looper.getMainLooper());

	public static void playAlarm(Context context) {
		Checks.parameterNotNull("context", context);
		// Stopping first releases any earlier player and cancels a pending restart before new
		// objects replace the static references.
		stopAlarm();
		Context appContext = context.getApplicationContext();
		Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
		// Falls back from the alarm sound to the ringtone, then to the notification sound. If none
		// is set, nothing plays.
		if (alarmUri == null) {
			alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
		}
		if (alarmUri == null) {
			alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		}
		if (alarmUri == null) {
			return;
		}
		// Ringtone.setLooping exists only from API 28, so only there can a Ringtone loop by
		// itself.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Ringtone created = RingtoneManager.getRingtone(appContext, alarmUri);
			if (created != null) {
				created.setLooping(true);
				created.setAudioAttributes(new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_ALARM)
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.build());
				created.play();
			}
			// Stored even when null, which leaves stopAlarm nothing to stop.
			ringtone = created;
			return;
		}
		Object startResult;
		try {
			MediaPlayer player = new MediaPlayer();
			try {
				player.setDataSource(appContext, alarmUri);
				player.setAudioAttributes(new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_ALARM)
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.build());
				player.setLooping(true);
				// prepare blocks until the source is ready. Any failure from setDataSource through
				// start lands in the catch below.
				player.prepare();
				player.start();
			} catch (Throwable e) {
				// The player that failed is released before the fallback takes over.
				player.release();
				// Rethrown so the outer catch records the failure and the fallback path runs.
				throw e;
			}
			// Only a player that started is published for stopAlarm.
			mediaPlayer = player;
			startResult = Unit.INSTANCE;
		} catch (Throwable e) {
			// Captured as a Kotlin Result failure instead of propagating, so playAlarm does not
			// throw from this path.
			startResult = ResultKt.createFailure(e);
		}
		// The media player failed: fall back to the ringtone, restarted from the handler
		if (Outcome.exceptionOrNull(startResult) != null) {
			Ringtone fallback = RingtoneManager.getRingtone(appContext, alarmUri);
			if (fallback != null) {
				fallback.play();
			}
			ringtone = fallback;
			// Kept in restartTask so stopAlarm can remove it from the handler before it runs.
			RingtoneRestartTask restart = new RingtoneRestartTask(2);
			restartTask = restart;
			handler.post(restart);
		}
	}
	public static void stopAlarm() {
		// The pending restart is cancelled first so it cannot start the sound again after it has
		// been stopped.
		RingtoneRestartTask restart = restartTask;
		if (restart != null) {
			handler.removeCallbacks(restart);
		}
		restartTask = null;
		// Each stop is wrapped on its own, so a failure stopping the Ringtone does not skip
		// releasing the MediaPlayer. Failures are discarded.
		try {
			Ringtone current = ringtone;
			if (current != null) {
				current.stop();
			}
		} catch (Throwable e) {
			ResultKt.createFailure(e);
		}
		// Cleared whether or not stop succeeded, so the next playAlarm starts from empty fields.
		ringtone = null;
		try {
			MediaPlayer player = mediaPlayer;
			if (player != null) {
				player.stop();
				player.release();
			}
		} catch (Throwable e) {
			ResultKt.createFailure(e);
		}
		mediaPlayer = null;
	}
}
