/*
 * Renders a tipping-amount section: a localized header, a three-column grid of preset amounts
 * split from a comma-separated config string, and a numeric input field. bind must run first,
 * because it stores the config and language that every later callback reads. A preset tap arrives
 * in onValue, which writes the amount into the field and notifies the listener. Typing arrives in
 * onTextChanged, which picks a validation message and passes the text to validateInput.
 * validateInput range-checks the amount, tells the listener whether to enable, and highlights the
 * matching preset.
 */
package app.ratings

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.FieldLimit
import app.common.enums.Language
import app.listeners.SearchInputListener
import app.listeners2.StringListener
import app.listeners2.TextListener
import app.rating.TippingConfigDisplay
import app.rating.adapter.RatingRewardAdapter
import app.util.SpacingItemDecoration
import app.util3.setGone
import pelnerix.databinding.ItemRatingTippingRewardDescriptionBinding

class OutlineInputViewHolder(
    private var listener: TextListener?,
    private val clearOnBind: Boolean,
    private val binding: ItemRatingTippingRewardDescriptionBinding,
    private val recycledViewPool: RecyclerView.RecycledViewPool?
) : RecyclerView.ViewHolder(binding.root), SearchInputListener, StringListener {
    /**
     * Config from the last bind; until bind runs it is null, so every message and limit read from
     * it is null.
     */
    private var content: TippingConfigDisplay? = null
    private var valueAdapter: RatingRewardAdapter? = null
    /**
     * Only Language.EN.name selects the En texts; any other value, null included, selects the Th
     * texts.
     */
    private var inputLanguage: String? = null

    private fun bindContent(language: String?, config: TippingConfigDisplay?) {
        // A new adapter is built on every bind. For "10,20,50" it gets ["10","20","50"], and for a
        // null amount it gets null. Passing this holder routes preset taps to onValue.
        valueAdapter = RatingRewardAdapter(
            splitCommaList(config?.tippingAmount), this
        )

        binding.tippingRecyclerView.run {
            setRecycledViewPool(recycledViewPool)
            layoutManager = GridLayoutManager(itemView.context, 3)

            // Checking the count keeps repeated binds of the same holder from stacking one more
            // spacing decoration each time.
            if (binding?.tippingRecyclerView?.itemDecorationCount == 0) {
                binding?.tippingRecyclerView?.addItemDecoration(SpacingItemDecoration(3, 48, false))
            }

        }
        binding.tippingRecyclerView.adapter = valueAdapter

        binding.rewardEditText.run {
            // When clearOnBind is true, a rebound holder starts with an empty, unfocused field in
            // its default state with the title hidden.
            if(clearOnBind) {
                setDefaultState()
                this.binding.tvTitle.setGone()
                this.binding.edtInput.clearFocus()
                this.binding.edtInput.setText("")
            }

            if (language == Language.EN.name) {
                this.setValidationText(config?.tippingValidationErrorEn)
                this.binding.edtInput.hint = config?.tippingAmountLabelEn
            } else {
                this.binding.edtInput.hint = config?.tippingAmountLabelTh
                this.setValidationText(config?.tippingValidationErrorTh)
            }
            // Registering this holder sends the field's text changes, submits and state changes to
            // the overrides below.
            this.setEditTextListener(this@OutlineInputViewHolder)
            this.setOutlineInputType(FieldLimit.NUMBER, false)
        }
    }

    fun bind(language: String?, rewardConfig: TippingConfigDisplay?) {
        content = rewardConfig
        inputLanguage = language
        if (language == Language.EN.name) {
            binding.headerText.text = rewardConfig?.tippingLabelEn
        } else {
            binding.headerText.text = rewardConfig?.tippingLabelTh
        }
        bindContent(language, rewardConfig)
    }

    override fun onItemAction(outlineInputType: FieldLimit, text: String) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Drop a leading zero once a second digit is typed after it
        if (start == 1 && count == 1 && s[0] == '0') {
            // For "05", the '0' is at index 0 and the new digit at start 1, so the field becomes
            // "5". The cursor is then placed at the end so typing continues after the last digit.
            val  editText = binding.rewardEditText.binding.edtInput
            editText.setText(s.subSequence(1, s.length).toString())
            editText.setSelection(editText.length())
        }

        // Text that is exactly "0" after trimming shows the invalid-amount message; any other text
        // restores the general validation message.
        if (binding.rewardEditText.binding.edtInput.text.isNotEmpty() && binding.rewardEditText.binding.edtInput.text.toString().trim() == "0") {
            if (inputLanguage == Language.EN.name) {
                binding.rewardEditText.setValidationText(content?.tipInvalidAmountErrorEn)
            } else {
                binding.rewardEditText.setValidationText(content?.tipInvalidAmountErrorTh)
            }
        } else {
            if (inputLanguage == Language.EN.name) {
                binding.rewardEditText.setValidationText(content?.tippingValidationErrorEn)
            } else {
                binding.rewardEditText.setValidationText(content?.tippingValidationErrorTh)
            }
        }
        validateInput(s.toString())
    }

    /**
     * The field is disabled while the chosen value is written and validated, then re-enabled. The
     * listener receives the value and then enabled=true without a range check.
     */
    override fun onValue(value: String) {
        binding.rewardEditText.binding.edtInput.let {
            it.isEnabled = false
            it.setTextKeepState(value)
        }
        binding.rewardEditText.validate()
        listener?.onTextSubmitted(value)
        listener?.onEnabledChanged(true)
        binding.rewardEditText.binding.edtInput.isEnabled = true
    }

    /**
     * Only blank or empty submitted text has an effect: the field goes to its dummy state and the
     * listener is told to enable.
     */
    override fun onQuerySubmit(query: String) {
        if (query.trim() == "") {
            binding.rewardEditText.binding
            binding.rewardEditText.setDummyState()
            listener?.onEnabledChanged(true)
        }
    }

    /**
     * Items are not trimmed, so "10, 20" yields ["10", " 20"].
     */
    private fun splitCommaList(rawList: String?): List<String>? {
        return rawList?.split(",")?.toList()
    }

    private fun validateInput(value: String) {
        // Without both limits present and numeric, the amount is not range-checked.
        val min = content?.tippingMinAmount?.toIntOrNull()
        val max = content?.tippingMaxAmount?.toIntOrNull()

        binding.run {
            if (value.isNotEmpty()) {
                // With min 10 and max 500, "5" disables the listener's action and "20" enables it.
                // If either limit is missing, any non-empty value enables it.
                if (min == null || max == null || value.toInt() in min..max) {
                   listener?.onEnabledChanged(true)
                } else {
                   listener?.onEnabledChanged(false)
                }
                // The preset selection and the listener's text callback run for every non-empty
                // value, even an out-of-range one. Empty text does nothing.
                valueAdapter?.setSelectedValue(value)
                listener?.onTextChanged(value)
                if (min != null && max != null) this.rewardEditText.validateRange(min, max)
            }
        }
    }

    override fun onItemActionWithDetail(outlineInputType: FieldLimit, state: String, text: String) {
        // Errors disable the action. Focus re-checks the current text and moves the amount label
        // from the hint into the title. The default state does nothing.
        when(state) {
            "ERROR_STATE" -> {
                listener?.onEnabledChanged(false)
            }
            "FOCUS_STATE" -> {
                validateInput(text)
                binding.rewardEditText.binding.edtInput.hint = ""
                if (inputLanguage == Language.EN.name) {
                    binding.rewardEditText.binding.tvTitle.text = content?.tippingAmountLabelEn
                } else {
                    binding.rewardEditText.binding.tvTitle.text = content?.tippingAmountLabelTh
                }
            }
            "DEFAULT_STATE" -> {
            }
        }
    }
}
