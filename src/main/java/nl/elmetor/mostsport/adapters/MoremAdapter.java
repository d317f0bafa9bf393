/*
 * Adapter for post rows that builds each MoremHolder directly from the inflated list_item layout
 * with the fragment's click listener, rather than through the base class's reflection.
 */
package nl.elmetor.mostsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import nl.elmetor.mostsport.R;
import nl.elmetor.mostsport.fragments.BaseFragment;

public class MoremAdapter extends BaseAdapter<MoremHolder> {

    public MoremAdapter(Context context, BaseFragment.CallbackListener listener) {

        super(context, listener);
    }


    @NonNull
    @Override
    public MoremHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);

        return new MoremHolder(view, listener);
    }

}
