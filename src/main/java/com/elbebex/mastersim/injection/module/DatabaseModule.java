/*
 * Opens two requery stores over separate SQLite files, userModel and main, both using the
 * Models.DEFAULT schema. Each provide method wires a DatabaseSource, sets table creation and
 * logging, then wraps an EntityDataStore as an RxJava ReactiveEntityStore. The two int methods
 * return fixed version numbers.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.tools.WkLocalConfig;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.Configuration;
import io.requery.sql.EntityDataStore;
import io.requery.sql.TableCreationMode;

public class DatabaseModule {
    /**
     * When used as a DatabaseSource version, this number must increase for the SQLite open helper
     * to run its upgrade step on existing files.
     */
    int databaseVersionUserModel() {
        return 2;
    }

    int databaseVersionMain() {
        return 15; //版本
    }

    /**
     * Tables are dropped and recreated only when isDebug() is true; the same flag is also passed
     * to setLoggingEnabled.
     */
    ReactiveEntityStore<Object> provideDatabaseUserModel(MainApplication application, int version) {
        DatabaseSource source = new DatabaseSource(application, Models.DEFAULT, "userModel", version);
        WkLocalConfig.getInstance();
        if (WkLocalConfig.isDebug()) {
            source.setTableCreationMode(TableCreationMode.DROP_CREATE);
        }
        WkLocalConfig.getInstance();
        source.setLoggingEnabled(WkLocalConfig.isDebug());
        Configuration configuration = source.getConfiguration();
        // toReactiveStore wraps the blocking EntityDataStore so that queries can be returned as
        // RxJava types.
        return ReactiveSupport.toReactiveStore(new EntityDataStore<>(configuration));
    }

    ReactiveEntityStore<Object> provideDatabaseMain(MainApplication application, int version) {
        DatabaseSource source = new DatabaseSource(application, Models.DEFAULT, "main", version);
        // DROP_CREATE is set here on every call, whereas the userModel store sets it only when
        // isDebug() is true.
        source.setTableCreationMode(TableCreationMode.DROP_CREATE);
        WkLocalConfig.getInstance();
        source.setLoggingEnabled(WkLocalConfig.isDebug());
        Configuration configuration = source.getConfiguration();
        return ReactiveSupport.toReactiveStore(new EntityDataStore<>(configuration));
    }

}
