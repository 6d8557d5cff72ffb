/*
 * Provides the single Room database that holds the Google product price table, and hands out its
 * DAO. getInstance builds the database under a lock the first time it is called and returns that
 * same object on every later call. Callers then reach all queries through GPPriceDao.
 */
package com.jz.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jz.common.db.base.MainJZGPProductBase
import com.jz.common.db.dao.MainJZGPProductDao
import java.lang.reflect.InvocationTargetException

@Database(
    entities = [MainJZGPProductBase::class],
    version = 5,
    exportSchema = false
)
abstract class MainJZGoogleProductDataBase : RoomDatabase() {
    companion object {
        private var instance: MainJZGoogleProductDataBase? = null

        @Synchronized
        @Throws(NoSuchMethodException::class, InvocationTargetException::class)
        fun getInstance(appContext: Context): MainJZGoogleProductDataBase {
            if (instance == null) {
                // Queries may run on the main thread. No migrations are supplied, so a change of
                // schema version drops the stored rows and recreates the table instead of failing.
                instance = Room.databaseBuilder(
                    appContext,
                    MainJZGoogleProductDataBase::class.java,
                    "JZGoogleProductDataBase.db"
                ) .allowMainThreadQueries() // 允许在主线程执行数据库操作
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
    abstract fun GPPriceDao(): MainJZGPProductDao
}
