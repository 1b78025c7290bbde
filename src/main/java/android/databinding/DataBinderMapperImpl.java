package android.databinding;

import android.view.View;

import unnamed.ActivityAuthBinding;
import unnamed.ActivityRegisterBinding;
import unnamed.ActivitySettingsBinding;
import unnamed.AddBankCardBinding;
import unnamed.AssessmentBinding;
import unnamed.AuthItemBinding;
import unnamed.BankCardBinding;
import unnamed.BankItemBinding;
import unnamed.ChangePasswordBinding;
import unnamed.EmergencyContactBinding;
import unnamed.ForgetMnoPasswordBinding;
import unnamed.FragmentSocialInfoBinding;
import unnamed.GuideBinding;
import unnamed.HomepageBinding;
import unnamed.FragmentHomepageBinding;
import unnamed.ImageBinding;
import unnamed.JobBinding;
import unnamed.LoginBinding;
import unnamed.LoginFormAltBinding;
import unnamed.LoginFormBinding;
import unnamed.MineBinding;
import unnamed.MnoAuthBinding;
import unnamed.OcrAuthBinding;
import unnamed.RecyclingRecordItemBinding;
import unnamed.RecyclingScheduleBinding;
import unnamed.DialogExtensionBinding;
import unnamed.ItemRecyclingScheduleBinding;
import unnamed.RefreshListBinding;
import unnamed.RefreshPageBinding;
import unnamed.ScheduleBindingImpl;

/**
 * Written as the binding compiler would generate it: maps each bound layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String[] BR_NAMES = {"_all", "adapter", "bank", "item", "record", "imageUrl", "activity", "viewModel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (view.getResources().getResourceEntryName(layoutId)) {
            case "activity_auth": return new ActivityAuthBinding(component, view);
            case "activity_register": return new ActivityRegisterBinding(component, view);
            case "activity_settings": return new ActivitySettingsBinding(component, view);
            case "activity_add_bank_card": return new AddBankCardBinding(component, view);
            case "activity_assessment": return new AssessmentBinding(component, view);
            case "item_auth": return new AuthItemBinding(component, view);
            case "activity_bank_card": return new BankCardBinding(component, view);
            case "item_bank": return new BankItemBinding(component, view);
            case "activity_change_password": return new ChangePasswordBinding(component, view);
            case "activity_emergency_contact": return new EmergencyContactBinding(component, view);
            case "activity_forget_mno_password": return new ForgetMnoPasswordBinding(component, view);
            case "activity_social_info": return new FragmentSocialInfoBinding(component, view);
            case "activity_guide": return new GuideBinding(component, view);
            case "dialog_notice": return new HomepageBinding(component, view);
            case "fragment_homepage": return new FragmentHomepageBinding(component, view);
            case "activity_image": return new ImageBinding(component, view);
            case "activity_job": return new JobBinding(component, view);
            case "activity_login": return new LoginBinding(component, view);
            case "page_password_login": return new LoginFormBinding(component, view);
            case "page_code_login": return new LoginFormAltBinding(component, view);
            case "fragment_mine": return new MineBinding(component, view);
            case "activity_mno": return new MnoAuthBinding(component, view);
            case "activity_ocr": return new OcrAuthBinding(component, view);
            case "item_recycling_record": return new RecyclingRecordItemBinding(component, view);
            case "dialog_confirm": return new RecyclingScheduleBinding(component, view);
            case "dialog_extension": return new DialogExtensionBinding(component, view);
            case "item_recycling_schedule": return new ItemRecyclingScheduleBinding(component, view);
            case "layout_refresh": return new RefreshListBinding(component, view);
            case "layout_refresh_with_toolbar": return new RefreshPageBinding(component, view);
            case "activity_recycling_schedule": return new ScheduleBindingImpl(component, view);
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
