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
import com.galvatro.phonerecycling.app.data.bean.FirUpdateInfo;
import com.galvatro.phonerecycling.app.data.bean.HomepageImages;
import com.galvatro.phonerecycling.app.data.bean.ImageFileDTO;
import com.galvatro.phonerecycling.app.data.bean.JobInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.Order;
import com.galvatro.phonerecycling.app.data.bean.PartnerId;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecordDTO;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecordList;
import com.galvatro.phonerecycling.app.data.bean.RecyclingScheduleList;
import com.galvatro.phonerecycling.app.data.bean.RefundInfoDTO;
import com.galvatro.phonerecycling.app.data.bean.RefundSwiftNumberDTO;
import com.galvatro.phonerecycling.app.data.bean.SocialInfo;
import com.galvatro.phonerecycling.app.data.bean.Token;
import com.galvatro.phonerecycling.app.data.bean.Url;
import com.galvatro.phonerecycling.app.data.bean.UserInfoDTO;

import java.util.List;

import io.github.evnerio.net.BaseResponse;
import io.paperdb.Paper;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's backend. Its base URL is one setting: the system property app.baseUrl, else this
 * machine's port 8765; setBaseUrl changes it (tests point it at the server they start). The
 * session token goes with every call in the "token" header.
 */
public interface ApiService {

    static void setBaseUrl(String baseUrl) {
        synchronized (Holder.class) {
            Holder.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
            Holder.service = null;
        }
    }

    static String getBaseUrl() {
        return Holder.baseUrl;
    }

