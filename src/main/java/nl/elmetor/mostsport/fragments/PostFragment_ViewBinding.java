/*
 * ButterKnife binding for PostFragment: the constructor fills the fragment's view fields from the
 * layout and routes star clicks to onImageClick, and unbind clears the fields and the click
 * listener.
 */
package nl.elmetor.mostsport.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elmetor.mostsport.R;

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  private View starImageView;

  @UiThread
  public PostFragment_ViewBinding(final PostFragment target, View source) {
    this.target = target;

    // Each lookup is required and throws with the quoted name when the id is missing from the
    // layout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.post_text_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.post_text_desc, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.star_image, "field 'starImage' and method 'onImageClick'");
    target.starImage = Utils.castView(view, R.id.star_image, "field 'starImage'", ImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    starImageView = view;
    // The debouncing listener drops clicks that arrive before the re-enable it posts to the view
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.webView = null;
    target.starImage = null;

    starImageView.setOnClickListener(null);
    starImageView = null;
  }
}
