/*
 * Drives the emergency contact form, which takes one family contact and one other contact and
 * binds them to EmergencyContactViewModel. Relation wheels fill the relation fields. chooseContact
 * goes through pickContact, which either opens the system contact picker or first asks for
 * READ_CONTACTS and opens the picker from onPermissionsGranted using pendingPick. onActivityResult
 * turns the picked contact into a phone number for the field that matches the request code.
 * onLoadData runs on ON_CREATE and copies the contact auth status; a status of 1 locks every
 * picker.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.contact;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.v7.app.AppCompatActivity;

import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.xiangyou.app.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

import unnamed.PlaceholderHolder;
import unnamed.BindingActivity;
import unnamed.ErrorLogger;
import unnamed.EmergencyContactBinding;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.SystemBarActivity;
import unnamed.ActivityMixin;
import unnamed.TitledActivity;
import unnamed.WheelPickerDialog;

public class EmergencyContactActivity extends AppCompatActivity implements LifecycleObserver, BindingActivity<EmergencyContactBinding>, LayoutActivity, SystemBarActivity,
        ActivityMixin, TitledActivity, LoadingDialog.LoadingListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * 亲子关系
     */
    public static final int REQUEST_CONTACT = 0x01;
    /**
     * 其他关系
     */
    public static final int REQUEST_OTHER_CONTACT = 0x02;

    private EmergencyContactViewModel viewModel;
    private LoadingDialog progressHelper;
    /** REQUEST_CONTACT or REQUEST_OTHER_CONTACT, kept while READ_CONTACTS is being asked for. */
    private int pendingPick;

    @Override
    public void onBoundDataBinding(EmergencyContactBinding binding) {
        binding.setActivity(this);
        // The field and the binding share one instance, so layout expressions and this activity
        // see the same state.
        binding.setViewModel(viewModel = ViewModelProviders.of(this).get(EmergencyContactViewModel.class));
        progressHelper = new LoadingDialog(this);

        // Must be set before any load, because loadContact and submit call the listener directly.
        viewModel.setLoadingListener(this);
        // 管理生命周期
        getLifecycle().addObserver(this);
        // 绑定LiveData
        viewModel.finishEvent.observe(this, b -> {
            // LiveEvent values may be null; only an explicit true posts PlaceholderHolder and
            // closes the screen.
            if (b != null && b) {
                EventBus.getDefault().post(new PlaceholderHolder());
                finish();
            }
        });
    }

    @Override
    public void setLoading(boolean beShown) {
        if (beShown) {
            progressHelper.show();
        } else {
            progressHelper.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 255 must match the request code pickContact passes with the READ_CONTACTS request; the
        // picker then opens for the contact that was tapped.
        if (requestCode == 255) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI), pendingPick);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only after a "never ask again" denial; an ordinary denial
        // does nothing, and the user can tap again to retry.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.AlertDialogStyle).build().show();
        }
    }

    public void chooseRelationShip() {
        //已经填写了信息，不能编辑了。
        if (viewModel.contactStatus.get() == 1)
            return;
        final String[] items = {"父亲", "母亲", "儿子", "女儿", "兄弟", "姐妹", "配偶"};
        final WheelPickerDialog<String> dialog = new WheelPickerDialog<>(this, items);
        dialog.setOnSelectListener(text -> viewModel.relationship.set(text));
        dialog.show();
    }

    /**
     * requestCode is REQUEST_CONTACT or REQUEST_OTHER_CONTACT and travels through the picker to
     * decide which phone field gets filled.
     */
    public void chooseContact(int requestCode) {
        //已经填写了信息，不能编辑了。
        if (viewModel.contactStatus.get() == 1)
            return;
        pickContact(requestCode);
    }

    public void chooseOtherRelationShip() {
        //已经填写了信息，不能编辑了。
        if (viewModel.contactStatus.get() == 1)
            return;
        final String[] items = {"同学", "亲戚", "同事", "朋友", "其它"};
        final WheelPickerDialog<String> dialog = new WheelPickerDialog<>(this, items);
        dialog.setOnSelectListener(text -> viewModel.otherRelationship.set(text));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ErrorLogger.logObject(data);
        // A cancelled pick arrives as a non-OK result or with null data and is ignored.
        if (data != null && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            if (contactData == null) return;
            Cursor c = getContentResolver().query(contactData, null, null, null, null);

            if (c == null) return;
            // readContact reads the first row; any exception it throws ends in the permission hint
            // message.
            c.moveToFirst();
            try {
                readContact(c, requestCode);
            } catch (Exception e) {
                viewModel.showMessage("无法获取联系人，请检查是否开启权限");
            } finally {
                // The cursor is closed in finally, so it is released whether readContact returns
                // early, finishes or throws.
                c.close();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        // The status is copied from AuthItem.ITEM_CONTACT. With 0 or -1 the fields stay empty and
        // editable. With 1 saved data loads and editing is locked. With 2 data loads but editing
        // stays allowed.
        viewModel.contactStatus.set(AuthItem.ITEM_CONTACT.status);
        if (viewModel.contactStatus.get() >= 1) {
            viewModel.loadContact();
        }
    }

    /**
     * Uses the contact's _ID for a second query on the Phone table. That query can return several
     * numbers.
     */
    private void readContact(Cursor c, int requestCode) throws Exception {
        int phoneIndex = c.getColumnIndex(Contacts.HAS_PHONE_NUMBER);
        if (c.getInt(phoneIndex) < 1) {
            viewModel.showMessage("联系人手机号不合法，请重新选择");
            return;
        }
        // 获取contact id
        String contactId = c.getString(c.getColumnIndex(Contacts._ID));
        // 获取联系人手机号 ContactsContract.CommonDataKinds.Phone
        Cursor phone = this.getContentResolver().query(Phone.CONTENT_URI, null,
                Phone.CONTACT_ID + "=" + contactId, null, null);

        if (phone == null) {
            viewModel.showMessage("联系人手机号不合法，请重新选择");
            return;
        }

        if (phone.moveToFirst()) {
            // Each phone row overwrites the same field, so the last number wins. Spaces and dashes
            // are stripped: "123 4567-89" becomes "123456789".
            for (; !phone.isAfterLast(); phone.moveToNext()) {
                int index = phone.getColumnIndex(Phone.NUMBER);
                String number = phone.getString(index);
                // 亲子关系
                if (requestCode == REQUEST_CONTACT) {
                    viewModel.phone.set(number.replace(" ", "").replace("-", ""));
                } else {
                    // 其他关系
                    viewModel.otherPhone.set(number.replace(" ", "").replace("-", ""));
                }
            }
            if (!phone.isClosed()) {
                phone.close();
            }
        }
    }

    private void pickContact(int requestCode) {
        String perm = Manifest.permission.READ_CONTACTS;
        // If the permission is held, the picker opens at once. Otherwise the request code is
        // parked in pendingPick, and the request uses code 255, which onPermissionsGranted checks.
        if (EasyPermissions.hasPermissions(this, perm)) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI), requestCode);
        } else {
            pendingPick = requestCode;
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 255, perm)
                    .setTheme(R.style.AlertDialogStyle)
                    .build());
        }
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    public String thisTitle() {
        return "紧急联系人";
    }

}
