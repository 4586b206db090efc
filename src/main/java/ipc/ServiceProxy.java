/*
 * Client-side binder proxy that sends a caller-filled parcel as a synchronous transaction and
 * hands back the reply. On success the caller owns the returned reply parcel.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements RemoteService, IInterface {

    public final IBinder remote;

    public ServiceProxy(final IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Sends the parcel to the remote binder and returns the reply; the
     * request parcel is always recycled.
     */
    public final Parcel transactAndRead(final int action, final Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call two-way and blocking, so the reply is filled when transact
            // returns.
            remote.transact(action, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // its data.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On a runtime failure the reply never reaches the caller, so it is recycled here
            // before rethrowing.
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
