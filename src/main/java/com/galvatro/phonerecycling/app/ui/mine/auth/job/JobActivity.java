/*
 * Runs the work-information form: the layout binds to a JobViewModel, an area sheet fills in the
 * region codes, and each of three document photos is taken with the camera, compressed and handed
 * to the view model for upload. The camera opens only once storage and camera permissions are both
 * held. Image URLs come back through observers that draw them into their ImageViews. A successful
 * submit posts a PlaceholderHolder event and closes the screen. When status is 1 the region cannot
 * be changed, and tapping an image only opens a preview.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.job;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import org.greenrobot.eventbus.EventBus;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.phonerecycling.app.ui.AreaBottomSheet;
import com.galvatro.phonerecycling.app.ui.ImageActivity;
import com.galvatro.xiangyou.app.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

import unnamed.JobBinding;
import unnamed.PlaceholderHolder;
import unnamed.BindingActivity;
import unnamed.LayoutActivity;
import unnamed.SystemBarActivity;
import unnamed.ActivityMixin;
import unnamed.TitledActivity;
import unnamed.ActivityIntentBuilder;
import unnamed.LoadingDialog;
import unnamed.Compressor;
public class JobActivity extends AppCompatActivity implements LifecycleObserver, BindingActivity<JobBinding>,
        LayoutActivity, SystemBarActivity, ActivityMixin, TitledActivity, LoadingDialog.LoadingListener,
        EasyPermissions.PermissionCallbacks {

    //region 角标常量
    /**
     * 劳动合同图片
     */
    static final int POSITION_LABOUR_CONTRACT = 1;
    /**
     * 工作证图片
     */
    static final int POSITION_WORK_CARD = 2;
    /**
     * 收入证明图片
     */
    static final int POSITION_PROOF_OF_INCOME = 3;
    //endregion

    /**
     * 拍照请求码
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    /**
     * 相机权限请求码
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 255;

    /**
     * Set in onBoundDataBinding; the click handlers, observers and onLoadData all dereference it,
     * so they depend on binding having run.
     */
    private JobViewModel viewModel;
    private LoadingDialog loadingHelper;

    /**
     * Both permissions are needed before the camera opens: pickImage checks them up front, and
     * onPermissionsGranted checks them again after a request.
     */
    private static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_job;
    }

    @Override
    public String thisTitle() {
        return "工作信息";
    }

    @Override
    public void onBoundDataBinding(JobBinding binding) {
        getLifecycle().addObserver(this);
        binding.setActivity(this);
        // ViewModelProviders scopes the view model to this activity, and the assignment inside the
        // argument sets the field before setLoadingController and bindObservers need it.
        binding.setViewModel(viewModel = ViewModelProviders.of(this).get(JobViewModel.class));

        loadingHelper = new LoadingDialog(this);
        // The view model shows and hides loadingHelper through setLoading above.
        viewModel.setLoadingController(this);
        bindObservers();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) loadingHelper.show();
        else loadingHelper.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions receives the raw result and calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions can report a partial grant here, so the camera opens only when storage
        // and camera permissions are both now held; otherwise nothing happens until the user taps
        // again.
        if (requestCode == REQUEST_CAMERA_PERMISSIONS && EasyPermissions.hasPermissions(this, CAMERA_PERMISSIONS)) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial, where the system no longer prompts, leads to the app settings
        // dialog; an ordinary denial is ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.AlertDialogStyle)
                    .build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            try {
                List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
                if (photos != null && !photos.isEmpty()) {
                    // Only the first captured item is used.
                    String path = photos.get(0).getPath();

                    Compressor.CompressOptions options = new Compressor.CompressOptions();
                    Compressor.getInstance().load(path).launch()
                            .setOptions(options)
                            .onResult(((success, result) -> {
                                if (success && result != null) viewModel.uploadImage(Uri.parse("file://" + result));
                            }));
                }
            } catch (Exception ex) {
                // Any exception thrown while reading the camera result or starting compression
                // shows this retry hint.
                viewModel.showMessage("拍照出现错误，请检查权限后重试");
            }
        }
    }

    /**
     * 选择区域
     */
    public void chooseArea() {
        // 状态为 1 时不可修改
        if (viewModel.status.get() == 1) return;
        AreaBottomSheet sheet = new AreaBottomSheet(this);
        sheet.setListener((area, provinceCode, cityCode, countyCode) -> {
            viewModel.area.set(area);
            viewModel.provinceCode.set(provinceCode);
            viewModel.cityCode.set(cityCode);
            // An empty county code becomes "0", so the county check in JobViewModel.submit still
            // passes when the sheet returns no county.
            viewModel.countyCode.set(TextUtils.isEmpty(countyCode) ? "0" : countyCode);
        });
        sheet.show();
    }

    /**
     * 选择图片
     */
    @SuppressWarnings("WeakerAccess")
    public void selectImage(int position) {
        // 状态为 1 时只查看图片
        if (viewModel.status.get() == 1) {
            showImagePreview(position);
            return;
        }
        // This must be stored before the camera opens, because the upload response arrives later
        // and reads it to choose which slot gets the new URL and path.
        viewModel.pendingImageType = position;
        pickImage();
    }

    // 在生命周期回调时请求数据
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        // The status is copied from AuthItem.ITEM_JOB. Only a status of 1 or more triggers loading
        // the stored job info; lower values leave the form blank.
        viewModel.status.set(AuthItem.ITEM_JOB.status);
        if (viewModel.status.get() >= 1)
            viewModel.loadJobInfo();
    }

    private void showImagePreview(int position) {
        // Position 1 or 2 picks its own URL; any other position falls through to the
        // proof-of-income URL.
        ActivityIntentBuilder.from(this)
                .to(ImageActivity.class)
                .putStringExtra("url", position == POSITION_LABOUR_CONTRACT ? viewModel.labourContractImageUrl.getValue() :
                        (position == POSITION_WORK_CARD ? viewModel.workCardImageUrl.getValue() : viewModel.proofOfIncomeImageUrl.getValue()))
                .start();
    }

    private void pickImage() {
        // If the permissions are already held the camera opens directly; otherwise the request
        // result returns through onRequestPermissionsResult, and onPermissionsGranted opens the
        // camera.
        if (EasyPermissions.hasPermissions(this, CAMERA_PERMISSIONS)) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(REQUEST_TAKE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, REQUEST_CAMERA_PERMISSIONS,
                    CAMERA_PERMISSIONS)
                    .setTheme(R.style.AlertDialogStyle)
                    .build());
        }
    }

    private void bindObservers() {
        viewModel.submitResult.observe(this, data -> {
            // The null check guards the unboxing; a false or null value leaves the page open.
            if (data != null && data) {
                // 提交成功后发送事件并关闭页面
                EventBus.getDefault().post(new PlaceholderHolder());
                finish();
            }
        });

        // Each URL event, whether from loading the saved info or from an upload, is drawn into its
        // matching ImageView.
        viewModel.labourContractImageUrl.observe(this, url -> loadInto(url, R.id.iv_labour_contract));
        viewModel.workCardImageUrl.observe(this, url -> loadInto(url, R.id.iv_work_card));
        viewModel.proofOfIncomeImageUrl.observe(this, url -> loadInto(url, R.id.iv_proof_of_income));
    }

    /**
     * Glide.with(this) ties the request to this activity's lifecycle. The custom target paints the
     * view's background black when it sets the drawable.
     */
    private void loadInto(String url, int resId) {
        Glide.with(this)
                .load(url)
                .into(new ImageViewTarget<Drawable>((ImageView) findViewById(resId)) {
                    @Override
                    protected void setResource(Drawable resource) {
                        ((ImageView) view).setBackgroundColor(Color.BLACK);
                        ((ImageView) view).setImageDrawable(resource);
                    }
                });
    }
}
