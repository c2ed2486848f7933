/*
 * Holds the data for one list row: an id, text, a colour reference, a checked flag and a view
 * type. The static factories are the only way to build an item, and each one fixes the view type
 * that ItemAdapter uses to pick a row builder: 0 for createHeader, 1 for createPlain and
 * createWithColor, and 2 for createWithId and createWithText. Only the checked flag can change
 * after construction.
 */
package app.listing;

import app.config.ColorResources;
import com.syrovio.model.Colors;


public class ListItem {

    private int id;

    private String text;

    private int textColor;

    /**
     * Must stay within 0 to 2, since ItemAdapter declares three view types.
     */
    private int viewType;

    private boolean checked;

    private ListItem(int id, String text, int textColor, boolean checked, int viewType) {
        this.id = id;
        this.text = text;
        this.textColor = textColor;
        this.checked = checked;
        this.viewType = viewType;
    }

    public static ListItem createWithId(int id, String text, boolean checked) {
        return new ListItem(id, text, ColorResources.defaultColor, checked, 2);
    }

    public static ListItem createWithText(String text, boolean checked) {
        // -1 marks an item without its own id, and ItemAdapter.getItemId reports it as -1L.
        return new ListItem(-1, text, ColorResources.defaultColor, checked, 2);
    }

    public static ListItem createHeader(String text) {
        // A header is never checked, and its view type 0 makes ItemAdapter treat it as disabled.
        return new ListItem(-1, text, ColorResources.defaultColor, false, 0);
    }

    public static ListItem createPlain(int id, String text) {
        return new ListItem(id, text, ColorResources.defaultColor, false, 1);
    }

    public static ListItem createWithColor(int id, String text, int textColor) {
        return new ListItem(id, text, textColor, false, 1);
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        // The stored colour value is passed through Colors.res on every call, so what is returned
        // is whatever Colors.res gives for it.
        return Colors.res(textColor);
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
