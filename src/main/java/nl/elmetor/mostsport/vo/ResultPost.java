package nl.elmetor.mostsport.vo;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of get_post: one whole post, or none when the site answers an error.
 */
public class ResultPost {

    @SerializedName("post")
    private Item item;

    public Item getItem() {
        return item;
    }
}
