/*
 * Supplies a ViewPager2 with one FavoriteShopFragment per typeList entry, each built from that
 * type and the current enabled flag.
 */
package ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.favorite.ui.FavoriteShopFragment

class ServiceTabAdapter(
    fm: FragmentManager, lifecycle: Lifecycle, private val typeList: ArrayList<String>
) : FragmentStateAdapter(fm, lifecycle) {

    private var enabled = false

    override fun getItemCount(): Int = typeList.size

    override fun createFragment(position: Int): Fragment =
        FavoriteShopFragment.newInstance(typeList[position], enabled)

    /**
     * The flag is read only inside createFragment, so a change reaches only fragments created
     * after this call.
     */
    fun setEnabled(enable: Boolean) {
        this.enabled = enable
    }

}
