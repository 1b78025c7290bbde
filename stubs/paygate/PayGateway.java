/*
 * Stand-in for the card-payment SDK's gateway (a billing service that can't be had): a small HTTP
 * server on this machine answering the SDK's JSON requests from their input. It looks card
 * numbers up in its own BIN table, issues SMS codes (printed, and readable through lastSms) and
 * checks them, asks for a credit card's expiry and CVV2, holds each card's reserved phone (the
 * first one given) and binds a card once its code is checked. It answers every payment as unpaid:
 * settle() says false here, and only a test may override it.
 */
package paygate;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PayGateway {
    /** BIN prefix, bank name, bank code, card type (2 debit, 3 credit), card length. */
    private static final String[][] BINS = {
            {"622202", "工商银行", "01020000", "2", "19"},
            {"622700", "建设银行", "01050000", "2", "19"},
            {"436742", "建设银行", "01050000", "3", "16"},
            {"622588", "招商银行", "03080000", "2", "16"},
            {"625802", "招商银行", "03080000", "3", "16"},
    };
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsByPhone = new ConcurrentHashMap<>();
    private final Map<String, String> reservedPhone = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> boundCards = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public PayGateway start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to a phone, as the SMS would deliver it. */
    public String lastSms(String phone) {
        return smsByPhone.get(phone);
    }

    /** Whether the payment of this order went through: no payment is ever settled here. */
    protected boolean settle(JsonObject order) {
        return false;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject req = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            answer = answer(exchange.getRequestURI().getPath().substring(1), req);
        } catch (RuntimeException e) {
            answer = result("1004", "请求参数错误");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, JsonObject req) {
        switch (path) {
            case "cardbin":
                return cardBin(str(req, "card_no"));
            case "payinfo":
                return payInfo(req);
            case "pay":
                return pay(req);
            case "agreements":
                return agreements(str(req, "bank_code"));
            case "signcard/query":
                return signQuery(req);
            case "paychannel":
                JsonObject channel = result("0000", "交易成功");
                channel.addProperty("pay_chnl", str(req, "pay_chnl").isEmpty() ? "10" : str(req, "pay_chnl"));
                return channel;
            default:
                return result("1004", "未知的请求: " + path);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject result(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret_code", code);
        o.addProperty("ret_msg", msg);
        return o;
    }

    private static String[] bin(String cardNo) {
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                return bin;
            }
        }
        return null;
    }

    private static JsonObject bank(String[] bin) {
        JsonObject bank = new JsonObject();
        bank.addProperty("bank_name", bin[1]);
        bank.addProperty("bank_code", bin[2]);
        bank.addProperty("card_type", bin[3]);
        bank.addProperty("card_length", bin[4]);
        return bank;
    }

    private JsonObject cardBin(String cardNo) {
        String[] bin = bin(cardNo);
        if (bin == null) {
            return result("1009", "未找到该卡所属银行");
        }
        JsonObject o = result("0000", "交易成功");
        JsonArray banks = new JsonArray();
        banks.add(bank(bin));
        o.add("support_banks", banks);
        return o;
    }

    private JsonObject payInfo(JsonObject req) {
        JsonObject o = result("0000", "交易成功");
        o.addProperty("mod_passwd", "4");
        o.addProperty("name_trader", str(req, "oid_partner"));
        o.addProperty("token", Long.toHexString(random.nextLong()));
        o.addProperty("service_phone", "95000");
        JsonArray cards = new JsonArray();
        boundCards.getOrDefault(str(req, "user_id"), Map.of()).values().forEach(cards::add);
        o.add("bind_cards", cards);
        return o;
    }

    private JsonObject signQuery(JsonObject req) {
        String[] bin = bin(str(req, "card_no"));
        if (bin == null) {
            return result("1009", "未找到该卡所属银行");
        }
        JsonObject o = bank(bin);
        o.addProperty("ret_code", "0000");
        o.addProperty("token", Long.toHexString(random.nextLong()));
        o.addProperty("name_trader", str(req, "oid_partner"));
        return o;
    }

    private JsonObject agreements(String bankCode) {
        JsonObject o = result("0000", "交易成功");
        JsonArray list = new JsonArray();
        JsonObject agreement = new JsonObject();
        agreement.addProperty("name", "快捷支付服务协议");
        agreement.addProperty("bank_code", bankCode);
        list.add(agreement);
        o.add("agreements", list);
        return o;
    }

    private JsonObject pay(JsonObject req) {
        String user = str(req, "user_id");
        String cardNo = str(req, "card_no");
        JsonObject bound = boundCards.getOrDefault(user, Map.of()).get(str(req, "no_agree"));
        if (bound != null) {
            cardNo = str(bound, "full_card_no");
        }
        String[] bin = bin(cardNo);
        if (bin == null) {
            return result("1009", "未找到该卡所属银行");
        }
        String phone = bound != null ? str(bound, "bind_mob") : str(req, "bind_mob");
        if (!reservedPhone.computeIfAbsent(cardNo, k -> phone).equals(phone)) {
            return result("700315", "您输入的手机号与银行预留手机号不一致");
        }
        if ("3".equals(bin[3]) && bound == null && (str(req, "cvv2").isEmpty() || str(req, "vali_date").isEmpty())) {
            JsonObject o = result("1110", "信用卡支付请补充有效期和CVV2");
            o.addProperty("add_pay_para", "0000110");
            return o;
        }
        String code = str(req, "verify_code");
        if (code.isEmpty()) {
            String sms = String.format("%06d", random.nextInt(1000000));
            smsByPhone.put(phone, sms);
            System.out.println("[paygate] SMS to " + phone + ": " + sms);
            return result("8888", "短信验证码已发送");
        }
        if (!code.equals(smsByPhone.get(phone))) {
            return result("1020", "短信验证码错误，请重新输入");
        }
        smsByPhone.remove(phone);
        bind(user, cardNo, bin, phone);
        if (settle(req)) {
            JsonObject o = result("0000", "交易成功");
            o.addProperty("result_pay", "SUCCESS");
            o.addProperty("no_order", str(req, "no_order"));
            o.addProperty("money_order", str(req, "money_order"));
            return o;
        }
        JsonObject o = result("91002", "支付未完成，订单未付款");
        o.addProperty("result_pay", "UNPAID");
        o.addProperty("no_order", str(req, "no_order"));
        return o;
    }

    private void bind(String user, String cardNo, String[] bin, String phone) {
        Map<String, JsonObject> cards = boundCards.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
        for (JsonObject card : cards.values()) {
            if (str(card, "full_card_no").equals(cardNo)) {
                return;
            }
        }
        JsonObject card = bank(bin);
        String agreement = "AG" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        card.addProperty("no_agree", agreement);
        card.addProperty("card_no", cardNo.substring(cardNo.length() - 4));
        card.addProperty("full_card_no", cardNo);
        card.addProperty("bind_mob", phone);
        card.addProperty("flag_sign", "1");
        cards.put(agreement, card);
    }

    public static void main(String[] args) throws IOException {
        PayGateway gateway = new PayGateway().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[paygate] listening on " + gateway.baseUrl());
    }
}
