/*
 * Fills one order-history row with a shop heading, a merchant and delivery line, a rider note and
 * a start icon. bind formats the delivery text from a string resource and hands it to
 * bindMerchant, then runs bindNote and bindIcon. The shop heading comes from the constructor, so
 * every bind of one holder shows the same title.
 */
package app.orderhistory.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBasketAddressBinding
import app.util.invokeIf
import th.`in`.robinhood.R
import ui.ViewUtils

class DeliveryInfoViewHolder(
  private val itemBinding: ItemBasketAddressBinding,
  private val titleShop: String
) : RecyclerView.ViewHolder(itemBinding.root) {

  fun bind(
    merchantName: String,
    deliveryName: String,
    deliveryDesc: String,
    noteForRider: String,
    icon: Int
  ) {
    // deliveryName and deliveryDesc fill the format arguments of history_detail_process_delivery
    // in that order.
    val deliveryInfo =
      itemBinding.root.context.getString(
        R.string.history_detail_process_delivery,
        deliveryName,
        deliveryDesc
      )
    bindMerchant(merchantName, deliveryInfo)
    bindNote(noteForRider)
    bindIcon(icon)
  }

  private fun bindMerchant(merchantName: String, deliveryInfo: String) = with(itemBinding) {
    shopTitleText.text = titleShop
    ViewUtils.show(itemBinding.shopTitleText)
    addressView.setMerchantAndDestination(merchantName, deliveryInfo)
    // The four dimensions are 16, 7, 16 and 8, passed in the order that setAddressPadding takes
    // them; getDimension gives a float pixel value, and toInt drops its fraction.
    addressView.setAddressPadding(
      itemView.resources.getDimension(R.dimen.default_padding_16).toInt(),
      itemView.resources.getDimension(R.dimen.default_padding_7).toInt(),
      itemView.resources.getDimension(R.dimen.default_padding_16).toInt(),
      itemView.resources.getDimension(R.dimen.default_padding_8).toInt()
    )
  }

  private fun bindIcon(icon: Int) {
    itemBinding.addressView.setIconStart(icon)
  }

  private fun bindNote(note: String) {
    // Both note-editing views are hidden on every bind, so only noteLayout depends on the note
    // text.
    ViewUtils.hide(itemBinding.editNoteText)
    ViewUtils.hide(itemBinding.addNoteLayout)
    // The elvis branch runs showNote only when invokeIf returns null.
    invokeIf(note.isEmpty()) {
      ViewUtils.hide(itemBinding.noteLayout)
      ViewUtils.hide(itemBinding.addNoteLayout)
    } ?: showNote(note)
  }

  private fun showNote(note: String) {
    ViewUtils.show(itemBinding.noteLayout)
    itemBinding.noteText.text = note
  }
}
