package analytics

import android.content.Context
import app.analytics.AnalyticsTracker

/**
 * The Firebase analytics tracker under the name the Dagger graph and the common bases give it
 * (CommonModule.provideStorage builds it from a Context).
 */
class FirebaseEventLogger(context: Context) : AnalyticsTracker(context)
