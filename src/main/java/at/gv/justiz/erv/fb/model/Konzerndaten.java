/*
 * Mutable holder for eleven group-level declarations, each a string kept as read and null until
 * set. Mutterunternehmen stands alone; Konzernberichterstattung, KonsolNachhaltigkeitsbericht and
 * KonsolBerichtZahlungStaatlicheStellen each have Anwendbar, Befreiung and Begruendung values;
 * KonsolCorpGovBericht has one Notwendig value. The konsol fields mirror the fields of
 * Jahresabschlussdaten one for one, so a rule reading one level can be matched to the other by
 * name.
 */
package at.gv.justiz.erv.fb.model;

/**
 * Group details of a document's metadata.
 */
public class Konzerndaten {

    /**
     * A single string as read; nothing here checks its form or whether the other fields agree with
     * it.
     */
    private String mutterunternehmen;

    /**
     * First of the Anwendbar, Befreiung, Begruendung triples; the three are set separately, so a
     * Begruendung may be present without a Befreiung and the reverse.
     */
    private String konzernberichterstattungAnwendbar;

    private String konzernberichterstattungBefreiung;

    private String konzernberichterstattungBegruendung;

    /**
     * Group-level counterpart of the nachhaltigkeitsbericht triple in Jahresabschlussdaten.
     */
    private String konsolNachhaltigkeitsberichtAnwendbar;

    private String konsolNachhaltigkeitsberichtBefreiung;

    private String konsolNachhaltigkeitsberichtBegruendung;

    /**
     * Group-level counterpart of corpGovBerichtNotwendig; like it, it has no Befreiung or
     * Begruendung field.
     */
    private String konsolCorpGovBerichtNotwendig;

    /**
     * Group-level counterpart of the berichtZahlungStaatlicheStellen triple.
     */
    private String konsolBerichtZahlungStaatlicheStellenAnwendbar;

    private String konsolBerichtZahlungStaatlicheStellenBefreiung;

    private String konsolBerichtZahlungStaatlicheStellenBegruendung;

    /**
     * Getters return the stored reference, null when the setter was never called or was called
     * with null; the two cases cannot be told apart.
     */
    public String getMutterunternehmen() {
        return mutterunternehmen;
    }

    public void setMutterunternehmen(String mutterunternehmen) {
        this.mutterunternehmen = mutterunternehmen;
    }

    public String getKonzernberichterstattungAnwendbar() {
        return konzernberichterstattungAnwendbar;
    }

    public void setKonzernberichterstattungAnwendbar(String konzernberichterstattungAnwendbar) {
        this.konzernberichterstattungAnwendbar = konzernberichterstattungAnwendbar;
    }

    public String getKonzernberichterstattungBefreiung() {
        return konzernberichterstattungBefreiung;
    }

    public void setKonzernberichterstattungBefreiung(String konzernberichterstattungBefreiung) {
        this.konzernberichterstattungBefreiung = konzernberichterstattungBefreiung;
    }

    public String getKonzernberichterstattungBegruendung() {
        return konzernberichterstattungBegruendung;
    }

    public void setKonzernberichterstattungBegruendung(String konzernberichterstattungBegruendung) {
        this.konzernberichterstattungBegruendung = konzernberichterstattungBegruendung;
    }

    public String getKonsolNachhaltigkeitsberichtAnwendbar() {
        return konsolNachhaltigkeitsberichtAnwendbar;
    }

    public void setKonsolNachhaltigkeitsberichtAnwendbar(String konsolNachhaltigkeitsberichtAnwendbar) {
        this.konsolNachhaltigkeitsberichtAnwendbar = konsolNachhaltigkeitsberichtAnwendbar;
    }

    public String getKonsolNachhaltigkeitsberichtBefreiung() {
        return konsolNachhaltigkeitsberichtBefreiung;
    }

    public void setKonsolNachhaltigkeitsberichtBefreiung(String konsolNachhaltigkeitsberichtBefreiung) {
        this.konsolNachhaltigkeitsberichtBefreiung = konsolNachhaltigkeitsberichtBefreiung;
    }

    public String getKonsolNachhaltigkeitsberichtBegruendung() {
        return konsolNachhaltigkeitsberichtBegruendung;
    }

    public void setKonsolNachhaltigkeitsberichtBegruendung(String konsolNachhaltigkeitsberichtBegruendung) {
        this.konsolNachhaltigkeitsberichtBegruendung = konsolNachhaltigkeitsberichtBegruendung;
    }

    public String getKonsolCorpGovBerichtNotwendig() {
        return konsolCorpGovBerichtNotwendig;
    }

    public void setKonsolCorpGovBerichtNotwendig(String konsolCorpGovBerichtNotwendig) {
        this.konsolCorpGovBerichtNotwendig = konsolCorpGovBerichtNotwendig;
    }

    public String getKonsolBerichtZahlungStaatlicheStellenAnwendbar() {
        return konsolBerichtZahlungStaatlicheStellenAnwendbar;
    }

    public void setKonsolBerichtZahlungStaatlicheStellenAnwendbar(String konsolBerichtZahlungStaatlicheStellenAnwendbar) {
        this.konsolBerichtZahlungStaatlicheStellenAnwendbar = konsolBerichtZahlungStaatlicheStellenAnwendbar;
    }

    public String getKonsolBerichtZahlungStaatlicheStellenBefreiung() {
        return konsolBerichtZahlungStaatlicheStellenBefreiung;
    }

    public void setKonsolBerichtZahlungStaatlicheStellenBefreiung(String konsolBerichtZahlungStaatlicheStellenBefreiung) {
        this.konsolBerichtZahlungStaatlicheStellenBefreiung = konsolBerichtZahlungStaatlicheStellenBefreiung;
    }

    public String getKonsolBerichtZahlungStaatlicheStellenBegruendung() {
        return konsolBerichtZahlungStaatlicheStellenBegruendung;
    }

    public void setKonsolBerichtZahlungStaatlicheStellenBegruendung(String konsolBerichtZahlungStaatlicheStellenBegruendung) {
        this.konsolBerichtZahlungStaatlicheStellenBegruendung = konsolBerichtZahlungStaatlicheStellenBegruendung;
    }
}
