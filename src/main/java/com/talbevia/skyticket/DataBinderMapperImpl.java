/*
 * Turns Android layout resource IDs and the tag strings set on inflated root views into binding
 * objects for thirty-six layouts. A static SparseIntArray maps each R.layout ID to a dense code
 * from 1 to 36. getDataBinder switches on that code, checks the root view's tag against the
 * layout's expected string, and builds the matching binding class. InnerLayoutIdLookup holds the
 * reverse map from tag string to R.layout ID, and InnerBrLookup maps binding property IDs to
 * names. A layout appears in four places (constant, lookup entry, switch case and tag entry), and
 * all four must agree for it to resolve in both directions.
 */
package com.talbevia.skyticket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbevia.skyticket.databinding.ActivityArrivalBindingImpl;
import com.talbevia.skyticket.databinding.ActivityCalendarBindingImpl;
import com.talbevia.skyticket.databinding.ActivityDepartureBindingImpl;
import com.talbevia.skyticket.databinding.ActivityFlightBindingImpl;
import com.talbevia.skyticket.databinding.ActivityHelpBindingImpl;
import com.talbevia.skyticket.databinding.ActivityMainBindingImpl;
import com.talbevia.skyticket.databinding.ActivityMainTabBindingImpl;
import com.talbevia.skyticket.databinding.ActivityMypageBindingImpl;
import com.talbevia.skyticket.databinding.ActivityReservationBindingImpl;
import com.talbevia.skyticket.databinding.ActivitySelectCountryBindingImpl;
import com.talbevia.skyticket.databinding.ActivitySelectCurrencyBindingImpl;
import com.talbevia.skyticket.databinding.ActivitySelectLanguageBindingImpl;
import com.talbevia.skyticket.databinding.ActivitySettingBindingImpl;
import com.talbevia.skyticket.databinding.ActivityTimetableBindingImpl;
import com.talbevia.skyticket.databinding.AirportListCellBindingImpl;
import com.talbevia.skyticket.databinding.CountrySelectTextviewBindingImpl;
import com.talbevia.skyticket.databinding.CustomTabBindingImpl;
import com.talbevia.skyticket.databinding.DialogTicketBindingImpl;
import com.talbevia.skyticket.databinding.FragmentCalendarMonthBindingImpl;
import com.talbevia.skyticket.databinding.NtFeatureBindingImpl;
import com.talbevia.skyticket.databinding.NtImportantBindingImpl;
import com.talbevia.skyticket.databinding.NtInfoBindingImpl;
import com.talbevia.skyticket.databinding.NtInfoTitleBindingImpl;
import com.talbevia.skyticket.databinding.NtLinkBindingImpl;
import com.talbevia.skyticket.databinding.NtLinkLrBindingImpl;
import com.talbevia.skyticket.databinding.NtMenuGroupBindingImpl;
import com.talbevia.skyticket.databinding.NtMenuItemBindingImpl;
import com.talbevia.skyticket.databinding.NtMenuLangBindingImpl;
import com.talbevia.skyticket.databinding.NtPriceNotesBindingImpl;
import com.talbevia.skyticket.databinding.NtSearchFormBindingImpl;
import com.talbevia.skyticket.databinding.NtSpecialBindingImpl;
import com.talbevia.skyticket.databinding.NtSpecialLrBindingImpl;
import com.talbevia.skyticket.databinding.NtSpinnerAirportBindingImpl;
import com.talbevia.skyticket.databinding.NtTitleBindingImpl;
import com.talbevia.skyticket.databinding.SimpleSpinnerDropdownItemBindingImpl;
import com.talbevia.skyticket.databinding.TimetableListCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The framework asks this mapper for bindings through its overrides, and those overrides rely on
 * the static tables below being filled when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The codes start at 1 so that 0 can mean "not one of these layouts", because SparseIntArray.get
   * returns 0 for a missing key. A new layout needs a code that is unique and greater than zero.
   */
  private static final int LAYOUT_ACTIVITYARRIVAL = 1;

  private static final int LAYOUT_ACTIVITYCALENDAR = 2;

  private static final int LAYOUT_ACTIVITYDEPARTURE = 3;

  private static final int LAYOUT_ACTIVITYFLIGHT = 4;

  private static final int LAYOUT_ACTIVITYHELP = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMAINTAB = 7;

  private static final int LAYOUT_ACTIVITYMYPAGE = 8;

  private static final int LAYOUT_ACTIVITYRESERVATION = 9;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 10;

  private static final int LAYOUT_ACTIVITYSELECTCURRENCY = 11;

  private static final int LAYOUT_ACTIVITYSELECTLANGUAGE = 12;

  private static final int LAYOUT_ACTIVITYSETTING = 13;

  private static final int LAYOUT_ACTIVITYTIMETABLE = 14;

  private static final int LAYOUT_AIRPORTLISTCELL = 15;

  private static final int LAYOUT_COUNTRYSELECTTEXTVIEW = 16;

  private static final int LAYOUT_CUSTOMTAB = 17;

  private static final int LAYOUT_DIALOGTICKET = 18;

  private static final int LAYOUT_FRAGMENTCALENDARMONTH = 19;

  private static final int LAYOUT_NTFEATURE = 20;

  private static final int LAYOUT_NTIMPORTANT = 21;

  private static final int LAYOUT_NTINFO = 22;

  private static final int LAYOUT_NTINFOTITLE = 23;

  private static final int LAYOUT_NTLINK = 24;

  private static final int LAYOUT_NTLINKLR = 25;

  private static final int LAYOUT_NTMENUGROUP = 26;

  private static final int LAYOUT_NTMENUITEM = 27;

  private static final int LAYOUT_NTMENULANG = 28;

  private static final int LAYOUT_NTPRICENOTES = 29;

  private static final int LAYOUT_NTSEARCHFORM = 30;

  private static final int LAYOUT_NTSPECIAL = 31;

  private static final int LAYOUT_NTSPECIALLR = 32;

  private static final int LAYOUT_NTSPINNERAIRPORT = 33;

  private static final int LAYOUT_NTTITLE = 34;

  private static final int LAYOUT_SIMPLESPINNERDROPDOWNITEM = 35;

  /**
   * This is the highest code, and it equals the number of layouts handled here and the initial
   * capacity of both lookup tables.
   */
  private static final int LAYOUT_TIMETABLELISTCELL = 36;

  /**
   * Keys are R.layout resource IDs and values are the dense codes above. The switch in
   * getDataBinder uses the dense codes as its case labels because resource IDs cannot be used as
   * constant case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each entry ties one layout resource to its code. A layout missing from this block makes
    // getDataBinder return null for it even if a case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_arrival, LAYOUT_ACTIVITYARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_departure, LAYOUT_ACTIVITYDEPARTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flight, LAYOUT_ACTIVITYFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tab, LAYOUT_ACTIVITYMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mypage, LAYOUT_ACTIVITYMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservation, LAYOUT_ACTIVITYRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_currency, LAYOUT_ACTIVITYSELECTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_language, LAYOUT_ACTIVITYSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timetable, LAYOUT_ACTIVITYTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.airport_list_cell, LAYOUT_AIRPORTLISTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_select_textview, LAYOUT_COUNTRYSELECTTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab, LAYOUT_CUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ticket, LAYOUT_DIALOGTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_month, LAYOUT_FRAGMENTCALENDARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_feature, LAYOUT_NTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_important, LAYOUT_NTIMPORTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_info, LAYOUT_NTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_info_title, LAYOUT_NTINFOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_link, LAYOUT_NTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_link_lr, LAYOUT_NTLINKLR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_menu_group, LAYOUT_NTMENUGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_menu_item, LAYOUT_NTMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_menu_lang, LAYOUT_NTMENULANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_price_notes, LAYOUT_NTPRICENOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_search_form, LAYOUT_NTSEARCHFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_special, LAYOUT_NTSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_special_lr, LAYOUT_NTSPECIALLR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_spinner_airport, LAYOUT_NTSPINNERAIRPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nt_title, LAYOUT_NTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_spinner_dropdown_item, LAYOUT_SIMPLESPINNERDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_list_cell, LAYOUT_TIMETABLELISTCELL);
  }

  /**
   * Builds a binding for a single root view. The layoutId is first reduced to a dense code, and
   * the view's tag is then checked against the one string that layout expects. Unknown layouts
   * give null, and known layouts with a missing or mismatched tag throw an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
    // If layoutId is absent from the table, the result is 0, so for example an unknown ID takes
    // the null path at the end of the method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Codes run from 1 to 36, so any positive value is a layout this mapper owns. Zero skips all
    // tag checks.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. An unrelated layout with an untagged view
      // therefore still returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control never falls from one case into
      // the next. After the switch, only a code with no case reaches the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARRIVAL: {
          // The literal's equals is called on the tag, so a non-String tag is rejected without a
          // cast. Worked example: R.layout.activity_help looks up to 5, and a root tagged
          // "layout/activity_help_0" yields ActivityHelpBindingImpl.
          if ("layout/activity_arrival_0".equals(tag)) {
            return new ActivityArrivalBindingImpl(mapper, view);
          }
          // This exception is raised when the layout is known but the root carries some other tag.
          // That happens if the view was inflated from a different layout than the ID passed in.
          throw new IllegalArgumentException("The tag for activity_arrival is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPARTURE: {
          if ("layout/activity_departure_0".equals(tag)) {
            return new ActivityDepartureBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_departure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLIGHT: {
          if ("layout/activity_flight_0".equals(tag)) {
            return new ActivityFlightBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_flight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTAB: {
          if ("layout/activity_main_tab_0".equals(tag)) {
            return new ActivityMainTabBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPAGE: {
          if ("layout/activity_mypage_0".equals(tag)) {
            return new ActivityMypageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_mypage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVATION: {
          if ("layout/activity_reservation_0".equals(tag)) {
            return new ActivityReservationBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
          if ("layout/activity_select_country_0".equals(tag)) {
            return new ActivitySelectCountryBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCURRENCY: {
          if ("layout/activity_select_currency_0".equals(tag)) {
            return new ActivitySelectCurrencyBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLANGUAGE: {
          if ("layout/activity_select_language_0".equals(tag)) {
            return new ActivitySelectLanguageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMETABLE: {
          if ("layout/activity_timetable_0".equals(tag)) {
            return new ActivityTimetableBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRPORTLISTCELL: {
          if ("layout/airport_list_cell_0".equals(tag)) {
            return new AirportListCellBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for airport_list_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYSELECTTEXTVIEW: {
          if ("layout/country_select_textview_0".equals(tag)) {
            return new CountrySelectTextviewBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for country_select_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTAB: {
          if ("layout/custom_tab_0".equals(tag)) {
            return new CustomTabBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTICKET: {
          if ("layout/dialog_ticket_0".equals(tag)) {
            return new DialogTicketBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDARMONTH: {
          if ("layout/fragment_calendar_month_0".equals(tag)) {
            return new FragmentCalendarMonthBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_month is invalid. Received: " + tag);
        }
        // From here through the last case, the layouts share one naming pattern for their tags:
        // "layout/", then the resource name, then "_0". These strings must match
        // InnerLayoutIdLookup exactly.
        case  LAYOUT_NTFEATURE: {
          if ("layout/nt_feature_0".equals(tag)) {
            return new NtFeatureBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_NTIMPORTANT: {
          if ("layout/nt_important_0".equals(tag)) {
            return new NtImportantBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_important is invalid. Received: " + tag);
        }
        case  LAYOUT_NTINFO: {
          if ("layout/nt_info_0".equals(tag)) {
            return new NtInfoBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_info is invalid. Received: " + tag);
        }
        case  LAYOUT_NTINFOTITLE: {
          if ("layout/nt_info_title_0".equals(tag)) {
            return new NtInfoTitleBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_info_title is invalid. Received: " + tag);
        }
        case  LAYOUT_NTLINK: {
          if ("layout/nt_link_0".equals(tag)) {
            return new NtLinkBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_link is invalid. Received: " + tag);
        }
        case  LAYOUT_NTLINKLR: {
          if ("layout/nt_link_lr_0".equals(tag)) {
            return new NtLinkLrBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_link_lr is invalid. Received: " + tag);
        }
        case  LAYOUT_NTMENUGROUP: {
          if ("layout/nt_menu_group_0".equals(tag)) {
            return new NtMenuGroupBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_menu_group is invalid. Received: " + tag);
        }
        case  LAYOUT_NTMENUITEM: {
          if ("layout/nt_menu_item_0".equals(tag)) {
            return new NtMenuItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NTMENULANG: {
          if ("layout/nt_menu_lang_0".equals(tag)) {
            return new NtMenuLangBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_menu_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_NTPRICENOTES: {
          if ("layout/nt_price_notes_0".equals(tag)) {
            return new NtPriceNotesBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_price_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_NTSEARCHFORM: {
          if ("layout/nt_search_form_0".equals(tag)) {
            return new NtSearchFormBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_search_form is invalid. Received: " + tag);
        }
        case  LAYOUT_NTSPECIAL: {
          if ("layout/nt_special_0".equals(tag)) {
            return new NtSpecialBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_special is invalid. Received: " + tag);
        }
        case  LAYOUT_NTSPECIALLR: {
          if ("layout/nt_special_lr_0".equals(tag)) {
            return new NtSpecialLrBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_special_lr is invalid. Received: " + tag);
        }
        case  LAYOUT_NTSPINNERAIRPORT: {
          if ("layout/nt_spinner_airport_0".equals(tag)) {
            return new NtSpinnerAirportBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_spinner_airport is invalid. Received: " + tag);
        }
        case  LAYOUT_NTTITLE: {
          if ("layout/nt_title_0".equals(tag)) {
            return new NtTitleBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nt_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLESPINNERDROPDOWNITEM: {
          if ("layout/simple_spinner_dropdown_item_0".equals(tag)) {
            return new SimpleSpinnerDropdownItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for simple_spinner_dropdown_item is invalid. Received: " + tag);
        }
        // This is the last case, for code 36. A new layout added to the constants and to the
        // lookup table also needs a case like this one, or its code reaches the null return.
        case  LAYOUT_TIMETABLELISTCELL: {
          if ("layout/timetable_list_cell_0".equals(tag)) {
            return new TimetableListCellBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for timetable_list_cell is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle layoutId. That covers every layout
    // not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * This is the multi-root form of the lookup. A null or empty array returns null at once, and for
   * a known layout only the first view's tag is required to be non-null. Every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // The guard makes views[0] safe to read below, since an empty array returns before any index
    // is taken.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same dense-code lookup as the single-view form is used here. A zero code skips the tag
    // check and goes straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected. Tags on the other views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a multi-root binding, so even a valid tag ends with null.
    return null;
  }

  /**
   * Reports which other mappers this one depends on. A new list of capacity 1 is built on each
   * call and holds exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name keeps this base-adapters mapper from clashing with the class being
    // defined here, which has the same simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the property name registered for a binding ID. Only ID 0 has an entry, and
   * SparseArray.get gives null for any other id.
   */
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Maps a root view's tag back to its R.layout ID, the reverse of the check in getDataBinder.
   */
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, because HashMap.get would not find a match
    // for it here anyway.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields null from the map, and this line turns that into 0, the same "no
    // layout" value that the forward table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the table behind convertBrIdToString. It is a static holder, so the table is built the
   * first time that method reads sKeys.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // ID 0 is the only binding property ID mapped here, and it is named "_all".
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor stops instances from being made, so the class serves only as a
     * namespace for the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the reverse map used by getLayoutId. It loads lazily on the first call that reads sKeys.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder, and values are R.layout IDs. There
     * is one entry per layout, 36 in all, matching the forward table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key here must be the same string as the tag compared in the matching switch case.
      // Otherwise getLayoutId and getDataBinder disagree about which tag belongs to a layout.
      sKeys.put("layout/activity_arrival_0", R.layout.activity_arrival);
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_departure_0", R.layout.activity_departure);
      sKeys.put("layout/activity_flight_0", R.layout.activity_flight);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_tab_0", R.layout.activity_main_tab);
      sKeys.put("layout/activity_mypage_0", R.layout.activity_mypage);
      sKeys.put("layout/activity_reservation_0", R.layout.activity_reservation);
      sKeys.put("layout/activity_select_country_0", R.layout.activity_select_country);
      sKeys.put("layout/activity_select_currency_0", R.layout.activity_select_currency);
      sKeys.put("layout/activity_select_language_0", R.layout.activity_select_language);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_timetable_0", R.layout.activity_timetable);
      sKeys.put("layout/airport_list_cell_0", R.layout.airport_list_cell);
      sKeys.put("layout/country_select_textview_0", R.layout.country_select_textview);
      sKeys.put("layout/custom_tab_0", R.layout.custom_tab);
      sKeys.put("layout/dialog_ticket_0", R.layout.dialog_ticket);
      sKeys.put("layout/fragment_calendar_month_0", R.layout.fragment_calendar_month);
      sKeys.put("layout/nt_feature_0", R.layout.nt_feature);
      sKeys.put("layout/nt_important_0", R.layout.nt_important);
      sKeys.put("layout/nt_info_0", R.layout.nt_info);
      sKeys.put("layout/nt_info_title_0", R.layout.nt_info_title);
      sKeys.put("layout/nt_link_0", R.layout.nt_link);
      sKeys.put("layout/nt_link_lr_0", R.layout.nt_link_lr);
      sKeys.put("layout/nt_menu_group_0", R.layout.nt_menu_group);
      sKeys.put("layout/nt_menu_item_0", R.layout.nt_menu_item);
      sKeys.put("layout/nt_menu_lang_0", R.layout.nt_menu_lang);
      sKeys.put("layout/nt_price_notes_0", R.layout.nt_price_notes);
      sKeys.put("layout/nt_search_form_0", R.layout.nt_search_form);
      sKeys.put("layout/nt_special_0", R.layout.nt_special);
      sKeys.put("layout/nt_special_lr_0", R.layout.nt_special_lr);
      sKeys.put("layout/nt_spinner_airport_0", R.layout.nt_spinner_airport);
      sKeys.put("layout/nt_title_0", R.layout.nt_title);
      sKeys.put("layout/simple_spinner_dropdown_item_0", R.layout.simple_spinner_dropdown_item);
      // This is the final entry, pairing with code 36 and with the last switch case. A tag missing
      // from this block makes getLayoutId return 0 for it.
      sKeys.put("layout/timetable_list_cell_0", R.layout.timetable_list_cell);
    }

    /**
     * The private constructor keeps the class from being instantiated, matching InnerBrLookup.
     */
    private InnerLayoutIdLookup() {}
  }
}
