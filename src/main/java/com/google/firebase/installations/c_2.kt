package com.google.firebase.installations

// The minified name a file imports for FirebaseInstallations.
typealias c_2 = FirebaseInstallations
