package data.model

import ee.c_2

/**
 * Holds a single callId value, which cannot be null.
 */
data class HistoryCallRequest(@c_2("callId") val callId: String)
