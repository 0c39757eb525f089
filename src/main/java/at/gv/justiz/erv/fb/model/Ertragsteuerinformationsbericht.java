/*
 * Mutable holder for seven income-tax report values, each a string kept as read; it has only the
 * default constructor, so a builder fills it through setters and any value not set stays null.
 * Cache gets a list of these from ErtragsteuerAngabenBuilder and keeps that list for the whole
 * run, so a rule that changes one through a setter changes what later rules see.
 */
package at.gv.justiz.erv.fb.model;

/**
 * Income-tax report details, from the metadata of a document or from an FBErtragsteuerIB document.
 */
public class Ertragsteuerinformationsbericht {

    /**
     * Stored as text, not as a boolean, so its value is whatever string the source held.
     */
    private String ertragsteuerinformationsberichtNotwendig;

    private String rechtstraegerInfo;

    private String ertragsteuerBefreiung;

    private String ertragsteuerBegruendung;

    private String ertragsteuerInternetadresse;

    private String ertragsteuerFirmenname;

    private String ertragsteuerSitzAdresse;

    public void setErtragsteuerinformationsberichtNotwendig(String ertragsteuerinformationsberichtNotwendig) {
        this.ertragsteuerinformationsberichtNotwendig = ertragsteuerinformationsberichtNotwendig;
    }

    public String getRechtstraegerInfo() {
        return rechtstraegerInfo;
    }

    public void setRechtstraegerInfo(String rechtstraegerInfo) {
        this.rechtstraegerInfo = rechtstraegerInfo;
    }

    public String getErtragsteuerBefreiung() {
        return ertragsteuerBefreiung;
    }

    public void setErtragsteuerBefreiung(String ertragsteuerBefreiung) {
        this.ertragsteuerBefreiung = ertragsteuerBefreiung;
    }

    public String getErtragsteuerBegruendung() {
        return ertragsteuerBegruendung;
    }

    public void setErtragsteuerBegruendung(String ertragsteuerBegruendung) {
        this.ertragsteuerBegruendung = ertragsteuerBegruendung;
    }

    public void setErtragsteuerInternetadresse(String ertragsteuerInternetadresse) {
        this.ertragsteuerInternetadresse = ertragsteuerInternetadresse;
    }

    public void setErtragsteuerFirmenname(String ertragsteuerFirmenname) {
        this.ertragsteuerFirmenname = ertragsteuerFirmenname;
    }

    public void setErtragsteuerSitzAdresse(String ertragsteuerSitzAdresse) {
        this.ertragsteuerSitzAdresse = ertragsteuerSitzAdresse;
    }
}
