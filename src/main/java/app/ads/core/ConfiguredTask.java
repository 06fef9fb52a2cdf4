/*
 * Stores a value and an me0_2 built from the string that AdRuntime.utilities().resolve returns for
 * the context and str; execute hands that value to client.zza.
 */
package app.ads.core;

import android.content.Context;

import com.google.android.gms.internal.ads.me0_2;

import app.ads.runtime.AdRuntime;

public final class ConfiguredTask extends BaseTask {
    private final me0_2 client;
    private final String value;

    public ConfiguredTask(Context context, String str, String str2) {
        String resolved = AdRuntime.utilities().resolve(context, str);
        client = new me0_2(resolved);
        value = str2;
    }

    @Override
    public final void execute() {
        client.zza(value);
    }
}
