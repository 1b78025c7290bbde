package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * A titled screen whose toolbar also carries a menu.
 */
public interface ToolbarMenuActivity {
    int thisMenuRes();

    Toolbar.OnMenuItemClickListener thisMenuItemClickListener();
}
