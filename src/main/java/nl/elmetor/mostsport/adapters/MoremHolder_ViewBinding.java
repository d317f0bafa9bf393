/*
 * ButterKnife binding for MoremHolder: the constructor fills the holder's view fields from the row
 * view, and unbind clears them.
 */
package nl.elmetor.mostsport.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.elmetor.mostsport.R;

public class MoremHolder_ViewBinding implements Unbinder {
  private MoremHolder target;

  @UiThread
  public MoremHolder_ViewBinding(MoremHolder target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the id is missing from the layout; required ones
    // throw with the quoted field name instead.
    target.imageView = Utils.findOptionalViewAsType(source, R.id.post_image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'titleView'", TextView.class);
    target.dateView = Utils.findOptionalViewAsType(source, R.id.post_date_text, "field 'dateView'", TextView.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.post_button, "field 'buttonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoremHolder target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.dateView = null;
    target.buttonText = null;
  }
}
