package com.fenmevel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the SDK's sign-in and billing server, on 127.0.0.1. It serves the package detail
 * from package_detail.json beside it and works every other answer out from the request: accounts
 * per channel account or operator token, new on first sight, with a sign derived from uid and
 * token; orders that stay unpaid until markPaid (a test's own call) pays them; kept reports.
 * Each answer is {code, msg, data}, code 0 on success. Run: StandInServer [port], 18731 by default.
 */
public class StandInServer {
    private final HttpServer server;
    private final JsonObject packageDetail;
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private int nextUid = 10001;
    private long nextOrder = 1;

    public StandInServer(int port) throws IOException {
        packageDetail = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("package_detail.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18731;
        new StandInServer(port);
        System.out.println("stand-in server on 127.0.0.1:" + port);
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void markPaid(String outTradeNo) {
        JsonObject order = orders.get(outTradeNo);
        JsonObject result = new JsonObject();
        result.addProperty("dtorid", order.get("dtorid").getAsLong());
        result.addProperty("reportMoney", order.get("money").getAsInt());
        result.addProperty("sendReport", 1);
        order.addProperty("status", 1);
        order.add("pay_result", result);
    }

    public synchronized List<JsonObject> getReports() {
        return new ArrayList<>(reports);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject reply;
        synchronized (this) {
            reply = answer(exchange.getRequestURI().getPath(), request);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject request) {
        switch (path) {
            case "/sdk/package_detail":
                return ok(packageDetail);
            case "/sdk/channel_login":
                return ok(signIn("channel:" + text(request, "channel_name") + ":" + text(request, "channel_data")));
            case "/sdk/operator_login":
                return ok(signIn("operator:" + text(request, "operator_token")));
            case "/report":
                reports.add(request);
                return ok(null);
            default:
                break;
        }
        JsonObject account = signedIn(request);
        if (account == null) {
            return refuse("not signed in");
        }
        switch (path) {
            case "/sdk/change_phone":
                if (text(request, "code").isEmpty()) {
                    return refuse("verification code is empty");
                }
                if (!text(request, "phone").matches("\\d{11}")) {
                    return refuse("phone number must have 11 digits");
                }
                account.addProperty("phone", text(request, "phone"));
                return ok(account);
            case "/sdk/account_cancellation":
                accounts.values().remove(account);
                return ok(null);
            case "/pay/create_order":
                JsonObject order = new JsonObject();
                order.addProperty("out_trade_no", "YL" + System.currentTimeMillis() + "-" + nextOrder);
                order.addProperty("dtorid", nextOrder++);
                order.addProperty("uid", text(request, "uid"));
                order.addProperty("money", request.get("money").getAsInt());
                order.addProperty("status", 0);
                orders.put(order.get("out_trade_no").getAsString(), order);
                return ok(order);
            case "/pay/order_notify":
                JsonObject known = orders.get(text(request, "out_trade_no"));
                if (known == null || !text(known, "uid").equals(text(request, "uid"))) {
                    return refuse("no such order");
                }
                return ok(known);
            default:
                return refuse("unknown request " + path);
        }
    }

    /**
     * The account of that key, created and marked new on first sight.
     */
    private JsonObject signIn(String key) {
        JsonObject account = accounts.get(key);
        if (account == null) {
            account = new JsonObject();
            String uid = String.valueOf(nextUid++);
            String token = UUID.randomUUID().toString();
            account.addProperty("uid", uid);
            account.addProperty("token", token);
            account.addProperty("sign", md5(uid + ":" + token));
            account.addProperty("isnew", 1);
            accounts.put(key, account);
        }
        JsonObject answer = account.deepCopy();
        account.addProperty("isnew", 0);
        return answer;
    }

    private JsonObject signedIn(JsonObject request) {
        for (JsonObject account : accounts.values()) {
            if (text(account, "uid").equals(text(request, "uid")) && text(account, "token").equals(text(request, "token"))) {
                return account;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject refuse(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", msg);
        return reply;
    }
}
