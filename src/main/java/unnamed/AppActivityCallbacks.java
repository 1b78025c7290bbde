/*
 * Sets up every activity once it is created, based on which marker interfaces it implements:
 * screen orientation, status bar style, content view (plain or data-bound), then title and toolbar
 * wiring. Resume and pause are forwarded to JPush, and each destruction passes the application to
 * ActivityDestroyHelper.
 */
package unnamed;


import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.galvatro.xiangyou.app.R;

public class AppActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 横竖屏设置
        if (activity instanceof ActivityMixin) {
            // 竖屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (activity instanceof SystemBarActivity) {
            StatusBarUtils.setStatusBarLightMode(activity);
        }

        // The content view must be set here, before the toolbar and title lookups below, or those
        // findViewById calls could find nothing.
        if (activity instanceof LayoutActivity) {
            // BindingActivity only counts when the activity is also a LayoutActivity, because the
            // layout resource comes from thisLayoutRes.
            if (activity instanceof BindingActivity) {
                ViewDataBinding dataBinding = DataBindingUtil.setContentView(activity, ((LayoutActivity) activity).thisLayoutRes());
                ((BindingActivity) activity).onBoundDataBinding(dataBinding);
            } else {
                activity.setContentView(((LayoutActivity) activity).thisLayoutRes());
            }
        }

        if (activity instanceof TitledActivity) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);

            TextView tvTitle = activity.findViewById(R.id.title);
            if (tvTitle != null) {
                tvTitle.setText(((TitledActivity) activity).thisTitle());
            }
            // Without a toolbar view the menu and back navigation are skipped, while the title
            // above is still set on its own.
            if (toolbar != null) {
                if (activity instanceof ToolbarMenuActivity) {
                    ToolbarMenuActivity menuActivity = (ToolbarMenuActivity) activity;
                    toolbar.inflateMenu(menuActivity.thisMenuRes());
                    toolbar.setOnMenuItemClickListener(menuActivity.thisMenuItemClickListener());
                }

                // A tap on the navigation icon behaves like the system back button.
                toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
            }
        }
    }

    public void onActivityStarted(Activity activity) {

    }

    public void onActivityResumed(Activity activity) {
        // This call is paired with JPushInterface.onPause below, so JPush sees each span during
        // which an activity is in the foreground.
        JPushInterface.onResume(activity);
    }

    public void onActivityPaused(Activity activity) {
        JPushInterface.onPause(activity);
    }

    public void onActivityStopped(Activity activity) {

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public void onActivityDestroyed(Activity activity) {
        ActivityDestroyHelper.onActivityDestroyed(activity.getApplication());
    }

}
