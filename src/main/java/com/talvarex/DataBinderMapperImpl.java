/*
 * Maps layout resource ids and view tags to the binding classes that wrap those layouts.
 * getDataBinder first turns a resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one exact tag string
 * expected for that layout before it builds the matching binding. Layouts it does not know yield
 * null. getLayoutId goes the other way, from tag string back to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names through
 * InnerBrLookup. The two layout tables and the switch in getDataBinder must list the same layouts
 * for the two directions to agree.
 */
package com.talvarex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvarex.databinding.ActivityMakkahMadinaBindingImpl;
import com.talvarex.databinding.DialogLocationSettingsBindingImpl;
import com.talvarex.databinding.FragmentAllahNamesBindingImpl;
import com.talvarex.databinding.FragmentDrawRouteBindingImpl;
import com.talvarex.databinding.FragmentDrawerBindingImpl;
import com.talvarex.databinding.FragmentDuaBindingImpl;
import com.talvarex.databinding.FragmentDuaDetailBindingImpl;
import com.talvarex.databinding.FragmentDuaNotesBindingImpl;
import com.talvarex.databinding.FragmentHomeBindingImpl;
import com.talvarex.databinding.FragmentLocationBindingImpl;
import com.talvarex.databinding.FragmentMadinaBindingImpl;
import com.talvarex.databinding.FragmentMakkahBindingImpl;
import com.talvarex.databinding.FragmentMakkahMadinaBindingImpl;
import com.talvarex.databinding.FragmentMosqueFinderBindingImpl;
import com.talvarex.databinding.FragmentPrayerTimesBindingImpl;
import com.talvarex.databinding.FragmentPrizeDrawBindingImpl;
import com.talvarex.databinding.FragmentPrizeDrawFormBindingImpl;
import com.talvarex.databinding.FragmentQiblaBindingImpl;
import com.talvarex.databinding.FragmentSettingsBindingImpl;
import com.talvarex.databinding.FragmentSplashBindingImpl;
import com.talvarex.databinding.FragmentZakatBindingImpl;
import com.talvarex.databinding.ItemAllahNamesBindingImpl;
import com.talvarex.databinding.ItemDashboardBindingImpl;
import com.talvarex.databinding.ItemDrawerBindingImpl;
import com.talvarex.databinding.ItemDuaBindingImpl;
import com.talvarex.databinding.ItemDuaDetailBindingImpl;
import com.talvarex.databinding.ItemExpandableChildBindingImpl;
import com.talvarex.databinding.ItemExpandableParentBindingImpl;
import com.talvarex.databinding.ItemMosqueFinderBindingImpl;
import com.talvarex.databinding.ItemPrayerTimesBindingImpl;
import com.talvarex.databinding.ItemPrizeDrawBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static and filled by static initializers, so instances carry no fields of
 * their own and any number of them can be created without setup or shared-state concerns.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as a layout that does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYMAKKAHMADINA = 1;

  private static final int LAYOUT_DIALOGLOCATIONSETTINGS = 2;

  private static final int LAYOUT_FRAGMENTALLAHNAMES = 3;

  private static final int LAYOUT_FRAGMENTDRAWROUTE = 4;

  private static final int LAYOUT_FRAGMENTDRAWER = 5;

  private static final int LAYOUT_FRAGMENTDUA = 6;

  private static final int LAYOUT_FRAGMENTDUADETAIL = 7;

  private static final int LAYOUT_FRAGMENTDUANOTES = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTLOCATION = 10;

  private static final int LAYOUT_FRAGMENTMADINA = 11;

  private static final int LAYOUT_FRAGMENTMAKKAH = 12;

  private static final int LAYOUT_FRAGMENTMAKKAHMADINA = 13;

  private static final int LAYOUT_FRAGMENTMOSQUEFINDER = 14;

  private static final int LAYOUT_FRAGMENTPRAYERTIMES = 15;

  private static final int LAYOUT_FRAGMENTPRIZEDRAW = 16;

  private static final int LAYOUT_FRAGMENTPRIZEDRAWFORM = 17;

  private static final int LAYOUT_FRAGMENTQIBLA = 18;

  private static final int LAYOUT_FRAGMENTSETTINGS = 19;

  private static final int LAYOUT_FRAGMENTSPLASH = 20;

  private static final int LAYOUT_FRAGMENTZAKAT = 21;

  private static final int LAYOUT_ITEMALLAHNAMES = 22;

  private static final int LAYOUT_ITEMDASHBOARD = 23;

  private static final int LAYOUT_ITEMDRAWER = 24;

  private static final int LAYOUT_ITEMDUA = 25;

  private static final int LAYOUT_ITEMDUADETAIL = 26;

  private static final int LAYOUT_ITEMEXPANDABLECHILD = 27;

  private static final int LAYOUT_ITEMEXPANDABLEPARENT = 28;

  private static final int LAYOUT_ITEMMOSQUEFINDER = 29;

  private static final int LAYOUT_ITEMPRAYERTIMES = 30;

  /**
   * The highest index, 31, equals the number of layouts and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP. A new layout needs the next number, a lookup entry, a switch case
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMPRIZEDRAW = 31;

  /**
   * Keyed by R.layout resource id and valued by the local indices above. The initial capacity of
   * 31 matches the number of entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one resource id with its local index. Resource ids are distinct, so no entry
    // overwrites another, and the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.activity_makkah_madina, LAYOUT_ACTIVITYMAKKAHMADINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.dialog_location_settings, LAYOUT_DIALOGLOCATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_allah_names, LAYOUT_FRAGMENTALLAHNAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_draw_route, LAYOUT_FRAGMENTDRAWROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_drawer, LAYOUT_FRAGMENTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_dua, LAYOUT_FRAGMENTDUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_dua_detail, LAYOUT_FRAGMENTDUADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_dua_notes, LAYOUT_FRAGMENTDUANOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_madina, LAYOUT_FRAGMENTMADINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_makkah, LAYOUT_FRAGMENTMAKKAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_makkah_madina, LAYOUT_FRAGMENTMAKKAHMADINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_mosque_finder, LAYOUT_FRAGMENTMOSQUEFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_prayer_times, LAYOUT_FRAGMENTPRAYERTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_prize_draw, LAYOUT_FRAGMENTPRIZEDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_prize_draw_form, LAYOUT_FRAGMENTPRIZEDRAWFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_qibla, LAYOUT_FRAGMENTQIBLA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.fragment_zakat, LAYOUT_FRAGMENTZAKAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.item_allah_names, LAYOUT_ITEMALLAHNAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.item_dashboard, LAYOUT_ITEMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.item_drawer, LAYOUT_ITEMDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.item_dua, LAYOUT_ITEMDUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.item_dua_detail, LAYOUT_ITEMDUADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.item_expandable_child, LAYOUT_ITEMEXPANDABLECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.item_expandable_parent, LAYOUT_ITEMEXPANDABLEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.item_mosque_finder, LAYOUT_ITEMMOSQUEFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.item_prayer_times, LAYOUT_ITEMPRAYERTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvarex.R.layout.item_prize_draw, LAYOUT_ITEMPRIZEDRAW);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, R.layout.fragment_home
   * maps to index 9, the tag must equal "layout/fragment_home_0", and a FragmentHomeBindingImpl
   * wrapping the view is returned. An id missing from the table maps to 0, and the method returns
   * null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for ids not in the table, and the check below treats that 0 as a
    // miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag is treated as an error rather than a miss. It throws instead
        // of returning null, so no binding is ever built on an untagged view.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against one fixed string. A tag of another type, or
      // another layout's string, therefore reaches that case's IllegalArgumentException. Every
      // case either returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAKKAHMADINA: {
          // The same "_0" tag string is a key in InnerLayoutIdLookup, which lets getLayoutId
          // reverse this match. Changing one without the other breaks that round trip.
          if ("layout/activity_makkah_madina_0".equals(tag)) {
            return new ActivityMakkahMadinaBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag so the wrong view or layout can be identified.
          throw new IllegalArgumentException("The tag for activity_makkah_madina is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONSETTINGS: {
          if ("layout/dialog_location_settings_0".equals(tag)) {
            return new DialogLocationSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLAHNAMES: {
          if ("layout/fragment_allah_names_0".equals(tag)) {
            return new FragmentAllahNamesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allah_names is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWROUTE: {
          if ("layout/fragment_draw_route_0".equals(tag)) {
            return new FragmentDrawRouteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWER: {
          if ("layout/fragment_drawer_0".equals(tag)) {
            return new FragmentDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUA: {
          if ("layout/fragment_dua_0".equals(tag)) {
            return new FragmentDuaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dua is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUADETAIL: {
          if ("layout/fragment_dua_detail_0".equals(tag)) {
            return new FragmentDuaDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dua_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUANOTES: {
          if ("layout/fragment_dua_notes_0".equals(tag)) {
            return new FragmentDuaNotesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dua_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATION: {
          if ("layout/fragment_location_0".equals(tag)) {
            return new FragmentLocationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMADINA: {
          if ("layout/fragment_madina_0".equals(tag)) {
            return new FragmentMadinaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_madina is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKKAH: {
          if ("layout/fragment_makkah_0".equals(tag)) {
            return new FragmentMakkahBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_makkah is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKKAHMADINA: {
          if ("layout/fragment_makkah_madina_0".equals(tag)) {
            return new FragmentMakkahMadinaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_makkah_madina is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOSQUEFINDER: {
          if ("layout/fragment_mosque_finder_0".equals(tag)) {
            return new FragmentMosqueFinderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mosque_finder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAYERTIMES: {
          if ("layout/fragment_prayer_times_0".equals(tag)) {
            return new FragmentPrayerTimesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prayer_times is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIZEDRAW: {
          if ("layout/fragment_prize_draw_0".equals(tag)) {
            return new FragmentPrizeDrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prize_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIZEDRAWFORM: {
          if ("layout/fragment_prize_draw_form_0".equals(tag)) {
            return new FragmentPrizeDrawFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prize_draw_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQIBLA: {
          if ("layout/fragment_qibla_0".equals(tag)) {
            return new FragmentQiblaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qibla is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZAKAT: {
          if ("layout/fragment_zakat_0".equals(tag)) {
            return new FragmentZakatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zakat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLAHNAMES: {
          if ("layout/item_allah_names_0".equals(tag)) {
            return new ItemAllahNamesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_allah_names is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARD: {
          if ("layout/item_dashboard_0".equals(tag)) {
            return new ItemDashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWER: {
          if ("layout/item_drawer_0".equals(tag)) {
            return new ItemDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUA: {
          if ("layout/item_dua_0".equals(tag)) {
            return new ItemDuaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dua is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUADETAIL: {
          if ("layout/item_dua_detail_0".equals(tag)) {
            return new ItemDuaDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dua_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPANDABLECHILD: {
          if ("layout/item_expandable_child_0".equals(tag)) {
            return new ItemExpandableChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_expandable_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPANDABLEPARENT: {
          if ("layout/item_expandable_parent_0".equals(tag)) {
            return new ItemExpandableParentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_expandable_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOSQUEFINDER: {
          if ("layout/item_mosque_finder_0".equals(tag)) {
            return new ItemMosqueFinderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mosque_finder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRAYERTIMES: {
          if ("layout/item_prayer_times_0".equals(tag)) {
            return new ItemPrayerTimesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_prayer_times is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIZEDRAW: {
          if ("layout/item_prize_draw_0".equals(tag)) {
            return new ItemPrizeDrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_prize_draw is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // index from 1 to 31 has a case that returns or throws.
    return null;
  }

  /**
   * Variant for a binding spread over several root views. The switch below has no cases, so for a
   * known layout with a tagged first view the result is still null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/item_dua_0" yields
   * R.layout.item_dua, while a null or unknown tag yields 0, the same not-found value the forward
   * lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder class, so its map is built on first access here, not
    // when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id. For example, 2 gives "dashboardDto". Ids
   * outside 0 to 6 return null, because SparseArray.get is called without a default value.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Returns one further mapper, from the library's base adapters package, for use alongside this
   * one. A new list is built on every call, so one caller's changes to it never reach another
   * caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexed by binding variable id. Capacity 8 leaves one slot beyond the seven entries, and like
   * the other table it is built lazily on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listItem");
      sKeys.put(2, "dashboardDto");
      sKeys.put(3, "item");
      sKeys.put(4, "drawerItemsModel");
      sKeys.put(5, "subdua");
      // "lisItem" and "listItem" are separate keys with different ids, 6 and 1, so each id
      // resolves to its own exact spelling.
      sKeys.put(6, "lisItem");
    }
  }

  /**
   * Maps each binding tag string to its layout resource id. It must hold the same 31 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, with keys identical to the strings the switch in getDataBinder
   * compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With capacity 31 and the default 0.75 load factor, the map resizes once as the 31 entries go
     * in; lookup results are unaffected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Keys are compared by equals, so the "layout/" prefix, the letter case and the "_0" suffix
      // must match the view tags exactly.
      sKeys.put("layout/activity_makkah_madina_0", com.talvarex.R.layout.activity_makkah_madina);
      sKeys.put("layout/dialog_location_settings_0", com.talvarex.R.layout.dialog_location_settings);
      sKeys.put("layout/fragment_allah_names_0", com.talvarex.R.layout.fragment_allah_names);
      sKeys.put("layout/fragment_draw_route_0", com.talvarex.R.layout.fragment_draw_route);
      sKeys.put("layout/fragment_drawer_0", com.talvarex.R.layout.fragment_drawer);
      sKeys.put("layout/fragment_dua_0", com.talvarex.R.layout.fragment_dua);
      sKeys.put("layout/fragment_dua_detail_0", com.talvarex.R.layout.fragment_dua_detail);
      sKeys.put("layout/fragment_dua_notes_0", com.talvarex.R.layout.fragment_dua_notes);
      sKeys.put("layout/fragment_home_0", com.talvarex.R.layout.fragment_home);
      sKeys.put("layout/fragment_location_0", com.talvarex.R.layout.fragment_location);
      sKeys.put("layout/fragment_madina_0", com.talvarex.R.layout.fragment_madina);
      sKeys.put("layout/fragment_makkah_0", com.talvarex.R.layout.fragment_makkah);
      sKeys.put("layout/fragment_makkah_madina_0", com.talvarex.R.layout.fragment_makkah_madina);
      sKeys.put("layout/fragment_mosque_finder_0", com.talvarex.R.layout.fragment_mosque_finder);
      sKeys.put("layout/fragment_prayer_times_0", com.talvarex.R.layout.fragment_prayer_times);
      sKeys.put("layout/fragment_prize_draw_0", com.talvarex.R.layout.fragment_prize_draw);
      sKeys.put("layout/fragment_prize_draw_form_0", com.talvarex.R.layout.fragment_prize_draw_form);
      sKeys.put("layout/fragment_qibla_0", com.talvarex.R.layout.fragment_qibla);
      sKeys.put("layout/fragment_settings_0", com.talvarex.R.layout.fragment_settings);
      sKeys.put("layout/fragment_splash_0", com.talvarex.R.layout.fragment_splash);
      sKeys.put("layout/fragment_zakat_0", com.talvarex.R.layout.fragment_zakat);
      sKeys.put("layout/item_allah_names_0", com.talvarex.R.layout.item_allah_names);
      sKeys.put("layout/item_dashboard_0", com.talvarex.R.layout.item_dashboard);
      sKeys.put("layout/item_drawer_0", com.talvarex.R.layout.item_drawer);
      sKeys.put("layout/item_dua_0", com.talvarex.R.layout.item_dua);
      sKeys.put("layout/item_dua_detail_0", com.talvarex.R.layout.item_dua_detail);
      sKeys.put("layout/item_expandable_child_0", com.talvarex.R.layout.item_expandable_child);
      sKeys.put("layout/item_expandable_parent_0", com.talvarex.R.layout.item_expandable_parent);
      sKeys.put("layout/item_mosque_finder_0", com.talvarex.R.layout.item_mosque_finder);
      sKeys.put("layout/item_prayer_times_0", com.talvarex.R.layout.item_prayer_times);
      sKeys.put("layout/item_prize_draw_0", com.talvarex.R.layout.item_prize_draw);
    }
  }
}
