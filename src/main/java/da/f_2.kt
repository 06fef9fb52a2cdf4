package da

// The minified name some files import for play-services-location's FusedLocationProviderClient.
typealias f_2 = com.google.android.gms.location.FusedLocationProviderClient
