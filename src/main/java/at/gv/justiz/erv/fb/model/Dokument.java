/*
 * Mutable holder for what is known about one document of a submission: ids of its metadata, PDF
 * and archive-reference parts, the ERVBox metadata XML, document type and number, the
 * declarations, content types, external archive data, the content stream and the nested signer,
 * statistics, income-tax, annual-accounts and group details. It has only the default constructor,
 * so a builder fills it field by field through the setters; anything not set stays null, and the
 * two int fields stay 0. Most values are kept as the text that was read, dates included, so
 * comparing them means comparing strings.
 */
package at.gv.justiz.erv.fb.model;

import java.io.InputStream;
import java.util.List;

/**
 * One document of a submission, built from its metadata and the part it refers to.
 */
public class Dokument {

    /**
     * Kind of attachment the document stems from, stored through setAnhangArtEnum; a fresh
     * Dokument holds null until then.
     */
    public enum AnhangArt { ARCHIVREFERENZ, JUSTIZARCHIVREF, DOKUMENT }

    private AnhangArt anhangArtEnum;

    private String anhangIdMetadaten;

    private String anhangIdPdf;

    private String anhangIdArchivreferenz;

    /**
     * The metadata XML is held as one string, not parsed; a reader must parse it itself.
     */
    private String anhangMetadatenERVBoxTransferXml;

    /**
     * dokTyp and dokumentnr are plain ints, so an unset value reads as 0; 0 lies outside the range
     * 1 to 999 from which Cache builds the type lists it hands to JAbKAbBuilder, so an unset type
     * is not among those numbers.
     */
    private int dokTyp;

    private int dokumentnr;

    private String dokDate;

    private String bemerkung;

    private String bilanzStichtag;

    private String groessenKlasse;

    private String artDerEinreichung;

    private String vonOeffentlichemInteresse;

    private String bestaetigungUebereinstimmungOriginal;

    private String beteiligungOderInvestment;

    private String contentType;

    private String contentTypeJustizArchiv;

    private String extArchiv;

    private String extArchivId;

    private String extArchivPruefzeichen;

    /**
     * The stream is stored as given; once a reader has consumed it, a second read sees nothing
     * more unless the stream is reset, so code needing the bytes twice should fetch a new stream
     * from the part.
     */
    private InputStream pdfStream;

    /**
     * The list setters store the caller's list reference itself, so later changes to that list
     * show through this Dokument.
     */
    private List<Unterzeichnender> unterzeichnende;

    private List<StatistischeAngaben> statistischeAngaben;

    /**
     * The three detail objects are null until set; the getters hand back the stored object, so
     * changing it changes this Dokument.
     */
    private Ertragsteuerinformationsbericht ertragsteuerinformationsbericht;

    private Jahresabschlussdaten jahresabschlussdaten;

    private Konzerndaten konzerndaten;

    public void setAnhangArtEnum(AnhangArt anhangArtEnum) {
        this.anhangArtEnum = anhangArtEnum;
    }

    public String getAnhangIdMetadaten() {
        return anhangIdMetadaten;
    }

    public void setAnhangIdMetadaten(String anhangIdMetadaten) {
        this.anhangIdMetadaten = anhangIdMetadaten;
    }

    public String getAnhangIdPdf() {
        return anhangIdPdf;
    }

    public void setAnhangIdPdf(String anhangIdPdf) {
        this.anhangIdPdf = anhangIdPdf;
    }

    public void setAnhangIdArchivreferenz(String anhangIdArchivreferenz) {
        this.anhangIdArchivreferenz = anhangIdArchivreferenz;
    }

    public String getAnhangMetadatenERVBoxTransferXml() {
        return anhangMetadatenERVBoxTransferXml;
    }

    public void setAnhangMetadatenERVBoxTransferXml(String anhangMetadatenERVBoxTransferXml) {
        this.anhangMetadatenERVBoxTransferXml = anhangMetadatenERVBoxTransferXml;
    }

    public int getDokTyp() {
        return dokTyp;
    }

    public void setDokTyp(int dokTyp) {
        this.dokTyp = dokTyp;
    }

    public void setDokumentnr(int dokumentnr) {
        this.dokumentnr = dokumentnr;
    }

    public void setDokDate(String dokDate) {
        this.dokDate = dokDate;
    }

    public void setBemerkung(String bemerkung) {
        this.bemerkung = bemerkung;
    }

    public String getBilanzStichtag() {
        return bilanzStichtag;
    }

    public void setBilanzStichtag(String bilanzStichtag) {
        this.bilanzStichtag = bilanzStichtag;
    }

    public String getGroessenKlasse() {
        return groessenKlasse;
    }

    public void setGroessenKlasse(String groessenKlasse) {
        this.groessenKlasse = groessenKlasse;
    }

    public void setArtDerEinreichung(String artDerEinreichung) {
        this.artDerEinreichung = artDerEinreichung;
    }

    public String getVonOeffentlichemInteresse() {
        return vonOeffentlichemInteresse;
    }

    public void setVonOeffentlichemInteresse(String vonOeffentlichemInteresse) {
        this.vonOeffentlichemInteresse = vonOeffentlichemInteresse;
    }

    public String getBestaetigungUebereinstimmungOriginal() {
        return bestaetigungUebereinstimmungOriginal;
    }

    public void setBestaetigungUebereinstimmungOriginal(String bestaetigungUebereinstimmungOriginal) {
        this.bestaetigungUebereinstimmungOriginal = bestaetigungUebereinstimmungOriginal;
    }

    public void setBeteiligungOderInvestment(String beteiligungOderInvestment) {
        this.beteiligungOderInvestment = beteiligungOderInvestment;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentTypeJustizArchiv(String contentTypeJustizArchiv) {
        this.contentTypeJustizArchiv = contentTypeJustizArchiv;
    }

    public void setExtArchiv(String extArchiv) {
        this.extArchiv = extArchiv;
    }

    public void setExtArchivId(String extArchivId) {
        this.extArchivId = extArchivId;
    }

    public void setExtArchivPruefzeichen(String extArchivPruefzeichen) {
        this.extArchivPruefzeichen = extArchivPruefzeichen;
    }

    public InputStream getPdfStream() {
        return pdfStream;
    }

    public void setPdfStream(InputStream pdfStream) {
        this.pdfStream = pdfStream;
    }

    public void setUnterzeichnende(List<Unterzeichnender> unterzeichnende) {
        this.unterzeichnende = unterzeichnende;
    }

    public void setStatistischeAngaben(List<StatistischeAngaben> statistischeAngaben) {
        this.statistischeAngaben = statistischeAngaben;
    }

    public Ertragsteuerinformationsbericht getErtragsteuerinformationsbericht() {
        return ertragsteuerinformationsbericht;
    }

    public void setErtragsteuerinformationsbericht(Ertragsteuerinformationsbericht ertragsteuerinformationsbericht) {
        this.ertragsteuerinformationsbericht = ertragsteuerinformationsbericht;
    }

    public Jahresabschlussdaten getJahresabschlussdaten() {
        return jahresabschlussdaten;
    }

    public void setJahresabschlussdaten(Jahresabschlussdaten jahresabschlussdaten) {
        this.jahresabschlussdaten = jahresabschlussdaten;
    }

    public Konzerndaten getKonzerndaten() {
        return konzerndaten;
    }

    public void setKonzerndaten(Konzerndaten konzerndaten) {
        this.konzerndaten = konzerndaten;
    }
}
