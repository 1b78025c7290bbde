package unnamed;

import com.galvatro.phonerecycling.app.data.bean.AddBankReceipt;
import com.galvatro.phonerecycling.app.data.bean.Area;
import com.galvatro.phonerecycling.app.data.bean.Assessment;
import com.galvatro.phonerecycling.app.data.bean.AuthItems;
import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.data.bean.BankInfo;
import com.galvatro.phonerecycling.app.data.bean.BindInfo;
import com.galvatro.phonerecycling.app.data.bean.Bulletin;
import com.galvatro.phonerecycling.app.data.bean.EmergencyContact;
import com.galvatro.phonerecycling.app.data.bean.ExtensionInfo;
import com.galvatro.phonerecycling.app.data.bean.HomepageImages;
import com.galvatro.phonerecycling.app.data.bean.ImageFile;
import com.galvatro.phonerecycling.app.data.bean.JobInfo;
import com.galvatro.phonerecycling.app.data.bean.Order;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.data.bean.RecyclingScheduleList;
import com.galvatro.phonerecycling.app.data.bean.RefundInfo;
import com.galvatro.phonerecycling.app.data.bean.RefundSwiftNumber;
import com.galvatro.phonerecycling.app.data.bean.SocialInfo;
import com.galvatro.phonerecycling.app.data.bean.Token;
import com.galvatro.phonerecycling.app.data.bean.Url;
import com.galvatro.phonerecycling.app.data.bean.UserInfo;

import java.io.File;
import java.util.List;

import io.github.evnerio.net.BaseResponse;
import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The user's account on the backend, and the session kept on this device (token, phone, logged
 * in, the record list's last page). The session is read from Paper on each call, so a
 * Paper.book().destroy() ends it at once. Requests run on the io scheduler and answer on the main
 * thread; transfer objects arrive mapped to their beans.
 */
public class AccountRepository {

    static final String KEY_TOKEN = "token";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_LOGGED_IN = "loggedIn";
    private static final String KEY_MAX_PAGE = "recordsMaxPage";

    private static final AccountRepository INSTANCE = new AccountRepository();

    private AccountRepository() {
    }

    public static AccountRepository getInstance() {
        return INSTANCE;
    }

    // ---- session ----

    public void setToken(String token) {
        Paper.book().write(KEY_TOKEN, token);
    }

    public void setPhone(String phone) {
        Paper.book().write(KEY_PHONE, phone);
    }

    public String getPhone() {
        return Paper.book().read(KEY_PHONE, "");
    }

    public void setLoggedIn(boolean loggedIn) {
        Paper.book().write(KEY_LOGGED_IN, loggedIn);
    }

    public boolean isLoggedIn() {
        return Paper.book().read(KEY_LOGGED_IN, false);
    }

    /** The last page of the records, as the latest getRecyclingRecords answer gave it. */
    public int getCachedMaxPage() {
        return Paper.book().read(KEY_MAX_PAGE, 1);
    }

    public void resetCachedMaxPage() {
        Paper.book().delete(KEY_MAX_PAGE);
    }

    // ---- account ----

    public Observable<BaseResponse<Void>> sendSmsCode(boolean forRegister, String phone) {
        return call(api().sendSms(phone, forRegister ? "register" : "login"));
    }

    /** Logs in with the password or, when it is null, with the SMS code. */
    public Observable<BaseResponse<Token>> loginWithPassword(String phone, String password, String code) {
        return call(api().login(phone, password, code));
    }

    /** Registers the phone with its SMS code and logs it in. */
    public Observable<BaseResponse<Token>> loginWithCode(String phone, String password, String code, String inviteCode) {
        return call(api().register(phone, password, code, inviteCode));
    }

    /** Sets a new password, proven by the SMS code. */
    public Observable<BaseResponse<Void>> register(String phone, String password, String code) {
        return call(api().resetPassword(phone, password, code));
    }

    // ---- auth center ----

    public Observable<BaseResponse<BindInfo>> getBindInfo() {
        return call(api().bindInfo());
    }

