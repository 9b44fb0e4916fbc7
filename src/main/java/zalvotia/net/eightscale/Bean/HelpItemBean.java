package zalvotia.net.eightscale.Bean;

/**
 * One question of a help page: its title, the answer and an optional picture (0 for none).
 */
public class HelpItemBean {
    private final String title;
    private final String content;
    private final int imgResId;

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
