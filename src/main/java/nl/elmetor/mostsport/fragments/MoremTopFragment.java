/*
 * Lists the view model's top posts. loadData observes the top-post list and puts it in postsList
 * for the adapter, and updateUI shows top_message in place of the network message when the list is
 * empty while online.
 */
package nl.elmetor.mostsport.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import nl.elmetor.mostsport.R;
import nl.elmetor.mostsport.adapters.MoremAdapter;
import nl.elmetor.mostsport.helpers.NetworkHelper;
import nl.elmetor.mostsport.interfaces.InterfaceAdapter;
import nl.elmetor.mostsport.vo.Item;

/**
 * Show own favorite posts
 */

public class MoremTopFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    protected InterfaceAdapter createAdapter() {
        if (adapter == null){
            adapter = new MoremAdapter(getActivity(), callbackListener);
        }
        // A view made again, as on back from a post, gets the adapter that the fragment kept.
        recycler.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void updateUI() {
        // The base runs first and hides the info text when online, so the empty-list message set
        // after it is not overwritten.
        super.updateUI();

        if (NetworkHelper.isOnline(getActivity()) && postsList.isEmpty()) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(getString(R.string.top_message));
        }
    }

    @Override
    protected void loadData(boolean isOnline) {
        // Observed on the view's lifecycle, so this needs a live view.
        MutableLiveData<List<Item>> data = itemsViewModel.getTopData();
        // A load again, on resume or refresh, replaces the observer that the last load added.
        data.removeObservers(getViewLifecycleOwner());
        data.observe(getViewLifecycleOwner(), list -> {

            // Only a non-empty list hides the message; an empty one leaves the info text as it
            // was.
            if (!list.isEmpty()){
                infoText.setVisibility(View.GONE);
                infoText.setText("");
            }

            // Stops the spinner on every result, an empty list included.
            cancelRefresh();
            postsList.clear();
            postsList.addAll(list);
            adapter.submitList(postsList);
            updateAdapter();
        });
    }

}
