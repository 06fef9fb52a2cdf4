/*
 * Functional interface that receives a FloatingWidgetType and can be implemented as a lambda.
 */
package app.listener

import app.consent.model2.FloatingWidgetType

fun interface UpdateListener {
    fun onUpdate(type: FloatingWidgetType)
}
