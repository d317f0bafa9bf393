/*
 * Lists recent posts. The base class inflates the view and attaches a MoremAdapter, and this class
 * adds a vertical layout and a divider under each row. loadData observes the view model's post
 * result and copies its items into postsList for the adapter.
 */
package nl.elmetor.mostsport.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nl.elmetor.mostsport.R;
import nl.elmetor.mostsport.adapters.MoremAdapter;
import nl.elmetor.mostsport.interfaces.InterfaceAdapter;
import nl.elmetor.mostsport.vo.ResultPosts;

/**
 * Show the most recent posts
 */
public class MoremFragment extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Uses the button3 drawable as the divider instead of the theme's list divider.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), R.drawable.button3);
        recycler.addItemDecoration(itemDecoration);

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
    protected void loadData(boolean isOnline) {
        // The observer is tied to the view's lifecycle, so this may only run while a view exists;
        // getViewLifecycleOwner throws otherwise.
        MutableLiveData<ResultPosts> data = itemsViewModel.getData(isOnline);
        // A load again, on resume or refresh, replaces the observer that the last load added.
        data.removeObservers(getViewLifecycleOwner());
        data.observe(getViewLifecycleOwner(), resultPosts -> {
            // Each result stops the spinner, whether the load came from a refresh or from a
            // resume.
            cancelRefresh();
            postsList.clear();
            postsList.addAll(resultPosts.getItems());
            adapter.submitList(postsList);
            updateAdapter();
        });
    }

    /**
     * Draws a divider below each visible child, inset 18 pixels inside the recycler's padding on
     * both sides.
     */
    private class DividerItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Theme attribute read by the one-argument constructor to get the default divider.
         */
        private final int[] ATTRS = new int[]{android.R.attr.listDivider};

        private Drawable divider;

        /**
         * Default divider will be used
         */
        public DividerItemDecoration(Context context) {
            final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
            divider = styledAttributes.getDrawable(0);
            // Recycled once the drawable is read, as TypedArray requires.
            styledAttributes.recycle();
        }

        /**
         * Custom divider will be used
         */
        public DividerItemDecoration(Context context, int resId) {
            divider = ContextCompat.getDrawable(context, resId);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Worked example: a 1080-pixel-wide recycler with no padding gives left 18 and right
            // 1062.
            int left = parent.getPaddingLeft()+18;
            int right = parent.getWidth() - parent.getPaddingRight() -18;

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // A child ending at 300 with no bottom margin and a 2-pixel drawable gets a
                // divider from 300 to 302; onDraw runs before the children are drawn, so the
                // divider sits beneath them.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);

                divider.draw(c);
            }
        }
    }

}
