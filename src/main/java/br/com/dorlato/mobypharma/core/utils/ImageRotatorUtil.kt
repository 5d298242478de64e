/*
 * Loads a photo file as an upright bitmap small enough to handle. A bounds-only pass reads the
 * image size, a second pass decodes it downsampled, and then its EXIF orientation picks the
 * rotation.
 */
package br.com.dorlato.mobypharma.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File

class ImageRotatorUtil {
    companion object {
        private const val MAX_SIZE = 2048

        /**
         * Decodes file at no more than MAX_SIZE a side (power-of-two downsampling) and turns it
         * upright by its EXIF orientation; null when the file is not an image.
         */
        fun handleBitmapDownsamplingAndRotation(file: File): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // This pass only fills outWidth and outHeight; no pixels are allocated.
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            var sample = 1
            // The sample doubles until both sides fit. For example, 4000x3000 needs sample 2
            // (2000x1500), and 5000x3000 needs 4 (1250x750).
            while (bounds.outWidth / sample > MAX_SIZE || bounds.outHeight / sample > MAX_SIZE) sample *= 2
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return null

            val degrees = when (ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
            if (degrees == 0f) return bitmap
            val matrix = Matrix().apply { postRotate(degrees) }
            // The filter flag smooths the rotated pixels. Flipped or transposed EXIF orientations
            // fall to 0 degrees and are returned unrotated.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }
}
