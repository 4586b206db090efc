/*
 * Client-side base for calling a Binder interface. Each request Parcel starts with this proxy's
 * interface token and is sent through the held IBinder. Replies are checked with readException so
 * that remote failures are thrown locally. Every transact helper recycles the request parcel it
 * receives, so callers must not touch it afterwards. Reply parcels that are returned become the
 * caller's to recycle.
 */
package ipc2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor, int version) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * The interface token has to be written before any arguments so the receiving stub can match
     * the descriptor.
     */
    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Flag 0 makes the call wait for a reply. If readException rethrows a remote failure as a
     * RuntimeException, the reply is recycled before the exception propagates, and the request is
     * recycled on every path.
     */
    public final Parcel transactForResult(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Used when the call has no result. readException still runs so that remote errors surface,
     * then both parcels are recycled.
     */
    public final void transactVoid(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    /**
     * Flag 1 is IBinder.FLAG_ONEWAY: the call does not wait, so there is no reply parcel and no
     * remote exception to read.
     */
    public final void transactOneway(int code, Parcel parcel) throws RemoteException {
        try {
            binder.transact(code, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel transactForParcel(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
