/*
 * A bottom-sheet dialog lets the user pick a province, city and county from three wheel pickers
 * filled from the account repository. Loading cascades: onCreate requests provinces, each
 * successful province or city reply selects its first entry and requests the next level down, and
 * picking a province or city by hand restarts the cascade from that level. Only one request is
 * tracked at a time, and the complete button is disabled while it starts. On completion the chosen
 * names and codes go to the registered listener and the dialog closes.
 */
package com.galvatro.phonerecycling.app.ui;


import io.reactivex.disposables.Disposable;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonSyntaxException;
import com.galvatro.phonerecycling.app.data.bean.Area;
import com.galvatro.xiangyou.app.R;

import io.github.evnerio.net.BaseResponse;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import unnamed.AccountRepository;
import unnamed.DeviceUtils;
import unnamed.DisposableOwner;
import unnamed.ErrorLogger;
import unnamed.LifecycleHelper;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;

/**
 * 描述：地区选取弹出框；
 */
public class AreaBottomSheet extends BottomSheetDialog implements DisposableOwner, LifecycleHelper.LifecycleProvider {

    /**
     * Lifecycle holder handed out by getLifecycleHelper; onDetachedFromWindow calls its onDestroy,
     * and each area request is composed with bindToLifecycle(this).
     */
    private final LifecycleHelper disposables = new LifecycleHelper();

    private AccountRepository repository = AccountRepository.getInstance();
    /**
     * The single tracked area request; loadAreas disposes it before starting another, so a reply
     * for an older selection is not applied to the wheels.
     */
    private Disposable pendingRequest;

    private WheelPicker provinceWheel;
    private WheelPicker cityWheel;
    private WheelPicker countyWheel;
    /**
     * Current selections; null until a level has loaded or been picked, and the complete handler
     * substitutes an empty name and code "0" for a null.
     */
    private Area selectedProvince;
    private Area selectedCity;
    private Area selectedCounty;

    private TextView completeView;

    private OnAreaSelectedListener listener;

    public AreaBottomSheet(Context context) {
        super(context);
    }

