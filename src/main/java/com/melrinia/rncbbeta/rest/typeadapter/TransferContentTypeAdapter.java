/*
 * Converts TransferContent to and from a flat JSON object whose keys are the upper-case strings
 * held in the constants below, with each field carried as a string. read walks the object one key
 * at a time and hands each known key's value to the matching setter. It stores a JSON null as null
 * and skips unknown keys together with their values. write emits the fields in one fixed order and
 * leaves out every field for which Utils.isNullOrEmpty returns true. The two methods share only
 * the key constants and keep no state between calls.
 */
package com.melrinia.rncbbeta.rest.typeadapter;

import com.melrinia.rncbbeta.dataclasses.transfer.TransferContent;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds nothing but static constants, so a single instance can serve any number of reads and
 * writes. Gson uses it only once it is registered for TransferContent, for example through a
 * GsonBuilder registration or a JsonAdapter annotation.
 */
public class TransferContentTypeAdapter extends TypeAdapter<TransferContent> {
  /**
   * Other code can refer to these key spellings because they are public. They must stay
   * compile-time constants because read uses them as case labels of a string switch, and renaming
   * one changes both the key accepted and the key emitted. Matching is exact and case-sensitive,
   * so "amount" would fall to the default branch and be skipped.
   */
  public static final String DATE_DOC = "DATE_DOC",
          NUM_DOC = "NUM_DOC",
          FIO = "FIO",
          INN = "INN",
          AMOUNT = "AMOUNT",
          DEBIT_ACCOUNT_NUMBER = "DEBIT_ACCOUNT_NUMBER",
          DEBIT_CARD_NUMBER = "DEBIT_CARD_NUMBER",
          DEBIT_CARD_TYPE = "DEBIT_CARD_TYPE",
          DEBIT_CURRENCY = "DEBIT_CURRENCY",
          DEBIT_BANK_NAME = "DEBIT_BANK_NAME",
          DEBIT_BANK_BIC = "DEBIT_BANK_BIC",
          DEBIT_BANK_ACC = "DEBIT_BANK_ACC",
          CREDIT_ACCOUNT_NUMBER = "CREDIT_ACCOUNT_NUMBER",
          CREDIT_CARD_NUMBER = "CREDIT_CARD_NUMBER",
          CREDIT_CARD_TYPE = "CREDIT_CARD_TYPE",
          CREDIT_CURRENCY = "CREDIT_CURRENCY",
          CREDIT_BANK_NAME = "CREDIT_BANK_NAME",
          CREDIT_BANK_BIC = "CREDIT_BANK_BIC",
          CREDIT_BANK_ACC = "CREDIT_BANK_ACC",
          CONVERTATION = "CONVERTATION",
          OPER_CODE = "OPER_CODE",
          TIME = "TIME",
          SCHEDULE = "SCHEDULE",
          SCHEDULE_DAY = "SCHEDULE_DAY",
          SCHEDULE_NAME = "SCHEDULE_NAME",
          SCHEDULE_MONTH_FROM = "SCHEDULE_MONTH_FROM",
          SCHEDULE_YEAR_FROM = "SCHEDULE_YEAR_FROM",
          SCHEDULE_MONTH_TILL = "SCHEDULE_MONTH_TILL",
          SCHEDULE_YEAR_TILL = "SCHEDULE_YEAR_TILL",
          SCHEDULE_EXACT_DATE = "SCHEDULE_EXACT_DATE",
          AGREEMENT = "AGREEMENT",
          AGREEMENT_TEXT = "AGREEMENT_TEXT",
          RATE = "RATE",
          ENTRY_AMOUNT = "ENTRY_AMOUNT",
          COMMISSION = "COMMISSION",
          COMMISSION_CURRENCY = "COMMISSION_CURRENCY",
          COMMISSION_TYPE = "COMMISSION_TYPE",
          COMMISSION_COMMENT = "COMMISSION_COMMENT",
          BASE_CURRENCY = "BASE_CURRENCY",
          BASE_CURRENCY_NOMINAL = "BASE_CURRENCY_NOMINAL",
          TRANSFER_AMOUNT = "TRANSFER_AMOUNT",
          TRANSFER_CURRENCY = "TRANSFER_CURRENCY",
          AMOUNT_CURRENCY = "AMOUNT_CURRENCY",
          DEBIT_AMOUNT = "DEBIT_AMOUNT";

