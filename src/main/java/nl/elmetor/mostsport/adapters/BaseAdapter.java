/*
 * Generic RecyclerView list adapter that inflates one shared row layout for every item, builds
 * each row holder by reflection from the holder type a subclass names, and binds each Item to its
 * holder. ListAdapter uses DIFF_CALLBACK to diff submitted lists: rows match by id, then contents
 * are compared with equals.
 */
package nl.elmetor.mostsport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.lang.reflect.ParameterizedType;

import nl.elmetor.mostsport.R;
import nl.elmetor.mostsport.fragments.BaseFragment;
import nl.elmetor.mostsport.interfaces.InterfaceAdapter;
import nl.elmetor.mostsport.vo.Item;

public class BaseAdapter<WH extends BaseHolder> extends ListAdapter<Item, WH> implements InterfaceAdapter {

    protected final Context context;
    protected final BaseFragment.CallbackListener listener;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    protected View view;

    private static final DiffUtil.ItemCallback<Item> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<Item>() {
                @Override
                public boolean areItemsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
                    return oldItem.getId() == newItem.getId();
                }

                @Override
                public boolean areContentsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
                    return oldItem.equals(newItem);
                }
            };

    public BaseAdapter(Context context, BaseFragment.CallbackListener listener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        return getHolderInstanceOf(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull WH holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * @return a new holder of the BaseHolder type given in the extending adapter class
     */
    @SuppressWarnings("unchecked")
    private WH getHolderInstanceOf(View view, BaseFragment.CallbackListener listener) {

        // Reads WH from the direct superclass, so a subclass must extend BaseAdapter with a
        // concrete holder, e.g. extends BaseAdapter<MoremHolder>; a raw subclass fails this cast.
        Class<WH> c = (Class<WH>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // The holder needs a public (View, CallbackListener) constructor; any reflection
            // failure is rethrown unchecked.
            return c.getConstructor(View.class, BaseFragment.CallbackListener.class).newInstance(view, listener);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
