/**
 * Puts this package's JAXB-mapped XML elements in one namespace and namespace-qualifies local
 * elements too.
 */
@XmlSchema(namespace = "ns://erv.justiz.gv.at/Fdb/ErtragsteuerAngaben/V1_1", elementFormDefault = XmlNsForm.QUALIFIED)
package ns.erv_justiz_gv_at.fdb.ertragsteuerangaben.v1_1;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
