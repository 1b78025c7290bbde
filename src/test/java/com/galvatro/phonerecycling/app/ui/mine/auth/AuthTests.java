package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import backend.BackendServer;
import unnamed.AccountRepository;
import unnamed.ApiService;

import static com.galvatro.phonerecycling.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the auth tests share: a fresh user on the backend stand-in, logged in on this device, with
 * chosen steps already done; the auth center as the app opens it and the step a tile opens; and
 * finding on screen what the user sees.
 */
public final class AuthTests {

    private AuthTests() {
    }

    /** Registers a new phone, logs it in and finishes the given steps on the server; returns the phone. */
    public static String login(BackendServer server, String... doneSteps) {
        String phone = String.format(Locale.ROOT, "139%08d", new Random().nextInt(100_000_000));
        ApiService api = ApiService.get();
        api.sendSms(phone, "register").blockingFirst();
        AccountRepository.getInstance().setToken(api.register(phone, "secret1", server.smsCode(phone), "").blockingFirst().data.token);
        AccountRepository.getInstance().setPhone(phone);
        AccountRepository.getInstance().setLoggedIn(true);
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
        return started(auth, type);
    }

    /** Opens the screen this one started last. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Whether the tile shows its step as done. */
    public static boolean done(View root, String tile) {
        ViewGroup item = (ViewGroup) text(root, tile).getParent();
        return item.getChildAt(3).isShown() && !item.getChildAt(1).isShown();
    }

    /** The shown view whose text is exactly this, or null. */
    public static TextView text(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.equals(String.valueOf(view.getText())) && view.isShown()) return view;
        }
        return null;
    }

    /** Taps the view showing this text, or the row it sits in. */
    public static void click(View root, String text) {
        View view = text(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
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

    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}
