/*
 * Holds one image's URL as read from the JSON.
 */
package nl.elmetor.mostsport.vo;

public class Image {

    private String url;

    public String getUrl() {
        return url;
    }
}
