/*
 * Static classification helpers for doc type codes and submissions, plus schema loading for XML
 * checks. Most methods map a doc type code from RuleConstants to a group through a switch with a
 * false default, so unknown codes fall outside every group. Some groups coincide or nest, such as
 * the Bilanzstichtag check that combines the JAb and KAb groups with extra cases. The JAb 4.00
 * schema is compiled once when the class initializes and is shared by every rule that validates
 * against it.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import static at.gv.justiz.erv.fb.validierung.regeln.RuleConstants.*;

import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.fb.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.springframework.core.io.ClassPathResource;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.SAXException;

public class RuleUtils {

	/**
	 * Built during class initialization; if loadSchema throws, class initialization fails, and any
	 * later use of RuleUtils then fails too.
	 */
	public static final Schema JAB_4_SCHEMA = loadSchema();

	/** Ist es ein Bankverfahren
	 * @param antrag
	 * @return true wenn Banken-Verfahren
	 */
	public static boolean isBankenEinreichung(Antrag antrag) {
		// Every condition must hold: a caller code with that prefix and a reference IBAN present,
		// while FN, FR, Antragscode and Sitz are all absent as judged by isGoodString.
		if (antrag.getEinschreiter().getCode().startsWith("Z34")  //Einschreiter sind so codiert
				&& StringUtil.isGoodString(antrag.getAntragsdaten().getReferenzIBAN())
				&& !StringUtil.isGoodString(antrag.getAntragsdaten().getFn())
				&& !StringUtil.isGoodString(antrag.getAntragsdaten().getFr())
				&& !StringUtil.isGoodString(antrag.getAntragsdaten().getAntragscode())
				&& !StringUtil.isGoodString(antrag.getAntragsdaten().getSitz())) {
			return true;
		}
		return false;
	}

	/** Ist es ein USP-Verfahren
	 * @param antrag
	 * @return true wenn USP-Verfahren
	 */
	public static boolean isUSPAntrag(Antrag antrag) {
		// Calling equals on the literal keeps a null form name from throwing; a null name just
		// yields false.
		if ("USP GmbH Online Gründung".equals(antrag.getEinschreiter().getBpkDaten().getFormularBezeichnung())) {
			return true;
		}
		return false;
	}

	/** Ist es eine USP-Zurueckziehung
	 * @param dokumente Liste der Dokumente
	 * @return true wenn ein Dokument beigefuegt ist und dieses eine USP-Zurueckziehung ist
	 */
	public static boolean isUSPZurueckziehung(List dokumente) {
		// Exactly one element is required, so an empty list or a list of two returns false; the
		// instanceof test guards the cast of the raw List element.
		if (dokumente.size() == 1
				&& dokumente.get(0) instanceof Dokument
				&& ((Dokument) dokumente.get(0)).getDokTyp() == RuleConstants.ZURUECKZIEHUNGSANTRAG) {
			return true;
		}
		return false;
	}

	/**
	 * Covers 17 codes; it does not include JAHRESFINANZBERICHT, which is why
	 * isDoktypMitBilanzstichtag adds that code separately.
	 */
	public static boolean isJAbDoktyp(int doktyp) {
		switch (doktyp) {
		case BESTAETIGUNGSVERMERK:
		case ERGEBNISVERWENDUNGSBESCHLUSS:
		case JAHRESABSCHLUSS:
		case LAGEBERICHT:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case SCHLUSSBILANZ:
		case CORPORATE_GOVERNANCE_BERICHT:
		case ZAHLUNGSBERICHT_STAATLICHE_STELLEN:
		case NICHTFINANZIELLER_BERICHT:
		case CBCR_ANGABEN:
		case JAHRESABSCHLUSS_BERICHTIGT:
		case LIQUIDATIONSSCHLUSSBILANZ:
		case JAHRESABSCHLUSS_UNVOLLSTAENDIG:
		case LAGEBERICHT_MIT_NACHHALTIGKEITSERKLAERUNG:
		case ZUSICHERUNGSVERMERK_ZUR_NACHHALTIGKEITSBERICHTERSTATTUNG:
		case ANHANG_ZUM_JAHRESABSCHLUSS:
			return true;
		default:
			return false;
		}
	}	

	/**
	 * The same set as isDoktypmitArtDerEinreichungJAB plus JAHRESFINANZBERICHT.
	 */
	public static boolean isJAbDoktypGKL(int doktyp) {
		switch (doktyp) {
		case JAHRESABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case LIQUIDATIONSSCHLUSSBILANZ:
		case JAHRESABSCHLUSS_BERICHTIGT:
		case JAHRESFINANZBERICHT:
		case JAHRESABSCHLUSS_UNVOLLSTAENDIG:
			return true;
		default:
			return false;
		}
	}	


	/**
	 * Equals isJAbDoktypGKL without LIQUIDATIONSSCHLUSSBILANZ.
	 */
	public static boolean isJAbDoktypNachhaltigkeitsbericht(int doktyp) {
		switch (doktyp) {
		case JAHRESABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case JAHRESABSCHLUSS_BERICHTIGT:
		case JAHRESFINANZBERICHT:
		case JAHRESABSCHLUSS_UNVOLLSTAENDIG:
			return true;
		default:
			return false;
		}
	}

	public static boolean isErtragsteuerinformationsbericht(int doktyp) {
		switch (doktyp) {
		case ERTRAGSTEUERINFORMATIONSBERICHT:
			return true;
		default:
			return false;
		}
	}


	/**
	 * Covers 13 codes, none shared with isJAbDoktyp.
	 */
	public static boolean isKAbDoktyp(int doktyp) {
		switch (doktyp) {
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case BESTAETIGUNGSVERMERK_ZUM_KONZERNABSCHLUSS:
		case KONZERNABSCHLUSS:
		case LAGEBERICHT_KONZERNABSCHLUSS:
		case KONZERNABSCHLUSS_BERICHTIGT:
		case KONZERNABSCHLUSS_UNVOLLSTAENDIG:
		case KONZERNLAGEBERICHT_MIT_KONSOLIDIERTER_NACHHALTIGKEITSERKLAERUNG:
		case KONSOLIDIERTER_NACHHALTIGKEITSBERICHT_EINES_DRITTLAND_MUTTERU:
		case ZUSICHERUNGSVERMERK_ZUM_KONSOLIDIERTEN_NACHHALTIGKEITSBERICHT:
		case CORPORATE_GOVERNANCE_BERICHT_KONSOLIDIERT:
		case ZAHLUNGSBERICHT_STAATLICHE_STELLEN_KONSOLIDERT:
		case NICHTFINANZIELLER_BERICHT_KONSOLIDERT:		
			return true;
		default:
			return false;
		}
	}	


	/**
	 * Contains the same 11 codes as isDoktypMitKabDaten and none of the codes in
	 * isDoktypmitUntKann, so a code is at most in one of the two groups.
	 */
	public static boolean isDoktypmitUntMuss(int doktyp) {
		switch (doktyp) {
		case JAHRESABSCHLUSS:
		case KONZERNABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case JAHRESABSCHLUSS_BERICHTIGT:
		case KONZERNABSCHLUSS_BERICHTIGT:
		case JAHRESABSCHLUSS_UNVOLLSTAENDIG:
		case KONZERNABSCHLUSS_UNVOLLSTAENDIG:
		case JAHRESFINANZBERICHT:
			return true;
		default:
			return false;
		}
	}
	
	
	/**
	 * Includes LIQUIDATIONSSCHLUSSBILANZ, which isDoktypmitUntMuss leaves out.
	 */
	public static boolean isDoktypmitUntKann (int doktyp) {
		switch (doktyp) {
		case LAGEBERICHT:
		case LAGEBERICHT_KONZERNABSCHLUSS:
		case CORPORATE_GOVERNANCE_BERICHT:
		case CORPORATE_GOVERNANCE_BERICHT_KONSOLIDIERT:
		case ZAHLUNGSBERICHT_STAATLICHE_STELLEN:
		case ZAHLUNGSBERICHT_STAATLICHE_STELLEN_KONSOLIDERT:
		case LIQUIDATIONSSCHLUSSBILANZ:
		case NICHTFINANZIELLER_BERICHT:
		case NICHTFINANZIELLER_BERICHT_KONSOLIDERT:
			return true;
		default:
			return false;
		}
	}	

	/**
	 * The two web groups share no code, so this covers their 8 codes combined.
	 */
	public static boolean isWebJAbKAbDoktyp(int doktyp) {
		if ( isWebKAbDoktyp(doktyp) 
				|| isWebJAbDoktyp(doktyp)) {
			return true;
		} else {
	return false;
		}
	}


	/**
	 * Rule1204 uses this group to select the parts whose size class it compares.
	 */
	public static boolean isWebJAbDoktyp(int doktyp) {
		switch (doktyp) {
		case JAHRESABSCHLUSS:
		case LIQUIDATIONSSCHLUSSBILANZ:
		case SCHLUSSBILANZ:
			case JAHRESABSCHLUSS_UNVOLLSTAENDIG:
		case JAHRESABSCHLUSS_BERICHTIGT:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Rule1202 uses this group to select the parts it validates against the JAb 4.00 schema.
	 */
	public static boolean isWebKAbDoktyp(int doktyp) {
		switch (doktyp) {
		case KONZERNABSCHLUSS:
		case KONZERNABSCHLUSS_BERICHTIGT:
		case KONZERNABSCHLUSS_UNVOLLSTAENDIG:
			return true;
		default:
			return false;
		}
	}



	/**
	 * The group test runs first and the switch then overrides it for the listed codes.
	 */
	public static boolean isDoktypMitBilanzstichtag(int doktyp) {
		boolean result = false;
		if (  isJAbDoktyp(doktyp) 
				|| isKAbDoktyp(doktyp)   //es geht nicht unbedingt um die Anmeldung, sondern darum, ob bilanzstichtag gebraucht wird
				)
		{
			result = true;
		}

		// Example: JAHRESFINANZBERICHT is in neither isJAbDoktyp nor isKAbDoktyp, so result is
		// still false here, and only this case makes it true.
		switch (doktyp) { 
		case ERGEBNISVERWENDUNGSBESCHLUSS:
		case KONSOLIDIERTER_NACHHALTIGKEITSBERICHT_EINES_DRITTLAND_MUTTERU:
		case JAHRESFINANZBERICHT:
			result = true;
		break;
		
		// This code is in neither group, so result is already false; the explicit case keeps it
		// false even if a group later adds it.
		case ERTRAGSTEUERINFORMATIONSBERICHT:
			result = false;   //der Ertragsteuerinformationsbericht braucht keinen Bilanzstichtag
		break;
		} 

		return result;
	}

	public static boolean isJAbKAbSonderfall(int doktyp) {
		boolean result = false;
		if (doktyp == JAHRESFINANZBERICHT) {
			result = true;
		}
		return result;
	}

	/**
	 * The JAB and KAB groups plus JAHRESFINANZBERICHT; that is the isDoktypmitUntMuss set plus
	 * LIQUIDATIONSSCHLUSSBILANZ.
	 */
	public static boolean isDoktypmitArtDerEinreichung(int doktyp) {

		if ( isDoktypmitArtDerEinreichungJAB(doktyp)
				|| isDoktypmitArtDerEinreichungKAB(doktyp)
				|| doktyp == JAHRESFINANZBERICHT
				) 
		{
			return true;
		} else {
			return false;
		}
	}


	public static boolean isDoktypmitArtDerEinreichungJAB(int doktyp) {
		switch (doktyp) {
		case JAHRESABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case LIQUIDATIONSSCHLUSSBILANZ:
		case JAHRESABSCHLUSS_BERICHTIGT:
		case JAHRESABSCHLUSS_UNVOLLSTAENDIG:

			return true;
		default:
			return false;
		}
	}	


	public static boolean isDoktypmitArtDerEinreichungKAB(int doktyp) {
		switch (doktyp) {
		case KONZERNABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case KONZERNABSCHLUSS_BERICHTIGT:
		case KONZERNABSCHLUSS_UNVOLLSTAENDIG:
			return true;
		default:
			return false;
		}
	}	

	/**
	 * Equals isDoktypmitArtDerEinreichungKAB plus JAHRESFINANZBERICHT.
	 */
	public static boolean isDoktypmitKonsNachhaltKAB(int doktyp) {
		switch (doktyp) {
		case KONZERNABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case KONZERNABSCHLUSS_BERICHTIGT:
		case KONZERNABSCHLUSS_UNVOLLSTAENDIG:
		case JAHRESFINANZBERICHT:
			return true;
		default:
			return false;
		}
	}	

	
	public static boolean isDoktypMitKabDaten(int doktyp) {
		switch (doktyp) {
		case JAHRESABSCHLUSS:
		case KONZERNABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case JAHRESABSCHLUSS_BERICHTIGT:
		case KONZERNABSCHLUSS_BERICHTIGT:
		case JAHRESABSCHLUSS_UNVOLLSTAENDIG:
		case KONZERNABSCHLUSS_UNVOLLSTAENDIG:
		case JAHRESFINANZBERICHT:
			return true;
		default:
			return false;
		}
	}	

	/**
	 * Covers 15 codes, including the request types ANTRAG, ERGAENZUNGSANTRAG and
	 * STRUKTURIERTER_ANTRAG; JAHRESFINANZBERICHT is not among them.
	 */
	public static boolean isDoktypMitXMLDaten(int doktyp) {
		switch (doktyp) {
		case ANTRAG:
		case JAHRESABSCHLUSS:
		case KONZERNABSCHLUSS:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
		case ERGAENZUNGSANTRAG:
		case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
		case LIQUIDATIONSSCHLUSSBILANZ:
		case JAHRESABSCHLUSS_BERICHTIGT:
		case KONZERNABSCHLUSS_BERICHTIGT:
		case STRUKTURIERTER_ANTRAG:
		case JAHRESABSCHLUSS_UNVOLLSTAENDIG:
		case KONZERNABSCHLUSS_UNVOLLSTAENDIG:
		case CBCR_ANGABEN:
			return true;
		default:
			return false;
		}
	}
	
	
	/**
	 * An instance method, unlike the other helpers. A fresh factory is built on each call so that
	 * the caller's resolver applies. Invalid content makes validate throw to the caller, so the
	 * returned object always has both flags set to true.
	 */
	public AltesBegehren isAltesBegehrenValide(InputStream content,
			LSResourceResolver resolver,
			ClassLoader classLoader) throws ParseException, SAXException, IOException {

		AltesBegehren begehren = new AltesBegehren();

		SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		schemaFactory.setResourceResolver(resolver);

		
		// All schema documents are compiled together into one Schema, so cross-references between
		// them resolve through this set and the given resolver.
		Schema schemaAlt = schemaFactory.newSchema(
				new Source[] {
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"ErvFdbErgebnis.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbTypen.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"auszugResponse_v2.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbAntragGmbH.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbAntragEU.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbAntragKG.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbAntragOG.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbAntragFlexKapG.xsd")),
						
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbBegehrenGmbH.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbBegehrenEU.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbBegehrenKG.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbBegehrenOG.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbBegehrenFlexKapG.xsd")),
						new StreamSource(classLoader.getResourceAsStream(SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV+"FdbBegehrenVerarbeitungResponse.xsd")),

				});
		// A new Validator per call; this schema is not cached, so it is compiled again on every
		// call.
		Validator validator = schemaAlt.newValidator();		
		// keine externen DTDs/Entities im eingereichten Inhalt aufloesen
		validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		
		// Reads the whole stream; the flags below are set only if no exception was thrown.
		validator.validate(new StreamSource(content));
		begehren.setAlteVersionvalide(true);
		begehren.setAlteVersionVorhanden(true);



		return begehren;
	}


	/**
	 * Uses Spring's ClassPathResource instead of a ClassLoader call, so the path is resolved
	 * relative to the class path root.
	 */
	private static Schema loadSchema() {
		try {
			ClassPathResource cprJC0400 = new ClassPathResource(RuleConstants.SCHEMA_HOLDING_PATH + "bilanz/JAb_4_00-Uebermittlung.xsd");
			InputStream is = cprJC0400.getInputStream();
			SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

			// Setting both properties to an empty string allows no protocol at all, so the factory
			// fetches no external DTDs or schema documents while compiling.
			factory.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			factory.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");

			return factory.newSchema(new StreamSource(is));
		} catch (SAXException | IOException e) {
			// Wraps the checked exceptions so that a static field initializer can call this
			// method.
			throw new IllegalStateException("Jab 4 Schema konnte nicht geladen werden. Sehr schlecht.", e);
		}
	}
}
