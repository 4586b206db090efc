package reminder;

import android.content.Context;

import androidx.work.e0_2;
import androidx.work.g_2;
import androidx.work.h_2;
import androidx.work.v_2;
import androidx.work.w_2;

import com.google.android.gms.internal.ads.yn1;
import com.galnobex.worker.ReminderDeliveryWorker;

import workimpl.WorkManagerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import workmodel.WorkSpec;

import checks.Checks;

import entries.MapEntry;

public final class ReminderScheduler {
  public static final ReminderScheduler INSTANCE = new ReminderScheduler();
  /**
   * Offsets for one reminder: 0 is the immediate run, followed by retries at 90 s, 5 min and 15
   * min.
   */
  public static final long[] retryDelaysMs = {0, 90000L, 300000L, 900000L};

  /**
   * Each offset gets its own name. For task 7, slot 2 this gives "acme_reminder_7_2", or
   * "acme_reminder_7_2_r90000" for the 90 s retry.
   */
  public static String buildUniqueName(int slotIndex, long taskId, long retryDelayMs) {
    return retryDelayMs == 0L
        ? "acme_reminder_" + taskId + "_" + slotIndex
        : "acme_reminder_" + taskId + "_" + slotIndex + "_r" + retryDelayMs;
  }

  public final void enqueueDelivery(Context ctx, long taskId, int slotIndex, long triggerAtMs, String title, String message, long delayMs, long retryDelayMs, boolean immediate) {
    e0_2 builder = new v_2(ReminderDeliveryWorker.class);

    MapEntry[] entries = new MapEntry[5];
    entries[0] = new MapEntry("task_id", taskId);
    entries[1] = new MapEntry("slot_index", slotIndex);
    entries[2] = new MapEntry("trigger_at", triggerAtMs);
    entries[3] = new MapEntry("title", title);
    entries[4] = new MapEntry("message", message);
    g_2 dataBuilder = new g_2();
    for (int i = 0; i < 5; i++) {
      MapEntry entry = entries[i];
      dataBuilder.a((String) entry.key, entry.value);
    }
    h_2 inputData = new h_2(dataBuilder.a);
    h_2.c(inputData);
    builder.b.input = inputData;

    // Immediate runs and non-positive delays are both expedited; only a positive delay sets an
    // initial delay.
    if (immediate) {
      yn1.y("policy", 1);
      WorkSpec ws = builder.b;
      ws.expedited = true;
      ws.outOfQuotaPolicy = 1;
    } else if (delayMs > 0L) {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      Checks.checkNotNull("timeUnit", unit);
      builder.b.initialDelay = unit.toMillis(delayMs);
      long nowMs = System.currentTimeMillis();
      // Rejects delays where now plus the delay would exceed Long.MAX_VALUE.
      long limit = Long.MAX_VALUE - nowMs;
      WorkSpec ws = builder.b;
      boolean overflow = limit <= ws.initialDelay;
      if (overflow) {
        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!".toString());
      }
    } else {
      yn1.y("policy", 1);
      WorkSpec ws = builder.b;
      ws.expedited = true;
      ws.outOfQuotaPolicy = 1;
    }

    String uniqueName = (immediate && retryDelayMs == 0L)
        ? yn1.p(buildUniqueName(slotIndex, taskId, 0L), "_immediate")
        : buildUniqueName(slotIndex, taskId, retryDelayMs);
    // Enqueue failures are swallowed, so the caller gets no signal that a run was not scheduled.
    try {
      Context appContext = ctx.getApplicationContext();
      WorkManagerHelper.getInstance(appContext).enqueueUniqueWork(uniqueName, Collections.singletonList((w_2) builder.a()));
    } catch (Exception e) {
    }
  }

  /**
   * Enqueues four runs for one reminder: one immediate, then one for each retry offset. Title and
   * message must be non-null.
   */
  public final void scheduleReminder(Context applicationContext, long taskId, int slotIndex, long triggerAtMs, String title, String message) {
    Checks.checkNotNull("title", title);
    Checks.checkNotNull("message", message);
    enqueueDelivery(applicationContext, taskId, slotIndex, triggerAtMs, title, message, 0L, 0L, true);
    long[] delays = retryDelaysMs;
    List list = new ArrayList(3);
    // Starts at 1 because offset 0 was already used by the immediate call.
    int k = 1;
    int len = delays.length;
    while (k < len) {
      list.add(delays[k]);
      k++;
    }
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      long delayMs = ((Number) iterator.next()).longValue();
      ReminderScheduler.INSTANCE.enqueueDelivery(applicationContext, taskId, slotIndex, triggerAtMs, title, message, delayMs, delayMs, false);
    }
  }
}
