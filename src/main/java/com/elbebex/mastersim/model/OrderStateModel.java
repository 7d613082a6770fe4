/*
 * Loads pages of orders for one order type from the server into the local OrderStateItemEntity
 * table, and tracks whether paging has reached the end. getData requests a page and flatMaps into
 * insertMessage. On the first page, insertMessage deletes only the rows of that order type; it
 * then copies each OrderItem into an entity tagged with the type and inserts the batch. isEnd is
 * shared state: each insert sets it and callers read it to stop paging. clearOrderState wipes the
 * whole table for all order types on the io scheduler.
 */
package com.elbebex.mastersim.model;

import protocol.server.business.model.OrderItem;
import protocol.server.business.model.OrderListResponse;

import com.elbebex.mastersim.model.api.OrderState;
import com.elbebex.mastersim.model.entitiy.OrderStateItemEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.requery.reactivex.ReactiveEntityStore;

import java.util.ArrayList;
import java.util.List;

public class OrderStateModel {

	public static final int FIRST_PAGE = 1;
	public static final int PAGE_SIZE = 10;

	private OrderState orderState;
	private ReactiveEntityStore<Object> database;
	/**
	 * True once a page has come back with no orders; a first-page load resets it.
	 */
	private boolean isEnd = false;

	public OrderStateModel(OrderState orderState, ReactiveEntityStore<Object> database) {
		this.orderState = orderState;
		this.database = database;
	}

	/**
	 * Deletes every order row regardless of type; a failure is only logged, so callers see no
	 * error.
	 */
	private void clearOrderStateData() {
		try {
			database.delete(OrderStateItemEntity.class).get().value();
		} catch (Exception e) {
			Loge.w(e);
		}
	}


	private Observable<Iterable<OrderStateItemEntity>> insertMessage(OrderListResponse orders, int pageNum, String orderType) {
		List<OrderStateItemEntity> orderStateItemEntityList = new ArrayList<>();
		Loge.d("OrderStateModel pageNum: " + pageNum);
		Loge.d("OrderStateModel orderType: " + orderType);

		// Page 1 starts a fresh list: rows of this order type are removed before the insert, rows
		// of other types stay, and later pages append.
		if (pageNum == FIRST_PAGE) {
			database.delete(OrderStateItemEntity.class).where(OrderStateItemEntity.ORDER_TYPE.eq(orderType)).get().value();
			isEnd = false;
		}
		// A null response leaves the list empty, which marks the end and inserts nothing.
		if (orders != null) {
			Loge.d("OrderStateModel listSize: " + orders.getOrderList().size());
			for (OrderItem orderInfo : orders.getOrderList()) {
				OrderStateItemEntity orderStateItemEntity = new OrderStateItemEntity();

				Loge.d("Id : " + orderInfo.getId());
				orderStateItemEntity.setId(orderInfo.getId());
				orderStateItemEntity.setCommodityId(orderInfo.getCommodityId());
				orderStateItemEntity.setTitle(orderInfo.getTitle());

				orderStateItemEntity.setUnitAmt(orderInfo.getUnitAmt());
				orderStateItemEntity.setFaceAmt(orderInfo.getFaceAmt());

				orderStateItemEntity.setItemUrl(orderInfo.getItemUrl());
				orderStateItemEntity.setType(orderInfo.getType());
				orderStateItemEntity.setUserCardId(orderInfo.getUserCardId());
				Loge.d("UserCardId: " + orderInfo.getUserCardId());
				orderStateItemEntity.setCardId(orderInfo.getCardId());
				Loge.d("CardId: " + orderInfo.getCardId());
				orderStateItemEntity.setPhoneNumber(orderInfo.getPhoneNumber());
				orderStateItemEntity.setOrderId(orderInfo.getOrderId());
				Loge.d("OrderId: " + orderInfo.getOrderId());
				orderStateItemEntity.setPrice(orderInfo.getPrice());
				orderStateItemEntity.setTime(orderInfo.getTime());
				Loge.d("Time : " + orderInfo.getTime());
				orderStateItemEntity.setPartnerThirdOrderId(orderInfo.getPartnerThirdOrderId());
				Loge.d("PartnerThirdOrderId: " + orderInfo.getPartnerThirdOrderId());
				orderStateItemEntity.setPayRefundId(orderInfo.getPayRefundId());
				orderStateItemEntity.setStartDate(orderInfo.getStartDate());
				orderStateItemEntity.setEndDate(orderInfo.getEndDate());
				orderStateItemEntity.setImgUrl(orderInfo.getImgUrl());
				orderStateItemEntity.setCommodityType(orderInfo.getCommodityType());
				// The order type comes from the request, not from the OrderItem, and it is the
				// column the first-page delete filters on.
				orderStateItemEntity.setOrderType(orderType);
				orderStateItemEntity.setAuthId(orderInfo.getAuthId());
				Loge.d("getPartnerNo: " + orderInfo.getPartnerNo());
				orderStateItemEntity.setPartnerId(orderInfo.getPartnerNo());

				orderStateItemEntityList.add(orderStateItemEntity);
				Loge.d("orderStateItemEntity Type: " + orderInfo.getType());
			}
		}
		// The end is reached only when a page holds zero orders. A short page, for example 3 items
		// with PAGE_SIZE 10, still leaves isEnd false, so one more request is needed to detect the
		// end.
		isEnd = orderStateItemEntityList.isEmpty();;
		Loge.d("OrderStateModel isEnd: " + isEnd);
		Loge.d("OrderStateModel orderStateItemEntityList: " + orderStateItemEntityList.size());
		return database.insert(orderStateItemEntityList)
				.toObservable();
	}

	public void clearOrderState() {
		// The delete runs on the io scheduler. The empty onNext handler means the caller gets no
		// signal when it finishes, and other errors only reach the log.
		Observable.create(emitter -> {
			clearOrderStateData();
			emitter.onNext(true);
			emitter.onComplete();
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {

				}, Loge::w);
	}


	/**
	 * pageNumber goes both to the server and to insertMessage, where it decides whether the
	 * existing rows of orderType are replaced; paging starts at FIRST_PAGE.
	 */
	public Observable<Iterable<OrderStateItemEntity>> getData(String authIdList, String orderType, int pageNumber, int pageSize) {
		return orderState.request(authIdList, orderType, pageNumber, pageSize)
				.flatMap(orderList -> insertMessage(orderList, pageNumber, orderType));
	}


	public boolean isEnd() {
		return isEnd;
	}
}
