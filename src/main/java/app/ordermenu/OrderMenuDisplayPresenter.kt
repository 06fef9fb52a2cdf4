/*
 * Presenter that drives a PaymentSelectionView and runs every view call inside withView.
 * openEntryPoint hands a selection to the view, showFilteredDisplays passes a narrowed list to
 * showItems, and refresh clears the view's items.
 */
package app.ordermenu

import app.basket2.OrderMenuDisplay
import error.display.ErrorDisplayMapper
import app.consent.model2.MenuAction
import app.mvp.BasePresenter
import app.selection.PaymentSelectionView
import javax.inject.Inject

class OrderMenuDisplayPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<PaymentSelectionView>(errorDisplayMapper) {
    fun openEntryPoint(display: OrderMenuDisplay?, entryPoint: MenuAction) {
        withView {
            // A null display skips the whole block, so the view gets no call.
            display?.let {
                // For ADD_MENU the view gets a fresh copy with quantity reset to 1, leaving the
                // caller's object unchanged; any other action passes the original as is.
                if (entryPoint == MenuAction.ADD_MENU) {
                    val newDisplay = OrderMenuDisplay().apply {
                        menuId = it.menuId
                        name = it.name
                        detail = it.detail
                        price = it.price
                        photo = it.photo
                        quantity = 1
                    }
                    showSelection(newDisplay, entryPoint)
                } else {
                    showSelection(it, entryPoint)
                }
            }
        }
    }

    fun refresh() {
        withView {
            clearItems()
        }
    }

    fun showFilteredDisplays(list: ArrayList<OrderMenuDisplay>, timestampInSeconds: Long) {
        withView {
            val filteredDisplays = list.filterByTime(timestampInSeconds)
            showItems(filteredDisplays)
        }
    }

    /**
     * Keeps only the items whose menuId equals the given value; for example, with 42 only entries
     * having menuId 42 remain. An empty input gives an empty result.
     */
    private fun ArrayList<OrderMenuDisplay>.filterByTime(timestampInSeconds: Long): ArrayList<OrderMenuDisplay> {
        return this@filterByTime.filter {
            it.menuId == timestampInSeconds
        } as ArrayList<OrderMenuDisplay>
    }

    companion object
}
