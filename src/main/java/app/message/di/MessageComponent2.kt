/*
 * Dagger component for the message screens, drawing dependencies from CommonComponent plus
 * SubscriptionModule and injecting the activity and two fragments. builder() returns a
 * FeatureComponentBuilder keyed on this interface's class. The typealiases let callers written
 * against the MessageComponent and DaggerMessageComponent names resolve to this interface.
 */
package app.message.di

import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import app.message.MessageListFragment
import app.message.MessageTabsFragment
import app.subscription.di.SubscriptionModule
import dagger.Component
import th.co.selrira.features.message.activity.MessageActivity

@Component(
    dependencies = [CommonComponent::class],
    modules = [SubscriptionModule::class]
)
interface MessageComponent2 {
    fun injectMessageActivity(messageActivity: MessageActivity)
    fun injectMessageFragment(messageFragment: MessageTabsFragment)
    fun injectMessageDetailFragment(messageFragment: MessageListFragment)

    companion object {
        @JvmStatic
        fun builder() = FeatureComponentBuilder(MessageComponent2::class.java)
    }
}

/** The names the inbox screens build this component by. */
typealias MessageComponent = MessageComponent2
/**
 * Because this aliases the interface itself, DaggerMessageComponent.builder() reaches the
 * companion builder above.
 */
typealias DaggerMessageComponent = MessageComponent2
