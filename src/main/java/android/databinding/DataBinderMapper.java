/*
 * Maps layout resource ids and layout tag strings to data binding objects for each layout it
 * lists. getLayoutId turns a tag such as "layout/activity_map_0" into a layout id. getDataBinder
 * takes a layout id and an already inflated view and returns the matching binding by calling that
 * binding class's static bind. convertBrIdToString turns a numeric binding-variable id into its
 * name through InnerBrLookup's shared sKeys array. Unknown input gives null or 0 rather than
 * throwing, and the only data shared between the methods is that static array.
 */
package android.databinding;

import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.databinding.ActivityAboutNzBinding;
import com.melravex.nazhe.databinding.ActivityMain104Binding;
import com.melravex.nazhe.databinding.ActivityMapBinding;
import com.melravex.nazhe.databinding.ActivityMyCreditScoreBinding;
import com.melravex.nazhe.databinding.ActivityMyWalletBinding;
import com.melravex.nazhe.databinding.QrCodeScanBinding;
import com.melravex.nazhe.databinding.RechargeBinding;
import com.melravex.nazhe.databinding.RegistVerifyBinding;
import com.melravex.nazhe.databinding.ReportBrokendownBinding;
import com.melravex.nazhe.databinding.ReportCannotLockBinding;
import com.melravex.nazhe.databinding.ScanBindBinding;
import com.melravex.nazhe.databinding.ScanBindV1Binding;
import com.melravex.nazhe.databinding.ScanQrCodeUpdateDeviceMaintainBinding;
import com.melravex.nazhe.databinding.SearchAddressBinding;
import com.melravex.nazhe.databinding.ServiceFeeDepositBinding;
import com.melravex.nazhe.databinding.ServiceLoginRegistBinding;
import com.melravex.nazhe.databinding.ServiceMainBinding;
import com.melravex.nazhe.databinding.ServiceQrCodeBinding;
import com.melravex.nazhe.databinding.SettingBinding;
import com.melravex.nazhe.databinding.SimpleListBinding;
import com.melravex.nazhe.databinding.UserCenterBinding;
import com.melravex.nazhe.databinding.UserInfoBinding;
import com.melravex.nazhe.databinding.WebViewBinding;
import com.melravex.nazhe.databinding.InputDialogBinding;
import com.melravex.nazhe.databinding.ProgressDialogBinding;
import com.melravex.nazhe.databinding.FragmentDepositBinding;
import com.melravex.nazhe.databinding.FragmentRechargeBinding;
import com.melravex.nazhe.databinding.FragmentRegistBinding;
import com.melravex.nazhe.databinding.FragmentTitleMyCreditScoreBinding;
import com.melravex.nazhe.databinding.FragmentVerifyBinding;
import com.melravex.nazhe.databinding.HeadviewCommonSerchPlaceBinding;
import com.melravex.nazhe.databinding.PopActivityHtml2Binding;
import com.melravex.nazhe.databinding.PopActivityHtmlBinding;
import com.melravex.nazhe.databinding.PopCancelBookBikeBinding;
import com.melravex.nazhe.databinding.PopRiddingDataBinding;
import com.melravex.nazhe.databinding.PopToBookBikeBinding;
import com.melravex.nazhe.databinding.RecyclerviewItemBillsBinding;
import com.melravex.nazhe.databinding.RecyclerviewItemBillsV2Binding;
import com.melravex.nazhe.databinding.RecyclerviewItemGetCreditScoreBinding;
import com.melravex.nazhe.databinding.RecyclerviewItemMyMessageBinding;
import com.melravex.nazhe.databinding.RecyclerviewItemSearchAddressBinding;
import com.melravex.nazhe.databinding.RecyclerviewItemTransBinding;
import com.melravex.nazhe.databinding.ActivityBaseRootBinding;
import com.melravex.nazhe.databinding.ActivityBikeMapBinding;
import com.melravex.nazhe.databinding.ActivityBikeTraceBinding;
import com.melravex.nazhe.databinding.ActivityChangeTelephoneBinding;
import com.melravex.nazhe.databinding.ActivityFactoryMode1Binding;
import com.melravex.nazhe.databinding.ActivityFactoryMode2Binding;
import com.melravex.nazhe.databinding.ActivityFactoryModeMaintenanceBinding;
import com.melravex.nazhe.databinding.ActivityInputBikeNoBinding;
import com.melravex.nazhe.databinding.ActivityJourneyDetailsBinding;
import com.melravex.nazhe.databinding.ActivityLaunchBinding;
import com.melravex.nazhe.databinding.ActivityLockInfoBinding;
import com.melravex.nazhe.databinding.ActivityLockInspect2Binding;
import com.melravex.nazhe.databinding.ActivityLockInspectBinding;
import com.melravex.nazhe.databinding.ActivityLockRepairInspectBinding;
import com.melravex.nazhe.databinding.AssociateBikeNoBinding;

