/*
 * Builds the payment requisites for a user's product or credit and renders them as a QR code
 * bitmap, which it saves as a PNG file in the cache. It later offers that file and a text summary
 * for sharing. Control runs from setArguments to onCreate to initView, which loads the user
 * profile, builds the text in getQrCodeText, encodes it in generateQrCode and reports through the
 * success or error callback. The product, credit and profile fields are shared by every step and
 * are saved to and restored from StateManager under fixed keys. share only points at the file that
 * generateQrCode wrote, so it relies on an earlier successful generation.
 */
package com.melrinia.rncbbeta.main.myproduct.requsites.presenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.requsites.IProductRequisitesContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Calendar;
import java.util.Hashtable;

import javax.inject.Inject;

@ConfigPersistent
public class ProductRequisitesPresenter extends BasePresenter<IProductRequisitesContract.View> implements IProductRequisitesContract.Presenter {

    /**
     * Starts as an empty Disposable rather than null. initView replaces it with the QR generation
     * subscription, and both result callbacks release it.
     */
    private Disposable mDisposable = Disposables.empty();
    private UserProfile mUserProfile;
    /**
     * Takes precedence over mCredit when building the QR text and the file name. At least one of
     * the two must be set for initView to load anything.
     */
    private BaseProduct mBaseProduct;
    private Credit mCredit;

    /**
     * Keys under which StateManager holds the three fields across recreation; each is prefixed
     * with the class name and removed in destroyObject.
     */
    private final static String SAVE_USER_PROFILE = "ProductRequisitesPresenter.SAVE_USER_PROFILE";
    private final static String SAVE_BASE_PRODUCT = "ProductRequisitesPresenter.SAVE_BASE_PRODUCT";
    private final static String SAVE_CREDIT = "ProductRequisitesPresenter.SAVE_CREDIT";

    /**
     * Has no dependencies, so Dagger can build it directly; all inputs arrive later through
     * setArguments or restored state.
     */
    @Inject
    public ProductRequisitesPresenter() {

    }

    /**
     * Drops the entries written by saveInstanceState so they do not outlive this presenter.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_USER_PROFILE);
        StateManager.getInstance().deleteState(SAVE_BASE_PRODUCT);
        StateManager.getInstance().deleteState(SAVE_CREDIT);
    }

    /**
     * Clears the fields before the base class detaches the view. After this, initView has nothing
     * to load until setArguments or restoreInstanceState fills them again.
     */
    @Override
    public void detachView() {
        mBaseProduct = null;
        mUserProfile = null;
        mDisposable = null;
        mCredit = null;
        super.detachView();
    }

