/*
 * Runs a timed, simulated device check and then hands the device's price assessment on to the
 * recycling schedule screen. Flowable ticks, one per millisecond, drive a progress circle, a
 * percentage label and seven check rows. When the ticks complete, they set the view model's
 * confirmable flag. The view model's loading callback points back at this activity, so it can show
 * or hide the dialog. A non-null assessmentResult starts RecyclingScheduleActivity with price and
 * duration extras and closes this screen. The tick subscription is kept so onDestroy can stop it.
 */
package com.galvatro.phonerecycling.app.ui.homepage.assessment;


import android.arch.lifecycle.ViewModelProviders;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.xiangyou.app.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.AssessmentBinding;
import unnamed.BindingActivity;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.LoadingDialog.LoadingListener;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
public class AssessmentActivity extends AppCompatActivity implements BindingActivity<AssessmentBinding>, LayoutActivity, SystemBarActivity, ActivityMixin, TitledActivity, LoadingListener {

    private AssessmentViewModel viewModel;
    private LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can stop the ticks; otherwise they keep writing to the views and the view
     * model after the activity is gone.
     */
    private Disposable progressSubscription;

    @Override
    public void onBoundDataBinding(AssessmentBinding binding) {
        binding.setActivity(this);
        viewModel = ViewModelProviders.of(this).get(AssessmentViewModel.class);
        binding.setViewModel(viewModel);
        // The dialog must exist before the callback below is registered, because setLoading
        // dereferences it as soon as the view model calls back.
        loadingDialog = new LoadingDialog(this);
        // The view model calls setLoading on this activity around its request; without this call
        // its loadingCallback stays null.
        viewModel.setLoadingCallback(this);

        MagicProgressCircle progressCircle = binding.progressCircle;
        TextView percentView = binding.progressText;
        // The two arrays are index-aligned, so index i is check row i+1 in both, and the tick
        // handler addresses them with the same index.
        TextView[] titleTexts = new TextView[]{binding.itemText1, binding.itemText2, binding.itemText3, binding.itemText4,
                binding.itemText5, binding.itemText6, binding.itemText7};
        ImageView[] statusIcons = new ImageView[]{binding.itemIcon1, binding.itemIcon2, binding.itemIcon3, binding.itemIcon4,
                binding.itemIcon5, binding.itemIcon6, binding.itemIcon7};

        startProgressAnimation(progressCircle, percentView, titleTexts, statusIcons);

        observeAssessment();
    }

    @Override
    public void setLoading(boolean visible) {
        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
        super.onDestroy();
    }

    private void observeAssessment() {
        viewModel.assessmentResult.observe(this, assessment -> {
            // A null event is ignored, so only a delivered assessment navigates.
            if (assessment == null) return;
            // Both assessment strings are forwarded as extras, and isAssessed marks that the
            // schedule screen was reached through an assessment.
            ActivityIntentBuilder.from(this).to(RecyclingScheduleActivity.class)
                    .putStringExtra("price", assessment.price)
                    .putStringExtra("duration", assessment.duration)
                    .putBooleanExtra("isAssessed", true)
                    .start();
            // Finishing removes this screen, so going back from the schedule screen does not
            // return to the check.
            finish();
        });
    }

    @SuppressLint("CheckResult")
    private void startProgressAnimation(MagicProgressCircle progressCircle,
                                        TextView percentView,
                                        final TextView[] titleTexts,
                                        final ImageView[] statusIcons) {
        // seven check items, one marked as checked every 750 ms
        long ms = 7 * 750 + 1;
        // Emits the values 0 to 5250 (5251 values, ms), one per millisecond, for about 5.25 s.
        // Ticks run on io and are observed on the main thread, where the views are touched. If the
        // main thread falls behind, ticks are dropped rather than queued.
        progressSubscription = Flowable.intervalRange(0, ms, 0, 1, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> viewModel.confirmable.set(true))
                .subscribe(aLong -> {
                    // 设置百分比动画
                    float percent = (float) aLong / (ms - 1);
                    // The last value, 5250, divided by ms - 1 gives exactly 1.0, so the circle
                    // ends full; for example, 2625 gives 0.5.
                    progressCircle.setPercent(percent);
                    // 5250 / 52.5 = 100, so the label runs from 0% to 100%; for example, tick 1575
                    // shows 30%.
                    percentView.setText(String.format(Locale.CHINA, "%.0f%%", (float) aLong / 52.5));
                    // 设置检测项动画
                    if (aLong != 0 && aLong % 750 == 0) {
                        // Every 750th tick marks one row: tick 750 marks index 0 and tick 5250
                        // marks index 6, so the last row is marked on the final tick.
                        statusIcons[(int) (aLong / 750 - 1)].setImageResource(R.drawable.assessment_success);
                        titleTexts[(int) (aLong / 750 - 1)].setText("已检测");
                    }
                });
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_assessment;
    }

    @Override
    public String thisTitle() {
        return "手机评估";
    }
}
