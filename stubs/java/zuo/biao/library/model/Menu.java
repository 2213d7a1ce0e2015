// Stand-in for zuo.biao.library.model.Menu (ZBLibrary), written from this app's call sites.
package zuo.biao.library.model;

/** Entry of a BottomMenuView; intentCode is what a click reports. */
public class Menu {

    private String name;
    private int imageRes;
    private int intentCode;

    public Menu(String name, int imageRes, int intentCode) {
        this.name = name;
        this.imageRes = imageRes;
        this.intentCode = intentCode;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getIntentCode() {
        return intentCode;
    }
}
