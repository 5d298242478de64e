// Stands in for the Fidelimax loyalty server (data.remote.fidelimax.ApiFidelimax): token, balance, statement, gifts, buying a gift with points.
package standin;

import com.google.gson.*;
import java.util.*;

class Fidelimax extends Http {
    private final JsonObject data;
    private final Map<String, Long> tokens = new HashMap<>(); // token -> valid until

    Fidelimax(JsonObject data) {
        this.data = data;
        on("POST", "api/Integracao/GetToken", this::token);
        on("POST", "api/Integracao/ConsultaConsumidor", r -> withConsumer(r, c -> reply(100, "", "saldo", c.get("saldo"))));
        on("GET", "api/Integracao/ListaProdutos", r -> authorised(r) ? reply(100, "", "produtos", data.get("produtos")) : denied());
        on("POST", "api/Integracao/ExtratoConsumidor", r -> withConsumer(r, c -> reply(100, "", "saldo", c.get("saldo"), "extrato", c.get("extrato"))));
        on("POST", "api/Integracao/ResgataPremio", r -> withConsumer(r, c -> buy(r, c)));
    }

    static Reply reply(int code, String message, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("CodigoResposta", code);
        o.addProperty("MensagemErro", message);
        return Reply.json(o);
    }

    Reply token(Req r) {
        if (!r.get("login", "").equals(Backend.s(data, "login")) || !r.get("senha", "").equals(Backend.s(data, "senha")))
            return reply(101, "Login ou senha inválidos.", "token", "00000000-0000-0000-0000-000000000000");
        String token = UUID.randomUUID().toString();
        tokens.put(token, Backend.now() + 86400000L);
        return reply(100, "", "token", token);
    }

    boolean authorised(Req r) {
        Long until = tokens.get(String.valueOf(r.headers.getFirst("authtoken")));
        return until != null && until > Backend.now();
    }

    Reply denied() { return reply(99, "Token de integração inválido ou expirado."); }

    interface ConsumerHandler { Reply handle(JsonObject consumer) throws Exception; }

    Reply withConsumer(Req r, ConsumerHandler h) throws Exception {
        if (!authorised(r)) return denied();
        for (JsonElement c : data.getAsJsonArray("consumidores"))
            if (Backend.digits(r.get("cpf")).equals(Backend.s(c.getAsJsonObject(), "cpf"))) return h.handle(c.getAsJsonObject());
        return reply(103, "Consumidor não encontrado.", "saldo", 0, "extrato", new JsonArray());
    }

    Reply buy(Req r, JsonObject consumer) {
        JsonObject gift = null;
        for (JsonElement g : data.getAsJsonArray("produtos"))
            if (r.get("premio_identificador", "").equals(Backend.s(g.getAsJsonObject(), "identificador"))) gift = g.getAsJsonObject();
        if (gift == null) return reply(105, "Prêmio não encontrado.", "voucher", null);
        if (Backend.i(gift, "qtd_estoque") <= 0) return reply(106, "Prêmio sem estoque.", "voucher", null);
        int points = (int) Math.ceil(Backend.d(gift, "pontos")), balance = Backend.i(consumer, "saldo");
        if (balance < points)
            return reply(103, "Saldo insuficiente: você tem " + balance + " pontos e o prêmio custa " + points + ".", "voucher", null);
        String voucher = Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()), 36).toUpperCase(Locale.ROOT).substring(0, 8);
        consumer.addProperty("saldo", balance - points);
        gift.addProperty("qtd_estoque", Backend.i(gift, "qtd_estoque") - 1);
        gift.addProperty("qtd_resgatados", Backend.i(gift, "qtd_resgatados") + 1);
        String today = Backend.iso(Backend.now());
        consumer.getAsJsonArray("extrato").add(obj("credito", 0, "debito", points, "premio_nome", Backend.s(gift, "nome"),
                "premio_identificador", Backend.s(gift, "identificador"), "voucher", voucher, "voucher_resgatado", false,
                "data_pontuacao", today, "data_expiracao", "", "verificador", voucher, "tipo_compra", "Resgate", "loja", "", "tipo_pontuacao", 203));
        return reply(100, "", "voucher", voucher);
    }
}
