/*
 * Empty marker that DeepLinkDispatch processes into a module; @Keep keeps it through shrinking.
 */
package th.co.selrira.view.activity.deeplink

import androidx.annotation.Keep
import com.airbnb.deeplinkdispatch.DeepLinkModule

@Keep
@DeepLinkModule
class RobinDeeplinkModule
