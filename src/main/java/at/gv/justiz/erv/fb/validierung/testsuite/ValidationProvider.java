package at.gv.justiz.erv.fb.validierung.testsuite;

import at.gv.justiz.erv.commons.validation.api.Factory;
import at.gv.justiz.erv.commons.validation.api.FactoryException;
import at.gv.justiz.erv.commons.validation.api.ResultFactory;
import at.gv.justiz.erv.commons.validation.api.Validation;
import at.gv.justiz.erv.commons.validation.api.ValidationBuilder;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0001;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0002;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0003;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0101;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0102;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0103;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0104;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0105;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0106;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0107;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0108;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0113;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0114;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0115;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0116;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0117;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0120;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0121;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0122;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0130;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0131;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0140;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0141;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0142;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0143;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0150;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0151;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0152;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0153;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0155;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0156;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0157;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0158;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0159;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0160;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0161;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0162;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0163;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0164;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0165;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0166;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0167;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0168;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0169;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0170;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0171;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0180;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0201;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0203;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0206;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0207;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0208;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0209;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0221;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0231;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0241;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0301;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0302;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0303;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0304;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0310;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0330;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0331;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0401;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0402;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0403;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0404;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0406;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0407;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0408;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0601;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0602;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0603;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0604;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0606;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0607;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0608;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0609;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0610;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0611;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0612;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0613;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0614;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0615;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0616;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0617;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0620;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0622;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0625;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0626;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0627;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0628;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0629;
import at.gv.justiz.erv.fb.validierung.regeln.Rule06K1;
import at.gv.justiz.erv.fb.validierung.regeln.Rule06K2;
import at.gv.justiz.erv.fb.validierung.regeln.Rule06K3;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1001;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1002;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1003;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1005;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1006;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1007;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1008;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1201;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1202;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1203;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1204;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1207;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1208;
import at.gv.justiz.erv.fb.validierung.regeln.Rule7002;
import at.gv.justiz.erv.fb.validierung.regeln.Rule7004;
import at.gv.justiz.erv.fb.validierung.regeln.Rule7006;
import at.gv.justiz.erv.fb.validierung.regeln.Rule7007;
import at.gv.justiz.erv.fb.validierung.regeln.Rule8003;
import at.gv.justiz.erv.fb.validierung.regeln.Rule8006;
import at.gv.justiz.erv.fb.validierung.regeln.Rule8007;
import at.gv.justiz.erv.fb.validierung.regeln.Rule8009;
import at.gv.justiz.erv.fb.validierung.regeln.Rule8011;
import at.gv.justiz.erv.fb.validierung.regeln.Rule8013;
import at.gv.justiz.erv.fb.validierung.regeln.Rule8014;

import java.util.Properties;

