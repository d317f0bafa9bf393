package nl.elmetor.mostsport.vo;

import java.util.Objects;

public class Image {

    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Image && Objects.equals(url, ((Image) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
