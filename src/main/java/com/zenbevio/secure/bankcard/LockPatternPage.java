/*
 * Sets a new gesture pattern or checks an existing one, depending on the SIGNCODE_EXTRA_ACTION
 * extra passed to setMode. In SET or FOUND mode the pattern is drawn twice: the first drawing is
 * stored and the second must match it. The matching pattern is then sent with an ID number to
 * SetResultCallback, while any other mode sends each drawing to VerifyCallback. The forgot link
 * runs an ID check (request 2) and then an SMS check (request 3); success in both switches to
 * FOUND mode so a new pattern can be set. onResume closes the page when the selected card is no
 * longer among the bound cards.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.LockPatternLayout;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternUtils;
import com.zenbevio.secure.widget.LockPatternView;

import java.util.List;

import unnamed.SetResultCallback;
import unnamed.VerifyCallback;

/**
 * 设置手势密码和输入手势密码
 */
public class LockPatternPage extends BaseFragment implements View.OnClickListener,
		LockPatternView.OnPatternListener {

	private LockPatternView patternView;

	private LockIndicator patternIndicator;

	private TextView titleText;

	private TextView switchLink;

	/**
	 * Holds 0 while waiting for the first drawing and 1 while waiting for the confirming one. A
	 * mismatch resets it to 0.
	 */
	private int patternAttempts = 0;

	private PayInfo payInfo;

	private String mode;

	/**
	 * String form of the first drawing, which verifyPattern compares with the second.
	 */
	private String firstPattern;

	private String signCodeAction;

	/**
	 * ID number for products 1, 6 and 7, taken from the launching intent or from the ID check
	 * result. For those products verifyPattern sends it in place of the first-bound card's idCard.
	 */
	private String idNo;

	private BankCard bankCard;

	private PayRequest payRequest;

	@Override
	public void onStart() {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Chains the recovery steps: an OK from the ID check (2) starts the SMS check (3), and an
		// OK from that resets the page so a new pattern can be set. Any other result leaves the
		// page as it was.
		if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			Intent i = new Intent(activity, BaseActivity.class);
			if (payRequest.pay_product.equals("1") || payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7")) {
				idNo = data.getStringExtra("intent_id_no");
			}
			i.putExtra("activity_proxy", "PayAuthSms");
			startActivityForResult(i, 3);

		} else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
			setMode("FOUND");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LockPatternLayout rootLayout = new LockPatternLayout(activity);
		setContentView(rootLayout);

		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		payRequest = payInfo.getPayRequest();
		signCodeAction = activity.getIntent().getStringExtra("SIGNCODE_EXTRA_ACTION");
		if (payRequest.pay_product.equals("1")) {
			idNo = activity.getIntent().getStringExtra("intent_id_no");
		}
		if (payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7")) {
			idNo = activity.getIntent().getStringExtra("intent_id_no");
		}
		bindViews();
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onResume() {
		Intent intent = activity.getIntent();
		bankCard = intent.getParcelableExtra("SIGNCODE_SELECT_CARD");
		// Without basic info no card check is made and the page stays open.
		if (payInfo == null || payInfo.getBasicInfo() == null) {
			return;
		}
		List<BankCard> list = PayInfoLoader.getPayInfo(activity.payInfoKey).getBasicInfo().bindcards;
		// An empty bound-card list closes the page at once.
		if (list != null && list.isEmpty()) {
			finish();
			return;
		}
		// Without a selected card or a bound-card list there is nothing to match.
		if (bankCard == null || list == null) {
			return;
		}
		boolean bFind = false;
		for (BankCard cardTemp : list) {
			// Cards are matched by agreementno. For example, a selected card with agreementno "A1"
			// keeps the page open only if some bound card also has "A1".
			if (bankCard.agreementno.equals(cardTemp.agreementno)) {
				bFind = true;
				break;
			}
		}
		// 选中的卡不在已绑定列表中
		if (!bFind) {
			finish();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceIds.IdRes.forgetPattern) {
			Intent intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("activity_proxy", "PayAuthIdCard");
			// jump to find pattern page;
			startActivityForResult(intent, 2);
		}
	}

	@Override
	public void onPatternStart() {

	}

	@Override
	public void onPatternCleared() {
	}

	@Override
	public void onPatternCellAdded(List pattern) {
	}

	@Override
	public void onPatternDetected(List pattern) {
		// Drawings with fewer than four cells are rejected before any mode logic, so a three-cell
		// drawing never counts as the first or second entry.
		if (pattern.size() < 4) {
			CommonUtil.showToast((Context) activity, ResourceIds.StringRes.patternTooShortTip, Toast.LENGTH_SHORT);
			patternView.clearPattern();
			return;
		}
		if ("SET".equals(mode) || "FOUND".equals(mode)) {
			if (0 == patternAttempts) {// Initial Attempt;
				storePattern(pattern);
				patternAttempts++;
			} else {
				verifyPattern(pattern);
			}
		} else {// VERIFY_SIGNCODE
			submitSignPattern(pattern);
		}
	}

	private void setMode(String mode) {
		// Both views are cleared first so that no drawing from the previous mode stays on screen.
		patternIndicator.clearPattern();
		patternView.clearPattern();

		this.mode = mode;
		// Only the exact string "VERIFY" shows the verify screen. SET, FOUND and any other value
		// show the set screen.
		if (this.mode.equals("VERIFY")) {// 验证手势密码
			patternIndicator.setVisibility(View.GONE);
			titleText.setText(ResourceIds.StringRes.patternVerifyTip);
			switchLink.setVisibility(View.VISIBLE);
			setTitle((CharSequence) CommonUtil.getResString(activity, "ll_title"));
			setTitleLogo(CommonUtil.getDrawable(activity, "ll_title_logo"));
		} else {// first setting, 1st input;
			patternIndicator.setVisibility(View.VISIBLE);
			titleText.setText(ResourceIds.StringRes.patternSetTip);
			switchLink.setVisibility(View.GONE);
			setTitle((CharSequence) ResourceIds.StringRes.patternSetTitle);
			setResult(Activity.RESULT_CANCELED);
		}
	}

	private void storePattern(List<LockPatternView.Cell> pattern) {
		// The indicator replays the stored drawing, rebuilt from its string form, while the main
		// view is cleared for the second drawing.
		firstPattern = LockPatternUtils.patternToString(pattern);
		titleText.setText(ResourceIds.StringRes.patternConfirmTip);
		patternIndicator.setPattern(LockPatternUtils.stringToPattern(firstPattern));
		patternIndicator.setDisplayMode(LockPatternView.DisplayMode.Animate);
		patternView.clearPattern();
	}

	private void verifyPattern(List<LockPatternView.Cell> pattern) {
		String secondPattern = LockPatternUtils.patternToString(pattern);
		if (!firstPattern.equals(secondPattern)) {
			CommonUtil.showToast((Context) activity, ResourceIds.StringRes.patternMismatchTip, Toast.LENGTH_SHORT);
			patternAttempts = 0;
			patternIndicator.clearPattern();
			patternView.clearPattern();
		} else {
			patternView.clearPattern();
			// The ID number defaults to the first-bound card's idCard. It stays empty if payInfo,
			// its basic info or that card is missing.
			String idNoCheck = "";
			if (payInfo != null) {
				BasicInfo info = payInfo.getBasicInfo();
				if (info != null) {
					BankCard bankCard = info.firstcard_bind;
					if (bankCard != null) {
						idNoCheck = bankCard.idCard;
					}
				}
			}
			// Products 1, 6 and 7 override it with idNo, which comes from the intent or the ID
			// check.
			if (payRequest.pay_product.equals("1") || payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7")) {
				idNoCheck = idNo;
			}
			SetResultCallback callback = new SetResultCallback(this, activity, payInfo, ResourceIds.StringRes.patternSavingTip);
			// Arguments are passed in order: the pattern string, then the ID number.
			callback.execute(firstPattern, idNoCheck);
		}
	}

	private void submitSignPattern(List<LockPatternView.Cell> pattern) {
		// No second drawing or attempt counter applies here: each drawing is sent straight to
		// VerifyCallback.
		String signCode = LockPatternUtils.patternToString(pattern);
		VerifyCallback callback = new VerifyCallback(this, activity, payInfo, ResourceIds.StringRes.patternVerifyingTip, signCode);
		callback.execute(signCode);
	}

	private void bindViews() {
		patternView = (LockPatternView) findViewById(ResourceIds.IdRes.patternView);
		patternView.setOnPatternListener(this);
		patternIndicator = (LockIndicator) findViewById(ResourceIds.IdRes.patternIndicator);
		titleText = (TextView) findViewById(ResourceIds.IdRes.patternTitle);
		switchLink = (TextView) findViewById(ResourceIds.IdRes.forgetPattern);
		// setMode runs after every view lookup because it writes to all of those views.
		setMode(signCodeAction);
		switchLink.setOnClickListener(this);
	}

	public static LockPatternView getPatternView(LockPatternPage instance) {
		return instance.patternView;
	}

	public static String getSignCodeAction(LockPatternPage instance) {
		return instance.signCodeAction;
	}

}
