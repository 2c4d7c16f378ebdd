package com.melrinia.rncbbeta.smsparser;

/**
 * Markers that frame the one-time code in the bank's SMS text: the code is what stands between
 * the begin and the end marker. No markers are configured, so callers find the code by its
 * keyword ("пароль", "код") instead.
 */
public enum SmsConfig {
    INSTANCE;

    private String beginIndex;
    private String endIndex;

    public String getBeginIndex() {
        return beginIndex;
    }

    public String getEndIndex() {
        return endIndex;
    }
}
