package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.PartArt;

import org.springframework.oxm.jaxb.Jaxb2Marshaller;

/**
 * Schema validation rule for the archive references (FBArchivreferenz).
 */
public class Rule0301 extends AbstractSchemaValidatingRule
{
    @Override
    protected PartArt getPartArt()
    {
        // Only ARCHIVREFERENZ; justice-archive references are returned as JUSTIZARCHIVREFERENZ by
        // Rule0310, with their own schema.
        return PartArt.ARCHIVREFERENZ;
    }

    @Override
    protected String getSchemaName()
    {
        return "Archivreferenz.xsd";
    }

    @Override
    public Jaxb2Marshaller getErvValidierungMarshaller()
    {
        // checked against the XSD alone
        return null;
    }
}
