/*
 * Members-injection entry points for three activities; their @Inject fields can only draw on
 * bindings that CommonComponent exposes, since it is this component's sole dependency.
 */
package app.di3

import dagger.Component
import th.co.selrira.common.activity.CropperImageActivity
import th.co.selrira.common.activity.MiddlewareActivity
import th.co.selrira.common.custom.VideoPlayerActivity

@Component(dependencies = [CommonComponent::class])
interface AppComponent {
    fun injectCropperImage(activity: CropperImageActivity)
    fun injectVideoPlayer(activity: VideoPlayerActivity)
    fun injectMiddleware(activity: MiddlewareActivity)
}
