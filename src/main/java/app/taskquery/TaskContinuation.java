/*
 * Holds the state of a suspended AppUtils.processTasks call between resumptions: the iterator,
 * current task, task list and DAO, plus the resumed result.
 */
package app.taskquery;

import com.galnobex.model.Task;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.util2.AppUtils;

import java.util.Iterator;
import java.util.List;

public final class TaskContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Iterator iterator;
    public Task task;
    public List tasks;
    public TaskDao_Impl dao;

    public TaskContinuation(Continuation continuation) {
        super(continuation);
    }

    // Stores the resumed value, flags the resumption and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit, so whatever label holds in its lower
        // bits survives.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.processTasks(null, null, this);
    }
}
