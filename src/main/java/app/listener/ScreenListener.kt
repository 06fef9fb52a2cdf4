package app.listener

import app.basket2.OrderMenuDisplay

/**
 * Twelve abstract callbacks with no defaults. setFlags sets the busy and visible flags in one
 * call, alongside the separate setBusy and setVisibleFlag.
 */
interface ScreenListener {
    fun setBusy(isBusy:Boolean)

    fun onMessageShown(message:String)

    fun onRetry()

    fun onItemLoaded(it: OrderMenuDisplay)

    fun setVisibleFlag(isVisibleFlag: Boolean)

    fun onCancel()

    fun onBack()

    fun onClose()

    fun onAttach2()

    fun setFlags(isBusy: Boolean, isVisibleFlag: Boolean)

    fun onDetach()

    fun onClear()
}
