package unnamed;

import android.support.annotation.RestrictTo;

import static android.support.annotation.RestrictTo.Scope.LIBRARY_GROUP;

/**
 * Adds only setNoMoreData to RefreshComponent; headers have no such call.
 */
@RestrictTo(LIBRARY_GROUP)
public interface RefreshFooter extends RefreshComponent {

    boolean setNoMoreData(boolean noMoreData);
}
