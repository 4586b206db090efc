/*
 * Keeps the suspended state of ReminderDeliveryWorker.doWork between suspension points. Its fields
 * hold the worker, payload, times, ids and slot that doWork needs again when it resumes.
 * invokeSuspend re-enters doWork with this same object.
 */
package reminder;

import kotlin.coroutines.Continuation;

import app.finance.Payload;

import com.galnobex.worker.ReminderDeliveryWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderDeliveryContinuation extends ContinuationImpl {
  public int resultFlags;
  public ReminderDeliveryWorker deliveryWorker;
  public Payload notification;
  public long triggerAt;
  public long taskId;
  public int slotIndex;
  public Object result;
  /**
   * Fixed at construction; this is the worker whose doWork is called again on every resumption.
   */
  public final ReminderDeliveryWorker worker;

  public ReminderDeliveryContinuation(ReminderDeliveryWorker reminderDeliveryWorker, Continuation continuation) {
    super(continuation);
    this.worker = reminderDeliveryWorker;
  }

  @Override
  public final Object invokeSuspend(Object resumed) {
    // Stores the value or failure the coroutine resumed with, so doWork can read it after
    // re-entry.
    this.result = resumed;
    // marks the call as a resumption before re-entering the worker
    this.resultFlags |= Integer.MIN_VALUE;
    return this.worker.doWork(this);
  }
}
