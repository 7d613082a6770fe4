/*
 * Fetches the mailbox message list from the server and replaces the locally stored messages with
 * it, carrying each message's read flag over from the rows stored before. fetchMessage requests
 * the list and flatMaps each response into insertMessage. insertMessage snapshots the stored rows,
 * deletes them all, rebuilds entities and inserts the batch. It also recounts unreadMessage, which
 * hasUnreadMessage reads, so that answer reflects only the latest insert.
 */
package com.elbebex.mastersim.model;

import android.text.format.DateFormat;

import protocol.server.mail.api.response.proto.model.MessageListResponse;

import com.elbebex.mastersim.model.api.Mailbox;
import com.elbebex.mastersim.model.entitiy.MessageEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;

import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MessageModel {

	private Mailbox mailbox;

	private ReactiveEntityStore<Object> database;

	private int unreadMessage = 0;

	public MessageModel(Mailbox mailbox, ReactiveEntityStore<Object> database) {
		this.mailbox = mailbox;
		this.database = database;
	}


	private Observable<Iterable<MessageEntity>> insertMessage(MessageListResponse response) {
		Loge.d("message size: " + response.getMessageList().size());
		Loge.d("thread id: " + Thread.currentThread().getId());
		unreadMessage = 0;
		// The old rows are read into a list before the delete below, because the read flags are
		// looked up from this snapshot after the table has been emptied.
		ReactiveResult<MessageEntity> queryData = database.select(MessageEntity.class).get();
		List<MessageEntity> messageEntitiesInDatabase = queryData.toList();
		Loge.d("messageEntitiesInDatabase size: " + messageEntitiesInDatabase.size());
		List<MessageEntity> messageEntityList = new ArrayList<>();

		database.delete(MessageEntity.class).get().value();
		for (MessageListResponse.MessageItem info: response.getMessageList()) {
			// A message whose id is not in the snapshot, such as one that arrived since the last
			// fetch, counts as unread.
			boolean messageReadState = messageReadState(info.getId(), messageEntitiesInDatabase);
			if (!messageReadState) {
				unreadMessage = unreadMessage + 1;
			}
			MessageEntity messageEntity = new MessageEntity();
			messageEntity.setId(info.getId());
			messageEntity.setRead(messageReadState);

			Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
			calendar.setTimeInMillis(info.getDate().getTimeInMillis());

			messageEntity.setDate(DateFormat.format("yyyy-MM-dd hh:mm:ss", calendar).toString());

			messageEntity.setTitle(info.getTitle());
			messageEntity.setMessage(info.getMessage());
			messageEntity.setImageUrl(info.getImageUrl());
			messageEntity.setUrl(info.getUrl());
			messageEntityList.add(messageEntity);
		}
		Loge.d("unreadMessage: " + unreadMessage);
		return database.insert(messageEntityList).toObservable();
	}


	/**
	 * Linear search by id over the snapshot. It returns the read flag of the first match, and
	 * false when nothing matches or the loop throws, for example on a stored row with a null id.
	 */
	private boolean messageReadState(String messageId, List<MessageEntity> messageEntitiesInDatabase) {
		try {
			for (MessageEntity itemEntity: messageEntitiesInDatabase) {
				if (itemEntity.getId().equals(messageId)) {
					return itemEntity.isRead();
				}
			}
		} catch (Exception exception) {
			return false;
		}
		return false;
	}

	public Observable<Iterable<MessageEntity>> fetchMessage() {
		// Uses the fixed arguments "0" and "30"; each emitted response becomes one
		// replace-and-insert pass in insertMessage.
		return mailbox.request("0", "30")
				.flatMap(response -> insertMessage(response));
	}

	/**
	 * False before any fetch completes, because unreadMessage starts at 0 and is reset at the
	 * start of each insertMessage.
	 */
	public boolean hasUnreadMessage() {
		return unreadMessage > 0;
	}
}
