/*
 * First page of the destination search. A header shows the current location and the home and
 * company slots, and below it are recently searched positions from the local database. Each resume
 * requests the usual-address list from the server. parseList keeps entry 0 as home and entry 1 as
 * company and returns no rows, and the load callbacks then redraw the header and fill the list
 * from the database. Tapping a filled slot or a history row returns that position through
 * SearchAddressActivity. Tapping an empty slot switches the activity to saving a new address.
 */
package com.melravex.nazhe.ui.search_address;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonElement;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseListAdapter;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.widget.RefreshRecyclerView.manager.RecyclerMode;
import com.melravex.greendao.SearchPosition;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomBaseRefreshableFragment;
import com.melravex.nazhe.databinding.HeadviewCommonSerchPlaceBinding;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.entity.CommonAddressBean;
import com.melravex.nazhe.map.LocationHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SearchHistoryFragment extends CustomBaseRefreshableFragment<SearchPosition> implements View.OnClickListener {

    /**
     * Reloads on every resume, including the return from saving a usual address, so the slots show
     * current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected boolean shouldLoadOnStart() {
        return false;
    }

    @Override
    public Observable<MelraVexNetInfo> requestObservable(MelraVexApiService apiService, int page, int pageSize) {
        return apiService.queryUsualAddresses();
    }

    @Override
    public List<SearchPosition> parseList(JsonElement result) {
        // Entry 0 becomes homeAddress and entry 1 companyAddress, and a null bean skips its slot.
        // The fields are never reset, so a reply with fewer entries leaves an earlier slot value
        // in place. Parse errors are printed and leave the fields as they stand.
        try {
            List<CommonAddressBean> beans = Json.toList(result, CommonAddressBean.class);

            if (beans != null && beans.size() > 0) {
                CommonAddressBean bean = beans.get(0);
                if (bean != null) {
                    homeAddress = new SearchPosition();
                    homeAddress.setTitle(bean.getAddress());
                    homeAddress.setSnippet(bean.getAddDesc());
                    homeAddress.setLng(bean.getLng());
                    homeAddress.setLat(bean.getLat());
                }
            }

            if (beans != null && beans.size() > 1) {
                CommonAddressBean bean = beans.get(1);
                if (bean != null) {
                    companyAddress = new SearchPosition();
                    companyAddress.setTitle(bean.getAddress());
                    companyAddress.setSnippet(bean.getAddDesc());
                    companyAddress.setLng(bean.getLng());
                    companyAddress.setLat(bean.getLat());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list never comes from the server. updateAddressViews fills it from the database.
        ArrayList<SearchPosition> results = new ArrayList<>();
        return results;
    }

    /**
     * Every load callback, successful or not, hides the overlay and redraws the header and history
     * list.
     */
    @Override
    public void onPageLoaded(boolean success) {
        maskLayerView.hide();
        updateAddressViews();
    }

    @Override
    public void onRefreshLoaded(boolean success) {
        maskLayerView.hide();
        updateAddressViews();
    }

    @Override
    public void onMoreLoaded(boolean success) {
        maskLayerView.hide();
        updateAddressViews();
    }

    /**
     * An empty slot shows the shop icon with its setup hint and the generic description. A filled
     * slot shows the list icon with the address title and snippet.
     */
    private void updateAddressViews() {
        try {
            if (homeAddress == null) {
                binding.iconView.setImageResource(R.drawable.icon_shop);
                binding.hintText.setText(getString(R.string.setting_home_address));
                binding.titleText.setText(getString(R.string.common_address_desc));
            } else {
                binding.iconView.setImageResource(R.drawable.icon_shop_list);
                binding.hintText.setText(homeAddress.getTitle());
                binding.titleText.setText(homeAddress.getSnippet());
            }

            if (companyAddress == null) {
                binding.closeView.setImageResource(R.drawable.icon_shop);
                binding.nameText.setText(getString(R.string.setting_company_address));
                binding.cityText.setText(getString(R.string.common_address_desc));
            } else {
                binding.closeView.setImageResource(R.drawable.icon_shop_list);
                binding.nameText.setText(companyAddress.getTitle());
                binding.cityText.setText(companyAddress.getSnippet());
            }

            // The recent positions are copied into a new list, so a null database result still
            // gives the adapter an empty list. Any exception in this method is printed and
            // skipped.
            ArrayList<SearchPosition> records = new ArrayList<>();
            ArrayList<SearchPosition> temp = DbManager.getInstance(getActivity()).getRecentSearchPositions();
            if (temp != null && temp.size() > 0) {
                records.addAll(temp);
            }

            historyAdapter.setData(records);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created by createAdapter. updateAddressViews and ClearHistoryClickListener replace its data.
     */
    BaseListAdapter historyAdapter;

    @Override
    public BaseListAdapter createAdapter() {
        historyAdapter = new SearchHistoryAdapter(this, R.layout.recyclerview_item_search_address, 4, positions, this);
        return historyAdapter;
    }

    @Override
    protected RecyclerMode getRecyclerMode() {
        return RecyclerMode.NONE;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected View getHeaderView() {
        // The header is inflated and bound once and reused on later calls.
        if (binding == null) {
            binding = DataBindingUtil.bind(LayoutInflater.from(getActivity()).inflate(R.layout
                    .headview_common_serch_place, null));
            binding.setClickListener(this);

            // The cached address text is shown only when a cached location exists. Otherwise
            // countText keeps its layout value.
            if (LocationHelper.getInstance(getActivity()).getLocationCache() != null) {
                // 将位置信息显示在界面上
                try {
                    binding.countText.setText(LoginCacheStore.getInstance(getActivity()).getString("LOCATION_ADDRESS", ""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return binding.getRoot();
    }

    private HeadviewCommonSerchPlaceBinding binding;
    /**
     * homeAddress and companyAddress stay null until a load returns their entries. While null, the
     * header shows the setup prompt and a tap starts adding that address.
     */
    private SearchPosition homeAddress;
    private SearchPosition companyAddress;

    private ArrayList<SearchPosition> positions = new ArrayList<>();

    /**
     * For either slot, a saved address is returned to the caller at once. An empty slot calls
     * registerFinishReceiver, which shows results with returnResult false so that the next pick is
     * saved to the server.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeLayout:
                if (getActivity() instanceof SearchAddressActivity) {
                    SearchAddressActivity activity = (SearchAddressActivity) (getActivity());
                    if (homeAddress == null) {
                        activity.registerFinishReceiver();
                    } else {
                        activity.onPositionSelected(homeAddress, true);
                    }
                }
                break;

            case R.id.companyLayout:
                if (getActivity() instanceof SearchAddressActivity) {
                    SearchAddressActivity activity = (SearchAddressActivity) (getActivity());
                    if (companyAddress == null) {
                        activity.registerFinishReceiver();
                    } else {
                        activity.onPositionSelected(companyAddress, true);
                    }
                }
                break;
        }
    }

    /**
     * History rows always return the picked position to the caller.
     */
    public void onItemClick(Object item) {
        if (item != null && item instanceof SearchPosition) {
            SearchPosition position = (SearchPosition) item;

            if (getActivity() instanceof SearchAddressActivity) {
                ((SearchAddressActivity) (getActivity())).onPositionSelected(position, true);
            }
        }
    }
}
