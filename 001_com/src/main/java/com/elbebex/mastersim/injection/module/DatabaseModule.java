package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.tools.WkLocalConfig;

import io.requery.android.e.e_2;
import io.requery.p.b_2;
import io.requery.sql.Configuration;
import io.requery.sql.EntityDataStore;
import io.requery.sql.TableCreationMode;

public class DatabaseModule {
    int databaseVersionUserModel() {
        return 2;
    }

    /**
     * Kept as a separate int so it is supplied apart from the userModel version of 2.
     */
    int databaseVersionMain() {
        return 15; //版本
    }

    /**
     * Tables are dropped and recreated only when isDebug() is true; the same flag is also passed
     * to r0.
     */
    b_2<Object> provideDatabaseUserModel(MainApplication application, int version) {
        e_2 source = new e_2(application, Models.DEFAULT, "userModel", version);
        WkLocalConfig.getInstance();
        if (WkLocalConfig.isDebug()) {
            source.s0(TableCreationMode.DROP_CREATE);
        }
        WkLocalConfig.getInstance();
        source.r0(WkLocalConfig.isDebug());
        Configuration configuration = source.I();
        return io.requery.p.e_2.b(new EntityDataStore<>(configuration));
    }

    /**
     * Unlike the userModel store, DROP_CREATE is passed here in every build, not only debug ones.
     */
    b_2<Object> provideDatabaseMain(MainApplication application, int version) {
        e_2 source = new e_2(application, Models.DEFAULT, "main", version);
        source.s0(TableCreationMode.DROP_CREATE);
        WkLocalConfig.getInstance();
        source.r0(WkLocalConfig.isDebug());
        Configuration configuration = source.I();
        return io.requery.p.e_2.b(new EntityDataStore<>(configuration));
    }

}
