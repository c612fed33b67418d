// The accessors that the Kotlin Android Extensions plugin generates from layout fragment_decoder.
package kotlinx.android.synthetic.main.fragment_decoder.view

import android.view.View
import android.widget.Button
import android.widget.Spinner
import cn.ralnofen.omsandroid.R
import cn.ralnofen.omsandroid.widget.QRCodeOverlayView
import com.dlazaro66.qrcodereaderview.QRCodeReaderView

/**
 * Each getter searches the receiver's view tree by id on every read; nothing is cached, so each
 * read repeats the search.
 */
val View.qrcodeview: QRCodeReaderView get() = findViewById(R.id.qrcodeview)

val View.qrcodeview_overlay: QRCodeOverlayView get() = findViewById(R.id.qrcodeview_overlay)

val View.seat_number_spinner: Spinner get() = findViewById(R.id.seat_number_spinner)

/**
 * The minus and plus buttons step the seat spinner by one.
 */
val View.seat_number_minus: Button get() = findViewById(R.id.seat_number_minus)

val View.seat_number_plus: Button get() = findViewById(R.id.seat_number_plus)
