package cn.net.zalvotia.modulebodyfatscale.Bean;

/**
 * One row of the help screen: a title, its explanation and an icon.
 */
public class HelpItemBean {
    private String title;
    private String content;
    private int imgResId;

    public HelpItemBean(String title, String content, int imgResId) {
        this.title = title;
        this.content = content;
        this.imgResId = imgResId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getImgResId() {
        return imgResId;
    }
}
