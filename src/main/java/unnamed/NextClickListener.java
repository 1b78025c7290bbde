/*
 * Sends a view click to the activity's onNextClick, so layouts can share one handler for their
 * next button.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

/**
 * 点击事件的处理器
 * 
 */
public class NextClickListener implements View.OnClickListener
{
    public NextClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }
    
    final BaseActivity activity;

    @Override
    public void onClick(View v)
    {
        activity.onNextClick();
    }
}
