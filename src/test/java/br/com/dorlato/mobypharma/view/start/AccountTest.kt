/*
 * Drives the account screens under Robolectric against the backend that StandInCalls starts and
 * inspects. Each test types into real views, taps their buttons, then checks both UserPrefs and
 * the account data the backend holds. Accounts get unique e-mails from StandInCalls.newAccount.
 * StartScreens.signIn and signedIn walk SignInActivity. waitUntil runs the main looper while the
 * app's background calls answer, so later assertions see their results. Dialog text is read with
 * lastMessage, which sees whichever dialog was shown last, so ShadowDialog is reset before the
 * screen whose message matters.
 */
package br.com.dorlato.mobypharma.view.start

import br.com.dorlato.mobypharma.view.Screens.rows
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.start.StartScreens.app
import br.com.dorlato.mobypharma.view.start.StartScreens.awaitNext
import br.com.dorlato.mobypharma.view.start.StartScreens.click
import br.com.dorlato.mobypharma.view.start.StartScreens.lastMessage
import br.com.dorlato.mobypharma.view.start.StartScreens.next
import br.com.dorlato.mobypharma.view.start.StartScreens.open
import br.com.dorlato.mobypharma.view.start.StartScreens.prefs
import br.com.dorlato.mobypharma.view.start.StartScreens.pressOk
import br.com.dorlato.mobypharma.view.start.StartScreens.signIn
import br.com.dorlato.mobypharma.view.start.StartScreens.signedIn
import br.com.dorlato.mobypharma.view.start.StartScreens.type
import br.com.dorlato.mobypharma.view.start.StartScreens.waitUntil
import br.com.dorlato.mobypharma.view.activity.ChangePasswordActivity
import br.com.dorlato.mobypharma.view.activity.ForgotPasswordActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.PrivacyListActivity
import br.com.dorlato.mobypharma.view.activity.ProfileUpdateActivity
import br.com.dorlato.mobypharma.view.activity.RemoveAccountActivity
import br.com.dorlato.mobypharma.view.activity.SignInActivity
import br.com.dorlato.mobypharma.view.activity.SignUpActivity
import br.com.dorlato.mobypharma.view.fragment.ProfileFragment
import br.com.dorlato.mobypharma.view.fragment.TakePictureDialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The account screens with typed input, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * setUp has to run before any screen opens. It starts the backend, clears FileProvider's
     * static root cache and gives a fresh database, so files and rows left by an earlier test's
     * App are not seen.
     */
    @Before fun up() = StartScreens.setUp()
    /**
     * Drops the FirebaseApp instances this test's App created before the next test builds a new
     * App.
     */
    @After fun down() = StartScreens.reset()

    @Test
    fun signInRefusesAWrongPasswordThenOpensMainAndRegistersForPush() {
        // newAccount registers with the given password and name and returns the generated e-mail,
        // which every later check is keyed by.
        val email = StandInCalls.newAccount("senha123", "Bia Lima")
        // The push token is stored before sign-in so the registration that follows has one to
        // send. The test later reads it back from the backend's device list.
        prefs.firebaseMessagingToken = "push-token-1"
        // signIn is used here rather than signedIn because it returns once a dialog shows.
        // signedIn would fail, since it asserts that Main was started.
        signIn(email, "errada")
        assertEquals(app.getString(R.string.error_invalid_signin), lastMessage())
        assertFalse(prefs.logged)

        // signedIn throws an AssertionError carrying the last dialog text if the sign-in screen
        // started nothing.
        signedIn(email, "senha123")
        assertTrue(prefs.logged)
        assertTrue(prefs.accessToken.isNotEmpty())
        assertEquals("Bia Lima", prefs.name)
        // the device reached the stand-in with the stored push token
        waitUntil { StandInCalls.devices(email).size() == 1 }
        // Index 0 exists because the wait above saw exactly one device for this e-mail.
        assertEquals("push-token-1", StandInCalls.devices(email)[0].asJsonObject.get("GoogleRegistrationId").asString)
    }

    @Test
    fun signUpCreatesAnAccountThatCanSignIn() {
        // The nanoTime suffix keeps the e-mail unique, so registering never meets an account left
        // by an earlier test.
        val email = "novo${System.nanoTime()}@exemplo.com.br"
        val a = open(SignUpActivity::class.java)
        type(a, R.id.inputName, "Carla Nova Silva")
        type(a, R.id.inputEmail, email)
        type(a, R.id.inputPhone, "(11) 98765-4321")
        type(a, R.id.inputCPF, "111.444.777-35")
        type(a, R.id.inputBirthDate, "05/03/1990")
        type(a, R.id.inputPwd, "segredo1")
        type(a, R.id.inputConfirmPwd, "segredo1")
        click(a, R.id.btnSave)
        // awaitNext keeps running the looper until the sign-up screen starts something, up to 15
        // s. The class check then shows the flow ended in Main.
        assertEquals(MainActivity::class.java.name, awaitNext(a).component!!.className)
        // the update after sign-in sent the birthday
        assertEquals("05/03/1990", StandInCalls.details(email, "segredo1").get("DataNascimento").asString)

        // The session is marked signed out by hand, so the following sign-in proves the new
        // credentials work on their own.
        prefs.logged = false
        signedIn(email, "segredo1")
    }

    @Test
    fun forgotPasswordAsksTheServerForAReset() {
        val a = open(ForgotPasswordActivity::class.java)
        // No account is created for this address. The test checks only the message the screen
        // shows.
        type(a, R.id.inputEmail, "maria@exemplo.com.br")
        click(a, R.id.btnReset)
        // Waiting for any dialog, then comparing, makes an error dialog fail on the text rather
        // than by timing out.
        waitUntil { lastMessage() != null }
        assertEquals(app.getString(R.string.success_reset_pwd), lastMessage())
    }

    @Test
    fun changePasswordRefreshesAnExpiredTokenOnceAndTheOldPasswordIsRefusedAfterwards() {
        val email = StandInCalls.newAccount("antiga1")
        signedIn(email, "antiga1")
        // The token from sign-in is kept. A different value after the change shows a refresh took
        // place.
        val before = prefs.accessToken
        // Tokens are expired only after sign-in, so the change-password call itself is the one
        // that meets the expired token.
        StandInCalls.expireAccessTokens()

        val a = open(ChangePasswordActivity::class.java)
        type(a, R.id.inputOldPassword, "antiga1")
        type(a, R.id.inputNewPassword, "nova123")
        type(a, R.id.inputConfirmNewPassword, "nova123")
        click(a, R.id.btnChange)
        // The screen finishing is the sign that the change went through.
        waitUntil { a.isFinishing }
        // the 401 was answered by one refresh and the call retried
        assertNotEquals(before, prefs.accessToken)

        // The session is dropped so the old password is tried through the sign-in screen, which
        // must refuse it with the invalid sign-in message.
        prefs.logged = false
        signIn(email, "antiga1")
        assertEquals(app.getString(R.string.error_invalid_signin), lastMessage())
        signedIn(email, "nova123")
    }

    @Test
    fun profileEditAndPhotoReachTheStandInAndTheProfileTab() {
        val email = StandInCalls.newAccount("senha123")
        signedIn(email, "senha123")

        val a = open(ProfileUpdateActivity::class.java)
        // The form is pre-filled from the signed-in account, checked through its e-mail field.
        assertEquals(email, a.findViewById<TextView>(R.id.inputEmail).text.toString())
        type(a, R.id.inputName, "Ana Editada Souza")
        type(a, R.id.inputBirthDate, "10/02/1991")
        // photo: the picture sheet's camera button, then the camera's file comes back
        click(a, R.id.btnImgProfile)
        // Idling lets the picture sheet's fragment attach before it is looked up. single() fails
        // if there are none or more than one.
        shadowOf(a.mainLooper).idle()
        val sheet = a.supportFragmentManager.fragments.filterIsInstance<TakePictureDialogFragment>().single()
        // Permission is granted before the tap, since the test expects the tap to start the
        // capture intent directly.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        sheet.binding.btnCamera.performClick()
        val camera = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The test writes a 40×40 JPEG into profile_temp.jpg as the camera would. The result below
        // carries null data, so the picture reaches the screen only through this file.
        File(app.filesDir, "profile_temp.jpg").outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)

        click(a, R.id.btnSave)
        waitUntil { a.isFinishing }
        // The result code tells the caller the profile changed. The name is then checked on the
        // backend itself.
        assertEquals(ProfileUpdateActivity.resultCodeProfile, shadowOf(a).resultCode)
        assertEquals("Ana Editada Souza", StandInCalls.details(email, "senha123").get("Nome").asString)
        assertTrue(File(app.filesDir, "profile.jpg").exists())

        val main = open(MainActivity::class.java)
        // Main's profile tab builds its view asynchronously, so the wait needs both the fragment
        // and its view.
        waitUntil { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        assertEquals("Ana Editada Souza", profile.requireView().findViewById<TextView>(R.id.userName).text.toString())
    }

    @Test
    fun removeAccountThenSignInFails() {
        val email = StandInCalls.newAccount("senha123")
        signedIn(email, "senha123")
        val privacy = open(PrivacyListActivity::class.java)
        val list = privacy.findViewById<RecyclerView>(R.id.listViewPrivacyList)
        // Idling lets the list bind its rows before they are read.
        shadowOf(privacy.mainLooper).idle()
        // The row is picked by its label text, not by its position in the list.
        val remove = rows(list)
            .first { it.findViewById<TextView>(R.id.label).text == app.getString(R.string.title_activity_remove_account) }
        remove.performClick()
        val toRemove = shadowOf(privacy).nextStartedActivityForResult
        assertEquals(RemoveAccountActivity::class.java.name, toRemove.intent.component!!.className)

        // Dialogs are reset so lastMessage and pressOk act only on RemoveAccountActivity's
        // dialogs.
        ShadowDialog.reset()
        val a = open(RemoveAccountActivity::class.java)
        type(a, R.id.inputPassword, "senha123")
        click(a, R.id.btnConfirm)
        waitUntil { lastMessage() == app.getString(R.string.success_remove_account) }
        pressOk()
        assertTrue(a.isFinishing)
        assertFalse(prefs.logged)
        // The result is handed back to the privacy list as the system would when
        // RemoveAccountActivity closes. The list then starts Main.
        shadowOf(privacy).receiveResult(toRemove.intent, shadowOf(a).resultCode, null)
        next(privacy, MainActivity::class.java)

        // A null token means the backend now refuses these credentials.
        assertNull(StandInCalls.token(email, "senha123"))
        signIn(email, "senha123")
        assertEquals(app.getString(R.string.error_invalid_signin), lastMessage())
    }

    @Test
    fun logoutFromTheProfileMenuEmptiesTheSession() {
        val email = StandInCalls.newAccount("senha123")
        signedIn(email, "senha123")
        // Any content does here. Only the file's removal on logout is checked.
        File(app.filesDir, "profile.jpg").writeText("x")
        val main = open(MainActivity::class.java)
        waitUntil { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val list = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
        val logout = rows(list)
            .first { it.findViewById<TextView>(R.id.label).text == app.getString(R.string.label_logout) }
        // Reset so pressOk confirms the logout dialog and no earlier one.
        ShadowDialog.reset()
        logout.performClick()
        pressOk()

        assertFalse(prefs.logged)
        // Logging out marks the login as skipped and empties the token and name, as the following
        // checks show.
        assertTrue(prefs.loginSkipped)
        assertEquals("", prefs.accessToken)
        assertEquals("", prefs.name)
        assertFalse(File(app.filesDir, "profile.jpg").exists())
        // Main is asked to start again and then finishes itself.
        next(main, MainActivity::class.java)
        assertTrue(main.isFinishing)
    }
}
