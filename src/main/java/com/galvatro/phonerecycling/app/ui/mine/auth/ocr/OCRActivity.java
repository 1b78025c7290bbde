/*
 * Shows the identity verification screen. The activity observes its own lifecycle so that
 * `onLoadData` runs on ON_CREATE. That method fills the view model from an optional "ocr"
 * Parcelable extra and, when the OCR item's status is 1, reloads saved data from the server. Each
 * of the three image URL events triggers a Glide load into its own ImageView. A `submitResult`
 * emission posts an event and closes the screen. `showImage` opens ImageActivity with one of the
 * three URLs.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.ocr;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import org.greenrobot.eventbus.EventBus;
import android.arch.lifecycle.Lifecycle;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.phonerecycling.app.data.bean.OCRResult;
import com.galvatro.phonerecycling.app.ui.ImageActivity;
import com.galvatro.xiangyou.app.R;

import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.BindingActivity;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.OcrAuthBinding;
import unnamed.PlaceholderHolder;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
public class OCRActivity extends AppCompatActivity implements
        LifecycleObserver,
        BindingActivity<OcrAuthBinding>,
        LayoutActivity,
        SystemBarActivity,
        ActivityMixin,
        TitledActivity,
        LoadingDialog.LoadingListener {

    private OCRViewModel viewModel;


    private LoadingDialog loader;

    @Override
    public void onBoundDataBinding(OcrAuthBinding binding) {
        // onLoadData dereferences viewModel, which is assigned below, so the ON_CREATE dispatch
        // must arrive after this method has finished.
        getLifecycle().addObserver(this);
        binding.setActivity(this);
        viewModel = ViewModelProviders.of(this).get(OCRViewModel.class);
        binding.setViewModel(viewModel);
        loader = new LoadingDialog(this);
        // Set before any request, because loadUserInfo and submitOcrInfo call it without a null
        // check.
        viewModel.setLoadingCallback(this);
        bindObservers();
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_ocr;
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            loader.show();
        } else {
            loader.dismiss();
        }
    }

    @Override
    public String thisTitle() {
        return "身份认证";
    }

    /**
     * 1 selects the face image, 2 the reverse image, and any other value falls back to the obverse
     * image; for example, showImage(0) opens the obverse URL.
     */
    public void showImage(int part) {
        ActivityIntentBuilder.from(this).to(ImageActivity.class)
                .putStringExtra("url", part == 1 ? viewModel.faceImageUrl.getValue() :
                        (part == 2 ? viewModel.reverseImageUrl.getValue() : viewModel.obverseImageUrl.getValue()))
                .start();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        // Without the extra, the fields stay empty until the server load below, if it runs.
        OCRResult ocrResult = getIntent().getParcelableExtra("ocr");
        if (ocrResult != null) {
            viewModel.faceImageUrl.setValue(ocrResult.faceImageUrl);
            viewModel.reverseImageUrl.setValue(ocrResult.reverseImageUrl);
            viewModel.obverseImageUrl.setValue(ocrResult.obverseImageUrl);
            viewModel.realName.set(ocrResult.realName);
            viewModel.idCard.set(ocrResult.idCard);
        }
        // Copies the status from the static AuthItem.ITEM_OCR; only status 1 triggers
        // loadUserInfo, whose response overwrites the values taken from the extra.
        viewModel.status.set(AuthItem.ITEM_OCR.status);
        if (viewModel.status.get() == 1) {
            viewModel.loadUserInfo();
        }
    }

    private void bindObservers() {
        // The emitted value is ignored; any emission posts the event and finishes.
        viewModel.submitResult.observe(this, result -> {
            EventBus.getDefault().post(new PlaceholderHolder());
            finish();
        });
        // The face URL goes into iv_front_image; a new ImageViewTarget is built on every emission.
        viewModel.faceImageUrl.observe(this, url -> {
            Glide.with(this)
                    .load(url)
                    .into(new ImageViewTarget((ImageView) findViewById(R.id.iv_front_image)) {
                        @Override
                        protected void setResource(Object resource) {
                            // The raw ImageViewTarget hands over an Object, which is cast to
                            // Drawable here.
                            bindDrawable((Drawable) resource);
                        }

                        // The black background fills the area of the ImageView that the image does
                        // not cover.
                        protected void bindDrawable(Drawable drawable) {
                            ((ImageView) view).setBackgroundColor(Color.BLACK);
                            ((ImageView) view).setImageDrawable(drawable);
                        }
                    });
        });

        viewModel.reverseImageUrl.observe(this, url -> {
            Glide.with(this)
                    .load(url)
                    .into(new ImageViewTarget((ImageView) findViewById(R.id.iv_reverse_image)) {
                        @Override
                        protected void setResource(Object resource) {
                            bindDrawable((Drawable) resource);
                        }

                        protected void bindDrawable(Drawable drawable) {
                            ((ImageView) view).setBackgroundColor(Color.BLACK);
                            ((ImageView) view).setImageDrawable(drawable);
                        }
                    });

        });

        viewModel.obverseImageUrl.observe(this, url -> {
            Glide.with(this)
                    .load(url)
                    .into(new ImageViewTarget((ImageView) findViewById(R.id.iv_obverse_image)) {
                        @Override
                        protected void setResource(Object resource) {
                            bindDrawable((Drawable) resource);
                        }

                        protected void bindDrawable(Drawable drawable) {
                            ((ImageView) view).setBackgroundColor(Color.BLACK);
                            ((ImageView) view).setImageDrawable(drawable);
                        }
                    });
        });
    }
}
