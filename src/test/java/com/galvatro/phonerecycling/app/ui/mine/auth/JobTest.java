package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.aigestudio.wheelpicker.WheelPicker;
import com.galvatro.phonerecycling.app.data.bean.JobInfoDTO;
import com.galvatro.phonerecycling.app.ui.mine.auth.job.JobActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiService;

import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.login;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openAuth;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openStep;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobTest extends AppTestSupport {

    @Before
    public void setUp() throws Exception {
        login(server, "ocr", "contact", "bank", "mno");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void savesTheJobWithItsAreaAndAnUploadedPhoto() {
        ActivityController<AuthActivity> auth = openAuth();
        JobActivity screen = openStep(auth.get(), "工作信息", JobActivity.class);
        type(root(screen), "请输入单位名称", "某某科技");
        type(root(screen), "请输入单位电话", "01087654321");
        type(root(screen), "街道门牌号", "中关村大街1号");

        click(root(screen), "所在地区");
        Dialog areas = ShadowDialog.getLatestDialog();
        waitUntil(() -> !((WheelPicker) areas.findViewById(R.id.wheel_county_view)).getData().isEmpty());
        areas.findViewById(R.id.tv_complete).performClick();
        waitUntil(() -> text(root(screen), "北京市-北京市-东城区") != null);

        screen.findViewById(R.id.iv_labour_contract).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !uploading.isShowing());

        click(root(screen), "提交");
        waitUntil(screen::isFinishing);
        JobInfoDTO saved = ApiService.get().job().blockingFirst().data;
        assertEquals("某某科技", saved.companyName);
        assertEquals("北京市-北京市-东城区", saved.area);
        assertTrue(saved.hetongImg, saved.hetongImg.startsWith(server.url() + "upload/"));
        auth.destroy();
    }
}
