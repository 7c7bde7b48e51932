// Stand-in for the title entry of the app's copy of the youth Banner library (com.youth.banner), which no registry
// serves: the title and the short text shown over one banner page.
package com.youth.banner;

public class BannerTitle {

    private String title;
    private String sketch;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public String getSketch() {
        return sketch;
    }
}
