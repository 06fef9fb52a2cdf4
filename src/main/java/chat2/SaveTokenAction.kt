/*
 * Saves the task's string result as a token when it is non-null; otherwise returns null without
 * saving.
 */
package chat2

import com.google.android.gms.tasks.Task

class SaveTokenAction(private val task: Task<String>, private val fragment: OrderTrackingFragment) : () -> Unit?{
    override fun invoke(): Unit? =
        task.result?.let {
            fragment.encryptedSharedPreferenceHelper.saveToken(it)
        }
}
