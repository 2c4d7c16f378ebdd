/*
 * Models a product with an id, balance, currency, number and alias, and reads and writes it as
 * polymorphic JSON through a custom Gson adapter bound by @JsonAdapter. On output, the adapter
 * wraps each product in an object with a "type" key holding the simple class name and a
 * "properties" key holding its fields. On input, "type" selects Account, Card or a plain
 * BaseProduct. Parcelable support writes and reads the same six fields in one fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

@JsonAdapter(BaseProduct.AbstractElementAdapter.class)
public class BaseProduct implements Parcelable {
    /**
     * deserialize compares these names with the "type" value, ignoring case. serialize writes
     * getSimpleName(), which matches them only for classes named exactly Account or Card.
     */
    public static final String CLASS_ACCOUNT = "Account";
    public static final String CLASS_CARD = "Card";

    @Expose
    @SerializedName("id")
    protected long id;
    /**
     * balance and hasAlias are boxed, so a missing JSON key or a parcelled null stays null rather
     * than becoming 0.0 or false. The primitive id defaults to 0.
     */
    @Expose
    @SerializedName("balance")
    protected Double balance;
    @Expose
    @SerializedName("currencyCode")
    protected String currencyCode;
    @Expose
    @SerializedName("number")
    protected String number;
    @Expose
    @SerializedName("alias")
    protected String alias;
    @Expose
    @SerializedName("hasAlias")
    protected Boolean hasAlias;


    public BaseProduct(){

    }

    public String getAlias() {
        return alias;
    }

    public Double getBalance() {
        return balance;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Boolean getHasAlias() {
        return hasAlias;
    }

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setHasAlias(Boolean hasAlias) {
        this.hasAlias = hasAlias;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, balance, currencyCode, number, alias, hasAlias, and the Parcel
        // constructor must read in exactly this sequence. writeValue tags each boxed value with
        // its type, so nulls survive the round trip.
        dest.writeLong(this.id);
        dest.writeValue(this.balance);
        dest.writeString(this.currencyCode);
        dest.writeString(this.number);
        dest.writeString(this.alias);
        dest.writeValue(this.hasAlias);
    }

    /**
     * Mirrors writeToParcel's order. It is protected, so subclasses can chain to it before reading
     * their own fields.
     */
    protected BaseProduct(Parcel in) {
        this.id = in.readLong();
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.currencyCode = in.readString();
        this.number = in.readString();
        this.alias = in.readString();
        this.hasAlias = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A static nested class, so Gson creates it without an enclosing BaseProduct instance.
     */
    public static class AbstractElementAdapter implements JsonSerializer<BaseProduct>, JsonDeserializer<BaseProduct> {

        @Override
        public BaseProduct deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // The input must be an object with a "type" key, because getAsString is called on that
            // key's value without a null check. "properties" may be absent, and then element is
            // null.
            final JsonObject jsonObject = json.getAsJsonObject();
            final String productType = jsonObject.get("type").getAsString();
            final JsonElement element = jsonObject.get("properties");

            // For example, "type":"CARD" matches CLASS_CARD through equalsIgnoreCase, so the
            // properties are parsed as Card. Any other value, such as "BaseProduct", falls through
            // to readPlain.
            if(productType.equalsIgnoreCase(CLASS_ACCOUNT)) {
                return context.deserialize(element, Account.class);
            }else
            if(productType.equalsIgnoreCase(CLASS_CARD)) {
                return context.deserialize(element, Card.class);
            }else
                return  readPlain(element, context);
        }

        private BaseProduct readPlain(JsonElement element, JsonDeserializationContext context) {
            if (element == null || element.isJsonNull()) return null;
            final JsonObject properties = element.getAsJsonObject();
            final BaseProduct product = new BaseProduct();
            final Long id = context.deserialize(properties.get("id"), Long.class);
            if (id != null) product.id = id;
            product.balance = context.deserialize(properties.get("balance"), Double.class);
            product.currencyCode = context.deserialize(properties.get("currencyCode"), String.class);
            product.number = context.deserialize(properties.get("number"), String.class);
            product.alias = context.deserialize(properties.get("alias"), String.class);
            product.hasAlias = context.deserialize(properties.get("hasAlias"), Boolean.class);
            return product;
        }

        /**
         * Serializes the fields directly for the same reason as readPlain: context.serialize(src,
         * BaseProduct.class) would re-enter serialize. For example, id 5 with no alias yields
         * {"id":5,...,"alias":null}, and the null members are dropped unless Gson is set to
         * serialize nulls.
         */
        private JsonElement writePlain(BaseProduct src, JsonSerializationContext context) {
            final JsonObject properties = new JsonObject();
            properties.add("id", context.serialize(src.id));
            properties.add("balance", context.serialize(src.balance));
            properties.add("currencyCode", context.serialize(src.currencyCode));
            properties.add("number", context.serialize(src.number));
            properties.add("alias", context.serialize(src.alias));
            properties.add("hasAlias", context.serialize(src.hasAlias));
            return properties;
        }

        @Override
        public JsonElement serialize(BaseProduct src, Type typeOfSrc, JsonSerializationContext context) {
            final JsonObject JsonObject = new JsonObject();
            // getSimpleName drops the package, so reading back only recognises the simple names
            // compared in deserialize. A plain instance produces
            // {"type":"BaseProduct","properties":{...}} via writePlain.
            final String className = src.getClass().getSimpleName();
            //Имя класса объекта кладём в атрибут type
            JsonObject.add("type", new JsonPrimitive(className));
            //Сам объект, сериализованный по его классу, кладём в атрибут properties
            JsonObject.add("properties", src.getClass() == BaseProduct.class
                    ? writePlain(src, context) : context.serialize(src, src.getClass()));
            return JsonObject;
        }
    }
}
