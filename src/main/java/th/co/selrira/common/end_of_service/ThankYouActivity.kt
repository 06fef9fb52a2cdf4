/*
 * Shows a page whose content area is made visible and loaded only when the image URL passed as an
 * intent extra is non-empty; otherwise the layout's default content shows.
 */
package th.co.selrira.common.end_of_service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.ImageBinding
import utils.loadUrl

class ThankYouActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, imageUrl: String) {
            context.startActivity(Intent(context, ThankYouActivity::class.java).apply {
                // NEW_TASK allows starting from a non-activity Context, and CLEAR_TASK finishes
                // the activities already in that task so this page stands alone.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("imageUrl", imageUrl)
            })
        }

        fun startWithoutImage(context: Context) {
            start(context, "")
        }
    }

    private val binding by lazy { ImageBinding.inflate(layoutInflater) }
    /**
     * A missing extra becomes an empty string, which leaves the content area hidden.
     */
    private val imageUrl by lazy { intent.getStringExtra("imageUrl") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (imageUrl.isNotEmpty()) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.imageView.loadUrl(imageUrl)
        }
    }
}
