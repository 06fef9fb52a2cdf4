/*
 * Builds a transparent GradientButtonDialog on a bare Activity with a title, a message and a
 * button, then shows it. It checks that both texts are visible and that the title ends no lower
 * than where the message begins.
 */
package ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import res.ids.ViewIds

/** The gradient dialog the app shows its errors in (as the mart basket's driver error): title, message, button. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GradientButtonDialogTest {

    @Test
    fun theTitleSitsAboveItsMessage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = GradientButtonDialog(activity).newTransparentDialog()
            .setTitleText("No driver")
            .setDescription("Please try again later")
            .setButton("OK", DialogInterface.OnClickListener { _, _ -> })
        dialog.show()
        // Lets the pending layout pass run, so top and bottom hold real positions.
        shadowOf(Looper.getMainLooper()).idle()
        val title = dialog.findViewById<TextView>(ViewIds.secondaryText)
        val message = dialog.findViewById<TextView>(ViewIds.primaryText)
        assertTrue(title.isShown && message.isShown)
        // top and bottom are relative to each view's parent, so this comparison holds only while
        // both texts share one parent.
        assertTrue("title at ${title.top}, message at ${message.top}", title.bottom <= message.top)
    }
}
