/*
 * Shared constants for the validation rules: archive names, doc type codes compared with
 * Dokument.getDokTyp, caller codes, schema resource paths and a date pattern. Rule classes pick
 * them up by implementing the interface, and RuleUtils pulls them in by static import. Because of
 * this, names such as LIQUIDATIONSSCHLUSSBILANZ appear unqualified in the rules and in the switch
 * statements of RuleUtils.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import java.text.SimpleDateFormat;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written below change
 * nothing.
 */
public interface RuleConstants {

	//archivnamen
	public static final String ARCHIVNAME = "CYBERDOC";
	/**
	 * Holds the same value as ARCHIVNAME, so code comparing against either name sees the same
	 * string.
	 */
	public static final String CYBERDOC = "CYBERDOC";
	public static final String ARCHIVIUM = "ARCHIVIUM";
	public static final String BEGLAUBIGUNG = "BEGLAUBIGUNG";

	//Antragscodes
	public static final String AC_NEUANTRAG = "A001";

	// Begehren
	public static final int ANTRAG = 11;
	/**
	 * Each doc type code is a compile-time int constant, which is what lets RuleUtils use it as a
	 * case label. The codes are not in numeric order, and all of them are distinct. Two equal
	 * codes listed in one switch would stop that switch from compiling.
	 */
	public static final int ERGAENZUNGSANTRAG = 123;
	public static final int NEUFOEG = 122;
	public static final int BERICHT = 15;
	public static final int BESCHLUSS = 18;
	public static final int LISTE = 52;
	public static final int MITTEILUNG = 57;
	public static final int MUSTERZEICHNUNG = 61;
	public static final int NACHTRAG = 62;
	public static final int PROTOKOLL = 67;
	public static final int RUECKTRITTSERKLAERUNG = 79;
	public static final int SONSTIGES_DOKUMENT = 85;
	public static final int TITELNACHWEIS = 93;
	public static final int BESTAETIGUNGSVERMERK = 27;
	public static final int ERGEBNISVERWENDUNGSBESCHLUSS = 36;
	public static final int JAHRESABSCHLUSS = 48;
	public static final int KONZERNABSCHLUSS = 49;
	public static final int LAGEBERICHT = 51;
	public static final int PROTOKOLL_DER_GENERALVERSAMMLUNG = 69;
	public static final int PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS = 70;
	public static final int PROTOKOLL_DER_HAUPTVERSAMMLUNG = 72;
	public static final int PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS = 73;
	public static final int SCHLUSSBILANZ = 83;
	public static final int BERICHT_DES_AUFSICHTSRATES = 118;
	public static final int LAGEBERICHT_KONZERNABSCHLUSS = 124;
	public static final int PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS = 127;
	public static final int PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS = 128;
	public static final int BESTAETIGUNGSVERMERK_ZUM_KONZERNABSCHLUSS = 129;
	public static final int EINSPRUCH = 130;
	public static final int CORPORATE_GOVERNANCE_BERICHT = 132;
	public static final int CORPORATE_GOVERNANCE_BERICHT_KONSOLIDIERT = 133;
	public static final int ZAHLUNGSBERICHT_STAATLICHE_STELLEN = 134;
	public static final int ZAHLUNGSBERICHT_STAATLICHE_STELLEN_KONSOLIDERT = 135;
	/**
	 * Rule1204 compares against this code directly to apply its special case for an empty size
	 * class.
	 */
	public static final int LIQUIDATIONSSCHLUSSBILANZ = 136;
	public static final int JAHRESABSCHLUSS_BERICHTIGT = 137;
	public static final int KONZERNABSCHLUSS_BERICHTIGT = 138;
	public static final int NICHTFINANZIELLER_BERICHT = 139;
	public static final int NICHTFINANZIELLER_BERICHT_KONSOLIDERT = 140;
	public static final int SONSTIGE_ANGABEN = 144;
	public static final int ZURUECKZIEHUNGSANTRAG = 147;
	public static final int STRUKTURIERTER_ANTRAG = 150;
	public static final int ANHANG_ZUM_JAHRESABSCHLUSS = 151;
	public static final int BANKBESTAETIGUNG = 13;
	public static final int AUSWEISKOPIE = 143;
	public static final int ERKLAERUNG_ERRICHTUNG_GESELLSCHAFT = 39;
	
	/**
	 * These later codes enter several RuleUtils groups, such as the mandatory-entity and
	 * Bilanzstichtag checks, so adding a code here means deciding its group membership there as
	 * well.
	 */
	public static final int JAHRESABSCHLUSS_UNVOLLSTAENDIG = 164;
	public static final int KONZERNABSCHLUSS_UNVOLLSTAENDIG = 165;
	public static final int ERTRAGSTEUERINFORMATIONSBERICHT = 168;
	public static final int LAGEBERICHT_MIT_NACHHALTIGKEITSERKLAERUNG = 169;
	public static final int KONZERNLAGEBERICHT_MIT_KONSOLIDIERTER_NACHHALTIGKEITSERKLAERUNG = 170;
	public static final int KONSOLIDIERTER_NACHHALTIGKEITSBERICHT_EINES_DRITTLAND_MUTTERU = 171;
	public static final int ZUSICHERUNGSVERMERK_ZUR_NACHHALTIGKEITSBERICHTERSTATTUNG = 172;
	public static final int ZUSICHERUNGSVERMERK_ZUM_KONSOLIDIERTEN_NACHHALTIGKEITSBERICHT = 173; 
	public static final int JAHRESFINANZBERICHT = 180;
	public static final int CBCR_ANGABEN = 181;


	// Einschreiter
	public static final String ERFA_EINSCHREITER = "ZB10000";
	/**
	 * The four tax-office caller codes differ only in their last digit and are kept as separate
	 * constants, not as a range.
	 */
	public static final String BMF_EINSCHREITER_FINANZAMT1 = "Z050071";
	public static final String BMF_EINSCHREITER_FINANZAMT2 = "Z050072";
	public static final String BMF_EINSCHREITER_FINANZAMT3 = "Z050073";
	public static final String BMF_EINSCHREITER_FINANZAMT4 = "Z050074";

	//Rules, die eine bestimmte Id haben, beziehen sich darauf.
	public static  final String ESEF_SCHEMAPRUEFUNG = "Rule0310";
	/**
	 * An eight-digit string in the same yyyyMMdd pattern as format below, so format.parse can turn
	 * it into a Date for comparison.
	 */
	public static final String ALTES_BEGEHREN_SCHEMA_GUELTIG_BIS_EXCL = "20260801";
	/**
	 * Has no leading slash, as ClassLoader.getResourceAsStream expects in isAltesBegehrenValide;
	 * each schema file name is appended directly.
	 */
	public static final String SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV = "at/gv/brz/bjuha/backend/service/einbringen/model/xsd/old/";
	/**
	 * RuleUtils.loadSchema appends a subpath such as bilanz/... and loads the result through
	 * Spring's ClassPathResource.
	 */
	public static final String SCHEMA_HOLDING_PATH = "at/gv/justiz/erv/fb/validierung/schemas/";
	/**
	 * A single instance shared by every user of the interface; SimpleDateFormat keeps parse state
	 * in the instance.
	 */
	public static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

}
