/*
 * Client side of the advertising-id binder interface. Each method takes a parcel stamped with the
 * interface token from BinderProxyBase, sends it under a fixed transaction code, and reads one
 * value from the reply. The method recycles the reply itself, while transactAndRead recycles the
 * request parcel.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxyBase implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel newInterfaceParcel = newInterfaceParcel();
        // The transaction codes 1, 6 and 2 must match the ones the remote side dispatches on. Code
        // 1 answers with a string.
        Parcel transactAndRead = transactAndRead(1, newInterfaceParcel);
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel newInterfaceParcel = newInterfaceParcel();
        Parcel transactAndRead = transactAndRead(6, newInterfaceParcel);
        // The boolean is read through ParcelCodec, the same helper that writes one in
        // setAdTrackingLimited.
        boolean readBoolean = ParcelCodec.readBoolean(transactAndRead);
        transactAndRead.recycle();
        return readBoolean;
    }

    @Override
    public final boolean setAdTrackingLimited(boolean z) throws RemoteException {
        Parcel newInterfaceParcel = newInterfaceParcel();
        ParcelCodec.writeBoolean(newInterfaceParcel, true);
        Parcel transactAndRead = transactAndRead(2, newInterfaceParcel);
        boolean readBoolean = ParcelCodec.readBoolean(transactAndRead);
        transactAndRead.recycle();
        return readBoolean;
    }
}
