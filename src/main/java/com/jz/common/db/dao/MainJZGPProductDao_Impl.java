/*
 * Reads and writes rows of jz_google_product as MainJZGPProductBase entities through the given
 * RoomDatabase. The constructor prepares one insert adapter and three reusable statements: two
 * updates and one delete. Each write method binds its arguments, runs in its own transaction and
 * releases the statement afterwards. The two query methods bind their filters into a pooled
 * RoomSQLiteQuery, walk the cursor and copy each column into a new entity, turning SQL NULL into
 * Java null. A null string argument is bound as SQL NULL, and because "= NULL" never matches in
 * SQL, a null filter makes an update touch no rows and a query return an empty list.
 */
package com.jz.common.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jz.common.db.base.MainJZGPProductBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainJZGPProductDao_Impl implements MainJZGPProductDao {
  // Database that owns every statement here and whose transactions wrap each write.
  private final RoomDatabase __db;

  // Reusable compiled insert that binds an entity's ten fields in column order.
  private final EntityInsertionAdapter<MainJZGPProductBase> __insertionAdapterOfMainJZGPProductBase;

  // A SharedSQLiteStatement hands out one cached compiled statement, so every acquire must be
  // paired with a release or later calls compile fresh statements.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGoogleProduct;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGoogleProductByBasePlanId;

  private final SharedSQLiteStatement __preparedStmtOfClearGoogleProduct;

  public MainJZGPProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainJZGPProductBase = new EntityInsertionAdapter<MainJZGPProductBase>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes an insert whose id clashes with an existing row fail with an exception
        // instead of replacing the row. nullif(?, 0) turns an id of 0 into NULL so SQLite assigns
        // the next AUTOINCREMENT key; for example, an entity with id 0 inserted into a table that
        // never held rows gets key 1.
        return "INSERT OR ABORT INTO `jz_google_product` (`id`,`jz_product_id`,`google_product_id`,`google_product_price`,`google_product_offer_price`,`google_product_currencyCode`,`google_product_type`,`google_product_detail`,`base_plan_id`,`offer_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MainJZGPProductBase entity) {
        // id is always bound as a number, and 0 means the database chooses the key because of the
        // nullif above.
        statement.bindLong(1, entity.getId());
        // Positions 2 to 10 follow the column list in createQuery, and each null field is stored
        // as SQL NULL.
        if (entity.getJZProductID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getJZProductID());
        }
        if (entity.getGoogleProductID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGoogleProductID());
        }
        if (entity.getGoogleProductPrice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGoogleProductPrice());
        }
        if (entity.getGoogleProductOfferPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGoogleProductOfferPrice());
        }
        if (entity.getGoogleProductCurrencyCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGoogleProductCurrencyCode());
        }
        if (entity.getGoogleProductType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGoogleProductType());
        }
        if (entity.getGoogleProductDetail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGoogleProductDetail());
        }
        if (entity.getBasePlanId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBasePlanId());
        }
        if (entity.getOfferId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOfferId());
        }
      }
    };
    this.__preparedStmtOfUpdateGoogleProduct = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Filters only by jz_product_id, so every row with that id gets the new price, offer
        // price, currency, base plan and offer whatever its current base plan; google_product_id,
        // type and detail are left as they are.
        final String _query = "UPDATE jz_google_product SET google_product_price =? ,google_product_offer_price =? , google_product_currencyCode =?, base_plan_id =?, offer_id =? WHERE jz_product_id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGoogleProductByBasePlanId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Filters by both ids, and because the same base_plan_id is bound as new value and as
        // filter, matched rows keep their base_plan_id.
        final String _query = "UPDATE jz_google_product SET google_product_price =? ,google_product_offer_price =? , google_product_currencyCode =?, base_plan_id =?, offer_id =? WHERE jz_product_id = ? AND base_plan_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearGoogleProduct = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row; the AUTOINCREMENT counter is not reset, so keys handed out later
        // continue above the highest key ever used.
        final String _query = "DELETE FROM jz_google_product";
        return _query;
      }
    };
  }

  @Override
  public void insertGPPrice(final MainJZGPProductBase gPPriceBase) {
    // Throws if a suspending transaction is active on this database; the update, clear and query
    // methods make the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Insert errors, such as an id clash under OR ABORT, propagate; setTransactionSuccessful is
      // then skipped and endTransaction rolls back.
      __insertionAdapterOfMainJZGPProductBase.insert(gPPriceBase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGoogleProduct(final String google_product_price,
      final String google_product_offer_price, final String google_product_currencyCode,
      final String base_plan_id, final String offer_id, final String jz_product_id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; positions 1 to 5 are the new values and
    // position 6 is the WHERE filter.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGoogleProduct.acquire();
    if (google_product_price == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, google_product_price);
    }
    if (google_product_offer_price == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, google_product_offer_price);
    }
    if (google_product_currencyCode == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, google_product_currencyCode);
    }
    if (base_plan_id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, base_plan_id);
    }
    if (offer_id == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, offer_id);
    }
    // A null jz_product_id binds NULL, and "jz_product_id = NULL" is never true, so nothing is
    // updated.
    if (jz_product_id == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, jz_product_id);
    }
    // The outer try releases the statement even if beginTransaction or the update throws, and the
    // inner try ends the transaction, committing only when setTransactionSuccessful was reached.
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is discarded, so callers cannot tell whether any row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateGoogleProduct.release(_stmt);
    }
  }

  @Override
  public void updateGoogleProductByBasePlanId(final String google_product_price,
      final String google_product_offer_price, final String google_product_currencyCode,
      final String base_plan_id, final String offer_id, final String jz_product_id) {
    __db.assertNotSuspendingTransaction();
    // Seven placeholders: the five new values, then jz_product_id, then base_plan_id as the
    // filter; for example base_plan_id "p1" with jz_product_id "a" changes only rows holding both
    // "a" and "p1".
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGoogleProductByBasePlanId.acquire();
    if (google_product_price == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, google_product_price);
    }
    if (google_product_offer_price == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, google_product_offer_price);
    }
    if (google_product_currencyCode == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, google_product_currencyCode);
    }
    if (base_plan_id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, base_plan_id);
    }
    if (offer_id == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, offer_id);
    }
    if (jz_product_id == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, jz_product_id);
    }
    // the same base plan id is used both as new value and as filter
    if (base_plan_id == null) {
      // A null base_plan_id makes the filter never match, so this call updates nothing, and rows
      // whose stored base plan is NULL can't be reached through this method.
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, base_plan_id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the cached statement so the next call can reuse it instead of compiling a new one.
      __preparedStmtOfUpdateGoogleProductByBasePlanId.release(_stmt);
    }
  }

  @Override
  public void clearGoogleProduct() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction and release pattern as the updates.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGoogleProduct.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearGoogleProduct.release(_stmt);
    }
  }

  @Override
  public List<MainJZGPProductBase> getGoogleProduct(final String product_id) {
    // SELECT * is safe against column order because each column is looked up by name below.
    final String _sql = "SELECT * FROM jz_google_product WHERE jz_product_id = ?";
    // Pooled query sized for one argument; it must be released, which happens in the finally
    // block, so it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (product_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, product_id);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJZProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "jz_product_id");
      final int _cursorIndexOfGoogleProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_id");
      final int _cursorIndexOfGoogleProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_price");
      final int _cursorIndexOfGoogleProductOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_offer_price");
      final int _cursorIndexOfGoogleProductCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_currencyCode");
      final int _cursorIndexOfGoogleProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_type");
      final int _cursorIndexOfGoogleProductDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_detail");
      final int _cursorIndexOfBasePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_plan_id");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      // The list is sized to the row count, so no match gives an empty list, never null.
      final List<MainJZGPProductBase> _result = new ArrayList<MainJZGPProductBase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MainJZGPProductBase _item;
        _item = new MainJZGPProductBase();
        // id is declared NOT NULL, so it is read without a null check.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpJZProductID;
        // Each TEXT column is tested with isNull first, so SQL NULL becomes Java null instead of
        // depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfJZProductID)) {
          _tmpJZProductID = null;
        } else {
          _tmpJZProductID = _cursor.getString(_cursorIndexOfJZProductID);
        }
        _item.setJZProductID(_tmpJZProductID);
        final String _tmpGoogleProductID;
        if (_cursor.isNull(_cursorIndexOfGoogleProductID)) {
          _tmpGoogleProductID = null;
        } else {
          _tmpGoogleProductID = _cursor.getString(_cursorIndexOfGoogleProductID);
        }
        _item.setGoogleProductID(_tmpGoogleProductID);
        final String _tmpGoogleProductPrice;
        if (_cursor.isNull(_cursorIndexOfGoogleProductPrice)) {
          _tmpGoogleProductPrice = null;
        } else {
          _tmpGoogleProductPrice = _cursor.getString(_cursorIndexOfGoogleProductPrice);
        }
        _item.setGoogleProductPrice(_tmpGoogleProductPrice);
        final String _tmpGoogleProductOfferPrice;
        if (_cursor.isNull(_cursorIndexOfGoogleProductOfferPrice)) {
          _tmpGoogleProductOfferPrice = null;
        } else {
          _tmpGoogleProductOfferPrice = _cursor.getString(_cursorIndexOfGoogleProductOfferPrice);
        }
        _item.setGoogleProductOfferPrice(_tmpGoogleProductOfferPrice);
        final String _tmpGoogleProductCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfGoogleProductCurrencyCode)) {
          _tmpGoogleProductCurrencyCode = null;
        } else {
          _tmpGoogleProductCurrencyCode = _cursor.getString(_cursorIndexOfGoogleProductCurrencyCode);
        }
        _item.setGoogleProductCurrencyCode(_tmpGoogleProductCurrencyCode);
        final String _tmpGoogleProductType;
        if (_cursor.isNull(_cursorIndexOfGoogleProductType)) {
          _tmpGoogleProductType = null;
        } else {
          _tmpGoogleProductType = _cursor.getString(_cursorIndexOfGoogleProductType);
        }
        _item.setGoogleProductType(_tmpGoogleProductType);
        final String _tmpGoogleProductDetail;
        if (_cursor.isNull(_cursorIndexOfGoogleProductDetail)) {
          _tmpGoogleProductDetail = null;
        } else {
          _tmpGoogleProductDetail = _cursor.getString(_cursorIndexOfGoogleProductDetail);
        }
        _item.setGoogleProductDetail(_tmpGoogleProductDetail);
        final String _tmpBasePlanId;
        if (_cursor.isNull(_cursorIndexOfBasePlanId)) {
          _tmpBasePlanId = null;
        } else {
          _tmpBasePlanId = _cursor.getString(_cursorIndexOfBasePlanId);
        }
        _item.setBasePlanId(_tmpBasePlanId);
        final String _tmpOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null;
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
        }
        _item.setOfferId(_tmpOfferId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MainJZGPProductBase> getGoogleProductByBasePlanId(final String product_id,
      final String base_plan_id) {
    // A row matches only if both columns equal their arguments, so NULL in either argument, or a
    // stored NULL base_plan_id, yields no rows.
    final String _sql = "SELECT * FROM jz_google_product WHERE jz_product_id = ? AND base_plan_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (product_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, product_id);
    }
    // The second placeholder takes base_plan_id.
    _argIndex = 2;
    if (base_plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, base_plan_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJZProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "jz_product_id");
      final int _cursorIndexOfGoogleProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_id");
      final int _cursorIndexOfGoogleProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_price");
      final int _cursorIndexOfGoogleProductOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_offer_price");
      final int _cursorIndexOfGoogleProductCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_currencyCode");
      final int _cursorIndexOfGoogleProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_type");
      final int _cursorIndexOfGoogleProductDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_detail");
      final int _cursorIndexOfBasePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_plan_id");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      // The same column-by-column copy as getGoogleProduct follows, so a change to the entity's
      // fields must be made in both loops.
      final List<MainJZGPProductBase> _result = new ArrayList<MainJZGPProductBase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MainJZGPProductBase _item;
        _item = new MainJZGPProductBase();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpJZProductID;
        if (_cursor.isNull(_cursorIndexOfJZProductID)) {
          _tmpJZProductID = null;
        } else {
          _tmpJZProductID = _cursor.getString(_cursorIndexOfJZProductID);
        }
        _item.setJZProductID(_tmpJZProductID);
        final String _tmpGoogleProductID;
        if (_cursor.isNull(_cursorIndexOfGoogleProductID)) {
          _tmpGoogleProductID = null;
        } else {
          _tmpGoogleProductID = _cursor.getString(_cursorIndexOfGoogleProductID);
        }
        _item.setGoogleProductID(_tmpGoogleProductID);
        final String _tmpGoogleProductPrice;
        if (_cursor.isNull(_cursorIndexOfGoogleProductPrice)) {
          _tmpGoogleProductPrice = null;
        } else {
          _tmpGoogleProductPrice = _cursor.getString(_cursorIndexOfGoogleProductPrice);
        }
        _item.setGoogleProductPrice(_tmpGoogleProductPrice);
        final String _tmpGoogleProductOfferPrice;
        if (_cursor.isNull(_cursorIndexOfGoogleProductOfferPrice)) {
          _tmpGoogleProductOfferPrice = null;
        } else {
          _tmpGoogleProductOfferPrice = _cursor.getString(_cursorIndexOfGoogleProductOfferPrice);
        }
        _item.setGoogleProductOfferPrice(_tmpGoogleProductOfferPrice);
        final String _tmpGoogleProductCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfGoogleProductCurrencyCode)) {
          _tmpGoogleProductCurrencyCode = null;
        } else {
          _tmpGoogleProductCurrencyCode = _cursor.getString(_cursorIndexOfGoogleProductCurrencyCode);
        }
        _item.setGoogleProductCurrencyCode(_tmpGoogleProductCurrencyCode);
        final String _tmpGoogleProductType;
        if (_cursor.isNull(_cursorIndexOfGoogleProductType)) {
          _tmpGoogleProductType = null;
        } else {
          _tmpGoogleProductType = _cursor.getString(_cursorIndexOfGoogleProductType);
        }
        _item.setGoogleProductType(_tmpGoogleProductType);
        final String _tmpGoogleProductDetail;
        if (_cursor.isNull(_cursorIndexOfGoogleProductDetail)) {
          _tmpGoogleProductDetail = null;
        } else {
          _tmpGoogleProductDetail = _cursor.getString(_cursorIndexOfGoogleProductDetail);
        }
        _item.setGoogleProductDetail(_tmpGoogleProductDetail);
        final String _tmpBasePlanId;
        if (_cursor.isNull(_cursorIndexOfBasePlanId)) {
          _tmpBasePlanId = null;
        } else {
          _tmpBasePlanId = _cursor.getString(_cursorIndexOfBasePlanId);
        }
        _item.setBasePlanId(_tmpBasePlanId);
        final String _tmpOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null;
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
        }
        _item.setOfferId(_tmpOfferId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the query back to the shared pool; it must not be used after this.
      _statement.release();
    }
  }

  // The DAO uses no type converters, so this returns an empty list, which
  // MainJZGoogleProductDataBase_Impl.getRequiredTypeConverters reports for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
