package banner.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.TextViewHelper
import app.listener.HistoryListener
import app.model.address.SavedAddress
import app.ui.binding.SavedAddressBinding
import res.ids.onClick

/**
 * Shows saved addresses. Each row forwards its delete, edit and save-place taps to the listener
 * with that row's address.
 */
class SavedAddressAdapter(
    private val listener: HistoryListener,
    private val itemList: ArrayList<SavedAddress> = ArrayList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SavedAddressBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun setItems(items: List<SavedAddress>) {
        // Refills the same list in place and redraws every row.
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        when (holder) {

            is ViewHolder -> {
                holder.bind(item)
            }
        }
    }

    inner class ViewHolder(
        private val itemBinding: SavedAddressBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            savedAddrDetail: SavedAddress,
        ) {
            itemBinding.run {
                isSaved = savedAddrDetail.isSetDefaultAddr
                itemBinding.textThird.text = savedAddrDetail.savedAddrNickname
                TextViewHelper.setTextOrHide(itemBinding.tvSavedAddrName, savedAddrDetail.savedAddrName)
                TextViewHelper.setTextOrHide(itemBinding.tvSavedAddrDesc, savedAddrDetail.savedAddrDesc)
                TextViewHelper.setTextOrHide(itemBinding.tvSavedAddrNote, savedAddrDetail.savedAddrNote)

                // Handlers are set again on every bind, so a recycled row reports the address it
                // currently shows. Delete maps to onHistoryUpdated, edit to onHistoryOpened, and
                // save place to onHistoryClosed.
                llLayoutDelete.onClick {
                    listener.onHistoryUpdated(savedAddrDetail)
                }
                llLayoutEdit.onClick {
                    listener.onHistoryOpened(savedAddrDetail)
                }
                llLayoutSavePlace.onClick {
                    listener.onHistoryClosed(savedAddrDetail)
                }
            }
        }
    }
}
