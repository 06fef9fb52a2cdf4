package k8

// The minified name some files import for the Mobile Ads AdListener.
typealias c_2 = com.google.android.gms.ads.AdListener
