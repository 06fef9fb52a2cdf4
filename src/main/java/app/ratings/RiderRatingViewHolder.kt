/*
 * Binds a rider card: a circular avatar with a placeholder drawable, the rider's name, and a
 * two-line subtitle. The subtitle puts a static label from config, in the user's language, above
 * the default copy.
 */
package app.ratings

import androidx.recyclerview.widget.RecyclerView
import app.common.enums.Language
import app.rating.CommonConfigsDisplay
import ui.loadCircleImage
import pelnerix.databinding.DriverDescriptionBinding
import th.`in`.robinhood.R

class RiderRatingViewHolder(private val itemBinding: DriverDescriptionBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

  private fun formatSubtitle(
      defaultCopy: String?,
      configData: CommonConfigsDisplay?,
      userLang: String?
  ): String {
    // Any language other than EN, including null, takes the Thai branch.
    val isEn = userLang == Language.EN.name
    // The English subtitle ends with a question mark after the copy, and the Thai subtitle does
    // not.
    return if (isEn) {
      "${configData?.staticLabel1En}\n${defaultCopy.orEmpty()}?"
    } else {
      "${configData?.staticLabel1Th}\n${defaultCopy.orEmpty()}"
    }
  }

  fun bind(
      avatarUrl: String?,
      riderName: String?,
      defaultCopy: String?,
      configData: CommonConfigsDisplay?,
      userLang: String?
  ) {
    itemBinding.riderImage.loadCircleImage(avatarUrl.orEmpty(), R.drawable.ic_rider_placeholder)
    itemBinding.riderNameText.text = riderName.orEmpty()
    itemBinding.deliveryText.text = formatSubtitle(defaultCopy, configData, userLang)
  }
}
