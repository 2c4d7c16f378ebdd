/*
 * Converts SmsInfoContent objects to and from a flat JSON object of ten string-valued keys, as a
 * Gson TypeAdapter. Reading walks the object key by key and calls the matching setter, storing a
 * JSON null as null and skipping any other key. Writing emits a key only when its getter returns a
 * non-null, non-empty string. As a result, a zero-length field written out and read back comes
 * back with its setter never called, rather than as an empty string.
 */
package com.melrinia.rncbbeta.rest.typeadapter;

import com.melrinia.rncbbeta.dataclasses.myproduct.card.smsinfo.SmsInfoContent;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SmsInfoContentAdapter extends TypeAdapter<SmsInfoContent> {

    /**
     * These constants are the exact JSON key names used by both read and write, so changing one
     * changes the wire name in both directions.
     */
    private static final String BANK_BIC = "BANK_BIC";
    private static final String CARD_NUMBER = "CARD_NUMBER";
    private static final String AGREEMENT_TEXT = "AGREEMENT_TEXT";
    private static final String NUM_DOC = "NUM_DOC";
    private static final String AGREEMENT = "AGREEMENT";
    private static final String CARD_TYPE= "CARD_TYPE";
    private static final String CURRENCY= "CURRENCY";
    private static final String DATE_DOC = "DATE_DOC";
    private static final String PHONE_NUMBER = "PHONE_NUMBER";
    private static final String BANK_NAME = "BANK_NAME";


    /**
     * Used only by write: it returns true for null and for a zero-length string, and either result
     * drops that key from the output.
     */
    private boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    @Override
    public SmsInfoContent read(JsonReader reader) throws IOException {
        SmsInfoContent smsInfoContent = new SmsInfoContent();
        reader.beginObject();
        while (reader.hasNext()){
            String name = reader.nextName();
            switch (name){
                case BANK_BIC:
                    // The peek is required because nextString throws on a NULL token. nextNull
                    // consumes that token so the loop continues at the next name. nextString also
                    // accepts a JSON number and returns its text, so "CURRENCY": 5 is stored as
                    // "5", while a boolean, object or array throws.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        smsInfoContent.setBANKBIC(null);
                    } else {
                        smsInfoContent.setBANKBIC(reader.nextString());
                    }
                    break;
                case CARD_NUMBER:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        smsInfoContent.setCARDNUMBER(null);
                    } else {
                        smsInfoContent.setCARDNUMBER(reader.nextString());
                    }
                    break;
                case BANK_NAME:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        smsInfoContent.setBANKNAME(null);
                    } else {
                        smsInfoContent.setBANKNAME(reader.nextString());
                    }
                    break;
                case AGREEMENT_TEXT:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        smsInfoContent.setAGREEMENTTEXT(null);
                    } else {
                        smsInfoContent.setAGREEMENTTEXT(reader.nextString());
                    }
                    break;
                case NUM_DOC:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        smsInfoContent.setNUMDOC(null);
                    } else {
                        smsInfoContent.setNUMDOC(reader.nextString());
                    }
                    break;
                case AGREEMENT:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        smsInfoContent.setAGREEMENT(null);
                    } else {
                        smsInfoContent.setAGREEMENT(reader.nextString());
                    }
                    break;
                case CARD_TYPE:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        smsInfoContent.setCARD_TYPE(null);
                    } else {
                        smsInfoContent.setCARD_TYPE(reader.nextString());
                    }
                    break;
                case CURRENCY:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        smsInfoContent.setCURRENCY(null);
                    } else {
                        smsInfoContent.setCURRENCY(reader.nextString());
                    }
                    break;
                case DATE_DOC:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        smsInfoContent.setDATEDOC(null);
                    } else {
                        smsInfoContent.setDATEDOC(reader.nextString());
                    }
                    break;
                case PHONE_NUMBER:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        smsInfoContent.setPHONENUMBER(null);
                    } else {
                        smsInfoContent.setPHONENUMBER(reader.nextString());
                    }
                    break;
                // skipValue consumes a whole nested object or array, which keeps the reader
                // aligned on the next name.
                default:
                    // unknown fields are ignored
                    reader.skipValue();
                    break;
            }
        }
        // The loop only ends when hasNext reports the closing brace, so endObject here consumes
        // exactly that brace.
        reader.endObject();
        return smsInfoContent;
    }

    @Override
    public void write(JsonWriter writer, SmsInfoContent value) throws IOException {
        writer.beginObject();
        if (!isNullOrEmpty(value.getBANKBIC())) writer.name(BANK_BIC).value(value.getBANKBIC());
        if (!isNullOrEmpty(value.getCARDNUMBER()))writer.name(CARD_NUMBER).value(value.getCARDNUMBER());
        if (!isNullOrEmpty(value.getBANKNAME())) writer.name(BANK_NAME).value(value.getBANKNAME());
        if (!isNullOrEmpty(value.getAGREEMENTTEXT()))writer.name(AGREEMENT_TEXT).value(value.getAGREEMENTTEXT());
        if (!isNullOrEmpty(value.getNUMDOC()))writer.name(NUM_DOC).value(value.getNUMDOC());
        if (!isNullOrEmpty(value.getAGREEMENT())) writer.name(AGREEMENT).value(value.getAGREEMENT());
        if (!isNullOrEmpty(value.getCARD_TYPE()))writer.name(CARD_TYPE).value(value.getCARD_TYPE());
        if (!isNullOrEmpty(value.getCURRENCY()))writer.name(CURRENCY).value(value.getCURRENCY());
        if (!isNullOrEmpty(value.getDATEDOC()))writer.name(DATE_DOC).value(value.getDATEDOC());
        if (!isNullOrEmpty(value.getPHONENUMBER()))writer.name(PHONE_NUMBER).value(value.getPHONENUMBER());
        writer.endObject();
    }
}
