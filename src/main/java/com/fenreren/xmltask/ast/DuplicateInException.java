package com.fenreren.xmltask.ast;

/** Exception dont le champ kind indique la nature de l'erreur signalee
 *  (DuplicateIn : element duplique).
 */
public class DuplicateInException extends RuntimeException {
    
    static public final int DuplicateIn = 1;
    /**
     * Stays 0 until a marker method such as duplicateIn sets it.
     */
    public int kind;
    
    public DuplicateInException() {
    }
    
    /**
     * Sets kind to DuplicateIn and returns this, so it can be written as throw new
     * DuplicateInException().duplicateIn().
     */
    public DuplicateInException duplicateIn() {
        kind = DuplicateIn;
        return this;
    }

}
