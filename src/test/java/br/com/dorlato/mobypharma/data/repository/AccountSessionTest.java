/*
 * Robolectric tests of the session rules in AccountRepository. Each test runs with StandIns
 * started and stopped around it and gets a fresh UserPrefs and repository. Signing in stores the
 * access and refresh tokens in UserPrefs. When StandIns expires the access tokens, a call
 * refreshes them first and then succeeds, while a refused refresh fails the call with HTTP 401 and
 * opens SignInActivity with extraRefreshTokenError set.
 */
package br.com.dorlato.mobypharma.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import br.com.dorlato.mobypharma.R;
import br.com.dorlato.mobypharma.data.local.UserPrefs;
import br.com.dorlato.mobypharma.data.model.Tenant;
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response;
import br.com.dorlato.mobypharma.view.activity.SignInActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.HttpException;
import standin.StandIns;

/** Session rules through AccountRepository and the sign-in screen, against the backend stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {
    /**
     * Shared credentials; signIn() sends the email with the master tenant id appended, its hyphens
     * removed.
     */
    private static final String EMAIL = "maria@exemplo.com.br", PASSWORD = "senha123";
    private Application app;
    private UserPrefs prefs;
    private AccountRepository repository;

    @Before
    public void setUp() {
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
        prefs = new UserPrefs(app);
        repository = new AccountRepository(app, prefs);
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    private Response.SignIn signIn() {
        // The login is the email followed by Tenant.master with every '-' removed; blockingFirst
        // waits for the response on the test thread.
        return repository.signIn(EMAIL + Tenant.master.replace("-", ""), PASSWORD).blockingFirst();
    }

    @Test
    public void signInStoresTheTokens() {
        Response.SignIn response = signIn();
        // The non-empty check comes first, so the equality below cannot pass with both sides
        // empty.
        assertTrue(!prefs.getAccessToken().isEmpty());
        assertEquals(response.getAccessToken(), prefs.getAccessToken());
        assertEquals(response.getRefreshToken(), prefs.getRefreshToken());
    }

    @Test
    public void anExpiredTokenIsRefreshedThenTheCallSucceeds() {
        signIn();
        String access = prefs.getAccessToken(), refresh = prefs.getRefreshToken();
        // From here on the stored access token is rejected, so the next call has to go through the
        // refresh path.
        StandIns.expireAccessTokens();

        assertTrue(repository.getDetalhes().blockingFirst().getSuccess());
        // Both tokens have changed, so the refresh replaced the stored pair, and no activity was
        // started.
        assertNotEquals(access, prefs.getAccessToken());
        assertNotEquals(refresh, prefs.getRefreshToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRefusedRefreshOpensSignIn() {
        signIn();
        // An unknown refresh token, so the refresh is refused.
        prefs.setRefreshToken("revoked");
        StandIns.expireAccessTokens();

        // The 401 reaches the caller as an HttpException thrown from blockingFirst, and the
        // sign-in screen is started with the refresh-error extra set to true.
        HttpException error = assertThrows(HttpException.class, () -> repository.getDetalhes().blockingFirst());
        assertEquals(401, error.code());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(SignInActivity.extraRefreshTokenError, false));
    }
}
