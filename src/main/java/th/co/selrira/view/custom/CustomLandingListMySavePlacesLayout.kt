/*
 * A row of up to three saved-place labels plus a see-more control, sized from the screen width.
 * setData stores the list, works out one shared label width, then binds the three text views by
 * position. Clicking a label reports its saved address to the listener, and see-more reports
 * onSeeMore.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LandingMySavePlaceBinding
import app.model.address.SavedAddress
import res.ids.hide
import res.ids.show
import util.dpToPx
import util.pxToDp

class CustomLandingListMySavePlacesLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyles: Int = 0
) : ConstraintLayout(context, attrs, defStyles) {

    private lateinit var binding : LandingMySavePlaceBinding
    /**
     * This is set only by setData, which must run before bindSavePlaceName reads it.
     */
    private lateinit var savePlaceList: ArrayList<SavedAddress>
    private var listener: Listener? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = LandingMySavePlaceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindSavePlaceName(index: Int, width: Int, textView: TextView) {
        textView.apply {
            maxWidth = width
            // The index exists when size is at least index + 1; otherwise the label is hidden, so
            // with two places the third label is hidden.
            if (savePlaceList.size >= index + 1) {
                text = savePlaceList[index].savedAddrNickname
                show()
                setOnClickListener { listener?.onSavePlaceSelected(savePlaceList[index]) }
            } else {
                hide()
            }
        }

    }

    fun setData(displayMetrics: DisplayMetrics, savePlaceList: ArrayList<SavedAddress>) {
        this.savePlaceList = savePlaceList
        var width = displayMetrics.widthPixels
        context?.apply {
            // Available width in dp, split evenly between up to three save-place labels
            val widthDp = width.pxToDp(this) - 30 - 20
            // For example, a 360 dp screen leaves 310 dp. With four or more places, 61 dp goes to
            // see-more and each label gets (310 − 61) / 3, about 83 dp; otherwise each gets 310 /
            // 3, about 103 dp.
            width = if (this@CustomLandingListMySavePlacesLayout.savePlaceList.size > 3) {
                binding.seeMoreLayout.show()
                ((widthDp - 61) / 3).dpToPx(this)
            } else {
                binding.seeMoreLayout.hide()
                (widthDp / 3).dpToPx(this)
            }
        }

        bindSavePlaceName(0, width, binding.firstIndexText)
        bindSavePlaceName(1, width, binding.secondIndexText)
        bindSavePlaceName(2, width, binding.thirdIndexText)

        binding.seeMoreLayout.setOnClickListener { listener?.onSeeMore() }
        binding.locationListLayout.setOnClickListener { }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onSavePlaceSelected(savePlace: SavedAddress)
        fun onSeeMore()
    }

    companion object
}