    /** The items also refresh AuthItem's ITEM_* statuses. */
    public Observable<BaseResponse<AuthItems>> getAuthItems() {
        return call(api().authItems().map(BaseResponse::<AuthItems>map));
    }

    /** Submits the finished profile for review. */
    public Observable<BaseResponse<Void>> confirmAgreement() {
        return call(api().audit());
    }

    /** Reports the face check's result. */
    public Observable<BaseResponse<Void>> sendFeedback(String ocrResult) {
        return call(api().faceReport(ocrResult));
    }

    public Observable<BaseResponse<UserInfo>> getMyUserInfo() {
        return getUserInfo(null);
    }

    /** The user's info; fields, comma separated, limits what the server fills in. */
    public Observable<BaseResponse<UserInfo>> getUserInfo(String fields) {
        return call(api().userInfo(fields).map(BaseResponse::<UserInfo>map));
    }

    /** Saves the identity step. */
    public Observable<BaseResponse<Void>> updateContactInfo(String realName, String idCard, String obverseImageUrl,
                                                            String reverseImageUrl, String faceImageUrl) {
        return call(api().identity(realName, idCard, obverseImageUrl, reverseImageUrl, faceImageUrl));
    }

    public Observable<BaseResponse<EmergencyContact>> getEmergencyContact() {
        return call(api().contacts());
    }

    /** Saves the emergency contacts. */
    public Observable<BaseResponse<Void>> updateAccountInfo(String relationship, String name, String phone,
                                                            String otherRelationship, String otherName, String otherPhone) {
        return call(api().saveContacts(relationship, name, phone, otherRelationship, otherName, otherPhone));
    }

    public Observable<BaseResponse<List<Bank>>> getBankList() {
        return call(api().banks());
    }

    /** Asks to bind a card; the receipt tells whether an SMS code must confirm it. */
    public Observable<BaseResponse<AddBankReceipt>> addBankReceipt(String bankCode, String cardNo) {
        return call(api().bankReceipt(bankCode, cardNo));
    }

    public Observable<BaseResponse<Void>> bindBank(String receiptId, String code) {
        return call(api().bindBank(receiptId, code));
    }

    public Observable<BaseResponse<BankInfo>> getBankInfo() {
        return call(api().bank());
    }

    /** Unbinds the bank card. */
    public Observable<BaseResponse<Void>> deleteAccount() {
        return call(api().unbindBank());
    }

    /** Marks a web-login step (mno, alipay, jd, taobao) as done. */
    public Observable<BaseResponse<Void>> unbindBank(String type) {
        return call(api().crawlerDone(type));
    }

    /** The Zhima credit authorisation page. */
    public Observable<BaseResponse<String>> getShareText() {
        return call(api().zhimaUrl());
    }

    public Observable<BaseResponse<SocialInfo>> getSocialInfo() {
        return call(api().social());
    }

    /** Saves the social accounts. */
    public Observable<BaseResponse<Void>> saveContacts(String wechat, String qq, String alipay) {
        return call(api().saveSocial(wechat, qq, alipay));
    }

    public Observable<BaseResponse<JobInfo>> getJobInfo() {
        return call(api().job().map(BaseResponse::<JobInfo>map));
    }

    /** Saves the job step. */
    public Observable<BaseResponse<Void>> submitRecyclingInfo(String name, String phone, String provinceCode, String cityCode,
                                                              String countyCode, String address, String workTime,
                                                              String labourContractImagePath, String workCardImagePath,
                                                              String proofOfIncomeImagePath) {
        return call(api().saveJob(name, phone, provinceCode, cityCode, countyCode, address, workTime,
                labourContractImagePath, workCardImagePath, proofOfIncomeImagePath));
    }

