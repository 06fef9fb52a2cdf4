/*
 * Shows the receipt for one tip. newInstance puts the id into arguments, and onViewCreated reads
 * it back and asks TipDetailViewModel to load it. Observers show or hide the loading UI, surface
 * errors, and turn the loaded tip's order id into the host activity's toolbar title.
 */
package rating3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import pelnerix.databinding.FragmentTipReceiptBinding
import di.fragmentComponent
import app.inject.pelnerix.DaggerRatingAndTippingComponent
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.features.pelnerix.activity.TipReceiptActivity
import th.co.selrira.view.activity.help.HelpActivity
import th.`in`.robinhood.pelnerix.R
import app.di.factories.TipDetailViewModel
import javax.inject.Inject

class TipReceiptFragment : BaseFragment() {

    private var _binding: FragmentTipReceiptBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily with the injected factory, so inject() must have run before the first access.
     */
    private val viewModel: TipDetailViewModel by lazy {
        ViewModelProvider(this, factory).get(TipDetailViewModel::class.java)
    }

    companion object {
        private const val TIP_ID_EXTRA = "TIP_ID_EXTRA"

        fun newInstance(orderId: String): TipReceiptFragment =
            TipReceiptFragment().apply {
                arguments = Bundle().apply {
                    putString(TIP_ID_EXTRA, orderId)
                }
            }
    }

    override fun inject() {
        DaggerRatingAndTippingComponent.builder()
            .fragmentComponent(fragmentComponent())
            .build()
            .inject(this@TipReceiptFragment)
    }

    override fun destroyPresenter() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTipReceiptBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the model before observing and loading, so the layout shows results as soon as
        // they arrive.
        binding.setModel(viewModel)
        observeViewModel()
        setupClickListeners()

        // The !! makes the id mandatory: the fragment crashes if it was not created through
        // newInstance.
        arguments?.getString(TIP_ID_EXTRA)!!.let { tipId ->
            viewModel.loadTip(tipId.toString())
        }
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.errorDialog.observe(viewLifecycleOwner) { errorDisplay ->
            showErrorDialog(errorDisplay)
        }

        // The title is set only when the host is TipReceiptActivity. Any other host ignores the
        // result here.
        viewModel.result.observe(viewLifecycleOwner) { tip ->
            (activity as? TipReceiptActivity)?.setToolbarTitle(formatOrderId(tip.tipOrderId))
        }
    }

    private fun setupClickListeners() {
        binding.tipSummaryBinding.btnHelp.setOnClickListener {
            openHelpActivity()
        }
    }

    private fun openHelpActivity() {
        activity?.let { it.startActivity(HelpActivity.createIntent(it)) }
    }

    /**
     * The label is always followed by a space. For example, with a label "Order ID" and an orderId
     * "A1" this gives "Order ID A1", while a null orderId leaves just "Order ID ".
     */
    private fun formatOrderId(orderId: String?): String = "${getString(R.string.order_id)} " + (orderId ?: "")
}
