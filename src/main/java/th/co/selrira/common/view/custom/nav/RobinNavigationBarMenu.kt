/*
 * Draws a navigation bar as a five-column RecyclerView grid inside a ConstraintLayout, built from
 * a fixed list of five ScreenState entries: four icon-and-label menu entries and one profile entry
 * with an avatar. The host drives it through public setters that change the shared entry list or
 * the selected page index, then rebind every row with notifyDataSetChanged. Row taps go back
 * through selectPosition, which updates the selection and tells the registered
 * MenuSelectionListener. Entries are matched by pageIndex, so every position argument here is a
 * NavDestination seq value, not an adapter row.
 */
package th.co.selrira.common.view.custom.nav

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ItemAvatarBinding
import app.binding.ItemIconBinding
import app.binding.NavigationBarMenuBinding
import util.gone
import util.ifTrueGet
import util.loadWithErrorOrCurrent
import util.visible
import navigation2.MenuSection
import navigation2.MenuSelectionListener
import navigation2.NavDestination
import navigation2.ScreenState
import res.ids.ColorRes
import res.ids.DrawableRes
import res.ids.StringResources

class RobinNavigationBarMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = NavigationBarMenuBinding.inflate(LayoutInflater.from(context), this, true)
    private val menuAdapter = MenuAdapter()

    /**
     * The adapter reads this list directly and the setters change its entries in place, so a
     * change shows only after a refresh. List order is on-screen order, with the profile entry
     * last.
     */
    private val menuItems = createMenuItems(context)
    private var menuListener: MenuSelectionListener? = null

    /**
     * Holds a pageIndex, not an adapter row. It starts at 0, so before setCurrentMenuPosition is
     * called, only an entry whose pageIndex is 0 would be highlighted.
     */
    private var selectedPosition: Int = 0
    /**
     * One-shot flag. The next profile bind loads the avatar from the stored URL and then clears
     * the flag, so later rebinds from badge or selection changes keep the current image.
     */
    private var isLoadImageUrl = false


    private fun createMenuItems(context: Context) =
        arrayListOf(
            ScreenState().apply {
                pageIndex = NavDestination.NAV_HOME.seq
                tabIndex = DrawableRes.navHome
                subtitle = context.resources.getString(StringResources.navHome)
                section = MenuSection.MENU
                // For menu entries, visible is the badge flag, not the row's visibility, so every
                // badge starts hidden.
                visible = false
            },
            ScreenState().apply {
                pageIndex = NavDestination.NAV_FAVORITE.seq
                tabIndex = DrawableRes.navFavorite
                subtitle = context.resources.getString(StringResources.navFavorite)
                section = MenuSection.MENU
                visible = false
            },
            ScreenState().apply {
                pageIndex = NavDestination.NAV_ORDER.seq
                tabIndex = DrawableRes.navOrder
                subtitle = context.resources.getString(StringResources.navOrder)
                section = MenuSection.MENU
                visible = false
            },
            ScreenState().apply {
                pageIndex = NavDestination.NAV_MESSAGE.seq
                tabIndex = DrawableRes.navMessage
                subtitle = context.resources.getString(StringResources.navMessage)
                section = MenuSection.MENU
                visible = false
            },
            ScreenState().apply {
                // There is no tabIndex here: the profile row shows an avatar, and its title later
                // holds the image URL from setImgProfile.
                pageIndex = NavDestination.NAV_PROFILE.seq
                subtitle = context.resources.getString(StringResources.navProfile)
                section = MenuSection.PROFILE
                visible = false
            }
        )

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            // Five spans for five entries, each of span 1, put the whole bar in a single row.
            layoutManager = GridLayoutManager(this@RobinNavigationBarMenu.context, 5)
            adapter = menuAdapter
        }
    }

    /**
     * Sets the highlight without notifying the listener, unlike a tap, which goes through
     * selectPosition.
     */
    fun setCurrentMenuPosition(position: Int) {
        selectedPosition = position
        refreshAdapter()
    }

    fun getCurrentMenuPosition(): Int = selectedPosition

    private fun refreshAdapter() {
        menuAdapter.notifyDataSetChanged()
    }

    fun setBadgeVisible(position: Int) {
        updateBadgeVisibility(true, position)
    }

    fun setBadgeInVisible(position: Int) {
        updateBadgeVisibility(false, position)
    }

    private fun updateBadgeVisibility(isVisible: Boolean, position: Int) {
        // Only the order and message entries carry a badge. Any other page index is ignored, and
        // no refresh happens.
        if (position == NavDestination.NAV_ORDER.seq ||
            position == NavDestination.NAV_MESSAGE.seq
        ) {
            menuItems.forEach {
                if (it.pageIndex == position) it.visible = isVisible
            }
            refreshAdapter()
        }
    }

    /**
     * Stores the URL in the profile entry's title. The avatar loads from it during this refresh
     * only if setIsLoadImageUrl(true) was called first.
     */
    fun setImgProfile(url: String) {
        menuItems.forEach {
            if (it.pageIndex == NavDestination.NAV_PROFILE.seq) it.title = url
        }
        refreshAdapter()
    }

    fun setIsLoadImageUrl(value: Boolean) {
        isLoadImageUrl = value
    }

    fun setOnSelectedNavigationMenuListener(l: MenuSelectionListener) {
        menuListener = l
    }

    /**
     * Tapping the entry that is already selected does nothing, so the listener hears only real
     * changes. setCurrentMenuPosition already refreshes the rows before the listener runs.
     */
    private fun selectPosition(position: Int) {
        if (selectedPosition != position) {
            setCurrentMenuPosition(position)
            menuListener?.onMenuSelected(position)
            refreshAdapter()
        }
    }

    inner class MenuAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount(): Int {
            return menuItems.count()
        }

        /**
         * The section ordinal serves as the view type, so onCreateViewHolder must map MENU to the
         * icon layout and every other section to the avatar layout.
         */
        override fun getItemViewType(position: Int): Int {
            return menuItems[position].section.ordinal
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (holder) {
                is MenuViewHolder -> holder.bind(menuItems[position])
                is ProfileViewHolder -> holder.bind(menuItems[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return if (viewType == MenuSection.MENU.ordinal) {
                val itemBinding =
                    ItemIconBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                MenuViewHolder(itemBinding)
            } else {
                val itemBinding =
                    ItemAvatarBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ProfileViewHolder(itemBinding)
            }
        }

        inner class MenuViewHolder(private val biding: ItemIconBinding) :
            ViewHolder(biding.root) {
            fun bind(n: ScreenState) {
                with(n) {
                    biding.label.text = subtitle
                    // Selected and unselected rows differ only in the colour used for the label
                    // text and the icon tint. The icon comes from tabIndex either way.
                    if (selectedPosition == pageIndex) {
                        biding.label.visible()
                        biding.label.setTextColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes.selected
                            )
                        )
                        biding.icon.setImageResource(tabIndex)
                        biding.icon.setColorFilter(
                            ContextCompat.getColor(context, ColorRes.selected),
                            PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        biding.label.visible()
                        biding.icon.setImageResource(tabIndex)
                        biding.label.setTextColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes.unselected
                            )
                        )
                        biding.icon.setColorFilter(
                            ContextCompat.getColor(context, ColorRes.unselected),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    // The entry's visible flag, set by updateBadgeVisibility, decides whether the
                    // badge is shown or hidden.
                    biding.badge.apply {
                        n.visible.ifTrueGet { visible() } ?: run { gone() }
                    }
                }

                // The click listener is set again on every bind, so a recycled row always reports
                // the pageIndex of the entry it now shows.
                itemView.setOnClickListener {
                    selectPosition(n.pageIndex)
                }
            }
        }

        inner class ProfileViewHolder(private val biding: ItemAvatarBinding) :
            ViewHolder(biding.root) {
            fun bind(n: ScreenState) {
                with(n) {
                    isLoadImageUrl.ifTrueGet {
                        biding.avatar.loadWithErrorOrCurrent(
                            n.title,
                            DrawableRes.profileImagePlaceholder
                        )
                        // Clearing the flag here makes the load happen once per
                        // setIsLoadImageUrl(true). The flag is shared state, so it must be set
                        // again before a new URL is pushed.
                        isLoadImageUrl = false
                    }

                    biding.name.text = subtitle
                    // The profile row only recolours its name for selection; the avatar is not
                    // tinted.
                    if (selectedPosition == pageIndex) {
                        biding.name.visible()
                        biding.name.setTextColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes.selected
                            )
                        )
                    } else {
                        biding.name.visible()
                        biding.name.setTextColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes.unselected
                            )
                        )
                    }
                }

                itemView.setOnClickListener {
                    selectPosition(n.pageIndex)
                }
            }
        }
    }

    companion object
}
