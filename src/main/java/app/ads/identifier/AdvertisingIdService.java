/*
 * Declares the three binder calls that AdvertisingIdProxy implements; each one can fail with
 * RemoteException.
 */
package app.ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setAdTrackingLimited(boolean z) throws RemoteException;
}
