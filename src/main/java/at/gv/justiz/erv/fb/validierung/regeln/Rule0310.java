package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.PartArt;

import org.springframework.oxm.jaxb.Jaxb2Marshaller;

/**
 * Checks the ESEF metadata (AnhangMetadatenERVBoxTransfer) that comes with a justice-archive
 * reference whose archived content is ZIP or XHTML.
 */
public class Rule0310 extends AbstractSchemaValidatingRule
{
    // the ESEF metadata is read like the ERVBox metadata of Rule0101
    private Jaxb2Marshaller ervValidierungMarshaller = new Rule0101().getErvValidierungMarshaller();

    @Override
    protected PartArt getPartArt()
    {
        return PartArt.JUSTIZARCHIVREFERENZ;
    }

    @Override
    protected String getSchemaName()
    {
        return "AnhangMetadatenERVBox.xsd";
    }

    /**
     * The marshaller was taken from a new Rule0101 when this rule was created, so both read the
     * metadata with the same setup; changing Rule0101's setup changes this one.
     */
    @Override
    public Jaxb2Marshaller getErvValidierungMarshaller()
    {
        return ervValidierungMarshaller;
    }
}