  @Override
  public TransferContent read(JsonReader in) throws IOException {
    // A new instance is created on every call, so nothing read earlier can leak into this result.
    TransferContent content = new TransferContent();
    in.beginObject();
    // hasNext turns false at the closing brace, which ends the loop with only the END_OBJECT token
    // left to consume.
    while (in.hasNext()) {
      // nextName consumes the key, so every branch must then consume exactly one value. Otherwise
      // the next nextName call would land on a value token and throw.
      switch (in.nextName()) {
        case DATE_DOC:
          // The peek is needed because nextString throws on a JSON null. nextNull consumes that
          // token, and the setter then stores null, which also overwrites any value set by an
          // earlier duplicate of the same key. When a key repeats, the last occurrence wins for
          // every field.
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setDATEDOC(null);
          } else {
            // nextString accepts both string and number tokens and returns a number in its textual
            // form. A boolean, object or array value under this key throws IllegalStateException
            // and aborts the whole read.
            content.setDATEDOC(in.nextString());
          }
          break;

        case NUM_DOC:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setNUMDOC(null);
          } else {
            content.setNUMDOC(in.nextString());
          }
          break;

        case FIO:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setFIO(null);
          } else {
            content.setFIO(in.nextString());
          }
          break;

        case INN:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setINN(null);
          } else {
            content.setINN(in.nextString());
          }
          break;

        // Numbers and strings end up identical here: {"AMOUNT": 150} and {"AMOUNT": "150"} both
        // store "150". That distinction is lost by the time write emits the field again.
        case AMOUNT:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setAMOUNT(null);
          } else {
            content.setAMOUNT(in.nextString());
          }
          break;

        case DEBIT_ACCOUNT_NUMBER:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setDEBITACCOUNTNUMBER(null);
          } else {
            content.setDEBITACCOUNTNUMBER(in.nextString());
          }
          break;

        case DEBIT_CARD_NUMBER:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setDEBITCARDNUMBER(null);
          } else {
            content.setDEBITCARDNUMBER(in.nextString());
          }
          break;

        case DEBIT_CARD_TYPE:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setDEBITCARDTYPE(null);
          } else {
            content.setDEBITCARDTYPE(in.nextString());
          }
          break;

        case DEBIT_CURRENCY:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setDEBITCURRENCY(null);
          } else {
            content.setDEBITCURRENCY(in.nextString());
          }
          break;

        case DEBIT_BANK_NAME:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setDEBITBANKNAME(null);
          } else {
            content.setDEBITBANKNAME(in.nextString());
          }
          break;

        case DEBIT_BANK_BIC:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setDEBITBANKBIC(null);
          } else {
            content.setDEBITBANKBIC(in.nextString());
          }
          break;

        case DEBIT_BANK_ACC:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setDEBITBANKACC(null);
          } else {
            content.setDEBITBANKACC(in.nextString());
          }
          break;

        case CREDIT_ACCOUNT_NUMBER:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCREDITACCOUNTNUMBER(null);
          } else {
            content.setCREDITACCOUNTNUMBER(in.nextString());
          }
          break;

        case CREDIT_CARD_NUMBER:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCREDITCARDNUMBER(null);
          } else {
            content.setCREDITCARDNUMBER(in.nextString());
          }
          break;

        case CREDIT_CARD_TYPE:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCREDITCARDTYPE(null);
          } else {
            content.setCREDITCARDTYPE(in.nextString());
          }
          break;

        case CREDIT_CURRENCY:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCREDITCURRENCY(null);
          } else {
            content.setCREDITCURRENCY(in.nextString());
          }
          break;

        case CREDIT_BANK_NAME:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCREDITBANKNAME(null);
          } else {
            content.setCREDITBANKNAME(in.nextString());
          }
          break;

        case CREDIT_BANK_BIC:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCREDITBANKBIC(null);
          } else {
            content.setCREDITBANKBIC(in.nextString());
          }
          break;

        case CREDIT_BANK_ACC:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCREDITBANKACC(null);
          } else {
            content.setCREDITBANKACC(in.nextString());
          }
          break;

        case CONVERTATION:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCONVERTATION(null);
          } else {
            content.setCONVERTATION(in.nextString());
          }
          break;

        case OPER_CODE:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setOPERCODE(null);
          } else {
            content.setOPERCODE(in.nextString());
          }
          break;

        case TIME:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setTIME(null);
          } else {
            content.setTIME(in.nextString());
          }
          break;

        case SCHEDULE:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setSCHEDULE(null);
          } else {
            content.setSCHEDULE(in.nextString());
          }
          break;

        // The order of case labels has no effect on matching; only the exact key string decides
        // which branch runs.
        case SCHEDULE_NAME:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setSCHEDULE_NAME(null);
          } else {
            content.setSCHEDULE_NAME(in.nextString());
          }
          break;

        case SCHEDULE_DAY:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setSCHEDULEDAY(null);
          } else {
            content.setSCHEDULEDAY(in.nextString());
          }
          break;

        case SCHEDULE_MONTH_FROM:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setSCHEDULEMONTHFROM(null);
          } else {
            content.setSCHEDULEMONTHFROM(in.nextString());
          }
          break;

        case SCHEDULE_YEAR_FROM:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setSCHEDULEYEARFROM(null);
          } else {
            content.setSCHEDULEYEARFROM(in.nextString());
          }
          break;

        case SCHEDULE_MONTH_TILL:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setSCHEDULEMONTHTILL(null);
          } else {
            content.setSCHEDULEMONTHTILL(in.nextString());
          }
          break;

        case SCHEDULE_YEAR_TILL:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setSCHEDULEYEARTILL(null);
          } else {
            content.setSCHEDULEYEARTILL(in.nextString());
          }
          break;

        case SCHEDULE_EXACT_DATE:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setSCHEDULEEXACTDATE(null);
          } else {
            content.setSCHEDULEEXACTDATE(in.nextString());
          }
          break;

        case AGREEMENT:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setAGREEMENT(null);
          } else {
            content.setAGREEMENT(in.nextString());
          }
          break;

        case AGREEMENT_TEXT:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setAGREEMENTTEXT(null);
          } else {
            content.setAGREEMENTTEXT(in.nextString());
          }
          break;

        case RATE:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setRATE(null);
          } else {
            content.setRATE(in.nextString());
          }
          break;

        case ENTRY_AMOUNT:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setENTRY_AMOUNT(null);
          } else {
            content.setENTRY_AMOUNT(in.nextString());
          }
          break;

        case COMMISSION:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCOMMISSION(null);
          } else {
            content.setCOMMISSION(in.nextString());
          }
          break;

        case COMMISSION_CURRENCY:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCOMMISSIONCURRENCY(null);
          } else {
            content.setCOMMISSIONCURRENCY(in.nextString());
          }
          break;

        case COMMISSION_TYPE:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCOMMISSIONTYPE(null);
          } else {
            content.setCOMMISSIONTYPE(in.nextString());
          }
          break;

        case COMMISSION_COMMENT:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setCOMMISSIONCOMMENT(null);
          } else {
            content.setCOMMISSIONCOMMENT(in.nextString());
          }
          break;

        case BASE_CURRENCY:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setBASECURRENCY(null);
          } else {
            content.setBASECURRENCY(in.nextString());
          }
          break;

        case BASE_CURRENCY_NOMINAL:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setBASECURRENCYNOMINAL(null);
          } else {
            content.setBASECURRENCYNOMINAL(in.nextString());
          }
          break;

        case TRANSFER_AMOUNT:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setTRANSFERAMOUNT(null);
          } else {
            content.setTRANSFERAMOUNT(in.nextString());
          }
          break;

        case TRANSFER_CURRENCY:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setTRANSFERCURRENCY(null);
          } else {
            content.setTRANSFERCURRENCY(in.nextString());
          }
          break;

        case AMOUNT_CURRENCY:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setAMOUNTCURRENCY(null);
          } else {
            content.setAMOUNTCURRENCY(in.nextString());
          }
          break;

        // DEBIT_AMOUNT is the last known key. Any key spelled differently from all the constants
        // above falls through to default.
        case DEBIT_AMOUNT:
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            content.setDEBITAMOUNT(null);
          } else {
            content.setDEBITAMOUNT(in.nextString());
          }
          break;

        // skipValue consumes a whole nested object or array as well as a scalar, so a structured
        // value under an unknown key does not break the read. A structured value under a known key
        // still fails in nextString.
        default:
          // unknown field: consume its value so the reader stays in sync
          in.skipValue();
          break;
      }
    }
    // Consumes the closing brace so the caller's reader sits just after this object, which keeps
    // the stream aligned when TransferContent is nested inside a larger document.
    in.endObject();

    // Also returned for an empty object: {} yields a TransferContent on which no setter was
    // called.
    return content;
  }

  /**
   * value must not be null, because its getters are called directly and nothing here writes a JSON
   * null in place of the whole object. Every field is written through value(String), so a value
   * that was read from a JSON number comes back out quoted.
   */
  @Override
  public void write(JsonWriter out, TransferContent value) throws IOException {
    // The sequence of checks below fixes the output key order, independent of the order in which
    // the keys were originally read.
    out.beginObject();

    // Each field is emitted only when Utils.isNullOrEmpty returns false for its getter's value.
    // Keys for skipped fields are left out entirely rather than written as a key with a JSON null.
    if (!Utils.isNullOrEmpty(value.getDATEDOC())) {
      out.name(DATE_DOC).value(value.getDATEDOC());
    }
    if (!Utils.isNullOrEmpty(value.getNUMDOC())) {
      out.name(NUM_DOC).value(value.getNUMDOC());
    }
    if (!Utils.isNullOrEmpty(value.getFIO())) {
      out.name(FIO).value(value.getFIO());
    }
    if (!Utils.isNullOrEmpty(value.getINN())) {
      out.name(INN).value(value.getINN());
    }
    // For example, if getAMOUNT returns "150" and every other field is skipped by its check, the
    // whole output is {"AMOUNT":"150"}.
    if (!Utils.isNullOrEmpty(value.getAMOUNT())) {
      out.name(AMOUNT).value(value.getAMOUNT());
    }
    if (!Utils.isNullOrEmpty(value.getDEBITACCOUNTNUMBER())) {
      out.name(DEBIT_ACCOUNT_NUMBER).value(value.getDEBITACCOUNTNUMBER());
    }
    if (!Utils.isNullOrEmpty(value.getDEBITCARDNUMBER())) {
      out.name(DEBIT_CARD_NUMBER).value(value.getDEBITCARDNUMBER());
    }
    if (!Utils.isNullOrEmpty(value.getDEBITCARDTYPE())) {
      out.name(DEBIT_CARD_TYPE).value(value.getDEBITCARDTYPE());
    }
    if (!Utils.isNullOrEmpty(value.getDEBITCURRENCY())) {
      out.name(DEBIT_CURRENCY).value(value.getDEBITCURRENCY());
    }
    if (!Utils.isNullOrEmpty(value.getDEBITBANKNAME())) {
      out.name(DEBIT_BANK_NAME).value(value.getDEBITBANKNAME());
    }
    if (!Utils.isNullOrEmpty(value.getDEBITBANKBIC())) {
      out.name(DEBIT_BANK_BIC).value(value.getDEBITBANKBIC());
    }
    if (!Utils.isNullOrEmpty(value.getDEBITBANKACC())) {
      out.name(DEBIT_BANK_ACC).value(value.getDEBITBANKACC());
    }
    if (!Utils.isNullOrEmpty(value.getCREDITACCOUNTNUMBER())) {
      out.name(CREDIT_ACCOUNT_NUMBER).value(value.getCREDITACCOUNTNUMBER());
    }
    if (!Utils.isNullOrEmpty(value.getCREDITCARDNUMBER())) {
      out.name(CREDIT_CARD_NUMBER).value(value.getCREDITCARDNUMBER());
    }
    if (!Utils.isNullOrEmpty(value.getCREDITCARDTYPE())) {
      out.name(CREDIT_CARD_TYPE).value(value.getCREDITCARDTYPE());
    }
    if (!Utils.isNullOrEmpty(value.getCREDITCURRENCY())) {
      out.name(CREDIT_CURRENCY).value(value.getCREDITCURRENCY());
    }
    if (!Utils.isNullOrEmpty(value.getCREDITBANKNAME())) {
      out.name(CREDIT_BANK_NAME).value(value.getCREDITBANKNAME());
    }
    if (!Utils.isNullOrEmpty(value.getCREDITBANKBIC())) {
      out.name(CREDIT_BANK_BIC).value(value.getCREDITBANKBIC());
    }
    if (!Utils.isNullOrEmpty(value.getCREDITBANKACC())) {
      out.name(CREDIT_BANK_ACC).value(value.getCREDITBANKACC());
    }
    if (!Utils.isNullOrEmpty(value.getCONVERTATION())) {
      out.name(CONVERTATION).value(value.getCONVERTATION());
    }
    if (!Utils.isNullOrEmpty(value.getOPERCODE())) {
      out.name(OPER_CODE).value(value.getOPERCODE());
    }
    if (!Utils.isNullOrEmpty(value.getTIME())) {
      out.name(TIME).value(value.getTIME());
    }
    if (!Utils.isNullOrEmpty(value.getSCHEDULE())) {
      out.name(SCHEDULE).value(value.getSCHEDULE());
    }
    // SCHEDULE_NAME is written before SCHEDULE_DAY, following the case order in read rather than
    // the order of the constants. Readers that look fields up by key are unaffected by this order.
    if (!Utils.isNullOrEmpty(value.getSCHEDULE_NAME())) {
      out.name(SCHEDULE_NAME).value(value.getSCHEDULE_NAME());
    }
    if (!Utils.isNullOrEmpty(value.getSCHEDULEDAY())) {
      out.name(SCHEDULE_DAY).value(value.getSCHEDULEDAY());
    }
    if (!Utils.isNullOrEmpty(value.getSCHEDULEMONTHFROM())) {
      out.name(SCHEDULE_MONTH_FROM).value(value.getSCHEDULEMONTHFROM());
    }
    if (!Utils.isNullOrEmpty(value.getSCHEDULEYEARFROM())) {
      out.name(SCHEDULE_YEAR_FROM).value(value.getSCHEDULEYEARFROM());
    }
    if (!Utils.isNullOrEmpty(value.getSCHEDULEMONTHTILL())) {
      out.name(SCHEDULE_MONTH_TILL).value(value.getSCHEDULEMONTHTILL());
    }
    if (!Utils.isNullOrEmpty(value.getSCHEDULEYEARTILL())) {
      out.name(SCHEDULE_YEAR_TILL).value(value.getSCHEDULEYEARTILL());
    }
    if (!Utils.isNullOrEmpty(value.getSCHEDULEEXACTDATE())) {
      out.name(SCHEDULE_EXACT_DATE).value(value.getSCHEDULEEXACTDATE());
    }
    if (!Utils.isNullOrEmpty(value.getAGREEMENT())) {
      out.name(AGREEMENT).value(value.getAGREEMENT());
    }
    if (!Utils.isNullOrEmpty(value.getAGREEMENTTEXT())) {
      out.name(AGREEMENT_TEXT).value(value.getAGREEMENTTEXT());
    }
    if (!Utils.isNullOrEmpty(value.getRATE())) {
      out.name(RATE).value(value.getRATE());
    }
    if (!Utils.isNullOrEmpty(value.getENTRY_AMOUNT())) {
      out.name(ENTRY_AMOUNT).value(value.getENTRY_AMOUNT());
    }
    if (!Utils.isNullOrEmpty(value.getCOMMISSION())) {
      out.name(COMMISSION).value(value.getCOMMISSION());
    }
    if (!Utils.isNullOrEmpty(value.getCOMMISSIONCURRENCY())) {
      out.name(COMMISSION_CURRENCY).value(value.getCOMMISSIONCURRENCY());
    }
    if (!Utils.isNullOrEmpty(value.getCOMMISSIONTYPE())) {
      out.name(COMMISSION_TYPE).value(value.getCOMMISSIONTYPE());
    }
    if (!Utils.isNullOrEmpty(value.getCOMMISSIONCOMMENT())) {
      out.name(COMMISSION_COMMENT).value(value.getCOMMISSIONCOMMENT());
    }
    if (!Utils.isNullOrEmpty(value.getBASECURRENCY())) {
      out.name(BASE_CURRENCY).value(value.getBASECURRENCY());
    }
    if (!Utils.isNullOrEmpty(value.getBASECURRENCYNOMINAL())) {
      out.name(BASE_CURRENCY_NOMINAL).value(value.getBASECURRENCYNOMINAL());
    }
    if (!Utils.isNullOrEmpty(value.getTRANSFERAMOUNT())) {
      out.name(TRANSFER_AMOUNT).value(value.getTRANSFERAMOUNT());
    }
    if (!Utils.isNullOrEmpty(value.getTRANSFERCURRENCY())) {
      out.name(TRANSFER_CURRENCY).value(value.getTRANSFERCURRENCY());
    }
    if (!Utils.isNullOrEmpty(value.getAMOUNTCURRENCY())) {
      out.name(AMOUNT_CURRENCY).value(value.getAMOUNTCURRENCY());
    }
    // A new field added to TransferContent needs its own constant, a case in read and a check like
    // this one. Without all three it is silently dropped in one direction.
    if (!Utils.isNullOrEmpty(value.getDEBITAMOUNT())) {
      out.name(DEBIT_AMOUNT).value(value.getDEBITAMOUNT());
    }

    // The object is closed even when no field passed its check, which gives {}. read turns {} back
    // into a fresh TransferContent.
    out.endObject();
  }
}
