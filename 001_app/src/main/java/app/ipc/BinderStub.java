package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base stub class for IPC interfaces.
 *
 * Extends Binder and implements the interface. Derived classes implement
 * the actual AIDL methods and dispatch transactions.
 */
public abstract class BinderStub extends Binder implements IInterface {

    /**
     * Registering the descriptor lets queryLocalInterface with the same descriptor return this
     * object, so callers in the same process skip the parcel round trip.
     */
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Default transaction handling.
     *
     * Codes above 0xFFFFFF are offered to the Binder base class first; codes up to
     * 0xFFFFFF have their interface token checked. Anything not handled by the base
     * class is passed to dispatchTransaction.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION (0xFFFFFF) are system transactions, such as interface
        // queries, and carry no interface token.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the token read does not match this
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Derived classes implement this to handle AIDL transactions.
     */
    protected abstract boolean dispatchTransaction(int code, Parcel data,
                                                   Parcel reply, int flags);
}
