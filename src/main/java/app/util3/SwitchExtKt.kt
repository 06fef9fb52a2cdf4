/*
 * Fires onCheck for pressed toggles only, at most once per second.
 */
package app.util3

import androidx.appcompat.widget.SwitchCompat

fun SwitchCompat.setDebouncedCheckListener(onCheck: () -> Unit) {
    var lastCheckTime: Long = 0
    setOnCheckedChangeListener { buttonView, isChecked ->
        buttonView.isPressed.ifTrue {
            val now = System.currentTimeMillis()
            if (now > lastCheckTime + 1000) onCheck()
            // Updated even when onCheck is suppressed, so rapid toggling keeps being ignored.
            lastCheckTime = System.currentTimeMillis()
        }
    }
}
