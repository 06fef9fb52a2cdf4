/*
 * Shared plumbing for binder proxies: newInterfaceParcel starts a request stamped with the
 * interface descriptor, and transactAndRead sends it synchronously and returns the reply parcel,
 * which the caller must recycle.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxyBase(IBinder iBinder, String str) {
        remote = iBinder;
        descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel newInterfaceParcel() {
        Parcel obtain;
        obtain = Parcel.obtain();
        // The token goes first so the receiving side can check that the caller expects the same
        // interface.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    protected final Parcel transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain;
        obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // the caller reads a result.
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            // The request parcel is recycled in every case, so callers must not use it after this
            // call.
            parcel.recycle();
        }
        return obtain;
    }
}
