// Starts and stops the stand-ins for the servers the app reaches: backend :18080, Fidelimax :18081, PagSeguro :18082, Braspag :18083.
package standin;

import com.google.gson.*;
import java.io.*;
import java.net.BindException;
import java.nio.charset.StandardCharsets;

public final class StandIns {
    public static final int BACKEND = 18080, FIDELIMAX = 18081, PAGSEGURO = 18082, BRASPAG = 18083;
    private static final String RUNNING = "standin.running";
    private static Backend backend;
    private static Fidelimax fidelimax;
    private static PagSeguro pagSeguro;
    private static Braspag braspag;

    private StandIns() {}

    /**
     * Starts all four with fresh state from seed.json; does nothing when they already run. The ports are fixed (the
     * app's BuildConfig names them): a copy started by another class loader of this JVM is used as is; while another
     * process holds them this waits up to a minute for them, then uses that copy.
     */
    public static synchronized void start() {
        if (backend != null || System.getProperty(RUNNING) != null) return; // already served in this JVM
        long until = System.currentTimeMillis() + 60_000;
        while (true) {
            try (Reader in = new InputStreamReader(StandIns.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
                JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
                backend = new Backend(seed, "http://localhost:" + BACKEND + "/");
                fidelimax = new Fidelimax(seed.getAsJsonObject("fidelimax"));
                pagSeguro = new PagSeguro(seed.getAsJsonObject("pagseguro"));
                braspag = new Braspag();
                backend.start(BACKEND);
                fidelimax.start(FIDELIMAX);
                pagSeguro.start(PAGSEGURO);
                braspag.start(BRASPAG);
                System.setProperty(RUNNING, "true");
                return;
            } catch (BindException e) {
                stop();
                if (System.currentTimeMillis() > until) return; // served by another copy (another class loader or process)
                try { Thread.sleep(250); } catch (InterruptedException ie) { Thread.currentThread().interrupt(); return; }
            } catch (IOException e) {
                stop();
                throw new UncheckedIOException(e);
            }
        }
    }

    public static synchronized void stop() {
        if (backend != null) System.clearProperty(RUNNING);
        for (Http h : new Http[]{backend, fidelimax, pagSeguro, braspag}) if (h != null) h.stop();
        backend = null;
        fidelimax = null;
        pagSeguro = null;
        braspag = null;
        PagSeguro.SESSIONS.clear();
        PagSeguro.CARD_TOKENS.clear();
        Braspag.FINGERPRINTS.clear();
    }

    /** Makes every access token issued so far expire now (their refresh tokens stay valid). */
    public static synchronized void expireAccessTokens() {
        if (backend != null) backend.expireAccessTokens();
        else try { // served by another copy: ask it over HTTP
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://localhost:" + BACKEND + "/standin/expireAccessTokens").openConnection();
            c.setRequestMethod("POST");
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-ins: backend http://localhost:" + BACKEND + "/, Fidelimax :" + FIDELIMAX + ", PagSeguro :" + PAGSEGURO
                + ", Braspag :" + BRASPAG + ". Ctrl-C stops.");
        Thread.currentThread().join();
    }
}
