/*
 * Holds the state that ReminderWorker.processTasks needs across coroutine suspensions. The worker,
 * the database, the task iterator and the current task survive between resumptions. invokeSuspend
 * re-enters processTasks with this object so that it can continue from the stored label.
 */
package com.galnobex.service;

import kotlin.coroutines.Continuation;

import com.galnobex.database.AppDatabase;
import com.galnobex.model.Task;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ReminderWorkerContinuation extends ContinuationImpl {
    public ReminderService.ReminderWorker savedWorker;
    public AppDatabase database;
    public Iterator iterator;
    public Task task;
    public Object result;
    public int label;
    public final ReminderService.ReminderWorker worker;

    public ReminderWorkerContinuation(ReminderService.ReminderWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value that the suspended call resumed with.
        this.result = result;
        // high bit marks this call as a resumption of the suspended work
        this.label |= Integer.MIN_VALUE;
        return this.worker.processTasks(this);
    }
}
