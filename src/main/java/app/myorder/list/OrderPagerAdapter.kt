/*
 * Supplies three pages to a ViewPager2. Each page is a new OrderListFragment built from its
 * position, the current expanded flag and the service type.
 */
package app.myorder.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.myorder.OrderListFragment

internal class OrderPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val serviceType: String,
) : FragmentStateAdapter(fm, lifecycle) {
    private var expanded = false
    override fun getItemCount(): Int = 3
    override fun createFragment(position: Int): Fragment {
        return OrderListFragment.newInstance(
            position,
            expanded,
            serviceType
        )
    }

    /**
     * Nothing is notified here, so only fragments created after this call get the new value; pages
     * already created keep the flag they were built with.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
