/*
 * Builds data binding objects for the app's layouts and translates between layout tags, layout
 * resource ids and bindable property names. getDataBinder narrows a layout resource id to a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the one
 * string that layout must carry and constructs the matching binding class. getLayoutId runs the
 * other way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * reads names from InnerBrLookup. All three tables are static and filled once in static
 * initializers, and none of the shown methods writes to them afterwards, so instances carry no
 * state of their own.
 */
package co.meltato;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.meltato.databinding.ActivitySearchBindingImpl;
import co.meltato.databinding.AddReceiptBottomsheetBindingImpl;
import co.meltato.databinding.BannerDialogLayoutBindingImpl;
import co.meltato.databinding.BottomSheetCategoryBindingImpl;
import co.meltato.databinding.CategoryActivityBindingImpl;
import co.meltato.databinding.CategoryCreationItemBindingImpl;
import co.meltato.databinding.CategoryEditItemBindingImpl;
import co.meltato.databinding.CategoryListActivityBindingImpl;
import co.meltato.databinding.CategoryManageItemBindingImpl;
import co.meltato.databinding.CategorySelectionItemBindingImpl;
import co.meltato.databinding.ChangePasswordActivityBindingImpl;
import co.meltato.databinding.CollaboratorsActivityBindingImpl;
import co.meltato.databinding.CollaboratorsListItemBindingImpl;
import co.meltato.databinding.CollaboratorsListUpgradePlanItemBindingImpl;
import co.meltato.databinding.ForceUpdateActivityBindingImpl;
import co.meltato.databinding.HomeActivityBindingImpl;
import co.meltato.databinding.HomeAppBarBindingImpl;
import co.meltato.databinding.HomeDrawerCalendarItemBindingImpl;
import co.meltato.databinding.HomeDrawerHeaderBindingImpl;
import co.meltato.databinding.HomeDrawerHeaderTeamBindingImpl;
import co.meltato.databinding.HomeDrawerTeamDetailBindingImpl;
import co.meltato.databinding.HomeDrawerTeamItemBindingImpl;
import co.meltato.databinding.HomeListItemBindingImpl;
import co.meltato.databinding.HomeListSectionBindingImpl;
import co.meltato.databinding.HomeSubscriptionExpiredBottomsheetBindingImpl;
import co.meltato.databinding.HomeTransactionsFragmentBindingImpl;
import co.meltato.databinding.InputActivityBindingImpl;
import co.meltato.databinding.LandingActivityBindingImpl;
import co.meltato.databinding.LandingLogoBindingImpl;
import co.meltato.databinding.LandingOnboardingBindingImpl;
import co.meltato.databinding.LandingOnboardingPageBindingImpl;
import co.meltato.databinding.LoadMoreBindingImpl;
import co.meltato.databinding.LoginActivityBindingImpl;
import co.meltato.databinding.OperationActivityBindingImpl;
import co.meltato.databinding.OperationAutofillChipBindingImpl;
import co.meltato.databinding.OperationContentBindingImpl;
import co.meltato.databinding.OperationDescriptionActivityBindingImpl;
import co.meltato.databinding.OperationRepeatDialogItemBindingImpl;
import co.meltato.databinding.OperationRepeatItemBindingImpl;
import co.meltato.databinding.OperationRepeatItemDropDownBindingImpl;
import co.meltato.databinding.OperationTransferDropdownItemBindingImpl;
import co.meltato.databinding.OperationTransferInAddModeBindingImpl;
import co.meltato.databinding.OperationTransferInEditModeBindingImpl;
import co.meltato.databinding.OperationTransferItemBindingImpl;
import co.meltato.databinding.OverviewActivityBindingImpl;
import co.meltato.databinding.OverviewCategoryGroupItemBindingImpl;
import co.meltato.databinding.OverviewDropdownItemBindingImpl;
import co.meltato.databinding.OverviewEventGroupItemBindingImpl;
import co.meltato.databinding.OverviewPageItemBindingImpl;
import co.meltato.databinding.OwerviewDetailActivityBindingImpl;
import co.meltato.databinding.PlansActivityBindingImpl;
import co.meltato.databinding.PlansActivityEmptyBindingImpl;
import co.meltato.databinding.PlansListItemBindingImpl;
import co.meltato.databinding.ProfileActivityBindingImpl;
import co.meltato.databinding.ReceiptFullscreenActivityBindingImpl;
import co.meltato.databinding.RepeatDetailActivityBindingImpl;
import co.meltato.databinding.SettingsActivityBindingImpl;
import co.meltato.databinding.SignupActivityBindingImpl;
import co.meltato.databinding.SubscriptionsActivityBindingImpl;
import co.meltato.databinding.SubscriptionsInfoItemBindingImpl;
import co.meltato.databinding.SubscriptionsListItemBindingImpl;
import co.meltato.databinding.TeamActivityBindingImpl;
import co.meltato.databinding.TeamMemberCollaboratorsItemBindingImpl;
import co.meltato.databinding.TeamMemberHeaderItemBindingImpl;
import co.meltato.databinding.TeamMemberItemBindingImpl;
import co.meltato.databinding.TextInputDialogBindingImpl;
import co.meltato.databinding.UserListAddItemBindingImpl;
import co.meltato.databinding.ViewUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper registered with the data binding library for this module's layouts. It has no instance
 * fields, so every instance answers identically and the cost of creating one is only the object
 * itself. The static tables are built when the class, or its nested holder classes, are first
 * initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run consecutively from 1 to 75, one per layout, in alphabetical order
   * of the layout name. Zero is never used because SparseIntArray.get answers 0 for a missing key,
   * and getDataBinder reads 0 as "not one of these layouts". Adding a layout needs four things
   * kept in step: a new distinct positive constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch
   * case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 1;

  private static final int LAYOUT_ADDRECEIPTBOTTOMSHEET = 2;

  private static final int LAYOUT_BANNERDIALOGLAYOUT = 3;

  private static final int LAYOUT_BOTTOMSHEETCATEGORY = 4;

  /**
   * Number 5, paired with R.layout.cash_flow_marker_view in the lookup and with
   * CashFlowMarkerViewBindingImpl in the switch.
   */
  private static final int LAYOUT_CASHFLOWMARKERVIEW = 5;

  private static final int LAYOUT_CATEGORYACTIVITY = 6;

  private static final int LAYOUT_CATEGORYCREATIONITEM = 7;

  private static final int LAYOUT_CATEGORYEDITITEM = 8;

  private static final int LAYOUT_CATEGORYLISTACTIVITY = 9;

  private static final int LAYOUT_CATEGORYMANAGEITEM = 10;

  private static final int LAYOUT_CATEGORYSELECTIONITEM = 11;

  private static final int LAYOUT_CHANGEPASSWORDACTIVITY = 12;

  private static final int LAYOUT_COLLABORATORSACTIVITY = 13;

  private static final int LAYOUT_COLLABORATORSLISTITEM = 14;

  private static final int LAYOUT_COLLABORATORSLISTUPGRADEPLANITEM = 15;

  /**
   * Number 16, paired with R.layout.dashboard_activity; its case constructs
   * DashboardActivityBindingImpl once the tag "layout/dashboard_activity_0" matches.
   */
  private static final int LAYOUT_DASHBOARDACTIVITY = 16;

  private static final int LAYOUT_FORCEUPDATEACTIVITY = 17;

  private static final int LAYOUT_HOMEACTIVITY = 18;

  private static final int LAYOUT_HOMEAPPBAR = 19;

  private static final int LAYOUT_HOMEDRAWERCALENDARITEM = 20;

  private static final int LAYOUT_HOMEDRAWERHEADER = 21;

  private static final int LAYOUT_HOMEDRAWERHEADERTEAM = 22;

  private static final int LAYOUT_HOMEDRAWERTEAMDETAIL = 23;

  private static final int LAYOUT_HOMEDRAWERTEAMITEM = 24;

  private static final int LAYOUT_HOMELISTITEM = 25;

  private static final int LAYOUT_HOMELISTSECTION = 26;

  private static final int LAYOUT_HOMESUBSCRIPTIONEXPIREDBOTTOMSHEET = 27;

  private static final int LAYOUT_HOMETRANSACTIONSFRAGMENT = 28;

  private static final int LAYOUT_INPUTACTIVITY = 29;

  /**
   * Number 30 belongs to R.layout.item_category_select, but the binding its case builds is
   * ItemCategoryBindingImpl, so searching by the layout name will not find the constructor call.
   */
  private static final int LAYOUT_ITEMCATEGORYSELECT = 30;

  /**
   * Number 31 belongs to R.layout.item_icon, whose case builds IconItemBindingImpl; the class name
   * does not follow the layout name.
   */
  private static final int LAYOUT_ITEMICON = 31;

  private static final int LAYOUT_LANDINGACTIVITY = 32;

  private static final int LAYOUT_LANDINGLOGO = 33;

  private static final int LAYOUT_LANDINGONBOARDING = 34;

  private static final int LAYOUT_LANDINGONBOARDINGPAGE = 35;

  private static final int LAYOUT_LOADMORE = 36;

  private static final int LAYOUT_LOGINACTIVITY = 37;

  private static final int LAYOUT_OPERATIONACTIVITY = 38;

  private static final int LAYOUT_OPERATIONAUTOFILLCHIP = 39;

  private static final int LAYOUT_OPERATIONCONTENT = 40;

  private static final int LAYOUT_OPERATIONDESCRIPTIONACTIVITY = 41;

  private static final int LAYOUT_OPERATIONREPEATDIALOGITEM = 42;

  private static final int LAYOUT_OPERATIONREPEATITEM = 43;

  private static final int LAYOUT_OPERATIONREPEATITEMDROPDOWN = 44;

  private static final int LAYOUT_OPERATIONTRANSFERDROPDOWNITEM = 45;

  private static final int LAYOUT_OPERATIONTRANSFERINADDMODE = 46;

  private static final int LAYOUT_OPERATIONTRANSFERINEDITMODE = 47;

  private static final int LAYOUT_OPERATIONTRANSFERITEM = 48;

  private static final int LAYOUT_OVERVIEWACTIVITY = 49;

  /**
   * Numbers 50 and 51 belong to overview_bottom_sheet_layout and overview_calendar_list_item,
   * whose cases build CalendarBottomSheetDialogBindingImpl and CalendarListItemBindingImpl
   * respectively.
   */
  private static final int LAYOUT_OVERVIEWBOTTOMSHEETLAYOUT = 50;

  private static final int LAYOUT_OVERVIEWCALENDARLISTITEM = 51;

  private static final int LAYOUT_OVERVIEWCATEGORYGROUPITEM = 52;

  private static final int LAYOUT_OVERVIEWDROPDOWNITEM = 53;

  private static final int LAYOUT_OVERVIEWEVENTGROUPITEM = 54;

  private static final int LAYOUT_OVERVIEWPAGEITEM = 55;

  /**
   * The spelling "OWERVIEW" and "owerview" is used consistently across this constant, the resource
   * name, the tag string and the binding class; the tag and resource lookups only meet if all of
   * them keep the same spelling.
   */
  private static final int LAYOUT_OWERVIEWDETAILACTIVITY = 56;

  private static final int LAYOUT_PLANSACTIVITY = 57;

  private static final int LAYOUT_PLANSACTIVITYEMPTY = 58;

  private static final int LAYOUT_PLANSLISTITEM = 59;

  private static final int LAYOUT_PROFILEACTIVITY = 60;

  private static final int LAYOUT_RECEIPTFULLSCREENACTIVITY = 61;

  private static final int LAYOUT_REPEATDETAILACTIVITY = 62;

  private static final int LAYOUT_SETTINGSACTIVITY = 63;

  private static final int LAYOUT_SIGNUPACTIVITY = 64;

  private static final int LAYOUT_SUBSCRIPTIONSACTIVITY = 65;

  private static final int LAYOUT_SUBSCRIPTIONSINFOITEM = 66;

  private static final int LAYOUT_SUBSCRIPTIONSLISTITEM = 67;

  private static final int LAYOUT_TEAMACTIVITY = 68;

  private static final int LAYOUT_TEAMMEMBERCOLLABORATORSITEM = 69;

  private static final int LAYOUT_TEAMMEMBERHEADERITEM = 70;

  private static final int LAYOUT_TEAMMEMBERITEM = 71;

  private static final int LAYOUT_TEXTINPUTDIALOG = 72;

  private static final int LAYOUT_USERLISTADDITEM = 73;

  /**
   * Number 74 belongs to view_bottom_sheet_transaction_lock, whose case builds
   * TransactionLockBindingImpl rather than a class named after the layout.
   */
  private static final int LAYOUT_VIEWBOTTOMSHEETTRANSACTIONLOCK = 74;

  /**
   * The highest number, 75, equals the count of layouts and the initial capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWUSER = 75;

  /**
   * Translates R.layout resource ids into the internal numbers above, so the switch in
   * getDataBinder can branch on the constants declared in this class. The capacity of 75 matches
   * the 75 put calls in the static block, so the array has room for every entry from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // The static block runs once, during class initialization and before any method can read the
    // table. Each resource id appears once, so no put overwrites an earlier one. Trace:
    // R.layout.activity_search stores the value 1, which the switch later matches to
    // LAYOUT_ACTIVITYSEARCH.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.add_receipt_bottomsheet, LAYOUT_ADDRECEIPTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.banner_dialog_layout, LAYOUT_BANNERDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.bottom_sheet_category, LAYOUT_BOTTOMSHEETCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.cash_flow_marker_view, LAYOUT_CASHFLOWMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.category_activity, LAYOUT_CATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.category_creation_item, LAYOUT_CATEGORYCREATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.category_edit_item, LAYOUT_CATEGORYEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.category_list_activity, LAYOUT_CATEGORYLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.category_manage_item, LAYOUT_CATEGORYMANAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.category_selection_item, LAYOUT_CATEGORYSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.change_password_activity, LAYOUT_CHANGEPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.collaborators_activity, LAYOUT_COLLABORATORSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.collaborators_list_item, LAYOUT_COLLABORATORSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.collaborators_list_upgrade_plan_item, LAYOUT_COLLABORATORSLISTUPGRADEPLANITEM);
    // Entries keep the same alphabetical order as the constants, which makes a missing or
    // mismatched pair easy to spot when comparing this block with the constant list and the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.dashboard_activity, LAYOUT_DASHBOARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.force_update_activity, LAYOUT_FORCEUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_app_bar, LAYOUT_HOMEAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_drawer_calendar_item, LAYOUT_HOMEDRAWERCALENDARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_drawer_header, LAYOUT_HOMEDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_drawer_header_team, LAYOUT_HOMEDRAWERHEADERTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_drawer_team_detail, LAYOUT_HOMEDRAWERTEAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_drawer_team_item, LAYOUT_HOMEDRAWERTEAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_list_item, LAYOUT_HOMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_list_section, LAYOUT_HOMELISTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_subscription_expired_bottomsheet, LAYOUT_HOMESUBSCRIPTIONEXPIREDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.home_transactions_fragment, LAYOUT_HOMETRANSACTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.input_activity, LAYOUT_INPUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.item_category_select, LAYOUT_ITEMCATEGORYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.item_icon, LAYOUT_ITEMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.landing_activity, LAYOUT_LANDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.landing_logo, LAYOUT_LANDINGLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.landing_onboarding, LAYOUT_LANDINGONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.landing_onboarding_page, LAYOUT_LANDINGONBOARDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.load_more, LAYOUT_LOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_activity, LAYOUT_OPERATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_autofill_chip, LAYOUT_OPERATIONAUTOFILLCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_content, LAYOUT_OPERATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_description_activity, LAYOUT_OPERATIONDESCRIPTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_repeat_dialog_item, LAYOUT_OPERATIONREPEATDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_repeat_item, LAYOUT_OPERATIONREPEATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_repeat_item_drop_down, LAYOUT_OPERATIONREPEATITEMDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_transfer_dropdown_item, LAYOUT_OPERATIONTRANSFERDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_transfer_in_add_mode, LAYOUT_OPERATIONTRANSFERINADDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_transfer_in_edit_mode, LAYOUT_OPERATIONTRANSFERINEDITMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.operation_transfer_item, LAYOUT_OPERATIONTRANSFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.overview_activity, LAYOUT_OVERVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.overview_bottom_sheet_layout, LAYOUT_OVERVIEWBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.overview_calendar_list_item, LAYOUT_OVERVIEWCALENDARLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.overview_category_group_item, LAYOUT_OVERVIEWCATEGORYGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.overview_dropdown_item, LAYOUT_OVERVIEWDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.overview_event_group_item, LAYOUT_OVERVIEWEVENTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.overview_page_item, LAYOUT_OVERVIEWPAGEITEM);
    // The resource name here must match the tag string in InnerLayoutIdLookup and in the switch
    // case, or the tag test will throw for a correctly inflated view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.owerview_detail_activity, LAYOUT_OWERVIEWDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.plans_activity, LAYOUT_PLANSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.plans_activity_empty, LAYOUT_PLANSACTIVITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.plans_list_item, LAYOUT_PLANSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.profile_activity, LAYOUT_PROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.receipt_fullscreen_activity, LAYOUT_RECEIPTFULLSCREENACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.repeat_detail_activity, LAYOUT_REPEATDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.signup_activity, LAYOUT_SIGNUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.subscriptions_activity, LAYOUT_SUBSCRIPTIONSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.subscriptions_info_item, LAYOUT_SUBSCRIPTIONSINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.subscriptions_list_item, LAYOUT_SUBSCRIPTIONSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.team_activity, LAYOUT_TEAMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.team_member_collaborators_item, LAYOUT_TEAMMEMBERCOLLABORATORSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.team_member_header_item, LAYOUT_TEAMMEMBERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.team_member_item, LAYOUT_TEAMMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.text_input_dialog, LAYOUT_TEXTINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.user_list_add_item, LAYOUT_USERLISTADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.view_bottom_sheet_transaction_lock, LAYOUT_VIEWBOTTOMSHEETTRANSACTIONLOCK);
    // Last of 75 entries; the lookup now holds internal values 1 through 75 with no gaps.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.meltato.R.layout.view_user, LAYOUT_VIEWUSER);
  }

  /**
   * Single-view form: builds the binding for a view inflated from layoutId. Flow: resource id,
   * then internal number, then tag check, then constructor. The result is a new binding for a
   * layout this class knows and a tag that matches. Any other layout id gives null. A known id
   * with a missing tag or a wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table, such as a layout outside
    // this module. Example: R.layout.home_activity gives 18, while an unlisted id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values mean a layout handled here. Unknown ids skip the tag check and the
    // switch, and reach the null return at the end, which the data binding library reads as "not
    // handled by this mapper".
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 75, so views from other
      // layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout means the view did not come from a layout processed for
        // data binding, so no binding class could be matched to it; the code fails at once instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag against a single exact string and either returns a new binding
      // or throws, so a case never falls through to the next one. The comparison calls equals on
      // the string literal, so a tag of any type is accepted without a cast: a non-String tag
      // simply fails to match and leads to the IllegalArgumentException for that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCH: {
          // Worked trace: layoutId R.layout.activity_search maps to 1, this case is chosen, and a
          // root view tagged "layout/activity_search_0" yields an ActivitySearchBindingImpl
          // wrapping that view with the given component.
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          // A known layout with an unexpected tag fails loudly rather than returning null, so a
          // view cannot be bound with a class made for a different layout. The received tag is
          // included in the message to show what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRECEIPTBOTTOMSHEET: {
          // The expected tag is "layout/", then the layout name, then "_0". The same string
          // appears in InnerLayoutIdLookup, so editing one without the other breaks either binding
          // or getLayoutId.
          if ("layout/add_receipt_bottomsheet_0".equals(tag)) {
            return new AddReceiptBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_receipt_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERDIALOGLAYOUT: {
          if ("layout/banner_dialog_layout_0".equals(tag)) {
            return new BannerDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCATEGORY: {
          if ("layout/bottom_sheet_category_0".equals(tag)) {
            return new BottomSheetCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHFLOWMARKERVIEW: {
          // Number 5 arrives here. The tag must be exactly "layout/cash_flow_marker_view_0"; case,
          // spacing and suffix all count, because String.equals compares every character.
          if ("layout/cash_flow_marker_view_0".equals(tag)) {
            return new CashFlowMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_flow_marker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYACTIVITY: {
          if ("layout/category_activity_0".equals(tag)) {
            return new CategoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYCREATIONITEM: {
          // The category layouts occupy numbers 6 to 11 and each is checked only against its own
          // tag, so a view inflated from category_edit_item but passed with the
          // category_creation_item id throws here.
          if ("layout/category_creation_item_0".equals(tag)) {
            return new CategoryCreationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_creation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYEDITITEM: {
          if ("layout/category_edit_item_0".equals(tag)) {
            return new CategoryEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYLISTACTIVITY: {
          if ("layout/category_list_activity_0".equals(tag)) {
            return new CategoryListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYMANAGEITEM: {
          if ("layout/category_manage_item_0".equals(tag)) {
            return new CategoryManageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_manage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYSELECTIONITEM: {
          if ("layout/category_selection_item_0".equals(tag)) {
            return new CategorySelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDACTIVITY: {
          // Number 12: change_password_activity follows the same pattern of an exact tag check
          // followed by construction with the caller's component and view.
          if ("layout/change_password_activity_0".equals(tag)) {
            return new ChangePasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLABORATORSACTIVITY: {
          if ("layout/collaborators_activity_0".equals(tag)) {
            return new CollaboratorsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collaborators_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLABORATORSLISTITEM: {
          if ("layout/collaborators_list_item_0".equals(tag)) {
            return new CollaboratorsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collaborators_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLABORATORSLISTUPGRADEPLANITEM: {
          if ("layout/collaborators_list_upgrade_plan_item_0".equals(tag)) {
            return new CollaboratorsListUpgradePlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collaborators_list_upgrade_plan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDACTIVITY: {
          // Number 16 lands here. DashboardActivityBindingImpl is built only when the tag reads
          // "layout/dashboard_activity_0"; any other tag throws, even one from a sibling activity
          // layout.
          if ("layout/dashboard_activity_0".equals(tag)) {
            return new DashboardActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FORCEUPDATEACTIVITY: {
          if ("layout/force_update_activity_0".equals(tag)) {
            return new ForceUpdateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for force_update_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITY: {
          // The home layouts take numbers 18 through 28. Each case still requires its own full
          // tag, so a shared prefix such as home_drawer_ never produces a match on its own.
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEAPPBAR: {
          if ("layout/home_app_bar_0".equals(tag)) {
            return new HomeAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDRAWERCALENDARITEM: {
          if ("layout/home_drawer_calendar_item_0".equals(tag)) {
            return new HomeDrawerCalendarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_drawer_calendar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDRAWERHEADER: {
          if ("layout/home_drawer_header_0".equals(tag)) {
            return new HomeDrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDRAWERHEADERTEAM: {
          // home_drawer_header and home_drawer_header_team are separate cases with separate tags;
          // the longer name does not match the shorter case, because equals requires the whole
          // string.
          if ("layout/home_drawer_header_team_0".equals(tag)) {
            return new HomeDrawerHeaderTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_drawer_header_team is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDRAWERTEAMDETAIL: {
          if ("layout/home_drawer_team_detail_0".equals(tag)) {
            return new HomeDrawerTeamDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_drawer_team_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDRAWERTEAMITEM: {
          if ("layout/home_drawer_team_item_0".equals(tag)) {
            return new HomeDrawerTeamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_drawer_team_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTITEM: {
          if ("layout/home_list_item_0".equals(tag)) {
            return new HomeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTSECTION: {
          if ("layout/home_list_section_0".equals(tag)) {
            return new HomeListSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_section is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESUBSCRIPTIONEXPIREDBOTTOMSHEET: {
          if ("layout/home_subscription_expired_bottomsheet_0".equals(tag)) {
            return new HomeSubscriptionExpiredBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_subscription_expired_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETRANSACTIONSFRAGMENT: {
          if ("layout/home_transactions_fragment_0".equals(tag)) {
            return new HomeTransactionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_transactions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTACTIVITY: {
          if ("layout/input_activity_0".equals(tag)) {
            return new InputActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYSELECT: {
          // Number 30 reaches this case for R.layout.item_category_select. The tag is checked
          // against the layout name, while the object built is ItemCategoryBindingImpl, so a
          // rename of the binding class only touches this constructor call.
          if ("layout/item_category_select_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICON: {
          // Number 31 for R.layout.item_icon; after the tag check, an IconItemBindingImpl is
          // returned.
          if ("layout/item_icon_0".equals(tag)) {
            return new IconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGACTIVITY: {
          if ("layout/landing_activity_0".equals(tag)) {
            return new LandingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGLOGO: {
          if ("layout/landing_logo_0".equals(tag)) {
            return new LandingLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGONBOARDING: {
          if ("layout/landing_onboarding_0".equals(tag)) {
            return new LandingOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGONBOARDINGPAGE: {
          if ("layout/landing_onboarding_page_0".equals(tag)) {
            return new LandingOnboardingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_onboarding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADMORE: {
          // Number 36, load_more: same contract. It takes a non-null tag equal to
          // "layout/load_more_0", builds a LoadMoreBindingImpl and otherwise throws with the
          // received tag in the message.
          if ("layout/load_more_0".equals(tag)) {
            return new LoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONACTIVITY: {
          // The operation layouts cover numbers 38 to 48. Their cases differ only in the tag
          // string and the binding class, and each must stay paired with its entry in both lookup
          // tables.
          if ("layout/operation_activity_0".equals(tag)) {
            return new OperationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONAUTOFILLCHIP: {
          if ("layout/operation_autofill_chip_0".equals(tag)) {
            return new OperationAutofillChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_autofill_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONCONTENT: {
          if ("layout/operation_content_0".equals(tag)) {
            return new OperationContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_content is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONDESCRIPTIONACTIVITY: {
          if ("layout/operation_description_activity_0".equals(tag)) {
            return new OperationDescriptionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_description_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONREPEATDIALOGITEM: {
          if ("layout/operation_repeat_dialog_item_0".equals(tag)) {
            return new OperationRepeatDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_repeat_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONREPEATITEM: {
          if ("layout/operation_repeat_item_0".equals(tag)) {
            return new OperationRepeatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_repeat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONREPEATITEMDROPDOWN: {
          // The layout name operation_repeat_item_drop_down spells "drop_down" with an underscore,
          // while operation_transfer_dropdown_item below does not; each tag must copy its own
          // layout name exactly.
          if ("layout/operation_repeat_item_drop_down_0".equals(tag)) {
            return new OperationRepeatItemDropDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_repeat_item_drop_down is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONTRANSFERDROPDOWNITEM: {
          if ("layout/operation_transfer_dropdown_item_0".equals(tag)) {
            return new OperationTransferDropdownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_transfer_dropdown_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONTRANSFERINADDMODE: {
          // operation_transfer_in_add_mode and operation_transfer_in_edit_mode get different
          // binding classes, so the layout id passed in decides which one is built for a given
          // view.
          if ("layout/operation_transfer_in_add_mode_0".equals(tag)) {
            return new OperationTransferInAddModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_transfer_in_add_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONTRANSFERINEDITMODE: {
          if ("layout/operation_transfer_in_edit_mode_0".equals(tag)) {
            return new OperationTransferInEditModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_transfer_in_edit_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONTRANSFERITEM: {
          if ("layout/operation_transfer_item_0".equals(tag)) {
            return new OperationTransferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_transfer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWACTIVITY: {
          if ("layout/overview_activity_0".equals(tag)) {
            return new OverviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWBOTTOMSHEETLAYOUT: {
          // Number 50 lands here for overview_bottom_sheet_layout. The binding constructed is
          // CalendarBottomSheetDialogBindingImpl, whose name does not come from the layout name.
          if ("layout/overview_bottom_sheet_layout_0".equals(tag)) {
            return new CalendarBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWCALENDARLISTITEM: {
          // Number 51, overview_calendar_list_item, builds CalendarListItemBindingImpl after its
          // tag check.
          if ("layout/overview_calendar_list_item_0".equals(tag)) {
            return new CalendarListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_calendar_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWCATEGORYGROUPITEM: {
          if ("layout/overview_category_group_item_0".equals(tag)) {
            return new OverviewCategoryGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_category_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWDROPDOWNITEM: {
          if ("layout/overview_dropdown_item_0".equals(tag)) {
            return new OverviewDropdownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_dropdown_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWEVENTGROUPITEM: {
          if ("layout/overview_event_group_item_0".equals(tag)) {
            return new OverviewEventGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_event_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWPAGEITEM: {
          if ("layout/overview_page_item_0".equals(tag)) {
            return new OverviewPageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OWERVIEWDETAILACTIVITY: {
          // Number 56 uses the "owerview" spelling in both the tag and the binding class name; a
          // view tagged "layout/overview_detail_activity_0" would throw here.
          if ("layout/owerview_detail_activity_0".equals(tag)) {
            return new OwerviewDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for owerview_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANSACTIVITY: {
          if ("layout/plans_activity_0".equals(tag)) {
            return new PlansActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plans_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANSACTIVITYEMPTY: {
          // plans_activity and plans_activity_empty are distinct layouts with distinct tags. The
          // "_empty" layout is matched only by its own full tag, never by the plans_activity case.
          if ("layout/plans_activity_empty_0".equals(tag)) {
            return new PlansActivityEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plans_activity_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANSLISTITEM: {
          if ("layout/plans_list_item_0".equals(tag)) {
            return new PlansListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plans_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITY: {
          if ("layout/profile_activity_0".equals(tag)) {
            return new ProfileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTFULLSCREENACTIVITY: {
          if ("layout/receipt_fullscreen_activity_0".equals(tag)) {
            return new ReceiptFullscreenActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_fullscreen_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REPEATDETAILACTIVITY: {
          if ("layout/repeat_detail_activity_0".equals(tag)) {
            return new RepeatDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repeat_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSACTIVITY: {
          if ("layout/settings_activity_0".equals(tag)) {
            return new SettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPACTIVITY: {
          if ("layout/signup_activity_0".equals(tag)) {
            return new SignupActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONSACTIVITY: {
          // The subscription layouts use numbers 65 to 67, each bound through its own exact tag.
          if ("layout/subscriptions_activity_0".equals(tag)) {
            return new SubscriptionsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscriptions_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONSINFOITEM: {
          if ("layout/subscriptions_info_item_0".equals(tag)) {
            return new SubscriptionsInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscriptions_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONSLISTITEM: {
          if ("layout/subscriptions_list_item_0".equals(tag)) {
            return new SubscriptionsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscriptions_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMACTIVITY: {
          if ("layout/team_activity_0".equals(tag)) {
            return new TeamActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMEMBERCOLLABORATORSITEM: {
          if ("layout/team_member_collaborators_item_0".equals(tag)) {
            return new TeamMemberCollaboratorsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_member_collaborators_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMEMBERHEADERITEM: {
          if ("layout/team_member_header_item_0".equals(tag)) {
            return new TeamMemberHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_member_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMEMBERITEM: {
          // Number 71, team_member_item; the nearby team_member_header_item and
          // team_member_collaborators_item cases are matched only by their own longer tags.
          if ("layout/team_member_item_0".equals(tag)) {
            return new TeamMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTINPUTDIALOG: {
          if ("layout/text_input_dialog_0".equals(tag)) {
            return new TextInputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLISTADDITEM: {
          if ("layout/user_list_add_item_0".equals(tag)) {
            return new UserListAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_list_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMSHEETTRANSACTIONLOCK: {
          // Number 74 reaches this case for view_bottom_sheet_transaction_lock and returns a
          // TransactionLockBindingImpl; the class name does not come from the layout name.
          if ("layout/view_bottom_sheet_transaction_lock_0".equals(tag)) {
            return new TransactionLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_sheet_transaction_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSER: {
          // Number 75, the last case. With cases for every value from 1 to 75, every positive
          // number stored in the lookup table has a matching case.
          if ("layout/view_user_0".equals(tag)) {
            return new ViewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0 (layout not listed here), because every case either
    // returns or throws. Example: passing a layout id that is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the view's tag.
    return null;
  }

  /**
   * Multi-view form, used for layouts whose roots are several views. It returns null for every
   * input. For a listed layout it still demands that the first view carry a tag, throwing
   * otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below: a null or empty array returns null before any lookup, so no index or
    // null-pointer error can occur there.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as in the single-view form; an unlisted id gives 0 and goes straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked. Later elements are never read, so their tags may
      // be null without an error.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, for listed and unlisted layouts alike.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. A null tag gives 0 before the map is
   * touched, and an unknown tag also gives 0. Example: "layout/view_user_0" returns
   * R.layout.view_user, while "layout/view_user_1" or "view_user" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of InnerLayoutIdLookup, so the Java runtime initializes it,
    // and runs its static block, on the first call that gets past the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer, which would throw a NullPointerException.
    // Unknown tags therefore return 0, the same value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name. Ids 0 through 66 give names, for example 64 gives
   * "user" and 66 gives "viewModel". Any other id, such as 67 or -1, gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so the 67 names are built only if some caller asks
    // for one.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers this one depends on. The list has exactly one element, an instance of
   * the base adapters mapper from the data binding library, sized with capacity 1 to match.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new dependency mapper is created on every call; nothing is cached, so callers that need a
    // stable instance must hold on to the result themselves.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for property names. Java runs its static block only when sKeys is first read, so
   * the table costs nothing until convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Keys are dense from 0 to 66, giving 67 entries, which matches the capacity passed here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(67);

    static {
      // Key 0 is also mapped, so convertBrIdToString(0) returns "_all" rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "addReceiptVisible");
      sKeys.put(2, "background");
      sKeys.put(3, "badgeDrawable");
      sKeys.put(4, "balance");
      sKeys.put(5, "balanceUpdateAvailable");
      sKeys.put(6, "calendar");
      sKeys.put(7, "callback");
      sKeys.put(8, "canUpgradePlan");
      sKeys.put(9, "category");
      sKeys.put(10, "categoryColor");
      sKeys.put(11, "categoryIcon");
      sKeys.put(12, "categoryName");
      sKeys.put(13, "categoryTint");
      sKeys.put(14, "darkMode");
      sKeys.put(15, "data");
      sKeys.put(16, "date");
      sKeys.put(17, "description");
      sKeys.put(18, "destination");
      sKeys.put(19, "drawerShowingCalendars");
      sKeys.put(20, "endType");
      sKeys.put(21, "eventManagementAvailable");
      sKeys.put(22, "expense");
      // Names are stored in alphabetical order with keys counting up by one, so an entry added in
      // the middle shifts every later key; these keys have to agree with the ids the binding
      // classes use when they call convertBrIdToString.
      sKeys.put(23, "frequency");
      sKeys.put(24, "frequencyType");
      sKeys.put(25, "hideTransactionIcon");
      sKeys.put(26, "inputText");
      sKeys.put(27, "isLayoutVisible");
      sKeys.put(28, "item");
      sKeys.put(29, "label");
      sKeys.put(30, "locked");
      sKeys.put(31, "message");
      sKeys.put(32, "model");
      sKeys.put(33, "moreOptionsVisible");
      sKeys.put(34, "name");
      sKeys.put(35, "notBold");
      sKeys.put(36, "occurrence");
      sKeys.put(37, "ofTypeBalanceUpdate");
      sKeys.put(38, "ofTypeExpense");
      sKeys.put(39, "ofTypeIncome");
      sKeys.put(40, "ofTypeTransfer");
      sKeys.put(41, "parent");
      sKeys.put(42, "plan");
      sKeys.put(43, "primaryTextColor");
      // The stored string is returned exactly as written, including the spelling
      // "receiptIconVisibilty", so code comparing against the returned name must use the same
      // spelling.
      sKeys.put(44, "receiptIconVisibilty");
      sKeys.put(45, "repeat");
      sKeys.put(46, "repeatIconVisibility");
      sKeys.put(47, "screenTitle");
      sKeys.put(48, "secondaryTextColor");
      sKeys.put(49, "selectedTeam");
      sKeys.put(50, "showSubscribe");
      sKeys.put(51, "source");
      sKeys.put(52, "subtitle");
      sKeys.put(53, "subtitleVisibility");
      sKeys.put(54, "team");
      sKeys.put(55, "teamBalance");
      sKeys.put(56, "teamName");
      sKeys.put(57, "title");
      sKeys.put(58, "titleTextColor");
      sKeys.put(59, "transaction");
      sKeys.put(60, "transferAvailable");
      sKeys.put(61, "uiModel");
      sKeys.put(62, "unsyncedIconVisible");
      sKeys.put(63, "usedCircleShown");
      sKeys.put(64, "user");
      sKeys.put(65, "value");
      // Last entry, key 66; ids from 67 upward have no name and return null.
      sKeys.put(66, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-resource table that getLayoutId reads. As with InnerBrLookup, Java
   * fills it on first access to sKeys rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, with the R.layout id as value; the 75 entries mirror
     * INTERNAL_LAYOUT_ID_LOOKUP and the switch cases one for one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Each key here is the same string the matching switch case compares against. Example:
      // "layout/activity_search_0" maps to R.layout.activity_search, which
      // INTERNAL_LAYOUT_ID_LOOKUP in turn maps to 1.
      sKeys.put("layout/activity_search_0", co.meltato.R.layout.activity_search);
      sKeys.put("layout/add_receipt_bottomsheet_0", co.meltato.R.layout.add_receipt_bottomsheet);
      sKeys.put("layout/banner_dialog_layout_0", co.meltato.R.layout.banner_dialog_layout);
      sKeys.put("layout/bottom_sheet_category_0", co.meltato.R.layout.bottom_sheet_category);
      sKeys.put("layout/cash_flow_marker_view_0", co.meltato.R.layout.cash_flow_marker_view);
      sKeys.put("layout/category_activity_0", co.meltato.R.layout.category_activity);
      sKeys.put("layout/category_creation_item_0", co.meltato.R.layout.category_creation_item);
      sKeys.put("layout/category_edit_item_0", co.meltato.R.layout.category_edit_item);
      sKeys.put("layout/category_list_activity_0", co.meltato.R.layout.category_list_activity);
      sKeys.put("layout/category_manage_item_0", co.meltato.R.layout.category_manage_item);
      sKeys.put("layout/category_selection_item_0", co.meltato.R.layout.category_selection_item);
      sKeys.put("layout/change_password_activity_0", co.meltato.R.layout.change_password_activity);
      sKeys.put("layout/collaborators_activity_0", co.meltato.R.layout.collaborators_activity);
      sKeys.put("layout/collaborators_list_item_0", co.meltato.R.layout.collaborators_list_item);
      sKeys.put("layout/collaborators_list_upgrade_plan_item_0", co.meltato.R.layout.collaborators_list_upgrade_plan_item);
      sKeys.put("layout/dashboard_activity_0", co.meltato.R.layout.dashboard_activity);
      sKeys.put("layout/force_update_activity_0", co.meltato.R.layout.force_update_activity);
      sKeys.put("layout/home_activity_0", co.meltato.R.layout.home_activity);
      sKeys.put("layout/home_app_bar_0", co.meltato.R.layout.home_app_bar);
      sKeys.put("layout/home_drawer_calendar_item_0", co.meltato.R.layout.home_drawer_calendar_item);
      sKeys.put("layout/home_drawer_header_0", co.meltato.R.layout.home_drawer_header);
      sKeys.put("layout/home_drawer_header_team_0", co.meltato.R.layout.home_drawer_header_team);
      sKeys.put("layout/home_drawer_team_detail_0", co.meltato.R.layout.home_drawer_team_detail);
      sKeys.put("layout/home_drawer_team_item_0", co.meltato.R.layout.home_drawer_team_item);
      sKeys.put("layout/home_list_item_0", co.meltato.R.layout.home_list_item);
      sKeys.put("layout/home_list_section_0", co.meltato.R.layout.home_list_section);
      sKeys.put("layout/home_subscription_expired_bottomsheet_0", co.meltato.R.layout.home_subscription_expired_bottomsheet);
      sKeys.put("layout/home_transactions_fragment_0", co.meltato.R.layout.home_transactions_fragment);
      sKeys.put("layout/input_activity_0", co.meltato.R.layout.input_activity);
      sKeys.put("layout/item_category_select_0", co.meltato.R.layout.item_category_select);
      sKeys.put("layout/item_icon_0", co.meltato.R.layout.item_icon);
      sKeys.put("layout/landing_activity_0", co.meltato.R.layout.landing_activity);
      sKeys.put("layout/landing_logo_0", co.meltato.R.layout.landing_logo);
      sKeys.put("layout/landing_onboarding_0", co.meltato.R.layout.landing_onboarding);
      sKeys.put("layout/landing_onboarding_page_0", co.meltato.R.layout.landing_onboarding_page);
      sKeys.put("layout/load_more_0", co.meltato.R.layout.load_more);
      sKeys.put("layout/login_activity_0", co.meltato.R.layout.login_activity);
      sKeys.put("layout/operation_activity_0", co.meltato.R.layout.operation_activity);
      sKeys.put("layout/operation_autofill_chip_0", co.meltato.R.layout.operation_autofill_chip);
      sKeys.put("layout/operation_content_0", co.meltato.R.layout.operation_content);
      sKeys.put("layout/operation_description_activity_0", co.meltato.R.layout.operation_description_activity);
      sKeys.put("layout/operation_repeat_dialog_item_0", co.meltato.R.layout.operation_repeat_dialog_item);
      sKeys.put("layout/operation_repeat_item_0", co.meltato.R.layout.operation_repeat_item);
      sKeys.put("layout/operation_repeat_item_drop_down_0", co.meltato.R.layout.operation_repeat_item_drop_down);
      sKeys.put("layout/operation_transfer_dropdown_item_0", co.meltato.R.layout.operation_transfer_dropdown_item);
      sKeys.put("layout/operation_transfer_in_add_mode_0", co.meltato.R.layout.operation_transfer_in_add_mode);
      sKeys.put("layout/operation_transfer_in_edit_mode_0", co.meltato.R.layout.operation_transfer_in_edit_mode);
      sKeys.put("layout/operation_transfer_item_0", co.meltato.R.layout.operation_transfer_item);
      sKeys.put("layout/overview_activity_0", co.meltato.R.layout.overview_activity);
      sKeys.put("layout/overview_bottom_sheet_layout_0", co.meltato.R.layout.overview_bottom_sheet_layout);
      sKeys.put("layout/overview_calendar_list_item_0", co.meltato.R.layout.overview_calendar_list_item);
      sKeys.put("layout/overview_category_group_item_0", co.meltato.R.layout.overview_category_group_item);
      sKeys.put("layout/overview_dropdown_item_0", co.meltato.R.layout.overview_dropdown_item);
      sKeys.put("layout/overview_event_group_item_0", co.meltato.R.layout.overview_event_group_item);
      sKeys.put("layout/overview_page_item_0", co.meltato.R.layout.overview_page_item);
      // Uses the "owerview" spelling, matching the resource name and the tag checked in the
      // switch, so getLayoutId and getDataBinder agree for this layout.
      sKeys.put("layout/owerview_detail_activity_0", co.meltato.R.layout.owerview_detail_activity);
      sKeys.put("layout/plans_activity_0", co.meltato.R.layout.plans_activity);
      sKeys.put("layout/plans_activity_empty_0", co.meltato.R.layout.plans_activity_empty);
      sKeys.put("layout/plans_list_item_0", co.meltato.R.layout.plans_list_item);
      sKeys.put("layout/profile_activity_0", co.meltato.R.layout.profile_activity);
      sKeys.put("layout/receipt_fullscreen_activity_0", co.meltato.R.layout.receipt_fullscreen_activity);
      sKeys.put("layout/repeat_detail_activity_0", co.meltato.R.layout.repeat_detail_activity);
      sKeys.put("layout/settings_activity_0", co.meltato.R.layout.settings_activity);
      sKeys.put("layout/signup_activity_0", co.meltato.R.layout.signup_activity);
      sKeys.put("layout/subscriptions_activity_0", co.meltato.R.layout.subscriptions_activity);
      sKeys.put("layout/subscriptions_info_item_0", co.meltato.R.layout.subscriptions_info_item);
      sKeys.put("layout/subscriptions_list_item_0", co.meltato.R.layout.subscriptions_list_item);
      sKeys.put("layout/team_activity_0", co.meltato.R.layout.team_activity);
      sKeys.put("layout/team_member_collaborators_item_0", co.meltato.R.layout.team_member_collaborators_item);
      sKeys.put("layout/team_member_header_item_0", co.meltato.R.layout.team_member_header_item);
      sKeys.put("layout/team_member_item_0", co.meltato.R.layout.team_member_item);
      sKeys.put("layout/text_input_dialog_0", co.meltato.R.layout.text_input_dialog);
      sKeys.put("layout/user_list_add_item_0", co.meltato.R.layout.user_list_add_item);
      sKeys.put("layout/view_bottom_sheet_transaction_lock_0", co.meltato.R.layout.view_bottom_sheet_transaction_lock);
      // Final entry, the 75th. Putting a second value under an existing key would replace the
      // first mapping, but every key in this block is distinct.
      sKeys.put("layout/view_user_0", co.meltato.R.layout.view_user);
    }
  }
}
