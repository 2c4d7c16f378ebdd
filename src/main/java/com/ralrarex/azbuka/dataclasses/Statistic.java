/*
 * Gson model holding three money figures for a session: current, earned and subtracted.
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Statistic implements Serializable {
    /**
     * Values are Integer while money fields elsewhere, such as Participant.money, are Long; each
     * may be null if its key is absent.
     */
    @Expose
    @SerializedName("current_money")
    private Integer currentMoney;
    @Expose
    @SerializedName("earned_money")
    private Integer earnedMoney;
    @Expose
    @SerializedName("subtract_money")
    private Integer subtractMoney;

    /**
     * Returns the stored value as is; no relation among the three figures is computed or enforced
     * here.
     */
    public Integer getCurrentMoney() {
        return currentMoney;
    }

    public Integer getEarnedMoney() {
        return earnedMoney;
    }

    public Integer getSubtractMoney() {
        return subtractMoney;
    }

    public void setCurrentMoney(Integer currentMoney) {
        this.currentMoney = currentMoney;
    }

    public void setEarnedMoney(Integer earnedMoney) {
        this.earnedMoney = earnedMoney;
    }

    public void setSubtractMoney(Integer subtractMoney) {
        this.subtractMoney = subtractMoney;
    }
}
