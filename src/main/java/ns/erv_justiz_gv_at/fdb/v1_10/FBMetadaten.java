package ns.erv_justiz_gv_at.fdb.v1_10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dokDatum",
    "dokTyp",
    "bemerkung",
    "bilanzStichtag",
    "aufstellendes",
    "groessenKlasse",
    "vonOeffentlichemInteresse",
    "ertragsteuerinformationsbericht",
    "jahresabschlussdaten",
    "konzerndaten",
    "artderEinreichung",
    "bestaetigungUebereinstimmungOriginal",
    "statistischeAngaben",
    "beteiligungOderInvestment"
})
@XmlRootElement(name = "FBMetadaten")
public class FBMetadaten {

    // Mapped to xs:date, so only the date part is serialized; a time or zone set on the calendar
    // may still appear or cause validation errors.
    @XmlElement(name = "DokDatum", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dokDatum;
    // positiveInteger means zero or negative values fail schema validation; BigInteger itself does
    // not prevent them.
    @XmlElement(name = "DokTyp", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger dokTyp;
    @XmlElement(name = "Bemerkung")
    protected String bemerkung;
    @XmlElement(name = "BilanzStichtag")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar bilanzStichtag;
    // Repeatable element held as a list; it has no setter, and callers fill it through the getter.
    @XmlElement(name = "Aufstellende")
    protected List<FBMetadaten.Aufstellende> aufstellendes;
    @XmlElement(name = "GroessenKlasse")
    protected String groessenKlasse;
    // Without @XmlElement the element name defaults to the field name, starting with a lowercase
    // letter, unlike its PascalCase siblings; renaming the field changes the XML element name.
    protected String vonOeffentlichemInteresse;
    // This is a separate nested class from FBErtragsteuerIB.Ertragsteuerinformationsbericht with
    // the same fields; instances cannot be swapped between the two.
    @XmlElement(name = "Ertragsteuerinformationsbericht")
    protected FBMetadaten.Ertragsteuerinformationsbericht ertragsteuerinformationsbericht;
    @XmlElement(name = "Jahresabschlussdaten")
    protected FBMetadaten.Jahresabschlussdaten jahresabschlussdaten;
    @XmlElement(name = "Konzerndaten")
    protected FBMetadaten.Konzerndaten konzerndaten;
    @XmlElement(name = "ArtderEinreichung")
    protected String artderEinreichung;
    @XmlElement(name = "BestaetigungUebereinstimmungOriginal")
    protected String bestaetigungUebereinstimmungOriginal;
    @XmlElement(name = "StatistischeAngaben")
    protected FBMetadaten.StatistischeAngaben statistischeAngaben;
    // Last in propOrder, so it is always written after StatistischeAngaben.
    @XmlElement(name = "BeteiligungOderInvestment")
    protected String beteiligungOderInvestment;

    /**
     * Ruft den Wert der dokDatum-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDokDatum() {
        return dokDatum;
    }

    /**
     * Legt den Wert der dokDatum-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDokDatum(XMLGregorianCalendar value) {
        this.dokDatum = value;
    }

    /**
     * Ruft den Wert der dokTyp-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getDokTyp() {
        return dokTyp;
    }

    /**
     * Legt den Wert der dokTyp-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setDokTyp(BigInteger value) {
        this.dokTyp = value;
    }

    /**
     * Ruft den Wert der bemerkung-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBemerkung() {
        return bemerkung;
    }

    /**
     * Legt den Wert der bemerkung-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBemerkung(String value) {
        this.bemerkung = value;
    }

    /**
     * Ruft den Wert der bilanzStichtag-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getBilanzStichtag() {
        return bilanzStichtag;
    }

    /**
     * Legt den Wert der bilanzStichtag-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setBilanzStichtag(XMLGregorianCalendar value) {
        this.bilanzStichtag = value;
    }

    /**
     * Gets the value of the aufstellendes property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the aufstellendes property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAufstellendes().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FBMetadaten.Aufstellende }
     * 
     * 
     * @return
     *     The value of the aufstellendes property.
     */
    public List<FBMetadaten.Aufstellende> getAufstellendes() {
        // Lazy creation means the getter never returns null; an element absent from the input and
        // an empty list look the same.
        if (aufstellendes == null) {
            // Creating the list here means a mere getter call changes state; the list still
            // produces no elements while it is empty.
            aufstellendes = new ArrayList<FBMetadaten.Aufstellende>();
        }
        // The returned list is live, so add and remove calls change what gets marshalled.
        return this.aufstellendes;
    }

    /**
     * Ruft den Wert der groessenKlasse-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroessenKlasse() {
        return groessenKlasse;
    }

    /**
     * Legt den Wert der groessenKlasse-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroessenKlasse(String value) {
        this.groessenKlasse = value;
    }

    /**
     * Ruft den Wert der vonOeffentlichemInteresse-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVonOeffentlichemInteresse() {
        return vonOeffentlichemInteresse;
    }

    /**
     * Legt den Wert der vonOeffentlichemInteresse-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVonOeffentlichemInteresse(String value) {
        this.vonOeffentlichemInteresse = value;
    }

    /**
     * Ruft den Wert der ertragsteuerinformationsbericht-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FBMetadaten.Ertragsteuerinformationsbericht }
     *     
     */
    public FBMetadaten.Ertragsteuerinformationsbericht getErtragsteuerinformationsbericht() {
        return ertragsteuerinformationsbericht;
    }

    /**
     * Legt den Wert der ertragsteuerinformationsbericht-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FBMetadaten.Ertragsteuerinformationsbericht }
     *     
     */
    public void setErtragsteuerinformationsbericht(FBMetadaten.Ertragsteuerinformationsbericht value) {
        this.ertragsteuerinformationsbericht = value;
    }

    /**
     * Ruft den Wert der jahresabschlussdaten-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FBMetadaten.Jahresabschlussdaten }
     *     
     */
    public FBMetadaten.Jahresabschlussdaten getJahresabschlussdaten() {
        return jahresabschlussdaten;
    }

    /**
     * Legt den Wert der jahresabschlussdaten-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FBMetadaten.Jahresabschlussdaten }
     *     
     */
    public void setJahresabschlussdaten(FBMetadaten.Jahresabschlussdaten value) {
        this.jahresabschlussdaten = value;
    }

    /**
     * Ruft den Wert der konzerndaten-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FBMetadaten.Konzerndaten }
     *     
     */
    public FBMetadaten.Konzerndaten getKonzerndaten() {
        return konzerndaten;
    }

    /**
     * Legt den Wert der konzerndaten-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FBMetadaten.Konzerndaten }
     *     
     */
    public void setKonzerndaten(FBMetadaten.Konzerndaten value) {
        this.konzerndaten = value;
    }

    /**
     * Ruft den Wert der artderEinreichung-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArtderEinreichung() {
        return artderEinreichung;
    }

    /**
     * Legt den Wert der artderEinreichung-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArtderEinreichung(String value) {
        this.artderEinreichung = value;
    }

    /**
     * Ruft den Wert der bestaetigungUebereinstimmungOriginal-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBestaetigungUebereinstimmungOriginal() {
        return bestaetigungUebereinstimmungOriginal;
    }

    /**
     * Legt den Wert der bestaetigungUebereinstimmungOriginal-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBestaetigungUebereinstimmungOriginal(String value) {
        this.bestaetigungUebereinstimmungOriginal = value;
    }

    /**
     * Ruft den Wert der statistischeAngaben-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FBMetadaten.StatistischeAngaben }
     *     
     */
    public FBMetadaten.StatistischeAngaben getStatistischeAngaben() {
        return statistischeAngaben;
    }

    /**
     * Legt den Wert der statistischeAngaben-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FBMetadaten.StatistischeAngaben }
     *     
     */
    public void setStatistischeAngaben(FBMetadaten.StatistischeAngaben value) {
        this.statistischeAngaben = value;
    }

    /**
     * Ruft den Wert der beteiligungOderInvestment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBeteiligungOderInvestment() {
        return beteiligungOderInvestment;
    }

    /**
     * Legt den Wert der beteiligungOderInvestment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBeteiligungOderInvestment(String value) {
        this.beteiligungOderInvestment = value;
    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "personenKennung",
        "geburtsdatum",
        "titelVor",
        "vorname",
        "nachname",
        "titelNach",
        "register",
        "registernummer",
        "firmennameKomplementaer"
    })
    public static class Aufstellende {

        // The element names in this class use underscores, unlike the rest of the file; they must
        // match the schema exactly.
        @XmlElement(name = "Personen_Kennung")
        protected String personenKennung;
        // Geburtsdatum, Vorname and Nachname are required for each Aufstellende entry, and the
        // rest are optional.
        @XmlElement(name = "Geburtsdatum", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar geburtsdatum;
        @XmlElement(name = "Titel_Vor")
        protected String titelVor;
        @XmlElement(name = "Vorname", required = true)
        protected String vorname;
        @XmlElement(name = "Nachname", required = true)
        protected String nachname;
        @XmlElement(name = "Titel_Nach")
        protected String titelNach;
        @XmlElement(name = "Register")
        protected String register;
        @XmlElement(name = "Registernummer")
        protected String registernummer;
        // An optional wrapper holding one or more Z lines.
        @XmlElement(name = "Firmenname_Komplementaer")
        protected FBMetadaten.Aufstellende.FirmennameKomplementaer firmennameKomplementaer;

        /**
         * Ruft den Wert der personenKennung-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPersonenKennung() {
            return personenKennung;
        }

        /**
         * Legt den Wert der personenKennung-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPersonenKennung(String value) {
            this.personenKennung = value;
        }

        /**
         * Ruft den Wert der geburtsdatum-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getGeburtsdatum() {
            return geburtsdatum;
        }

        /**
         * Legt den Wert der geburtsdatum-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setGeburtsdatum(XMLGregorianCalendar value) {
            this.geburtsdatum = value;
        }

        /**
         * Ruft den Wert der titelVor-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTitelVor() {
            return titelVor;
        }

        /**
         * Legt den Wert der titelVor-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTitelVor(String value) {
            this.titelVor = value;
        }

        /**
         * Ruft den Wert der vorname-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getVorname() {
            return vorname;
        }

        /**
         * Legt den Wert der vorname-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setVorname(String value) {
            this.vorname = value;
        }

        /**
         * Ruft den Wert der nachname-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNachname() {
            return nachname;
        }

        /**
         * Legt den Wert der nachname-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNachname(String value) {
            this.nachname = value;
        }

        /**
         * Ruft den Wert der titelNach-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTitelNach() {
            return titelNach;
        }

        /**
         * Legt den Wert der titelNach-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTitelNach(String value) {
            this.titelNach = value;
        }

        /**
         * Ruft den Wert der register-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRegister() {
            return register;
        }

        /**
         * Legt den Wert der register-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRegister(String value) {
            this.register = value;
        }

        /**
         * Ruft den Wert der registernummer-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRegisternummer() {
            return registernummer;
        }

        /**
         * Legt den Wert der registernummer-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRegisternummer(String value) {
            this.registernummer = value;
        }

        /**
         * Ruft den Wert der firmennameKomplementaer-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link FBMetadaten.Aufstellende.FirmennameKomplementaer }
         *     
         */
        public FBMetadaten.Aufstellende.FirmennameKomplementaer getFirmennameKomplementaer() {
            return firmennameKomplementaer;
        }

        /**
         * Legt den Wert der firmennameKomplementaer-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link FBMetadaten.Aufstellende.FirmennameKomplementaer }
         *     
         */
        public void setFirmennameKomplementaer(FBMetadaten.Aufstellende.FirmennameKomplementaer value) {
            this.firmennameKomplementaer = value;
        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "zs"
        })
        public static class FirmennameKomplementaer {

            // Required inside the wrapper, so an empty list fails validation even though the
            // wrapper itself is optional.
            @XmlElement(name = "Z", required = true)
            protected List<String> zs;

            /**
             * Gets the value of the zs property.
             * 
             * <p>This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the zs property.
             * 
             * <p>For example, to add a new item, do as follows:
             * <pre>
             *    getZS().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list
             * {@link String }
             * 
             * 
             * @return
             *     The value of the zs property.
             */
            public List<String> getZS() {
                // Same lazy-list rule as for aufstellendes: never null, and an empty list and a
                // missing element cannot be told apart.
                if (zs == null) {
                    zs = new ArrayList<String>();
                }
                // The accessor is named getZS, not getZs; callers must use that spelling.
                return this.zs;
            }

        }

    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ertragsteuerinformationsberichtNotwendig",
        "rechtstraegerInfo",
        "befreiung",
        "begruendung",
        "internetadresse",
        "firmenname",
        "sitzAdresse"
    })
    public static class Ertragsteuerinformationsbericht {

        // Same structure as the root-level report class in the ertragsteuerangaben package, but
        // bound to this package's namespace.
        @XmlElement(name = "ErtragsteuerinformationsberichtNotwendig", required = true)
        protected String ertragsteuerinformationsberichtNotwendig;
        @XmlElement(name = "RechtstraegerInfo")
        protected String rechtstraegerInfo;
        @XmlElement(name = "Befreiung")
        protected String befreiung;
        @XmlElement(name = "Begruendung")
        protected String begruendung;
        @XmlElement(name = "Internetadresse")
        protected String internetadresse;
        @XmlElement(name = "Firmenname")
        protected String firmenname;
        @XmlElement(name = "SitzAdresse")
        protected String sitzAdresse;

        /**
         * Ruft den Wert der ertragsteuerinformationsberichtNotwendig-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getErtragsteuerinformationsberichtNotwendig() {
            return ertragsteuerinformationsberichtNotwendig;
        }

        /**
         * Legt den Wert der ertragsteuerinformationsberichtNotwendig-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setErtragsteuerinformationsberichtNotwendig(String value) {
            this.ertragsteuerinformationsberichtNotwendig = value;
        }

        /**
         * Ruft den Wert der rechtstraegerInfo-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRechtstraegerInfo() {
            return rechtstraegerInfo;
        }

        /**
         * Legt den Wert der rechtstraegerInfo-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRechtstraegerInfo(String value) {
            this.rechtstraegerInfo = value;
        }

        /**
         * Ruft den Wert der befreiung-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getBefreiung() {
            return befreiung;
        }

        /**
         * Legt den Wert der befreiung-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setBefreiung(String value) {
            this.befreiung = value;
        }

        /**
         * Ruft den Wert der begruendung-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getBegruendung() {
            return begruendung;
        }

        /**
         * Legt den Wert der begruendung-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setBegruendung(String value) {
            this.begruendung = value;
        }

        /**
         * Ruft den Wert der internetadresse-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getInternetadresse() {
            return internetadresse;
        }

        /**
         * Legt den Wert der internetadresse-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setInternetadresse(String value) {
            this.internetadresse = value;
        }

        /**
         * Ruft den Wert der firmenname-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getFirmenname() {
            return firmenname;
        }

        /**
         * Legt den Wert der firmenname-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setFirmenname(String value) {
            this.firmenname = value;
        }

        /**
         * Ruft den Wert der sitzAdresse-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSitzAdresse() {
            return sitzAdresse;
        }

        /**
         * Legt den Wert der sitzAdresse-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSitzAdresse(String value) {
            this.sitzAdresse = value;
        }

    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "nachhaltigkeitsbericht",
        "corpGovBerichtNotwendig",
        "berichtZahlungStaatlicheStellen"
    })
    public static class Jahresabschlussdaten {

        // All three children are optional, so a Jahresabschlussdaten element may be empty.
        @XmlElement(name = "Nachhaltigkeitsbericht")
        protected FBMetadaten.Jahresabschlussdaten.Nachhaltigkeitsbericht nachhaltigkeitsbericht;
        @XmlElement(name = "CorpGovBerichtNotwendig")
        protected String corpGovBerichtNotwendig;
        @XmlElement(name = "BerichtZahlungStaatlicheStellen")
        protected FBMetadaten.Jahresabschlussdaten.BerichtZahlungStaatlicheStellen berichtZahlungStaatlicheStellen;

        /**
         * Ruft den Wert der nachhaltigkeitsbericht-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link FBMetadaten.Jahresabschlussdaten.Nachhaltigkeitsbericht }
         *     
         */
        public FBMetadaten.Jahresabschlussdaten.Nachhaltigkeitsbericht getNachhaltigkeitsbericht() {
            return nachhaltigkeitsbericht;
        }

        /**
         * Legt den Wert der nachhaltigkeitsbericht-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link FBMetadaten.Jahresabschlussdaten.Nachhaltigkeitsbericht }
         *     
         */
        public void setNachhaltigkeitsbericht(FBMetadaten.Jahresabschlussdaten.Nachhaltigkeitsbericht value) {
            this.nachhaltigkeitsbericht = value;
        }

        /**
         * Ruft den Wert der corpGovBerichtNotwendig-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCorpGovBerichtNotwendig() {
            return corpGovBerichtNotwendig;
        }

        /**
         * Legt den Wert der corpGovBerichtNotwendig-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCorpGovBerichtNotwendig(String value) {
            this.corpGovBerichtNotwendig = value;
        }

        /**
         * Ruft den Wert der berichtZahlungStaatlicheStellen-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link FBMetadaten.Jahresabschlussdaten.BerichtZahlungStaatlicheStellen }
         *     
         */
        public FBMetadaten.Jahresabschlussdaten.BerichtZahlungStaatlicheStellen getBerichtZahlungStaatlicheStellen() {
            return berichtZahlungStaatlicheStellen;
        }

        /**
         * Legt den Wert der berichtZahlungStaatlicheStellen-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link FBMetadaten.Jahresabschlussdaten.BerichtZahlungStaatlicheStellen }
         *     
         */
        public void setBerichtZahlungStaatlicheStellen(FBMetadaten.Jahresabschlussdaten.BerichtZahlungStaatlicheStellen value) {
            this.berichtZahlungStaatlicheStellen = value;
        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "berichtZahlungStaatlicheStellenAnwendbar",
            "befreiung",
            "begruendung"
        })
        public static class BerichtZahlungStaatlicheStellen {

            // Required flag within this block; Befreiung and Begruendung are optional alongside
            // it.
            @XmlElement(name = "BerichtZahlungStaatlicheStellenAnwendbar", required = true)
            protected String berichtZahlungStaatlicheStellenAnwendbar;
            @XmlElement(name = "Befreiung")
            protected String befreiung;
            @XmlElement(name = "Begruendung")
            protected String begruendung;

            /**
             * Ruft den Wert der berichtZahlungStaatlicheStellenAnwendbar-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBerichtZahlungStaatlicheStellenAnwendbar() {
                return berichtZahlungStaatlicheStellenAnwendbar;
            }

            /**
             * Legt den Wert der berichtZahlungStaatlicheStellenAnwendbar-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBerichtZahlungStaatlicheStellenAnwendbar(String value) {
                this.berichtZahlungStaatlicheStellenAnwendbar = value;
            }

            /**
             * Ruft den Wert der befreiung-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBefreiung() {
                return befreiung;
            }

            /**
             * Legt den Wert der befreiung-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBefreiung(String value) {
                this.befreiung = value;
            }

            /**
             * Ruft den Wert der begruendung-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBegruendung() {
                return begruendung;
            }

            /**
             * Legt den Wert der begruendung-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBegruendung(String value) {
                this.begruendung = value;
            }

        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "nachhaltigkeitsberichtAnwendbar",
            "befreiung",
            "begruendung"
        })
        public static class Nachhaltigkeitsbericht {

            // Same three-field pattern as BerichtZahlungStaatlicheStellen: required applicability
            // flag plus optional exemption and reason.
            @XmlElement(name = "NachhaltigkeitsberichtAnwendbar", required = true)
            protected String nachhaltigkeitsberichtAnwendbar;
            @XmlElement(name = "Befreiung")
            protected String befreiung;
            @XmlElement(name = "Begruendung")
            protected String begruendung;

            /**
             * Ruft den Wert der nachhaltigkeitsberichtAnwendbar-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNachhaltigkeitsberichtAnwendbar() {
                return nachhaltigkeitsberichtAnwendbar;
            }

            /**
             * Legt den Wert der nachhaltigkeitsberichtAnwendbar-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNachhaltigkeitsberichtAnwendbar(String value) {
                this.nachhaltigkeitsberichtAnwendbar = value;
            }

            /**
             * Ruft den Wert der befreiung-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBefreiung() {
                return befreiung;
            }

            /**
             * Legt den Wert der befreiung-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBefreiung(String value) {
                this.befreiung = value;
            }

            /**
             * Ruft den Wert der begruendung-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBegruendung() {
                return begruendung;
            }

            /**
             * Legt den Wert der begruendung-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBegruendung(String value) {
                this.begruendung = value;
            }

        }

    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "mutterunternehmen",
        "konzernberichterstattung",
        "konsolNachhaltigkeitsbericht",
        "konsolCorpGovBerichtNotwendig",
        "konsolBerichtZahlungStaatlicheStellen"
    })
    public static class Konzerndaten {

        @XmlElement(name = "Mutterunternehmen")
        protected String mutterunternehmen;
        @XmlElement(name = "Konzernberichterstattung")
        protected FBMetadaten.Konzerndaten.Konzernberichterstattung konzernberichterstattung;
        // These three fields have no @XmlElement name, so their element names are the lowercase
        // field names; renaming a field changes the XML.
        protected FBMetadaten.Konzerndaten.KonsolNachhaltigkeitsbericht konsolNachhaltigkeitsbericht;
        protected String konsolCorpGovBerichtNotwendig;
        protected FBMetadaten.Konzerndaten.KonsolBerichtZahlungStaatlicheStellen konsolBerichtZahlungStaatlicheStellen;

        /**
         * Ruft den Wert der mutterunternehmen-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMutterunternehmen() {
            return mutterunternehmen;
        }

        /**
         * Legt den Wert der mutterunternehmen-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMutterunternehmen(String value) {
            this.mutterunternehmen = value;
        }

        /**
         * Ruft den Wert der konzernberichterstattung-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link FBMetadaten.Konzerndaten.Konzernberichterstattung }
         *     
         */
        public FBMetadaten.Konzerndaten.Konzernberichterstattung getKonzernberichterstattung() {
            return konzernberichterstattung;
        }

        /**
         * Legt den Wert der konzernberichterstattung-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link FBMetadaten.Konzerndaten.Konzernberichterstattung }
         *     
         */
        public void setKonzernberichterstattung(FBMetadaten.Konzerndaten.Konzernberichterstattung value) {
            this.konzernberichterstattung = value;
        }

        /**
         * Ruft den Wert der konsolNachhaltigkeitsbericht-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link FBMetadaten.Konzerndaten.KonsolNachhaltigkeitsbericht }
         *     
         */
        public FBMetadaten.Konzerndaten.KonsolNachhaltigkeitsbericht getKonsolNachhaltigkeitsbericht() {
            return konsolNachhaltigkeitsbericht;
        }

        /**
         * Legt den Wert der konsolNachhaltigkeitsbericht-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link FBMetadaten.Konzerndaten.KonsolNachhaltigkeitsbericht }
         *     
         */
        public void setKonsolNachhaltigkeitsbericht(FBMetadaten.Konzerndaten.KonsolNachhaltigkeitsbericht value) {
            this.konsolNachhaltigkeitsbericht = value;
        }

        /**
         * Ruft den Wert der konsolCorpGovBerichtNotwendig-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getKonsolCorpGovBerichtNotwendig() {
            return konsolCorpGovBerichtNotwendig;
        }

        /**
         * Legt den Wert der konsolCorpGovBerichtNotwendig-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setKonsolCorpGovBerichtNotwendig(String value) {
            this.konsolCorpGovBerichtNotwendig = value;
        }

        /**
         * Ruft den Wert der konsolBerichtZahlungStaatlicheStellen-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link FBMetadaten.Konzerndaten.KonsolBerichtZahlungStaatlicheStellen }
         *     
         */
        public FBMetadaten.Konzerndaten.KonsolBerichtZahlungStaatlicheStellen getKonsolBerichtZahlungStaatlicheStellen() {
            return konsolBerichtZahlungStaatlicheStellen;
        }

        /**
         * Legt den Wert der konsolBerichtZahlungStaatlicheStellen-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link FBMetadaten.Konzerndaten.KonsolBerichtZahlungStaatlicheStellen }
         *     
         */
        public void setKonsolBerichtZahlungStaatlicheStellen(FBMetadaten.Konzerndaten.KonsolBerichtZahlungStaatlicheStellen value) {
            this.konsolBerichtZahlungStaatlicheStellen = value;
        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "konsolBerichtZahlungStaatlicheStellenAnwendbar",
            "befreiung",
            "begruendung"
        })
        public static class KonsolBerichtZahlungStaatlicheStellen {

            // Required, with no explicit name: the element name is the field name with a lowercase
            // first letter.
            @XmlElement(required = true)
            protected String konsolBerichtZahlungStaatlicheStellenAnwendbar;
            @XmlElement(name = "Befreiung")
            protected String befreiung;
            @XmlElement(name = "Begruendung")
            protected String begruendung;

            /**
             * Ruft den Wert der konsolBerichtZahlungStaatlicheStellenAnwendbar-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getKonsolBerichtZahlungStaatlicheStellenAnwendbar() {
                return konsolBerichtZahlungStaatlicheStellenAnwendbar;
            }

            /**
             * Legt den Wert der konsolBerichtZahlungStaatlicheStellenAnwendbar-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setKonsolBerichtZahlungStaatlicheStellenAnwendbar(String value) {
                this.konsolBerichtZahlungStaatlicheStellenAnwendbar = value;
            }

            /**
             * Ruft den Wert der befreiung-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBefreiung() {
                return befreiung;
            }

            /**
             * Legt den Wert der befreiung-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBefreiung(String value) {
                this.befreiung = value;
            }

            /**
             * Ruft den Wert der begruendung-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBegruendung() {
                return begruendung;
            }

            /**
             * Legt den Wert der begruendung-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBegruendung(String value) {
                this.begruendung = value;
            }

        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "konsolNachhaltigkeitsberichtAnwendbar",
            "befreiung",
            "begruendung"
        })
        public static class KonsolNachhaltigkeitsbericht {

            // Required, with no explicit name: the element name is the field name with a lowercase
            // first letter.
            @XmlElement(required = true)
            protected String konsolNachhaltigkeitsberichtAnwendbar;
            @XmlElement(name = "Befreiung")
            protected String befreiung;
            @XmlElement(name = "Begruendung")
            protected String begruendung;

            /**
             * Ruft den Wert der konsolNachhaltigkeitsberichtAnwendbar-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getKonsolNachhaltigkeitsberichtAnwendbar() {
                return konsolNachhaltigkeitsberichtAnwendbar;
            }

            /**
             * Legt den Wert der konsolNachhaltigkeitsberichtAnwendbar-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setKonsolNachhaltigkeitsberichtAnwendbar(String value) {
                this.konsolNachhaltigkeitsberichtAnwendbar = value;
            }

            /**
             * Ruft den Wert der befreiung-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBefreiung() {
                return befreiung;
            }

            /**
             * Legt den Wert der befreiung-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBefreiung(String value) {
                this.befreiung = value;
            }

            /**
             * Ruft den Wert der begruendung-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBegruendung() {
                return begruendung;
            }

            /**
             * Legt den Wert der begruendung-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBegruendung(String value) {
                this.begruendung = value;
            }

        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "konzernberichterstattungAnwendbar",
            "befreiung",
            "begruendung"
        })
        public static class Konzernberichterstattung {

            // Required applicability flag, with the explicit PascalCase element name used by the
            // non-konsol blocks.
            @XmlElement(name = "KonzernberichterstattungAnwendbar", required = true)
            protected String konzernberichterstattungAnwendbar;
            @XmlElement(name = "Befreiung")
            protected String befreiung;
            @XmlElement(name = "Begruendung")
            protected String begruendung;

            /**
             * Ruft den Wert der konzernberichterstattungAnwendbar-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getKonzernberichterstattungAnwendbar() {
                return konzernberichterstattungAnwendbar;
            }

            /**
             * Legt den Wert der konzernberichterstattungAnwendbar-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setKonzernberichterstattungAnwendbar(String value) {
                this.konzernberichterstattungAnwendbar = value;
            }

            /**
             * Ruft den Wert der befreiung-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBefreiung() {
                return befreiung;
            }

            /**
             * Legt den Wert der befreiung-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBefreiung(String value) {
                this.befreiung = value;
            }

            /**
             * Ruft den Wert der begruendung-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getBegruendung() {
                return begruendung;
            }

            /**
             * Legt den Wert der begruendung-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setBegruendung(String value) {
                this.begruendung = value;
            }

        }

    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "statistischeDatens"
    })
    public static class StatistischeAngaben {

        // Element name with a lowercase first letter; required, so at least one entry is needed
        // once StatistischeAngaben is present.
        @XmlElement(name = "statistischeDaten", required = true)
        protected List<StatistischeDatenJahr> statistischeDatens;

        /**
         * Gets the value of the statistischeDatens property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the statistischeDatens property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getStatistischeDatens().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link StatistischeDatenJahr }
         * 
         * 
         * @return
         *     The value of the statistischeDatens property.
         */
        public List<StatistischeDatenJahr> getStatistischeDatens() {
            // Lazy creation keeps the getter non-null; an empty list still fails validation
            // because the element is required.
            if (statistischeDatens == null) {
                statistischeDatens = new ArrayList<StatistischeDatenJahr>();
            }
            // Returns the live list; entries added here are marshalled in insertion order.
            return this.statistischeDatens;
        }

    }

}
