package app.ui;

import com.galnobex.AddTaskActivity;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of several screens (the shrunk androidx.work.m_2), chosen by kind; owner
 * is the screen. Kind 1: AddTaskActivity's picked date (a Calendar) becomes the task's date, its
 * time of day kept.
 */
public final class OwnerCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public OwnerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            default: {
                AddTaskActivity activity = (AddTaskActivity) owner;
                Calendar picked = (Calendar) value;
                activity.calendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH),
                        picked.get(Calendar.DAY_OF_MONTH));
                activity.updateDateText();
                return Unit.INSTANCE;
            }
        }
    }
}
