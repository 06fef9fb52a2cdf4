package k8

// The minified name some files import for the Mobile Ads AdSize.
typealias g_2 = com.google.android.gms.ads.AdSize
