/*
 * Provides schema validation for the Ertragsteuerangaben XML part by building, once per instance,
 * a JAXB marshaller bound to one context path and the ErvFdbErtragsteuerIB.xsd classpath schema.
 * The inherited validation obtains the part kind, schema name and marshaller through the three
 * overrides.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.PartArt;

import java.util.HashMap;
import java.util.Map;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;

// Validierung der Ertragsteuerangaben gegen das XML-Schema ErvFdbErtragsteuerIB.xsd
public class Rule0330 extends AbstractSchemaValidatingRule {

	private Jaxb2Marshaller ervValidierungMarshaller = new Jaxb2Marshaller();

	public Rule0330() {
		ervValidierungMarshaller.setContextPaths("ns.erv_justiz_gv_at.fdb.ertragsteuerangaben.v1_1");
		ervValidierungMarshaller.setSchemas(new Resource[] {
			new ClassPathResource("at/gv/justiz/erv/fb/validierung/schemas/ErvFdbErtragsteuerIB.xsd")
		});
		// Validation events raised by the marshaller are passed to this handler.
		ervValidierungMarshaller.setValidationEventHandler(new ValidationEventHandler());

		Map<String, Object> marshallerProperties = new HashMap<>();
		marshallerProperties.put("jaxb.formatted.output", Boolean.TRUE);

		ervValidierungMarshaller.setMarshallerProperties(marshallerProperties);
		// the schemas given to setSchemas are loaded only here
		try {
			ervValidierungMarshaller.afterPropertiesSet();
		} catch (Exception e) {
			// Wrapping in an unchecked exception makes construction fail outright when the schema
			// or context path cannot be loaded.
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected PartArt getPartArt() {
		return PartArt.XMLDOKUMENT;
	}

	@Override
	protected String getSchemaName() {
		return "ErvFdbErtragsteuerIB.xsd";
	}

	@Override
	public Jaxb2Marshaller getErvValidierungMarshaller() {
		return ervValidierungMarshaller;
	}
}
