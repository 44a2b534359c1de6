/*
 * Fills a caller-supplied list with country entries for a Turkish-language country picker. Each
 * entry pairs a code string with a display label, and the labels are Turkish country names with
 * the code in parentheses. The single method only appends, in a fixed order: Türkiye first, then a
 * dashed separator entry, then the remaining countries ordered by Turkish name. Nothing is
 * cleared, sorted or checked for duplicates, so the list's final content depends on what the
 * caller passed in and how many times the method runs.
 */
package com.talbevia.skyticket.info

import com.talbevia.skyticket.model.objCountry

/**
 * Stateless singleton holding only the list-building routine, so it can be called from anywhere
 * without creating an instance; it keeps no copy of the list it fills.
 */
object SelectCountryTR {
    /**
     * Appends a little over two hundred entries to the end of the given list and returns nothing.
     * It never clears the list, so calling it twice on the same list yields every country twice.
     * Positions are relative to the starting size: on an empty list Türkiye lands at index 0, the
     * separator at index 1 and Afganistan at index 2. A caller that needs a fresh list should
     * clear it first or pass a new one.
     */
    fun setArray(_arrCountry: ArrayList<objCountry>) {
        // Türkiye is placed ahead of the alphabetical block so it is the first choice shown, even
        // though by name it would fall between Tunus and Türk ve Caicos Adaları near the end.
        _arrCountry.add(objCountry("TUR", "Türkiye(TUR)"))
        // Separator row made only of dashes, with "NONE" as its code in place of a country code.
        // Unlike every other label it has no code in parentheses, so code that turns the chosen
        // entry into a country should recognise "NONE" rather than treat it as a real selection.
        _arrCountry.add(objCountry("NONE", "-----------------------------"))
        // From here on the entries follow Turkish country names, not the codes, which is why
        // Almanya (DEU) comes right after Afganistan (AFG).
        _arrCountry.add(objCountry("AFG", "Afganistan(AFG)"))
        _arrCountry.add(objCountry("DEU", "Almanya(DEU)"))
        // This entry comes before Amerika(USA) because after the shared prefix "Amerika" its next
        // character is a space, and a space sorts before an opening parenthesis.
        _arrCountry.add(objCountry("VIR", "Amerika Birleşik Devletleri Virgin Islands(VIR)"))
        _arrCountry.add(objCountry("USA", "Amerika(USA)"))
        _arrCountry.add(objCountry("ASM", "Amerikan Samoası(ASM)"))
        _arrCountry.add(objCountry("AGO", "Angora(AGO)"))
        _arrCountry.add(objCountry("AIA", "Anguilla(AIA)"))
        _arrCountry.add(objCountry("ATA", "Antarktika(ATA)"))
        _arrCountry.add(objCountry("ATG", "Antigua ve Barbuda(ATG)"))
        _arrCountry.add(objCountry("ARG", "Arjantin(ARG)"))
        _arrCountry.add(objCountry("ALB", "Arnavutluk(ALB)"))
        _arrCountry.add(objCountry("ABW", "Aruba(ABW)"))
        _arrCountry.add(objCountry("AUS", "Avustralya(AUS)"))
        _arrCountry.add(objCountry("AUT", "Avusturya(AUT)"))
        _arrCountry.add(objCountry("AZE", "Azerbeycan(AZE)"))
        _arrCountry.add(objCountry("BHS", "Bahamalar(BHS)"))
        _arrCountry.add(objCountry("BHR", "Bahreyn(BHR)"))
        _arrCountry.add(objCountry("BGD", "Bangladeş(BGD)"))
        _arrCountry.add(objCountry("BRB", "Barbados(BRB)"))
        // Turkish letters are placed with their base letter here, so Belçika is ordered as if
        // spelled with a plain c and stays between Barbados and Belize.
        _arrCountry.add(objCountry("BEL", "Belçika(BEL)"))
        _arrCountry.add(objCountry("BLZ", "Belize(BLZ)"))
        _arrCountry.add(objCountry("BEN", "Benin(BEN)"))
        _arrCountry.add(objCountry("BMU", "Bermuda(BMU)"))
        _arrCountry.add(objCountry("BLR", "Beyaz Rusya(BLR)"))
        _arrCountry.add(objCountry("ARE", "Birleşik Arap Emirlikleri(ARE)"))
        // The United Kingdom sits under B because its Turkish name starts with Birleşik; a
        // maintainer searching by English name or by code will not find it near the end of the
        // list.
        _arrCountry.add(objCountry("GBR", "Birleşik Krallık(GBR)"))
        _arrCountry.add(objCountry("VEN", "Bolivarcı Venezuela Cumhuriyeti(VEN)"))
        _arrCountry.add(objCountry("BOL", "Bolivya multi-etnik bir ülke(BOL)"))
        _arrCountry.add(objCountry("BIH", "Bosna-Hersek(BIH)"))
        _arrCountry.add(objCountry("BWA", "Botsvana(BWA)"))
        _arrCountry.add(objCountry("BRA", "Brezilya(BRA)"))
        _arrCountry.add(objCountry("BRN", "Brunei Darussalam(BRN)"))
        _arrCountry.add(objCountry("BGR", "Bulgaristan(BGR)"))
        _arrCountry.add(objCountry("BFA", "Burkina Faso(BFA)"))
        _arrCountry.add(objCountry("BTN", "Butan(BTN)"))
        _arrCountry.add(objCountry("BVT", "Bv(BVT)"))
        // Çad is ordered as if it began with a plain C: after Bv, and before Cape Verde because
        // "Cad" sorts ahead of "Cap".
        _arrCountry.add(objCountry("TCD", "Çad(TCD)"))
        _arrCountry.add(objCountry("CPV", "Cape Verde(CPV)"))
        _arrCountry.add(objCountry("CYM", "Cayman Adaları(CYM)"))
        _arrCountry.add(objCountry("GIB", "Cebelitarık(GIB)"))
        // Çek Cumhuriyeti falls between Cebelitarık and Cezayir for the same reason, ordered as
        // "Cek".
        _arrCountry.add(objCountry("CZE", "Çek Cumhuriyeti(CZE)"))
        _arrCountry.add(objCountry("DZA", "Cezayir(DZA)"))
        _arrCountry.add(objCountry("DJI", "Cibuti(DJI)"))
        _arrCountry.add(objCountry("CHN", "Çin(CHN)"))
        _arrCountry.add(objCountry("COK", "Cook Adaları(COK)"))
        _arrCountry.add(objCountry("DNK", "Danimarka(DNK)"))
        _arrCountry.add(objCountry("COD", "Demokratik Kongo Cumhuriyeti(COD)"))
        _arrCountry.add(objCountry("TLS", "Doğu Timor(TLS)"))
        _arrCountry.add(objCountry("DOM", "Dominik Cumhuriyeti(DOM)"))
        _arrCountry.add(objCountry("DMA", "Dominika(DMA)"))
        _arrCountry.add(objCountry("ECU", "Ekvador(ECU)"))
        _arrCountry.add(objCountry("GNQ", "Ekvator Ginesi(GNQ)"))
        _arrCountry.add(objCountry("SLV", "El Salvador(SLV)"))
        _arrCountry.add(objCountry("IDN", "Endonezya(IDN)"))
        _arrCountry.add(objCountry("ERI", "Eritre(ERI)"))
        _arrCountry.add(objCountry("ARM", "Ermenistan(ARM)"))
        _arrCountry.add(objCountry("MKD", "Eski Yugoslav Makedonya Cumhuriyeti(MKD)"))
        _arrCountry.add(objCountry("EST", "Estonya(EST)"))
        _arrCountry.add(objCountry("ETH", "Etiyopya(ETH)"))
        _arrCountry.add(objCountry("FRO", "Faroe Adaları(FRO)"))
        _arrCountry.add(objCountry("MAR", "Fas(MAR)"))
        _arrCountry.add(objCountry("FJI", "Fiji(FJI)"))
        _arrCountry.add(objCountry("CIV", "Fildişi Sahili(CIV)"))
        _arrCountry.add(objCountry("PHL", "Filipinler(PHL)"))
        _arrCountry.add(objCountry("FIN", "Finlandiya(FIN)"))
        _arrCountry.add(objCountry("FRA", "Fransa(FRA)"))
        _arrCountry.add(objCountry("PYF", "Fransız Polinezyası(PYF)"))
        _arrCountry.add(objCountry("GAB", "Gabon(GAB)"))
        _arrCountry.add(objCountry("GMB", "Gambiya(GMB)"))
        _arrCountry.add(objCountry("GHA", "Gana(GHA)"))
        _arrCountry.add(objCountry("GEO", "Georgia(GEO)"))
        _arrCountry.add(objCountry("GIN", "Gine(GIN)"))
        _arrCountry.add(objCountry("GNB", "Gine-Bissau(GNB)"))
        _arrCountry.add(objCountry("GRD", "Grenada(GRD)"))
        _arrCountry.add(objCountry("GRL", "Grönland(GRL)"))
        _arrCountry.add(objCountry("GLP", "Guadeloupe(GLP)"))
        _arrCountry.add(objCountry("GUM", "Guam(GUM)"))
        _arrCountry.add(objCountry("GTM", "Guatemala(GTM)"))
        _arrCountry.add(objCountry("GGY", "Guernsey(GGY)"))
        _arrCountry.add(objCountry("ZAF", "Güney Afrika(ZAF)"))
        _arrCountry.add(objCountry("KOR", "Güney Kore(KOR)"))
        _arrCountry.add(objCountry("SSD", "Güney Sudan(SSD)"))
        _arrCountry.add(objCountry("GUY", "Guyana(GUY)"))
        _arrCountry.add(objCountry("HTI", "Haiti(HTI)"))
        _arrCountry.add(objCountry("HWI", "Hawaii Adaları(HWI)"))
        _arrCountry.add(objCountry("IND", "Hindistan(IND)"))
        _arrCountry.add(objCountry("HRV", "Hırvatistan(HRV)"))
        _arrCountry.add(objCountry("NLD", "Hollanda(NLD)"))
        _arrCountry.add(objCountry("HND", "Honduras(HND)"))
        _arrCountry.add(objCountry("HKG", "Hong Kong(HKG)"))
        _arrCountry.add(objCountry("IRQ", "Irak(IRQ)"))
        _arrCountry.add(objCountry("IRN", "İran İslam Cumhuriyeti(IRN)"))
        _arrCountry.add(objCountry("IRL", "İrlanda(IRL)"))
        _arrCountry.add(objCountry("IMN", "Isle of Man(IMN)"))
        _arrCountry.add(objCountry("ESP", "İspanya(ESP)"))
        _arrCountry.add(objCountry("ISR", "İsrail(ISR)"))
        _arrCountry.add(objCountry("SWE", "İsveç(SWE)"))
        _arrCountry.add(objCountry("CHE", "İsviçre(CHE)"))
        _arrCountry.add(objCountry("ITA", "İtalya(ITA)"))
        _arrCountry.add(objCountry("ISL", "İzlanda(ISL)"))
        _arrCountry.add(objCountry("JAM", "Jamaika(JAM)"))
        _arrCountry.add(objCountry("JPN", "Japonya(JPN)"))
        _arrCountry.add(objCountry("JEY", "Jersey(JEY)"))
        _arrCountry.add(objCountry("KHM", "Kamboçya(KHM)"))
        _arrCountry.add(objCountry("CMR", "Kamerun(CMR)"))
        _arrCountry.add(objCountry("CAN", "Kanada(CAN)"))
        _arrCountry.add(objCountry("MNE", "Karadağ(MNE)"))
        _arrCountry.add(objCountry("QAT", "Katar(QAT)"))
        _arrCountry.add(objCountry("KAZ", "Kazakistan(KAZ)"))
        _arrCountry.add(objCountry("KEN", "Kenya(KEN)"))
        _arrCountry.add(objCountry("CYP", "Kıbrıs(CYP)"))
        _arrCountry.add(objCountry("KGZ", "Kırgız(KGZ)"))
        _arrCountry.add(objCountry("KIR", "Kiribati(KIR)"))
        _arrCountry.add(objCountry("COL", "Kolombiya(COL)"))
        _arrCountry.add(objCountry("COM", "Komorlar(COM)"))
        _arrCountry.add(objCountry("COG", "Kongo Cumhuriyeti(COG)"))
        // The longer labels below are wrapped over several lines only for formatting; each wrapped
        // call still appends exactly one entry, just like the single-line calls.
        _arrCountry.add(
            objCountry(
                "PRK",
                "Kore Demokratik Halk Cumhuriyeti(PRK)"
            )
        )
        _arrCountry.add(
            objCountry(
                "XKX",
                "kosovo(XKX)"
            )
        )
        _arrCountry.add(objCountry("CRI", "Kostarika(CRI)"))
        _arrCountry.add(objCountry("CUB", "Küba(CUB)"))
        _arrCountry.add(
            objCountry(
                "MNP",
                "Kuzey Mariana Adaları(MNP)"
            )
        )
        _arrCountry.add(
            objCountry(
                "LAO",
                "Lao Demokratik Halk Cumhuriyeti(LAO)"
            )
        )
        _arrCountry.add(objCountry("LSO", "Lesotho(LSO)"))
        _arrCountry.add(objCountry("LVA", "Letonya(LVA)"))
        _arrCountry.add(objCountry("LBR", "Liberya(LBR)"))
        _arrCountry.add(objCountry("LBY", "Libya(LBY)"))
        _arrCountry.add(objCountry("LTU", "Litvanya(LTU)"))
        _arrCountry.add(objCountry("LBN", "Lübnan(LBN)"))
        _arrCountry.add(objCountry("LUX", "Lüksemburg(LUX)"))
        _arrCountry.add(objCountry("HUN", "Macaristan(HUN)"))
        _arrCountry.add(objCountry("MDG", "Madagaskar(MDG)"))
        _arrCountry.add(objCountry("MAC", "Makao(MAC)"))
        _arrCountry.add(objCountry("MWI", "Malawi(MWI)"))
        _arrCountry.add(objCountry("MDV", "Maldivler(MDV)"))
        _arrCountry.add(objCountry("MYS", "Malezya(MYS)"))
        _arrCountry.add(objCountry("MLI", "Mali(MLI)"))
        _arrCountry.add(objCountry("MHL", "Marshall(MHL)"))
        _arrCountry.add(objCountry("MTQ", "Martinik(MTQ)"))
        _arrCountry.add(objCountry("MUS", "Mauritius(MUS)"))
        _arrCountry.add(objCountry("MEX", "Meksika(MEX)"))
        // Mısır sits between Meksika and Mikronezya because the dotless ı is ordered ahead of the
        // dotted i, as in the Turkish alphabet: "Me" before "Mı" before "Mi".
        _arrCountry.add(objCountry("EGY", "Mısır(EGY)"))
        _arrCountry.add(
            objCountry(
                "FSM",
                "Mikronezya Federal Devletleri(FSM)"
            )
        )
        _arrCountry.add(objCountry("MNG", "Moğolistan(MNG)"))
        _arrCountry.add(
            objCountry(
                "MDA",
                "Moldova Cumhuriyeti(MDA)"
            )
        )
        _arrCountry.add(objCountry("MRT", "Moritanya(MRT)"))
        _arrCountry.add(objCountry("MOZ", "Mozambik(MOZ)"))
        _arrCountry.add(objCountry("MMR", "Myanmar(MMR)"))
        _arrCountry.add(objCountry("NAM", "Namibya(NAM)"))
        _arrCountry.add(objCountry("NRU", "Nauru(NRU)"))
        _arrCountry.add(objCountry("NPL", "Nepal(NPL)"))
        _arrCountry.add(objCountry("NER", "Nijer(NER)"))
        _arrCountry.add(objCountry("NGA", "Nijerya(NGA)"))
        _arrCountry.add(objCountry("NIC", "Nikaragua(NIC)"))
        _arrCountry.add(objCountry("NOR", "Norveç(NOR)"))
        _arrCountry.add(
            objCountry(
                "CAF",
                "Orta Afrika Cumhuriyeti(CAF)"
            )
        )
        // Özbekistan is ordered as if it began with a plain O, so it follows Orta Afrika
        // Cumhuriyeti and comes before Pakistan.
        _arrCountry.add(objCountry("UZB", "Özbekistan(UZB)"))
        _arrCountry.add(objCountry("PAK", "Pakistan(PAK)"))
        _arrCountry.add(objCountry("PLW", "Palau(PLW)"))
        _arrCountry.add(objCountry("PAN", "Panama(PAN)"))
        _arrCountry.add(
            objCountry(
                "PNG",
                "Papua Yeni Gine(PNG)"
            )
        )
        _arrCountry.add(objCountry("PRY", "Paraguay(PRY)"))
        _arrCountry.add(objCountry("PER", "Peru(PER)"))
        _arrCountry.add(objCountry("POL", "Polonya(POL)"))
        _arrCountry.add(objCountry("PRT", "Portekiz(PRT)"))
        _arrCountry.add(objCountry("PRI", "Portoriko(PRI)"))
        _arrCountry.add(objCountry("REU", "Réunion(REU)"))
        _arrCountry.add(objCountry("ROU", "Romanya(ROU)"))
        _arrCountry.add(objCountry("RWA", "Ruanda(RWA)"))
        // The long-form official name is the one shown, so the Russian entry is listed under its
        // full Turkish form.
        _arrCountry.add(
            objCountry(
                "RUS",
                "Rusya Federasyonu(RUS)"
            )
        )
        _arrCountry.add(
            objCountry(
                "VCT",
                "Saint Vincent ve Grenadines(VCT)"
            )
        )
        _arrCountry.add(objCountry("BLM", "Saint-Barthelemy(BLM)"))
        _arrCountry.add(objCountry("WSM", "Samoa(WSM)"))
        _arrCountry.add(
            objCountry(
                "STP",
                "Sao Tome and Principe(STP)"
            )
        )
        _arrCountry.add(objCountry("SEN", "Senegal(SEN)"))
        _arrCountry.add(objCountry("SYC", "Seyşeller(SYC)"))
        _arrCountry.add(objCountry("SLE", "Sierra Leone(SLE)"))
        // Şili is ordered as "Sili": after Sierra Leone and before Singapur, because "Sie" < "Sil"
        // < "Sin".
        _arrCountry.add(objCountry("CHL", "Şili(CHL)"))
        _arrCountry.add(objCountry("SGP", "Singapur(SGP)"))
        // This label already has a parenthesised part before the code, so the code is the last
        // parenthesised part of the label, not the first. Any code that reads the code back out of
        // a label should look from the last opening parenthesis.
        _arrCountry.add(
            objCountry(
                "SXM",
                "Sint Maarten (Hollandaca bölge)(SXM)"
            )
        )
        _arrCountry.add(objCountry("SRB", "Sırbistan(SRB)"))
        _arrCountry.add(objCountry("SVK", "Slovakya(SVK)"))
        _arrCountry.add(objCountry("SVN", "Slovenya(SVN)"))
        _arrCountry.add(objCountry("SLB", "Solomon Adaları(SLB)"))
        _arrCountry.add(objCountry("SOM", "Somali(SOM)"))
        _arrCountry.add(objCountry("LKA", "Sri Lanka(LKA)"))
        _arrCountry.add(objCountry("SDN", "Sudan(SDN)"))
        _arrCountry.add(objCountry("SUR", "Surinam(SUR)"))
        _arrCountry.add(
            objCountry(
                "SYR",
                "Suriye Arap Cumhuriyeti(SYR)"
            )
        )
        // Suudi Arabistan follows Suriye because "Sur" sorts before "Suu".
        _arrCountry.add(objCountry("SAU", "Suudi Arabistan(SAU)"))
        _arrCountry.add(objCountry("SWZ", "Svaziland(SWZ)"))
        _arrCountry.add(objCountry("TJK", "Tacikistan(TJK)"))
        _arrCountry.add(objCountry("TZA", "Tanzanya(TZA)"))
        _arrCountry.add(objCountry("THA", "Tayland(THA)"))
        _arrCountry.add(objCountry("TWN", "Tayvan(TWN)"))
        _arrCountry.add(objCountry("TGO", "Togo(TGO)"))
        _arrCountry.add(objCountry("TON", "Tonga(TON)"))
        _arrCountry.add(objCountry("TTO", "Trinidad ve Tobago(TTO)"))
        _arrCountry.add(objCountry("TUN", "Tunus(TUN)"))
        // Türk ve Caicos Adaları is ordered with the plain U names and sits just before
        // Türkmenistan, since "Türk " with a trailing space sorts before "Türkm".
        _arrCountry.add(
            objCountry(
                "TCA",
                "Türk ve Caicos Adaları(TCA)"
            )
        )
        _arrCountry.add(objCountry("TKM", "Türkmenistan(TKM)"))
        _arrCountry.add(objCountry("TUV", "Tuvalu(TUV)"))
        _arrCountry.add(objCountry("UGA", "Uganda(UGA)"))
        // Ü is grouped with U here: Ukrayna and Umman come first, then Ürdün ("Urd") before
        // Uruguay ("Uru").
        _arrCountry.add(objCountry("UKR", "Ukrayna(UKR)"))
        _arrCountry.add(objCountry("OMN", "Umman(OMN)"))
        _arrCountry.add(objCountry("JOR", "Ürdün(JOR)"))
        _arrCountry.add(objCountry("URY", "Uruguay(URY)"))
        _arrCountry.add(objCountry("VUT", "Vanuatu(VUT)"))
        _arrCountry.add(objCountry("VNM", "Vietnam(VNM)"))
        _arrCountry.add(objCountry("YEM", "Yemen(YEM)"))
        _arrCountry.add(objCountry("NCL", "Yeni Kaledonya(NCL)"))
        _arrCountry.add(objCountry("NZL", "Yeni Zelanda(NZL)"))
        _arrCountry.add(objCountry("GRC", "Yunanistan(GRC)"))
        _arrCountry.add(objCountry("ZMB", "Zambiya(ZMB)"))
        // Zimbabve is the last entry appended; anything the caller adds afterwards lands after it,
        // outside the alphabetical order.
        _arrCountry.add(objCountry("ZWE", "Zimbabve(ZWE)"))
    }
}
