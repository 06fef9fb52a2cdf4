package payment

import th.`in`.robinhood.R

private const val SQUARE_ICON = 0
private const val WIDE_ICON = 1

/**
 * Card brands the outline input field (th.co.selrira.view.custom.edittext.CustomOutlineEditText,
 * which these are written from) recognises by a number's first digits, with the icon it shows at
 * its end and the size of that icon's slot.
 */
enum class CardBrand(val prefix: String, val iconRes: Int, val sizeKind: Int) {
    VISA("4", R.drawable.ic_visa, WIDE_ICON),
    MASTER("5", R.drawable.ic_mastercard, WIDE_ICON),
    JCB("3", R.drawable.ic_jcb, SQUARE_ICON),
    UNION_PAY("62", R.drawable.ic_brand_union_pay, WIDE_ICON);

    /** The size kind of the brands whose icon is wider than tall (a 32dp by 24dp slot). */
    object WIDE {
        const val sizeKind = WIDE_ICON
    }
}

class CardBrandResolver private constructor() {

    /** The brand whose prefix the number starts with, or null for an unknown number. */
    fun find(number: String): CardBrand? = CardBrand.values().firstOrNull { number.startsWith(it.prefix) }

    companion object {
        val instance = CardBrandResolver()
    }
}
