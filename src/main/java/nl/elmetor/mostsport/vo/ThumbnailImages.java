package nl.elmetor.mostsport.vo;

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
}
