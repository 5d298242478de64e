// Stands in for PagSeguro's REST calls (data.remote.pagseguro.ApiPagseguro) and its direct-payment script.
package standin;

import com.google.gson.*;
import java.util.*;

class PagSeguro extends Http {
    /** Sessions issued by the backend (tenant/pagseguroSession). */
    static final Set<String> SESSIONS = Collections.synchronizedSet(new HashSet<>());
    /** Card tokens issued here, with the card number they stand for. */
    static final Map<String, String> CARD_TOKENS = Collections.synchronizedMap(new HashMap<>());
    private final JsonObject data;

    PagSeguro(JsonObject data) {
        this.data = data;
        on("GET", "payment-methods", r -> Reply.json(obj("error", false, "paymentMethods", methods(session(r, "sessionId"), amount(r)))));
        on("GET", "df-fe/mvc/creditcard/v1/getBin", this::bin);
        on("GET", "checkout/v2/installments.json", r -> {
            session(r, "sessionId");
            JsonObject by = new JsonObject();
            by.add(r.get("creditCardBrand", "").toLowerCase(Locale.ROOT), installments(amount(r), r.getInt("maxInstallmentNoInterest", 0)));
            return Reply.json(obj("error", false, "installments", by));
        });
        on("POST", "v2/cards", this::cardToken);
        on("GET", "pagseguro.directpayment.js", r -> Reply.text(SCRIPT, "application/javascript"));
        on("GET", "public/img/payment-methods-flags/{size}/{name}", r -> png(Math.abs(r.get("name").hashCode()) & 0xFFFFFF));
    }

    String session(Req r, String key) {
        if (!SESSIONS.contains(r.get(key, ""))) throw new Fail(401, obj("error", true, "errors", obj("10000", "invalid sessionId")));
        return r.get(key);
    }

    static double amount(Req r) {
        try { return Double.parseDouble(r.get("amount", "").replace(',', '.')); }
        catch (NumberFormatException e) { throw new Fail(400, obj("error", true, "errors", obj("53041", "invalid amount"))); }
    }

    /** The seed's methods; boleto is available only from its minimum amount on. */
    JsonObject methods(String session, double amount) {
        JsonObject m = data.getAsJsonObject("paymentMethods").deepCopy();
        String st = amount >= Backend.d(data, "boletoMinimo") ? "AVAILABLE" : "UNAVAILABLE";
        m.getAsJsonObject("BOLETO").getAsJsonObject("options").getAsJsonObject("BOLETO").addProperty("status", st);
        return m;
    }

    JsonObject brand(String number) {
        JsonObject best = null;
        for (JsonElement e : data.getAsJsonArray("bins")) {
            String prefix = Backend.s(e.getAsJsonObject(), "prefix");
            if (number.startsWith(prefix) && (best == null || prefix.length() > Backend.s(best, "prefix").length())) best = e.getAsJsonObject();
        }
        return best;
    }

    Reply bin(Req r) {
        session(r, "tk");
        String number = Backend.digits(r.get("creditCard"));
        JsonObject b = number.length() < 6 ? null : brand(number);
        if (b == null) return Reply.json(obj("statusMessage", "Error", "reasonMessage", "bin not found"));
        // Expirable, LUHN, installment and international are the same fixed values for every card
        // here, while the public service reports them per card range.
        return Reply.json(obj("statusMessage", "Success", "bin", obj("bin", Integer.parseInt(number.substring(0, 6)), "length", Backend.i(b, "length"),
                "brand", obj("name", Backend.s(b, "name")), "cvvSize", Backend.i(b, "cvvSize"), "expirable", true, "validationAlgorithm", "LUHN",
                "installment", true, "international", false)));
    }

    JsonArray installments(double amount, int noInterest) {
        JsonArray out = new JsonArray();
        double rate = Backend.d(data, "jurosMensais");
        for (int n = 1; n <= Backend.i(data, "maxParcelas"); n++) {
            boolean free = n == 1 || n <= noInterest;
            double total = Backend.money(free ? amount : amount * Math.pow(1 + rate, n));
            out.add(obj("quantity", n, "installmentAmount", Backend.money(total / n), "totalAmount", total, "interestFree", free));
        }
        return out;
    }

    Reply cardToken(Req r) {
        session(r, "sessionId");
        String number = Backend.digits(r.get("cardNumber"));
        JsonObject b = brand(number);
        // Only the seed prefix, the Luhn check and the brand name decide here; the expiry date and
        // CVV the public service also takes with the card are never read.
        if (b == null || !Backend.luhn(number) || !Backend.s(b, "name").equalsIgnoreCase(r.get("cardBrand", "")))
            return Reply.json(obj("error", true, "errors", obj("10003", "invalid creditcard data")));
        String token = UUID.randomUUID().toString().replace("-", "");
        CARD_TOKENS.put(token, number);
        return Reply.json(obj("card", obj("token", token)));
    }

    /**
     * This script has only setSessionId, getSenderHash and getInstallments, and its sender hash is
     * fixed text plus the session id; the public PagSeguroDirectPayment library also offers calls
     * such as getBrand and createCardToken.
     */
    static final String SCRIPT = """
            var PagSeguroDirectPayment = (function () {
              var session = null, base = document.currentScript ? document.currentScript.src.replace(/[^/]*$/, '') : '/';
              function get(path, ok, fail) {
                var x = new XMLHttpRequest();
                x.open('GET', base + path);
                x.onload = function () { var j = JSON.parse(x.responseText); (x.status == 200 && !j.error ? ok : fail)(j); };
                x.onerror = function () { fail({error: true}); };
                x.send();
              }
              return {
                setSessionId: function (id) { session = id; },
                getSenderHash: function () { return 'stand-in-hash-' + session; },
                getInstallments: function (o) {
                  get('checkout/v2/installments.json?sessionId=' + encodeURIComponent(session) + '&amount=' + o.amount +
                      '&creditCardBrand=' + encodeURIComponent(o.brand) + '&maxInstallmentNoInterest=' + (o.maxInstallmentNoInterest || 0),
                      o.success || function () {}, o.error || function () {});
                }
              };
            })();
            """;
}
