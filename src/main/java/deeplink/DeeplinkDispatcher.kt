package deeplink

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate

/**
 * The delegate DeepLinkDispatch's processor writes for the @DeepLinkHandler (RobinDeeplinkActivity); the processor is
 * not served, so it is written here: it dispatches through the registry it is given.
 */
class DeeplinkDispatcher(registry: DeeplinkRegistry) : BaseDeepLinkDelegate(listOf(registry))
