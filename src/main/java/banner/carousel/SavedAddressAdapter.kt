/*
 * Lists saved addresses, each row showing the address's nickname, name, description and note and
 * offering three tap targets. setItems replaces the backing list and redraws everything, and every
 * row uses the single view type bound by the inner ViewHolder. Each tap hands the row's
 * SavedAddress to a different HistoryListener callback.
 */
package banner.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.TextViewHelper
import app.listener.HistoryListener
import app.model.address.SavedAddress
import app.ui.binding.LandingSavePlaceBinding
import res.ids.onClick

class SavedAddressAdapter(
    private val listener: HistoryListener,
    private val itemList: ArrayList<SavedAddress> = ArrayList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LandingSavePlaceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun setItems(items: List<SavedAddress>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // onCreateViewHolder only creates ViewHolder, so this branch is the one that runs.
        when (holder) {

            is ViewHolder -> {
                holder.bind(item)
            }
        }
    }

    inner class ViewHolder(
        private val itemBinding: LandingSavePlaceBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            savedAddrDetail: SavedAddress,
        ) {
            itemBinding.run {
                // setSaved receives the address's setDefaultAddr value; the nickname is written
                // directly, while name, description and note go through
                // TextViewHelper.setTextOrHide.
                setSaved(savedAddrDetail.setDefaultAddr)
                itemBinding.textThird.text = savedAddrDetail.savedAddrNickname
                TextViewHelper.setTextOrHide(itemBinding.textSecond, savedAddrDetail.savedAddrName)
                TextViewHelper.setTextOrHide(itemBinding.textFirst, savedAddrDetail.savedAddrDesc)
                TextViewHelper.setTextOrHide(itemBinding.textFourth, savedAddrDetail.savedAddrNote)

                // layoutFirst, layoutSecond and layoutThird map to onHistoryUpdated,
                // onHistoryOpened and onHistoryClosed respectively, each with the address bound
                // here.
                layoutFirst.onClick {
                    listener.onHistoryUpdated(savedAddrDetail)
                }
                layoutSecond.onClick {
                    listener.onHistoryOpened(savedAddrDetail)
                }
                layoutThird.onClick {
                    listener.onHistoryClosed(savedAddrDetail)
                }
            }
        }
    }
}
