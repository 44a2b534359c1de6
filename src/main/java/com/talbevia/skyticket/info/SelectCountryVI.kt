/*
 * Fills a caller-supplied list with country choices whose labels are written in Vietnamese, for
 * use by a country picker. A single method appends fixed entries built with objCountry, each given
 * a three-letter uppercase code and a label that ends with that same code in parentheses. Vietnam
 * comes first, then a divider entry, then every other country. The method only appends and keeps
 * no state of its own, so the caller owns the list and decides whether to clear it before filling
 * it again.
 */
package com.talbevia.skyticket.info

import com.talbevia.skyticket.model.objCountry

/**
 * A stateless singleton: it holds no fields, so calling it from several places shares nothing
 * except the list each caller passes in.
 */
object SelectCountryVI {

    /**
     * Adds exactly 216 entries to the end of _arrCountry on every call, without clearing or
     * checking what is already there. Calling it twice on the same list therefore leaves each
     * country in the list twice, so callers refill a list only after emptying it. The method
     * returns nothing; its only result is the list it changes.
     */
    fun setArray(_arrCountry:ArrayList<objCountry>)
    {
        // Vietnam is added ahead of the sorted block so it is the default or top choice. If the
        // list starts empty, VNM lands at index 0, the divider at index 1, and the first other
        // country (SAU) at index 2.
        _arrCountry.add(objCountry("VNM","Việt Nam(VNM)"))
        // Divider row with code NONE and a label made only of dashes. It is a normal entry in the
        // list, so any code that reads the selected item has to recognise the code NONE and must
        // not treat it as a real country.
        _arrCountry.add(objCountry("NONE","-----------------------------"))

        // From here on, entries follow the alphabetical order of their labels, read without case
        // or accent marks, and not the order of their codes. For example, Ả-rập Xê-út (SAU) comes
        // before Afghanistan because the hyphen sorts before f. A new entry must be inserted at
        // its label's position to keep that order.
        _arrCountry.add(objCountry("SAU","Ả-rập Xê-út(SAU)"));
        _arrCountry.add(objCountry("AFG","Afghanistan(AFG)"));
        _arrCountry.add(objCountry("EGY","Ai Cập(EGY)"));
        _arrCountry.add(objCountry("ALB","Albania(ALB)"));
        _arrCountry.add(objCountry("DZA","Algeria(DZA)"));
        // Ấn Độ (IND) falls between Algeria and Angola because its accented first letter is
        // compared as a plain A.
        _arrCountry.add(objCountry("IND","Ấn Độ(IND)"));
        _arrCountry.add(objCountry("AGO","Angola(AGO)"));
        _arrCountry.add(objCountry("AIA","Anguilla(AIA)"));
        _arrCountry.add(objCountry("ATA","Antarctica(ATA)"));
        _arrCountry.add(objCountry("ATG","Antigua và Barbuda(ATG)"));
        _arrCountry.add(objCountry("AUT","Áo(AUT)"));
        _arrCountry.add(objCountry("ARG","Argentina(ARG)"));
        _arrCountry.add(objCountry("ARM","Armenia(ARM)"));
        _arrCountry.add(objCountry("ABW","Aruba(ABW)"));
        _arrCountry.add(objCountry("AZE","Azerbaijan(AZE)"));
        _arrCountry.add(objCountry("POL","Ba Lan(POL)"));
        _arrCountry.add(objCountry("BHS","Bahamas(BHS)"));
        _arrCountry.add(objCountry("BHR","Bahrain(BHR)"));
        _arrCountry.add(objCountry("BGD","Bangladesh(BGD)"));
        _arrCountry.add(objCountry("BRB","Barbados(BRB)"));
        _arrCountry.add(objCountry("BLR","Belarus(BLR)"));
        _arrCountry.add(objCountry("BLZ","Belize(BLZ)"));
        _arrCountry.add(objCountry("BEN","Benin(BEN)"));
        _arrCountry.add(objCountry("BMU","Bermuda(BMU)"));
        _arrCountry.add(objCountry("BTN","Bhutan(BTN)"));
        _arrCountry.add(objCountry("BEL","Bỉ(BEL)"));
        _arrCountry.add(objCountry("CIV","Bờ Biển Ngà(CIV)"));
        _arrCountry.add(objCountry("PRT","Bồ Đào Nha(PRT)"));
        // This label has its own parenthesised text before the code, so the code can only be taken
        // from the last parenthesised group, not the first one.
        _arrCountry.add(objCountry("BOL","Bolivia (Cộng hoà Đa dân tộc Bolivia)(BOL)"));
        _arrCountry.add(objCountry("BIH","Bosnia-Herzegovina(BIH)"));
        _arrCountry.add(objCountry("BWA","Botswana(BWA)"));
        _arrCountry.add(objCountry("BRA","Brazil(BRA)"));
        _arrCountry.add(objCountry("BRN","Brunei(BRN)"));
        _arrCountry.add(objCountry("BGR","Bulgaria(BGR)"));
        _arrCountry.add(objCountry("BFA","Burkina Faso(BFA)"));
        // ARE sits under C because its Vietnamese label begins with Các, an example of sorting by
        // label rather than by code.
        _arrCountry.add(objCountry("ARE","Các Tiểu vương quốc Ả Rập Thống nhất(ARE)"));
        _arrCountry.add(objCountry("CMR","Cameroon(CMR)"));
        _arrCountry.add(objCountry("KHM","Campuchia(KHM)"));
        _arrCountry.add(objCountry("CAN","Canada(CAN)"));
        _arrCountry.add(objCountry("CPV","Cape Verde(CPV)"));
        _arrCountry.add(objCountry("TCD","Chad(TCD)"));
        // PRK is filed under C through its label CHDCND Triều Tiên, while KOR appears much later
        // as Hàn Quốc.
        _arrCountry.add(objCountry("PRK","CHDCND Triều Tiên(PRK)"));
        _arrCountry.add(objCountry("CHL","Chile(CHL)"));
        _arrCountry.add(objCountry("COL","Colombia(COL)"));
        _arrCountry.add(objCountry("COM","Comoros(COM)"));
        _arrCountry.add(objCountry("COG","Cộng hòa Congo(COG)"));
        _arrCountry.add(objCountry("COD","Cộng hòa Dân chủ Congo(COD)"));
        _arrCountry.add(objCountry("DOM","Cộng hòa Dominica(DOM)"));
        _arrCountry.add(objCountry("MKD","Cộng hòa Macedonia(MKD)"));
        _arrCountry.add(objCountry("MDA","Cộng hòa Moldova(MDA)"));
        _arrCountry.add(objCountry("CZE","Cộng hòa Séc(CZE)"));
        _arrCountry.add(objCountry("CYP","Cộng hòa Síp(CYP)"));
        _arrCountry.add(objCountry("CAF","Cộng hòa Trung Phi(CAF)"));
        _arrCountry.add(objCountry("CRI","Costa Rica(CRI)"));
        _arrCountry.add(objCountry("HRV","Croatia(HRV)"));
        _arrCountry.add(objCountry("CUB","Cuba(CUB)"));
        _arrCountry.add(objCountry("DJI","Djibouti(DJI)"));
        _arrCountry.add(objCountry("DMA","Dominica(DMA)"));
        _arrCountry.add(objCountry("ECU","Ecuador(ECU)"));
        _arrCountry.add(objCountry("SLV","El Salvador(SLV)"));
        _arrCountry.add(objCountry("GNQ","Equatorial Guinea(GNQ)"));
        _arrCountry.add(objCountry("ERI","Eritrea(ERI)"));
        _arrCountry.add(objCountry("EST","Estonia(EST)"));
        _arrCountry.add(objCountry("ETH","Ethiopia(ETH)"));
        _arrCountry.add(objCountry("FJI","Fiji(FJI)"));
        _arrCountry.add(objCountry("GAB","Gabon(GAB)"));
        _arrCountry.add(objCountry("GMB","Gambia(GMB)"));
        _arrCountry.add(objCountry("GEO","Georgia(GEO)"));
        _arrCountry.add(objCountry("GHA","Ghana(GHA)"));
        _arrCountry.add(objCountry("GIB","Gibraltar(GIB)"));
        _arrCountry.add(objCountry("GRL","Greenland(GRL)"));
        _arrCountry.add(objCountry("GRD","Grenada(GRD)"));
        _arrCountry.add(objCountry("GLP","Guadeloupe(GLP)"));
        _arrCountry.add(objCountry("GUM","Guam(GUM)"));
        _arrCountry.add(objCountry("GTM","Guatemala(GTM)"));
        _arrCountry.add(objCountry("GGY","Guernsey(GGY)"));
        _arrCountry.add(objCountry("GIN","Guinea(GIN)"));
        _arrCountry.add(objCountry("GNB","Guinea-Bissau(GNB)"));
        _arrCountry.add(objCountry("GUY","Guyana(GUY)"));
        // Hà Lan, Haiti and Hàn Quốc are ordered this way because, once the accents are dropped, a
        // space sorts before i and i sorts before n.
        _arrCountry.add(objCountry("NLD","Hà Lan(NLD)"));
        _arrCountry.add(objCountry("HTI","Haiti(HTI)"));
        _arrCountry.add(objCountry("KOR","Hàn Quốc(KOR)"));
        _arrCountry.add(objCountry("HND","Honduras(HND)"));
        _arrCountry.add(objCountry("HKG","Hồng Kông(HKG)"));
        _arrCountry.add(objCountry("HUN","Hungary(HUN)"));
        _arrCountry.add(objCountry("GRC","Hy Lạp(GRC)"));
        _arrCountry.add(objCountry("ISL","Iceland(ISL)"));
        _arrCountry.add(objCountry("IDN","Indonesia(IDN)"));
        _arrCountry.add(objCountry("IRN","Iran(IRN)"));
        _arrCountry.add(objCountry("IRQ","Iraq(IRQ)"));
        _arrCountry.add(objCountry("IRL","Ireland(IRL)"));
        _arrCountry.add(objCountry("ISR","Israel(ISR)"));
        _arrCountry.add(objCountry("JAM","Jamaica(JAM)"));
        _arrCountry.add(objCountry("JEY","Jersey(JEY)"));
        _arrCountry.add(objCountry("JOR","Jordan(JOR)"));
        _arrCountry.add(objCountry("KAZ","Kazakhstan(KAZ)"));
        _arrCountry.add(objCountry("KEN","Kenya(KEN)"));
        _arrCountry.add(objCountry("KGZ","Kirghiz(KGZ)"));
        _arrCountry.add(objCountry("KIR","Kiribati(KIR)"));
        // The lowercase label kosovo still sits between Kiribati and Lào, which shows that the
        // ordering ignores case.
        _arrCountry.add(objCountry("XKX","kosovo(XKX)"));
        _arrCountry.add(objCountry("LAO","Lào(LAO)"));
        _arrCountry.add(objCountry("LVA","Latvia(LVA)"));
        _arrCountry.add(objCountry("LBN","Lebanon(LBN)"));
        _arrCountry.add(objCountry("LSO","Lesotho(LSO)"));
        _arrCountry.add(objCountry("LBR","Liberia(LBR)"));
        _arrCountry.add(objCountry("LBY","Libya(LBY)"));
        _arrCountry.add(objCountry("FSM","Liên bang Micronesia(FSM)"));
        _arrCountry.add(objCountry("LTU","Lithuania(LTU)"));
        _arrCountry.add(objCountry("LUX","Luxembourg(LUX)"));
        _arrCountry.add(objCountry("MAC","Ma Cao(MAC)"));
        _arrCountry.add(objCountry("MDG","Madagascar(MDG)"));
        _arrCountry.add(objCountry("MWI","Malawi(MWI)"));
        _arrCountry.add(objCountry("MYS","Malaysia(MYS)"));
        _arrCountry.add(objCountry("MDV","Maldives(MDV)"));
        _arrCountry.add(objCountry("MLI","Mali(MLI)"));
        _arrCountry.add(objCountry("MHL","Marshall(MHL)"));
        _arrCountry.add(objCountry("MTQ","Martinique(MTQ)"));
        _arrCountry.add(objCountry("MRT","Mauritania(MRT)"));
        _arrCountry.add(objCountry("MUS","Mauritius(MUS)"));
        _arrCountry.add(objCountry("MEX","Mexico(MEX)"));
        _arrCountry.add(objCountry("MNG","Mông Cổ(MNG)"));
        _arrCountry.add(objCountry("MNE","Montenegro(MNE)"));
        _arrCountry.add(objCountry("MAR","Morocco(MAR)"));
        _arrCountry.add(objCountry("MOZ","Mozambique(MOZ)"));
        // USA is placed under M because its label is Mỹ. The bare name sorts before Myanmar
        // because the opening parenthesis comes before the letter a.
        _arrCountry.add(objCountry("USA","Mỹ(USA)"));
        _arrCountry.add(objCountry("MMR","Myanmar(MMR)"));
        _arrCountry.add(objCountry("NOR","Na Uy(NOR)"));
        _arrCountry.add(objCountry("ZAF","Nam Phi(ZAF)"));
        _arrCountry.add(objCountry("SSD","Nam Sudan(SSD)"));
        _arrCountry.add(objCountry("NAM","Namibia(NAM)"));
        _arrCountry.add(objCountry("NRU","Nauru(NRU)"));
        _arrCountry.add(objCountry("NPL","Nepal(NPL)"));
        _arrCountry.add(objCountry("NCL","New Caledonia(NCL)"));
        _arrCountry.add(objCountry("NZL","New Zealand(NZL)"));
        _arrCountry.add(objCountry("RUS","Nga(RUS)"));
        _arrCountry.add(objCountry("JPN","Nhật Bản(JPN)"));
        _arrCountry.add(objCountry("NIC","Nicaragua(NIC)"));
        _arrCountry.add(objCountry("NER","Niger(NER)"));
        _arrCountry.add(objCountry("NGA","Nigeria(NGA)"));
        _arrCountry.add(objCountry("OMN","Oman(OMN)"));
        _arrCountry.add(objCountry("PAK","Pakistan(PAK)"));
        _arrCountry.add(objCountry("PLW","Palau(PLW)"));
        _arrCountry.add(objCountry("PAN","Panama(PAN)"));
        _arrCountry.add(objCountry("PNG","Papua New Guinea(PNG)"));
        _arrCountry.add(objCountry("PRY","Paraguay(PRY)"));
        _arrCountry.add(objCountry("PER","Peru(PER)"));
        _arrCountry.add(objCountry("FIN","Phần Lan(FIN)"));
        _arrCountry.add(objCountry("FRA","Pháp(FRA)"));
        _arrCountry.add(objCountry("PHL","Philippines(PHL)"));
        _arrCountry.add(objCountry("PYF","Polynesia thuộc Pháp(PYF)"));
        _arrCountry.add(objCountry("PRI","Puerto Rico(PRI)"));
        _arrCountry.add(objCountry("QAT","Qatar(QAT)"));
        _arrCountry.add(objCountry("MNP","Quần đảo Bắc Mariana(MNP)"));
        _arrCountry.add(objCountry("CYM","Quần đảo Cayman(CYM)"));
        _arrCountry.add(objCountry("COK","Quần đảo Cook(COK)"));
        _arrCountry.add(objCountry("FRO","Quần đảo Faeroe(FRO)"));
        // HWI is a separate entry from USA, so any lookup or match by code treats the two as
        // different rows.
        _arrCountry.add(objCountry("HWI","Quần đảo Hawaii(HWI)"));
        _arrCountry.add(objCountry("TCA","Quần đảo Turks và Caicos(TCA)"));
        _arrCountry.add(objCountry("VIR","Quần đảo Virgin thuộc Mỹ(VIR)"));
        _arrCountry.add(objCountry("VCT","Quốc đảo Saint Vincent và Grenadines(VCT)"));
        _arrCountry.add(objCountry("REU","Reunion(REU)"));
        _arrCountry.add(objCountry("ROU","Rumani(ROU)"));
        _arrCountry.add(objCountry("RWA","Rwanda(RWA)"));
        _arrCountry.add(objCountry("BLM","Saint-Barthelemy(BLM)"));
        // Samoa thuộc Mỹ comes before Samoa(WSM) because a space sorts before an opening
        // parenthesis.
        _arrCountry.add(objCountry("ASM","Samoa thuộc Mỹ(ASM)"));
        _arrCountry.add(objCountry("WSM","Samoa(WSM)"));
        _arrCountry.add(objCountry("STP","Sao Tome và Principe(STP)"));
        _arrCountry.add(objCountry("SEN","Senegal(SEN)"));
        _arrCountry.add(objCountry("SRB","Serbia(SRB)"));
        _arrCountry.add(objCountry("SYC","Seychelles(SYC)"));
        _arrCountry.add(objCountry("SLE","Sierra Leone(SLE)"));
        _arrCountry.add(objCountry("SGP","Singapore(SGP)"));
        // This is the second label, along with BOL, that has parenthesised text before the
        // trailing code.
        _arrCountry.add(objCountry("SXM","Sint Maarten (lãnh thổ thuộc Hà Lan)(SXM)"));
        _arrCountry.add(objCountry("SVK","Slovakia(SVK)"));
        _arrCountry.add(objCountry("SVN","Slovenia(SVN)"));
        _arrCountry.add(objCountry("SLB","Solomon(SLB)"));
        _arrCountry.add(objCountry("SOM","Somalia(SOM)"));
        _arrCountry.add(objCountry("LKA","Sri Lanka(LKA)"));
        _arrCountry.add(objCountry("SDN","Sudan(SDN)"));
        _arrCountry.add(objCountry("SUR","Suriname(SUR)"));
        _arrCountry.add(objCountry("SWZ","Swaziland(SWZ)"));
        _arrCountry.add(objCountry("SYR","Syria(SYR)"));
        _arrCountry.add(objCountry("TJK","Tajikistan(TJK)"));
        _arrCountry.add(objCountry("TZA","Tanzania(TZA)"));
        _arrCountry.add(objCountry("ESP","Tây Ban Nha(ESP)"));
        _arrCountry.add(objCountry("THA","Thái Lan(THA)"));
        _arrCountry.add(objCountry("TUR","Thổ Nhĩ Kỳ(TUR)"));
        // Thụy Sĩ comes before Thụy Điển because labels starting with Đ are ranked after every
        // other letter, the same rule that puts the final group below Z.
        _arrCountry.add(objCountry("CHE","Thụy Sĩ(CHE)"));
        _arrCountry.add(objCountry("SWE","Thụy Điển(SWE)"));
        _arrCountry.add(objCountry("TGO","Togo(TGO)"));
        _arrCountry.add(objCountry("TON","Tonga(TON)"));
        _arrCountry.add(objCountry("TTO","Trinidad và Tobago(TTO)"));
        _arrCountry.add(objCountry("CHN","Trung Quốc(CHN)"));
        _arrCountry.add(objCountry("TUN","Tunisia(TUN)"));
        _arrCountry.add(objCountry("TKM","Turkmenistan(TKM)"));
        _arrCountry.add(objCountry("TUV","Tuvalu(TUV)"));
        // Úc (AUS) is filed under U, among the plain-U names, because its accent is ignored when
        // ordering.
        _arrCountry.add(objCountry("AUS","Úc(AUS)"));
        _arrCountry.add(objCountry("UGA","Uganda(UGA)"));
        _arrCountry.add(objCountry("UKR","Ukraine(UKR)"));
        _arrCountry.add(objCountry("URY","Uruguay(URY)"));
        _arrCountry.add(objCountry("UZB","Uzbekistan(UZB)"));
        _arrCountry.add(objCountry("VUT","Vanuatu(VUT)"));
        _arrCountry.add(objCountry("VEN","Venezuela(VEN)"));
        _arrCountry.add(objCountry("GBR","Vương quốc Anh(GBR)"));
        _arrCountry.add(objCountry("ITA","Ý(ITA)"));
        _arrCountry.add(objCountry("YEM","Yemen(YEM)"));
        _arrCountry.add(objCountry("ZMB","Zambia(ZMB)"));
        _arrCountry.add(objCountry("ZWE","Zimbabwe(ZWE)"));
        // Every label that starts with Đ is grouped here, after Zimbabwe, rather than next to the
        // D names. New Đ entries belong in this trailing group, in the order of their remaining
        // letters.
        _arrCountry.add(objCountry("TWN","Đài Loan(TWN)"));
        _arrCountry.add(objCountry("DNK","Đan Mạch(DNK)"));
        _arrCountry.add(objCountry("BVT","Đảo Bouvet(BVT)"));
        _arrCountry.add(objCountry("IMN","Đảo Man(IMN)"));
        _arrCountry.add(objCountry("TLS","Đông Timor(TLS)"));
        // This is the last of the 216 entries. A caller that needs the foreign countries on their
        // own can skip the first two rows, VNM and the divider, as long as the list was empty
        // before the call.
        _arrCountry.add(objCountry("DEU","Đức(DEU)"));
    }

}
