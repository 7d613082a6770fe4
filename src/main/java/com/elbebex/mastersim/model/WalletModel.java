package com.elbebex.mastersim.model;

import app.proto.message.api.CoinRecord;
import app.proto.message.api.WalletResponse;

import com.elbebex.mastersim.model.api.Wallet;
import com.elbebex.mastersim.model.entitiy.WalletRecordEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.requery.reactivex.ReactiveEntityStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The user's master coins: the balance, today's earnings, the address of the coin rules and the
 * coin records, stored page by page in the main database (newest first). The first page also
 * stores the header row (the record list's position 0), so a first page with no records holds
 * that row alone.
 */
public class WalletModel {

    public static final int FIRST_PAGE = 1;

    private Wallet wallet;
    private UserModel userModel;
    private ReactiveEntityStore<Object> database;

    private int currentCoinAmt = 0;
    private int todayCoinAmt = 0;
    private String infoUrl = "";
    private boolean isEnd = false;

    public WalletModel(Wallet wallet, UserModel userModel, ReactiveEntityStore<Object> database) {
        this.wallet = wallet;
        this.userModel = userModel;
        this.database = database;
    }

    public void clearWalletRecord() {
        try {
            database.delete(WalletRecordEntity.class).get().value();
            currentCoinAmt = 0;
            todayCoinAmt = 0;
            isEnd = false;
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    public int getCurrentCoinAmt() {
        return currentCoinAmt;
    }

    public int getTodayCoinAmt() {
        return todayCoinAmt;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public Observable<Iterable<WalletRecordEntity>> getData(String phone, int pageNo, int pageSize) {
        return wallet.request(phone, pageNo, pageSize)
                .flatMap(response -> insertRecords(response, pageNo, pageSize));
    }

    private Observable<Iterable<WalletRecordEntity>> insertRecords(WalletResponse response, int pageNo,
                                                                   int pageSize) {
        currentCoinAmt = response.getCoinBalance();
        todayCoinAmt = response.getTodayCoin();
        infoUrl = response.getInfoUrl();
        isEnd = response.getRecordCount() < pageSize;

        List<WalletRecordEntity> entities = new ArrayList<>();
        if (pageNo == FIRST_PAGE) {
            database.delete(WalletRecordEntity.class).get().value();
            WalletRecordEntity header = new WalletRecordEntity();
            header.setId(Long.MAX_VALUE);
            header.setAcquireLongTime(Long.MAX_VALUE);
            header.setName("");
            entities.add(header);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        for (CoinRecord record : response.getRecordList()) {
            WalletRecordEntity entity = new WalletRecordEntity();
            entity.setId(record.getId());
            entity.setName(record.getName());
            entity.setCoinAmt(record.getCoinAmt());
            entity.setBalanceAmt(record.getBalanceAmt());
            entity.setFullDateStr(record.getTime());
            try {
                long time = format.parse(record.getTime()).getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                entity.setAcquireLongTime(time);
                entity.setAcquireYear(calendar.get(Calendar.YEAR));
                entity.setAcquireMonth(calendar.get(Calendar.MONTH));
                entity.setMonthStr(monthFormat.format(calendar.getTime()));
            } catch (Exception e) {
                Loge.w(e);
            }
            entities.add(entity);
        }
        return database.upsert(entities).toObservable();
    }
}
