/*
 * Loads and updates a per-room status calendar for one shop, a week of dates at a time. getList
 * and getTimeList share the fields list, pageIndex and now. now is the anchor date, and pageIndex
 * counts how many week windows have loaded since that anchor, so each load-more asks for the next
 * seven days. getTimeList re-anchors the window on a date picked by the caller and restarts paging
 * from there. setRoomStatus changes the status of a single room-day cell and tells the view which
 * row to redraw.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.GuestRoomStatusBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.GuestRoomStatusContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

public class GuestRoomStatusPresenter extends BasePresenter<GuestRoomStatusContract.View>
        implements GuestRoomStatusContract.Presenter {

    public GuestRoomStatusPresenter(GuestRoomStatusContract.View view){
        super(view);
    }

    /**
     * Accumulated rows from every loaded week window; the view is always handed this same list, so
     * load-more results are appended after the earlier weeks.
     */
    List<GuestRoomStatusBean> list = new ArrayList<GuestRoomStatusBean>();
    /**
     * Number of the next week window to fetch; it is only incremented in onNext, so a failed
     * request asks for the same window again next time.
     */
    private int pageIndex = 1;

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Anchor date for the week windows; refresh resets it to today and getTimeList resets it to
     * the chosen time, and load-more offsets from it.
     */
    Date now = new Date();
    @Override
    public void getList(boolean isRefresh, String id) {
        String realTimeStart = "";//查询开始时间
        String realTimeEnd = "";//查询结束时间
        // Refresh restarts at the anchor: pageIndex becomes 1 and now becomes the current moment,
        // so the query covers today through today plus 6 days.
        if(isRefresh){
            pageIndex = 1;
            now = new Date();

            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            realTimeStart = df.format(cal.getTime());
            // With pageIndex just set to 1 this adds exactly 6 days, giving a 7-day inclusive
            // range that matches the load-more windows.
            cal.add(Calendar.DATE,pageIndex * 6);
            realTimeEnd = df.format(cal.getTime());
        }else{
            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            // Load-more window k starts (k-1)*7 days after the anchor and ends 6 days later; e.g.
            // after one refresh pageIndex is 2, so the query is anchor+7 to anchor+13.
            cal.add(Calendar.DATE,(pageIndex - 1) * 7);
            realTimeStart = df.format(cal.getTime());
            cal.add(Calendar.DATE,6);
            realTimeEnd = df.format(cal.getTime());
        }
        RequestBody param = PackagePostData.queryGuestRoomStatusList(id,realTimeStart,realTimeEnd);

        RetrofitManager.create(HotelApi.class)
                .queryGuestRoomStatusList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<GuestRoomStatusBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<GuestRoomStatusBean> dataList) {
                        if(isRefresh){
                            list.clear();
                        }
                        list.addAll(dataList.getDataList());
                        mView.update(list);
                        // Always true because date windows never run out, so the view can keep
                        // loading later weeks.
                        mView.hasLoadMore(true);
                        mView.refreshComplete();
                        mView.loadMoreComplete();
                        pageIndex++;
                    }
                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(false);
                    }
                });
    }

    @Override
    public void getTimeList(String id,long time) {
        pageIndex = 1;
        // The caller's timestamp becomes the new anchor, and onNext then moves pageIndex to 2, so
        // the next getList(false) continues from time+7 days.
        now = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        String realTimeStart = df.format(cal.getTime());
        cal.add(Calendar.DATE,6);
        String realTimeEnd = df.format(cal.getTime());

        RequestBody param = PackagePostData.queryGuestRoomStatusList(id, realTimeStart, realTimeEnd);

        RetrofitManager.create(HotelApi.class)
                .queryGuestRoomStatusList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<GuestRoomStatusBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<GuestRoomStatusBean> dataList) {
                        // Unconditional clear because a chosen date always replaces the whole
                        // calendar rather than extending it.
                        list.clear();
                        list.addAll(dataList.getDataList());
                        mView.update(list);
                        mView.hasLoadMore(true);
                        mView.refreshComplete();
                        mView.loadMoreComplete();
                        pageIndex++;
                    }
                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(false);
                    }
                });
    }

    @Override
    public void setRoomStatus(GuestRoomStatusBean bean,String status,int position) {
        // The room id and date come from the tapped cell's bean, so only that one room-day is
        // changed on the server.
        RequestBody param = PackagePostData.updateSingleGuestRoomStatus(bean.getGuestRoomId(),bean.getRealTime(),status);

        RetrofitManager.create(HotelApi.class)
                .updateSingleGuestRoomStatus(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object o) {
                        // The view patches the row at position with the new status instead of
                        // reloading the list.
                        mView.upDateStatus(position,status);
                    }
                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(false);
                    }
                });
    }
}
