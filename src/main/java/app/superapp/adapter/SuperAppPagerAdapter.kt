/*
 * ViewPager2 adapter that creates one MessageListFragment per page and passes each its
 * notification type, screen index, selected flag and service type.
 */
package app.superapp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.enums.BannerType
import app.common.enums.NotificationType
import app.message.MessageListFragment

class SuperAppPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val screenIndex: Int, private val superAppServiceType: String, private val itemCount: Int, private val promoEnabled: Boolean) : FragmentStateAdapter(fm, lifecycle) {
    private var selectedFlag = false
    override fun getItemCount(): Int = itemCount

    override fun createFragment(index: Int): Fragment {
        return MessageListFragment.newInstance(getSuperAppScreen(index), screenIndex, selectedFlag, superAppServiceType)
    }

    /**
     * With promotions enabled and service type HOME, index 0 maps to PROMOTION, index 1 to
     * ANNOUNCEMENT and every later index to MESSAGE; otherwise index 0 is GLOBAL and all other
     * indices are INDIVIDUAL. The page count comes from itemCount, not from this mapping.
     */
    fun getSuperAppScreen(index: Int): NotificationType {
        return if (this.promoEnabled && this.superAppServiceType == BannerType.HOME.name) {
            when (index) {
                0 -> NotificationType.PROMOTION
                1 -> NotificationType.ANNOUNCEMENT
                else -> NotificationType.MESSAGE
            }
        } else {
            if (index == 0) NotificationType.GLOBAL else NotificationType.INDIVIDUAL
        }
    }

    /**
     * Read only in createFragment, so the flag affects pages created after this call, not pages
     * already built.
     */
    fun setSelectedFlag(data: Boolean) { this.selectedFlag = data }
}
