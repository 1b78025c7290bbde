package unnamed;

import android.support.annotation.RestrictTo;

import static android.support.annotation.RestrictTo.Scope.LIBRARY_GROUP;

/**
 * Marker type that adds no members, only separating headers from footers.
 */
@RestrictTo(LIBRARY_GROUP)
public interface RefreshHeader extends RefreshComponent {
}
