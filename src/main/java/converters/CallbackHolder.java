package converters;

import app.taskquery.TaskEnumConverter;

/** Type of TaskDao.lock: the DAO's converter instance (Room's __converters). */
public final class CallbackHolder extends TaskEnumConverter {

    public CallbackHolder(int kind) {
    }
}
