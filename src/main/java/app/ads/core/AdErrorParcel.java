/*
 * Carries an error message and integer code across a Parcel: fromThrowable derives both from a
 * Throwable, writeToParcel stores them as two numbered fields, and toAdError turns them into a
 * zzay.
 */
package app.ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.util.zzay;
import com.google.android.gms.internal.ads.o23;
import com.google.android.gms.internal.ads.yn2;

import app.ads.common.AdErrorInfo;
import app.ads.parcel.ParcelWriter;
import app.ads.parcel.ParcelableBase;

public final class AdErrorParcel extends ParcelableBase {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new AdErrorParcelCreator();
    public final String message;
    public final int errorCode;

    /**
     * A null message is stored as an empty string, so message is never null.
     */
    AdErrorParcel(String str, int i) {
        if (str == null) {
            str = "";
        }
        message = str;
        errorCode = i;
    }

    public static AdErrorParcel fromThrowable(Throwable th) {
        AdErrorInfo info = yn2.a(th);
        // The code always comes from yn2.a, and the throwable's own message is kept unless o23.d
        // returns true for it, in which case the message from yn2.a is used.
        return new AdErrorParcel(o23.d(th.getMessage()) ? info.message : th.getMessage(), info.code);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, message, false);
        ParcelWriter.writeInt(parcel, 2, errorCode);
        ParcelWriter.finishHeader(parcel, header);
    }

    public final zzay toAdError() {
        return new zzay(message, errorCode);
    }
}
