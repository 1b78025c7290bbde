/*
 * Runs the verification hub: two three-column grids of auth items are bound to AuthViewModel.
 * Picking an item calls a gate method that checks the earlier steps in a fixed chain (identity,
 * emergency contact, bank card, carrier, job, sesame credit, Alipay, JD, social, Taobao) before
 * opening that step's screen. Identity verification first gets phone-state, storage and camera
 * permissions, then runs a face check whose JSON result either opens OCRActivity or shows a
 * message. The view model reports back through setLoading and checkStateDescEvent, and a
 * PlaceholderHolder posted on the default EventBus makes the screen reload its auth state.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.authreal.api.AuthBuilder;
import com.authreal.api.FVSdk;
import com.galvatro.phonerecycling.app.data.bean.OCRResult;
import com.galvatro.phonerecycling.app.ui.mine.auth.alipay.AlipayActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.AddBankCardActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.contact.EmergencyContactActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.jd.JDActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.job.JobActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.mno.MNOActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.ocr.OCRActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.social.SocialInfoActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.taobao.TaobaoActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.zhima.ZhiMaActivity;
import com.galvatro.phonerecycling.app.ui.mine.bank.BankCardActivity;
import com.galvatro.xiangyou.app.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

import unnamed.ActivityAuthBinding;
import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.PlaceholderHolder;
import unnamed.BindingActivity;
import unnamed.DeviceUtils;
import unnamed.JsonHelper;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.SpacingDecoration;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
public class AuthActivity extends AppCompatActivity implements LifecycleObserver, BindingActivity<ActivityAuthBinding>,
        LayoutActivity, SystemBarActivity, ActivityMixin, TitledActivity, LoadingDialog.LoadingListener,
        EasyPermissions.PermissionCallbacks {
    /**
     * These are requested together before face verification, and onPermissionsGranted re-checks
     * the whole set.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    /**
     * Holds the completion flags and events that every gate method reads; it is assigned in
     * onBoundDataBinding.
     */
    private AuthViewModel viewModel;
    private LoadingDialog loadingDialog;

    @Override
    public void onBoundDataBinding(ActivityAuthBinding binding) {
        // Observing its own lifecycle is what lets the ON_CREATE and ON_DESTROY handlers below
        // run, dispatched through AuthActivity_LifecycleAdapter.
        getLifecycle().addObserver(this);
        binding.setActivity(this);
        this.viewModel = ViewModelProviders.of(this).get(AuthViewModel.class);
        binding.setViewModel(viewModel);
        // The view model reports loading through setLoading, which shows or dismisses this dialog,
        // so the dialog must exist before the listener is set.
        loadingDialog = new LoadingDialog(this);
        viewModel.setLoadingListener(this);
        setupGrids(binding.recyclerFirst, binding.recyclerSecond);
        observeAuthItems();
        observeDialogMessages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 0xff is the request code used in requestPermissionsThenAuth. This callback can fire when
        // only some permissions were granted, so the hasPermissions check makes face verification
        // start only once all three are held.
        if (requestCode == 0xff && EasyPermissions.hasPermissions(this, requiredPermissions))
            startFaceAuth();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // An ordinary denial does nothing, and tapping the identity item asks again; only a
        // permanent denial sends the user to the app settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setThemeResId(R.style.AlertDialogStyle).build().show();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reloads auth state whenever a PlaceholderHolder is posted on the default bus while this
     * activity is registered.
     */
    @Subscribe
    public void onUpdateBindInfo(PlaceholderHolder event) {
        viewModel.refresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        viewModel.refresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onRegisterBus() {
        // The isRegistered check guards against EventBus throwing when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onUnregisterBus() {
        // The check avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void observeAuthItems() {
        // Dispatch goes by the item's display name, so names coming from the view model must match
        // these literals exactly; a null item or an unmatched name does nothing.
        viewModel.itemSelectEvent.observe(this, item -> {
            if (item == null) return;
            switch (item.name) {
                case "身份认证":
                    startOcrAuth();
                    break;
                case "紧急联系人":
                    startEmergencyContactAuth();
                    break;
                case "收款银行卡":
                    startBankCardAuth();
                    break;
                case "手机运营商":
                    startMnoAuth();
                    break;
                case "工作信息":
                    startJobAuth();
                    break;
                case "芝麻信用":
                    startZhiMaAuth();
                    break;
                case "支付宝认证":
                    startAlipayAuth();
                    break;
                case "京东认证":
                    startJdAuth();
                    break;
                case "社交信息":
                    startSocialAuth();
                    break;
                case "淘宝认证":
                    startTaobaoAuth();
                    break;
            }
        });
    }

    /**
     * Each gate checks prerequisites in the same fixed order and reports only the first one
     * missing. For example, with identity and contact complete but no bank card, tapping Taobao
     * shows the bank-card prompt. With all nine earlier steps passed, it opens the Taobao screen,
     * or says it is already verified.
     */
    private void startTaobaoAuth() {
        if (!viewModel.isOcrComplete()) {
            viewModel.showMessage("请先进行身份认证");
        } else if (!viewModel.isContactComplete()) {
            viewModel.showMessage("请先进行紧急联系人认证");
        } else if (!viewModel.isBankComplete()) {
            viewModel.showMessage("请先绑定收款银行卡");
        } else if (!viewModel.isMnoComplete()) {
            viewModel.showMessage("请先进行手机运营商认证");
        } else if (!viewModel.isJobComplete()) {
            viewModel.showMessage("请先进行工作信息认证");
        } else if (!viewModel.isZmComplete()) {
            viewModel.showMessage("请先进行芝麻信用认证");
        } else if (!viewModel.isAlipayComplete()) {
            viewModel.showMessage("请先进行支付宝认证");
        } else if (!viewModel.isJdComplete()) {
            viewModel.showMessage("请先进行京东认证");
        } else if (!viewModel.isSocialComplete()) {
            viewModel.showMessage("请先进行社交信息认证");
        } else if (!viewModel.isTaobaoDone()) {
            ActivityIntentBuilder.startActivity(this, TaobaoActivity.class);
        } else {
            viewModel.showMessage("已认证淘宝");
        }
    }

    /**
     * This step has no already-done check, so the social screen opens again even after it is
     * finished.
     */
    private void startSocialAuth() {
        if (!viewModel.isOcrComplete()) {
            viewModel.showMessage("请先进行身份认证");
        } else if (!viewModel.isContactComplete()) {
            viewModel.showMessage("请先进行紧急联系人认证");
        } else if (!viewModel.isBankComplete()) {
            viewModel.showMessage("请先绑定收款银行卡");
        } else if (!viewModel.isMnoComplete()) {
            viewModel.showMessage("请先进行手机运营商认证");
        } else if (!viewModel.isJobComplete()) {
            viewModel.showMessage("请先进行工作信息认证");
        } else if (!viewModel.isZmComplete()) {
            viewModel.showMessage("请先进行芝麻信用认证");
        } else if (!viewModel.isAlipayComplete()) {
            viewModel.showMessage("请先进行支付宝认证");
        } else if (!viewModel.isJdComplete()) {
            viewModel.showMessage("请先进行京东认证");
        } else {
            ActivityIntentBuilder.startActivity(this, SocialInfoActivity.class);
        }
    }

    /**
     * Needs the seven steps before JD, then opens the JD screen unless JD is already done.
     */
    private void startJdAuth() {
        if (!viewModel.isOcrComplete()) {
            viewModel.showMessage("请先进行身份认证");
        } else if (!viewModel.isContactComplete()) {
            viewModel.showMessage("请先进行紧急联系人认证");
        } else if (!viewModel.isBankComplete()) {
            viewModel.showMessage("请先绑定收款银行卡");
        } else if (!viewModel.isMnoComplete()) {
            viewModel.showMessage("请先进行手机运营商认证");
        } else if (!viewModel.isJobComplete()) {
            viewModel.showMessage("请先进行工作信息认证");
        } else if (!viewModel.isZmComplete()) {
            viewModel.showMessage("请先进行芝麻信用认证");
        } else if (!viewModel.isAlipayComplete()) {
            viewModel.showMessage("请先进行支付宝认证");
        } else if (!viewModel.isJdDone()) {
            ActivityIntentBuilder.startActivity(this, JDActivity.class);
        } else {
            viewModel.showMessage("已认证京东");
        }
    }

    /**
     * Needs the six steps before Alipay; a finished Alipay step only shows a message.
     */
    private void startAlipayAuth() {
        if (!viewModel.isOcrComplete()) {
            viewModel.showMessage("请先进行身份认证");
        } else if (!viewModel.isContactComplete()) {
            viewModel.showMessage("请先进行紧急联系人认证");
        } else if (!viewModel.isBankComplete()) {
            viewModel.showMessage("请先绑定收款银行卡");
        } else if (!viewModel.isMnoComplete()) {
            viewModel.showMessage("请先进行手机运营商认证");
        } else if (!viewModel.isJobComplete()) {
            viewModel.showMessage("请先进行工作信息认证");
        } else if (!viewModel.isZmComplete()) {
            viewModel.showMessage("请先进行芝麻信用认证");
        } else if (!viewModel.isAlipayDone()) {
            ActivityIntentBuilder.startActivity(this, AlipayActivity.class);
        } else {
            viewModel.showMessage("已认证支付宝");
        }
    }

    /**
     * Needs identity, contact, bank card, carrier and job before opening sesame credit.
     */
    private void startZhiMaAuth() {
        if (!viewModel.isOcrComplete()) {
            viewModel.showMessage("请先进行身份认证");
        } else if (!viewModel.isContactComplete()) {
            viewModel.showMessage("请先进行紧急联系人认证");
        } else if (!viewModel.isBankComplete()) {
            viewModel.showMessage("请先绑定收款银行卡");
        } else if (!viewModel.isMnoComplete()) {
            viewModel.showMessage("请先进行手机运营商认证");
        } else if (!viewModel.isJobComplete()) {
            viewModel.showMessage("请先进行工作信息认证");
        } else if (!viewModel.isZmDone()) {
            ActivityIntentBuilder.startActivity(this, ZhiMaActivity.class);
        } else {
            viewModel.showMessage("已认证芝麻信用");
        }
    }

    /**
     * Like the social step, there is no done check here, so the job screen can always be reopened
     * once the four earlier steps pass.
     */
    private void startJobAuth() {
        if (!viewModel.isOcrComplete()) {
            viewModel.showMessage("请先进行身份认证");
        } else if (!viewModel.isContactComplete()) {
            viewModel.showMessage("请先进行紧急联系人认证");
        } else if (!viewModel.isBankComplete()) {
            viewModel.showMessage("请先绑定收款银行卡");
        } else if (!viewModel.isMnoComplete()) {
            viewModel.showMessage("请先进行手机运营商认证");
        } else {
            ActivityIntentBuilder.startActivity(this, JobActivity.class);
        }
    }

    /**
     * Needs identity, contact and bank card before the carrier screen opens.
     */
    private void startMnoAuth() {
        if (!viewModel.isOcrComplete()) {
            viewModel.showMessage("请先进行身份认证");
        } else if (!viewModel.isContactComplete()) {
            viewModel.showMessage("请先进行紧急联系人认证");
        } else if (!viewModel.isBankComplete()) {
            viewModel.showMessage("请先绑定收款银行卡");
        } else if (!viewModel.isMnoDone()) {
            ActivityIntentBuilder.startActivity(this, MNOActivity.class);
        } else {
            viewModel.showMessage("已认证手机运营商");
        }
    }

    /**
     * A card that is already bound opens the card list instead of the add-card screen.
     */
    private void startBankCardAuth() {
        if (!viewModel.isOcrComplete()) {
            viewModel.showMessage("请先进行身份认证");
        } else if (!viewModel.isContactComplete()) {
            viewModel.showMessage("请先提交紧急联系人");
        } else if (!viewModel.isBankDone()) {
            ActivityIntentBuilder.startActivity(this, AddBankCardActivity.class);
        } else {
            ActivityIntentBuilder.startActivity(this, BankCardActivity.class);
        }
    }

    private void startEmergencyContactAuth() {
        if (!viewModel.isOcrComplete()) {
            viewModel.showMessage("请先进行身份认证");
        } else {
            ActivityIntentBuilder.startActivity(this, EmergencyContactActivity.class);
        }
    }

    private void startOcrAuth() {
        // Until identity is done, the tap goes through permissions and face verification.
        // Afterwards it opens OCRActivity directly, without the "ocr" result extra.
        if (!viewModel.isOcrDone()) {
            requestPermissionsThenAuth();
        } else {
            ActivityIntentBuilder.startActivity(this, OCRActivity.class);
        }
    }

    private void requestPermissionsThenAuth() {
        // If all permissions are already held, it starts right away; otherwise the request comes
        // back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
            startFaceAuth();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 0xff, requiredPermissions).setTheme(R.style.AlertDialogStyle)
                    .build());
        }
    }

    private void startFaceAuth() {
        // The current millis suffix gives each attempt its own business number, unless two
        // attempts start in the same millisecond.
        String bizNo = "udcredit_" + System.currentTimeMillis();
        AuthBuilder builder = new AuthBuilder(bizNo, "YOUR_AUTHREAL_APP_KEY", null, resultString -> {
            // The callback gets the raw JSON result. A chargeable result is sent to the view model
            // for verification whatever the outcome, so a failed but chargeable attempt is still
            // reported.
            OCRResult result = JsonHelper.INSTANCE.parse(resultString, OCRResult.class);
            if (result.isChargeable()) viewModel.requestVerification(resultString);
            if (result.isOK()) {
                // A passing result is passed to OCRActivity as a parcelable under "ocr". A failed
                // comparison shows a retry message, and a result that is not OK shows its own msg.
                if (result.isPassed()) {
                    ActivityIntentBuilder.from(this).to(OCRActivity.class).putParcelableExtra("ocr", result).start();
                } else {
                    viewModel.showMessage("人脸比对的相似度过低，请重新尝试");
                }
            } else {
                viewModel.showMessage(result.msg);
            }
        });
        // The safe mode must be set on the builder before faceAuth, which starts verification from
        // this activity.
        builder.setFVSafeMode(FVSdk.FVSafeMode.FVSafeLowMode);
        builder.faceAuth(this);
    }

    /**
     * Both grids use three columns and share one decoration: 8 dp converted to pixels, with edge
     * spacing on and spacing at the top off.
     */
    private void setupGrids(RecyclerView first, RecyclerView second) {
        first.setLayoutManager(new GridLayoutManager(this, 3));
        second.setLayoutManager(new GridLayoutManager(this, 3));
        SpacingDecoration decoration = new SpacingDecoration((int) DeviceUtils.dpToPx(this, 8.0F));
        decoration.setSpacingAtTop(false);
        decoration.setIncludeEdge(true);
        first.addItemDecoration(decoration);
        second.addItemDecoration(decoration);
    }

    private void observeDialogMessages() {
        // Null or empty descriptions are skipped, so posting an empty value shows no dialog.
        viewModel.checkStateDescEvent.observe(this, desc -> {
            if (!TextUtils.isEmpty(desc)) showMessageDialog(desc);
        });
    }

    /**
     * The dialog cannot be cancelled and ignores outside touches, so only the positive button
     * closes it.
     */
    private void showMessageDialog(String message) {
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("好的", (__, ___) -> __.dismiss())
                .show().setCanceledOnTouchOutside(false);
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_auth;
    }

    @Override
    public String thisTitle() {
        return "认证中心";
    }
}
