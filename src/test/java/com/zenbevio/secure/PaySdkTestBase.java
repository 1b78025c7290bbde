package com.zenbevio.secure;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.service.PayService;
import com.zenbevio.secure.task.RequestTask;
import com.zenbevio.secure.ui.ResourceIds.IdRes;
import com.zenbevio.secure.ui.ResourceIds.ViewIds;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import paygate.PayGateway;
import unnamed.SecurePayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pays as the app does: SecurePayer.startPay from a merchant activity, the gateway stand-in on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class PaySdkTestBase {
    static final String PHONE = "13800138000";
    static final String DEBIT_CARD = "6222021234567890123";
    protected PayGateway gateway;
    protected Activity merchant;
    protected final List<String> answers = new ArrayList<>();
    protected boolean paid;
    protected String verifyMode = "4";

    @Before
    public void setUp() throws Exception {
        gateway = new PayGateway() {
            @Override
            protected boolean settle(JsonObject order) {
                return paid;
            }

            @Override
            protected String verifyMode(JsonObject order) {
                return verifyMode;
            }
        }.start(0);
        RequestTask.serverUrl = gateway.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.buildService(PayService.class).create().get().onBind(new Intent()));
        merchant = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        for (int key = 2; key <= 5; key++) {
            SendSmsTimeCount.getTimeCount(key).finish();
        }
        BaseActivity.finishAll();
        gateway.stop();
    }

    static String order(String extra) {
        return "{'oid_partner':'201408071000001546','oid_userno':'u1','no_order':'ORD" + System.nanoTime()
                + "','money_order':'12.50','name_goods':'回收订单','acct_name':'张三','id_no':'11010119900307803X'"
                + extra + "}";
    }

    /** Runs the main looper until the condition holds, letting the SDK's worker threads and the gateway answer. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The next SDK page started from an activity, created and resumed. */
    static BaseActivity nextPage(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
    }

    /** Starts a payment and returns its first SDK page after routing: the new-card form for an unknown payer. */
    BaseActivity startPay(String order) throws InterruptedException {
        new SecurePayer().startPay(order, (what, ok, json) -> answers.add(what + "," + ok + "," + json), 1, merchant);
        return nextPage(nextPage(merchant));
    }

    /** The new-card form: card number typed, bank looked up, phone given, pay pressed. */
    BaseActivity payWithNewCard(String cardNo) throws InterruptedException {
        BaseActivity page = startPay(order(""));
        type(page, ViewIds.BANK_CARD_NO_EDIT, cardNo);
        waitFor(() -> page.findViewById(ViewIds.BANK_ROW).getVisibility() == View.VISIBLE);
        page.findViewById(ViewIds.BANK_CARD_NO_EDIT).clearFocus();
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.FORM_LAYOUT).getVisibility());
        type(page, ViewIds.PHONE_NUMBER_EDIT, PHONE);
        click(page, ViewIds.PAY_BUTTON);
        return page;
    }

    /** The new-card form with the debit card, paid: the form waits for the SMS code. */
    BaseActivity reachSms() throws InterruptedException {
        BaseActivity page = payWithNewCard(DEBIT_CARD);
        waitFor(() -> gateway.lastSms(PHONE) != null);
        return page;
    }

    /** A first payment with a new card, verified by SMS, answered unpaid: the gateway has bound the card. */
    int payOnceWithNewCard() throws InterruptedException {
        BaseActivity page = reachSms();
        type(page, ViewIds.CAPTCHA_EDIT, gateway.lastSms(PHONE));
        click(page, ViewIds.VERIFY_BUTTON);
        click(nextPage(page), IdRes.resultSecondaryButton);
        waitFor(() -> answers.size() == 1);
        return page.payInfoKey;
    }

    /** An SDK page opened by its proxy name for the payment under this key. */
    static BaseActivity openPage(String name, int payInfoKey, String extraKey, String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("activity_proxy", name).putExtra("CallingPid", payInfoKey).putExtra(extraKey, extra);
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    static void type(Activity page, int id, String text) {
        EditText edit = page.findViewById(id);
        edit.requestFocus();
        edit.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root that shows this text. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(Activity page, int id) {
        View view = page.findViewById(id);
        assertTrue("enabled", view.isEnabled());
        view.performClick();
    }
}
