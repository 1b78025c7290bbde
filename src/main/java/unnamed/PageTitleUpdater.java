/*
 * Runnable that copies a WebView's current title into the bank list page, keeping the old title
 * when the WebView reports none.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import com.zenbevio.secure.bankcard.BankListFragment;

/**
 * 读取网页标题并显示
 *
 */
public class PageTitleUpdater implements Runnable {

    final BankListFragment.BankWebViewClient holder;
    final WebView view;

    public PageTitleUpdater(BankListFragment.BankWebViewClient holder, WebView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {
        // The title is read when the runnable runs, not when it is created.
        String title = view.getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.owner.setTitle(title);
        }
    }
}
