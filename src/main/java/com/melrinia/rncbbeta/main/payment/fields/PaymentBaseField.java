/*
 * Base Android view for one payment form field, driven by a ProviderField description, the user's
 * profile and an optional previously entered Prop. Construction inflates a shared frame (title,
 * required marker, info icon, content container) and asks the subclass for its content view
 * through getContentView. Subclasses then call bindField, which fills the frame and feeds the
 * default value and remote-call type back into the subclass hooks initDefaultValue and
 * initRemoteCallTypeValue. The getDefault* helpers turn a default-value keyword into profile data,
 * and the OnClickListener passes info-icon clicks out to the host.
 */
package com.melrinia.rncbbeta.main.payment.fields;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract public class PaymentBaseField extends RelativeLayout {

    /**
     * Mask characters that formatMask turns into placeholders; any other mask character is copied
     * through unchanged.
     */
    public static final char NUMBER = '9';
    public static final char LETTER = 'a';
    public static final char LETTER_OR_NUMBER = '*';
    /**
     * Bundle keys that subclasses use in onSaveInstanceState and onRestoreInstanceState to store
     * the field description, the prop and the profile.
     */
    protected static String providerDataKey = "ProviderData";
    protected static String userProfileDataKey = "UserProfileData";
    protected static String propKey = "Prop";
    private static final String NUMBER_REGEX = "^[0-9]*$";

    protected View rootView;

    protected TextView titleView;

    protected TextView requiredView;

    protected ImageView infoView;

    protected FrameLayout containerView;

    protected ProviderField providerField;
    protected UserProfile userProfile;
    protected Prop prop;

    protected OnClickListener listener;

    /**
     * All three constructors store the arguments before init, so getContentView and any later
     * bindField call can read providerField, userProfile and prop.
     */
    public PaymentBaseField(Context context, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context);

        this.providerField = providerField;
        this.userProfile = userProfile;
        this.prop = prop;
        this.listener = listener;
        init(context);
    }

    public PaymentBaseField(Context context, AttributeSet attrs, ProviderField providerField, UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs);
        this.providerField = providerField;
        this.userProfile = userProfile;
        this.prop = prop;
        this.listener = listener;
        init(context);
    }

    public PaymentBaseField(Context context, AttributeSet attrs, int defStyleAttr, ProviderField providerField,
                            UserProfile userProfile, Prop prop, OnClickListener listener) {
        super(context, attrs, defStyleAttr);
        this.providerField = providerField;
        this.userProfile = userProfile;
        this.prop = prop;
        this.listener = listener;
        init(context);
    }


    /**
     * Runs inside the base constructor, so the subclass's getContentView runs before the subclass
     * constructor body does. Views that getContentView assigns to subclass fields stay set only as
     * long as those fields have no initializers, which would run later and reset them.
     */
    private void init(Context context) {
        // Inflating with this as root attaches the shared frame to this layout, and the found
        // views below come from that frame.
        rootView = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_base_payment_field, this);

        containerView = rootView.findViewById(R.id.fl_payment_container);
        titleView = rootView.findViewById(R.id.tv_payment_field_title);
        requiredView = rootView.findViewById(R.id.tv_required);
        infoView = rootView.findViewById(R.id.iv_info);

        // The subclass content goes inside the frame's container, under the title.
        containerView.addView(getContentView(context));
    }

    /**
     * Subclasses call this once their content views are ready. isBoolean swaps the title for a
     * generic label (the boolean field puts the field name on its checkbox instead), and isAmount
     * picks getDefaultValue over getDefaultFieldValue as the source of the default.
     */
    protected void bindField(boolean isBoolean, boolean isAmount) {
        titleView.setText(isBoolean ? FieldConverter.getString(R.string.payment_boolean_field_title) : providerField.getName());

        // Clearing the listener first means that a field with no comment never keeps an earlier
        // info handler.
        infoView.setOnClickListener(null);
        if (providerField.getComment() != null && !providerField.getComment().isEmpty()) {
            infoView.setOnClickListener(infoClickListener);
            infoView.setVisibility(VISIBLE);
        } else
            infoView.setVisibility(GONE);

        // Only a required value of exactly 1 shows the marker; any other number hides it.
        requiredView.setVisibility(providerField.getRequired() == 1 ? VISIBLE : GONE);

        String defaultValue = !isAmount ? providerField.getDefaultFieldValue() : providerField.getDefaultValue();
        // The hooks run last, after the title and the markers are set, so a subclass can set its
        // value or error state on a fully built frame.
        initDefaultValue(defaultValue);
        initRemoteCallTypeValue(providerField.getRemoteCallTypeValue());
    }

    /**
     * The pattern also accepts the empty string: "" gives true, "0451" gives true and "12a" gives
     * false. The pattern is compiled again on each call, and value must not be null.
     */
    protected boolean matchesDigits(String value) {
        Pattern p = Pattern.compile(NUMBER_REGEX);
        Matcher m = p.matcher(value);
        return m.matches();
    }

    // Replaces mask characters with bracketed placeholders: letter -> [A], digit -> [0], any -> [_]
    protected String formatMask(String mask) {
        // A null or empty mask gives null rather than an empty string.
        if (mask == null || mask.isEmpty())
            return null;
        else {
            StringBuilder sb = new StringBuilder();
            char[] chars = mask.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] == LETTER) sb.append("[A]");
                else if (chars[i] == NUMBER) sb.append("[0]");
                else if (chars[i] == LETTER_OR_NUMBER) sb.append("[_]");
                else sb.append(chars[i]);
            }
            return sb.toString();
        }
    }

    /**
     * Hooks for subclasses. getProp validates and shows errors, getCheckProp returns the raw value
     * without checking it, and getSaveInstanceStateProp returns what should survive a state save.
     */
    public abstract void setProp(Prop prop);

    public abstract void setValue(String text);

    public abstract void setError(String error);

    public abstract void setQRScanValue(String qrValue);

    public abstract Prop getProp();

    public abstract Prop getCheckProp();
    public abstract Prop getSaveInstanceStateProp();

    public abstract Observable<Boolean> getObservable();

    public abstract View getContentView(Context context);

    public abstract void initDefaultValue(String defaultValue);

    public abstract void initRemoteCallTypeValue(int remoteCallTypeValue);


    /**
     * Callback to the host screen: onInfoClick gets the field's comment as plain text.
     */
    public interface OnClickListener {
        void onInfoClick(String message);

        void onRemoteCheckClick(String fieldName, Prop prop);
    }

    /**
     * Created in a field initializer, so it already exists when bindField attaches it.
     */
    protected View.OnClickListener infoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The comment is stored as HTML and becomes plain text here. API 24 and later need the
            // overload that takes a mode flag; older versions only have the single-argument form.
            if (listener != null)
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    listener.onInfoClick(Html.fromHtml(providerField.getComment(), Html.FROM_HTML_MODE_LEGACY).toString());
                else
                    listener.onInfoClick(Html.fromHtml(providerField.getComment()).toString());
        }
    };

    /**
     * Maps a default-value keyword to the matching profile data. A keyword that is not in the list
     * is returned unchanged and used as a literal default, while a null profile, an empty keyword
     * or "OPTIONAL" gives an empty string.
     */
    public String getDefaultValue(UserProfile userProfile, String keyword) {

        if (userProfile != null && keyword != null && !keyword.isEmpty()) {
            switch (keyword) {
                case "LAST_NAME_RU":
                    return userProfile.getLastName();
                case "FIRST_NAME_RU":
                    return userProfile.getFirstName();
                case "MIDDLE_NAME_RU":
                    return userProfile.getMiddleName();
                case "FULL_NAME_RU":
                    return userProfile.getFullName();

                case "INN":
                    return userProfile.getTaxCode();
                case "BIRTH_PLACE":
                    return userProfile.getBirthPlace();
                case "CITIZENSHIP":
                    return userProfile.getCountry();
                case "IDCARD_TYPE":
                    return userProfile.getIdCardType();
                case "IDCARD_SERIAL":
                    return userProfile.getIdCardSerial();
                case "IDCARD_NUMBER":
                    return userProfile.getIdCardNumber();
                case "IDCARD_SERIAL_NUMBER":
                    // Serial and number are joined with one space: serial "4510" and number
                    // "123456" give "4510 123456".
                    return userProfile.getIdCardSerial() + " " + userProfile.getIdCardNumber();
                case "IDCARD_ISSUER":
                    return userProfile.getIdCardIssuer();

                case "CONTRACT_NUM":
                    return userProfile.getNumDogov();

                case "REG_ADDRESS_RU":
                    return userProfile.getAddressReg();
                case "FACT_ADDRESS":
                    return userProfile.getAddressFact();
                case "POSTAL_ADDRESS":
                    return userProfile.getAddressPost();
                case "EMAIL":
                    return userProfile.getEmail();

                case "PHONE_MOBILE":
                    // The phone entries go through Utils.formatPhoneNumber, while
                    // getDefaultPhoneNumber sends the same profile values through
                    // Utils.refactorPhoneNumber.
                    return Utils.formatPhoneNumber(userProfile.getPhoneMobile());
                case "PHONE_HOME":
                    return Utils.formatPhoneNumber(userProfile.getPhoneHome());
                case "PHONE_WORK":
                    return Utils.formatPhoneNumber(userProfile.getPhoneWork());
                case "FAX":
                    return Utils.formatPhoneNumber(userProfile.getFax());
                case "OPTIONAL":
                    return new String();
                default:
                    return keyword;
            }
        }
        return new String();
    }

    /**
     * Same keyword scheme as getDefaultValue, but it covers only the phone keywords. Any other
     * keyword is returned unchanged, and a null profile or an empty keyword gives "".
     */
    public String getDefaultPhoneNumber(UserProfile userProfile, String keyword) {

        if (userProfile != null && keyword != null && !keyword.isEmpty()) {
            switch (keyword) {
                case "PHONE_MOBILE":
                    return Utils.refactorPhoneNumber(userProfile.getPhoneMobile());
                case "PHONE_HOME":
                    return Utils.refactorPhoneNumber(userProfile.getPhoneHome());
                case "PHONE_WORK":
                    return Utils.refactorPhoneNumber(userProfile.getPhoneWork());
                case "FAX":
                    return Utils.refactorPhoneNumber(userProfile.getFax());
                case "OPTIONAL":
                    return "";
                default:
                    return keyword;
            }
        }
        return "";
    }


    /**
     * Date version of the keyword lookup. Profile dates are parsed with DateTimeUtils.formatDate,
     * "CURRENT_DATE" gives the moment of the call, and any other keyword is itself parsed as a
     * date string. A null profile, an empty keyword or "OPTIONAL" gives null.
     */
    public Date getDefaultDate(UserProfile userProfile, String keyword) {
        if (userProfile != null && keyword != null && !keyword.isEmpty()) {
            switch (keyword) {
                case "BIRTH_DATE":
                    return DateTimeUtils.formatDate(userProfile.getBirthday());
                case "IDCARD_ISSUE_DAT":
                    return DateTimeUtils.formatDate(userProfile.getIdCardIssueDate());
                case "REGISTRATION_DATE":
                    return DateTimeUtils.formatDate(userProfile.getRegDate());
                case "CURRENT_DATE":
                    return Calendar.getInstance().getTime();
                case "OPTIONAL":
                    return null;
                default:
                    return DateTimeUtils.formatDate(keyword);
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view grows from zero size to full size over 500 ms, and fill-after keeps it at full
        // size when the animation ends. This runs on every attach, including a re-attach.
        ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        startAnimation(anim);
    }
}