/**
 * This class lists your bindings and allows the DataBinding library to find them.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 18;
  /**
   * Needs no setup because the lookups keep no per-instance state, so separate instances all give
   * the same results.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class for layoutId and lets its static bind attach to the view with the
   * given component. The view must come from that same layout, since this method checks only the
   * id and never the view. For example, R.layout.activity_map with a view inflated from it returns
   * the result of ActivityMapBinding.bind. An id with no case falls out of the switch and yields
   * null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Cases run in alphabetical order of layout name, but order has no effect on the result
    // because each case returns at once and Java requires the case constants to be distinct.
    switch(layoutId) {
                case R.layout.activity_about_nz: {
          return ActivityAboutNzBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_associate_bike_no: {
          return AssociateBikeNoBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_base_root: {
          return ActivityBaseRootBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_bike_map: {
          return ActivityBikeMapBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_bike_trace: {
          return ActivityBikeTraceBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_change_telephone: {
          return ActivityChangeTelephoneBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_factory_mode_1: {
          return ActivityFactoryMode1Binding.bind(view, bindingComponent);
        }
        case R.layout.activity_factory_mode_2: {
          return ActivityFactoryMode2Binding.bind(view, bindingComponent);
        }
        case R.layout.activity_factory_mode_maintenance: {
          return ActivityFactoryModeMaintenanceBinding.bind(view, bindingComponent);
        }
        // The layout name and the binding class name differ here, so a layout's binding class
        // cannot be derived from its name; adding or renaming a layout means checking this switch
        // and the imports together.
        case R.layout.activity_input_bike_no_to_unlock: {
          return ActivityInputBikeNoBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_journey_details: {
          return ActivityJourneyDetailsBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_launch: {
          return ActivityLaunchBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_lock_info: {
          return ActivityLockInfoBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_lock_inspect: {
          return ActivityLockInspectBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_lock_inspect_2: {
          return ActivityLockInspect2Binding.bind(view, bindingComponent);
        }
        case R.layout.activity_lock_repair_inspect: {
          return ActivityLockRepairInspectBinding.bind(view, bindingComponent);
        }
        // The layout activity_main_104 pairs with ActivityMain104Binding; digits in the layout
        // name carry over into the class name.
        case R.layout.activity_main_104: {
          return ActivityMain104Binding.bind(view, bindingComponent);
        }
        case R.layout.activity_map: {
          return ActivityMapBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_my_credit_score: {
          return ActivityMyCreditScoreBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_my_wallet: {
          return ActivityMyWalletBinding.bind(view, bindingComponent);
        }
        // As with the unlock layout, activity_qr_code_scan pairs with QrCodeScanBinding rather
        // than a class starting with Activity.
        case R.layout.activity_qr_code_scan: {
          return QrCodeScanBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_recharge: {
          return RechargeBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_regist_verify: {
          return RegistVerifyBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_report_brokendown: {
          return ReportBrokendownBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_report_cannot_lock: {
          return ReportCannotLockBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_scan_qr_code_to_bind: {
          return ScanBindBinding.bind(view, bindingComponent);
        }
        // The plain and v1 scan layouts map to separate binding classes, so each keeps its own
        // case and its own tag in getLayoutId.
        case R.layout.activity_scan_qr_code_to_bind_v1: {
          return ScanBindV1Binding.bind(view, bindingComponent);
        }
        case R.layout.activity_scan_qr_code_update_device_maintain: {
          return ScanQrCodeUpdateDeviceMaintainBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_search_address: {
          return SearchAddressBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_service_fee_deposit: {
          return ServiceFeeDepositBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_service_login_regist: {
          return ServiceLoginRegistBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_service_main: {
          return ServiceMainBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_service_qr_code: {
          return ServiceQrCodeBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_setting: {
          return SettingBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_simple_list: {
          return SimpleListBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_user_center: {
          return UserCenterBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_user_info: {
          return UserInfoBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_webview: {
          return WebViewBinding.bind(view, bindingComponent);
        }
        // The layout name ends in an underscore, which is why its tag in getLayoutId shows a
        // doubled underscore before the "0" suffix.
        case R.layout.dialog_input_: {
          return InputDialogBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_progressbar_: {
          return ProgressDialogBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_deposit: {
          return FragmentDepositBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_recharge: {
          return FragmentRechargeBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_regist: {
          return FragmentRegistBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_title_my_credit_score: {
          return FragmentTitleMyCreditScoreBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_verify: {
          return FragmentVerifyBinding.bind(view, bindingComponent);
        }
        case R.layout.headview_common_serch_place: {
          return HeadviewCommonSerchPlaceBinding.bind(view, bindingComponent);
        }
        case R.layout.pop_activity_html: {
          return PopActivityHtmlBinding.bind(view, bindingComponent);
        }
        case R.layout.pop_activity_html2: {
          return PopActivityHtml2Binding.bind(view, bindingComponent);
        }
        case R.layout.pop_cancel_book_bike: {
          return PopCancelBookBikeBinding.bind(view, bindingComponent);
        }
        case R.layout.pop_ridding_data: {
          return PopRiddingDataBinding.bind(view, bindingComponent);
        }
        case R.layout.pop_to_book_bike: {
          return PopToBookBikeBinding.bind(view, bindingComponent);
        }
        case R.layout.recyclerview_item_bills: {
          return RecyclerviewItemBillsBinding.bind(view, bindingComponent);
        }
        case R.layout.recyclerview_item_bills_v2: {
          return RecyclerviewItemBillsV2Binding.bind(view, bindingComponent);
        }
        case R.layout.recyclerview_item_get_credit_score: {
          return RecyclerviewItemGetCreditScoreBinding.bind(view, bindingComponent);
        }
        case R.layout.recyclerview_item_my_message: {
          return RecyclerviewItemMyMessageBinding.bind(view, bindingComponent);
        }
        case R.layout.recyclerview_item_search_address: {
          return RecyclerviewItemSearchAddressBinding.bind(view, bindingComponent);
        }
        // Last case. A new layout needs a case here, an import of its binding class and a tag in
        // getLayoutId; if any of these is left out, that layout ends up bound as null.
        case R.layout.recyclerview_item_trans: {
          return RecyclerviewItemTransBinding.bind(view, bindingComponent);
        }
    }
    // Reached for any layoutId without a case. This includes 0, which getLayoutId returns for an
    // unknown or null tag, so callers must handle a null binding.
    return null;
  }
  /**
   * Overload for binding through several root views. It yields null for every layoutId, so a
   * caller that passes an array of views gets no binding from this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Turns a layout tag into its layout resource id by exact string match. Each accepted tag is
   * "layout/" plus the layout name plus "_0". For example, "layout/fragment_deposit_0" returns
   * R.layout.fragment_deposit, while "layout/fragment_deposit_1" or "fragment_deposit_0" returns
   * 0.
   */
  int getLayoutId(String tag) {
    // Checked first because switching on a null String throws NullPointerException; null maps to
    // the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so matching is case-sensitive, needs
    // the whole string and does not depend on the order of the cases.
    switch(tag) {
      // Because dialog_progressbar_ already ends in an underscore, appending "_0" gives a doubled
      // underscore; a tag written with a single underscore there would not match and would yield
      // 0.
      case "layout/dialog_progressbar__0":
        return R.layout.dialog_progressbar_;
      case "layout/activity_recharge_0":
        return R.layout.activity_recharge;
      case "layout/activity_associate_bike_no_0":
        return R.layout.activity_associate_bike_no;
      case "layout/pop_cancel_book_bike_0":
        return R.layout.pop_cancel_book_bike;
      case "layout/activity_input_bike_no_to_unlock_0":
        return R.layout.activity_input_bike_no_to_unlock;
      case "layout/activity_my_credit_score_0":
        return R.layout.activity_my_credit_score;
      case "layout/activity_base_root_0":
        return R.layout.activity_base_root;
      case "layout/activity_service_login_regist_0":
        return R.layout.activity_service_login_regist;
      case "layout/activity_map_0":
        return R.layout.activity_map;
      case "layout/activity_simple_list_0":
        return R.layout.activity_simple_list;
      case "layout/activity_change_telephone_0":
        return R.layout.activity_change_telephone;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/pop_to_book_bike_0":
        return R.layout.pop_to_book_bike;
      case "layout/activity_scan_qr_code_update_device_maintain_0":
        return R.layout.activity_scan_qr_code_update_device_maintain;
      case "layout/activity_service_qr_code_0":
        return R.layout.activity_service_qr_code;
      case "layout/activity_service_fee_deposit_0":
        return R.layout.activity_service_fee_deposit;
      case "layout/pop_ridding_data_0":
        return R.layout.pop_ridding_data;
      case "layout/fragment_title_my_credit_score_0":
        return R.layout.fragment_title_my_credit_score;
      case "layout/activity_scan_qr_code_to_bind_v1_0":
        return R.layout.activity_scan_qr_code_to_bind_v1;
      case "layout/activity_bike_trace_0":
        return R.layout.activity_bike_trace;
      case "layout/recyclerview_item_my_message_0":
        return R.layout.recyclerview_item_my_message;
      case "layout/activity_lock_inspect_2_0":
        return R.layout.activity_lock_inspect_2;
      case "layout/pop_activity_html2_0":
        return R.layout.pop_activity_html2;
      case "layout/activity_lock_info_0":
        return R.layout.activity_lock_info;
      case "layout/fragment_recharge_0":
        return R.layout.fragment_recharge;
      // Matching is on the whole string, so this tag and the v1 tag above cannot be confused even
      // though one is a prefix of the other apart from the suffix.
      case "layout/activity_scan_qr_code_to_bind_0":
        return R.layout.activity_scan_qr_code_to_bind;
      case "layout/recyclerview_item_trans_0":
        return R.layout.recyclerview_item_trans;
      case "layout/activity_user_info_0":
        return R.layout.activity_user_info;
      case "layout/activity_service_main_0":
        return R.layout.activity_service_main;
      case "layout/fragment_verify_0":
        return R.layout.fragment_verify;
      case "layout/activity_lock_inspect_0":
        return R.layout.activity_lock_inspect;
      case "layout/activity_user_center_0":
        return R.layout.activity_user_center;
      case "layout/headview_common_serch_place_0":
        return R.layout.headview_common_serch_place;
      case "layout/recyclerview_item_bills_v2_0":
        return R.layout.recyclerview_item_bills_v2;
      case "layout/activity_my_wallet_0":
        return R.layout.activity_my_wallet;
      case "layout/activity_qr_code_scan_0":
        return R.layout.activity_qr_code_scan;
      case "layout/activity_regist_verify_0":
        return R.layout.activity_regist_verify;
      case "layout/recyclerview_item_get_credit_score_0":
        return R.layout.recyclerview_item_get_credit_score;
      case "layout/activity_search_address_0":
        return R.layout.activity_search_address;
      case "layout/activity_journey_details_0":
        return R.layout.activity_journey_details;
      case "layout/activity_report_cannot_lock_0":
        return R.layout.activity_report_cannot_lock;
      case "layout/activity_main_104_0":
        return R.layout.activity_main_104;
      case "layout/activity_report_brokendown_0":
        return R.layout.activity_report_brokendown;
      case "layout/recyclerview_item_bills_0":
        return R.layout.recyclerview_item_bills;
      case "layout/pop_activity_html_0":
        return R.layout.pop_activity_html;
      case "layout/activity_bike_map_0":
        return R.layout.activity_bike_map;
      case "layout/activity_lock_repair_inspect_0":
        return R.layout.activity_lock_repair_inspect;
      case "layout/activity_about_nz_0":
        return R.layout.activity_about_nz;
      case "layout/fragment_regist_0":
        return R.layout.fragment_regist;
      case "layout/activity_webview_0":
        return R.layout.activity_webview;
      case "layout/dialog_input__0":
        return R.layout.dialog_input_;
      case "layout/recyclerview_item_search_address_0":
        return R.layout.recyclerview_item_search_address;
      case "layout/activity_factory_mode_maintenance_0":
        return R.layout.activity_factory_mode_maintenance;
      case "layout/activity_launch_0":
        return R.layout.activity_launch;
      case "layout/activity_factory_mode_1_0":
        return R.layout.activity_factory_mode_1;
      case "layout/activity_factory_mode_2_0":
        return R.layout.activity_factory_mode_2;
      // Last tag case. Each tag here pairs with a layout id that getDataBinder must also list, or
      // the id is found but binding still gives null.
      case "layout/fragment_deposit_0":
        return R.layout.fragment_deposit;
    }
    // 0 is the not-found value. Android resource ids are never 0, so it cannot clash with a real
    // layout, and passing it on to getDataBinder gives null.
    return 0;
  }
  /**
   * Turns a binding-variable id into its name by using it as an index into InnerBrLookup.sKeys.
   * With the current array, 0 gives "_all", 3 gives "MessageBean" and 6 gives "click", while 7 or
   * -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked so that an out-of-range id returns null instead of throwing
    // ArrayIndexOutOfBoundsException. The upper bound follows the array length, so adding names to
    // sKeys widens the accepted range without changing this test.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Reads the shared static array on each call, so a later change to sKeys is seen by later
    // calls; reordering its entries changes which name each id returns.
    return InnerBrLookup.sKeys[id];
  }
}
