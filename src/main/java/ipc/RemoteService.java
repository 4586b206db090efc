package ipc;

import android.os.IInterface;

/** The binder interface of a Play services remote service, as ServiceProxy and ServiceStub implement it. */
public interface RemoteService extends IInterface {
}
