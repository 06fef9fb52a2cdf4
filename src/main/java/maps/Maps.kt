package maps

// The map screens import Play services maps' classes under these names.
typealias GoogleMapWrapper = com.google.android.gms.maps.GoogleMap
typealias OnMapReadyListener = com.google.android.gms.maps.OnMapReadyCallback
typealias CameraUpdateFactory = com.google.android.gms.maps.CameraUpdateFactory
typealias MapsInitializer = com.google.android.gms.maps.MapsInitializer
