/*
 * Carries one step's outcome: getPiece sets exactly one of end, operator, parenthesis or number,
 * solve and calculate use the error flag, and calculate stores the final value in result.
 */
package com.melrinia.rncbbeta.utils.calculate;

public class ResultCalculateAmount {

    private boolean isEnd;
    private boolean isError;
    private String operator;
    private String parenthesis;
    /**
     * Parsed operand of a piece; null when the piece is an operator, a parenthesis or the end.
     */
    private Double number;
    /**
     * Final value from calculate; it stays null when error is set.
     */
    private Double result;

    public Double getNumber() {
        return number;
    }

    public String getOperator() {
        return operator;
    }

    public String getParenthesis() {
        return parenthesis;
    }

    public Double getResult() {
        return result;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isError() {
        return isError;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setNumber(Double number) {
        this.number = number;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setParenthesis(String parenthesis) {
        this.parenthesis = parenthesis;
    }

    public void setResult(Double result) {
        this.result = result;
    }
}
