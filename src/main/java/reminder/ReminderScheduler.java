/*
 * Schedules reminder deliveries through WorkManager. scheduleReminder enqueues one expedited
 * delivery at once, then one delayed request for each non-zero entry of retryDelaysMs (90 s, 5
 * min, 15 min). All of these requests carry the same task id, slot, trigger time, title and
 * message as input data. Each request is enqueued as unique work with REPLACE under a name built
 * from task, slot and retry delay, so scheduling the same reminder again replaces the earlier
 * requests instead of adding more.
 */
package reminder;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.galnobex.worker.ReminderDeliveryWorker;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import checks.Checks;

import kotlin.Pair;

public final class ReminderScheduler {
  public static final ReminderScheduler INSTANCE = new ReminderScheduler();
  /**
   * Index 0 stands for the immediate attempt. scheduleReminder skips it and uses the remaining
   * entries as retry delays.
   */
  public static final long[] retryDelaysMs = {0, 90000L, 300000L, 900000L};

  /**
   * For example, slot 2, task 17 and retry 90000 give the prefix followed by 17_2_r90000. A retry
   * delay of 0 leaves off the _r part.
   */
  public static String buildUniqueName(int slotIndex, long taskId, long retryDelayMs) {
    return retryDelayMs == 0L
        ? "acme_reminder_" + taskId + "_" + slotIndex
        : "acme_reminder_" + taskId + "_" + slotIndex + "_r" + retryDelayMs;
  }

  public final void enqueueDelivery(Context context, long taskId, int slotIndex, long triggerAtMs, String title, String message, long delayMs, long retryDelayMs, boolean immediate) {
    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ReminderDeliveryWorker.class);

    // These keys become the worker's input data. Data.Builder.put accepts the boxed long, int and
    // String values placed here.
    Pair[] entries = new Pair[5];
    entries[0] = new Pair("task_id", taskId);
    entries[1] = new Pair("slot_index", slotIndex);
    entries[2] = new Pair("trigger_at", triggerAtMs);
    entries[3] = new Pair("title", title);
    entries[4] = new Pair("message", message);
    Data.Builder dataBuilder = new Data.Builder();
    for (int i = 0; i < 5; i++) {
      Pair entry = entries[i];
      dataBuilder.put((String) entry.getFirst(), entry.getSecond());
    }
    Data inputData = dataBuilder.build();
    builder.setInputData(inputData);

    // The request is expedited. If the app has no expedited quota left, WorkManager runs it as
    // regular work instead of rejecting it.
    if (immediate) {
      builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
    } else if (delayMs > 0L) {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      Checks.parameterNotNull("timeUnit", unit);
      builder.setInitialDelay(delayMs, unit);
      // Rejects delays where now plus the delay would reach Long.MAX_VALUE. The exception is
      // thrown before the request is built and outside the try below, so it reaches the caller.
      long nowMs = System.currentTimeMillis();
      long limit = Long.MAX_VALUE - nowMs;
      boolean overflow = limit <= unit.toMillis(delayMs);
      if (overflow) {
        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
      }
    } else {
      builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
    }

    // The _immediate suffix keeps the immediate request's name separate from a non-immediate
    // zero-delay request for the same slot, so REPLACE on one does not cancel the other.
    String uniqueName = (immediate && retryDelayMs == 0L)
        ? buildUniqueName(slotIndex, taskId, 0L) + "_immediate"
        : buildUniqueName(slotIndex, taskId, retryDelayMs);
    // Any exception thrown while enqueuing is caught here and is not passed back to the caller.
    try {
      Context appContext = context.getApplicationContext();
      WorkManager.getInstance(appContext).enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, builder.build());
    } catch (Exception e) {
    }
  }

  public final void scheduleReminder(Context applicationContext, long taskId, int slotIndex, long triggerAtMs, String title, String message) {
    Checks.parameterNotNull("title", title);
    Checks.parameterNotNull("message", message);
    enqueueDelivery(applicationContext, taskId, slotIndex, triggerAtMs, title, message, 0L, 0L, true);
    long[] delays = retryDelaysMs;
    // Copies the delays from index 1 onward, giving 90000, 300000 and 900000 ms.
    List retryDelays = new ArrayList(3);
    int index = 1;
    int count = delays.length;
    while (index < count) {
      retryDelays.add(delays[index]);
      index++;
    }
    Iterator iterator = retryDelays.iterator();
    while (iterator.hasNext()) {
      long delayMs = ((Number) iterator.next()).longValue();
      // Each retry passes its delay both as the initial delay and as the name suffix, so the three
      // retries get distinct unique names and do not replace one another.
      enqueueDelivery(applicationContext, taskId, slotIndex, triggerAtMs, title, message, delayMs, delayMs, false);
    }
  }
}
