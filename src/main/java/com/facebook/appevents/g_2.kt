package com.facebook.appevents

// The minified name some files import for the Facebook SDK's AppEventsLogger.
typealias g_2 = AppEventsLogger
