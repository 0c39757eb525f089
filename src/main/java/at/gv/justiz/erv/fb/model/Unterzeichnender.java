/*
 * Mutable holder for one signer of a document: name parts, titles, birth date, persKenn, register
 * and registernummer, and eleven numbered firmennameKomplZ fields. Every field is a string, null
 * until its setter runs, and only zuName has a getter. A Dokument keeps a list of these.
 */
package at.gv.justiz.erv.fb.model;

/**
 * One person who drew up (and signs) a document.
 */
public class Unterzeichnender {

    private String zuName;

    private String vorName;

    private String titel;

    private String titelNach;

    /**
     * Kept as text, so its format is whatever the source held; nothing here parses or checks it.
     */
    private String geburtsDatum;

    private String persKenn;

    /**
     * register and registernummer are separate strings; nothing here checks that they are set
     * together.
     */
    private String register;

    private String registernummer;

    /**
     * Eleven numbered slots Z1 to Z11, each with its own setter; nothing here joins them into one
     * name or checks that they are filled in order, so a gap such as Z1 and Z3 set with Z2 null is
     * kept as is.
     */
    private String firmennameKomplZ1;

    private String firmennameKomplZ2;

    private String firmennameKomplZ3;

    private String firmennameKomplZ4;

    private String firmennameKomplZ5;

    private String firmennameKomplZ6;

    private String firmennameKomplZ7;

    private String firmennameKomplZ8;

    private String firmennameKomplZ9;

    private String firmennameKomplZ10;

    private String firmennameKomplZ11;

    public String getZuName() {
        return zuName;
    }

    public void setZuName(String zuName) {
        this.zuName = zuName;
    }

    public void setVorName(String vorName) {
        this.vorName = vorName;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    public void setTitelNach(String titelNach) {
        this.titelNach = titelNach;
    }

    public void setGeburtsDatum(String geburtsDatum) {
        this.geburtsDatum = geburtsDatum;
    }

    public void setPersKenn(String persKenn) {
        this.persKenn = persKenn;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public void setRegisternummer(String registernummer) {
        this.registernummer = registernummer;
    }

    public void setFirmennameKomplZ1(String firmennameKomplZ1) {
        this.firmennameKomplZ1 = firmennameKomplZ1;
    }

    public void setFirmennameKomplZ2(String firmennameKomplZ2) {
        this.firmennameKomplZ2 = firmennameKomplZ2;
    }

    public void setFirmennameKomplZ3(String firmennameKomplZ3) {
        this.firmennameKomplZ3 = firmennameKomplZ3;
    }

    public void setFirmennameKomplZ4(String firmennameKomplZ4) {
        this.firmennameKomplZ4 = firmennameKomplZ4;
    }

    public void setFirmennameKomplZ5(String firmennameKomplZ5) {
        this.firmennameKomplZ5 = firmennameKomplZ5;
    }

    public void setFirmennameKomplZ6(String firmennameKomplZ6) {
        this.firmennameKomplZ6 = firmennameKomplZ6;
    }

    public void setFirmennameKomplZ7(String firmennameKomplZ7) {
        this.firmennameKomplZ7 = firmennameKomplZ7;
    }

    public void setFirmennameKomplZ8(String firmennameKomplZ8) {
        this.firmennameKomplZ8 = firmennameKomplZ8;
    }

    public void setFirmennameKomplZ9(String firmennameKomplZ9) {
        this.firmennameKomplZ9 = firmennameKomplZ9;
    }

    public void setFirmennameKomplZ10(String firmennameKomplZ10) {
        this.firmennameKomplZ10 = firmennameKomplZ10;
    }

    public void setFirmennameKomplZ11(String firmennameKomplZ11) {
        this.firmennameKomplZ11 = firmennameKomplZ11;
    }
}
