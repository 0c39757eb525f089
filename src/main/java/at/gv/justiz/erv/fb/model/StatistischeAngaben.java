/*
 * Holds one year's figures: jahr as text, employee count and revenue as BigDecimal, so values from
 * the metadata keep their exact decimal form; all are null until set.
 */
package at.gv.justiz.erv.fb.model;

import java.math.BigDecimal;

/**
 * Statistics of one year from a document's metadata.
 */
public class StatistischeAngaben {

    private String jahr;

    private BigDecimal mitarbeiteranzahl;

    private BigDecimal umsatzerloese;

    public String getJahr() {
        return jahr;
    }

    public void setJahr(String jahr) {
        this.jahr = jahr;
    }

    public void setMitarbeiteranzahl(BigDecimal mitarbeiteranzahl) {
        this.mitarbeiteranzahl = mitarbeiteranzahl;
    }

    public void setUmsatzerloese(BigDecimal umsatzerloese) {
        this.umsatzerloese = umsatzerloese;
    }
}
