/*
 * Shows a full-screen camera barcode scanner and returns the first decoded code to the caller.
 * onResume sets this activity as the result handler and starts the camera, and onPause stops it,
 * so the camera runs only while the screen is in the foreground.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.os.Bundle
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanActivity : BaseActivity(), ZXingScannerView.ResultHandler {
    private var mScannerView: ZXingScannerView? = null

    companion object {
        val resultScanActivity = 150
        const val extraBarcodeText = "EXTRA_BARCODE_TEXT"
        const val extraBarcodeFormat = "EXTRA_BARCODE_FORMAT"
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        mScannerView = ZXingScannerView(this)
        setContentView(mScannerView)
    }

    override fun onResume() {
        super.onResume()
        mScannerView!!.setResultHandler(this)
        mScannerView!!.startCamera()
    }

    override fun onPause() {
        super.onPause()
        mScannerView!!.stopCamera()
    }

    /**
     * Returns result code 150 with the decoded text and the format name in the two extras, then
     * closes.
     */
    override fun handleResult(rawResult: Result) {
        val intent = Intent()
        intent.putExtra(extraBarcodeText, rawResult.text)
        intent.putExtra(extraBarcodeFormat, rawResult.barcodeFormat.toString())
        setResult(resultScanActivity, intent)
        finish()
    }
}
