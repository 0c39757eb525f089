/*
 * Schema-validation rule for the METADATEN part. It supplies the part art and schema file name to
 * AbstractSchemaValidatingRule and owns a JAXB marshaller set up in the constructor for the
 * attachment metadata package.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.PartArt;

import java.util.HashMap;
import java.util.Map;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;

public class Rule0101 extends AbstractSchemaValidatingRule
{
    private Jaxb2Marshaller ervValidierungMarshaller = new Jaxb2Marshaller();

    public Rule0101()
    {
        // The marshaller is bound to one JAXB context package and one classpath XSD, and its
        // validation events go to ValidationEventHandler.
        ervValidierungMarshaller.setContextPaths(
            "at.gv.brz.justiz.erv.ervuebermittlung_anhangmetadata.v1_0");
        ervValidierungMarshaller.setSchemas(new Resource[] { new ClassPathResource(
            "at/gv/justiz/erv/fb/validierung/schemas/AnhangMetadatenERVBox.xsd") });
        ervValidierungMarshaller.setValidationEventHandler(new ValidationEventHandler());

        Map<String, Object> marshallerProperties = new HashMap<String, Object>();
        // Only affects the layout of marshalled output, which is written indented.
        marshallerProperties.put("jaxb.formatted.output", Boolean.TRUE);
        ervValidierungMarshaller.setMarshallerProperties(marshallerProperties);
        // the schemas given to setSchemas are loaded only here
        try {
            ervValidierungMarshaller.afterPropertiesSet();
        } catch (Exception e) {
            // Any setup failure surfaces as an IllegalStateException, so creating the rule fails
            // instead of leaving a half-configured marshaller.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected PartArt getPartArt()
    {
        return PartArt.METADATEN;
    }

    @Override
    protected String getSchemaName()
    {
        return "ErvFdbMetadaten1.10.xsd";
    }

    @Override
    public Jaxb2Marshaller getErvValidierungMarshaller()
    {
        return ervValidierungMarshaller;
    }
}
