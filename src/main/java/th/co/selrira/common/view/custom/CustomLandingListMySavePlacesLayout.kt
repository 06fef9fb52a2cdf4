/*
 * Shows up to three saved-place nicknames in a row, plus a see-more control when there are more
 * than three. setSavePlaces stores the list and derives each name's maximum width from the screen
 * width. It then binds each of the three text views by index and wires clicks to the listener. The
 * listener is read when a click happens, so setListener may be called before or after
 * setSavePlaces.
 */
package th.co.selrira.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ThreeTextSectionBinding
import app.model.address.SavedAddress
import app.util3.dpToPx
import app.util3.gone
import app.util3.pxToDp
import app.util3.truncateWithEllipsis
import app.util3.visible

class CustomLandingListMySavePlacesLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: SavePlacesListener? = null
    /**
     * Assigned only in setSavePlaces, which must run before bindSavePlaceView reads it.
     */
    private lateinit var savePlaceList: ArrayList<SavedAddress>

    interface SavePlacesListener {
        fun onSavePlaceClick(savedAddress: SavedAddress)
        fun onSeeMoreClick()
    }
    private lateinit var binding: ThreeTextSectionBinding

    companion object {
        private const val PADDING = 20
        private const val MORE_PADDING = 60
        private const val SAVE_PLACE_MAX = 3
        private const val CHARACTER_SAVE_PLACE_MAX = 9
    }

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = ThreeTextSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setSavePlaces(displayMetrics: DisplayMetrics, savePlaceList: ArrayList<SavedAddress>) {
        this.savePlaceList = savePlaceList
        var width = displayMetrics.widthPixels
        context?.let {
            // Converts to dp and removes the side padding on both sides. For example, if pxToDp
            // gives 360 and there are four places, the result is 360 - 40 = 320.
            width = pxToDp(width, it) - (PADDING * 2)
            if (this.savePlaceList.size > SAVE_PLACE_MAX) {
                // subtract for layout 3dot
                width -= MORE_PADDING
                binding.csLayoutSeeMore.visible()
            } else {
                binding.csLayoutSeeMore.gone()
            }

            // Integer division gives each of the three slots an equal share. Continuing the
            // example, 320 - 60 = 260 becomes 86, which dpToPx turns back into pixels for
            // maxWidth.
            width /= 3
            width = dpToPx(width, it)
        }

        // first save place
        bindSavePlaceView(0, width, binding.tvNameSavePlaceFirstIndex)

        // second save place
        bindSavePlaceView(1, width, binding.tvNameSavePlaceSecondIndex)

        // third save place
        bindSavePlaceView(2, width, binding.tvNameSavePlaceThirdIndex)

        binding.csLayoutSeeMore.setOnClickListener {
            listener?.onSeeMoreClick()
        }
    }

    /**
     * The index selects the list entry, and a list shorter than index + 1 hides the view. For
     * example, a two-item list hides the third text view.
     */
    private fun bindSavePlaceView(index: Int, width: Int, textView: TextView) {
        textView.apply {
            maxWidth = width
            if (savePlaceList.size >= index + 1) {
                // The nickname is passed to truncateWithEllipsis with a limit of 9 characters, on
                // top of the pixel maxWidth.
                text = truncateWithEllipsis(savePlaceList[index].savedAddrNickname, CHARACTER_SAVE_PLACE_MAX)
                textView.visible()
                setOnClickListener {
                    // Looks up the entry on each click, so the listener receives whatever is at
                    // that index in the stored list at click time.
                    listener?.onSavePlaceClick(savePlaceList[index])
                }
            } else {
                textView.gone()
            }
        }
    }

    fun setListener(listener: SavePlacesListener) {
        this.listener = listener
    }
}
