/*
 * Runs the address picking screen, with a map fragment filling the placeholder. Focusing or typing
 * in the search field stacks a search results fragment over the map on the back stack. Typed text
 * is debounced and sent through SelectAddressViewModel with the current city as the region, and
 * the results are pushed into the search fragment's adapter. Back and the toolbar home button pop
 * that fragment before leaving the screen. A granted fine-location permission starts the location
 * client when one exists.
 */
package com.biz.app.map.address;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.biz.app.R;
import com.biz.app.base.BaseActivity;
import com.biz.app.entity.CityInfo;
import com.biz.app.map.MapFragment;
import com.biz.app.util.RxUtil;
import com.biz.app.widget.ClearEditText;

import java.util.concurrent.TimeUnit;

public class SelectAddressActivity extends BaseActivity {

    private ViewGroup mRootView;
    private ClearEditText editSearch;
    private MapFragment mMapFragment;
    private AddressListFragment mAddressListFragment;
    SearchAddressFragment mSearchFragment;
    private GeoCoder mGeoCoder;
    private PoiSearch mPoiSearch;
    private SelectAddressViewModel mViewModel;
    private CityInfo currCityInfo;
    protected LocationClient mLocationClient;

    private void initView() {
        editSearch = (ClearEditText) findViewById(R.id.edit_search);
        mRootView = (ViewGroup) findViewById(R.id.rootview);
    }

    private void initListener() {
        // Focusing the field brings up the search fragment. It is first looked up by its "search"
        // tag, so an existing copy is reused instead of adding another.
        editSearch.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("search");
                if (fragment == null) {
                    mSearchFragment = SearchAddressFragment.newInstance();
                    // addToBackStack lets back and home remove the results and reveal the map
                    // again.
                    getSupportFragmentManager().beginTransaction().add(R.id.place_holder, mSearchFragment, "search").addToBackStack(null).commit();
                } else {
                    mSearchFragment = (SearchAddressFragment) fragment;
                }
            }
        });

        // Waits 300 ms after the last change, so typing "cafe" quickly issues one search instead
        // of four.
        bindUi(RxUtil.textChanges(editSearch).debounce(300, TimeUnit.MILLISECONDS),
                keyword -> {
                    if (!TextUtils.isEmpty(keyword)) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("search");
                        if (fragment == null) {
                            mSearchFragment = SearchAddressFragment.newInstance();
                            getSupportFragmentManager().beginTransaction().add(R.id.place_holder, mSearchFragment, "search").addToBackStack(null).commit();
                        } else {
                            mSearchFragment = (SearchAddressFragment) fragment;
                        }
                        searchKeyword2(keyword);
                    } else {
                        // Clearing the field empties existing results; empty text creates no
                        // fragment.
                        if (mSearchFragment != null) {
                            mSearchFragment.mAdapter.removeAll();
                        }
                    }

                });
    }

    @Override
    public void onBackPressed() {
        // Pops the search fragment first; back leaves the activity only when the back stack is
        // empty.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address_layout);
        mViewModel = new SelectAddressViewModel(this);
        initViewModel(mViewModel);
        initView();
        // checkAllPermission is given mRootView, so initView has to run before it.
        checkAllPermission(mRootView);
        initListener();
        currCityInfo = getIntent().getParcelableExtra("CurrentCity");
        mMapFragment = new MapFragment(false, currCityInfo);
        mAddressListFragment = AddressListFragment.newInstance();
        // On recreation the fragment manager restores the map fragment itself, so a fragment is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.place_holder, mMapFragment, "map").commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean intercept = false;
        // Any other menu item returns false and is left unhandled here.
        if (item.getItemId() == android.R.id.home) {
            dismissKeyboard();
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                getSupportFragmentManager().popBackStack();
                intercept = true;
            } else {
                intercept = super.onOptionsItemSelected(item);
            }
        }
        return intercept;
    }

    protected void searchKeyword2(String s) {
        String region;
        // Falls back to the nationwide region when no city, or a city with an empty name, was
        // passed in.
        if (currCityInfo != null && !TextUtils.isEmpty(currCityInfo.getName())) {
            region = currCityInfo.getName();
        } else {
            region = "全国";
        }
        mViewModel.searchKeyword(region, s, (locations) -> {
            // Results replace the search fragment's list, which relies on mSearchFragment having
            // been set by the listeners above.
            mSearchFragment.mAdapter.setList(locations);
        });
    }

    @Override
    public void showPermissionGranted(String permission) {
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (mLocationClient != null) {
                mLocationClient.start();
            }
        }
    }

    public void startLocation() {
        // Starts only an existing client that is not yet running, so repeated taps on the locate
        // button do not restart it.
        if (null != mLocationClient && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    public static final int TIMEOUT = 300;
}
