/*
 * Stand-in for the card-payment SDK's gateway (a billing service that can't be had): a small HTTP
 * server on this machine answering the SDK's JSON requests from their input. It looks card
 * numbers up in its own BIN table, issues SMS codes (printed, and readable through lastSms) and
 * checks them, asks for a credit card's expiry and CVV2, holds each card's reserved phone (the
 * first one given) and binds a card once its code is checked. It answers every payment as unpaid:
 * settle() says false here, and only a test may override it. The merchant's verification mode is
 * verifyMode(), "4" (an SMS code) unless a test overrides it; under a password mode a payer who has
 * set no pay pattern is asked to set one.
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
import java.net.URLDecoder;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayGateway {
    /** BIN prefix, bank name, bank code, card type (0 debit, 1 credit), card length, the ID types the bank takes. */
    private static final String[][] BINS = {
            {"622202", "工商银行", "01020000", "0", "19", "0"},
            {"622700", "建设银行", "01050000", "0", "19", "0,2,3"},
            {"436742", "建设银行", "01050000", "1", "16", "0,2,3"},
            {"622588", "招商银行", "03080000", "0", "16", "0,2"},
            {"625802", "招商银行", "03080000", "1", "16", "0,2"},
    };
    private static final Map<String, String> ID_TYPES = Map.of("0", "身份证", "2", "护照", "3", "军官证");
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsByPhone = new ConcurrentHashMap<>();
    private final Map<String, String> reservedPhone = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> boundCards = new ConcurrentHashMap<>();
    /** Phone changes waiting for their code: token, card number, new phone. */
    private final Map<String, String[]> phoneChanges = new ConcurrentHashMap<>();
    /** Payment tokens issued with the pay info, by payer. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Each payer's pay pattern. */
    private final Map<String, String> signCodes = new ConcurrentHashMap<>();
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

    /** The merchant's verification mode (mod_passwd): "4" an SMS code; "1", "2" and "5" a pay password. */
    protected String verifyMode(JsonObject order) {
        return "4";
    }

    /** Whether the payment of this order went through: no payment is ever settled here. */
    protected boolean settle(JsonObject order) {
        return false;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod()) || exchange.getRequestURI().getPath().startsWith("/bank/")) {
            page(exchange);
            return;
        }
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject req = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            answer = answer(exchange.getRequestURI().getPath().substring(1), req);
        } catch (RuntimeException e) {
            answer = result("1004", "请求参数错误");
        }
        send(exchange, "application/json", answer.toString());
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The SDK's web pages: agreements, the list of banks its BIN table knows, and a bank's page for a bank-channel order. */
    private void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] bank = Arrays.stream(BINS).filter(b -> path.equals("/bank/" + b[2])).findFirst().orElse(null);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>");
        if (path.contains("agreement")) {
            html.append("服务协议</title></head><body><h3>快捷支付服务协议</h3><p>用户同意以本人银行卡开通快捷支付，")
                    .append("支付时凭短信验证码确认。</p>");
        } else if (path.endsWith("bank_list_notitle.html") || path.endsWith("more.html")) {
            html.append("支持的银行</title></head><body><ul>");
            for (String[] bin : BINS) {
                html.append("<li>").append(bin[1]).append(" ").append("1".equals(bin[3]) ? "信用卡" : "储蓄卡").append("</li>");
            }
            html.append("</ul><a href=\"tel:95000\">客服电话 95000</a>");
        } else if (bank != null) {
            String order = URLDecoder.decode(exchange.getRequestURI().getRawQuery() + "&"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            Matcher amount = Pattern.compile("\"money_order\":\"([\\d.]+)\"").matcher(order);
            html.append(bank[1]).append("</title></head><body><h3>").append(bank[1]).append("网上支付</h3><p>订单金额 ")
                    .append(amount.find() ? amount.group(1) : "").append(" 元，尚未付款。</p><p>网页支付暂不受理，请返回商户。</p>");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "text/html", html.append("</body></html>").toString());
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
            case "signcard/apply":
                return signApply(req);
            case "order":
                return bankOrder(req);
            case "card/unbind":
                return boundCards.getOrDefault(user(req), new ConcurrentHashMap<>()).remove(str(req, "no_agree")) != null
                        ? result("0000", "交易成功") : result("1007", "不存在绑定的卡");
            case "token/init":
                return tokenInit(req);
            case "token/apply":
                return tokenApply(req);
            case "idcard/check":
                return idCheck(req);
            case "sms/request":
                return smsRequest(req);
            case "sms/verify":
                return smsVerify(req);
            case "signcode/set":
                return signCodeSet(req);
            case "signcode/verify":
                return signCodeVerify(req);
            case "phone/query":
                return phoneQuery(req);
            case "phone/modify":
                return phoneModify(req);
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

    /** The payer: the merchant's user number. */
    private static String user(JsonObject req) {
        return str(req, "user_id").isEmpty() ? str(req, "oid_userno") : str(req, "user_id");
    }

    /** The cards the request's payer has bound. */
    private Map<String, JsonObject> payerCards(JsonObject req) {
        return boundCards.getOrDefault(user(req), Map.of());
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

    /** What signing the card asks: bank_para (a credit card's expiry and CVV2) and the ID types its bank takes. */
    private static JsonObject signTerms(JsonObject o, String[] bin) {
        o.addProperty("bank_para", bin != null && "1".equals(bin[3]) ? "0000011" : "0000000");
        JsonObject idTypes = new JsonObject();
        for (String code : bin == null ? new String[0] : bin[5].split(",")) {
            idTypes.addProperty(code, ID_TYPES.get(code));
        }
        o.add("idtype_list", idTypes);
        return o;
    }

    private JsonObject cardBin(String cardNo) {
        String[] bin = bin(cardNo);
        if (bin == null) {
            return result("1009", "未找到该卡所属银行");
        }
        JsonObject o = result("0000", "交易成功");
        JsonArray banks = new JsonArray();
        banks.add(signTerms(bank(bin), bin));
        o.add("support_banks", banks);
        return o;
    }

    private JsonObject payInfo(JsonObject req) {
        JsonObject o = result("0000", "交易成功");
        String mode = verifyMode(req);
        o.addProperty("mod_passwd", mode);
        if (!"4".equals(mode) && !signCodes.containsKey(user(req))) {
            o.addProperty("need_signcode", "true");
        }
        o.addProperty("name_trader", str(req, "oid_partner"));
        String token = Long.toHexString(random.nextLong());
        tokens.put(token, user(req));
        o.addProperty("token", token);
        o.addProperty("service_phone", "95000");
        o.addProperty("support_bank_count", Arrays.stream(BINS).map(b -> b[2]).distinct().count());
        JsonArray cards = new JsonArray();
        payerCards(req).values().forEach(cards::add);
        o.add("bind_cards", cards);
        return o;
    }

    /** How the order's card is signed; an order without a card signs one the payer types. */
    private JsonObject signQuery(JsonObject req) {
        String[] bin = bin(str(req, "card_no"));
        if (bin == null && !str(req, "card_no").isEmpty()) {
            return result("1009", "未找到该卡所属银行");
        }
        JsonObject o = bin == null ? new JsonObject() : bank(bin);
        o.addProperty("ret_code", "0000");
        o.addProperty("service_phone", "95000");
        signTerms(o, bin);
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
        agreement.addProperty("url", baseUrl() + "agreement/agreement.html");
        list.add(agreement);
        o.add("agreements", list);
        return o;
    }

    private JsonObject pay(JsonObject req) {
        String user = user(req);
        String cardNo = str(req, "card_no");
        JsonObject bound = payerCards(req).get(str(req, "no_agree"));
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
        if ("1".equals(bin[3]) && bound == null && (str(req, "cvv2").isEmpty() || str(req, "vali_date").isEmpty())) {
            JsonObject o = result("1110", "信用卡支付请补充有效期和CVV2");
            o.addProperty("add_pay_para", "00000110");
            return o;
        }
        JsonObject sms = smsStep(req, phone, "8888");
        if (sms != null) {
            return sms;
        }
        bind(user, cardNo, bin, phone, str(req, "id_no"));
        return payAnswer(req);
    }

    /** Paid, if settle() says so; else the unpaid answer. */
    private JsonObject payAnswer(JsonObject req) {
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

    /** The card a request names: a bound card by its agreement, else the full number given. */
    private String cardOf(JsonObject req) {
        JsonObject bound = payerCards(req).get(str(req, "no_agree"));
        return bound != null ? str(bound, "full_card_no") : str(req, "card_no");
    }

    private void sendSms(String phone) {
        String sms = String.format("%06d", random.nextInt(1000000));
        smsByPhone.put(phone, sms);
        System.out.println("[paygate] SMS to " + phone + ": " + sms);
    }

    /** Whether the code is the one last sent to the phone; a right code is used up. */
    private boolean smsChecked(String phone, String code) {
        return smsByPhone.remove(phone, code);
    }

    /** Without a code: sends one, answered with sentCode; a wrong code is refused; null once the code is right. */
    private JsonObject smsStep(JsonObject req, String phone, String sentCode) {
        if (str(req, "verify_code").isEmpty()) {
            sendSms(phone);
            return result(sentCode, "短信验证码已发送");
        }
        return smsChecked(phone, str(req, "verify_code")) ? null : result("1020", "短信验证码错误，请重新输入");
    }

    private JsonObject phoneQuery(JsonObject req) {
        String cardNo = cardOf(req);
        String phone = str(req, "bind_mob");
        if (bin(cardNo) == null) {
            return result("1009", "未找到该卡所属银行");
        }
        if (!phone.matches("1\\d{10}")) {
            return result("1004", "手机号格式错误");
        }
        String token = "PC" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        phoneChanges.put(token, new String[]{cardNo, phone});
        sendSms(phone);
        JsonObject o = result("0000", "短信验证码已发送");
        o.addProperty("no_agree", token);
        return o;
    }

    private JsonObject phoneModify(JsonObject req) {
        String[] change = phoneChanges.get(str(req, "no_agree"));
        if (change == null) {
            return result("1004", "请先获取短信验证码");
        }
        if (!smsChecked(change[1], str(req, "verify_code"))) {
            return result("1020", "短信验证码错误，请重新输入");
        }
        phoneChanges.remove(str(req, "no_agree"));
        reservedPhone.put(change[0], change[1]);
        boundCards.values().forEach(cards -> cards.values().forEach(card -> {
            if (str(card, "full_card_no").equals(change[0])) {
                card.addProperty("bind_mob", change[1]);
            }
        }));
        return result("0000", "交易成功");
    }

    /** Signs the order's card: a code is sent to the phone, then checked; the signed card is bound. */
    private JsonObject signApply(JsonObject req) {
        String cardNo = str(req, "card_no");
        String[] bin = bin(cardNo);
        String phone = str(req, "bind_mob");
        if (bin == null) {
            return result("1009", "未找到该卡所属银行");
        }
        if (!reservedPhone.computeIfAbsent(cardNo, k -> phone).equals(phone)) {
            return result("700315", "您输入的手机号与银行预留手机号不一致");
        }
        if ("1".equals(bin[3]) && (str(req, "cvv2").isEmpty() || str(req, "vali_date").isEmpty())) {
            return result("1110", "信用卡签约请填写有效期和CVV2");
        }
        JsonObject sms = smsStep(req, phone, "0000");
        if (sms != null) {
            return sms;
        }
        JsonObject o = result("0000", "签约成功");
        o.addProperty("no_agree", str(bind(user(req), cardNo, bin, phone, str(req, "id_no")), "no_agree"));
        return o;
    }

    /** A bank-channel payment: the bank's page on this gateway and the data to post to it. */
    private JsonObject bankOrder(JsonObject req) {
        if (str(req, "bank_code").isEmpty() || str(req, "no_order").isEmpty()) {
            return result("1004", "商户请求参数校验错误[bank_code]");
        }
        JsonObject tran = new JsonObject();
        tran.addProperty("no_order", str(req, "no_order"));
        tran.addProperty("money_order", str(req, "money_order"));
        tran.addProperty("return_url", str(req, "channel_info"));
        JsonObject metadata = new JsonObject();
        metadata.addProperty("interfaceName", "B2C_PAY");
        metadata.addProperty("interfaceVersion", "1.0");
        metadata.addProperty("tranData", tran.toString());
        metadata.addProperty("merSignMsg", Integer.toHexString(tran.toString().hashCode()));
        metadata.addProperty("merCert", str(req, "oid_partner"));
        metadata.addProperty("jsonRequestData", tran.toString());
        JsonObject payload = new JsonObject();
        payload.addProperty("gateway_url", baseUrl() + "bank/" + str(req, "bank_code"));
        payload.add("metadata", metadata);
        JsonObject o = result("0000", "交易成功");
        o.add("payload", payload);
        return o;
    }

    /** The card a token pays with: the first card its payer has bound. */
    private JsonObject tokenCard(JsonObject req) {
        String user = tokens.get(str(req, "token"));
        Map<String, JsonObject> cards = user == null ? Map.of() : boundCards.getOrDefault(user, Map.of());
        return cards.isEmpty() ? null : cards.values().iterator().next();
    }

    private JsonObject tokenInit(JsonObject req) {
        JsonObject card = tokenCard(req);
        if (card == null) {
            return result("1007", "不存在绑定的卡");
        }
        JsonObject o = card.deepCopy();
        o.remove("full_card_no");
        o.addProperty("ret_code", "0000");
        o.addProperty("ret_msg", "交易成功");
        return o;
    }

    /** Without a code: sends one to the token card's phone; with one: checks it and answers the payment. */
    private JsonObject tokenApply(JsonObject req) {
        JsonObject card = tokenCard(req);
        if (card == null) {
            return result("1007", "不存在绑定的卡");
        }
        JsonObject sms = smsStep(req, str(card, "bind_mob"), "0000");
        return sms != null ? sms : payAnswer(req);
    }

    private JsonObject idCheck(JsonObject req) {
        for (JsonObject card : payerCards(req).values()) {
            if (!str(req, "id_tail").isEmpty() && str(card, "id_no").toUpperCase().endsWith(str(req, "id_tail").toUpperCase())) {
                return result("0000", "交易成功");
            }
        }
        return result("1022", "身份证号校验失败");
    }

    /** The bound card with this phone and card tail, if any. */
    private JsonObject boundCard(JsonObject req) {
        for (JsonObject card : payerCards(req).values()) {
            if (str(card, "bind_mob").equals(str(req, "bind_mob")) && str(card, "card_no").equals(str(req, "card_tail"))) {
                return card;
            }
        }
        return null;
    }

    private JsonObject smsRequest(JsonObject req) {
        if (boundCard(req) == null) {
            return result("1007", "不存在绑定的卡");
        }
        sendSms(str(req, "bind_mob"));
        return result("0000", "短信验证码已发送");
    }

    private JsonObject smsVerify(JsonObject req) {
        if (boundCard(req) == null || !smsChecked(str(req, "bind_mob"), str(req, "verify_code"))) {
            return result("1020", "短信验证码错误，请重新输入");
        }
        return result("0000", "交易成功");
    }

    private JsonObject signCodeSet(JsonObject req) {
        String code = str(req, "sign_code");
        if (code.length() < 4) {
            return result("1004", "手势密码至少连接4个点");
        }
        signCodes.put(user(req), code);
        return result("0000", "交易成功");
    }

    private JsonObject signCodeVerify(JsonObject req) {
        String code = signCodes.get(user(req));
        return code != null && code.equals(str(req, "sign_code")) ? result("0000", "交易成功") : result("1021", "手势密码错误");
    }

    /** The payer's card of this number, bound now if it was not yet. */
    private JsonObject bind(String user, String cardNo, String[] bin, String phone, String idNo) {
        Map<String, JsonObject> cards = boundCards.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
        for (JsonObject card : cards.values()) {
            if (str(card, "full_card_no").equals(cardNo)) {
                return card;
            }
        }
        JsonObject card = bank(bin);
        String agreement = "AG" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        card.addProperty("no_agree", agreement);
        card.addProperty("card_no", cardNo.substring(cardNo.length() - 4));
        card.addProperty("full_card_no", cardNo);
        card.addProperty("bind_mob", phone);
        card.addProperty("flag_sign", "1");
        card.addProperty("id_no", idNo);
        cards.put(agreement, card);
        return card;
    }

    public static void main(String[] args) throws IOException {
        PayGateway gateway = new PayGateway().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[paygate] listening on " + gateway.baseUrl());
    }
}
