package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.xiangyou.app.R;
import io.github.evnerio.widget.LabelEditText;

import java.util.List;
import java.util.stream.IntStream;

import com.galvatro.phonerecycling.app.data.bean.UserInfoDTO;
import com.galvatro.phonerecycling.app.ui.mine.auth.ocr.OCRActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiService;

import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.done;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.login;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openAuth;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdentityTest extends AppTestSupport {

    @Before
    public void setUp() throws Exception {
        login(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void submitsTheFaceChecksResultAndReopensTheDoneStepWithItsPhotos() {
        ActivityController<AuthActivity> auth = openAuth();
        faceCheck(auth, "11010519491231002Y");
        assertEquals("身份证号码校验失败", ShadowToast.getTextOfLatestToast());

        faceCheck(auth, "11010519491231002X");
        OCRActivity ocr = open(auth.get(), OCRActivity.class);
        List<LabelEditText> fields = views(root(ocr), LabelEditText.class);
        assertEquals("张三", fields.get(0).getText().toString());
        assertEquals("11010519491231002X", fields.get(1).getText().toString());
        ocr.findViewById(R.id.iv_front_image).performClick();
        assertTrue(shadowOf(ocr).getNextStartedActivity().getStringExtra("url").startsWith("http://127.0.0.1:"));

        click(root(ocr), "提交");
        waitUntil(ocr::isFinishing);
        UserInfoDTO info = ApiService.get().userInfo(null).blockingFirst().data;
        assertEquals("张三", info.name);
        assertEquals("11010519491231002X", info.certNo);
        waitUntil(() -> done(root(auth.get()), "身份认证"));

        OCRActivity reopened = openStep(auth.get(), "身份认证", OCRActivity.class);
        waitUntil(() -> IntStream.of(R.id.iv_front_image, R.id.iv_reverse_image, R.id.iv_obverse_image)
                .allMatch(id -> ((ImageView) reopened.findViewById(id)).getDrawable() != null));
        auth.destroy();
    }

    @Test
    public void aFinishedIdentityIsShownFromTheServer() {
        login(server, "ocr");
        ActivityController<AuthActivity> auth = openAuth();
        OCRActivity ocr = openStep(auth.get(), "身份认证", OCRActivity.class);
        waitUntil(() -> "11010519491231002X".equals(views(root(ocr), LabelEditText.class).get(1).getText().toString()));
        assertNull(text(root(ocr), "提交"));
        auth.destroy();
    }

    private static void faceCheck(ActivityController<AuthActivity> auth, String idNo) {
        click(root(auth.get()), "身份认证");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) form.getChildAt(0)).setText("张三");
        ((EditText) form.getChildAt(1)).setText(idNo);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
