/*
 * Loads the room-status grid for one 6-day window of dates and hands it to the view, and changes
 * the status of a single room. getList moves forward or back one window from the anchor date now,
 * and getTimeList moves the anchor to a chosen date and starts again at the first window. Both
 * share pageIndex, now, df and the three grid lists, and each non-empty response clears and
 * refills those lists before they go to the view. getList moves pageIndex before the request is
 * sent and puts it back if the request fails or comes back empty.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.RoomStatusBean;
import com.solvivo.chaoshihotel.bean.RoomStatusTopBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomStatusContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

public class RoomStatusPresenter extends BasePresenter<RoomStatusContract.View> implements RoomStatusContract.Presenter {

    public RoomStatusPresenter(RoomStatusContract.View mView) {
        super(mView);
    }

    /**
     * 1-based number of the window being shown, where window n starts (n-1)*6 days after now.
     */
    private int pageIndex = 1;

    /**
     * Turns window bounds into day-only strings, so the time of day in now is dropped.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
    /**
     * Anchor date of window 1. Only a refresh from window 1 resets it to the current time, and
     * getTimeList sets it to a chosen time, so paging back and forth stays relative to it.
     */
    Date now = new Date();

    private List<RoomStatusTopBean> rowTitles = new ArrayList<>();//上方表头数据
    private List<RoomStatusBean> colTitles = new ArrayList<>();//左方表头数据
    /**
     * Each inner list is added as returned by getRoomDateList, without copying.
     */
    private List<List<RoomStatusBean>> cells = new ArrayList<>();//表格数据

    /**
     * A refresh goes back one window, or reloads window 1 from today; a load-more goes forward
     * one. Example: from window 1, a load-more sets pageIndex to 2 and asks for now+6 to now+12; a
     * refresh then sets it to 1 and asks for now to now+6 without moving now.
     */
    @Override
    public void getList(boolean refresh, boolean isFirst) {

        // The window shown before this request, which pageIndex returns to if no new one comes.
        final int shownPage = pageIndex;
        String realTimeStart = "";
        String realTimeEnd = "";

        if (refresh) {
            if (pageIndex <= 1) {
                pageIndex = 1;

                // Only this branch moves the anchor to the current time.
                now = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(now);
                realTimeStart = df.format(cal.getTime());
                // pageIndex is 1 here, so the window ends 6 days after today.
                cal.add(Calendar.DATE, pageIndex * 6);
                realTimeEnd = df.format(cal.getTime());

            } else if (pageIndex > 1) {
                // Step back first, so the bounds below are those of the previous window.
                pageIndex--;
                Calendar cal = Calendar.getInstance();
                cal.setTime(now);
                cal.add(Calendar.DATE, (pageIndex - 1) * 6);

                realTimeStart = df.format(cal.getTime());

                cal.add(Calendar.DATE, 6);
                realTimeEnd = df.format(cal.getTime());
            }


        } else {
            // Step forward before working out the bounds, so they describe the new window.
            pageIndex++;

            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            cal.add(Calendar.DATE, (pageIndex - 1) * 6);
            realTimeStart = df.format(cal.getTime());
            // Adjacent windows share a boundary day, because window 1 ends on the day window 2
            // starts.
            cal.add(Calendar.DATE, 6);
            realTimeEnd = df.format(cal.getTime());
        }


        RequestBody param = PackagePostData.queryCorpRoomStatusListForApp(realTimeStart, realTimeEnd);

        RetrofitManager.create(HotelApi.class).queryCorpRoomStatusList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<RoomStatusTopBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<RoomStatusTopBean> commonDataList) {


                        // A null response updates nothing, and pageIndex stays at the window just
                        // asked for.
                        if (commonDataList == null) {
                            return;
                        }
                        // A missing or empty list leaves the previous grid and pageIndex as they
                        // were, and the view shows its no-data state.
                        if (commonDataList.getDataList() == null || commonDataList.getDataList().size() == 0) {
                            pageIndex = shownPage;
                            mView.upDataInfo(new ArrayList<>(), colTitles, cells);
                        } else {
                            // The lists are fields reused by every call, so they are cleared to
                            // drop the previous window's grid.
                            rowTitles.clear();
                            colTitles.clear();
                            cells.clear();

                            rowTitles.addAll(commonDataList.getDataList());

                            // The column headers come from the first row's date list only.
                            colTitles.addAll(commonDataList.getDataList().get(0).getRoomDateList());

                            for (int i = 0; i < commonDataList.getDataList().size(); i++) {
                                cells.add(commonDataList.getDataList().get(i).getRoomDateList());
                            }

                            mView.upDataInfo(rowTitles, colTitles, cells);

                        }
                    }


                    @Override
                    public void onError(ApiException e) {
                        // Return to the window that was showing, so the next step counts from it.
                        pageIndex = shownPage;
                        mView.upDateError(refresh);
                    }
                });

    }

    /**
     * Moves the anchor to the given epoch milliseconds and loads window 1, from that day to 6 days
     * later. Later getList calls page from this date until a refresh from window 1 resets it.
     */
    @Override
    public void getTimeList(long times) {
        pageIndex = 1;
        now = new Date(times);
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);

        String realTimeStart = df.format(cal.getTime());

        cal.add(Calendar.DATE, 6);
        String realTimeEnd = df.format(cal.getTime());


        RequestBody param = PackagePostData.queryCorpRoomStatusListForApp(realTimeStart, realTimeEnd);

        RetrofitManager.create(HotelApi.class).queryCorpRoomStatusList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<RoomStatusTopBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<RoomStatusTopBean> commonDataList) {
                        if (commonDataList == null) {
                            return;
                        }
                        // When this comes back empty, pageIndex and now keep the values set above.
                        if (commonDataList.getDataList() == null || commonDataList.getDataList().size() == 0) {
                            mView.upDataInfo(new ArrayList<>(), colTitles, cells);
                        } else {
                            rowTitles.clear();
                            colTitles.clear();
                            cells.clear();

                            rowTitles.addAll(commonDataList.getDataList());

                            colTitles.addAll(commonDataList.getDataList().get(0).getRoomDateList());

                            for (int i = 0; i < commonDataList.getDataList().size(); i++) {
                                cells.add(commonDataList.getDataList().get(i).getRoomDateList());
                            }

                            mView.upDataInfo(rowTitles, colTitles, cells);

                        }
                    }


                    @Override
                    public void onError(ApiException e) {
                        // Errors here are always reported to the view as a refresh.
                        mView.upDateError(true);
                    }
                });
    }

    /**
     * Sends one room's new status, and on success tells the view which cell to change, using the
     * given vertical and horizontal positions.
     */
    @Override
    public void setRoomStatus(RoomStatusBean bean,final String roomNumber, final String roomStatus, final int verticalPosition, final int horizontalPosition) {

        RequestBody param = PackagePostData.updateSingleRoomProductStatus(bean,roomStatus,roomNumber);

        RetrofitManager.create(HotelApi.class).updateSingleRoomProductStatus(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object object) {
                        // The view is told only after the server accepts the change; the grid
                        // lists held here are not changed.
                        mView.upDataRoomStatus(roomNumber,roomStatus,verticalPosition,horizontalPosition);
                    }


                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(true);
                    }
                });

    }



}
