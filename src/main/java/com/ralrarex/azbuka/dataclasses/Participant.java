/*
 * Gson model of a participant record: contact details, age, a gender code, a money balance, a qr
 * string, a parent id and four separate lists of ParticipantSessions. AddParticipantData and
 * ParticipantDetailData each hold one and are themselves Serializable, which requires this class
 * to be Serializable too. All fields are boxed or references, so any key missing from the JSON
 * yields null.
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Participant implements Serializable {
    /**
     * Code values to compare against gender; the field itself accepts any Integer or null, so a
     * value outside 0 to 2 is not rejected.
     */
    public final static int EMPTY = 0;
    public final static int MALE = 1;
    public final static int FEMALE = 2;

    /**
     * Address id is a String here, whereas ParticipantSessions and SessionsDate hold it as Long,
     * so comparing them needs an explicit conversion.
     */
    @Expose
    @SerializedName("address_id")
    private String addressId;

    @Expose
    @SerializedName("age")
    private Integer age;

    @Expose
    @SerializedName("contact_phone")
    private String contactPhone;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * The four session lists come from separate JSON keys and are not derived from one another;
     * each may be null or empty on its own.
     */
    @Expose
    @SerializedName("current_session")
    private List<ParticipantSessions> currentSession;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("fullname")
    private String fullname;

    @Expose
    @SerializedName("gender")
    private Integer gender;

    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * Boxed Long; unboxing it into a long throws NullPointerException when the key was absent.
     */
    @Expose
    @SerializedName("money")
    private Long money;

    /**
     * Id of another record; null when the JSON carries no parent_id or sends null.
     */
    @Expose
    @SerializedName("parent_id")
    private Long parentId;

    @Expose
    @SerializedName("past_sessions")
    private List<ParticipantSessions> pastSessions;

    /**
     * Kept exactly as received; this class does not decode it.
     */
    @Expose
    @SerializedName("qr")
    private String qr;

    @Expose
    @SerializedName("registered_session")
    private List<ParticipantSessions> registeredSession;

    @Expose
    @SerializedName("sessions")
    private List<ParticipantSessions> sessions;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;



    public String getAddressId() {
        return addressId;
    }

    public Integer getAge() {
        return age;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the stored list, not a copy, so a caller that modifies it changes this participant.
     */
    public List<ParticipantSessions> getCurrentSession() {
        return currentSession;
    }

    public String getEmail() {
        return email;
    }

    public String getFullname() {
        return fullname;
    }

    public Integer getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public Long getMoney() {
        return money;
    }

    public Long getParentId() {
        return parentId;
    }

    public List<ParticipantSessions> getPastSessions() {
        return pastSessions;
    }

    public String getQr() {
        return qr;
    }

    public List<ParticipantSessions> getRegisteredSession() {
        return registeredSession;
    }

    public List<ParticipantSessions> getSessions() {
        return sessions;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Stores the given list reference as is; later changes by the caller show through this object.
     */
    public void setCurrentSession(List<ParticipantSessions> currentSession) {
        this.currentSession = currentSession;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoney(Long money) {
        this.money = money;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setPastSessions(List<ParticipantSessions> pastSessions) {
        this.pastSessions = pastSessions;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public void setRegisteredSession(List<ParticipantSessions> registeredSession) {
        this.registeredSession = registeredSession;
    }

    public void setSessions(List<ParticipantSessions> sessions) {
        this.sessions = sessions;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
