/*
 * Onboarding pager that walks through guide pages and then opens the main screen. Button behaviour
 * depends on a comparison of string literals; as written the two strings differ, so the else
 * branches run: the next button is enabled on every page but index 2, the enter button only on
 * index 2, and toMain leaves at once. Leaving always marks the guide as seen in the partner
 * repository before starting MainActivity and finishing.
 */
package com.galvatro.phonerecycling.app.ui.guide;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.galvatro.phonerecycling.app.ui.main.MainActivity;
import com.galvatro.xiangyou.app.R;

import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.BindingActivity;
import unnamed.GuideBinding;
import unnamed.GuidePagerAdapter;
import unnamed.LayoutActivity;
import unnamed.PartnerRepository;

public class GuideActivity extends AppCompatActivity
        implements BindingActivity<GuideBinding>, LayoutActivity, ActivityMixin {

    /**
     * Kept so toMain and next can read and move the current page.
     */
    private ViewPager pager;

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_guide;
    }

    @Override
    public void onBoundDataBinding(GuideBinding binding) {
        binding.setActivity(this);
        bindViews(binding);
    }

    private void bindViews(GuideBinding binding) {
        this.pager = binding.viewPager;

        // 监听ViewPager页面变化来决定按钮状态
        if ("jmDev".equals("xyProd") || "jmProd".equals("xyProd")) {
        } else {
            // Starts disabled because no page-selected callback fires for the initial page 0.
            binding.toMainButton.setEnabled(false);
            binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // 只在最后一页启用进入App按钮；
                    binding.toMainButton.setEnabled(position == 2);
                    // 只在不是最后一页时启用下一步按钮；
                    Button nextButton = findViewById(R.id.btn_next);
                    if (nextButton != null) {
                        nextButton.setEnabled(position != 2);
                    }
                }
            });
        }

        binding.viewPager.setAdapter(new GuidePagerAdapter(this));
    }

    public void toMain() {
        // 版本差异化
        if ("jmDev".equals("xyProd") || "jmProd".equals("xyProd")) {
            // In this branch the button advances page by page and leaves the guide only from the
            // last adapter page.
            if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                next();
            } else {
                // 标记为已经引导过
                PartnerRepository.getInstance().setHasGuided(true);

                // 启动主界面;
                ActivityIntentBuilder.startActivity(this, MainActivity.class);
                finish();
            }
        } else {
            // 标记为已经引导过
            PartnerRepository.getInstance().setHasGuided(true);

            // 启动主界面;
            ActivityIntentBuilder.startActivity(this, MainActivity.class);
            finish();
        }
    }

    public void next() {
        // Moves one page forward; ViewPager clamps the index to the adapter range.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

}
