/*
 * A dialog fragment shows one of several app install or update prompts, chosen by a type string.
 * onCreateView inflates the shared layout. onViewCreated then fills in texts for the chosen
 * variant and wires the two buttons. Each button runs its callback and then dismisses the dialog.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.basket.binding.CustomScbAppInstallDialogBinding
import app.util3.setGone
import th.co.selrira.common.base.BaseFragment2
import th.`in`.robinhood.basket.R

/**
 * The type value must match one of the strings in setupContent's when block, or the layout keeps
 * its default texts.
 */
class AppInstallDialog(
    private val type: String,
    private val callbackConfirm: () -> Unit,
    private val callbackCancel: () -> Unit
) :
    BaseFragment2() {
    private lateinit var binding: CustomScbAppInstallDialogBinding

    private fun bindListeners() {
        binding.positiveButton.setOnClickListener {
            onConfirmClick(it)
        }
        binding.tvDialogNegativeButton.setOnClickListener { onCancelClick(it) }
    }

    /**
     * The confirm callback runs before the dismiss call, so it executes while the dialog is still
     * showing.
     */
    private fun onConfirmClick(view: View) {
        callbackConfirm()
        dialog?.dismiss()
    }

    private fun onCancelClick(view: View) {
        callbackCancel()
        dialog?.dismiss()
    }

    /**
     * The K Plus prompt hides the bottom text, so only the title, description and two buttons
     * remain.
     */
    private fun setupKPlusInstall() {
        binding.dialogTitle.text = getString(R.string.basket_review_k_plus_install_dialog_title)
        binding.tvDialogText.text = getString(R.string.basket_review_k_plus_install_dialog_desc)
        binding.positiveButton.text =
            getString(R.string.basket_review_k_plus_install_dialog_confirm)
        binding.tvDialogNegativeButton.text = getString(R.string.basket_review_k_plus_install_dialog_cancel)
        binding.tvBottomText.setGone()
    }

    /**
     * Only the SCB install variant sets the bottom text; every other variant hides it.
     */
    private fun setupScbInstall() {
        binding.dialogTitle.text = getString(R.string.basket_review_scb_install_dialog_title)
        binding.tvDialogText.text = getString(R.string.basket_review_scb_install_dialog_desc)
        binding.positiveButton.text = getString(R.string.basket_review_scb_install_dialog_confirm)
        binding.tvDialogNegativeButton.text = getString(R.string.basket_review_scb_install_dialog_cancel)
        binding.tvBottomText.text = getString(R.string.basket_review_scb_install_dialog_desc_bottom)
    }

    /**
     * Reuses the K Plus title and cancel strings and sets only its own description and confirm
     * text.
     */
    private fun setupTrueMoneyInstall() {
        binding.dialogTitle.text = getString(R.string.basket_review_k_plus_install_dialog_title)
        binding.tvDialogText.text = getString(R.string.basket_review_true_money_install_dialog_desc)
        binding.positiveButton.text =
            getString(R.string.basket_review_true_money_install_dialog_confirm)
        binding.tvDialogNegativeButton.text = getString(R.string.basket_review_k_plus_install_dialog_cancel)
        binding.tvBottomText.setGone()
    }

    /**
     * The update variant hides the description and the negative button, leaving a single OK
     * button.
     */
    private fun setupScbUpdate() {
        binding.dialogTitle.text = getString(R.string.basket_review_scb_update_dialog_title)
        binding.positiveButton.text = getString(R.string.basket_review_scb_update_dialog_ok)
        binding.tvDialogText.setGone()
        binding.tvDialogNegativeButton.setGone()
        binding.tvBottomText.setGone()
    }

    /**
     * Tapping outside the dialog cancels it, and then neither callback runs. An unknown type
     * matches no branch and leaves the texts unchanged.
     */
    private fun setupContent() {
        dialog?.setCanceledOnTouchOutside(true)
        when (type) {
            "TYPE_INSTALL_APP" -> setupScbInstall()
            "TYPE_UPDATE_APP" -> setupScbUpdate()
            "TYPE_INSTALL_K_PLUS_APP" -> setupKPlusInstall()
            "TYPE_INSTALL_TRUE_MONEY_APP" -> setupTrueMoneyInstall()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomScbAppInstallDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both steps need the binding inflated in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        bindListeners()
    }

    companion object
}
