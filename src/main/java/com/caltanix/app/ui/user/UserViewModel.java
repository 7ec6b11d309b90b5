/*
 * Serves user-related data to the UI. It fetches the user profile and the city list as RxJava
 * observables passed to submitRequest. It also builds the Fresco controller that loads the avatar
 * through a postprocessor, and produces scaled, blurred backdrop bitmaps. Results reach callers
 * through Action1 callbacks carrying a Boolean success flag. The chosen city is kept in a static
 * field shared by all instances, and setting it also persists it and posts a CityChangeEvent.
 */
package com.caltanix.app.ui.user;

import android.graphics.Bitmap;

import com.biz.app.base.BaseViewModel;
import com.biz.app.entity.CityInfo;
import com.biz.app.util.BitmapUtil;
import com.biz.app.util.FastBlurUtil;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.widget.CustomDraweeView;
import com.biz.http.HttpLatLonConfig;
import com.biz.http.ResponseJson;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.caltanix.app.R;
import com.caltanix.app.cache.LocalDataHelper;
import com.caltanix.app.event.CityChangeEvent;
import com.caltanix.app.model.CommonInfoModel;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.main.CityChooseAdapter;
import com.caltanix.app.util.AppInitializer;
import com.caltanix.app.util.ToastUtils2;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class UserViewModel extends BaseViewModel {
    /**
     * Static, so every UserViewModel reads the same city; it stays null until setCurrentCity is
     * first called.
     */
    private static CityInfo currentCity;

    private CityChooseAdapter cityAdapter;
    /**
     * Set by bindHeadImage before the avatar controller is built, so the backdrop view is already
     * known when the image loads.
     */
    SimpleDraweeView blurTarget;
    Bitmap sourceBitmap;


    public UserViewModel(Object source) {
        super(source);
    }

    /**
     * The header width and height go to the controller listener, which is built with this view
     * model.
     */
    private DraweeController buildController(int mHeaderWidth, int mHeaderHeight) {
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setControllerListener(new UserAvatarControllerListener(this, mHeaderWidth, mHeaderHeight));
        controllerBuilder.setImageRequest(buildImageRequest());
        return controllerBuilder.build();
    }

    void showImageError(SimpleDraweeView blurImageView, Throwable throwable) {
        System.out.println(throwable.getMessage());
        if (blurImageView != null)
            blurImageView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_bbbbbb));
    }

    /**
     * Scaling runs before blurring, so the blur works on the smaller, target-sized bitmap. A
     * failure in either step lands in showImageError, which paints the target with a fixed color
     * resource.
     */
    final void loadBlurredImage(Observable<Bitmap> source, SimpleDraweeView target, int targetWidth, int targetHeight, int blurRadius) {
        Observable<Bitmap> bitmapObservable = source.map(bitmap -> scaleBitmap(targetWidth, targetHeight, bitmap))
                .map(bitmap -> blurBitmap(blurRadius, bitmap));
        Action1<Bitmap> onNext = bitmap -> setImage(target, bitmap);
        Action1<Throwable> onError = throwable -> showImageError(target, throwable);
        submitRequest(bitmapObservable, onNext, onError);
    }

    /**
     * The progress dialog is hidden first, whatever the result. Data is imported and pushed to the
     * adapter whenever present, even if isOk is false. The callback gets true only for a non-empty
     * list, so an empty list is imported but still reported as a failure.
     */
    void handleCityResponse(Action1<Boolean> eventCallback, ResponseJson<List<CityInfo>> response) {
        ProgressDialogUtils.hideProgress();
        if (response.data != null) {
            LocalDataHelper.importCities(response.data);
        }
        if (cityAdapter != null && response.data != null) {
            cityAdapter.setList(response.data);
        }
        if (!response.isOk()) {
            ToastUtils2.showToast(getActivity(), response.msg);
        }
        eventCallback.call(response != null && response.data != null && response.data.size() != 0);
    }

    /**
     * The caller is told false before the error is passed to getError.
     */
    void handleCityError(Action1<Boolean> eventCallback, Throwable throwable) {
        eventCallback.call(false);
        getError(throwable);
    }

    static Bitmap scaleBitmap(int targetWidth, int targetHeight, Bitmap source) {
        return BitmapUtil.createScaledBitmap(source, targetWidth, targetHeight);
    }

    static Bitmap blurBitmap(int radius, Bitmap bitmap) {
        return FastBlurUtil.doBlur(bitmap, radius, true);
    }

    /**
     * The icon path is read from UserModel when the request is built, so it reflects the user
     * cached then; auto-rotate applies the image's own orientation.
     */
    private ImageRequest buildImageRequest() {
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(LoadImageUtil.Builder()
                .load(UserModel.getInstance().getUserInfo().getIconpath())
                .defaultBack()
                .http()
                .getImageLoadUri());
        requestBuilder.setPostprocessor(new UserBitmapPostprocessor(this));
        requestBuilder.setAutoRotateEnabled(true);
        return requestBuilder.build();
    }

    static void setImage(SimpleDraweeView simpleDraweeView, Bitmap bitmap) {
        simpleDraweeView.setImageBitmap(bitmap);
    }

    public CityInfo getCurrentCity() {
        return currentCity;
    }

    public void requestUserInfo(long userId, Action1<Boolean> callback) {
        Observable<ResponseJson<UserInfo>> observable = UserModel.getUserInfo(userId);
        Action1<ResponseJson<UserInfo>> onNext = new UserInfoResultAction(this, callback);
        Action1<Throwable> onError = new ErrorLogAction(this, callback);
        submitRequest(observable, onNext, onError);
    }

    public void setCurrentCity(CityInfo city) {
        currentCity = city;
        // Stored as longitude then latitude, so 116.4 and 39.9 give "116.400000,39.900000", while
        // HttpLatLonConfig takes latitude first; keep both orders in mind when changing either
        // call.
        AppInitializer.saveString("lon_lat", String.format("%f,%f", city.getLongitude(), city.getLatitude()));
        HttpLatLonConfig.getInstance().setLatLon(city.getLatitude(), city.getLongitude());
        AppInitializer.saveString("city_id", city.getId());
        EventBus.getDefault().post(new CityChangeEvent(city));
    }

    /**
     * blurTarget is assigned before the controller is built and set on the avatar view.
     */
    public void bindHeadImage(CustomDraweeView mImgUser, SimpleDraweeView mImgBlue, int mHeaderWidth, int mHeaderHeight) {
        // user avatar
        blurTarget = mImgBlue;
        DraweeController controller = buildController(mHeaderWidth, mHeaderHeight);
        mImgUser.setController(controller);
    }

    public void setCityAdapter(CityChooseAdapter adapter) {
        cityAdapter = adapter;
    }

    /**
     * Results flow to handleCityResponse or handleCityError, and each calls eventCallback exactly
     * once.
     */
    public void loadCityList(Action1<Boolean> eventCallback) {
        // load cities
        Observable<ResponseJson<List<CityInfo>>> cityObservable = CommonInfoModel.getCityList();
        Action1<ResponseJson<List<CityInfo>>> onNext = response -> handleCityResponse(eventCallback, response);
        Action1<Throwable> onError = throwable -> handleCityError(eventCallback, throwable);
        submitRequest(cityObservable, onNext, onError);
    }

}
