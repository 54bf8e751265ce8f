/*
 * Turns an Android layout resource id and an inflated root view into the matching typed
 * data-binding object, and answers the reverse and helper lookups a data-binding mapper must
 * serve. A static SparseIntArray first maps each of 39 R.layout ids to a small local number, and
 * getDataBinder switches on that number and checks the view's tag string before constructing the
 * binding class. A nested HashMap maps the same tag strings back to R.layout ids for getLayoutId,
 * and a nested SparseArray maps binding-variable ids to names for convertBrIdToString.
 * collectDependencies returns three further mappers from other packages, so lookups for layouts
 * not listed here can be handled by those mappers.
 */
package com.cydenex.wanwujie.cport;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.databinding.ActivityBusinessDistrictDetailBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ActivityBusinessDistrictPickerBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ActivityGoodsDetailBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ActivityMineGiftDetailBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ActivityMineGiftListBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ActivitySearchHistoryBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ActivitySearchMainBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ActivityShopDetailVideoListBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ActivityVideoIntroBindingImpl;
import com.cydenex.wanwujie.cport.databinding.FragmentBusinessDistrictDetailStoreListBindingImpl;
import com.cydenex.wanwujie.cport.databinding.FragmentSearchBusinessDistrictTabBindingImpl;
import com.cydenex.wanwujie.cport.databinding.FragmentSearchGoodsTabBindingImpl;
import com.cydenex.wanwujie.cport.databinding.FragmentSearchShopTabBindingImpl;
import com.cydenex.wanwujie.cport.databinding.FragmentTabMineBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictClassifyViewBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictDetailAvatarCellBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictDetailGoodsCellBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictDetailGroupCellBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictDetailStoreCellBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictPickerCellViewBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGiftDetailCellTitleViewBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGiftDetailCellViewBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGiftDetailHeaderViewBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGiftRecordViewBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellImageBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellShopCardBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellSubBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellTitleBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailClassifyViewBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderBannerBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderBannerCellBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderIntroduceBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderPriceBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemSearchBusinessDistrictCellViewBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemSearchGoodsCellViewBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemSearchGoodsOfShopCellBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemSearchShopCellViewBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemShopDetailVideoCellBindingImpl;
import com.cydenex.wanwujie.cport.databinding.ItemShopDetailVideoHeaderViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance state: every lookup reads one of three static tables filled once during class
 * initialisation. The 39 layouts must be listed in three places that agree: the local-id table,
 * the switch in getDataBinder, and InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 39 with no gaps and none is 0, because SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder treats 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYBUSINESSDISTRICTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBUSINESSDISTRICTPICKER = 2;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 3;

  private static final int LAYOUT_ACTIVITYMINEGIFTDETAIL = 4;

  private static final int LAYOUT_ACTIVITYMINEGIFTLIST = 5;

  private static final int LAYOUT_ACTIVITYSEARCHHISTORY = 6;

  private static final int LAYOUT_ACTIVITYSEARCHMAIN = 7;

  private static final int LAYOUT_ACTIVITYSHOPDETAILVIDEOLIST = 8;

  private static final int LAYOUT_ACTIVITYVIDEOINTRO = 9;

  private static final int LAYOUT_FRAGMENTBUSINESSDISTRICTDETAILSTORELIST = 10;

  private static final int LAYOUT_FRAGMENTSEARCHBUSINESSDISTRICTTAB = 11;

  private static final int LAYOUT_FRAGMENTSEARCHGOODSTAB = 12;

  private static final int LAYOUT_FRAGMENTSEARCHSHOPTAB = 13;

  private static final int LAYOUT_FRAGMENTTABMINE = 14;

  private static final int LAYOUT_ITEMBUSINESSDISTRICTCLASSIFYVIEW = 15;

  private static final int LAYOUT_ITEMBUSINESSDISTRICTDETAILAVATARCELL = 16;

  private static final int LAYOUT_ITEMBUSINESSDISTRICTDETAILGOODSCELL = 17;

  private static final int LAYOUT_ITEMBUSINESSDISTRICTDETAILGROUPCELL = 18;

  private static final int LAYOUT_ITEMBUSINESSDISTRICTDETAILSTORECELL = 19;

  private static final int LAYOUT_ITEMBUSINESSDISTRICTPICKERCELLVIEW = 20;

  private static final int LAYOUT_ITEMGIFTDETAILCELLTITLEVIEW = 21;

  private static final int LAYOUT_ITEMGIFTDETAILCELLVIEW = 22;

  private static final int LAYOUT_ITEMGIFTDETAILHEADERVIEW = 23;

  private static final int LAYOUT_ITEMGIFTRECORDVIEW = 24;

  private static final int LAYOUT_ITEMGOODSDETAILCELLIMAGE = 25;

  private static final int LAYOUT_ITEMGOODSDETAILCELLSHOPCARD = 26;

  private static final int LAYOUT_ITEMGOODSDETAILCELLSUB = 27;

  private static final int LAYOUT_ITEMGOODSDETAILCELLTITLE = 28;

  private static final int LAYOUT_ITEMGOODSDETAILCLASSIFYVIEW = 29;

  private static final int LAYOUT_ITEMGOODSDETAILHEADERBANNER = 30;

  private static final int LAYOUT_ITEMGOODSDETAILHEADERBANNERCELL = 31;

  private static final int LAYOUT_ITEMGOODSDETAILHEADERINTRODUCE = 32;

  private static final int LAYOUT_ITEMGOODSDETAILHEADERPRICE = 33;

  private static final int LAYOUT_ITEMSEARCHBUSINESSDISTRICTCELLVIEW = 34;

  private static final int LAYOUT_ITEMSEARCHGOODSCELLVIEW = 35;

  private static final int LAYOUT_ITEMSEARCHGOODSOFSHOPCELL = 36;

  private static final int LAYOUT_ITEMSEARCHSHOPCELLVIEW = 37;

  private static final int LAYOUT_ITEMSHOPDETAILVIDEOCELL = 38;

  /**
   * Highest local id; it equals the number of layouts and the initial capacity of the table below,
   * so adding a layout means adding 40 here and a matching put, case and tag entry.
   */
  private static final int LAYOUT_ITEMSHOPDETAILVIDEOHEADERVIEW = 39;

  /**
   * Keyed by the R.layout resource id and holding the local id from the constants above. The
   * capacity of 39 matches the number of entries, so filling the table does not grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs one R.layout id with exactly one local id, and no local id is reused. A
    // duplicate would send two layouts into the same switch case, where the tag check would then
    // reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_district_detail, LAYOUT_ACTIVITYBUSINESSDISTRICTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_district_picker, LAYOUT_ACTIVITYBUSINESSDISTRICTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_gift_detail, LAYOUT_ACTIVITYMINEGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_gift_list, LAYOUT_ACTIVITYMINEGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_history, LAYOUT_ACTIVITYSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_main, LAYOUT_ACTIVITYSEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_detail_video_list, LAYOUT_ACTIVITYSHOPDETAILVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_intro, LAYOUT_ACTIVITYVIDEOINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_district_detail_store_list, LAYOUT_FRAGMENTBUSINESSDISTRICTDETAILSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_business_district_tab, LAYOUT_FRAGMENTSEARCHBUSINESSDISTRICTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_goods_tab, LAYOUT_FRAGMENTSEARCHGOODSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_shop_tab, LAYOUT_FRAGMENTSEARCHSHOPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_mine, LAYOUT_FRAGMENTTABMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_district_classify_view, LAYOUT_ITEMBUSINESSDISTRICTCLASSIFYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_district_detail_avatar_cell, LAYOUT_ITEMBUSINESSDISTRICTDETAILAVATARCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_district_detail_goods_cell, LAYOUT_ITEMBUSINESSDISTRICTDETAILGOODSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_district_detail_group_cell, LAYOUT_ITEMBUSINESSDISTRICTDETAILGROUPCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_district_detail_store_cell, LAYOUT_ITEMBUSINESSDISTRICTDETAILSTORECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_district_picker_cell_view, LAYOUT_ITEMBUSINESSDISTRICTPICKERCELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_detail_cell_title_view, LAYOUT_ITEMGIFTDETAILCELLTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_detail_cell_view, LAYOUT_ITEMGIFTDETAILCELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_detail_header_view, LAYOUT_ITEMGIFTDETAILHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_record_view, LAYOUT_ITEMGIFTRECORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_cell_image, LAYOUT_ITEMGOODSDETAILCELLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_cell_shop_card, LAYOUT_ITEMGOODSDETAILCELLSHOPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_cell_sub, LAYOUT_ITEMGOODSDETAILCELLSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_cell_title, LAYOUT_ITEMGOODSDETAILCELLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_classify_view, LAYOUT_ITEMGOODSDETAILCLASSIFYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_header_banner, LAYOUT_ITEMGOODSDETAILHEADERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_header_banner_cell, LAYOUT_ITEMGOODSDETAILHEADERBANNERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_header_introduce, LAYOUT_ITEMGOODSDETAILHEADERINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_header_price, LAYOUT_ITEMGOODSDETAILHEADERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_business_district_cell_view, LAYOUT_ITEMSEARCHBUSINESSDISTRICTCELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_goods_cell_view, LAYOUT_ITEMSEARCHGOODSCELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_goods_of_shop_cell, LAYOUT_ITEMSEARCHGOODSOFSHOPCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_shop_cell_view, LAYOUT_ITEMSEARCHSHOPCELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_detail_video_cell, LAYOUT_ITEMSHOPDETAILVIDEOCELL);
    // Last of the 39 entries; any layout missing from this block gets 0 back from the lookup and
    // is never bound by this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_detail_video_header_view, LAYOUT_ITEMSHOPDETAILVIDEOHEADERVIEW);
  }

  /**
   * Resolves the binding in three steps: layout id to local id through the SparseIntArray, a null
   * check on the root view's tag, then a switch that compares the tag with the one expected string
   * for that layout. For example, layoutId R.layout.activity_goods_detail gives local id 3, and a
   * view tagged "layout/activity_goods_detail_0" then produces an ActivityGoodsDetailBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0 rather than throwing, which is what the check below
    // relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts listed in this mapper are checked; any other id skips the whole block and
    // returns null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag on the root view records which layout file the view came from. It is read once and
      // used both for the null check and for the comparison in each case.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding, so this
      // fails with an unchecked exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so execution never falls through to the
      // next case. A local id outside 1 to 39 cannot reach here, because the table only holds
      // those values.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUSINESSDISTRICTDETAIL: {
          // The string literal is the receiver of equals, so a tag that is not a String, or a
          // String with a different suffix, gives false and leads to the exception below instead
          // of a ClassCastException. The "_0" ending is part of the exact text that must match.
          if("layout/activity_business_district_detail_0".equals(tag)) {
            // The binding takes the component and the tagged root view. One new instance is built
            // per call, and nothing is cached in this mapper.
            return new ActivityBusinessDistrictDetailBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names some other layout or variant.
          // The message includes the received tag so the mismatch can be seen in the stack trace.
          throw new IllegalArgumentException("The tag for activity_business_district_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSDISTRICTPICKER: {
          if("layout/activity_business_district_picker_0".equals(tag)) {
            return new ActivityBusinessDistrictPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_district_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEGIFTDETAIL: {
          if("layout/activity_mine_gift_detail_0".equals(tag)) {
            return new ActivityMineGiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_gift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEGIFTLIST: {
          if("layout/activity_mine_gift_list_0".equals(tag)) {
            return new ActivityMineGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHISTORY: {
          if("layout/activity_search_history_0".equals(tag)) {
            return new ActivitySearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMAIN: {
          if("layout/activity_search_main_0".equals(tag)) {
            return new ActivitySearchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPDETAILVIDEOLIST: {
          if("layout/activity_shop_detail_video_list_0".equals(tag)) {
            return new ActivityShopDetailVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_detail_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOINTRO: {
          if("layout/activity_video_intro_0".equals(tag)) {
            return new ActivityVideoIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_intro is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same pattern as the activity layouts above: one exact tag
        // string per local id, with no other accepted variant.
        case  LAYOUT_FRAGMENTBUSINESSDISTRICTDETAILSTORELIST: {
          if("layout/fragment_business_district_detail_store_list_0".equals(tag)) {
            return new FragmentBusinessDistrictDetailStoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_district_detail_store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHBUSINESSDISTRICTTAB: {
          if("layout/fragment_search_business_district_tab_0".equals(tag)) {
            return new FragmentSearchBusinessDistrictTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_business_district_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHGOODSTAB: {
          if("layout/fragment_search_goods_tab_0".equals(tag)) {
            return new FragmentSearchGoodsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_goods_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSHOPTAB: {
          if("layout/fragment_search_shop_tab_0".equals(tag)) {
            return new FragmentSearchShopTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_shop_tab is invalid. Received: " + tag);
        }
        // Local id 14 is the last fragment layout; the ids from 15 onward are the item layouts.
        case  LAYOUT_FRAGMENTTABMINE: {
          if("layout/fragment_tab_mine_0".equals(tag)) {
            return new FragmentTabMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_mine is invalid. Received: " + tag);
        }
        // Item layouts from here to the end of the switch use the same check as the screen
        // layouts. Each still needs its own case, because the constructed class differs per
        // layout.
        case  LAYOUT_ITEMBUSINESSDISTRICTCLASSIFYVIEW: {
          if("layout/item_business_district_classify_view_0".equals(tag)) {
            return new ItemBusinessDistrictClassifyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_district_classify_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSDISTRICTDETAILAVATARCELL: {
          if("layout/item_business_district_detail_avatar_cell_0".equals(tag)) {
            return new ItemBusinessDistrictDetailAvatarCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_district_detail_avatar_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSDISTRICTDETAILGOODSCELL: {
          if("layout/item_business_district_detail_goods_cell_0".equals(tag)) {
            return new ItemBusinessDistrictDetailGoodsCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_district_detail_goods_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSDISTRICTDETAILGROUPCELL: {
          if("layout/item_business_district_detail_group_cell_0".equals(tag)) {
            return new ItemBusinessDistrictDetailGroupCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_district_detail_group_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSDISTRICTDETAILSTORECELL: {
          if("layout/item_business_district_detail_store_cell_0".equals(tag)) {
            return new ItemBusinessDistrictDetailStoreCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_district_detail_store_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSDISTRICTPICKERCELLVIEW: {
          if("layout/item_business_district_picker_cell_view_0".equals(tag)) {
            return new ItemBusinessDistrictPickerCellViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_district_picker_cell_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTDETAILCELLTITLEVIEW: {
          if("layout/item_gift_detail_cell_title_view_0".equals(tag)) {
            return new ItemGiftDetailCellTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_detail_cell_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTDETAILCELLVIEW: {
          if("layout/item_gift_detail_cell_view_0".equals(tag)) {
            return new ItemGiftDetailCellViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_detail_cell_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTDETAILHEADERVIEW: {
          if("layout/item_gift_detail_header_view_0".equals(tag)) {
            return new ItemGiftDetailHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_detail_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTRECORDVIEW: {
          if("layout/item_gift_record_view_0".equals(tag)) {
            return new ItemGiftRecordViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_record_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILCELLIMAGE: {
          if("layout/item_goods_detail_cell_image_0".equals(tag)) {
            return new ItemGoodsDetailCellImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_cell_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILCELLSHOPCARD: {
          if("layout/item_goods_detail_cell_shop_card_0".equals(tag)) {
            return new ItemGoodsDetailCellShopCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_cell_shop_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILCELLSUB: {
          if("layout/item_goods_detail_cell_sub_0".equals(tag)) {
            return new ItemGoodsDetailCellSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_cell_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILCELLTITLE: {
          if("layout/item_goods_detail_cell_title_0".equals(tag)) {
            return new ItemGoodsDetailCellTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_cell_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILCLASSIFYVIEW: {
          if("layout/item_goods_detail_classify_view_0".equals(tag)) {
            return new ItemGoodsDetailClassifyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_classify_view is invalid. Received: " + tag);
        }
        // The banner layout and the banner cell layout differ only by the "_cell" suffix. Because
        // the test is equals on the whole string, neither tag can be accepted by the other's case.
        case  LAYOUT_ITEMGOODSDETAILHEADERBANNER: {
          if("layout/item_goods_detail_header_banner_0".equals(tag)) {
            return new ItemGoodsDetailHeaderBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_header_banner is invalid. Received: " + tag);
        }
        // A view tagged "layout/item_goods_detail_header_banner_0" but passed with the banner
        // cell's layout id lands here and throws, since the strings are not equal.
        case  LAYOUT_ITEMGOODSDETAILHEADERBANNERCELL: {
          if("layout/item_goods_detail_header_banner_cell_0".equals(tag)) {
            return new ItemGoodsDetailHeaderBannerCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_header_banner_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILHEADERINTRODUCE: {
          if("layout/item_goods_detail_header_introduce_0".equals(tag)) {
            return new ItemGoodsDetailHeaderIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_header_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILHEADERPRICE: {
          if("layout/item_goods_detail_header_price_0".equals(tag)) {
            return new ItemGoodsDetailHeaderPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_header_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBUSINESSDISTRICTCELLVIEW: {
          if("layout/item_search_business_district_cell_view_0".equals(tag)) {
            return new ItemSearchBusinessDistrictCellViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_business_district_cell_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHGOODSCELLVIEW: {
          if("layout/item_search_goods_cell_view_0".equals(tag)) {
            return new ItemSearchGoodsCellViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_goods_cell_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHGOODSOFSHOPCELL: {
          if("layout/item_search_goods_of_shop_cell_0".equals(tag)) {
            return new ItemSearchGoodsOfShopCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_goods_of_shop_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSHOPCELLVIEW: {
          if("layout/item_search_shop_cell_view_0".equals(tag)) {
            return new ItemSearchShopCellViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_shop_cell_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPDETAILVIDEOCELL: {
          if("layout/item_shop_detail_video_cell_0".equals(tag)) {
            return new ItemShopDetailVideoCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_detail_video_cell is invalid. Received: " + tag);
        }
        // Last case, local id 39. There is no default branch, but the table above can only produce
        // ids 1 to 39, so every value reaching this switch is handled.
        case  LAYOUT_ITEMSHOPDETAILVIDEOHEADERVIEW: {
          if("layout/item_shop_detail_video_header_view_0".equals(tag)) {
            return new ItemShopDetailVideoHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_detail_video_header_view is invalid. Received: " + tag);
        }
      }
    }
    // Only layouts not found in the table reach this line, because each case in the switch returns
    // or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is split across several views. A null or empty array returns
   * null at once. For a listed layout, only the first view's tag is checked for null, and a
   * missing tag throws the same RuntimeException as the single-view overload. Every other path
   * returns null, as no case here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is examined; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, using the nested HashMap. For
   * example, "layout/fragment_tab_mine_0" returns R.layout.fragment_tab_mine. A null or unlisted
   * tag returns 0, which callers can read as "not from this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return is what makes null come back as 0 rather
    // than as a lookup result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for a missing key, and unboxing that null would throw a
    // NullPointerException, so it is replaced by 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through the nested SparseArray: 0 gives "_all" and 1
   * gives "listener". Any other id returns null, since SparseArray.get returns null for absent
   * keys and the result is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three other mappers so that layouts and variables declared in other packages can be
   * resolved. A new list and new mapper instances are created on every call, and the capacity of 3
   * matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper from the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper belonging to a library package outside this module; its own layouts are looked up
    // there, not in the tables of this class.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Mapper for another package's layouts; its ids and tags are resolved by that class, not by
    // this one.
    result.add(new com.garvetra.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is filled only when sKeys is first read, in convertBrIdToString,
   * because Java initialises a nested class on first use rather than together with the outer
   * class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries. The keys are dense small ints, which SparseArray looks
     * up by binary search over its key array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all"; it comes first so the keys are inserted in ascending order.
      sKeys.put(0, "_all");
      // Id 1 is the only named variable in this table; a name added here must also have its next
      // free id.
      sKeys.put(1, "listener");
    }
  }

  /**
   * Holder for the tag-to-layout table, initialised only on the first call to getLayoutId. Its
   * keys must be exactly the strings tested in getDataBinder's switch, or a tag could be bound by
   * one method but not resolved by the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 39 is rounded up to a table of 64 buckets, which with the default load factor of
     * 0.75 allows 48 entries, so the 39 puts below cause no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", and its value is the same
      // R.layout id that the first static table maps to a local id. This makes getLayoutId and the
      // first table a round trip from tag to local id.
      sKeys.put("layout/activity_business_district_detail_0", R.layout.activity_business_district_detail);
      sKeys.put("layout/activity_business_district_picker_0", R.layout.activity_business_district_picker);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_mine_gift_detail_0", R.layout.activity_mine_gift_detail);
      sKeys.put("layout/activity_mine_gift_list_0", R.layout.activity_mine_gift_list);
      sKeys.put("layout/activity_search_history_0", R.layout.activity_search_history);
      sKeys.put("layout/activity_search_main_0", R.layout.activity_search_main);
      sKeys.put("layout/activity_shop_detail_video_list_0", R.layout.activity_shop_detail_video_list);
      sKeys.put("layout/activity_video_intro_0", R.layout.activity_video_intro);
      sKeys.put("layout/fragment_business_district_detail_store_list_0", R.layout.fragment_business_district_detail_store_list);
      sKeys.put("layout/fragment_search_business_district_tab_0", R.layout.fragment_search_business_district_tab);
      sKeys.put("layout/fragment_search_goods_tab_0", R.layout.fragment_search_goods_tab);
      sKeys.put("layout/fragment_search_shop_tab_0", R.layout.fragment_search_shop_tab);
      sKeys.put("layout/fragment_tab_mine_0", R.layout.fragment_tab_mine);
      sKeys.put("layout/item_business_district_classify_view_0", R.layout.item_business_district_classify_view);
      sKeys.put("layout/item_business_district_detail_avatar_cell_0", R.layout.item_business_district_detail_avatar_cell);
      sKeys.put("layout/item_business_district_detail_goods_cell_0", R.layout.item_business_district_detail_goods_cell);
      sKeys.put("layout/item_business_district_detail_group_cell_0", R.layout.item_business_district_detail_group_cell);
      // Keys are unique strings, so a repeated put would silently replace the earlier value rather
      // than fail. Each of the 39 entries must keep its own layout name.
      sKeys.put("layout/item_business_district_detail_store_cell_0", R.layout.item_business_district_detail_store_cell);
      sKeys.put("layout/item_business_district_picker_cell_view_0", R.layout.item_business_district_picker_cell_view);
      sKeys.put("layout/item_gift_detail_cell_title_view_0", R.layout.item_gift_detail_cell_title_view);
      sKeys.put("layout/item_gift_detail_cell_view_0", R.layout.item_gift_detail_cell_view);
      sKeys.put("layout/item_gift_detail_header_view_0", R.layout.item_gift_detail_header_view);
      sKeys.put("layout/item_gift_record_view_0", R.layout.item_gift_record_view);
      sKeys.put("layout/item_goods_detail_cell_image_0", R.layout.item_goods_detail_cell_image);
      sKeys.put("layout/item_goods_detail_cell_shop_card_0", R.layout.item_goods_detail_cell_shop_card);
      sKeys.put("layout/item_goods_detail_cell_sub_0", R.layout.item_goods_detail_cell_sub);
      sKeys.put("layout/item_goods_detail_cell_title_0", R.layout.item_goods_detail_cell_title);
      sKeys.put("layout/item_goods_detail_classify_view_0", R.layout.item_goods_detail_classify_view);
      sKeys.put("layout/item_goods_detail_header_banner_0", R.layout.item_goods_detail_header_banner);
      sKeys.put("layout/item_goods_detail_header_banner_cell_0", R.layout.item_goods_detail_header_banner_cell);
      sKeys.put("layout/item_goods_detail_header_introduce_0", R.layout.item_goods_detail_header_introduce);
      sKeys.put("layout/item_goods_detail_header_price_0", R.layout.item_goods_detail_header_price);
      sKeys.put("layout/item_search_business_district_cell_view_0", R.layout.item_search_business_district_cell_view);
      sKeys.put("layout/item_search_goods_cell_view_0", R.layout.item_search_goods_cell_view);
      sKeys.put("layout/item_search_goods_of_shop_cell_0", R.layout.item_search_goods_of_shop_cell);
      sKeys.put("layout/item_search_shop_cell_view_0", R.layout.item_search_shop_cell_view);
      sKeys.put("layout/item_shop_detail_video_cell_0", R.layout.item_shop_detail_video_cell);
      // Last entry; the table now holds all 39 layouts handled by getDataBinder, one per switch
      // case.
      sKeys.put("layout/item_shop_detail_video_header_view_0", R.layout.item_shop_detail_video_header_view);
    }
  }
}
