package unnamed;

import com.galvatro.phonerecycling.app.data.bean.PartnerId;

import io.github.evnerio.net.BaseResponse;
import io.paperdb.Paper;
import io.reactivex.Observable;

/**
 * The partner id the backend gives this app, and whether the guide was seen; both kept in Paper.
 */
public class PartnerRepository {

    private static final String KEY_PARTNER_ID = "partnerId";
    private static final String KEY_GUIDED = "guided";

    private static final PartnerRepository INSTANCE = new PartnerRepository();

    private PartnerRepository() {
    }

    public static PartnerRepository getInstance() {
        return INSTANCE;
    }

    public Observable<BaseResponse<PartnerId>> fetchPartnerId() {
        return AccountRepository.call(ApiService.get().partner());
    }

    public String getPartnerId() {
        return Paper.book().read(KEY_PARTNER_ID, "");
    }

    public void setPartnerId(String partnerId) {
        Paper.book().write(KEY_PARTNER_ID, partnerId);
    }

    public boolean isGuided() {
        return Paper.book().read(KEY_GUIDED, false);
    }

    public void setHasGuided(boolean guided) {
        Paper.book().write(KEY_GUIDED, guided);
    }
}
