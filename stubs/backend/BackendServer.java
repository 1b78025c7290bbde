/*
 * Stand-in for the phone-recycling app's backend, which can't be had: a small HTTP server (the
 * JDK's com.sun.net.httpserver and Gson) serving every call of unnamed.ApiService, with its state
 * in memory. It registers phones, sends SMS codes (printed to stdout as an SMS gateway would deliver
 * them, and readable through smsCode), checks codes and passwords, issues and honours tokens, keeps
 * each user's auth steps, bank card and orders, prices assessments and serves its own pages and
 * images. Answers use the app's envelope {code, msg, data}, code 1 being success.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final int DEFAULT_PORT = 8765;
    private static final String MAX_PRICE = "8000.00";
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** Auth steps: key, name shown by the app, required. */
    private static final String[][] STEPS = {{"ocr", "身份认证", "1"}, {"contact", "紧急联系人", "1"},
            {"bank", "收款银行卡", "1"}, {"mno", "手机运营商", "1"}, {"job", "工作信息", "1"}, {"zm", "芝麻信用", "0"},
            {"alipay", "支付宝认证", "0"}, {"jd", "京东认证", "0"}, {"social", "社交信息", "0"}, {"taobao", "淘宝认证", "0"}};
    private static final String[][] BANKS = {{"ICBC", "中国工商银行"}, {"ABC", "中国农业银行"}, {"BOC", "中国银行"},
            {"CCB", "中国建设银行"}, {"CMB", "招商银行"}, {"COMM", "交通银行"}};
    /** Areas: code, name, parent code. */
    private static final String[][] AREAS = {{"110000", "北京市", "0"}, {"110100", "北京市", "110000"},
            {"110101", "东城区", "110100"}, {"110105", "朝阳区", "110100"}, {"440000", "广东省", "0"},
            {"440100", "广州市", "440000"}, {"440104", "越秀区", "440100"}, {"440106", "天河区", "440100"},
            {"440300", "深圳市", "440000"}, {"440304", "福田区", "440300"}, {"440305", "南山区", "440300"}};
    private static final String[][] BRANDS = {{"apple", "3000"}, {"iphone", "3000"}, {"huawei", "2200"},
            {"honor", "1800"}, {"samsung", "2000"}, {"xiaomi", "1600"}, {"redmi", "1200"}, {"oppo", "1500"},
            {"vivo", "1500"}, {"oneplus", "1800"}, {"meizu", "1000"}, {"google", "1800"}};
    private static final Map<String, String> AGREEMENTS = new LinkedHashMap<>();

    static {
        AGREEMENTS.put("1", "用户协议");
        AGREEMENTS.put("7", "用户服务协议");
        AGREEMENTS.put("23", "关于我们");
        AGREEMENTS.put("24", "手机回收协议");
        AGREEMENTS.put("25", "注册协议");
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** Pending codes by what they confirm: a phone, a card receipt or a payment. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private long nextId = 1000;
    private HttpServer http;

    private String partnerId = "phonerecycling";
    private String[] latestVersion = {"12", "1.2", ""};
    private int versionChecks;
    private String notice = "";
    private String payType = "bank";
    private boolean cardVerify = true;
    private boolean paymentVerify = true;

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend stand-in at " + server.url());
    }

    /** Starts a server on this machine; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- what a test or an operator sets and reads ----

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The partner id handed out; null makes the fetch fail. */
    public synchronized void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public synchronized void setLatestVersion(int version, String versionShort, String changelog) {
        latestVersion = new String[]{String.valueOf(version), versionShort, changelog};
    }

    /** How many times the app has asked for the latest version. */
    public synchronized int versionChecks() {
        return versionChecks;
    }

    public synchronized void setNotice(String notice) {
        this.notice = notice;
    }

    /** "lianlian" pays through the card-payment SDK; any other type through this server's SMS codes. */
    public synchronized void setPayType(String payType) {
        this.payType = payType;
    }

    /** Whether binding a card needs an SMS code. */
    public synchronized void setCardVerify(boolean cardVerify) {
        this.cardVerify = cardVerify;
    }

    /** Whether a repayment or an extension needs an SMS code. */
    public synchronized void setPaymentVerify(boolean paymentVerify) {
        this.paymentVerify = paymentVerify;
    }

    /** Registers a phone as the app would, and returns the token of a session for it. */
    public synchronized String addUser(String phone, String password) {
        User user = new User(phone);
        user.password = password;
        users.put(phone, user);
        return newSession(user);
    }

    /**
     * Finishes the user's auth steps as the app would (all of them when none is named): ocr, contact,
     * bank, mno, job, zm, alipay, jd, social, taobao. Identity and bank card get sample data.
     */
    public synchronized void finishSteps(String phone, String... steps) {
        User user = users.get(phone);
        for (String[] step : STEPS) {
            if (steps.length > 0 && !Arrays.asList(steps).contains(step[0])) continue;
            user.done.add(step[0]);
            if ("ocr".equals(step[0])) {
                user.identity.put("name", "测试用户");
                user.identity.put("certNo", "11010119900101123X");
            }
            if ("bank".equals(step[0])) bindCard(user, new String[]{BANKS[0][0], BANKS[0][1], "6222020000001234"});
        }
    }

    /** Records an application of this phone's user, repaid already or still recycling; returns its id. */
    public synchronized long addOrder(String phone, String amount, String model, boolean repaid) {
        Order order = newOrder(users.get(phone), parse(amount), 7, model, "64GB", "Android 15");
        if (repaid) {
            Payment payment = new Payment();
            payment.order = order;
            payment.amount = order.amount;
            apply(payment);
        }
        return order.id;
    }

    /** The reviewer's verdict on a user: 1-2 under review, 3 rejected (locked for 48 h), 4 passed. */
    public synchronized void review(String phone, int checkState, boolean blacklisted) {
        User user = users.get(phone);
        user.checkState = checkState;
        user.blacklisted = blacklisted;
    }

    // ---- state ----

    private static class User {
        final String phone;
        String password;
        int checkState;
        boolean blacklisted;
        String feedback;
        final Set<String> done = new LinkedHashSet<>();
        final Map<String, String> identity = new LinkedHashMap<>();
        final Map<String, String> contacts = new LinkedHashMap<>();
        final Map<String, String> social = new LinkedHashMap<>();
        final Map<String, String> job = new LinkedHashMap<>();
        String[] card; // bank code, bank name, card number
        final Map<String, String[]> receipts = new HashMap<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    private static class Order {
        long id;
        User user;
        String amount;
        String model;
        String memory;
        String os;
        int duration;
        long loanTime;
        long deadline;
        int status;
        String statusMsg;
        String repaid = "0.00";
        final List<Object> progress = new ArrayList<>();
    }

    private static class Payment {
        String number;
        Order order;
        String amount;
        int days; // 0 repays the order, else extends it by this many days
    }

    private interface Route {
        Object handle(Request request) throws Exception;
    }

    private static class Request {
        final Map<String, String> params = new HashMap<>();
        byte[] body;
        String contentType;
        User user;
        String token;

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }
    }

    private static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private BackendServer() {
        on("GET partner", false, r -> partnerId == null ? fail(0, "获取合作伙伴号失败")
                : ok(map("version", "1", "partnerId", partnerId), ""));
        on("GET apps/latest/phonerecycling", false, r -> {
            versionChecks++;
            return map("version", latestVersion[0], "versionShort", latestVersion[1],
                    "changelog", latestVersion[2], "install_url", url() + "apps/download/phonerecycling.apk");
        });
        on("GET apps/download/phonerecycling.apk", false,
                r -> new Raw("application/vnd.android.package-archive", ("phonerecycling " + latestVersion[1]).getBytes(StandardCharsets.UTF_8)));
        accountRoutes();
        authRoutes();
        bankRoutes();
        homeRoutes();
        orderRoutes();
    }

    private void on(String route, boolean login, Route handler) {
        routes.put(route, login ? r -> r.user == null ? fail(2, "登录已失效，请重新登录") : handler.handle(r) : handler);
    }

    // ---- account ----

    private void accountRoutes() {
        on("POST sms/send", false, r -> {
            String phone = r.get("phone");
            if (!phone.matches("1\\d{10}")) return fail(0, "请输入正确的手机号");
            boolean registered = users.containsKey(phone);
            if ("register".equals(r.get("type")) && registered) return fail(0, "该手机号已注册");
            if (!"register".equals(r.get("type")) && !registered) return fail(0, "该手机号未注册");
            sendSms(phone, phone, "账户");
            return ok(null, "验证码已发送");
        });
        on("POST login", false, r -> {
            User user = users.get(r.get("phone"));
            if (user == null) return fail(0, "该手机号未注册");
            if (r.params.containsKey("password")) {
                if (!user.password.equals(r.get("password"))) return fail(0, "密码错误");
            } else if (!takeCode(user.phone, r.get("code"))) {
                return fail(0, "验证码错误");
            }
            return ok(map("token", newSession(user)), "登录成功");
        });
        on("POST register", false, r -> {
            String phone = r.get("phone");
            if (users.containsKey(phone)) return fail(0, "该手机号已注册");
            if (!validPassword(r.get("password"))) return fail(0, "登录密码应为6-16位字符");
            if (!takeCode(phone, r.get("code"))) return fail(0, "验证码错误");
            return ok(map("token", addUser(phone, r.get("password"))), "注册成功");
        });
        on("POST password/reset", false, r -> {
            User user = users.get(r.get("phone"));
            if (user == null) return fail(0, "该手机号未注册");
            if (!validPassword(r.get("password"))) return fail(0, "登录密码应为6-16位字符");
            if (!takeCode(user.phone, r.get("code"))) return fail(0, "验证码错误");
            user.password = r.get("password");
            return ok(null, "密码修改成功");
        });
    }

    private String newSession(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.phone);
        return token;
    }

    private static boolean validPassword(String password) {
        return password.length() >= 6 && password.length() <= 16;
    }

    private void sendSms(String phone, String key, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(key, code);
        lastSms.put(phone, code);
        System.out.println("[SMS to " + phone + "] 您的" + purpose + "验证码是 " + code);
    }

    /** A code is good once. */
    private boolean takeCode(String key, String code) {
        if (code.isEmpty() || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    // ---- auth center ----

    private void authRoutes() {
        on("GET bind-info", true, r -> {
            User user = r.user;
            String[] desc = {"", "您的资料正在审核中", "您的资料正在审核中", "您的资料审核未通过", ""}; // the app shows a non-empty one in a dialog
            Object data = map("isCompleted", isCompleted(user), "isBlacklisted", user.blacklisted, "checkState", user.checkState,
                    "checkStateDesc", user.blacklisted ? "您的信用资料综合评分不足!" : desc[Math.min(user.checkState, 4)], "bindBankCardState", user.card == null ? 0 : 1);
            return user.checkState == 3 ? envelope(3, "48小时后可提交新的资料，请耐心等待。", data) : ok(data, "");
        });
        on("GET auth-items", true, r -> {
            List<Object> required = new ArrayList<>();
            List<Object> optional = new ArrayList<>();
            for (String[] step : STEPS) {
                ("1".equals(step[2]) ? required : optional).add(map("name", step[1],
                        "status", r.user.done.contains(step[0]) ? 1 : 0, "isVisible", 1, "isRequired", Integer.valueOf(step[2])));
            }
            return ok(map("requiredItems", required, "optionalItems", optional), "");
        });
        on("POST audit", true, r -> {
            if (!isCompleted(r.user)) return fail(0, "请将必填资料全部提交，才能进行审核");
            if (r.user.checkState == 1 || r.user.checkState == 2) return fail(0, "资料正在审核中");
            r.user.checkState = 4;
            return ok(null, "资料已提交，审核通过");
        });
        on("POST face/report", true, r -> {
            r.user.feedback = r.get("result");
            return ok(null, "");
        });
        on("GET user-info", true, r -> {
            User user = r.user;
            Order active = activeOrder(user);
            Map<String, Object> info = map("letterNum", 0, "name", user.identity.get("name"), "certNo", user.identity.get("certNo"),
                    "cardNo", user.card == null ? null : user.card[2], "quota", MAX_PRICE, "surplusQuota",
                    money(Double.parseDouble(MAX_PRICE) - (active == null ? 0 : Double.parseDouble(active.amount))),
                    "loanNum", String.valueOf(ordersOf(user).size()), "faceImg", user.identity.get("faceImg"),
                    "conImg", user.identity.get("conImg"), "holdImg", user.identity.get("holdImg"), "mobile", user.phone);
            if (!r.get("fields").isEmpty()) info.keySet().retainAll(Arrays.asList(r.get("fields").split(",")));
            return ok(info, "");
        });
        on("POST identity", true, r -> {
            if (r.get("name").isEmpty()) return fail(0, "请输入真实姓名");
            if (!r.get("certNo").matches("\\d{17}[\\dXx]")) return fail(0, "身份证号格式不正确");
            for (String key : new String[]{"name", "certNo", "holdImg", "conImg", "faceImg"}) r.user.identity.put(key, r.get(key));
            r.user.done.add("ocr");
            return ok(null, "提交成功");
        });
        String[] contactKeys = {"relationship", "name", "phone", "otherRelationship", "otherName", "otherPhone"};
        on("GET contacts", true, r -> ok(r.user.contacts, ""));
        on("POST contacts", true, r -> save(r, contactKeys, r.user.contacts, "contact"));
        on("GET social", true, r -> ok(r.user.social, ""));
        on("POST social", true, r -> {
            if (r.get("wechat").isEmpty() || r.get("qq").isEmpty()) return fail(0, "请补全信息");
            for (String key : new String[]{"wechat", "qq", "alipay"}) r.user.social.put(key, r.get(key));
            r.user.done.add("social");
            return ok(null, "提交成功");
        });
        on("GET job", true, r -> ok(r.user.job, ""));
        on("POST job", true, r -> {
            for (String key : new String[]{"companyName", "companyPhone", "address"}) if (r.get(key).isEmpty()) return fail(0, "请补全信息");
            for (String key : new String[]{"companyName", "companyPhone", "address", "province", "city", "region", "inTime"}) {
                r.user.job.put(key, r.get(key));
            }
            for (String key : new String[]{"hetongImg", "workCardImg", "proofImg"}) {
                String image = r.get(key);
                r.user.job.put(key, image.isEmpty() || image.startsWith("http") ? image : url() + "upload/" + image);
            }
            r.user.job.put("area", areaName(r.get("province")) + "-" + areaName(r.get("city")) + "-" + areaName(r.get("region")));
            r.user.done.add("job");
            return ok(null, "提交成功");
        });
        on("POST upload", true, r -> {
            String part = new String(r.body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9);
            Matcher file = Pattern.compile("name=\"file\"; filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part);
            if (!file.find()) return fail(0, "请选择图片");
            int from = part.indexOf("\r\n\r\n", file.end()) + 4;
            String name = "img" + (nextId++) + (file.group(1) == null ? ".jpg" : file.group(1));
            uploads.put(name, Arrays.copyOfRange(r.body, from, part.indexOf("\r\n" + boundary, from)));
            return ok(map("filename", name, "url", name, "fullUrl", url() + "upload/" + name), "上传成功");
        });
        on("GET areas", true, r -> {
            String parent = "province".equals(r.get("level")) ? "0" : r.get("areaId");
            List<Object> list = new ArrayList<>();
            for (String[] area : AREAS) if (area[2].equals(parent)) list.add(map("code", area[0], "name", area[1]));
            return ok(list, "");
        });
        on("POST crawler/done", true, r -> {
            if (!Arrays.asList("mno", "alipay", "jd", "taobao").contains(r.get("type"))) return fail(0, "未知的认证类型");
            r.user.done.add(r.get("type"));
            return ok(null, "认证成功");
        });
        on("GET zhima-url", true, r -> ok(url() + "zhima?token=" + r.token, ""));
        on("GET zhima", false, r -> page("芝麻信用授权",
                "<p>授权本应用查询您的芝麻信用分。</p><p><a href=\"zhima/authorize?token=" + r.get("token") + "\">同意授权</a></p>"));
        on("GET zhima/authorize", false, r -> {
            User user = users.get(sessions.get(r.get("token")));
            if (user == null) return page("芝麻信用授权", "<p>登录已失效，请重新登录</p>");
            user.done.add("zm");
            return page("芝麻信用授权", "<p>授权成功</p>");
        });
    }

    private Object save(Request r, String[] keys, Map<String, String> into, String step) {
        for (String key : keys) if (r.get(key).isEmpty()) return fail(0, "请补全信息");
        for (String key : keys) into.put(key, r.get(key));
        r.user.done.add(step);
        return ok(null, "提交成功");
    }

    private static String areaName(String code) {
        for (String[] area : AREAS) if (area[0].equals(code)) return area[1];
        return "";
    }

    private static boolean isCompleted(User user) {
        for (String[] step : STEPS) if ("1".equals(step[2]) && !user.done.contains(step[0])) return false;
        return true;
    }

    // ---- bank card ----

    private void bankRoutes() {
        on("GET banks", true, r -> {
            List<Object> banks = new ArrayList<>();
            for (String[] bank : BANKS) banks.add(map("bankCode", bank[0], "bankName", bank[1]));
            return ok(banks, "");
        });
        on("POST bank/receipt", true, r -> {
            if (!r.user.done.contains("ocr")) return fail(0, "请先进行身份认证");
            String bankName = null;
            for (String[] bank : BANKS) if (bank[0].equals(r.get("bankCode"))) bankName = bank[1];
            if (bankName == null) return fail(0, "暂不支持该银行");
            if (!r.get("cardNo").matches("\\d{12,19}")) return fail(0, "请输入正确的银行卡号");
            String[] card = {r.get("bankCode"), bankName, r.get("cardNo")};
            String id = "R" + (nextId++);
            if (!cardVerify) {
                bindCard(r.user, card);
                return ok(map("id", id, "needVerify", false), "绑卡成功");
            }
            r.user.receipts.put(id, card);
            sendSms(r.user.phone, id, "绑卡");
            return ok(map("id", id, "needVerify", true), "验证码已发送");
        });
        on("POST bank/bind", true, r -> {
            String[] card = r.user.receipts.get(r.get("id"));
            if (card == null) return fail(0, "请重新提交银行卡");
            if (!takeCode(r.get("id"), r.get("code"))) return fail(0, "验证码错误");
            r.user.receipts.remove(r.get("id"));
            bindCard(r.user, card);
            return ok(null, "绑卡成功");
        });
        on("GET bank", true, r -> {
            String[] card = r.user.card;
            if (card == null) return fail(0, "暂未绑定银行卡");
            return ok(map("bankCard", "**** **** **** " + card[2].substring(card[2].length() - 4), "bankName", card[1],
                    "logoUrl", url() + "images/bank_" + card[0] + ".png", "phone", r.user.phone), "");
        });
        on("POST bank/unbind", true, r -> {
            if (r.user.card == null) return fail(0, "暂未绑定银行卡");
            r.user.card = null;
            r.user.done.remove("bank");
            return ok(null, "解绑成功");
        });
    }

    private static void bindCard(User user, String[] card) {
        user.card = card;
        user.done.add("bank");
    }

    // ---- homepage, pages and images ----

    private void homeRoutes() {
        on("GET notice", false, r -> ok(notice, ""));
        on("GET max-price", false, r -> ok(MAX_PRICE, ""));
        on("GET home/images", false, r -> {
            if ("1".equals(r.get("type"))) {
                return ok(map("images", Arrays.asList(url() + "images/banner1.png", url() + "images/banner2.png"),
                        "descriptions", Arrays.asList("旧手机回收", "极速到账")), "");
            }
            if ("2".equals(r.get("type"))) {
                return ok(map("images", Arrays.asList(url() + "images/title.png"),
                        "descriptions", Arrays.asList("最高可回收" + MAX_PRICE + "元")), "");
            }
            return fail(0, "暂无数据");
        });
        on("GET bulletins", false, r -> {
            List<Object> bulletins = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0 && bulletins.size() < 5; i--) {
                Order order = orders.get(i);
                bulletins.add(map("text", "用户" + order.user.phone.substring(0, 3) + "****" + order.user.phone.substring(7)
                        + " 回收 " + order.model + " 获得" + order.amount + "元"));
            }
            if (bulletins.isEmpty()) bulletins.add(map("text", "手机回收，最高可得" + MAX_PRICE + "元"));
            return ok(bulletins, "");
        });
        on("GET url", false, r -> {
            String title = AGREEMENTS.get(r.get("type"));
            if (title == null) return fail(0, "暂无数据");
            return ok(map("pactTitle", title, "pactUrl", url() + "pages/agreement/" + r.get("type")), "");
        });
        on("GET help-url", false, r -> ok(map("pactTitle", "帮助中心", "helpUrl", url() + "pages/help"), ""));
        on("GET pages/help", false, r -> page("帮助中心", "<p>估价、申请、还款和延期都在 App 中完成。</p>"));
    }

    private Object resource(String path) throws IOException {
        if (path.startsWith("pages/agreement/") && AGREEMENTS.containsKey(path.substring(16))) {
            String title = AGREEMENTS.get(path.substring(16));
            return page(title, "<p>" + title + "的全部条款。</p>");
        }
        if (path.startsWith("upload/") && uploads.containsKey(path.substring(7))) {
            return new Raw("image/jpeg", uploads.get(path.substring(7)));
        }
        if (path.startsWith("images/") && path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, path.hashCode() & 0x7F7F7F);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new Raw("image/png", out.toByteArray());
        }
        return null;
    }

    private static Raw page(String title, String body) {
        return new Raw("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- recycling ----

    private void orderRoutes() {
        on("POST assessment", false, r -> {
            String model = r.get("model").toLowerCase(Locale.ROOT);
            int price = 1000;
            for (String[] brand : BRANDS) if (model.startsWith(brand[0])) price = Integer.parseInt(brand[1]);
            Matcher number = Pattern.compile("\\d+").matcher(model);
            if (number.find()) price += 50 * Math.min(40, Integer.parseInt(number.group().substring(0, Math.min(2, number.group().length()))));
            return ok(map("price", money(Math.min(price, Double.parseDouble(MAX_PRICE))), "duration", "7"), "");
        });
        on("POST order", true, r -> {
            if (!isCompleted(r.user)) return fail(0, "请先完善您的信息");
            if (r.user.blacklisted) return fail(0, "您的信用资料综合评分不足!");
            if (activeOrder(r.user) != null) return fail(0, "亲，您的订单正在审核中");
            double amount = parse(r.get("amount"));
            int duration = (int) parse(r.get("duration"));
            if (amount <= 0 || amount > Double.parseDouble(MAX_PRICE) || duration <= 0) return fail(0, "回收信息有误");
            newOrder(r.user, amount, duration, r.get("phoneModel"), r.get("phoneMemory"), r.get("phoneOs"));
            return ok(null, "提交成功");
        });
        on("GET record/current", true, r -> {
            Order order = activeOrder(r.user);
            return order == null ? fail(0, "暂无回收中信息") : ok(record(order), "");
        });
        on("GET records", true, r -> {
            List<Order> list = ordersOf(r.user);
            int page = (int) parse(r.get("page"));
            int maxPage = (list.size() + 9) / 10;
            if (page < 1 || page > maxPage) return fail(0, "暂无数据");
            List<Object> records = new ArrayList<>();
            for (int i = list.size() - 1 - (page - 1) * 10; i >= 0 && records.size() < 10; i--) records.add(record(list.get(i)));
            return ok(map("currentPage", page, "maxPage", maxPage, "list", records), "");
        });
        on("GET schedule", true, r -> {
            Order order = orderOf(r);
            if (order == null) return fail(0, "订单不存在");
            List<Object> progress = new ArrayList<>(order.progress);
            if (order.status != 3) progress.add(map("ctime", "------", "msg", "待还款", "loanStatus", 3));
            return ok(map("count", progress.size(), "money", order.amount, "progressList", progress), "");
        });
        on("GET pay-type", false, r -> ok(payType, ""));
        on("GET refund-info", true, r -> {
            Order order = activeOrder(r.user);
            if (order == null) return fail(0, "暂无回收中信息");
            return ok(map("id", order.id, "loanMoney", order.amount, "loanDuration", String.valueOf(order.duration),
                    "loanTime", date(order.loanTime, "yyyy-MM-dd HH:mm"), "deadline", date(order.deadline, "yyyy-MM-dd"),
                    "repayMoney", order.repaid, "needMoney", repayment(order), "expiredMoney", money(overdue(order)),
                    "expireDays", String.valueOf(overdueDays(order))), "");
        });
        on("GET extensions", true, r -> {
            Order order = orderOf(r);
            if (order == null || order.status == 3) return fail(0, "订单不存在");
            List<Object> plans = new ArrayList<>();
            for (int day : new int[]{7, 14}) plans.add(map("day", String.valueOf(day), "rate", "0.5%", "amount", extensionFee(order, day),
                    "overdueAmount", money(overdue(order))));
            return ok(plans, "");
        });
        on("POST refund/swift", true, r -> startPayment(r, 0));
        on("POST extension/swift", true, r -> startPayment(r, (int) parse(r.get("duration"))));
        on("POST refund/verify", true, this::confirmPayment);
        on("POST extension/verify", true, this::confirmPayment);
        on("POST refund/order", true, r -> payOrder(r, 0, "手机回收还款"));
        on("POST extension/order", true, r -> payOrder(r, (int) parse(r.get("duration")), "手机回收延期"));
    }

    /**
     * Records an application. Statuses as the app reads them: 0 under review, 1 recycling, 2 overdue
     * (past the deadline, worked out when read), 3 repaid.
     */
    private Order newOrder(User user, double amount, int duration, String model, String memory, String os) {
        Order order = new Order();
        order.id = nextId++;
        order.user = user;
        order.amount = money(amount);
        order.duration = duration;
        order.model = model;
        order.memory = memory;
        order.os = os;
        order.loanTime = System.currentTimeMillis();
        order.deadline = order.loanTime + duration * DAY;
        // the stand-in's reviewer passes the application and pays out at once
        progress(order, "申请已提交", 0);
        progress(order, "审核通过，已打款" + order.amount + "元", 1);
        order.statusMsg = "回收中";
        orders.add(order);
        return order;
    }

    /** Checks a repayment (days 0) or an extension, and keeps it as a payment waiting to be made. */
    private Object newPayment(Request r, int days) {
        Order order = orderOf(r);
        if (order == null || order.status == 3) return fail(0, "订单不存在");
        if (days != 0 && days != 7 && days != 14) return fail(0, "请选择延期天数");
        // a repayment names what is due, an extension its fee; the overdue fee is added to either
        String asked = days == 0 ? repayment(order) : extensionFee(order, days);
        String due = days == 0 ? asked : money(parse(asked) + overdue(order));
        if (parse(r.get("amount")) < parse(asked)) return fail(0, "支付金额不足，应付" + asked + "元");
        Payment payment = new Payment();
        payment.number = "P" + (nextId++);
        payment.order = order;
        payment.amount = due;
        payment.days = days;
        payments.put(payment.number, payment);
        return payment;
    }

    private Object startPayment(Request r, int days) {
        Object payment = newPayment(r, days);
        if (!(payment instanceof Payment)) return payment;
        Payment p = (Payment) payment;
        if (!paymentVerify) return ok(map("business_no", p.number, "is_verify", 0), apply(p));
        sendSms(r.user.phone, p.number, days == 0 ? "还款" : "延期");
        return ok(map("business_no", p.number, "is_verify", 1), "验证码已发送");
    }

    private Object confirmPayment(Request r) {
        Payment payment = payments.get(r.get("business_no"));
        if (payment == null || payment.order.user != r.user) return fail(0, "请重新获取验证码");
        if (!takeCode(payment.number, r.get("code"))) return fail(0, "验证码错误");
        return ok(null, apply(payment));
    }

    private String apply(Payment payment) {
        payments.remove(payment.number);
        Order order = payment.order;
        if (payment.days == 0) {
            order.statusMsg = "已还款";
            order.repaid = payment.amount;
            progress(order, "已还款" + payment.amount + "元", 3);
            return "还款成功";
        }
        order.deadline = Math.max(order.deadline, System.currentTimeMillis()) + payment.days * DAY;
        order.duration += payment.days;
        progress(order, "已延期" + payment.days + "天", 1);
        return "延期成功";
    }

    private Object payOrder(Request r, int days, String goods) {
        Object payment = newPayment(r, days);
        if (!(payment instanceof Payment)) return payment;
        Payment p = (Payment) payment;
        return ok(map("oid_partner", partnerId, "oid_userno", r.user.phone, "no_order", p.number, "money_order", p.amount,
                "name_goods", goods, "acct_name", r.user.identity.get("name"), "id_no", r.user.identity.get("certNo"),
                "repayment_no", p.number), "");
    }

    private static void progress(Order order, String msg, int status) {
        order.status = status;
        order.progress.add(map("ctime", date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "msg", msg, "loanStatus", status));
    }

    private static Map<String, Object> record(Order order) {
        boolean late = overdueDays(order) > 0;
        return map("id", order.id, "loanMoney", order.amount, "loanTime", date(order.loanTime, "yyyy-MM-dd HH:mm"),
                "loanStatusMsg", late ? "已逾期" : order.statusMsg,
                "loanStatus", late ? 2 : order.status, "phoneModel", order.model,
                "memory", order.memory, "os", order.os, "loanDuration", String.valueOf(order.duration));
    }

    private List<Order> ordersOf(User user) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) if (order.user == user) list.add(order);
        return list;
    }

    private Order activeOrder(User user) {
        for (Order order : ordersOf(user)) if (order.status != 3) return order;
        return null;
    }

    private Order orderOf(Request r) {
        for (Order order : ordersOf(r.user)) if (String.valueOf(order.id).equals(r.get("orderId"))) return order;
        return null;
    }

    private static long overdueDays(Order order) {
        return order.status == 3 ? 0 : Math.max(0, (System.currentTimeMillis() - order.deadline + DAY - 1) / DAY);
    }

    /** 1% of the amount a day past the deadline. */
    private static double overdue(Order order) {
        return parse(order.amount) * 0.01 * overdueDays(order);
    }

    /** What repays the order now: its amount and the overdue fee. */
    private static String repayment(Order order) {
        return money(parse(order.amount) + overdue(order));
    }

    /** 0.5% of the amount a day. */
    private static String extensionFee(Order order, int days) {
        return money(parse(order.amount) * 0.005 * days);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Request request = new Request();
            String path = exchange.getRequestURI().getPath().substring(1);
            parseParams(exchange.getRequestURI().getRawQuery(), request.params);
            try (InputStream in = exchange.getRequestBody()) {
                request.body = in.readAllBytes();
            }
            request.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (request.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(request.body, StandardCharsets.UTF_8), request.params);
            }
            Object result;
            synchronized (this) {
                request.token = exchange.getRequestHeaders().getFirst("token");
                String phone = request.token == null ? null : sessions.get(request.token);
                request.user = phone == null ? null : users.get(phone);
                Route route = routes.get(exchange.getRequestMethod() + " " + path);
                result = route != null ? route.handle(request) : "GET".equals(exchange.getRequestMethod()) ? resource(path) : null;
            }
            if (result == null) {
                status = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else if (result instanceof Raw) {
                type = ((Raw) result).type;
                out = ((Raw) result).bytes;
            } else {
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static void parseParams(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- helpers ----

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(Object data, String msg) {
        return envelope(1, msg, data);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
