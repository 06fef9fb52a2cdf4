package k8

// The minified name some files import for the Mobile Ads AdRequest.
typealias f_2 = com.google.android.gms.ads.AdRequest
