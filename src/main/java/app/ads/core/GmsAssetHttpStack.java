/*
 * Lets some requests be answered through yy_2 before they reach the inherited ga_2 path.
 * newRequestQueue places this stack over a new sa_2, pairs it with an na_2 kept in the
 * admob_volley folder of the app cache directory, and calls d() before returning the w9_2. Each
 * request then passes through a(), which tries yy_2 only for requests that pass every check and
 * otherwise calls super.
 */
package app.ads.core;

import android.content.Context;

import com.google.android.gms.internal.ads.ae0_2;
import com.google.android.gms.internal.ads.dq_2;
import com.google.android.gms.internal.ads.fa_2;
import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.lq_2;
import com.google.android.gms.internal.ads.na_2;
import com.google.android.gms.internal.ads.q9_2;
import com.google.android.gms.internal.ads.sa_2;
import com.google.android.gms.internal.ads.t9_2;
import com.google.android.gms.internal.ads.w9_2;
import com.google.android.gms.internal.ads.yy_2;
import com.google.android.gms.internal.ads.zzakx;

import java.io.File;
import java.util.regex.Pattern;

import app.ads.common.AdFlags;
import app.ads.common.AdServices;

public final class GmsAssetHttpStack extends ga_2 {
    private final Context context;

    /**
     * Private, so instances come only from newRequestQueue.
     */
    private GmsAssetHttpStack(Context context, fa_2 baseStack) {
        super(baseStack);
        this.context = context;
    }

    public static w9_2 newRequestQueue(Context context) {
        GmsAssetHttpStack gmsAssetHttpStack = new GmsAssetHttpStack(context, new sa_2(null, null));
        File file = new File(context.getCacheDir(), "admob_volley");
        w9_2 requestQueue = new w9_2(new na_2(file, 20971520), gmsAssetHttpStack, 4);
        requestQueue.d();
        return requestQueue;
    }

    @Override
    public final q9_2 a(t9_2 request) throws zzakx {
        // Requests whose URL matches the configured pattern are first served through yy_2;
        // anything else, or a failed lookup, goes through the regular stack.
        if (request.zza() == 0) {
            // Pattern.matches needs the whole string from request.k() to match the flag value, not
            // just part of it, and the flag is looked up on every call rather than cached here.
            String str = request.k();
            dq_2 flag = lq_2.Z3;
            if (Pattern.matches((String) AdFlags.current().get(flag), str)) {
                AdServices.utilities();
                if (ae0_2.w(context, 13400000)) {
                    q9_2 resolve = new yy_2(context).a(request);
                    // A null result is logged and then falls through to super.a, so the request
                    // still goes through the base stack.
                    if (resolve != null) {
                        AdLog.log("Got gmscore asset response: ".concat(String.valueOf(request.k())));
                        return resolve;
                    }
                    AdLog.log("Failed to get gmscore asset response: ".concat(String.valueOf(request.k())));
                }
            }
        }
        return super.a(request);
    }
}
