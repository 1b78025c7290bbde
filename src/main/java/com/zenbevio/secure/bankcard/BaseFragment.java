package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.util.PayDataUtils;

/**
 * One page of the SDK, hosted by BaseActivity, which passes on its lifecycle. The card-form
 * widgets call back into their page through the hooks at the end.
 */
public class BaseFragment {
    public BaseActivity activity;

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onBackPressed() {
        activity.onBackClick();
    }

    public View findViewById(int id) {
        return activity.findViewById(id);
    }

    public void setContentView(View view) {
        activity.setContentView(view);
    }

    public void setTitle(CharSequence title) {
        activity.setTitle(title);
    }

    public void setResult(int resultCode, Intent data) {
        activity.setResult(resultCode, data);
    }

    public void finish() {
        activity.finish();
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void onBankNoChanged() {
    }

    public void onBankNoComplete() {
    }

    public void onIdNumberChanged(PayDataUtils.InputData input) {
    }

    public void onPhoneNumberChanged(Editable editable) {
    }

    public void onCvvChanged(Editable editable) {
    }

    public void onIdValidChanged(Editable editable) {
    }

    public void onValidTimeSelected() {
    }

    public BankItem getSelectedBank() {
        return null;
    }

    public void selectBank(BankItem bank) {
    }

    public void sendUiMessage(int what) {
    }

    public void traceInput(String input, boolean programmatic) {
    }

    public void recordInput(String input) {
    }
}
