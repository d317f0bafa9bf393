/*
 * Shows one post chosen by id. newInstance puts the id in the arguments, onCreate reads it and
 * obtains the ItemViewModel, and each onResume observes that post, filling the image, title, HTML
 * body and star. Tapping the star flips the post's favorite flag, swaps the star drawable, and
 * adds the post to or removes it from the top posts through the view model.
 */
package nl.elmetor.mostsport.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import nl.elmetor.mostsport.R;
import nl.elmetor.mostsport.viewmodels.ItemViewModel;
import nl.elmetor.mostsport.vo.Image;
import nl.elmetor.mostsport.vo.Item;

/**
 * Show the post
 * Create new with ID param to fetch item
 */
public class PostFragment extends Fragment {


    private static final String DATA = PostFragment.class.getName() + "currentItem";

    private Unbinder unbinder;

    @BindView(R.id.imageView3)
    ImageView imageView;
    @BindView(R.id.post_text_title)
    TextView title;
    @BindView(R.id.post_text_desc)
    WebView webView;
    @BindView(R.id.star_image)
    ImageView starImage;

    /**
     * Read from the arguments in onCreate; it stays 0 when none were given.
     */
    private int postId;

    private Item currentItem;

    private ItemViewModel itemViewModel;

    public static PostFragment newInstance(final int id) {

        PostFragment fragment = new PostFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(DATA, id);
        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is only obtained when arguments are present, so the fragment must be
        // created through newInstance before onResume can use it.
        if (getArguments() != null) {
            postId = getArguments().getInt(DATA);
            itemViewModel = ViewModelProviders.of(this).get(ItemViewModel.class);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_two, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first, so the picture from before the resume is gone until the post's own image
        // loads; a post without a medium image leaves it empty.
        imageView.setImageDrawable(null);
        itemViewModel.getPost(postId)
                .observe(getViewLifecycleOwner(), resultPost -> {
                    currentItem = resultPost.getItem();
                    Image image;

                    if ((image = currentItem.getThumbnailImages().getMedium()) != null) {
                        Picasso.get()
                                .load(image.getUrl())
                                .into(imageView);
                    }
                    title.setText(currentItem.getTitle());
                    // The content is passed as HTML with a UTF-8 charset, so it renders as markup
                    // rather than plain text.
                    webView.loadData(currentItem.getContent(), "text/html; charset=utf-8", "utf-8");
                    starImage.setImageDrawable(getImage(currentItem.isFavor()));
                });
    }


    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    private Drawable getImage(boolean isFavor) {
        // star2 marks a favorite, star1 any other post.
        return  isFavor ? getResources().getDrawable(R.drawable.star2) :
                getResources().getDrawable(R.drawable.star1);
    }


    /**
     * Toggle the favorite state of the item
     * and add it to or delete it from the top posts
     */
    @OnClick(R.id.star_image)
    void onImageClick(View view) {
        // currentItem is only set once the observed post arrives, so the star works after the
        // first result.
        currentItem.setFavor(!(currentItem.isFavor()));
        starImage.setImageDrawable(getImage(currentItem.isFavor()));
        // The view model is told after the flag flips, so it receives the item with its new state.
        if (currentItem.isFavor()) {
            itemViewModel.addTopPost(currentItem);
        } else {
            itemViewModel.deleteTopPost(currentItem);
        }
    }

}
