/*
 * Stand-in for the image-preview library's ImageInfo: one previewed image.
 */
package cc.shinichi.library.bean;

public class ImageInfo {

    /**
     * Unlike the library's ImageInfo, no thumbnail URL is kept here.
     */
    private String originUrl;

    public ImageInfo(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
