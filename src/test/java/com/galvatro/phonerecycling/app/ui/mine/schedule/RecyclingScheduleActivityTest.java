package com.galvatro.phonerecycling.app.ui.mine.schedule;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.xiangyou.app.R;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.PayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.github.evnerio.net.BaseResponse;
import unnamed.AccountRepository;
import unnamed.ExtensionDialog;
import unnamed.WheelPickerDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecyclingScheduleActivityTest extends AppTestSupport {
    private static final String PHONE = "13912345678";

    @Before
    public void setUp() {
        keepSession(PHONE, server.addUser(PHONE, "secret1"));
        server.finishSteps(PHONE);
    }

    @Test
    public void applicationIsSubmittedOnceAgreedAndItsRecordShown() {
        Intent intent = new Intent().putExtra("price", "1800.00").putExtra("duration", "7").putExtra("isAssessed", true);
        Activity screen = Robolectric.buildActivity(RecyclingScheduleActivity.class, intent).setup().get();
        View root = root(screen);
        View submit = text(root, "提交申请");
        assertFalse(submit.isEnabled());
        views(root, CheckBox.class).get(0).performClick();
        waitUntil(submit::isEnabled);
        submit.performClick();
        RecyclerView list = views(root, RecyclerView.class).get(0);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("进度查询", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, submit.getVisibility());
        RecyclingRecord record = currentRecord();
        assertEquals("1800.00", record.amount);
        assertEquals(Build.BRAND + " " + Build.MODEL, record.phoneModel);
    }

    @Test
    public void progressListsTheOrdersSteps() {
        server.addOrder(PHONE, "1500.00", "Xiaomi 8", false);
        Activity screen = openCurrentRecord();
        RecyclerView list = views(root(screen), RecyclerView.class).get(0);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("进度查询", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        layOut(list);
        assertNotNull(text(list, "审核通过，已打款1500.00元"));
        assertNotNull(text(list, "待还款"));
    }

    @Test
    public void repaymentWithItsSmsCodeRepaysTheOrder() {
        server.addOrder(PHONE, "1500.00", "Xiaomi 8", false);
        Activity screen = openCurrentRecord();
        Dialog dialog = openDialog(screen, "还款", "确认还款");
        View dialogRoot = dialog.getWindow().getDecorView();
        assertNotNull(text(dialogRoot, "￥1500.00"));
        assertNotNull(text(dialogRoot, "1500.00元"));
        confirmWithCode(dialog, "确认还款", null);
        assertTrue(screen.isFinishing());
        assertNull(currentRecord());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndTheScreenStays() {
        server.addOrder(PHONE, "1500.00", "Xiaomi 8", false);
        Activity screen = openCurrentRecord();
        Dialog dialog = openDialog(screen, "还款", "确认还款");
        confirmWithCode(dialog, "确认还款", "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(1, currentRecord().status);
    }

    @Test
    public void extensionChosenAndConfirmedExtendsTheOrder() {
        server.addOrder(PHONE, "1500.00", "Xiaomi 8", false);
        Activity screen = openCurrentRecord();
        text(root(screen), "延期").performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WheelPickerDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ExtensionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(text(dialog.getWindow().getDecorView(), "52.50元"));
        confirmWithCode(dialog, "确认延期", null);
        assertTrue(screen.isFinishing());
        assertEquals("14", currentRecord().duration);
    }

    @Test
    public void lianlianRepaymentHandsTheOrderToSecurePayerAndItsAnswerClosesTheFlow() {
        server.setPayType("lianlian");
        Application app = RuntimeEnvironment.getApplication();
        PayService service = Robolectric.buildService(PayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class), service.onBind(new Intent()));
        server.addOrder(PHONE, "1500.00", "Xiaomi 8", false);
        Activity screen = openCurrentRecord();
        text(openDialog(screen, "还款", "确认还款").getWindow().getDecorView(), "确认还款").performClick();
        assertEquals(BaseActivity.class.getName(), started(screen).getComponent().getClassName());
        PayRequest order = PayService.getPayInfo(service).getPayRequest();
        assertEquals("1500.00", order.money_order);
        assertEquals(PHONE, order.oid_userno);
        // the SDK's pages end with the payment made: its answer closes the flow
        PayService.getPayInfo(service).setPayResult(new PayResult("{'ret_code':'0000','ret_msg':'交易成功'}"));
        waitUntil(screen::isFinishing);
    }

    /** Taps an action of the screen and returns the dialog it opens, once it shows its button. */
    private static Dialog openDialog(Activity screen, String action, String button) {
        text(root(screen), action).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms, enters the SMS code sent (or the given one) and confirms again. */
    private void confirmWithCode(Dialog dialog, String button, String code) {
        View root = dialog.getWindow().getDecorView();
        text(root, button).performClick();
        EditText input = views(root, EditText.class).get(0);
        waitUntil(() -> ((View) input.getParent()).getVisibility() == View.VISIBLE && server.smsCode(PHONE) != null);
        input.setText(code != null ? code : server.smsCode(PHONE));
        String toast = ShadowToast.getTextOfLatestToast();
        text(root, button).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != toast);
    }

    private static RecyclingRecord currentRecord() {
        Object[] answer = new Object[1];
        AccountRepository.getInstance().getRecyclingRecord().subscribe((BaseResponse<RecyclingRecord> r) -> answer[0] = r);
        waitUntil(() -> answer[0] != null);
        return ((BaseResponse<RecyclingRecord>) answer[0]).data;
    }

    /** Opens the user's current order as the home page does: fetched, then handed on as the record. */
    private static Activity openCurrentRecord() {
        Intent intent = new Intent().putExtra("isAssessed", false).putExtra("record", currentRecord());
        return Robolectric.buildActivity(RecyclingScheduleActivity.class, intent).setup().get();
    }
}
