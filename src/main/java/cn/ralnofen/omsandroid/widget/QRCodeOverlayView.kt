package cn.ralnofen.omsandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.ralnofen.omsandroid.R

/**
 * Lies over the camera preview: dim while scanning, green (and activated) while a scan is being
 * confirmed.
 */
class QRCodeOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    init {
        setQRActivated(false)
    }

    fun setQRActivated(activated: Boolean) {
        isActivated = activated
        setBackgroundResource(if (activated) R.color.qrcode_overlay_activated else R.color.qrcode_overlay)
    }
}
