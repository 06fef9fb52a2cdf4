package th.co.selrira.common.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import app.di3.ActivityComponentImpl
import di.activityComponent
import th.co.selrira.common.base.BaseActivity

/**
 * Plays the video at the URL it is started with, full screen, with the platform's media controls.
 * Injected through the common component like the other common activities.
 */
class VideoPlayerActivity : BaseActivity() {

    override fun inject() {
        ActivityComponentImpl.builder().appComponent(activityComponent()).build().injectVideoPlayer(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setMediaController(MediaController(this).apply { setAnchorView(videoView) })
        intent.getStringExtra(VIDEO_URL_EXTRA)?.let { videoView.setVideoURI(Uri.parse(it)) }
        videoView.start()
    }

    companion object {
        private const val VIDEO_URL_EXTRA = "VIDEO_URL_EXTRA"

        fun createIntent(context: Context, videoUrl: String): Intent =
            Intent(context, VideoPlayerActivity::class.java).putExtra(VIDEO_URL_EXTRA, videoUrl)
    }
}
