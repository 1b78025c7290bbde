/*
 * Forwards every click unchanged to the listener given at construction; that listener must not be
 * null, or the first click throws.
 */
package unnamed;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
  final View.OnClickListener listener;

  public DelegatingClickListener(final View.OnClickListener onClickListener) {
    listener = onClickListener;
  }

  @Override
  public void onClick(View view) {
    this.listener.onClick(view);
  }
}
