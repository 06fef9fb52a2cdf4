/*
 * Forwards whether a chat message exists to the view's chat badge.
 */
package chat2

import th.co.selrira.view.custom.ChatEntryView

class ChatBadgeAction(private val view: ChatEntryView) : (Boolean) -> Unit {
    override fun invoke(hasChatMsg: Boolean) { view.setChatBadge(hasChatMsg) }
}
