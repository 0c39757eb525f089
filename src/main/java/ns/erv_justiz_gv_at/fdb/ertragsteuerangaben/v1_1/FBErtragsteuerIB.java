package ns.erv_justiz_gv_at.fdb.ertragsteuerangaben.v1_1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ertragsteuerinformationsbericht"
})
@XmlRootElement(name = "FBErtragsteuerIB")
public class FBErtragsteuerIB {

    // The element is marked required, but nothing here enforces it: the field stays null until
    // set, and a schema-validating marshaller rejects a document without it.
    @XmlElement(name = "Ertragsteuerinformationsbericht", required = true)
    protected FBErtragsteuerIB.Ertragsteuerinformationsbericht ertragsteuerinformationsbericht;

    /**
     * Ruft den Wert der ertragsteuerinformationsbericht-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FBErtragsteuerIB.Ertragsteuerinformationsbericht }
     *     
     */
    public FBErtragsteuerIB.Ertragsteuerinformationsbericht getErtragsteuerinformationsbericht() {
        // Returns the live nested object, not a copy, so changes made through it show up in the
        // marshalled output.
        return ertragsteuerinformationsbericht;
    }

    /**
     * Legt den Wert der ertragsteuerinformationsbericht-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FBErtragsteuerIB.Ertragsteuerinformationsbericht }
     *     
     */
    public void setErtragsteuerinformationsbericht(FBErtragsteuerIB.Ertragsteuerinformationsbericht value) {
        // Passing null removes the element from the output, which breaks the required rule during
        // validation.
        this.ertragsteuerinformationsbericht = value;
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

        // This is the only mandatory child of the report; the other six are optional and are
        // written only when non-null.
        @XmlElement(name = "ErtragsteuerinformationsberichtNotwendig", required = true)
        protected String ertragsteuerinformationsberichtNotwendig;
        // Elements are marshalled in the propOrder sequence, not in the order the setters are
        // called.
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
        // All seven fields are plain strings, and no format or value range is checked on the Java
        // side.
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
            // Null means the required element was never set or was missing from the unmarshalled
            // input.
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
            // The value is stored as given; empty strings are kept and written as empty elements,
            // not dropped.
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

}
