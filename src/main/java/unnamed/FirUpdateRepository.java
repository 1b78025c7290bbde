package unnamed;

import com.galvatro.phonerecycling.app.data.bean.FirUpdateInfo;

import io.reactivex.Observable;

/**
 * The latest published version of the app, in the fir-style format (no envelope).
 */
public class FirUpdateRepository {

    private static final FirUpdateRepository INSTANCE = new FirUpdateRepository();

    private FirUpdateRepository() {
    }

    public static FirUpdateRepository getInstance() {
        return INSTANCE;
    }

    public Observable<FirUpdateInfo> fetchLatestVersion() {
        return AccountRepository.call(ApiService.get().latestVersion());
    }
}
