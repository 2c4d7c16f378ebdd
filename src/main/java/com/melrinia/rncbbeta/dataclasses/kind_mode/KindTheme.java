/*
 * Maps an integer theme code to the drawable, color and string resources of one of three color
 * variants, and carries a selection flag alongside it. Each look-up method switches on code and
 * returns the matching R id for codes 0, 1 and 2; any other code yields 0, or an empty string for
 * the name. Gson fills code and isSelect from JSON keys of the same names. The Parcel constructor
 * and writeToParcel move the same two fields between components in a fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindTheme implements Parcelable {

    /**
     * Valid values for code; every look-up method below handles exactly these three and treats all
     * other integers as unknown.
     */
    public static final int KIND_THEME_BLUE = 0;
    public static final int KIND_THEME_GREEN = 1;
    public static final int KIND_THEME_PINK = 2;


    /**
     * Flag set from the JSON key isSelect or via setSelect; none of the resource look-ups read it,
     * so it changes no returned id.
     */
    @Expose
    @SerializedName("isSelect")
    private boolean isSelect;
    /**
     * Theme code that drives every switch below; it is a primitive int, so a missing JSON key or
     * the no-argument constructor leaves it 0, which is KIND_THEME_BLUE.
     */
    @Expose
    @SerializedName("code")
    private int code;

    public KindTheme() {
    }

    /**
     * Leaves isSelect false; the code is not checked against the three constants, so an
     * out-of-range value only shows up later as 0 results and an empty name.
     */
    public KindTheme(int code) {
        this.code = code;
    }

    /**
     * Reads code before isSelect, the order writeToParcel writes them; reordering only one side
     * would swap the int and the byte and corrupt both. isSelect travels as one byte, nonzero
     * meaning true.
     */
    protected KindTheme(Parcel in) {
        code = in.readInt();
        isSelect = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel and size arrays for typed-array reads.
     */
    public static final Creator<KindTheme> CREATOR = new Creator<KindTheme>() {
        @Override
        public KindTheme createFromParcel(Parcel in) {
            return new KindTheme(in);
        }

        @Override
        public KindTheme[] newArray(int size) {
            return new KindTheme[size];
        }
    };

    /**
     * Same pattern as every other look-up: code 1 returns the green drawable, code 2 the pink one,
     * and code 5 falls to default and returns 0, which is not a valid resource id, so callers
     * passing the result to a view should check for it.
     */
    public int getChildDebitDefaultImage() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.drawable.ic_child_debit_default_image_blue;
            }
            case KIND_THEME_GREEN: {
                return R.drawable.ic_child_debit_default_image_green;
            }
            case KIND_THEME_PINK: {
                return R.drawable.ic_child_debit_default_image_pink;
            }
            default:
                return 0;
        }
    }

    /**
     * Returns a color resource id, not a resolved color value, so it has to be resolved through a
     * Context before it can be used as an ARGB int.
     */
    public int getChildDebitProgressColor() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.color.blueThree18;
            }
            case KIND_THEME_GREEN: {
                return R.color.emerald18;
            }
            case KIND_THEME_PINK: {
                return R.color.warmPinkTwo18;
            }
            default:
                return 0;
        }
    }

    public int getChildDebitFooterImage() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.drawable.ic_child_debit_detail_footer_blue;
            }
            case KIND_THEME_GREEN: {
                return R.drawable.ic_child_debit_detail_footer_green;
            }
            case KIND_THEME_PINK: {
                return R.drawable.ic_child_debit_detail_footer_pink;
            }
            default:
                return 0;
        }
    }

    public int getCode() {
        return code;
    }

    public int getKindCardDetailFooterImage() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.drawable.ic_kind_card_detail_footer_blue;
            }
            case KIND_THEME_GREEN: {
                return R.drawable.ic_kind_card_detail_footer_green;
            }
            case KIND_THEME_PINK: {
                return R.drawable.ic_kind_card_detail_footer_pink;
            }
            default:
                return 0;
        }
    }

    public int getKindCardDetailHeaderImage() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.drawable.ic_kind_card_detail_header_blue;
            }
            case KIND_THEME_GREEN: {
                return R.drawable.ic_kind_card_detail_header_green;
            }
            case KIND_THEME_PINK: {
                return R.drawable.ic_kind_card_detail_header_pink;
            }
            default:
                return 0;
        }
    }

    /**
     * Background drawable for the main screen; an unknown code gives 0 like the other look-ups.
     */
    public int getMainScreenBackground() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.drawable.ic_kind_main_screen_bg_blue;
            }
            case KIND_THEME_GREEN: {
                return R.drawable.ic_kind_main_screen_bg_green;
            }
            case KIND_THEME_PINK: {
                return R.drawable.ic_kind_main_screen_bg_pink;
            }
            default:
                return 0;
        }
    }

    public int getTabsHeaderImage() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.drawable.ic_kind_tabs_screen_bg_blue;
            }
            case KIND_THEME_GREEN: {
                return R.drawable.ic_kind_tabs_screen_bg_green;
            }
            case KIND_THEME_PINK: {
                return R.drawable.ic_kind_tabs_screen_bg_pink;
            }
            default:
                return 0;
        }
    }

    public int getThemeBackgroundGradient() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.drawable.gradient_kind_theme_blue_background;
            }
            case KIND_THEME_GREEN: {
                return R.drawable.gradient_kind_theme_green_background;
            }
            case KIND_THEME_PINK: {
                return R.drawable.gradient_kind_theme_pink_background;
            }
            default:
                return 0;
        }
    }

    public int getThemeIcon() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.drawable.ic_theme_round_blue;
            }
            case KIND_THEME_GREEN: {
                return R.drawable.ic_theme_round_green;
            }
            case KIND_THEME_PINK: {
                return R.drawable.ic_theme_round_pink;
            }
            default:
                return 0;
        }
    }

    /**
     * Unlike the id look-ups, returns text: the matching string resource passed through
     * FieldConverter.getString, and an empty string rather than null for unknown codes, so callers
     * can display the result without a null check.
     */
    public String getThemeName() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return FieldConverter.getString(R.string.kind_card_other_theme_blue);
            }
            case KIND_THEME_GREEN: {
                return FieldConverter.getString(R.string.kind_card_other_theme_green);
            }
            case KIND_THEME_PINK: {
                return FieldConverter.getString(R.string.kind_card_other_theme_pink);
            }
            default:
                return "";
        }
    }

    public int getThemePaymentButtonBackground() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.drawable.shape_kind_card_detail_payment_button_blue;
            }
            case KIND_THEME_GREEN: {
                return R.drawable.shape_kind_card_detail_payment_button_green;
            }
            case KIND_THEME_PINK: {
                return R.drawable.shape_kind_card_detail_payment_button_pink;
            }
            default:
                return 0;
        }
    }

    public int getThemePreviewImage() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.drawable.ic_theme_blue;
            }
            case KIND_THEME_GREEN: {
                return R.drawable.ic_theme_green;
            }
            case KIND_THEME_PINK: {
                return R.drawable.ic_theme_pink;
            }
            default:
                return 0;
        }
    }

    /**
     * Color resource id, like getChildDebitProgressColor; unknown codes give 0.
     */
    public int getThemeToolbarColor() {
        switch (code) {
            case KIND_THEME_BLUE: {
                return R.color.blue;
            }
            case KIND_THEME_GREEN: {
                return R.color.tealishGreen;
            }
            case KIND_THEME_PINK: {
                return R.color.warmPink;
            }
            default:
                return 0;
        }
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Only changes the flag; the theme code and every resource chosen from it stay the same.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, then isSelect as one byte (1 or 0); this must match the read order in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
