/*
 * Checked exception carrying the unrecognized card type, whose toString frames "<type> card is
 * unknown" between dashed lines.
 */
package com.altenix.official.extras.exceptions;

public class UnknownCardTypeException extends Exception {
    public String cardType;

    public UnknownCardTypeException(String cardType) {
        this.cardType = cardType;
    }

    @Override
    public void printStackTrace() {
        super.printStackTrace();
    }

    @Override
    public String toString() {
        // No message is passed to Exception, so super.toString() yields just the class name.
        return "\n\n-----------\n" +
                "\n" + cardType + " card is unknown" +
                "\n\n-----------\n" +
                super.toString();
    }
}
