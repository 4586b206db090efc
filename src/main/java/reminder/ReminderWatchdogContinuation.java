/*
 * Keeps the suspended state of ReminderWatchdogWorker.doWork. invokeSuspend records the value the
 * coroutine resumed with, flags the call as a resumption, and calls doWork again with this same
 * continuation.
 */
package reminder;

import kotlin.coroutines.Continuation;

import com.galnobex.worker.ReminderWatchdogWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderWatchdogContinuation extends ContinuationImpl {
  public ReminderWatchdogWorker watchdogWorker;
  public Object result;
  public int resultFlags;
  /**
   * Fixed at construction; invokeSuspend always re-enters this worker, while watchdogWorker is a
   * separate mutable slot.
   */
  public final ReminderWatchdogWorker worker;

  public ReminderWatchdogContinuation(ReminderWatchdogWorker reminderWatchdogWorker, Continuation continuation) {
    super(continuation);
    this.worker = reminderWatchdogWorker;
  }

  @Override
  public final Object invokeSuspend(Object resumed) {
    this.result = resumed;
    // marks the call as a resumption before re-entering the worker
    this.resultFlags |= Integer.MIN_VALUE;
    return this.worker.doWork(this);
  }
}
