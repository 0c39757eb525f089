package ns.erv_justiz_gv_at.fdb.ertragsteuerangaben.v1_1;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the ns.erv_justiz_gv_at.fdb.ertragsteuerangaben.v1_1 package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create an instance of {@link FBErtragsteuerIB }
     * 
     */
    public FBErtragsteuerIB createFBErtragsteuerIB() {
        // Returns an empty instance whose required child is null, so the caller must set it before
        // validation.
        return new FBErtragsteuerIB();
    }

    /**
     * Create an instance of {@link FBErtragsteuerIB.Ertragsteuerinformationsbericht }
     * 
     */
    public FBErtragsteuerIB.Ertragsteuerinformationsbericht createFBErtragsteuerIBErtragsteuerinformationsbericht() {
        // The nested report class also has a public no-arg constructor; the factory method exists
        // so JAXB can discover the type through the registry.
        return new FBErtragsteuerIB.Ertragsteuerinformationsbericht();
    }

}
