/*
 * Mutable holder for seven annual-accounts declarations, each a string kept as read and null until
 * its setter is called. They form three groups: Nachhaltigkeitsbericht and
 * BerichtZahlungStaatlicheStellen each have an Anwendbar, a Befreiung and a Begruendung value, and
 * CorpGovBericht has a single Notwendig value. Konzerndaten repeats the same groups at group level
 * under a konsol prefix.
 */
package at.gv.justiz.erv.fb.model;

/**
 * Annual-accounts details of a document's metadata.
 */
public class Jahresabschlussdaten {

    /**
     * Anwendbar, Befreiung and Begruendung are three independent strings; nothing here ties a
     * Begruendung to a Befreiung, so any combination, including all null, can be stored.
     */
    private String nachhaltigkeitsberichtAnwendbar;

    private String nachhaltigkeitsberichtBefreiung;

    private String nachhaltigkeitsberichtBegruendung;

    /**
     * The only value of this class without Befreiung or Begruendung fields.
     */
    private String corpGovBerichtNotwendig;

    /**
     * Same three-value pattern as the Nachhaltigkeitsbericht fields above.
     */
    private String berichtZahlungStaatlicheStellenAnwendbar;

    private String berichtZahlungStaatlicheStellenBefreiung;

    private String berichtZahlungStaatlicheStellenBegruendung;

    public String getNachhaltigkeitsberichtAnwendbar() {
        return nachhaltigkeitsberichtAnwendbar;
    }

    public void setNachhaltigkeitsberichtAnwendbar(String nachhaltigkeitsberichtAnwendbar) {
        this.nachhaltigkeitsberichtAnwendbar = nachhaltigkeitsberichtAnwendbar;
    }

    public String getNachhaltigkeitsberichtBefreiung() {
        return nachhaltigkeitsberichtBefreiung;
    }

    public void setNachhaltigkeitsberichtBefreiung(String nachhaltigkeitsberichtBefreiung) {
        this.nachhaltigkeitsberichtBefreiung = nachhaltigkeitsberichtBefreiung;
    }

    public String getNachhaltigkeitsberichtBegruendung() {
        return nachhaltigkeitsberichtBegruendung;
    }

    public void setNachhaltigkeitsberichtBegruendung(String nachhaltigkeitsberichtBegruendung) {
        this.nachhaltigkeitsberichtBegruendung = nachhaltigkeitsberichtBegruendung;
    }

    public String getCorpGovBerichtNotwendig() {
        return corpGovBerichtNotwendig;
    }

    public void setCorpGovBerichtNotwendig(String corpGovBerichtNotwendig) {
        this.corpGovBerichtNotwendig = corpGovBerichtNotwendig;
    }

    public String getBerichtZahlungStaatlicheStellenAnwendbar() {
        return berichtZahlungStaatlicheStellenAnwendbar;
    }

    public void setBerichtZahlungStaatlicheStellenAnwendbar(String berichtZahlungStaatlicheStellenAnwendbar) {
        this.berichtZahlungStaatlicheStellenAnwendbar = berichtZahlungStaatlicheStellenAnwendbar;
    }

    public String getBerichtZahlungStaatlicheStellenBefreiung() {
        return berichtZahlungStaatlicheStellenBefreiung;
    }

    public void setBerichtZahlungStaatlicheStellenBefreiung(String berichtZahlungStaatlicheStellenBefreiung) {
        this.berichtZahlungStaatlicheStellenBefreiung = berichtZahlungStaatlicheStellenBefreiung;
    }

    public String getBerichtZahlungStaatlicheStellenBegruendung() {
        return berichtZahlungStaatlicheStellenBegruendung;
    }

    public void setBerichtZahlungStaatlicheStellenBegruendung(String berichtZahlungStaatlicheStellenBegruendung) {
        this.berichtZahlungStaatlicheStellenBegruendung = berichtZahlungStaatlicheStellenBegruendung;
    }
}
