/*
 * Hosts the order confirmation layout: onCreate inflates the view binding and sets its root as the
 * content, with no further behaviour.
 */
package th.co.selrira.view.activity.orderconfirm

import android.os.Bundle
import app.ui.binding.OrderConfirmBinding
import th.co.selrira.view.activity.BaseActivity

class OrderConfirmActivity : BaseActivity() {
    private lateinit var binding: OrderConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
