/*
 * Sends a view click to the activity's onBackClick, so a back button in any layout can share this
 * one handler.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

/**
 * 点击事件的处理器
 * 
 */
public class BackClickListener implements View.OnClickListener
{
    public BackClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }
    
    final BaseActivity activity;

    @Override
    public void onClick(View v)
    {
        activity.onBackClick();
    }
}
