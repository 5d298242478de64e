// Stands in for Braspag's device fingerprint script (data.remote.braspag.ApiBraspag: GET fp/tags.js).
package standin;

import java.util.*;

class Braspag extends Http {
    /** Every org_id and session_id registered; the MobyPay payment checks its fingerprintID against them. */
    static final Set<String> FINGERPRINTS = Collections.synchronizedSet(new HashSet<>());

    Braspag() {
        on("GET", "fp/tags.js", r -> {
            if (r.get("org_id", "").isEmpty() || r.get("session_id", "").isEmpty()) throw new Fail(400, error("org_id and session_id are required"));
            FINGERPRINTS.add(r.get("org_id"));
            FINGERPRINTS.add(r.get("session_id"));
            return Reply.text("/* fingerprint " + r.get("session_id") + " registered */", "application/javascript");
        });
    }
}
