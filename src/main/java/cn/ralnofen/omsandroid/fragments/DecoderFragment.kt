/*
 * Scans QR codes with the camera and sends each valid code's client id, together with a seat
 * number picked on a spinner, to the server. Depending on the fragment arguments, the request
 * either logs that client in at an exam location or binds it to a seat at a location. Camera
 * permission is checked before the view is inflated. Without it no view is created and the
 * permission is requested, and a later grant re-attaches the fragment so the view is built.
 * Decoded text is parsed as JSON and filtered by a loading flag and a three-second repeat guard,
 * and then a main-thread coroutine shows a progress dialog and runs the request. The loading flag
 * and the lastScan time are shared between the scan callback and that coroutine's finally block.
 */
package cn.ralnofen.omsandroid.fragments

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import cn.ralnofen.omsandroid.MainActivity
import cn.ralnofen.omsandroid.R
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.omsandroid.serialization.InnerCommonError
import cn.ralnofen.omsandroid.serialization.QRCode

import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_decoder.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import okhttp3.Response

class DecoderFragment : BaseFragment(), QRCodeReaderView.OnQRCodeReadListener {

    /**
     * True from an accepted scan until the request's finally block runs. While it is set, every
     * decoded frame is dropped, so only one request is in flight at a time.
     */
    private var loading = false
    private val examLocationId: Long by lazy {
        arguments?.getLong("KEY_EXAM_LOCATION_ID") ?: 0
    }
    private val locationId: Long by lazy {
        arguments?.getLong("KEY_LOCATION_ID") ?: 0
    }
    /**
     * Chooses the screen title, the progress message and which network call a scan makes.
     */
    private val scanLogin: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("KEY_SCAN_LOGIN", false) ?: false
    }

    override val titleRes: Int
        get() = if (scanLogin) R.string.scan_title else R.string.bind_title
    override val showBack: Boolean
        get() = true

    private lateinit var vibrator: Vibrator
    private val handler = Handler()
    private val gson = Gson()
    /**
     * The repeat guard also needs the same client id, and lastScanClient starts empty while empty
     * ids are rejected, so the first real scan is never blocked.
     */
    private var lastScan = System.currentTimeMillis()
    private var lastScanClient = ""
    /**
     * Holds seat numbers 1 to 1000, so spinner position p stands for seat p + 1.
     */
    private lateinit var adapter: ArrayAdapter<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vibrator = (activity as MainActivity).getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        adapter =
            ArrayAdapter<Int>((activity as Context), android.R.layout.simple_spinner_dropdown_item, (1..1000).toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null leaves the fragment without a view, so onViewCreated does not run and the
        // scanner is only set up after the permission is granted.
        return if (ContextCompat.checkSelfPermission(
                activity as MainActivity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermission()
            null
        } else inflater.inflate(R.layout.fragment_decoder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().qrcodeview.apply {
            // Autofocus interval in milliseconds.
            setAutofocusInterval(2000)
            setQRDecodingEnabled(true)
            setBackCamera()
            setOnQRCodeReadListener(this@DecoderFragment)
        }

        requireView().seat_number_spinner.apply {
            adapter = this@DecoderFragment.adapter
        }
        requireView().seat_number_minus.setOnClickListener {
            requireView().seat_number_spinner.apply {
                val index = selectedItemPosition
                // Clamps at the first position, seat 1.
                val next = if (index > 0) index - 1 else index
                setSelection(next)
            }
        }
        requireView().seat_number_plus.setOnClickListener {
            requireView().seat_number_spinner.apply {
                val index = selectedItemPosition
                // Clamps at the last position, seat 1000.
                val next = if (index < this@DecoderFragment.adapter.count - 1) index + 1 else index
                setSelection(next)
            }
        }
    }

    override fun onQRCodeRead(text: String, points: Array<PointF>?) {
        if (loading) {
            return
        }

        var qrCode: QRCode? = null
        try {
            // A parse exception or a null result drops the frame without any message.
            qrCode = gson.fromJson<QRCode>(text, QRCode::class.java)
            if (qrCode == null) {
                return
            }
        } catch (_: Exception) {
            return
        }

        // The safe-call chain gives null when qrCode or clientId is null, and null != false is
        // true, so only a non-empty client id gets past this check.
        if (qrCode?.clientId?.isEmpty() != false) {
            return
        }

        // Ignore the same client scanned again within 3 seconds
        if (System.currentTimeMillis() - lastScan < 3 * 1000 && lastScanClient == qrCode.clientId) {
            return
        }

        loading = true
        lastScanClient = qrCode.clientId
        // Read before the coroutine starts, so the dialog and the request both use the seat shown
        // at scan time. For example, position 4 gives seat 5.
        val seatNumber =
            requireView().seat_number_spinner.selectedItemPosition + 1

        // Runs on the main dispatcher so the dialog and the view updates happen on the UI thread.
        GlobalScope.async(Dispatchers.Main) {
            val loadingDialog =
                ProgressDialog.show(
                    activity as MainActivity,
                    null,
                    getString(
                        if (scanLogin) R.string.loading_scan_login_message else R.string.loading_bind_message,
                        seatNumber
                    )
                )

            try {
                // The vibration pattern is 0 ms delay, 200 ms on, 50 ms off, 200 ms on, and -1
                // means no repeat. The spinner then moves to the next seat, so binding seat 5
                // leaves seat 6 ready for the next scan.
                fun afterSuccess(response: Response) {
                    vibrator.vibrate(longArrayOf(0, 200, 50, 200), -1)
                    requireView().seat_number_spinner.apply {
                        val index = selectedItemPosition
                        val next = if (index < this@DecoderFragment.adapter.count - 1) index + 1 else index
                        setSelection(next)
                    }
                    loadingDialog.dismiss()
                    requireView().qrcodeview_overlay.setQRActivated(true)
                    // Flashes the overlay for 500 ms to confirm the bind. The view may be gone by
                    // then, when the user has left the screen.
                    handler.postDelayed({
                        view?.qrcodeview_overlay?.setQRActivated(false)
                    }, 500)
                }

                // Shows the error message from the failed request for a long Snackbar duration.
                fun afterFailure(error: InnerCommonError) {
                    loadingDialog.dismiss()
                    Snackbar.make(
                        (activity as MainActivity).window.decorView.findViewById(android.R.id.content),
                        error.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                // The network call runs on GlobalScope's default dispatcher. Errors are logged and
                // rethrown, shown below, and the finally block still resets the loading state.
                GlobalScope.async {
                    try {
                        if (scanLogin) {
                            NetworkUtil.scanLogin(qrCode.clientId, examLocationId, seatNumber)
                                .onSuccess {
                                    afterSuccess(it)
                                }
                                .onFailure {
                                    afterFailure(it)
                                }

                        } else {
                            NetworkUtil.bindSeat(qrCode.clientId, locationId, seatNumber)
                                .onSuccess {
                                    afterSuccess(it)
                                }
                                .onFailure {
                                    afterFailure(it)
                                }
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        throw t
                    }
                }.await()
            } catch (t: Throwable) {
                // A throwable may have no message, so its toString is shown instead.
                Snackbar.make(
                    (activity as MainActivity).window.decorView.findViewById(android.R.id.content),
                    t.message ?: t.toString(),
                    Snackbar.LENGTH_LONG
                ).show()
            } finally {
                // Clearing the flag here re-enables scanning after success, failure or an
                // exception. Stamping lastScan at completion makes the three-second repeat window
                // count from when the request ended, not from when the code was read.
                loading = false
                lastScan = System.currentTimeMillis()
                // Covers the exception path, where neither callback dismissed the dialog.
                loadingDialog.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The view is null while the permission is missing, so the camera is not started then.
        view?.qrcodeview?.startCamera()
    }

    override fun onStop() {
        super.onStop()
        view?.qrcodeview?.stopCamera()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial asks again while the system would still show the prompt; after "don't ask
        // again" it answers at once, so asking again would loop. An empty result or a different
        // request code asks again.
        if (requestCode == REQUEST_CAMERA && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showView()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermission()
            }
        } else {
            requestPermission()
        }
    }

    private fun requestPermission() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
    }

    // Re-attach the fragment so that the view is created once the permission is granted
    private fun showView() {
        (activity as MainActivity).supportFragmentManager.beginTransaction()
            .detach(this)
            .attach(this)
            .commit()
    }

    companion object {
        /**
         * The request code that onRequestPermissionsResult matches against.
         */
        private const val REQUEST_CAMERA = 100
    }

}
