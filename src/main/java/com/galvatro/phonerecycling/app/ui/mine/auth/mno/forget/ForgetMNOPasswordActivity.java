/*
 * Shows where to recover an MNO service password. A radio group fills the hotline and URL labels
 * from the checked button's tag, and two handlers open the dialer or a browser with the text of
 * the `tv_hotline` and `tv_url` views.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.mno.forget;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.galvatro.xiangyou.app.R;

import io.github.evnerio.widget.LabelView;

import unnamed.ActivityMixin;
import unnamed.BindingActivity;
import unnamed.ForgetMnoPasswordBinding;
import unnamed.LayoutActivity;
import unnamed.TitledActivity;

public class ForgetMNOPasswordActivity extends AppCompatActivity implements
        BindingActivity<ForgetMnoPasswordBinding>,
        LayoutActivity,
        ActivityMixin,
        TitledActivity {

    @Override
    public void onBoundDataBinding(ForgetMnoPasswordBinding binding) {
        binding.setActivity(this);
        bindRadioGroup(binding);
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_forget_mno_password;
    }

    @Override
    public String thisTitle() {
        return "忘记密码";
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void toCall() {
        LabelView tv = findViewById(R.id.tv_hotline);
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv.getText())));
    }

    public void toWebsite() {
        // The label text must parse as a URI that some installed app can open for ACTION_VIEW.
        LabelView tv = findViewById(R.id.tv_url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(tv.getText().toString()));
        startActivity(intent);
    }

    private void bindRadioGroup(ForgetMnoPasswordBinding binding) {

        RadioGroup rg = binding.radioGroup;

        rg.setOnCheckedChangeListener((group, checkedId) -> {

            // Each radio button's tag must be a String containing a ';'. For example, "A;B" yields
            // the hotline "A" and the URL "B"; with no separator, cs[1] is out of range.
            String checked = (String) rg.findViewById(checkedId).getTag();

            String[] cs = checked.split(";");

            binding.hotlineLabel.setText(cs[0]);

            binding.urlLabel.setText(cs[1]);

        });
    }
}
