/*
 * Base row holder that binds the row's views through ButterKnife, makes the whole row clickable
 * and sends the bound item's id to the fragment's listener on a click.
 */
package nl.elmetor.mostsport.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import nl.elmetor.mostsport.fragments.BaseFragment;
import nl.elmetor.mostsport.vo.Item;

/**
 * Common holder class for all holders
 */
public class BaseHolder extends RecyclerView.ViewHolder  {

    protected BaseFragment.CallbackListener listener;
    protected Item item;

    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads item at click time, so a recycled row reports the post it shows now.
            listener.onItemClick(item.getId());

        }
    };

    public BaseHolder(@NonNull View itemView, BaseFragment.CallbackListener listener) {
        super(itemView);
        this.listener = listener;
        // Bound fields in a subclass must have no initializer, since it would run after this call
        // and overwrite the bound views.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(clickListener);
    }

    protected void bind(Item item) {
        this.item = item;
    }


}
