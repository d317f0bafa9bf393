package nl.elmetor.mostsport.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of get_posts: one page of posts.
 */
public class ResultPosts {

    @SerializedName("posts")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
