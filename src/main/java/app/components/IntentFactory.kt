package app.components

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

/**
 * An interface for creating intents.
 */
interface IntentFactory {

    fun createMainIntent(): Intent

    fun createShareIntent(subject: String): Intent

    fun createReportIntent(id: String, code: String, name: String): Intent

    fun createResultIntent(state: Parcelable, action: String): Intent

    fun createWebIntent(uri: String): Intent

    fun createToggleIntent(authority: String, code: Boolean): Intent

    fun getAuthority(): String

    fun createHomeIntent(): Intent

    fun createProfileIntent(url: String): Intent

    fun getAppVersion(): String

    fun getUrl(): String

    fun createDialIntent(url: String, providers: String): Intent

    fun createCallIntent(): Intent

    fun createMapIntent(): Intent

    fun createDetailIntent(id: Long, type: String, orderId: String): Intent

    /**
     * Unlike the other members this returns a Fragment, and type accepts any value or null.
     */
    fun createOrderingStatusFragment(tag: String, message: Parcelable, method: String, type: Any?): Fragment

    fun createShareParcelIntent(orderId: String, data: Parcelable?, type: String): Intent

    /**
     * manager, balance and loginType may be null; the other arguments may not.
     */
    fun createPaymentIntent(email: String, option: String, manager: Int?, balance: Long?, loginType: String?, currency: String): Intent

    fun createCartIntent(): Intent

    fun createSettingsIntent(): Intent

    fun createLoginIntent(): Intent

    fun createHelpIntent(): Intent

    fun createSignUpIntent(): Intent

    /**
     * Singleton factory to load the IntentFactory.
     */
    companion object IntentFactoryLoader : ComponentFactory<IntentFactory>() {
        val loader: ComponentFactory<IntentFactory> get() = this

        /**
         * Creates an [IntentFactory] instance based on the specified [context].
         *
         * @param context The context in which the [IntentFactory] is created.
         * @return An instance of the appropriate [IntentFactory] implementation.
         */
        override fun createComponent(context: Context): IntentFactory {

            // Implementations come only from ServiceLoader; with no META-INF/services entry for
            // IntentFactory, the candidate sequence is empty.
            return loadServiceLoaderComponent(context, IntentFactoryCandidates())
        }

        /**
         * A sequence of [IntentFactory] candidates.
         */
        class IntentFactoryCandidates : Sequence<IntentFactory> {

            /**
             * Returns an iterator that iterates over all the implementations of [IntentFactory] available.
             *
             * @return An iterator over [IntentFactory] implementations.
             */
            override fun iterator(): Iterator<IntentFactory> {

                // A new ServiceLoader is created on each iteration, so providers are rescanned
                // each time the sequence is walked. Lookup uses the class loader that loaded
                // IntentFactory, not the thread context loader.
                return ServiceLoader.load(IntentFactory::class.java, IntentFactory::class.java.classLoader).iterator()
            }
        }
    }
}
