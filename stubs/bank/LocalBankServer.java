/*
 * STAND-IN: the bank's bill API server (ApiFactory's http://10.0.2.2:5000/api/v1/) can't be had. This is a small
 * local HTTP server on 127.0.0.1 (a free port) that answers the app's three calls from the data it is given:
 *   GET  banks?cache=..   -> the banks given (BankBillInfo rows)
 *   POST bills/callback   {bank_code, auth_code, redirect_uri} -> {bank_code, auth_token} when the bank's given
 *                         auth code matches (a new token is issued), else 401
 *   POST bills/batch      {cards: [{bank_code, auth_token}]} -> the given bills of every card's bank, 401 when a
 *                         token was not issued for that bank
 * Data: {"banks": [...], "auth_codes": {"ICBC": "code"}, "bills": {"ICBC": [...]}} (bills/banks in BankBillInfo's
 * JSON: bankName, cardTail, billAmount, minPayment, billingDay, dueDay, colorTag, region, intlCountry, source).
 * start() points the app's base-URL setting (system property galnobex.bank.url) at this server.
 */
package bank;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalBankServer {
    /** The app's base-URL setting (ApiFactory.BASE_URL_PROPERTY). */
    public static final String BASE_URL_PROPERTY = "galnobex.bank.url";

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> issuedTokens = new ConcurrentHashMap<>();
    private volatile int failStatus;

    private LocalBankServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Starts the server and sets the base-URL property to it. The app reads the property once per class loader,
     * so a server started again in the same JVM takes the port of the last one when it is free.
     */
    public static LocalBankServer start(String dataJson) throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", lastPort()), 0);
        } catch (BindException e) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        LocalBankServer bank = new LocalBankServer(server, JsonParser.parseString(dataJson).getAsJsonObject());
        server.createContext("/api/v1/", bank::handle);
        server.start();
        System.setProperty(BASE_URL_PROPERTY, bank.baseUrl());
        return bank;
    }

    private static int lastPort() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || !url.startsWith("http://127.0.0.1:")) {
            return 0;
        }
        int port = URI.create(url).getPort();
        return port >= 1024 ? port : 0;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
    }

    /** From now on every call is answered with this HTTP status (0: normal answers again). */
    public void failWith(int status) {
        this.failStatus = status;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring("/api/v1/".length());
        try {
            if (failStatus != 0) {
                reply(exchange, failStatus, error("bank server error"));
            } else if (route.equals("GET banks")) {
                reply(exchange, 200, data.has("banks") ? data.get("banks") : new JsonArray());
            } else if (route.equals("POST bills/callback")) {
                authorize(exchange, readBody(exchange));
            } else if (route.equals("POST bills/batch")) {
                batch(exchange, readBody(exchange));
            } else {
                reply(exchange, 404, error("no route " + route));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, error("bad request: " + e.getMessage()));
        }
    }

    private void authorize(HttpExchange exchange, JsonObject request) throws IOException {
        String bankCode = request.get("bank_code").getAsString();
        String authCode = request.get("auth_code").getAsString();
        JsonObject codes = data.has("auth_codes") ? data.getAsJsonObject("auth_codes") : new JsonObject();
        if (!codes.has(bankCode) || !codes.get(bankCode).getAsString().equals(authCode)) {
            reply(exchange, 401, error("auth code not accepted for " + bankCode));
            return;
        }
        String token = UUID.randomUUID().toString();
        issuedTokens.put(token, bankCode);
        JsonObject answer = new JsonObject();
        answer.addProperty("bank_code", bankCode);
        answer.addProperty("auth_token", token);
        reply(exchange, 200, answer);
    }

    private void batch(HttpExchange exchange, JsonObject request) throws IOException {
        JsonObject bills = data.has("bills") ? data.getAsJsonObject("bills") : new JsonObject();
        JsonArray answer = new JsonArray();
        for (JsonElement element : request.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            String bankCode = card.get("bank_code").getAsString();
            if (!bankCode.equals(issuedTokens.get(card.get("auth_token").getAsString()))) {
                reply(exchange, 401, error("no valid token for " + bankCode));
                return;
            }
            if (bills.has(bankCode)) {
                answer.addAll(bills.getAsJsonArray(bankCode));
            }
        }
        reply(exchange, 200, answer);
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** For a run: {@code java bank.LocalBankServer data.json} serves the file's data until stopped. */
    public static void main(String[] args) throws IOException {
        LocalBankServer bank = start(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        System.out.println(BASE_URL_PROPERTY + "=" + bank.baseUrl());
    }
}
