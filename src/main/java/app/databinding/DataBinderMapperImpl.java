/*
 * Resolves an Android layout resource into the ViewDataBinding subclass that wraps an inflated
 * view, and maps binding tag strings back to layout resource ids. getDataBinder first translates
 * the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a dense local index from 1 to 55 and
 * checks the root view's tag. It then hands off to one of two switch methods, chosen by which
 * block of 50 the index falls in. Each switch case accepts only the exact tag string for its
 * layout and constructs the matching binding from the component and view. getLayoutId goes the
 * other way through the map in InnerLayoutIdLookup, which is built on first use, and
 * collectDependencies names the data binding library's base-adapters mapper as the one other
 * mapper to consult.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AddressItemBinding;
import app.ui.binding.BackButtonBinding;
import app.ui.binding.BroadcastButtonBindingImpl;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ClickableLinearTextBinding;
import app.ui.binding.ClickableTitleItemBinding;
import app.ui.binding.CommentItemBinding;
import app.ui.binding.DateOfBirthBinding;
import app.ui.binding.ExoPlayerControlsBinding;
import app.ui.binding.PlayerControlsBindingImpl;
import app.ui.binding.FacebookLoginBinding;
import app.ui.binding.IconBinding;
import app.ui.binding.IconTextBindingImpl;
import app.ui.binding.IconTextItemBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.ItemCardBindingImpl;
import app.ui.binding.ItemViewBinding;
import app.ui.binding.LauncherBinding;
import app.ui.binding.LinearContainerBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LiveListBinding;
import app.ui.binding.LivePlayerBindingImpl;
import app.ui.binding.LiveTimerBinding;
import app.ui.binding.SuggestedItemBindingImpl;
import app.ui.binding.LoadMoreItemBinding;
import app.ui.binding.LoginActivityBinding;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.MakeCommentActivityBindingImpl;
import app.ui.binding.YearCardBinding;
import app.ui.binding.NestedRecyclerBinding;
import app.ui.binding.NotificationsBindingImpl;
import app.ui.binding.NotificationItemBindingImpl;
import app.ui.binding.OnboardBinding;
import app.ui.binding.OtpBinding;
import app.ui.binding.PaginatedListBinding;
import app.ui.binding.CommentCardBindingImpl;
import app.ui.binding.CarouselListBindingImpl;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecentEventsActivityBindingImpl;
import app.ui.binding.RegisterBinding;
import app.ui.binding.SearchLocationActivityBinding;
import app.ui.binding.SelectInterestsBinding;
import app.ui.binding.SelectLanguageBinding;
import app.ui.binding.SelectLocationBinding;
import app.ui.binding.SetProfileActivityBinding;
import app.ui.binding.SimpleContainerBinding;
import app.ui.binding.SimpleTextItemBinding;
import app.ui.binding.SpeakerCardBinding;
import app.ui.binding.SquareCardBinding;
import app.ui.binding.ThumbnailBindingImpl;
import app.ui.binding.ThumbnailPlayBinding;
import app.ui.binding.TitleItemBindingImpl;
import app.ui.binding.TopicCardBinding;
import app.ui.binding.VideoCardBindingImpl;
import app.ui.binding.ActivityWatchBindingImpl;

import com.altenix.official.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so the data binding runtime reaches the overrides below.
 * The class has no instance fields, so every instance behaves the same, and all lookups read the
 * static tables filled when the classes are initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 55 without gaps, one per layout, in the alphabetical order of the
   * layout names. Zero is never assigned, which matters because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYDOB = 1;

  private static final int LAYOUT_ACTIVITYEVENTSRECENT = 2;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 3;

  private static final int LAYOUT_ACTIVITYLIVE = 4;

  private static final int LAYOUT_ACTIVITYLIVEPLAYER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 7;

  private static final int LAYOUT_ACTIVITYONBOARD = 8;

  private static final int LAYOUT_ACTIVITYOTPACCOUNTKIT = 9;

  private static final int LAYOUT_ACTIVITYREGISTER = 10;

  private static final int LAYOUT_ACTIVITYREGISTERFACEBOOK = 11;

  private static final int LAYOUT_ACTIVITYREGISTEROTP = 12;

  private static final int LAYOUT_ACTIVITYREGISTERUPDATEUSER = 13;

  private static final int LAYOUT_ACTIVITYSEARCHLOCATION = 14;

  private static final int LAYOUT_ACTIVITYSELECTINTERESTS = 15;

  private static final int LAYOUT_ACTIVITYSELECTLANGUAGE = 16;

  private static final int LAYOUT_ACTIVITYSELECTLOCATION = 17;

  private static final int LAYOUT_ACTIVITYTEST = 18;

  private static final int LAYOUT_ACTIVITYWATCH = 19;

  private static final int LAYOUT_ACTIVITYWATCHCOMMENT = 20;

  private static final int LAYOUT_ACTIVITYWOWZA = 21;

  private static final int LAYOUT_CARDCOMMENT = 22;

  private static final int LAYOUT_CARDCOMMENTSLOADMORE = 23;

  private static final int LAYOUT_CARDDOBDAY = 24;

  private static final int LAYOUT_CARDDOBMONTH = 25;

  private static final int LAYOUT_CARDDOBYEAR = 26;

  private static final int LAYOUT_CARDEND = 27;

  private static final int LAYOUT_CARDEVENTLIVE = 28;

  private static final int LAYOUT_CARDEVENTRECENT = 29;

  private static final int LAYOUT_CARDEVENTUPCOMING = 30;

  private static final int LAYOUT_CARDHEADER = 31;

  private static final int LAYOUT_CARDIMAGE = 32;

  private static final int LAYOUT_CARDINTEREST = 33;

  private static final int LAYOUT_CARDINTERESTBIG = 34;

  private static final int LAYOUT_CARDINTERESTTEXT = 35;

  private static final int LAYOUT_CARDLANGUAGE = 36;

  private static final int LAYOUT_CARDLIST = 37;

  private static final int LAYOUT_CARDLISTCAROUSAL = 38;

  private static final int LAYOUT_CARDLISTWRAPPEDCENTER = 39;

  private static final int LAYOUT_CARDLIVECOMMENT = 40;

  private static final int LAYOUT_CARDLOADING = 41;

  private static final int LAYOUT_CARDLOCATIONAUTOCOMPLETE = 42;

  private static final int LAYOUT_CARDNODATA = 43;

  private static final int LAYOUT_CARDNODATAFORYOU = 44;

  private static final int LAYOUT_CARDNOTIFICATION = 45;

  private static final int LAYOUT_CARDPOST = 46;

  private static final int LAYOUT_CARDSUGGESTEDVIDEO = 47;

  private static final int LAYOUT_DIALOGPROGRESS = 48;

  private static final int LAYOUT_FRAGMENTEVENTSLISTING = 49;

  /**
   * Index 50 is the last one the first block handles, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_FRAGMENTPAGINATED = 50;

  /**
   * Index 51 opens the second block: (51 - 1) / 50 is 1, so holder_test and the four layouts after
   * it are built by getDataBinderSecondBlock, not getDataBinderFirstBlock.
   */
  private static final int LAYOUT_HOLDERTEST = 51;

  private static final int LAYOUT_LAYOUTLIVEPLAYERCONTROLLER = 52;

  private static final int LAYOUT_LAYOUTPLAYERCONTROLLER = 53;

  private static final int LAYOUT_TOOLBARLOGINREGISTER = 54;

  /**
   * The highest index in use, and the count the lookup tables are sized to. A new layout would
   * take 56, which still falls in block 1 because (56 - 1) / 50 is 1, so its case would belong in
   * getDataBinderSecondBlock.
   */
  private static final int LAYOUT_VIEWCOVERPLAYOVERLAY = 55;

  /**
   * Maps each R.layout resource id to its local index, and getDataBinder reads it with
   * get(layoutId), which gives 0 for any resource id not put here. The initial capacity of 55
   * matches the 55 entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Every put pairs a layout with the constant of the same name. A layout left out of this table
    // gets 0 in getDataBinder and so null, even if a switch case below exists for its index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dob, LAYOUT_ACTIVITYDOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_events_recent, LAYOUT_ACTIVITYEVENTSRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_player, LAYOUT_ACTIVITYLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboard, LAYOUT_ACTIVITYONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_account_kit, LAYOUT_ACTIVITYOTPACCOUNTKIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_facebook, LAYOUT_ACTIVITYREGISTERFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_otp, LAYOUT_ACTIVITYREGISTEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_update_user, LAYOUT_ACTIVITYREGISTERUPDATEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_location, LAYOUT_ACTIVITYSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_interests, LAYOUT_ACTIVITYSELECTINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_language, LAYOUT_ACTIVITYSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_location, LAYOUT_ACTIVITYSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch, LAYOUT_ACTIVITYWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_comment, LAYOUT_ACTIVITYWATCHCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wowza, LAYOUT_ACTIVITYWOWZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_comment, LAYOUT_CARDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_comments_load_more, LAYOUT_CARDCOMMENTSLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_dob_day, LAYOUT_CARDDOBDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_dob_month, LAYOUT_CARDDOBMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_dob_year, LAYOUT_CARDDOBYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_end, LAYOUT_CARDEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_event_live, LAYOUT_CARDEVENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_event_recent, LAYOUT_CARDEVENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_event_upcoming, LAYOUT_CARDEVENTUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_header, LAYOUT_CARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_image, LAYOUT_CARDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_interest, LAYOUT_CARDINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_interest_big, LAYOUT_CARDINTERESTBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_interest_text, LAYOUT_CARDINTERESTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_language, LAYOUT_CARDLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list, LAYOUT_CARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_carousal, LAYOUT_CARDLISTCAROUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_wrapped_center, LAYOUT_CARDLISTWRAPPEDCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_live_comment, LAYOUT_CARDLIVECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_loading, LAYOUT_CARDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_location_autocomplete, LAYOUT_CARDLOCATIONAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_no_data, LAYOUT_CARDNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_no_data_for_you, LAYOUT_CARDNODATAFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_notification, LAYOUT_CARDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_post, LAYOUT_CARDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_suggested_video, LAYOUT_CARDSUGGESTEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events_listing, LAYOUT_FRAGMENTEVENTSLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paginated, LAYOUT_FRAGMENTPAGINATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_test, LAYOUT_HOLDERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_player_controller, LAYOUT_LAYOUTLIVEPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_controller, LAYOUT_LAYOUTPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_login_register, LAYOUT_TOOLBARLOGINREGISTER);
    // Last of the 55 entries. InnerLayoutIdLookup lists the same 55 layouts keyed by tag, and the
    // two tables must cover the same layouts for the tag and id lookups to agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cover_play_overlay, LAYOUT_VIEWCOVERPLAYOVERLAY);
  }

  /**
   * Builds the binding for local indexes 1 to 50. The caller has already translated the resource
   * id and read the view's tag. Each case compares that tag with the one string its layout carries
   * and throws IllegalArgumentException on a mismatch, naming the layout and the tag received. An
   * index without a case here, such as 51, falls out of the switch and gives null.
   */
  public final ViewDataBinding getDataBinderFirstBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYDOB: {
        // The literal is the receiver of equals, so a null tag passed straight to this public
        // method compares false and reaches the throw below instead of causing a
        // NullPointerException. For each layout only the tag ending in _0 is accepted.
        if ("layout/activity_dob_0".equals(tag)) {
          return new DateOfBirthBinding(component, view);
        }
        // Example: a view tagged "layout/card_end_0" handed in with index 1 fails this check and
        // gives "The tag for activity_dob is invalid. Received: layout/card_end_0".
        throw new IllegalArgumentException("The tag for activity_dob is invalid. Received: " + tag);
      }
      // Cases appear in index order, 1 through 50, matching the constants and the lookup table. A
      // switch does not need that order, so what matters for a new case is only that it sits in
      // the method whose block covers its index.
      case  LAYOUT_ACTIVITYEVENTSRECENT: {
        if ("layout/activity_events_recent_0".equals(tag)) {
          return new RecentEventsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_events_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHER: {
        if ("layout/activity_launcher_0".equals(tag)) {
          return new LauncherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVE: {
        if ("layout/activity_live_0".equals(tag)) {
          return new LiveTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEPLAYER: {
        if ("layout/activity_live_player_0".equals(tag)) {
          return new LivePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONS: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new NotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARD: {
        if ("layout/activity_onboard_0".equals(tag)) {
          return new OnboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTPACCOUNTKIT: {
        if ("layout/activity_otp_account_kit_0".equals(tag)) {
          return new OtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_account_kit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERFACEBOOK: {
        if ("layout/activity_register_facebook_0".equals(tag)) {
          return new FacebookLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_facebook is invalid. Received: " + tag);
      }
      // Each case builds exactly one binding class, and the class is chosen by the index alone;
      // the tag is used only to reject a view inflated from a different layout.
      case  LAYOUT_ACTIVITYREGISTEROTP: {
        if ("layout/activity_register_otp_0".equals(tag)) {
          return new LoginActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERUPDATEUSER: {
        if ("layout/activity_register_update_user_0".equals(tag)) {
          return new SetProfileActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_update_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLOCATION: {
        if ("layout/activity_search_location_0".equals(tag)) {
          return new SearchLocationActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTINTERESTS: {
        if ("layout/activity_select_interests_0".equals(tag)) {
          return new SelectInterestsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_interests is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTLANGUAGE: {
        if ("layout/activity_select_language_0".equals(tag)) {
          return new SelectLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTLOCATION: {
        if ("layout/activity_select_location_0".equals(tag)) {
          return new SelectLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATCH: {
        if ("layout/activity_watch_0".equals(tag)) {
          return new ActivityWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATCHCOMMENT: {
        if ("layout/activity_watch_comment_0".equals(tag)) {
          return new MakeCommentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWOWZA: {
        if ("layout/activity_wowza_0".equals(tag)) {
          return new BroadcastButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wowza is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCOMMENT: {
        if ("layout/card_comment_0".equals(tag)) {
          return new CommentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCOMMENTSLOADMORE: {
        if ("layout/card_comments_load_more_0".equals(tag)) {
          return new LoadMoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_comments_load_more is invalid. Received: " + tag);
      }
      // Full path traced: a view inflated from R.layout.card_dob_day maps to index 24 in the
      // lookup table, (24 - 1) / 50 is 0, so it lands here and, if tagged "layout/card_dob_day_0",
      // gets a ClickableTitleItemBinding.
      case  LAYOUT_CARDDOBDAY: {
        if ("layout/card_dob_day_0".equals(tag)) {
          return new ClickableTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_dob_day is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDOBMONTH: {
        if ("layout/card_dob_month_0".equals(tag)) {
          return new ClickableLinearTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_dob_month is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDOBYEAR: {
        if ("layout/card_dob_year_0".equals(tag)) {
          return new YearCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_dob_year is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDEND: {
        if ("layout/card_end_0".equals(tag)) {
          return new SimpleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_end is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDEVENTLIVE: {
        if ("layout/card_event_live_0".equals(tag)) {
          return new SpeakerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_event_live is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDEVENTRECENT: {
        if ("layout/card_event_recent_0".equals(tag)) {
          return new TopicCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_event_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDEVENTUPCOMING: {
        if ("layout/card_event_upcoming_0".equals(tag)) {
          return new ItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_event_upcoming is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDHEADER: {
        if ("layout/card_header_0".equals(tag)) {
          return new TitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDIMAGE: {
        if ("layout/card_image_0".equals(tag)) {
          return new ThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_image is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDINTEREST: {
        if ("layout/card_interest_0".equals(tag)) {
          return new ItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDINTERESTBIG: {
        if ("layout/card_interest_big_0".equals(tag)) {
          return new SquareCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_interest_big is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDINTERESTTEXT: {
        if ("layout/card_interest_text_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_interest_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLANGUAGE: {
        if ("layout/card_language_0".equals(tag)) {
          return new IconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_language is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLIST: {
        if ("layout/card_list_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTCAROUSAL: {
        if ("layout/card_list_carousal_0".equals(tag)) {
          return new CarouselListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_carousal is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTWRAPPEDCENTER: {
        if ("layout/card_list_wrapped_center_0".equals(tag)) {
          return new NestedRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_wrapped_center is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLIVECOMMENT: {
        if ("layout/card_live_comment_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_live_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLOADING: {
        if ("layout/card_loading_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLOCATIONAUTOCOMPLETE: {
        if ("layout/card_location_autocomplete_0".equals(tag)) {
          return new AddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_location_autocomplete is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDNODATA: {
        if ("layout/card_no_data_0".equals(tag)) {
          return new IconTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDNODATAFORYOU: {
        if ("layout/card_no_data_for_you_0".equals(tag)) {
          return new IconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_no_data_for_you is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDNOTIFICATION: {
        if ("layout/card_notification_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPOST: {
        if ("layout/card_post_0".equals(tag)) {
          return new VideoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_post is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSUGGESTEDVIDEO: {
        if ("layout/card_suggested_video_0".equals(tag)) {
          return new SuggestedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_suggested_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTSLISTING: {
        if ("layout/fragment_events_listing_0".equals(tag)) {
          return new LiveListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events_listing is invalid. Received: " + tag);
      }
      // Index 50, the last case this method handles; a layout numbered 51 or above needs its case
      // in getDataBinderSecondBlock instead.
      case  LAYOUT_FRAGMENTPAGINATED: {
        if ("layout/fragment_paginated_0".equals(tag)) {
          return new PaginatedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paginated is invalid. Received: " + tag);
      }
    }
    // Reached only when the index matches no case. getDataBinder passes only indexes 1 to 50 here,
    // and each of them has a case, so from that caller this return is not hit.
    return null;
  }

  /**
   * Handles local indexes 51 to 55 by the same rules as the first block: an exact tag match builds
   * the binding, a mismatch throws IllegalArgumentException, and an index with no case returns
   * null.
   */
  public final ViewDataBinding getDataBinderSecondBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_HOLDERTEST: {
        if ("layout/holder_test_0".equals(tag)) {
          return new SimpleTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_test is invalid. Received: " + tag);
      }
      // Index 52: (52 - 1) / 50 is 1, so getDataBinder routes
      // R.layout.layout_live_player_controller here and the matching tag yields an
      // ExoPlayerControlsBinding.
      case  LAYOUT_LAYOUTLIVEPLAYERCONTROLLER: {
        if ("layout/layout_live_player_controller_0".equals(tag)) {
          return new ExoPlayerControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_player_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERCONTROLLER: {
        if ("layout/layout_player_controller_0".equals(tag)) {
          return new PlayerControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLOGINREGISTER: {
        if ("layout/toolbar_login_register_0".equals(tag)) {
          return new BackButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_login_register is invalid. Received: " + tag);
      }
      // Index 55, the highest in use and the last case the dispatch can reach.
      case  LAYOUT_VIEWCOVERPLAYOVERLAY: {
        if ("layout/view_cover_play_overlay_0".equals(tag)) {
          return new ThumbnailPlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cover_play_overlay is invalid. Received: " + tag);
      }
    }
    // Only reached for an index with no case here. From getDataBinder that would need a table
    // entry from 56 to 100, and none of the 55 entries has such an index.
    return null;
  }

  /**
   * Entry point for a single root view. It maps the resource id to a local index, returns null for
   * any id this mapper does not know, requires a non-null view tag for a known one, and routes to
   * a block method by index. Example: R.layout.view_cover_play_overlay maps to 55, (55 - 1) / 50
   * is 1, so getDataBinderSecondBlock builds a ThumbnailPlayBinding if the tag is
   * "layout/view_cover_play_overlay_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 from SparseIntArray.get, and the check below rejects
    // them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view from a layout this mapper does
      // not handle returns null without needing a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is an error, not a miss. This RuntimeException
        // is separate from the IllegalArgumentException the block methods throw when a tag is
        // present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Internal layout ids are dispatched in blocks of 50.
      int block = (localizedLayoutId - 1) / 50;
      // Block 0 covers indexes 1 to 50 and block 1 covers 51 to 100, of which only 51 to 55 are in
      // use.
      if(block == 0) {
        return getDataBinderFirstBlock(component, view, localizedLayoutId, tag);
      }
      if(block == 1) {
        return getDataBinderSecondBlock(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout, or for an index in a block with no method, which cannot
    // happen with the 55 current entries.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. Only view[0] is read, and its tag must
   * be non-null for a known layout or a RuntimeException is thrown; the other views in the array
   * are not inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // An empty array has no first view to read a tag from, so it returns null before the lookup
    // table is consulted.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // view[0] itself must be non-null here, or the getTag call throws a NullPointerException.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a binding tag string to its R.layout id, for example "layout/card_post_0"
   * to R.layout.card_post. Null and unknown tags both give 0, the same value getDataBinder reads
   * as no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      // The early return avoids touching sKeys for a null tag, so InnerLayoutIdLookup is not
      // initialized by such a call.
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block, so the
    // map is built on the first non-null lookup and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes the Integer only when it is non-null, so a tag missing from the map
    // yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list on each call holding one mapper: the base-adapters mapper from the data
   * binding library, the only dependency this mapper declares. The capacity of 1 matches that
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-layout map. A static nested class is initialized on first use, and in
   * the code shown that use is getLayoutId, so a process that never looks up a tag never builds
   * this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the block methods compare against, and values are the
     * resource ids INTERNAL_LAYOUT_ID_LOOKUP is keyed by. A tag passed through getLayoutId and
     * then getDataBinder therefore leads back to the same switch case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key has the form layout/<layout name>_0, the same literal the matching switch case
      // accepts. If a tag changes in one place and not the other, getLayoutId and getDataBinder
      // stop agreeing for that layout.
      sKeys.put("layout/activity_dob_0", R.layout.activity_dob);
      sKeys.put("layout/activity_events_recent_0", R.layout.activity_events_recent);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_live_player_0", R.layout.activity_live_player);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_onboard_0", R.layout.activity_onboard);
      sKeys.put("layout/activity_otp_account_kit_0", R.layout.activity_otp_account_kit);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_facebook_0", R.layout.activity_register_facebook);
      sKeys.put("layout/activity_register_otp_0", R.layout.activity_register_otp);
      sKeys.put("layout/activity_register_update_user_0", R.layout.activity_register_update_user);
      sKeys.put("layout/activity_search_location_0", R.layout.activity_search_location);
      sKeys.put("layout/activity_select_interests_0", R.layout.activity_select_interests);
      sKeys.put("layout/activity_select_language_0", R.layout.activity_select_language);
      sKeys.put("layout/activity_select_location_0", R.layout.activity_select_location);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_watch_0", R.layout.activity_watch);
      sKeys.put("layout/activity_watch_comment_0", R.layout.activity_watch_comment);
      sKeys.put("layout/activity_wowza_0", R.layout.activity_wowza);
      sKeys.put("layout/card_comment_0", R.layout.card_comment);
      sKeys.put("layout/card_comments_load_more_0", R.layout.card_comments_load_more);
      sKeys.put("layout/card_dob_day_0", R.layout.card_dob_day);
      sKeys.put("layout/card_dob_month_0", R.layout.card_dob_month);
      sKeys.put("layout/card_dob_year_0", R.layout.card_dob_year);
      sKeys.put("layout/card_end_0", R.layout.card_end);
      sKeys.put("layout/card_event_live_0", R.layout.card_event_live);
      sKeys.put("layout/card_event_recent_0", R.layout.card_event_recent);
      sKeys.put("layout/card_event_upcoming_0", R.layout.card_event_upcoming);
      sKeys.put("layout/card_header_0", R.layout.card_header);
      sKeys.put("layout/card_image_0", R.layout.card_image);
      sKeys.put("layout/card_interest_0", R.layout.card_interest);
      sKeys.put("layout/card_interest_big_0", R.layout.card_interest_big);
      sKeys.put("layout/card_interest_text_0", R.layout.card_interest_text);
      sKeys.put("layout/card_language_0", R.layout.card_language);
      sKeys.put("layout/card_list_0", R.layout.card_list);
      sKeys.put("layout/card_list_carousal_0", R.layout.card_list_carousal);
      sKeys.put("layout/card_list_wrapped_center_0", R.layout.card_list_wrapped_center);
      sKeys.put("layout/card_live_comment_0", R.layout.card_live_comment);
      sKeys.put("layout/card_loading_0", R.layout.card_loading);
      sKeys.put("layout/card_location_autocomplete_0", R.layout.card_location_autocomplete);
      sKeys.put("layout/card_no_data_0", R.layout.card_no_data);
      sKeys.put("layout/card_no_data_for_you_0", R.layout.card_no_data_for_you);
      sKeys.put("layout/card_notification_0", R.layout.card_notification);
      sKeys.put("layout/card_post_0", R.layout.card_post);
      sKeys.put("layout/card_suggested_video_0", R.layout.card_suggested_video);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/fragment_events_listing_0", R.layout.fragment_events_listing);
      sKeys.put("layout/fragment_paginated_0", R.layout.fragment_paginated);
      sKeys.put("layout/holder_test_0", R.layout.holder_test);
      sKeys.put("layout/layout_live_player_controller_0", R.layout.layout_live_player_controller);
      sKeys.put("layout/layout_player_controller_0", R.layout.layout_player_controller);
      sKeys.put("layout/toolbar_login_register_0", R.layout.toolbar_login_register);
      // Last of the 55 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to
      // that table and to a switch needs its entry here too, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/view_cover_play_overlay_0", R.layout.view_cover_play_overlay);
    }
  }
}
