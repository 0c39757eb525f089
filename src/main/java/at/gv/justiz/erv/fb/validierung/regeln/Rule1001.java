/*
 * Provides schema validation for Firmenbuch Begehren and Antrag documents by configuring one JAXB
 * marshaller per instance. The marshaller gets fifteen context paths and fifteen classpath
 * schemas, including the shared FdbTypen and FdbWertetabellen_v2 definitions. The inherited
 * validation takes the part kind, schema name and marshaller from the three overrides at the end.
 * Construction fails with an IllegalStateException if the marshaller cannot be initialised.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.PartArt;

import java.util.HashMap;
import java.util.Map;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;

// Validierung der Firmenbuch-Begehren und -Anträge gegen die zugehörigen XML-Schemata
public class Rule1001 extends AbstractSchemaValidatingRule {

	/**
	 * Each rule instance owns its marshaller, which is fully configured before the constructor
	 * returns and afterwards only read through getErvValidierungMarshaller.
	 */
	private Jaxb2Marshaller ervValidierungMarshaller = new Jaxb2Marshaller();

	public Rule1001() {
		// Every package listed must be available on the classpath as a JAXB context, since the
		// context is created from all of them together in afterPropertiesSet.
		ervValidierungMarshaller.setContextPaths(
		  "ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengmbh"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbbegehreneu"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenkg"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenog"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenflexkapg"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbantraggmbh"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbantrageu"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbantragkg"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbantragog"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbantragflexkapg"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenag"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengen"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenpst"
		, "ns.firmenbuch_justiz_gv_at.begehren.fbtypen"
		, "ns.firmenbuch_justiz_gv_at.abfrage.v2.fbwertetabellen"
		);

		// The resources are combined into one schema, so a document is checked against the
		// declarations of all of them. A missing resource makes afterPropertiesSet fail.
		ervValidierungMarshaller.setSchemas(new Resource[] {
				  new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbTypen.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbWertetabellen_v2.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbBegehrenEU.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbBegehrenGmbH.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbBegehrenKG.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbBegehrenOG.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbBegehrenFlexKapG.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbAntragEU.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbAntragGmbH.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbAntragKG.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbAntragOG.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbAntragFlexKapG.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbAntragAG.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbAntragGEN.xsd")
				, new ClassPathResource("at/gv/brz/bjuha/backend/service/einbringen/model/xsd/FdbAntragPST.xsd")
		});

		ervValidierungMarshaller.setValidationEventHandler(new ValidationEventHandler());

		Map<String, Object> marshallerProperties = new HashMap<String, Object>();
		// This property only affects the indentation of marshalled output, not what is accepted
		// during validation.
		marshallerProperties.put("jaxb.formatted.output", Boolean.TRUE);

		ervValidierungMarshaller.setMarshallerProperties(marshallerProperties);
		// the schemas given to setSchemas are loaded only here
		try {
			ervValidierungMarshaller.afterPropertiesSet();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected PartArt getPartArt() {
		// DOKUMENT here, whereas the Ertragsteuer schema rule works on XMLDOKUMENT parts.
		return PartArt.DOKUMENT;
	}

	@Override
	protected String getSchemaName() {
		// No single schema file name is returned, in contrast to the fifteen resources registered
		// above.
		return null;
	}

	@Override
	public Jaxb2Marshaller getErvValidierungMarshaller() {
		return ervValidierungMarshaller;
	}
}