    public Observable<BaseResponse<ImageFile>> uploadImage(String filePath) {
        File file = new File(filePath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return call(api().upload(part).map(BaseResponse::<ImageFile>map));
    }

    /** Provinces (level "province"), a province's cities ("city") or a city's regions ("region"). */
    public Observable<BaseResponse<List<Area>>> getAreaList(String areaId, String level, String parentAreaId) {
        return call(api().areas(areaId, level, parentAreaId));
    }

    // ---- homepage ----

    /** The notice shown on the homepage. */
    public Observable<BaseResponse<String>> getPolicyText() {
        return call(api().notice());
    }

    public Observable<BaseResponse<HomepageImages>> getHomepageImages(int type) {
        return call(api().homepageImages(type));
    }

    public Observable<BaseResponse<List<Bulletin>>> getBulletins() {
        return call(api().bulletins());
    }

    /** The highest recycling price. */
    public Observable<BaseResponse<String>> getHelpText() {
        return call(api().maxPrice());
    }

    public Observable<BaseResponse<Url>> getUrlByType(int type) {
        return call(api().url(type));
    }

    public Observable<BaseResponse<Url>> getServiceUrl() {
        return call(api().helpUrl());
    }

    // ---- recycling ----

    public Observable<BaseResponse<Assessment>> getAssessment(String model) {
        return call(api().assessment(model));
    }

    /** Applies for recycling this phone. */
    public Observable<BaseResponse<Void>> submitOrderDetail(String amount, String duration, String phoneModel,
                                                            String phoneMemory, String phoneOs) {
        return call(api().submitOrder(amount, duration, phoneModel, phoneMemory, phoneOs));
    }

    /** The record being recycled now. */
    public Observable<BaseResponse<RecyclingRecord>> getRecyclingRecord() {
        return call(api().currentRecord().map(BaseResponse::<RecyclingRecord>map));
    }

    /** A page of the records; its last page is kept for getCachedMaxPage. */
    public Observable<BaseResponse<List<RecyclingRecord>>> getRecyclingRecords(int page) {
        return call(api().records(page)
                .doOnNext(response -> {
                    if (response.isOk() && response.data != null) {
                        Paper.book().write(KEY_MAX_PAGE, response.data.maxPage);
                    }
                })
                .map(BaseResponse::<List<RecyclingRecord>>map));
    }

    public Observable<BaseResponse<RecyclingScheduleList>> getRecyclingSchedule(long orderId) {
        return call(api().schedule(orderId));
    }

    /** The payment type: "lianlian" pays through the card-payment SDK. */
    public Observable<BaseResponse<String>> getContactText() {
        return call(api().payType());
    }

    public Observable<BaseResponse<RefundInfo>> getRefundInfo() {
        return call(api().refundInfo().map(BaseResponse::<RefundInfo>map));
    }

    public Observable<BaseResponse<List<ExtensionInfo>>> getExtensionInfos(long orderId) {
        return call(api().extensions(orderId));
    }

    /** Starts a repayment. */
    public Observable<BaseResponse<RefundSwiftNumber>> getRefundSwiftNumber(long orderId, String amount) {
        return call(api().refundSwift(orderId, amount).map(BaseResponse::<RefundSwiftNumber>map));
    }

    /** Confirms a repayment with its SMS code. */
    public Observable<BaseResponse<Void>> updateBankInfo(String swiftNumber, String code) {
        return call(api().refundVerify(swiftNumber, code));
    }

    /** Starts an extension. */
    public Observable<BaseResponse<RefundSwiftNumber>> getRefundSwiftNumberWithBank(long orderId, String amount,
                                                                                    String duration, String count) {
        return call(api().extensionSwift(orderId, amount, duration, count).map(BaseResponse::<RefundSwiftNumber>map));
    }

    /** Confirms an extension with its SMS code. */
    public Observable<BaseResponse<Void>> saveAddress(String swiftNumber, String code) {
        return call(api().extensionVerify(swiftNumber, code));
    }

    /** The payment order of a repayment. */
    public Observable<BaseResponse<Order>> getOrder(long orderId, String amount) {
        return call(api().refundOrder(orderId, amount));
    }

    /** The payment order of an extension. */
    public Observable<BaseResponse<Order>> getOrderDetail(long orderId, String amount, String duration, String count) {
        return call(api().extensionOrder(orderId, amount, duration, count));
    }

    private static ApiService api() {
        return ApiService.get();
    }

    static <T> Observable<T> call(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
