/*
 * Wraps a suspend call as a Kotlin Function1: invoking it with a continuation runs
 * AppUtils.processTasks on the stored DAO and task list and returns what that call returns.
 */
package app.taskquery;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import app.util2.AppUtils;

import java.util.List;

public final class TaskFlowInvoker implements Function1 {
    public final List tasks;
    public final TaskDao_Impl dao;

    public TaskFlowInvoker(TaskDao_Impl dao, List tasks) {
        super();
        this.dao = dao;
        this.tasks = tasks;
    }

    @Override
    public final Object invoke(Object continuation) {
        return AppUtils.processTasks(this.dao, this.tasks, (Continuation) continuation);
    }
}
