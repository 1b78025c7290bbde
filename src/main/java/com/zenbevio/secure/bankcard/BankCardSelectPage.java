/*
 * Lets the user pick one of their bound bank cards and act on it through a two-button menu.
 * onCreate loads the PayInfo for the activity's key and fills a CardListAdapter from the basic
 * info's bindcards; an item click records the selected card and opens the menu. The public static
 * methods let listener and task classes reach the page's dialogs, selected card and basic info,
 * and trigger the remove confirmation, the unbind request or a list refresh. A phone change
 * reported to onActivityResult is written to the selected card, and onStop then drops that card
 * from the bound list and sets RESULT_OK.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenbevio.secure.adapter.CardListAdapter;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.layout.SelectCardLayout;
import com.zenbevio.secure.util.BankCardUtil;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import unnamed.CardSelectClickListener;
import unnamed.DismissClickListener;
import unnamed.SelectedCardModifyPhoneListener;
import unnamed.PhoneChangeClickListener;
import unnamed.RemoveCardClickListener;
import unnamed.UnbindCardCallback;

public class BankCardSelectPage extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private CardListAdapter cardAdapter;
	private ListView listView;
	private PayInfo payInfo;
	private BasicInfo basicInfo;
	/**
	 * Holds the unbind confirmation dialog; showRemoveConfirm dismisses the old one before
	 * replacing it, and onPause dismisses it.
	 */
	private BaseDialog cardDialog = null;
	/**
	 * Holds the per-card menu; onItemClick dismisses the old one before a new menu is shown, and
	 * onPause dismisses it.
	 */
	private BaseDialog selectDialog = null;
	private CardListAdapter.CardItem selectedCard;
	/**
	 * Set only when onActivityResult accepts a new phone number, and read in onStop.
	 */
	private boolean phoneChanged = false;

	// Accessors used by the listener and task classes of another package
	public static BaseDialog getSelectDialog(BankCardSelectPage page) {
		return page.selectDialog;
	}

	public static void confirmRemove(BankCardSelectPage page, BankCard bankCard) {
		page.showRemoveConfirm(bankCard);
	}

	public static CardListAdapter.CardItem getSelectedCard(BankCardSelectPage page) {
		return page.selectedCard;
	}

	public static void unbindCard(BankCardSelectPage page, BankCard bankCard) {
		page.sendUnbindRequest(bankCard);
	}

	public static BaseDialog getCardDialog(BankCardSelectPage page) {
		return page.cardDialog;
	}

	public static BasicInfo getBasicInfo(BankCardSelectPage page) {
		return page.basicInfo;
	}

	public static void refreshCards(BankCardSelectPage page) {
		page.refreshCardList();
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setContentView(new SelectCardLayout(this.activity));
		setTitleMode(0);
		setTitle(ResourceIds.StringRes.bankCardListTitle);
		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		// Without a PayInfo or its basic info the page stops here, leaving listView and
		// cardAdapter null.
		if (payInfo == null) {
			return;
		}
		basicInfo = payInfo.getBasicInfo();
		if (basicInfo == null) {
			return;
		}
		this.listView = (ListView) findViewById(ResourceIds.IdRes.cardListView);
		this.cardAdapter = new CardListAdapter(activity , payInfo);
		this.listView.setAdapter(this.cardAdapter);
		this.listView.setOnItemClickListener(this);
		refreshCardList();
	}

	/**
	 * 刷新卡列表
	 */
	private void refreshCardList() {

		// basicInfo becomes non-null only when onCreate gets past its early returns, which is also
		// when cardAdapter is created, so this check keeps a call through refreshCards from
		// reaching a null adapter.
		if (basicInfo != null && basicInfo.bindcards != null)
			this.cardAdapter.setCards(basicInfo.bindcards);
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onPause() {
		CommonUtil.dismissDialog(this.cardDialog);
		CommonUtil.dismissDialog(this.selectDialog);
	}

	@Override
	public void onStop() {
		// Runs only after a successful phone change for a selected card: that card is removed from
		// the bound-card list held in PayInfo, and the activity result is set to RESULT_OK with an
		// empty Intent.
		if (phoneChanged && selectedCard != null) {
			BankCard bankCard = selectedCard.card;
			if (bankCard != null) {
				BankCardUtil.removeCard(payInfo.getBasicInfo().bindcards, bankCard);
				Intent intent = new Intent();
				activity.setResult(Activity.RESULT_OK, intent);
			}
		}
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request code 6 with RESULT_OK and non-null data is handled; the number in the
		// intent_extra_phone_num extra replaces the selected card's bind_mob.
		if (6 == requestCode && Activity.RESULT_OK == resultCode) {
			if (data != null) {
				String mobile = data.getStringExtra("intent_extra_phone_num");
				selectedCard.card.bind_mob = mobile;
				phoneChanged = true;
			}
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {

		selectedCard = this.cardAdapter.getCardItem(position);
		CommonUtil.dismissDialog(this.selectDialog);
		showSelectMenu();
	}

	private void showSelectMenu() {

		PayRequest payRequest = payInfo.getPayRequest();
		// With no PayRequest no menu is shown.
		if (payRequest != null) {
			String pay_product = payRequest.pay_product;
			// For pay_product "1", "6" or "7" the menu offers cancel and modify-phone; for any
			// other value it offers unbind and modify-phone.
			if ("1".equals(pay_product) || "6".equals(pay_product) || "7".equals(pay_product)) {
				this.selectDialog = MessageDialog.show(this.activity, ResourceIds.StringRes.cardMenuMessage,
					new DismissClickListener(this),
					ResourceIds.StringRes.cancelText,
					new SelectedCardModifyPhoneListener(this),
					ResourceIds.StringRes.modifyPhoneText);
			} else {
				this.selectDialog = MessageDialog.show(this.activity, ResourceIds.StringRes.cardMenuMessage,
					new CardSelectClickListener(this),
					ResourceIds.StringRes.unbindCardText,
					new PhoneChangeClickListener(this),
					ResourceIds.StringRes.modifyPhoneText);
			}
		}
	}

	private void showRemoveConfirm(final BankCard bankCard) {

		CommonUtil.dismissDialog(this.cardDialog);
		this.cardDialog = MessageDialog.show(this.activity, ResourceIds.StringRes.unbindConfirmMessage, null, null,
			new RemoveCardClickListener(this, bankCard), ResourceIds.StringRes.unbindCardText);
	}

	private void sendUnbindRequest(final BankCard bankCard) {

		// The unbind task receives the card's agreementno and a card-type flag, "1" when
		// BankCardUtil reports a credit card and "0" otherwise.
		String ucard = BankCardUtil.isCreditCard(bankCard) ? "1" : "0";
		new UnbindCardCallback(BankCardSelectPage.this, activity, payInfo,
			ResourceIds.StringRes.unbindingProgress, bankCard).execute(new String[] {
			bankCard.agreementno, ucard });
	}
}
