package ipc;

import android.os.IInterface;

/** The binder interface of the Play services copies' remote service (which service is unknown). */
public interface RemoteService extends IInterface {
}
