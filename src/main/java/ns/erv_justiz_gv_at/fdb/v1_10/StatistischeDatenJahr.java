/*
 * JAXB binding of the StatistischeDatenJahr schema type. With field access, the three protected
 * fields map straight to the required elements Jahr, Mitarbeiteranzahl and Umsatzerloese, in that
 * order.
 */
package ns.erv_justiz_gv_at.fdb.v1_10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;

import javax.xml.datatype.XMLGregorianCalendar;


/**
 * <p>Java-Klasse für StatistischeDatenJahr complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatistischeDatenJahr", propOrder = {
    "jahr",
    "mitarbeiteranzahl",
    "umsatzerloese"
})
public class StatistischeDatenJahr {

    // The field is bound as xs:gYear, so the calendar carries only a year.
    @XmlElement(name = "Jahr", required = true)
    @XmlSchemaType(name = "gYear")
    protected XMLGregorianCalendar jahr;
    @XmlElement(name = "Mitarbeiteranzahl", required = true)
    protected BigDecimal mitarbeiteranzahl;
    @XmlElement(name = "Umsatzerloese", required = true)
    protected BigDecimal umsatzerloese;

}
