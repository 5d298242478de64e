// Stands in for the app's backend (Retrofit interface data.remote.mobyPharma.Api plus ApiAuth's refresh call), state in memory, seeded from seed.json.
package standin;

import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.imageio.ImageIO;

class Backend extends Http {
    private final JsonObject seed;
    private final JsonArray accounts, addresses, orders;
    private final Map<String, JsonObject> sessions = new HashMap<>(); // access token -> {ClienteId, Refresh, AccessUntil, RefreshUntil}
    private final Map<String, JsonArray> pendingAttachments = new HashMap<>(); // ClienteId/order uuid -> attachments sent before the order
    private final String base;

    Backend(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        accounts = seed.getAsJsonArray("accounts");
        addresses = seed.getAsJsonArray("addresses");
        orders = seed.getAsJsonArray("orders");
        String p = "api/v2/";
        on("POST", p + "account/token", this::login);
        on("POST", p + "account/refreshToken", this::refreshToken);
        on("POST", p + "account/register", this::signUp);
        on("POST", p + "account/resetPassword", this::resetPassword);
        on("POST", p + "account/changePassword", this::changePassword);
        on("POST", p + "account/remove", this::removeAccount);
        on("POST", p + "account/externalLogin", this::externalLogin);
        on("POST", p + "account/externalRegister", this::externalSignUp);
        on("POST", p + "cliente/update", this::clienteUpdate);
        on("GET", p + "cliente/detalhes", this::detalhes);
        on("POST", p + "cliente/vincular", this::vincular);
        on("GET", p + "cliente/matriz", this::matrizCliente);
        on("POST", p + "notification/register", this::registerForNotification);
        on("GET", p + "tenant/settings", this::tenantSettings);
        on("GET", p + "tenant/provedorPagamento", r -> Reply.json(ok("GatewayPagamento", seed.get("gatewayPagamento"))));
        on("GET", p + "tenant/pagseguroSession", this::pagSeguroSession);
        on("GET", p + "tenant/institutional", this::institutional);
        on("GET", p + "tenant/privacyTerm", r -> Reply.json(seed.get("privacyTerm")));
        on("GET", p + "news", this::news);
        on("GET", p + "news/badge", this::newsBadge);
        on("GET", p + "enderecos", r -> Reply.json(ok("Enderecos", pub(mine(addresses, me(r))))));
        on("GET", p + "enderecos/cep", this::cep);
        on("POST", p + "enderecos", this::saveAddress);
        on("GET", p + "unidades", this::unidades);
        on("GET", p + "cidades", this::cidades);
        on("GET", p + "lojas", r -> lojas(r, false));
        on("GET", p + "lojas/multifiliais", r -> lojas(r, true));
        on("GET", p + "pedidos", this::orders);
        on("POST", p + "pedidos", this::saveOrder);
        on("POST", p + "pedidos/anexos", this::saveAttachment);
        on("POST", p + "pedidos/repetir", this::repeatOrder);
        on("POST", p + "pedidos/mensagens", this::saveMessage);
        on("POST", p + "pedidos/formaPagamento", this::setFormaPagamento);
        on("GET", p + "pedidos/{id}", this::detail);
        on("GET", p + "pedidos/{id}/formasPagamento", this::formasPagamento);
        on("GET", p + "pedidos/{id}/formasPagamentoMobypay", this::formasPagamentoMobypay);
        on("GET", p + "pedidos/{id}/mensagens", this::messages);
        on("POST", p + "pagamentos", r -> cardPayment(r, false));
        on("POST", p + "pagamentos/mobypay", r -> cardPayment(r, true));
        on("POST", p + "pagamentos/pix", this::pix);
        on("GET", "boletos/{id}", this::boletoPage);
        on("GET", "imagens/{name}", r -> png(Math.abs(r.get("name").hashCode()) & 0xFFFFFF));
        on("POST", "standin/expireAccessTokens", r -> { expireAccessTokens(); return Reply.json(ok()); });
        on("GET", "site", r -> page(""));
        on("GET", "site/{page}", r -> page(r.get("page")));
    }

    // ---- helpers ----

    static long now() { return System.currentTimeMillis(); }

