package com.sendbird.calls

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sendbird.calls.handler.AuthenticateHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.RecordingListener
import com.sendbird.calls.handler.SendBirdCallListener
import com.sendbird.calls.internal.SendBirdCallMain
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * Static entry point. Most calls go through getCallMain, so they throw until init has succeeded.
 */
object SendBirdCall {
    @JvmStatic
    var applicationId: String = ""
        private set

    /**
     * Sound types for direct calls.
     */
    enum class SoundType {
        /** A type connecting a call. */
        DIALING,

        /** A type receiving a call. */
        RINGING,

        /** A type reconnecting. */
        RECONNECTING,

        /** A type reconnected. */
        RECONNECTED
    }

    object Options {

        /** An option for callback thread. */
        enum class ThreadOption {
            /**
             * Run all callbacks on UI thread.
             */
            UI_THREAD,

            /**
             * Run all callbacks on the handler set to [Options.handler].
             */
            HANDLER
        }

        /** An Android handler for the option of callback thread. */
        var handler: Handler? = null
            private set

        var enabled: Boolean = false
            private set

        /** An option of the thread on which callbacks will be run. */
        var threadOption: ThreadOption = ThreadOption.UI_THREAD
            private set

        var connectTimeout: Int = 60
            private set

        var timeout: Int = 60
            private set

        /**
         * A concurrent map, so sounds can be added from any thread.
         */
        var soundResIds = ConcurrentHashMap<SoundType, Int>()
            private set

        var logLevel: Int = 7
            private set

        @JvmStatic
        fun addDirectCallSound(soundType: SoundType, resID: Int) {
            Logger.info("[SendBirdCall] addDirectCallSound(soundType: $soundType, resId: $resID)")
            soundResIds[soundType] = resID
        }
    }

    private var callMain: SendBirdCallMain? = null
    /**
     * Bound to the main looper, so posted work runs on the UI thread from any caller.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registers an `SendBirdCallListener` to [SendBirdCall] to handle callbacks.
     *
     * @param identifier that a `SendBirdCallListener` is to be registered with.
     * @param listener An object that implements `SendBirdCallListener`.
     * @see SendBirdCall
     */
    @JvmStatic
    fun addListener(identifier: String, listener: SendBirdCallListener) {
        Logger.info("[SendBirdCall] addListener($identifier)")
        // getCallMain either throws or returns non-null, so this safe call never skips.
        val current = getCallMain()
        current?.addCallListener(identifier, listener)
    }

    /**
     * Registers an `RecordingListener` to [SendBirdCall] to handle callbacks.
     *
     * @param identifier that a `RecordingListener` is to be registered with.
     * @param listener An object that implements `RecordingListener`.
     * @see RecordingListener
     */
    @JvmStatic
    fun addRecordingListener(identifier: String, listener: RecordingListener) {
        Logger.info("[SendBirdCall] addRecordingListener($identifier")
        val current = getCallMain()
        current?.addRecordingListener(identifier, listener)
    }

    /**
     * Authenticates a user.
     *
     * @param params the authentication parameters, including the user ID.
     * @param handler a callback after authenticating.
     */
    @JvmStatic
    fun authenticate(params: AuthenticateParams, handler: AuthenticateHandler?) {
        Logger.info("[SendBirdCall] authenticate(userId: ${params.userId})")
        val current = getCallMain()
        current?.authenticate(applicationId, params, handler)
    }

    /**
     * Destroys a user session.
     */
    @JvmStatic
    fun deauthenticate(handler: CompletionHandler?) {
        Logger.info("[SendBirdCall] deauthenticate()")
        val current = getCallMain()
        current?.deauthenticate(null, handler)
    }

    /**
     * Makes a direct call.
     *
     * @param params the dial parameters.
     * @return DirectCall instance
     * @throws SendBirdException when SendBirdCall hasn't been initialized.
     */
    @JvmStatic
    fun dial(params: DialParams, handler: DialHandler?): DirectCall? {
        Logger.info("[SendBirdCall] dial()")
        val current = getCallMain()
        return current?.dial(params, handler)
    }

