package app.adsize

/** The Mobile Ads banner size, as the landing's ad view holder imports it. */
typealias AdSize = com.google.android.gms.ads.AdSize
