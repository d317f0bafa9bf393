package nl.elmetor.mostsport.vo;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A post as the site's JSON API gives it. favor and useImage are the app's own and never read
 * from the JSON.
 */
public class Item {

    private Integer id;
    private String title;
    private String date;
    private String content;

    @SerializedName("thumbnail_images")
    private ThumbnailImages thumbnailImages;

    private transient boolean favor;
    private transient boolean useImage;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public ThumbnailImages getThumbnailImages() {
        return thumbnailImages;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public void setUseImage(boolean useImage) {
        this.useImage = useImage;
    }

    /**
     * Two items are equal when the site gave them the same id, title, date and content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Item)) return false;
        Item item = (Item) o;
        return Objects.equals(id, item.id) && Objects.equals(title, item.title)
                && Objects.equals(date, item.date) && Objects.equals(content, item.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, date, content);
    }
}