    /**
     * Expects args[0] to be a BaseProduct or null and args[1] to be a Credit or null. Fewer than
     * two elements throws ArrayIndexOutOfBoundsException, and other types throw
     * ClassCastException; a null array leaves the fields as they were.
     */
    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            mBaseProduct = (BaseProduct) args[0];
            mCredit = (Credit) args[1];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // restoreInstanceState ends by calling initView itself, so exactly one branch starts
        // loading.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void initView() {
        // A profile restored from StateManager is kept; only when none was restored is it read
        // from the data manager.
        if (mUserProfile == null) {
            mUserProfile = getDataManager().getUserProfile();
        }
        // Without a profile the view is told the user is unauthorized and no QR code is built,
        // which keeps mUserProfile non-null inside getQrCodeText.
        if (mUserProfile == null) {
            getMvpView().unAuthorized();
        } else {
            if (mBaseProduct == null && mCredit == null) {
                getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error));
            } else {
                getMvpView().startLoading();
                // The observable runs the whole chain: building the text, the UTF-8 round trip,
                // encoding and writing the PNG. The subscription is kept in mDisposable and also
                // handed to addDisposable.
                mDisposable = Utils.makeObservable(() -> generateQrCode(getUtf8String(getQrCodeText())))
                        .subscribe(bitmap -> successGenerateQrCode(bitmap), e -> errorGenerateQrCode(e));
                addDisposable(mDisposable);
            }
        }
    }

    /**
     * Releases the generation subscription, then treats a null bitmap as failure. On success it
     * ends loading, shows the image and fills the text fields, passing a payment target only for
     * Card products and null otherwise.
     */
    private void successGenerateQrCode(Bitmap bitmap) {
        undisposable(mDisposable);
        if (bitmap == null) {
            getMvpView().errorLoading(FieldConverter.getString(R.string.requisites_generate_qr_error));
        } else {
            getMvpView().completeLoading();
            getMvpView().initQrCode(bitmap);
            getMvpView().initView(mBaseProduct,
                    (mBaseProduct instanceof Card) ? getPaymentTarget(mBaseProduct.getNumber(), mUserProfile) : null,
                    mUserProfile,
                    mCredit);
        }
    }

    /**
     * Errors from the chain, such as a WriterException from encoding, end here with the same
     * message as a null bitmap.
     */
    private void errorGenerateQrCode(Throwable e) {
        undisposable(mDisposable);
        getMvpView().errorLoading(FieldConverter.getString(R.string.requisites_generate_qr_error));
    }

    /**
     * Joins fields with '|' after a header string resource, in one of three shapes: card product,
     * other product, or credit with no product. A product wins when both are set, and number and
     * name parts are skipped when null or empty. A non-card product numbered 40817 gives
     * header|orgId|nameLabel+fullName|accLabel+40817|bicLabel+bic|innLabel+inn.
     */
    private String getQrCodeText() {
        StringBuilder sb = new StringBuilder();
        sb.append(FieldConverter.getString(R.string.requisites_qr_text_gost));
        if (mBaseProduct != null) {
            if (mBaseProduct instanceof Card) {
                // The card shape appends the name label with no value; the holder's name follows
                // as separate last, first and middle name fields.
                sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_org_id) + FieldConverter.getString(R.string.requisites_org_card_id_default));
                sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_name));
                if (mBaseProduct != null && mBaseProduct.getNumber() != null && !mBaseProduct.getNumber().isEmpty()) {
                    sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_cardnum) + mBaseProduct.getNumber());
                }
                if (mUserProfile.getLastName() != null && !mUserProfile.getLastName().isEmpty()) {
                    sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_lastname) + mUserProfile.getLastName());
                }
                if (mUserProfile.getFirstName() != null && !mUserProfile.getFirstName().isEmpty()) {
                    sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_firstname) + mUserProfile.getFirstName());
                }
                if (mUserProfile.getMiddleName() != null && !mUserProfile.getMiddleName().isEmpty()) {
                    sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_middle) + mUserProfile.getMiddleName());
                }
            } else {
                sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_org_id) + FieldConverter.getString(R.string.requisites_org_account_id_default));
                sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_name_account) + mUserProfile.getFullName());
                if (mBaseProduct != null && mBaseProduct.getNumber() != null && !mBaseProduct.getNumber().isEmpty()) {
                    sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_personal_acc) + mBaseProduct.getNumber());
                }
                sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_bic) + FieldConverter.getString(R.string.requisites_bic_default));
                sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_payee_inn) + FieldConverter.getString(R.string.requisites_inn_default));
            }
        } else if (mCredit != null) {
            // The credit shape puts the repayment account number last, after the bank fields. A
            // null repayment account throws NullPointerException here.
            sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_org_id) + FieldConverter.getString(R.string.requisites_org_account_id_default));
            sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_name_account) + mUserProfile.getFullName());
            sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_bic) + FieldConverter.getString(R.string.requisites_bic_default));
            sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_payee_inn) + FieldConverter.getString(R.string.requisites_inn_default));
            sb.append("|" + FieldConverter.getString(R.string.requisites_qr_text_personal_acc) + mCredit.getRepaymentAccount().getNumber());
        }
        return sb.toString();
    }

    /**
     * Appends each non-empty part after the target text, each preceded by one space. Number 4000,
     * last name A, an empty first name and middle name C give the target text followed by " 4000 A
     * C".
     */
    private String getPaymentTarget(String number, UserProfile userProfile) {
        StringBuilder result = new StringBuilder();
        result.append(FieldConverter.getString(R.string.requisites_payment_target_text));
        if (number != null && !number.isEmpty()) {
            result.append(" " + number);
        }
        if (userProfile.getLastName() != null && !userProfile.getLastName().isEmpty()) {
            result.append(" " + userProfile.getLastName());
        }
        if (userProfile.getFirstName() != null && !userProfile.getFirstName().isEmpty()) {
            result.append(" " + userProfile.getFirstName());
        }
        if (userProfile.getMiddleName() != null && !userProfile.getMiddleName().isEmpty()) {
            result.append(" " + userProfile.getMiddleName());
        }
        return result.toString();
    }

    /**
     * Returns null when the text is null, when the encoder rejects it with
     * IllegalArgumentException, or when the PNG cannot be written. A WriterException is thrown to
     * the caller, so every returned bitmap has a matching file in the cache directory.
     */
    private Bitmap generateQrCode(String myCodeText) throws WriterException {
        if (myCodeText != null) {
            BitMatrix result;
            try {
                Hashtable<EncodeHintType, String> hintMap = new Hashtable<>(2);
                hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                // The CHARACTER_SET hint makes the encoder use UTF-8 for non-ASCII text, and 500
                // by 500 is the requested output size in pixels.
                result = new MultiFormatWriter().encode(myCodeText, BarcodeFormat.DATA_MATRIX.QR_CODE, 500, 500, hintMap);
            } catch (IllegalArgumentException iae) {
                return null;
            }
            int w = result.getWidth();
            int h = result.getHeight();
            // Converts the bit matrix row by row into ARGB ints, black for set modules and white
            // otherwise; a 500 by 500 matrix needs 250000 ints.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = result.get(x, y) ? FieldConverter.getColor(R.color.black) : FieldConverter.getColor(R.color.white);
                }
            }
            System.gc();
            // ARGB_4444 stores two bytes per pixel, half of ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, 500, 0, 0, w, h);
            // Only a saved bitmap is returned, because share later points at that same file.
            if (writeResponseBodyToDisk(bitmap) != null) {
                return bitmap;
            }
            return null;
        }

        return null;
    }

    /**
     * Round-trips the text through a UTF-8 encoder and back. Text the encoder cannot map, or a
     * null input, makes it return null, which generateQrCode turns into a null bitmap.
     */
    private static String getUtf8String(String sInput) {
        Charset charsetUtf8 = Charset.forName("UTF-8");
        CharsetEncoder encoder = charsetUtf8.newEncoder();
        try {
            CharBuffer buffer = CharBuffer.wrap(sInput);
            ByteBuffer encoded = encoder.encode(buffer);
            // the backing array may be longer than the encoded content
            return new String(encoded.array(), 0, encoded.limit(), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Names the file after the product number, or else the credit's repayment account number, so
     * number 40817 gives Product_of_40817.png. When that number is null, the current time in
     * milliseconds is used instead. Both generateQrCode and share call this method and locate the
     * file only through the name it returns. The parameter shadows the field of the same name.
     */
    private File generateFile(BaseProduct mBaseProduct, Credit credit) {
        String filename = "";
        if (mBaseProduct != null) {
            filename = "Product_of_";
            filename += mBaseProduct.getNumber() == null ? Calendar.getInstance().getTimeInMillis() : mBaseProduct.getNumber() + ".png";
        } else if (credit != null) {
            filename = "Product_of_";
            filename += credit.getRepaymentAccount().getNumber() == null ? Calendar.getInstance().getTimeInMillis() : credit.getRepaymentAccount().getNumber() + ".png";
        }
        // Files go to the app's private cache directory; with neither product nor credit the path is
        // the directory itself.
        return new File(App.mInstance.getCacheDir() + File.separator + filename);
    }

    /**
     * Replaces any earlier file of the same name and writes the bitmap as PNG; the quality of 100
     * does not matter because PNG is lossless. Returns the absolute path, or null when opening or
     * writing the stream throws IOException.
     */
    private String writeResponseBodyToDisk(Bitmap bitmap) {
        try {
            File myFile = generateFile(mBaseProduct, mCredit);
            if (myFile.exists()) {
                myFile.delete();
            }
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(myFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                return myFile.getAbsolutePath();
            } catch (IOException e) {
                return null;
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Reached when close() in the finally block throws.
            return null;
        }
    }

    /**
     * Reads the three fields back from StateManager rather than from the Bundle, then reloads the
     * screen.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mUserProfile = StateManager.getInstance().getData(SAVE_USER_PROFILE, UserProfile.class);
        mBaseProduct = StateManager.getInstance().getData(SAVE_BASE_PRODUCT, BaseProduct.class);
        mCredit = StateManager.getInstance().getData(SAVE_CREDIT, Credit.class);
        initView();
    }

    /**
     * Stores the fields in StateManager, not in the Bundle. The product is saved with
     * BaseProduct.class as its type, matching how restoreInstanceState reads it back.
     */
    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        StateManager.getInstance().setData(SAVE_USER_PROFILE, mUserProfile);
        StateManager.getInstance().setData(SAVE_BASE_PRODUCT, mBaseProduct, BaseProduct.class);
        StateManager.getInstance().setData(SAVE_CREDIT, mCredit);
    }

    /**
     * Needs a product or credit. The URI points at the file generateFile names, which exists only
     * if generateQrCode already wrote it, and the FileProvider authority comes from a string
     * resource.
     */
    @Override
    public void share() {
        if (mBaseProduct == null && mCredit == null) {
            getMvpView().shareError();
        } else {
            Uri uri = FileProvider.getUriForFile(App.mInstance, FieldConverter.getString(R.string.file_provider_authority), generateFile(mBaseProduct, mCredit));
            if (uri != null) {
                getMvpView().shareToEmail(getShareText(), uri);
            } else {
                getMvpView().shareError();
            }
        }
    }

    /**
     * Builds newline-separated "label:value" lines: fixed bank fields, the recipient's full name,
     * then an account line chosen by product type. Unlike getQrCodeText, a non-card product with a
     * credit also set shows the credit's repayment account.
     */
    private String getShareText() {
        StringBuilder sb = new StringBuilder();
        sb.append(FieldConverter.getString(R.string.requisites_name) + ":" + FieldConverter.getString(R.string.requisites_name_default));
        sb.append("\n" + FieldConverter.getString(R.string.requisites_inn) + ":" + FieldConverter.getString(R.string.requisites_inn_default));
        sb.append("\n" + FieldConverter.getString(R.string.requisites_bik) + ":" + FieldConverter.getString(R.string.requisites_bic_default));
        sb.append("\n" + FieldConverter.getString(R.string.requisites_korrespondent_account) + ":" + FieldConverter.getString(R.string.requisites_korr_account_default));
        sb.append("\n" + FieldConverter.getString(R.string.requisites_recipient) + ":" + mUserProfile.getFullName());
        if (mBaseProduct instanceof Card) {
            // For cards the account shown is the card account's number, not the card number; the
            // kpp and payment target lines follow it.
            sb.append("\n" + FieldConverter.getString(R.string.requisites_recipient_account) + ":" + Utils.formatAccountNumber(((Card) mBaseProduct).getCardAccount().getNumber()));
            sb.append("\n" + FieldConverter.getString(R.string.requisites_kpp) + ":" + FieldConverter.getString(R.string.requisites_kpp_default));
            sb.append("\n" + FieldConverter.getString(R.string.requisites_payment_target) + ":" + getPaymentTarget(mBaseProduct.getNumber(), mUserProfile));
        } else if (mCredit != null) {
            sb.append("\n" + FieldConverter.getString(R.string.requisites_recipient_account) + ":" + Utils.formatAccountNumber(mCredit.getRepaymentAccount().getNumber()));
        } else {
            sb.append("\n" + FieldConverter.getString(R.string.requisites_recipient_account) + ":" + Utils.formatAccountNumber(mBaseProduct.getNumber()));
        }
        return sb.toString();
    }
}
