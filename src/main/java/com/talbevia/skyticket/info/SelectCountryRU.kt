/*
 * Fills a list supplied by the caller with country choices for a Russian-language picker. Each
 * objCountry pairs a three-letter code with a Russian label that ends in that same code in
 * parentheses. setArray only appends, so the caller owns the list and decides whether to clear it
 * first; calling it twice on one list gives every entry twice. The first two slots are fixed, with
 * Russia at index 0 and a "NONE" divider at index 1. Every later entry is grouped by the first
 * letter of its Russian label, and the Latin marker comments name those groups.
 */
package com.talbevia.skyticket.info

import com.talbevia.skyticket.model.objCountry

/**
 * Holds no state. As a Kotlin object it is one shared instance, and its only method works on the
 * list passed in.
 */
object SelectCountryRU {

    /**
     * Appends in a fixed order, so positions are stable for an empty starting list: after one
     * call, index 0 is "RUS", index 1 is "NONE" and index 2 is "BVT". Anything that picks entries
     * by position depends on this order, and inserting a line shifts every later index by one.
     * Nothing is removed or deduplicated, and items already in the list stay ahead of these.
     */
    fun setArray(_arrCountry: ArrayList<objCountry>) {
        // Placed ahead of all the letter groups, so it is index 0 when the list starts empty.
        _arrCountry.add(objCountry("RUS", "Россия Федерация(RUS)"))
        // Divider row between the leading entry and the rest. Its code "NONE" is not a
        // three-letter code, and its label has no parenthesized suffix, so code that reads the
        // code out of the label, or treats every row as a country, has to skip this one.
        _arrCountry.add(objCountry("NONE", "-----------------------------"))
        // These two come before the Cyrillic groups because their labels begin with Latin letters
        // rather than Russian ones.
        _arrCountry.add(objCountry("BVT", "Bv(BVT)"))
        _arrCountry.add(objCountry("XKX", "kosovo(XKX)"))
        // Within a group the labels keep Russian letter order. Австралия precedes Австрия because
        // their sixth letters are а and и, and а comes first.
        _arrCountry.add(objCountry("AUS", "Австралия(AUS)"))
        _arrCountry.add(objCountry("AUT", "Австрия(AUT)"))
        _arrCountry.add(objCountry("AZE", "Азербайджан(AZE)"))
        _arrCountry.add(objCountry("ALB", "Албания(ALB)"))
        _arrCountry.add(objCountry("DZA", "Алжир(DZA)"))
        // "Америка" sits before "Американские…" because a label that is a prefix of another one
        // sorts first.
        _arrCountry.add(objCountry("USA", "Америка(USA)"))
        _arrCountry.add(objCountry("VIR", "Американские Виргинские острова(VIR)"))
        _arrCountry.add(objCountry("ASM", "Американское Самоа(ASM)"))
        _arrCountry.add(objCountry("AIA", "Ангилья(AIA)"))
        _arrCountry.add(objCountry("AGO", "Ангола(AGO)"))
        _arrCountry.add(objCountry("ATA", "Антарктида(ATA)"))
        _arrCountry.add(objCountry("ATG", "Антигуа и Барбуда(ATG)"))
        _arrCountry.add(objCountry("ARG", "Аргентина(ARG)"))
        _arrCountry.add(objCountry("ARM", "Армения(ARM)"))
        _arrCountry.add(objCountry("ABW", "Аруба(ABW)"))
        _arrCountry.add(objCountry("AFG", "Афганистан(AFG)"))
        //b
        _arrCountry.add(objCountry("BHS", "Багамские о-ва(BHS)"))
        // Б group, under the b marker above.
        _arrCountry.add(objCountry("BGD", "Бангладеш(BGD)"))
        _arrCountry.add(objCountry("BRB", "Барбадос(BRB)"))
        _arrCountry.add(objCountry("BHR", "Бахрейн(BHR)"))
        _arrCountry.add(objCountry("BLR", "Беларусь(BLR)"))
        _arrCountry.add(objCountry("BLZ", "Белиз(BLZ)"))
        _arrCountry.add(objCountry("BEL", "Бельгия(BEL)"))
        _arrCountry.add(objCountry("BEN", "Бенин(BEN)"))
        _arrCountry.add(objCountry("BMU", "Бермудские острова(BMU)"))
        _arrCountry.add(objCountry("BGR", "Болгария(BGR)"))
        // VEN, and MKD a few lines below, fall inside the Б group because placement follows the
        // first word of the label, "Боливарианская" and "Бывшая", not the short country name.
        _arrCountry.add(objCountry("VEN", "Боливарианская Республика Венесуэла(VEN)"))
        _arrCountry.add(objCountry("BOL", "Боливия многонациональная страна(BOL)"))
        _arrCountry.add(objCountry("BIH", "Босния и Герцеговина(BIH)"))
        _arrCountry.add(objCountry("BWA", "Ботсвана(BWA)"))
        _arrCountry.add(objCountry("BRA", "Бразилия(BRA)"))
        _arrCountry.add(objCountry("BRN", "Бруней-Даруссалам(BRN)"))
        _arrCountry.add(objCountry("BFA", "Буркина-Фасо(BFA)"))
        _arrCountry.add(objCountry("BTN", "Бутан(BTN)"))
        _arrCountry.add(objCountry("MKD", "Бывшая югославская Республика Македония(MKD)"))
        // Вануату starts the В group even though it sits above the blank line. With GBR, HUN, TLS
        // and VNM it forms a group that has no marker comment of its own.
        _arrCountry.add(objCountry("VUT", "Вануату(VUT)"))

        _arrCountry.add(objCountry("GBR", "Великобритания(GBR)"))
        _arrCountry.add(objCountry("HUN", "Венгрия(HUN)"))
        _arrCountry.add(objCountry("TLS", "Восточный Тимор(TLS)"))
        _arrCountry.add(objCountry("VNM", "Вьетнам(VNM)"))
        //g
        _arrCountry.add(objCountry("GAB", "Габон(GAB)"))
        _arrCountry.add(objCountry("HWI", "Гавайские острова(HWI)"))
        _arrCountry.add(objCountry("HTI", "Гаити(HTI)"))
        _arrCountry.add(objCountry("GUY", "Гайана(GUY)"))
        _arrCountry.add(objCountry("GMB", "Гамбия(GMB)"))
        _arrCountry.add(objCountry("GHA", "Гана(GHA)"))
        _arrCountry.add(objCountry("GLP", "Гваделупа(GLP)"))
        _arrCountry.add(objCountry("GTM", "Гватемала(GTM)"))
        _arrCountry.add(objCountry("GIN", "Гвинея(GIN)"))
        _arrCountry.add(objCountry("GNB", "Гвинея-Бисау(GNB)"))
        // DEU sits among the Г labels because placement follows the Russian name Германия, not the
        // code, so codes within a group are not in code order.
        _arrCountry.add(objCountry("DEU", "Германия(DEU)"))
        _arrCountry.add(objCountry("GGY", "Гернси(GGY)"))
        _arrCountry.add(objCountry("GIB", "Гибралтар(GIB)"))
        _arrCountry.add(objCountry("HND", "Гондурас(HND)"))
        _arrCountry.add(objCountry("HKG", "Гонконг(HKG)"))
        _arrCountry.add(objCountry("GRD", "Гренада(GRD)"))
        _arrCountry.add(objCountry("GRL", "Гренландия(GRL)"))
        _arrCountry.add(objCountry("GRC", "Греция(GRC)"))
        _arrCountry.add(objCountry("GEO", "Грузия(GEO)"))
        _arrCountry.add(objCountry("GUM", "Гуам(GUM)"))
        //d
        _arrCountry.add(objCountry("DNK", "Дания(DNK)"))
        _arrCountry.add(objCountry("COD", "Демократическая Республика Конго(COD)"))
        _arrCountry.add(objCountry("JEY", "Джерси(JEY)"))
        _arrCountry.add(objCountry("DJI", "Джибути(DJI)"))
        _arrCountry.add(objCountry("DMA", "Доминика(DMA)"))
        _arrCountry.add(objCountry("DOM", "Доминиканская Республика(DOM)"))
        //e
        _arrCountry.add(objCountry("EGY", "Египет(EGY)"))
        //z
        _arrCountry.add(objCountry("ZMB", "Замбия(ZMB)"))
        _arrCountry.add(objCountry("ZWE", "Зимбабве(ZWE)"))
        //i
        _arrCountry.add(objCountry("ISR", "Израиль(ISR)"))
        _arrCountry.add(objCountry("IND", "Индия(IND)"))
        _arrCountry.add(objCountry("IDN", "Индонезия(IDN)"))
        _arrCountry.add(objCountry("JOR", "Иордания(JOR)"))
        _arrCountry.add(objCountry("IRQ", "Ирак(IRQ)"))
        _arrCountry.add(objCountry("IRL", "Ирландия(IRL)"))
        _arrCountry.add(objCountry("IRN", "Исламская Республика Иран(IRN)"))
        _arrCountry.add(objCountry("ISL", "Исландия(ISL)"))
        _arrCountry.add(objCountry("ESP", "Испания(ESP)"))
        _arrCountry.add(objCountry("ITA", "Италия(ITA)"))
        _arrCountry.add(objCountry("YEM", "Йемен(YEM)"))
        //k
        _arrCountry.add(objCountry("CPV", "Кабо-Верде(CPV)"))
        _arrCountry.add(objCountry("KAZ", "Казахстан(KAZ)"))
        _arrCountry.add(objCountry("CYM", "Каймановы острова(CYM)"))
        _arrCountry.add(objCountry("KHM", "Камбоджа(KHM)"))
        _arrCountry.add(objCountry("CMR", "Камерун(CMR)"))
        _arrCountry.add(objCountry("CAN", "Канада(CAN)"))
        _arrCountry.add(objCountry("QAT", "Катар(QAT)"))
        _arrCountry.add(objCountry("KEN", "Кения(KEN)"))
        _arrCountry.add(objCountry("CYP", "Кипр(CYP)"))
        _arrCountry.add(objCountry("KGZ", "Киргизы(KGZ)"))
        _arrCountry.add(objCountry("KIR", "Кирибати(KIR)"))
        _arrCountry.add(objCountry("CHN", "Китай(CHN)"))
        _arrCountry.add(objCountry("COL", "Колумбия(COL)"))
        _arrCountry.add(objCountry("COM", "Коморские острова(COM)"))
        _arrCountry.add(objCountry("PRK", "Корейская Народно-Демократическая Республика Корея(PRK)"))
        _arrCountry.add(objCountry("CRI", "Коста-Рика(CRI)"))
        _arrCountry.add(objCountry("CIV", "Кот-Д'ивуар(CIV)"))
        _arrCountry.add(objCountry("CUB", "Куба(CUB)"))
        //l
        _arrCountry.add(objCountry("LAO", "Лаосская Народно-Демократическая Республика(LAO)"))
        _arrCountry.add(objCountry("LVA", "Латвия(LVA)"))
        _arrCountry.add(objCountry("LSO", "Лесото(LSO)"))
        _arrCountry.add(objCountry("LBR", "Либерия(LBR)"))
        _arrCountry.add(objCountry("LBN", "Ливан(LBN)"))
        _arrCountry.add(objCountry("LBY", "Ливия(LBY)"))
        _arrCountry.add(objCountry("LTU", "Литва(LTU)"))
        _arrCountry.add(objCountry("LUX", "Люксембург(LUX)"))
        //m
        _arrCountry.add(objCountry("MUS", "Маврикий(MUS)"))
        _arrCountry.add(objCountry("MRT", "Мавритания(MRT)"))
        _arrCountry.add(objCountry("MDG", "Мадагаскар(MDG)"))
        _arrCountry.add(objCountry("MAC", "Макао(MAC)"))
        _arrCountry.add(objCountry("MWI", "Малави(MWI)"))
        _arrCountry.add(objCountry("MYS", "Малайзия(MYS)"))
        _arrCountry.add(objCountry("MLI", "Мали(MLI)"))
        _arrCountry.add(objCountry("MDV", "Мальдивы(MDV)"))
        _arrCountry.add(objCountry("MAR", "Марокко(MAR)"))
        _arrCountry.add(objCountry("MTQ", "Мартиника(MTQ)"))
        _arrCountry.add(objCountry("MHL", "Маршалл(MHL)"))
        _arrCountry.add(objCountry("MEX", "Мексика(MEX)"))
        _arrCountry.add(objCountry("MOZ", "Мозамбик(MOZ)"))
        _arrCountry.add(objCountry("MDA", "Молдова(MDA)"))
        _arrCountry.add(objCountry("MNG", "Монголия(MNG)"))
        _arrCountry.add(objCountry("MMR", "Мьянма(MMR)"))
        //n
        _arrCountry.add(objCountry("NAM", "Намибия(NAM)"))
        _arrCountry.add(objCountry("NRU", "Науру(NRU)"))
        _arrCountry.add(objCountry("NPL", "Непал(NPL)"))
        _arrCountry.add(objCountry("NER", "Нигер(NER)"))
        _arrCountry.add(objCountry("NGA", "Нигерия(NGA)"))
        _arrCountry.add(objCountry("NLD", "Нидерланды(NLD)"))
        _arrCountry.add(objCountry("NIC", "Никарагуа(NIC)"))
        _arrCountry.add(objCountry("NZL", "Новая Зеландия(NZL)"))
        _arrCountry.add(objCountry("NCL", "Новая Каледония(NCL)"))
        _arrCountry.add(objCountry("NOR", "Норвегия(NOR)"))
        //o
        _arrCountry.add(objCountry("ARE", "Объединенные Арабские Эмираты(ARE)"))
        _arrCountry.add(objCountry("OMN", "Оман(OMN)"))
        _arrCountry.add(objCountry("IMN", "Остров Мэн(IMN)"))
        _arrCountry.add(objCountry("COK", "Острова Кука(COK)"))
        //p
        _arrCountry.add(objCountry("PAK", "Пакистан(PAK)"))
        _arrCountry.add(objCountry("PLW", "Палау(PLW)"))
        _arrCountry.add(objCountry("PAN", "Панама(PAN)"))
        _arrCountry.add(objCountry("PNG", "Папуа - Новая Гвинея(PNG)"))
        _arrCountry.add(objCountry("PRY", "Парагвай(PRY)"))
        _arrCountry.add(objCountry("PER", "Перу(PER)"))
        _arrCountry.add(objCountry("POL", "Польша(POL)"))
        _arrCountry.add(objCountry("PRT", "Португалия(PRT)"))
        _arrCountry.add(objCountry("PRI", "Пуэрто-Рико(PRI)"))
        //r
        _arrCountry.add(objCountry("COG", "Республика Конго(COG)"))
        _arrCountry.add(objCountry("REU", "Реюньон(REU)"))
        _arrCountry.add(objCountry("RWA", "Руанда(RWA)"))
        _arrCountry.add(objCountry("ROU", "Румыния(ROU)"))
        //s
        _arrCountry.add(objCountry("SLV", "Сальвадор(SLV)"))
        _arrCountry.add(objCountry("WSM", "Самоа(WSM)"))
        _arrCountry.add(objCountry("STP", "Сан-Томе и Принсипи(STP)"))
        _arrCountry.add(objCountry("BLM", "Санкт-Бартелеми(BLM)"))
        _arrCountry.add(objCountry("SAU", "Саудовская Аравия(SAU)"))
        _arrCountry.add(objCountry("SWZ", "Свазиленд(SWZ)"))
        _arrCountry.add(objCountry("MNP", "Северные Марианские острова(MNP)"))
        _arrCountry.add(objCountry("SYC", "Сейшельские острова(SYC)"))
        _arrCountry.add(objCountry("SEN", "Сенегал(SEN)"))
        _arrCountry.add(objCountry("VCT", "Сент-Винсент и Гренадины(VCT)"))
        _arrCountry.add(objCountry("SRB", "Сербия(SRB)"))
        _arrCountry.add(objCountry("SGP", "Сингапур(SGP)"))
        _arrCountry.add(objCountry("SXM", "Синт-Маартен (Голландский территория)(SXM)"))
        _arrCountry.add(objCountry("SYR", "Сирийская Арабская Республика(SYR)"))
        _arrCountry.add(objCountry("SVK", "Словакия(SVK)"))
        _arrCountry.add(objCountry("SVN", "Словения(SVN)"))
        _arrCountry.add(objCountry("SLB", "Соломон(SLB)"))
        _arrCountry.add(objCountry("SOM", "Сомали(SOM)"))
        _arrCountry.add(objCountry("SDN", "Судан(SDN)"))
        _arrCountry.add(objCountry("SUR", "Суринам(SUR)"))
        _arrCountry.add(objCountry("SLE", "Сьерра-Леоне(SLE)"))
        //t
        _arrCountry.add(objCountry("TJK", "Таджикистан(TJK)"))
        _arrCountry.add(objCountry("THA", "Таиланд(THA)"))
        _arrCountry.add(objCountry("TWN", "Тайвань(TWN)"))
        _arrCountry.add(objCountry("TZA", "Танзания(TZA)"))
        _arrCountry.add(objCountry("TCA", "Теркс и Кайкос острова(TCA)"))
        _arrCountry.add(objCountry("TGO", "Того(TGO)"))
        _arrCountry.add(objCountry("TON", "Тонга(TON)"))
        _arrCountry.add(objCountry("TTO", "Тринидад и Тобаго(TTO)"))
        _arrCountry.add(objCountry("TUV", "Тувалу(TUV)"))
        _arrCountry.add(objCountry("TUN", "Тунис(TUN)"))
        _arrCountry.add(objCountry("TKM", "Туркменистан(TKM)"))
        _arrCountry.add(objCountry("TUR", "Турция(TUR)"))
        //u
        _arrCountry.add(objCountry("UGA", "Уганда(UGA)"))
        _arrCountry.add(objCountry("UZB", "Узбекистан(UZB)"))
        _arrCountry.add(objCountry("UKR", "Украина(UKR)"))
        _arrCountry.add(objCountry("URY", "Уругвай(URY)"))
        //f
        _arrCountry.add(objCountry("FRO", "Фарерские острова(FRO)"))
        _arrCountry.add(objCountry("FSM", "Федеративные Штаты Микронезии(FSM)"))
        _arrCountry.add(objCountry("FJI", "Фиджи(FJI)"))
        _arrCountry.add(objCountry("PHL", "Филиппины(PHL)"))
        _arrCountry.add(objCountry("FIN", "Финляндия(FIN)"))
        _arrCountry.add(objCountry("FRA", "Франция(FRA)"))
        _arrCountry.add(objCountry("PYF", "Французская Полинезия(PYF)"))
        //h
        _arrCountry.add(objCountry("HRV", "Хорватия(HRV)"))
        //c
        _arrCountry.add(objCountry("CAF", "Центрально-Африканская Республика(CAF)"))
        _arrCountry.add(objCountry("TCD", "Чад(TCD)"))
        _arrCountry.add(objCountry("MNE", "Черногория(MNE)"))
        _arrCountry.add(objCountry("CZE", "Чешская Республика(CZE)"))
        _arrCountry.add(objCountry("CHL", "Чили(CHL)"))
        _arrCountry.add(objCountry("CHE", "Швейцария(CHE)"))
        _arrCountry.add(objCountry("SWE", "Швеция(SWE)"))
        _arrCountry.add(objCountry("LKA", "Шри-Ланка(LKA)"))
        //e
        _arrCountry.add(objCountry("ECU", "Эквадор(ECU)"))
        _arrCountry.add(objCountry("GNQ", "Экваториальная Гвинея(GNQ)"))
        _arrCountry.add(objCountry("ERI", "Эритрея(ERI)"))
        _arrCountry.add(objCountry("EST", "Эстония(EST)"))
        _arrCountry.add(objCountry("ETH", "Эфиопия(ETH)"))
        // Ю labels begin here with no marker of their own, so ZAF, KOR and SSD stay under the
        // second e marker.
        _arrCountry.add(objCountry("ZAF", "Южная Африка(ZAF)"))
        _arrCountry.add(objCountry("KOR", "Южная Корея(KOR)"))
        _arrCountry.add(objCountry("SSD", "Южный Судан(SSD)"))
        //j
        _arrCountry.add(objCountry("JAM", "Ямайка(JAM)"))
        _arrCountry.add(objCountry("JPN", "Япония(JPN)"))
    }
}
