// Stand-in for the Umeng share SDK's link card (the SDK is served by no reachable repository):
// a link with a title, a description and a thumbnail.
package com.umeng.socialize.media;

public class UMWeb {
    private String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumb() {
        return thumb;
    }

    /**
     * The text handed to the share target: title, description and link, one per line.
     */
    public String getShareText() {
        return title + "\n" + description + "\n" + url;
    }
}
