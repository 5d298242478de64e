package br.com.dorlato.mobypharma.core.utils

import br.com.dorlato.mobypharma.BuildConfig

/**
 * Braspag's device fingerprint: the host serving fp/tags.js and the merchant prefix of the
 * session id.
 */
object BraspagFingerprint {
    const val url: String = BuildConfig.BRASPAG_URL
    const val providerMerchantID: String = "mobypharma_"
}
