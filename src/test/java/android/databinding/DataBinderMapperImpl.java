// Test helper. The app's own mapper (src/main/java/android/databinding/DataBinderMapperImpl.java) stays
// out of the build until every binding compiles; this copy of its table lets the tests inflate the
// bindings that do, by name. Delete it once the app's mapper is built.
package android.databinding;

import android.view.View;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String[] LAYOUTS = {
            "activity_auth", "ActivityAuthBinding", "activity_register", "ActivityRegisterBinding",
            "activity_settings", "ActivitySettingsBinding", "activity_add_bank_card", "AddBankCardBinding",
            "activity_assessment", "AssessmentBinding", "item_auth", "AuthItemBinding",
            "activity_bank_card", "BankCardBinding", "item_bank", "BankItemBinding",
            "activity_change_password", "ChangePasswordBinding",
            "activity_emergency_contact", "EmergencyContactBinding",
            "activity_forget_mno_password", "ForgetMnoPasswordBinding",
            "activity_social_info", "FragmentSocialInfoBinding", "activity_guide", "GuideBinding",
            "dialog_notice", "HomepageBinding", "fragment_homepage", "HomepageBinding2",
            "activity_image", "ImageBinding", "activity_job", "JobBinding", "activity_login", "LoginBinding",
            "page_password_login", "LoginFormBinding", "page_code_login", "LoginFormAltBinding",
            "fragment_mine", "MineBinding", "activity_mno", "MnoAuthBinding",
            "activity_ocr", "OcrAuthBinding", "item_recycling_record", "RecyclingRecordItemBinding",
            "dialog_confirm", "RecyclingScheduleBinding", "dialog_extension", "RecyclingScheduleBinding2",
            "item_recycling_schedule", "RecyclingScheduleBinding3", "layout_refresh", "RefreshListBinding",
            "layout_refresh_with_toolbar", "RefreshPageBinding",
            "activity_recycling_schedule", "ScheduleBindingImpl"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        for (int i = 0; i < LAYOUTS.length; i += 2) {
            if (!LAYOUTS[i].equals(name)) continue;
            try {
                return (ViewDataBinding) Class.forName("unnamed." + LAYOUTS[i + 1])
                        .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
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
        return null;
    }
}
