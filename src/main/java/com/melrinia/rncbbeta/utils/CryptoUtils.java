/*
 * Turns a Base64 string into plain text by AES decryption in CBC mode with PKCS5 padding through
 * the provider named "BC". On every call, decrypt builds the key: it makes four bytes from a
 * number assembled out of twenty getNum calls on other classes (via intToByteArray) and appends
 * them to the fixed byte table with concat. A fixed string serves as the IV. Any failure along the
 * way is printed, and decrypt returns null.
 */
package com.melrinia.rncbbeta.utils;

import android.util.Base64;

import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.dataclasses.auth.RegistrationData;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceAge;
import com.melrinia.rncbbeta.dataclasses.bbo.BboFilterData;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.card_extract.ExtractCardData;
import com.melrinia.rncbbeta.dataclasses.charge.RecipientAddresses;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.exchange.Exchange;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationExchangeRateValue;
import com.melrinia.rncbbeta.dataclasses.notification.PublicNotification;
import com.melrinia.rncbbeta.dataclasses.qr.BarcodeProviderName;
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoneyData;
import com.melrinia.rncbbeta.dataclasses.settings.ChangePasswordObject;
import com.melrinia.rncbbeta.dataclasses.taxes.UinTaxes;
import com.melrinia.rncbbeta.dataclasses.transfer.ClientTransferUser;
import com.melrinia.rncbbeta.dataclasses.transfer.RurTransferContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientType;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferDocument;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Cipher.getInstance asks for this provider by name; if none is registered under it, the
     * lookup throws and decrypt returns null.
     */
    private static final String PROVIDER = "BC";
    private static final String AES_KEY_ALG = "AES";

    /**
     * The first part of the key, twenty bytes long. With the four bytes appended in decrypt, the
     * key is 24 bytes, one of the lengths AES accepts.
     */
    private static byte[] keyBytes = {0,   1,  2,  3,  4,
            5,   6,  7,  8,  9,
            10, 11, 12, 13, 14,
            15, 16, 17, 18, 19};
    /**
     * Sixteen ASCII characters, so its UTF-8 bytes give the 16-byte IV that AES in CBC mode
     * requires.
     */
    private static String initVector = "AAAAAAAAAAAAAAAA";

    /**
     * Returns one array holding the inputs back to back in argument order. No arguments give an
     * empty array, and a null element throws NullPointerException while the lengths are summed.
     */
    public static byte[] concat(byte[]... arrays) {
        // Determine the length of the result array
        int totalLength = 0;
        for (byte[] array : arrays) {
            totalLength += array.length;
        }

        // create the result array
        byte[] result = new byte[totalLength];

        // copy the source arrays into the result array
        int currentIndex = 0;
        for (byte[] array : arrays) {
            for (byte b : array)
                result[currentIndex++] = b;
        }
        return result;
    }

    /*
    decode base64 encoded
    */
    public static byte[] decode(String base64Encoded){
        // Malformed input makes Base64.decode throw IllegalArgumentException, which inside decrypt
        // lands in its catch.
        return Base64.decode(base64Encoded, Base64.NO_PADDING|Base64.NO_WRAP);
    }

    public static String decrypt(String encrypted) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            // The suffix number is the value of the twenty getNum calls joined by +, turned to
            // text, given "4343" at its end and parsed back as an int. A result outside int range
            // or not numeric makes parseInt throw, so decrypt returns null. Its four big-endian
            // bytes follow keyBytes.
            SecretKeySpec skeySpec = new SecretKeySpec(
                    concat(        keyBytes,
                            intToByteArray(
                                    Integer.parseInt(String.valueOf(
                                            RegistrationData.getNum1() +
                                                    UserProfile.getNum2() +
                                                    InsuranceAge.getNum3() +
                                                    BboFilterData.getNum4() +
                                                    Block.getNum5() +
                                                    ExtractCardData.getNum6() +
                                                    PublicNotification.getNum7() +
                                                    RecipientAddresses.getNum8() +
                                                    StateCharge.getNum9() +
                                                    BarcodeProviderName.getNum10() +
                                                    UinTaxes.getNum11() +
                                                    RurTransferContent.getNum12() +
                                                    ClientTransferUser.getNum13() +
                                                    TransferDocument.getNum14() +
                                                    TransferClientType.getNum15() +
                                                    MenuData.getNum16() +
                                                    ChangePasswordObject.getNum17() +
                                                    RequestMoneyData.getNum18() +
                                                    NotificationExchangeRateValue.getNum19() +
                                                    Exchange.getNum20()
                                            )+ "4343"))), AES_KEY_ALG);

            // doFinal strips the padding. A wrong key or IV, or corrupted input, usually shows up
            // there as BadPaddingException, which the catch turns into null.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING", PROVIDER);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] original = cipher.doFinal(decode(encrypted));

            // new String without a charset uses the platform default, which is UTF-8 on Android.
            return new String(original);
        } catch (Exception ex) {
            // Every exception, from charset lookup through decryption, ends here, and callers only
            // see null.
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Big-endian, so the highest byte goes first. Example: 0x01020304 gives {1, 2, 3, 4}, and -1
     * gives four bytes of 0xFF, each -1 as a signed byte.
     */
    public static byte[] intToByteArray(int a) {
        byte[] ret = new byte[4];
        ret[3] = (byte) (a & 0xFF);
        ret[2] = (byte) ((a >> 8) & 0xFF);
        ret[1] = (byte) ((a >> 16) & 0xFF);
        ret[0] = (byte) ((a >> 24) & 0xFF);
        return ret;
    }
}
