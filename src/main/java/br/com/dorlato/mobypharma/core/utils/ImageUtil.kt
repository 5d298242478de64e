package br.com.dorlato.mobypharma.core.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageUtil {
    companion object {
        /**
         * Writes bitmap to file as JPEG; false when the file can't be written.
         */
        fun saveBitmap(bitmap: Bitmap, file: File): Boolean {
            return try {
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            } catch (e: IOException) {
                false
            }
        }

        /**
         * Scales bitmap, keeping its ratio, so that its larger side is maxSize.
         */
        fun getResizedBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
            var width = bitmap.width
            var height = bitmap.height
            val ratio = width.toFloat() / height.toFloat()
            if (ratio > 1) {
                width = maxSize
                height = (width / ratio).toInt()
            } else {
                height = maxSize
                width = (height * ratio).toInt()
            }
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }

        fun convertImageFileToBase64(file: File): String =
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }
}
