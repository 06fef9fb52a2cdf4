/*
 * Builds a holder whose mediator is a ConsentResolver made from a context and two flags. The
 * private constructor means every instance comes from MediatorBuilder.build, which sets the
 * mediator before returning it.
 */
package order.mediator

import android.content.Context
import of.ConsentResolver

class OrderMediatorHolder private constructor() {

    lateinit var mediator: ConsentResolver

    class MediatorBuilder(private val context: Context, private val allowMultiple: Boolean, private val readOnly: Boolean) {

        fun build(): OrderMediatorHolder {
            val holder = OrderMediatorHolder()
            holder.mediator = ConsentResolver(context, allowMultiple, readOnly)
            return holder
        }

    }

}
