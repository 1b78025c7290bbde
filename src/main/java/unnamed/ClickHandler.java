package unnamed;

import android.view.View;

/**
 * The click callback of the bindings: forwards a click with the id of the view's expression.
 */
public class ClickHandler implements View.OnClickListener {

    private final ClickListener listener;
    private final int sourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }
}
