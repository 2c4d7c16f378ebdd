package com.ralrarex.azbuka.api.error;

/**
 * An error for the UI: its type (the codes that ErrorHandler gives, e.g. 100006 for an expired
 * key) and the text to show.
 */
public class ErrorData {
    private final int errorType;
    private final String errorMessage;

    public ErrorData(int errorType, String errorMessage) {
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
