package nl.elmetor.mostsport.vo;

import java.util.Objects;

/**
 * The JSON's thumbnail_images: a post may lack any of the sizes, which are then null.
 */
public class ThumbnailImages {

    private Image thumbnail;
    private Image medium;

    public Image getThumbnail() {
        return thumbnail;
    }

    public Image getMedium() {
        return medium;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThumbnailImages)) return false;
        ThumbnailImages images = (ThumbnailImages) o;
        return Objects.equals(thumbnail, images.thumbnail) && Objects.equals(medium, images.medium);
    }

    @Override
    public int hashCode() {
        return Objects.hash(thumbnail, medium);
    }
}
