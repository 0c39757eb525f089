package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.PartArt;

import org.springframework.oxm.jaxb.Jaxb2Marshaller;

/**
 * Schema validation rule for the court-fee header documents (FBEinreichung) among the documents.
 */
public class Rule0601 extends AbstractSchemaValidatingRule
{
    @Override
    protected PartArt getPartArt()
    {
        return PartArt.DOKUMENT;
    }

    @Override
    protected String getSchemaName()
    {
        // The header schema of Rule0001, applied to DOKUMENT parts, so a header-shaped document is
        // checked like the header itself.
        return "ErvFdbEinreichung.xsd";
    }

    @Override
    public Jaxb2Marshaller getErvValidierungMarshaller()
    {
        // checked against the XSD alone
        return null;
    }
}
