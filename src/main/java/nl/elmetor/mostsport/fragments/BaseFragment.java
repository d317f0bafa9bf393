/*
 * Shared lifecycle for the post list screens. The host activity must act as the CallbackListener,
 * the view is inflated and bound before the subclass's createAdapter attaches its adapter to the
 * recycler, and loading goes to loadData on resume and on pull-to-refresh. Results land in
 * postsList, which subclasses hand to the adapter, and updateUI switches between the list and a
 * no-connection message by the network check.
 */
package nl.elmetor.mostsport.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import nl.elmetor.mostsport.R;
import nl.elmetor.mostsport.adapters.BaseAdapter;
import nl.elmetor.mostsport.helpers.NetworkHelper;
import nl.elmetor.mostsport.interfaces.InterfaceAdapter;
import nl.elmetor.mostsport.viewmodels.ItemsViewModel;
import nl.elmetor.mostsport.vo.Item;

/**
 * Common base fragment class. Contains shared logic
 */
public abstract class BaseFragment extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.messageText)
    protected TextView infoText;

    @BindView(R.id.list)
    protected RecyclerView recycler;

    @BindView(R.id.refreshLayout)
    protected SwipeRefreshLayout refreshLayout;

    protected BaseAdapter adapter;

    protected ItemsViewModel itemsViewModel;

    /**
     * Handed to the adapter by submitList, which keeps this same list, so clearing or filling it
     * changes what the adapter reads. A later submit of the same instance does no diff, and the
     * notifyDataSetChanged in updateAdapter redraws the rows.
     */
    protected List<Item> postsList = new ArrayList<>();

    protected CallbackListener callbackListener;


    public interface CallbackListener {
        void onItemClick(final int postId);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CallbackListener) {
            callbackListener = (CallbackListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement CallbackListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.posts_fragment, container, false);
        // Binding comes first, because createAdapter and updateUI use the bound recycler and info
        // text.
        unbinder = ButterKnife.bind(this, view);
        // Scoped to this fragment, so the view model and its data outlive a re-created view while
        // the fragment lives.
        itemsViewModel = ViewModelProviders.of(this).get(ItemsViewModel.class);

        createAdapter();
        updateUI();

        refreshLayout.setOnRefreshListener( () -> {
            if (NetworkHelper.isOnline(getContext())) {
                // Once the adapter holds postsList, clearing it first empties the rows as soon as
                // updateUI notifies the adapter, until the new result arrives.
                postsList.clear();
                loadData(true);
                updateUI();
            } else {
                // Offline, only the spinner is stopped; the rows and message stay as they were.
                cancelRefresh();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, nothing is loaded and the list keeps what it last showed.
        if (NetworkHelper.isOnline(getActivity())) {
            loadData(true);

        }
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        callbackListener = null;
        super.onDestroy();
    }

    /**
     * Update UI depending if network is available.
     * Override for specific check.
     */
    protected void updateUI() {
        if (NetworkHelper.isOnline(getActivity())) {
            infoText.setVisibility(View.GONE);
            updateAdapter();
            recycler.setVisibility(View.VISIBLE);

        } else {
            recycler.setVisibility(View.GONE);
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(R.string.info_no_connection);
        }

    }

    /**
     * Update adapter
     */
    protected void updateAdapter() {
        // With no adapter yet, it calls createAdapter, which the base leaves to subclasses by
        // returning null.
        if (adapter == null) {
            createAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    protected InterfaceAdapter createAdapter() {
        return null;
    }


    protected void cancelRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Implement different rules for loading data depending on Fragment type.
     */
    abstract protected void loadData(boolean isOnline);



}
