/*
 * Provides eight shared zero-argument Kotlin function objects, one for each kind from 0 to 7. Kind
 * 0 returns a map from reminder chip ids to days, kind 1 returns Unit, and every other kind
 * returns TRUE.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

import com.galnobex.R;

/**
 * kind 0 给出提醒 chip id 到提前天数的映射, kind 1 返回 Unit, 其余返回 true.
 */
public final class RemindChipOptions extends Lambda implements Function0 {
    /**
     * Callers use these shared instances. Because kind is final, each instance always answers the
     * same way.
     */
    public static final RemindChipOptions REMIND_PRESET_0 = new RemindChipOptions(0);
    public static final RemindChipOptions REMIND_PRESET_1 = new RemindChipOptions(1);
    public static final RemindChipOptions REMIND_PRESET_2 = new RemindChipOptions(2);
    public static final RemindChipOptions REMIND_PRESET_3 = new RemindChipOptions(3);
    public static final RemindChipOptions REMIND_PRESET_4 = new RemindChipOptions(4);
    public static final RemindChipOptions REMIND_PRESET_5 = new RemindChipOptions(5);
    public static final RemindChipOptions REMIND_PRESET_6 = new RemindChipOptions(6);
    public static final RemindChipOptions REMIND_PRESET_7 = new RemindChipOptions(7);

    public final int kind;

    public RemindChipOptions(int kind) {
        // Passes arity 0 to Lambda.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 to 7, and any kind above 7 through the default branch, all return TRUE.
        switch (kind) {
            case 6:
                return Boolean.TRUE;
            case 7:
                return Boolean.TRUE;
            case 2:
                return Boolean.TRUE;
            case 3:
                return Boolean.TRUE;
            case 4:
                return Boolean.TRUE;
            case 5:
                return Boolean.TRUE;
            case 0:
                // Each reminder chip's view id is paired with its number of days before the due
                // date. For example, chipRemind3 maps to 3, and chipRemind0 maps to 0, meaning the
                // due day itself.
                return MapsKt.mapOf(new Pair[]{new Pair(R.id.chipRemind0, 0), new Pair(R.id.chipRemind1, 1),
                        new Pair(R.id.chipRemind3, 3), new Pair(R.id.chipRemind7, 7)});
            case 1:
                // Kind 1 returns only Unit.
                return Unit.INSTANCE;
            default:
                return Boolean.TRUE;
        }
    }
}
