/*
 * Lists contact menu entries using a single row type with a title, subtitle and icon. setMenuItems
 * replaces the list and redraws all rows, and a tap on any row passes that row's item to the
 * listener.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ValueListener
import contactus.menu.ContactUsMenuDisplay
import profile.bindings.MenuItemBinding

class SingleMenuAdapter(
        private var listener: ValueListener<ContactUsMenuDisplay>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var menuItems = emptyList<ContactUsMenuDisplay>()

    override fun getItemCount(): Int = menuItems.size

    fun setMenuItems(listMenu: List<ContactUsMenuDisplay>){
        menuItems = listMenu
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only makes MenuItemViewHolder, so this check passes for every holder.
        if (holder is MenuItemViewHolder) {
            holder.bind(menuItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MenuItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)

        return MenuItemViewHolder(binding)
    }

    inner class MenuItemViewHolder(
        private val binding: MenuItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(item: ContactUsMenuDisplay, view: View) = listener.onValueChanged(item)

        fun bind(item: ContactUsMenuDisplay) {
            with(binding) {
                tvTitle.text = item.title
                tvSubTitle.text = item.subTitle
                ivIcon.setImageResource(item.icon)
                // The listener is set again on each bind, so a recycled row reports the item it
                // currently shows.
                itemView.setOnClickListener { onItemClick(item, it) }
            }
        }
    }
}
