/*
 * Full-screen image page whose layout is data-bound to the activity and to the image URL passed as
 * the "url" intent extra.
 */
package com.galvatro.phonerecycling.app.ui;

import android.support.v7.app.AppCompatActivity;

import com.galvatro.xiangyou.app.R;

import unnamed.ActivityMixin;
import unnamed.BindingActivity;
import unnamed.ImageBinding;
import unnamed.LayoutActivity;

public class ImageActivity extends AppCompatActivity
        implements BindingActivity<ImageBinding>, LayoutActivity, ActivityMixin {

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_image;
    }

    @Override
    public void onBoundDataBinding(ImageBinding binding) {
        binding.setActivity(this);

        String url = getIntent().getStringExtra("url");
        binding.setImageUrl(url);
    }

    /**
     * Called through the binding to close the page.
     */
    public void close() {
        finish();
    }

}
