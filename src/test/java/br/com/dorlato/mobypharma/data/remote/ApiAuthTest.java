package br.com.dorlato.mobypharma.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import br.com.dorlato.mobypharma.data.local.UserPrefs;
import br.com.dorlato.mobypharma.data.model.Tenant;
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api;
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response;
import br.com.dorlato.mobypharma.view.activity.SignInActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import standin.StandIns;

/** A8: a 401 refreshes the tokens once and repeats the call; a refused refresh opens Sign In. */
@RunWith(RobolectricTestRunner.class)
public class ApiAuthTest {
    private Application app;
    private UserPrefs prefs;

    @Before
    public void signInThenExpire() {
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
        prefs = new UserPrefs(app);
        Response.SignIn signIn = Api.Companion.create(app, false)
                .login("password", "maria@exemplo.com.br" + Tenant.master.replace("-", ""), "senha123").blockingFirst();
        prefs.setAccessToken(signIn.getAccessToken());
        prefs.setRefreshToken(signIn.getRefreshToken());
        StandIns.expireAccessTokens();
    }

    @After
    public void stop() {
        StandIns.stop();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() {
        String expired = prefs.getAccessToken();
        assertEquals("Maria Souza", Api.Companion.create(app, true).getDetalhes().blockingFirst().getName());
        assertNotEquals(expired, prefs.getAccessToken());
    }

    @Test
    public void refusedRefreshOpensSignIn() {
        prefs.setRefreshToken("wrong");
        try {
            Api.Companion.create(app, true).getDetalhes().blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("EXTRA_REFRESH_TOKEN_ERROR", false));
    }
}
