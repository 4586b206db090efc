package app.ui;

import com.galnobex.BackupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument actions of several screens, told apart by kind. Kind 4: the backup screen's
 * "restore the saved backup" was confirmed, so the saved file is read back in the background.
 */
public final class OwnerAction implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    public OwnerAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 4: {
                BackupActivity activity = (BackupActivity) owner;
                activity.runInBackground((scope, continuation) -> BackupToFileKt.backupToFile(activity, continuation));
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