public final class ValidationProvider
{
    /**
     * Builds the complete rule set with its ordering graph and result factory. Every rule passed
     * to addDependency must also be passed to addRule above it.
     */
    public static Validation validation()
    {
        // All rules, dependencies and the result factory are registered on this builder before
        // makeValidation is called at the end.
        ValidationBuilder vb = Factory.makeValidationBuilder();

        // rules
        Rule0001 r0001 = new Rule0001();
        Rule0002 r0002 = new Rule0002();
        Rule0003 r0003 = new Rule0003();

        Rule0301 r0301 = new Rule0301();
        Rule0302 r0302 = new Rule0302();
        Rule0303 r0303 = new Rule0303();
        Rule0304 r0304 = new Rule0304();

        Rule0101 r0101 = new Rule0101();
        Rule0102 r0102 = new Rule0102();
        Rule0103 r0103 = new Rule0103();
        Rule0104 r0104 = new Rule0104();

        Rule0201 r0201 = new Rule0201();
        Rule0203 r0203 = new Rule0203();
        Rule0206 r0206 = new Rule0206();
        Rule0207 r0207 = new Rule0207();
        Rule0208 r0208 = new Rule0208();
        Rule0209 r0209 = new Rule0209();
        Rule0221 r0221 = new Rule0221();
        Rule0231 r0231 = new Rule0231();
        Rule0241 r0241 = new Rule0241();

        Rule0401 r0401 = new Rule0401();
        Rule0402 r0402 = new Rule0402();
        Rule0403 r0403 = new Rule0403();
        Rule0404 r0404 = new Rule0404();

        Rule0105 r0105 = new Rule0105();
        Rule0106 r0106 = new Rule0106();
        Rule0107 r0107 = new Rule0107();
        Rule0108 r0108 = new Rule0108();
        Rule0113 r0113 = new Rule0113();
        Rule0114 r0114 = new Rule0114();
        Rule0115 r0115 = new Rule0115();
        Rule0116 r0116 = new Rule0116();
        Rule0117 r0117 = new Rule0117();
        Rule0120 r0120 = new Rule0120();
        Rule0121 r0121 = new Rule0121();
        Rule0122 r0122 = new Rule0122();

        Rule0130 r0130 = new Rule0130();
        Rule0131 r0131 = new Rule0131();

        Rule0140 r0140 = new Rule0140();
        Rule0141 r0141 = new Rule0141();
        Rule0142 r0142 = new Rule0142();
        Rule0143 r0143 = new Rule0143();
        
        Rule0150 r0150 = new Rule0150();
        Rule0151 r0151 = new Rule0151();
        Rule0152 r0152 = new Rule0152();
        Rule0153 r0153 = new Rule0153();
        Rule0155 r0155 = new Rule0155();
        Rule0156 r0156 = new Rule0156();
        Rule0157 r0157 = new Rule0157();
        Rule0158 r0158 = new Rule0158();
        Rule0159 r0159 = new Rule0159();
        Rule0160 r0160 = new Rule0160();
        Rule0161 r0161 = new Rule0161();
        Rule0162 r0162 = new Rule0162();
        Rule0163 r0163 = new Rule0163();
        Rule0164 r0164 = new Rule0164();
        Rule0165 r0165 = new Rule0165();
        Rule0166 r0166 = new Rule0166();
        Rule0167 r0167 = new Rule0167();
        Rule0168 r0168 = new Rule0168();
        Rule0169 r0169 = new Rule0169();
        Rule0170 r0170 = new Rule0170();
        Rule0171 r0171 = new Rule0171();

        Rule0180 r0180 = new Rule0180();

        // rules für Verteiler Test
         Rule0310 r0310 = new Rule0310();

         Rule0406 r0406 = new Rule0406();
         Rule0407 r0407 = new Rule0407();
         Rule0408 r0408 = new Rule0408();

         Rule0330 r0330 = new Rule0330();
         Rule0331 r0331 = new Rule0331();

        // rules für Gerichtsgebühren
        Rule0601 r0601 = new Rule0601();
        Rule0602 r0602 = new Rule0602();
        Rule0603 r0603 = new Rule0603();
        Rule0604 r0604 = new Rule0604();

        // gebGeralt
        Rule0606 r0606 = new Rule0606();
        Rule0607 r0607 = new Rule0607();
        Rule0608 r0608 = new Rule0608();
        Rule0609 r0609 = new Rule0609();
        Rule0610 r0610 = new Rule0610();
        Rule0611 r0611 = new Rule0611();
        Rule0612 r0612 = new Rule0612();
        Rule0613 r0613 = new Rule0613();
        Rule0614 r0614 = new Rule0614();
        Rule0615 r0615 = new Rule0615();
        Rule0616 r0616 = new Rule0616();
        Rule0617 r0617 = new Rule0617();

        Rule0620 r0620 = new Rule0620();
        Rule0622 r0622 = new Rule0622();

        // gebExfall
        Rule06K1 r06k1 = new Rule06K1();
        Rule06K2 r06k2 = new Rule06K2();
        Rule06K3 r06k3 = new Rule06K3();

        Rule0625 r0625 = new Rule0625();
        Rule0626 r0626 = new Rule0626();
        Rule0627 r0627 = new Rule0627();
        Rule0628 r0628 = new Rule0628();
        Rule0629 r0629 = new Rule0629();
                
        // rules für Strafgebühren und Geldstrafen
        Rule7002 r7002 = new Rule7002();
        Rule7004 r7004 = new Rule7004();
        Rule7006 r7006 = new Rule7006();
        Rule7007 r7007 = new Rule7007();

        Rule8003 r8003 = new Rule8003();
        Rule8006 r8006 = new Rule8006();
        Rule8007 r8007 = new Rule8007();
        Rule8009 r8009 = new Rule8009();
        Rule8011 r8011 = new Rule8011();
        Rule8013 r8013 = new Rule8013();
        Rule8014 r8014 = new Rule8014();

        // rules für allgemeine Prüfungen
        Rule1001 r1001 = new Rule1001();
        Rule1002 r1002 = new Rule1002();
        Rule1003 r1003 = new Rule1003();
        Rule1005 r1005 = new Rule1005();
        Rule1006 r1006 = new Rule1006();
        Rule1007 r1007 = new Rule1007();
        Rule1008 r1008 = new Rule1008();

        // rules mit Spezialprüfungen
        Rule1201 r1201 = new Rule1201();
        Rule1202 r1202 = new Rule1202();
        Rule1203 r1203 = new Rule1203();
        Rule1204 r1204 = new Rule1204();
        Rule1207 r1207 = new Rule1207();
        Rule1208 r1208 = new Rule1208();

        // add rules
        vb.addRule(r0001);
        vb.addRule(r0002);
        vb.addRule(r0003);
        vb.addRule(r0301);
        vb.addRule(r0302);
        vb.addRule(r0303);
        vb.addRule(r0304);
        vb.addRule(r0101);
        vb.addRule(r0102);
        vb.addRule(r0103);
        vb.addRule(r0104);
        vb.addRule(r0201);
        vb.addRule(r0203);
        vb.addRule(r0206);
        vb.addRule(r0207);
        vb.addRule(r0221);
        vb.addRule(r0231);
        vb.addRule(r0241);
        vb.addRule(r0401);
        vb.addRule(r0402);
        vb.addRule(r0403);
        vb.addRule(r0404);
        vb.addRule(r0105);
        vb.addRule(r0106);
        vb.addRule(r0107);
        vb.addRule(r0108);
        vb.addRule(r0113);
        vb.addRule(r0114);
        vb.addRule(r0115);
        vb.addRule(r0116);
        vb.addRule(r0117);
        vb.addRule(r0120);
        vb.addRule(r0121);
        vb.addRule(r0122);
        vb.addRule(r0130);
        vb.addRule(r0131);
        vb.addRule(r0140);
        vb.addRule(r0141);
        vb.addRule(r0142);
        vb.addRule(r0143);
        vb.addRule(r0150);
        vb.addRule(r0151);
        vb.addRule(r0152);
        vb.addRule(r0153);
                // rule Regel0154 nicht definiert
        vb.addRule(r0155);
        vb.addRule(r0156);
        vb.addRule(r0157);
        vb.addRule(r0158);
        vb.addRule(r0159);
        vb.addRule(r0160);
        vb.addRule(r0161);
        vb.addRule(r0162);
        vb.addRule(r0163);
        vb.addRule(r0164);
        vb.addRule(r0165);
        vb.addRule(r0166);
        vb.addRule(r0167);
        vb.addRule(r0168);
        vb.addRule(r0169);
        vb.addRule(r0170);
        vb.addRule(r0171);
        vb.addRule(r0180);
        // Rule0208 and r0209 are added after the 01xx block, but their ordering comes from the
        // pairs with r0002 further down, not from this position.
        vb.addRule(r0208);
        vb.addRule(r0209);

        // Rules für Verteiler Test
        vb.addRule(r0310);
        vb.addRule(r0406);
        vb.addRule(r0407);
        vb.addRule(r0408);
        vb.addRule(r0330);
        vb.addRule(r0331);

        // Rules für Gerichtsgebühren
        vb.addRule(r0601);
        vb.addRule(r0602);
        vb.addRule(r0603);
        vb.addRule(r0604);
        vb.addRule(r0606);
        vb.addRule(r0607);
        vb.addRule(r0608);
        vb.addRule(r0609);
        vb.addRule(r0610);
        vb.addRule(r0611);
        vb.addRule(r0612);
        vb.addRule(r0613);
        vb.addRule(r0614);
        vb.addRule(r0615);
        vb.addRule(r0616);
        vb.addRule(r0617);
        vb.addRule(r0620);
        vb.addRule(r0622);
        vb.addRule(r06k1);
        vb.addRule(r06k2);
        vb.addRule(r06k3);
        vb.addRule(r0625);
        vb.addRule(r0626);
        vb.addRule(r0627);
        vb.addRule(r0628);
        vb.addRule(r0629);
                
        // rules für Strafgebühren und Geldstrafen
        vb.addRule(r7002);
        vb.addRule(r7004);
        vb.addRule(r7006);
        vb.addRule(r7007);
        
        vb.addRule(r8003);
        vb.addRule(r8006);
        vb.addRule(r8007);
        vb.addRule(r8009);
        vb.addRule(r8011);
        vb.addRule(r8013);
        vb.addRule(r8014);

        // rules für allgemeine Prüfungen
        vb.addRule(r1001);
        vb.addRule(r1002);
        vb.addRule(r1003);
        vb.addRule(r1005);
        vb.addRule(r1006);
        vb.addRule(r1007);
        vb.addRule(r1008);
        
        // rules für Spezialprüfungen
        
        vb.addRule(r1201);
        vb.addRule(r1202);
        vb.addRule(r1203);
        vb.addRule(r1204);
        vb.addRule(r1207);
        vb.addRule(r1208);
        
        // rule order and parallelization
        vb.addDependency(r0001, r0002);
        vb.addDependency(r0002, r0301);
        vb.addDependency(r0002, r0101);
        vb.addDependency(r0002, r0201);
        vb.addDependency(r0002, r0203);
        vb.addDependency(r0002, r0206);
        vb.addDependency(r0002, r0207);
        vb.addDependency(r0002, r0208);
        vb.addDependency(r0002, r0209);
        vb.addDependency(r0002, r0221);
        vb.addDependency(r0002, r0231);
        vb.addDependency(r0002, r0241);
        // Rules r0101 to r0104 form a strict chain, and r0301 to r0304 form a second one. Each
        // link runs only after the one before it.
        vb.addDependency(r0101, r0102);
        vb.addDependency(r0102, r0103);
        vb.addDependency(r0103, r0104);
        vb.addDependency(r0301, r0302);
        vb.addDependency(r0302, r0303);
        vb.addDependency(r0303, r0304);
        // Rule0402 is registered below but appears in no dependency, so no ordering is declared
        // for it against any other rule.
        vb.addDependency(r0002, r0401);
        vb.addDependency(r0002, r0403);
        vb.addDependency(r0403, r0404);
        vb.addDependency(r0002, r0105);
        vb.addDependency(r0002, r0106);
        vb.addDependency(r0002, r0107);
        vb.addDependency(r0002, r0108);
        // Rule0003 hangs off r0002 here, not off r0001, even though it is declared and added next
        // to r0001 and r0002. Moving it into that chain changes when it may run.
        vb.addDependency(r0002, r0003);
        vb.addDependency(r0002, r0113);
        vb.addDependency(r0002, r0114);
        vb.addDependency(r0002, r0115);
        vb.addDependency(r0002, r0116);
        vb.addDependency(r0002, r0117);
        vb.addDependency(r0002, r0120);
        vb.addDependency(r0002, r0121);
        vb.addDependency(r0002, r0122);
        vb.addDependency(r0002, r0130);
        vb.addDependency(r0002, r0131);
        // The distribution test rules r0310, r0406, r0407, r0408 and r0330 hang off r0001
        // directly, not off r0002.
        vb.addDependency(r0001, r0310);
        vb.addDependency(r0001, r0140);
        vb.addDependency(r0001, r0141);
        vb.addDependency(r0001, r0142);
        vb.addDependency(r0001, r0143);
        vb.addDependency(r0001, r0406);
        vb.addDependency(r0001, r0407);
        vb.addDependency(r0001, r0408);
        vb.addDependency(r0001, r0330);
        // Rule0331 runs after r0330, and r0330 runs after r0001.
        vb.addDependency(r0330, r0331);

        // Rules für Gerichtsgebühren
        vb.addDependency(r0001, r0601);
        // Every court fee rule from r0602 to r0629, including the 06K rules, waits on r0601. r0601
        // in turn waits only on r0001.
        vb.addDependency(r0601, r0602);
        vb.addDependency(r0601, r0603);
        vb.addDependency(r0601, r0604);
        vb.addDependency(r0601, r0606);
        vb.addDependency(r0601, r0607);
        vb.addDependency(r0601, r0608);
        vb.addDependency(r0601, r0609);
        vb.addDependency(r0601, r0610);
        vb.addDependency(r0601, r0611);
        vb.addDependency(r0601, r0612);
        vb.addDependency(r0601, r0613);
        vb.addDependency(r0601, r0614);
        vb.addDependency(r0601, r0615);
        vb.addDependency(r0601, r0616);
        vb.addDependency(r0601, r0617);
        vb.addDependency(r0601, r0620);
        vb.addDependency(r0601, r0622);
        vb.addDependency(r0601, r06k1);
        vb.addDependency(r0601, r06k2);
        vb.addDependency(r0601, r06k3);
        vb.addDependency(r0601, r0625);
        vb.addDependency(r0601, r0626);
        vb.addDependency(r0601, r0627);
        vb.addDependency(r0601, r0628);
        vb.addDependency(r0601, r0629);
        
        // rules für Strafgebühren und Geldstrafen
        vb.addDependency(r0001, r7002);
        vb.addDependency(r0001, r7004);
        vb.addDependency(r0001, r7006);
        vb.addDependency(r0001, r7007);
        
        vb.addDependency(r0001, r8003);
        vb.addDependency(r0001, r8006);
        vb.addDependency(r0001, r8007);
        vb.addDependency(r0001, r8009);
        vb.addDependency(r0001, r8011);
        vb.addDependency(r0001, r8013);
        vb.addDependency(r0001, r8014);
        
        // rules für allgemeine Prüfungen
        vb.addDependency(r0001, r1001);
        // Rules r1002 to r1008 all depend on r1001 alone. Adding another general check here
        // without a pair to r1001 leaves it without that ordering.
        vb.addDependency(r1001, r1002);
        vb.addDependency(r1001, r1003);
        vb.addDependency(r1001, r1005);
        vb.addDependency(r1001, r1006);
        vb.addDependency(r1001, r1007);
        vb.addDependency(r1001, r1008);
        
        // rules für Spezialprüfungen
        vb.addDependency(r0001, r1201);
        // Every rule from r1201 to r1208 names both r0001 and r0002 as prerequisites. The direct
        // pair to r0001 is already implied through r0001 before r0002, and stays explicit.
        vb.addDependency(r0002, r1201);
        
        vb.addDependency(r0001, r1202);
        vb.addDependency(r0002, r1202);
        
        vb.addDependency(r0001, r1203);
        vb.addDependency(r0002, r1203);
        // Rule1203, r1204, r1207 and r1208 each need both r1201 and r1202 first. r1201 and r1202
        // have no pair to each other.
        vb.addDependency(r1201, r1203);
        vb.addDependency(r1202, r1203);
        
        vb.addDependency(r0001, r1204);
        vb.addDependency(r0002, r1204);
        vb.addDependency(r1201, r1204);
        vb.addDependency(r1202, r1204);
        
        vb.addDependency(r0001, r1207);
        vb.addDependency(r0002, r1207);
        vb.addDependency(r1201, r1207);
        vb.addDependency(r1202, r1207);

        vb.addDependency(r0001, r1208);
        vb.addDependency(r0002, r1208);
        vb.addDependency(r1201, r1208);
        vb.addDependency(r1202, r1208);
        
        // rules für Eingabetests (Event-Tests)
        vb.addDependency(r0001, r0150);
        vb.addDependency(r0001, r0151);
        vb.addDependency(r0001, r0152);
        vb.addDependency(r0001, r0153);
                // rules Regel0154 nicht definiert
        vb.addDependency(r0001, r0155);
        vb.addDependency(r0001, r0156);
        vb.addDependency(r0001, r0157);
        vb.addDependency(r0001, r0158);
        vb.addDependency(r0001, r0159);
        vb.addDependency(r0001, r0160);
        vb.addDependency(r0001, r0161);
        vb.addDependency(r0001, r0162);
        vb.addDependency(r0001, r0163);
        vb.addDependency(r0001, r0164);
        vb.addDependency(r0001, r0165);
        vb.addDependency(r0001, r0166);
        vb.addDependency(r0001, r0167);
        vb.addDependency(r0001, r0168);
        vb.addDependency(r0001, r0169);
        vb.addDependency(r0001, r0170);
        vb.addDependency(r0001, r0171);
        // Rule0180 waits on r0101 alone, not on r0001 like the other 01xx event rules around it.
        // It therefore runs only after the r0001, r0002, r0101 chain.
        vb.addDependency(r0101, r0180);
        
        // result factory
        try {
            // The message texts for results come from this classpath resource. If the file is
            // missing or unreadable, loading fails with a FactoryException.
            Properties p = Factory.loadProperties("at/gv/justiz/erv/fb/validierung/regeln/Rules.properties");
            ResultFactory f = Factory.makeResultFactory(p);
            vb.setResultFactory(f);
        } catch (FactoryException fe) {
            // A FactoryException is wrapped unchecked, so validation() declares no checked
            // exception and a broken property file surfaces as a RuntimeException at build time.
            throw new RuntimeException(fe);
        }

        // Each call builds fresh rule instances and a fresh Validation, so nothing is shared
        // between returned Validation objects.
        return vb.makeValidation();
    }
}
