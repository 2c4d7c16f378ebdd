package com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.dataclasses;

/**
 * An amount converted into rubles and the rate text it was converted at, shown under the amount
 * field of the open-deposit form.
 */
public class ConvertData {

    private String amount;
    private String course;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }
}
