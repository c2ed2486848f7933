package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy class for IPC interfaces.
 *
 * Implements IInterface and provides common transaction helpers
 * (write data, transact, handle reply).
 */
public abstract class RemoteProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    /**
     * The descriptor must equal the one the stub was built with, because the stub checks the token
     * on every call code.
     */
    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder, not this proxy object.
        return remote;
    }

    /**
     * Start a transaction by creating a data parcel with the interface descriptor.
     * Caller writes arguments and calls transact().
     */
    protected final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        // The token goes first because the stub reads and checks it before any argument.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Execute a synchronous transaction and rethrow any exception written to the reply.
     * Caller has already written arguments to data.
     */
    protected final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote at the start of the reply, so a failed
            // remote call surfaces here.
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact throws, so the caller must not touch
            // data after this call.
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Execute a one-way (oneway) transaction.
     * No reply is expected or returned. The transaction code used is the
     * passed code.
     */
    protected final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            // One-way calls return without waiting and get no reply parcel, so null is passed.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
