/*
 * Base for map screens: it combines a map view, zoom and location buttons, a location client, a
 * geocoder and a POI searcher in one fragment, and leaves the zoom hooks to subclasses. onAttach
 * creates the SDK objects and marker icons and sets the location options; onCreateView inflates
 * the layout, reads the arguments and calls initView; a click on the location button starts the
 * client. Each fix reaches onReceiveLocation, which stops the client, may swap in the chosen
 * city's coordinates, and passes non-zero positions to onLocationReceived to move the camera and
 * redraw the single tracked marker. The map status callbacks keep the zoom buttons' enabled state
 * and centerMapStatus in step.
 */
package com.biz.app.map;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.biz.app.R;
import com.biz.app.base.BaseFragment;
import com.biz.app.entity.CityInfo;
import com.biz.app.util.DrawableHelper;
import com.biz.app.util.Utils;
import com.biz.http.application.HttpApplication;

public abstract class BaseMapFragment extends BaseFragment implements View.OnClickListener, BDLocationListener,
	 BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener,
	 OnGetGeoCoderResultListener, OnGetPoiSearchResultListener
{

	protected Toolbar mToolbar;
	/**
	 * Overwritten by the SHOW_MENU argument in onCreateView; it stays true when that argument is
	 * absent.
	 */
	protected boolean mShowToolbarMenu = true;
	/**
	 * Argument keys read in onCreateView; the value under CURRENT_CITY must be a parcelable
	 * CityInfo.
	 */
	protected static final String SHOW_MENU = "show_menu";
	protected static final String CURRENT_CITY = "CurrentCity";

    protected PoiSearch mPoiSearch = null;
    
    /**
     * Marker icons are created in onAttach and recycled in onDetach; bdmy is the icon that both
     * marker-adding paths in this class use.
     */
    protected BitmapDescriptor bdL;
    protected BitmapDescriptor bdmy;
    /**
     * The one marker that onLocationReceived keeps; it is removed before a new one is added.
     * Overlays from addLocationMarker are returned to the caller instead of being stored here.
     */
    protected Overlay locationOverlay;
    protected LatLng myLocation;//定位的位置
    /**
     * The last settled map status, set by onMapStatusChangeFinish; zoom clicks use its target as
     * the centre, and onClick fills it from the current status if no change has finished yet.
     */
    protected MapStatus centerMapStatus = null;
    
	protected View rootView;
	protected LocationClient mLocationClient;
    protected MapView mMapView;
    protected BaiduMap mBaiduMap;
    protected ImageButton mapZoomIn;
    protected ImageButton mapZoomOut;
    
    private CityInfo cityInfo;
    
    public GeoCoder mGeoCoder;	//地理位置

	/**
	 * Returns the layout inflated in onCreateView, so it is null before then; initView relies on
	 * it being set.
	 */
	@Override
	public View getView()
	{
		return rootView;
	}
    
    public Overlay addLocationMarker(BDLocation location, int zIndex)
    {
    	LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
    	return addLocationMarker(latLng, zIndex);
    }
    
    /**
     * Uses z-index 1, the same layer that onLocationReceived uses.
     */
    public Overlay addLocationMarker(LatLng latLng)
    {
    	return addLocationMarker(latLng, 1);
    }
    
    /**
     * Animates the camera to latLng while keeping the current zoom, then adds a fixed marker. The
     * anchor (0.5, 0.75) places the point at the icon's horizontal centre, three quarters of the
     * way down. The returned overlay is the caller's to remove.
     */
    public Overlay addLocationMarker(LatLng latLng, int zIndex)
    {
        MarkerOptions markerOptions = 
            new MarkerOptions().position(latLng).icon(bdmy).anchor(0.5f, 0.75f).zIndex(zIndex)
        	.draggable(false).perspective(true);
        
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng,
				mBaiduMap.getMapStatus().zoom);
		mBaiduMap.animateMapStatus(mapStatusUpdate);
        
        return mBaiduMap.addOverlay(markerOptions);
    }
    
    /**
     * Requires getView() to be non-null, which is why onCreateView calls it after rootView is set.
     * The map view must exist; the zoom and location buttons are optional and are wired only when
     * the layout has them.
     */
    public void initView()
	{
		mMapView = (MapView) getView().findViewById(R.id.map);
    	mBaiduMap = mMapView.getMap();
    	mBaiduMap.setOnMapLoadedCallback(this);
    	mBaiduMap.setOnMapStatusChangeListener(this);
        mapZoomIn = (ImageButton)getView().findViewById(R.id.btn_zoomin);
        if(mapZoomIn != null)
        {
        	mapZoomIn.setOnClickListener(this);
        }
        
        mapZoomOut = (ImageButton)getView().findViewById(R.id.btn_zoomout);
        if(mapZoomOut != null)
        {
        	mapZoomOut.setOnClickListener(this);
        }
        
        //自己位置
        ImageView locationBtn = (ImageView)getView().findViewById(R.id.btn_location);
    	if (null != locationBtn)
    	{
    		locationBtn.setOnClickListener(this);
    	}
	}

	/**
	 * Hook run just before the client starts on a location-button click; it is empty here so that
	 * subclasses can override it.
	 */
	public void locationClick()
	{
		
	}
	
    /**
     * Defaults: a 5000 ms timeout, with address lookup turned on.
     */
    public void locationClientOption()
    {
    	locationClientOption(5000, true);
    }
    
    /**
     * Dereferences mLocationClient, so it must run after the client is created, as onAttach does;
     * timeOut goes straight to the client's timeout setting.
     */
    public void locationClientOption(int timeOut, boolean isAddress)
    {
    	LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");//设置坐标类型
        option.setIsNeedAddress(isAddress);//设置是否需要地址
        option.setTimeOut(timeOut);//超时
        option.setIsNeedLocationDescribe(true);//设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//设置是否需要周边POI
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        mLocationClient.setLocOption(option);
    }

    public void locationClientStart()
    {
    	mLocationClient.start();
    }

    @Override
    public void onAttach(Context context)
    {
    	super.onAttach(context);
    	
    	// The map SDK is initialised with the application context before any map or search object
    	// below is created, so the geocoder and POI searcher exist before onCreateView builds the
    	// view.
    	SDKInitializer.initialize(HttpApplication.getAppContext());
    	
    	mGeoCoder = GeoCoder.newInstance();
		mGeoCoder.setOnGetGeoCodeResultListener(this);
		
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);
        
    	// This registration routes fixes to onReceiveLocation; the client does not run until
    	// locationClientStart is called.
    	this.mLocationClient = new LocationClient(getActivity());
		this.mLocationClient.registerLocationListener(this); 	// 注册监听函数
    	
    	this.bdL = BitmapDescriptorFactory.fromBitmap(Utils.drawableToBitmap(DrawableHelper.getDrawable(context, R.drawable.icon_geo)));
    	this.bdmy = BitmapDescriptorFactory.fromResource(R.drawable.icon_baidumap_center_location_my);
    	
    	locationClientOption();
    }
    
    @Override
	public void onClick(final View v)
	{
    	// Disables the tapped button for 1000 ms, so rapid taps cannot queue several zoom or
    	// location actions.
    	v.setEnabled(false);
        v.postDelayed(new Runnable()
        {
    		@Override
    		public void run()
    		{ 
    			v.setEnabled(true); 
    		}
    	}, 1000);

    	// The zoom is read before any change. For example, at zoom 15 a zoom-in click sets 16
    	// around centerMapStatus.target, not around the camera's live target.
    	float zoomLevel = mBaiduMap.getMapStatus().zoom;
    	
    	if(centerMapStatus == null)
		{
			centerMapStatus = mBaiduMap.getMapStatus();
		}
    	
		if(v.getId() == R.id.btn_zoomin)
		{
			if(centerMapStatus != null)
			{
				// At the maximum zoom the click only disables zoom-in; zoomInClick runs only when
				// a step was actually applied, and that step also re-enables zoom-out.
				if(zoomLevel < mMapView.getMap().getMaxZoomLevel())
				{
					MapStatus mMapStatus = new MapStatus.Builder().target(centerMapStatus.target).zoom(zoomLevel+1).build();
					mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
					mapZoomOut.setEnabled(true);
					zoomInClick();
				}
				else
				{
					mapZoomIn.setEnabled(false);
				}
			}
		}
		else if(v.getId() == R.id.btn_zoomout)
		{
			if(centerMapStatus != null)
			{
				// The mirror case: below the minimum it steps out by one level, re-enables zoom-in
				// and calls zoomOutClick; otherwise it disables zoom-out.
				if(zoomLevel > mMapView.getMap().getMinZoomLevel())
				{
					MapStatus mMapStatus = new MapStatus.Builder().target(centerMapStatus.target).zoom(zoomLevel-1).build();
					mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
					mapZoomIn.setEnabled(true);
					zoomOutClick();
				}
				else
				{
					mapZoomOut.setEnabled(false);
				}
			}
			
		}
		else if(v.getId() == R.id.btn_location)
		{
			// The subclass hook runs first; then the client starts, and the next fix arrives in
			// onReceiveLocation.
			locationClick();
			locationClientStart();
		}
	}  
	
    public abstract void zoomInClick();
    
    public abstract void zoomOutClick();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState)
    {
    	// Arguments are optional, and each key is read only if it is present.
    	Bundle args = getArguments();
    	if (args != null && args.containsKey(SHOW_MENU))
    	{
    		mShowToolbarMenu = args.getBoolean(SHOW_MENU);
    	}
    	
    	if (args != null && args.containsKey(CURRENT_CITY))
    	{
    		this.cityInfo = (CityInfo) args.getParcelable(CURRENT_CITY);
    	}
    	
    	// Inflated with no parent; the toolbar is looked up in this layout first and then in the
    	// host activity.
    	rootView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.activity_baidumap_layout, null);
		mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
		if (mToolbar == null)
		{
			mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
		}
		
		// initView must come after rootView is assigned, because it finds its views through
		// getView.
		initView();
		
		return rootView;
    }
    
    @Override
    public void onDestroy()
    {
    	// Releases the map view, the location client, the POI search and the geocoder; the null
    	// checks let this run even if setup stopped partway.
    	if(mMapView != null)
    	{
    		mMapView.onDestroy();
    	}
    	if(mLocationClient != null)
		{
			mLocationClient.stop();
			mLocationClient = null;
		}
    	if(mPoiSearch != null)
    	{
    		mPoiSearch.destroy();
    		mPoiSearch = null;
    	}
    	
    	if (mGeoCoder != null)
    	{
			mGeoCoder.destroy();
    	}
    	
    	super.onDestroy();
    }
    
    @Override
    public void onDetach()
    {
    	super.onDetach();
    	// The icons are recycled on detach, and onAttach creates them again if the fragment is
    	// attached later.
    	bdL.recycle();
    	bdmy.recycle();
    }
    
	/**
	 * Empty callbacks required by the listener interfaces; subclasses override the ones whose
	 * requests they issue.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {}
	
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {}

	@Override
	public void onGetPoiResult(PoiResult result) {}
    
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {}

	/**
	 * Moves the camera to the fix at the current zoom and replaces the tracked marker, so repeated
	 * fixes never leave more than one marker from this method.
	 */
	public void onLocationReceived(BDLocation location)
	{
		if(locationOverlay != null)
		{
			locationOverlay.remove();
			locationOverlay = null;
		}
		
		myLocation = new LatLng(location.getLatitude(), location.getLongitude());
		MarkerOptions markerOptions = new MarkerOptions().position(myLocation).icon(bdmy).anchor(0.5f, 0.75f).zIndex(1).
				draggable(false).perspective(true);
		
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(myLocation,
				mBaiduMap.getMapStatus().zoom);
		mBaiduMap.animateMapStatus(mapStatusUpdate);
		
		locationOverlay = mBaiduMap.addOverlay(markerOptions);
	}

	@Override
    public void onMapLoaded()
    {
    	
    }

	/**
	 * Runs while the camera moves. At or above the maximum zoom, zoom-in is disabled; at or below
	 * the minimum, zoom-out is disabled; otherwise each is enabled. Nothing happens if either
	 * button is missing from the layout.
	 */
	@Override
	public void onMapStatusChange(MapStatus mapStatus)
	{
		if(mapZoomIn != null && mapZoomOut != null)
		{
			if (mapStatus.zoom >= mMapView.getMap().getMaxZoomLevel())
			{
				mapZoomIn.setEnabled(false);
			}
			else
			{
				mapZoomIn.setEnabled(true);
			}
			if (mapStatus.zoom <= mMapView.getMap().getMinZoomLevel())
			{
				mapZoomOut.setEnabled(false);
			}
			else
			{
				mapZoomOut.setEnabled(true);
			}
		}
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus)
	{
		// Stored first, so that the next zoom click centres on the point where this movement
		// ended.
		this.centerMapStatus = mapStatus;
		
		if(mapZoomIn != null && mapZoomOut != null)
		{
			if (centerMapStatus.zoom >= mMapView.getMap().getMaxZoomLevel())
			{
				mapZoomIn.setEnabled(false);
			}
			else
			{
				mapZoomIn.setEnabled(true);
			}
			if (centerMapStatus.zoom <= mMapView.getMap().getMinZoomLevel())
			{
				mapZoomOut.setEnabled(false);
			}
			else
			{
				mapZoomOut.setEnabled(true);
			}
		}
	}
    
	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {}
    
    @Override
    public void onPause()
    {
    	super.onPause();
    	// Stops locating while paused; nothing here restarts it on resume, only another
    	// location-button click does.
    	if(mLocationClient != null)
		{
    		mLocationClient.stop();
		}
    	// mMapView is used without a null check, so onPause and onResume assume that onCreateView
    	// has run.
    	mMapView.onPause();
    }

	@Override
	public void onReceiveLocation(BDLocation location)
	{
		// 当得到位置后，关闭mLocationClient
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		// With a CityInfo argument, the fix is replaced by that city's coordinates when the
		// reported city is null or, with every 市 character removed, differs from the city's name.
		// For example, a fix in another city is moved to the chosen city's latitude and longitude.
		if (cityInfo != null && (location.getCity() == null || !cityInfo.getName().equals(location.getCity().replace("市", ""))))
		{
			location.setLongitude(cityInfo.getLongitude());
			location.setLatitude(cityInfo.getLatitude());
		}
		
		LatLng nowPos = new LatLng(location.getLatitude(), location.getLongitude());
		// A position is shown only while the fragment is visible, and only when it is not exactly
		// (0, 0), which this code treats as having no fix.
		if(this.isVisible())
		{
			if(nowPos.latitude != 0 || nowPos.longitude != 0)
			{
				onLocationReceived(location);
			}
		}
	}
    
    @Override
    public void onResume()
    {
    	super.onResume();
    	mMapView.onResume();
    }
    
	/**
	 * Both LatLng overloads send the same reverse-geocode request; the result goes to
	 * onGetReverseGeoCodeResult, the listener registered in onAttach.
	 */
	public void reverseDefaultGeo(LatLng latLng)
	{
		mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
	}

	public void reverseNewGeo(LatLng latLng)
	{
		mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
	}
	
	/**
	 * Lets a caller pass a prepared option rather than only a point.
	 */
	public void reverseNewGeo(ReverseGeoCodeOption reverseGeoCodeOption)
	{
		mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
	}
}