    @Override
    public LifecycleHelper getLifecycleHelper() {
        return this.disposables;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bottomsheet_area);
        initViews();
        // Starts the cascade at the top level with id and parent id "0"; initViews must already
        // have run, since loadAreas uses completeView.
        loadAreas("0", "province", "0");

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Widens the sheet to the full screen width once the content is set.
            layoutParams.width = DeviceUtils.getScreenWidth(getContext());
            window.setAttributes(layoutParams);
        }
    }

    private void initViews() {
        provinceWheel = findViewById(R.id.wheel_province_view);
        cityWheel = findViewById(R.id.wheel_city_view);
        countyWheel = findViewById(R.id.wheel_county_view);

        // Empty lists give the wheels valid data before the first reply arrives.
        provinceWheel.setData(Collections.<Area>emptyList());
        cityWheel.setData(Collections.<Area>emptyList());
        countyWheel.setData(Collections.<Area>emptyList());

        provinceWheel.setOnItemSelectedListener((WheelPicker picker, Object data, int position) -> {
            selectedProvince = (Area) data;
            // 重置子地区
            selectedCity = null;

            // Picking a province fetches its cities; that reply then selects the first city and
            // fetches its counties.
            loadAreas(selectedProvince.code, "city", "0");

        });
        cityWheel.setOnItemSelectedListener((WheelPicker picker, Object data, int position) -> {
            selectedCity = (Area) data;
            // 重置子地区
            selectedCounty = null;

            // Counties are requested with the city code and the province code as parent, so a
            // province must already be selected.
            loadAreas(selectedCity.code, "region", selectedProvince.code);
        });

        TextView cancelView = findViewById(R.id.tv_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(v -> dismiss());
        }

        completeView = findViewById(R.id.tv_complete);
        if (completeView != null) {
            completeView.setOnClickListener(v -> {
                // The county wheel has no selection listener, so the county is read from its
                // current position here; with an empty list selectedCounty is left unchanged.
                if (countyWheel.getData() != null && !countyWheel.getData().isEmpty()) {
                    selectedCounty = (Area)countyWheel.getData().get(countyWheel.getCurrentItemPosition());
                }

                if (listener != null) {
                    // Example: province A, city B and no county give "A-B" with county id "0";
                    // adding county C gives "A-B-C".
                    String title = (selectedProvince == null ? "" : selectedProvince.name) + "-" +
                            (selectedCity == null ? "" : selectedCity.name) +
                            (selectedCounty == null ? "" : "-" +selectedCounty.name);
                    String provinceId = selectedProvince != null ? selectedProvince.code : "0";
                    String cityId = selectedCity != null ? selectedCity.code : "0";
                    String countyId = selectedCounty != null ? selectedCounty.code : "0";
                    listener.onAreaSelected(title, provinceId, cityId, countyId);
                }

                dismiss();
            });
        }
    }

    /**
     * Fetches one level: areaLevel is "province", "city" or "region", areaId is the code of the
     * level above, and parentAreaId is "0" except for regions, where it is the province code.
     */
    private void loadAreas(String areaId, String areaLevel, String parentAreaId) {
        // 取消可能存在的上次请求
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            pendingRequest.dispose();
        }

        // Completion stays blocked until doFinally re-enables the button after the request ends.
        completeView.setEnabled(false);
        pendingRequest = repository.getAreaList(areaId, areaLevel, parentAreaId)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doOnSubscribe(disposable -> {
                    if (!NetworkUtils.isConnected(getContext())) {
                        showToast(getContext(), "尚未连接网络，请打开网络重新加载");
                        // Cancels the request when there is no connection, after telling the user.
                        disposable.dispose();
                    }
                })
                .doFinally(() -> completeView.setEnabled(true))
                .subscribe((BaseResponse<List<Area>> response) -> {
                    // A non-ok reply only shows the server message and leaves wheels and
                    // selections as they were.
                    if (!response.isOk()) {
                        showToast(getContext(), response.msg);
                        return;
                    }

                    // Province and city replies select their first entry and at once request the
                    // next level, so one province load fills all three wheels; the region level
                    // ends the chain and selects its first entry only when the list is non-empty.
                    switch (areaLevel) {
                        case "province":
                            provinceWheel.setData(response.data);
                            provinceWheel.setSelectedItemPosition(0);
                            selectedProvince = response.data.get(0);

                            loadAreas(selectedProvince.code, "city", "0");
                            break;
                        case "city":
                            cityWheel.setData(response.data);
                            cityWheel.setSelectedItemPosition(0);
                            selectedCity = response.data.get(0);

                            loadAreas(selectedCity.code, "region", selectedProvince.code);
                            break;
                        case "region":
                            countyWheel.setData(response.data);
                            if (!response.data.isEmpty()) {
                                countyWheel.setSelectedItemPosition(0);
                            }
                            break;
                    }
                }, throwable -> {
                    // Known network, parsing and HTTP failures become toasts; any other error is
                    // only logged.
                    if (throwable instanceof ConnectException || throwable instanceof SocketException) {
                        // 网络连接异常处理
                        showToast(getContext(), "网络连接异常，请稍后重试");
                    } else if (throwable instanceof SocketTimeoutException) {
                        // 网络请求超时处理
                        showToast(getContext(), "网络请求超时，请检查网络状态");
                    } else if (throwable instanceof JsonSyntaxException) {
                        // 服务器返回数据类型不匹配处理
                        showToast(getContext(), "服务器数据异常，请稍候重试");
                    } else if (throwable instanceof UnknownHostException) {
                        // 域名解析失败处理
                        showToast(getContext(), "当前网络不可用，请检查网络情况");
                    } else if (throwable instanceof HttpException) {
                        // 响应码有错误
                        showToast(getContext(), "服务器数据异常，请稍候重试");
                    } else {
                        ErrorLogger.logObject(throwable);
                    }
                });
    }

    /**
     * Receives the result of the complete button; with no listener the button only dismisses.
     */
    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAreaSelectedListener {
        /**
         * text is the joined display name; the three ids are area codes, or "0" for a level left
         * unselected.
         */
        void onAreaSelected(String text, String province, String city, String county);
    }

    public void showToast(Context context, CharSequence message) {
        ToastUtils.show(this, context, message);
    }

}