    static ApiService get() {
        synchronized (Holder.class) {
            if (Holder.service == null) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                .header("token", Paper.book().read(AccountRepository.KEY_TOKEN, ""))
                                .build()))
                        .build();
                Holder.service = new Retrofit.Builder()
                        .baseUrl(Holder.baseUrl)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(JsonHelper.GSON))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
            }
            return Holder.service;
        }
    }

    final class Holder {
        private static String baseUrl = System.getProperty("app.baseUrl", "http://127.0.0.1:8765/");
        private static ApiService service;

        private Holder() {
        }
    }

    @GET("partner") Observable<BaseResponse<PartnerId>> partner();

    @GET("apps/latest/phonerecycling") Observable<FirUpdateInfo> latestVersion();

    @FormUrlEncoded @POST("sms/send")
    Observable<BaseResponse<Void>> sendSms(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded @POST("login")
    Observable<BaseResponse<Token>> login(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded @POST("register")
    Observable<BaseResponse<Token>> register(@Field("phone") String phone, @Field("password") String password,
                                             @Field("code") String code, @Field("inviteCode") String inviteCode);

    @FormUrlEncoded @POST("password/reset")
    Observable<BaseResponse<Void>> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    @GET("bind-info") Observable<BaseResponse<BindInfo>> bindInfo();

    @GET("auth-items") Observable<BaseResponse<AuthItems>> authItems();

    @POST("audit") Observable<BaseResponse<Void>> audit();

    @FormUrlEncoded @POST("face/report")
    Observable<BaseResponse<Void>> faceReport(@Field("result") String result);

    @GET("user-info") Observable<BaseResponse<UserInfoDTO>> userInfo(@Query("fields") String fields);

    @FormUrlEncoded @POST("identity")
    Observable<BaseResponse<Void>> identity(@Field("name") String name, @Field("certNo") String certNo, @Field("holdImg") String holdImg,
                                            @Field("conImg") String conImg, @Field("faceImg") String faceImg);

    @GET("contacts") Observable<BaseResponse<EmergencyContact>> contacts();

    @FormUrlEncoded @POST("contacts")
    Observable<BaseResponse<Void>> saveContacts(@Field("relationship") String relationship, @Field("name") String name,
                                                @Field("phone") String phone, @Field("otherRelationship") String otherRelationship,
                                                @Field("otherName") String otherName, @Field("otherPhone") String otherPhone);

    @GET("banks") Observable<BaseResponse<List<Bank>>> banks();

    @FormUrlEncoded @POST("bank/receipt")
    Observable<BaseResponse<AddBankReceipt>> bankReceipt(@Field("bankCode") String bankCode, @Field("cardNo") String cardNo);

    @FormUrlEncoded @POST("bank/bind")
    Observable<BaseResponse<Void>> bindBank(@Field("id") String id, @Field("code") String code);

    @GET("bank") Observable<BaseResponse<BankInfo>> bank();

    @POST("bank/unbind") Observable<BaseResponse<Void>> unbindBank();

    @FormUrlEncoded @POST("crawler/done")
    Observable<BaseResponse<Void>> crawlerDone(@Field("type") String type);

    @GET("zhima-url") Observable<BaseResponse<String>> zhimaUrl();

    @GET("social") Observable<BaseResponse<SocialInfo>> social();

    @FormUrlEncoded @POST("social")
    Observable<BaseResponse<Void>> saveSocial(@Field("wechat") String wechat, @Field("qq") String qq, @Field("alipay") String alipay);

    @GET("job") Observable<BaseResponse<JobInfoDTO>> job();

    @FormUrlEncoded @POST("job")
    Observable<BaseResponse<Void>> saveJob(@Field("companyName") String companyName, @Field("companyPhone") String companyPhone,
                                           @Field("province") String province, @Field("city") String city, @Field("region") String region,
                                           @Field("address") String address, @Field("inTime") String inTime, @Field("hetongImg") String hetongImg,
                                           @Field("workCardImg") String workCardImg, @Field("proofImg") String proofImg);

    @Multipart @POST("upload") Observable<BaseResponse<ImageFileDTO>> upload(@Part MultipartBody.Part file);

    @GET("areas")
    Observable<BaseResponse<List<Area>>> areas(@Query("areaId") String areaId, @Query("level") String level, @Query("parentId") String parentId);

    @GET("notice") Observable<BaseResponse<String>> notice();

    @GET("home/images") Observable<BaseResponse<HomepageImages>> homepageImages(@Query("type") int type);

    @GET("bulletins") Observable<BaseResponse<List<Bulletin>>> bulletins();

    @GET("max-price") Observable<BaseResponse<String>> maxPrice();

    @GET("record/current") Observable<BaseResponse<RecyclingRecordDTO>> currentRecord();

    @GET("records") Observable<BaseResponse<RecyclingRecordList>> records(@Query("page") int page);

    @FormUrlEncoded @POST("assessment")
    Observable<BaseResponse<Assessment>> assessment(@Field("model") String model);

    @GET("url") Observable<BaseResponse<Url>> url(@Query("type") int type);

    @GET("help-url") Observable<BaseResponse<Url>> helpUrl();

    @FormUrlEncoded @POST("order")
    Observable<BaseResponse<Void>> submitOrder(@Field("amount") String amount, @Field("duration") String duration, @Field("phoneModel") String phoneModel,
                                               @Field("phoneMemory") String phoneMemory, @Field("phoneOs") String phoneOs);

    @GET("pay-type") Observable<BaseResponse<String>> payType();

    @GET("refund-info") Observable<BaseResponse<RefundInfoDTO>> refundInfo();

    @GET("extensions") Observable<BaseResponse<List<ExtensionInfo>>> extensions(@Query("orderId") long orderId);

    @GET("schedule") Observable<BaseResponse<RecyclingScheduleList>> schedule(@Query("orderId") long orderId);

    @FormUrlEncoded @POST("refund/swift")
    Observable<BaseResponse<RefundSwiftNumberDTO>> refundSwift(@Field("orderId") long orderId, @Field("amount") String amount);

    @FormUrlEncoded @POST("refund/verify")
    Observable<BaseResponse<Void>> refundVerify(@Field("business_no") String swiftNumber, @Field("code") String code);

    @FormUrlEncoded @POST("extension/swift")
    Observable<BaseResponse<RefundSwiftNumberDTO>> extensionSwift(@Field("orderId") long orderId, @Field("amount") String amount,
                                                                  @Field("duration") String duration, @Field("count") String count);

    @FormUrlEncoded @POST("extension/verify")
    Observable<BaseResponse<Void>> extensionVerify(@Field("business_no") String swiftNumber, @Field("code") String code);

    @FormUrlEncoded @POST("refund/order")
    Observable<BaseResponse<Order>> refundOrder(@Field("orderId") long orderId, @Field("amount") String amount);

    @FormUrlEncoded @POST("extension/order")
    Observable<BaseResponse<Order>> extensionOrder(@Field("orderId") long orderId, @Field("amount") String amount,
                                                   @Field("duration") String duration, @Field("count") String count);
}
