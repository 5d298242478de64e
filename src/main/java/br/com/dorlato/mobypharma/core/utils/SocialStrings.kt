package br.com.dorlato.mobypharma.core.utils

/**
 * App packages and URL prefixes used to open a social link in its app, or in the browser when the
 * app is missing. The prefixes take the profile id or name (or the WhatsApp number) appended.
 */
object SocialStrings {
    const val instagramPackage = "com.instagram.android"
    const val instagramPackageURL = "http://instagram.com/_u/"
    const val instagramBrowserURL = "http://instagram.com/"
    const val twitterPackageURL = "twitter://user?screen_name="
    const val twitterBrowserURL = "https://twitter.com/"
    const val googlePlusBrowserURL = "https://plus.google.com/"
    const val youtubePackage = "com.google.android.youtube"
    const val facebookPackage = "com.facebook.katana"
    const val facebookPackageURL = "fb://page/"
    const val facebookBrowserURL = "https://www.facebook.com/"
    const val whatsappBrowserURL = "https://api.whatsapp.com/send?phone="
}
