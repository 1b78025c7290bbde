package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.data.bean.EmergencyContact;
import com.galvatro.phonerecycling.app.ui.mine.auth.contact.EmergencyContactActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.github.evnerio.widget.JustifyTextView;
import unnamed.ApiService;

import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.login;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openAuth;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openStep;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmergencyContactTest extends AppTestSupport {

    /** The device's contacts: contact 1 is the father's, contact 2 a friend's. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.getPath().startsWith("/contacts/")) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                contact.addRow(new Object[]{uri.getLastPathSegment(), 1});
                return contact;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            phones.addRow(new Object[]{selection.endsWith("=1") ? "138 0013-8000" : "139-0013-9000"});
            return phones;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        login(server, "ocr");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void savesBothContactsWithEachPickedPhoneInItsOwnField() {
        ActivityController<AuthActivity> auth = openAuth();
        EmergencyContactActivity screen = openStep(auth.get(), "紧急联系人", EmergencyContactActivity.class);
        List<JustifyTextView> rows = views(root(screen), JustifyTextView.class);
        rows.get(0).performClick();
        pickFirst();
        rows.get(2).performClick();
        pickFirst();
        type(root(screen), "请输入姓名", "张大");
        views(root(screen), EditText.class).get(1).setText("李四");

        rows.get(1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        screen.onRequestPermissionsResult(255, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        pickContact(screen, 1);
        rows.get(3).performClick();
        pickContact(screen, 2);

        click(root(screen), "提交");
        waitUntil(screen::isFinishing);
        EmergencyContact saved = ApiService.get().contacts().blockingFirst().data;
        assertEquals("父亲", saved.relationship);
        assertEquals("13800138000", saved.phone);
        assertEquals("同学", saved.otherRelationship);
        assertEquals("李四", saved.otherName);
        assertEquals("13900139000", saved.otherPhone);
        auth.destroy();
    }

    private static void pickFirst() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickContact(Activity screen, int contact) {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contact))));
    }
}
