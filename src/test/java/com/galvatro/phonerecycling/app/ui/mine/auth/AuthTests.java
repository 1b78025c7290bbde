package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;
import java.util.Random;

import backend.BackendServer;
import unnamed.ApiService;

import static com.galvatro.phonerecycling.app.AppTestSupport.click;
import static com.galvatro.phonerecycling.app.AppTestSupport.keepSession;
import static com.galvatro.phonerecycling.app.AppTestSupport.open;
import static com.galvatro.phonerecycling.app.AppTestSupport.root;
import static com.galvatro.phonerecycling.app.AppTestSupport.text;
import static com.galvatro.phonerecycling.app.AppTestSupport.views;
import static com.galvatro.phonerecycling.app.AppTestSupport.waitUntil;

/**
 * What the auth tests share: a fresh user on the backend stand-in, logged in on this device, with
 * chosen steps already done; the auth center as the app opens it and the step a tile opens; a
 * step's state on its tile, and the fields of a form.
 */
public final class AuthTests {

    private AuthTests() {
    }

    /** Registers a new phone, logs it in and finishes the given steps on the server; returns the phone. */
    public static String login(BackendServer server, String... doneSteps) {
        String phone = String.format(Locale.ROOT, "139%08d", new Random().nextInt(100_000_000));
        ApiService api = ApiService.get();
        api.sendSms(phone, "register").blockingFirst();
        keepSession(phone, api.register(phone, "secret1", server.smsCode(phone), "").blockingFirst().data.token);
        for (String step : doneSteps) {
            switch (step) {
                case "ocr":
                    api.identity("张三", "11010519491231002X", "", "", "").blockingFirst();
                    break;
                case "contact":
                    api.saveContacts("父亲", "张大", "13800000001", "朋友", "李四", "13800000002").blockingFirst();
                    break;
                case "bank":
                    String receipt = api.bankReceipt("ICBC", "6222020200112233445").blockingFirst().data.id;
                    api.bindBank(receipt, server.smsCode(phone)).blockingFirst();
                    break;
                case "job":
                    api.saveJob("某公司", "01012345678", "110000", "110100", "110101", "某街1号", "2018-03", "", "", "").blockingFirst();
                    break;
                default:
                    api.crawlerDone(step).blockingFirst();
            }
        }
        return phone;
    }

    /** The auth center, once its grids show the server's items. */
    public static ActivityController<AuthActivity> openAuth() {
        ActivityController<AuthActivity> auth = Robolectric.buildActivity(AuthActivity.class).setup();
        waitUntil(() -> text(root(auth.get()), "淘宝认证") != null);
        return auth;
    }

    /** Taps a tile of the auth center and opens the screen it starts. */
    public static <T extends Activity> T openStep(Activity auth, String tile, Class<T> type) {
        click(root(auth), tile);
        return open(auth, type);
    }

    /** Whether the tile shows its step as done. */
    public static boolean done(View root, String tile) {
        ViewGroup item = (ViewGroup) text(root, tile).getParent();
        return item.getChildAt(3).isShown() && !item.getChildAt(1).isShown();
    }

    /** The shown field with this hint, or null. */
    public static EditText field(View root, String hint) {
        for (EditText edit : views(root, EditText.class)) {
            if (hint.equals(String.valueOf(edit.getHint())) && edit.isShown()) return edit;
        }
        return null;
    }

    /** Types into the shown field with this hint. */
    public static void type(View root, String hint, String value) {
        field(root, hint).setText(value);
    }
}
