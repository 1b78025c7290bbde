package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenbevio.secure.bankcard.SmsVerifyPage;

/**
 * 处理输入变化的消息，刷新按钮状态
 * 
 */
public class CountdownHandler extends Handler
{
    public CountdownHandler(SmsVerifyPage owner)
    {
        this.owner = owner;
    }
    
    final SmsVerifyPage owner;

    @Override
    public void handleMessage(Message msg)
    {
        // 1 refreshes the SMS button and 2 the next button; other codes are ignored.
        int what = msg.what;
        if (what == 1)
        {
            SmsVerifyPage.updateSmsButton(owner);
        }
        else if (what == 2)
        {
            SmsVerifyPage.updateNextButton(owner);
        }
    }
}
