/*
 * Looks up a BaseFragment's message text, list and refresh layout in its inflated view and writes
 * them into the fragment's fields, then clears those fields on unbind. The constructor must run
 * before the fragment reads the fields, and unbind may run only once per binding.
 */
package nl.elmetor.mostsport.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.elmetor.mostsport.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Each lookup throws at once, with the quoted field name in its message, when source holds no
    // view with that id.
    target.infoText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'infoText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.list, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // Unbinding is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind finds null and throws.
    this.target = null;

    // After this the fragment holds none of these views.
    target.infoText = null;
    target.recycler = null;
    target.refreshLayout = null;
  }
}