    /**
     * Returns [DirectCall] object.
     *
     * @param callId DirectCall ID.
     */
    @JvmStatic
    fun getCall(callId: String): DirectCall? {
        Logger.info("[SendBirdCall] getCall(callId: $callId)")
        val current = getCallMain()
        return current?.getCall(callId)
    }

    /**
     * Handles payload data for push messages.
     *
     * @param data The message data
     * @return true if message data is handled properly. Otherwise, returns false.
     */

    @JvmStatic
    fun handleFirebaseMessageData(data: Map<String, String>): Boolean {
        Logger.info("[SendBirdCall] handleFirebaseMessageData()")
        val current = getCallMain()
        // Throws when not initialized instead of returning false.
        return current?.handleFcmCommand(data) ?: false
    }

    /**
     * Initializes SendBirdCall resources and object.
     *
     * @param appId An application ID.
     * @return false if [appId] is empty, otherwise true.
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context, appId: String): Boolean {
        Logger.info("[SendBirdCall] init(appId: $appId)")
        // An empty ID is rejected and leaves any existing instance and app ID untouched.
        if (appId.isEmpty()) {
            Logger.error("[SendBirdCall] init() failed.")
            return false
        }
        Logger.verbose("[SendBirdCall] init() _instance: $callMain, applicationId: $applicationId, appId: $appId")
        if (null == callMain) {
            // Set together with the new instance, so the ID check below is false on first init.
            applicationId = appId
            callMain = SendBirdCallMain(context, appId)
        }

        // Repeating init with the same ID does nothing more. A new ID keeps the instance, clears
        // its session and reconfigures it.
        if (applicationId != appId) {
            callMain?.also {
                // Taken before the session is cleared and reconfigured, so these listeners can be
                // registered again afterwards.
                val cachedCallListeners = it.getCalls()
                applicationId = appId
                it.clearSessionInBackground(null)
                it.configure(context, appId)
                for ((key, value) in cachedCallListeners) {
                    it.addCallListener(key, value)
                }
            }
        }
        return true
    }

    /**
     * Unregisters all SendBirdCallListener objects from [SendBirdCall].
     *
     * @see SendBirdCallListener
     */
    @JvmStatic
    fun removeAllListeners() {
        Logger.info("[SendBirdCall] removeAllListeners()")
        val current = getCallMain()
        current?.stopServices()
    }

    /**
     * Unregisters all RecordingListener objects from [SendBirdCall].
     *
     * @see RecordingListener
     */
    @JvmStatic
    fun removeAllRecordingListeners() {
        Logger.info("[SendBirdCall] removeAllRecordingListeners()")
        val current = getCallMain()
        current?.disposeCalls()
    }

    /**
     * Follows Options.threadOption, unlike runOnUiThread.
     */
    @JvmStatic
    fun runOnThread(runnable: Runnable) = dispatch { runnable.run() }

    @JvmStatic
    internal fun dispatch(runnable: () -> Unit) {
        // With HANDLER chosen and Options.handler null, the runnable never runs.
        when (Options.threadOption) {
            Options.ThreadOption.UI_THREAD -> runOnUiThread(runnable)
            Options.ThreadOption.HANDLER -> Options.handler?.post { runnable() }
        }
    }

    @JvmStatic
    fun runOnUiThread(runnable: () -> Unit) {
        // Always posts, even from the main thread, so the runnable runs later, never inline.
        mainHandler.post { runnable() }
    }

    /**
     * Shares the object lock with init, so callers never read callMain while init is replacing or
     * configuring it.
     */
    @Synchronized
    internal fun getCallMain(): SendBirdCallMain? {
        return if (null == callMain) {
            Logger.error("[SendBirdCall] SendBirdCall instance hasn't been initialized. Try init().")
            throw SendBirdException.notInitialized()
        } else callMain
    }
}
