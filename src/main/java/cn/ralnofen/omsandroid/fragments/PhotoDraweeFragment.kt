/*
 * Shows one image, whose string URI comes from the "KEY_URI" argument, in a zoomable Fresco drawee
 * view that is the fragment's whole root layout. onCreateView only inflates the layout.
 * onViewCreated casts the root to PhotoDraweeView and builds a controller for the URI that reuses
 * the view's old controller. It also attaches a listener that passes the decoded image's size to
 * the view once the final image is set.
 */
package cn.ralnofen.omsandroid.fragments

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ralnofen.omsandroid.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import me.relex.photodraweeview.PhotoDraweeView

/**
 * 图片显示Fragment
 * 和Drawee + Zoom 结合完成
 */
class PhotoDraweeFragment : BaseFragment() {

    private lateinit var imageView: PhotoDraweeView // 图片显示控件
    override val titleRes: Int = R.string.image_viewer_title //标题
    override val showBack: Boolean = true //返回按钮显示

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_drawee_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the layout's root view is not a PhotoDraweeView.
        imageView = view as PhotoDraweeView // 显示控件

        // 获取图片uri并新建一个builder
        val uri: String? = arguments?.getString("KEY_URI")
        val controller = Fresco.newDraweeControllerBuilder()
        controller.setUri(uri)
        // Handing over the view's current controller lets Fresco reuse it instead of making a new
        // one.
        controller.oldController = imageView.controller

        //当图片加载完成后，使用 imageInfo 信息完成大小的设置
        controller.controllerListener = object : BaseControllerListener<ImageInfo?>() {
            override fun onFinalImageSet(
                id: String?,
                imageInfo: ImageInfo?,
                animatable: Animatable?
            ) {
                super.onFinalImageSet(id, imageInfo, animatable)
                if (imageInfo == null) return
                // Passes the decoded image's pixel width and height to the view, and is skipped
                // when Fresco gives no imageInfo.
                imageView.update(imageInfo.width, imageInfo.height)
            }
        }
        imageView.controller = controller.build()
    }
}
