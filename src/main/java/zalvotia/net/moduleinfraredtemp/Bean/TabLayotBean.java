/*
 * An immutable icon resource id and label for one bottom tab, both fixed at construction.
 */
package zalvotia.net.moduleinfraredtemp.Bean;

/**
 * 底部标签: 图标和名称
 */
public class TabLayotBean {
    private final int icon;
    private final String name;

    public TabLayotBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
