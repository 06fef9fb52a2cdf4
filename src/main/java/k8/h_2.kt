package k8

// The minified name some files import for the Mobile Ads AdView.
typealias h_2 = com.google.android.gms.ads.AdView
