/*
 * Displays the profile menu, where position 0 is always a header row with an avatar and a title,
 * and every later position is a menu row. getItemViewType picks the kind by position and encodes
 * it as an ItemType ordinal, which onCreateViewHolder decodes to pick the layout. setMenuItems
 * swaps in a whole new list and redraws everything. Taps on the header and on active menu rows
 * pass the row's item to the listener, while inactive rows are dimmed and ignore taps.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ValueListener
import app.profile.ProfileMenuDisplay
import app.util3.loadWithErrorOrCurrent
import app.util3.setInvisible
import app.util3.setVisible
import profile.bindings.HeaderItemBinding
import profile.bindings.MenuRowBinding
import th.`in`.robinhood.R

class MenuAdapter(
    private var listener: ValueListener<ProfileMenuDisplay>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var menuItems = emptyList<ProfileMenuDisplay>()

    override fun getItemCount(): Int = menuItems.size

    override fun getItemViewType(position: Int): Int {
        // The first item is treated as the header whatever it holds; for a list of four items the
        // types are HEADER, MENU, MENU, MENU.
        return if (position == 0) ItemType.HEADER_ITEM.ordinal else ItemType.MENU_ITEM.ordinal
    }

    fun setMenuItems(listMenu: List<ProfileMenuDisplay>){
        menuItems = listMenu
        // The list is replaced without a diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(menuItems[position])
            }
            is MenuViewHolder ->{
                holder.bind(position, menuItems[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.HEADER_ITEM.ordinal){
            val binding = HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = MenuRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MenuViewHolder(binding)
        }
    }

    inner class HeaderViewHolder(
        private val binding: HeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(item: ProfileMenuDisplay, view: View) = listener.onValueChanged(item)
        fun bind(item: ProfileMenuDisplay) {
            with(binding) {
                ivImgProfile.loadWithErrorOrCurrent(
                    item.imgProfile, R.drawable.ic_placeholder_avatar)
                tvTitle.text = item.title
                itemView.setOnClickListener { onItemClick(item, it) }
            }
        }
    }

    inner class MenuViewHolder(
        private val binding: MenuRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(item: ProfileMenuDisplay, view: View) = listener.onValueChanged(item)
        fun bind(position: Int, item: ProfileMenuDisplay) {
            with(binding) {
                tvTitle.text = item.title
                ivIcon.setImageResource(item.icon)
                tvTitle.setTextColor(ContextCompat.getColor(itemView.context, item.textColor))
                // Only the last row shows the separator; with 5 items, position 4 shows it.
                // Invisible keeps the separator's space on other rows.
                if (position == itemCount- 1) vSeparator.setVisible() else vSeparator.setInvisible()
                if (item.isVisibleArrowRight) ivArrowRight.setVisible() else ivArrowRight.setInvisible()
                if (item.isActive) {
                    itemView.alpha = 1.0f
                    itemView.setOnClickListener { onItemClick(item, it) }
                } else {
                    itemView.alpha = 0.5f
                    // Clearing the listener drops one left over from an earlier binding of this
                    // recycled view, so inactive rows cannot be tapped.
                    itemView.setOnClickListener(null)
                }
            }
        }
    }
}
