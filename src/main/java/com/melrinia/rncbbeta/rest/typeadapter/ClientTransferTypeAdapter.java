/*
 * Gson TypeAdapter that maps ClientTransferUserData to and from a flat JSON object with three
 * string fields keyed by the RCPT_* constants. write emits a field only when Utils.isNullOrEmpty
 * returns false for it, so an object with none set becomes {}. read fills a new instance from
 * whichever keys are present, accepts explicit JSON null, and skips any other key with its value.
 */
package com.melrinia.rncbbeta.rest.typeadapter;

import com.melrinia.rncbbeta.dataclasses.transfer.ClientTransferUserData;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Сериализация / десериализация класса параметров плажека трансфера {@link ClientTransferUserData}
 */
public class ClientTransferTypeAdapter extends TypeAdapter<ClientTransferUserData> {

    public static final String RCPT_CARD_NUMBER = "RCPT_CARD_NUMBER";
    public static final String RCPT_ACCOUNT_NUMBER = "RCPT_ACCOUNT_NUMBER";
    public static final String RCPT_PHONE_NUMBER = "RCPT_PHONE_NUMBER";

    @Override
    public void write(JsonWriter out, ClientTransferUserData value) throws IOException {
        // value must not be null, since its getters are called directly.
        out.beginObject();
        if (!Utils.isNullOrEmpty(value.getRcptCardNumber())) {
            out.name(RCPT_CARD_NUMBER).value(value.getRcptCardNumber());
        }
        if (!Utils.isNullOrEmpty(value.getRcptAccountNumber())) {
            out.name(RCPT_ACCOUNT_NUMBER).value(value.getRcptAccountNumber());
        }
        if (!Utils.isNullOrEmpty(value.getRcptPhoneNumber())) {
            out.name(RCPT_PHONE_NUMBER).value(value.getRcptPhoneNumber());
        }
        out.endObject();
    }

    @Override
    public ClientTransferUserData read(JsonReader in) throws IOException {
        // Fields absent from the JSON keep whatever the ClientTransferUserData constructor gives
        // them; a key seen twice is set twice, so the later value wins.
        ClientTransferUserData data = new ClientTransferUserData();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case RCPT_CARD_NUMBER:
                    // An explicit null must be consumed with nextNull, because nextString on a
                    // NULL token throws IllegalStateException.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        data.setRcptCardNumber(null);
                    } else {
                        // nextString also accepts a JSON number and returns its text.
                        data.setRcptCardNumber(in.nextString());
                    }
                    break;
                case RCPT_ACCOUNT_NUMBER:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        data.setRcptAccountNumber(null);
                    } else {
                        data.setRcptAccountNumber(in.nextString());
                    }
                    break;
                case RCPT_PHONE_NUMBER:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        data.setRcptPhoneNumber(null);
                    } else {
                        data.setRcptPhoneNumber(in.nextString());
                    }
                    break;
                // skipValue consumes the whole value, nested objects included, so reading resumes
                // at the next name.
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return data;
    }
}
