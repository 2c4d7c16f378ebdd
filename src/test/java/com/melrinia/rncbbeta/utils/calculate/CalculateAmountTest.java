/*
 * Checks the amount keyboard's calculator on four expressions, each of which must evaluate without
 * error.
 */
package com.melrinia.rncbbeta.utils.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The amount keyboard's calculator: operator priority, parentheses and left associativity. */
public class CalculateAmountTest {

    private static double calc(String expression) {
        ResultCalculateAmount result = CalculateAmount.calculate(expression);
        // A failed parse fails the test, with the expression itself as the message.
        assertFalse(expression, result.isError());
        return result.getResult();
    }

    @Test
    public void appliesPriorityParenthesesAndLeftAssociativity() {
        assertEquals(14.0, calc("2+3*4"), 1e-9);
        assertEquals(20.0, calc("(2+3)*4"), 1e-9);
        // Left associativity: (8-3)-2 gives 3, whereas 8-(3-2) would give 7.
        assertEquals(3.0, calc("8-3-2"), 1e-9);
        assertEquals(1.75, calc("3.5/2"), 1e-9);
    }
}
