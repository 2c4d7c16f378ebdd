/*
 * Evaluates an arithmetic string with +, -, *, /, ^, √ and parentheses, and returns the value or
 * an error flag in a ResultCalculateAmount. calculate first rewrites every number to at most two
 * decimals via roundingNumbers, then walks the text with getPiece, which reads one number,
 * operator or parenthesis at a given index. Numbers go onto an operand list and operators onto an
 * operator list. Whenever a priority from getPriority or a closing parenthesis demands it, solve
 * pops one operator with its operands and pushes the result back. The error flag is set only for a
 * square root of a negative value.
 */
package com.melrinia.rncbbeta.utils.calculate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CalculateAmount {

    /**
     * Expects at least one number, and a ')' only where an earlier '(' is still open; the answer
     * is the last entry left on the operand list once every pending operator has been solved.
     * Equal priority triggers solving, so ^ groups left to right: "2^3^2" gives (2^3)^2 = 64.
     */
    public static ResultCalculateAmount calculate(String expression){
        ResultCalculateAmount result = new ResultCalculateAmount();
        List<Double> listSum = new ArrayList<>();
        List<String> listOperation = new ArrayList<>();
        // Rounding comes first because the index below is advanced by the printed length of each
        // parsed number, which matches the text only if the number is already written in that same
        // form.
        String tmp = roundingNumbers(expression);
        int i = 0;
        while(true){
            ResultCalculateAmount piece = getPiece(tmp, i);
            if(piece.isEnd()){
                break;
            }
            if(piece.getParenthesis()==null || piece.getParenthesis().isEmpty()){
                if(piece.getOperator()==null || piece.getOperator().isEmpty()){
                    listSum.add(piece.getNumber());
                    // Skips all of the number's characters at once, e.g. in "2.5+1" the value 2.5
                    // prints as "2.5", so i goes from 0 to 3, the '+'; the continue avoids the
                    // extra i++ at the loop's end.
                    i+=discardZeros(formatResult(piece.getNumber())).length();
                    continue;
                }
                // A minus at the start or after "(" is unary: it is taken from a left operand of 0.
                if(piece.getOperator().equals("-") && (i==0 || tmp.charAt(i-1)=='(')){
                    listSum.add(0d);
                }
                if(listOperation.isEmpty()){
                    listOperation.add(piece.getOperator());
                }else{
                    // An open parenthesis on top shields the operators beneath it, so the new
                    // operator is pushed without any comparison.
                    if(listOperation.get(listOperation.size()-1).equals("(")){
                        listOperation.add(piece.getOperator());
                    }else{
                        int val1 = getPriority(piece.getOperator());
                        int val2 = getPriority(listOperation.get(listOperation.size()-1));
                        // A higher priority simply waits on the list; otherwise every pending
                        // operator of equal or higher priority is solved first, e.g. in "2*3+1"
                        // the '+' reduces 2*3 to 6 before being pushed.
                        if(val1>val2) {
                            listOperation.add(piece.getOperator());
                        }else{
                            while((val1<=val2) && (!listOperation.isEmpty()) && (!listSum.isEmpty())){
                                ResultCalculateAmount resultSolve = solve(listSum, listOperation);
                                if(resultSolve.isError()){
                                    result.setError(true);
                                    return result;
                                }
                                if(!listOperation.isEmpty()) {
                                    val2 = getPriority(listOperation.get(listOperation.size() - 1));
                                }
                            }
                            listOperation.add(piece.getOperator());
                        }
                    }
                }
            }else{
                if(piece.getParenthesis().equals("(")) {
                    listOperation.add("(");
                }else{
                    // Solves everything back to the matching '(' so the bracketed part collapses
                    // into a single operand.
                    while(!(listOperation.get(listOperation.size()-1).equals("("))){
                        ResultCalculateAmount resultSolve = solve(listSum, listOperation);
                        if(resultSolve.isError()){
                            result.setError(true);
                            return result;
                        }
                    }
                    // drop the matching opening parenthesis
                    listOperation.remove(listOperation.size()-1);
                }
            }
            i++;
        }

        // Leftover operators are applied from the top down, i.e. right to left in the order they
        // were pushed.
        while(!listOperation.isEmpty()){
            ResultCalculateAmount resultSolve = solve(listSum, listOperation);
            if(resultSolve.isError()){
                result.setError(true);
                return result;
            }
        }
        result.setResult(listSum.get(listSum.size()-1));
        return result;
    }

    /**
     * Strips trailing zeros and then the dot from a decimal string, stopping at the first other
     * character: "2.50" becomes "2.5" and "3.00" becomes "3". Strings without a dot, such as "10",
     * come back unchanged, so integer zeros survive.
     */
    private static String discardZeros(String str){
        StringBuilder tmp = new StringBuilder(str);
        if(tmp.indexOf(".")!=-1){
            for(int j = tmp.length()-1; j >= 0; j--){
                if((tmp.charAt(j)=='0') || (tmp.charAt(j)=='.')){
                    if(tmp.charAt(j)=='.'){
                        tmp.deleteCharAt(j);
                        break;
                    }
                    tmp.deleteCharAt(j);
                }else{
                    break;
                }
            }
        }
        return tmp.toString();
    }

    /**
     * Returns the text of the first number at or after position, or an empty string if there is
     * none. A number may start with '-' and continue with digits and dots, but a dot right after
     * the '-' ends it. A candidate counts only if it starts with a digit or is a minus followed by
     * a digit, so a lone '-' is dropped and scanning goes on; in "5-3" from index 1 the result is
     * "-3".
     */
    private static String findFirstNumber(String expression, int position){
        StringBuilder tmp = new StringBuilder();
        for(int i = position; i < expression.length(); i++){
            if(Character.isDigit(expression.charAt(i)) || expression.charAt(i)=='-'){
                tmp.append(expression.charAt(i));
                i++;
                while(i < expression.length() &&
                        ((Character.isDigit(expression.charAt(i)) || expression.charAt(i)=='.')) &&
                                !(expression.charAt(i)=='.' && (expression.charAt(i-1)=='-'))){
                    tmp.append(expression.charAt(i)); i++;
                    if((i < expression.length()) && expression.charAt(i)=='.'){
                        tmp.append('.');
                        i++;
                    }
                }
            }
            if(tmp.length()>0 && ((Character.isDigit(tmp.charAt(0))) ||
                    (tmp.length()>1 && Character.isDigit(tmp.charAt(1))))){
                return tmp.toString();
            }
            tmp = new StringBuilder();
        }
        return tmp.toString();
    }

    /**
     * Prints a whole value with no decimals, a value whose Java string form has one fractional
     * digit with one decimal, and anything else rounded to two decimals; null prints as "0". E.g.
     * 4.0 gives "4", 1.5 gives "1.5" and 1.257 gives "1.26". The comma replacement covers locales
     * whose decimal separator is a comma and applies only to the fractional branches.
     */
    private static String formatResult(Double expression){
        if(expression!=null){
            String str = expression%1==0?
                    new DecimalFormat("#0").format(expression):
                    (String.valueOf(expression).split("\\.")[1].length()==1?
                            new DecimalFormat("#0.0").format(expression):
                            new DecimalFormat("#0.00").format(expression)).
                            replace(",", ".");
            return str;
        }else
            return String.valueOf(0);
    }

    /**
     * Classifies the character at position: past the end sets end, an operator or '√' sets
     * operator, a parenthesis sets parenthesis, and anything else is read as a number via
     * findFirstNumber. The text is expected to hold only these symbols, digits and dots.
     */
    private static ResultCalculateAmount getPiece(String expression, int position){
        ResultCalculateAmount result = new ResultCalculateAmount();
        if(position >= expression.length()){
            result.setEnd(true);
            return result;
        }
        if(expression.charAt(position) == '-'){
            // A '-' at the start or after an operator or '√' is a sign when a digit follows, so
            // "2*-3" yields the number -3; after a digit or a parenthesis it is always the
            // operator.
            if((position==0) || ((!(Character.isDigit(expression.charAt(position - 1)))) &&
                    (expression.charAt(position-1)!='(') && (expression.charAt(position-1)!=')'))){
                if(Character.isDigit(expression.charAt(position+1))){
                    String str = findFirstNumber(expression, position);
                    int j = expression.indexOf(str)+str.length();
                    // A signed base of '^' is returned as an operator instead, so the power binds
                    // first: "-2^2" becomes 0 - 2^2 = -4 in calculate.
                    if((j<expression.length()) && (expression.charAt(j)=='^')){
                        result.setOperator("-");
                        return result;
                    }
                    result.setNumber(Double.parseDouble(str));
                    return result;
                }else{
                    result.setOperator("-");
                    return result;
                }
            }else {
                result.setOperator("-");
                return result;
            }
        } else if(expression.charAt(position) == '+' ||
                expression.charAt(position) == '*' ||
                expression.charAt(position) == '^' ||
                expression.charAt(position) == '/'){
            result.setOperator(String.valueOf(expression.charAt(position)));
            return result;
        } else if(expression.charAt(position) == '(' || expression.charAt(position) == ')'){
            result.setParenthesis(String.valueOf(expression.charAt(position)));
            return result;
        } else if(expression.charAt(position) == '√'){
            result.setOperator("√");
            return result;
        } else {
            String str = findFirstNumber(expression, position);
            result.setNumber(Double.parseDouble(str));
            return result;
        }
    }

    /**
     * '(' and anything unknown get priority 0, lower than any operator, so priority comparisons
     * never pop an open parenthesis.
     */
    private static int getPriority(String operator){
        switch (operator){
            case "+":
            case "-":
                return 1;
            case "*":
            case "/":
                return 2;
            case "^":
            case "√":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Rewrites each number in the text into its formatResult form without trailing zeros, e.g.
     * "3.14159*2.50" becomes "3.14*2.5". Resuming after the inserted text keeps any number from
     * being processed twice, and a minus before a digit is read as part of the number and written
     * back in front of it.
     */
    private static String roundingNumbers(String expression){
        String str;
        int i = 0;
        while(!(str = findFirstNumber(expression, i)).equals("")){
            String tmp = formatResult(Double.parseDouble(str));
            tmp = discardZeros(tmp);
            // Replaces only the occurrence found at i.
            int start = expression.indexOf(str, i);
            expression = expression.substring(0, start) + tmp + expression.substring(start + str.length());
            i = start + tmp.length();
        }
        return expression;
    }

    /**
     * Applies the top operator to the top operand as its right side and, for binary operators, to
     * the entry beneath it as its left side, replacing both with the result and popping the
     * operator. For '√' the left side is 0 and the entry below stays on the list. Division by zero
     * yields 0, and a negative root sets the error flag, on which calculate stops at once.
     */
    private static ResultCalculateAmount solve(List<Double> listSum, List<String> listOperation){
        ResultCalculateAmount result = new ResultCalculateAmount();
        double number1;
        double number2 = 0;
        double number3 = listSum.get(listSum.size()-1);
        listSum.remove(listSum.size()-1);
        // With one operand left, "√" is applied to it; any other operator is dropped without being
        // applied.
        if(listSum.isEmpty() || listOperation.get(listOperation.size()-1).equals("√")) {
            if (listSum.isEmpty() && !listOperation.get(listOperation.size()-1).equals("√")) {
                listSum.add(number3);
                listOperation.remove(listOperation.size() - 1);
                return result;
            }
            number1 = 0;
        }else{
            number1 = listSum.get(listSum.size()-1);
            listSum.remove(listSum.size()-1);
        }
        switch (listOperation.get(listOperation.size()-1)){
            case "+":
                number2 = number1 + number3;
                break;
            case "-":
                number2 = number1 - number3;
                break;
            case "*":
                number2 = number1 * number3;
                break;
            case "/":
                number2 = number3!=0 ? number1/number3 : 0;
                break;
            case "^":
                number2 = Math.pow(number1, number3);
                break;
            case "√":
                if(number3 < 0){
                    result.setError(true);
                    return result;
                }
                number2 = Math.sqrt(number3);
                break;
        }
        listSum.add(number2);
        listOperation.remove(listOperation.size()-1);
        return result;
    }

}
