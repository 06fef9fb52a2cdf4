package app.payment.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import th.`in`.robinhood.payment.R

// The payment activities' bindings (absent from the tree, written from the activities' calls):
// each activity's layout is a container for its fragment.

class AddCardBinding private constructor(val root: View) {
    val flContainer: FrameLayout = root.findViewById(R.id.flContainer)

    companion object {
        fun inflate(inflater: LayoutInflater) = AddCardBinding(inflater.inflate(R.layout.activity_payment, null, false))
    }
}

class PaymentBinding private constructor(val root: View) {
    val flContainer: FrameLayout = root.findViewById(R.id.flContainer)

    companion object {
        fun inflate(inflater: LayoutInflater) = PaymentBinding(inflater.inflate(R.layout.activity_payment, null, false))
    }
}

class EditPaymentMethodBinding private constructor(val root: View) {
    val flContainer: FrameLayout = root.findViewById(R.id.flContainer)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            EditPaymentMethodBinding(inflater.inflate(R.layout.activity_payment, null, false))
    }
}
