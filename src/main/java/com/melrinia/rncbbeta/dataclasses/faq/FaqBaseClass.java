/*
 * Base for FAQ entries: an id, title, body, page tag, search tags, nested questions and slides,
 * and two timestamp strings, each mapped to a snake_case JSON key. Gson handles it through
 * FaqBaseClassAdapter, which wraps each object as a "type" plus "properties" pair and picks the
 * concrete subclass from the type string. Parcelling writes the nine base fields in a fixed order.
 * FaqQuestion, FaqSlide and FaqSubCategory run these base write and read steps first and append
 * their own fields after them.
 */
package com.melrinia.rncbbeta.dataclasses.faq;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;

@JsonAdapter(FaqBaseClass.FaqBaseClassAdapter.class)
public class FaqBaseClass implements Parcelable {

  @SerializedName("id")
  private int id;
  @SerializedName("title")
  private String title;
  @SerializedName("body")
  private String body;
  @SerializedName("page_tag")
  private String pageTag;
  @SerializedName("search_tags")
  private ArrayList<String> searchTags;
  @SerializedName("questions")
  private ArrayList<FaqQuestion> questions;
  @SerializedName("slides")
  private ArrayList<FaqSlide> slides;

  @SerializedName("created_at")
  private String createdAt;
  @SerializedName("updated_at")
  private String updatedAt;


  /**
   * deserialize compares against these three names ignoring case. They match the simple class
   * names that serialize writes for FaqQuestion, FaqSlide and FaqSubCategory.
   */
  public static final String CLASS_FAQ_QUESTION = "FaqQuestion";
  public static final String CLASS_FAQ_SLIDE = "FaqSlide";
  public static final String CLASS_FAQ_SUB_CATEGORY = "FaqSubCategory";

  public FaqBaseClass() {
  }

  public String getBody() {
    return body;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public int getId() {
    return id;
  }

  public String getPageTag() {
    return pageTag;
  }

  public ArrayList<FaqQuestion> getQuestions() {
    return questions;
  }

  public ArrayList<String> getSearchTags() {
    return searchTags;
  }

  public ArrayList<FaqSlide> getSlides() {
    return slides;
  }

  public String getTitle() {
    return title;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setPageTag(String pageTag) {
    this.pageTag = pageTag;
  }

  public void setQuestions(ArrayList<FaqQuestion> questions) {
    this.questions = questions;
  }

  public void setSearchTags(ArrayList<String> searchTags) {
    this.searchTags = searchTags;
  }

  public void setSlides(ArrayList<FaqSlide> slides) {
    this.slides = slides;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<FaqBaseClass> CREATOR = new Creator<FaqBaseClass>() {
    @Override
    public FaqBaseClass createFromParcel(Parcel in) {
      return new FaqBaseClass(in);
    }

    @Override
    public FaqBaseClass[] newArray(int size) {
      return new FaqBaseClass[size];
    }
  };

  /**
   * Subclasses read their own fields straight after these nine values from the same Parcel, so the
   * sequence and count here fix where their data starts.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(id);
    parcel.writeString(title);
    parcel.writeString(body);
    parcel.writeString(pageTag);
    parcel.writeStringList(searchTags);
    // Typed lists let each element write itself with its own class's writeToParcel, which begins
    // with these same nine base fields.
    parcel.writeTypedList(questions);
    parcel.writeTypedList(slides);
    parcel.writeString(createdAt);
    parcel.writeString(updatedAt);
  }

  /**
   * Reads in the order writeToParcel wrote. The nested lists use the subclass creators, so
   * question elements come back as FaqQuestion and slide elements as FaqSlide.
   */
  protected FaqBaseClass(Parcel parcel) {
    id = parcel.readInt();
    title = parcel.readString();
    body = parcel.readString();
    pageTag = parcel.readString();
    searchTags = parcel.createStringArrayList();
    questions = parcel.createTypedArrayList(FaqQuestion.CREATOR);
    slides = parcel.createTypedArrayList(FaqSlide.CREATOR);
    createdAt = parcel.readString();
    updatedAt = parcel.readString();
  }

  public static class FaqBaseClassAdapter implements JsonSerializer<FaqBaseClass>, JsonDeserializer<FaqBaseClass> {
    @Override
    public FaqBaseClass deserialize(JsonElement jsonElement, Type type,
                                    JsonDeserializationContext jsonDeserializationContext)
      throws JsonParseException {
      // The element must be a JSON object with a "type" member. If that member is absent, get
      // returns null and the getAsString call on it throws before any subclass is tried.
      JsonObject jsonObject = jsonElement.getAsJsonObject();
      String typeAdapter = jsonObject.get("type").getAsString();
      // Only the "properties" member is parsed as the chosen subclass; any other members of the
      // wrapper are ignored.
      JsonElement operation_properties = jsonObject.get("properties");
      FaqBaseClass c;
      // For example, {"type":"faqslide","properties":{"id":5}} fails this test but matches the
      // second branch through equalsIgnoreCase, yielding a FaqSlide with id 5.
      if (typeAdapter.equalsIgnoreCase(CLASS_FAQ_QUESTION)) {
        c = jsonDeserializationContext.deserialize(operation_properties, FaqQuestion.class);
      } else if (typeAdapter.equalsIgnoreCase(CLASS_FAQ_SLIDE)) {
        c = jsonDeserializationContext.deserialize(operation_properties, FaqSlide.class);
      } else if (typeAdapter.equalsIgnoreCase(CLASS_FAQ_SUB_CATEGORY)) {
        c = jsonDeserializationContext.deserialize(operation_properties, FaqSubCategory.class);
      } else {
        // An unrecognised type name yields null for this element instead of failing the parse.
        return null;
      }
      return c;
    }

    @Override
    public JsonElement serialize(FaqBaseClass fbc, Type type, JsonSerializationContext jsonSerializationContext) {
      JsonObject object = new JsonObject();
      // The wrapper records the runtime class's simple name, so a FaqQuestion is written as
      // {"type":"FaqQuestion","properties":{...}} and reads back through the first branch of
      // deserialize.
      object.add("type", new JsonPrimitive(fbc.getClass().getSimpleName()));
      object.add("properties", jsonSerializationContext.serialize(fbc, fbc.getClass()));
      return object;
    }
  }
}