    static String iso(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(t));
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.add("Errors", new JsonArray());
        o.addProperty("Succeeded", true);
        return o;
    }

    /** A refusal the app reads from the body ({Errors, Succeeded:false}), sent with HTTP 200. */
    Reply no(String message) { return Reply.json(error(message)); }

    static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static int i(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }
    static double d(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }
    static String digits(String v) { return v == null ? "" : v.replaceAll("\\D", ""); }
    static double money(double v) { return Math.round(v * 100) / 100.0; }
    static String reais(double v) { return String.format(Locale.ROOT, "%.2f", money(v)).replace('.', ','); }

    static String token() { return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime()); }

    int nextId(JsonArray list, String key) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, i(e.getAsJsonObject(), key));
        return max + 1;
    }

    JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (value != null && value.equalsIgnoreCase(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    JsonArray mine(JsonArray list, JsonObject account) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (i(e.getAsJsonObject(), "ClienteId") == i(account, "Id")) out.add(e);
        return out;
    }

    /** A copy without the internal keys (those starting with "_"). */
    static JsonElement pub(JsonElement e) {
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(x -> a.add(pub(x))); return a; }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(en -> { if (!en.getKey().startsWith("_")) o.add(en.getKey(), pub(en.getValue())); });
        return o;
    }

    int status(String name) { return i(seed.getAsJsonObject("status").getAsJsonObject(name), "Id"); }

    void setStatus(JsonObject order, String name) {
        JsonObject st = seed.getAsJsonObject("status").getAsJsonObject(name);
        order.addProperty("StatusPedidoId", i(st, "Id"));
        order.addProperty("StatusPedidoDescricao", s(st, "Descricao"));
        order.addProperty("FlagLido", false);
    }

    /** The signed-in account for a Bearer access token that is known and not expired; 401 otherwise. */
    JsonObject me(Req r) {
        String auth = r.headers.getFirst("Authorization");
        JsonObject session = auth == null ? null : sessions.get(auth.replaceFirst("(?i)^Bearer\\s+", ""));
        if (session == null || session.get("AccessUntil").getAsLong() < now())
            throw new Fail(401, obj("Message", "Authorization has been denied for this request."));
        JsonObject account = find(accounts, "Id", s(session, "ClienteId"));
        if (account == null) throw new Fail(401, obj("Message", "Authorization has been denied for this request."));
        return account;
    }

    JsonObject newSession(JsonObject account) {
        JsonObject tokens = seed.getAsJsonObject("tokens");
        String access = token();
        JsonObject session = obj("ClienteId", i(account, "Id"), "Access", access, "Refresh", token(),
                "AccessUntil", now() + 1000L * i(tokens, "accessSeconds"), "RefreshUntil", now() + 1000L * i(tokens, "refreshSeconds"));
        sessions.put(access, session);
        return session;
    }

    /** Ends the life of every access token issued so far (their refresh tokens stay valid). */
    synchronized void expireAccessTokens() { sessions.values().forEach(s -> s.addProperty("AccessUntil", 0L)); }

    // ---- account ----

    Reply login(Req r) {
        if (!"password".equals(r.get("grant_type")))
            throw new Fail(400, obj("error", "unsupported_grant_type"));
        String user = r.get("username", "");
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (user.equalsIgnoreCase(s(a, "Email") + s(a, "TenantId").replace("-", "")) && r.get("password", "").equals(s(a, "Password"))) {
                JsonObject session = newSession(a);
                return Reply.json(obj("access_token", s(session, "Access"), "token_type", "bearer", "refresh_token", s(session, "Refresh"),
                        "expires_in", i(seed.getAsJsonObject("tokens"), "accessSeconds"), "clientId", i(a, "Id")));
            }
        }
        throw new Fail(400, obj("error", "invalid_grant", "error_description", "The user name or password is incorrect."));
    }

    Reply refreshToken(Req r) {
        JsonObject session = sessions.get(r.get("AccessTokenOld", ""));
        if (session == null || !r.get("AccessTokenRefresh", "").equals(s(session, "Refresh")) || session.get("RefreshUntil").getAsLong() < now()
                || find(accounts, "Id", s(session, "ClienteId")) == null)
            throw new Fail(401, obj("AccessToken", "", "RefreshAccessToken", "", "Succeeded", false, "Errors", List.of("Invalid refresh token")));
        sessions.remove(s(session, "Access"));
        JsonObject fresh = newSession(find(accounts, "Id", s(session, "ClienteId")));
        return Reply.json(ok("AccessToken", s(fresh, "Access"), "RefreshAccessToken", s(fresh, "Refresh"), "Expires", iso(fresh.get("AccessUntil").getAsLong())));
    }

    String accountErrors(Req r, JsonObject self) {
        if (r.get("Email") != null) for (JsonElement e : accounts)
            if (e != self && r.get("Email").equalsIgnoreCase(s(e.getAsJsonObject(), "Email")))
                return "Já existe um usuário com este e-mail.";
        if (digits(r.get("Cpf")).length() != 11) return "CPF inválido.";
        return null;
    }

    Reply signUp(Req r) {
        String err = accountErrors(r, null);
        if (err == null && (r.get("Email", "").isBlank() || r.get("UserName", "").isBlank())) err = "Nome e e-mail são obrigatórios.";
        if (err == null && r.get("Password", "").length() < 6) err = "A senha deve ter ao menos 6 caracteres.";
        if (err == null && !r.get("Password", "").equals(r.get("ConfirmPassword"))) err = "A senha e a confirmação não conferem.";
        if (err != null) return no(err);
        addAccount(r, r.get("Password"), null);
        return Reply.json(ok("VinculoFormulaCerta", false));
    }

    JsonObject addAccount(Req r, String password, JsonObject external) {
        int id = nextId(accounts, "Id");
        JsonObject a = obj("Id", id, "IdClienteMaster", id, "TenantId", r.get("TenantId", ""), "Nome", r.get("UserName"),
                "Email", r.get("Email"), "Password", password, "Cpf", digits(r.get("Cpf")), "Telefone", r.get("Telefone", ""),
                "DDD", r.get("DDD", ""), "DataNascimento", "", "Sexo", 0, "Dispositivos", new JsonArray(), "Vinculos", new JsonArray());
        if (external != null) a.add("Externos", GSON.toJsonTree(List.of(external)));
        accounts.add(a);
        return a;
    }

    Reply resetPassword(Req r) {
        JsonObject a = find(accounts, "Email", r.get("email"));
        if (a == null) return no("E-mail não cadastrado.");
        a.addProperty("_ResetSolicitadoEm", iso(now()));
        return Reply.json(ok());
    }

    Reply changePassword(Req r) {
        JsonObject a = me(r);
        if (!r.get("OldPassword", "").equals(s(a, "Password"))) return no("Senha atual incorreta.");
        if (r.get("NewPassword", "").length() < 6) return no("A senha deve ter ao menos 6 caracteres.");
        if (!r.get("NewPassword").equals(r.get("ConfirmPassword"))) return no("A senha e a confirmação não conferem.");
        a.addProperty("Password", r.get("NewPassword"));
        return Reply.json(ok());
    }

    Reply removeAccount(Req r) {
        JsonObject a = me(r);
        if (!Boolean.parseBoolean(r.get("External")) && !r.get("Password", "").equals(s(a, "Password"))) return no("Senha incorreta.");
        accounts.remove(a);
        sessions.values().removeIf(s -> i(s, "ClienteId") == i(a, "Id"));
        return Reply.json(ok());
    }

    Reply externalLogin(Req r) {
        for (JsonElement e : accounts) {
            JsonArray ext = e.getAsJsonObject().getAsJsonArray("Externos");
            if (ext != null) for (JsonElement x : ext)
                if (r.get("Provider", "").equalsIgnoreCase(s(x.getAsJsonObject(), "Provider")) && r.get("ExternalAccessToken", "").equals(s(x.getAsJsonObject(), "ExternalAccessToken"))) {
                    JsonObject a = e.getAsJsonObject(), session = newSession(a);
                    return Reply.json(ok("AccessToken", s(session, "Access"), "RefreshAccessToken", s(session, "Refresh"),
                            "Expires", iso(session.get("AccessUntil").getAsLong()), "ClienteId", i(a, "Id"),
                            "IdClienteMaster", String.valueOf(i(a, "IdClienteMaster")), "ErrorCode", 0));
                }
        }
        JsonObject o = error("Conta externa não cadastrada.");
        o.addProperty("ErrorCode", 1);
        return Reply.json(o);
    }

    Reply externalSignUp(Req r) {
        String err = accountErrors(r, null);
        if (err == null && r.get("ExternalAccessToken", "").isEmpty()) err = "Token externo ausente.";
        if (err != null) return no(err);
        addAccount(r, null, obj("Provider", r.get("Provider"), "ExternalAccessToken", r.get("ExternalAccessToken")));
        return Reply.json(ok());
    }

    Reply clienteUpdate(Req r) {
        JsonObject a = me(r);
        String err = accountErrors(r, a);
        if (err == null && r.get("Nome", "").isBlank()) err = "Nome é obrigatório.";
        if (err != null) return no(err);
        String birth = r.get("DataNascimento", "");
        try {
            if (!birth.isEmpty()) birth = new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("yyyy/MM/dd").parse(birth));
        } catch (java.text.ParseException e) {
            return no("Data de nascimento inválida.");
        }
        a.addProperty("Nome", r.get("Nome"));
        a.addProperty("Cpf", digits(r.get("Cpf")));
        a.addProperty("Telefone", r.get("Telefone", ""));
        a.addProperty("DDD", r.get("DDD", ""));
        a.addProperty("DataNascimento", birth);
        a.addProperty("Sexo", r.getInt("Sexo", 0));
        return Reply.json(ok());
    }

    Reply detalhes(Req r) {
        JsonObject a = me(r), o = ok();
        for (String k : List.of("IdClienteMaster", "Nome", "Email", "Cpf", "Telefone", "DDD", "DataNascimento", "Sexo")) o.add(k, a.get(k));
        o.add("Id", a.get("Id"));
        return Reply.json(o);
    }

    boolean knownTenant(String tenantId) {
        if (tenantId.equals(s(seed.getAsJsonObject("tenant"), "master")) || storeOfTenant(tenantId) != null) return true;
        for (JsonElement c : seed.getAsJsonArray("cities")) if (tenantId.equals(s(c.getAsJsonObject(), "TenantMatriz"))) return true;
        return false;
    }

    JsonObject storeOfTenant(String tenantId) {
        for (JsonElement e : seed.getAsJsonArray("stores")) if (e.getAsJsonObject().has("TenantId") && s(e.getAsJsonObject(), "TenantId").equals(tenantId)) return e.getAsJsonObject();
        return null;
    }

    Reply vincular(Req r) {
        JsonObject a = me(r);
        String tenant = r.get("tenantId", "");
        if (!knownTenant(tenant)) return no("Unidade não encontrada.");
        if (!a.getAsJsonArray("Vinculos").contains(new JsonPrimitive(tenant))) a.getAsJsonArray("Vinculos").add(tenant);
        a.addProperty("TenantCorrente", tenant);
        return Reply.json(ok());
    }

    Reply matrizCliente(Req r) {
        JsonObject a = me(r);
        JsonObject store = storeOfTenant(s(a, "TenantCorrente"));
        if (!String.valueOf(i(a, "IdClienteMaster")).equals(r.get("clientMasterId")) || store == null)
            throw new Fail(404, error("Cliente sem unidade vinculada."));
        return Reply.json(obj("TenantId", s(a, "TenantCorrente"), "FilialCorrente", pub(store)));
    }

    Reply registerForNotification(Req r) {
        JsonObject a = me(r);
        if (r.get("GoogleRegistrationId", "").isEmpty() || r.get("InstallationId", "").isEmpty()) return no("Dispositivo inválido.");
        JsonArray devices = a.getAsJsonArray("Dispositivos");
        JsonObject d = find(devices, "InstallationId", r.get("InstallationId"));
        if (d == null) devices.add(d = new JsonObject());
        for (String k : List.of("InstallationId", "PlatformName", "GoogleRegistrationId")) d.addProperty(k, r.get(k));
        return Reply.json(ok());
    }

    // ---- tenant and content ----

    Reply tenantSettings(Req r) {
        JsonElement v = seed.getAsJsonObject("settings").get(r.get("key", ""));
        if (v == null) { JsonObject o = error("Configuração não encontrada: " + r.get("key")); o.addProperty("Key", r.get("key")); return Reply.json(o); }
        return Reply.json(ok("Key", r.get("key"), "Value", v.isJsonPrimitive() ? v.getAsString() : v.toString()));
    }

    Reply pagSeguroSession(Req r) {
        JsonObject ps = seed.getAsJsonObject("pagSeguroSession");
        String id = token().substring(0, 32);
        PagSeguro.SESSIONS.add(id);
        return Reply.json(ok("SessionId", id, "Production", false, "NumeroParcelas", i(ps, "NumeroParcelas"),
                "UrlJavaScript", s(ps, "UrlJavaScript"), "UrlService", s(ps, "UrlService")));
    }

    Reply institutional(Req r) {
        JsonObject inst = seed.getAsJsonObject("institutional").deepCopy();
        if (r.getInt("version", -1) == i(inst, "Version")) return Reply.json(ok("Institucional", null));
        inst.addProperty("Lojas", obj("Lojas", inst.get("Lojas")).toString());
        return Reply.json(ok("Institucional", inst));
    }

    List<JsonObject> newsByDate() {
        List<JsonObject> all = new ArrayList<>();
        seed.getAsJsonArray("news").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort((a, b) -> s(b, "PublishDate").compareTo(s(a, "PublishDate")));
        return all;
    }

    Reply news(Req r) {
        int size = seed.get("newsPageSize").getAsInt(), page = Math.max(1, r.getInt("page", 1));
        List<JsonObject> all = newsByDate();
        JsonArray out = new JsonArray();
        String recent = iso(now() - 7 * 86400000L);
        for (JsonObject n : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
            JsonObject c = n.deepCopy();
            c.addProperty("isNew", s(n, "PublishDate").compareTo(recent) > 0);
            out.add(c);
        }
        return Reply.json(ok("News", out));
    }

    Reply newsBadge(Req r) {
        String last = r.get("lastPublishDate", "");
        return Reply.json(ok("NovasNews", (int) newsByDate().stream().filter(n -> s(n, "PublishDate").compareTo(last) > 0).count()));
    }

    // ---- addresses, stores and zones ----

    Reply cep(Req r) {
        JsonElement found = seed.getAsJsonObject("ceps").get(digits(r.get("cep")));
        if (found == null) { JsonObject o = error("CEP não encontrado."); o.add("Endereco", JsonNull.INSTANCE); return Reply.json(o); }
        return Reply.json(ok("Endereco", found));
    }

    Reply saveAddress(Req r) {
        JsonObject a = me(r);
        for (String k : List.of("Endereco", "Cidade", "Estado", "Numero", "Bairro"))
            if (r.get(k, "").isBlank()) return no("Campo obrigatório: " + k);
        if (digits(r.get("Cep")).length() != 8) return no("CEP inválido.");
        JsonObject addr;
        if (r.get("EnderecoId") != null) {
            addr = find(addresses, "EnderecoId", r.get("EnderecoId"));
            if (addr == null || i(addr, "ClienteId") != i(a, "Id")) return no("Endereço não encontrado.");
        } else {
            addresses.add(addr = obj("EnderecoId", nextId(addresses, "EnderecoId"), "ClienteId", i(a, "Id")));
        }
        for (String k : List.of("Endereco", "Cidade", "Estado", "Numero", "Bairro", "Complemento")) addr.addProperty(k, r.get(k, ""));
        addr.addProperty("Cep", digits(r.get("Cep")));
        return Reply.json(ok("EnderecoId", i(addr, "EnderecoId")));
    }

    /** Distance in km from "lat,long" strings with comma decimals (as the app sends them); null when unknown. */
    static Double distance(Req r, double lat, double lon) {
        try {
            double la = Double.parseDouble(r.get("latitude").replace(',', '.')), lo = Double.parseDouble(r.get("longitude").replace(',', '.'));
            double dLa = Math.toRadians(lat - la), dLo = Math.toRadians(lon - lo);
            double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(Math.toRadians(la)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLo / 2), 2);
            return money(6371 * 2 * Math.asin(Math.sqrt(h)));
        } catch (Exception e) {
            return null;
        }
    }

    Reply unidades(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement u : seed.getAsJsonArray("unidades")) {
            if (!r.get("tenantId", "").equalsIgnoreCase(s(u.getAsJsonObject(), "TenantId"))) continue;
            JsonObject c = u.getAsJsonObject().deepCopy();
            for (JsonElement f : c.getAsJsonArray("Filiais")) {
                JsonObject fo = f.getAsJsonObject();
                fo.add("Distancia", GSON.toJsonTree(distance(r, d(fo, "Latitude"), d(fo, "Longitude"))));
            }
            out.add(c);
        }
        return Reply.json(ok("Unidades", out));
    }

    /** The cities of a master tenant: those it serves itself or through one of its group's stores. */
    Reply cidades(Req r) {
        String master = r.get("tenantMaster", "");
        JsonArray out = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            String tenant = s(c.getAsJsonObject(), "TenantMatriz");
            JsonObject store = storeOfTenant(tenant);
            if (master.equalsIgnoreCase(tenant) || store != null && master.equalsIgnoreCase(s(store, "TenantGroupId"))) out.add(c);
        }
        return Reply.json(ok("Cidades", out));
    }

    Reply lojas(Req r, boolean multi) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (multi != "2".equals(s(st, "TpFarmacia")) || (!multi && !r.get("tipo", "").equals(s(st, "TpFarmacia")))) continue;
            JsonObject c = st.deepCopy();
            Double km = distance(r, d(st, "_Latitude"), d(st, "_Longitude"));
            c.addProperty("_km", km == null ? 0 : km);
            c.addProperty("Distancia", km == null ? "" : String.format(Locale.ROOT, "%.1f km", km));
            found.add(c);
        }
        found.sort(Comparator.comparingDouble(c -> d(c, "_km")));
        int size = Math.max(1, r.getInt("pageSize", 100)), page = Math.max(0, r.getInt("page", 0));
        return Reply.json(ok("Filiais", pub(GSON.toJsonTree(found.subList(Math.min(found.size(), page * size), Math.min(found.size(), (page + 1) * size))))));
    }

    // ---- orders ----

    JsonObject order(Req r, JsonObject account, String id) {
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (id != null && id.matches("\\d+(\\.0+)?") && i(o, "PedidoId") == (int) Double.parseDouble(id) && i(o, "ClienteId") == i(account, "Id")) return advance(o);
        }
        throw new Fail(404, error("Pedido não encontrado."));
    }

    /**
     * Moves an order along with time: the pharmacy prices a new order (calculado, ready to pay), and a Pix charge
     * (aceito_aguardando_pagamento) is settled after a while. A card payment pays at once, a boleto waits for
     * payment, paying on pickup is accepted as is (aceito_aguardando_autorizacao).
     */
    JsonObject advance(JsonObject o) {
        JsonObject pricing = seed.getAsJsonObject("pricing");
        if (i(o, "StatusPedidoId") == status("novo") && now() - o.get("_criadoEm").getAsLong() >= 1000L * i(pricing, "delaySeconds")) {
            JsonArray catalog = pricing.getAsJsonArray("catalog"), items = new JsonArray();
            int n = Math.max(1, o.getAsJsonArray("_Anexos").size());
            double total = 0;
            for (int k = 0; k < n; k++) {
                JsonObject c = catalog.get((i(o, "PedidoId") + k) % catalog.size()).getAsJsonObject();
                double line = money(d(c, "PrecoUnitario") * i(c, "Quantidade"));
                total += line;
                JsonObject itemStatus = seed.getAsJsonObject("itemStatus").getAsJsonObject("disponivel");
                items.add(obj("ItemId", i(o, "PedidoId") * 100 + k + 1, "Descricao", s(c, "Descricao"), "PrecoUnitario", d(c, "PrecoUnitario"),
                        "PrecoTotal", line, "Quantidade", i(c, "Quantidade"), "StatusItemPedidoId", i(itemStatus, "Id"), "StatusItemPedidoDescricao", s(itemStatus, "Descricao")));
            }
            double fee = i(o, "TipoRetiradaPedido") == seed.getAsJsonObject("deliveryType").get("store").getAsInt() ? 0 : d(pricing, "deliveryFee");
            o.add("Itens", items);
            o.addProperty("ValorItens", money(total));
            o.addProperty("PrecoTotal", money(total));
            o.addProperty("ValorAdicional", fee);
            o.addProperty("ValorTotal", money(total + fee));
            o.addProperty("TipoLiberacaoPagamento", i(pricing, "tipoLiberacaoPagamento"));
            setStatus(o, "calculado");
            addMessage(o, 1, "Seu pedido foi orçado em R$ " + String.format(Locale.ROOT, "%.2f", money(total + fee)).replace('.', ',') + ".");
        }
        if (o.has("_pixEm") && i(o, "StatusPedidoPago") == 0 && now() - o.get("_pixEm").getAsLong() >= 1000L * seed.get("pixSettleSeconds").getAsInt())
            paid(o, 5, d(o, "ValorTotal"));
        return o;
    }

    void paid(JsonObject o, int forma, double value) {
        o.addProperty("StatusPedidoPago", 1);
        o.addProperty("FormaPagamento_Id", forma);
        o.addProperty("ValorPagamento", value);
        if (o.getAsJsonObject("PagamentoInfo") == null) o.add("PagamentoInfo", new JsonObject());
        o.getAsJsonObject("PagamentoInfo").addProperty("ValorPagamento", value);
        setStatus(o, "pago_aguardando_producao");
    }

    void addMessage(JsonObject o, int canal, String text) {
        JsonArray msgs = o.getAsJsonArray("_Mensagens");
        int id = 1;
        for (JsonElement order : orders) id += order.getAsJsonObject().getAsJsonArray("_Mensagens").size();
        msgs.add(obj("MensagemId", id, "Mensagem", text, "DataCriacao", iso(now()), "CanalCriacaoId", canal, "StatusMensagemId", canal == 1 ? 1 : 2));
        o.addProperty("UltimaMensagem", text);
        if (canal == 1) o.addProperty("FlagLido", false);
    }

    int unread(JsonObject o) {
        int n = 0;
        for (JsonElement m : o.getAsJsonArray("_Mensagens")) if (i(m.getAsJsonObject(), "CanalCriacaoId") == 1 && i(m.getAsJsonObject(), "StatusMensagemId") == 1) n++;
        return n;
    }

    static final List<String> LIST_KEYS = List.of("PedidoId", "NumeroPedido", "TituloPedido", "StatusPedidoId", "StatusPedidoDescricao", "PrecoTotal",
            "ValorTotal", "DataCriacao", "PorcentagemAdcional", "ValorAdicional", "PorcentagemDesconto", "ValorDesconto", "TipoLiberacaoPagamento",
            "StatusPedidoPago", "TipoRetiradaPedido", "LojaVirtual_PedidoId", "CanalId", "FilialId", "FlagLido");

    Reply orders(Req r) {
        JsonObject a = me(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(orders, a)) {
            JsonObject o = advance(e.getAsJsonObject()), c = new JsonObject();
            LIST_KEYS.forEach(k -> c.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE));
            c.addProperty("StatusMensagensPedidoId", unread(o) > 0 ? 1 : 0);
            c.addProperty("NovasMensagensCount", unread(o));
            out.add(c);
        }
        return Reply.json(ok("Pedidos", out));
    }

    Reply detail(Req r) {
        JsonObject o = order(r, me(r), r.get("id"));
        JsonObject c = (JsonObject) pub(o);
        c.addProperty("CanalCriacaoId", i(o, "CanalId"));
        c.addProperty("StatusMensagensPedidoId", unread(o) > 0 ? 1 : 0);
        c.add("Errors", new JsonArray());
        c.addProperty("Succeeded", true);
        o.addProperty("FlagLido", true);
        return Reply.json(c);
    }

    boolean payable(JsonObject o) {
        int st = i(o, "StatusPedidoId");
        return i(o, "StatusPedidoPago") == 0 && st >= status("calculado") && st <= status("aceito_aguardando_pagamento");
    }

    JsonObject payableOrder(Req r, JsonObject account, String id) {
        JsonObject o = order(r, account, id);
        if (!payable(o)) throw new Fail(409, error("O pedido não está aguardando pagamento."));
        return o;
    }

    Reply formasPagamento(Req r) {
        JsonObject o = payableOrder(r, me(r), r.get("id"));
        JsonObject formas = seed.getAsJsonObject("formasPagamento").deepCopy();
        fillParcelas(formas, d(o, "ValorTotal"));
        return Reply.json(obj("FormasDePagamento", formas));
    }

    /** Every "Parcela" list in the methods gets the installments of this order's total. */
    void fillParcelas(JsonObject tree, double total) {
        for (Map.Entry<String, JsonElement> e : tree.entrySet()) {
            if (e.getKey().equals("Parcela")) e.setValue(installments(total, "Id"));
            else if (e.getValue().isJsonObject()) fillParcelas(e.getValue().getAsJsonObject(), total);
            else if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(x -> { if (x.isJsonObject()) fillParcelas(x.getAsJsonObject(), total); });
        }
    }

    /** Installments of a total: every count up to the maximum whose installment stays at or above the minimum, texted "installment. total" as the app splits it. */
    JsonArray installments(double total, String qtyKey) {
        JsonObject card = seed.getAsJsonObject("card");
        JsonArray out = new JsonArray();
        for (int n = 1; n <= i(card, "maxParcelas") && (n == 1 || total / n >= d(card, "minParcela")); n++)
            out.add(obj(qtyKey, n, "Texto", n + "x de R$ " + reais(total / n) + " sem juros. Total: R$ " + reais(total)));
        return out;
    }

    Reply formasPagamentoMobypay(Req r) {
        JsonObject o = payableOrder(r, me(r), r.get("id"));
        JsonArray cards = new JsonArray();
        for (JsonElement b : seed.getAsJsonObject("card").getAsJsonArray("brands")) {
            JsonObject c = obj("Bandeira", s(b.getAsJsonObject(), "Bandeira"), "Codigo", s(b.getAsJsonObject(), "Codigo"));
            c.add("ValorMinimoParcela", installments(d(o, "ValorTotal"), "qtdParcelas"));
            cards.add(c);
        }
        JsonObject boleto = obj("options", obj("boleto", obj("status", "UNAVAILABLE")));
        return Reply.json(obj("FormaDePagamento", obj("Cartoes", cards, "pix", obj("Ativo", "true"), "boleto", boleto)));
    }

    JsonObject newOrder(JsonObject account, String title, String notes, JsonObject address, String filial) {
        int id = nextId(orders, "PedidoId");
        JsonObject types = seed.getAsJsonObject("deliveryType");
        JsonObject o = obj("PedidoId", id, "NumeroPedido", 1000 + id, "RegistroPedido", "REG" + (1000 + id), "TituloPedido", title,
                "ObservacoesAdicionais", notes, "DataCriacao", iso(now()), "CanalId", 2, "ClienteId", i(account, "Id"),
                "TipoRetiradaPedido", address == null ? i(types, "store") : i(types, "delivery"), "FilialId", filial == null || filial.isEmpty() ? null : Integer.valueOf(filial),
                "TipoLiberacaoPagamento", 0, "StatusPedidoPago", 0, "StatusMensagensPedidoId", 0, "Itens", new JsonArray(),
                "_criadoEm", now(), "_Anexos", new JsonArray(), "_Mensagens", new JsonArray());
        if (address != null) o.addProperty("TipoEnderecoId", 1);
        // delivered to the customer's address, or picked up at the store's
        JsonObject from = address != null ? address : filial(filial);
        if (from != null) for (String k : List.of("Endereco", "Cidade", "Estado", "Cep", "Numero", "Bairro", "Complemento")) o.add(k, from.get(k));
        setStatus(o, "novo");
        orders.add(o);
        return o;
    }

    JsonObject filial(String id) {
        for (JsonElement u : seed.getAsJsonArray("unidades")) {
            JsonObject f = find(u.getAsJsonObject().getAsJsonArray("Filiais"), "EnderecoId", id);
            if (f != null) return f;
        }
        return null;
    }

    Reply saveOrder(Req r) {
        JsonObject a = me(r);
        String uuid = r.get("PedidoId", "");
        JsonObject existing = find(orders, "_uuid", uuid);
        if (existing != null) return Reply.json(ok("PedidoId", i(existing, "PedidoId")));
        if (r.get("TituloReceita", "").isBlank()) return no("Informe o título do pedido.");
        JsonObject address = null;
        if (!r.get("EnderecoId", "").isEmpty()) {
            address = find(addresses, "EnderecoId", r.get("EnderecoId"));
            if (address == null || i(address, "ClienteId") != i(a, "Id")) return no("Endereço de entrega não encontrado.");
        } else if (r.get("FilialId", "").isEmpty()) return no("Informe o endereço de entrega ou a loja de retirada.");
        else if (filial(r.get("FilialId")) == null) return no("Loja de retirada não encontrada.");
        JsonObject o = newOrder(a, r.get("TituloReceita"), r.get("ObservacoesAdicionais", ""), address, r.get("FilialId"));
        o.addProperty("_uuid", uuid);
        JsonArray held = o.getAsJsonArray("_Anexos"), sent = pendingAttachments.remove(i(a, "Id") + "/" + uuid);
        // Anexos names the attachments the app kept, most of them uploaded already: an upload it
        // doesn't name was removed before sending and is dropped; each is held once
        for (String name : r.all("Anexos")) if (find(held, "Nome", name) == null) {
            JsonObject up = sent == null ? null : find(sent, "Nome", name);
            held.add(up != null ? up : obj("Nome", name));
        }
        return Reply.json(ok("PedidoId", i(o, "PedidoId")));
    }

    Reply saveAttachment(Req r) {
        JsonObject a = me(r), o = find(orders, "_uuid", r.get("PedidoId"));
        if (o != null && i(o, "ClienteId") != i(a, "Id")) return no("Pedido não encontrado.");
        if (r.get("ConteudoArquivo", "").isEmpty() && r.get("ConteudoTexto", "").isEmpty()) return no("Anexo vazio.");
        // the app sends attachments while the order is still being written: they wait for its uuid
        JsonArray to = o != null ? o.getAsJsonArray("_Anexos") : pendingAttachments.computeIfAbsent(i(a, "Id") + "/" + r.get("PedidoId"), k -> new JsonArray());
        // named as the order's Anexos names it: a barcode by its content, a picture by its file name
        to.add(obj("TipoAnexoId", r.getInt("TipoAnexoId", 0), "ConteudoTexto", r.get("ConteudoTexto"), "Tamanho", r.get("ConteudoArquivo", "").length(),
                "Nome", r.getInt("TipoAnexoId", 0) == 1 ? r.get("ConteudoArquivo") : r.get("ConteudoTexto")));
        return Reply.json(ok());
    }

    Reply repeatOrder(Req r) {
        JsonObject a = me(r), old = order(r, a, r.get("PedidoId"));
        JsonObject address = old.has("TipoEnderecoId") ? old : null;
        JsonObject o = newOrder(a, s(old, "TituloPedido"), s(old, "ObservacoesAdicionais"), address, old.get("FilialId").isJsonNull() ? null : s(old, "FilialId"));
        o.add("_Anexos", old.getAsJsonArray("_Anexos").deepCopy());
        return Reply.json(ok());
    }

    Reply messages(Req r) {
        JsonObject o = order(r, me(r), r.get("id"));
        JsonArray out = (JsonArray) pub(o.getAsJsonArray("_Mensagens"));
        for (JsonElement m : o.getAsJsonArray("_Mensagens")) m.getAsJsonObject().addProperty("StatusMensagemId", 2);
        return Reply.json(ok("Mensagens", out));
    }

    Reply saveMessage(Req r) {
        JsonObject o = order(r, me(r), r.get("PedidoId"));
        if (r.get("Mensagem", "").isBlank()) return no("Mensagem vazia.");
        if (i(o, "StatusPedidoId") == status("entregue") || i(o, "StatusPedidoId") == status("cancelado")) return no("Pedido encerrado.");
        addMessage(o, r.getInt("CanalId", 2), r.get("Mensagem"));
        return Reply.json(ok());
    }

    // ---- payments ----

    Reply setFormaPagamento(Req r) {
        JsonObject a = me(r);
        JsonObject o = payableOrder(r, a, r.get("PedidoId", r.get("PedidoID")));
        JsonObject forma = r.json == null ? null : r.json.getAsJsonObject("FormaDePagamento");
        if (forma == null) return no("Forma de pagamento ausente.");
        if (i(forma, "Codigo") == 3) {
            JsonObject billing = find(addresses, "EnderecoId", r.get("EnderecoCobrancaId"));
            if (billing == null || i(billing, "ClienteId") != i(a, "Id")) return no("Endereço de cobrança não encontrado.");
            long due = now() + seed.get("boletoDays").getAsInt() * 86400000L;
            String barcode = String.format("23790%05d%011d%08d%018d", i(o, "PedidoId"), Math.round(d(o, "ValorTotal") * 100), due / 86400000L, i(o, "NumeroPedido"));
            JsonObject boleto = obj("BoletoUrl", base + "boletos/" + i(o, "PedidoId"), "BarCodeNumber", barcode, "BoletoExpirationDate", iso(due).substring(0, 10));
            o.add("_boleto", boleto);
            o.addProperty("FormaPagamento_Id", 3);
            setStatus(o, "aceito_aguardando_pagamento");
            return Reply.json(ok("BoletoResult", boleto));
        }
        String troco = s(forma, "TrocoPara");
        if (troco != null && !troco.isEmpty() && Double.parseDouble(troco) > 0 && Double.parseDouble(troco) < d(o, "ValorTotal"))
            return no("O valor em dinheiro é menor que o total do pedido.");
        o.addProperty("FormaPagamento_Id", i(forma, "Codigo"));
        o.add("_pagarNaEntrega", forma);
        setStatus(o, "aceito_aguardando_autorizacao");
        return Reply.json(ok("BoletoResult", null));
    }

    static boolean luhn(String n) {
        int sum = 0;
        for (int k = 0; k < n.length(); k++) {
            int v = n.charAt(n.length() - 1 - k) - '0';
            if (k % 2 == 1 && (v *= 2) > 9) v -= 9;
            sum += v;
        }
        return n.length() >= 13 && sum % 10 == 0;
    }

    /** Why a card payment is refused, or null when it is authorised. */
    String cardRefusal(Req r, boolean mobypay) {
        String number = digits(r.get("NumeroCartao"));
        String token = r.get("PagSeguroCreditCardToken");
        if (token != null && !token.isEmpty()) {
            if (!PagSeguro.CARD_TOKENS.containsKey(token)) return "Token do cartão inválido.";
            number = PagSeguro.CARD_TOKENS.get(token);
        } else if (!luhn(number)) return "Número do cartão inválido.";
        if (seed.getAsJsonObject("card").getAsJsonArray("declined").contains(new JsonPrimitive(number))) return "Transação não autorizada pelo emissor.";
        if (digits(r.get("CodigoSeguranca")).length() < 3) return "Código de segurança inválido.";
        if (r.get("NomeNoCartao", "").isBlank()) return "Nome no cartão é obrigatório.";
        String exp = r.get("DataExpiracao");
        int month = r.getInt("DataExpiracao_Mes", 0), year = r.getInt("DataExpiracao_Ano", 0);
        if (exp != null && exp.contains("/")) { month = Integer.parseInt(digits(exp.split("/")[0])); year = Integer.parseInt(digits(exp.split("/")[1])); }
        if (year < 100) year += 2000;
        Calendar c = Calendar.getInstance();
        if (month < 1 || month > 12 || year * 12 + month < c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) + 1) return "Cartão vencido.";
        if (mobypay && (r.get("fingerprintID", "").isEmpty() || Braspag.FINGERPRINTS.stream().noneMatch(f -> f.endsWith(r.get("fingerprintID")))))
            return "Dispositivo não identificado (fingerprint).";
        return null;
    }

    Reply cardPayment(Req r, boolean mobypay) {
        JsonObject o = payableOrder(r, me(r), r.get("PedidoId"));
        String refusal = cardRefusal(r, mobypay);
        if (refusal == null) {
            paid(o, 2, d(o, "ValorTotal"));
            o.add("_cartao", obj("Final", digits(r.get("NumeroCartao", "0000")).replaceAll(".*(.{4})$", "$1"), "Parcelas", r.getInt("NumeroParcelas", 1)));
        }
        if (mobypay) return Reply.json(obj("Mensagem", refusal == null ? "Pagamento aprovado." : refusal, "Sucesso", refusal == null));
        return refusal == null ? Reply.json(ok()) : no(refusal);
    }

    Reply pix(Req r) throws Exception {
        JsonObject o = payableOrder(r, me(r), r.get("PedidoId"));
        if (!r.get("registrationId", "").equals(s(o, "RegistroPedido"))) throw new Fail(400, error("registrationId não confere com o pedido."));
        if (Math.abs(Double.parseDouble(r.get("valorTotal", "0")) - d(o, "ValorTotal")) > 0.005) throw new Fail(400, error("Valor diferente do total do pedido."));
        String amount = String.format(Locale.ROOT, "%.2f", d(o, "ValorTotal"));
        String code = emv("00", "01") + emv("26", emv("00", "BR.GOV.BCB.PIX") + emv("01", UUID.nameUUIDFromBytes(s(o, "RegistroPedido").getBytes()).toString()))
                + emv("52", "0000") + emv("53", "986") + emv("54", amount) + emv("58", "BR") + emv("59", "MOBYPHARMA") + emv("60", "SAO PAULO")
                + emv("62", emv("05", s(o, "RegistroPedido"))) + "6304";
        code += crc16(code);
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 256, 256);
        BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 256; x++) for (int y = 0; y < 256; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        String qr = "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        long at = now();
        o.addProperty("_pixEm", at);
        o.addProperty("FormaPagamento_Id", 5);
        setStatus(o, "aceito_aguardando_pagamento");
        o.add("PagamentoInfo", obj("ValorPagamento", d(o, "ValorTotal"), "AdditionalInfo", obj("DataGeracao", iso(at), "QrCodeTexto", code, "QrCode", qr).toString()));
        JsonArray payments = new JsonArray();
        payments.add(obj("Id", i(o, "PedidoId") * 10 + 5, "DataCriacao", iso(at)));
        return Reply.json(obj("tenantId", r.get("tenantId"), "linhaDigitavel", code, "qrCode", qr, "pagamento", payments));
    }

    static String emv(String id, String value) { return id + String.format("%02d", value.length()) + value; }

    static String crc16(String s) {
        int crc = 0xFFFF;
        for (byte b : s.getBytes()) {
            crc ^= (b & 0xFF) << 8;
            for (int k = 0; k < 8; k++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        return String.format("%04X", crc & 0xFFFF);
    }

    Reply page(String name) {
        JsonObject inst = seed.getAsJsonObject("institutional");
        return Reply.text("<html><body><h1>Farmácia</h1><p>" + s(inst, "Sobre") + "</p><p>" + name + "</p></body></html>", "text/html; charset=utf-8");
    }

    Reply boletoPage(Req r) {
        JsonObject o = find(orders, "PedidoId", r.get("id"));
        if (o == null || !o.has("_boleto")) throw new Fail(404, error("Boleto não encontrado."));
        JsonObject b = o.getAsJsonObject("_boleto");
        return Reply.text("<html><body><h1>Boleto do pedido " + i(o, "NumeroPedido") + "</h1><p>Valor: R$ " + String.format(Locale.ROOT, "%.2f", d(o, "ValorTotal"))
                + "</p><p>Vencimento: " + s(b, "BoletoExpirationDate") + "</p><p>" + s(b, "BarCodeNumber") + "</p></body></html>", "text/html; charset=utf-8");
    }
}
