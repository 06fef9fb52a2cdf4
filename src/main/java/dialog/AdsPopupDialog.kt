/*
 * Shows a full-screen ad popup with an image, a clickable content area, a close button and an
 * optional radio toggle, and reports each action to an AdsListener. newInstance packs the image
 * URL, deep-link type, deep-link URL and radio visibility into arguments. onAttach resolves the
 * listener, onCreateDialog supplies a dialog that ignores back, and onViewCreated reads the
 * arguments before loading the image and wiring the views. Outside touches and back do not close
 * the popup, which leaves the close button and the content area as the in-view ways out.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import app.binding.CardRadioItemBinding
import app.listeners.AdsListener
import th.co.selrira.common.base.BaseDialogFragment
import util.gone
import util.ifTrueGet
import util.loadUrl
import util.visible

class AdsPopupDialog : BaseDialogFragment() {

  private var binding: CardRadioItemBinding? = null
  private var listener: AdsListener? = null
  private var imageUrl: String? = ""
  private var deepLinkUrl: String? = ""
  private var deepLinkType: String? = ""
  /**
   * Local record of the radio's checked state, which each click inverts.
   */
  private var radioChecked = false
  private var showRadioButton = true

  companion object{
    private const val POPUP_IMAGE_URL_EXTRA = "POPUP_IMAGE_URL_EXTRA"
    private const val POPUP_DEEP_TYPE_EXTRA = "POPUP_DEEP_TYPE_EXTRA"
    private const val POPUP_DEEP_LINK_URL_EXTRA = "POPUP_DEEP_LINK_URL_EXTRA"
    private const val IS_SHOW_POPUP_RADIO_BUTTON_EXTRA = "IS_SHOW_POPUP_RADIO_BUTTON_EXTRA"

    @JvmStatic
    fun newInstance(
        imageURL: String,
        deepLinkType: String,
        deepLinkURL: String,
        showRadioButton: Boolean = true,
    ) =
        AdsPopupDialog().apply {
          arguments = Bundle().apply {
            putString(POPUP_DEEP_TYPE_EXTRA, deepLinkType)
            putString(POPUP_DEEP_LINK_URL_EXTRA, deepLinkURL)
            putString(POPUP_IMAGE_URL_EXTRA, imageURL)
            putBoolean(IS_SHOW_POPUP_RADIO_BUTTON_EXTRA, showRadioButton)
          }
        }
  }

  private fun loadImage() {
    binding?.imageView?.loadUrl(imageUrl)
  }

  private fun disableDialogCancel() {
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.setCancelable(false)
  }

  private fun setupAdClick() {
    binding?.contentLayout?.setOnClickListener {
      if (listener != null) {
        // orEmpty sends empty strings when the type or URL argument was absent.
        listener?.onClickAdsCardDialog(
            deepLinkType.orEmpty(), deepLinkUrl.orEmpty()
        )
      }
      dismiss()
    }
  }

  private fun setupCloseClick() {
    binding?.actionButton?.setOnClickListener {
      dismiss()
      // Here dismiss runs before the listener is told, whereas the ad click notifies first.
      listener?.onClickCloseAdsDialog()
    }
  }
  private fun setupRadioButton() {
    binding?.selectRadio?.apply {
      setOnClickListener {
        // Setting isChecked from the inverse of radioChecked lets a second click uncheck it: false
        // becomes true and is reported, then true becomes false and is reported.
        isChecked = !radioChecked
        radioChecked = isChecked
        listener?.onClickRadioButtonDialog(radioChecked)
      }
    }
  }

  private fun updateRadioVisibility(show: Boolean) {
    // selectRadio is hidden with gone() whenever the ifTrueGet expression yields null.
    ifTrueGet(show) {
      binding?.selectRadio?.visible()
    } ?: binding?.selectRadio?.gone()
  }

  private fun getArgument() {
    arguments?.let {
      imageUrl = it.getString(POPUP_IMAGE_URL_EXTRA)
      deepLinkType = it.getString(POPUP_DEEP_TYPE_EXTRA)
      deepLinkUrl = it.getString(POPUP_DEEP_LINK_URL_EXTRA)
      // getBoolean returns false for a missing key, so the true default survives only when
      // arguments itself is null.
      showRadioButton = it.getBoolean(IS_SHOW_POPUP_RADIO_BUTTON_EXTRA)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The parent fragment is preferred over the host context; if neither implements AdsListener,
    // attaching fails with ClassCastException.
    listener = if (parentFragment is AdsListener) {
      parentFragment as AdsListener
    } else if (context is AdsListener) {
      context
    } else {
      throw ClassCastException("$context" + "must implement AdvertisementListener")
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // NoBackDialog needs a FragmentActivity, so the default dialog is used only when no activity
    // is attached.
    return if (activity == null) super.onCreateDialog(savedInstanceState)
    else NoBackDialog(requireActivity(), theme)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    // DialogFragment normally builds the dialog before inflating the view, so both cancel paths
    // can be turned off here.
    disableDialogCancel()
    binding = CardRadioItemBinding.inflate(layoutInflater)
    return binding?.root
  }

  override fun onStart() {
    super.onStart()
    // After super.onStart the dialog window exists, and stretching it to MATCH_PARENT both ways
    // makes the popup cover the screen.
    dialog?.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getArgument()
    loadImage()
    setupCloseClick()
    setupAdClick()
    updateRadioVisibility(showRadioButton)
    setupRadioButton()
  }

  // Dialog that ignores the back button.
  class NoBackDialog(context: FragmentActivity, theme: Int) : Dialog(context, theme) {
    /**
     * The empty body drops the back key entirely, so it neither cancels nor dismisses.
     */
    override fun onBackPressed() {}
  }
}
