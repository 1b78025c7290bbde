/*
 * Loads the recycling record list page by page from AccountRepository into the adapter shared with
 * the activity's list, and reports the end of each load to a ListLoadCallback. refresh resets the
 * repository's cached page limit and reloads page one. loadMore requests the next page only while
 * the current page is below that limit. Each item model holds this view model, and selectRecord
 * publishes the chosen record through selectedRecord so the activity can open it.
 */
package com.galvatro.phonerecycling.app.ui.mine.record;


import android.arch.lifecycle.MutableLiveData;
import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountRepository;
import unnamed.ItemAdapter;
import unnamed.ItemRecyclingRecordModel;
import unnamed.LifecycleHelper;
import unnamed.ListLoadCallback;
public class RecyclingRecordViewModel extends BaseViewModel {

    public final ItemAdapter adapter = new ItemAdapter();
    final MutableLiveData<RecyclingRecord> selectedRecord = new MutableLiveData<>();

    private AccountRepository repository;
    private ListLoadCallback listener;
    /**
     * page is the last page loaded, starting at 1. firstLoad is never reset, so the empty check
     * happens once per view model.
     */
    private int page = 1;
    private boolean firstLoad = true;

    public RecyclingRecordViewModel(Application application) {
        super(application);
        repository = AccountRepository.getInstance();
    }

    public void selectRecord(RecyclingRecord record) {
        selectedRecord.setValue(record);
    }

    void setListener(ListLoadCallback listener) {
        this.listener = listener;
    }

    /**
     * page is set to 1 before the request is made. If the refresh fails, page stays at 1, and the
     * next load-more asks for page 2.
     */
    void refresh() {
        repository.resetCachedMaxPage();
        page = 1;
        loadPage(1);
    }

    void loadMore() {
        final int maxPage = repository.getCachedMaxPage();
        // page is advanced only once the next page has loaded. With page 2 and a limit of 3,
        // page 3 loads; after that, load-more does nothing.
        if (page < maxPage) {
            loadPage(page + 1);
        }
    }

    /**
     * After every load, whether or not it succeeded, doFinally runs the callbacks in this order:
     * refresh finished (for page one only), then the one-time empty-or-content check, then the
     * load-more state derived from page.
     */
    private void loadPage(final int targetPage) {
        repository.getRecyclingRecords(targetPage)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    if (targetPage == 1) {
                        listener.onRefreshFinish();
                    }

                    if (firstLoad) {
                        firstLoad = false;
                        if (adapter.isEmpty()) {
                            listener.onLoadEmpty("暂无回收记录!");
                        } else {
                            listener.onFirstLoadFinish();
                        }
                    }
                    // page is the last page that loaded successfully. After a failed load-more
                    // from page 2 to page 3, isLastPage still checks page 2.
                    listener.onLoadMoreFinish(isLastPage(page));
                })
                .subscribe(new ResponseSubscriber(getContext()) {

                    @Override
                    public void onNext(Object o) {
                        onRecordsResponse((BaseResponse) o);
                    }

                    public void onRecordsResponse(BaseResponse<List<RecyclingRecord>> response) {
                        if (response.isOk()) {
                            // page advances only on success, so a failed load-more can be retried
                            // for the same page.
                            RecyclingRecordViewModel.this.page = targetPage;
                            // A page-one load replaces the list when it already has items and
                            // appends otherwise. For example, the first load fills the empty
                            // adapter through addAll, and a later refresh returning 10 items while
                            // 20 are shown leaves just those 10.
                            if (targetPage == 1 && !adapter.isEmpty()) {
                                adapter.replaceAll(toItems(response.data));
                            } else {
                                adapter.addAll(toItems(response.data));
                            }
                        } else if (!"暂无数据".equals(response.msg)) {
                            // an empty result is reported with this message and is not shown
                            showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Wraps each record, in the server's order, in an item model that holds this view model so a
     * tapped item can call selectRecord.
     */
    private List<ItemRecyclingRecordModel> toItems(List<RecyclingRecord> list) {
        List<ItemRecyclingRecordModel> items = new ArrayList<>();
        for (RecyclingRecord record : list) {
            items.add(new ItemRecyclingRecordModel().setViewModel(this).setRecord(record));
        }
        return items;
    }

    private boolean isLastPage(int page) {
        return page == repository.getCachedMaxPage();
    }
}
