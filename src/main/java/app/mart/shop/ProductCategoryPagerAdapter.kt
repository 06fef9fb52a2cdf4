/*
 * Backs a ViewPager2 with one MartProductListFragment per entry of productCategoryList. Page 0
 * gets a null category, and every later page gets the category at the same index.
 */
package app.mart.shop

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.merchant.model.ProductCategoriesDisplay
import app.mart.args.MartProductListFragment

class ProductCategoryPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val productCategoryList: List<ProductCategoriesDisplay>
):FragmentStateAdapter(fm,lifecycle) {
    override fun createFragment(position: Int): MartProductListFragment {
        return MartProductListFragment.newInstance(getCategoryAt(position))
    }

    override fun getItemCount(): Int {
        return productCategoryList.size
    }

    // The first page has no category
    private fun getCategoryAt(position: Int) = if (position == 0) {
        null
    } else {
        // Pages and list indexes line up, so entry 0 is never passed on. For a three-entry list,
        // pages 1 and 2 receive entries 1 and 2.
        productCategoryList[position]
    }
}
