/*
 * Runs one tick of a countdown whose counters live in shared Ref holders. Each tick decrements
 * progress, shows the remaining time as mm:ss on the progress bar and label, and requests the
 * order details every 15 ticks through OrderStatusHandler. Once the count is used up, it shows
 * 00:00, hides the Pix button, shows the expired label and cancels the TimerTask.
 */
package br.com.dorlato.mobypharma.view.activity

import android.view.View

import java.util.TimerTask

import kotlin.jvm.internal.Ref

internal class PixCountdownRunnable(
        private val progress: Ref.LongRef,
        private val minutes: Ref.LongRef,
        private val seconds: Ref.LongRef,
        private val activity: OrderDetailActivity,
        private val timerTask: TimerTask): Runnable {
    override fun run() {
        progress.element--
        if (progress.element >= 0) {
            // For example, progress 125 gives 125 % 5400 / 60 = 2 minutes and 125 % 60 = 5
            // seconds, shown as 02:05.
            minutes.element = (progress.element % 5400) / 60  // 5400 60 segundos * 90 (1 hora e 30 min de tempo)
            seconds.element = (progress.element % 60)

            activity.binding.progressBarHorizontalPix.progress = progress.element.toInt()  // Atualiza ProgressBar
            activity.binding.textPixHourMinute.text = String.format("%02d:%02d", minutes.element, seconds.element)

            if (progress.element % 15 == 0L) {
                activity.orderViewModel.getOrderDetailsApi(activity.apiID).subscribe(
                        ConsumerAdapter(OrderStatusHandler(activity)),
                        ConsumerAdapter(ErrorLogHandler(activity)))

            }

        } else { // CONTADOR ZERADO, MARCA PIX COMO EXPIRADO
            // Reset needed because the decrement above leaves progress at -1.
            progress.element = 0
            minutes.element = 0
            seconds.element = 0
            activity.binding.textPixHourMinute.text = String.format("%02d:%02d", minutes.element, seconds.element)
            activity.binding.btnPixView.visibility = View.GONE
            activity.binding.qrCodeExpiredLabel.visibility = View.VISIBLE
            timerTask.cancel()
        }
    }
}
